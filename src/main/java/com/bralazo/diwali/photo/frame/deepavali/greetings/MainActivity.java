/*
 * An Android photo-editing screen that lets the user pick a photo from the gallery or camera and
 * move, scale and rotate it with touch gestures. A downloaded frame image is laid over the photo,
 * and the user can add filters, image stickers and text stickers on top. The chosen photo lives in
 * the static bmp, which most actions check before doing anything, and it is shown in imageDetail
 * when isFrames is set, otherwise in bg_frame. The bottom navigation bar routes taps to
 * gallery/camera, frame list, eraser, stickers and text, and each panel flag (themes, loadeffects,
 * isStickers, isSeek) is cleared by whichever action opens another panel. Save flattens
 * canvasLayout into a JPEG in the app's Saved_Files folder, has it scanned, then shows an
 * interstitial ad whose callbacks open SaveActivity with the saved path.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralazo.diwali.photo.frame.deepavali.greetings.filters.ThumbnailCallback;
import com.bralazo.diwali.photo.frame.deepavali.greetings.filters.ThumbnailItem;
import com.bralazo.diwali.photo.frame.deepavali.greetings.filters.ThumbnailsAdapter;
import com.bralazo.diwali.photo.frame.deepavali.greetings.filters.ThumbnailsManager;

import imagefilters.ImageFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The class implements ThumbnailCallback so that the filter thumbnail adapter built in
 * bindDataToAdapter can report taps back through onThumbnailClick with the chosen ImageFilter.
 */
@SuppressLint({"InflateParams"})
public class MainActivity extends Activity implements ThumbnailCallback {
    public static final String EXTRA_STICKER_ID = "extra_sticker_id";
    // Gesture modes stored in mode by both touch listeners: ACTION_DOWN enters DRAG, a second
    // finger more than 10 px away enters ZOOM, and lifting any finger returns to NONE.
    static final int DRAG = 1;
    static final int NONE = 0;
    static final int ZOOM = 2;
    // Request code for the gallery chooser; it must stay distinct from TAKE_PHOTO_CODE (1122)
    // because onActivityResult tells the two sources apart only by this code.
    private static final int SELECT_PICTURE = 1;
    // Refreshed from the connectivity check each time the Frames tab is tapped.
    public static Boolean isInternetPresent;
    public static boolean main_act_var = true;
    public static boolean check_reward_status = false;
    // Request code used by the storage-permission dialog's button. The gallery button sets it to
    // 654 and Save sets it to 987 just before showing that dialog, so onRequestPermissionsResult
    // resumes whichever action asked; the starting value 123 matches no case there.
    public int REQUEST_CODE = 123;
    // Set to the current photo just before EraserActivity is started from the Erase tab.
    public static Bitmap bmp21;
    // Only touched by callGif_Initialisation, which scales it to the screen size.
    public static Bitmap mBitmap;
    static ProgressDialog progressDialogHolder;
    // Every image sticker added from the sticker dialog is appended here so Save can hide each
    // one's control handles before the canvas is captured.
    static List<StickerImageView> stickerImageViews;
    // Text sticker slots, indexed by increase. The array starts with 20 slots and grows by one
    // when a save lands on the index just past the end.
    public static StickerTextView[] tv_sticker;
    // The current photo. A null value means nothing has been picked yet; the Frames, Erase,
    // Stickers, Text and Save actions check this and show a toast instead of acting. onResume
    // redisplays it, and filters are always applied to a copy of it.
    public static Bitmap bmp = null;
    private static int sivCount;
    // Set only on the content-resolver gallery path, to the same bitmap that bmp receives.
    static Bitmap pickedBitmap;
    private String TAG = "MainActivity";
    static Bitmap cameraBitmap;
    static Bitmap galleryBitmap;
    private static Bitmap snwop;
    private static Bitmap rotop;
    private static Bitmap rouop;
    private static Bitmap flpop;
    private static Bitmap reflop;
    private static Bitmap penclop;
    private static Bitmap noisop;
    private static Bitmap cirop;
    private static Bitmap bstblop;
    private static Bitmap bstrdop;
    private static Bitmap brghtop;
    private static Bitmap cntrstop;
    private static Bitmap smoothop;
    private static Bitmap gammaop;
    private static Bitmap engop;
    private static Bitmap decop;
    private static Bitmap tintop;
    private static Bitmap invertop;
    private static Bitmap grayop;
    private static Bitmap sepop;
    public Bitmap mLayBmp;
    private RewardedInterstitialAd rewardedInterstitialAd;
    public RewardedAd rewardedAd;
    public RewardedAdLoadCallback adLoadCallback;
    String[] FilePathStrings;
    Dialog dialog_progress;
    Dialog dialog1;
    Dialog dialog2;
    Dialog dialog_reward;
    Bitmap download_bitmap;
    SharedPreferences prefs;
    String path_downloaded;
    String image_cat, image_name;
    Bundle bundle;
    ImageView foreimage;
    File file4, file5, file6, file7, file8, file9, file10, file11, file12, file13, file14,
            file15, file16, file17, file18, file19, file20, file21, file22, file23, file24, file25, file26, file27,
            file28, file29, file30, file31, file32, file33;
    ImageView imageDetail, bg_frame;
    int pos;
    boolean frame = false;
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd_mid;
    // Twenty-five sticker drawables. The Stickers tab boxes them into a list in this order for the
    // two-column sticker grid, so list position equals array index.
    private final int[] stickerIds = new int[]{R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
            R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8,
            R.drawable.sticker9, R.drawable.sticker10, R.drawable.sticker11, R.drawable.sticker12, R.drawable.sticker13,
            R.drawable.sticker14, R.drawable.sticker15, R.drawable.sticker16, R.drawable.sticker17,
            R.drawable.sticker18, R.drawable.sticker19, R.drawable.sticker20, R.drawable.sticker21,
            R.drawable.sticker22, R.drawable.sticker23, R.drawable.sticker24, R.drawable.sticker25};
    // Shared by both touch listeners. savedMatrix holds the transform at the start of a gesture,
    // and each move rebuilds matrix from it and applies the full change since then, so small
    // errors do not add up from one event to the next.
    Matrix matrix, savedMatrix;
    PointF startPoint, midPoint;
    // Finger spacing in pixels recorded when the second finger goes down; the zoom scale is the
    // current spacing divided by this value.
    float oldDist = 1f;
    int mode = NONE;
    private FrameLayout adContainerView;
    AdView adView;
    private AdView adaptive_adView;
    ProgressDialog progressDialog;
    FrameLayout canvasLayout;
    Button save;
    Dialog dialog, stickers_dialog;
    SharedPreferences app_Preferences;
    ColorSeekBar mColorSeekBar;
    Button fontButton1, fontButton2, fontButton3, fontButton4, fontButton5, fontButton6, fontButton7, fontButton8, fontButton9, fontButton10, fontButton11, fontButton12, fontButton13, fontButton14, fontButton15, fontButton16, fontButton17;
    // Panel flags. Each tab handler, Save and onBackPressed check them and hide the matching view,
    // so only the panel just opened stays visible; back closes open panels first and only finishes
    // the activity when none is set.
    boolean themes = false;
    boolean loadeffects = false;
    boolean isFrames = false;
    boolean isFbLoaded = false;
    boolean isSeek = false;
    boolean isStickers = false;
    boolean isGif = false;
    // Absolute path of the file created for the last camera capture; onActivityResult decodes the
    // photo from here.
    String currentPhotoPath = "";
    HorizontalScrollView secondaryScroll, popupScroll;
    BottomNavigationView bottomNavigationView;
    // Colour picked on the text dialog's colour bar, kept across dialogs, so later text stickers
    // reuse it unless a new colour is chosen.
    int textColor = 0;
    int p = 0;
    ImageView bottomBtn1, bottomBtn2, bottomBtn3, bottomBtn4, bottomBtn5, bottomBtn6, bottomBtn7, bottomBtn8, bottomBtn9, bottomBtn10, bottomBtn11, bottomBtn12, bottomBtn13, bottomBtn14, bottomBtn15, bottomBtn16, bottomBtn17, bottomBtn18, bottomBtn19,
            bottomBtn20, bottomBtn21, bottomBtn22, bottomBtn23, bottomBtn24;
    int frame_pos = 0;
    private List<Bitmap> mixArray;
    private RecyclerView mRecyclerView;
    // count is the index of the most recently created text sticker, and increase is the slot the
    // next save writes to or the sticker last tapped; the name field's click handler copies count
    // back into increase.
    int count, increase = 0;
    RecyclerView recyclerView;
    // False until the first text sticker is saved, so that save uses slot 0 without advancing
    // count.
    boolean listenerNotClicked = false;
    String enteredName = null;
    EditText name;
    // Typeface last chosen with a font button; it is never reset, so later text stickers reuse the
    // last font picked.
    Typeface face1 = null;
    boolean edit = false;
    // Local file for a downloaded frame; assigned only inside downloadFile.
    File downloadTarget;
    // Path of the JPEG written by createImageFromBitmap; every route into SaveActivity passes it
    // as the "ss" extra.
    String filepath;
    String file;
    Cursor cursor;
    private static final int TAKE_PHOTO_CODE = 1122;
    Button erase_new;
    boolean isDownloaded = false;
    Bitmap bitmap;
    RecyclerView recycler_frames;
    RelativeLayout port_bgs_layout;
    RelativeLayout port_frames_layout;
    int check_ad_frames =0;
    // Set to 1 by both save paths before the canvas is captured.
    int call_ad_show = 0;
    public FirebaseAnalytics firebaseAnalytics;
    StickerTextView text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14,
            text15, text16, text17, text18, text19, text20;
    StickerImageView stickerImageView;

    String view_click = "color_1";

    boolean check_GIF_enabled = false;
    com.facebook.ads.AdView fbadView;
    private FrameLayout load_FB_AdMob_ad;

    static {
        // Loads the native library once, when the class is first initialised; if it cannot be
        // found the class fails to initialise and the activity cannot start.
        System.loadLibrary("NativeImageProcessor");
    }

    // Builds the filter strip. The work is posted to a Handler on the calling thread's looper, so
    // it runs after the current callback finishes. It then creates six thumbnails of the current
    // photo, one unfiltered and five with filters, processes them through ThumbnailsManager and
    // hands them to a new adapter.
    private void bindDataToAdapter() {
        // The application context, not the activity, is passed to processThumbs.
        final Context context = this.getApplication();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // bmp is read when the runnable runs, not when it is posted, so a photo set in
                // between is the one used.
                Bitmap image = bmp;
                Log.d("dbg", String.valueOf(image));
                ThumbnailItem t1 = new ThumbnailItem();
                ThumbnailItem t2 = new ThumbnailItem();
                ThumbnailItem t3 = new ThumbnailItem();
                ThumbnailItem t4 = new ThumbnailItem();
                ThumbnailItem t5 = new ThumbnailItem();
                ThumbnailItem t6 = new ThumbnailItem();
                t1.image = image;
                t2.image = image;
                t3.image = image;
                t4.image = image;
                t5.image = image;
                t6.image = image;

                // Clearing first keeps repeated photo picks from adding six more thumbnails each
                // time; without it the strip would grow to 12, 18 and so on.
                ThumbnailsManager.clearThumbs();
                ThumbnailsManager.addThumb(t1);
                // t1 is added without a filter assigned here; t2 to t6 each get one before being
                // added, so the adapter shows them in this order.
                t2.filter = xa.a_2.e();
                ThumbnailsManager.addThumb(t2);
                t3.filter = xa.a_2.b();
                ThumbnailsManager.addThumb(t3);
                t4.filter = xa.a_2.a();
                ThumbnailsManager.addThumb(t4);
                t5.filter = xa.a_2.c();
                ThumbnailsManager.addThumb(t5);
                t6.filter = xa.a_2.d();
                ThumbnailsManager.addThumb(t6);
                // Processes the queued thumbnails with the application context; the count is only
                // logged.
                List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);
                Log.d("dbg", String.valueOf(thumbs.size()));
                // The activity is passed as the callback, so a tap on any thumbnail calls
                // onThumbnailClick with that item's filter.
                ThumbnailsAdapter adapter = new ThumbnailsAdapter(thumbs, (ThumbnailCallback) MainActivity.this);
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    // Scales mBitmap to fit the screen while keeping its aspect ratio, logging its size before and
    // after.
    private void callGif_Initialisation() {
        // finish() only schedules the activity to close and does not return, so execution
        // continues and mBitmap.getWidth() below is reached with a null bitmap.
        if (mBitmap == null) {
            super.finish();
        }
        System.out.println("image_width" + mBitmap.getWidth() + "image_height" + mBitmap.getHeight());
        // Example: a 2000x1000 bitmap on a 1080x2160 screen gives scale factors 0.54 and 2.16; the
        // smaller one wins, so the result is 1080x540.
        mBitmap = resizeImageToNewSize(mBitmap, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        System.out.println("image_width" + mBitmap.getWidth() + "image_height" + mBitmap.getHeight());
    }

    private File createImageFile() throws IOException {
        // The prefix is built from the current time with the pattern yyyyMMdd_HHmmss plus an
        // underscore; createTempFile then appends its own unique digits and the ".jpg" suffix, so
        // two captures in the same second still get different files.
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        // Files go into the app-specific Pictures directory on external storage, which the app can
        // write without a storage permission.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    // Starts the camera app with an output URI, so the camera writes a full-size photo to a file
    // instead of returning a small thumbnail in the result intent.
    private void dispatchTakePictureIntent() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If creating the file throws, photoFile stays null and the camera is not
                // launched; the exception is ignored.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus ".provider"; getUriForFile throws
                // IllegalArgumentException when no FileProvider registered under that authority
                // covers the file's directory.
                Uri photoURI = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The result comes back to onActivityResult with TAKE_PHOTO_CODE. Only the saved
                // file is read there, not the returned intent.
                startActivityForResult(takePictureIntent, TAKE_PHOTO_CODE);
            }
        }
    }

    // Works out an anchored adaptive banner size from the screen width converted to
    // density-independent pixels.
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Example: 1080 px at density 2.75 gives 392 dp, after the int cast drops the fraction.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //*****************************************RecyclerView Code********************
    private void initRecyclerView() {
        // Sets up the filter strip as a horizontal list starting at the first item. It is called
        // after every successful photo pick, so a fresh layout manager replaces the old one each
        // time before bindDataToAdapter refills the data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        bindDataToAdapter();
    }

    // Creates an adaptive banner in code and places it in the ad container. removeAllViews runs
    // first, so calling this again replaces the banner instead of stacking a second one.
    private void loadBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        load_FB_AdMob_ad = findViewById(R.id.load_FB_AdMob_ad);
        adaptive_adView = new AdView(this);
        adaptive_adView.setAdUnitId(getString(R.string.admob_adaptive_banner_new));
        adContainerView.removeAllViews();
        adContainerView.addView(adaptive_adView);
        // Step 1 - Create an AdRequest to load an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adaptive_adView.setAdSize(adSize);

        // Step 2 - Start loading the ad in the background.
        adaptive_adView.loadAd(adRequest);

        // The listener is attached after loadAd has started; both overrides only call through to
        // the superclass.
        adaptive_adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    /**
     * this function is use to show Permission denied Dialog
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        // Both buttons share okListener, so the listener must switch on the which argument
        // (BUTTON_POSITIVE or BUTTON_NEGATIVE) to tell them apart, as every caller in
        // onRequestPermissionsResult does.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Go to setting", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    public boolean isConnectingToInternet() {
        // Uses the application context, so the check does not hold a reference to this activity.
        return Utils.isConnectingToInternet(getApplicationContext());
    }


    //***********************Admob fullscreen Ad2**********************************
    public void load_AD() {
        // Loads an interstitial for the save flow. If the primary ad unit fails, a second unit is
        // tried and stored in mInterstitialAd_mid. For whichever ad loads, both dismissal and
        // failure to show open SaveActivity with filepath, so saving always continues once an ad
        // is shown.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,
                getResources().getString(R.string.admob_fullscreen_main_new), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // The reference is cleared so show_ad will not try to show this ad
                                // object again; the next save loads a new one.
                                mInterstitialAd = null;
                                Intent intent1 = new Intent(MainActivity.this, SaveActivity.class);
                                intent1.putExtra("ss", filepath);
                                startActivity(intent1);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                mInterstitialAd = null;
                                Intent intent1 = new Intent(MainActivity.this, SaveActivity.class);
                                intent1.putExtra("ss", filepath);
                                startActivity(intent1);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.

                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // The primary slot is cleared before the fallback unit is requested, so
                        // show_ad can only pick the fallback ad if that one loads.
                        mInterstitialAd = null;
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(MainActivity.this,
                                getResources().getString(R.string.admob_fullscreen_main), adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        // The mInterstitialAd reference will be null until
                                        // an ad is loaded.
                                        mInterstitialAd_mid = interstitialAd;
                                        Log.i(TAG, "onAdLoaded");
                                        mInterstitialAd_mid.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // Called when fullscreen content is dismissed.
                                                Log.d("TAG", "The ad was dismissed.");
                                                mInterstitialAd_mid = null;
                                                Intent intent1 = new Intent(MainActivity.this, SaveActivity.class);
                                                intent1.putExtra("ss", filepath);
                                                startActivity(intent1);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                // Called when fullscreen content failed to show.
                                                Log.d("TAG", "The ad failed to show.");
                                                mInterstitialAd_mid = null;
                                                Intent intent1 = new Intent(MainActivity.this, SaveActivity.class);
                                                intent1.putExtra("ss", filepath);
                                                startActivity(intent1);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                // Called when fullscreen content is shown.
                                                Log.d("TAG", "The ad was shown.");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        Log.i(TAG, loadAdError.getMessage());
                                        // With both ads null, the delayed runnable in show_ad
                                        // opens SaveActivity directly instead of waiting for an
                                        // ad.
                                        mInterstitialAd_mid = null;
                                    }
                                });

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles both photo sources. A camera result is decoded from currentPhotoPath. A gallery
        // result is decoded either from a file path, with downsampling by file size, or through
        // the content resolver with one retry after an out-of-memory error. Both then share the
        // display step at the end. Cancelled results are ignored entirely.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            if ((requestCode == TAKE_PHOTO_CODE) && (resultCode == RESULT_OK)) {
                if (currentPhotoPath != "") {
                    // currentPhotoPath is a plain absolute path with no scheme, so getPath on the
                    // parsed Uri gives the same path back.
                    Uri photoURI = Uri.parse(currentPhotoPath);
                    File photoFile = new File(photoURI.getPath());
                    try {
                        // The decoded camera photo is kept in both cameraBitmap and bmp; a missing
                        // file leaves bmp unchanged and skips the display step.
                        FileInputStream in = new FileInputStream(photoFile);
                        cameraBitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        bmp = cameraBitmap;
                    } catch (IOException ex) {
                        return;
                    }
                }
            } else if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
                // The chooser returns a content URI for the picked image.
                Uri selectedImage = data.getData();
                //**************** xiaomi solution ******************
                if (Build.MANUFACTURER == "Xiaomi") {
                    // Looks up the file path behind the content URI through the media DATA column,
                    // so the file's size can choose the sample rate.
                    String filePath = getRealPathFromURI(getApplicationContext(), selectedImage);
                    if (filePath != null) {
                        try {
                            File f = new File(filePath);
                            // Size buckets use whole kilobytes from integer division. Example: a
                            // 5,000,000-byte file is 4882 KB, which is at least 4096, so it is
                            // decoded at one eighth of each dimension, or one sixty-fourth of the
                            // pixels. Because the 2048 bucket is checked first, a file of exactly
                            // 2048 KB takes sample size 3.
                            if ((f.length() / 1024) >= 4096) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 8;
                                galleryBitmap = BitmapFactory.decodeFile(filePath, options);
                                // Compress image to lower quality scale 1 - 100
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // The JPEG is compressed into a stream that is never read
                                // afterwards, so galleryBitmap itself keeps its decoded quality.
                                galleryBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                            } else if ((f.length() / 1024) >= 2048 && (f.length() / 1024) <= 4095) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // The decoder rounds inSampleSize down to a power of two, so 3
                                // behaves like 2: a 4000x3000 photo decodes as 2000x1500.
                                options.inSampleSize = 3;
                                galleryBitmap = BitmapFactory.decodeFile(filePath, options);
                                // Compress image to lower quality scale 1 - 100
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                galleryBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                            } else if ((f.length() / 1024) >= 1024 && (f.length() / 1024) <= 2048) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 3;
                                galleryBitmap = BitmapFactory.decodeFile(filePath, options);
                            } else {
                                // Files under 1024 KB are decoded at full resolution.
                                galleryBitmap = BitmapFactory.decodeFile(filePath);
                            }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    if (null != selectedImage) {
                        try {
                            try {
                                // Decodes the full-size image through the content resolver. On an
                                // out-of-memory error it asks for garbage collection and tries
                                // once more; a second failure only prints the trace, leaving
                                // galleryBitmap unchanged.
                                galleryBitmap = MediaStore.Images.Media.getBitmap(
                                        getContentResolver(), selectedImage);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                System.gc();
                                try {
                                    galleryBitmap = MediaStore.Images.Media.getBitmap(
                                            getContentResolver(), selectedImage);
                                } catch (OutOfMemoryError e1) {
                                    e1.printStackTrace();
                                }

                            }
                            pickedBitmap = galleryBitmap;

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any other failure clears galleryBitmap, so bmp becomes null and the
                            // shared step below shows the "Please select Image" toast.
                            galleryBitmap = null;
                        }
                    }
                }

                // bmp takes galleryBitmap for both the Xiaomi and the content-resolver paths; if
                // decoding failed, it can be a bitmap from an earlier pick or null.
                bmp = galleryBitmap;
            }

            try {
                // Shared display step for camera and gallery results. A null bmp shows a toast;
                // otherwise the photo goes to imageDetail in frames mode or to bg_frame, and the
                // filter strip is rebuilt from the new photo.
                if (bmp == null) {
                    Toast.makeText(this, "Please select Image", Toast.LENGTH_SHORT).show();
                } else {
                    if (isFrames) {
                        imageDetail.setImageBitmap(bmp);
                    } else {
                        bg_frame.setImageBitmap(bmp);
                    }
                    // The filter thumbnails must be rebuilt after each pick, since they are made
                    // from the bmp in place when they are built.
                    initRecyclerView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ***************************************************************************
    @Override
    public void onBackPressed() {

        boolean isRated = app_Preferences.getBoolean("isRated", false);
        try {
            // Back only leaves the screen when no panel flag is set; otherwise it hides each open
            // panel, clears its flag and stays.
            if (!isSeek && !loadeffects && !themes && !isStickers && !isGif) {
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after finish() has only scheduled the close, so the flag is still reset on
                // this instance.
                isFrames = false;
            } else {
                if (isSeek) {
                    isSeek = false;
                }

                if (loadeffects) {
                    mRecyclerView.setVisibility(View.GONE);
                    loadeffects = false;
                }
                if (themes) {
                    popupScroll.setVisibility(View.GONE);
                    themes = false;
                }

                if (isStickers) {
                    recyclerView.setVisibility(View.GONE);
                    isStickers = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //********************************************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {//****************************onCreate Method*******************
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why this comes
        // first; requesting them after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // enable full screen
        try {
            // If inflating the layout fails, the exception is swallowed and the later findViewById
            // calls return null.
            setContentView(R.layout.activity_editing);
        } catch (Exception ignored) {
        }

        //Firebase Analytics......
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Shared non-cancelable progress dialog with a transparent background. requestFeature is
        // called on its window before its content is set, the same order the framework requires
        // for activities.
        dialog_progress = new Dialog(this);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.setContentView(R.layout.progress_dialog);

        //Dialog Shown as popup for camera permission
        dialog1 = new Dialog(MainActivity.this);
        // Camera-permission explanation dialog. Because it is not cancelable, it can only be left
        // through its close icon or the keep-going button, which asks for the camera permission
        // with code 321.
        dialog1.setCancelable(false);
        dialog1.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setContentView(R.layout.permissions_dialog);
        Button keep_going = (Button) dialog1.findViewById(R.id.keep_going);
        ImageView ic_close = (ImageView) dialog1.findViewById(R.id.close_dialog);
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        keep_going.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                // Code 321 is handled in onRequestPermissionsResult, which launches the camera
                // straight away if permission is granted.
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        321);
            }
        });

        //Dialog Shown as popup for Storage permission
        dialog2 = new Dialog(MainActivity.this);
        // Storage-permission explanation dialog shared by the gallery button and Save; both set
        // REQUEST_CODE before showing it.
        dialog2.setCancelable(false);
        dialog2.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.setContentView(R.layout.permissions_dialog1);
        Button keep_going1 = (Button) dialog2.findViewById(R.id.keep_going);
        ImageView ic_close1 = (ImageView) dialog2.findViewById(R.id.close_dialog);
        ic_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        keep_going1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
                // REQUEST_CODE is read when the button is tapped, so the request carries 654 after
                // a gallery tap or 987 after a Save tap, and the result resumes that action.
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE);
            }
        });

        // Private preferences file; onBackPressed reads the isRated flag from it.
        app_Preferences = getSharedPreferences("myPrefs", MODE_PRIVATE);

        // canvasLayout is the container that gets captured on save, and every sticker and text
        // view is added to it, so anything added here appears in the saved image.
        canvasLayout = findViewById(R.id.rl);
        save = findViewById(R.id.savebtn);
        bottomNavigationView = findViewById(R.id.bottomNavigation);

        popupScroll = findViewById(R.id.popup);
        mixArray = new ArrayList<>();

        //****************************** Bottom Navigation Bar Bars...working goes here
        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_SELECTED);

        // One listener drives all five tabs. Each case first checks its own menu item by index: 0
        // gallery, 1 frames, 2 erase, 3 stickers, 4 text.
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                        Bundle bundle = new Bundle();
                        switch (menuItem.getItemId()) {
                            //*********************Gallery*********
                            case R.id.action_gallery:
                                // Choosing a new photo first blanks imageDetail and makes it
                                // visible, before the source dialog appears.
                                bottomNavigationView.getMenu().getItem(0).setChecked(true);
                                imageDetail.setVisibility(View.VISIBLE);
                                imageDetail.setImageBitmap(null);

                                // Stored in the field so onRequestPermissionsResult can dismiss
                                // the same source dialog after a permission is granted.
                                dialog = new Dialog(MainActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_dialog);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                ImageView gallery = (ImageView) dialog.findViewById(R.id.btn_gallery);
                                ImageView camera = (ImageView) dialog.findViewById(R.id.btn_camera);
                                dialog.show();
                                gallery.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (ContextCompat.checkSelfPermission(MainActivity.this,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                    REQUEST_CODE = 654;
                                                    dialog2.show();
                                                } else {
                                                    // Cleared each time the app hands off to an external
                                                    // picker or camera app.
                                                    AppOpenManager.appopen_AD = false;
                                                    Intent intent = new Intent();
                                                    intent.setType("image/*");
                                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                                    // The selected image returns to onActivityResult
                                                    // under SELECT_PICTURE.
                                                    startActivityForResult(
                                                            Intent.createChooser(intent, "Complete action using"),
                                                            SELECT_PICTURE);
                                                    dialog.dismiss();
                                                }


                                            }
                                        }
                                );
                                camera.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Without camera permission, the explanation dialog asks
                                        // for it with code 321; the source dialog stays open until
                                        // that result arrives.
                                        if (ContextCompat.checkSelfPermission(MainActivity.this,
                                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                            dialog1.show();
                                        } else {
                                            try {
                                                AppOpenManager.appopen_AD = false;
                                                dispatchTakePictureIntent();
                                            } catch (Exception e) {
                                            }

                                            // The source dialog is dismissed even if launching the
                                            // camera threw.
                                            dialog.dismiss();
                                        }


                                    }
                                });

                                break;
                            //*********************Frames**********
                            case R.id.action_frame:
                                bottomNavigationView.getMenu().getItem(1).setChecked(true);
                                // The frames panel lists every file already present in the app's
                                // Downloads folder; the folder path depends on the SDK level.
                                isInternetPresent = Utils.isConnectingToInternet(getApplicationContext());
                                if (bmp == null) {
                                    Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                                } else {
                                    bundle.putString("Main_NYPF", "Main_NYPF");
                                    firebaseAnalytics.logEvent("NYPF_Frames_Btn", bundle);
                                    port_bgs_layout = findViewById(R.id.port_bgs_layout);
                                    recycler_frames = findViewById(R.id.recycler_frames);

                                    String path;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        // From Android Q, the folder sits under the app-specific
                                        // external files directory; earlier versions build a path
                                        // under the external storage root instead.
                                        path = getExternalFilesDir(null).toString() + "/Downloads/";
                                    } else {
                                        path = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + getPackageName() + "/Downloads/";
                                    }
                                    File directory = new File(path);
                                    // mkdirs runs first so the folder exists; listFiles on a
                                    // folder that does not exist returns null rather than an empty
                                    // array.
                                    directory.mkdirs();
                                    //if directory is exist.
                                    if (directory.isDirectory()) {

                                        File fileList[] = directory.listFiles();

                                        //create a new string arry and assigned length of filelist.
                                        FilePathStrings = new String[fileList.length];
                                        //iterate the File list.
                                        for (int i = 0; i < fileList.length; i++) {
                                            FilePathStrings[i] = fileList[i].getAbsolutePath();
                                        }
                                    }

                                    LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this);
                                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    layoutManager.scrollToPosition(0);
                                    recycler_frames.setLayoutManager(layoutManager);
                                    recycler_frames.setHasFixedSize(true);
                                    // With no downloaded files, no adapter is set and none of the
                                    // panel flags change.
                                    if (FilePathStrings.length > 0) {
                                        Frames_Adapter adapter = new Frames_Adapter(MainActivity.this, FilePathStrings);
                                        recycler_frames.setAdapter(adapter);
                                        // The background strip is shown only when the photo is in
                                        // bg_frame mode.
                                        if (isFrames) {
                                            port_bgs_layout.setVisibility(View.GONE);
                                        } else {
                                            port_bgs_layout.setVisibility(View.VISIBLE);
                                        }

                                        // Tapping Frames while the popup is open hides it, so the
                                        // tab works as a toggle.
                                        if (themes) {
                                            popupScroll.setVisibility(View.GONE);
                                            themes = false;
                                        } else {
                                            popupScroll.setVisibility(View.VISIBLE);
                                            themes = true;
                                        }
                                        if (loadeffects) {
                                            mRecyclerView.setVisibility(View.GONE);
                                            loadeffects = false;
                                        }
                                        if (isSeek) {
                                            isSeek = false;

                                        }
                                        if (isStickers) {
                                            recyclerView.setVisibility(View.GONE);
                                            isStickers = false;
                                        }
                                    }
                                }

                            break;
                            case R.id.action_erase:
                                bottomNavigationView.getMenu().getItem(2).setChecked(true);
                                if (bmp == null) {
                                    Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                                } else {
                                    // Erase closes any open filter, frame or sticker panel before
                                    // switching screens; isSeek is left as it is.
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("Main_NYPF", "Main_NYPF");
                                    firebaseAnalytics.logEvent("NYPF_Erase_Btn", bundle1);
                                    if (loadeffects) {
                                        mRecyclerView.setVisibility(View.GONE);
                                        loadeffects = false;
                                    }

                                    if (themes) {
                                        popupScroll.setVisibility(View.GONE);
                                        themes = false;
                                    }
                                    if (isStickers) {
                                        recyclerView.setVisibility(View.GONE);
                                        isStickers = false;
                                    }
                                    // The photo is handed over through the static bmp21 just
                                    // before EraserActivity starts; on return, onResume redisplays
                                    // bmp.
                                    bmp21 = bmp;
                                    Intent eraserIntent = new Intent(MainActivity.this, EraserActivity.class);
                                    startActivity(eraserIntent);
                                }

                            break;

                            //*********************Stickers**********
                            case R.id.action_stickers:
                                bottomNavigationView.getMenu().getItem(3).setChecked(true);
                                if (bmp == null) {
                                    Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                                } else {
                                    // A new dialog is built on every tap. The recyclerView field
                                    // is pointed at this dialog's list, so later calls that hide
                                    // recyclerView act on the newest dialog.
                                    stickers_dialog = new Dialog(MainActivity.this);
                                    stickers_dialog.setContentView(R.layout.select_sticker_activity);
                                    recyclerView = stickers_dialog.findViewById(R.id.stickers_recycler_view);
                                    try {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        if (loadeffects) {
                                            mRecyclerView.setVisibility(View.GONE);
                                            loadeffects = false;
                                        }
                                        if (themes) {
                                            popupScroll.setVisibility(View.GONE);
                                            themes = false;
                                        }

                                        if (isSeek) {
                                            isSeek = false;
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    try {
                                        // Two columns; the int array is boxed into a list because
                                        // the adapter takes a List<Integer>.
                                        GridLayoutManager glm = new GridLayoutManager(MainActivity.this, 2);
                                        recyclerView.setLayoutManager(glm);
                                        List<Integer> stickerIdList = new ArrayList<>(stickerIds.length);
                                        for (int stickerId : stickerIds) {
                                            stickerIdList.add(stickerId);
                                        }
                                        recyclerView.setAdapter(new StickersAdapter(stickerIdList, MainActivity.this));
                                        stickers_dialog.show();
                                    } catch (Exception e) {
                                    }
                                }
                            break;
                            //*********************TEXT**********
                            case R.id.action_text:
                                bottomNavigationView.getMenu().getItem(4).setChecked(true);
                                // Unlike the other tabs, the analytics event is logged before the
                                // photo check, so it is recorded even when no photo is loaded.
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("Main_NYPF", "Main_NYPF");
                                firebaseAnalytics.logEvent("NYPF_STText_Btn", bundle2);
                                if (bmp == null) {
                                    Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                                } else {
                                    try {
                                        if (isSeek) {
                                            isSeek = false;
                                        }
                                        if (loadeffects) {
                                            mRecyclerView.setVisibility(View.GONE);
                                            loadeffects = false;
                                        }
                                        if (themes) {
                                            popupScroll.setVisibility(View.GONE);
                                            themes = false;
                                        }
                                        if (isStickers) {
                                            recyclerView.setVisibility(View.GONE);
                                            isStickers = false;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    // Twenty near-identical listeners: listener k sets increase to
                                    // k-1 and shows the controls of tv_sticker[k-1], so tapping a
                                    // text sticker makes it the current one. The save handler
                                    // attaches them by slot index.
                                    View.OnClickListener btnClickListener1 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 0;
                                            tv_sticker[0].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener2 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 1;
                                            tv_sticker[1].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener3 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 2;
                                            tv_sticker[2].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener4 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 3;
                                            tv_sticker[3].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener5 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 4;
                                            tv_sticker[4].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener6 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 5;
                                            tv_sticker[5].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener7 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 6;
                                            tv_sticker[6].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener8 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 7;
                                            tv_sticker[7].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener9 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            increase = 8;
                                            tv_sticker[8].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener10 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 9;
                                            tv_sticker[9].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener11 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 10;
                                            tv_sticker[10].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener12 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 11;
                                            tv_sticker[11].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener13 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 12;
                                            tv_sticker[12].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener14 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 13;
                                            tv_sticker[13].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener15 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 14;
                                            tv_sticker[14].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener16 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 15;
                                            tv_sticker[15].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener17 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 16;
                                            tv_sticker[16].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener18 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 17;
                                            tv_sticker[17].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener19 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 18;
                                            tv_sticker[18].setControlItemsHidden(false);
                                        }
                                    };


                                    View.OnClickListener btnClickListener20 = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            increase = 19;
                                            tv_sticker[19].setControlItemsHidden(false);
                                        }
                                    };


                                    // This local dialog shadows the dialog field, so the text
                                    // dialog never replaces the gallery source dialog that
                                    // onRequestPermissionsResult dismisses.
                                    final Dialog dialog = new Dialog(MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.textlayout);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setTitle("Custom Dialog");
                                    name = (EditText) dialog.findViewById(R.id.editText);
                                    RelativeLayout font_lay = (RelativeLayout) dialog.findViewById(R.id.font_layout);
                                    RelativeLayout color_lay = (RelativeLayout) dialog.findViewById(R.id.color_layout);

                                    mColorSeekBar = (ColorSeekBar) dialog.findViewById(R.id.colorSlider);
                                    // The bar's colours come from the text_colors array, with an
                                    // alpha bar and 100 positions; a colour change tints the
                                    // preview text right away.
                                    mColorSeekBar.setColorSeeds(R.array.text_colors);
                                    mColorSeekBar.setShowAlphaBar(true);
                                    mColorSeekBar.setMaxPosition(100);
                                    mColorSeekBar.setShowAlphaBar(true);
                                    mColorSeekBar.setThumbHeight(15);
                                    mColorSeekBar.setOnInitDoneListener(new ColorSeekBar.OnInitDoneListener() {
                                        @Override
                                        public void done() {
                                        }
                                    });

                                    mColorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                                        @Override
                                        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                                            name.setTextColor(mColorSeekBar.getColor());
                                            // textColor holds the chosen colour; 0 means none was
                                            // chosen, and Save then substitutes black. A fully
                                            // transparent black picked on the bar is also 0 and so
                                            // becomes opaque black.
                                            textColor = mColorSeekBar.getColor();
                                        }
                                    });
                                    final Button color = (Button) dialog.findViewById(R.id.color_btn);

                                    fontButton1 = (Button) dialog.findViewById(R.id.f1);
                                    fontButton2 = (Button) dialog.findViewById(R.id.f2);
                                    fontButton3 = (Button) dialog.findViewById(R.id.f3);
                                    fontButton4 = (Button) dialog.findViewById(R.id.f4);
                                    fontButton5 = (Button) dialog.findViewById(R.id.f5);
                                    fontButton6 = (Button) dialog.findViewById(R.id.f6);
                                    fontButton7 = (Button) dialog.findViewById(R.id.f7);
                                    fontButton8 = (Button) dialog.findViewById(R.id.f8);
                                    fontButton9 = (Button) dialog.findViewById(R.id.f9);
                                    fontButton10 = (Button) dialog.findViewById(R.id.f10);
                                    fontButton11 = (Button) dialog.findViewById(R.id.f11);
                                    fontButton12 = (Button) dialog.findViewById(R.id.f12);
                                    fontButton13 = (Button) dialog.findViewById(R.id.f13);
                                    fontButton14 = (Button) dialog.findViewById(R.id.f14);
                                    fontButton15 = (Button) dialog.findViewById(R.id.f15);
                                    fontButton16 = (Button) dialog.findViewById(R.id.f16);
                                    fontButton17 = (Button) dialog.findViewById(R.id.f17);
                                    Button save = (Button) dialog.findViewById(R.id.save);
                                    Button cancel = (Button) dialog.findViewById(R.id.cancel);
                                    final Button font = (Button) dialog.findViewById(R.id.font);
                                    dialog.show();
                                    // Tapping the text field points increase back at count, the
                                    // most recent slot, undoing any earlier tap on an older
                                    // sticker.
                                    name.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (count != increase) {
                                                increase = count;
                                            }

                                        }
                                    });

                                    // Only afterTextChanged does any work; the other two callbacks
                                    // are required by the interface.
                                    name.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            // enteredName stays null until the first edit; after
                                            // clearing it becomes an empty string, not null, so
                                            // the font checks below pass for empty text.
                                            enteredName = name.getText().toString().trim();
                                        }
                                    });
                                    // Font and colour tabs swap the two option panels and mark the
                                    // active tab in red.
                                    font.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            color_lay.setVisibility(View.GONE);
                                            font_lay.setVisibility(View.VISIBLE);
                                            font.setTextColor(getResources().getColor(R.color.red));
                                            color.setTextColor(getResources().getColor(R.color.black_up));
                                        }
                                    });
                                    color.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            try {
                                                font_lay.setVisibility(View.GONE);
                                                color_lay.setVisibility(View.VISIBLE);
                                                color.setTextColor(getResources().getColor(R.color.red));
                                                font.setTextColor(getResources().getColor(R.color.black_up));
                                                // The toast only fires before the first edit, since
                                                // clearing text later leaves enteredName empty
                                                // rather than null.
                                                if (enteredName == null) {
                                                    Toast.makeText(getApplicationContext(), "Please Enter Text", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    // Each font button loads its typeface from assets on every
                                    // tap, shows it in the text field and keeps it in face1 for
                                    // the next saved sticker. Before any text has been typed, it
                                    // only shows a toast.
                                    fontButton1.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/Boulevard Saint Denis Light.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton2.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/Better get ready.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton3.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/DK Crayon Crumble.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton4.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/Painter_PERSONAL_USE_ONLY.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton5.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/Sweet Sensations Personal Use.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton6.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/Diamond Dust - PERSONAL USE ONLY.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton7.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/RemachineScript_PERSONAL_USE_ONLY.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton8.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/GreatVibes-Regular.otf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton9.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/RecordaScript_Personal_Use_Only.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton10.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/KBZipaDeeDooDah.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton11.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/CookieMonster.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton12.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/ostrich-rounded.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton13.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/Pacifico.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton14.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/organique DEMO.otf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton15.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/Forever Brush Script Demo.otf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton16.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/collegiateHeavyOutline Medium.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    fontButton17.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null) {
                                                face1 = Typeface.createFromAsset(getAssets(), "fonts/Vtks Revolt.ttf");
                                                name.setTypeface(face1);
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter the text", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                    dialog.show();
                                    // Creates a text sticker from the typed text, colour and font,
                                    // adds it to the canvas and closes the dialog; empty text only
                                    // shows a toast.
                                    save.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (enteredName != null && !enteredName.isEmpty()) {
                                                // The first save uses slot 0 without incrementing;
                                                // each later save advances count and takes slot
                                                // count, even after a tap set increase to an older
                                                // sticker. Past the 20 slots the array grows by one.
                                                if (listenerNotClicked) {
                                                    count++;
                                                    increase = count;
                                                } else {
                                                    listenerNotClicked = true;
                                                }
                                                if (increase == tv_sticker.length) {
                                                    tv_sticker = Arrays.copyOf(tv_sticker, increase + 1);
                                                }
                                                // A new view replaces whatever the slot held, so a
                                                // slot is never reused for two live stickers.
                                                tv_sticker[increase] = new StickerTextView(MainActivity.this);

                                                tv_sticker[increase].setText(enteredName);
                                                if (textColor == 0) {
                                                    textColor = Color.BLACK;
                                                }
                                                tv_sticker[increase].setTextColor(textColor);
                                                // face1 is not reset between dialogs, so without a
                                                // new font choice the sticker gets the last typeface
                                                // picked.
                                                tv_sticker[increase].setTypeface(face1);

                                                // Adding the view to canvasLayout is what makes the
                                                // text part of the captured image on save.
                                                canvasLayout.addView(tv_sticker[increase]);

                                                // Only slots 0 to 19 get a tap listener; stickers in
                                                // grown slots beyond that cannot be selected by
                                                // tapping.
                                                if (increase == 0) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener1);

                                                } else if (increase == 1) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener2);

                                                } else if (increase == 2) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener3);

                                                } else if (increase == 3) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener4);

                                                } else if (increase == 4) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener5);

                                                } else if (increase == 5) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener6);

                                                } else if (increase == 6) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener7);

                                                } else if (increase == 7) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener8);

                                                } else if (increase == 8) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener9);

                                                } else if (increase == 9) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener10);

                                                } else if (increase == 10) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener11);

                                                } else if (increase == 11) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener12);

                                                } else if (increase == 12) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener13);

                                                } else if (increase == 13) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener14);

                                                } else if (increase == 14) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener15);

                                                } else if (increase == 15) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener16);

                                                } else if (increase == 16) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener17);

                                                } else if (increase == 17) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener18);

                                                } else if (increase == 18) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener19);

                                                } else if (increase == 19) {

                                                    tv_sticker[increase].setOnClickListener(btnClickListener20);

                                                }
                                                // Clearing the text fires the watcher, so
                                                // enteredName becomes empty and a second Save tap
                                                // without new text shows the toast.
                                                name.getText().clear();
                                                name.setText("");
                                                // cancel() also fires any cancel listener, while the
                                                // Cancel button uses dismiss(); both close the
                                                // dialog.
                                                dialog.cancel();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "Please enter Text", Toast.LENGTH_LONG).show();
                                            }

                                        }
                                    });

                                    // Cancel clears the typed text and closes the dialog without
                                    // creating a sticker or changing count.
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            name.getText().clear();
                                            name.setText("");
                                            dialog.dismiss();
                                        }
                                    });
                                }

                            break;

                        }
                        return false;
                    }
                });

        //****************************** BOTTOM NAVIGATION BAR ENDS

        path_downloaded = "/Android/data/" + getApplicationContext().getPackageName() + "/Download";
        // Read from the default shared preferences under "clickimage", with false when the key is
        // absent.
        isDownloaded = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("clickimage", false);

        // Each slot starts with the value of the matching text field; the save handler in the text
        // dialog then fills slots with new StickerTextView objects.
        tv_sticker = new StickerTextView[20];
        tv_sticker[0] = text1;
        tv_sticker[1] = text2;
        tv_sticker[2] = text3;
        tv_sticker[3] = text4;
        tv_sticker[4] = text5;
        tv_sticker[5] = text6;
        tv_sticker[6] = text7;
        tv_sticker[7] = text8;
        tv_sticker[8] = text9;
        tv_sticker[9] = text10;
        tv_sticker[10] = text11;
        tv_sticker[11] = text12;
        tv_sticker[12] = text13;
        tv_sticker[13] = text14;
        tv_sticker[14] = text15;
        tv_sticker[15] = text16;
        tv_sticker[16] = text17;
        tv_sticker[17] = text18;
        tv_sticker[18] = text19;
        tv_sticker[19] = text20;

        // A new list on each onCreate, although the field is static, so stickers from an earlier
        // instance are not hidden on save.
        stickerImageViews = new ArrayList<>();
        prefs = getPreferences(MODE_PRIVATE);
        // The horizontal strip for filter thumbnails, filled by initRecyclerView.
        mRecyclerView = findViewById(R.id.recycler_view);

        //**********SAVE BUTTON***********
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage permission, Save sets code 987 and shows the explanation dialog;
                // when permission is granted, onRequestPermissionsResult repeats these same steps.
                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    REQUEST_CODE = 987;
                    dialog2.show();
                } else {
                    if (bmp == null) {
                        Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putString("Main_NYPF", "Main_NYPF");
                        firebaseAnalytics.logEvent("NYPF_Save_Btn", bundle);
                        try {
                            call_ad_show = 1;
                            if (isSeek) {
                                isSeek = false;
                            }
                            if (loadeffects) {
                                mRecyclerView.setVisibility(View.GONE);
                                loadeffects = false;
                            }
                            if (themes) {
                                popupScroll.setVisibility(View.GONE);
                                themes = false;
                            }
                            if (isStickers) {
                                recyclerView.setVisibility(View.GONE);
                                isStickers = false;
                            }
                            // Control handles of image and text stickers are hidden first, so they
                            // do not appear in the captured bitmap.
                            for (final StickerImageView sticker : stickerImageViews) {
                                sticker.setControlItemsHidden(true);
                            }
                            if (tv_sticker.length > 0) {
                                for (int i = 0; i < tv_sticker.length; i++) {
                                    tv_sticker[i].setControlItemsHidden(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Captures the whole canvasLayout, so the photo, frame and all stickers
                            // are flattened into one bitmap.
                            bitmap = getBitmapOfView(canvasLayout);
                            // Writes the JPEG, has it scanned and then starts the ad flow; any
                            // exception from capture or writing is swallowed here.
                            createImageFromBitmap(bitmap);
                        } catch (Exception e) {
                        }

                    }
                }

            }
        });

        foreimage = findViewById(R.id.fg);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Frame overlay size is the screen width by the screen width plus 230 px, centred; on a
        // 1080 px wide screen that is 1080x1310. The -1 passed to addRule is RelativeLayout.TRUE.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, (screenWidth + 230));
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        foreimage.setLayoutParams(params);

        //****************Intent Extras***********************
        bundle = getIntent().getExtras();
        // The launching intent must carry extras. A missing pos reads as 0 and a missing isFrames
        // as false; image_name chooses the frame file for setFrame.
        pos = bundle.getInt("pos");
        image_cat = bundle.getString("category");
        image_name = bundle.getString("image_name");
        isFrames = bundle.getBoolean("isFrames");

        try {
            // setFrame decodes the file named by image_name; the position argument does not affect
            // which file is loaded. Failures are ignored, leaving no overlay.
            setFrame(pos);
        } catch (Exception e) {
        }

        imageDetail = findViewById(R.id.one1);
        bg_frame = findViewById(R.id.bg_frame);
        // Only one of the two photo views is visible, matching the view onActivityResult, onResume
        // and onThumbnailClick write the photo to.
        if(isFrames){
            imageDetail.setVisibility(View.VISIBLE);
            bg_frame.setVisibility(View.GONE);

        }else {
            bg_frame.setVisibility(View.VISIBLE);
            imageDetail.setVisibility(View.GONE);
        }

        matrix = new Matrix();
        savedMatrix = new Matrix();

        startPoint = new PointF();
        midPoint = new PointF();

        //Touch listener for loaded image
        imageDetail.setOnTouchListener(
                new View.OnTouchListener() {

                    // Per-listener state: d is the finger angle in degrees when the second finger
                    // landed, and lastEvent becomes non-null after the first two-finger touch.
                    private float d;
                    private float newRot;
                    private float[] lastEvent;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        ImageView view = (ImageView) v;
                        System.out.println("matrix=" + savedMatrix.toString());

                        // Masking removes the pointer index bits, so second-finger events arrive
                        // as ACTION_POINTER_DOWN and ACTION_POINTER_UP.
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {

                            case MotionEvent.ACTION_DOWN:
                                savedMatrix.set(matrix);
                                startPoint.set(event.getX(), event.getY());
                                mode = DRAG;
                                break;

                            case MotionEvent.ACTION_UP:
                                // Lifting either finger stops the gesture, so the remaining finger
                                // does not drag until it is lifted and placed again.
                                mode = NONE;
                                break;

                            case MotionEvent.ACTION_POINTER_UP:
                                mode = NONE;
                                break;

                            case MotionEvent.ACTION_POINTER_DOWN:
                                // The zoom starts only if the fingers are more than 10 px apart,
                                // which keeps the later division by oldDist away from tiny values.
                                // The angle is recorded either way.
                                oldDist = spacing(event);
                                if (oldDist > 10f) {
                                    savedMatrix.set(matrix);
                                    midPoint(midPoint, event);
                                    mode = ZOOM;
                                }
                                lastEvent = new float[4];
                                lastEvent[0] = event.getX(0);
                                lastEvent[1] = event.getX(1);
                                lastEvent[2] = event.getY(0);
                                lastEvent[3] = event.getY(1);
                                d = rotation(event);
                                break;

                            case MotionEvent.ACTION_MOVE:

                                if (mode == DRAG) {
                                    // Drag rebuilds from the saved matrix with the total offset
                                    // since touch-down: starting at (100,200) and now at (130,180)
                                    // gives postTranslate(30,-20).
                                    matrix.set(savedMatrix);
                                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);

                                } else if (mode == ZOOM) {

                                    float newDist = spacing(event);
                                    if (newDist > 10f) {
                                        matrix.set(savedMatrix);
                                        // Example: fingers 200 px apart at the start and 300 px
                                        // now give a scale of 1.5 around the midpoint recorded at
                                        // the start.
                                        float scale = (newDist / oldDist);
                                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                    }
                                    if (lastEvent != null) {
                                        // Rotation is the change in finger angle since the second
                                        // finger landed, applied about the view's centre, not
                                        // about the pinch midpoint.
                                        newRot = rotation(event);
                                        float r = newRot - d;
                                        matrix.postRotate(r, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                                    }
                                }
                                break;
                        }

                        // setImageMatrix only changes what is drawn when the view's scale type is
                        // MATRIX.
                        view.setImageMatrix(matrix);

                        // Returning true keeps this view receiving the rest of the gesture's
                        // events.
                        return true; // indicate event was handled
                    }

                    @SuppressLint("FloatMath")
                    private float spacing(MotionEvent event) {
                        float x = event.getX(0) - event.getX(1);
                        float y = event.getY(0) - event.getY(1);
                        return (float) Math.sqrt(x * x + y * y);
                    }

                    private void midPoint(PointF point, MotionEvent event) {
                        // The average of the two pointers, written into the passed point rather
                        // than returned.
                        float x = event.getX(0) + event.getX(1);
                        float y = event.getY(0) + event.getY(1);
                        point.set(x / 2, y / 2);
                    }

                    @SuppressLint("FloatMath")
                    private float rotation(MotionEvent event) {
                        // atan2 gives the angle of the line from the second finger to the first,
                        // in degrees in the range -180 to 180. Fingers at (0,0) and (100,100) give
                        // atan2(-100,-100), which is -135 degrees.
                        double delta_x = (event.getX(0) - event.getX(1));
                        double delta_y = (event.getY(0) - event.getY(1));
                        double radians = Math.atan2(delta_y, delta_x);
                        return (float) Math.toDegrees(radians);
                    }
                }
        );


        //Touch listener for frames for manupulation
        bg_frame.setOnTouchListener(
                new View.OnTouchListener() {

                    // Same gesture handling as the imageDetail listener, sharing the matrix,
                    // savedMatrix, startPoint, midPoint, oldDist and mode fields with it; only d,
                    // newRot and lastEvent belong to each listener.
                    private float d;
                    private float newRot;
                    private float[] lastEvent;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        ImageView view = (ImageView) v;
                        System.out.println("matrix=" + savedMatrix.toString());

                        switch (event.getAction() & MotionEvent.ACTION_MASK) {

                            case MotionEvent.ACTION_DOWN:
                                savedMatrix.set(matrix);
                                startPoint.set(event.getX(), event.getY());
                                mode = DRAG;
                                break;

                            case MotionEvent.ACTION_UP:
                                mode = NONE;
                                break;

                            case MotionEvent.ACTION_POINTER_UP:
                                mode = NONE;
                                break;

                            case MotionEvent.ACTION_POINTER_DOWN:
                                oldDist = spacing(event);
                                if (oldDist > 10f) {
                                    savedMatrix.set(matrix);
                                    midPoint(midPoint, event);
                                    mode = ZOOM;
                                }
                                lastEvent = new float[4];
                                lastEvent[0] = event.getX(0);
                                lastEvent[1] = event.getX(1);
                                lastEvent[2] = event.getY(0);
                                lastEvent[3] = event.getY(1);
                                d = rotation(event);
                                break;

                            case MotionEvent.ACTION_MOVE:

                                if (mode == DRAG) {
                                    matrix.set(savedMatrix);
                                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);

                                } else if (mode == ZOOM) {

                                    float newDist = spacing(event);
                                    if (newDist > 10f) {
                                        matrix.set(savedMatrix);
                                        float scale = (newDist / oldDist);
                                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                    }
                                    if (lastEvent != null) {
                                        newRot = rotation(event);
                                        float r = newRot - d;
                                        matrix.postRotate(r, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                                    }
                                }
                                break;
                        }

                        // The shared matrix is applied to whichever photo view is being touched.
                        view.setImageMatrix(matrix);

                        return true; // indicate event was handled
                    }

                    @SuppressLint("FloatMath")
                    private float spacing(MotionEvent event) {
                        float x = event.getX(0) - event.getX(1);
                        float y = event.getY(0) - event.getY(1);
                        return (float) Math.sqrt(x * x + y * y);
                    }

                    private void midPoint(PointF point, MotionEvent event) {
                        float x = event.getX(0) + event.getX(1);
                        float y = event.getY(0) + event.getY(1);
                        point.set(x / 2, y / 2);
                    }

                    @SuppressLint("FloatMath")
                    private float rotation(MotionEvent event) {
                        double delta_x = (event.getX(0) - event.getX(1));
                        double delta_y = (event.getY(0) - event.getY(1));
                        double radians = Math.atan2(delta_y, delta_x);
                        return (float) Math.toDegrees(radians);
                    }
                }
        );

        dialog_reward = new Dialog(MainActivity.this);
        dialog_reward.setCancelable(false);
        dialog_reward.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog_reward.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button no_watermark_btn = (Button) dialog_reward.findViewById(R.id.keep_going);
        Button show_watermark_btn = (Button) dialog_reward.findViewById(R.id.show_watermark);
        ImageView close_reward_dialog = (ImageView) dialog_reward.findViewById(R.id.close_dialog);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array means the request was interrupted, and only a toast is
        // shown. Otherwise code 987 repeats the save steps, 654 opens the gallery chooser and 321
        // launches the camera; each denial offers to ask again with the same code.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 987:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (bmp == null) {
                            Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                // Same steps as the Save button: close panels, hide sticker
                                // controls, capture canvasLayout and write it.
                                call_ad_show = 1;
                                if (isSeek) {
                                    isSeek = false;
                                }
                                if (loadeffects) {
                                    mRecyclerView.setVisibility(View.GONE);
                                    loadeffects = false;
                                }
                                if (themes) {
                                    popupScroll.setVisibility(View.GONE);
                                    themes = false;
                                }
                                if (isStickers) {
                                    recyclerView.setVisibility(View.GONE);
                                    isStickers = false;
                                }
                                for (final StickerImageView sticker : stickerImageViews) {
                                    sticker.setControlItemsHidden(true);
                                }
                                if (tv_sticker.length > 0) {
                                    for (int i = 0; i < tv_sticker.length; i++) {
                                        tv_sticker[i].setControlItemsHidden(true);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                bitmap = getBitmapOfView(canvasLayout);
                                createImageFromBitmap(bitmap);
                            } catch (Exception e) {
                            }

                        }


                        // main logic
                    } else {
                        showDialogOK("Write external Storage permission must checked",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                // The positive button asks for the permission again
                                                // with the same code, so a grant resumes the save.
                                                ActivityCompat.requestPermissions(MainActivity.this,
                                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                        987);
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                break;
                                        }
                                    }
                                });

                    }
                    break;
                case 654:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // main logic
                        AppOpenManager.appopen_AD = false;
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(
                                Intent.createChooser(intent, "Complete action using"),
                                SELECT_PICTURE);
                        // Closes the photo source dialog that was left open while permission was
                        // requested.
                        dialog.dismiss();

                    } else {
                        showDialogOK("Write external Storage permission must checked",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                ActivityCompat.requestPermissions(MainActivity.this,
                                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                        654);
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                break;
                                        }
                                    }
                                });

                    }
                    break;
                case 321:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // main logic
                        try {
                            AppOpenManager.appopen_AD = false;
                            dispatchTakePictureIntent();
                        } catch (Exception e) {
                        }
                        // dialog here is the source dialog field, which stays open while the
                        // camera permission is requested.
                        dialog.dismiss();
                    } else {
                        showDialogOK("Camera permission must checked",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:

                                                ActivityCompat.requestPermissions(MainActivity.this,
                                                        new String[]{Manifest.permission.CAMERA},
                                                        321);
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                break;
                                        }
                                    }
                                });

                    }
                    break;
            }
        } else {
            Toast.makeText(this, "Please enable permissions.", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    // Adapter for Frames
    public class Frames_Adapter extends RecyclerView.Adapter<Frames_Adapter.ViewHolder> {

        /**
         * This field shadows the activity's FilePathStrings; the adapter keeps the array it was
         * built with.
         */
        String[] FilePathStrings;
        String root_dir;
        private Context context;

        /**
         * root_dir is built per SDK level in the same way as the frame folder path in the Frames
         * tab.
         */
        public Frames_Adapter(Context context, String[] input_strings) {
            FilePathStrings = input_strings;
            this.context = context;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                root_dir = context.getExternalFilesDir(null).toString();
            }else {
                root_dir = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + context.getPackageName();
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frames_list_item, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Each row shows the frame straight from its file path.
            holder.imageView.setImageURI(Uri.parse(FilePathStrings[position]));
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row decodes the whole file and makes it the overlay on foreimage,
                    // replacing the frame loaded by setFrame.
                    download_bitmap = BitmapFactory.decodeFile(FilePathStrings[position]);
                    foreimage.setImageBitmap(download_bitmap);

                }
            });
        }

        @Override
        public int getItemCount() {
            return FilePathStrings.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.image1);
            }
        }
    }

    @Override
    protected void onResume() {
        // Redisplays bmp on the active view, for example after returning from EraserActivity. A
        // filter chosen earlier is not kept in bmp, so resuming shows the unfiltered photo.
        super.onResume();
        if (isFrames) {
            imageDetail.setImageBitmap(bmp);
        } else {
            bg_frame.setImageBitmap(bmp);
        }

    }

    @Override
    public void onThumbnailClick(ImageFilter filter) {
        if (isFrames) {
            imageDetail.setImageBitmap(filter.apply(bmp.copy(Bitmap.Config.ARGB_8888, true)));
        } else {
            bg_frame.setImageBitmap(filter.apply(bmp.copy(Bitmap.Config.ARGB_8888, true)));
        }

    }

    // Grid adapter over sticker drawable IDs; a tap creates a new sticker on the canvas and closes
    // the sticker dialog.
    class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.StickerViewHolder> {

        private final List<Integer> stickerIds;
        private final Context context;
        private final LayoutInflater layoutInflater;

        StickersAdapter(List<Integer> stickerIds, Context context) {
            this.stickerIds = stickerIds;
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StickerViewHolder(layoutInflater.inflate(R.layout.sticker_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StickerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The row image is loaded from the drawable resource ID at this position.
            holder.image.setImageDrawable(ContextCompat.getDrawable(context, getItem(position)));
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new StickerImageView is made on each tap, so the same sticker can be added
                    // many times. Each one goes onto canvasLayout and into stickerImageViews so
                    // Save can hide its controls.
                    StickerImageView stickerImageView = new StickerImageView(MainActivity.this);
                    stickerImageView.setOwnerId("acme");

                    stickerImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                            stickerIds.get(position)));
                    canvasLayout.addView(stickerImageView);
                    stickerImageViews.add(stickerImageView);
                    stickers_dialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return stickerIds.size();
        }

        private int getItem(int position) {
            return stickerIds.get(position);
        }

        class StickerViewHolder extends RecyclerView.ViewHolder {
            ImageView image;

            StickerViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.sticker_image);
            }
        }
    }

    // Downloads one frame image off the main thread while a progress dialog shows, then loads the
    // saved file into the foreground overlay. The frame number comes from the frame_pos field.
    private class DownloadImageFromInternet extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setTitle("Downloading...");
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... arg0) {
            // Position 1 is never downloaded, and nothing is downloaded without a connection.
            if (!(frame_pos == 1)) {

                if (Utils.isConnectingToInternet(getApplicationContext())) {
                    // The remote name is "MNYPF" plus the frame number plus ".png" on a fixed base
                    // address; frame 3 gives MNYPF3.png, the same name downloadFile saves it
                    // under.
                    String link = "http://acme-cdn.example/AcmeApps/Christmas2019/" + "MNYPF" + frame_pos + ".png";
                    downloadFile(link, frame_pos);

                }
            }

            // Always returns null; onPostExecute reads the image back from disk instead of using
            // this result.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread, so the dialog can be dismissed and the overlay updated
            // here.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // downloadTarget is set only inside downloadFile, so with no network or at position 1
            // it may be null and throw here.
            if (downloadTarget.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    download_bitmap = BitmapFactory.decodeFile(getExternalFilesDir(null) + path_downloaded + "/MNYPF" + frame_pos + ".png");
                    foreimage.setImageBitmap(download_bitmap);
                } else {
                    download_bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + path_downloaded + "/MNYPF" + frame_pos + ".png");
                    foreimage.setImageBitmap(download_bitmap);
                }

            }

        }

    }

    // download frames from server
    public void downloadFile(String fileURL, int frame_number) {
        // Streams a URL to MNYPF<frame>.png under the external storage root plus path_downloaded.
        // An existing file with that name is reused, not downloaded again. I/O failures are
        // printed and the method carries on, with each stream closed in its own finally block.
        if (Utils.isConnectingToInternet(getApplicationContext())) {
            InputStream in = null;
            OutputStream out = null;
            URL url = null;
            try {
                url = new URL(fileURL);
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            }
            /*################################ DOWNLOAD IMAGE URL ###############################*/
            try {
                in = url.openStream();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                /*################################ IMAGE PATH & IMAGE NAME ###############################*/
                File root = new File(Environment.getExternalStorageDirectory() + path_downloaded);
                // mkdirs creates any missing parent folders. The following mkdir returns false
                // when the folder already exists, so "Directory is not created" is the usual log
                // line.
                if (!root.exists()) {
                    root.mkdirs();
                }

                try {
                    if (root.mkdir())
                        System.out.println("Directory created");
                    else
                        System.out.println("Directory is not created");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                File file = Environment.getExternalStorageDirectory();
                // Set before the existence check, so onPostExecute finds the target whether it was
                // just written or already there.
                downloadTarget = new File(file + path_downloaded + "/MNYPF" + frame_number + ".png");
                if (!(downloadTarget.exists())) {
                    try {
                        out = new FileOutputStream(file + path_downloaded + "/MNYPF" + frame_number + ".png");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Copies in 1024-byte chunks until read returns -1; a zero-length read
                        // writes nothing and loops again.
                        byte[] buffer = new byte[1024];
                        int len1 = 0;
                        if (in != null) {
                            try {
                                while ((len1 = in.read(buffer, 0, buffer.length)) >= 0) {
                                    if (out != null) {
                                        try {
                                            out.write(buffer, 0, len1);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } finally {
                        // The output stream is closed in this inner finally; the input stream is
                        // closed in the outer one, so both close even if copying fails.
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
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // get bitmap from layout

    public Bitmap getBitmapOfView(View rootView) {
        // Captures the view's current drawing through the drawing cache, copying the cache into a
        // new bitmap so it stays valid after the cache is turned off. On out-of-memory it tries
        // once more after garbage collection. It returns null if both attempts fail or anything
        // throws.
        Bitmap returnedBitmap = null;
        try {
            rootView.setDrawingCacheEnabled(true);
            rootView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            try {
                rootView.buildDrawingCache();
                try {
                    returnedBitmap = Bitmap.createBitmap(rootView.getDrawingCache());
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    System.gc();
                    try {
                        returnedBitmap = Bitmap.createBitmap(rootView.getDrawingCache());
                    } catch (OutOfMemoryError e1) {
                        e1.printStackTrace();
                    }

                }

                Drawable bgDrawable = null;
                try {
                    bgDrawable = new BitmapDrawable(returnedBitmap);
                } catch (Exception e) {
                }

            } finally {
                // The cache is disabled in finally, so the next capture rebuilds it with the
                // current stickers instead of reusing an old image.
                rootView.setDrawingCacheEnabled(false);
            }
        } catch (Exception e) {
        }
        return returnedBitmap;
    }

    public String getRealPathFromURI(Context context, Uri contentUri) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Reads the first row's DATA column for the URI. The cursor is kept in a field and
            // closed in finally, even when the lookup throws.
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Scales a bitmap to fit inside newWidth by newHeight while keeping its aspect ratio, using
    // the smaller of the two ratios; it enlarges small images too. If anything throws, the input
    // bitmap is returned unchanged.
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int newWidth, int newHeight) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scaleWidth;
            float scaleHeight;
            if (height == newHeight && width == newWidth) {
                scaleWidth = 1.0f;
                scaleHeight = 1.0f;
            } else {
                scaleWidth = ((float) newWidth) / ((float) width);
                scaleHeight = ((float) newHeight) / ((float) height);
                // Example: 540x960 into 1080x1920 gives 2.0 for both ratios, so the result is
                // 1080x1920; 1000x500 into 1080x1920 gives 1.08 and 3.84, so 1.08 is used and the
                // result is 1080x540.
                if (scaleWidth < scaleHeight) {
                    scaleHeight = scaleWidth;
                } else {
                    scaleWidth = scaleHeight;
                }
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (((float) width) * scaleWidth), (int) (((float) height) * scaleHeight),
                    true);
        } catch (Exception ignored) {
        }
        return bitmap;
    }

    // Compresses the bitmap to JPEG in memory, writes it to Saved_Files under the app's external
    // folder, asks the media scanner to index it and then starts the ad flow. Any exception shows
    // "Image not saved", and then no ad and no SaveActivity follow.
    public void createImageFromBitmap(Bitmap bitmap) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality runs from 0 to 100; 40 gives a small file at the cost of visible compression
            // artefacts.
            int quality = 40;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);

            String root = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                root = getExternalFilesDir(null).toString();
            } else {
                root = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + getPackageName();
            }
            // filepath first holds the folder so it can be created, then is replaced by the full
            // file path that SaveActivity receives.
            filepath = root + "/Saved_Files/";
            File myDir = new File(filepath);
            if (!myDir.exists()) {
                try {
                    myDir.mkdirs();
                } catch (Exception ex) {

                }
            }
            // The file name is the current time in milliseconds plus ".jpeg", so each save
            // normally gets a new file; the delete below only matters when two saves fall in the
            // same millisecond.
            filepath = root + "/Saved_Files/" + String.valueOf(System.currentTimeMillis()) + ".jpeg";
            File f = new File(filepath);
            if (f.exists()) f.delete();

            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }

            // Scanning makes the new file visible to other apps through the media store; the
            // callback only logs the path and URI.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{f.getPath()},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("MediaScanner", "Scanned " + path + ":");
                            Log.i("MediaScanner", "-> uri=" + uri);
                        }
                    });

            // Called only after the file is fully written, so SaveActivity, opened by the ad
            // callbacks or the timeout, receives an existing file.
            show_ad();

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        }
    }

    // Opens SaveActivity with the saved file path, the same way the ad callbacks do.
    public void sendAct() {

        Intent intent = new Intent(MainActivity.this, SaveActivity.class);
        intent.putExtra("ss", filepath);
        startActivity(intent);


    }

    //Set Frames
    public void setFrame(int j) {

        // Decodes the frame file named by image_name from the Downloads folder for the SDK level
        // and shows it on foreimage. A missing file decodes to null and clears the overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            download_bitmap = BitmapFactory.decodeFile(getExternalFilesDir(null) + "/Downloads/" + image_name);
            foreimage.setImageBitmap(download_bitmap);
        } else {
            download_bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/Downloads/" + image_name);
            foreimage.setImageBitmap(download_bitmap);
        }

    }

    // Shows a loaded interstitial, preferring the primary one. If none is ready, it starts
    // loading, shows a non-cancelable wait dialog and after 5.2 seconds shows whichever ad has
    // loaded, or opens SaveActivity directly. An ad that loads later than that stays loaded for
    // the next save.
    public void show_ad(){

        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.this);
        }else if(mInterstitialAd_mid != null){
            mInterstitialAd_mid.show(MainActivity.this);
        } else {
            load_AD();
            final ProgressDialog progressBar = new ProgressDialog(this);
            progressBar.setCancelable(false);
            progressBar.setMessage("Ad is loading...");
            progressBar.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // To dismiss the dialog
                    if (!isFinishing())
                    {
                        if( progressBar !=null && progressBar.isShowing()) {
                            progressBar.dismiss();
                        }

                    }
                    // When an ad is shown here, its own dismiss or failure callback opens
                    // SaveActivity, so this runnable only opens it when no ad is available.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(MainActivity.this);
                    } else if(mInterstitialAd_mid != null){
                        mInterstitialAd_mid.show(MainActivity.this);
                    }
                    else {
                        Intent intent1 = new Intent(MainActivity.this, SaveActivity.class);
                        intent1.putExtra("ss", filepath);
                        startActivity(intent1);
                    }
                }
            }, 5200);
        }

    }

}
