package com.zalnoza.app.study;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_DEBUG = false;
  public static final String APPLICATION_ID = "com.zalnoza.app.study";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.1";
  public static final String BASE_NEWS_URL = "https://api.learnhub.example/core";
  public static final String BASE_URL = "https://api.learnhub.example/core";
  public static final String SENTRY_ENVIRONMENT = "Prod";
  public static final String SHARE_URL = "https://h5.learnhub.example/";
}
