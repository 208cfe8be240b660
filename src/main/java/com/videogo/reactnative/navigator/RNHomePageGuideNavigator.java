/*
 * Ensures each home-page novice guide is shown only until it is recorded, using a map from guide
 * key to shown flag stored in HomePageCatch.HOME_PAGE_GUIDE. startRnHomePageGuide checks that map,
 * opens the "ModuleNoviceGuide" bundle in HomePageGuideReactBizActivity with a fade transition,
 * then records the key through saveHomePageGuide. The three static strings are the guide keys
 * passed as "entry".
 */
package com.videogo.reactnative.navigator;

import android.app.Activity;
import android.content.Intent;

import com.videogo.reactnative.R;
import com.videogo.reactnative.activity.HomePageGuideReactBizActivity;
import com.videogo.util.HomePageCatch;

import java.util.HashMap;

public class RNHomePageGuideNavigator {

    public static String SETPLACEMENT_NOVICE_GUIDE = "setPlacementNoviceGuide";
    public static String TITLE_NOVICE_GUIDE = "titleNoviceGuide";
    public static String CARD_NOVICE_GUIDE = "cardNoviceGuide";


    /**
     * Reads the stored map, or starts an empty one when none is stored, sets the key to true and
     * writes the whole map back.
     */
    public static void saveHomePageGuide(String key) {
        HashMap<String, Boolean> homePageGuide = HomePageCatch.HOME_PAGE_GUIDE.get();
        if (homePageGuide == null) {
            homePageGuide = new HashMap<>();
        }
        homePageGuide.put(key, true);
        HomePageCatch.HOME_PAGE_GUIDE.set(homePageGuide);
    }

    public static void startRnHomePageGuide(Activity activity, String key) {
        HashMap<String, Boolean> homePageGuide = HomePageCatch.HOME_PAGE_GUIDE.get();
        if (homePageGuide == null) {
            homePageGuide = new HashMap<>();
        }

        Boolean bool = homePageGuide.get(key);
        // A missing or false flag means the guide has not been recorded yet, so the page is shown.
        if (bool != null && bool) {
            return;
        }

        Intent intent = new Intent(activity, HomePageGuideReactBizActivity.class);
        intent.putExtra("biz", "ModuleNoviceGuide");
        intent.putExtra("entry", key);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        // The key is recorded right after the activity is started, so a later call with the same
        // key returns early.
        saveHomePageGuide(key);
    }
}
