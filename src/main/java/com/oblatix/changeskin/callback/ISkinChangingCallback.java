package com.oblatix.changeskin.callback;

import com.oblatix.changeskin.utils.L;

/**
 * on apply skin listener
 */
public interface ISkinChangingCallback {
    /**
     * change start callback
     */
    void onChangingStart();

    /**
     * change complete callback
     */
    void onChangingComplete();

    /**
     * error callback
     *
     * @param ex the exception that occurred
     */
    void onChangingError(Exception ex);

    /**
     * default implemention
     */
    DefaultSkinChangingCallback DEFAULT_SKIN_CHANGING_CALLBACK = new DefaultSkinChangingCallback();

    class DefaultSkinChangingCallback implements ISkinChangingCallback {
        @Override
        public void onChangingStart() {
            L.d("callback onChangingStart");
        }

        @Override
        public void onChangingComplete() {
            L.d("callback onChangingComplete");
        }

        @Override
        public void onChangingError(Exception ex) {
            L.d("callback onChangingError:" + ex.getMessage());
        }
    }
}
