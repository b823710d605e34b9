/*
 * Carries the password dialog's verdict: true for a match, false for a wrong entry or a cancel.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.dialog;

public interface InputPassInterface {
    public void getPassIsTrue(boolean isTrue);
}
