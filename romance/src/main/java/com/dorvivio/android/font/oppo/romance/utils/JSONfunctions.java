/*
 * Fetches a URL over HttpURLConnection and parses the whole response body as one JSON array.
 */
package com.dorvivio.android.font.oppo.romance.utils;

import org.json.JSONArray;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class JSONfunctions {

    // downloads the file at url and reads it as a JSON array; null when either fails
    public static JSONArray getJSONfromURL(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            // The \A delimiter matches only at the start of input, so the single token is the
            // entire body.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            // An error status makes getInputStream throw, and an empty or non-array body makes
            // JSONArray throw; both end in the catch.
            return new JSONArray(scanner.hasNext() ? scanner.next() : "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
