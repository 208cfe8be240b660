package com.videogo.widget.pulltorefresh;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The loading layouts (header, footer, in-list copies) that one setting should reach.
 */
public class LoadingLayoutProxy {
    private final Set<LoadingLayout> mLoadingLayouts = new LinkedHashSet<>();

    public void addLayout(LoadingLayout layout) {
        if (layout != null) {
            mLoadingLayouts.add(layout);
        }
    }

    public Set<LoadingLayout> getLayouts() {
        return mLoadingLayouts;
    }
}
