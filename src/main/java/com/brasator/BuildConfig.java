package com.brasator;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.brasator";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 286;
  public static final String VERSION_NAME = "1.6";
  public static final String BASE_URL = "https://mobile.app.example/v3/api/";
  public static final String DEPLOYMENT_TRACK = "";
}
