package com.prireria.fannex.timeout;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.prireria.fannex.timeout";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "timeout";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "2.1.0";
  public static final String API_VERSION = "2.1.0";
  public static final String BASE_URL = "https://api.example";
  public static final String CUSTOMER_ID = "YOUR_CUSTOMER_ID";
  public static final String PASSWORD = "YOUR_API_PASSWORD";
  public static final String USER = "YOUR_API_USER";
}
