/*
 * Splash screen for the Flutter activity that shows a fixed layout and removes it as soon as
 * Flutter takes over.
 */
package com.videogo.flutter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.android.SplashScreen;

public class OblatixSplashScreen implements SplashScreen {
    @Override
    public @Nullable
    View createSplashView(@NonNull Context context, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters set on the layout's root element are
        // not applied.
        return LayoutInflater.from(context).inflate(R.layout.layout_oblatix_splash_screen, null);
    }

    @Override
    public void transitionToFlutter(@NonNull Runnable onTransitionComplete) {
        // The callback runs at once, with no exit animation, so the splash view disappears as soon
        // as the first Flutter frame is ready.
        onTransitionComplete.run();
    }
}
