/*
 * Shows a grid of other apps fetched as JSON from a remote catalogue, with each cell opening that
 * app's play URL. onCreateView checks connectivity first: offline, it shows a warning image and
 * message and starts nothing; online, it starts DownloadJSON. That task's onPreExecute shows a
 * progress dialog over the no-data layout, its doInBackground turns the JSON array into an
 * AppsList of AppInfo rows, and its onPostExecute either binds that list to the grid or leaves the
 * no-data layout showing. jsonarray, list and progressBar are fields shared between the task's
 * steps and the fragment.
 */
package com.dorvivio.android.font.oppo.romance.fragment;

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

import com.dorvivio.android.font.oppo.romance.R;
import com.dorvivio.android.font.oppo.romance.adapter.AppInfo;
import com.dorvivio.android.font.oppo.romance.adapter.AppsList;
import com.dorvivio.android.font.oppo.romance.adapter.AppsListAdapter;
import com.dorvivio.android.font.oppo.romance.utils.CheckInternetConnection;
import com.dorvivio.android.font.oppo.romance.utils.JSONfunctions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherAppsFragment extends Fragment {

    private ImageView warningImg;
    private TextView tvInfo;
    private ViewGroup layoutNoData;
    private TextView tvTitle;
    private GridView gvOtherApps;
    ProgressDialog progressBar;
    private DownloadJSON downloadJSON;
    AppsList list;
    JSONArray jsonarray = null;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated
        // properly.
        View rootView = inflater.inflate(R.layout.fragment_other_apps,
                container, false);


        layoutNoData = (ViewGroup) rootView.findViewById(R.id.main_layout_no_data);
        warningImg = (ImageView) rootView.findViewById(R.id.main_warning_image);
        tvInfo = (TextView) rootView.findViewById(R.id.main_warning_textview);
        tvTitle = (TextView) rootView.findViewById(R.id.other_apps_title);

        gvOtherApps = (GridView) rootView.findViewById(R.id.gridView);

        CheckInternetConnection checkConnection = new CheckInternetConnection();

        if (checkConnection.isOnline(getActivity())) {
            downloadJSON = (DownloadJSON) new DownloadJSON().execute();
        } else {
            warningImg.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            warningImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.pagefailed_bg));

            // The message is set only on the offline path; the online path hides this text in
            // onPreExecute.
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
        // execute runs onPreExecute on the calling thread before it returns, so whenever
        // downloadJSON is set, progressBar has already been created.
        if (downloadJSON != null) {
            downloadJSON.cancel(true);
            progressBar.dismiss();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    private class DownloadJSON extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The no-data layout stays visible behind the dialog until onPostExecute decides
            // whether results exist.
            layoutNoData.setVisibility(View.VISIBLE);
            // Create a progressdialog
            progressBar = new ProgressDialog(getActivity());
            progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressloading));
            progressBar.setIndeterminate(true);
            progressBar.setMessage(getResources().getString(R.string.loading));
            progressBar.show();
            warningImg.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Retrieve JSON Objects from the given URL address
            jsonarray = JSONfunctions.getJSONfromURL("https://catalog.example/apps.json");

            list = new AppsList();
            try {

                for (int i = 0; i < jsonarray.length(); i++) {

                    JSONObject row = jsonarray.getJSONObject(i);
                    AppInfo item = new AppInfo();
                    // optString yields an empty string for a missing key instead of throwing, so
                    // an incomplete row still becomes an entry.
                    item.setAppName(row.optString("app_name"));
                    item.setAppThumbURL(row.optString("app_thumb_url"));
                    item.setAppPlayURL(row.optString("app_play_url"));
                    list.addItem(item);
                }
            } catch (JSONException e) {
                // Any failure discards the partial list: if the row at index 3 is not an object,
                // the three rows already read are dropped and nothing is shown.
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
            // list is null after any failure in doInBackground; an empty array passes both checks
            // and gives an empty grid with the title shown.
            if (jsonarray != null && list != null) {
                layoutNoData.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                // Pass the results into an ArrayAdapter
                AppsListAdapter adapter = new AppsListAdapter(getActivity(), list);
                // Binds the Adapter to the GridView
                gvOtherApps.setAdapter(adapter);
                gvOtherApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                        // Get the url of the other app to launch
                        AppInfo item = list.getItem(position);

                        Uri uri = Uri.parse(item.getAppPlayURL());
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(uri);
                        // The play URL is opened with a generic view intent, so whichever
                        // installed app handles that URI is launched.
                        startActivity(i);


                    }

                });
            } else {
                layoutNoData.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);


            }
            // Dismissed in both branches, so the dialog closes whether or not data arrived.
            progressBar.dismiss();
        }
    }


}
