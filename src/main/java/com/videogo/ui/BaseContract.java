/*
 * Pairs a presenter contract with a view contract for the screen layer. A view holds one presenter
 * and offers loading, retry, wait-dialog and toast operations. When its screen ends, the view
 * calls the presenter's release(). Presenters run RxJava observables either on the caller's thread
 * or on a background scheduler, with callbacks on the main thread.
 */
package com.videogo.ui;

import androidx.annotation.Nullable;

import com.videogo.exception.BaseException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Executor;

public interface BaseContract {

    /**
     * An implementation owns the subscriptions it starts and must drop them in release().
     * BasePresenter keeps them in one CompositeDisposable.
     */
    interface Presenter {

        /**
         * activity结束   or  fragment destroy时调用
         */
        void release();


        /**
         * 不切线程
         */
        <T> void subscribe(Observable<T> o, Observer<T> subscriber);

        /**
         * 不切线程
         */
        <T> void subscribe(Observable<T> o, Consumer<T> subscriber);

        /**
         * 在io线程，subscriber在主线程回调
         */
        <T> void subscribeAsync(Observable<T> o, Observer<T> subscriber);

        /**
         * 在exec线程（exec为空时在io线程），subscriber在主线程回调
         */
        <T> void subscribeAsync(Observable<T> o, Observer<T> subscriber, Executor exec);

        /**
         * 在io线程，subscriber在主线程回调
         */
        <T> void subscribeAsync(Observable<T> o, Consumer<T> subscriber);


    }

    /**
     * Implemented by BaseActivity, BaseFragment and BaseDialog. They release the presenter in
     * onDestroy, onDestroyView and onDetachedFromWindow respectively.
     */
    interface View<T extends Presenter> {

        /**
         * 绑定T
         */
        void setPresenter(T presenter);

        /**
         * 获取绑定的T
         */
        T getPresenter();

        /**
         * 关闭当前的页面
         */
        void closePage();


        /**
         * 显示loading状态
         */
        void showLoadingView();

        /**
         * 显示loading状态
         */
        void showLoadingView(int topMargin, int bottomMargin);

        /**
         * 显示动画
         */
        void showLoadingAnim();

        /**
         * 在失败的页面中，重试按钮逻辑
         */
        void showRetryView(android.view.View.OnClickListener clickListener);

        /**
         * 在失败的页面中，重试按钮逻辑
         */
        void showRetryView(int topMargin, int bottomMargin, android.view.View.OnClickListener clickListener);


        /**
         * 关闭失败的页面
         */
        void dismissLoadingRetryView();
        
        /**
         * 显示加载中的菊花
         *
         * @param message 文案
         */
        void showWaitingDialog(@Nullable String message);
        
        
        /**
         * 关闭加载中的菊花
         */
        void dismissWaitingDialog();

        /**
         * 显示toast
         */
        void showToast(String message);

        /**
         * 显示toast
         */
        void showToast(int resId);

        /**
         * 根据exception显示相应的toast
         */
        void showToast(BaseException e);
    }
}
