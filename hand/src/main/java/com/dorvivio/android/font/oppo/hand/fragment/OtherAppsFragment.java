/*
 * Shows a grid of other apps loaded from a remote JSON array. When online, onCreateView starts a
 * download task. The task turns each row into an AppInfo held in an AppsList and, when done, binds
 * that list to the grid. Tapping a cell opens the app's link with an ACTION_VIEW intent. When
 * offline, or when no array comes back, the title is hidden and a warning or no-data layout is
 * shown instead. Destroying the fragment cancels a started download and closes its progress
 * dialog.
 */
package com.dorvivio.android.font.oppo.hand.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvivio.android.font.oppo.hand.R;
import com.dorvivio.android.font.oppo.hand.adapter.AppInfo;
import com.dorvivio.android.font.oppo.hand.adapter.AppsList;
import com.dorvivio.android.font.oppo.hand.adapter.AppsListAdapter;
import com.dorvivio.android.font.oppo.hand.utils.CheckInternetConnection;
import com.dorvivio.android.font.oppo.hand.utils.JSONfunctions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherAppsFragment extends Fragment {

    private GridView gvOtherApps;
    /**
     * Set on the background thread. onPostExecute checks it to choose between the grid and the
     * no-data layout.
     */
    JSONArray jsonarray = null;
    /**
     * Built in doInBackground, and set to null if any row fails to convert.
     */
    AppsList list;
    ProgressDialog progressBar;
    private DownloadJSON downloadJSON;
    private ViewGroup layoutNoData;
    private ImageView warningImg;
    private TextView tvTitle, tvInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_other_apps, container,
                false);
        layoutNoData = (ViewGroup) rootView
                .findViewById(R.id.main_layout_no_data);
        warningImg = (ImageView) rootView
                .findViewById(R.id.main_warning_image);
        tvInfo = (TextView) rootView.findViewById(R.id.main_warning_textview);
        tvTitle = (TextView) rootView.findViewById(R.id.other_apps_title);
        gvOtherApps = (GridView) rootView.findViewById(R.id.gridView);
        // check for internet connection
        CheckInternetConnection connection = new CheckInternetConnection();
        // A task exists only on this branch. Offline, only the warning image and text are shown,
        // and onDestroy has nothing to cancel.
        if (connection.isOnline(getActivity())) {
            downloadJSON = (DownloadJSON) new DownloadJSON().execute();
        } else {
            warningImg.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            warningImg.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.pagefailed_bg));
            tvInfo.setText("No internet connection!");
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadJSON != null) {
            downloadJSON.cancel(true);
            // execute() runs onPreExecute at once on the main thread, so progressBar exists
            // whenever downloadJSON does.
            progressBar.dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Download JSON file AsyncTask
    private class DownloadJSON extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Create a progressdialog
            layoutNoData.setVisibility(View.VISIBLE);
            progressBar = new ProgressDialog(getActivity());
            progressBar.setIndeterminateDrawable(getResources().getDrawable(
                    R.drawable.progressloading));
            progressBar.setIndeterminate(true);
            progressBar.setMessage(getResources().getString(R.string.loading));
            progressBar.show();
            warningImg.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            String url_to_file_location = "https://apps.example/apps.json";
            // If no array comes back, jsonarray.length() below throws a NullPointerException,
            // which is caught. onPostExecute then takes the no-data branch.
            jsonarray = JSONfunctions.getJSONfromURL(url_to_file_location);

            list = new AppsList();

            try {
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject row = jsonarray.getJSONObject(i);
                    AppInfo item = new AppInfo();
                    // optString returns "" for a missing key instead of throwing, so a row with
                    // missing fields still yields an item.
                    item.setAppName(row.optString("app_name"));
                    item.setAppThumbURL(row.optString("app_thumb_url"));
                    item.setAppPlayURL(row.optString("app_play_url"));
                    list.addItem(item);
                }

            } catch (JSONException e) {
                // Any failure drops the whole list, not just the bad row.
                list = null;
                e.printStackTrace();
            } catch (NullPointerException nex) {
                list = null;
                nex.printStackTrace();
            } catch (Exception ex) {
                list = null;
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            if (jsonarray != null) {
                // change background
                layoutNoData.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                // Pass the results into an ArrayAdapter
                AppsListAdapter adapter = new AppsListAdapter(getActivity(), list);

                // Set the adapter to the GridView
                gvOtherApps.setAdapter(adapter);

                gvOtherApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        // The adapter reads the same AppsList, so the clicked position maps
                        // straight to its item.
                        AppInfo item = list.getItem(position);
                        Uri uri = Uri.parse(item.getAppPlayURL());
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // The stored link is handed to an app that handles ACTION_VIEW for that
                        // URI.
                        i.setData(uri);
                        startActivity(i);
                    }
                });

            } else {
                layoutNoData.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
            }

            // Close the progressdialog
            progressBar.dismiss();
        }
    }
}
