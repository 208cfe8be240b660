/*
 * Presenter for the news screen that only stores the view and context passed to its constructor.
 */
package com.videogo.message;

import android.content.Context;

import com.videogo.ui.BasePresenter;

public class NewsPresenter extends BasePresenter implements NewsContract.Presenter {
    public Context mContext;
    public NewsContract.View mView;
    
    public NewsPresenter(NewsContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

}
