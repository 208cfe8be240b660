package com.videogo.hybrid;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.constant.IntentConsts;
import com.videogo.util.FileProvider7;
import com.videogo.util.LogUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Share screen of the web and React Native pages. It is started with the JS function ("share" or
 * "shareTo") and its JSON parameters ("title", "desc", "url"), and for a screenshot share with
 * the picture of the page (the PNG file named by extra "screenBitmapFile" from the JS bridge, the
 * bytes of EXTRA_SHARE_SCREEN_CAPTURE from the router). Tapping share hands the content on through
 * Android's share intent; a "share" call of a web page is then answered through
 * CommonJsHandler.webCallBack (0 handed on, -1 cancelled or no app to take it).
 */
@Route(path = "/web/ShareActivity")
public class ShareActivity extends Activity {
    public static final String TAG = ShareActivity.class.getSimpleName();
    public static final String EXTRA_SCREEN_BITMAP = "screenBitmap";
    public static final String EXTRA_SCREEN_BITMAP_FILE = "screenBitmapFile";
    public static final int REQUEST_SHARE = 1;

    public String mFunction;
    public JSONObject mParam;
    public byte[] mCapture;
    public boolean mAnswered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hybrid_share_page);
        Intent intent = getIntent();
        mFunction = intent.getStringExtra("function");
        try {
            mParam = new JSONObject(TextUtils.isEmpty(intent.getStringExtra("param")) ? "{}" : intent.getStringExtra("param"));
        } catch (JSONException e) {
            LogUtil.e(TAG, "share param: " + e.getMessage());
            mParam = new JSONObject();
        }
        mCapture = intent.getByteArrayExtra(EXTRA_SCREEN_BITMAP);
        if (mCapture == null) {
            mCapture = intent.getByteArrayExtra(IntentConsts.EXTRA_SHARE_SCREEN_CAPTURE);
        }
        if (mCapture == null && intent.getStringExtra(EXTRA_SCREEN_BITMAP_FILE) != null) {
            mCapture = readCapture(new File(intent.getStringExtra(EXTRA_SCREEN_BITMAP_FILE)));
        }

        TextView titleView = (TextView) findViewById(R.id.share_page_title);
        TextView contentView = (TextView) findViewById(R.id.share_page_content);
        ImageView preview = (ImageView) findViewById(R.id.share_page_preview);
        titleView.setText(TextUtils.isEmpty(mParam.optString("title")) ? getString(R.string.share_page_title) : mParam.optString("title"));
        contentView.setText(getShareText());
        contentView.setVisibility(TextUtils.isEmpty(getShareText()) ? View.GONE : View.VISIBLE);
        Bitmap bitmap = mCapture == null ? null : BitmapFactory.decodeByteArray(mCapture, 0, mCapture.length);
        if (bitmap != null) {
            preview.setImageBitmap(bitmap);
            preview.setVisibility(View.VISIBLE);
        } else {
            preview.setVisibility(View.GONE);
        }

        ((Button) findViewById(R.id.share_page_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        ((Button) findViewById(R.id.share_page_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(-1);
                finish();
            }
        });
    }

    /**
     * The text handed on: description and link, each on its own line.
     */
    public String getShareText() {
        String desc = mParam.optString("desc");
        String url = mParam.optString("url");
        if (TextUtils.isEmpty(desc)) {
            return url;
        }
        return TextUtils.isEmpty(url) ? desc : desc + "\n" + url;
    }

    /**
     * The ACTION_SEND intent: the screenshot when there is one (through the app's file provider, readable
     * by the receiving app), else plain text; with the title as subject and the text.
     */
    public Intent buildShareIntent() {
        Intent send = new Intent(Intent.ACTION_SEND);
        String title = mParam.optString("title");
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            send.putExtra(Intent.EXTRA_TITLE, title);
        }
        String text = getShareText();
        if (!TextUtils.isEmpty(text)) {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        Uri imageUri = saveCapture();
        if (imageUri != null) {
            send.setType(isPng(mCapture) ? "image/png" : "image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, imageUri);
            FileProvider7.grantPermissions(send, imageUri, false);
        } else {
            send.setType("text/plain");
        }
        return send;
    }

    private static boolean isPng(byte[] data) {
        return data.length > 1 && (data[0] & 0xFF) == 0x89 && data[1] == 'P';
    }

    /**
     * The bytes of a screenshot file; null when it cannot be read.
     */
    private static byte[] readCapture(File file) {
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
            return data;
        } catch (IOException e) {
            LogUtil.e(TAG, "screenshot not read: " + e.getMessage());
            return null;
        }
    }

    /**
     * Writes the screenshot to the cache and gives the app's file provider URI of it; null without a
     * screenshot or when it cannot be written.
     */
    public Uri saveCapture() {
        if (mCapture == null || mCapture.length == 0) {
            return null;
        }
        File dir = new File(getCacheDir(), "share");
        File file = new File(dir, "screen_capture" + (isPng(mCapture) ? ".png" : ".jpg"));
        FileOutputStream out = null;
        try {
            dir.mkdirs();
            out = new FileOutputStream(file);
            out.write(mCapture);
            out.flush();
            return FileProvider7.getUriForFile(file);
        } catch (Exception e) {
            LogUtil.e(TAG, "screenshot not shared: " + e.getMessage());
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void share() {
        Intent send = buildShareIntent();
        if (!send.hasExtra(Intent.EXTRA_TEXT) && !send.hasExtra(Intent.EXTRA_STREAM)) {
            answer(-1);
            finish();
            return;
        }
        try {
            startActivityForResult(Intent.createChooser(send, getString(R.string.share_page_title)), REQUEST_SHARE);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no app takes the share: " + e.getMessage());
            answer(-1);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE) {
            answer(0);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        answer(-1);
        super.onBackPressed();
    }

    /**
     * Answers the waiting "share" call of the web page once; "shareTo" was answered when it started
     * this screen.
     */
    public void answer(int status) {
        if (!mAnswered && CommonJsHandler.FUNC_SHARE.equals(mFunction)) {
            CommonJsHandler.webCallBack(status);
            CommonJsHandler.clearWebCallBack();
        }
        mAnswered = true;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_down);
    }
}
