/*
 * Exposes one permission name string as a nested static constant.
 */
package cn.dradetec.user;

public final class Manifest {
  public final static class permission {
    public static final String JPUSH_MESSAGE = "cn.dradetec.user.permission.JPUSH_MESSAGE";
  }
}
