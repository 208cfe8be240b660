package com.videogo.ysmp.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.videogo.ysmp.util.bridge.ActivityLifeCallback;
import com.videogo.ysmp.util.bridge.BridgeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a picture from the album (type 1) or take one with the camera (other
 * types); the picture is copied to a file in the cache folder. The system pickers give no
 * editing step, so allowsEditing has no effect.
 */
public class PicturesSelectUtil {

    public static final int TYPE_GALLERY = 1;

    public interface OnPicturesCallback {
        void onCancel();

        void onSelect(File photoFile, int type);
    }

    public static void select(final int type, final FragmentActivity activity, String title, boolean allowsEditing,
                              final OnPicturesCallback callback) {
        Intent intent;
        if (type == TYPE_GALLERY) {
            intent = Intent.createChooser(new Intent(Intent.ACTION_PICK).setType("image/*"), title);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        BridgeActivity.startActivity(activity, intent, new ActivityLifeCallback() {
            @Override
            public void onActivityResult(BridgeActivity bridge, int resultCode, Intent data) {
                File file = resultCode == Activity.RESULT_OK && data != null ? save(bridge, data) : null;
                bridge.finish();
                if (file != null) {
                    callback.onSelect(file, type);
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * The picked picture (a content URI) or the camera's picture (a bitmap extra) as a JPEG file,
     * or null when the result holds neither.
     */
    public static File save(Activity activity, Intent data) {
        File file = new File(activity.getCacheDir(), "ysmp_pic_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri uri = data.getData();
            if (uri != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        return null;
                    }
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                return file;
            }
            Object extra = data.getExtras() != null ? data.getExtras().get("data") : null;
            if (extra instanceof Bitmap) {
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) extra).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                return file;
            }
        } catch (IOException | SecurityException e) {
            LogUtil.e(e);
            file.delete();
        }
        return null;
    }
}
