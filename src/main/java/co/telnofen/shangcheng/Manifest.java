/*
 * Holds one custom permission name as a compile-time string constant.
 */
package co.telnofen.shangcheng;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.tt.shangcheng.permission.JPUSH_MESSAGE";
  }
}
