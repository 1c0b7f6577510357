/*
 * Acts as the launch screen, letting a first-time user pass a "lets go" button and open terms or
 * privacy pages, while returning users skip straight ahead. A boolean "isfirst" in default shared
 * preferences, defaulting to true, picks the path; it is set to false when the button is tapped,
 * and either path starts Splash_Ad_Code. Separately, once MobileAds finishes initializing, consent
 * info is requested, and the consent form is loaded and shown only if the update succeeds and a
 * form is available. Each link checks connectivity through Utils and then shows its page in a
 * WebView inside an AlertDialog.
 */
package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import consent.DebugSettings;
import consent.ConsentDialog;
import consent.ConsentInfo;
import consent.RequestParameters;
import consent.ConsentError;
import consent.ConsentPlatform;

public class Splash extends Activity {
    SharedPreferences app_Preferences1;
    SharedPreferences.Editor editor2;
    Button letsgo;
    TextView terms_and_conditions,privacy_policy;
    ProgressBar progressBar;
    /**
     * Copy of the "isfirst" preference read in onCreate; a missing key reads as true, so a fresh
     * install counts as a first launch.
     */
    boolean isFirst;

    /**
     * Assigned in initializeConsentManager and read again inside its success callback, which is
     * why that callback checks it for null.
     */
    private ConsentInfo consentInformation;
    private ConsentDialog consentForm;
    /**
     * Builds debug settings and request parameters, then asks for a consent-info update; only the
     * success path continues, by chaining to loadAndShowConsentForm, and a failed update is
     * ignored with no retry.
     */
    private void initializeConsentManager() {

        DebugSettings.Builder debugSettingsBuilder = new DebugSettings.Builder(this)
                .setDebugGeography(3)
                .addTestDeviceHashedId("147480EAEDEE7A36604D1A5338666F8E");
        DebugSettings consentDebugSettings = debugSettingsBuilder.build();

        // Set tag for under age of consent.
        RequestParameters params = new RequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = ConsentPlatform.getConsentInfo(this);
        consentInformation.requestUpdate(
                this,
                params,
                new ConsentInfo.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // A successful update does not mean a form exists, so the form is only
                        // loaded when one is reported available.
                        if (consentInformation != null && consentInformation.isConsentFormAvailable()) {
                            loadAndShowConsentForm();
                        }
                    }
                },
                new ConsentInfo.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(ConsentError formError) {

                    }
                });
    }

    /**
     * Shows the given URL in a WebView set as the dialog body, with a Close button that only
     * dismisses the dialog.
     */
    public void alertDialog(String URL, String title){
        AlertDialog.Builder result = new AlertDialog.Builder(Splash.this);
        result.setTitle(title);

        WebView wv = new WebView(Splash.this);
        wv.loadUrl(URL);

        // Loading each clicked link into the same view and returning true keeps navigation inside
        // the dialog rather than passing the URL to another app.
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        result.setView(wv);
        result.setNegativeButton("Close", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });;
        result.show();
    }

    /**
     * Runs the ad SDK startup and the first-launch check independently, so the consent request may
     * still be pending when a returning user is sent on to Splash_Ad_Code.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        letsgo = (Button)findViewById(R.id.letsgo);
        terms_and_conditions = (TextView) findViewById(R.id.terms_and_conditions);
        privacy_policy = (TextView) findViewById(R.id.privacy);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_cyclic);

        // The consent request is started only from this completion callback, so it never runs
        // before MobileAds initialization has completed.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                initializeConsentManager();
            }
        });


        // Clears the static flag Splash_Ad_Code uses, so the next ad screen may again show its
        // interstitial and let its timer navigate.
        Splash_Ad_Code.isfirstadshown=false;
        app_Preferences1 = PreferenceManager.getDefaultSharedPreferences(this);

        isFirst = app_Preferences1.getBoolean("isfirst", true);
        // Returning user: the first-launch controls are hidden and the ad screen starts at once,
        // without waiting for a tap.
        if(!isFirst){
            letsgo.setVisibility(View.GONE);
            terms_and_conditions.setVisibility(View.GONE);
            privacy_policy.setVisibility(View.GONE);
            startActivity(new Intent(Splash.this,Splash_Ad_Code.class));
        }

        letsgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                letsgo.setVisibility(View.GONE);
                terms_and_conditions.setVisibility(View.GONE);
                privacy_policy.setVisibility(View.GONE);
                // commit writes synchronously before the next activity starts, so the next launch
                // reads false and takes the returning-user path.
                editor2 = app_Preferences1.edit();
                editor2.putBoolean("isfirst", false);
                editor2.commit();

                Intent intent = new Intent(Splash.this, Splash_Ad_Code.class);

                startActivity(intent);
            }
        });

        terms_and_conditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before building the dialog; without a connection only a toast is shown
                // and no WebView is created.
                if (Utils.isConnectingToInternet(getApplicationContext())) {
                    try {
                        alertDialog(String.format("http://static.example/moreapps/terms-and-conditions.html"),"Terms and Conditions");
                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same connectivity guard as the terms link, leading to the privacy page instead.
                if (Utils.isConnectingToInternet(getApplicationContext())) {
                    try {
                        alertDialog(String.format("https://static.example/policies/privacy-policy.html"),"Privacy Policy");
                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
                }
            }
        });

    }



    /**
     * Loads the consent form and shows it over this activity; both its dismissal and a load
     * failure are ignored, so neither affects the launch flow.
     */
    private void loadAndShowConsentForm() {
        ConsentPlatform.loadConsentForm(
                this,
                new ConsentPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentDialog consentForm) {
                        consentForm.show(
                                Splash.this,
                                new ConsentDialog.OnDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(ConsentError formError) {

                                    }
                                });
                    }
                },
                new ConsentPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(ConsentError formError) {
                    }
                });
    }

    /**
     * Only calls through to the superclass; nothing held by this activity is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
