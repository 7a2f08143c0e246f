/*
 * Shows a Google ad in an activity's ad view. initAdArea finds the view with id ad_area and hands
 * it to the shared INSTANCE. Its show method builds an AdSense request and starts it. The
 * isGameArea flag only decides whether an expanded ad grows upward or downward.
 */
package com.ralvalor.game.fallingball.global;

import android.app.Activity;
import android.view.View;

import com.melverio.Ad;
import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.ralvalor.game.fallingball.R;

import java.util.Random;

public class AdController implements Ad{
    public static final AdController INSTANCE = new AdController();

    public static final String[] KEYWORDS = { "sport"};
    
    public static final String CLIENT_ID = "YOUR_ADSENSE_CLIENT_ID";
    public static final String COMPANY_NAME = "Sample Games";
    public static final String APP_NAME = "Falling Ball";
    public static final String CHANNEL_ID = "YOUR_ADSENSE_CHANNEL_ID";

    private static Random _randomSrc = new Random();

    /**
     * Call this only after the activity's layout holding ad_area is set. Otherwise findViewById
     * returns null and show does nothing.
     */
    public static void initAdArea(Activity activity, boolean isGameArea){
        GoogleAdView gAdView = (GoogleAdView) activity
                .findViewById(R.id.ad_area);
        AdController.INSTANCE.show(activity, gAdView, isGameArea);
    }


    @Override
    public void show(Activity activity, GoogleAdView gAdView, boolean isGameArea) {
        if (gAdView != null) {
            gAdView.setVisibility(View.VISIBLE);        
            // Picks a random entry on each call. Because KEYWORDS holds one element, the index is
            // always 0.
            String keyword = AdController.KEYWORDS[_randomSrc.nextInt(AdController.KEYWORDS.length)];     
            AdSenseSpec adsSpec = 
                new AdSenseSpec(CLIENT_ID)
                .setCompanyName(COMPANY_NAME)
                .setAppName(APP_NAME).
                setKeywords(keyword).
                setAdType(AdSenseSpec.AdType.TEXT_IMAGE).
                    			setChannel(CHANNEL_ID).
                    			setExpandDirection(isGameArea? AdSenseSpec.ExpandDirection.TOP : AdSenseSpec.ExpandDirection.BOTTOM);
            
            adsSpec.setAdTestEnabled(false);
            // After this first showAds call, the view requests new ads every 180 seconds.
            gAdView.setAutoRefreshSeconds(180);
            gAdView.showAds(adsSpec);
        }
	
    }

}
