package co.telnofen.shangcheng;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tt.shangcheng";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shangcheng";
  public static final int VERSION_CODE = 168;
  public static final String VERSION_NAME = "2.0";
  public static final String APP_NAME = "时时彩demo1";
  public static final String hostAppId = "";
}
