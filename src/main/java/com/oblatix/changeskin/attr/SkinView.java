package com.oblatix.changeskin.attr;

import android.view.View;

import java.util.List;

/**
 * A view with the skinnable attributes it was inflated with.
 */
public class SkinView {
    public View view;
    public List<SkinAttr> attrs;

    public SkinView(View view, List<SkinAttr> attrs) {
        this.view = view;
        this.attrs = attrs;
    }

    public void apply() {
        if (view == null) {
            return;
        }
        for (SkinAttr attr : attrs) {
            attr.apply(view);
        }
    }
}
