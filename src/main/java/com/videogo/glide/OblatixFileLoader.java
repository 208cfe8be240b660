/*
 * Plugs a File-to-Data model loader into Glide where turning a file into data is left to a
 * pluggable OblatixFileOpener. A Factory holds one opener and builds loaders that share it, and
 * each loader creates a FileFetcher per request, keyed by the File and carrying the request's
 * EXTRA option value through to the opener. The fetcher opens the data in loadData, reports the
 * data or the failure through the callback, and closes the data in cleanup. The three concrete
 * factories differ only in their opener: a FileInputStream, a read-only ParcelFileDescriptor, or
 * DecryptFileOpener yielding a CipherInputStream.
 */
package com.videogo.glide;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.videogo.exception.GlideExtraException;
import com.videogo.glide.decrypt.DecryptFileOpener;
import com.videogo.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.CipherInputStream;

/**
 * 获取本地一个文件的加载器
 */
public class OblatixFileLoader<Data> implements ModelLoader<File, Data> {

    public static final String TAG = "OblatixFileLoader";
    /**
     * Memory-only option, so it does not feed the disk cache key; whatever a request stores under
     * it is passed unchanged to OblatixFileOpener.open as extra, and is null when the request sets
     * nothing.
     */
    public static final Option<Object> EXTRA = Option.memory("com.bumptech.glide.request.RequestOptions.Extra");

    public final OblatixFileOpener<Data> fileOpener;

    public OblatixFileLoader(OblatixFileOpener<Data> fileOpener) {
        this.fileOpener = fileOpener;
    }

    @Override
    public boolean handles(@NonNull File file) {
        // Accepts every File, so Glide tries this loader for any File model registered against its
        // data class.
        return true;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull File file, int width, int height, @NonNull Options options) {
        // The key depends only on the File, so width, height and the extra value never change it;
        // two requests for the same path with different extras share one key.
        return new LoadData<>(new ObjectKey(file), new FileFetcher<>(file, options.get(EXTRA), fileOpener));
    }

    /**
     * Turns a File into Data; the two checked exceptions from open are forwarded to Glide by the
     * fetcher, and close is only called when open returned a non-null value.
     */
    public interface OblatixFileOpener<Data> {
        void close(Data data) throws IOException;

        Class<Data> getDataClass();

        Data open(File file, Object extra) throws FileNotFoundException, GlideExtraException;
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        public final File file;
        public final OblatixFileOpener<Data> opener;
        public final Object extra;
        /**
         * Set by loadData and read by cleanup; it stays null when open throws, so cleanup then
         * does nothing.
         */
        public Data data;

        public FileFetcher(File file, Object extra, OblatixFileOpener<Data> opener) {
            this.file = file;
            this.extra = extra;
            this.opener = opener;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            try {
                // Runs synchronously on the calling thread; only the two declared checked
                // exceptions are caught, so a runtime exception from the opener leaves loadData
                // uncaught.
                data = opener.open(file, extra);
            } catch (FileNotFoundException e) {
                LogUtil.d(TAG, "Failed to open file", e);
                callback.onLoadFailed(e);
                return;
            } catch (GlideExtraException ge) {
                LogUtil.d(TAG, "GlideExtraException", ge);
                callback.onLoadFailed(ge);
                return;
            }

            callback.onDataReady(data);
        }

        @Override
        public void cleanup() {
            if (data != null) {
                try {
                    // Close failures are dropped, so cleanup never throws.
                    opener.close(data);
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            // Delegating keeps the reported class equal to what the opener produces, which is how
            // Glide picks decoders for InputStream, ParcelFileDescriptor or CipherInputStream.
            return opener.getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Tells Glide the data comes from the device rather than from a remote source.
            return DataSource.LOCAL;
        }
    }

    public static class StreamFactory extends Factory<InputStream> {

        public StreamFactory() {
            super(new OblatixFileOpener<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public void close(InputStream data) throws IOException {
                    data.close();
                }

                @Override
                public InputStream open(File file, Object extra) throws FileNotFoundException {
                    // extra is ignored; a missing file surfaces as FileNotFoundException from the
                    // stream constructor.
                    return new FileInputStream(file);
                }
            });
        }
    }

    public static class FileDescriptorFactory extends Factory<ParcelFileDescriptor> {

        public FileDescriptorFactory() {
            super(new OblatixFileOpener<ParcelFileDescriptor>() {
                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }

                @Override
                public void close(ParcelFileDescriptor data) throws IOException {
                    data.close();
                }

                @Override
                public ParcelFileDescriptor open(File file, Object extra) throws FileNotFoundException {
                    // Opened read-only; extra is ignored.
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }
            });
        }
    }

    public static class CipherStreamFactory extends Factory<CipherInputStream> {

        public CipherStreamFactory() {
            // CipherInputStream is the data class that OblatixGlideModule registers for File
            // models.
            super(new DecryptFileOpener());
        }

    }

    public static class Factory<Data> implements ModelLoaderFactory<File, Data> {
        /**
         * One opener instance is shared by every loader and fetcher this factory builds.
         */
        public final OblatixFileOpener<Data> opener;

        public Factory(OblatixFileOpener<Data> opener) {
            this.opener = opener;
        }

        @NonNull
        @Override
        public final ModelLoader<File, Data> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // multiFactory is unused because the loader delegates to no other loaders.
            return new OblatixFileLoader<>(opener);
        }

        @Override
        public final void teardown() {
            // Do nothing.
        }
    }
}
