/*
 * Shows which third-party accounts are bound to the user and offers three platform buttons. After
 * the layout and presenter are set, ButterKnife binds the views and click methods, and initData
 * clears each button's selected state and fetches the bindings remotely into thirdBindMap. Each
 * click handler shows a bind or an unbind confirmation dialog, chosen by the button's selected
 * state. The presenter reports unbind results through unbindSuccess and unbindFail, which change
 * the selected state of wechatButton.
 */
package com.videogo.terminalmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.common.HikHandler;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.user.http.data.UserOperationRepository;
import com.videogo.user.http.model.ThirdBindInfo;
import com.videogo.widget.TitleBar;

import java.util.HashMap;
import java.util.List;

public class ThirdBindActivity extends BaseActivity<ThirdBindContract.Presenter> implements ThirdBindContract.View {

    /**
     * Same object as getPresenter(), cast to the concrete type in initData.
     */
    private ThirdBindPresenter thirdBindPresenter;

    /**
     * Package-private so ThirdBindActivity_ViewBinding can assign it, as it does for the buttons
     * and title bar below.
     */
    ViewGroup wechatLayout;

    TitleBar titleBar;

    Button wechatButton;

    Button jdButton;

    Button taobaoButton;

    /**
     * Maps each oauth type to its oauth id; if the server returns the same type twice, the later
     * entry overwrites the earlier one.
     */
    HashMap<String, String> thirdBindMap = new HashMap<>();
    private static final int TAOBAO_AUTH_HANDLER = 10000;
    private static final int AUTH_COMPLETE_HANDLER = 10001;

    /**
     * Finishing is checked both before and after the base handling, so nothing in the switch runs
     * once the activity has begun closing.
     */
    private Handler handler = new HikHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case TAOBAO_AUTH_HANDLER:
                    break;
                case AUTH_COMPLETE_HANDLER:
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views in it, and the presenter
        // before initData reads it back.
        this.setContentView(R.layout.third_bind_layout);
        this.setPresenter(new ThirdBindPresenter(this));
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    private void initData() {
        // The selected state decides between the bind and unbind dialogs in the click handlers;
        // all three buttons start unselected.
        wechatButton.setSelected(false);
        jdButton.setSelected(false);
        taobaoButton.setSelected(false);
        thirdBindPresenter = (ThirdBindPresenter) getPresenter();
        // The wait dialog is dismissed on both the error and the result path.
        showWaitDialog();
        UserOperationRepository.getThirdBind()
                .asyncRemote(new AsyncListener<List<ThirdBindInfo>, VideoGoNetSDKException>() {
                    @Override
                    public void onError(VideoGoNetSDKException error) {
                        super.onError(error);
                        dismissWaitDialog();
                        showToast(error);
                    }

                    @Override
                    public void onResult(List<ThirdBindInfo> result, From from) {
                        dismissWaitDialog();
                        // A null or empty list leaves the map unchanged.
                        if (result != null && result.size() > 0) {
                            for (ThirdBindInfo thirdBindInfo : result) {
                                thirdBindMap.put(thirdBindInfo.getOauth(), thirdBindInfo.getOauthId());
                            }
                        }
                    }
                });
    }

    private void initTitleBar() {
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setTitle(R.string.third_bind);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onWeChatClick(View view) {
        // An unselected button shows the bind prompt and a selected one shows the unbind prompt.
        if (!wechatButton.isSelected()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.open_wechat);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        } else {
            // 取消绑定
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.unbind_confirm);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }
    }

    public void onJDClick(View view) {
        if (!jdButton.isSelected()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.open_jd);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        } else {
            // 取消绑定
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.unbind_confirm);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Records statistics event 12120 when unbinding is confirmed.
                    HikStat.onEvent(12120);
                }
            });
            builder.show();
        }
    }

    public void onTaobaoClick(View view) {
        if (!taobaoButton.isSelected()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.open_taobao);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        } else {
            // 取消绑定
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.unbind_confirm);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Records statistics event 12121 when unbinding is confirmed.
                    HikStat.onEvent(12121);
                }
            });
            builder.show();
        }
    }

    @Override
    public void unbindSuccess() {
        wechatButton.setSelected(false);
    }

    @Override
    public void unbindFail(VideoGoNetSDKException exception) {
        // On failure wechatButton is set back to selected, so the next click shows the unbind
        // prompt again.
        wechatButton.setSelected(true);
    }
}
