/*
 * Describes one locally stored capture (a picture, a video or a small video) and carries it
 * between Android components as a Parcelable. ImageColumns supplies the column names, content
 * URIs, MIME types and sort orders for a content provider whose authority derives from the main
 * process name. writeToParcel and the private Parcel constructor must stay in step. Both handle
 * type, name, thumbnail path, big-image path and day as one int followed by four strings, in that
 * order. The complete flag is not parceled, so an Image rebuilt from a Parcel always reports true.
 */
package com.videogo.local.filesmgt;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import com.videogo.constant.Constant;

import java.util.Locale;

public class Image implements Parcelable {
    public static final int PICTURE = 0;
    public static final int VIDEO = 1;
    public static final int SMALL_VIDEO = 2;
    /**
     * The authority is the main process name plus ".filesmgt.provider.Image", and both table URIs
     * below are built from it.
     */
    public static final String AUTHORITY = Constant.PROCESS_NAME_MAIN + ".filesmgt.provider.Image";
    /**
     * Meant to hold PICTURE, VIDEO or SMALL_VIDEO; setType stores whatever int it is given.
     */
    public int mType = PICTURE;
    public String mName = "";
    public String mThumbnailsPath = "";
    public String mBigImagePath = "";
    public String mDay = "";
    /**
     * Defaults to true and is left out of the Parcel, so only an Image that was not unparceled can
     * carry false.
     */
    public boolean complete = true;

    /**
     * Extends BaseColumns, so the standard _ID and _COUNT names are available alongside the ones
     * declared here.
     */
    public static final class ImageColumns implements BaseColumns {
        /**
         * 类型:PICTURE=0,VIDEO=1,SMALL_VIDEO=2
         */
        public static final String TYPE = "type";
        /**
         * 云台唯一标识
         */
        public static final String CAMERA_ID = "cameraID";

        /**
         * 设备唯一标识
         */
        public static final String DEVICE_ID = "deviceID";
        /**
         * 文件路径
         */
        public static final String FILE_PATH = "filePath";
        /**
         * 缩略图path
         */
        public static final String THUMB_PATH = "thumbPath";
        /**
         * 大图path，如果是视频，表示视频path
         */
        public static final String REC_PIC_PATH = "recPicPath";
        /**
         * 录像通道号
         */
        public static final String CHANNEL_NO = "channelNo";
        /**
         * 收藏夹名称
         */
        public static final String FOLDER_NAME = "folderName";
        public static final String FOLDER_ID = "folderId";
        /**
         * 创建时间
         */
        public static final String CREATED_TIME = "createdTime";

        /**
         * osd时间
         */
        public static final String OSD_TIME = "osdTime";
        /**
         * 用户
         */
        public static final String USER = "user";
        /**
         * 下载是否完全
         */
        public static final String DOWNLOAD_COMPLETE = "downloadComplete";
        /**
         * The cloudFile id
         */
        public static final String CLOUDFILE_ID = "cloudfileId";

        /**
         * The cloudfile's checksum
         */
        public static final String CLOUDFILE_CHECKSUM = "cloudfile_checksum";

        /**
         * The cloudfile's start time
         */
        public static final String CLOUDFILE_STARTTIME = "cloudfile_starttime";

        /**
         * The cloudfile's stop time
         */
        public static final String CLOUDFILE_STOPTIME = "cloudfile_stoptime";
        /**
         * The cloudfile's crypt
         */
        public static final String CLOUDFILE_CRYPT = "cloudfile_crypt";

        /**
         * The contentUri for this table
         */
        public static final Uri CONTENT_URI = Uri.parse(ContentResolver.SCHEME_CONTENT
                + "://" + AUTHORITY + "/images");
        /**
         * A second path, "/folders", on the same authority as CONTENT_URI.
         */
        public static final Uri FOLDER_URI = Uri.parse(ContentResolver.SCHEME_CONTENT
                + "://" + AUTHORITY + "/folders");
        /**
         * MIME types of this table
         */
        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.videogo.image";
        /**
         * The item and directory types share the subtype vnd.videogo.image and differ only in the
         * ContentResolver prefix: vnd.android.cursor.item versus vnd.android.cursor.dir.
         */
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.videogo.image";

        /**
         * The default sort order for this table
         */
        public static final String DEFAULT_SORT_ORDER = "createdTime DESC";
        /**
         * Both sort orders are SQL ORDER BY fragments: images come back newest createdTime first,
         * and folders in descending name order.
         */
        public static final String FOLDER_SORT_ORDER = "folderName DESC";

        /**
         * These CLOUDFILE names match TaskBean's key constants character for character.
         */
        public static final String CLOUDFILE_STORAGE_VERSION = "cloudfile_storage_version";

        public static final String CLOUDFILE_VIDEO_PATH = "cloudfile_video_path";

        public static final String CLOUDFILE_COVER_PATH = "cloudfile_cover_path";

        public static final String CLOUDFILE_FILE_SIZE = "cloudfile_file_size";

    }

    public String getName() {
        return mName;
    }
    public void setName(String name) {
        mName = name;
    }
    public String getThumbnailsPath() {
        return mThumbnailsPath;
    }
    public void setThumbnailsPath(String thumbnailsPath) {
        mThumbnailsPath = thumbnailsPath;
    }

    public String getBigImagePath() {
        return mBigImagePath;
    }

    public void setBigImagePath(String uri) {
        mBigImagePath = uri;
    }

    /**
     * 获取类型
     * @return mType
     */
    public int getType() {
        return mType;
    }

    /**
     * 设置类型
     * @param type 类型
     */
    public void setType(int type) {
        mType = type;
    }

    public String getDay() {
        return mDay;
    }

    public void setDay(String Day) {
        mDay = Day;
    }

    public Image() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering one side without the other would
     * shift each string into the wrong field, and complete keeps its default of true.
     */
    private Image(Parcel in) {
        mType = in.readInt();
        mName = in.readString();
        mThumbnailsPath = in.readString();
        mBigImagePath = in.readString();
        mDay = in.readString();
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Formats with the default locale, and the complete flag is not included in the text.
        return String.format(Locale.getDefault(),
                "Image{mType=%d,mName=%s,mThumbnailsPath=%s,mBigImagePath=%s,mDay=%s}",
                mType, mName, mThumbnailsPath, mBigImagePath, mDay);
    }

    /**
     * The flags argument is ignored, and the same five fields are written every time.
     */
    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(mType);
        dest.writeString(mName);
        dest.writeString(mThumbnailsPath);
        dest.writeString(mBigImagePath);
        dest.writeString(mDay);
    }

    /**
     * Required by Parcelable; newArray only allocates, leaving every slot null.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

}
