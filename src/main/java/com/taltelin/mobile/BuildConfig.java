package com.taltelin.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bakersplus.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bakersplus";
  public static final String BRANCH = "31.2.1";
  public static final String VERSION = "Version 31.2.1";
  public static final int VERSION_CODE = 251;
  public static final String VERSION_NAME = "31.2.1";
  public static final String VERSION_NUMBER = "31.2.1";
  public static final String BUILD_NUMBER = "3581723";
}
