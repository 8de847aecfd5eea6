package ch.valneza.unity.inapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ch.valneza.unity.inapp";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_HMS = false;
}
