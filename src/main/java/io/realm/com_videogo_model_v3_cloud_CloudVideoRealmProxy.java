/*
 * Binds a CloudVideo object to one row of the Realm table "CloudVideo" and keeps the Java object
 * and the row in step. Each accessor first checks that the realm can be used, then reads or writes
 * the row through column indexes held in CloudVideoColumnInfo, which are resolved by name from the
 * live schema. The static helpers build the schema Realm expects, create or update rows from a
 * JSONObject or a streaming JsonReader, copy unmanaged objects in (copyOrUpdate, copy, update),
 * bulk-insert through native table calls, and make detached copies. The primary key seqId is fixed
 * once a row exists. Two proxies are equal when they point at the same realm path, table and row
 * index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.cloud.CloudVideo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频云信息
 */
public class com_videogo_model_v3_cloud_CloudVideoRealmProxy extends CloudVideo
    implements RealmObjectProxy, com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface {

    /**
     * Maps each of the 23 persisted properties to its column index in the open realm. Accessors
     * and static helpers read indexes from here rather than using fixed positions, so the physical
     * column order in the file does not need to match the order of the fields below. A proxy gets
     * its instance through realm$injectObjectContext, and the static helpers get one from
     * realm.getSchema().getColumnInfo.
     */
    public static final class CloudVideoColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. It is used by findFirstLong and nativeFindFirstInt to find a
         * row by key, and by createRowWithPrimaryKey to create one.
         */
        public long seqIdIndex;
        public long deviceSerialIndex;
        public long channelNoIndex;
        public long fileTypeIndex;
        public long fileNameIndex;
        public long startTimeIndex;
        public long startTimeStrIndex;
        public long stopTimeIndex;
        public long stopTimeStrIndex;
        public long fileSizeIndex;
        public long createTimeIndex;
        public long createTimeStrIndex;
        public long cloudTypeIndex;
        public long fileIndexIndex;
        public long ownerIdIndex;
        public long lockedIndex;
        public long cryptIndex;
        public long checksumIndex;
        public long videoLongIndex;
        public long coverPicIndex;
        public long streamUrlIndex;
        /**
         * The two boolean columns are read with getBoolean and written with setBoolean. The schema
         * marks both as required, so they never hold null.
         */
        public long isCloudIndex;
        public long isLoadIndex;

        /**
         * Resolves every index by property name from the object schema named "CloudVideo". The 23
         * passed to super is the number of addColumnDetails calls below. It must stay equal to the
         * property count used in createExpectedObjectSchemaInfo when a field is added or removed.
         */
        public CloudVideoColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            // The class name here must match the name used by createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper, because all four identify the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CloudVideo");
            // addColumnDetails takes the Java field name and the internal column name, which are
            // identical for every property here. It returns the column index, and the accessor for
            // the field then reuses that index.
            this.seqIdIndex = addColumnDetails("seqId", "seqId", objectSchemaInfo);
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.channelNoIndex = addColumnDetails("channelNo", "channelNo", objectSchemaInfo);
            this.fileTypeIndex = addColumnDetails("fileType", "fileType", objectSchemaInfo);
            this.fileNameIndex = addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.startTimeStrIndex = addColumnDetails("startTimeStr", "startTimeStr", objectSchemaInfo);
            this.stopTimeIndex = addColumnDetails("stopTime", "stopTime", objectSchemaInfo);
            this.stopTimeStrIndex = addColumnDetails("stopTimeStr", "stopTimeStr", objectSchemaInfo);
            this.fileSizeIndex = addColumnDetails("fileSize", "fileSize", objectSchemaInfo);
            this.createTimeIndex = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.createTimeStrIndex = addColumnDetails("createTimeStr", "createTimeStr", objectSchemaInfo);
            this.cloudTypeIndex = addColumnDetails("cloudType", "cloudType", objectSchemaInfo);
            this.fileIndexIndex = addColumnDetails("fileIndex", "fileIndex", objectSchemaInfo);
            this.ownerIdIndex = addColumnDetails("ownerId", "ownerId", objectSchemaInfo);
            this.lockedIndex = addColumnDetails("locked", "locked", objectSchemaInfo);
            this.cryptIndex = addColumnDetails("crypt", "crypt", objectSchemaInfo);
            this.checksumIndex = addColumnDetails("checksum", "checksum", objectSchemaInfo);
            this.videoLongIndex = addColumnDetails("videoLong", "videoLong", objectSchemaInfo);
            this.coverPicIndex = addColumnDetails("coverPic", "coverPic", objectSchemaInfo);
            this.streamUrlIndex = addColumnDetails("streamUrl", "streamUrl", objectSchemaInfo);
            this.isCloudIndex = addColumnDetails("isCloud", "isCloud", objectSchemaInfo);
            this.isLoadIndex = addColumnDetails("isLoad", "isLoad", objectSchemaInfo);
        }

        /**
         * Copy constructor. super copies the base-class state with the requested mutability, and
         * copy(src, this) then moves the 23 index fields across. Without that second call, every
         * index on the new instance would stay at Java's default of 0.
         */
        public CloudVideoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance rather than this one, so callers that get an immutable copy can't
         * change the indexes used by live proxies through it.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new CloudVideoColumnInfo(this, mutable);
        }

        /**
         * Both casts throw ClassCastException unless the two arguments are CloudVideoColumnInfo
         * instances. Any index field added to the class has to be added to this list too, or
         * copies made through the copy constructor leave it at 0.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDest) {
            final CloudVideoColumnInfo src = (CloudVideoColumnInfo) rawSrc;
            final CloudVideoColumnInfo dest = (CloudVideoColumnInfo) rawDest;
            dest.seqIdIndex = src.seqIdIndex;
            dest.deviceSerialIndex = src.deviceSerialIndex;
            dest.channelNoIndex = src.channelNoIndex;
            dest.fileTypeIndex = src.fileTypeIndex;
            dest.fileNameIndex = src.fileNameIndex;
            dest.startTimeIndex = src.startTimeIndex;
            dest.startTimeStrIndex = src.startTimeStrIndex;
            dest.stopTimeIndex = src.stopTimeIndex;
            dest.stopTimeStrIndex = src.stopTimeStrIndex;
            dest.fileSizeIndex = src.fileSizeIndex;
            dest.createTimeIndex = src.createTimeIndex;
            dest.createTimeStrIndex = src.createTimeStrIndex;
            dest.cloudTypeIndex = src.cloudTypeIndex;
            dest.fileIndexIndex = src.fileIndexIndex;
            dest.ownerIdIndex = src.ownerIdIndex;
            dest.lockedIndex = src.lockedIndex;
            dest.cryptIndex = src.cryptIndex;
            dest.checksumIndex = src.checksumIndex;
            dest.videoLongIndex = src.videoLongIndex;
            dest.coverPicIndex = src.coverPicIndex;
            dest.streamUrlIndex = src.streamUrlIndex;
            dest.isCloudIndex = src.isCloudIndex;
            dest.isLoadIndex = src.isLoadIndex;
        }

    }
    /**
     * Both fields stay null until realm$injectObjectContext runs. Every realmGet$ and realmSet$
     * method dereferences them, so an accessor call before injection fails with
     * NullPointerException.
     */
    public CloudVideoColumnInfo columnInfo;
    public ProxyState<CloudVideo> proxyState;
    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo hands out this same
     * instance instead of rebuilding the schema on each call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already hold a value when this body runs, and within this class only
     * realm$injectObjectContext assigns it. After setConstructionFinished, isUnderConstruction
     * reports false, so setter calls from then on take the normal write path instead of the
     * default-value path.
     */
    public com_videogo_model_v3_cloud_CloudVideoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded-field list that a
     * creator placed in the thread-local object context. In this class,
     * createOrUpdateUsingJsonObject and copyOrUpdate set that context just before calling the
     * constructor and clear it in a finally block, so it only holds values while the object is
     * being built.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return makes a second call a no-op, so a proxy keeps the row it was first
        // bound to even if the context later holds another row.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is thread-local, so injection only sees a context that was set on the
        // calling thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CloudVideoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CloudVideo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the object is under
        // construction reach the row. createOrUpdateUsingJsonObject and copyOrUpdate pass false
        // when they wrap an existing row, so values assigned during construction cannot overwrite
        // stored data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before every read, so an unusable realm, for example a closed one, raises
     * an exception instead of a read from a stale row. seqId is stored as a 64-bit integer and
     * returned as is.
     */
    @SuppressWarnings("cast")
    public long realmGet$seqId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.seqIdIndex);
    }

    /**
     * While the object is under construction, any value is dropped. The key is fixed when the row
     * is created, by createObjectInternal or createRowWithPrimaryKey. After construction, every
     * call ends in a RealmException, even when the value equals the current key. checkIfValid runs
     * first, so an invalid realm reports that problem instead of the key error.
     */
    public void realmSet$seqId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'seqId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    /**
     * There are two paths. During construction the value is written only when acceptDefaultValue
     * is true, through the Table with the row index and a trailing true that flags it as a default
     * value. After construction the value goes through the Row after a validity check. null is
     * stored with setNull. The other string setters below follow this same pattern for their own
     * columns.
     */
    public void realmSet$deviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The construction path skips checkIfValid, because the creator that set up the object
            // context has just obtained the row from the same realm.
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceSerialIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deviceSerialIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceSerialIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deviceSerialIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$channelNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.channelNoIndex);
    }

    /**
     * The int widens to long without loss, so any int writes exactly. Narrowing only happens on
     * the read side.
     */
    public void realmSet$channelNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Non-string columns have no null branch. The schema marks every integer and boolean
            // property as required, and a primitive argument can't be null anyway.
            row.getTable().setLong(columnInfo.channelNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.channelNoIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$fileType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fileTypeIndex);
    }

    /**
     * Same two-path write as channelNo. On the Row path the explicit (long) cast only widens the
     * value.
     */
    public void realmSet$fileType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fileTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fileTypeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$fileName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileNameIndex);
    }

    public void realmSet$fileName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fileNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fileNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startTimeIndex);
    }

    /**
     * A long setter passes its value straight through on both paths, so no cast is needed.
     */
    public void realmSet$startTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$startTimeStr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startTimeStrIndex);
    }

    public void realmSet$startTimeStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeStrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.startTimeStrIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeStrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.startTimeStrIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$stopTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.stopTimeIndex);
    }

    /**
     * Same long write as startTime. No check ties stopTime to startTime, so any pair of values is
     * stored as given.
     */
    public void realmSet$stopTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stopTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stopTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$stopTimeStr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stopTimeStrIndex);
    }

    /**
     * Written independently of stopTime, so an update that changes only one of the two leaves the
     * other as it was.
     */
    public void realmSet$stopTimeStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stopTimeStrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stopTimeStrIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stopTimeStrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stopTimeStrIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$fileSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.fileSizeIndex);
    }

    /**
     * Same long write pattern. Negative values are stored as given, because nothing here checks
     * the range.
     */
    public void realmSet$fileSize(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fileSizeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fileSizeIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    public void realmSet$createTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$createTimeStr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createTimeStrIndex);
    }

    /**
     * Nullable string setter with the same construction and post-construction split as
     * deviceSerial.
     */
    public void realmSet$createTimeStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTimeStrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createTimeStrIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTimeStrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createTimeStrIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$cloudType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cloudTypeIndex);
    }

    public void realmSet$cloudType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cloudTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cloudTypeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$fileIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileIndexIndex);
    }

    public void realmSet$fileIndex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileIndexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fileIndexIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileIndexIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fileIndexIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ownerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ownerIdIndex);
    }

    /**
     * The owner identifier is a nullable string. A null value reaches the row as setNull on both
     * write paths.
     */
    public void realmSet$ownerId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ownerIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ownerIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ownerIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ownerIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$locked() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.lockedIndex);
    }

    public void realmSet$locked(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lockedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lockedIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$crypt() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cryptIndex);
    }

    public void realmSet$crypt(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cryptIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cryptIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$checksum() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.checksumIndex);
    }

    public void realmSet$checksum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.checksumIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.checksumIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.checksumIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.checksumIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$videoLong() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.videoLongIndex);
    }

    public void realmSet$videoLong(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoLongIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoLongIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$coverPic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coverPicIndex);
    }

    public void realmSet$coverPic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coverPicIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.coverPicIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coverPicIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.coverPicIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$streamUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streamUrlIndex);
    }

    public void realmSet$streamUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.streamUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.streamUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streamUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.streamUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isCloud() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCloudIndex);
    }

    /**
     * Boolean setter. During construction the flagged write goes through the Table, and afterwards
     * through the Row after checkIfValid.
     */
    public void realmSet$isCloud(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCloudIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCloudIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isLoad() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLoadIndex);
    }

    /**
     * Same boolean write path as isCloud.
     */
    public void realmSet$isLoad(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLoadIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLoadIndex, value);
    }

    /**
     * Describes the table Realm expects for CloudVideo. The builder is sized for 23 persisted and
     * 0 computed properties. seqId is the only primary-key and indexed property. Every integer and
     * boolean property is required, and every string property is optional, which matches the
     * setNull branches in the string setters and the null checks in the JSON readers.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CloudVideo", 23, 0);
        // arguments after the type: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("seqId", RealmFieldType.INTEGER, true, true, true);
        // false, false, false makes the property a plain optional string: not a key, not indexed,
        // and able to hold null.
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, false, false, false);
        // The final true marks the property as required. The JSON readers therefore throw
        // IllegalArgumentException on a JSON null for it instead of storing a value.
        builder.addPersistedProperty("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fileType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("startTimeStr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stopTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("stopTimeStr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fileSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createTimeStr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cloudType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fileIndex", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ownerId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("locked", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("crypt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("checksum", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("videoLong", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("coverPic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("streamUrl", RealmFieldType.STRING, false, false, false);
        // Booleans are required as well, so a JSON null for isCloud or isLoad is rejected the same
        // way as for the integer fields.
        builder.addPersistedProperty("isCloud", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isLoad", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation. Every call gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh CloudVideoColumnInfo by resolving every column index against the given
     * schema.
     */
    public static CloudVideoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CloudVideoColumnInfo(schemaInfo);
    }

    /**
     * The name of the table and object schema this class works with, as used throughout the file.
     */
    public static String getSimpleClassName() {
        return "CloudVideo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CloudVideo";
    }

    /**
     * Puts one JSON object into the realm. With update true, it looks for a row whose seqId
     * matches the JSON key and binds a proxy to that row with acceptDefaultValue off. Otherwise,
     * or when no row matches, it creates a new object with that key. It then writes only the keys
     * present in the JSON, so absent keys leave existing values untouched. A JSON null on a
     * required field throws, but only after the object exists and any fields earlier in the order
     * below are already written.
     */
    @SuppressWarnings("cast")
    public static CloudVideo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no property is skipped when createObjectInternal sets up a
        // new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        CloudVideo obj = null;
        if (update) {
            Table table = realm.getTable(CloudVideo.class);
            CloudVideoColumnInfo columnInfo = (CloudVideoColumnInfo) realm.getSchema().getColumnInfo(CloudVideo.class);
            long pkColumnIndex = columnInfo.seqIdIndex;
            // Starting at NO_MATCH means a JSON seqId that is null or missing never selects an
            // existing row. org.json's isNull also returns true when the key is absent.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("seqId")) {
                // findFirstLong returns the index of the first row whose key equals the value, or
                // NO_MATCH. The primary key keeps matches unique. getLong also accepts a numeric
                // string, so "42" finds the row with key 42.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("seqId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set right before the constructor so realm$injectObjectContext can
                // pick up this row. The false disables default-value writes, so field initialisers
                // can't overwrite stored data.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CloudVideo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy();
                } finally {
                    // Clearing in finally stops a row from staying in the thread-local context if
                    // construction throws, so a later construction on this thread can't be bound
                    // to it by mistake.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. Trace {"fileName":"x"} with update
            // true: isNull("seqId") is true for a missing key, so the lookup is skipped, obj stays
            // null, has("seqId") is false, and the exception below is thrown.
            if (json.has("seqId")) {
                if (json.isNull("seqId")) {
                    obj = (io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy) realm.createObjectInternal(CloudVideo.class, null, true, excludeFields);
                } else {
                    // The true lets values assigned during construction reach the new row. This
                    // differs from the existing-row path above, where they are ignored.
                    obj = (io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy) realm.createObjectInternal(CloudVideo.class, json.getLong("seqId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'seqId'.");
            }
        }
        // There are three cases for a nullable string. A missing key changes nothing, a JSON null
        // stores null, and any other value is read with getString.
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$deviceSerial(null);
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        // For required integers, a JSON null throws instead of storing a value, while a missing
        // key leaves the column as it is.
        if (json.has("channelNo")) {
            if (json.isNull("channelNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$channelNo((int) json.getInt("channelNo"));
            }
        }
        if (json.has("fileType")) {
            if (json.isNull("fileType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileType' to null.");
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$fileType((int) json.getInt("fileType"));
            }
        }
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$fileName(null);
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$fileName((String) json.getString("fileName"));
            }
        }
        // Long fields use getLong, so values beyond the int range are kept in full. Compare
        // channelNo, which goes through getInt.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        if (json.has("startTimeStr")) {
            if (json.isNull("startTimeStr")) {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$startTimeStr(null);
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$startTimeStr((String) json.getString("startTimeStr"));
            }
        }
        if (json.has("stopTime")) {
            if (json.isNull("stopTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stopTime' to null.");
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$stopTime((long) json.getLong("stopTime"));
            }
        }
        if (json.has("stopTimeStr")) {
            if (json.isNull("stopTimeStr")) {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$stopTimeStr(null);
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$stopTimeStr((String) json.getString("stopTimeStr"));
            }
        }
        if (json.has("fileSize")) {
            if (json.isNull("fileSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$fileSize((long) json.getLong("fileSize"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("createTimeStr")) {
            if (json.isNull("createTimeStr")) {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$createTimeStr(null);
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$createTimeStr((String) json.getString("createTimeStr"));
            }
        }
        if (json.has("cloudType")) {
            if (json.isNull("cloudType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cloudType' to null.");
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$cloudType((int) json.getInt("cloudType"));
            }
        }
        if (json.has("fileIndex")) {
            if (json.isNull("fileIndex")) {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$fileIndex(null);
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$fileIndex((String) json.getString("fileIndex"));
            }
        }
        if (json.has("ownerId")) {
            if (json.isNull("ownerId")) {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$ownerId(null);
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$ownerId((String) json.getString("ownerId"));
            }
        }
        if (json.has("locked")) {
            if (json.isNull("locked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locked' to null.");
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$locked((int) json.getInt("locked"));
            }
        }
        if (json.has("crypt")) {
            if (json.isNull("crypt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'crypt' to null.");
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$crypt((int) json.getInt("crypt"));
            }
        }
        if (json.has("checksum")) {
            if (json.isNull("checksum")) {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$checksum(null);
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$checksum((String) json.getString("checksum"));
            }
        }
        if (json.has("videoLong")) {
            if (json.isNull("videoLong")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoLong' to null.");
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$videoLong((long) json.getLong("videoLong"));
            }
        }
        if (json.has("coverPic")) {
            if (json.isNull("coverPic")) {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$coverPic(null);
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$coverPic((String) json.getString("coverPic"));
            }
        }
        if (json.has("streamUrl")) {
            if (json.isNull("streamUrl")) {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$streamUrl(null);
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$streamUrl((String) json.getString("streamUrl"));
            }
        }
        // Booleans follow the same rule as the integers: a missing key is left as is and a JSON
        // null throws.
        if (json.has("isCloud")) {
            if (json.isNull("isCloud")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCloud' to null.");
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$isCloud((boolean) json.getBoolean("isCloud"));
            }
        }
        if (json.has("isLoad")) {
            if (json.isNull("isLoad")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLoad' to null.");
            } else {
                ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$isLoad((boolean) json.getBoolean("isLoad"));
            }
        }
        // The result is always a managed proxy, either bound to the existing row or to the one
        // just created, and never the unmanaged model.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged CloudVideo, then copies it into the
     * realm with copyToRealm. This always creates a row rather than looking one up. Trace
     * {"seqId":7,"x":[1,2],"fileName":null}: seqId 7 is set and the flag turns true, "x" with its
     * whole array is skipped, fileName is set to null, and the object is then copied in.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CloudVideo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged object, so the setter calls below use the model's own accessors and touch
        // no table until copyToRealm.
        CloudVideo obj = new CloudVideo();
        boolean jsonHasPrimaryKey = false;
        // beginObject requires the stream to be positioned at '{'. endObject below consumes the
        // matching '}' once hasNext returns false.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("seqId")) {
                // peek looks at the next token without using it up. The null branch calls
                // skipValue to consume the null before throwing, which leaves the reader
                // positioned after the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seqId' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$seqId((long) reader.nextLong());
                }
                // Set only after a non-null key was read, because a null key has already thrown.
                // The check after the loop uses this flag.
                jsonHasPrimaryKey = true;
            } else if (name.equals("deviceSerial")) {
                // For nullable strings, a JSON null is consumed with skipValue and then stored as
                // null. Any other token must be a string or number that nextString accepts.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$deviceSerial(null);
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$deviceSerial((String) reader.nextString());
                }
            } else if (name.equals("channelNo")) {
                // For required ints, a null is consumed and rejected. Otherwise nextInt reads the
                // number and throws if it isn't an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$channelNo((int) reader.nextInt());
                }
            } else if (name.equals("fileType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileType' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$fileType((int) reader.nextInt());
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$fileName(null);
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("startTime")) {
                // Long properties use nextLong, so 64-bit values are read in full.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$startTime((long) reader.nextLong());
                }
            } else if (name.equals("startTimeStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$startTimeStr(null);
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$startTimeStr((String) reader.nextString());
                }
            } else if (name.equals("stopTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stopTime' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$stopTime((long) reader.nextLong());
                }
            } else if (name.equals("stopTimeStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$stopTimeStr(null);
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$stopTimeStr((String) reader.nextString());
                }
            } else if (name.equals("fileSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$fileSize((long) reader.nextLong());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("createTimeStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$createTimeStr(null);
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$createTimeStr((String) reader.nextString());
                }
            } else if (name.equals("cloudType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cloudType' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$cloudType((int) reader.nextInt());
                }
            } else if (name.equals("fileIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$fileIndex(null);
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$fileIndex((String) reader.nextString());
                }
            } else if (name.equals("ownerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$ownerId(null);
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$ownerId((String) reader.nextString());
                }
            } else if (name.equals("locked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'locked' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$locked((int) reader.nextInt());
                }
            } else if (name.equals("crypt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'crypt' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$crypt((int) reader.nextInt());
                }
            } else if (name.equals("checksum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$checksum(null);
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$checksum((String) reader.nextString());
                }
            } else if (name.equals("videoLong")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoLong' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$videoLong((long) reader.nextLong());
                }
            } else if (name.equals("coverPic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$coverPic(null);
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$coverPic((String) reader.nextString());
                }
            } else if (name.equals("streamUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$streamUrl(null);
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$streamUrl((String) reader.nextString());
                }
            } else if (name.equals("isCloud")) {
                // Required boolean: nextBoolean expects a literal true or false.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCloud' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$isCloud((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isLoad")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLoad' to null.");
                } else {
                    ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) obj).realmSet$isLoad((boolean) reader.nextBoolean());
                }
            } else {
                // Names that match no property are skipped together with their whole value, nested
                // objects and arrays included, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes only after the whole object has been read, so a stream missing seqId
        // is consumed to its closing brace before this exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'seqId'.");
        }
        // Hands the filled unmanaged object to the realm. The return value is the managed copy,
        // not the object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Brings an object into this realm. An object already managed by a realm with the same path is
     * returned unchanged, and one managed on another thread is rejected. Otherwise the cache is
     * checked. With update true, a row with the same seqId is wrapped and overwritten through
     * update. With update false, or when no row matches, copy creates a new row.
     */
    public static CloudVideo copyOrUpdate(Realm realm, CloudVideo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but another thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object managed by a realm at a different path falls through and is copied
                // like an unmanaged one, with its values read from its own row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object made for it in this operation,
        // so the same source met twice gives the same result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CloudVideo) cachedRealmObject;
        } else {
            com_videogo_model_v3_cloud_CloudVideoRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(CloudVideo.class);
                CloudVideoColumnInfo columnInfo = (CloudVideoColumnInfo) realm.getSchema().getColumnInfo(CloudVideo.class);
                long pkColumnIndex = columnInfo.seqIdIndex;
                // The source's key is read through its own accessor. For a proxy from another
                // realm, that reads the other realm's row.
                long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$seqId());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Uses the same set, construct, clear sequence as the JSON path. With
                        // acceptDefaultValue false, construction can't overwrite the stored row
                        // before update copies in the new values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CloudVideo.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy();
                        // Cached before update runs, so any lookup of the same source during the
                        // update finds this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // When update was requested but no row matched, canUpdate is now false and copy runs.
            // The original update flag is passed on to it.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's seqId and copies every other field across. If the
     * source is already in the cache, the cached managed object is returned instead and no new row
     * is created.
     */
    public static CloudVideo copy(Realm realm, CloudVideo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CloudVideo) cachedRealmObject;
        } else {
            // false turns off default-value writes, so values assigned during construction are not
            // written and the row is filled only by the setter calls below.
            CloudVideo realmObject = realm.createObjectInternal(CloudVideo.class, newObject.realmGet$seqId(), false, Collections.<String>emptyList());
            // Recorded before the fields are copied, so the source maps to this managed object
            // even if a later setter throws.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$deviceSerial(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$deviceSerial());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$channelNo(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$channelNo());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$fileType(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$fileType());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$fileName(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$fileName());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$startTime(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$startTime());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$startTimeStr(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$startTimeStr());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$stopTime(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$stopTime());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$stopTimeStr(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$stopTimeStr());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$fileSize(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$fileSize());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$createTime(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$createTime());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$createTimeStr(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$createTimeStr());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$cloudType(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$cloudType());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$fileIndex(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$fileIndex());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$ownerId(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$ownerId());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$locked(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$locked());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$crypt(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$crypt());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$checksum(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$checksum());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$videoLong(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$videoLong());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$coverPic(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$coverPic());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$streamUrl(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$streamUrl());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$isCloud(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$isCloud());
            ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$isLoad(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$isLoad());
            // The returned object is the managed proxy bound to the new row, not the source passed
            // in.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls, without building a proxy,
     * and returns its row index. An object already managed by this realm's path only reports its
     * current row. A key that already exists makes throwDuplicatePrimaryKeyException throw, so
     * existing rows are never changed here.
     */
    public static long insert(Realm realm, CloudVideo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy)object;
            if (realmProxy.realmGet$proxyState().getRealm$realm() != null && realmProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(CloudVideo.class);
        // The native table pointer is fetched once and reused for every set call below, instead of
        // going through the Table object each time.
        long tableNativePtr = table.getNativePtr();
        CloudVideoColumnInfo columnInfo = (CloudVideoColumnInfo) realm.getSchema().getColumnInfo(CloudVideo.class);
        long pkColumnIndex = columnInfo.seqIdIndex;
        long rowIndex = Table.NO_MATCH;
        // realmGet$seqId returns a primitive long, so the boxed value is never null and the search
        // always runs.
        Long primaryKeyValue = object.realmGet$seqId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$seqId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$seqId());
        } else {
            // A matching key ends the insert here, so no field of the existing row is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the row index before the fields are written, so a caller sharing the
        // map sees the row even if a later call throws.
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$deviceSerial();
        // A null string is skipped instead of written. The new row keeps the column's initial
        // value, and the false flag marks every write here as not a default value.
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        // Required integer columns are always written. The int value widens to the long the native
        // call takes.
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileType(), false);
        String realmGet$fileName = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$startTime(), false);
        String realmGet$startTimeStr = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$startTimeStr();
        if (realmGet$startTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeStrIndex, rowIndex, realmGet$startTimeStr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stopTimeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$stopTime(), false);
        String realmGet$stopTimeStr = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$stopTimeStr();
        if (realmGet$stopTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stopTimeStrIndex, rowIndex, realmGet$stopTimeStr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$createTime(), false);
        String realmGet$createTimeStr = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$createTimeStr();
        if (realmGet$createTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeStrIndex, rowIndex, realmGet$createTimeStr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$cloudType(), false);
        String realmGet$fileIndex = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileIndex();
        if (realmGet$fileIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIndexIndex, rowIndex, realmGet$fileIndex, false);
        }
        String realmGet$ownerId = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lockedIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$locked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cryptIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$crypt(), false);
        String realmGet$checksum = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$checksum();
        if (realmGet$checksum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checksumIndex, rowIndex, realmGet$checksum, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLongIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$videoLong(), false);
        String realmGet$coverPic = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$coverPic();
        if (realmGet$coverPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverPicIndex, rowIndex, realmGet$coverPic, false);
        }
        String realmGet$streamUrl = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$streamUrl();
        if (realmGet$streamUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamUrlIndex, rowIndex, realmGet$streamUrl, false);
        }
        // Required booleans are always written, like the integers.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCloudIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$isCloud(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$isLoad(), false);
        // Returns the index of the row that was just created.
        return rowIndex;
    }

    /**
     * Batch form of the single insert. The table, pointer and column info are resolved once for
     * the whole iterator. Each object is skipped if it is already in the cache, recorded with its
     * own row index if it is managed by this realm's path, and otherwise inserted with the same
     * duplicate-key check as above.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CloudVideo.class);
        long tableNativePtr = table.getNativePtr();
        CloudVideoColumnInfo columnInfo = (CloudVideoColumnInfo) realm.getSchema().getColumnInfo(CloudVideo.class);
        long pkColumnIndex = columnInfo.seqIdIndex;
        CloudVideo object = null;
        while (objects.hasNext()) {
            object = (CloudVideo) objects.next();
            // Skipping cached objects means the same instance listed twice is written once. Two
            // different instances with the same seqId still hit the duplicate-key error on the
            // second.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmProxy = (RealmObjectProxy)object;
                    if (realmProxy.realmGet$proxyState().getRealm$realm() != null && realmProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmProxy.realmGet$proxyState().getRow$realm().getIndex());
                        // continue moves to the next object without writing, because a managed
                        // object's row already holds its data.
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = object.realmGet$seqId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$seqId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$seqId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The cache entry is written before the fields, as in the single insert.
                cache.put(object, rowIndex);
                String realmGet$deviceSerial = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$channelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileType(), false);
                String realmGet$fileName = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$startTime(), false);
                String realmGet$startTimeStr = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$startTimeStr();
                if (realmGet$startTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeStrIndex, rowIndex, realmGet$startTimeStr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stopTimeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$stopTime(), false);
                String realmGet$stopTimeStr = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$stopTimeStr();
                if (realmGet$stopTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stopTimeStrIndex, rowIndex, realmGet$stopTimeStr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$createTime(), false);
                String realmGet$createTimeStr = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$createTimeStr();
                if (realmGet$createTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeStrIndex, rowIndex, realmGet$createTimeStr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$cloudType(), false);
                String realmGet$fileIndex = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileIndex();
                if (realmGet$fileIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileIndexIndex, rowIndex, realmGet$fileIndex, false);
                }
                String realmGet$ownerId = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$ownerId();
                if (realmGet$ownerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lockedIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$locked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cryptIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$crypt(), false);
                String realmGet$checksum = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$checksum();
                if (realmGet$checksum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.checksumIndex, rowIndex, realmGet$checksum, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLongIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$videoLong(), false);
                String realmGet$coverPic = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$coverPic();
                if (realmGet$coverPic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverPicIndex, rowIndex, realmGet$coverPic, false);
                }
                String realmGet$streamUrl = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$streamUrl();
                if (realmGet$streamUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamUrlIndex, rowIndex, realmGet$streamUrl, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCloudIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$isCloud(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$isLoad(), false);
            }
        }
    }

    /**
     * Writes one object through native calls, reusing the row with the same seqId if one exists
     * and creating it otherwise, and returns the row index. Unlike insert, every nullable string
     * is written even when null. For example, a row with key 7 holding fileName "a" and an object
     * with key 7 and no fileName leave the column null.
     */
    public static long insertOrUpdate(Realm realm, CloudVideo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy)object;
            if (realmProxy.realmGet$proxyState().getRealm$realm() != null && realmProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(CloudVideo.class);
        long tableNativePtr = table.getNativePtr();
        CloudVideoColumnInfo columnInfo = (CloudVideoColumnInfo) realm.getSchema().getColumnInfo(CloudVideo.class);
        long pkColumnIndex = columnInfo.seqIdIndex;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = object.realmGet$seqId();
        if (primaryKeyValue != null) {
            // The key is read through the proxy interface here. The value is the same primitive
            // long, so the search always runs.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$seqId());
        }
        // There is no duplicate-key exception on this path: a found row is reused as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$seqId());
        }
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            // setNull is needed because a reused row may still hold an older string, which
            // skipping the write would leave in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        // Required columns are overwritten unconditionally, as in insert, so a reused row ends up
        // with the object's values for every column.
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileType(), false);
        String realmGet$fileName = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$startTime(), false);
        String realmGet$startTimeStr = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$startTimeStr();
        if (realmGet$startTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeStrIndex, rowIndex, realmGet$startTimeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeStrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stopTimeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$stopTime(), false);
        String realmGet$stopTimeStr = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$stopTimeStr();
        if (realmGet$stopTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stopTimeStrIndex, rowIndex, realmGet$stopTimeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stopTimeStrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$createTime(), false);
        String realmGet$createTimeStr = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$createTimeStr();
        if (realmGet$createTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeStrIndex, rowIndex, realmGet$createTimeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeStrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$cloudType(), false);
        String realmGet$fileIndex = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileIndex();
        if (realmGet$fileIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIndexIndex, rowIndex, realmGet$fileIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileIndexIndex, rowIndex, false);
        }
        String realmGet$ownerId = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lockedIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$locked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cryptIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$crypt(), false);
        String realmGet$checksum = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$checksum();
        if (realmGet$checksum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checksumIndex, rowIndex, realmGet$checksum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.checksumIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLongIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$videoLong(), false);
        String realmGet$coverPic = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$coverPic();
        if (realmGet$coverPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverPicIndex, rowIndex, realmGet$coverPic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverPicIndex, rowIndex, false);
        }
        String realmGet$streamUrl = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$streamUrl();
        if (realmGet$streamUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamUrlIndex, rowIndex, realmGet$streamUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streamUrlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCloudIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$isCloud(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$isLoad(), false);
        // Returns the index of the reused or newly created row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same cache and managed-object skipping as the
     * batch insert, and the same per-object reuse of rows and explicit nulls as the single
     * insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CloudVideo.class);
        long tableNativePtr = table.getNativePtr();
        CloudVideoColumnInfo columnInfo = (CloudVideoColumnInfo) realm.getSchema().getColumnInfo(CloudVideo.class);
        long pkColumnIndex = columnInfo.seqIdIndex;
        CloudVideo object = null;
        while (objects.hasNext()) {
            object = (CloudVideo) objects.next();
            // The containsKey check makes repeated instances in the iterator cheap. Distinct
            // instances with the same key each overwrite the same row, so the last one wins.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmProxy = (RealmObjectProxy)object;
                    if (realmProxy.realmGet$proxyState().getRealm$realm() != null && realmProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = object.realmGet$seqId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$seqId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$seqId());
                }
                // The cache stores the row index for every object handled, whether its row was
                // created or reused.
                cache.put(object, rowIndex);
                String realmGet$deviceSerial = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                } else {
                    // Explicit null here as well, so values from an earlier write to the reused
                    // row don't survive.
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$channelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileType(), false);
                String realmGet$fileName = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$startTime(), false);
                String realmGet$startTimeStr = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$startTimeStr();
                if (realmGet$startTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeStrIndex, rowIndex, realmGet$startTimeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeStrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stopTimeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$stopTime(), false);
                String realmGet$stopTimeStr = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$stopTimeStr();
                if (realmGet$stopTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stopTimeStrIndex, rowIndex, realmGet$stopTimeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stopTimeStrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$createTime(), false);
                String realmGet$createTimeStr = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$createTimeStr();
                if (realmGet$createTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeStrIndex, rowIndex, realmGet$createTimeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeStrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$cloudType(), false);
                String realmGet$fileIndex = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$fileIndex();
                if (realmGet$fileIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileIndexIndex, rowIndex, realmGet$fileIndex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileIndexIndex, rowIndex, false);
                }
                String realmGet$ownerId = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$ownerId();
                if (realmGet$ownerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lockedIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$locked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cryptIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$crypt(), false);
                String realmGet$checksum = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$checksum();
                if (realmGet$checksum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.checksumIndex, rowIndex, realmGet$checksum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.checksumIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLongIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$videoLong(), false);
                String realmGet$coverPic = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$coverPic();
                if (realmGet$coverPic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverPicIndex, rowIndex, realmGet$coverPic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.coverPicIndex, rowIndex, false);
                }
                String realmGet$streamUrl = ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$streamUrl();
                if (realmGet$streamUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamUrlIndex, rowIndex, realmGet$streamUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streamUrlIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCloudIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$isCloud(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadIndex, rowIndex, ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) object).realmGet$isLoad(), false);
            }
        }
    }

    /**
     * Builds an unmanaged CloudVideo with every field copied from the given object. The cache
     * holds each source with the shallowest depth at which it was copied. Trace with maxDepth 2:
     * depth 3 returns null, a first visit at depth 1 creates and caches a copy with minDepth 1, a
     * later visit at depth 1 or 2 returns that copy, and a visit at depth 0 lowers minDepth to 0
     * and copies the fields again into the same instance.
     */
    public static CloudVideo createDetachedCopy(CloudVideo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source also yields null, so a caller can pass an unset reference without a check.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CloudVideo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CloudVideo();
            // The source is registered before its fields are copied, so a later visit during the
            // same detach finds this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CloudVideo) cachedObject.object;
            }
            unmanagedObject = (CloudVideo) cachedObject.object;
            // The depth is lowered before the fields are rewritten, so the entry records the
            // shallowest depth at which the object was reached.
            cachedObject.minDepth = currentDepth;
        }
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$seqId(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$seqId());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$deviceSerial(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$channelNo(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$channelNo());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$fileType(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$fileType());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$fileName(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$fileName());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$startTime(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$startTime());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$startTimeStr(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$startTimeStr());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$stopTime(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$stopTime());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$stopTimeStr(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$stopTimeStr());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$fileSize(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$fileSize());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$createTime(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$createTime());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$createTimeStr(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$createTimeStr());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$cloudType(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$cloudType());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$fileIndex(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$fileIndex());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$ownerId(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$ownerId());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$locked(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$locked());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$crypt(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$crypt());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$checksum(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$checksum());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$videoLong(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$videoLong());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$coverPic(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$coverPic());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$streamUrl(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$streamUrl());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$isCloud(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$isCloud());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) unmanagedObject).realmSet$isLoad(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmGet$isLoad());
        // The result is a plain model object not bound to any row, so its setters don't reach the
        // realm afterwards.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except seqId on a managed object with the values from newObject. The
     * key is left alone because it already matches and its setter would throw. Strings from
     * newObject that are null clear the column through setNull. The cache parameter is not read in
     * this method.
     */
    public static CloudVideo update(Realm realm, CloudVideo realmObject, CloudVideo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$deviceSerial(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$channelNo(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$channelNo());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$fileType(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$fileType());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$fileName(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$fileName());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$startTime(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$startTime());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$startTimeStr(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$startTimeStr());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$stopTime(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$stopTime());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$stopTimeStr(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$stopTimeStr());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$fileSize(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$fileSize());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$createTime(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$createTime());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$createTimeStr(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$createTimeStr());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$cloudType(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$cloudType());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$fileIndex(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$fileIndex());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$ownerId(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$ownerId());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$locked(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$locked());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$crypt(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$crypt());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$checksum(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$checksum());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$videoLong(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$videoLong());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$coverPic(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$coverPic());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$streamUrl(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$streamUrl());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$isCloud(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$isCloud());
        ((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) realmObject).realmSet$isLoad(((com_videogo_model_v3_cloud_CloudVideoRealmProxyInterface) newObject).realmGet$isLoad());
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Gives "Invalid object" when RealmObject.isValid reports the proxy unusable, for example
     * after its row was deleted. Otherwise it lists every property in schema order, for example
     * CloudVideo = proxy[{seqId:7},{deviceSerial:null},...,{isLoad:false}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CloudVideo = proxy[");
        stringBuilder.append("{seqId:");
        stringBuilder.append(realmGet$seqId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSerial:");
        // A null string is printed as the literal text null, which cannot be told apart from a
        // stored string "null".
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelNo:");
        stringBuilder.append(realmGet$channelNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileType:");
        stringBuilder.append(realmGet$fileType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTimeStr:");
        stringBuilder.append(realmGet$startTimeStr() != null ? realmGet$startTimeStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopTime:");
        stringBuilder.append(realmGet$stopTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopTimeStr:");
        stringBuilder.append(realmGet$stopTimeStr() != null ? realmGet$stopTimeStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTimeStr:");
        stringBuilder.append(realmGet$createTimeStr() != null ? realmGet$createTimeStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cloudType:");
        stringBuilder.append(realmGet$cloudType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileIndex:");
        stringBuilder.append(realmGet$fileIndex() != null ? realmGet$fileIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerId:");
        stringBuilder.append(realmGet$ownerId() != null ? realmGet$ownerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locked:");
        stringBuilder.append(realmGet$locked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crypt:");
        stringBuilder.append(realmGet$crypt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checksum:");
        stringBuilder.append(realmGet$checksum() != null ? realmGet$checksum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoLong:");
        stringBuilder.append(realmGet$videoLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverPic:");
        stringBuilder.append(realmGet$coverPic() != null ? realmGet$coverPic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamUrl:");
        stringBuilder.append(realmGet$streamUrl() != null ? realmGet$streamUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCloud:");
        stringBuilder.append(realmGet$isCloud());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLoad:");
        stringBuilder.append(realmGet$isLoad());
        stringBuilder.append("}");
        // The closing bracket matches the one opened in the builder's starting text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding to helpers that take a RealmObjectProxy, such as the path and thread
        // checks in copyOrUpdate and insert.
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values, so it agrees with equals and stays the same
     * while the row's contents change. The long row index is folded into an int by xor-ing its
     * high half into its low half, so row 0 and row 4294967297 (2^32 + 1) both contribute 0. The
     * two hashes collide, but equals still tells them apart.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starting at 17 and multiplying by 31 is the usual way to combine hashes. Changing the
        // order of the three parts would change every hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // rowIndex >>> 32 shifts in zeros, so the high half is taken without sign extension before
        // the xor.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share a realm path, table name and row index. Field values
     * are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain unmanaged CloudVideo is never equal to a proxy, even
        // with identical values.
        if (o == null || com_videogo_model_v3_cloud_CloudVideoRealmProxy.class != o.getClass()) return false;

        com_videogo_model_v3_cloud_CloudVideoRealmProxy aCloudVideo = (com_videogo_model_v3_cloud_CloudVideoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCloudVideo.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and null against a value does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCloudVideo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index comparison comes last, after the path and table name have matched, so
        // equal index numbers from different tables or files never make two proxies equal.
        if (proxyState.getRow$realm().getIndex() != aCloudVideo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
