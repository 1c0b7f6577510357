/*
 * Adapts an array of file paths to a grid with one image per path, inflating gridview_item only
 * when no view is recycled. For each row, getView starts a Glide load of the file with a half-size
 * thumbnail. It then decodes the whole file synchronously with BitmapFactory and sets that bitmap
 * directly. bmp keeps only the bitmap decoded most recently.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GridViewAdapter extends BaseAdapter {
    /**
     * Static, so each new adapter replaces the inflater that every instance uses.
     */
    private static LayoutInflater inflater = null;
    private Activity activity;
    private Context mContext;
    private String[] filepath;
    private String pathfile;
    private Bitmap bmp;

    public GridViewAdapter(Activity activity, String[] filepath) {
        this.activity = activity;
        this.filepath = filepath;
        this.mContext = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        try {
            // A null path array throws here and is reported as zero items.
            return this.filepath.length;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View itemView = view == null ? inflater.inflate(R.layout.gridview_item, null) : view;
        ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
        try {
            Glide.with(this.mContext).load(new File(this.filepath[position])).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        try {
            // decodeFile returns null for a file it cannot read, and setImageBitmap(null) then
            // clears the view.
            this.bmp = BitmapFactory.decodeFile(this.filepath[position]);
            imageView.setImageBitmap(this.bmp);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return itemView;
    }
}
