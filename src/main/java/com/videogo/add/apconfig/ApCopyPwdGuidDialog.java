/*
 * Shows a guide dialog that tells the user to paste the Wi-Fi password. It shows the device
 * hotspot name built from the device's configuration and ID, a tip whose key phrase is drawn in
 * the brand color, and an image chosen by locale. Callers chain addConfigPrama and addListener
 * before showing it. The Next and Close buttons report to the listener and then dismiss the
 * dialog, and each click is first logged through a static join point built once when the class
 * loads.
 */
package com.videogo.add.apconfig;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.videogo.add.DeviceConfigPrama;
import com.videogo.add.R;
import com.videogo.add.WifiConfigUtil;
import com.videogo.log.LogInject;
import com.videogo.util.CommonUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ApCopyPwdGuidDialog extends Dialog implements View.OnClickListener {
	public static JoinPoint.StaticPart clickStaticPart;

	public Context context;

	public TextView mWifiName;

	public DeviceConfigPrama mConfigPrama;
	public TextView addDilogTip;
	static {
		initJoinPoints();
	}

	public interface OnItemClickListener {
		void onNextClick(Dialog dialog);

		void onCloseClick(Dialog dialog);
	}

	public OnItemClickListener onItemClickListener;

	/**
	 * Window gravity and wrap-content size are set here, before onCreate inflates the layout.
	 */
	public ApCopyPwdGuidDialog(Context context) {
		super(context, R.style.CommonDialog);
		getWindow().setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
		getWindow().getDecorView().setPadding(0, 0, 0, 0); // 取消dialog的padding
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(lp);
		this.context = context;
	}

	public ApCopyPwdGuidDialog addConfigPrama(DeviceConfigPrama configPrama) {
		this.mConfigPrama = configPrama;
		return this;
	}

	public ApCopyPwdGuidDialog addListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
		return this;
	}

	/**
	 * Requires addConfigPrama to have been called first; otherwise onCreate fails on the null
	 * parameter object.
	 */
	private String getDeviceWifiName() {
		return WifiConfigUtil.getRouterNamePre(mConfigPrama.getDeviceConfigration()) + mConfigPrama.getDeviceId().toUpperCase();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_ap_copy_pwd_guid);
		addDilogTip = findViewById(R.id.add_dilog_tip);
		String tip = getContext().getString(R.string.add_dilog_tip);
		String tip2 = getContext().getString(R.string.add_dilog_tip2);
		// When the second string occurs in the first, every occurrence is wrapped in a font tag
		// carrying the brand color as hex before Html.fromHtml renders it; otherwise the tip is
		// rendered as is.
		if (tip.contains(tip2)) {
			int primaryColor = context.getResources().getColor(R.color.brand_color);
			String toHexEncoding = CommonUtils.toHexEncoding(primaryColor);
			String newTip = tip.replace(tip2, "<font color= \"" + toHexEncoding + "\">" + tip2 + "</font>");
			addDilogTip.setText(Html.fromHtml(newTip));
		} else {
			addDilogTip.setText(Html.fromHtml(tip));
		}
		mWifiName = findViewById(R.id.wifi_name);
		mWifiName.setText(getDeviceWifiName());
		findViewById(R.id.next).setOnClickListener(this);
		findViewById(R.id.close).setOnClickListener(this);
		// Disables cancelling by the back key and by an outside touch; the back key still closes
		// the dialog through onBackPressed below.
		setCancelable(false);
		ImageView hint_iv = findViewById(R.id.hint_iv);
		if (isZH()) {
			hint_iv.setImageResource(R.drawable.img_paste_password_china);
		} else {
			hint_iv.setImageResource(R.drawable.img_paste_password_en);
		}
	}

	public boolean isZH() {
		// Chooses by country, not language, so only CN and TW get the Chinese image.
		String language = context.getResources().getConfiguration().locale.getCountry();
		if (null != language && (language.equals("CN")||language.equals("TW"))) {
			return true;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Dismisses even though the dialog is not cancelable, since super only cancels cancelable
		// dialogs.
		this.dismiss();
	}

	@Override
	public void onClick(View view) {
		// The click is logged before dispatch, including clicks on ids other than next and close.
		JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
		LogInject.aspectOf().injectClick(joinPoint);
		int i = view.getId();
		if (i == R.id.next) {
			if (null != onItemClickListener) {
				onItemClickListener.onNextClick(this);
			}

			// The dialog closes whether or not a listener was set.
			dismiss();
		} else if (i == R.id.close) {

			if (null != onItemClickListener) {
				onItemClickListener.onCloseClick(this);
			}

			dismiss();
		}
	}

	public static void initJoinPoints() {
		Factory factory = new Factory("ApCopyPwdGuidDialog.java", ApCopyPwdGuidDialog.class);
		clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
				"com.videogo.add.apconfig.ApCopyPwdGuidDialog", "android.view.View", "view", "", "void"), 87);
	}
}
