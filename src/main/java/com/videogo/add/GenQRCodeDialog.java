/*
 * Shows a dialog whose image runs a frame animation from the moment the dialog is constructed. The
 * animation stops whenever the dialog is dismissed, however that happens, and the complete button
 * dismisses it through onClick.
 */
package com.videogo.add;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

@SuppressLint({ "HandlerLeak", "InflateParams" })
public class GenQRCodeDialog extends Dialog implements android.view.View.OnClickListener {
	public AnimationDrawable animationDrawable;
	

	public GenQRCodeDialog(final Context context) {
		super(context, R.style.ShareDialog);
		View customView = LayoutInflater.from(context).inflate(R.layout.qrcode_dialog_layout, null);
		setContentView(customView);

		ImageView animationIV = (ImageView) findViewById(R.id.animation_iv);
		// This cast only works if the layout's image uses an animation drawable; otherwise
		// construction throws ClassCastException.
		animationDrawable = (AnimationDrawable) animationIV.getDrawable();
		animationDrawable.start();
		windowDeploy();

		// Stopping the animation here rather than in onClick also covers a dismissal caused by
		// cancelling the dialog.
		setOnDismissListener(new OnDismissListener(){

			@Override
			public void onDismiss(DialogInterface arg0) {
				animationDrawable.stop();
			}

		});

		findViewById(R.id.complete_btn).setOnClickListener(this);		
	}

	/**
	 * 窗口布局
	 */
	private void windowDeploy() {
		getWindow().setWindowAnimations(R.style.popwindowUpAnim); // 设置窗口弹出动画
	}

	@Override
	public void onClick(View arg0){
		arg0.getId();
		
		dismiss();
	}
}
