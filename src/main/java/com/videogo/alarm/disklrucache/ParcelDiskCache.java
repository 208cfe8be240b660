/*
 * Stores each Parcelable as the marshalled bytes of a Parcel in one file per key inside a single
 * directory. open makes sure the directory exists, set writes a value and then trims the
 * directory, and get reads the file back and unmarshals it with the given class loader. The
 * directory's file times decide the eviction order: the oldest files go first, but the file just
 * written stays.
 */
package com.videogo.alarm.disklrucache;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A disk cache of Parcelables in one directory: each key is one file holding the marshalled parcel.
 * When the files grow past the cache's size, the least recently written ones go first.
 */
public class ParcelDiskCache {

    /**
     * Used only by get, so that readParcelable can load the classes of the stored values.
     */
    private final ClassLoader mClassLoader;
    private final File mDirectory;
    /**
     * Byte limit on the sum of the lengths of all files in the directory, checked after each set.
     */
    private final long mMaxSize;

    private ParcelDiskCache(ClassLoader classLoader, File directory, long maxSize) {
        mClassLoader = classLoader;
        mDirectory = directory;
        mMaxSize = maxSize;
    }

    /**
     * Opens (and makes) the cache directory; classLoader loads the classes of what is read back.
     */
    public static ParcelDiskCache open(Context context, ClassLoader classLoader, File directory, long maxSize)
            throws IOException {
        // An existing directory is reused as it is; mkdirs runs only when the path is not a
        // directory yet.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new ParcelDiskCache(classLoader, directory, maxSize);
    }

    private File fileOf(String key) {
        // Each character outside letters, digits, underscore, dot and dash becomes an underscore,
        // so "cam/1:a" is stored as "cam_1_a"; keys that differ only in such characters share one
        // file.
        return new File(mDirectory, key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    public boolean exists(String key) {
        return fileOf(key).isFile();
    }

    public void set(String key, Parcelable value) throws IOException {
        Parcel parcel = Parcel.obtain();
        byte[] bytes;
        try {
            // The whole parcel, including what writeParcelable adds, is what get later reads with
            // readParcelable.
            parcel.writeParcelable(value, 0);
            bytes = parcel.marshall();
        } finally {
            parcel.recycle();
        }
        File file = fileOf(key);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
        // Trims after the write so the new file counts toward the size and is passed in to be
        // spared.
        trimToSize(file);
    }

    /**
     * The value stored under key, or null when there is none.
     */
    public Parcelable get(String key) throws IOException {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        // The file length sets the buffer size, so the whole file must fit in an int-sized array.
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            // read may return fewer bytes than asked, so it loops until the buffer is full or the
            // stream ends.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end; it is rewound so readParcelable starts at
            // the first byte.
            parcel.setDataPosition(0);
            return parcel.readParcelable(mClassLoader);
        } finally {
            parcel.recycle();
        }
    }

    private void trimToSize(File keep) {
        File[] files = mDirectory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Oldest modification time first, so the loop below deletes the least recently
                // written files.
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            // Stops as soon as the total fits; with a 100-byte limit and files of 60, 50 and 40
            // bytes (150 total), deleting the oldest 60-byte file brings it to 90 and ends the
            // loop.
            if (size <= mMaxSize) {
                break;
            }
            // The file just written is skipped, so the directory can stay over the limit when that
            // file alone is larger.
            if (!f.equals(keep)) {
                size -= f.length();
                f.delete();
            }
        }
    }
}
