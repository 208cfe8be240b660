package com.videogo.alarm;

import android.os.Environment;
import android.os.Parcelable;

import com.videogo.alarm.disklrucache.ParcelDiskCache;
import com.videogo.model.v3.message.AlarmMessage;
import com.videogo.util.LocalInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * 消息缓存管理类
 */
public class MessageCacheManager {
    private static final String LOOP_MESSAGE = "loop_message";
    private static final String NOTIFY_COUNT = "notify_count";
    /**
     * Allows 10 MiB for the message list cache and 1 MiB for each single Parcelable entry.
     */
    private static final long DISK_CACHE_SIZE = 1024 * 1024 * 10;
    private static final long PARCEL_DISK_CACHE_SIZE = 1024 * 1024;

    public String uid;

    /**
     * 生成循环播放数据缓存
     * @param result
     */
    public static void cacheLoopMessage(Parcelable result, Class clazz){
        // The user ID prefix keeps each account's entries apart. The key also names the cache
        // directory.
        cacheParcelable(result, LocalInfo.getInstance().getUserID() + "_" + LOOP_MESSAGE, clazz);
    }

    /**
     * 生成未读消息数量缓存
     * @param result
     */
    public static void cacheNotifyCount(Parcelable result, Class clazz){
        cacheParcelable(result, LocalInfo.getInstance().getUserID() + "_" + NOTIFY_COUNT, clazz);
    }

    /**
     * Each key gets its own directory, named after the key.
     */
    public static void cacheParcelable(Parcelable result, String key, Class clazz){
        File cacheDir = getDiskCacheDir(key);
        if(cacheDir.exists()){
            cacheDir.delete();
        }

        // A null result returns after the delete step without writing anything.
        if(null == result){
            return;
        }

        try {
            // The class loader of clazz lets the stored class be resolved again on read, so the
            // same class must be passed to getParcelable.
            ParcelDiskCache parcelDiskCache = ParcelDiskCache.open(LocalInfo.getInstance().getContext(), clazz.getClassLoader(), cacheDir, PARCEL_DISK_CACHE_SIZE);
            parcelDiskCache.set(key, result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空缓存
     */
    public static void clearCache(){
        // Targets only the per-user directory of makeCache. Directories named by keys in
        // cacheParcelable sit beside it and are not touched here.
        File cacheDir = getDiskCacheDir();

        if(cacheDir.exists()){
            cacheDir.delete();
        }
    }

    /**
     * 获取循环播放消息缓存
     * @return
     */
    public static Parcelable getLoopMessage(Class clazz){
        return getParcelable(LocalInfo.getInstance().getUserID() + "_" + LOOP_MESSAGE, clazz);
    }

    /**
     * 获取未读消息数量
     * @return
     */
    public static Parcelable getNotifyCount(Class clazz){
        return getParcelable(LocalInfo.getInstance().getUserID() + "_" + NOTIFY_COUNT, clazz);
    }

    /**
     * Returns null when the entry is absent or when opening or reading throws IOException.
     */
    public static Parcelable getParcelable(String key, Class clazz){
        File cacheDir = getDiskCacheDir(key);
        ParcelDiskCache parcelDiskCache = null;
        try {
            parcelDiskCache = ParcelDiskCache.open(LocalInfo.getInstance().getContext(), clazz.getClassLoader(), cacheDir, PARCEL_DISK_CACHE_SIZE);
            if(parcelDiskCache.exists(key)){
                return parcelDiskCache.get(key);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 将数据从流里读取到src里
     * @param is
     * @return
     * @throws IOException
     */
    public static byte[] getBytesFromStream(InputStream is) throws IOException {
        // Reads to end of stream in 1 KiB chunks. The input stream is closed in every case, even
        // after an exception.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } finally {
            is.close();
            byteArrayOutputStream.close();
        }
    }

    /**
     * 生成消息缓存文件
     * @param models
     */
    public static void makeCache(List<AlarmLogInfoEx> models){
        File cacheDir = getDiskCacheDir();
        if(cacheDir.exists()){
            cacheDir.delete();
        }

        // A null or empty list writes nothing.
        if(null == models
                || models.size() == 0){
            return;
        }

        List<AlarmMessage> list = new ArrayList<AlarmMessage>();
        for(AlarmLogInfoEx messageInfoEx : models){
            // Only the AlarmMessage of each entry is stored. loadCache rebuilds each entry with
            // new AlarmLogInfoEx(model), so nothing else in AlarmLogInfoEx is kept.
            list.add(messageInfoEx.getAlarmMessage());
        }

        try {
            ParcelDiskCache parcelDiskCache = ParcelDiskCache.open(LocalInfo.getInstance().getContext(), AlarmLogInfoEx.class.getClassLoader(), cacheDir, DISK_CACHE_SIZE);
            // The list is wrapped to store it as one Parcelable under the user ID inside the
            // per-user directory.
            Parcelable wrapper = Parcels.wrap(list);
            parcelDiskCache.set(LocalInfo.getInstance().getUserID(), wrapper);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取缓存消息
     * @return
     */
    public static List<AlarmLogInfoEx> loadCache(){
        // Returns null when no entry exists, the unwrapped list is null, or an IOException occurs.
        // makeCache never stores an empty list.
        List<AlarmLogInfoEx> list = null;
        File cacheDir = getDiskCacheDir();

        try {
            ParcelDiskCache parcelDiskCache = ParcelDiskCache.open(LocalInfo.getInstance().getContext(), AlarmLogInfoEx.class.getClassLoader(), cacheDir, DISK_CACHE_SIZE);
            if(!parcelDiskCache.exists(LocalInfo.getInstance().getUserID())){
                return list;
            }

            Parcelable parcelable = parcelDiskCache.get(LocalInfo.getInstance().getUserID());
            List<AlarmMessage> models = Parcels.unwrap(parcelable);
            if(null == models){
                return null;
            }

            list = new ArrayList<AlarmLogInfoEx>();
            for(AlarmMessage model : models){
                list.add(new AlarmLogInfoEx(model));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 获取磁盘缓存目录
     * @return
     */
    public static File getDiskCacheDir() {
        String cachePath;
        // External cache is used when the card is mounted or is not removable, and internal cache
        // otherwise. Reads and writes must choose alike to find the same files.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = LocalInfo.getInstance().getContext().getExternalCacheDir().getPath();
        } else {
            cachePath = LocalInfo.getInstance().getContext().getCacheDir().getPath();
        }

        // The directory is named after the user ID, so makeCache, loadCache and clearCache for one
        // user share this path.
        return new File(cachePath + File.separator + LocalInfo.getInstance().getUserID());
    }

    public static File getDiskCacheDir(String key) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = LocalInfo.getInstance().getContext().getExternalCacheDir().getPath();
        } else {
            cachePath = LocalInfo.getInstance().getContext().getCacheDir().getPath();
        }

        // The key is used as the directory name as it is.
        return new File(cachePath + File.separator + key);
    }
}
