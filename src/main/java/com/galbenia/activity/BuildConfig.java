package com.galbenia.activity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galbenia.activity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bluemap64";
  public static final int VERSION_CODE = 384;
  public static final String VERSION_NAME = "7.3.10";
  public static final String PACKAGE_NAME = "com.galbenia.activity";
}
