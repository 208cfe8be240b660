package com.videogo.common.util;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.videogo.common.util";
  public static final String LIBRARY_PACKAGE_NAME = "com.videogo.common.util";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String PACKAGE_NAME_OBLATIX = "com.oblatix";
  public static final String PROCESS_NAME_MAIN = "com.oblatix.smart";
  public static final boolean intl = false;
}
