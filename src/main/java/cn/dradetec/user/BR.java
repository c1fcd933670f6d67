/*
 * Declares one public static integer constant, _all, fixed at zero.
 */
package cn.dradetec.user;

public class BR {
    public static final int _all = 0;
}
