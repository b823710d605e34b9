/*
 * Holds the PROGRAM_NAME string key; interface fields are implicitly public static final.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common;

public interface Constant {
    String PROGRAM_NAME = "program_name";
}
