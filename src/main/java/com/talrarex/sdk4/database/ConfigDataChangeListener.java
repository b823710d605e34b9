package com.talrarex.sdk4.database;

/**
 * Receives a changed provider value registered through DatabaseHelper.registerConfigListener.
 * The key is the provider enum's name; the method follows the value's type.
 */
public interface ConfigDataChangeListener {
    void onBooleanChange(String key, boolean value);

    void onFloatChange(String key, float value);

    void onIntChange(String key, int value);

    void onStringChange(String key, String value);
}
