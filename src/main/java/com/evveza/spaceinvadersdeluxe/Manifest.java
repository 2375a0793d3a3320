package com.evveza.spaceinvadersdeluxe;

// Holds the app's C2D_MESSAGE permission name
public final class Manifest
{
    public static final class permission
    {
        /**
         * Qualified with the package name, so it is unique to this app.
         */
        public static final String C2D_MESSAGE = "com.evveza.spaceinvadersdeluxe.permission.C2D_MESSAGE";
    }
}
