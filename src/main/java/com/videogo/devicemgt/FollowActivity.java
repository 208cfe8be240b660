/*
 * Shows a web page whose address comes from the launching intent, adding the session id before
 * loading it. The page's video is played and paused through JavaScript calls as the activity
 * resumes and pauses. A waiting view covers page loads except those started by reload(). When the
 * page navigates to the custom-scheme address, the activity reads the success parameter, shows a
 * toast, sets the result and finishes.
 */
package com.videogo.devicemgt;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.R;
import com.videogo.hybrid.HikWebView;
import com.videogo.hybrid.WebActivity;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.widget.WaitingView;

@Route(path = "/main/FollowActivity", extras = 5)
public class FollowActivity extends WebActivity {
	public final static String TAG = FollowActivity.class.getSimpleName();

	
	public MyWebViewClient mWebViewClient;
	
	public String mUrl;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Reads the URL from the intent into mUrl, which onWebViewInited uses when it builds the
		// address to load.
		initData();

		initTitleBar();

		initWebContent();

	}
	
    @Override  
    public void onResume() {  
        super.onResume();
        // Calls the page's playVideo function; onPause calls pauseVideo before the activity
        // pauses.
        getWebView().loadUrl("javascript:playVideo()");
    }  

    @Override  
    public void onPause() {  
    	getWebView().loadUrl("javascript:pauseVideo()");
        super.onPause(); 
    }
    
    @Override
    public void onWebViewInited(int requestCode, HikWebView mWebView) {
    	super.onWebViewInited(requestCode, mWebView);
    	
    	mWebViewClient = new MyWebViewClient();
		mWebView.setWebViewClient(mWebViewClient);
		
		String url = mUrl + "&sessionId=" + VideoGoNetSDK.getInstance().getSessionID() + "&app=1";
		mWebView.loadUrl(url);
    }
    
    @Override
    public void reload() {
    	super.reload();
    	
    	// Makes the next onPageStarted skip the waiting view; onPageFinished clears the flag
    	// again.
    	mWebViewClient.mReload = true;
    }
    
    private void initData() {
        mUrl = getIntent().getStringExtra(".EXTRA_URL");
    }

	private void initTitleBar() {
		addTitleBack();
	}
	
	public class MyWebViewClient extends CustomWebViewClient {
		public WaitingView mWaitingView = new WaitingView(FollowActivity.this);
		public boolean mReload;

		public MyWebViewClient() {
			super();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			mWaitingView.dismiss();
			
			mReload = false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if(!mReload) {
				mWaitingView.show();
			}
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Any success value other than "1", including a missing one, gives RESULT_CANCELED.
			// Returning true keeps the WebView from loading this address. The result intent
			// carries no extras.
			if(url.startsWith("shipin7://")) {
				UrlQuerySanitizer mUrlQuerySanitizer = new UrlQuerySanitizer(url);
				String success = mUrlQuerySanitizer.getValue("success");
				Intent intent = new Intent();
				if(TextUtils.equals(success,"1")) {
					CommonUtils.showToast(LocalInfo.getInstance().getContext(), R.string.follow_success);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					CommonUtils.showToast(LocalInfo.getInstance().getContext(), R.string.follow_failed);
					setResult(RESULT_CANCELED, intent);
					finish();
				}
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
		
	}
}
