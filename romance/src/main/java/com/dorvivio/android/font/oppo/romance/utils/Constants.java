/*
 * Holds fixed strings shared app-wide: a version label and a package name.
 */
package com.dorvivio.android.font.oppo.romance.utils;

public class Constants {

	public static final String version = "v1.0.2 (build-3)";
	public static final String packageName = "com.dorvivio.android.font.pal.script";

}
