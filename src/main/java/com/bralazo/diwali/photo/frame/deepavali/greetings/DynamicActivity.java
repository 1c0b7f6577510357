package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Grid of the frames that the frames server lists; a tap on one downloads it and opens the editor
 * (Adapter_NativeADS_Chris).
 */
public class DynamicActivity extends Activity {

    // Read and written by Adapter_NativeADS_Chris on every tap.
    public static int ad_counter;

    RecyclerView recyclerView;
    ArrayList<Data_Model> listnew = new ArrayList<>();
    Adapter_NativeADS_Chris adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        recyclerView = findViewById(R.id.recyclerView);
        // Two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new Adapter_NativeADS_Chris(this, listnew);
        recyclerView.setAdapter(adapter);
        // The download runs off the main thread. onPostExecute adds the results back on the main
        // thread.
        new LoadFrames().execute();
    }

    /**
     * Fetches the JSON array of {"Image_Name", "Image_URL"} at firebase_database_url/frames.json.
     * When the server cannot be reached or answers no array, the grid stays empty.
     */
    private class LoadFrames extends AsyncTask<String, Void, ArrayList<Data_Model>> {
        @Override
        protected ArrayList<Data_Model> doInBackground(String... arg0) {
            ArrayList<Data_Model> frames = new ArrayList<>();
            try (InputStream in = new URL(getString(R.string.firebase_database_url) + "/frames.json").openStream()) {
                // The \A delimiter makes the whole body one token. An empty body throws, is
                // caught, and leaves the grid empty.
                JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject frame = array.getJSONObject(i);
                    // A missing field throws and ends the loop. Frames parsed before it are still
                    // returned.
                    frames.add(new Data_Model(frame.getString("Image_Name"), frame.getString("Image_URL")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return frames;
        }

        @Override
        protected void onPostExecute(ArrayList<Data_Model> frames) {
            // listnew is the adapter's list, so adding to it and notifying shows the frames.
            listnew.addAll(frames);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter asks for the storage permission with request code 123 and leaves the download
     * of its chosen frame to this result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or cancelled request, which has an empty result, downloads nothing.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            adapter.cal();
        }
    }
}
