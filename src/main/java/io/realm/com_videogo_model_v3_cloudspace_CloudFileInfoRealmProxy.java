/*
 * Binds CloudFileInfo to one row of the Realm table of the same name, so every read and write of
 * its seventeen fields goes straight to that row instead of to Java fields.
 * CloudFileInfoColumnInfo resolves column indexes from the schema. The accessors use those indexes
 * through proxyState, which realm$injectObjectContext fills from a per-thread context that callers
 * set just before building a proxy and clear right after. Static helpers create or update rows
 * from JSON, from plain objects or from iterators, all keyed by the primary key cloudSpaceFileId,
 * and also build detached copies. Equality and hashing depend only on realm path, table name and
 * row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.cloudspace.CloudFileInfo;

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
 * Callers can hold this object as a plain CloudFileInfo. Each realmGet$ and realmSet$ method here
 * reads or writes the bound row, so a value set through one proxy is seen by every other proxy on
 * the same row.
 */
public class com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy extends CloudFileInfo
        implements RealmObjectProxy, com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface {

    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo. It describes
     * the seventeen persisted properties the table must have, and getExpectedObjectSchemaInfo
     * hands out this same instance on every call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Within this class that method is
     * the only place that assigns them, so any accessor called earlier fails with a
     * NullPointerException.
     */
    public CloudFileInfoColumnInfo columnInfo;
    public ProxyState<CloudFileInfo> proxyState;

    @SuppressWarnings("all")
    public static final class ClassNameHelper {
        /**
         * The name of the table and object schema. The same literal is repeated in the
         * CloudFileInfoColumnInfo constructor and in createExpectedObjectSchemaInfo, so changing
         * it means changing all three places.
         */
        public static final String INTERNAL_CLASS_NAME = "CloudFileInfo";
    }

    @SuppressWarnings("all")
    public static final class CloudFileInfoColumnInfo extends ColumnInfo {
        public long userNameIndex;
        public long cloudSpaceFileIdIndex;
        public long fileNameIndex;
        public long fileTypeIndex;
        public long fileChildTypeIndex;
        public long sourceTypeIndex;
        public long sourceDescriptionIndex;
        public long fileStorageTimeIndex;
        public long fileUrlIndex;
        public long videoStartTimeIndex;
        public long videoStopTimeIndex;
        public long devIdIndex;
        public long channelNoIndex;
        public long cryptIndex;
        public long checkSumIndex;
        public long fileSizeIndex;
        public long videoCoverPicUrlIndex;

        public CloudFileInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 17 passed to ColumnInfo must equal the number of addColumnDetails calls below.
            // Adding a persisted field means raising this count, adding a call here and adding a
            // line in copy(ColumnInfo, ColumnInfo).
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CloudFileInfo");
            // Each call pairs the Java field name with the column name in the table, which is the
            // same string for every field here. The result is assigned to the index field that the
            // accessors and static helpers use.
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.cloudSpaceFileIdIndex = addColumnDetails("cloudSpaceFileId", "cloudSpaceFileId", objectSchemaInfo);
            this.fileNameIndex = addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.fileTypeIndex = addColumnDetails("fileType", "fileType", objectSchemaInfo);
            this.fileChildTypeIndex = addColumnDetails("fileChildType", "fileChildType", objectSchemaInfo);
            this.sourceTypeIndex = addColumnDetails("sourceType", "sourceType", objectSchemaInfo);
            this.sourceDescriptionIndex = addColumnDetails("sourceDescription", "sourceDescription", objectSchemaInfo);
            this.fileStorageTimeIndex = addColumnDetails("fileStorageTime", "fileStorageTime", objectSchemaInfo);
            this.fileUrlIndex = addColumnDetails("fileUrl", "fileUrl", objectSchemaInfo);
            this.videoStartTimeIndex = addColumnDetails("videoStartTime", "videoStartTime", objectSchemaInfo);
            this.videoStopTimeIndex = addColumnDetails("videoStopTime", "videoStopTime", objectSchemaInfo);
            this.devIdIndex = addColumnDetails("devId", "devId", objectSchemaInfo);
            this.channelNoIndex = addColumnDetails("channelNo", "channelNo", objectSchemaInfo);
            this.cryptIndex = addColumnDetails("crypt", "crypt", objectSchemaInfo);
            this.checkSumIndex = addColumnDetails("checkSum", "checkSum", objectSchemaInfo);
            this.fileSizeIndex = addColumnDetails("fileSize", "fileSize", objectSchemaInfo);
            this.videoCoverPicUrlIndex = addColumnDetails("videoCoverPicUrl", "videoCoverPicUrl", objectSchemaInfo);
        }

        public CloudFileInfoColumnInfo(ColumnInfo src, boolean mutable) {
            // Copy constructor reached through copy(boolean). The base class takes the mutable
            // flag, and copy(src, this) then moves over all seventeen indexes, so the new instance
            // addresses the same columns as src.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new CloudFileInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if the ColumnInfo belongs to another model.
            // Source and destination must both be CloudFileInfoColumnInfo instances.
            final CloudFileInfoColumnInfo src = (CloudFileInfoColumnInfo) rawSrc;
            final CloudFileInfoColumnInfo dst = (CloudFileInfoColumnInfo) rawDst;
            dst.userNameIndex = src.userNameIndex;
            dst.cloudSpaceFileIdIndex = src.cloudSpaceFileIdIndex;
            dst.fileNameIndex = src.fileNameIndex;
            dst.fileTypeIndex = src.fileTypeIndex;
            dst.fileChildTypeIndex = src.fileChildTypeIndex;
            dst.sourceTypeIndex = src.sourceTypeIndex;
            dst.sourceDescriptionIndex = src.sourceDescriptionIndex;
            dst.fileStorageTimeIndex = src.fileStorageTimeIndex;
            dst.fileUrlIndex = src.fileUrlIndex;
            dst.videoStartTimeIndex = src.videoStartTimeIndex;
            dst.videoStopTimeIndex = src.videoStopTimeIndex;
            dst.devIdIndex = src.devIdIndex;
            dst.channelNoIndex = src.channelNoIndex;
            dst.cryptIndex = src.cryptIndex;
            dst.checkSumIndex = src.checkSumIndex;
            dst.fileSizeIndex = src.fileSizeIndex;
            dst.videoCoverPicUrlIndex = src.videoCoverPicUrlIndex;
        }
    }

    public com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy() {
        // proxyState must already be non-null when this body runs, or the call throws. Until
        // setConstructionFinished is called, isUnderConstruction is true and the setters take
        // their construction-time branch; after it, they write through the row with a validity
        // check.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Returns early so that a second call keeps the existing binding. Without this, the proxy
        // could be rebound to whatever row the per-thread context holds at the time of the later
        // call.
        if (this.proxyState != null) {
            return;
        }
        // The per-thread context is filled by objectContext.set just before a proxy is
        // constructed, as copyOrUpdate and createOrUpdateUsingJsonObject do. It supplies the
        // realm, the row, the column info, the accept-default-value flag and the excluded field
        // names copied into the new ProxyState below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CloudFileInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CloudFileInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$userName() {
        // checkIfValid runs before every read, so a read through a realm that fails that check
        // stops before it touches the row. A null in the nullable string column is returned as
        // null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    public void realmSet$userName(String value) {
        // This branch runs only before the constructor's setConstructionFinished call. If the
        // context said not to accept default values, the value is dropped and the row keeps what
        // creation gave it. Otherwise the value is written through the Table, addressed by row
        // index, with a trailing flag of true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction, every write first validates the realm. A null string clears the
        // column with setNull, which the schema allows because userName is declared as not
        // required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userNameIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$cloudSpaceFileId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.cloudSpaceFileIdIndex);
    }

    public void realmSet$cloudSpaceFileId(long value) {
        // During construction, any value for the primary key is ignored, because the row was
        // already created with its key by createObjectInternal or createRowWithPrimaryKey.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // Once construction is over, this setter always throws after the validity check. For that
        // reason copy, update and the JSON helpers never pass the key through it on a managed
        // object; they set the key only when the row is created.
        throw new RealmException("Primary key field 'cloudSpaceFileId' cannot be changed after object was created.");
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileNameIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$fileType() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit value, and the cast to int keeps only the low 32 bits. For
        // example, a stored 4294967297 reads back as 1. Values written through realmSet$fileType
        // come from an int, so they read back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.fileTypeIndex);
    }

    public void realmSet$fileType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Widening from int to long loses nothing, so any int is stored exactly in the INTEGER
            // column.
            row.getTable().setLong(columnInfo.fileTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fileTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$fileChildType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fileChildTypeIndex);
    }

    public void realmSet$fileChildType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fileChildTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fileChildTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$sourceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sourceTypeIndex);
    }

    public void realmSet$sourceType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sourceTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sourceTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$sourceDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sourceDescriptionIndex);
    }

    public void realmSet$sourceDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sourceDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sourceDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sourceDescriptionIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$fileStorageTime() {
        proxyState.getRealm$realm().checkIfValid();
        // A long field, so the value comes back at full width, without the int narrowing used by
        // fileType, fileChildType, sourceType, channelNo, crypt and fileSize.
        return (long) proxyState.getRow$realm().getLong(columnInfo.fileStorageTimeIndex);
    }

    public void realmSet$fileStorageTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fileStorageTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fileStorageTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$fileUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileUrlIndex);
    }

    public void realmSet$fileUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fileUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileUrlIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$videoStartTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.videoStartTimeIndex);
    }

    public void realmSet$videoStartTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoStartTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoStartTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$videoStopTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.videoStopTimeIndex);
    }

    public void realmSet$videoStopTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoStopTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoStopTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$devId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.devIdIndex);
    }

    public void realmSet$devId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.devIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.devIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.devIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.devIdIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$channelNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.channelNoIndex);
    }

    public void realmSet$channelNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.channelNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.channelNoIndex, value);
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
        proxyState.getRow$realm().setLong(columnInfo.cryptIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$checkSum() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.checkSumIndex);
    }

    public void realmSet$checkSum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.checkSumIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.checkSumIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.checkSumIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.checkSumIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$fileSize() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowing as the other int fields. A value above Integer.MAX_VALUE that was stored
        // in this column by something other than this setter would come back wrapped, for example
        // as a negative number.
        return (int) proxyState.getRow$realm().getLong(columnInfo.fileSizeIndex);
    }

    public void realmSet$fileSize(int value) {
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
    public String realmGet$videoCoverPicUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoCoverPicUrlIndex);
    }

    public void realmSet$videoCoverPicUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoCoverPicUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.videoCoverPicUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoCoverPicUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.videoCoverPicUrlIndex, value);
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares "CloudFileInfo" with 17 persisted properties and 0 computed ones. The order of
        // the addPersistedProperty calls below matches the order of the addColumnDetails calls in
        // CloudFileInfoColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CloudFileInfo", 17, 0);
        // The three flags after the type are primary key, indexed and required. Every string
        // property here has all three false, so each string column may hold null, which is what
        // the null branches in the setters rely on.
        builder.addPersistedProperty("userName", RealmFieldType.STRING, false, false, false);
        // cloudSpaceFileId is the only property marked primary key, indexed and required. The
        // findFirstLong and nativeFindFirstInt lookups in the helpers search this column.
        builder.addPersistedProperty("cloudSpaceFileId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("fileName", RealmFieldType.STRING, false, false, false);
        // Integer properties are required, so they have no null state. That is why the JSON
        // helpers throw IllegalArgumentException when one of them is given an explicit null.
        builder.addPersistedProperty("fileType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fileChildType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("sourceType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("sourceDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fileStorageTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fileUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("videoStartTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("videoStopTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("devId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("crypt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("checkSum", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fileSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("videoCoverPicUrl", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CloudFileInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a new index map on every call by resolving each column by name. The given schema
        // must already contain the CloudFileInfo object schema for the lookup to succeed.
        return new CloudFileInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * With update true, an existing row whose key matches the JSON cloudSpaceFileId is reused.
     * Otherwise a new row is created with that key. Only the keys present in the JSON are then
     * written, so absent fields keep their current or default values. Example:
     * {"cloudSpaceFileId":42,"fileName":null} with update true and a row 42 present clears
     * fileName on row 42 and leaves the rest unchanged.
     */
    public static CloudFileInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        List<String> excludeFields = Collections.emptyList();
        CloudFileInfo obj = null;
        if (update) {
            Table table = realm.getTable(CloudFileInfo.class);
            long pkColumnIndex = ((CloudFileInfoColumnInfo) realm.getSchema().getColumnInfo(CloudFileInfo.class)).cloudSpaceFileIdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a missing or null key
            // skips the lookup. rowIndex then stays NO_MATCH, and the code falls through to the
            // create branch below.
            if (!json.isNull("cloudSpaceFileId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("cloudSpaceFileId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // objectContext.set points the per-thread context at the found row, so the new
                // proxy is bound to it. The finally block clears the context even if construction
                // throws, so a later proxy on this thread cannot pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CloudFileInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new row needs the key entry. If it is present with a JSON null,
            // createObjectInternal is given a null key. If it is absent, IllegalArgumentException
            // is thrown before any row is created.
            if (json.has("cloudSpaceFileId")) {
                if (json.isNull("cloudSpaceFileId")) {
                    obj = (io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy) realm.createObjectInternal(CloudFileInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy) realm.createObjectInternal(CloudFileInfo.class, json.getLong("cloudSpaceFileId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cloudSpaceFileId'.");
            }
        }
        // Each field follows the same rule: an absent key leaves the field alone, an explicit null
        // clears a nullable string, and any other value is written through the proxy setter.
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$userName(null);
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileName(null);
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileName((String) json.getString("fileName"));
            }
        }
        if (json.has("fileType")) {
            if (json.isNull("fileType")) {
                // An explicit null for an int field throws. By this point the row already exists
                // and earlier fields may already be written, so what happens to those writes is up
                // to the caller's transaction.
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileType' to null.");
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileType((int) json.getInt("fileType"));
            }
        }
        if (json.has("fileChildType")) {
            if (json.isNull("fileChildType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileChildType' to null.");
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileChildType((int) json.getInt("fileChildType"));
            }
        }
        if (json.has("sourceType")) {
            if (json.isNull("sourceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sourceType' to null.");
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$sourceType((int) json.getInt("sourceType"));
            }
        }
        if (json.has("sourceDescription")) {
            if (json.isNull("sourceDescription")) {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$sourceDescription(null);
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$sourceDescription((String) json.getString("sourceDescription"));
            }
        }
        if (json.has("fileStorageTime")) {
            if (json.isNull("fileStorageTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileStorageTime' to null.");
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileStorageTime((long) json.getLong("fileStorageTime"));
            }
        }
        if (json.has("fileUrl")) {
            if (json.isNull("fileUrl")) {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileUrl(null);
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileUrl((String) json.getString("fileUrl"));
            }
        }
        if (json.has("videoStartTime")) {
            if (json.isNull("videoStartTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoStartTime' to null.");
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$videoStartTime((long) json.getLong("videoStartTime"));
            }
        }
        if (json.has("videoStopTime")) {
            if (json.isNull("videoStopTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoStopTime' to null.");
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$videoStopTime((long) json.getLong("videoStopTime"));
            }
        }
        if (json.has("devId")) {
            if (json.isNull("devId")) {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$devId(null);
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$devId((String) json.getString("devId"));
            }
        }
        if (json.has("channelNo")) {
            if (json.isNull("channelNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$channelNo((int) json.getInt("channelNo"));
            }
        }
        if (json.has("crypt")) {
            if (json.isNull("crypt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'crypt' to null.");
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$crypt((int) json.getInt("crypt"));
            }
        }
        if (json.has("checkSum")) {
            if (json.isNull("checkSum")) {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$checkSum(null);
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$checkSum((String) json.getString("checkSum"));
            }
        }
        if (json.has("fileSize")) {
            if (json.isNull("fileSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileSize((int) json.getInt("fileSize"));
            }
        }
        if (json.has("videoCoverPicUrl")) {
            if (json.isNull("videoCoverPicUrl")) {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$videoCoverPicUrl(null);
            } else {
                ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$videoCoverPicUrl((String) json.getString("videoCoverPicUrl"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from a streaming reader into a plain CloudFileInfo and then stores it
     * with realm.copyToRealm. Unlike createOrUpdateUsingJsonObject, it never looks up an existing
     * row by key.
     */
    @TargetApi(11)
    public static CloudFileInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain, unmanaged object collects the values as they stream in. Nothing touches the
        // database until the whole object has been read and the key has been confirmed.
        CloudFileInfo obj = new CloudFileInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$userName(null);
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$userName((String) reader.nextString());
                }
            } else if (name.equals("cloudSpaceFileId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception, so the reader is
                    // positioned after the bad value if the caller catches the exception.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cloudSpaceFileId' to null.");
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$cloudSpaceFileId((long) reader.nextLong());
                }
                // Reached only when a non-null key was read, because a null key throws first. A
                // later check relies on this flag to reject JSON with no key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileName(null);
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("fileType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileType' to null.");
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileType((int) reader.nextInt());
                }
            } else if (name.equals("fileChildType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileChildType' to null.");
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileChildType((int) reader.nextInt());
                }
            } else if (name.equals("sourceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sourceType' to null.");
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$sourceType((int) reader.nextInt());
                }
            } else if (name.equals("sourceDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$sourceDescription(null);
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$sourceDescription((String) reader.nextString());
                }
            } else if (name.equals("fileStorageTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileStorageTime' to null.");
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileStorageTime((long) reader.nextLong());
                }
            } else if (name.equals("fileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileUrl(null);
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileUrl((String) reader.nextString());
                }
            } else if (name.equals("videoStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoStartTime' to null.");
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$videoStartTime((long) reader.nextLong());
                }
            } else if (name.equals("videoStopTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoStopTime' to null.");
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$videoStopTime((long) reader.nextLong());
                }
            } else if (name.equals("devId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$devId(null);
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$devId((String) reader.nextString());
                }
            } else if (name.equals("channelNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$channelNo((int) reader.nextInt());
                }
            } else if (name.equals("crypt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'crypt' to null.");
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$crypt((int) reader.nextInt());
                }
            } else if (name.equals("checkSum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$checkSum(null);
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$checkSum((String) reader.nextString());
                }
            } else if (name.equals("fileSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$fileSize((int) reader.nextInt());
                }
            } else if (name.equals("videoCoverPicUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$videoCoverPicUrl(null);
                } else {
                    ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) obj).realmSet$videoCoverPicUrl((String) reader.nextString());
                }
            } else {
                // Unknown names have their values skipped, whether those are scalars, arrays or
                // objects, so extra JSON properties are ignored rather than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so that the entire object is consumed first. Example:
        // {"fileName":"a.mp4"} is read completely and then rejected with IllegalArgumentException.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cloudSpaceFileId'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Stores a CloudFileInfo in realm, either by updating the row with the same key when update is
     * true and such a row exists, or by creating a new row through copy. The cache maps each
     * source object to the proxy already produced for it during this operation.
     */
    public static CloudFileInfo copyOrUpdate(Realm realm, CloudFileInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object that is already managed gets special handling: one from another thread is
        // rejected, and one from the same realm file is returned unchanged, because it already is
        // a row there.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Realm instances are tied to their thread, so a managed object from another thread is
            // refused with IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // A managed object from a different realm file on the same thread falls through and is
            // copied like a plain object.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // If this source object was already handled in the same operation, the proxy made then is
        // returned, so one source never yields two proxies or a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CloudFileInfo) cachedRealmObject;
        }

        CloudFileInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CloudFileInfo.class);
            long pkColumnIndex = ((CloudFileInfoColumnInfo) realm.getSchema().getColumnInfo(CloudFileInfo.class)).cloudSpaceFileIdIndex;
            // Looks up the existing row by the object's primary key. With no match, canUpdate
            // drops to false and the object is created through copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CloudFileInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy();
                    // The proxy is cached before update runs, so any later visit to the same
                    // source object in this operation reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every non-key field of the found row, while copy creates a fresh row
        // with the object's key and then fills it.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static CloudFileInfo copy(Realm realm, CloudFileInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source object already copied in this operation returns its existing proxy instead of
        // creating a second row with the same key.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CloudFileInfo) cachedRealmObject;
        }

        // The row is created with the source object's key already set, which is why the key is not
        // copied again below; its managed setter would throw. The false argument tells the new
        // proxy not to accept default values during construction.
        CloudFileInfo realmObject = realm.createObjectInternal(CloudFileInfo.class, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$cloudSpaceFileId(), false, Collections.<String>emptyList());
        // The cache entry is added before the field copies, so the source object is mapped to its
        // row from this point on.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$userName(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$userName());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$fileName(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$fileName());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$fileType(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$fileType());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$fileChildType(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$fileChildType());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$sourceType(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$sourceType());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$sourceDescription(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$sourceDescription());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$fileStorageTime(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$fileStorageTime());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$fileUrl(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$fileUrl());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$videoStartTime(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$videoStartTime());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$videoStopTime(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$videoStopTime());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$devId(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$devId());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$channelNo(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$channelNo());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$crypt(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$crypt());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$checkSum(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$checkSum());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$fileSize(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$fileSize());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$videoCoverPicUrl(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$videoCoverPicUrl());
        return realmObject;
    }

    /**
     * Writes one object straight to the table through native calls and returns its row index. A
     * managed object from the same realm file is not rewritten; its existing row index is returned
     * instead.
     */
    public static long insert(Realm realm, CloudFileInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CloudFileInfo.class);
        long tableNativePtr = table.getNativePtr();
        CloudFileInfoColumnInfo columnInfo = (CloudFileInfoColumnInfo) realm.getSchema().getColumnInfo(CloudFileInfo.class);
        long pkColumnIndex = columnInfo.cloudSpaceFileIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId());
        }
        // A free key gets a new row. A taken key throws through throwDuplicatePrimaryKeyException,
        // so insert never overwrites. Example: inserting cloudSpaceFileId 7 when row 7 already
        // exists throws before any column of this object is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index for this object, so the iterator variant, which uses the same
        // cache, skips the object if it appears again.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written as null. A brand-new row keeps whatever
        // value creation gave that column.
        String realmGet$userName = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$fileName = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileChildTypeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileChildType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceTypeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$sourceType(), false);
        String realmGet$sourceDescription = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$sourceDescription();
        if (realmGet$sourceDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceDescriptionIndex, rowIndex, realmGet$sourceDescription, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileStorageTimeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileStorageTime(), false);
        String realmGet$fileUrl = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileUrl();
        if (realmGet$fileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, realmGet$fileUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoStartTimeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$videoStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoStopTimeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$videoStopTime(), false);
        String realmGet$devId = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$devId();
        if (realmGet$devId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devIdIndex, rowIndex, realmGet$devId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cryptIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$crypt(), false);
        String realmGet$checkSum = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$checkSum();
        if (realmGet$checkSum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checkSumIndex, rowIndex, realmGet$checkSum, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileSize(), false);
        String realmGet$videoCoverPicUrl = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$videoCoverPicUrl();
        if (realmGet$videoCoverPicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoCoverPicUrlIndex, rowIndex, realmGet$videoCoverPicUrl, false);
        }
        // The returned index is the row this object now occupies, the same value stored in the
        // cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once, outside
     * the loop. A key already in the table throws on the first duplicate, and rows written for
     * earlier objects in the iterator stay written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CloudFileInfo.class);
        long tableNativePtr = table.getNativePtr();
        CloudFileInfoColumnInfo columnInfo = (CloudFileInfoColumnInfo) realm.getSchema().getColumnInfo(CloudFileInfo.class);
        long pkColumnIndex = columnInfo.cloudSpaceFileIdIndex;
        long rowIndex = 0;
        Object primaryKeyValue = 0;
        while (objects.hasNext()) {
            // The cast to CloudFileInfo throws ClassCastException if the iterator yields a model
            // of another class.
            RealmModel object = (CloudFileInfo) objects.next();
            // Objects already handled in this call, or in earlier calls that share the cache, are
            // skipped, so a repeated object is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from the same realm file is only recorded with its current row
                // index; nothing is written for it.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            primaryKeyValue = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId());
            } else {
                rowIndex = Table.NO_MATCH;
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$userName = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
            }
            String realmGet$fileName = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fileChildTypeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileChildType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sourceTypeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$sourceType(), false);
            String realmGet$sourceDescription = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$sourceDescription();
            if (realmGet$sourceDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceDescriptionIndex, rowIndex, realmGet$sourceDescription, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fileStorageTimeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileStorageTime(), false);
            String realmGet$fileUrl = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileUrl();
            if (realmGet$fileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, realmGet$fileUrl, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.videoStartTimeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$videoStartTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.videoStopTimeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$videoStopTime(), false);
            String realmGet$devId = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$devId();
            if (realmGet$devId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.devIdIndex, rowIndex, realmGet$devId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$channelNo(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.cryptIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$crypt(), false);
            String realmGet$checkSum = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$checkSum();
            if (realmGet$checkSum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.checkSumIndex, rowIndex, realmGet$checkSum, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileSize(), false);
            String realmGet$videoCoverPicUrl = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$videoCoverPicUrl();
            if (realmGet$videoCoverPicUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoCoverPicUrlIndex, rowIndex, realmGet$videoCoverPicUrl, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused and overwritten instead
     * of causing an exception. Every column is written, so the row ends up matching the object
     * exactly.
     */
    public static long insertOrUpdate(Realm realm, CloudFileInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CloudFileInfo.class);
        long tableNativePtr = table.getNativePtr();
        CloudFileInfoColumnInfo columnInfo = (CloudFileInfoColumnInfo) realm.getSchema().getColumnInfo(CloudFileInfo.class);
        long pkColumnIndex = columnInfo.cloudSpaceFileIdIndex;
        long rowIndex = Table.NO_MATCH;
        if (Long.valueOf(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId());
        }
        // Only a missing key creates a row. A found key leaves rowIndex pointing at the existing
        // row, and all later writes go there.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId());
        }
        cache.put(object, rowIndex);
        String realmGet$userName = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            // Unlike insert, a null string is written explicitly as null. Without this, an update
            // would leave the old value from the existing row in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$fileName = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileChildTypeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileChildType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceTypeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$sourceType(), false);
        String realmGet$sourceDescription = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$sourceDescription();
        if (realmGet$sourceDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceDescriptionIndex, rowIndex, realmGet$sourceDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceDescriptionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileStorageTimeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileStorageTime(), false);
        String realmGet$fileUrl = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileUrl();
        if (realmGet$fileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, realmGet$fileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoStartTimeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$videoStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoStopTimeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$videoStopTime(), false);
        String realmGet$devId = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$devId();
        if (realmGet$devId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devIdIndex, rowIndex, realmGet$devId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cryptIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$crypt(), false);
        String realmGet$checkSum = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$checkSum();
        if (realmGet$checkSum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checkSumIndex, rowIndex, realmGet$checkSum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.checkSumIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileSize(), false);
        String realmGet$videoCoverPicUrl = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$videoCoverPicUrl();
        if (realmGet$videoCoverPicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoCoverPicUrlIndex, rowIndex, realmGet$videoCoverPicUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoCoverPicUrlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one table and column-info lookup across all objects. If
     * the same key appears twice in the iterator, the later object's values overwrite the earlier
     * ones in one row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CloudFileInfo.class);
        long tableNativePtr = table.getNativePtr();
        CloudFileInfoColumnInfo columnInfo = (CloudFileInfoColumnInfo) realm.getSchema().getColumnInfo(CloudFileInfo.class);
        long pkColumnIndex = columnInfo.cloudSpaceFileIdIndex;
        long rowIndex = 0;
        while (objects.hasNext()) {
            RealmModel object = (CloudFileInfo) objects.next();
            // Skips any object already in the cache, including those recorded by earlier calls
            // that were given the same map.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            if (Long.valueOf(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId());
            } else {
                rowIndex = Table.NO_MATCH;
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$cloudSpaceFileId());
            }
            cache.put(object, rowIndex);
            String realmGet$userName = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
            }
            String realmGet$fileName = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fileChildTypeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileChildType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sourceTypeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$sourceType(), false);
            String realmGet$sourceDescription = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$sourceDescription();
            if (realmGet$sourceDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceDescriptionIndex, rowIndex, realmGet$sourceDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceDescriptionIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fileStorageTimeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileStorageTime(), false);
            String realmGet$fileUrl = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileUrl();
            if (realmGet$fileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, realmGet$fileUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.videoStartTimeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$videoStartTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.videoStopTimeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$videoStopTime(), false);
            String realmGet$devId = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$devId();
            if (realmGet$devId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.devIdIndex, rowIndex, realmGet$devId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.devIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$channelNo(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.cryptIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$crypt(), false);
            String realmGet$checkSum = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$checkSum();
            if (realmGet$checkSum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.checkSumIndex, rowIndex, realmGet$checkSum, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.checkSumIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$fileSize(), false);
            String realmGet$videoCoverPicUrl = ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) object).realmGet$videoCoverPicUrl();
            if (realmGet$videoCoverPicUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoCoverPicUrlIndex, rowIndex, realmGet$videoCoverPicUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.videoCoverPicUrlIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns a plain CloudFileInfo holding the row's current values, including the key, which
     * then no longer follow the database. The cache maps each managed object to its copy and the
     * smallest depth it was reached at.
     */
    public static CloudFileInfo createDetachedCopy(CloudFileInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth limits the copy. Example: with maxDepth 0, a call at depth 0 returns a copy, while
        // a call at depth 1 returns null. A null realmObject also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CloudFileInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CloudFileInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A cached copy made at the same or a smaller depth is returned as it is.
                return (CloudFileInfo)cachedObject.object;
            }
            unmanagedObject = (CloudFileInfo)cachedObject.object;
            // Reached at a smaller depth than before, the cached object is refilled below and
            // minDepth is lowered. The fields are then written through the plain object's own
            // setters, not this proxy's, so the key can be set.
            cachedObject.minDepth = currentDepth;
        }
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$userName(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$userName());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$cloudSpaceFileId(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$cloudSpaceFileId());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$fileName(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$fileName());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$fileType(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$fileType());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$fileChildType(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$fileChildType());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$sourceType(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$sourceType());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$sourceDescription(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$sourceDescription());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$fileStorageTime(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$fileStorageTime());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$fileUrl(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$fileUrl());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$videoStartTime(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$videoStartTime());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$videoStopTime(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$videoStopTime());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$devId(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$devId());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$channelNo(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$channelNo());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$crypt(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$crypt());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$checkSum(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$checkSum());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$fileSize(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$fileSize());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) unmanagedObject).realmSet$videoCoverPicUrl(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmGet$videoCoverPicUrl());
        return unmanagedObject;
    }

    /**
     * Copies every field except the key from newObject onto the managed realmObject through the
     * proxy setters, and returns realmObject. The key is left out because the managed setter
     * throws, and the row already carries the same key that copyOrUpdate matched on.
     */
    public static CloudFileInfo update(Realm realm, CloudFileInfo realmObject, CloudFileInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$userName(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$userName());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$fileName(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$fileName());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$fileType(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$fileType());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$fileChildType(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$fileChildType());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$sourceType(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$sourceType());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$sourceDescription(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$sourceDescription());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$fileStorageTime(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$fileStorageTime());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$fileUrl(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$fileUrl());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$videoStartTime(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$videoStartTime());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$videoStopTime(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$videoStopTime());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$devId(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$devId());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$channelNo(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$channelNo());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$crypt(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$crypt());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$checkSum(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$checkSum());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$fileSize(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$fileSize());
        ((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) realmObject).realmSet$videoCoverPicUrl(((com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxyInterface) newObject).realmGet$videoCoverPicUrl());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the row binding to the static helpers, which read the realm and row index from
        // it to detect objects that are already managed.
        return proxyState;
    }

    @Override
    public String toString() {
        // A proxy whose object fails RealmObject.isValid prints only a fixed text, because reading
        // its row would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: CloudFileInfo =
        // proxy[{userName:null},{cloudSpaceFileId:42},...,{videoCoverPicUrl:null}]. Each getter
        // call reads the row, and the string fields are read twice.
        StringBuilder stringBuilder = new StringBuilder("CloudFileInfo = proxy[");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cloudSpaceFileId:");
        stringBuilder.append(realmGet$cloudSpaceFileId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileType:");
        stringBuilder.append(realmGet$fileType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileChildType:");
        stringBuilder.append(realmGet$fileChildType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceType:");
        stringBuilder.append(realmGet$sourceType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceDescription:");
        stringBuilder.append(realmGet$sourceDescription() != null ? realmGet$sourceDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileStorageTime:");
        stringBuilder.append(realmGet$fileStorageTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileUrl:");
        stringBuilder.append(realmGet$fileUrl() != null ? realmGet$fileUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoStartTime:");
        stringBuilder.append(realmGet$videoStartTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoStopTime:");
        stringBuilder.append(realmGet$videoStopTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devId:");
        stringBuilder.append(realmGet$devId() != null ? realmGet$devId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelNo:");
        stringBuilder.append(realmGet$channelNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crypt:");
        stringBuilder.append(realmGet$crypt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkSum:");
        stringBuilder.append(realmGet$checkSum() != null ? realmGet$checkSum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoCoverPicUrl:");
        stringBuilder.append(realmGet$videoCoverPicUrl() != null ? realmGet$videoCoverPicUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from the same three values that equals compares, so two proxies on the same row of
        // the same file hash alike. Field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves. Example: row
        // index 5 adds 5, and row index 4294967296 adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only this exact proxy class can be equal, so a plain CloudFileInfo with the same values
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy aCloudFileInfo = (com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCloudFileInfo.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely. Two proxies are equal only if they come from the same
        // realm file, the same table and the same row index.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCloudFileInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared by index only after path and table match. Any two proxies for one row
        // are equal whatever their field values are.
        if (proxyState.getRow$realm().getIndex() != aCloudFileInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
