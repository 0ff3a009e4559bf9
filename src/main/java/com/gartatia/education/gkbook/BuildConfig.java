package com.gartatia.education.gkbook;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gartatia.education.gkbook";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bluebary";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.7";
}
