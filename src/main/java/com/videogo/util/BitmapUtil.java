/*
 * Static bitmap helpers with no shared state beyond the log tag. They shape images (circle,
 * rounded corners), recolour them (grey, saturation), cut or transform them (crop, region, rotate,
 * scale) and convert between Drawable and Bitmap. Another group decodes a file at reduced size: a
 * bounds-only decode feeds computeSampleSize, which rounds the raw factor from
 * computeInitialSampleSize. The save methods write JPEG or other formats to a path, a File or the
 * system gallery. saveCapturePicture combines a full-size save with decodeThumbnail, which halves
 * the image and can add a watermark.
 */
package com.videogo.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片处理工具类
 * 压缩、切割、圆角、圆圈
 */

public class BitmapUtil {
    /**
     * Log tag used by the album and file save methods when directory creation, file creation or
     * stream I/O fails.
     */
    public static final String TAG = "BitmapUtil";

    /**
     * <ul>
     * <strong>Description : Bitmap转Drawable</strong>
     * <li>@param context
     * <li>@param bitmap
     * <li>@return Drawable
     * </ul>
     */
    public static Drawable bitmapToDrawble(Context context , Bitmap bitmap){

        // Either argument being null yields null rather than a drawable; callers must handle that.
        if(bitmap == null || context == null){
            return null;
        }

        return new BitmapDrawable(context.getResources() , bitmap);
    }

    /**
     * <ul>
     * <strong>Description : 将正方形的图片切割成圆形</strong>
     * <li>@param bitmap
     * <li>@return Bitmap
     * </ul>
     */
    public static Bitmap circle(Bitmap bitmap)
    {
        // The output is a square of the shorter side, so for a non-square source only its top-left
        // square ends up inside the circle.
        int width = Math.min(bitmap.getWidth() , bitmap.getHeight()) ;

        //创建相同大小的图片  RGB_565==2 ARGB_8888==4
        Bitmap output = Bitmap.createBitmap(width , width , Bitmap.Config.ARGB_8888) ;

        Canvas canvas = new Canvas(output) ;

        Paint paint = new Paint() ;
        paint.setAntiAlias(true) ;
        //将背景颜色按照ARGB的模式填满  整个图片而不是原始的边长
        canvas.drawARGB(0, 0, 0, 0) ;

        float radius = width/2f ;

        // The circle is drawn first as an opaque mask; the SRC_IN mode set next keeps the source
        // pixels only where this mask was painted, leaving the corners transparent.
        canvas.drawCircle(radius, radius, radius, paint) ;

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)) ;

        canvas.drawBitmap(bitmap, 0,0,paint) ;

        return output ;
    }

    /**
     * Returns a raw downsampling factor from the bounds in options. The pixel budget gives
     * ceil(sqrt(w*h/maxNumOfPixels)), and the side limit gives the smaller of
     * floor(w/minSideLength) and floor(h/minSideLength); when a side limit is given, the larger of
     * the two wins. Example: 4000x3000 with minSideLength 300 and maxNumOfPixels 120000 gives
     * ceil(sqrt(100))=10 and min(13,10)=10, so 10 is returned.
     */
    public static int computeInitialSampleSize(BitmapFactory.Options options,
                                               int minSideLength, int maxNumOfPixels) {
        int initialSize;
        double w = options.outWidth;
        double h = options.outHeight;

        initialSize = (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));

        // A value of -1 means no pixel budget; whatever the formula above produced is replaced by
        // 1.
        if (maxNumOfPixels == -1) {
            initialSize = 1;
        }

        int lowerBound;
        if (minSideLength == -1) {
            lowerBound = 128;
        } else {
            lowerBound = (int) Math.min(Math.floor(w / minSideLength),
                    Math.floor(h / minSideLength));
        }

        if (lowerBound < initialSize) {
            return initialSize;
        }

        if (maxNumOfPixels == -1 && minSideLength == -1) {
            return 1;
        } else if (minSideLength == -1) {
            return initialSize;
        } else {
            return lowerBound;
        }
    }

    /**
     * Rounds the raw factor up to a power of two when it is at most 8, otherwise up to a multiple
     * of 8. Example: 3 becomes 4, 5 becomes 8, and 10 becomes (10+7)/8*8 = 16. For a 400x300
     * target the pixel budget is width*height = 120000 and the side limit is 300.
     */
    public static int computeSampleSize(BitmapFactory.Options options,
                                        int width, int height) {
        int initialSize = computeInitialSampleSize(options, Math.min(width, height),
                width * height);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    public static Bitmap convertGreyImg(Bitmap img) {
        int width = img.getWidth();
        int height = img.getHeight();

        // The grey result is written into an RGB_565 bitmap, so the fully opaque grey pixels lose
        // precision in each channel when stored.
        Bitmap newImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        convertGreyPixels(img, newImage, false);
        return newImage;
    }

    public static byte[] convertGreyPixels(Bitmap img) {
        return convertGreyPixels(img, null, true);
    }

    /**
     * @param img
     * @param newImg
     * @return if need return bytes
     */
    public static byte[] convertGreyPixels(Bitmap img, Bitmap newImg, boolean needBytes) {
        if (img == null)
            return null;

        int width = img.getWidth();
        int height = img.getHeight();

        int[] pixels = new int[width * height];
        byte[] bytes = null;
        if (needBytes)
            bytes = new byte[pixels.length];

        img.getPixels(pixels, 0, width, 0, 0, width, height);
        int r, g, b, a, grey;
        final int GREY_MASK = 0xFF0000;
        final double SCALE_R = 0.3;
        final double SCALE_G = 0.59;
        final double SCALE_B = 0.11;
        int index = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                index = y * width + x;
                a = 0xFF000000;
                // GREY_MASK selects bits 16 to 23, the red channel of the packed ARGB int.
                r = (pixels[index] & GREY_MASK) >> 16;
                g = (pixels[index] & 0xFF00) >> 8;
                b = (pixels[index] & 0xFF);
                grey = (int) (r * SCALE_R + g * SCALE_G + b * SCALE_B);
                grey = a | (grey << 16) | (grey << 8) | grey;
                pixels[index] = grey;

                if (bytes != null)
                    bytes[index] = (byte) grey;
            }
        }
        if (newImg != null)
            newImg.setPixels(pixels, 0, width, 0, 0, width, height); // 将处理完成的灰度修改为新图片的灰度
        return bytes;
    }

    /**
     * <ul>
     * <strong>Description : 裁剪图片</strong>
     * <li>@param source
     * <li>@return Bitmap
     * </ul>
     */
    public static final Bitmap cropBitmap(Bitmap source , int x , int y , int width,int height){
        return Bitmap.createBitmap(source, x, y, width, height);
    }

    /**
     * Scales the bitmap down by repeated halving until it fits within 480x360. It optionally
     * overlays the drawable resource as a watermark and writes the result as JPEG at quality 100.
     * It returns false on null input, on a failed scale, on a missing watermark resource or on an
     * I/O error.
     */
    public static boolean decodeThumbnail(Bitmap bitmap , int bitmapWidth , int bitmapHeight , String filePath , Resources resources , int resurceId){
        FileOutputStream out = null;
        if ((filePath == null) || (bitmap == null)) {
			return false;
		}

        try {
			File destFile = new File(filePath);
			// The destination stream is opened before scaling, so the file is created or truncated
			// even when a later step returns false.
			out = new FileOutputStream(destFile);
            int width = bitmapWidth;
            int height = bitmapHeight;

            int maxWidth = 480;
            int maxHeight = 360;

            // Both sides are halved together to keep the aspect ratio. Example: 1920x1080 becomes
            // 960x540 and then 480x270, which fits.
            while (width > maxWidth || height > maxHeight) {
                width/=2;
                height/=2;
            }

            Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, width, height , false);
            if (resizeBitmap == null) {
                return false;
            }

			if (resources != null) {
				Bitmap waterMark = BitmapFactory.decodeResource(resources, resurceId);
				if (waterMark == null) {
					return false;
				}
                resizeBitmap = WaterMarkUtil.createBitmap(resizeBitmap, waterMark);
                if (resizeBitmap == null) {
					return false;
				}
				resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			}else {
				resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			}
			out.flush();
		} catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }  catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
        }
        return true;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {

        if(drawable == null){
            return null;
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // A drawable that reports itself opaque gets the smaller RGB_565 config; anything else
        // keeps an alpha channel with ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap getBitmapFromFile(final File aFile, final int width, final int height) {

        if (aFile == null || !aFile.exists()) {
            return null;
        }
        Bitmap bitmap = null;
        // Only a positive width or height triggers downsampling; when both are zero or less the
        // file is decoded at full size.
        if (width > 0 || height > 0) {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call only fills outWidth and outHeight, which the
            // size calculation below needs.
            BitmapFactory.decodeFile(aFile.getPath(), options);

            // Calculate inSampleSize
            int widthOfBitmap = width;
            // A zero dimension is derived from the file's aspect ratio. Example: a 4000x3000 file
            // with width 400 and height 0 gives height 3000*400/4000 = 300, and computeSampleSize
            // then returns 16.
            if (widthOfBitmap == 0)
                widthOfBitmap = options.outWidth * height / options.outHeight;
            int heightOfBitmap = height;
            if (heightOfBitmap == 0)
                heightOfBitmap = options.outHeight * width / options.outWidth;
            options.inSampleSize = computeSampleSize(options, widthOfBitmap,
                    heightOfBitmap);
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;

            bitmap = BitmapFactory.decodeFile(aFile.getPath(), options);
        } else {
            bitmap = BitmapFactory.decodeFile(aFile.getPath());
        }

        return bitmap;
    }

    /**
     * <ul>
     * <strong>Description : 获取截取的图片</strong>
     * <li>@param bitmap
     * <li>@param rect
     * <li>@return
     * <li>Bitmap
     * </ul>
     */
    public static Bitmap getRectBitmap(Bitmap bitmap, Rect rect) {
        // Returns the part of bitmap inside rect, in source pixel coordinates, decoded as RGB_565
        // so any alpha is dropped. If decoding fails or yields null, the original bitmap is
        // returned instead of a crop.
        Bitmap bit = null;
        ByteArrayOutputStream bytesArrayOut = new ByteArrayOutputStream();
        // The bitmap is encoded to PNG in memory because BitmapRegionDecoder reads an encoded
        // stream, not a Bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100 , bytesArrayOut);// png类型
        ByteArrayInputStream bytesArrayIn = new ByteArrayInputStream(bytesArrayOut.toByteArray());
        BitmapRegionDecoder bitmapRegionDecoder = null;
        try {
            bitmapRegionDecoder = BitmapRegionDecoder.newInstance(bytesArrayIn, false);// 第二个参数：是否共享，如果设置了true，不能保证原始图像输入的稳定性

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            bit = bitmapRegionDecoder.decodeRegion(rect, options);// 该方法可以单独获取图片的一部分（小块图片），也可以获取完整图片
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bitmapRegionDecoder != null) {
                bitmapRegionDecoder.recycle();
            }
            try {
                bytesArrayIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (null == bit) {
            return bitmap;
        } else {
            return bit;
        }
    }

    /**
     * <ul>
     * <strong>Description : 重绘图片</strong>
     * <li>@param source 原图片资源
     * <li>@param x 所绘图片控件在原图片中位置坐标
     * <li>@param y 所绘图片控件在原图片中位置坐标
     * <li>@param width 所绘图片的长度
     * <li>@param height 所绘图片的高度
     * <li>@param rotate 所绘图片的旋转角度
     * <li>@param scaling 所绘图片的缩放比例
     * <li>@return Bitmap 重绘完成的图片
     * </ul>
     */
    public static final Bitmap redrawBitmap(final Bitmap source , final int x , final int y , final int width , final int height , final int rotate , final float scaling)
    {
        // Rotation is applied before scaling, both about the origin. createBitmap sizes the result
        // to the bounding box of the transformed region, so a 100x50 region rotated by 90 degrees
        // comes out 50x100. Filtering is off, so scaled pixels are not smoothed.
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        matrix.postScale(scaling, scaling);
        return Bitmap.createBitmap(source, x, y, width, height, matrix, false);
    }

    /**
     * <ul>
     * <strong>Description : 将正常图片旋转</strong>
     * <li>@param source
     * <li>@param rotate
     * <li>@return Bitmap
     * </ul>
     */
    public static final Bitmap rotateBitmap(Bitmap source , int rotate){

        return redrawBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, 1);
    }

    /**
     * <ul>
     * <strong>Description : 将原先矩形的图片按照指定角度切割</strong>
     * <li>@param bitmap
     * <li>@param cornerRadius
     * <li>@return Bitmap
     * </ul>
     */
    public static Bitmap roundCorner(Bitmap bitmap , int cornerRadius){

        //创建圆角图片
        Bitmap roundCornerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888) ;
        // Uses the same mask technique as circle: the rounded rectangle is drawn, then SRC_IN
        // keeps only the source pixels inside it.
        Canvas canvas = new Canvas(roundCornerBitmap) ;
        Paint paint = new Paint() ;
        Rect rect = new Rect(0, 0, bitmap.getWidth() , bitmap.getHeight()) ;
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true) ;
        canvas.drawARGB(0, 0, 0, 0) ;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint) ;

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)) ;
        canvas.drawBitmap(bitmap, rect, rect, paint) ;

        return roundCornerBitmap ;
    }

    /**
     * <ul>
     * <strong>Description : 保存图片到系统相册</strong>
     * <li>@param context
     * <li>@param bitmap
     * <li>@param picName
     * <li>@return
     * <li>String
     * </ul>
     */
    public static String saveBitmapToAlbum(Context context , Bitmap bitmap , String picName){
        String picUrl = null;
        // The DCIM/Camera directory is created if absent, and a creation failure is only logged.
        // The image itself is inserted through MediaStore, which returns its URI string, or null
        // on failure or exception.
        File dirFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) , "Camera");
        if (!dirFile.exists()) {
            boolean isSucess = dirFile.mkdirs();
            if(!isSucess) Log.e(TAG, "mkdirs fail");
        }
        try {
            picUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    picName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picUrl;
    }

    /**
     * <ul>
     * <strong>Description : 保存图片到本地文件</strong>
     * <li>@param destFile
     * <li>@param bitmap
     * <li>@return boolean
     * </ul>
     */
    public static boolean saveBitmapToFile(File destFile, Bitmap bitmap) {
        boolean b = false;
        OutputStream stream = null;
        try {
            // mkdirs also returns false when the parent already exists, so this log line appears
            // for existing directories too.
            if(!destFile.getParentFile().mkdirs()) Log.e(TAG, "mkdirs fail");
            if(destFile.exists()&&destFile.isFile()){
            }else if(!destFile.createNewFile()) Log.e(TAG, "createNewFile fail");
            stream = new FileOutputStream(destFile);
            // The result is whatever compress reports; an IOException from creating or opening the
            // file turns it into false.
            b = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            b = false;
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return b;
    }

    /**
     * 保存抓拍缩略图和大图到本地文件
     */
    public static boolean saveCapturePicture(String fillPath, String thumbPath, Bitmap bitmap, Resources resources, int resurceId) {
        boolean isSuccess = false;
        // The full-size image goes through the path-based overload, which writes JPEG and replaces
        // any existing file. With both paths null the method returns false.
        if (fillPath != null) {
            isSuccess = saveBitmapToFile(bitmap, fillPath);
        }
        if (thumbPath != null) {
            // The result is true only if the thumbnail and any requested full-size save both
            // succeeded. bitmap must be non-null here because its size is read before
            // decodeThumbnail checks it.
            isSuccess = decodeThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight(), thumbPath, resources, resurceId)
                    && (fillPath == null || isSuccess);
        }

        return isSuccess;
    }

    /**
     * <ul>
     * <strong>Description : 缩放图片</strong>
     * <li>@param source
     * <li>@param scaling
     * <li>@return
     * <li>Bitmap
     * </ul>
     */
    public static final Bitmap scaleBitmap(Bitmap source , float scaling){
        return redrawBitmap(source, 0, 0, source.getWidth(), source.getHeight(), 0, scaling);
    }

    public static Bitmap setSaturation(Bitmap bitmap, float ratio)
    {
        // The result is always ARGB_8888 at the source size. A ratio of 0 gives greyscale, 1
        // leaves colours unchanged, and values above 1 boost saturation.
        Bitmap filterBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(filterBitmap);

        Paint paint = new Paint();

        ColorMatrix colorMatrix = new ColorMatrix();

        colorMatrix.setSaturation(ratio);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        canvas.drawBitmap(bitmap, 0, 0, paint);
        return filterBitmap;
    }

    // 按dividenum逐次缩小图片，直到字节数不超过size
    public static final Bitmap scaleBitmap(Bitmap source , int dividenum , long size){
        // Each pass divides both sides by dividenum and recurses until the byte count is at most
        // size. Example: a 1000x1000 ARGB_8888 bitmap (4,000,000 bytes) with dividenum 2 and size
        // 1,000,000 becomes 500x500 (1,000,000 bytes) and stops. Intermediate bitmaps are not
        // recycled here.
        if (source != null && source.getByteCount() > size) {
            source = Bitmap.createScaledBitmap(source, source.getWidth() / dividenum, source.getHeight() / dividenum, true);
            source = scaleBitmap(source, dividenum, size);
        }
        return source;
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
		return saveBitmapToFile(bitmap, path, Bitmap.CompressFormat.JPEG);
	}

    public static boolean saveBitmapToFile(Bitmap bitmap, String path,
                                           Bitmap.CompressFormat format) {
        if ((bitmap == null) || (path == null)) {
            return false;
        }
        File dest = new File(path);
        File p = dest.getParentFile();
        if (!p.exists()) {
            // mkdirs creates every missing directory level of the parent.
            boolean isSucess = p.mkdirs();
            if(!isSucess) Log.e(TAG, "mkdir fail");
        }

        // An existing file is deleted before writing, and a failed delete is only logged; the
        // stream opened below then overwrites the file.
        if (dest.exists()) {
            if(!dest.delete()) Log.e(TAG, "delete file fail");
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // Quality 100 is passed for every format. The return value of compress is not checked,
            // so true is returned whenever no I/O exception occurs.
            bitmap.compress(format, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
}
