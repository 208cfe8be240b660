package com.oblatix.changeskin.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import com.oblatix.changeskin.SkinManager;
import com.oblatix.changeskin.SkinResources;
import com.oblatix.changeskin.callback.ISkinChangedListener;
import com.oblatix.changeskin.utils.Utils;

import java.lang.reflect.Field;

/**
 * description: 带Fragment机制的SkinActivity基类
 **/

public class BaseSkinFragmentActivity extends FragmentActivity implements ISkinChangedListener{

	public Resources mResources;

	@Override
	public Resources getResources() {
		// The font scale is reset on every call. While skinning is on, a single SkinResources
		// wrapper is cached and returned; otherwise the plain resources are.
		Resources resource = super.getResources();
		Utils.setFontScale(resource,resource.getDisplayMetrics());
		if(!SkinManager.getInstance().needChangeSkin()){
			return resource;
		}
		if (mResources == null){
			mResources= new SkinResources(this, resource);
		}

		if (mResources != null) {
			Utils.setFontScale(mResources,resource.getDisplayMetrics());
			resource = mResources;
		}

		return resource;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Resources resource = super.getResources();
		// A non-default font scale is re-applied; otherwise an existing wrapper takes the new
		// configuration.
		if(newConfig.fontScale != 1)//non-default font size
			Utils.setFontScale(mResources!=null?mResources:resource,resource.getDisplayMetrics());
		else if(mResources!=null)
			mResources.updateConfiguration(newConfig, resource.getDisplayMetrics());
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// super.onCreate has already set FragmentActivity's own factory, and setFactory throws
		// once that flag is set. If the field is missing or inaccessible, the error is printed and
		// the skin factory is installed directly when the inflater has no factory yet. The listener
		// is still registered.
		try {
			// reset the inflater's "factory already set" flag so the skin factory can be installed
			Field sDefaultPhoneWindowField = LayoutInflater.class.getDeclaredField("mFactorySet");
			sDefaultPhoneWindowField.setAccessible(true);
			sDefaultPhoneWindowField.setBoolean(getLayoutInflater(), false);
			getLayoutInflater().setFactory(new SkinInflaterFactory(this,this));
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			installSkinFactoryIfFree();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			installSkinFactoryIfFree();
		}
		// Removed in onDestroy.
		SkinManager.getInstance().addChangedListener(this);
		if(SkinManager.getInstance().needChangeSkin()) {
			Utils.setActivityTitle(this);
		}
	}

	private void installSkinFactoryIfFree() {
		LayoutInflater inflater = getLayoutInflater();
		if (inflater.getFactory() == null) {
			inflater.setFactory(new SkinInflaterFactory(this, this));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SkinManager.getInstance().removeChangedListener(this);
	}

	@Override
	public void onSkinChanged() {
		Utils.setActivityTitle(this);
		SkinManager.getInstance().apply(this);
	}

}
