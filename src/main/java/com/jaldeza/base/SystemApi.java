/*
 * Contract for platform control: switching the input source, running a command, and reading or
 * setting the backlight.
 */
package com.jaldeza.base;

import android.content.Context;

public interface SystemApi {
    public void changeToSource(int source);
    public void executeCommand(String command);
    public int getBacklight(Context context);
    public void setBacklight(Context context,int value);
    public void setProguardProtectedEnable(boolean enable);
}
