/*
 * Searches the local network for one device by serial number and reports the result to the host
 * activity through SadpFragmentListener. Arguments supply the serial, an optional error-page flag
 * and AP support. A CountDownTimer repeatedly calls ActivateManager.inquiry while this fragment is
 * registered for device-found callbacks. A matching reply stops the search and is forwarded to the
 * host. A timeout shows a failure view with retry and, when AP is not supported, a smart-config
 * option. onStop pauses a running search and onStart resumes it.
 */
package com.videogo.add;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.videogo.main.RootFragment;
import com.videogo.util.LogUtil;

public class SadpFragment extends RootFragment implements ActivateManager.OnDeviceFoundListener {

    public TextView mSadpStatusTV;

    public Button mRetryBtn;

    public Button mGotoSmartConfigBtn;

    public View mBackSearch;

    /**
     * Required: when empty after reading the arguments, the host activity is finished.
     */
    public String serialNo;
    /**
     * When true the search is skipped and the failure view is shown straight away.
     */
    public boolean isErrorPage = false;

    /**
     * Search window in milliseconds; each retry doubles it and it is never reset, so successive
     * windows are 6000, 12000, 24000 ms.
     */
    public long overTime = 6000;
    /**
     * Gap in milliseconds between inquiry calls.
     */
    public long sadpDelayTimeInterval = 2000;
    /**
     * Non-null only while a search is running; onStop uses that to decide whether to resume later.
     */
    public CountDownTimer overDownTimer;
    public SadpFragmentListener sadpFragmentListener;
    public boolean isSupportAp;

    public static SadpFragment newInstance(String serialNo, boolean isErrorPage, boolean isSupportAp) {
        SadpFragment fragment = new SadpFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY.SERIALNO, serialNo);
        bundle.putBoolean(EXTRA_KEY.IS_ERRORPAGE, isErrorPage);
        bundle.putBoolean(EXTRA_KEY.IS_SUPPORT_AP, isSupportAp);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * IS_ERRORPAGE is not set here, so getBoolean returns false and the fragment starts searching.
     */
    public static SadpFragment newInstance(String serialNo, boolean isSupportAp) {
        SadpFragment fragment = new SadpFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY.SERIALNO, serialNo);
        bundle.putBoolean(EXTRA_KEY.IS_SUPPORT_AP, isSupportAp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debugLog("xx", "sadpFragment onActivityCreated");

        // The host becomes the listener only if it implements SadpFragmentListener; otherwise
        // whatever setSadpFragmentListener stored is kept.
        if (getActivity() instanceof SadpFragmentListener) {
            setSadpFragmentListener((SadpFragmentListener) getActivity());
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            serialNo = bundle.getString(EXTRA_KEY.SERIALNO);
            isErrorPage = bundle.getBoolean(EXTRA_KEY.IS_ERRORPAGE);
            isSupportAp = bundle.getBoolean(EXTRA_KEY.IS_SUPPORT_AP);
        }

        if (TextUtils.isEmpty(serialNo)) {
            getActivity().finish();
            return;
        }

        if (isErrorPage) {
            updateUI();
        } else {
            startProcess();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sadp, null);

        mSadpStatusTV = (TextView) view.findViewById(R.id.sadpProgress);
        mRetryBtn = (Button) view.findViewById(R.id.retryBtn);
        mGotoSmartConfigBtn = (Button) view.findViewById(R.id.gotoSmartConfigBtn);
        mBackSearch = view.findViewById(R.id.back_research);
        // The back-to-search view finishes the host, which is cast to ActivateActivity.
        mBackSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((ActivateActivity) getActivity()).finish();
            }
        });
        LogUtil.debugLog("xx", "sadpFragment onCreateView");
        return view;
    }

    public SadpFragmentListener getSadpFragmentListener() {
        return sadpFragmentListener;
    }

    public void setSadpFragmentListener(SadpFragmentListener sadpFragmentListener) {
        this.sadpFragmentListener = sadpFragmentListener;
    }

    private void startProcess() {
        // Registered before the timer starts, so replies to the first inquiry already reach
        // onDeviceFound.
        ActivateManager.getInstance().setOnDeviceFoundListener(this);
        // The timer calls onTick right after start and then about every 2000 ms, each tick sending
        // a new inquiry. Reaching onFinish after overTime ms means no matching device replied.
        overDownTimer = new CountDownTimer(overTime, sadpDelayTimeInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                ActivateManager.getInstance().inquiry();
            }

            @Override
            public void onFinish() {
                ActivateManager.getInstance().setOnDeviceFoundListener(null);
                overDownTimer = null;
                // The failure view is shown only while the host activity is still alive.
                if (!isActivityFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateUI();

                        }
                    });
                }
            }
        };
        overDownTimer.start();
        // Searching state: the status text changes and retry, smart-config and back views stay
        // hidden until a timeout.
        mSadpStatusTV.setText(R.string.sadp_trying);
        mRetryBtn.setVisibility(View.GONE);

        mGotoSmartConfigBtn.setVisibility(View.GONE);
        mBackSearch.setVisibility(View.GONE);
    }

    private void updateUI() {
        mSadpStatusTV.setText(R.string.sadp_fail_assure_network);
        mRetryBtn.setVisibility(View.VISIBLE);
        mRetryBtn.setOnClickListener(retryClickListener);
        // Devices that support AP mode do not get the smart-config option.
        if (isSupportAp) {
            mGotoSmartConfigBtn.setVisibility(View.GONE);
        } else {
            mGotoSmartConfigBtn.setVisibility(View.VISIBLE);
        }
        mBackSearch.setVisibility(View.VISIBLE);
        mGotoSmartConfigBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != sadpFragmentListener) {
                    sadpFragmentListener.onDeviceNotFound();
                }
            }
        });
    }

    @Override
    public void onDeviceFound(String serialNo, boolean isSupportWifi) {
        // Substring match: a reported serial "ABC123" matches a stored serialNo of "123".
        // Non-matching replies are ignored and the search continues.
        if (serialNo.contains(this.serialNo)) {
            // Stops callbacks and inquiries before notifying the host, so a later reply cannot
            // report the device a second time.
            ActivateManager.getInstance().setOnDeviceFoundListener(null);
            if (overDownTimer != null) {
                overDownTimer.cancel();
                overDownTimer = null;
            }
            if (null != sadpFragmentListener) {
                sadpFragmentListener.onDeviceFound(serialNo, isSupportWifi);
            }
        }
    }

    /**
     * Set by onStop only when it interrupted a running timer.
     */
    private boolean isSearchStopped = false;

    @Override
    public void onStart() {
        super.onStart();
        // Re-attaches the host listener that onStop cleared.
        if (getActivity() instanceof SadpFragmentListener) {
            setSadpFragmentListener((SadpFragmentListener) getActivity());
        }
        if (isSearchStopped) {
            isSearchStopped = false;
            startProcess();
        }
    }

    @Override
    public void onStop() {
        // Stops inquiries when hidden and clears both listeners; onStart restores them and
        // restarts a search that was interrupted.
        if (null != overDownTimer) {
            overDownTimer.cancel();
            overDownTimer = null;
            isSearchStopped = true;
        }
        ActivateManager.getInstance().setOnDeviceFoundListener(null);
        setSadpFragmentListener(null);
        super.onStop();
    }

    /**
     * The listener detaches itself so a second tap cannot start another timer; updateUI
     * re-attaches it after the next failure.
     */
    public View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mRetryBtn.setOnClickListener(null);
            overTime += overTime;
            startProcess();
        }
    };

    public interface BackNumSearchActivityListener {
        void onActivateFinish();
    }

    /**
     * Implemented by the host: onDeviceFound carries the serial as reported, and onDeviceNotFound
     * fires from the smart-config button.
     */
    public interface SadpFragmentListener {
        void onDeviceFound(String foundSerialNo, boolean isSupportWifi);

        void onDeviceNotFound();
    }

    /**
     * Argument keys written by newInstance and read in onActivityCreated.
     */
    public interface EXTRA_KEY {
        String SERIALNO = "serialNo";
        String IS_ERRORPAGE = "errorPage";
        String IS_SUPPORT_AP = "is_support_ap";
    }
}
