package com.oblatix.changeskin.callback;

/**
 * Told by SkinManager when the skin changes, so that the owner re-applies its skin values.
 */
public interface ISkinChangedListener {
    void onSkinChanged();
}
