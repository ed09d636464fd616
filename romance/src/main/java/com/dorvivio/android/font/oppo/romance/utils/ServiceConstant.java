/*
 * Gives the key strings for an app's name, play URL and thumbnail URL.
 */
package com.dorvivio.android.font.oppo.romance.utils;

public interface ServiceConstant {

	String appName = "app_name";
	String appPlayURL = "app_play_url";
	String appThumbURL = "app_thumb_url";
}
