/*
 * Shows a RecyclerView of images from a list of Data_Model entries and loads each one from its URL
 * with Glide. A tap stores the item's name and URL in adapter fields and, below Android 13, checks
 * the storage write permission first. It then starts EditDownload, which shows a progress dialog
 * and calls downloadFile on a background thread to copy the image into root_dir/Downloads. Back on
 * the UI thread, the task opens an editor activity with that file name and the category
 * "Downloads". The context must be a DynamicActivity, because it is cast for both the permission
 * request and runOnUiThread.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class Dynamic_Adaper extends RecyclerView.Adapter<Dynamic_Adaper.ViewHolder> {
    public static int check_ad_counter = 0;
    String image_name;
    String image_path;
    ProgressDialog progressDialog;
    private Context context;
    private ArrayList<Data_Model> listdata;
    /**
     * Base folder for saved images, fixed in the constructor; downloadFile writes under
     * root_dir/Downloads and onPostExecute looks for the file in the same place.
     */
    String root_dir;

    public Dynamic_Adaper(Context context, ArrayList<Data_Model> listdata) {
        this.listdata = listdata;
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.root_dir = context.getExternalFilesDir(null).toString();
        } else {
            // Below Android 10 the same kind of app folder path is built by hand from the shared
            // external storage root plus Android/data/ and the package name.
            this.root_dir = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + context.getPackageName();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imageView);
        }
    }

    /**
     * The execute arguments are never read and the Bitmap result is always null; success is judged
     * only by whether the file exists on disk afterwards.
     */
    private class EditDownload extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Downloading...");
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                // When Utils.isConnectingToInternet returns false, no download is tried and the
                // task goes straight to onPostExecute.
                if (Utils.isConnectingToInternet(context)) {
                    downloadFile(image_path);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            ((DynamicActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // progressDialog is an adapter field, so this dismisses the dialog created by
                    // the latest onPreExecute.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Online, a missing file means the download failed, so the editor stays closed.
                    if (Utils.isConnectingToInternet(context) && !new File(root_dir + "/Downloads/" + image_name).exists()) {
                        Toast.makeText(context, "Please Connect to Internet", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // API 30 and above opens MainActivity_11, while API 29 and below reaches
                    // MainActivity with the same four extras. When offline, the file check above
                    // is skipped and control also reaches this point.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        Intent intent = new Intent(context, MainActivity_11.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", 0);
                        bundle.putString("image_name", image_name);
                        bundle.putString("category", "Downloads");
                        bundle.putBoolean("isFrames", false);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        return;
                    }
                    Intent legacyIntent = new Intent(context, MainActivity.class);
                    Bundle legacyBundle = new Bundle();
                    legacyBundle.putInt("pos", 0);
                    legacyBundle.putString("image_name", image_name);
                    legacyBundle.putString("category", "Downloads");
                    legacyBundle.putBoolean("isFrames", false);
                    legacyIntent.putExtras(legacyBundle);
                    context.startActivity(legacyIntent);
                }
            });
        }
    }

    // Saves the image at the given URL into the Downloads folder unless it is already there.
    public void downloadFile(String fileUrl) {
        // Every failure below is logged and swallowed; a failed copy deletes its partial file, so
        // callers see no file. A bad URL leaves url null and the next step throws instead.
        OutputStream outputStream = null;
        URL url;
        try {
            url = new URL(fileUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            url = null;
        }
        InputStream inputStream;
        try {
            inputStream = url.openStream();
        } catch (IOException e) {
            e.printStackTrace();
            inputStream = null;
        }
        try {
            // mkdirs creates root_dir and any missing parent folders.
            File file = new File(this.root_dir + "/Downloads");
            if (!file.exists()) {
                file.mkdirs();
            }
            try {
                // mkdir returns false when the folder already exists, so "Directory is not
                // created" is the usual output once mkdirs has run.
                if (file.mkdir()) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String downloadDir = this.root_dir + "/Downloads";
            File targetFile = new File(downloadDir + "/" + this.image_name);
            // Canonical paths resolve ".." and symbolic links, so an image_name such as "../x.png"
            // that points outside Downloads makes the method return without writing anything.
            if (!isInsideDirectory(new File(downloadDir), targetFile)) {
                return;
            }
            // An existing file is never overwritten, so a second tap on the same image reuses the
            // earlier copy. Nothing is created when the stream could not be opened.
            if (!targetFile.exists() && inputStream != null) {
                try {
                    outputStream = new FileOutputStream(downloadDir + "/" + this.image_name);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    byte[] buffer = new byte[1024];
                    try {
                        while (true) {
                            // Copies in 1024-byte chunks until read returns -1 at end of stream; a
                            // read or write failure stops the copy and deletes the partial file.
                            int read = inputStream.read(buffer, 0, 1024);
                            if (read < 0) {
                                break;
                            }
                            try {
                                outputStream.write(buffer, 0, read);
                            } catch (IOException e) {
                                throw e;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        targetFile.delete();
                    }
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } finally {
            // This finally also runs on the early return after the path check, so the stream
            // opened above is closed on every path once it exists.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The trailing separator keeps a sibling such as Downloads2 from matching the Downloads
     * prefix. If either path cannot be made canonical, the file is treated as outside the folder.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Glide.with(this.context).load(this.listdata.get(position).getImage_URL()).into(viewHolder.imageView);
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These go into fields that EditDownload and downloadFile read, so the task uses
                // the values from the latest tap.
                image_name = listdata.get(position).getImage_Name();
                image_path = listdata.get(position).getImage_URL();
                // Below Android 13, without the write permission, the request is made and this tap
                // does nothing more; the user has to tap again after granting it. From Android 13
                // that permission is never granted and the app-specific folder needs none.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 123 identifies this request in the activity's permission result
                    // callback.
                    ActivityCompat.requestPermissions((DynamicActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                    return;
                }
                new EditDownload().execute();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_new, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.listdata.size();
    }
}
