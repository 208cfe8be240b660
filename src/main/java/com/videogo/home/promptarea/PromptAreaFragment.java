/*
 * Shows the home page header and network warning. It binds a HomePageHeaderVM and a click handler
 * to the layout, keeps the shown family in step with family events from HermesEventBus, and
 * updates the net-error flag through PromptAreaPresenter when connectivity broadcasts arrive.
 * Registrations are paired by lifecycle: the bus from onCreate to onDestroy, and the connectivity
 * receiver from onResume to onPause. The receiver and presenter are created in onCreateView, so
 * both exist before onResume registers the receiver.
 */
package com.videogo.home.promptarea;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.videogo.data.family.FamilyRepository;
import com.videogo.eventbus.homepage.CurrentFamilyChangeEvent;
import com.videogo.home.promptarea.family.InitCurrentFamilyEvent;
import com.videogo.homepage.R;
import com.videogo.homepage.databinding.HomePageFragmentPromptAreaBinding;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.ui.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * @ Description: 顶部警告区 与 顶部控制区
 */
public class PromptAreaFragment extends BaseFragment {

    public PromptAreaPresenter presenter;
    public HomePageFragmentPromptAreaBinding dataBinding;

    public HomePageHeaderVM homePageHeaderVM;
    public Activity activity;
    public BroadcastReceiver netChangeReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Registering here, before onCreateView, means family events can arrive before the view
        // model and binding exist; updateCurrentFamilyVo drops them in that case.
        HermesEventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page_fragment_prompt_area, container, false);
        dataBinding = DataBindingUtil.bind(view);
        bind();
        initNetListener();
        return view;
    }

    private void bind(){
        homePageHeaderVM = new HomePageHeaderVM();
        // The family comes from local repository data, so the header shows what was already stored
        // before any event arrives.
        FamilyVo currentFamilyVo = FamilyRepository.getCurrentFamilyVo().local();
        updateCurrentFamilyVo(currentFamilyVo);

        PromptAreaClick promptAreaClick = new PromptAreaClick();
        presenter = new PromptAreaPresenter();
        if(dataBinding != null){
            dataBinding.setHomePageHeaderVm(homePageHeaderVM);
            dataBinding.setClickPresenter(promptAreaClick);
            // Sets the current family again from a second local read; updateCurrentFamilyVo above
            // has already set it, because dataBinding is non-null by this point.
            dataBinding.setCurrentFamily(FamilyRepository.getCurrentFamilyVo().local());
        }
    }

    private void initNetListener(){
        netChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    // presenter is created in bind() before this receiver is built, so it is
                    // non-null when a broadcast arrives.
                    presenter.refreshConnectionInfo(activity, homePageHeaderVM);
                }
            }
        };
    }

    private void updateCurrentFamilyVo(FamilyVo currentFamilyVo) {
        // A null family is ignored, so an event carrying null leaves the previous family on
        // screen.
        if (currentFamilyVo != null && homePageHeaderVM != null) {
            homePageHeaderVM.setFamilyVo(currentFamilyVo);
        }
        if(dataBinding != null && currentFamilyVo != null){
            dataBinding.setCurrentFamily(currentFamilyVo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.release();
        }
        HermesEventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CurrentFamilyChangeEvent event) {
        updateCurrentFamilyVo(event.getFamilyVo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InitCurrentFamilyEvent event) {
        updateCurrentFamilyVo(event.getFamilyVo());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must match the registration in onResume; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        activity.unregisterReceiver(netChangeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(netChangeReceiver, intentFilter);
    }
}
