package com.dortevia.icannetzero;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.dortevia.eloncity";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.0.8(1)";
  public static final int VERSION_CODE = 164;
  public static final String baseacitivty_backgroundcolr = "#000000";
  public static final String bugly_appid = "YOUR_BUGLY_APP_ID";
  public static final String[] aboutinfo = {"1 Sample Road, Exampleville, XX 00000", "1-800-555-0100",
      "help@company.example", "https://help.company.example/power/s"};
  public static final int device_row_item_count = 1;
  public static final boolean statubar_color_is_black = true;
}
