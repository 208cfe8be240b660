// Stand-in for the Flutter embedding's FlutterActivity (not served): makes an engine for the app's plugins and shows only the splash view.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        SplashScreen splashScreen = provideSplashScreen();
        if (splashScreen != null) {
            View splash = splashScreen.createSplashView(this, savedInstanceState);
            if (splash != null) {
                setContentView(splash);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null) {
            flutterEngine.destroy();
        }
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public Activity getActivity() {
        return this;
    }

    /** The route in the "route" extra, else "/". */
    public String getInitialRoute() {
        String route = getIntent() == null ? null : getIntent().getStringExtra("route");
        return route != null ? route : "/";
    }

    /** No splash screen is named in the manifest here. */
    public SplashScreen provideSplashScreen() {
        return null;
    }
}
