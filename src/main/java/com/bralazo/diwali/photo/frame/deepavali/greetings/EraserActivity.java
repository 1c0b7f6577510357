/*
 * Runs the photo eraser screen. It takes a source bitmap left in a static field of MainActivity or
 * MainActivity_11, scales it into a DrawingView, and lets the user switch that view between zoom,
 * manual and auto modes, with radius, offset and threshold sliders pushing values into it. A
 * posted Runnable does the first import after layout; Restore repeats the same import. Save, the
 * interstitial ad callbacks and the timed fallback in show_ad all write
 * drawingView.getFinalBitmap() back into a static field chosen by SDK level and then finish the
 * activity. Back finishes without writing a result.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Every toolbar button is routed to the single onClick switch below, keyed on the view id, so a
 * new button needs both a listener registration in onCreate and a case there.
 */
public class EraserActivity extends Activity implements View.OnClickListener {

    /**
     * Container that holds the overlay and drawing views; its measured size decides the target
     * size of the scaled image, and its touch listener handles gestures in mode 0.
     */
    private RelativeLayout main_rel;
    /**
     * Editing surface; stays null until the first import has run, which is why nearly every
     * handler null-checks it.
     */
    private DrawingView drawingView;
    /**
     * Second DrawingView stacked under drawingView and holding a green-tinted copy; each path that
     * touches it in this class hides it.
     */
    private DrawingView greenOverlayView;
    /**
     * Source image as read from MainActivity or MainActivity_11; kept unchanged so Restore can
     * import it again from scratch.
     */
    Bitmap restoreBitmap;
    /**
     * Copy sized for main_rel; if both resize attempts run out of memory it keeps its previous
     * value.
     */
    Bitmap scaledBitmap;
    public LinearLayout  iv_Zoom, iv_Restore, iv_Auto, iv_Manual;
    private ImageView image_restore,image_zoom,image_auto,image_manual;
    private SeekBar radius_seekbar,radius_seekbarRes,offset_seekbar,offset_seekbarRes,threshold_seekbar,offset_auto;
    /**
     * Static, so these panel references can be reached without an instance; they are reassigned on
     * each onCreate.
     */
    public static LinearLayout lay_offset_seek,lay_offset_seekRes,lay_threshold_seek;
    /**
     * mInterstitialAd holds the ad from the first load attempt, mInterstitialAd_mid the one from
     * the retry; show_ad prefers the first.
     */
    InterstitialAd mInterstitialAd,mInterstitialAd_mid;
    /**
     * Size of main_rel read at the last import, in pixels.
     */
    int widthR, heightR;
    private FrameLayout load_FB_AdMob_ad;

    private AdView adaptive_adView;
    private FrameLayout adContainerView,bootmlayer;

    /**
     * Converts the screen width from pixels to density-independent units, the unit the adaptive
     * banner API expects.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The cast truncates: a 1080 px wide screen at density 2.75 gives 392.7, which becomes
        // 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wiring only; the image itself cannot be imported here because main_rel has no size yet.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);

        ImageView iv_Back = findViewById(R.id.iv_Back);
        ImageView iv_save_erase = findViewById(R.id.iv_save_erase);

        iv_Zoom = findViewById(R.id.iv_Zoom);
        iv_Restore = findViewById(R.id.iv_Restore);
        iv_Auto = findViewById(R.id.iv_Auto);
        iv_Manual = findViewById(R.id.iv_Manual);
        LinearLayout iv_Redo = findViewById(R.id.iv_Redo);
        LinearLayout iv_Undo = findViewById(R.id.iv_Undo);

        lay_offset_seek = findViewById(R.id.lay_offset_seek);
        lay_offset_seekRes = findViewById(R.id.lay_offset_seekRes);
        radius_seekbar = findViewById(R.id.radius_seekbar);
        radius_seekbarRes = findViewById(R.id.radius_seekbarRes);
        offset_seekbar = findViewById(R.id.offset_seekbar);
        offset_seekbarRes = findViewById(R.id.offset_seekbarRes);
        lay_threshold_seek = findViewById(R.id.lay_threshold_seek);
        threshold_seekbar = findViewById(R.id.threshold_seekbar);
        offset_auto = findViewById(R.id.offset_auto);

        main_rel = findViewById(R.id.main_rel);

        image_restore = findViewById(R.id.image_restore);
        image_zoom = findViewById(R.id.image_zoom);
        image_auto = findViewById(R.id.image_auto);
        image_manual = findViewById(R.id.image_manual);

        bootmlayer=findViewById(R.id.bootmlayer);

        iv_Back.setOnClickListener(this);
        iv_save_erase.setOnClickListener(this);
        iv_Zoom.setOnClickListener(this);
        iv_Restore.setOnClickListener(this);
        iv_Auto.setOnClickListener(this);
        iv_Manual.setOnClickListener(this);
        iv_Redo.setOnClickListener(this);
        iv_Undo.setOnClickListener(this);

        // Posting defers the import until the view hierarchy is attached and laid out; called
        // directly, main_rel.getWidth() and getHeight() would still be 0 and the resize target
        // would be negative.
        main_rel.post(new BackgroundImageLoad());

        // offset_auto, offset_seekbar and offset_seekbarRes all write the same single offset on
        // drawingView, so whichever slider the user drags last wins.
        offset_auto.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // The fromUser check keeps programmatic setProgress calls, made on import and when
                // Manual or Auto syncs the slider, from feeding back into the view.
                if (fromUser) {
                    if(drawingView!=null) {
                        // Slider moves are ignored while the drawing view is hidden.
                        if(drawingView.getVisibility()==View.VISIBLE) {
                            // Progress is centred on 300: progress 350 gives offset +50 and
                            // progress 250 gives -50.
                            drawingView.setOffset(progress - 300);
                            drawingView.invalidate();
                        }
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same mapping as offset_auto; this slider sits in the manual panel.
        offset_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (fromUser) {
                    if(drawingView!=null){
                        if(drawingView.getVisibility()==View.VISIBLE) {
                            drawingView.setOffset(progress - 300);
                            drawingView.invalidate();
                        }
                    }

                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Same mapping again, for the slider in lay_offset_seekRes.
        offset_seekbarRes.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (drawingView != null) {
                        if(drawingView.getVisibility()==View.VISIBLE) {
                            drawingView.setOffset(progress - 300);
                            drawingView.invalidate();
                        }

                    }

                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Radius has a floor of 10: progress 0 gives radius 10, and progress 18 gives 28.
        radius_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (fromUser) {
                    if(drawingView!=null) {
                        if(drawingView.getVisibility()==View.VISIBLE) {
                            // Applied only when the user drags, so the progress of 18 set during
                            // import does not change the view's radius by itself.
                            drawingView.setRadius(progress + 10);
                            drawingView.invalidate();
                        }
                    }
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Same +10 mapping as radius_seekbar, for the second radius slider.
        radius_seekbarRes.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (fromUser) {
                    if(drawingView!=null){
                        if(drawingView.getVisibility()==View.VISIBLE) {
                            drawingView.setRadius(progress + 10);
                            drawingView.invalidate();
                        }
                    }
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Threshold also has a floor of 10; progress 20 gives 30, again only when the user drags.
        threshold_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (fromUser) {
                    if(drawingView!=null) {
                        if(drawingView.getVisibility()==View.VISIBLE) {
                            // Reads the progress from the seekBar argument rather than the
                            // progress parameter, which carries the same value here.
                            drawingView.setThreshold(seekBar.getProgress() + 10);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }
    /**
     * Run once through main_rel.post, so it executes on the UI thread after layout.
     */
    class BackgroundImageLoad implements Runnable {

        public void run() {

            // API levels above Q read from MainActivity_11 and the rest from MainActivity; the
            // save paths write back to the same class by the same test.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
                restoreBitmap=MainActivity_11.bmp21;
            }else{
                restoreBitmap=MainActivity.bmp21;
            }
            // With no source bitmap nothing is created, and drawingView stays null.
            if (restoreBitmap != null) {
                importImageFromBitmap(restoreBitmap);
            }

        }

    }
    /**
     * Builds a fresh pair of views for the bitmap, replacing whatever was in main_rel, so it
     * serves both the first load and Restore, where every edit in the old views is dropped. It
     * must run after main_rel has been laid out.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void importImageFromBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            drawingView = new DrawingView(this);
            greenOverlayView = new DrawingView(this);

            // Leaves a 50 px margin on each axis: a 1080 by 1500 container asks resizeBitmap for
            // 1030 by 1450.
            widthR = main_rel.getWidth();
            heightR = main_rel.getHeight();

            // One identical retry after an OutOfMemoryError; if that fails too, the error is only
            // printed and scaledBitmap keeps its old value, which is null on the first import.
            try {
                scaledBitmap = Utils.resizeBitmap(bitmap, widthR - 50, heightR - 50);
            } catch (OutOfMemoryError e) {
                try {
                    scaledBitmap = Utils.resizeBitmap(bitmap, widthR - 50, heightR - 50);
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                }
            }

            // Without a scaled bitmap both views are still added, just with no image set.
            if(scaledBitmap!=null) {
                drawingView.setImageBitmap(scaledBitmap);
                greenOverlayView.setImageBitmap(getGreenLayerBitmap(scaledBitmap));
            }

            // Starts in mode 0 with touch clearing off, matching the Zoom button's state.
            drawingView.enableTouchClear(false);
            // mode 0: zoom / pan only
            drawingView.setMODE(0);
            drawingView.invalidate();

            // These calls only move the sliders; fromUser is false, so the listeners do not push
            // the values into drawingView.
            offset_seekbar.setProgress(500);
            offset_seekbarRes.setProgress(300);
            radius_seekbar.setProgress(18);
            radius_seekbarRes.setProgress(18);
            threshold_seekbar.setProgress(20);

          // Its current size is captured before the children change and applied back below, so the
          // parent keeps that size.
          final View  mainRelParent= findViewById(R.id.main_rel_parent);
            FrameLayout.LayoutParams layoutParams
                    = new FrameLayout.LayoutParams(mainRelParent.getWidth(), mainRelParent.getHeight());

            // Clears the previous pair of views and resets any scale left on main_rel, so a
            // restored image starts unzoomed.
            main_rel.removeAllViews();
            main_rel.setScaleX(1.0f);
            main_rel.setScaleY(1.0f);

            // Add order sets the z-order: the overlay goes first and draws underneath drawingView.
            main_rel.addView(greenOverlayView);
            main_rel.addView(drawingView);
            mainRelParent.setLayoutParams(layoutParams);

            // The overlay is set to mode 5 and then hidden straight away.
            greenOverlayView.setMODE(5);
            greenOverlayView.enableTouchClear(false);

            drawingView.invalidate();
            if (greenOverlayView != null) {
                if (greenOverlayView.getVisibility() == View.VISIBLE) {
                    greenOverlayView.setVisibility(View.GONE);
                }
            }

            drawingView.enableTouchClear(false);
            // Gestures go to the container itself; drawingView stays in mode 0 until Manual or
            // Auto switches it.
            main_rel.setOnTouchListener(new MultiTouchListener());
            drawingView.setMODE(0);
            drawingView.invalidate();

        }
    }
    /**
     * Puts a new adaptive banner into ad_view_container, replacing any earlier child, with its
     * size taken from getAdSize().
     */
    private void loadBanner() {

        adContainerView = findViewById(R.id.ad_view_container);
        load_FB_AdMob_ad=findViewById(R.id.load_FB_AdMob_ad);
        adaptive_adView = new AdView(this);
        adaptive_adView.setAdUnitId(getString(R.string.admob_adaptive_banner));

        adContainerView.removeAllViews();
        adContainerView.addView(adaptive_adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set before loadAd is called.
        AdSize adSize = getAdSize();
        adaptive_adView.setAdSize(adSize);

        adaptive_adView.loadAd(adRequest);

        // The listener is attached after loadAd; both overrides only call through to the
        // superclass.
        adaptive_adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);

            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }
        });

    }


    /**
     * Returns a same-sized copy of the input with a translucent green wash on top, or null when
     * the input is null or allocation runs out of memory.
     */
    public Bitmap getGreenLayerBitmap(Bitmap scaledBitmap) {
        Bitmap green = null;
        if (scaledBitmap != null) {

            try {
                // Reusing the source config keeps the copy in the same pixel format as the image
                // it covers.
                green = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), scaledBitmap.getConfig());
                Canvas canvas = new Canvas(green);
                Paint paint = new Paint();
                paint .setColor(Color.GREEN);
                // Alpha 90 of 255 is roughly 35% opacity, so the picture stays visible through the
                // tint.
                paint.setAlpha(90);
                // The image is drawn first and then drawPaint floods the whole canvas with the
                // translucent green over it.
                canvas.drawBitmap(scaledBitmap, 0, 0, null);
                canvas.drawPaint(paint);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();

            }
        }
        return green;
    }


    /**
     * Requests an interstitial asynchronously and returns at once; the result lands in
     * mInterstitialAd, or on failure one more request fills mInterstitialAd_mid. show_ad decides
     * later which one, if either, to show.
     */
    public void load_AD() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getResources().getString(R.string.admob_fullscreen_main), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Only stored here; showing is left to show_ad's delayed check.
                        mInterstitialAd = interstitialAd;
                        Log.i("com.knef.stickerView", "onAdLoaded");
                        // Once the user has seen the ad, the dismiss and show-failure callbacks
                        // both run the same save-and-finish sequence as the save button.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                // Cleared first, so a dismissed ad is never shown a second time.
                                mInterstitialAd = null;
                                // A NullPointerException, for example with no image imported, is
                                // caught and printed and the activity then stays open.
                                try {
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                        MainActivity_11.bmp=drawingView.getFinalBitmap();
                                    } else {
                                        MainActivity.bmp=drawingView.getFinalBitmap();
                                    }
                                    // Bitmap2 is cleared only after the final bitmap has been read
                                    // out.
                                    drawingView.Bitmap2 = null;
                                    System.gc();

                                    if (greenOverlayView != null) {
                                        if (greenOverlayView.getVisibility() == View.VISIBLE) {
                                            greenOverlayView.setVisibility(View.GONE);
                                        }
                                    }
                                    // finish comes last, after the result is stored and the
                                    // overlay hidden.
                                    finish();
                                    }catch (NullPointerException e){
                                    e.printStackTrace();
                                   }
                            }

                            // The ad never showing is handled like a dismissal, so the edited
                            // image is still saved and the screen closed.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                mInterstitialAd = null;
                                try {
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                        MainActivity_11.bmp=drawingView.getFinalBitmap();
                                    } else {
                                        MainActivity.bmp=drawingView.getFinalBitmap();
                                    }
                                    drawingView.Bitmap2 = null;
                                    System.gc();

                                    if (greenOverlayView != null) {
                                        if (greenOverlayView.getVisibility() == View.VISIBLE) {
                                            greenOverlayView.setVisibility(View.GONE);
                                        }
                                    }
                                    finish();
                                }catch (NullPointerException e){
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }
                    // On a failed load the field is cleared and exactly one more request for the
                    // same ad unit follows; its result, if any, goes to the second field.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("com.knef.stickerView", loadAdError.getMessage());
                        mInterstitialAd = null;
                        AdRequest adRequest = new AdRequest.Builder().build();

                        // retry once, keeping the result as the fallback ad
                        InterstitialAd.load(EraserActivity.this,
                                getResources().getString(R.string.admob_fullscreen_main), adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(InterstitialAd interstitialAd) {
                                        // Runs independently of show_ad's timer; if it lands after
                                        // the 5.2 second check, this ad is never shown.
                                        mInterstitialAd_mid = interstitialAd;
                                        Log.i("com.knef.stickerView", "onAdLoaded");

                                        // Same save-and-finish handling as the first ad's
                                        // callbacks, clearing the second field instead.
                                        mInterstitialAd_mid.setFullScreenContentCallback(new FullScreenContentCallback(){
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                Log.d("TAG", "The ad was dismissed.");
                                                mInterstitialAd_mid = null;
                                                try {
                                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                                        MainActivity_11.bmp=drawingView.getFinalBitmap();
                                                    } else {
                                                        MainActivity.bmp=drawingView.getFinalBitmap();
                                                    }
                                                    drawingView.Bitmap2 = null;
                                                    System.gc();

                                                    if (greenOverlayView != null) {
                                                        if (greenOverlayView.getVisibility() == View.VISIBLE) {
                                                            greenOverlayView.setVisibility(View.GONE);
                                                        }
                                                    }
                                                    finish();
                                                }catch (NullPointerException e){
                                                    e.printStackTrace();
                                                }
                                            }
                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                Log.d("TAG", "The ad failed to show.");
                                                mInterstitialAd_mid = null;
                                                try {
                                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                                        MainActivity_11.bmp=drawingView.getFinalBitmap();
                                                    } else {
                                                        MainActivity.bmp=drawingView.getFinalBitmap();
                                                    }
                                                    drawingView.Bitmap2 = null;
                                                    System.gc();

                                                    if (greenOverlayView != null) {
                                                        if (greenOverlayView.getVisibility() == View.VISIBLE) {
                                                            greenOverlayView.setVisibility(View.GONE);
                                                        }
                                                    }
                                                    finish();
                                                }catch (NullPointerException e){
                                                    e.printStackTrace();
                                                }
                                            }
                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                Log.d("TAG", "The ad was shown.");
                                            }
                                        });
                                    }
                                    // Second failure ends the chain; both fields are now null, so
                                    // show_ad takes its direct save path.
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        Log.i("com.knef.stickerView", loadAdError.getMessage());
                                        mInterstitialAd_mid = null;
                                    }
                                });
                    }
                });
    }

    /**
     * Dispatches toolbar taps by view id. Undo and Redo briefly show a blocking dialog; Back
     * closes without saving; Save stores the result and closes; Zoom, Manual and Auto switch
     * drawingView's mode and which slider panel is visible; Restore re-imports the source image.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Moves a view from 200 px below its place back to its place; created on every tap but
        // only started by Restore, Manual and Auto.
        Animation anim = new TranslateAnimation(0, 0, 200, 0);
        switch (v.getId()) {
            case R.id.iv_Undo:

                // Indeterminate, non-cancelable dialog shown while the undo runs.
                final ProgressDialog ringProgressDialog = ProgressDialog.show(EraserActivity.this, "", getString(R.string.undoing) + "...", true);
                ringProgressDialog.setCancelable(false);
                // The worker thread does no editing itself: it posts the undo to the UI thread,
                // waits 500 ms so the dialog stays up briefly, then dismisses it.
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        try {
                            runOnUiThread(new BackgraoundUndo());
                            // The undo is queued before the sleep starts, so it normally finishes
                            // while the dialog is still showing.
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Dismissed from the worker thread once the wait ends.
                        if (ringProgressDialog.isShowing()) {
                            ringProgressDialog.dismiss();
                        }

                    }

                    // Runs on the UI thread through runOnUiThread; a NullPointerException from the
                    // first undo triggers one identical attempt, and a second one is only printed.
                    class BackgraoundUndo implements Runnable {

                        public void run() {
                            // With no image loaded drawingView is null and the tap changes
                            // nothing.
                            try{
                            if (drawingView != null) {
                                drawingView.undoChange();
                            }
                            }catch (NullPointerException e){
                             try{
                                 if (drawingView != null) {
                                     drawingView.undoChange();
                                 }
                             }catch (NullPointerException e1){
                                 e1.printStackTrace();
                             }
                            }

                        }

                    }
                }).start();
                break;
            case R.id.iv_Redo:
                // Same dialog, delay and retry pattern as Undo, calling redoChange instead.
                final ProgressDialog ringProgressDialog1 = ProgressDialog.show(EraserActivity.this, "", getString(R.string.redoing) + "...", true);
                ringProgressDialog1.setCancelable(false);
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        try {
                            runOnUiThread(new BackgraoundRedo());
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (ringProgressDialog1.isShowing()) {
                            ringProgressDialog1.dismiss();
                        }

                    }

                    class BackgraoundRedo implements Runnable {

                        public void run() {
                            // A second NullPointerException is printed and ignored, exactly as in
                            // the undo path.
                            try{
                            if (drawingView != null) {
                                drawingView.redoChange();
                            }
                            }catch (NullPointerException e  ){
                                try {
                                    if (drawingView != null) {
                                        drawingView.redoChange();
                                    }
                                }catch (NullPointerException e1){
                                    e1.printStackTrace();
                                }
                            }

                        }

                    }
                }).start();
                break;
            // Leaves without writing to MainActivity.bmp or MainActivity_11.bmp, so the caller
            // gets no edited image from this screen.
            case R.id.iv_Back:
                try{
                if (greenOverlayView != null) {
                    if (greenOverlayView.getVisibility() == View.VISIBLE) {
                        greenOverlayView.setVisibility(View.GONE);
                    }
                }
                }catch (NullPointerException e){
                try{
                    if (greenOverlayView != null) {
                        if (greenOverlayView.getVisibility() == View.VISIBLE) {
                            greenOverlayView.setVisibility(View.GONE);
                        }
                    }
                }catch (NullPointerException e1){
                    e1.printStackTrace();
                }
                }
                // finish runs even if both attempts to hide the overlay threw.
                finish();
                break;

            // Same sequence as the ad callbacks, run immediately with no ad.
            case R.id.iv_save_erase:
                try{
                    // The same test as the load path decides which class receives the result.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        MainActivity_11.bmp=drawingView.getFinalBitmap();
                    } else {
                        MainActivity.bmp=drawingView.getFinalBitmap();
                    }
                    drawingView.Bitmap2 = null;
                    System.gc();

                    if (greenOverlayView != null) {
                        if (greenOverlayView.getVisibility() == View.VISIBLE) {
                            greenOverlayView.setVisibility(View.GONE);
                        }
                    }

                    // If drawingView is null, getFinalBitmap throws before this line, the
                    // exception is printed and the screen stays open.
                    finish();
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                break;

            // Hides all three slider panels and puts drawingView back in mode 0 with touch
            // clearing off, so gestures on main_rel do the zooming and panning.
            case R.id.iv_Zoom:
                if(lay_offset_seek.getVisibility()==View.VISIBLE){
                    lay_offset_seek.setVisibility(View.GONE);
                }

                if(lay_offset_seekRes.getVisibility()==View.VISIBLE){
                    lay_offset_seekRes.setVisibility(View.GONE);
                }

                if(lay_threshold_seek.getVisibility()==View.VISIBLE){
                    lay_threshold_seek.setVisibility(View.GONE);
                }

                try {
                    if(greenOverlayView!=null) {
                        if (greenOverlayView.getVisibility() == View.VISIBLE) {
                            greenOverlayView.setVisibility(View.GONE);
                        }
                    }
                    if(drawingView!=null) {
                        drawingView.enableTouchClear(false);
                        drawingView.setMODE(0);
                        drawingView.invalidate();
                    }
                }catch (NullPointerException e){
                    try {
                        if(greenOverlayView!=null) {
                            if (greenOverlayView.getVisibility() == View.VISIBLE) {
                                greenOverlayView.setVisibility(View.GONE);
                            }
                        }
                        if(drawingView!=null) {
                            drawingView.enableTouchClear(false);
                            drawingView.setMODE(0);
                            drawingView.invalidate();
                        }
                    }catch (NullPointerException e1){
                        e1.printStackTrace();
                    }
                }
                break;
            // Hides the threshold and manual offset panels, leaves lay_offset_seekRes as it is,
            // and rebuilds both views from the untouched source bitmap.
            case R.id.iv_Restore:
                if(lay_threshold_seek.getVisibility()==View.VISIBLE){
                    lay_threshold_seek.setVisibility(View.GONE);
                }
                if(lay_offset_seek.getVisibility()==View.VISIBLE){
                    lay_offset_seek.setVisibility(View.GONE);
                }
                // Re-importing resets the sliders and the container scale, and replaces both
                // DrawingView instances.
                if(restoreBitmap!=null) {
                    importImageFromBitmap(restoreBitmap);
                }
                // Slides the bottom layer up over 500 ms; fill-after keeps it at its end position
                // once the animation finishes.
                anim.setDuration(500);
                anim.setFillAfter(true);
                bootmlayer.startAnimation(anim);
                break;

            // Shows only the manual offset panel and turns on touch clearing in mode 1.
            case R.id.iv_Manual:
                if(lay_offset_seek.getVisibility()==View.GONE){
                    lay_offset_seek.setVisibility(View.VISIBLE);
                }

                if(lay_threshold_seek.getVisibility()==View.VISIBLE){
                    lay_threshold_seek.setVisibility(View.GONE);
                }
                if(lay_offset_seekRes.getVisibility()==View.VISIBLE){
                    lay_offset_seekRes.setVisibility(View.GONE);
                }
                try {
                    if(greenOverlayView!=null) {
                        if (greenOverlayView.getVisibility() == View.VISIBLE) {
                            greenOverlayView.setVisibility(View.GONE);
                        }
                    }
                    if(drawingView!=null) {
                        // Inverse of the slider mapping, so the slider shows the view's current
                        // offset: offset -40 gives progress 260.
                        offset_seekbar.setProgress(300 + drawingView.getOffset());
                        // Touch clearing is turned on here and in Auto, and off for Zoom.
                        drawingView.enableTouchClear(true);
                        drawingView.setMODE(1);
                        drawingView.invalidate();
                    }
                }catch (NullPointerException e){
                    try {
                        if(greenOverlayView!=null) {
                            if (greenOverlayView.getVisibility() == View.VISIBLE) {
                                greenOverlayView.setVisibility(View.GONE);
                            }
                        }
                        if(drawingView!=null) {
                            offset_seekbar.setProgress(300 + drawingView.getOffset());
                            drawingView.enableTouchClear(true);
                            drawingView.setMODE(1);
                            drawingView.invalidate();
                        }
                    }catch (NullPointerException e1){
                        e1.printStackTrace();
                    }
                }
                // Same slide-up of the bottom layer as Restore and Auto.
                anim.setDuration(500);
                anim.setFillAfter(true);
                bootmlayer.startAnimation(anim);

                break;
            // Shows only the threshold panel, syncs offset_auto to the current offset and switches
            // drawingView to mode 2 with touch clearing on.
            case R.id.iv_Auto:
                if(lay_offset_seek.getVisibility()==View.VISIBLE){
                    lay_offset_seek.setVisibility(View.GONE);
                }
                if(lay_offset_seekRes.getVisibility()==View.VISIBLE){
                    lay_offset_seekRes.setVisibility(View.GONE);
                }
                if(lay_threshold_seek.getVisibility()==View.GONE){
                    lay_threshold_seek.setVisibility(View.VISIBLE);
                }
                try {
                    if(greenOverlayView!=null) {
                        if (greenOverlayView.getVisibility() == View.VISIBLE) {
                            greenOverlayView.setVisibility(View.GONE);
                        }
                    }
                    if(drawingView!=null) {

                        // Same inverse mapping as Manual, written to the slider in the threshold
                        // panel.
                        offset_auto.setProgress(300 + drawingView.getOffset());
                        drawingView.enableTouchClear(true);
                        drawingView.setMODE(2);
                        drawingView.invalidate();

                    }
                }catch (NullPointerException e){
                    try {
                        if(greenOverlayView!=null) {
                            if (greenOverlayView.getVisibility() == View.VISIBLE) {
                                greenOverlayView.setVisibility(View.GONE);
                            }
                        }
                        if(drawingView!=null) {
                            offset_auto.setProgress(300 + drawingView.getOffset());
                            drawingView.enableTouchClear(true);
                            drawingView.setMODE(2);
                            drawingView.invalidate();
                        }
                    }catch (NullPointerException e1){
                        e1.printStackTrace();
                    }
                }
                anim.setDuration(500);
                anim.setFillAfter(true);
                bootmlayer.startAnimation(anim);
                break;


        }
    }
    /**
     * Only calls through and requests a garbage collection; the static bitmaps written on save are
     * not cleared here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // System.gc is only a hint to the runtime; collection is not guaranteed.
        System.gc();
    }
    /**
     * Starts an ad load, blocks the screen with a dialog for 5.2 seconds, then shows whichever
     * interstitial has arrived, preferring the first; the ad's callbacks then save and finish.
     * With no ad loaded by then it saves and finishes directly.
     */
    public void show_ad(){
        load_AD();
        // Non-cancelable, so the user cannot leave or tap through during the wait.
        final ProgressDialog progressBar = new ProgressDialog(EraserActivity.this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Ad is loading...");
        progressBar.show();

        // A Handler built with no arguments binds to this thread's looper, so the delayed check
        // runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // The dismiss is skipped once the activity is already finishing.
                if (!isFinishing()) {
                    if (progressBar != null && progressBar.isShowing()) {
                        progressBar.dismiss();
                    }
                }
                // Checked in this order: the first-attempt ad, then the retry ad.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(EraserActivity.this);
                } else if (mInterstitialAd_mid != null) {
                    mInterstitialAd_mid.show(EraserActivity.this);
                } else {
                    // No ad in either field, so the result is saved and the screen closed here,
                    // the same steps the ad callbacks run.
                    try {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            MainActivity_11.bmp=drawingView.getFinalBitmap();
                        } else {
                            MainActivity.bmp=drawingView.getFinalBitmap();
                        }
                        drawingView.Bitmap2 = null;
                        System.gc();

                        if (greenOverlayView != null) {
                            if (greenOverlayView.getVisibility() == View.VISIBLE) {
                                greenOverlayView.setVisibility(View.GONE);
                            }
                        }
                        // Reached only if both drawingView calls above succeeded; a
                        // NullPointerException leaves the activity open.
                        finish();
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            }
        }, 5200);

    }
}
