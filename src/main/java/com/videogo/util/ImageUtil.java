/*
 * Static helpers for the app's image and video files, in three groups: building Intents for
 * camera, gallery, crop and chooser screens, querying or updating the MediaStore, and encoding,
 * scaling or cropping Bitmaps. The file paths hang off PATH_IMAGE, and the newXxxPath helpers
 * create that folder before returning a name inside it. The Intent builders that take a String
 * output path fall back to newPicturePath() when it is null and pass the Uri from
 * FileProvider7.getUriForFile as EXTRA_OUTPUT. After the other activity returns, retrievePath
 * reads a result path from the returned Intent or from the original Intent's EXTRA_OUTPUT. The
 * saveXxxToAlbum methods write or register a file and then broadcast a media-scanner request for
 * it.
 */
package com.videogo.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

/**
 * Holds no state of its own; every member is static, and the shared folder paths are fixed when
 * the class is first loaded.
 */
public class ImageUtil {
    public static final String TAG = "ImagePictureUtil";

    /**
     * Height limit used by compSize: portrait images taller than this get a sample size derived
     * from it.
     */
    public static final int IMG_HEIGHT_MIN = 800;
    /**
     * Width limit used by compSize: landscape images wider than this get a sample size derived
     * from it.
     */
    public static final int IMG_WIDTH_MAX = 480;
    /**
     * 文件夹名称
     */
    public static final String APP_DIR = LocalInfo.getFilePath();
    /**
     * Built once from APP_DIR at class initialisation, so it keeps whatever
     * LocalInfo.getFilePath() returned at that moment.
     */
    public static final String PATH_IMAGE = APP_DIR + "/ImageFile";
    public static final String PATH_CAMERA_TEMP = PATH_IMAGE + "/Temp"; // 拍照临时目录
    public static final int PIC_MIN = 200;
    /**
     * 默认头像文件名
     */
    public static final String HEAD_PATH = "headPath";

    /**
     * Hands PATH_IMAGE to FileUtil.deleteFiles, which covers every file written by the newXxxPath
     * helpers.
     */
    public static void clearFolder() {
        FileUtil.deleteFiles(PATH_IMAGE);
    }

    /**
     * mkdirs also creates missing parent folders, so this works even when APP_DIR does not exist
     * yet.
     */
    public static void createSDCardFileDir() {
        // 创建存储文件夹
        File dir = new File(PATH_IMAGE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The photo goes to DCIM/browser-photos/<currentTimeMillis>.jpg, but that path is not
     * returned; a caller must read it back from the Intent's EXTRA_OUTPUT extra, as retrievePath
     * does.
     */
    public static Intent createCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File path = new File(externalStoragePublicDirectory.getAbsolutePath() + File.separator + "browser-photos");
        // The folder must exist before the camera app tries to write into it; the result of mkdirs
        // is not checked.
        path.mkdirs();
        String name = path.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        File out = new File(name);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(out));
        return intent;
    }

    public static Intent createSoundRecorderIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

    public static Intent createCamcorderIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    /**
     * Wraps a GET_CONTENT request for openable items of mimeType in a chooser titled title, with
     * initials offered as extra entries beside the content pickers.
     */
    public static Intent createOpenableIntent(String title, String mimeType, Intent... initials) {
        Intent request = new Intent(Intent.ACTION_GET_CONTENT);
        request.addCategory(Intent.CATEGORY_OPENABLE);
        request.setType(mimeType);
        Intent pick = new Intent(Intent.ACTION_CHOOSER);
        pick.putExtra(Intent.EXTRA_INITIAL_INTENTS, initials);
        pick.putExtra(Intent.EXTRA_INTENT, request);
        pick.putExtra(Intent.EXTRA_TITLE, title);
        return pick;
    }

    /**
     * 按最大宽高缩小图片
     */
    public static Bitmap compSize(Bitmap bit) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 50, os);// 50%的图片品质
        ByteArrayInputStream input = new ByteArrayInputStream(os.toByteArray());
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in; the Bitmap kept
        // in result is not the one returned.
        Bitmap result = BitmapFactory.decodeStream(input, null, opt);
        opt.inJustDecodeBounds = false;
        int h = opt.outHeight;
        int w = opt.outWidth;
        int s = 1;
        // 计算重新填充的宽高
        if (w > h && w > IMG_WIDTH_MAX) {// 如果宽度大的话根据宽度固定大小缩放
            s = (int) (w / (float) IMG_WIDTH_MAX);
        } else if (w < h && h > IMG_HEIGHT_MIN) {// 如果高度高的话根据高度固定大小缩放
            s = (int) (opt.outHeight / (float) IMG_HEIGHT_MIN);
        }
        // Values below the limit truncate to 0, for example 500 / 480f when the image is only just
        // wider than the limit, so this keeps the sample size at least 1.
        if (s <= 0) s = 1;
        opt.inSampleSize = s;
        // RGB_565 uses two bytes per pixel instead of four and drops alpha, which is acceptable
        // because JPEG has no alpha anyway.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // The first stream was read to its end by the bounds pass, so a fresh stream over the same
        // bytes is needed for the real decode.
        input = new ByteArrayInputStream(os.toByteArray());
        result = BitmapFactory.decodeStream(input, null, opt);
        return result;
    }

    /**
     * Creates a file for the the specified bmp in outPath
     *
     * @param bmp    The bmp to be compressed
     * @param outPut The specified output file
     * @param maxKb  Max length allowed
     * @return If succeed, the compressed file is returned, otherwise null.
     */
    public static File compressBmpToFileByLength(Bitmap bmp, File outPut, int maxKb) {
        if (bmp == null) {
            return null;
        }

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // 初始压缩比例 100%
            int options = 100;
            // 首次压缩后图片保存在ByteArrayOutputStream 中，此时图片是经过首次压缩的
            bmp.compress(Bitmap.CompressFormat.JPEG, options, out);
            while (out.toByteArray().length / 1024 > maxKb) {
                // 重置内容为空,因为从头压缩，所以需要重置Stream,重复利用ByteArrayOutputStream
                out.reset();
                // 比例逐渐递减，此时是10%的比例压缩，图片会继续变小
                options -= 10;
                bmp.compress(Bitmap.CompressFormat.JPEG, options, out);
            }
            // try-with-resources closes the file even when write throws; the exception then
            // reaches the outer catch and the method returns null.
            try (FileOutputStream fos = new FileOutputStream(outPut)) {
                // 再将压缩后的图片保存至目标文件中。
                fos.write(out.toByteArray());
                fos.flush();
            }
            LogUtil.infoLog("info", "--->path:" + outPut.getAbsolutePath());
            return outPut;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Creates a file for the the specified bmp in outPath
     *
     * @param bmp    The bmp to be compressed
     * @param outPut The specified output file
     * @param q      quality 1~100
     * @return If succeed, the compressed file is returned, otherwise null.
     */
    public static File compressBmpToFileByOptions(Bitmap bmp, File outPut, int q) {
        if (bmp == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, q, out);
            try (FileOutputStream fos = new FileOutputStream(outPut)) {
                // 再将压缩后的图片保存至目标文件中。
                fos.write(out.toByteArray());
                fos.flush();
            }
            LogUtil.infoLog("info", "--->path:" + outPut.getAbsolutePath());
            return outPut;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Asks for a single image from the external images collection; the "return-data" extra asks
     * the picker to put the image in the result Intent.
     */
    public static Intent pickPicture() {
        Intent picture = new Intent(Intent.ACTION_PICK);
        picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        picture.putExtra("return-data", true);
        return picture;
    }

    /**
     * A null title lets the system chooser use its default heading.
     */
    public static Intent choosePicture() {
        Intent load = new Intent(Intent.ACTION_GET_CONTENT);
        load.setType("image/*");
        return Intent.createChooser(load, null);
    }

    /**
     * The type holds two MIME patterns separated by a space in one string.
     */
    public static Intent pickPictureAndVideo() {
        Intent load = new Intent(Intent.ACTION_PICK);
        load.setType("image/* video/*");
        load.putExtra("return-data", true);
        return load;
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                return Uri.withAppendedPath(baseUri, "" + id);
            } else {
                if (imageFile.exists()) {
                    try {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, filePath);
                        return context.getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    return null;
                }
            }
        } finally {
            // The finally block closes the cursor on every path, including the returns inside the
            // try.
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * A null uri falls back to PATH_IMAGE/headPath.jpg, the same file cropPicture(Uri, int, int,
     * int, int) writes. It returns null when loading throws IOException.
     */
    public static Bitmap getBitmapFromUri(ContentResolver cr, Uri uri) {
        if (uri == null) {
            uri = FileProvider7.getUriForFile(new File(PATH_IMAGE + "/" + HEAD_PATH + ".jpg"));
        }
        if (uri != null) {
            try {
                return MediaStore.Images.Media.getBitmap(cr, uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Byte size of the bitmap's pixels. Below API 12 it multiplies row bytes by height, for
     * example a 100x100 ARGB_8888 bitmap gives 400 * 100 = 40000.
     */
    @SuppressLint("NewApi")
    public static long getBitmapsize(Bitmap bitmap) {
        // Pre HC-MR1
        if (Build.VERSION.SDK_INT < 12) {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
        // HC-MR1
        return bitmap.getByteCount();
    }

    /**
     * Returns the raw EXIF orientation tag as a string, or null when the tag is absent or the file
     * cannot be read.
     */
    public static String getOrientationFromFile(String filepath) {
        try {
            ExifInterface exifInterface = new ExifInterface(filepath);
            return exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
        } catch (IOException e) {
            return null;
        }
    }

    public static String getPicturePath(String fileName) {
        return PATH_IMAGE + "/" + fileName;
    }

    /**
     * 变成圆形
     */
    public static Bitmap getRoundBitmap(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();

        float r;
        float left;
        float right;
        float size;

        if (w <= h) {
            r = w / 2;
            right = w;
            size = right;
            left = 0;
        } else {
            // 横图取中间的正方形
            r = h / 2;
            left = (w - h) / 2;
            size = h;
            right = w - left;
            // w is reused as the output side length, so after this line it equals the shorter side
            // in both branches.
            w = h;
        }

        Bitmap output = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect src0 = new Rect((int) left, 0, (int) right, (int) size);
        final Rect dst = new Rect(0, 0, (int) size, (int) size);

        paint.setAntiAlias(true);

        // Clears the output to fully transparent, so pixels outside the circle stay transparent
        // after the masked draw.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(r, r, r, paint);

        // SRC_IN keeps source pixels only where the circle was painted, so the grey colour never
        // shows; only the circle's coverage matters.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, src0, dst, paint);
        return output;
    }

    /**
     * Exact, case-sensitive match against a fixed list of extensions without the dot; callers must
     * lower-case first, as isImageUrl does.
     */
    public static boolean isImage(String type) {
        if (type == null) {
            return false;
        }

        return type.equals("jpg") || type.equals("gif") || type.equals("png") || type.equals("jpeg") || type.equals("bmp")
                || type.equals("wbmp") || type.equals("ico") || type.equals("jpe");
    }

    /**
     * Takes the text after the last dot, so "a/b.PNG" gives "png" and true, while a string with no
     * dot gives false.
     */
    public static Boolean isImageUrl(String str) {
        int lastIndexOf;
        if (str == null || (lastIndexOf = str.lastIndexOf(".")) == -1) {
            return false;
        }
        return Boolean.valueOf(isImage(str.substring(lastIndexOf + 1).toLowerCase(Locale.getDefault())));
    }

    /**
     * Same pattern as newPicturePath(String) but with a .gif suffix; no check is made for an
     * existing file of that name.
     */
    public static String newGifPath(String name) {
        // 创建存储文件夹
        File dir = new File(PATH_IMAGE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return PATH_IMAGE + "/" + name + ".gif";
    }

    /**
     * Names by currentTimeMillis, so two calls in the same millisecond return the same path.
     */
    public static String newPicturePath() {
        // 创建存储文件夹
        File dir = new File(PATH_IMAGE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return PATH_IMAGE + "/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 根据传入文件名生成路径
     */
    public static String newPicturePath(String name) {
        // 创建存储文件夹
        File dir = new File(PATH_IMAGE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return PATH_IMAGE + "/" + name + ".jpg";
    }

    /**
     * 根据当前时间生成视频路径
     */
    public static String newVideoPath() {
        // 创建存储文件夹
        File dir = new File(PATH_IMAGE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return PATH_IMAGE + "/" + System.currentTimeMillis() + ".mp4";
    }

    /**
     * Asks a GET_CONTENT picker to crop to the w:h aspect at exactly w by h pixels, writing a JPEG
     * to out instead of returning data. Read permission and write permission (true) on the output
     * Uri are granted through FileProvider7.grantPermissions.
     */
    public static Intent chooseAndCropPicture(int w, int h, File out) {
        Uri uri = FileProvider7.getUriForFile(out);
        Intent load = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra("crop", "true")
                .putExtra("aspectX", w).putExtra("aspectY", h).putExtra("outputX", w).putExtra("outputY", h)
                .putExtra("scale", true).putExtra("scaleUpIfNeeded", true).putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()).putExtra("noFaceDetection", true);
        FileProvider7.grantPermissions(load, uri, true);
        return load;
    }

    /**
     * A null out is replaced by a new timestamped path in PATH_IMAGE.
     */
    public static Intent chooseAndCropPicture(int w, int h, String out) {
        if (out == null) {
            out = newPicturePath();
        }
        return chooseAndCropPicture(w, h, new File(out));
    }

    /**
     * Unlike the overloads below, this one returns the cropped image inside the result Intent
     * ("return-data" true) and sets no output file.
     */
    public static Intent pickAndCropPicture(int w, int h, int width, int height) {
        // setType after setData clears the data Uri on an Intent, so the external images Uri set
        // here does not survive into the built Intent.
        Intent load = new Intent(Intent.ACTION_PICK).setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
                .putExtra("crop", "true").putExtra("aspectX", w).putExtra("aspectY", h).putExtra("outputX", width)
                .putExtra("outputY", height).putExtra("scale", true).putExtra("scaleUpIfNeeded", true)
                .putExtra("return-data", true).putExtra("noFaceDetection", true);
        return load;
    }

    public static Intent pickAndCropPicture(int w, int h, int width, int height, File out) {
        Uri uri = FileProvider7.getUriForFile(out);
        Intent load = new Intent(Intent.ACTION_PICK).setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
                .putExtra("crop", "true").putExtra("aspectX", w).putExtra("aspectY", h).putExtra("outputX", width)
                .putExtra("outputY", height).putExtra("scale", true).putExtra("scaleUpIfNeeded", true)
                .putExtra("return-data", false).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()).putExtra("noFaceDetection", true);
        FileProvider7.grantPermissions(load, uri, true);
        return load;
    }

    public static Intent pickAndCropPicture(int w, int h, int width, int height, String out) {
        if (out == null) {
            out = newPicturePath();
        }
        return pickAndCropPicture(w, h, width, height, new File(out));
    }

    /**
     * Always writes to PATH_IMAGE/headPath.jpg, which getBitmapFromUri reads when given a null
     * Uri.
     */
    public static Intent cropPicture(Uri data, int w, int h, int width, int height) {
        Intent load = new Intent("com.android.camera.action.CROP");
        load.setDataAndType(data, "image/*");
        load.putExtra("crop", "true");
        load.putExtra("aspectX", w);
        load.putExtra("aspectY", h);
        load.putExtra("outputX", width);
        load.putExtra("outputY", height);
        load.putExtra("return-data", false);
        Uri uri = FileProvider7.getUriForFile(new File(newPicturePath(HEAD_PATH)));
        load.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        FileProvider7.grantPermissions(load, uri, true);
        return load;
    }

    /**
     * Same crop request as cropPicture above but with a caller-chosen output file, JPEG output,
     * scaling and circleCrop set to false.
     */
    public static Intent cropPicture(Uri data, int w, int h, int width, int height, File out) {
        String camera = "com.android.camera.action.CROP";
        Intent load = new Intent(camera);
        load.setDataAndType(data, "image/*").putExtra("crop", "true").putExtra("circleCrop", "false").putExtra("aspectX", w)
                .putExtra("aspectY", h).putExtra("outputX", width).putExtra("outputY", height).putExtra("scale", true)
                .putExtra("scaleUpIfNeeded", true).putExtra("return-data", false);
        Uri uri = FileProvider7.getUriForFile(out);
        load.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        load.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        load.putExtra("noFaceDetection", true);
        FileProvider7.grantPermissions(load, uri, true);
        return load;

    }

    /**
     * A null out is replaced by a new timestamped path in PATH_IMAGE.
     */
    public static Intent cropPicture(Uri data, int w, int h, int width, int height, String out) {
        if (out == null) {
            out = newPicturePath();
        }
        return cropPicture(data, w, h, width, height, new File(out));
    }

    /**
     * The camera is told to write to PATH_CAMERA_TEMP itself, so each call targets the same path.
     */
    public static Intent takePicture() {
        Intent load = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider7.getUriForFile(new File(PATH_CAMERA_TEMP));
        load.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return load;
    }

    /**
     * A null out is replaced by a new timestamped .jpg path in PATH_IMAGE.
     */
    public static Intent takeBigPicture(String out) {
        if (out == null) {
            out = newPicturePath();
        }
        Intent load = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider7.getUriForFile(new File(out));
        load.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return load;
    }

    public static Intent previewPicture(Uri data) {
        Intent load = new Intent(Intent.ACTION_VIEW);
        load.setDataAndType(data, "image/*");
        return load;
    }

    /**
     * The column order is relied on: queryOrientation reads index 0 as ORIENTATION and index 1 as
     * SIZE.
     */
    private static final String[] STORE_FILE = new String[] { MediaStore.Images.Media.ORIENTATION, MediaStore.MediaColumns.SIZE };

    /**
     * 查询拍摄照文件方向.
     *
     * @param ctx the ctx
     * @param path the path
     * @param date the date
     * @return the orientation, or -1 if not found
     */
    public static int queryOrientation(Context ctx, String path, long date) {
        long size = new File(path).length();

        Cursor cur = null;
        try {
            cur = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_FILE, "date_added>=?", new String[]{String.valueOf((date / 1000) - 1)}, "date_added DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        int r = -1;
        if (cur != null) {
            while (cur.moveToNext()) {
                if (cur.getLong(1) == size) {
                    r = cur.getInt(0);
                    break;
                }
            }
            cur.close();
        }
        return r;
    }

    /**
     * A null out is replaced by a new timestamped .mp4 path in PATH_IMAGE.
     */
    public static Intent recordVideo(String out) {
        if (out == null) {
            out = newVideoPath();
        }
        Intent load = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        load.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(new File(out)));
        load.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);// 1 high quality 0 low quality
        return load;
    }

    private static final String[] STORE_ALL_FILES = new String[] { MediaStore.MediaColumns.DATA };

    /**
     * Returns the DATA column of the first row for the Uri, or null when the query fails, returns
     * no rows or lacks the column.
     */
    public static String queryPath(Context ctx, Uri data) {
        Cursor cur = null;
        try {
            cur = ctx.getContentResolver().query(data, STORE_ALL_FILES, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String path = null;
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    path = cur.getString(cur.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cur.close();
            }
        }
        return path;
    }

    private static final String[] STORE_VIDEO = new String[] { MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DURATION };

    /**
     * Always returns a two-element array: [0] is the file path and [1] the duration as text. Both
     * stay null when nothing is found.
     */
    public static String[] queryVideo(Context ctx, Uri data) {
        Cursor cur = null;
        try {
            cur = ctx.getContentResolver().query(data, STORE_VIDEO, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] path = new String[2];
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    path[0] = cur.getString(cur.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    path[1] = cur.getString(cur.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cur.close();
            }
        }
        return path;
    }

    /**
     * 获取成功之后保存的文件地址，包括指定了输出地址和输出外的
     */
    public static String retrievePath(Context ctx, Intent sourceIntent, Intent dataIntent) {
        String path = null;
        try {
            if (dataIntent != null) {
                Uri data = dataIntent.getData();
                if (data != null) {
                    if (data.getScheme().startsWith(ContentResolver.SCHEME_CONTENT)) {
                        path = queryPath(ctx, data);
                    } else if (data.getScheme().startsWith(ContentResolver.SCHEME_FILE)) {
                        path = data.getEncodedPath();
                    }
                }
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
                LogUtil.infoLog(TAG, String.format("retrievePath failed from dataIntent:%s, extras:%s", dataIntent, dataIntent.getExtras()));
            }
            if (sourceIntent != null) {
                Uri data = sourceIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (data != null && data.getScheme().startsWith(ContentResolver.SCHEME_FILE)) {
                    path = data.getEncodedPath();
                }
                if (!TextUtils.isEmpty(path)) {
                    File f = new File(path);
                    if (!f.exists() || !f.isFile()) {
                        LogUtil.infoLog(TAG, String.format("retrievePath file not found from sourceIntent path:%s", path));
                    }
                }
            }
        } finally {
            // Runs on every exit, so each call logs its final result, including null.
            LogUtil.debugLog(TAG, "retrievePath(" + sourceIntent + "," + dataIntent + ") ret: " + path);
        }
        return path;
    }

    /**
     * 保存图片到系统相册
     */
    public static void saveImageToAlbum(File file, boolean newfile) {
        String fileName = file.getName();
        if (!fileName.contains(".")) {
            fileName = fileName + ".jpg";
        }
        saveImageToAlbum(file, fileName, newfile);
    }

    /**
     * 保存图片到系统相册
     */
    public static void saveImageToAlbum(File file, String fileName, boolean newfile) {
        File sourceFile = file;
        if (newfile) {// 先复制到系统图片目录
            File tmpFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            tmpFile = new File(tmpFile, fileName);
            if (FileUtil.copyFile(sourceFile, tmpFile)) {
                sourceFile = tmpFile;
            }
        }

        Context ctx = LocalInfo.getInstance().getContext();
        if (!fileName.contains(".gif")) {
            try {
                MediaStore.Images.Media.insertImage(ctx.getContentResolver(), sourceFile.getPath(), sourceFile.getName(), null);
            } catch (Exception e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
            }
        }
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + sourceFile.getPath()));
        ctx.sendBroadcast(localIntent);
    }

    /**
     * Return codes: 0 saved and scanned, -1 null bitmap, -2 JPEG encode failed, -3 IOException, -4
     * createNewFile returned false, for example because a file of that name already exists.
     */
    public static int saveImageToAlbum(Bitmap bmp, String fileName) {
        Context ctx = LocalInfo.getInstance().getContext();
        try {
            File tmpFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!fileName.contains(".")) {
                fileName = fileName + ".jpg";
            }
            tmpFile = new File(tmpFile, fileName);
            if (bmp != null) {
                boolean result = tmpFile.createNewFile();
                if (!result) {
                    return -4;
                }
                BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(tmpFile));
                result = bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.close();
                if (result) {
                    Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + tmpFile.getPath()));
                    ctx.sendBroadcast(localIntent);
                    return 0;
                } else {
                    return -2;
                }
            } else {
                return -1;
            }
        } catch (IOException e) {
            CommonUtils.reportError(ctx, e);
            return -3;
        }
    }

    /**
     * 从url获取一个bitmap保存在系统相册
     */
    public static int saveImageToAlbum(String url, String fileName) {
        Context ctx = LocalInfo.getInstance().getContext();
        try {
            File tmpFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!fileName.contains(".")) {
                fileName = fileName + ".jpg";
            }
            // get() blocks the calling thread until Glide has loaded the whole image.
            Bitmap bmp = Glide.with(ctx).asBitmap().load(url).submit().get();
            tmpFile = new File(tmpFile, fileName);
            if (bmp != null) {
                boolean result = tmpFile.createNewFile();
                if (!result) {
                    return -4;
                }
                BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(tmpFile));
                result = bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.close();
                if (result) {
                    Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + tmpFile.getPath()));
                    ctx.sendBroadcast(localIntent);
                    return 0;
                } else {
                    return -2;
                }
            } else {
                return -1;
            }
        } catch (InterruptedException | ExecutionException | IOException e) {
            CommonUtils.reportError(ctx, e);
            return -3;
        }
    }

    /**
     * Registers an existing file in the external video collection with its title, MIME type, the
     * given duration and its absolute path, then asks the media scanner to scan it. Exceptions
     * from the insert are passed to the caller.
     */
    public static void saveVideoToAlbum(File file, long duration) throws Exception {
        Context ctx = LocalInfo.getInstance().getContext();
        ContentValues values = new ContentValues();
        ContentResolver resolver = ctx.getContentResolver();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.MediaColumns.DURATION, duration);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath()));
        ctx.sendBroadcast(intent);
    }

    /**
     * First removes MediaStore video rows whose DATA equals pathUrl; only when no row matched does
     * it delete the file directly. Every Throwable is caught and printed, so callers see no
     * failure.
     */
    public static void deleteVideoToAlbum(String pathUrl) {
        try {
            Context ctx = LocalInfo.getInstance().getContext();
            if (!TextUtils.isEmpty(pathUrl)) {
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                ContentResolver contentResolver = ctx.getContentResolver();
                int count = contentResolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{pathUrl});
                if (count == 0) {
                    File file = new File(pathUrl);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
