/*
 * Holds a fixed package-name string and a version label as constants.
 */
package com.dorvivio.android.font.oppo.hand.utils;

public class Constants {


    public static final String packageName = "com.dorvivio.android.font.pal.script";
    public static final String version = "v1.0.1 (build-2)";
}
