/*
 * Shows a buy-or-cancel prompt for an experience device, and fetches the mall configuration from
 * the server and copies it into settings held by LocalInfo. getNewMallConfig only starts the
 * remote call. Its result goes to saveNewMallConfig, which splits the config into native settings,
 * title settings and red-gift values. saveNewMallConfig is static synchronized, so two saves never
 * run their read-modify-write of the LocalInfo objects at the same time.
 */
package com.videogo.hybrid;

import android.content.Context;
import android.content.DialogInterface;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.data.mall.MallRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.mall.MallConfigInfo;
import com.videogo.model.v3.mall.MallNativeConfigInfo;
import com.videogo.model.v3.mall.MallTitleSetting;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.CollectionUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.WebUtil;
import com.videogo.widget.oblatix.dialog.EZDialog;

import javax.validation.constraints.NotNull;

public class WebUtils extends WebUtil {

    /**
     * 显示体验机dialog
     */
    public static EZDialog ShowExperienceDialog(final Context mContext, final String buyLink) {
        // Builds the dialog, shows it, then returns it, so the caller gets a dialog that is
        // already visible and can dismiss it later.
        final EZDialog.Builder builder = new EZDialog.Builder(mContext);
        builder.setMessage(mContext.getString(R.string.expreience_device_tip));
        builder.setPositiveButton(R.string.to_buy, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The stat event is recorded before the dialog is dismissed and the buy link is
                // opened in the common web page.
                HikStat.onEvent(mContext, HikAction.ACTION_homepage_experience_go_buy);
                dialog.dismiss();
                WebUtil.openUrlByCommonWebActivity(mContext, buyLink);
            }

        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        EZDialog mPromptDialog = builder.create();
        mPromptDialog.show();
        return mPromptDialog;
    }

    /**
     * Returns at once, and the outcome arrives on the listener. On error the result description is
     * only logged, and nothing already stored changes.
     */
    public static void getNewMallConfig() {
        MallRepository.getMallConfig().asyncRemote(new AsyncListener<MallConfigInfo, VideoGoNetSDKException>() {
            @Override
            public void onError(VideoGoNetSDKException e) {
                super.onError(e);
                LogUtil.d("mallConfigInfo-------------", e.getResultDes());
            }

            @Override
            public void onResult(MallConfigInfo result, From from) {
                LogUtil.d("mallConfigInfo-------------", result.toString());
                // Each successful fetch overwrites the stored mall settings through
                // saveNewMallConfig.
                saveNewMallConfig(result);
            }
        });
    }

    /**
     * sync存入config到LocalInfo
     *
     * @param mallConfigInfo 商城配置
     */
    public static synchronized void saveNewMallConfig(@NotNull MallConfigInfo mallConfigInfo) {
        /** 存商城原生配置 */
        MallNativeConfigInfo nativeConfiginfo = LocalInfo.getInstance().getMallNativeConfiginfo();
        // isNotUseFooter, biz and entry are set on the fetched native config each time. They are
        // written back through setMallNativeConfiginfo only in the non-empty footer branch below.
        nativeConfiginfo.setIsNotUseFooter(mallConfigInfo.getIsNotUseFooter());
        nativeConfiginfo.setBiz(mallConfigInfo.getBiz());
        nativeConfiginfo.setEntry(mallConfigInfo.getEntry());
        // Footer and version change together. A footer that CollectionUtil.isEmpty rejects keeps
        // the earlier footer and its version.
        if (!CollectionUtil.isEmpty(mallConfigInfo.getFooter())) {
            nativeConfiginfo.setFooter(mallConfigInfo.getFooter());
            nativeConfiginfo.setVersion(mallConfigInfo.getVersion());
            LocalInfo.getInstance().setMallNativeConfiginfo(nativeConfiginfo);
        }


        /** 存标题 */
        MallTitleSetting mallTitleSetting = LocalInfo.getInstance().getMallTitleSetting();
        // With no api section, the stored title setting and its version are left as they were.
        if (mallConfigInfo.getApi() != null) {
            mallTitleSetting.version = mallConfigInfo.getApi().version;
            mallTitleSetting.data = mallConfigInfo.getApi().data;
            LocalInfo.getInstance().setMallTitleSetting(mallTitleSetting);
        }

        /** 存红包配置 */
        LocalInfo.getInstance().setMallRedGiftSwitch(mallConfigInfo.getRedGiftSwitch());
        // The red-gift switch and region are written on every save, with no check on their values.
        LocalInfo.getInstance().setMallRedGiftRegion(mallConfigInfo.getRedGiftRegion());
    }

}
