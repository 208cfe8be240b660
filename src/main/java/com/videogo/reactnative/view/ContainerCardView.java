/*
 * A card container for React Native that, after each layout request, posts its own measure and
 * layout pass. It also reports PointerEvents.NONE, so React Native's touch handling skips the card
 * and everything inside it. The posted pass keeps the card's current bounds, so only its contents
 * are measured again.
 */
package com.videogo.reactnative.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;

public class ContainerCardView extends CardView implements ReactPointerEventsView {
    /**
     * Kept in one final field so every requestLayout posts the same object. The exact specs reuse
     * getWidth and getHeight, so a 300x200 card stays 300x200 and only its children are measured
     * anew.
     */
    public final Runnable measureAndLayout =
            new Runnable() {
                @Override
                public void run() {
                    measure(
                            View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
                    layout(getLeft(), getTop(), getRight(), getBottom());
                }
            };
    public ContainerCardView(@NonNull Context context) {
        super(context);
    }

    public ContainerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainerCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Run an explicit measure and layout pass with the current bounds
        post(measureAndLayout);
    }

    /**
     * NONE makes React Native treat this view and its subtree as non-targets for touches.
     */
    @Override
    public PointerEvents getPointerEvents() {
        return PointerEvents.NONE;
    }
}
