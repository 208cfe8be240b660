package com.videogo.widget.pulltorefresh;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * The loading layouts (header, footer, in-list copies) that one setting should reach.
 */
public class LoadingLayoutProxy {
    private final HashSet<LoadingLayout> mLoadingLayouts = new LinkedHashSet<>();

    public void addLayout(LoadingLayout layout) {
        if (layout != null) {
            mLoadingLayouts.add(layout);
        }
    }

    /** A HashSet, as the list pages take it. */
    public HashSet<LoadingLayout> getLayouts() {
        return mLoadingLayouts;
    }
}
