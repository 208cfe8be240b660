package com.videogo.message;

import com.videogo.model.v3.mall.Information;
import com.videogo.ui.BaseContract;

import java.util.List;

/**
 * MVP contract of the news page (NewsActivity, NewsPresenter). The page loads its articles
 * itself and hands their outcome to its own View methods.
 */
public class NewsContract {

    public interface View extends BaseContract.View<Presenter> {
        void onGetNewsInfoFailed(int errorCode);

        void onGetNewsInfoSucceed(List<Information> newsList);
    }

    public interface Presenter extends BaseContract.Presenter {
    }
}
