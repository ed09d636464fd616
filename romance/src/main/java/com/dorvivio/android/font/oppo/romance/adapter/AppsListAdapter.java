/*
 * Binds AppsList entries to grid cells: the base ArrayAdapter is built over the list's rows, so
 * its count comes from them, while getView fetches the matching AppInfo by position and shows its
 * name and a thumbnail loaded by URL through Volley's shared image loader.
 */
package com.dorvivio.android.font.oppo.romance.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorvivio.android.font.oppo.romance.R;
import com.dorvivio.android.font.oppo.romance.utils.VolleySingleton;

public class AppsListAdapter extends ArrayAdapter<String> {
	private final AppsList list;
	/**
	 * Static, so every instance inflates with the context of the most recently built adapter, and
	 * that context must be an Activity for the cast in getView.
	 */
	private static Context context;

	public AppsListAdapter(Context context, AppsList list) {
		super(context, R.layout.other_apps_list_item, list.getRows());
		AppsListAdapter.context = context;
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		// Only a null convertView is inflated; a recycled row is reused and its text and image are
		// rebound below.
		if (rowView == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			rowView = inflater.inflate(R.layout.other_apps_list_item, parent, false);
		}

		TextView title = (TextView) rowView.findViewById(R.id.grid_item_moviepost_textview);
		NetworkImageView thumb = (NetworkImageView) rowView.findViewById(R.id.grid_item_moviepost_imageview);
		AppInfo item = list.getItem(position);
		title.setText(item.getAppName());
		thumb.setImageUrl(item.getAppThumbURL(), VolleySingleton.getInstance(context).getImageLoader());

		return rowView;

	}
}
