/*
 * Declares the same five launcher permission names for the jan package: installing and removing
 * shortcuts, preloading the workspace, and reading and writing settings. These constants let the
 * package's code refer to the permissions without repeating the literals.
 */
package com.hd.kangaroo.jan;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String INSTALL_SHORTCUT="com.android.launcher.permission.INSTALL_SHORTCUT";
        public static final java.lang.String PRELOAD_WORKSPACE="com.android.launcher.permission.PRELOAD_WORKSPACE";
        public static final java.lang.String READ_SETTINGS="com.android.launcher.permission.READ_SETTINGS";
        public static final java.lang.String UNINSTALL_SHORTCUT="com.android.launcher.permission.UNINSTALL_SHORTCUT";
        public static final java.lang.String WRITE_SETTINGS="com.android.launcher.permission.WRITE_SETTINGS";
    }
}
