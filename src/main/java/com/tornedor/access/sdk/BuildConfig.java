package com.tornedor.access.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.tornedor.access.sdk";

  public static final String BUILD_TYPE = "release";

  public static final String prodBaseUrl = "https://api.vendor.example/api/";

  public static final String stageBaseUrl = "https://api.staging.vendor.example/api/";

  public static final long VERSION_CODE = 113L;

  public static final String VERSION_NAME = "1.0.0";
}
