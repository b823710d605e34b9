package com.jaldeza.xbh.xbhlauncher.presentation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jaldeza.xbh.xbhlauncher.presentation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nolauncherMw4";
  public static final String FLAVOR_channel = "nolauncher";
  public static final String FLAVOR_platform = "mw4";
  public static final int VERSION_CODE = 447;
  public static final String VERSION_NAME = "2.0.41.231026";
  public static final String apkName = "presentation";
  public static final String applicationId = "com.jaldeza.xbh.xbhlauncher.presentation";
  public static final String buildTime = "231026";
  public static final String buildType = "R";
  public static final String codeVersion = "fede6790";
  public static final String gitBranch = "master2.0";
  public static final String minSdkVersion = "18";
  public static final String targetSdkVersion = "28";
  public static final String versionName = "2.0.41.231026";
}
