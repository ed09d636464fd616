/*
 * Holds one listed app: its display name, the link opened when it is tapped, and its thumbnail
 * image URL. Each value has its own setter and getter.
 */
package com.dorvivio.android.font.oppo.hand.adapter;

public class AppInfo {

    private String app_name;
    private String app_play_url;
    private String app_thumb_url;

    public String getAppName() {
        return app_name;
    }

    public void setAppName(String appname) {
        this.app_name = appname;
    }

    public String getAppPlayURL() {
        return app_play_url;
    }

    public void setAppPlayURL(String appplayurl) {
        this.app_play_url = appplayurl;
    }

    public String getAppThumbURL() {
        return app_thumb_url;
    }

    public void setAppThumbURL(String appthumburl) {
        this.app_thumb_url = appthumburl;
    }

}
