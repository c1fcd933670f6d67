package cn.dradetec.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.dradetec.user";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 286;
  public static final String VERSION_NAME = "2.8.6";
  public static final boolean IS_DEBUG = false;
  public static final float DESIGN_WIDTH = 375f;
}
