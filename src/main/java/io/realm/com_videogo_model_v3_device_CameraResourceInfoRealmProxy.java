/*
 * Binds CameraResourceInfo objects to rows of a Realm table named CameraResourceInfo, keyed by the
 * string primary key resourceId, with 21 other columns, one of which is a link list of
 * VideoQualityInfo rows. The nested ColumnInfo class resolves each field to a column index from
 * the opened schema. Each proxy instance reads and writes its row through those indices via a
 * ProxyState, which must be injected from the thread's object context before construction
 * finishes. Static helpers move data into the table from org.json objects, from a streaming
 * JsonReader, from unmanaged objects (copy, copyOrUpdate, update) or through native table calls
 * (insert, insertOrUpdate), while createDetachedCopy goes the other way and builds unmanaged
 * copies. A per-call cache map passed through these helpers maps each source object to its managed
 * counterpart or row index, so an object reached twice, including through VideoQualityInfo links,
 * is handled once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.VideoQualityInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one row of the CameraResourceInfo table rather than holding field
 * values: getters read the row at call time and setters write to it, so two proxies on the same
 * row read the same stored values. Every accessor first calls checkIfValid on the owning Realm,
 * which throws when that instance is closed or used from another thread.
 */
@SuppressWarnings("all")
public class com_videogo_model_v3_device_CameraResourceInfoRealmProxy extends CameraResourceInfo
    implements RealmObjectProxy, com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the 22 persisted fields, so accessors address cells by
     * number instead of searching by name on every call. Indices are looked up by name in the
     * schema of the opened file, so they match that file's column order whatever it is. The copy
     * methods let Realm duplicate a set of indices without knowing this concrete type.
     */
    public static final class CameraResourceInfoColumnInfo extends ColumnInfo {
        public long categoryIndex;
        public long deviceCategoryIndex;
        public long channelNoIndex;
        public long deviceSerialIndex;
        public long isSharedIndex;
        public long nameIndex;
        public long permissionIndex;
        public long resourceIdIndex;
        public long groupIdIndex;
        public long extInfoJsonIndex;
        public long isCameraIndex;
        public long resourceTypeIndex;
        public long setTagIndex;
        public long setTagNameIndex;
        public long concealIndex;
        public long statusIndex;
        public long videoLevelIndex;
        /**
         * Index of the link-list column; it is read with getModelList and OsList, never with the
         * scalar getters used for the other fields.
         */
        public long videoQualityInfosIndex;
        public long streamBizUrlIndex;
        public long localIndexIndex;
        public long resourceIdentifierIndex;
        public long resourceCategoryIndex;

        /**
         * super(22) gives the base class room for 22 entries. Each addColumnDetails call records
         * the Java field name against the column name, identical for every field here, and returns
         * the index found in the CameraResourceInfo entry of schemaInfo; the matching field keeps
         * that index. A field added to the model needs a line here, in copy and in
         * createExpectedObjectSchemaInfo, or its index field stays at 0 and its accessors address
         * column 0.
         */
        public CameraResourceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CameraResourceInfo");
            this.categoryIndex = addColumnDetails("category", "category", objectSchemaInfo);
            this.deviceCategoryIndex = addColumnDetails("deviceCategory", "deviceCategory", objectSchemaInfo);
            this.channelNoIndex = addColumnDetails("channelNo", "channelNo", objectSchemaInfo);
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.isSharedIndex = addColumnDetails("isShared", "isShared", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.permissionIndex = addColumnDetails("permission", "permission", objectSchemaInfo);
            this.resourceIdIndex = addColumnDetails("resourceId", "resourceId", objectSchemaInfo);
            this.groupIdIndex = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.extInfoJsonIndex = addColumnDetails("extInfoJson", "extInfoJson", objectSchemaInfo);
            this.isCameraIndex = addColumnDetails("isCamera", "isCamera", objectSchemaInfo);
            this.resourceTypeIndex = addColumnDetails("resourceType", "resourceType", objectSchemaInfo);
            this.setTagIndex = addColumnDetails("setTag", "setTag", objectSchemaInfo);
            this.setTagNameIndex = addColumnDetails("setTagName", "setTagName", objectSchemaInfo);
            this.concealIndex = addColumnDetails("conceal", "conceal", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.videoLevelIndex = addColumnDetails("videoLevel", "videoLevel", objectSchemaInfo);
            this.videoQualityInfosIndex = addColumnDetails("videoQualityInfos", "videoQualityInfos", objectSchemaInfo);
            this.streamBizUrlIndex = addColumnDetails("streamBizUrl", "streamBizUrl", objectSchemaInfo);
            this.localIndexIndex = addColumnDetails("localIndex", "localIndex", objectSchemaInfo);
            this.resourceIdentifierIndex = addColumnDetails("resourceIdentifier", "resourceIdentifier", objectSchemaInfo);
            this.resourceCategoryIndex = addColumnDetails("resourceCategory", "resourceCategory", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): super copies the base class's name mapping and
         * takes the new mutable flag, then copy(src, this) fills the 22 typed index fields, which
         * the base class has no knowledge of.
         */
        public CameraResourceInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new CameraResourceInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CameraResourceInfoColumnInfo src = (CameraResourceInfoColumnInfo) rawSrc;
            final CameraResourceInfoColumnInfo dst = (CameraResourceInfoColumnInfo) rawDst;
            dst.categoryIndex = src.categoryIndex;
            dst.deviceCategoryIndex = src.deviceCategoryIndex;
            dst.channelNoIndex = src.channelNoIndex;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.isSharedIndex = src.isSharedIndex;
            dst.nameIndex = src.nameIndex;
            dst.permissionIndex = src.permissionIndex;
            dst.resourceIdIndex = src.resourceIdIndex;
            dst.groupIdIndex = src.groupIdIndex;
            dst.extInfoJsonIndex = src.extInfoJsonIndex;
            dst.isCameraIndex = src.isCameraIndex;
            dst.resourceTypeIndex = src.resourceTypeIndex;
            dst.setTagIndex = src.setTagIndex;
            dst.setTagNameIndex = src.setTagNameIndex;
            dst.concealIndex = src.concealIndex;
            dst.statusIndex = src.statusIndex;
            dst.videoLevelIndex = src.videoLevelIndex;
            dst.videoQualityInfosIndex = src.videoQualityInfosIndex;
            dst.streamBizUrlIndex = src.streamBizUrlIndex;
            dst.localIndexIndex = src.localIndexIndex;
            dst.resourceIdentifierIndex = src.resourceIdentifierIndex;
            dst.resourceCategoryIndex = src.resourceCategoryIndex;
        }
    }

    /**
     * Built once when the class initialises, by createExpectedObjectSchemaInfo, and handed out
     * unchanged by getExpectedObjectSchemaInfo; it describes the table this model expects, not
     * what an opened file contains.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices for this proxy's table, taken from the thread's object context in
     * realm$injectObjectContext; null until then, so no accessor may run before injection.
     */
    public CameraResourceInfoColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the accept-default flag and the excluded-field list for this
     * proxy, and tracks whether the object is still under construction, which every setter checks
     * first.
     */
    public ProxyState<CameraResourceInfo> proxyState;
    /**
     * Wrapper for the link list, created on the first realmGet$videoQualityInfos call and reused
     * afterwards, so every caller of that getter receives the same RealmList object.
     */
    public RealmList<VideoQualityInfo> videoQualityInfosRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run with a
     * staged object context when it executes. Marking construction finished ends the phase in
     * which setters only store accepted default values; from then on every setter writes straight
     * to the row.
     */
    public com_videogo_model_v3_device_CameraResourceInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CameraResourceInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CameraResourceInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the cell on each call with nothing held in Java; a null cell yields null because the
     * column is declared optional in createExpectedObjectSchemaInfo.
     */
    @SuppressWarnings("cast")
    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryIndex);
    }

    /**
     * Two phases. While the object is under construction, the value comes from the model's own
     * initial assignments: it is dropped when the creator refused defaults, as when an existing
     * row is reused, and otherwise written through the Table with true as the last argument,
     * flagging it as a default. After construction the value goes straight to the row, null
     * becoming setNull since this string column is optional. Example: copyOrUpdate on a stored
     * resourceId builds the proxy with defaults refused, so the row keeps its category until
     * update sets it.
     */
    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.categoryIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.categoryIndex, value);
        }
    }

    /**
     * Same row read as realmGet$category, against deviceCategoryIndex; an empty cell returns null
     * because the column is optional.
     */
    @SuppressWarnings("cast")
    public String realmGet$deviceCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceCategoryIndex);
    }

    /**
     * Follows the realmSet$category phases: during construction it writes only when defaults are
     * accepted, afterwards it writes at once after checkIfValid; null is stored as a null cell,
     * not as an empty string.
     */
    public void realmSet$deviceCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceCategoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deviceCategoryIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceCategoryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deviceCategoryIndex, value);
        }
    }

    /**
     * Integer columns are stored as long and the cast keeps only the low 32 bits. Every value
     * written through realmSet$channelNo fits, but a larger value stored by another path would
     * change on reading: 4294967297 reads back as 1. The column is required, so no null case
     * exists.
     */
    @SuppressWarnings("cast")
    public int realmGet$channelNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.channelNoIndex);
    }

    /**
     * Int setters have no null branch because the parameter is primitive and the column is
     * required. The int widens to long without loss, so any value from -2147483648 to 2147483647
     * reads back unchanged. The construction phase follows the same accept-default rule as the
     * string setters.
     */
    public void realmSet$channelNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.channelNoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.channelNoIndex, value);
    }

    /**
     * Optional string column; a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    /**
     * Same two-phase write as realmSet$category; the text is stored exactly as given, with no
     * trimming or format check.
     */
    public void realmSet$deviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Stored in an integer column, not a boolean one, so any int can come back here, not only 0 or
     * 1; the same long-to-int narrowing as realmGet$channelNo applies.
     */
    @SuppressWarnings("cast")
    public int realmGet$isShared() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isSharedIndex);
    }

    /**
     * Writes any int unchanged; no range is enforced here.
     */
    public void realmSet$isShared(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isSharedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isSharedIndex, value);
    }

    /**
     * Optional string column; a null cell returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same phases as realmSet$category; during construction with defaults accepted, a null initial
     * value is written as a default null.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Required integer column read with the same long-to-int narrowing as channelNo.
     */
    @SuppressWarnings("cast")
    public int realmGet$permission() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.permissionIndex);
    }

    /**
     * Accepts the full int range; nothing here checks the number against any set of allowed
     * values.
     */
    public void realmSet$permission(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.permissionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.permissionIndex, value);
    }

    /**
     * Reads the primary-key cell; the column is nullable in the schema, so a row created with a
     * null key returns null here.
     */
    @SuppressWarnings("cast")
    public String realmGet$resourceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resourceIdIndex);
    }

    /**
     * The key is fixed when the row is created by createObjectInternal or createRowWithPrimaryKey,
     * so during construction the value handed in is ignored. Any later call checks validity and
     * then always throws RealmException, even when the new value equals the current one.
     */
    public void realmSet$resourceId(String value) {
        if (proxyState.isUnderConstruction()) {
            // This is primary key and it has already been set
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'resourceId' cannot be changed after object was created.");
    }

    /**
     * Required integer column, narrowed from long on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.groupIdIndex);
    }

    /**
     * Same construction rule as the other int setters; outside construction the row is written at
     * once.
     */
    public void realmSet$groupId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.groupIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.groupIdIndex, value);
    }

    /**
     * Text read as stored; nothing here parses or checks it as JSON.
     */
    @SuppressWarnings("cast")
    public String realmGet$extInfoJson() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.extInfoJsonIndex);
    }

    /**
     * Stores the text verbatim whether or not it is well-formed JSON; null becomes a null cell.
     */
    public void realmSet$extInfoJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.extInfoJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.extInfoJsonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extInfoJsonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.extInfoJsonIndex, value);
        }
    }

    /**
     * Integer column, so any int may come back, narrowed from long.
     */
    @SuppressWarnings("cast")
    public int realmGet$isCamera() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isCameraIndex);
    }

    /**
     * Same two-phase int write, with no range check.
     */
    public void realmSet$isCamera(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isCameraIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isCameraIndex, value);
    }

    /**
     * Required integer column, narrowed from long on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$resourceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.resourceTypeIndex);
    }

    /**
     * Same two-phase int write as realmSet$channelNo.
     */
    public void realmSet$resourceType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.resourceTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.resourceTypeIndex, value);
    }

    /**
     * Optional string column; a null cell returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$setTag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.setTagIndex);
    }

    /**
     * Same phases as realmSet$category.
     */
    public void realmSet$setTag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.setTagIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.setTagIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.setTagIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.setTagIndex, value);
        }
    }

    /**
     * Optional string read from setTagNameIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$setTagName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.setTagNameIndex);
    }

    /**
     * Same phases as realmSet$category; setTag and setTagName are stored independently and nothing
     * here keeps them consistent with each other.
     */
    public void realmSet$setTagName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.setTagNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.setTagNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.setTagNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.setTagNameIndex, value);
        }
    }

    /**
     * Integer column, narrowed from long on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$conceal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.concealIndex);
    }

    /**
     * Two-phase int write with no range check.
     */
    public void realmSet$conceal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.concealIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.concealIndex, value);
    }

    /**
     * Required integer read from statusIndex.
     */
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Two-phase int write; nothing here maps the number to named states.
     */
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Required integer read from videoLevelIndex; the value is not checked against the entries of
     * videoQualityInfos.
     */
    @SuppressWarnings("cast")
    public int realmGet$videoLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.videoLevelIndex);
    }

    /**
     * Two-phase int write; any int is accepted.
     */
    public void realmSet$videoLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoLevelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoLevelIndex, value);
    }

    /**
     * The first call wraps the row's link list in a RealmList and keeps it in
     * videoQualityInfosRealmList; later calls return that same object. It stays current because it
     * reads through the underlying OsList instead of copying elements. checkIfValid still runs on
     * every call, even when the kept list is returned.
     */
    public RealmList<VideoQualityInfo> realmGet$videoQualityInfos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videoQualityInfosRealmList != null) {
            return videoQualityInfosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videoQualityInfosIndex);
            videoQualityInfosRealmList = new RealmList<VideoQualityInfo>(VideoQualityInfo.class, osList, proxyState.getRealm$realm());
            return videoQualityInfosRealmList;
        }
    }

    /**
     * Replaces the links in two phases. During construction the call is ignored when defaults are
     * refused or when videoQualityInfos is among the excluded fields; otherwise unmanaged elements
     * are first copied into the Realm and control falls through to the normal write instead of
     * returning. The write itself stores only row indices, so every element must be a managed
     * object of this Realm.
     */
    public void realmSet$videoQualityInfos(RealmList<VideoQualityInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("videoQualityInfos")) {
                return;
            }
            // A managed RealmList is used as is. An unmanaged one is rebuilt into a fresh list in
            // which null items and already managed items are kept and each other item is replaced
            // by the managed result of copyToRealm; the caller's list is left unmodified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<VideoQualityInfo> original = value;
                value = new RealmList<VideoQualityInfo>();
                for (VideoQualityInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after the construction branch and for ordinary calls, so defaults that pass
        // the checks above are written by the same code as later assignments.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videoQualityInfosIndex);
        // Equal lengths: overwrite each element in place
        if (value != null && value.size() == osList.size()) {
            // Update individual elements
            int objects = value.size();
            // Same length as the stored list: each slot is redirected with setRow instead of
            // clearing, so the list keeps its size throughout. Example: 3 stored links and a new
            // list of 3 give setRow for slots 0, 1 and 2 with the new row indices.
            for (int i = 0; i < objects; i++) {
                VideoQualityInfo linkedObject = value.get(i);
                // Fails for an element that is not a valid managed object of this Realm, before
                // its row index is read through the RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different length or null: every link is removed first, so a null value leaves an
            // empty list instead of the old links. Example: 3 stored links and a new list of 2
            // become removeAll followed by two addRow calls.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Add all elements
            for (VideoQualityInfo linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                // addRow appends the linked row's index, so the order in value becomes the stored
                // order and one object may appear more than once.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Optional string read from streamBizUrlIndex; the text is not parsed here.
     */
    @SuppressWarnings("cast")
    public String realmGet$streamBizUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streamBizUrlIndex);
    }

    /**
     * Same phases as realmSet$category; the text is stored unparsed.
     */
    public void realmSet$streamBizUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.streamBizUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.streamBizUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streamBizUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.streamBizUrlIndex, value);
        }
    }

    /**
     * A nullable string column, read as text like the other string fields.
     */
    @SuppressWarnings("cast")
    public String realmGet$localIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localIndexIndex);
    }

    /**
     * Same two-phase string write; null becomes a null cell.
     */
    public void realmSet$localIndex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localIndexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.localIndexIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localIndexIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.localIndexIndex, value);
        }
    }

    /**
     * Nullable string column separate from the resourceId primary key; the schema gives it no
     * index and no uniqueness.
     */
    @SuppressWarnings("cast")
    public String realmGet$resourceIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resourceIdentifierIndex);
    }

    /**
     * Unlike resourceId this field may change after creation; the same two-phase write applies.
     */
    public void realmSet$resourceIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resourceIdentifierIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.resourceIdentifierIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resourceIdentifierIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resourceIdentifierIndex, value);
        }
    }

    /**
     * Nullable string read from resourceCategoryIndex, a column separate from category and
     * deviceCategory.
     */
    @SuppressWarnings("cast")
    public String realmGet$resourceCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resourceCategoryIndex);
    }

    /**
     * Same two-phase write as realmSet$category.
     */
    public void realmSet$resourceCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resourceCategoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.resourceCategoryIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resourceCategoryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resourceCategoryIndex, value);
        }
    }

    /**
     * Describes the expected table: 22 persisted properties and 0 computed ones, given to the
     * Builder as sizes. For addPersistedProperty the flags are primary key, indexed and required,
     * in that order. resourceId is the only property with true, true, false: primary key, indexed,
     * nullable. Every INTEGER property ends with true and may not hold null, which is why the JSON
     * readers throw on null for them; every STRING property ends with false and may be null.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CameraResourceInfo", 22, 0);
        builder.addPersistedProperty("category", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isShared", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("permission", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("resourceId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("groupId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("extInfoJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCamera", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("resourceType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("setTag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("setTagName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("conceal", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("videoLevel", RealmFieldType.INTEGER, false, false, true);
        // The link list points at the VideoQualityInfo table by its internal name; it takes no
        // nullability flag, and assigning null to it empties it rather than storing null.
        builder.addPersistedLinkProperty("videoQualityInfos", RealmFieldType.LIST, "VideoQualityInfo");
        builder.addPersistedProperty("streamBizUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("localIndex", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("resourceIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("resourceCategory", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh indices for the schema of an opened file; each call returns a new instance.
     */
    public static CameraResourceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CameraResourceInfoColumnInfo(schemaInfo);
    }

    /**
     * Gives CameraResourceInfo as the table's internal name, the same string passed to the schema
     * builder and to the ColumnInfo lookup; all of them must agree.
     */
    public static String getSimpleClassName() {
        return "CameraResourceInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CameraResourceInfo";
    }

    @SuppressWarnings("cast")
    public static CameraResourceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Filled only for a newly created row; it holds videoQualityInfos when json carries that
        // key, so the construction-time default for the list is skipped before the JSON list
        // replaces it.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_videogo_model_v3_device_CameraResourceInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CameraResourceInfo.class);
            long pkColumnIndex = ((CameraResourceInfoColumnInfo) realm.getSchema().getColumnInfo(CameraResourceInfo.class)).resourceIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so on update a json without
            // resourceId searches for a row whose key is null; if none is found, the creation step
            // below throws for the missing key.
            if (json.isNull("resourceId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("resourceId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused for the reused row (false), so the model's initial
                    // field values cannot overwrite stored data while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CameraResourceInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_device_CameraResourceInfoRealmProxy();
                } finally {
                    // The thread-local context is cleared even if construction throws, so a stale
                    // row cannot reach the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("videoQualityInfos")) {
                excludeFields.add("videoQualityInfos");
            }
            // A present key holding JSON null creates a row with a null primary key; an absent key
            // is an error, even when update was requested and found no match.
            if (json.has("resourceId")) {
                if (json.isNull("resourceId")) {
                    // true lets the model's initial values be written as defaults, except for the
                    // fields listed in excludeFields.
                    obj = (io.realm.com_videogo_model_v3_device_CameraResourceInfoRealmProxy) realm.createObjectInternal(CameraResourceInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_device_CameraResourceInfoRealmProxy) realm.createObjectInternal(CameraResourceInfo.class, json.getString("resourceId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'resourceId'.");
            }
        }
        // Each field follows the same pattern: a missing key is skipped, JSON null sets null on
        // optional string columns, and any other value goes through the setter, which now writes
        // straight to the row because construction has finished. Example: json
        // {"resourceId":"a","name":null} nulls name and leaves category as it was.
        if (json.has("category")) {
            if (json.isNull("category")) {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$category(null);
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$category((String) json.getString("category"));
            }
        }
        if (json.has("deviceCategory")) {
            if (json.isNull("deviceCategory")) {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$deviceCategory(null);
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$deviceCategory((String) json.getString("deviceCategory"));
            }
        }
        // Required integer columns reject JSON null with IllegalArgumentException; the row has
        // already been created or found above, and fields handled earlier in this method have
        // already been written to it.
        if (json.has("channelNo")) {
            if (json.isNull("channelNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$channelNo((int) json.getInt("channelNo"));
            }
        }
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$deviceSerial(null);
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        if (json.has("isShared")) {
            if (json.isNull("isShared")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isShared' to null.");
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$isShared((int) json.getInt("isShared"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("permission")) {
            if (json.isNull("permission")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'permission' to null.");
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$permission((int) json.getInt("permission"));
            }
        }
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$groupId((int) json.getInt("groupId"));
            }
        }
        if (json.has("extInfoJson")) {
            if (json.isNull("extInfoJson")) {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$extInfoJson(null);
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$extInfoJson((String) json.getString("extInfoJson"));
            }
        }
        if (json.has("isCamera")) {
            if (json.isNull("isCamera")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCamera' to null.");
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$isCamera((int) json.getInt("isCamera"));
            }
        }
        if (json.has("resourceType")) {
            if (json.isNull("resourceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'resourceType' to null.");
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$resourceType((int) json.getInt("resourceType"));
            }
        }
        if (json.has("setTag")) {
            if (json.isNull("setTag")) {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$setTag(null);
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$setTag((String) json.getString("setTag"));
            }
        }
        if (json.has("setTagName")) {
            if (json.isNull("setTagName")) {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$setTagName(null);
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$setTagName((String) json.getString("setTagName"));
            }
        }
        if (json.has("conceal")) {
            if (json.isNull("conceal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conceal' to null.");
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$conceal((int) json.getInt("conceal"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("videoLevel")) {
            if (json.isNull("videoLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$videoLevel((int) json.getInt("videoLevel"));
            }
        }
        // JSON null empties the list through the setter. An array clears the current links and
        // appends one element per item, in array order. getJSONObject throws JSONException for an
        // item that is not an object, after the earlier items have been added.
        if (json.has("videoQualityInfos")) {
            if (json.isNull("videoQualityInfos")) {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$videoQualityInfos(null);
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmGet$videoQualityInfos().clear();
                JSONArray array = json.getJSONArray("videoQualityInfos");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // The nested call creates or updates the VideoQualityInfo row with the same
                    // update flag, so nested objects are merged exactly when the parent is.
                    VideoQualityInfo realmItem = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmGet$videoQualityInfos().add(realmItem);
                }
            }
        }
        if (json.has("streamBizUrl")) {
            if (json.isNull("streamBizUrl")) {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$streamBizUrl(null);
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$streamBizUrl((String) json.getString("streamBizUrl"));
            }
        }
        if (json.has("localIndex")) {
            if (json.isNull("localIndex")) {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$localIndex(null);
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$localIndex((String) json.getString("localIndex"));
            }
        }
        if (json.has("resourceIdentifier")) {
            if (json.isNull("resourceIdentifier")) {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$resourceIdentifier(null);
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$resourceIdentifier((String) json.getString("resourceIdentifier"));
            }
        }
        if (json.has("resourceCategory")) {
            if (json.isNull("resourceCategory")) {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$resourceCategory(null);
            } else {
                ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$resourceCategory((String) json.getString("resourceCategory"));
            }
        }
        // Always a managed proxy: either the reused row or the one created above.
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static CameraResourceInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Not a proxy, so realmSet$resourceId on it dispatches to the model's own method rather
        // than the throwing override above, and each setter stores into the object's fields.
        CameraResourceInfo obj = new CameraResourceInfo();
        boolean jsonHasPrimaryKey = false;
        // The reader must be positioned on an object; beginObject throws if the next token is
        // anything else.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // For each name, a JSON null is consumed with skipValue before the setter runs,
            // keeping the reader aligned with the next name.
            if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$category(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$category((String) reader.nextString());
                }
            } else if (name.equals("deviceCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$deviceCategory(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$deviceCategory((String) reader.nextString());
                }
            } else if (name.equals("channelNo")) {
                // Required integer fields still consume the null before throwing
                // IllegalArgumentException; the read is abandoned, and since obj is unmanaged
                // nothing of it has reached the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$channelNo((int) reader.nextInt());
                }
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$deviceSerial(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$deviceSerial((String) reader.nextString());
                }
            } else if (name.equals("isShared")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isShared' to null.");
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$isShared((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("permission")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'permission' to null.");
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$permission((int) reader.nextInt());
                }
            } else if (name.equals("resourceId")) {
                // A null primary key is accepted here; only the absence of the key is an error.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$resourceId(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$resourceId((String) reader.nextString());
                }
                // Set whether the value was null or not, because the presence of the key is what
                // the check after the loop tests.
                jsonHasPrimaryKey = true;
            } else if (name.equals("groupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$groupId((int) reader.nextInt());
                }
            } else if (name.equals("extInfoJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$extInfoJson(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$extInfoJson((String) reader.nextString());
                }
            } else if (name.equals("isCamera")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCamera' to null.");
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$isCamera((int) reader.nextInt());
                }
            } else if (name.equals("resourceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'resourceType' to null.");
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$resourceType((int) reader.nextInt());
                }
            } else if (name.equals("setTag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$setTag(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$setTag((String) reader.nextString());
                }
            } else if (name.equals("setTagName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$setTagName(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$setTagName((String) reader.nextString());
                }
            } else if (name.equals("conceal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'conceal' to null.");
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$conceal((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("videoLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$videoLevel((int) reader.nextInt());
                }
            } else if (name.equals("videoQualityInfos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$videoQualityInfos(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$videoQualityInfos(new RealmList<VideoQualityInfo>());
                    // Items are read in sequence from the same stream, each nested call consuming
                    // exactly one object; the list starts empty because a fresh RealmList was set
                    // just before.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        VideoQualityInfo item = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmGet$videoQualityInfos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("streamBizUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$streamBizUrl(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$streamBizUrl((String) reader.nextString());
                }
            } else if (name.equals("localIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$localIndex(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$localIndex((String) reader.nextString());
                }
            } else if (name.equals("resourceIdentifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$resourceIdentifier(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$resourceIdentifier((String) reader.nextString());
                }
            } else if (name.equals("resourceCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$resourceCategory(null);
                } else {
                    ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) obj).realmSet$resourceCategory((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra keys in the input are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed, so a missing key is reported even when
        // every other field parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'resourceId'.");
        }
        // copyToRealm is the non-update path, so a stored row with the same resourceId is not
        // merged with this one.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed counterpart for object. A proxy already in a Realm at the same path on
     * this thread is returned unchanged, and one from a Realm on another thread is rejected. With
     * update true the primary key is looked up and a match is filled through update; otherwise
     * copy creates a new row. The cache maps each source object to its managed result, so an
     * object met again during the same operation is returned instead of copied twice.
     */
    public static CameraResourceInfo copyOrUpdate(Realm realm, CameraResourceInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only proxies carry a Realm; a plain model object skips these checks and goes
            // straight to the cache.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but held by a Realm instance on another thread is refused as well.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives here, so no copy is
                // made and the cache is neither read nor filled.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is consulted before the primary-key search, so within one operation an object
        // seen earlier maps to the proxy produced then.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CameraResourceInfo) cachedRealmObject;
        }

        com_videogo_model_v3_device_CameraResourceInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CameraResourceInfo.class);
            long pkColumnIndex = ((CameraResourceInfoColumnInfo) realm.getSchema().getColumnInfo(CameraResourceInfo.class)).resourceIdIndex;
            String value = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // Proxy for the matched row, built with defaults refused so the model's
                    // initial values do not overwrite the stored ones; the context is cleared in
                    // finally.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CameraResourceInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_device_CameraResourceInfoRealmProxy();
                    // Registered before update copies the fields, so a later reference to the same
                    // source object within this operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No stored row has this key, so the request falls back to creating one with copy
                // even though update was asked for.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's resourceId, copies every other field into it and
     * returns the managed proxy. The update flag does not affect this row; it is only passed on to
     * the VideoQualityInfo copies.
     */
    public static CameraResourceInfo copy(Realm realm, CameraResourceInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CameraResourceInfo) cachedRealmObject;
        }

        // The key is given at creation because the proxy's resourceId setter throws afterwards;
        // false refuses construction-time defaults, so the fields below are the only values
        // written.
        CameraResourceInfo realmObject = realm.createObjectInternal(CameraResourceInfo.class, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) newObject).realmGet$resourceId(), false, Collections.<String>emptyList());
        // Cached before the fields and links are copied, so a repeated reference to newObject
        // during the nested copies returns this row instead of creating a second one with the same
        // key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) newObject;
        com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface realmObjectCopy = (com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$category(realmObjectSource.realmGet$category());
        realmObjectCopy.realmSet$deviceCategory(realmObjectSource.realmGet$deviceCategory());
        realmObjectCopy.realmSet$channelNo(realmObjectSource.realmGet$channelNo());
        realmObjectCopy.realmSet$deviceSerial(realmObjectSource.realmGet$deviceSerial());
        realmObjectCopy.realmSet$isShared(realmObjectSource.realmGet$isShared());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$permission(realmObjectSource.realmGet$permission());
        realmObjectCopy.realmSet$groupId(realmObjectSource.realmGet$groupId());
        realmObjectCopy.realmSet$extInfoJson(realmObjectSource.realmGet$extInfoJson());
        realmObjectCopy.realmSet$isCamera(realmObjectSource.realmGet$isCamera());
        realmObjectCopy.realmSet$resourceType(realmObjectSource.realmGet$resourceType());
        realmObjectCopy.realmSet$setTag(realmObjectSource.realmGet$setTag());
        realmObjectCopy.realmSet$setTagName(realmObjectSource.realmGet$setTagName());
        realmObjectCopy.realmSet$conceal(realmObjectSource.realmGet$conceal());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectCopy.realmSet$videoLevel(realmObjectSource.realmGet$videoLevel());

        // A null source list leaves the new row's list as created; otherwise its links are cleared
        // and rebuilt in source order.
        RealmList<VideoQualityInfo> videoQualityInfosList = realmObjectSource.realmGet$videoQualityInfos();
        if (videoQualityInfosList != null) {
            RealmList<VideoQualityInfo> videoQualityInfosRealmList = realmObjectCopy.realmGet$videoQualityInfos();
            videoQualityInfosRealmList.clear();
            for (int i = 0; i < videoQualityInfosList.size(); i++) {
                VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                // The cache is keyed by source object; a hit reuses its managed result, otherwise
                // VideoQualityInfo's copyOrUpdate runs with the same update flag.
                VideoQualityInfo cachevideoQualityInfos = (VideoQualityInfo) cache.get(videoQualityInfosItem);
                if (cachevideoQualityInfos != null) {
                    videoQualityInfosRealmList.add(cachevideoQualityInfos);
                } else {
                    videoQualityInfosRealmList.add(com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, videoQualityInfosItem, update, cache));
                }
            }
        }
        realmObjectCopy.realmSet$streamBizUrl(realmObjectSource.realmGet$streamBizUrl());
        realmObjectCopy.realmSet$localIndex(realmObjectSource.realmGet$localIndex());
        realmObjectCopy.realmSet$resourceIdentifier(realmObjectSource.realmGet$resourceIdentifier());
        realmObjectCopy.realmSet$resourceCategory(realmObjectSource.realmGet$resourceCategory());
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls, without creating a proxy,
     * and returns its row index. An object already managed in a Realm at the same path is not
     * rewritten; its current row index is returned. Unlike insertOrUpdate, a stored row with the
     * same resourceId is an error.
     */
    public static long insert(Realm realm, CameraResourceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy from another file falls through and is written as a new row from its getter
            // values.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(CameraResourceInfo.class);
        long tableNativePtr = table.getNativePtr();
        CameraResourceInfoColumnInfo columnInfo = (CameraResourceInfoColumnInfo) realm.getSchema().getColumnInfo(CameraResourceInfo.class);
        long pkColumnIndex = columnInfo.resourceIdIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match creates a new row already holding the key; a match reaches
        // throwDuplicatePrimaryKeyException, which throws, so nothing below runs for a duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so nested inserts that reach this object again
        // find its row index.
        cache.put(object, rowIndex);
        String realmGet$category = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$category();
        // Null strings are skipped instead of written as null; the row is new, so each skipped
        // column keeps the value it was created with.
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        }
        String realmGet$deviceCategory = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$deviceCategory();
        if (realmGet$deviceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
        }
        // Required integer columns are always written; the trailing false marks the value as not a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        String realmGet$deviceSerial = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$isShared(), false);
        String realmGet$name = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$permission(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$groupId(), false);
        String realmGet$extInfoJson = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$extInfoJson();
        if (realmGet$extInfoJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extInfoJsonIndex, rowIndex, realmGet$extInfoJson, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCameraIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$isCamera(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.resourceTypeIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceType(), false);
        String realmGet$setTag = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$setTag();
        if (realmGet$setTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setTagIndex, rowIndex, realmGet$setTag, false);
        }
        String realmGet$setTagName = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$setTagName();
        if (realmGet$setTagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, realmGet$setTagName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.concealIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$conceal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$videoLevel(), false);

        RealmList<VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
        // A null list writes no links. Otherwise each item's row index comes from the cache or
        // from inserting the item with VideoQualityInfo's insert, and is appended in list order.
        if (videoQualityInfosList != null) {
            OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
            for (VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
                Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                if (cacheItemIndexvideoQualityInfos == null) {
                    cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insert(realm, videoQualityInfosItem, cache);
                }
                videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
            }
        }
        String realmGet$streamBizUrl = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$streamBizUrl();
        if (realmGet$streamBizUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
        }
        String realmGet$localIndex = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$localIndex();
        if (realmGet$localIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIndexIndex, rowIndex, realmGet$localIndex, false);
        }
        String realmGet$resourceIdentifier = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceIdentifier();
        if (realmGet$resourceIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, realmGet$resourceIdentifier, false);
        }
        String realmGet$resourceCategory = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceCategory();
        if (realmGet$resourceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, realmGet$resourceCategory, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert for objects of this class. The table, its native pointer and the column
     * indices are resolved once, then each object gets the same primary-key check and field writes
     * as the single-object insert. Objects already in the cache are skipped, and proxies already
     * in this Realm's file only have their row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CameraResourceInfo.class);
        long tableNativePtr = table.getNativePtr();
        CameraResourceInfoColumnInfo columnInfo = (CameraResourceInfoColumnInfo) realm.getSchema().getColumnInfo(CameraResourceInfo.class);
        long pkColumnIndex = columnInfo.resourceIdIndex;
        CameraResourceInfo object = null;
        while (objects.hasNext()) {
            object = (CameraResourceInfo) objects.next();
            // Skips objects handled earlier in this call or by a nested insert, so a repeated
            // element is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // A duplicate key throws in the middle of the batch; objects before it have
                // already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$category = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$category();
            if (realmGet$category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
            }
            String realmGet$deviceCategory = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$deviceCategory();
            if (realmGet$deviceCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$channelNo(), false);
            String realmGet$deviceSerial = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$deviceSerial();
            if (realmGet$deviceSerial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$isShared(), false);
            String realmGet$name = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$permission(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$groupId(), false);
            String realmGet$extInfoJson = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$extInfoJson();
            if (realmGet$extInfoJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.extInfoJsonIndex, rowIndex, realmGet$extInfoJson, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isCameraIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$isCamera(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.resourceTypeIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceType(), false);
            String realmGet$setTag = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$setTag();
            if (realmGet$setTag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.setTagIndex, rowIndex, realmGet$setTag, false);
            }
            String realmGet$setTagName = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$setTagName();
            if (realmGet$setTagName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, realmGet$setTagName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.concealIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$conceal(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$videoLevel(), false);

            RealmList<VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
            if (videoQualityInfosList != null) {
                OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
                for (VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
                    Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                    if (cacheItemIndexvideoQualityInfos == null) {
                        cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insert(realm, videoQualityInfosItem, cache);
                    }
                    videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
                }
            }
            String realmGet$streamBizUrl = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$streamBizUrl();
            if (realmGet$streamBizUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
            }
            String realmGet$localIndex = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$localIndex();
            if (realmGet$localIndex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localIndexIndex, rowIndex, realmGet$localIndex, false);
            }
            String realmGet$resourceIdentifier = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceIdentifier();
            if (realmGet$resourceIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, realmGet$resourceIdentifier, false);
            }
            String realmGet$resourceCategory = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceCategory();
            if (realmGet$resourceCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, realmGet$resourceCategory, false);
            }
        }
    }

    /**
     * Like insert, but a stored row with the same resourceId is overwritten instead of rejected,
     * and the row index is returned either way. Because the row may be old, every column is
     * written, nulls included, and the link list is rewritten to match the object.
     */
    public static long insertOrUpdate(Realm realm, CameraResourceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(CameraResourceInfo.class);
        long tableNativePtr = table.getNativePtr();
        CameraResourceInfoColumnInfo columnInfo = (CameraResourceInfoColumnInfo) realm.getSchema().getColumnInfo(CameraResourceInfo.class);
        long pkColumnIndex = columnInfo.resourceIdIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is reused without error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$category = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        } else {
            // An explicit null here, unlike insert, because a reused row would otherwise keep its
            // previous value for a field the object now leaves null.
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
        }
        String realmGet$deviceCategory = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$deviceCategory();
        if (realmGet$deviceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        String realmGet$deviceSerial = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$isShared(), false);
        String realmGet$name = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$permission(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$groupId(), false);
        String realmGet$extInfoJson = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$extInfoJson();
        if (realmGet$extInfoJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extInfoJsonIndex, rowIndex, realmGet$extInfoJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extInfoJsonIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCameraIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$isCamera(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.resourceTypeIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceType(), false);
        String realmGet$setTag = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$setTag();
        if (realmGet$setTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setTagIndex, rowIndex, realmGet$setTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.setTagIndex, rowIndex, false);
        }
        String realmGet$setTagName = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$setTagName();
        if (realmGet$setTagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, realmGet$setTagName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.concealIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$conceal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$videoLevel(), false);

        // The list is opened on the row first so its current length can be compared before any
        // change.
        OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
        RealmList<VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
        // Equal lengths overwrite each slot with setRow; otherwise every link is removed and
        // re-added, so a null list clears the stored links. Example: 2 stored and 2 given means
        // two setRow calls; 2 stored and 5 given means removeAll then five addRow calls.
        if (videoQualityInfosList != null && videoQualityInfosList.size() == videoQualityInfosOsList.size()) {
            // Equal lengths: overwrite each element in place
            int objects = videoQualityInfosList.size();
            for (int i = 0; i < objects; i++) {
                VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                if (cacheItemIndexvideoQualityInfos == null) {
                    // Nested items are upserted with VideoQualityInfo's insertOrUpdate, so they
                    // follow the same overwrite rule as this row.
                    cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                }
                videoQualityInfosOsList.setRow(i, cacheItemIndexvideoQualityInfos);
            }
        } else {
            // Clear the links and add them again
            videoQualityInfosOsList.removeAll();
            if (videoQualityInfosList != null) {
                for (VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
                    Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                    if (cacheItemIndexvideoQualityInfos == null) {
                        cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                    }
                    videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
                }
            }
        }
        String realmGet$streamBizUrl = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$streamBizUrl();
        if (realmGet$streamBizUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, false);
        }
        String realmGet$localIndex = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$localIndex();
        if (realmGet$localIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIndexIndex, rowIndex, realmGet$localIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localIndexIndex, rowIndex, false);
        }
        String realmGet$resourceIdentifier = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceIdentifier();
        if (realmGet$resourceIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, realmGet$resourceIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, false);
        }
        String realmGet$resourceCategory = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceCategory();
        if (realmGet$resourceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, realmGet$resourceCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: table and column lookups happen once, then each object gets
     * the same find-or-create, full column write and link rewrite as the single-object version.
     * Cached objects are skipped, and managed objects of this file only have their row index
     * cached.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CameraResourceInfo.class);
        long tableNativePtr = table.getNativePtr();
        CameraResourceInfoColumnInfo columnInfo = (CameraResourceInfoColumnInfo) realm.getSchema().getColumnInfo(CameraResourceInfo.class);
        long pkColumnIndex = columnInfo.resourceIdIndex;
        CameraResourceInfo object = null;
        while (objects.hasNext()) {
            object = (CameraResourceInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // A found row is reused, not rejected, so two different objects with equal keys in
                // one batch end with the values of the one written last.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$category = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$category();
            if (realmGet$category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
            }
            String realmGet$deviceCategory = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$deviceCategory();
            if (realmGet$deviceCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$channelNo(), false);
            String realmGet$deviceSerial = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$deviceSerial();
            if (realmGet$deviceSerial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$isShared(), false);
            String realmGet$name = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$permission(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$groupId(), false);
            String realmGet$extInfoJson = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$extInfoJson();
            if (realmGet$extInfoJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.extInfoJsonIndex, rowIndex, realmGet$extInfoJson, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.extInfoJsonIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isCameraIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$isCamera(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.resourceTypeIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceType(), false);
            String realmGet$setTag = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$setTag();
            if (realmGet$setTag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.setTagIndex, rowIndex, realmGet$setTag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.setTagIndex, rowIndex, false);
            }
            String realmGet$setTagName = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$setTagName();
            if (realmGet$setTagName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, realmGet$setTagName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.setTagNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.concealIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$conceal(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$videoLevel(), false);

            OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
            RealmList<VideoQualityInfo> videoQualityInfosList = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
            // The list counter below is named objects2 because objects already names the iterator
            // parameter in this method.
            if (videoQualityInfosList != null && videoQualityInfosList.size() == videoQualityInfosOsList.size()) {
                // Equal lengths: overwrite each element in place
                int objects2 = videoQualityInfosList.size();
                for (int i = 0; i < objects2; i++) {
                    VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                    Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                    if (cacheItemIndexvideoQualityInfos == null) {
                        cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                    }
                    videoQualityInfosOsList.setRow(i, cacheItemIndexvideoQualityInfos);
                }
            } else {
                // Clear the links and add them again
                videoQualityInfosOsList.removeAll();
                if (videoQualityInfosList != null) {
                    for (VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
                        Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                        if (cacheItemIndexvideoQualityInfos == null) {
                            cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                        }
                        videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
                    }
                }
            }
            String realmGet$streamBizUrl = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$streamBizUrl();
            if (realmGet$streamBizUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, false);
            }
            String realmGet$localIndex = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$localIndex();
            if (realmGet$localIndex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localIndexIndex, rowIndex, realmGet$localIndex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localIndexIndex, rowIndex, false);
            }
            String realmGet$resourceIdentifier = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceIdentifier();
            if (realmGet$resourceIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, realmGet$resourceIdentifier, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.resourceIdentifierIndex, rowIndex, false);
            }
            String realmGet$resourceCategory = ((com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) object).realmGet$resourceCategory();
            if (realmGet$resourceCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, realmGet$resourceCategory, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.resourceCategoryIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject that follows links up to maxDepth, returning null
     * when the source is null or the depth is past maxDepth. The cache maps each managed object to
     * its copy and the smallest depth at which it was reached, so an object reached twice shares
     * one copy, and one first reached deep and later reached shallower is filled again so its
     * links are followed further.
     */
    public static CameraResourceInfo createDetachedCopy(CameraResourceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CameraResourceInfo unmanagedObject;
        // First visit: the empty copy is registered before its fields are filled, so a link back
        // to this object while copying the list returns this copy instead of recursing without
        // end.
        if (cachedObject == null) {
            unmanagedObject = new CameraResourceInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, the existing copy already holds at
                // least as much and is returned as is. Example: cached at depth 1 and reached at
                // depth 2 returns the cached copy.
                return (CameraResourceInfo) cachedObject.object;
            } else {
                // Reached at a smaller depth than before, the same copy is refilled below and its
                // minimum depth lowered, so more levels of its list get copied. Example: cached at
                // depth 2, reached at depth 1 with maxDepth 2, its list is now copied too.
                unmanagedObject = (CameraResourceInfo) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface unmanagedCopy = (com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) unmanagedObject;
        com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface realmSource = (com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$category(realmSource.realmGet$category());
        unmanagedCopy.realmSet$deviceCategory(realmSource.realmGet$deviceCategory());
        unmanagedCopy.realmSet$channelNo(realmSource.realmGet$channelNo());
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$isShared(realmSource.realmGet$isShared());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$permission(realmSource.realmGet$permission());
        // The copy is a plain model object, so the primary key can be set here; the throwing
        // setter applies only to proxies.
        unmanagedCopy.realmSet$resourceId(realmSource.realmGet$resourceId());
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        unmanagedCopy.realmSet$extInfoJson(realmSource.realmGet$extInfoJson());
        unmanagedCopy.realmSet$isCamera(realmSource.realmGet$isCamera());
        unmanagedCopy.realmSet$resourceType(realmSource.realmGet$resourceType());
        unmanagedCopy.realmSet$setTag(realmSource.realmGet$setTag());
        unmanagedCopy.realmSet$setTagName(realmSource.realmGet$setTagName());
        unmanagedCopy.realmSet$conceal(realmSource.realmGet$conceal());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$videoLevel(realmSource.realmGet$videoLevel());

        // Deep copy of videoQualityInfos
        if (currentDepth == maxDepth) {
            // At maxDepth the list is not followed and is set to null rather than an empty list.
            // Example: maxDepth 0 copies only this object's own fields.
            unmanagedCopy.realmSet$videoQualityInfos(null);
        } else {
            RealmList<VideoQualityInfo> managedvideoQualityInfosList = realmSource.realmGet$videoQualityInfos();
            RealmList<VideoQualityInfo> unmanagedvideoQualityInfosList = new RealmList<VideoQualityInfo>();
            unmanagedCopy.realmSet$videoQualityInfos(unmanagedvideoQualityInfosList);
            // Children are copied one level deeper. Example: maxDepth 1 from depth 0 copies each
            // VideoQualityInfo at depth 1, and any lists inside those stop there.
            int nextDepth = currentDepth + 1;
            int size = managedvideoQualityInfosList.size();
            for (int i = 0; i < size; i++) {
                VideoQualityInfo item = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createDetachedCopy(managedvideoQualityInfosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideoQualityInfosList.add(item);
            }
        }

        unmanagedCopy.realmSet$streamBizUrl(realmSource.realmGet$streamBizUrl());
        unmanagedCopy.realmSet$localIndex(realmSource.realmGet$localIndex());
        unmanagedCopy.realmSet$resourceIdentifier(realmSource.realmGet$resourceIdentifier());
        unmanagedCopy.realmSet$resourceCategory(realmSource.realmGet$resourceCategory());

        return unmanagedObject;
    }

    /**
     * Copies every field of newObject except the primary key onto the managed realmObject and
     * returns realmObject. resourceId is skipped because the two objects were matched on it and
     * the proxy refuses changes to it. Links are rewritten with the same equal-length rule as
     * realmSet$videoQualityInfos.
     */
    public static CameraResourceInfo update(Realm realm, CameraResourceInfo realmObject, CameraResourceInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface realmObjectTarget = (com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) realmObject;
        com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_device_CameraResourceInfoRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$category(realmObjectSource.realmGet$category());
        realmObjectTarget.realmSet$deviceCategory(realmObjectSource.realmGet$deviceCategory());
        realmObjectTarget.realmSet$channelNo(realmObjectSource.realmGet$channelNo());
        realmObjectTarget.realmSet$deviceSerial(realmObjectSource.realmGet$deviceSerial());
        realmObjectTarget.realmSet$isShared(realmObjectSource.realmGet$isShared());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$permission(realmObjectSource.realmGet$permission());
        realmObjectTarget.realmSet$groupId(realmObjectSource.realmGet$groupId());
        realmObjectTarget.realmSet$extInfoJson(realmObjectSource.realmGet$extInfoJson());
        realmObjectTarget.realmSet$isCamera(realmObjectSource.realmGet$isCamera());
        realmObjectTarget.realmSet$resourceType(realmObjectSource.realmGet$resourceType());
        realmObjectTarget.realmSet$setTag(realmObjectSource.realmGet$setTag());
        realmObjectTarget.realmSet$setTagName(realmObjectSource.realmGet$setTagName());
        realmObjectTarget.realmSet$conceal(realmObjectSource.realmGet$conceal());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$videoLevel(realmObjectSource.realmGet$videoLevel());
        RealmList<VideoQualityInfo> videoQualityInfosList = realmObjectSource.realmGet$videoQualityInfos();
        RealmList<VideoQualityInfo> videoQualityInfosRealmList = realmObjectTarget.realmGet$videoQualityInfos();
        // Same length: slots are replaced with set(i); otherwise the list is cleared and refilled,
        // and a null source leaves it empty. Example: 3 stored and 3 given keeps the list at size
        // 3 throughout.
        if (videoQualityInfosList != null && videoQualityInfosList.size() == videoQualityInfosRealmList.size()) {
            int objects = videoQualityInfosList.size();
            for (int i = 0; i < objects; i++) {
                VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
                VideoQualityInfo cachevideoQualityInfos = (VideoQualityInfo) cache.get(videoQualityInfosItem);
                if (cachevideoQualityInfos != null) {
                    videoQualityInfosRealmList.set(i, cachevideoQualityInfos);
                } else {
                    // Nested objects always go through VideoQualityInfo's copyOrUpdate with update
                    // set to true, so they are handled in update mode as well.
                    videoQualityInfosRealmList.set(i, com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, videoQualityInfosItem, true, cache));
                }
            }
        } else {
            videoQualityInfosRealmList.clear();
            if (videoQualityInfosList != null) {
                for (int i = 0; i < videoQualityInfosList.size(); i++) {
                    VideoQualityInfo videoQualityInfosItem = (VideoQualityInfo)videoQualityInfosList.get(i);
                    VideoQualityInfo cachevideoQualityInfos = (VideoQualityInfo) cache.get(videoQualityInfosItem);
                    if (cachevideoQualityInfos != null) {
                        videoQualityInfosRealmList.add(cachevideoQualityInfos);
                    } else {
                        videoQualityInfosRealmList.add(com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, videoQualityInfosItem, true, cache));
                    }
                }
            }
        }
        // The remaining fields are copied after the list, so an exception in a nested copy leaves
        // them at their old values.
        realmObjectTarget.realmSet$streamBizUrl(realmObjectSource.realmGet$streamBizUrl());
        realmObjectTarget.realmSet$localIndex(realmObjectSource.realmGet$localIndex());
        realmObjectTarget.realmSet$resourceIdentifier(realmObjectSource.realmGet$resourceIdentifier());
        realmObjectTarget.realmSet$resourceCategory(realmObjectSource.realmGet$resourceCategory());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CameraResourceInfo = proxy[");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceCategory:");
        stringBuilder.append(realmGet$deviceCategory() != null ? realmGet$deviceCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelNo:");
        stringBuilder.append(realmGet$channelNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShared:");
        stringBuilder.append(realmGet$isShared());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permission:");
        stringBuilder.append(realmGet$permission());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceId:");
        stringBuilder.append(realmGet$resourceId() != null ? realmGet$resourceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extInfoJson:");
        stringBuilder.append(realmGet$extInfoJson() != null ? realmGet$extInfoJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCamera:");
        stringBuilder.append(realmGet$isCamera());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceType:");
        stringBuilder.append(realmGet$resourceType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setTag:");
        stringBuilder.append(realmGet$setTag() != null ? realmGet$setTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setTagName:");
        stringBuilder.append(realmGet$setTagName() != null ? realmGet$setTagName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conceal:");
        stringBuilder.append(realmGet$conceal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoLevel:");
        stringBuilder.append(realmGet$videoLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoQualityInfos:");
        // Only the list's size is printed, so the output never reads the linked objects. Example:
        // two links print RealmList<VideoQualityInfo>[2].
        stringBuilder.append("RealmList<VideoQualityInfo>[").append(realmGet$videoQualityInfos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamBizUrl:");
        stringBuilder.append(realmGet$streamBizUrl() != null ? realmGet$streamBizUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localIndex:");
        stringBuilder.append(realmGet$localIndex() != null ? realmGet$localIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceIdentifier:");
        stringBuilder.append(realmGet$resourceIdentifier() != null ? realmGet$resourceIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceCategory:");
        stringBuilder.append(realmGet$resourceCategory() != null ? realmGet$resourceCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity comes from the Realm file path, table name and row index, matching equals, so two
     * proxies for the same row hash alike. The long row index is folded into an int by XOR with
     * its upper half. Example: row 5 gives 5 ^ 0 = 5, so result is 31 * (31 * (31 * 17 +
     * hash(path)) + hash(table)) + 5, with a null name counting as 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point to the same row index in the
     * same table of the same Realm file; field values are never compared, so two rows with
     * identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // getClass is used rather than instanceof, so a plain CameraResourceInfo is never equal to
        // a proxy.
        if (getClass() != o.getClass()) return false;

        com_videogo_model_v3_device_CameraResourceInfoRealmProxy aCameraResourceInfo = (com_videogo_model_v3_device_CameraResourceInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCameraResourceInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCameraResourceInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aCameraResourceInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
