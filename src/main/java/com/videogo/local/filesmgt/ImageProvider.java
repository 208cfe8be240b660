/*
 * Serves one SQLite table of locally stored captures, image files and recordings, through three
 * URI patterns: the whole collection, one row by id, and a distinct list of folders. The table is
 * built lazily when the helper first opens the database, or rebuilt on upgrade, which drops it.
 * Either way the helper scans the directory given by LocalInfo: for each eight-digit numeric
 * folder it reads the "thumbnails" subfolder, derives the full-size path, serial and time from
 * each thumbnail name, and inserts rows whose files exist and are non-empty. Scanned rows and
 * client inserts both get their folder columns from computeFolderValues.
 */
package com.videogo.local.filesmgt;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.videogo.util.CommonUtils;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ImageProvider extends ContentProvider {

	public static final String	  TAG	             = "ImageProvider";
	/**
	 * Static and assigned by every DatabaseHelper constructor, so the most recently built helper's
	 * context wins.
	 */
	public static Context         mContext;
	public DatabaseHelper         mOpenHelper;

	/**
	 * Used by query for the IMAGES and IMAGE_ID patterns; each key maps to the same column name.
	 */
	public static HashMap<String, String> sImagesProjectionMap;
	/**
	 * Used for the FOLDERS pattern, so only folderId and folderName can be projected there.
	 */
	public static HashMap<String, String> sFolderProjectionMap;

	/**
	 * Match codes returned by sUriMatcher for the patterns registered in the static block.
	 */
	public static final int       IMAGES       = 1;
	public static final int       IMAGE_ID     = 2;
	public static final int       FOLDERS      = 3;

	public static final String    DATABASE_NAME = "image.db";
	/**
	 * Raising this makes the helper call onUpgrade, which discards every row and rescans the disk.
	 */
	public static final int	      DATABASE_VERSION = 10;
	public static final String    IMAGES_TABLE_NAME = "images";

	public static final UriMatcher sUriMatcher;

	public static class DatabaseHelper extends SQLiteOpenHelper {

	    public DatabaseHelper(Context context) {
	        super(context, DATABASE_NAME, null, DATABASE_VERSION);

	        mContext = context;
	    }

		/**
		 * Classifies by the text after the last dot. "x.jpeg" gives 1, while "x.jpg", "x.JPG" and
		 * "x.JPEG" give 0, because only lowercase ".jpeg" passes the exact check. Anything else,
		 * or no dot, gives -1.
		 */
		private int getImagesType(String sourcePath) {
			int imageType = -1;
			int length = sourcePath.length();

			String type = "";
			int last = sourcePath.lastIndexOf(".");
			if (last == -1) {
				return imageType;
			}
			type = sourcePath.substring(last, length);
			type = type.trim();
			if (type.equalsIgnoreCase(".jpg") || type.equalsIgnoreCase(".jpeg")) {
				if(type.equals(".jpeg")){
					imageType = 1;
				}else{
					imageType = 0;
				}
			} else {
				imageType = -1;
			}
			return imageType;
		}

		/**
		 * Example: "X_123456789abc" has its last underscore at 1, so index becomes 11. That is
		 * within the length of 14, so substring(2, 11) returns "123456789". Non-digit text, or
		 * fewer than nine characters after the underscore, yields "".
		 */
		private String getSerialNo(String categoryName) {
			int index = categoryName.lastIndexOf("_");
			if(index == -1){
				return "";
			}

			// nine-digit serial number right after the last underscore
			index += 1 + 9;
			// Keeps the substring end inside the string when the name is too short.
			if(index > categoryName.length()){
				return "";
			}

			int begin = categoryName.lastIndexOf("_") + 1;
			String serialNo = categoryName.substring(begin, index);
			if (CommonUtils.isNumeric(serialNo)) {
				return serialNo;
			}
			return "";
		}

		/**
		 * Only the text before the first underscore is used, and only when it is exactly 17
		 * characters long; any other case returns 0 as the osdTime.
		 */
		private long getOSDTime(String categoryName) {
			int index = categoryName.indexOf("_");
			if(index==-1){
				return 0;
			}
			String timeString = categoryName.substring(0, index);
			if (timeString.length() == 17) {
				return DateTimeUtil.get14TimeInMillis(timeString);
			} else {
				return 0;
			}
		}

		/**
		 * Example: ".../D/thumbnails/x.jpeg" becomes ".../D/x.mp4", while a type 0
		 * ".../D/thumbnails/x.jpg" becomes ".../D/x.jpg".
		 */
		private String getBigImagesPath(int imageType, String sourcePath) {

			String tempImagePath = sourcePath.replace("/thumbnails/", "/");
			if(imageType == 1){
				tempImagePath = tempImagePath.replace(".jpeg", ".mp4");
			}
			return tempImagePath;
		}

		/**
		 * Runs in two passes. The first collects the names of eight-digit numeric subfolders and
		 * calls delete() on every other subfolder and on eight-digit ones with no entries;
		 * File.delete only removes empty directories. A folder whose listing returns null is still
		 * kept. The second pass loads each kept folder's thumbnails and inserts rows.
		 */
		private void loadImageItemList(SQLiteDatabase db, String picturePath) {

			List<String> dirList = new ArrayList<String>();
			File file = new File(picturePath);
			if (file.exists()) {
				File[] dirFiles = file.listFiles();
				if(dirFiles != null){
					int num1 = dirFiles.length;
    				for(int i = 0; i < num1; i++){
    					if(dirFiles[i] != null && dirFiles[i].isDirectory()){
        					String dirName = dirFiles[i].getName();
        					if (dirName.length() == 8 && CommonUtils.isNumeric(dirName)) {
        						File[] subFiles = dirFiles[i].listFiles();
        						int filesNum = subFiles != null ? subFiles.length : 0;
        						// A null listing cannot be told apart from content, so such a
        						// folder is kept rather than deleted.
        						if(subFiles == null || filesNum > 0){
        							dirList.add(dirName);
        						}else{
        							boolean success = dirFiles[i].delete();
        							LogUtil.infoLog(TAG, "loadImageItemList delete empty Directory:" + dirName + ", ret:" + success);
        						}
        					}else{
        						boolean success = dirFiles[i].delete();
        						LogUtil.infoLog(TAG, "loadImageItemList delete empty Directory:" + dirName + ", ret:" + success);
        					}
    					}
    				}
				}
			}

			int count = 0;
			int dirCount = dirList.size();
			for(count = 0; count < dirCount; count++){

				String path = picturePath + "/" + dirList.get(count);
				LogUtil.infoLog(TAG, "loadImageItemList path:" + path);
				File fileA = new File(path);
				int imageTotallyCount = 0;
				if (fileA.exists()) {
					File[] files = fileA.listFiles();
					if(files != null){
						int len = files.length;
						LogUtil.infoLog(TAG, "loadImageItemList files.length:" + len);
						if(len > 0){
							int num = len - 1;
							for (; num >= 0; num--) {
								int imageCount = 0;
								if (files[num].isDirectory()) {
									if (files[num].getName().equalsIgnoreCase("thumbnails")) {
										int filesNum2 = files[num].listFiles().length;
										if(filesNum2 > 0){
											String thumbnailPath = files[num].getAbsolutePath();
											if (thumbnailPath != null) {
												File thumbnailFile = new File(thumbnailPath);
												imageCount = updateImagesList(db, thumbnailFile);
												// Holds the row count from the thumbnails subfolder;
												// the check below relies on it.
												imageTotallyCount = imageCount;
												if(imageCount > 0){
													// onUpgrade clears this flag before rescanning, so
													// it ends true only if some row was inserted.
													GlobalVariable.SQLITE_UPDATE_LOADED.set(true);
												}
											}
										}
									}
								}
							}

							// Attempts removal when no row was inserted; a folder that still holds
							// files stays, since delete fails on a non-empty directory.
							if(imageTotallyCount == 0){
								boolean success = fileA.delete();
								LogUtil.infoLog(TAG, "delete list empty path:" + path + " " + success);
							}
						}else{
							boolean success = fileA.delete();
							LogUtil.infoLog(TAG, "delete list empty path:" + path + " " + success);
						}
					}
				}
			}
		}

		/**
		 * Example: "/a/b/x_1.jpg" gives "x_1". Callers pass only paths already classified as
		 * .jpg/.jpeg, so a dot is present.
		 */
		private String getImagesName(String sourcePath) {
			int last = sourcePath.lastIndexOf("/");
			if (last == -1) {
				last = 0;
			}

			String subnamePath = sourcePath.substring(last + 1, sourcePath.length());
			int index = subnamePath.lastIndexOf(".");
			subnamePath = subnamePath.substring(0, index);
			subnamePath = subnamePath.trim();
			return subnamePath;
		}

		/**
		 * Returns how many rows were inserted from this thumbnails directory. A row needs the
		 * full-size file to exist, bigger than 1024 bytes for type 1 or non-empty for type 0, and
		 * a non-empty thumbnail. filePath and thumbPath are UNIQUE, so an already-present file
		 * makes insert return -1 and it is not counted.
		 */
		private int updateImagesList(SQLiteDatabase db, File imageFile) {
			int count = 0;

			File[] files = imageFile.listFiles();
			String filePath = "";

			for (File fileThumbnailImage : files) {

				filePath = fileThumbnailImage.getAbsolutePath().trim();

				int imageType = getImagesType(filePath);

				if (imageType == 1 || imageType == 0) {
					String tempBigImage = getBigImagesPath(imageType, filePath);
					String tempThumbnailImage = filePath;
					String userName = "";
					String deviceID = "";
					long osdTime = 0;
					long createTime = 0;
					String fileName = getImagesName(filePath);

					deviceID = getSerialNo(fileName);
					osdTime = getOSDTime(fileName);

					File bigImageFile = new File(tempBigImage);
					// Fallback for a recording stored without extension: ".../x.mp4" is retried as
					// ".../x". For type 0 the path has no ".mp4", so it stays the same.
					if(!bigImageFile.exists()){
						tempBigImage = tempBigImage.replace(".mp4", "");
						bigImageFile = new File(tempBigImage);
					}

					File thumbnailImageFile = new File(tempThumbnailImage);
					boolean flag = false;
					if(bigImageFile.exists()) {
						long size = bigImageFile.length();
						if (imageType == 1) {
							if (size > 1024) {
								flag = true;
							}
						} else {
							if (size > 0) {
								flag = true;
							}
						}
					}

					if (flag && thumbnailImageFile.exists() && thumbnailImageFile.length() > 0) {
						try {
							ContentValues values = new ContentValues();
							values.put("deviceID", deviceID);
							values.put("osdTime", osdTime);
							// createdTime comes from the thumbnail's modification time, not from
							// the full-size file.
							createTime = thumbnailImageFile.lastModified();
							values.put("createdTime", createTime);
							values.put("type", imageType);
							values.put("filePath", tempBigImage);
							values.put("thumbPath", tempThumbnailImage);
							values.put("user", userName);

							computeFolderValues(tempBigImage, values);

							if(db.insert(IMAGES_TABLE_NAME, "filePath", values) > 0){
								count ++;
							}

						} catch (Exception e) {
						    e.printStackTrace();
						}
					} else {
						LogUtil.debugLog(TAG, "reInsert failed. tempBigImage:" + tempBigImage);
						LogUtil.debugLog(TAG, "reInsert failed. tempThumbnailImage:" + tempThumbnailImage);
						LogUtil.debugLog(TAG, "reInsert failed. tempBigImage.exists?:" + bigImageFile.exists());
						LogUtil.debugLog(TAG, "reInsert failed. imagesType:" + imageType);
						if (bigImageFile.exists()) {
							LogUtil.debugLog(TAG, "reInsert failed. tempBigImage.length:" + bigImageFile.length());
						}
						LogUtil.debugLog(TAG, "reInsert failed. tempThumbnailImage.exists?:" + thumbnailImageFile.exists());
						if (thumbnailImageFile.exists()) {
							LogUtil.debugLog(TAG, "reInsert failed. tempThumbnailImage.length():"
								+ thumbnailImageFile.length());
						}
					}
				}
			}
			return count;
		}

	    @Override
	    public void onCreate(SQLiteDatabase db) {
	        // filePath and thumbPath are UNIQUE, which is what rejects duplicate rows from both
	        // the scan and insert().
	        db.execSQL("CREATE TABLE " + IMAGES_TABLE_NAME + " ("
	                + "_id" + " INTEGER PRIMARY KEY,"
	                + "cameraID" + " TEXT,"
	                + "deviceID" + " TEXT,"
	                + "osdTime" + " INTEGER,"
	                + "createdTime" + " INTEGER,"
	                + "type" + " INTEGER,"
	                + "filePath" + " TEXT UNIQUE,"
	                + "thumbPath" + " TEXT UNIQUE,"
	                + "recPicPath" + " TEXT,"
	                + "user" + " TEXT,"
	                + "folderId" + " TEXT,"
	                + "folderName" + " TEXT,"
	                + "downloadComplete" + " INTEGER,"
	                + "channelNo" + " INTEGER,"
	                + "cloudfileId" + " TEXT,"
	                + "cloudfile_starttime" + " TEXT,"
            	    + "cloudfile_stoptime" + " TEXT,"
            	    + "cloudfile_checksum" + " TEXT,"
            	    + "cloudfile_cover_path" + " TEXT,"
            	    + "cloudfile_file_size" + " INTEGER,"
            	    + "cloudfile_crypt" + " INTEGER,"
            	    + "cloudfile_video_path" + " TEXT,"
            	    + "cloudfile_storage_version" + " INTEGER"
	                + ");");

	        // The index leads with folderId and then osdTime, matching the folder columns set by
	        // computeFolderValues.
	        db.execSQL("CREATE INDEX IF NOT EXISTS image_folder_index"
		            + " ON images(" + "folderId" + ", "
		            + "osdTime" + ")");

			// This scan runs inside onCreate, so it happens on the first getWritableDatabase or
			// getReadableDatabase call, not when the provider starts.
			String sdcardPicturePath = LocalInfo.getInstance().getFilePath();
			LogUtil.infoLog(TAG, "sdcardPicturePath:" + sdcardPicturePath);
			if (sdcardPicturePath != null) {
				loadImageItemList(db, sdcardPicturePath);
			}
	    }

	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	        // Ignores both version numbers: every upgrade drops the table and rebuilds it from
	        // disk through onCreate.
	        LogUtil.warnLog(TAG, "Upgrading database from version " + oldVersion + " to "
	                + newVersion + ", which will destroy all old data");

	        GlobalVariable.SQLITE_UPDATE_LOADED.set(false);

	        db.execSQL("DROP TABLE IF EXISTS images");

	        onCreate(db);
	    }
	}

	/**
	 * Fills in folder columns only when data names an existing file; otherwise values is left as
	 * it is. Example: "/sd/P/x.jpg" has parent "/sd/P", so folderId is "/sd/p".hashCode() and
	 * folderName is "P". Lowercasing makes paths that differ only in case share a folderId.
	 */
	public static void computeFolderValues(String data, ContentValues values) {

		if (data == null || values == null) {
			return;
		}

		File parent = new File(data);
		if(!parent.exists()){
			return;
		}

		parent = parent.getParentFile();
		if (parent == null) {
			// A file with no parent is treated as being in the root directory.
			parent = new File(File.separator);
		}

		String path = parent.toString().toLowerCase(Locale.getDefault());
		String name = parent.getName();

		int folderId = path.hashCode();
		values.put("folderId", folderId);
		values.put("folderName", name);
	}

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count = 0;

        switch (sUriMatcher.match(uri)) {
        case IMAGES:
            count = db.delete(IMAGES_TABLE_NAME, where, whereArgs);
            break;

        case IMAGE_ID:
            String imageId = uri.getPathSegments().get(1);
            // "#" in the matcher accepts only digits, so the id segment is numeric. Example:
            // "images/5" with where "type=1" becomes "_id=5 AND (type=1)".
            count = db.delete(IMAGES_TABLE_NAME, "_id" + "=" + imageId
                    + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), whereArgs);
            break;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Observers are notified on the request URI even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (sUriMatcher.match(uri)) {
        case IMAGES:
        // The folder list reports the same collection MIME type as the image list.
        case FOLDERS:
            return "vnd.android.cursor.dir/vnd.videogo.image";

        case IMAGE_ID:
            return "vnd.android.cursor.item/vnd.videogo.image";

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        // Only the collection URI accepts inserts; an id URI is rejected.
        if (sUriMatcher.match(uri) != IMAGES) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        ContentValues values;

        if (initialValues == null) {
            throw new IllegalArgumentException("Failed to insert null " + uri);
        } else {
             values = new ContentValues(initialValues);
        }

        // One timestamp fills both osdTime and createdTime, so missing values come out equal.
        Long now = Long.valueOf(System.currentTimeMillis());

        if (values.containsKey("osdTime") == false) {
             values.put("osdTime", now);
        }

        if (values.containsKey("createdTime") == false) {
             values.put("createdTime", now);
        }

        String data = values.getAsString("filePath");

        // When filePath names an existing file, this overwrites any folderId or folderName the
        // caller supplied.
        computeFolderValues(data, values);

        long rowId = db.insert(IMAGES_TABLE_NAME, "filePath", values);
        if (rowId > 0) {
            Uri imageUri = ContentUris.withAppendedId(Image.ImageColumns.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(imageUri, null);
            return imageUri;
        }

        // Also reached when filePath or thumbPath duplicates an existing row, because insert then
        // returns -1.
        throw new SQLException("Failed to insert row into " + uri);
    }

    /**
     * Only builds the helper; the database is opened, created or scanned on first use.
     */
    @Override
    public boolean onCreate() {
        mOpenHelper = new DatabaseHelper(getContext());

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(IMAGES_TABLE_NAME);

        switch (sUriMatcher.match(uri)) {
        case IMAGES:
            qb.setProjectionMap(sImagesProjectionMap);
            break;

        case IMAGE_ID:
            qb.setProjectionMap(sImagesProjectionMap);
            // SQLiteQueryBuilder ANDs this id condition with any caller selection.
            qb.appendWhere("_id" + "=" + uri.getPathSegments().get(1));
            break;

        case FOLDERS:
            qb.setProjectionMap(sFolderProjectionMap);
            // DISTINCT with the folder projection yields each folderId/folderName pair once.
            qb.setDistinct(true);
            break;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        SQLiteDatabase db = mOpenHelper.getReadableDatabase();

        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor on the request URI, so notifyChange calls from delete, update and
        // insert can refresh it.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count = 0;

        switch (sUriMatcher.match(uri)) {
        case IMAGES:
            count = db.update(IMAGES_TABLE_NAME, values, where, whereArgs);
            break;

        case IMAGE_ID:
            String imageId = uri.getPathSegments().get(1);
            // Builds the same combined "_id=N AND (where)" clause as delete.
            count = db.update(IMAGES_TABLE_NAME, values, "_id" + "=" + imageId
                    + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), whereArgs);
            break;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Notification is sent even when zero rows were changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    static {
        // Builds the matcher and projection maps once, before any provider instance handles a
        // request.
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sUriMatcher.addURI(Image.AUTHORITY, "images", IMAGES);
        sUriMatcher.addURI(Image.AUTHORITY, "images/#", IMAGE_ID);
        sUriMatcher.addURI(Image.AUTHORITY, "folders", FOLDERS);

        sImagesProjectionMap = new HashMap<String, String>();
        sImagesProjectionMap.put("_id", "_id");
        sImagesProjectionMap.put("cameraID", "cameraID");
        sImagesProjectionMap.put("deviceID", "deviceID");
        sImagesProjectionMap.put("osdTime", "osdTime");
        sImagesProjectionMap.put("createdTime", "createdTime");
        sImagesProjectionMap.put("type", "type");
        sImagesProjectionMap.put("filePath", "filePath");
        sImagesProjectionMap.put("thumbPath", "thumbPath");
        sImagesProjectionMap.put("recPicPath", "recPicPath");
        sImagesProjectionMap.put("user", "user");
        sImagesProjectionMap.put("folderId", "folderId");
        sImagesProjectionMap.put("folderName", "folderName");
        sImagesProjectionMap.put("downloadComplete", "downloadComplete");
        sImagesProjectionMap.put("channelNo", "channelNo");
        sImagesProjectionMap.put("cloudfileId", "cloudfileId");
        sImagesProjectionMap.put("cloudfile_starttime", "cloudfile_starttime");
        sImagesProjectionMap.put("cloudfile_stoptime", "cloudfile_stoptime");
        sImagesProjectionMap.put("cloudfile_checksum", "cloudfile_checksum");
        sImagesProjectionMap.put("cloudfile_video_path", "cloudfile_video_path");
        sImagesProjectionMap.put("cloudfile_cover_path", "cloudfile_cover_path");
        sImagesProjectionMap.put("cloudfile_file_size", "cloudfile_file_size");
        sImagesProjectionMap.put("cloudfile_crypt", "cloudfile_crypt");
        sImagesProjectionMap.put("cloudfile_storage_version", "cloudfile_storage_version");

        sFolderProjectionMap = new HashMap<String, String>();
        sFolderProjectionMap.put("folderId", "folderId");
        sFolderProjectionMap.put("folderName", "folderName");
    }
}
