/*
 * Shows a list of Data_Model images as Glide-loaded tiles. A tap on a tile downloads that item's
 * image into root_dir/Downloads and opens an editor screen on it. The click handler checks
 * DynamicActivity.ad_counter to choose between two paths. One downloads at once through the same
 * permission check as cal(). The other shows one of AdUtils' interstitials first and calls cal()
 * from its callbacks. Either way EditDownload runs, reading the shared fields position_new,
 * image_name and image_path. It calls downloadFile in the background and then starts
 * MainActivity_11 or MainActivity with the file name. The context must be a DynamicActivity,
 * because the code casts it to one throughout.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class Adapter_NativeADS_Chris extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Base folder for downloads. Files are written to root_dir/Downloads/<image_name>, and
     * onPostExecute checks that same path, so both places must build it the same way.
     */
    String root_dir;

    /**
     * Cast to DynamicActivity for permission requests, showing ads, isDestroyed and runOnUiThread,
     * so the adapter has to be created with that activity.
     */
    Context context;
    /**
     * Backing list. Bound and clicked positions index into it, and its size is the item count.
     */
    ArrayList<Data_Model> listnew;

    /**
     * Dialog of the latest EditDownload. Each run replaces it in onPreExecute and dismisses it in
     * onPostExecute.
     */
    ProgressDialog progressDialog;
    /**
     * Name and URL of the item to fetch. They are set just before an EditDownload starts and read
     * by it in the background and afterwards, so changing them while a task runs changes what that
     * task saves and opens.
     */
    String image_path, image_name;
    /**
     * Index of the item that cal() reads. Every bind overwrites it, so a click sets it to its own
     * position again before use.
     */
    int position_new;

    /**
     * Holds interstitial, interstitial_mid and interstitial_low, which the click handler tries in
     * that order.
     */
    AdUtils adUtils;
    public ProgressDialog progress_ad;

    public Adapter_NativeADS_Chris(Context context, ArrayList<Data_Model> listnew) {
        this.context = context;
        this.listnew = listnew;
        // From Android 10 the app-specific directory from getExternalFilesDir is used. Below that,
        // the path is built from the external storage root plus /Android/data/<package name>.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            root_dir = context.getExternalFilesDir(null).toString();
        } else {
            root_dir = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + context.getPackageName();
        }
        progress_ad = new ProgressDialog(context);
        adUtils = new AdUtils(context);
    }

    /**
     * Starts the download for position_new. From Android 13 no permission is checked. Below it, a
     * missing WRITE_EXTERNAL_STORAGE is requested with code 123 and the method returns without
     * downloading.
     */
    public void cal() {
        image_name = listnew.get(position_new).getImage_Name();
        image_path = listnew.get(position_new).getImage_URL();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            new EditDownload().execute();
        }
        else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((DynamicActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            } else {
                new EditDownload().execute();
            }
        }
    }

    /**
     * Holds the tile's image view from all_frames_listitem.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        // Constructor to initialize views
        public ViewHolder(View itemView) {
            super(itemView);
            imageView =  itemView.findViewById(R.id.frames_imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_frames_listitem, parent, false);

        return new ViewHolder(view);

    }

    /**
     * Streams fileUrl to root_dir/Downloads/image_name. A malformed URL leaves url null and
     * openStream then throws a NullPointerException, which the catch in doInBackground absorbs.
     * A failed copy deletes its partial file.
     */
    public void downloadFile(String fileUrl) {
        URL url = null;
        try {
            url = new URL(fileUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        InputStream in = null;
        try {
            in = url.openStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        OutputStream out = null;
        try {

            // Target folder. Its canonical path is also the base for the containment check below.
            File directory = new File(root_dir + "/Downloads");

            if (!directory.exists()) {
                directory.mkdirs();
            }
            try {
                // The result is only printed. The path below is used whether this returns true or
                // false.
                boolean created = directory.mkdir();
                if (created) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String path1 = root_dir + "/Downloads";
            // image_name goes into the path as given, which is why the canonical-path check guards
            // the write.
            path1 = path1 + "/" + image_name;

            File fout = new File(path1);

            // The file is written only when it does not exist yet and its canonical path lies
            // under the Downloads directory, so an image name containing ".." or separators cannot
            // write outside it. An existing file is left as is and nothing is fetched into it, and
            // nothing is created when the stream could not be opened.
            if (!fout.exists() && in != null && isInsideDirectory(directory, fout)) {
                try {
                    // If opening fails, out stays null. The write below then throws a
                    // NullPointerException that is not an IOException, so it passes to the catch
                    // in doInBackground without the delete.
                    out = new FileOutputStream(path1);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {

                    // Copies at most 1024 bytes per read until read returns -1 at end of stream.
                    // For example, a 2500-byte image read in full chunks is written as 1024, 1024
                    // and 452 bytes.
                    byte[] buffer = new byte[1024];
                    int len;
                    try {
                        while (true) {
                            if ((len = in.read(buffer, 0, 1024)) < 0) {
                                break;
                            }
                            try {
                                // A failed write ends the copy like a failed read, and the partial
                                // file is deleted.
                                out.write(buffer, 0, len);
                            } catch (IOException e) {
                                throw e;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Removes the partly written file so that a later exists() check does not
                        // mistake it for a finished download.
                        fout.delete();
                    }
                } finally {
                    // The output is closed in this finally, so the file handle is released after
                    // both a full copy and a failed one.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } finally {
            // The input is closed in the outer finally, so the stream is released even when
            // nothing was written, such as when the file exists or the path is rejected.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolves ".." and links. With base /x/Downloads, the name
     * a.png gives /x/Downloads/a.png and passes, while ../a.png gives /x/a.png and fails.
     */
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            // The trailing separator stops a sibling such as /x/Downloads2/a.png from matching the
            // prefix /x/Downloads.
            String base = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            e.printStackTrace();
            // If a path cannot be resolved it counts as outside, so nothing is written.
            return false;
        }
    }

    /**
     * Every row is the same tile type, 0.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_new, int position) {
        // Only case 0 exists, matching getItemViewType.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {
                // Set for each bound row, so after scrolling it holds the last bound position and
                // not the tapped one.
                position_new = position;
                ViewHolder holder = (ViewHolder) holder_new;
                // Loads the image straight from its URL for display. The download on tap fetches
                // it again into the Downloads folder.
                Glide.with(context).load(listnew.get(position_new).getImage_URL()).into(holder.imageView);

                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Uses the position captured at bind time, so cal() and the other branches
                        // read the tapped item.
                        position_new = position;

                        // The counter is set to 1 on every tap and incremented at the end of the
                        // handler.
                        DynamicActivity.ad_counter = 1;

                        // An even counter takes the ad path. With the value set just above, 1 % 2
                        // is 1, so the direct download branch further down runs.
                        if(DynamicActivity.ad_counter%2==0) {
                            // Tries the loaded interstitials in order (interstitial, then
                            // interstitial_mid, then interstitial_low) and shows only the first
                            // that is not null.
                            if (adUtils.interstitial != null) {
                                adUtils.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        // Called when fullscreen content is dismissed.
                                        System.gc();
                                        // Dropping the shown ad means it is not shown again, and
                                        // then the download starts.
                                        adUtils.interstitial = null;

                                        cal();

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        adUtils.interstitial = null;

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        super.onAdShowedFullScreenContent();

                                    }

                                    @Override
                                    public void onAdClicked() {
                                        super.onAdClicked();
                                    }
                                });

                                // The ad's callbacks, not this call, continue the flow to cal().
                                adUtils.interstitial.show((DynamicActivity) context);
                            }

                             else if (adUtils.interstitial_mid != null) {
                                // Whether this ad is dismissed or fails to show, it is dropped and
                                // cal() runs, so the download follows either way.
                                adUtils.interstitial_mid.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        // Called when fullscreen content is dismissed.
                                        System.gc();
                                        adUtils.interstitial_mid = null;

                                        cal();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        adUtils.interstitial_mid = null;

                                        cal();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        super.onAdShowedFullScreenContent();

                                    }

                                    @Override
                                    public void onAdClicked() {
                                        super.onAdClicked();
                                    }
                                });

                                adUtils.interstitial_mid.show((DynamicActivity) context);
                            }

                            else if (adUtils.interstitial_low!=null){
                                // Same handling as the mid ad: dropped on dismiss or failure, and
                                // then cal().
                                adUtils.interstitial_low.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        // Called when fullscreen content is dismissed.
                                        System.gc();
                                        adUtils.interstitial_low = null;

                                        cal();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        adUtils.interstitial_low = null;

                                        cal();

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        super.onAdShowedFullScreenContent();

                                    }

                                    @Override
                                    public void onAdClicked() {
                                        super.onAdClicked();
                                    }
                                });

                                adUtils.interstitial_low.show((DynamicActivity) context);
                            }

                            else
                            {
                                // No ad is ready, so a new load is started. A blocking spinner is
                                // shown, and the result is checked once after a fixed wait.
                                adUtils.loadAd_newAd();

                                ProgressDialog progressBar = new ProgressDialog(context);
                                // Not cancelable, so the user cannot tap again while the wait
                                // runs.
                                progressBar.setCancelable(false);
                                progressBar.setMessage("Ad is loading ...");
                                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressBar.show();
                                // Created on the click's thread, the main thread, so the runnable
                                // runs there and may touch the dialog and start the ad.
                                Handler handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {

                                        // If the activity is gone after the wait, nothing is shown
                                        // or downloaded.
                                        if(((DynamicActivity)context).isDestroyed())
                                        {
                                            return;
                                        }

                                        if (progressBar != null && progressBar.isShowing()) {
                                            progressBar.dismiss();
                                        }

                                        // Checks again in the same order as before the wait, using
                                        // whatever the new load produced.
                                        if (adUtils.interstitial != null) {
                                            adUtils.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {

                                                    // Called when fullscreen content is dismissed.
                                                    System.gc();
                                                    cal();

                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    // Called when fullscreen content failed to show.
                                                    adUtils.interstitial = null;

                                                    cal();
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                    super.onAdShowedFullScreenContent();
                                                }

                                                @Override
                                                public void onAdClicked() {
                                                    super.onAdClicked();
                                                }

                                            });

                                            // Its dismiss and failure callbacks both call cal(),
                                            // so the download still happens after the ad.
                                            adUtils.interstitial.show((DynamicActivity) context);

                                        }

                                        else if (adUtils.interstitial_mid != null) {
                                            adUtils.interstitial_mid.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {

                                                    // Called when fullscreen content is dismissed.
                                                    System.gc();
                                                    adUtils.interstitial_mid = null;

                                                    cal();
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    // Called when fullscreen content failed to show.
                                                    adUtils.interstitial_mid = null;

                                                    cal();

                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                    // Called when fullscreen content is shown.
                                                    super.onAdShowedFullScreenContent();

                                                }

                                                @Override
                                                public void onAdClicked() {
                                                    super.onAdClicked();
                                                }
                                            });

                                            adUtils.interstitial_mid.show((DynamicActivity) context);
                                        }

                                        else if (adUtils.interstitial_low!=null){
                                            adUtils.interstitial_low.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {

                                                    // Called when fullscreen content is dismissed.
                                                    System.gc();
                                                    adUtils.interstitial_low = null;

                                                    cal();
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    // Called when fullscreen content failed to show.
                                                    adUtils.interstitial_low = null;

                                                    cal();
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                    // Called when fullscreen content is shown.
                                                    super.onAdShowedFullScreenContent();

                                                }

                                                @Override
                                                public void onAdClicked() {
                                                    super.onAdClicked();
                                                }
                                            });

                                            // Dismissed or failed, the low ad is dropped and the
                                            // download follows.
                                            adUtils.interstitial_low.show((DynamicActivity) context);
                                        }

                                        else {

                                            // No ad after the wait, so the fields are set as in
                                            // cal(). Here the storage permission check runs on
                                            // every Android version.
                                            position_new = position;
                                            image_name = listnew.get(position_new).getImage_Name();
                                            image_path = listnew.get(position_new).getImage_URL();
                                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions((DynamicActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                                            } else {
                                                new EditDownload().execute();
                                            }

                                        }

                                    }
                                };
                                // One check after 5800 ms. An ad that finishes loading later is
                                // not shown for this tap.
                                handler.postDelayed(runnable, 5800);
                            }
                        }

                        else {

                            // Direct path: the same steps as cal(), inlined.
                            position_new = position;

                            {

                                image_name = listnew.get(position_new).getImage_Name();
                                image_path = listnew.get(position_new).getImage_URL();
                                // From Android 13 no storage permission is asked for. Below it, a
                                // missing permission is requested with code 123 and nothing is
                                // downloaded on this tap.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    new EditDownload().execute();
                                }
                                else {
                                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions((DynamicActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                                    } else {
                                        new EditDownload().execute();
                                    }
                                }
                            }
                        }

                        // Runs right after the branches start, without waiting for an ad or the
                        // download.
                        DynamicActivity.ad_counter++;

                    }
                });
                break;
            }
        }
    }

    /**
     * Downloads the chosen image and opens the editor. Its parameters are unused, and its Bitmap
     * result is always null.
     */
    private class EditDownload extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the main thread before the background work, so the dialog is visible during
            // the download.
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Downloading...");
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... arg0) {

            try {
                // Offline, nothing is fetched. Every exception is caught, so the task always
                // reaches onPostExecute.
                if (Utils.isConnectingToInternet(context)) {
                    downloadFile(image_path);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Bitmap bmp) {

            ((DynamicActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Online, a missing file means the download failed, so the editor stays closed.
                    if (Utils.isConnectingToInternet(context) && !new File(root_dir + "/Downloads/" + image_name).exists()) {
                        Toast.makeText(context, "Please Connect to Internet", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Strictly above Android 10, which differs from the >= test for root_dir. On
                    // Android 10 itself, files go to getExternalFilesDir but MainActivity is
                    // opened.
                    if(Build.VERSION.SDK_INT>Build.VERSION_CODES.Q)
                    {
                        Intent intent = new Intent(context, MainActivity_11.class);
                        Bundle bundle = new Bundle();
                        // Both screens get the same extras: position 0, the file name, category
                        // "Downloads" (the same as the folder name written to) and isFrames false.
                        bundle.putInt("pos", 0);
                        bundle.putString("image_name", image_name);
                        bundle.putString("category", "Downloads");
                        bundle.putBoolean("isFrames", false);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    else {
                        // Used up to Android 10, with the same bundle as above.
                        Intent intent = new Intent(context, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", 0);
                        bundle.putString("image_name", image_name);
                        bundle.putString("category", "Downloads");
                        bundle.putBoolean("isFrames", false);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // One tile per list entry, so an empty list shows no tiles and nothing can be clicked.
        return listnew.size();
    }
}
