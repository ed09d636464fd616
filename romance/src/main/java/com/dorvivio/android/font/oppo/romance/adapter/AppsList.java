/*
 * Collects apps in order and keeps each app's name in rows at the same index as the app in items,
 * so a tapped row position maps back to its app.
 */
package com.dorvivio.android.font.oppo.romance.adapter;

import java.util.ArrayList;
import java.util.List;

public class AppsList {

    private final List<AppInfo> items = new ArrayList<AppInfo>();
    private final List<String> rows = new ArrayList<String>();

    public void addItem(AppInfo item) {
        items.add(item);
        rows.add(item.getAppName());
    }

    public AppInfo getItem(int position) {
        return items.get(position);
    }

    public List<String> getRows() {
        return rows;
    }
}
