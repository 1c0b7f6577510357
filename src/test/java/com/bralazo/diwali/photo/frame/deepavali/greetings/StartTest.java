/*
 * Drives the startup path under Robolectric: Splash's first-launch and returning flows, its terms
 * and privacy links with and without network, Splash_Ad_Code's timed hand-off to DynamicActivity,
 * the app-open ad gate, the consent callback, and AdUtils' chain of interstitial fallbacks. Static
 * fields of the app keep their values from one test to the next, so reset() restores the two flags
 * that tests and app code change. Tests on timing move the main looper's clock by hand; the others
 * only run tasks that are already due.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import consent.ConsentError;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The application Robolectric builds from the manifest;
     * appOpenAdSkipsOnceAfterFlagIsClearedThenShows relies on it being a SampleApplication.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void reset() {
        Splash_Ad_Code.isfirstadshown = false;
        // appOpenAdSkipsOnceAfterFlagIsClearedThenShows sets this to false and the app sets it
        // back, so every test begins with it true.
        AppOpenManager.appopen_AD = true;
    }

    /**
     * Runs every main-looper task due now without moving the clock forward; delayed work needs
     * idleFor instead.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets both Wi-Fi and mobile to the same state, so the result does not depend on which type
     * the app queries. The arguments are detailed state, type, subtype 0, available, and state.
     */
    private void network(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, state));
        }
    }

    /**
     * Depth-first search in child order; returns the first WebView found, or null when the tree
     * has none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void firstLaunchShowsLetsGoWhichStoresFlagAndOpensLoadingScreen() {
        // Shared preferences start empty in each test, so no "isfirst" value exists and Splash
        // takes the first-launch path.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, splash.letsgo.getVisibility());
        assertEquals(View.VISIBLE, splash.terms_and_conditions.getVisibility());
        assertEquals(View.VISIBLE, splash.privacy_policy.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.letsgo.performClick();
        assertEquals(View.GONE, splash.letsgo.getVisibility());
        assertEquals(View.GONE, splash.terms_and_conditions.getVisibility());
        assertEquals(View.GONE, splash.privacy_policy.getVisibility());
        // The default passed here is true, so the assertion passes only if the click explicitly
        // stored false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isfirst", true));
        assertEquals(Splash_Ad_Code.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchHidesWelcomeAndOpensLoadingScreenAtOnce() {
        // commit writes synchronously before the activity is built, so Splash reads false when it
        // is created.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isfirst", false).commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.GONE, splash.letsgo.getVisibility());
        assertEquals(View.GONE, splash.privacy_policy.getVisibility());
        // No idle is needed: Splash starts the next screen during setup itself.
        assertEquals(Splash_Ad_Code.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsOnlineOpensTitledDialogWithWebView() {
        network(NetworkInfo.State.CONNECTED);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.terms_and_conditions.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An appcompat AlertDialog, which is why the title is looked up under androidx.appcompat's
        // alertTitle id.
        assertTrue(dialog instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Terms and Conditions", title.getText().toString());
        WebView web = findWebView(dialog.getWindow().getDecorView());
        // The shadow records the URL passed to loadUrl; nothing is fetched.
        assertEquals("http://static.example/moreapps/terms-and-conditions.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void privacyOfflineShowsToastAndNoDialog() {
        network(NetworkInfo.State.DISCONNECTED);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.privacy_policy.performClick();
        idle();
        assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
        // Dialogs shown in earlier tests do not carry over, so null here means the click showed
        // none.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loadingScreenCountsVisitIgnoresBackAndHandsOnAfterSixAndAHalfSeconds() {
        // Seeding 2 and reading 3 proves onCreate increments the counter exactly once.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("counter", 2).commit();
        Splash_Ad_Code screen = Robolectric.buildActivity(Splash_Ad_Code.class).setup().get();
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("counter", 0));
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        assertEquals(View.VISIBLE, screen.text_loading.getVisibility());

        // Advances the clock 6400 ms and runs what falls due; the hand-off is not due yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6400));
        // No interstitial ever loads, so back at this point neither shows an ad nor finishes or
        // starts anything.
        screen.onBackPressed();
        assertNull(screen.mInterstitialAd);
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Brings the total to 6600 ms, past the hand-off time, which starts DynamicActivity,
        // finishes this screen and hides the progress bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(DynamicActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void loadingScreenRestartGoesOnAtOnce() {
        ActivityController<Splash_Ad_Code> c = Robolectric.buildActivity(Splash_Ad_Code.class).setup();
        // Going through onRestart makes the screen move on at once instead of waiting for its
        // timer.
        c.pause().stop().restart();
        assertEquals(DynamicActivity.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }

    /**
     * Counts show calls; it drops the content callback, so no dismiss or failure events ever reach
     * the app.
     */
    static class FakeAppOpenAd extends AppOpenAd {
        int shows;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public void show(Activity activity) {
            shows++;
        }
    }

    @Test
    public void appOpenAdSkipsOnceAfterFlagIsClearedThenShows() {
        assertTrue(app instanceof SampleApplication);
        idle(); // the first load fails (no fill)
        FakeAppOpenAd ad = new FakeAppOpenAd();
        // Placed after the first load has already failed, so the manager sees an ad ready to show.
        SampleApplication.appOpenManager.appOpenAd = ad;

        AppOpenManager.appopen_AD = false;
        // With the flag false, this launch skips the ad and sets the flag back to true.
        Robolectric.buildActivity(Splash_Ad_Code.class).setup();
        assertEquals(0, ad.shows);
        assertTrue(AppOpenManager.appopen_AD);

        Robolectric.buildActivity(Splash_Ad_Code.class).setup();
        assertEquals(1, ad.shows);
        // Once queued tasks run, the manager no longer holds the ad it showed.
        idle();
        assertNull(SampleApplication.appOpenManager.appOpenAd);
    }

    @Test
    public void consentManagerCallsBackOnceWithNoError() {
        Activity activity = Robolectric.buildActivity(Splash.class).setup().get();
        GoogleMobileAdsConsentManager manager = GoogleMobileAdsConsentManager.getInstance(activity);
        List<ConsentError> results = new ArrayList<>();
        // results::add records every callback. One entry proves a single call, and a null entry
        // means no consent error.
        manager.gatherConsent(activity, results::add);
        idle();
        assertEquals(1, results.size());
        assertNull(results.get(0));
        assertTrue(manager.canRequestAds());
        assertFalse(manager.isPrivacyOptionsRequired());
    }

    @Test
    public void adUtilsFailedMainLoadFallsBackToMidThenLow() {
        List<String> loads = new ArrayList<>();
        // Records each fallback and then calls super, so the real load and its failure callback
        // still happen.
        AdUtils adUtils = new AdUtils(app) {
            @Override
            public void loadAd_mid_newAd() {
                loads.add("mid");
                super.loadAd_mid_newAd();
            }

            @Override
            public void loadAd_low_newAd() {
                loads.add("low");
                super.loadAd_low_newAd();
            }
        };
        adUtils.loadAd_newAd();
        // Lets the queued failures chain: the main load fails into mid, mid fails into low, and
        // low adds no further load. All three static slots stay null.
        idle();
        assertEquals(List.of("mid", "low"), loads);
        assertNull(AdUtils.interstitial);
        assertNull(AdUtils.interstitial_mid);
        assertNull(AdUtils.interstitial_low);
    }
}
