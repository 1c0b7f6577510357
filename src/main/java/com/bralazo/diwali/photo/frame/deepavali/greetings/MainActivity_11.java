/*
 * Lets the user build a framed photo: a gallery or camera picture sits under a frame overlay, is
 * dragged, pinched and rotated by touch, filtered from a thumbnail strip, and decorated with image
 * and text stickers. The static bmp carries the current photo between onActivityResult, onResume,
 * the filter callback and the save guards. Flags such as themes, loadeffects and isStickers record
 * the open bottom panel, so each action can close the others first. The isFrames extra decides
 * whether imageDetail or bg_frame holds the photo, and both views share one gesture matrix. Saving
 * renders canvasLayout to a JPEG, then waits for an interstitial before SaveActivity opens.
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
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
 * Implements ThumbnailCallback so that taps in the filter strip built by bindDataToAdapter arrive
 * at onThumbnailClick. Several fields are static, so bmp, bmp21 and tv_sticker belong to the class
 * rather than to one instance and can be read from other classes.
 */
@SuppressLint("InflateParams")
public class MainActivity_11 extends Activity implements ThumbnailCallback {

    public static final String EXTRA_STICKER_ID = "extra_sticker_id";
    /**
     * Request code for the camera intent; onActivityResult decodes the file at currentPhotoPath
     * only when this code comes back with RESULT_OK.
     */
    private static final int TAKE_PHOTO_CODE = 1122;
    /**
     * Request code for the image chooser. Every gallery launch uses it, including the one resumed
     * after a storage permission grant, so onActivityResult takes the gallery branch.
     */
    private static final int SELECT_PICTURE = 1;
    /**
     * Gesture states shared by the two touch listeners: NONE after a finger lifts, DRAG after the
     * first finger goes down, ZOOM once a second finger lands more than 10 px from the first.
     */
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    private static int sivCount;
    /**
     * Image stickers placed on the canvas. StickersAdapter appends each new one, and the save
     * paths walk the list to hide every sticker's handles before the snapshot. onCreate replaces
     * it with an empty list.
     */
    static List<StickerImageView> stickerImageViews;
    /**
     * Text sticker slots indexed by increase. onCreate sizes it to 20 from the text fields, and
     * the dialog's save button writes a new StickerTextView at slot increase, copying the array
     * one slot larger when increase reaches its length.
     */
    public static StickerTextView[] tv_sticker;
    public Bitmap mLayBmp;
    public RewardedAdLoadCallback adLoadCallback;
    public RewardedAd rewardedAd;
    static ProgressDialog progressDialogHolder;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Request code for the storage permission that dialog2 asks for. The gallery path sets it to
     * 654 and the save path to 987 just before showing dialog2, so onRequestPermissionsResult can
     * resume the action that asked.
     */
    public int REQUEST_CODE = 123;
    /**
     * Absolute paths of the files found in the frames download folder, filled when the Frames
     * button is pressed and handed to Frames_Adapter.
     */
    String[] FilePathStrings;
    /**
     * The view captured on save; text and image stickers are added to it as children, which is how
     * they end up in the saved picture.
     */
    FrameLayout canvasLayout;
    private FrameLayout adContainerView, load_FB_AdMob_ad;
    Button save;
    BottomNavigationView bottomNavigationView;
    SharedPreferences app_Preferences;
    HorizontalScrollView popupScroll, secondaryScroll;
    private RecyclerView mRecyclerView;
    private List<Bitmap> mixArray;
    private static Bitmap brghtop, smoothop, cntrstop, engop, reflop, cirop, sepop, invertop, noisop, decop, tintop, grayop, gammaop, flpop, rotop, rouop, snowOp, penclop, bstrdop, bstblop;
    private AdView adaptive_adView;
    private RewardedInterstitialAd rewardedInterstitialAd;
    AdView adView;
    com.facebook.ads.AdView fbadView;
    public static Boolean isInternetPresent;
    /* Displays all the frames of the images*/
    RecyclerView recycler_frames;
    private String TAG = "MainActivity";
    File file4, file5, file6, file7, file8, file9, file10, file11, file12, file13, file14, file15, file16, file17, file18, file19, file20, file21, file22, file23, file24, file25, file26, file27, file28, file29, file30, file31, file32, file33;
    String view_click = "color_1";
    RelativeLayout port_bgs_layout;
    RelativeLayout port_frames_layout;
    int pos;
    Bundle bundle;
    File downloadTarget;
    RecyclerView recyclerView;
    StickerImageView stickerImageView;
    PointF midPoint;
    PointF startPoint;
    ImageView imageDetail, bg_frame, foreimage;
    Button erase_new;
    Dialog dialog, dialog1, dialog2, dialog_reward, dialog_progress;
    Button frames;
    public static boolean check_reward_status;
    SharedPreferences prefs;
    static Bitmap pickedBitmap, cameraBitmap, galleryBitmap;
    Bitmap bitmap;
    /**
     * Current photo. Camera and gallery results store it here, onResume and onThumbnailClick draw
     * from it, and the toolbar actions and save paths refuse to run while it is null.
     */
    public static Bitmap bmp;
    /**
     * Set to bmp just before EraserActivity starts, so the eraser screen reaches the photo through
     * this static field rather than through an intent extra.
     */
    public static Bitmap bmp21;
    /**
     * Source for callGif_Initialisation, which replaces it with a copy scaled to the screen size.
     */
    public static Bitmap mBitmap;
    public static boolean main_act_var = true;
    /**
     * Primary interstitial, set by load_AD once the first ad unit loads and cleared after it is
     * dismissed or fails to show; show_ad shows it when it is set at the end of its delay.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Filled only when the primary unit fails to load and a second unit succeeds; its callbacks
     * lead to SaveActivity in the same way.
     */
    InterstitialAd mInterstitialAd_mid;
    Button text;
    /**
     * Path of the temp file handed to the camera. createImageFile sets it before the camera
     * starts, and onActivityResult reads the photo back from there because the camera writes its
     * result into that file.
     */
    String currentPhotoPath = "";
    boolean themes = false;
    boolean loadeffects = false;
    boolean isFrames = false;
    boolean isFbLoaded = false;
    /*Seekbar Variables*/
    ColorSeekBar mColorSeekBar;
    boolean isSeek = false, isStickers = false, isGif = false;
    Dialog stickers_dialog;
    //Frames
    int frame_pos = 0;
    int check_ad_frames = 0;
    int call_ad_show = 0;
    /**
     * increase is the text slot that the next save writes and also the slot of the text sticker
     * last tapped.
     */
    int increase = 0, p = 0;
    /**
     * Number of text saves after the first one; the save button bumps it and copies it into
     * increase, so it tracks the newest slot.
     */
    int count = 0;
    /**
     * Last colour picked on the seek bar; 0 stands for no pick, which the save handler replaces
     * with black.
     */
    int textColor = 0;
    /**
     * Flips to true on the first successful text save and stays true for the life of the activity.
     */
    boolean listenerNotClicked = false;
    /*Text Layout Components*/
    String enteredName = null;
    EditText name;
    /**
     * Typeface last chosen by a font button. Each text sticker saved afterwards gets it, also
     * after the dialog is reopened, because it is a field rather than a dialog local.
     */
    Typeface face1 = null;
    StickerTextView text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15, text16, text17, text18, text19, text20;
    Button fontButton1, fontButton2, fontButton3, fontButton4, fontButton5, fontButton6, fontButton7, fontButton8, fontButton9, fontButton10, fontButton11, fontButton12, fontButton13, fontButton14, fontButton15, fontButton16, fontButton17;
    boolean edit = false;
    boolean frame = false;
    ImageView bottomBtn1, bottomBtn2, bottomBtn3, bottomBtn4, bottomBtn5, bottomBtn6, bottomBtn7, bottomBtn8, bottomBtn9, bottomBtn10, bottomBtn11, bottomBtn12, bottomBtn13, bottomBtn14, bottomBtn15, bottomBtn16, bottomBtn17, bottomBtn18, bottomBtn19, bottomBtn20, bottomBtn21, bottomBtn22, bottomBtn23, bottomBtn24;
    String filepath, path_downloaded, file, image_name, image_cat;
    Bitmap download_bitmap;
    Cursor cursor;
    /**
     * Drawable resource ids listed in the sticker grid; a tap on grid position n places the
     * drawable at index n.
     */
    private final int[] stickerIds = {
            R.drawable.sticker1,
            R.drawable.sticker2,
            R.drawable.sticker3,
            R.drawable.sticker4,
            R.drawable.sticker5,
            R.drawable.sticker6,
            R.drawable.sticker7,
            R.drawable.sticker8,
            R.drawable.sticker9,
            R.drawable.sticker10,
            R.drawable.sticker11,
            R.drawable.sticker12,
            R.drawable.sticker13,
            R.drawable.sticker14,
            R.drawable.sticker15,
            R.drawable.sticker16,
            R.drawable.sticker17,
            R.drawable.sticker18,
            R.drawable.sticker19,
            R.drawable.sticker20,
            R.drawable.sticker21,
            R.drawable.sticker22,
            R.drawable.sticker23,
            R.drawable.sticker24,
            R.drawable.sticker25
    };
    boolean isDownloaded = false;
    boolean check_GIF_enabled = false;
    /**
     * Shown by DownloadImageFromInternet while a frame downloads and dismissed in its
     * onPostExecute.
     */
    ProgressDialog progressDialog;
    Button gallery;
    Button stickers;
    Button stickerText;
    /**
     * savedMatrix is the transform at the start of a gesture and matrix the one applied. Each move
     * rebuilds matrix from savedMatrix, so movement is measured from the gesture start instead of
     * being added up move by move.
     */
    Matrix savedMatrix;
    Matrix matrix;
    /**
     * Finger spacing when the second finger landed; the pinch scale is the current spacing divided
     * by it.
     */
    float oldDist = 1f;
    int mode = NONE;

    /**
     * Rebuilds the filter strip for the current bmp. Six thumbnail items share that bitmap: the
     * first has no filter and the other five get filters from xa.a_2. The manager is cleared
     * before the items are added. The work is posted to a Handler on the calling thread's looper,
     * so it runs on that thread after the current callback, such as onActivityResult, returns.
     */
    private void bindDataToAdapter() {
        final Context context = this.getApplication();
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                // bmp is read when the runnable runs, not when it was posted, so the strip shows
                // whatever photo is current at that moment.
                Bitmap myBitmap = bmp;
                Log.d("devtag", String.valueOf(myBitmap));


                ThumbnailItem t1 = new ThumbnailItem();
                ThumbnailItem t2 = new ThumbnailItem();
                ThumbnailItem t3 = new ThumbnailItem();
                ThumbnailItem t4 = new ThumbnailItem();
                ThumbnailItem t5 = new ThumbnailItem();
                ThumbnailItem t6 = new ThumbnailItem();


                t1.image = myBitmap;
                t2.image = myBitmap;
                t3.image = myBitmap;
                t4.image = myBitmap;
                t5.image = myBitmap;
                t6.image = myBitmap;

                ThumbnailsManager.clearThumbs();

                // t1 keeps no filter, so the first cell in the strip shows the photo as it was
                // picked.
                ThumbnailsManager.addThumb(t1); // Original Image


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


                // processThumbs receives the application context; the list it returns feeds the
                // adapter, and its size is logged under devtag.
                List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);
                Log.d("devtag", String.valueOf(thumbs.size()));
                // Passing the activity as the callback routes thumbnail taps to onThumbnailClick,
                // which filters a copy of bmp.
                ThumbnailsAdapter adapter = new ThumbnailsAdapter(thumbs, (ThumbnailCallback) MainActivity_11.this);
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }
        };
        // Posting rather than running inline defers the adapter swap until the current message on
        // the looper has finished.
        handler.post(r);
        return;
    }

    /**
     * Scales mBitmap to the display's pixel width and height through Utils.resizeBitmap and logs
     * the size before and after. For example, on a 1080 by 2340 screen the target passed is 1080
     * by 2340, whatever the source's proportions.
     */
    private void callGif_Initialisation() {
        if (mBitmap == null) {
            super.finish();
        }
        System.out.println("image_width" + mBitmap.getWidth() + "image_height" + mBitmap.getHeight());
        mBitmap = resizeImageToNewSize(mBitmap, this.getResources().getDisplayMetrics().widthPixels, this.getResources().getDisplayMetrics().heightPixels);
        System.out.println("image_width" + mBitmap.getWidth() + "image_height" + mBitmap.getHeight());
    }

    /**
     * Creates a unique empty JPEG file in the app-specific Pictures directory. createTempFile
     * inserts random digits between the JPEG_<timestamp>_ prefix and the .jpg suffix, so two shots
     * in the same second still get different files. The absolute path goes into currentPhotoPath
     * so that onActivityResult can open the photo once the camera has written it. An IOException
     * propagates, and dispatchTakePictureIntent swallows it.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Starts the camera app with an output URI for a fresh file, so the full-size photo lands in
     * that file instead of coming back in the result intent. Nothing happens when no activity can
     * handle ACTION_IMAGE_CAPTURE or when the file cannot be created. The result returns to
     * onActivityResult under TAKE_PHOTO_CODE.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider builds a content URI under the authority <package>.provider and
                // throws if no provider with that authority is declared or if the file lies
                // outside its configured paths. The camera app gets this content URI instead of
                // the private file path.
                Uri photoURI = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);


                startActivityForResult(takePictureIntent, TAKE_PHOTO_CODE);
            }
        }
    }

    /**
     * Computes the anchored adaptive banner size for the full screen width in dp. Pixels are
     * divided by density and truncated: 1080 px at density 2.75 gives 392.7, cast to 392 dp. The
     * SDK then picks the banner height for that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MainActivity_11.this, adWidth);
    }

    /**
     * Sets up the filter strip as a horizontal list and fills it. RecyclerView.SCROLL_STATE_IDLE
     * is 0, so the scroll call starts the strip at its first item. setHasFixedSize tells the list
     * that its own size does not depend on the adapter's contents.
     */
    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        llm.scrollToPosition(RecyclerView.SCROLL_STATE_IDLE);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
        bindDataToAdapter();
    }

    /**
     * Puts a fresh adaptive banner into ad_view_container; removeAllViews keeps the container to a
     * single banner if this runs again. The ad unit and size are set before loadAd because the SDK
     * needs both before it loads. The listener only forwards to the base callbacks, so a failed
     * load leaves an empty banner view in place.
     */
    private void loadBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        load_FB_AdMob_ad = findViewById(R.id.load_FB_AdMob_ad);
        adaptive_adView = new AdView(this);
        adaptive_adView.setAdUnitId(getString(R.string.admob_adaptive_banner_new));
        adContainerView.removeAllViews();
        adContainerView.addView(adaptive_adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdSize adSize = getAdSize();
        adaptive_adView.setAdSize(adSize);
        adaptive_adView.loadAd(adRequest);
        adaptive_adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    /**
     * Shows a message with two buttons that share one listener; callers tell the buttons apart by
     * the which argument, BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Go to setting", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();

    }

    /**
     * Compresses the bitmap to JPEG at quality 40 and writes it to a Saved_Files folder under the
     * app's external data directory. It then asks the media scanner to index the file and starts
     * the interstitial-then-save flow. Any exception ends the method with an "Image not saved"
     * toast, and in that case show_ad is not reached.
     */
    public void createImageFromBitmap(Bitmap bitmap) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality 40 trades detail for a smaller file; the bytes stay in memory and are
            // written in one go once the target file exists.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

            File myDir;
            // From Q on, the app-specific directory from getExternalFilesDir(null) is used; older
            // releases build the matching Android/data/<package> path under the external storage
            // root by hand. Either way, the folder is Saved_Files beneath it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                myDir = new File(getExternalFilesDir(null).toString());
            } else {
                myDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/" + getPackageName());
            }
            filepath = myDir + "/Saved_Files/";


            File file = new File(filepath);
            // mkdirs also creates missing parents such as Android/data/<package>; an exception
            // here is ignored, and a real problem surfaces at createNewFile.
            try {
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {

            }

            // The name is the current time in milliseconds, a 13-digit number, plus .jpeg.
            // filepath keeps this full path because the ad callbacks and show_ad pass it to
            // SaveActivity as the ss extra.
            filepath = myDir + "/Saved_Files/" + String.valueOf(System.currentTimeMillis()) + ".jpeg";
            File finalfile = new File(filepath);
            // A file with the same name, if any, is replaced by an empty new one.
            if (finalfile.exists()) {
                finalfile.delete();
            }
            finalfile.createNewFile();

            // try-with-resources closes the stream even when the write fails; the failure then
            // reaches the outer catch and its toast.
            try (FileOutputStream fo = new FileOutputStream(finalfile)) {
                fo.write(bytes.toByteArray());
            }

            // Asks the media scanner to index the new file so gallery apps can find it; the
            // callback only logs the path and the URI it produced.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{finalfile.getPath()},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("MediaScanner", "Scanned " + path + ":");
                            Log.i("MediaScanner", "-> uri=" + uri);
                        }
                    });
            // The ad-then-SaveActivity flow starts only after the file is on disk, since the next
            // screen opens filepath.
            show_ad();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When a connection is present, streams a frame image from downloadUrl to
     * MNYPF<frame_number>.png under the external storage root plus path_downloaded. An existing
     * file of that name is kept as is, so a frame is downloaded once. downloadTarget points at the
     * file even when nothing is written, and DownloadImageFromInternet checks it afterwards.
     * Errors are printed and swallowed, and both streams are closed in finally blocks.
     */
    public void downloadFile(String downloadUrl, int frame_number) {
        if (Utils.isConnectingToInternet(getApplicationContext())) {
            OutputStream outputStream = null;
            InputStream inputStream = null;
            URL url = null;
            try {
                url = new URL(downloadUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try {
                inputStream = url.openStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // path_downloaded is /Android/data/<package>/Download, set in onCreate; for
                // example, frame_number 7 goes to <external
                // root>/Android/data/<package>/Download/MNYPF7.png.
                File path_MyDir = new File(Environment.getExternalStorageDirectory() + path_downloaded);

                if (!path_MyDir.exists()) {
                    path_MyDir.mkdirs();
                }
                // Only logs; mkdir also returns false when the directory already exists.
                try {
                    if (path_MyDir.mkdir()){
                        System.out.println("Directory created");
                    } else {
                        System.out.println("Directory is not created");
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                File frameFile = new File(Environment.getExternalStorageDirectory() + path_downloaded + "/MNYPF" + frame_number + ".png");
                downloadTarget = frameFile;
                if (!frameFile.exists()) {
                    try {
                        outputStream = new FileOutputStream(Environment.getExternalStorageDirectory() + path_downloaded + "/MNYPF" + frame_number + ".png");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        int bytes_read;
                        // Copies in 1 KB chunks. read returns -1 at end of stream, which ends the
                        // loop, and a short read writes only bytes_read bytes, for example 300
                        // bytes of a last partial chunk.
                        byte[] buffer = new byte[1024];
                        if (inputStream != null) {
                            try {
                                while ((bytes_read = inputStream.read(buffer, 0, buffer.length)) >= 0) {
                                    if (outputStream != null) {
                                        try {
                                            outputStream.write(buffer, 0, bytes_read);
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
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Renders a view to a new bitmap through its drawing cache. The cache is copied with
     * createBitmap because turning the cache off in the finally block releases the cache bitmap.
     * An OutOfMemoryError on the copy triggers one retry after System.gc(); if that also fails, or
     * if any exception occurs, null is returned.
     */
    public Bitmap getBitmapOfView(View rootView) {
        Bitmap bitmap = null;
        try {
            rootView.setDrawingCacheEnabled(true);
            rootView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            try {
                rootView.buildDrawingCache();
                try {
                    bitmap = Bitmap.createBitmap((rootView.getDrawingCache()));
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    System.gc();
                    try {
                        bitmap = Bitmap.createBitmap((rootView.getDrawingCache()));
                    } catch (OutOfMemoryError outOfMemoryError) {
                        outOfMemoryError.printStackTrace();
                    }
                }
                try {
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                } catch (Exception e) {
                }
            } finally {
                // Runs on every path, so the view stops keeping a drawing cache after the capture.
                rootView.setDrawingCacheEnabled(false);
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Looks up the file system path for a content URI through the MediaStore DATA column.
     * getColumnIndexOrThrow throws IllegalArgumentException when the result lacks that column, and
     * the exception reaches the caller. The cursor is kept in the cursor field and closed in
     * finally.
     */
    @SuppressLint("Range")
    public String getRealPathFromURI(Context context, Uri contentUri) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is in state CONNECTED. It
     * returns false when the service or the list is missing or when no network is connected.
     */
    public boolean isConnectingToInternet() {

        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()

                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {

            NetworkInfo[] info = connectivity.getAllNetworkInfo();

            if (info != null)

                for (int i = 0; i < info.length; i++)

                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {

                        return true;

                    }

        }

        return false;

    }

    /**
     * Loads the interstitial used by the save flow. On success the ad goes into mInterstitialAd
     * with callbacks that clear it, show the saved toast and open SaveActivity with filepath,
     * whether the ad is dismissed or fails to show. If the first unit fails, a second unit is
     * tried into mInterstitialAd_mid with the same callbacks, and a second failure only logs.
     * Loading is asynchronous, which is why show_ad waits before checking the field.
     */
    public void load_AD() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.admob_fullscreen_main_new), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        // Cleared because an interstitial object can be shown only once; a later
                        // save loads a new one through load_AD.
                        mInterstitialAd = null;
                        Toast.makeText(getApplicationContext(), "Image Saved Successfully", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(MainActivity_11.this, SaveActivity.class);
                        intent.putExtra("ss", filepath);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "The ad failed to show.");
                        mInterstitialAd = null;
                        Toast.makeText(getApplicationContext(), "Image Saved Successfully", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(MainActivity_11.this, SaveActivity.class);
                        intent.putExtra("ss", filepath);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Nothing happens on display; navigation waits for dismissal, so the user
                        // reaches SaveActivity after closing the ad.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(MainActivity_11.this, getResources().getString(R.string.admob_fullscreen_main), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd_mid reference will be null until
                        // an ad is loaded.
                        mInterstitialAd_mid = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        mInterstitialAd_mid.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                mInterstitialAd_mid = null;
                                Toast.makeText(getApplicationContext(), "Image Saved Successfully", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(MainActivity_11.this, SaveActivity.class);
                                intent.putExtra("ss", filepath);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                mInterstitialAd_mid = null;
                                Toast.makeText(getApplicationContext(), "Image Saved Successfully", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(MainActivity_11.this, SaveActivity.class);
                                intent.putExtra("ss", filepath);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd_mid = null;
                    }
                });
            }
        });
    }

    /**
     * Handles the camera and gallery results; RESULT_CANCELED leaves everything as it was. A
     * camera result reads the photo from currentPhotoPath, and a gallery result decodes the chosen
     * image. Afterwards bmp is drawn into the active view and the filter strip is rebuilt, or a
     * null bmp ends with a "Please select Image" toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
                if (currentPhotoPath != "") {
                    // currentPhotoPath is a plain absolute path, so Uri.parse leaves it without a
                    // scheme and getPath returns it unchanged.
                    Uri imgUri = Uri.parse(currentPhotoPath);
                    File file = new File(imgUri.getPath());
                    try {
                        InputStream ims = new FileInputStream(file);
                        cameraBitmap = BitmapFactory.decodeStream(ims);
                        ims.close();
                        bmp = cameraBitmap;
                    } catch (IOException e) {
                        // Returning here skips the display step, so the previous image stays on
                        // screen.
                        return;
                    }
                }
            } else if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
                Uri selectedImageUri = data.getData();
                // Manufacturer-specific branch: the image is decoded from its real file path, with
                // a sample size picked from the file size in KB, using integer division by 1024.
                if (Build.MANUFACTURER == "Xiaomi") {
                    String imagePath = getRealPathFromURI(getApplicationContext(), selectedImageUri);

                    if (imagePath != null) {

                        try {
                            File fileImg = new File(imagePath);
                            // For example, a 5,000,000-byte file is 4882 KB, which is at least
                            // 4096, so inSampleSize 8 decodes a 4000 by 3000 image at 500 by 375,
                            // one sixty-fourth of the pixels.
                            if (fileImg.length() / 1024 >= 4096) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 8;
                                galleryBitmap = BitmapFactory.decodeFile(imagePath, options);
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                galleryBitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
                            } else if (fileImg.length() / 1024 >= 2048 && fileImg.length() / 1024 <= 4095) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 3;
                                galleryBitmap = BitmapFactory.decodeFile(imagePath, options);
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                galleryBitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
                            } else if (fileImg.length() / 1024 >= 1024 && fileImg.length() / 1024 <= 2048) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 3;
                                galleryBitmap = BitmapFactory.decodeFile(imagePath, options);
                            } else {
                                galleryBitmap = BitmapFactory.decodeFile(imagePath);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                } else {
                    if (null != selectedImageUri) {
                        try {
                            // MediaStore.Images.Media.getBitmap decodes the full-size image. One
                            // retry follows an OutOfMemoryError after System.gc(); if the retry
                            // also fails, galleryBitmap keeps its earlier value.
                            try {
                                galleryBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                System.gc();
                                try {
                                    galleryBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                                } catch (OutOfMemoryError outOfMemoryError) {
                                    outOfMemoryError.printStackTrace();
                                }
                            }
                            pickedBitmap = galleryBitmap;
                        } catch (Exception e) {
                            e.printStackTrace();
                            galleryBitmap = null;
                        }
                    }
                }
                // bmp takes whatever galleryBitmap now holds, null included, and a null blocks the
                // toolbar actions until a new pick.
                bmp = galleryBitmap;
            }
            try {
                if (bmp == null) {
                    Toast.makeText(this, "Please select Image", Toast.LENGTH_SHORT).show();
                } else {
                    // isFrames picks the target view, matching the one that onCreate made visible.
                    if (isFrames) {
                        imageDetail.setImageBitmap(bmp);

                    } else {
                        bg_frame.setImageBitmap(bmp);

                    }
                    // Rebuilds the filter strip from the new bmp.
                    initRecyclerView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back closes open panels first: when any panel flag is set, it hides those panels and clears
     * their flags. Only a press with none of isSeek, loadeffects, themes, isStickers or isGif set
     * finishes the activity, and isFrames is cleared on the way out.
     */
    @Override
    public void onBackPressed() {
        boolean isRated = app_Preferences.getBoolean("isRated", false);
        try {
            if (isSeek || loadeffects || themes || isStickers || isGif) {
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
            } else {
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isFrames = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the editor: a full-screen window, the permission dialogs, the bottom navigation
     * actions, the save button, the frame overlay from the intent extras and the touch gestures on
     * both photo views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws; the
        // same holds for each dialog window's requestFeature call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            setContentView(R.layout.activity_editing);
        }catch (Exception e){
        }
        /*Firebase Analytics Code */
        firebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity_11.this);
        // A non-cancelable, transparent progress dialog prepared up front.
        dialog_progress = new Dialog(this);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.setContentView(R.layout.progress_dialog);

        // Explains the camera permission; Keep going requests CAMERA with code 321, which
        // onRequestPermissionsResult answers by launching the camera.
        dialog1 = new Dialog(this);
        dialog1.setCancelable(false);
        dialog1.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setContentView(R.layout.permissions_dialog);
        Button keepgoing = (Button) dialog1.findViewById(R.id.keep_going);
        ImageView close_dialog = (ImageView) dialog1.findViewById(R.id.close_dialog);
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        keepgoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                String permission = Manifest.permission.CAMERA;
                ActivityCompat.requestPermissions(MainActivity_11.this, new String[]{permission}, 321);
            }
        });

        // Explains the storage permission; Keep going asks with REQUEST_CODE, which the caller
        // sets to 654 or 987 beforehand.
        dialog2 = new Dialog(this);
        dialog2.setCancelable(false);
        dialog2.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.setContentView(R.layout.permissions_dialog1);
        Button keepgoing2 = (Button) dialog2.findViewById(R.id.keep_going);
        ImageView close_dialog2 = (ImageView) dialog2.findViewById(R.id.close_dialog);
        close_dialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });
        keepgoing2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
                String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                ActivityCompat.requestPermissions(MainActivity_11.this, new String[]{permission}, REQUEST_CODE);
            }
        });

        // myPrefs holds isRated, which onBackPressed reads.
        app_Preferences = getSharedPreferences("myPrefs", MODE_PRIVATE);
        canvasLayout = (FrameLayout) findViewById(R.id.rl);
        save = (Button) findViewById(R.id.savebtn);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottomNavigation);
        popupScroll = (HorizontalScrollView) findViewById(R.id.popup);

        mixArray = new ArrayList<>();
        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_SELECTED);
        // Returning false from this listener keeps the menu from marking the tapped item, so each
        // case checks its own item by index: 0 gallery, 1 frame, 2 erase, 3 stickers, 4 text.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @SuppressLint({"UseCompatLoadingForDrawables", "ShowToast"})
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    // Opens the eraser on the current photo after closing the panels. bmp21 hands
                    // the photo over in a static field, and onResume draws bmp again when this
                    // screen comes back.
                    case R.id.action_erase: {
                        bottomNavigationView.getMenu().getItem(2).setChecked(true);
                        if (bmp == null) {
                            Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("Main_NYPF", "Main_NYPF");
                            firebaseAnalytics.logEvent("NYPF_Erase_Btn", bundle);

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
                            bmp21 = bmp;
                            Intent openEraserActivity = new Intent(MainActivity_11.this, EraserActivity.class);
                            MainActivity_11.this.startActivity(openEraserActivity);
                        }
                    }
                    break;

                    // Lists the downloaded frames in the Downloads folder and toggles the frame
                    // popup. The folder is app-specific from Q on and under Android/data/<package>
                    // below that. mkdirs runs first so that a first visit lists an empty folder.
                    // The popup and panels change only when at least one file is found.
                    case R.id.action_frame: {
                        bottomNavigationView.getMenu().getItem(1).setChecked(true);
                        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_SELECTED);
                        isInternetPresent = Utils.isConnectingToInternet(getApplicationContext());
                        if (bmp == null) {
                            Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("Main_NYPF", "Main_NYPF");
                            firebaseAnalytics.logEvent("NYPF_Frames_Btn", bundle);
                            port_bgs_layout = findViewById(R.id.port_bgs_layout);
                            recycler_frames = findViewById(R.id.recycler_frames);
                            String path;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                path = getExternalFilesDir(null).toString() + "/Downloads/";
                            } else {
                                path = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + getPackageName() + "/Downloads/";
                            }
                            File directory = new File(path);
                            directory.mkdirs();
                            if (directory.isDirectory()) {
                                File[] files = directory.listFiles();
                                FilePathStrings = new String[files.length];

                                for (int i = 0; i < files.length; i++) {
                                    FilePathStrings[i] = files[i].getAbsolutePath();
                                }
                            }
                            LinearLayoutManager llm = new LinearLayoutManager(MainActivity_11.this);
                            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                            llm.scrollToPosition(RecyclerView.SCROLL_STATE_IDLE);
                            recycler_frames.setLayoutManager(llm);
                            recycler_frames.setHasFixedSize(true);
                            if (FilePathStrings.length > 0) {
                                Frames_Adapter frames_adapter = new Frames_Adapter(MainActivity_11.this, FilePathStrings);
                                recycler_frames.setAdapter(frames_adapter);

                                // The backgrounds row shows only when the photo sits in bg_frame,
                                // that is, when isFrames is false.
                                if (isFrames) {
                                    port_bgs_layout.setVisibility(View.GONE);
                                } else {
                                    port_bgs_layout.setVisibility(View.VISIBLE);
                                }
                                // themes flips on each tap, so a second tap on Frames hides the
                                // popup again.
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
                    }
                    break;
                    // Opens a new dialog with the stickers in a two-column grid; picking one adds
                    // it to the canvas through StickersAdapter and closes the dialog.
                    case R.id.action_stickers: {
                        bottomNavigationView.getMenu().getItem(3).setChecked(true);
                        if (bmp == null) {
                            Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                        } else {
                            stickers_dialog = new Dialog(MainActivity_11.this);
                            stickers_dialog.setContentView(R.layout.select_sticker_activity);
                            recyclerView = (RecyclerView) stickers_dialog.findViewById(R.id.stickers_recycler_view);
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
                            } catch (Exception
                                    e) {
                                e.printStackTrace();
                            }
                            try {
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(MainActivity_11.this, 2);
                                recyclerView.setLayoutManager(gridLayoutManager);
                                // The int array is boxed into a list because the adapter takes a
                                // List of ids.
                                List stickerIdsList = new ArrayList(stickerIds.length);
                                for (int i : stickerIds
                                ) {
                                    stickerIdsList.add(i);
                                }
                                StickersAdapter adapter = new StickersAdapter(stickerIdsList, MainActivity_11.this);
                                recyclerView.setAdapter(adapter);
                                stickers_dialog.show();
                            } catch (Exception e) {
                            }
                        }
                    }
                    break;
                    case R.id.action_text: {
                        bottomNavigationView.getMenu().getItem(4).setChecked(true);
                        // Twenty listeners, one per text slot: tapping a saved text sticker makes
                        // its slot current in increase and shows its controls. The save handler
                        // below attaches the listener whose index matches the slot.
                        View.OnClickListener listener1 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 0;
                                tv_sticker[0].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener2 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 1;
                                tv_sticker[1].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener3 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 2;
                                tv_sticker[2].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener4 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 3;
                                tv_sticker[3].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener5 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 4;
                                tv_sticker[4].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener6 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 5;
                                tv_sticker[5].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener7 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 6;
                                tv_sticker[6].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener8 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 7;
                                tv_sticker[7].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener9 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 8;
                                tv_sticker[8].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener10 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 9;
                                tv_sticker[9].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener11 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 10;
                                tv_sticker[10].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener12 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 11;
                                tv_sticker[11].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener13 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 12;
                                tv_sticker[12].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener14 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 13;
                                tv_sticker[13].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener15 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 14;
                                tv_sticker[14].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener16 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 15;
                                tv_sticker[15].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener17 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 16;
                                tv_sticker[16].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener18 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 17;
                                tv_sticker[17].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener19 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 18;
                                tv_sticker[18].setControlItemsHidden(false);
                            }
                        };
                        View.OnClickListener listener20 = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                increase = 19;
                                tv_sticker[19].setControlItemsHidden(false);
                            }
                        };

                        // Logged before the photo check, so the event also fires when no photo is
                        // loaded.
                        Bundle bundle = new Bundle();
                        bundle.putString("Main_NYPF", "Main_NYPF");
                        firebaseAnalytics.logEvent("NYPF_STText_Btn", bundle);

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

                            // Text entry dialog with a font tab and a colour tab. It does not
                            // close on outside touches, so Save or Cancel ends it.
                            final Dialog dialog = new Dialog(MainActivity_11.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.textlayout);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setTitle("Custom Dialog");

                            name = (EditText) dialog.findViewById(R.id.editText);
                            RelativeLayout font_lay = (RelativeLayout) dialog.findViewById(R.id.font_layout);
                            RelativeLayout color_lay = (RelativeLayout) dialog.findViewById(R.id.color_layout);

                            // The slider's colours come from R.array.text_colors, with an alpha
                            // bar. Each change recolours the preview text and stores the colour in
                            // textColor for the next save.
                            mColorSeekBar = (ColorSeekBar) dialog.findViewById(R.id.colorSlider);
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
                                    textColor = mColorSeekBar.getColor();
                                }
                            });

                            Button color = (Button) dialog.findViewById(R.id.color_btn);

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
                            Button font = (Button) dialog.findViewById(R.id.font);

                            dialog.show();

                            // Tapping the field points increase back at count, the newest slot,
                            // after a tap on an older sticker has moved it.
                            name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (count == increase) {

                                    } else {
                                        increase = count;
                                    }
                                }
                            });

                            // Keeps enteredName equal to the trimmed text after each edit, so
                            // blank input becomes an empty string, which the font buttons accept
                            // but the save button rejects.
                            name.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    enteredName = name.getText().toString().trim();
                                }
                            });

                            // The two tabs toggle which layout shows and highlight the active tab
                            // in red.
                            font.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    color_lay.setVisibility(View.GONE);
                                    font_lay.setVisibility(View.VISIBLE);
                                    font.setTextColor(getResources().getColor(R.color.red));
                                    color.setTextColor(getResources().getColor(R.color.black_up));
                                }
                            });
                            color.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        font_lay.setVisibility(View.GONE);
                                        color_lay.setVisibility(View.VISIBLE);

                                        color.setTextColor(getResources().getColor(R.color.red));
                                        font.setTextColor(getResources().getColor(R.color.black_up));
                                        // Only a reminder; the colour layout opens either way.
                                        if (enteredName == null) {
                                            Toast.makeText(getApplicationContext(), "Please Enter Text", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            // Once some text has been typed, each font button loads its typeface
                            // from the app's assets into face1 and previews it on the entry box;
                            // createFromAsset throws if the asset file is missing. The other
                            // sixteen buttons follow the same pattern with other font files.
                            fontButton1.setOnClickListener(new View.OnClickListener() {
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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
                                @Override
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

                            save.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (enteredName != null && !enteredName.isEmpty()) {
                                        // The first save uses slot 0 without incrementing. Each
                                        // later save advances count by one and takes slot count,
                                        // even after a tap set increase to an older sticker, so
                                        // the n-th saved text lands in slot n-1; past the 20
                                        // slots the array grows by one.
                                        if (listenerNotClicked) {
                                            count++;
                                            increase = count;
                                        } else {
                                            listenerNotClicked = true;
                                        }
                                        // For example, on the 21st save count is 20, equal to the
                                        // length of 20, so the array grows to 21 and slot 20 is
                                        // filled.
                                        if (increase == tv_sticker.length) {
                                            tv_sticker = Arrays.copyOf(tv_sticker, increase + 1);
                                        }

                                        tv_sticker[increase] = new StickerTextView(MainActivity_11.this);
                                        tv_sticker[increase].setText(enteredName);
                                        // A value of 0 means no colour was picked on the seek bar,
                                        // and 0 is also fully transparent, so black is used.
                                        if (textColor == 0) {
                                            textColor = Color.BLACK;
                                        }
                                        tv_sticker[increase].setTextColor(textColor);
                                        tv_sticker[increase].setTypeface(face1);
                                        canvasLayout.addView(tv_sticker[increase]);
                                        // Only slots 0 to 19 get a tap listener, so a sticker in
                                        // slot 20 or later cannot become current by tapping.
                                        if (increase == 0) {
                                            tv_sticker[increase].setOnClickListener(listener1);
                                        } else if (increase == 1) {
                                            tv_sticker[increase].setOnClickListener(listener2);
                                        } else if (increase == 2) {
                                            tv_sticker[increase].setOnClickListener(listener3);
                                        } else if (increase == 3) {
                                            tv_sticker[increase].setOnClickListener(listener4);
                                        } else if (increase == 4) {
                                            tv_sticker[increase].setOnClickListener(listener5);
                                        } else if (increase == 5) {
                                            tv_sticker[increase].setOnClickListener(listener6);
                                        } else if (increase == 6) {
                                            tv_sticker[increase].setOnClickListener(listener7);
                                        } else if (increase == 7) {
                                            tv_sticker[increase].setOnClickListener(listener8);
                                        } else if (increase == 8) {
                                            tv_sticker[increase].setOnClickListener(listener9);
                                        } else if (increase == 9) {
                                            tv_sticker[increase].setOnClickListener(listener10);
                                        } else if (increase == 10) {
                                            tv_sticker[increase].setOnClickListener(listener11);
                                        } else if (increase == 11) {
                                            tv_sticker[increase].setOnClickListener(listener12);
                                        } else if (increase == 12) {
                                            tv_sticker[increase].setOnClickListener(listener13);
                                        } else if (increase == 13) {
                                            tv_sticker[increase].setOnClickListener(listener14);
                                        } else if (increase == 14) {
                                            tv_sticker[increase].setOnClickListener(listener15);
                                        } else if (increase == 15) {
                                            tv_sticker[increase].setOnClickListener(listener16);
                                        } else if (increase == 16) {
                                            tv_sticker[increase].setOnClickListener(listener17);
                                        } else if (increase == 17) {
                                            tv_sticker[increase].setOnClickListener(listener18);
                                        } else if (increase == 18) {
                                            tv_sticker[increase].setOnClickListener(listener19);
                                        } else if (increase == 19) {
                                            tv_sticker[increase].setOnClickListener(listener20);
                                        }

                                        // Clearing the box also fires the TextWatcher, setting
                                        // enteredName to an empty string, so saving again without
                                        // typing shows the prompt.
                                        name.getText().clear();
                                        name.setText("");
                                        dialog.cancel();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Please enter Text", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });

                            // Cancel also clears the text, leaving enteredName empty for the next
                            // time the dialog opens.
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    name.getText().clear();
                                    name.setText("");
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                    break;
                    // Asks for the photo source in a small dialog; imageDetail is made visible and
                    // emptied first.
                    case R.id.action_gallery: {
                        bottomNavigationView.getMenu().getItem(0).setChecked(true);
                        imageDetail.setVisibility(View.VISIBLE);
                        imageDetail.setImageBitmap(null);
                        dialog = new Dialog(MainActivity_11.this);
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
                                // From TIRAMISU on, the picker opens without a storage check.
                                // Earlier releases need WRITE_EXTERNAL_STORAGE; without it,
                                // REQUEST_CODE becomes 654 and dialog2 is shown, and the grant
                                // reopens the picker.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Complete action using"), SELECT_PICTURE);
                                    dialog.dismiss();
                                } else {
                                    if (ContextCompat.checkSelfPermission(MainActivity_11.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        REQUEST_CODE = 654;
                                        dialog2.show();
                                        return;
                                    }

                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Complete action using"), SELECT_PICTURE);
                                    dialog.dismiss();
                                }
                            }
                        });

                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Without the CAMERA grant, dialog1 explains and requests it with
                                // code 321; the chooser stays open so that the grant handler can
                                // dismiss it.
                                if (ContextCompat.checkSelfPermission(MainActivity_11.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    dialog1.show();
                                    return;
                                }
                                try {
                                    // AppOpenManager.appopen_AD is set to false before leaving for
                                    // the camera app.
                                    AppOpenManager.appopen_AD = false;
                                    dispatchTakePictureIntent();
                                } catch (Exception e) {

                                }

                                // The chooser closes even when the camera could not start.
                                dialog.dismiss();
                            }
                        });
                    }
                    break;
                }
                return false;
            }
        });

        // Relative folder used by downloadFile and the download task, which append it to a storage
        // root.
        path_downloaded = "/Android/data/"+this.getApplicationContext().getPackageName()+"/Download";
        isDownloaded = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getBoolean("clickimage", false);
        String folder_main = "picFolder";
        // Creates picFolder under the shared Pictures directory.
        File f = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/" + folder_main + "/");
        f.mkdirs();

        // Twenty slots, matching listener1 to listener20 in the text action.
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
        // instance drop out of the save loop.
        stickerImageViews = new ArrayList<>();

        prefs = getPreferences(MODE_PRIVATE);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Save needs a photo. Below TIRAMISU it also needs WRITE_EXTERNAL_STORAGE; without it,
        // REQUEST_CODE becomes 987 and dialog2 asks, after which onRequestPermissionsResult
        // repeats the same save steps.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (bmp == null) {
                        Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("Main_NYPF", "Main_NYPF");
                        firebaseAnalytics.logEvent("NYPF_Save_Btn", bundle);

                        try {
                            // call_ad_show marks that a save has started.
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
                            // Sticker and text handles are hidden before the capture so they do
                            // not appear in the saved picture. The capture below has its own try,
                            // so it runs even if hiding throws.
                            for (StickerImageView stickerImageView : stickerImageViews) {
                                stickerImageView.setControlItemsHidden(true);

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
                            // Captures canvasLayout with the photo, overlay and stickers, then
                            // writes it to Saved_Files.
                            bitmap = getBitmapOfView(canvasLayout);
                            createImageFromBitmap(bitmap);
                        } catch (Exception ex) {

                        }
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(MainActivity_11.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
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
                                for (StickerImageView stickerImageView : stickerImageViews) {
                                    stickerImageView.setControlItemsHidden(true);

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
                            } catch (Exception ex) {

                            }
                        }
                    }
                }
            }
        });
        // The overlay is sized width by width + 230 px and centred; for example, a 1080 px wide
        // screen gives 1080 by 1310. The -1 passed to addRule is RelativeLayout.TRUE.
        foreimage = (ImageView) findViewById(R.id.fg);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                (width, width + 230);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        foreimage.setLayoutParams(params);
        // Reads the launching intent's extras: pos, category, image_name for the overlay file and
        // isFrames for the photo view. setFrame loads the overlay, and its failures are ignored.
        bundle = getIntent().getExtras();
        pos = bundle.getInt("pos");
        image_cat = bundle.getString("category");
        image_name = bundle.getString("image_name");
        isFrames = bundle.getBoolean("isFrames");
        try {
            setFrame(pos);
        } catch (Exception e) {

        }
        // Only one of the two photo views is visible, chosen by isFrames, though both get a touch
        // listener.
        imageDetail = (ImageView) findViewById(R.id.one1);
        bg_frame = (ImageView) findViewById(R.id.bg_frame);
        if (isFrames) {
            imageDetail.setVisibility(View.VISIBLE);
            bg_frame.setVisibility(View.GONE);
        } else {
            bg_frame.setVisibility(View.VISIBLE);
            imageDetail.setVisibility(View.GONE);
        }

        // Both touch listeners share matrix, savedMatrix, startPoint, midPoint, mode and oldDist,
        // so a transform made on one view carries over to the other.
        matrix = new Matrix();
        savedMatrix = new Matrix();

        startPoint = new PointF();
        midPoint = new PointF();
        // One finger drags and two fingers pinch-zoom and rotate; each event rebuilds matrix and
        // applies it to the touched view. Returning true claims the whole gesture, so move events
        // keep arriving.
        imageDetail.setOnTouchListener(new View.OnTouchListener() {
            private float[] lastEvent = null;
            private float d = 0f;
            private float newRot = 0f;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                ImageView view = (ImageView) v;
                System.out.println("matrix=" + savedMatrix.toString());

                // ACTION_MASK strips the pointer index from the action, so a second finger shows
                // up as ACTION_POINTER_DOWN whatever its index.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    // pressed
                    case MotionEvent.ACTION_DOWN:
                        // The gesture starts from a snapshot of the current matrix and of the
                        // touch point.
                        savedMatrix.set(matrix);
                        startPoint.set(event.getX(), event.getY());
                        mode = DRAG;
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        // The 10 px threshold keeps a near-zero starting spacing from producing an
                        // extreme scale; below it the gesture stays in DRAG. lastEvent serves as a
                        // marker that a second finger landed, and d is the starting angle between
                        // the fingers.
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

                    // ACTION_UP falls through, so lifting any finger ends the gesture, and the
                    // remaining finger does not drag until a new first-finger down.
                    case MotionEvent.ACTION_UP:

                    case MotionEvent.ACTION_POINTER_UP:
                        mode = NONE;
                        break;

                    case MotionEvent.ACTION_MOVE:

                        if (mode == DRAG) {
                            matrix.set(savedMatrix);
                            // For example, a start at (100, 200) and a finger now at (150, 180)
                            // translate the snapshot by (50, -20).
                            matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                        } else if (mode == ZOOM) {
                            float newDist = spacing(event);
                            if (newDist > 10f) {
                                matrix.set(savedMatrix);
                                // For example, fingers that started 200 px apart and are now 300
                                // px apart give a scale of 1.5 about the first midpoint.
                                float scale = (newDist / oldDist);
                                matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }

                            if (lastEvent != null) {
                                newRot = rotation(event);
                                // The rotation is the change in finger angle since the second
                                // finger landed: going from 10 to 40 degrees rotates by 30 degrees
                                // about the view's centre, where integer division of the measured
                                // size picks the centre pixel.
                                float r = newRot - d;
                                matrix.postRotate(r, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                            }
                        }
                        break;
                }
                // Applied on every event; an ImageView honours it when its scale type is MATRIX.
                view.setImageMatrix(matrix);
                return true;
            }

            @SuppressLint("FloatMath")
            private float spacing(MotionEvent event) {
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                return (float) Math.sqrt(x * x + y * y);
            }

            // Midpoint of the first two pointers; for example, (100, 100) and (300, 500) give
            // (200, 300).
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
        });
        // Same gesture handling as the imageDetail listener, applied to bg_frame and using the
        // same shared fields.
        bg_frame.setOnTouchListener(new View.OnTouchListener() {
            private float[] lastEvent = null;
            private float d = 0f;
            private float newRot = 0f;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                ImageView view = (ImageView) v;
                System.out.println("matrix=" + savedMatrix.toString());

                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    // pressed
                    case MotionEvent.ACTION_DOWN:
                        savedMatrix.set(matrix);
                        startPoint.set(event.getX(), event.getY());
                        mode = DRAG;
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

                    case MotionEvent.ACTION_UP:

                    case MotionEvent.ACTION_POINTER_UP:
                        mode = NONE;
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
                view.setImageMatrix(matrix);
                return true;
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
        });

        dialog_reward = new Dialog(this);
        dialog_reward.setCancelable(false);
        dialog_reward.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog_reward.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button keepgoing1 = (Button) dialog_reward.findViewById(R.id.keep_going);
        Button showWatermark = (Button) dialog_reward.findViewById(R.id.show_watermark);
        ImageView close_dialog1 = (ImageView) dialog_reward.findViewById(R.id.close_dialog);
    }

    /**
     * Resumes the action that asked for a permission: 987 repeats the save, 654 opens the image
     * picker and 321 starts the camera. Only grantResults[0] is checked because each request asks
     * for one permission. A denial offers a dialog whose positive button asks again with the same
     * code, and an empty result, as when the request is interrupted, shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {

        if (grantResults.length > 0) {
            switch (requestCode) {
                // Same steps as the save button: close the panels, hide the handles, then capture
                // and write.
                case 987: {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (bmp == null) {
                            Toast.makeText(getApplicationContext(), "Please Select Image", Toast.LENGTH_LONG).show();
                        } else {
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
                                for (StickerImageView stickerImageView : stickerImageViews) {
                                    stickerImageView.setControlItemsHidden(true);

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
                            } catch (Exception ex) {

                            }
                        }
                    } else {
                        showDialogOK("Write external Storage permission must checked",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                                ActivityCompat.requestPermissions(MainActivity_11.this, new String[]{permission}, 987);
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                break;
                                        }
                                    }
                                });
                    }
                }
                break;
                case 654:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        AppOpenManager.appopen_AD = false;
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Complete action using"), SELECT_PICTURE);
                        // dialog is the photo-source chooser from the gallery action, still open
                        // while the permission was being asked.
                        dialog.dismiss();
                    } else {
                        showDialogOK("Write external Storage permission must checked",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                                ActivityCompat.requestPermissions(MainActivity_11.this, new String[]{permission}, 654);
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
                        try {
                            AppOpenManager.appopen_AD = false;
                            dispatchTakePictureIntent();
                        } catch (Exception e) {

                        }

                        dialog.dismiss();
                    } else {
                        showDialogOK("Camera permission must checked",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                String permission = Manifest.permission.CAMERA;
                                                ActivityCompat.requestPermissions(MainActivity_11.this, new String[]{permission}, 321);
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
            Toast.makeText(this, "Please enable permissions.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Redraws bmp into the active photo view whenever the activity resumes, for example after the
     * eraser screen or a picker. onActivityResult runs before onResume, so a new pick is already
     * in bmp.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFrames) {
            imageDetail.setImageBitmap(bmp);
        } else {
            bg_frame.setImageBitmap(bmp);
        }
    }

    /**
     * Applies the tapped filter to a mutable ARGB_8888 copy of bmp, so bmp stays unfiltered and
     * each tap starts from the original instead of stacking filters.
     */
    @Override
    public void onThumbnailClick(ImageFilter filter) {
        if (isFrames) {
            imageDetail.setImageBitmap(filter.apply(bmp.copy(Bitmap.Config.ARGB_8888, true)));
        } else {
            bg_frame.setImageBitmap(filter.apply(bmp.copy(Bitmap.Config.ARGB_8888, true)));
        }
    }

    /**
     * Thin wrapper over Utils.resizeBitmap.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int newWidth, int newHeight) {
        return Utils.resizeBitmap(bitmap, newWidth, newHeight);
    }

    /**
     * Opens SaveActivity with the saved file path in the ss extra, as the ad callbacks do.
     */
    public void sendAct() {
        Intent intent = new Intent(MainActivity_11.this, SaveActivity.class);
        intent.putExtra("ss", filepath);
        startActivity(intent);
    }

    /**
     * Loads the overlay named by image_name into foreimage from the Downloads folder, which is
     * app-specific from Q on and under Android/data/<package> below that. decodeFile returns null
     * for a missing or undecodable file, and that leaves foreimage empty.
     */
    public void setFrame(int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            download_bitmap = BitmapFactory.decodeFile(getExternalFilesDir(null) + "/Downloads/" + image_name);
            foreimage.setImageBitmap(download_bitmap);
        } else {
            download_bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/Downloads/" + image_name);
            foreimage.setImageBitmap(download_bitmap);
        }
    }

    /**
     * Starts loading an interstitial, shows a non-cancelable "Ad is loading..." dialog and checks
     * once after 5900 ms. If an ad has loaded, it is shown and its callbacks open SaveActivity;
     * otherwise SaveActivity opens at once with a toast. An ad that loads after the check is not
     * shown for this save.
     */
    public void show_ad() {
        load_AD();
        ProgressDialog progressBar = new ProgressDialog(MainActivity_11.this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Ad is loading...");
        progressBar.show();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The dialog is dismissed only while the activity is not finishing.
                if (!isFinishing()) {
                    if (null != progressBar && progressBar.isShowing()) {
                        progressBar.dismiss();
                    }
                }
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity_11.this);

                } else {
                    Toast.makeText(getApplicationContext(), "Image Saved Successfully", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(MainActivity_11.this, SaveActivity.class);
                    intent.putExtra("ss", filepath);
                    startActivity(intent);
                }
            }
        }, 5900);

    }

    /**
     * Grid adapter for the sticker dialog. A tap creates a StickerImageView with owner id studio
     * for that drawable, adds it to canvasLayout and stickerImageViews, and closes the dialog.
     */
    class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.StickerViewHolder> {
        private final Context context;
        private final List<Integer> stickerIds;
        private final LayoutInflater layoutInflater;

        StickersAdapter(List<Integer> stickerIds, Context context) {
            this.stickerIds = stickerIds;
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StickersAdapter.StickerViewHolder(layoutInflater.inflate(R.layout.sticker_item, parent, false));
        }

        @Override
        public void onBindViewHolder(StickersAdapter.StickerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // getItem returns the drawable resource id at that position.
            holder.image.setImageDrawable(ContextCompat.getDrawable(context, getItem(position)));
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StickerImageView stickerImageView = new StickerImageView(MainActivity_11.this);
                    stickerImageView.setOwnerId("studio");
                    stickerImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), stickerIds.get(position)));
                    canvasLayout.addView(stickerImageView);
                    stickerImageViews.add(stickerImageView);
                    stickers_dialog.dismiss();
                }
            });
        }

        private int getItem(int position) {
            return stickerIds.get(position);
        }

        @Override
        public int getItemCount() {
            return stickerIds.size();
        }

        class StickerViewHolder extends RecyclerView.ViewHolder {
            ImageView image;

            StickerViewHolder(View v) {
                super(v);
                image = v.findViewById(R.id.sticker_image);
            }
        }
    }

    /**
     * Adapter for the downloaded frame strip. Each cell shows the file at its path, and a tap
     * decodes that file at full size and makes it the overlay in foreimage.
     */
    public class Frames_Adapter extends RecyclerView.Adapter<Frames_Adapter.ViewHolder> {

        String root_dir;
        String[] FilePathStrings;
        private Context context;

        public Frames_Adapter(Context applicationContext, String[] FilePathStrings) {
            this.FilePathStrings = FilePathStrings;
            this.context=applicationContext;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                root_dir = context.getExternalFilesDir(null).toString();
            } else {
                root_dir = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + context.getPackageName();
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frames_list_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // The raw path is parsed as a URI without a scheme.
            holder.imageView.setImageURI(Uri.parse(FilePathStrings[position]));

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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

            public ViewHolder(View v) {
                super(v);

                imageView = (ImageView) v.findViewById(R.id.image1);
            }
        }
    }

    /**
     * Downloads frame frame_pos on a background thread while a progress dialog shows, then puts
     * the saved file into foreimage. onPreExecute and onPostExecute run on the UI thread, and
     * doInBackground runs off it.
     */
    private class DownloadImageFromInternet extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(MainActivity_11.this);
            progressDialog.setTitle("Downloading...");
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // The address ends in MNYPF plus frame_pos and .png, the same name that downloadFile
            // writes locally.
            String imageURL = "http://cdn.example/frames/Christmas2019/MNYPF" + frame_pos + ".png";

            // Frame 1 and an offline state skip the download. The task returns null in every case,
            // since the image is read back from disk afterwards.
            if (frame_pos != 1 && Utils.isConnectingToInternet(getApplicationContext())) {
                downloadFile(imageURL, frame_pos);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // downloadTarget is set by downloadFile, and the overlay updates only when that file
            // exists.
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
}
