package com.videogo.user.mine;

import androidx.annotation.NonNull;

import com.videogo.flutter.OblatixFlutterActivity;
import com.videogo.flutter.constants.OblatixFlutterConstants;

/**
 * The "Me" tab that MainTabActivity hosts for MainMenu.MORE: the Flutter mine page
 * (OblatixFlutterConstants.FLUTTER_ME_MORE) in the app's Flutter activity. The tab's intent
 * carries no router, so the mine page's route is put on it before the route is read.
 */
public class MineActivity extends OblatixFlutterActivity {

    @NonNull
    @Override
    public String getInitialRoute() {
        if (getIntent().getStringExtra("router") == null) {
            getIntent().putExtra("router", OblatixFlutterConstants.FLUTTER_ME_MORE);
        }
        return super.getInitialRoute();
    }
}
