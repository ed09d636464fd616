/*
 * Binds an AppsList to the grid of other apps. Each cell shows the item's name and loads its
 * thumbnail through the shared Volley image loader. The row count comes from list.getRows() passed
 * to the base adapter, and the cell contents come from list.getItem.
 */
package com.dorvivio.android.font.oppo.hand.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorvivio.android.font.oppo.hand.R;
import com.dorvivio.android.font.oppo.hand.utils.VolleySingleton;

public class AppsListAdapter extends ArrayAdapter<String>{

    /**
     * This field is static, so every instance shares it and each new constructor call overwrites
     * it.
     */
    private static Context context;
    private final AppsList list;

    public AppsListAdapter(Context context, AppsList list) {
        super(context, R.layout.other_apps_list_item, list.getRows());
        AppsListAdapter.context = context;
        this.list = list;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The context is cast to Activity to reach its inflater, so the adapter must be built
            // with an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.other_apps_list_item, parent, false);
        }

        TextView title = (TextView) view.findViewById(R.id.grid_item_moviepost_textview);
        NetworkImageView thumb = (NetworkImageView) view.findViewById(R.id.grid_item_moviepost_imageview);

        AppInfo item = list.getItem(position);

        title.setText(item.getAppName());
        // The image is fetched asynchronously, and the text is set right away.
        thumb.setImageUrl(item.getAppThumbURL(), VolleySingleton.getInstance(context).getImageLoader());

        return view;
    }

}
