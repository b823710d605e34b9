/*
 * Debounces clicks app-wide: it returns true only when more than 300 ms have passed since the last
 * accepted click, and each accepted click resets the shared timestamp.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.utils;

public class ViewClickTime {
	private static long currTime;

	public static boolean isClick() {
		if (System.currentTimeMillis() - currTime > 300) {
			currTime = System.currentTimeMillis();
			return true;
		} else {
			return false;
		}
	}
}
