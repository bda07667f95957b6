/*
 * String constants for permission names, one of them prefixed with this app's package.
 */
package com.garreza.hdcamera.free;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.garreza.hdcamera.free.permission.C2D_MESSAGE";
        public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    }
}
