/*
 * Plain data record for one font, holding its display name, TTF asset file, region and resource
 * path in public fields; the getters expose the name and TTF, and toString returns the name, so a
 * default list adapter shows it.
 */
package com.dorvivio.android.font.oppo.hand.model;

public class Fonts {

    public static final int CATALOG_FONTS  = 1;
    public static final int CATALOG_OTHER  = 2;
    public String name;
    public String fontTTF;
    public String region;
    public String resourceId;

    public Fonts() {
        super();
    }

    public Fonts(String name, String ttf, String region, String resourceFilePath) {
        super();
        this.name = name;
        this.fontTTF = ttf;
        this.region = region;
        this.resourceId = resourceFilePath;
    }

    public String getName() {
        return name;
    }

    public String getTTF() {

        return fontTTF;

    }

    @Override
    public String toString() {
        return name;
    }

}
