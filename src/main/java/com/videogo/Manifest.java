/*
 * Holds permission name strings as constants; smart is built from a fixed prefix, a dot and
 * BuildConfig.APPLICATION_ID.
 */
package com.videogo;

public final class Manifest {
  public static final class permission {
    public static final String MESSAGE = "com.oblatix.smart.push.permission.MESSAGE";

    public static final String LogService = "com.oblatix.smart.log.LogService";

    public static final String C2D_MESSAGE = "com.oblatix.smart.permission.C2D_MESSAGE";

    /**
     * Both parts are constants, so the joined string is a compile-time constant and is copied into
     * the code that uses it.
     */
    public static final String smart = "getui.permission.GetuiService" + "." + BuildConfig.APPLICATION_ID;

    public static final String PROCESS_PUSH_MSG = "com.oblatix.smart.permission.PROCESS_PUSH_MSG";
  }
}
