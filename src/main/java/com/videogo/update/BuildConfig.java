package com.videogo.update;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.videogo.update";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";


  public static final String LIBRARY_PACKAGE_NAME = "com.videogo.update";

  public static final String MESSAGE = "I am the base apk";

  public static final String PLATFORM = "all";

  public static final String TINKER_ID = "12fsdfs3132";
}
