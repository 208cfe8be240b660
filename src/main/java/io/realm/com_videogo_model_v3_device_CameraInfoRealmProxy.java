/*
 * Maps the CameraInfo model onto a Realm table row. The proxy subclasses CameraInfo, and its
 * realmGet$/realmSet$ accessors read and write columns of the bound row through proxyState, using
 * column indexes resolved at runtime by the nested CameraInfoColumnInfo. Static helpers bring data
 * in from org.json objects or an Android JsonReader stream, copy unmanaged objects into a Realm or
 * update rows found by the cameraId primary key, bulk-insert through native Table calls, and build
 * detached unmanaged copies up to a depth limit. The videoQualityInfos list and the single vtmInfo
 * link are passed on to the VideoQualityInfo and VTMInfo proxies, and the identity-map cache
 * parameters are shared across those calls so an object reached twice maps to one row. A proxy
 * needs its object context before use, so callers in this class set the thread-local
 * BaseRealm.objectContext just before construction and clear it afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.device.CameraInfo;
import com.videogo.model.v3.device.VTMInfo;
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
 * A row-backed instance works only after realm$injectObjectContext has filled columnInfo and
 * proxyState. Every accessor dereferences both fields, and nearly all of them call checkIfValid on
 * the Realm before touching the row.
 */
public class com_videogo_model_v3_device_CameraInfoRealmProxy extends CameraInfo
    implements RealmObjectProxy, com_videogo_model_v3_device_CameraInfoRealmProxyInterface {

    /**
     * Holds the table column index of each of the 19 persisted CameraInfo properties, as the
     * schema on disk lays them out. Accessors and the static helpers use these indexes instead of
     * fixed positions. Adding, renaming or removing a property means changing this class, its
     * constructor, copy and createExpectedObjectSchemaInfo together.
     */
    public static final class CameraInfoColumnInfo extends ColumnInfo {
        /**
         * One index per persisted property, in the same order as the addColumnDetails calls below.
         * Each is written by the schema constructor or by copy, and the accessors only read it.
         */
        public long cameraIdIndex;
        public long cameraNameIndex;
        public long channelNoIndex;
        public long groupIdIndex;
        public long cameraCoverIndex;
        public long deviceSerialIndex;
        public long isShowIndex;
        public long videoLevelIndex;
        public long videoQualityInfosIndex;
        public long permissionIndex;
        public long isSharedIndex;
        public long signalStatusIndex;
        public long inviterNameIndex;
        public long streamBizUrlIndex;
        public long vtmInfoIndex;
        public long isExperienceIndex;
        public long devTypeIndex;
        public long createTimeIndex;
        public long updateTimeIndex;

        /**
         * Looks up each property by name in the "CameraInfo" object schema and stores the index
         * the schema reports. The 19 passed to super is the number of addColumnDetails calls that
         * follow, so the two must change in step.
         */
        public CameraInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            // The schema is fetched by the internal class name "CameraInfo", the same string as
            // getSimpleClassName and ClassNameHelper.INTERNAL_CLASS_NAME. Renaming the table means
            // changing all three.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CameraInfo");
            // Both arguments are the same name because the Java field name and the stored column
            // name match for every property here. If a column were renamed in storage, the second
            // argument would carry the stored name.
            this.cameraIdIndex = addColumnDetails("cameraId", "cameraId", objectSchemaInfo);
            this.cameraNameIndex = addColumnDetails("cameraName", "cameraName", objectSchemaInfo);
            this.channelNoIndex = addColumnDetails("channelNo", "channelNo", objectSchemaInfo);
            this.groupIdIndex = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.cameraCoverIndex = addColumnDetails("cameraCover", "cameraCover", objectSchemaInfo);
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.isShowIndex = addColumnDetails("isShow", "isShow", objectSchemaInfo);
            this.videoLevelIndex = addColumnDetails("videoLevel", "videoLevel", objectSchemaInfo);
            this.videoQualityInfosIndex = addColumnDetails("videoQualityInfos", "videoQualityInfos", objectSchemaInfo);
            this.permissionIndex = addColumnDetails("permission", "permission", objectSchemaInfo);
            this.isSharedIndex = addColumnDetails("isShared", "isShared", objectSchemaInfo);
            this.signalStatusIndex = addColumnDetails("signalStatus", "signalStatus", objectSchemaInfo);
            this.inviterNameIndex = addColumnDetails("inviterName", "inviterName", objectSchemaInfo);
            this.streamBizUrlIndex = addColumnDetails("streamBizUrl", "streamBizUrl", objectSchemaInfo);
            this.vtmInfoIndex = addColumnDetails("vtmInfo", "vtmInfo", objectSchemaInfo);
            this.isExperienceIndex = addColumnDetails("isExperience", "isExperience", objectSchemaInfo);
            this.devTypeIndex = addColumnDetails("devType", "devType", objectSchemaInfo);
            this.createTimeIndex = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.updateTimeIndex = addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class receives src and the mutable flag, then copy(src, this)
         * duplicates every index field, so the new object starts with the same 19 indexes as src.
         */
        public CameraInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a duplicate of this index set with the requested mutability by going through
         * the copy constructor above.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new CameraInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be CameraInfoColumnInfo. Passing any other ColumnInfo subclass
            // fails here with a ClassCastException before any index is copied.
            final CameraInfoColumnInfo src = (CameraInfoColumnInfo) rawSrc;
            final CameraInfoColumnInfo dst = (CameraInfoColumnInfo) rawDst;
            // Each field is copied one by one. A new index field added to the class must also get
            // a line here, or copies would keep that field at 0 and point at the wrong column.
            dst.cameraIdIndex = src.cameraIdIndex;
            dst.cameraNameIndex = src.cameraNameIndex;
            dst.channelNoIndex = src.channelNoIndex;
            dst.groupIdIndex = src.groupIdIndex;
            dst.cameraCoverIndex = src.cameraCoverIndex;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.isShowIndex = src.isShowIndex;
            dst.videoLevelIndex = src.videoLevelIndex;
            dst.videoQualityInfosIndex = src.videoQualityInfosIndex;
            dst.permissionIndex = src.permissionIndex;
            dst.isSharedIndex = src.isSharedIndex;
            dst.signalStatusIndex = src.signalStatusIndex;
            dst.inviterNameIndex = src.inviterNameIndex;
            dst.streamBizUrlIndex = src.streamBizUrlIndex;
            dst.vtmInfoIndex = src.vtmInfoIndex;
            dst.isExperienceIndex = src.isExperienceIndex;
            dst.devTypeIndex = src.devTypeIndex;
            dst.createTimeIndex = src.createTimeIndex;
            dst.updateTimeIndex = src.updateTimeIndex;
        }
    }

    /**
     * Column indexes for the bound table. They are set once by realm$injectObjectContext from the
     * context's ColumnInfo and read by every accessor.
     */
    public CameraInfoColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the construction phase, the default-value flag and the
     * excluded-field list for this proxy. It stays null until realm$injectObjectContext runs.
     */
    public ProxyState<CameraInfo> proxyState;
    /**
     * Wrapper around the row's videoQualityInfos link list, built on the first read and reused
     * afterwards so callers keep getting one RealmList instance for this proxy.
     */
    public RealmList<VideoQualityInfo> videoQualityInfosRealmList;

    /**
     * Ends the construction phase. Before this line the realmSet$ methods take their
     * under-construction branch, which keeps or drops default values set during construction.
     * After it they write straight to the row. proxyState must already hold the injected context
     * here; the constructions in createOrUpdateUsingJsonObject and copyOrUpdate set
     * BaseRealm.objectContext immediately before calling new.
     */
    public com_videogo_model_v3_device_CameraInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the context captured the first time stays attached
        // even if the thread-local context has since changed or been cleared.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context that the creating code set. The callers in this class fill
        // it with objectContext.set(...) just before new and clear it in a finally block, so its
        // values exist only for the length of that construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The ColumnInfo stored in the context is cast, so the context must have been set with the
        // CameraInfoColumnInfo of this table. The callers pass
        // realm.getSchema().getColumnInfo(CameraInfo.class).
        columnInfo = (CameraInfoColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<CameraInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether setters write default values while under construction, and which relation fields
        // they skip, both come from the context. createOrUpdateUsingJsonObject's update branch and
        // copyOrUpdate pass false and an empty list, so any defaults set during construction are
        // ignored for an existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$cameraId() {
        // checkIfValid runs before every read so that a Realm that can no longer be used fails
        // before any row access.
        proxyState.getRealm$realm().checkIfValid();
        // cameraId can come back null because the schema marks the key as not required, and
        // findFirstNull lookups elsewhere in this class depend on that.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cameraIdIndex);
    }

    public void realmSet$cameraId(String value) {
        // While the object is being created, the key was already fixed by the value given to
        // createObjectInternal. A cameraId assigned during construction is therefore discarded,
        // not treated as a change.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // Every assignment after construction fails, even one that repeats the current key. Code
        // that needs a different cameraId has to create a new object with that key.
        throw new RealmException("Primary key field 'cameraId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$cameraName() {
        proxyState.getRealm$realm().checkIfValid();
        // A null return means the nullable cameraName column holds null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cameraNameIndex);
    }

    public void realmSet$cameraName(String value) {
        // Under construction, the value is written only when the context accepts defaults. The
        // write goes through the Table call with true as its final argument, the default-value
        // variant, not through the Row setter used after construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored as a column null, which createExpectedObjectSchemaInfo permits
            // because cameraName is not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.cameraNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cameraNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Every write after construction first validates the Realm. The null and non-null cases
        // then use the matching Row setter on the same column index.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cameraNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cameraNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$channelNo() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits. A stored
        // 4294967297 (2^32 + 1) reads back as 1, and anything written through realmSet$channelNo
        // round-trips unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.channelNoIndex);
    }

    public void realmSet$channelNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // There is no null branch: channelNo is an int in Java and a required INTEGER column
            // in the schema, so every write stores a number, widened from int to long.
            row.getTable().setLong(columnInfo.channelNoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The write goes through the Row, which addresses the proxy's own row, so no row index is
        // passed here, unlike the Table call used during construction.
        proxyState.getRow$realm().setLong(columnInfo.channelNoIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        // Read with the same long-to-int narrowing as channelNo, so values outside the int range
        // written by other code would wrap.
        return (int) proxyState.getRow$realm().getLong(columnInfo.groupIdIndex);
    }

    public void realmSet$groupId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The default-value write during construction is kept only when
            // getAcceptDefaultValue$realm is true; otherwise the method returned above and the
            // column keeps the value it was created with.
            row.getTable().setLong(columnInfo.groupIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.groupIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$cameraCover() {
        proxyState.getRealm$realm().checkIfValid();
        // cameraCover is a nullable STRING column, so a null result is a real stored value, not a
        // missing row.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cameraCoverIndex);
    }

    public void realmSet$cameraCover(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null check picks between setNull and setString because the string setter is not
            // given a null value anywhere in this class.
            if (value == null) {
                row.getTable().setNull(columnInfo.cameraCoverIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cameraCoverIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cameraCoverIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cameraCoverIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        // deviceSerial is a plain nullable string column here, not the key and not indexed per the
        // schema builder, so lookups by it are not backed by an index.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    public void realmSet$deviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Same two-way write as the other strings: a null becomes a column null, anything else
            // is stored as given, including the empty string.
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
    public int realmGet$isShow() {
        proxyState.getRealm$realm().checkIfValid();
        // isShow is an INTEGER column, not BOOLEAN, so any int is stored and returned as is, not
        // only 0 and 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isShowIndex);
    }

    public void realmSet$isShow(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Under construction the value goes through the Table default-value write; after
            // construction, below, the Row setter is used.
            row.getTable().setLong(columnInfo.isShowIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isShowIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$videoLevel() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from the stored long exactly like the other int columns.
        return (int) proxyState.getRow$realm().getLong(columnInfo.videoLevelIndex);
    }

    public void realmSet$videoLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes during construction apply only when the context accepts defaults, the same
            // rule as every other column setter.
            row.getTable().setLong(columnInfo.videoLevelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoLevelIndex, value);
    }

    public RealmList<VideoQualityInfo> realmGet$videoQualityInfos() {
        // The Realm is validated on every call, including calls that return the cached wrapper.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videoQualityInfosRealmList != null) {
            // The wrapper holds the row's live OsList, so returning the cached instance still
            // reflects later changes made to the stored list.
            return videoQualityInfosRealmList;
        } else {
            // On the first read, the link list is fetched from the row and wrapped with the
            // VideoQualityInfo class and this proxy's Realm, and the wrapper is kept for later
            // calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videoQualityInfosIndex);
            videoQualityInfosRealmList = new RealmList<VideoQualityInfo>(VideoQualityInfo.class, osList, proxyState.getRealm$realm());
            return videoQualityInfosRealmList;
        }
    }

    /**
     * Replaces the stored list of VideoQualityInfo links with the elements of value. A null value
     * empties the stored list. Every element must end up as a valid object of this Realm, because
     * only row indexes are written into the list.
     */
    public void realmSet$videoQualityInfos(RealmList<VideoQualityInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Relation fields that the JSON import fills itself appear in the exclude list, so a
            // value assigned during construction is dropped here, not written and then
            // overwritten.
            if (proxyState.getExcludeFields$realm().contains("videoQualityInfos")) {
                return;
            }
            // An unmanaged list is rebuilt element by element. Null and already managed elements
            // are kept as they are, and unmanaged ones are copied into this Realm with copyToRealm
            // so that each has a row to link to. A managed list passes through unchanged.
            if (value != null && !value.isManaged()) {
                // The cast assumes the proxy belongs to a Realm, not another BaseRealm subclass,
                // since copyToRealm is called on it.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<VideoQualityInfo> original = value;
                value = new RealmList<VideoQualityInfo>();
                for (VideoQualityInfo object : original) {
                    if (object == null || RealmObject.isManaged(object)) {
                        value.add(object);
                    } else {
                        value.add(realm.copyToRealm(object));
                    }
                }
            }
        }

        // There is no return in the construction branch above: it only prepares value, and
        // execution continues here so the same list write runs in both phases.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videoQualityInfosIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
        // list is a subset of the receiver list.
        long objects = osList.size();
        if (value != null && value.size() == objects) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked before its row index is read through the
                // RealmObjectProxy cast, so an element that is not a valid object of this Realm
                // fails here instead of linking a wrong row.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Lengths differ or value is null: the stored list is emptied first. For null the
            // method stops there and leaves an empty list, not a null one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objCount = value.size();
            for (int i = 0; i < objCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // addRow appends in the order of value, so the stored list keeps the caller's
                // element order, duplicates included.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$permission() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from long to int like the other integer accessors.
        return (int) proxyState.getRow$realm().getLong(columnInfo.permissionIndex);
    }

    public void realmSet$permission(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Written with the default-value flag during construction, like every other scalar
            // setter.
            row.getTable().setLong(columnInfo.permissionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.permissionIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$isShared() {
        proxyState.getRealm$realm().checkIfValid();
        // isShared is an INTEGER column, so its getter returns the full stored int, not a flag.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isSharedIndex);
    }

    public void realmSet$isShared(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction-phase write uses the Table and row index taken from proxyState, the
            // same row the Row setter below addresses.
            row.getTable().setLong(columnInfo.isSharedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isSharedIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$signalStatus() {
        proxyState.getRealm$realm().checkIfValid();
        // signalStatus is another required integer, read with the same narrowing.
        return (int) proxyState.getRow$realm().getLong(columnInfo.signalStatusIndex);
    }

    public void realmSet$signalStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // No null case exists for this column; the value is always a number.
            row.getTable().setLong(columnInfo.signalStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.signalStatusIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$inviterName() {
        proxyState.getRealm$realm().checkIfValid();
        // inviterName is a nullable string and may come back null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.inviterNameIndex);
    }

    public void realmSet$inviterName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null branch and the non-null branch write to the same column index, so clearing
            // and setting differ only in the Table method used.
            if (value == null) {
                row.getTable().setNull(columnInfo.inviterNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.inviterNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inviterNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.inviterNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$streamBizUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // streamBizUrl is stored as plain text; nothing here checks its format.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streamBizUrlIndex);
    }

    public void realmSet$streamBizUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // As with the other strings, null is stored as a column null, not as an empty string.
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

    @SuppressWarnings("cast")
    public VTMInfo realmGet$vtmInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link means no VTMInfo is attached, and the method returns null without asking the
        // Realm for an object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.vtmInfoIndex)) {
            return null;
        }
        // Builds a new VTMInfo proxy for the linked row on every call, with no cache, so two reads
        // return distinct instances for the same row. The false and empty list mean default values
        // are not accepted and no fields are excluded for that proxy.
        return proxyState.getRealm$realm().get(VTMInfo.class, proxyState.getRow$realm().getLink(columnInfo.vtmInfoIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$vtmInfo(VTMInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When the JSON import has "vtmInfo" in the exclude list, the construction-time value
            // is dropped because the import sets the link itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("vtmInfo")) {
                return;
            }
            // An unmanaged VTMInfo is first copied into this Realm with copyToRealm, since a link
            // can only point at a row. A managed value is linked directly.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link during construction and returns. Only the reference is
                // removed; no VTMInfo row is deleted here.
                row.nullifyLink(columnInfo.vtmInfoIndex);
                return;
            }
            // After the copy above, the check makes sure the value belongs to this Realm before
            // its row index is stored through the default-value Table write.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.vtmInfoIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null likewise only clears the link.
            proxyState.getRow$realm().nullifyLink(columnInfo.vtmInfoIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores the target's row index, so the target must be a valid managed object
        // here. Unlike the construction phase, an unmanaged value is not copied in and is rejected
        // by checkValidObject.
        proxyState.getRow$realm().setLink(columnInfo.vtmInfoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isExperience() {
        proxyState.getRealm$realm().checkIfValid();
        // A required BOOLEAN column, so there is no null case and the cast on the Row result
        // changes nothing.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isExperienceIndex);
    }

    public void realmSet$isExperience(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Stored with the default-value flag while under construction, as with the other
            // scalars.
            row.getTable().setBoolean(columnInfo.isExperienceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isExperienceIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$devType() {
        proxyState.getRealm$realm().checkIfValid();
        // devType is a nullable STRING column; a null result is a stored null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.devTypeIndex);
    }

    public void realmSet$devType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null and non-null values take separate Table calls during construction, mirroring
            // the Row calls after it.
            if (value == null) {
                row.getTable().setNull(columnInfo.devTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.devTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.devTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.devTypeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        // createTime is a Java long over an INTEGER column, so it round-trips without the
        // narrowing the int accessors apply.
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    public void realmSet$createTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The full 64-bit value is written, so no range limit applies beyond long itself.
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Read as a full long, like createTime.
        return (long) proxyState.getRow$realm().getLong(columnInfo.updateTimeIndex);
    }

    public void realmSet$updateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The default-value write during construction and the Row write after it store the
            // same long unchanged.
            row.getTable().setLong(columnInfo.updateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updateTimeIndex, value);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or closed Realm yields the fixed text "Invalid object" without reading
        // any column, since the getters would otherwise throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as CameraInfo =
        // proxy[{cameraId:c1},{cameraName:null},{channelNo:1},...,{updateTime:0}]: each field in
        // braces, separated by commas, with null strings shown as the word null.
        StringBuilder stringBuilder = new StringBuilder("CameraInfo = proxy[");
        stringBuilder.append("{cameraId:");
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // the row is read twice per string field.
        stringBuilder.append(realmGet$cameraId() != null ? realmGet$cameraId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cameraName:");
        stringBuilder.append(realmGet$cameraName() != null ? realmGet$cameraName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelNo:");
        stringBuilder.append(realmGet$channelNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cameraCover:");
        stringBuilder.append(realmGet$cameraCover() != null ? realmGet$cameraCover() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShow:");
        stringBuilder.append(realmGet$isShow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoLevel:");
        stringBuilder.append(realmGet$videoLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoQualityInfos:");
        // The list is summarised by its size only, for example RealmList<VideoQualityInfo>[3], so
        // its elements are not read.
        stringBuilder.append("RealmList<VideoQualityInfo>[").append(realmGet$videoQualityInfos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permission:");
        stringBuilder.append(realmGet$permission());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShared:");
        stringBuilder.append(realmGet$isShared());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signalStatus:");
        stringBuilder.append(realmGet$signalStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inviterName:");
        stringBuilder.append(realmGet$inviterName() != null ? realmGet$inviterName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamBizUrl:");
        stringBuilder.append(realmGet$streamBizUrl() != null ? realmGet$streamBizUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vtmInfo:");
        // Only whether a VTMInfo is linked is shown, as the literal VTMInfo or null; its own
        // fields are not printed.
        stringBuilder.append(realmGet$vtmInfo() != null ? "VTMInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isExperience:");
        stringBuilder.append(realmGet$isExperience());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devType:");
        stringBuilder.append(realmGet$devType() != null ? realmGet$devType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the live state object, which the static helpers read to get the Realm and row of
        // managed objects.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is derived from where the row lives, namely the Realm path, table name and row
        // index, not from field values. Field edits leave it unchanged, but it would change if the
        // row's index changed.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 accumulation with a null-safe string hash, so a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For rowIndex 0x1_0000_0002, rowIndex >>> 32 is
        // 1, the XOR gives 0x1_0000_0003, and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The class must match exactly, so an unmanaged CameraInfo never equals a proxy even when
        // every field value matches.
        if (com_videogo_model_v3_device_CameraInfoRealmProxy.class != o.getClass()) return false;

        com_videogo_model_v3_device_CameraInfoRealmProxy aCameraInfo = (com_videogo_model_v3_device_CameraInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCameraInfo.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two nulls count as equal, and one null against a
        // non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCameraInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Objects are equal only when they are the same row: same Realm file, same table and same
        // row index. This matches what hashCode combines.
        if (proxyState.getRow$realm().getIndex() != aCameraInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the schema description built once at class load by
        // createExpectedObjectSchemaInfo.
        return expectedObjectSchemaInfo;
    }

    public static CameraInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Creates a fresh index set by resolving every column name against the given schema.
        return new CameraInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // The internal table name, the same string the schema builder and CameraInfoColumnInfo
        // use.
        return "CameraInfo";
    }

    public static final class ClassNameHelper {
        /**
         * The same name exposed as a constant for callers that need it at compile time.
         */
        public static final String INTERNAL_CLASS_NAME = "CameraInfo";
    }

    // Arguments after the field type: primary key, indexed, required.
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 19 persisted and 0 computed properties; the first count must match the number
        // of addPersisted calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CameraInfo", 19, 0);
        // cameraId is the primary key and indexed, but not required, so null is an allowed key
        // value. This is why every lookup in this class branches to findFirstNull for a null key.
        builder.addPersistedProperty("cameraId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("cameraName", RealmFieldType.STRING, false, false, false);
        // Required INTEGER: the column cannot hold null, which is why the JSON readers throw when
        // channelNo is given as null.
        builder.addPersistedProperty("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("groupId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cameraCover", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isShow", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("videoLevel", RealmFieldType.INTEGER, false, false, true);
        // A LIST of links to the VideoQualityInfo table; it has no nullability flags, and a
        // cleared list is simply empty.
        builder.addPersistedLinkProperty("videoQualityInfos", RealmFieldType.LIST, "VideoQualityInfo");
        builder.addPersistedProperty("permission", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isShared", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("signalStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("inviterName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("streamBizUrl", RealmFieldType.STRING, false, false, false);
        // A single OBJECT link to the VTMInfo table, nullable by nature, which the setters clear
        // with nullifyLink.
        builder.addPersistedLinkProperty("vtmInfo", RealmFieldType.OBJECT, "VTMInfo");
        // Required BOOLEAN backing isExperience.
        builder.addPersistedProperty("isExperience", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("devType", RealmFieldType.STRING, false, false, false);
        // createTime and updateTime are required INTEGER columns mapped to Java long.
        builder.addPersistedProperty("createTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updateTime", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Creates a managed CameraInfo from a JSON object, or, when update is true and a row with the
     * same cameraId exists, writes onto that row. Only keys present in json are touched, so on
     * update absent keys keep their stored values. Null for a non-nullable field throws
     * IllegalArgumentException; fields set before that point stay written in the current
     * transaction.
     */
    public static CameraInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // At most two relation names, videoQualityInfos and vtmInfo, can be added, hence the
        // capacity of 2.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_videogo_model_v3_device_CameraInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CameraInfo.class);
            long pkColumnIndex = ((CameraInfoColumnInfo) realm.getSchema().getColumnInfo(CameraInfo.class)).cameraIdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing key. With update
            // true and no "cameraId" key, the lookup therefore searches for the row whose key is
            // null; if none is found, the creation branch below throws for the missing key.
            if (json.isNull("cameraId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("cameraId"));
            }
            // On a match the proxy is bound to the existing row. No new row is created, and the
            // exclude list stays empty because this branch skips the list-building code below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false and an empty list: construction-time defaults are discarded, so
                    // building the proxy does not overwrite any stored column.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CameraInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_device_CameraInfoRealmProxy();
                } finally {
                    // The context is cleared in finally so that a failure during construction
                    // cannot leave it set for the next object created on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Relations present in the JSON are excluded from default handling during creation,
            // because the code below replaces them anyway.
            if (json.has("videoQualityInfos")) {
                excludeFields.add("videoQualityInfos");
            }
            if (json.has("vtmInfo")) {
                excludeFields.add("vtmInfo");
            }
            // A new object cannot be created without the primary key, so a missing "cameraId"
            // fails here before any row exists. An explicit JSON null passes and creates the
            // null-keyed row.
            if (!json.has("cameraId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cameraId'.");
            }
            if (json.isNull("cameraId")) {
                // true lets defaults set during construction be written, except for the excluded
                // relation fields listed above.
                obj = (io.realm.com_videogo_model_v3_device_CameraInfoRealmProxy) realm.createObjectInternal(CameraInfo.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_videogo_model_v3_device_CameraInfoRealmProxy) realm.createObjectInternal(CameraInfo.class, json.getString("cameraId"), true, excludeFields);
            }
        }

        // Nullable string fields accept JSON null and store a column null; absent keys are skipped
        // entirely.
        if (json.has("cameraName")) {
            if (json.isNull("cameraName")) {
                obj.realmSet$cameraName(null);
            } else {
                obj.realmSet$cameraName((String) json.getString("cameraName"));
            }
        }
        if (json.has("channelNo")) {
            if (json.isNull("channelNo")) {
                // channelNo is a required column, so JSON null is refused instead of being stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
            } else {
                // getInt coerces numeric input, so "7" and 7.9 both become 7, while non-numeric
                // text throws JSONException.
                obj.realmSet$channelNo((int) json.getInt("channelNo"));
            }
        }
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
            } else {
                obj.realmSet$groupId((int) json.getInt("groupId"));
            }
        }
        if (json.has("cameraCover")) {
            if (json.isNull("cameraCover")) {
                obj.realmSet$cameraCover(null);
            } else {
                obj.realmSet$cameraCover((String) json.getString("cameraCover"));
            }
        }
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                obj.realmSet$deviceSerial(null);
            } else {
                obj.realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        if (json.has("isShow")) {
            if (json.isNull("isShow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isShow' to null.");
            } else {
                obj.realmSet$isShow((int) json.getInt("isShow"));
            }
        }
        if (json.has("videoLevel")) {
            if (json.isNull("videoLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
            } else {
                obj.realmSet$videoLevel((int) json.getInt("videoLevel"));
            }
        }
        if (json.has("videoQualityInfos")) {
            if (json.isNull("videoQualityInfos")) {
                obj.realmSet$videoQualityInfos(null);
            } else {
                // A present non-null array replaces the stored list: it is cleared, then each
                // element is created or updated through the VideoQualityInfo proxy with the same
                // update flag and appended in array order. An empty array leaves an empty list.
                obj.realmGet$videoQualityInfos().clear();
                JSONArray array = json.getJSONArray("videoQualityInfos");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an array element is not an object, for
                    // example a bare number.
                    JSONObject item = array.getJSONObject(i);
                    VideoQualityInfo videoQualityInfosItem = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$videoQualityInfos().add(videoQualityInfosItem);
                }
            }
        }
        if (json.has("permission")) {
            if (json.isNull("permission")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'permission' to null.");
            } else {
                obj.realmSet$permission((int) json.getInt("permission"));
            }
        }
        if (json.has("isShared")) {
            if (json.isNull("isShared")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isShared' to null.");
            } else {
                obj.realmSet$isShared((int) json.getInt("isShared"));
            }
        }
        if (json.has("signalStatus")) {
            if (json.isNull("signalStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'signalStatus' to null.");
            } else {
                obj.realmSet$signalStatus((int) json.getInt("signalStatus"));
            }
        }
        if (json.has("inviterName")) {
            if (json.isNull("inviterName")) {
                obj.realmSet$inviterName(null);
            } else {
                obj.realmSet$inviterName((String) json.getString("inviterName"));
            }
        }
        if (json.has("streamBizUrl")) {
            if (json.isNull("streamBizUrl")) {
                obj.realmSet$streamBizUrl(null);
            } else {
                obj.realmSet$streamBizUrl((String) json.getString("streamBizUrl"));
            }
        }
        // A JSON null clears the link. An object value is turned into a managed VTMInfo by its
        // proxy with the same update flag, then linked.
        if (json.has("vtmInfo")) {
            if (json.isNull("vtmInfo")) {
                obj.realmSet$vtmInfo(null);
            } else {
                VTMInfo vtmInfoObj = com_videogo_model_v3_device_VTMInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vtmInfo"), update);
                obj.realmSet$vtmInfo(vtmInfoObj);
            }
        }
        if (json.has("isExperience")) {
            if (json.isNull("isExperience")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isExperience' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false", ignoring case; other
                // values throw JSONException.
                obj.realmSet$isExperience((boolean) json.getBoolean("isExperience"));
            }
        }
        if (json.has("devType")) {
            if (json.isNull("devType")) {
                obj.realmSet$devType(null);
            } else {
                obj.realmSet$devType((String) json.getString("devType"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                // getLong coerces numeric strings the same way getInt does, without narrowing to
                // int.
                obj.realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
            } else {
                obj.realmSet$updateTime((long) json.getLong("updateTime"));
            }
        }
        // The returned object is a managed proxy, either newly created or bound to the existing
        // row.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged CameraInfo, then copies it into the
     * Realm. The annotation is there because android.util.JsonReader exists only from API level
     * 11.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CameraInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model object, not yet in any Realm, so the realmSet$ calls below fill in Java
        // fields and write no rows.
        final CameraInfo obj = new CameraInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cameraId")) {
                // peek lets a JSON null be told apart from a value before the typed next... call,
                // which would otherwise throw on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$cameraId((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader stays positioned at the next
                    // name.
                    reader.skipValue();
                    obj.realmSet$cameraId(null);
                }
                // Set for both a value and an explicit null. Only a completely absent "cameraId"
                // name fails the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("cameraName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$cameraName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$cameraName(null);
                }
            } else if (name.equals("channelNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$channelNo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null is consumed before throwing, but the rest of the object is left
                    // unread; the exception ends the import.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
                }
            } else if (name.equals("groupId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$groupId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
                }
            } else if (name.equals("cameraCover")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$cameraCover((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$cameraCover(null);
                }
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$deviceSerial(null);
                }
            } else if (name.equals("isShow")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isShow((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isShow' to null.");
                }
            } else if (name.equals("videoLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$videoLevel((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
                }
            } else if (name.equals("videoQualityInfos")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A fresh unmanaged list replaces whatever the model constructor put there,
                    // then receives each parsed element in stream order.
                    obj.realmSet$videoQualityInfos(new RealmList<com.videogo.model.v3.device.VideoQualityInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the VideoQualityInfo proxy's stream
                        // reader, which consumes that element's whole object.
                        com.videogo.model.v3.device.VideoQualityInfo item = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$videoQualityInfos().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    obj.realmSet$videoQualityInfos(null);
                }
            } else if (name.equals("permission")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$permission((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'permission' to null.");
                }
            } else if (name.equals("isShared")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isShared((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isShared' to null.");
                }
            } else if (name.equals("signalStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$signalStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'signalStatus' to null.");
                }
            } else if (name.equals("inviterName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$inviterName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$inviterName(null);
                }
            } else if (name.equals("streamBizUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$streamBizUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$streamBizUrl(null);
                }
            } else if (name.equals("vtmInfo")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The nested object is read fully by the VTMInfo proxy's stream reader before
                    // the link field is set.
                    com.videogo.model.v3.device.VTMInfo vtmInfoObj = com_videogo_model_v3_device_VTMInfoRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$vtmInfo(vtmInfoObj);
                } else {
                    reader.skipValue();
                    obj.realmSet$vtmInfo(null);
                }
            } else if (name.equals("isExperience")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isExperience((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isExperience' to null.");
                }
            } else if (name.equals("devType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$devType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$devType(null);
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$createTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$updateTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
                }
            } else {
                // Names that do not match a known property are skipped along with their whole
                // value, including nested objects or arrays.
                reader.skipValue();
            }
        }
        // endObject closes the object after all names are consumed; the key check comes only after
        // that, so the reader is left past the object either way.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            // The primary key check runs after parsing, so an object missing "cameraId" is read in
            // full before it is rejected.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cameraId'.");
        }
        // Only now is data written to the Realm, in a single copyToRealm of the assembled object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed CameraInfo for object. It returns the object itself if it is already in
     * this Realm, a cached result if this object was already handled in the current copy, an
     * updated existing row when update is true and the key matches, or a new copy otherwise.
     */
    public static CameraInfo copyOrUpdate(Realm realm, CameraInfo object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects from another thread's Realm are refused before anything is read from
            // them.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                // An object already managed by a Realm with the same file path is returned as is,
                // with no copy and no cache entry.
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed result, so a graph that reaches the same
        // CameraInfo twice produces a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.device.CameraInfo) cachedRealmObject;
        }

        com.videogo.model.v3.device.CameraInfo realmObject = null;
        boolean canUpdate = update;
        // update starts as the request; canUpdate is cleared below when no row has the key, so the
        // method falls back to copy.
        if (canUpdate) {
            Table table = realm.getTable(com.videogo.model.v3.device.CameraInfo.class);
            long pkColumnIndex = ((CameraInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.CameraInfo.class)).cameraIdIndex;
            String value = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraId();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up with findFirstNull because the schema allows a null primary
            // key.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // false and an empty list keep construction from writing defaults onto the
                    // existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.device.CameraInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_device_CameraInfoRealmProxy();
                    // The bound proxy goes into the cache before update runs, so a reference cycle
                    // back to this object resolves to it instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // The update flag still reaches copy, so nested relations are copied or updated in the
        // same mode as the request.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row with newObject's cameraId and copies every other field into it, resolving
     * relations through the cache or the nested proxies' copyOrUpdate. A cached entry for
     * newObject short-circuits the copy.
     */
    public static com.videogo.model.v3.device.CameraInfo copy(Realm realm, com.videogo.model.v3.device.CameraInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (com.videogo.model.v3.device.CameraInfo) realmObject;
        }
        // false and an empty list: construction-time defaults are not written, since every field
        // is set explicitly below.
        com.videogo.model.v3.device.CameraInfo realmObject1 = realm.createObjectInternal(com.videogo.model.v3.device.CameraInfo.class, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$cameraId(), false, Collections.<String>emptyList());
        // Cached before nested copies so that a VideoQualityInfo or VTMInfo graph pointing back at
        // newObject maps to this new row.
        cache.put(newObject, (RealmObjectProxy) realmObject1);
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$cameraName(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$cameraName());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$channelNo(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$channelNo());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$groupId(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$groupId());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$cameraCover(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$cameraCover());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$deviceSerial(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$isShow(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$isShow());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$videoLevel(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$videoLevel());
        RealmList<com.videogo.model.v3.device.VideoQualityInfo> rlVideoQualityInfoList = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$videoQualityInfos();
        // A null source list leaves the new row's list empty, with nothing cleared or added.
        if (rlVideoQualityInfoList != null) {
            RealmList<com.videogo.model.v3.device.VideoQualityInfo> rlVideoQualityInfoRealmList = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmGet$videoQualityInfos();
            // The target is a brand-new row, so clear() normally finds nothing; it still keeps the
            // result exactly equal to the source list.
            rlVideoQualityInfoRealmList.clear();
            for (int i = 0; i < rlVideoQualityInfoList.size(); i++) {
                // An element already handled earlier in this copy is linked to its existing
                // managed result instead of being copied again.
                com.videogo.model.v3.device.VideoQualityInfo rlVideoQualityInfoItem = (com.videogo.model.v3.device.VideoQualityInfo) cache.get(rlVideoQualityInfoList.get(i));
                if (rlVideoQualityInfoItem != null) {
                    rlVideoQualityInfoRealmList.add(rlVideoQualityInfoItem);
                } else {
                    // Uncached elements are copied or updated with the same update flag, which
                    // also records them in the cache.
                    rlVideoQualityInfoRealmList.add(com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, (VideoQualityInfo) rlVideoQualityInfoList.get(i), update, cache));
                }
            }
        }
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$permission(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$permission());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$isShared(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$isShared());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$signalStatus(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$signalStatus());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$inviterName(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$inviterName());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$streamBizUrl(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$streamBizUrl());
        com.videogo.model.v3.device.VTMInfo vtmInfoObj = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$vtmInfo();
        // A null source link is written as null. Otherwise the cached managed VTMInfo is used, or
        // one is produced by its proxy's copyOrUpdate.
        if (vtmInfoObj == null) {
            ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$vtmInfo(null);
        } else {
            com.videogo.model.v3.device.VTMInfo vtmInfoRealmObj = (com.videogo.model.v3.device.VTMInfo) cache.get(vtmInfoObj);
            if (vtmInfoRealmObj != null) {
                ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$vtmInfo(vtmInfoRealmObj);
            } else {
                ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$vtmInfo(com_videogo_model_v3_device_VTMInfoRealmProxy.copyOrUpdate(realm, (VTMInfo) vtmInfoObj, update, cache));
            }
        }
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$isExperience(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$isExperience());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$devType(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$devType());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$createTime(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$createTime());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject1).realmSet$updateTime(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$updateTime());
        // The returned object is the new managed proxy, now registered in cache for newObject.
        return realmObject1;
    }

    /**
     * Inserts object as a new row through native Table calls without creating proxies, and returns
     * the row index. An object already managed by this Realm returns its current row index. An
     * existing row with the same key throws a duplicate primary key exception.
     */
    public static long insert(Realm realm, com.videogo.model.v3.device.CameraInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Objects already stored in this Realm are not inserted again; their current row index
            // is returned and nothing is cached.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.device.CameraInfo.class);
        long tableNativePtr = table.getNativePtr();
        CameraInfoColumnInfo columnInfo = (CameraInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.CameraInfo.class);
        long pkColumnIndex = columnInfo.cameraIdIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // Key lookup uses the raw table pointer; a null key is searched with
            // nativeFindFirstNull.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // insert never overwrites: a key that already exists raises the duplicate primary key
            // exception, and the row is left as it was.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row index is cached before relations are written, so nested inserts that reach
        // this object again reuse the row.
        cache.put(object, rowIndex);
        String realmGet$cameraName = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraName();
        // Null strings are skipped, not written, because the freshly created row already holds no
        // value there. insertOrUpdate, which may reuse a row, writes the nulls explicitly.
        if (realmGet$cameraName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cameraNameIndex, rowIndex, realmGet$cameraName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$groupId(), false);
        String realmGet$cameraCover = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraCover();
        if (realmGet$cameraCover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cameraCoverIndex, rowIndex, realmGet$cameraCover, false);
        }
        String realmGet$deviceSerial = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$isShow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$videoLevel(), false);
        RealmList<com.videogo.model.v3.device.VideoQualityInfo> realmGet$videoQualityInfos = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
        if (realmGet$videoQualityInfos != null) {
            // The list is written straight onto the new row's OsList; a null source list leaves it
            // empty.
            OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
            for (com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem : realmGet$videoQualityInfos) {
                // An element inserted earlier in this run is linked by its cached row index;
                // others are inserted through the VideoQualityInfo proxy, which returns their
                // index.
                Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                if (cacheItemIndexvideoQualityInfos == null) {
                    cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insert(realm, videoQualityInfosItem, cache);
                }
                videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$permission(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$isShared(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.signalStatusIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$signalStatus(), false);
        String realmGet$inviterName = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$inviterName();
        if (realmGet$inviterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inviterNameIndex, rowIndex, realmGet$inviterName, false);
        }
        String realmGet$streamBizUrl = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$streamBizUrl();
        if (realmGet$streamBizUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
        }
        com.videogo.model.v3.device.VTMInfo vtmInfoObj = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$vtmInfo();
        if (vtmInfoObj != null) {
            Long cacheItemIndexvtmInfo = cache.get(vtmInfoObj);
            if (cacheItemIndexvtmInfo == null) {
                cacheItemIndexvtmInfo = com_videogo_model_v3_device_VTMInfoRealmProxy.insert(realm, vtmInfoObj, cache);
            }
            // The link stores the VTMInfo row index, taken from the cache or from a nested insert;
            // a null vtmInfo leaves the link unset.
            Table.nativeSetLink(tableNativePtr, columnInfo.vtmInfoIndex, rowIndex, cacheItemIndexvtmInfo, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExperienceIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$isExperience(), false);
        String realmGet$devType = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$devType();
        if (realmGet$devType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devTypeIndex, rowIndex, realmGet$devType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$createTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$updateTime(), false);
        // The caller gets the row index of the inserted CameraInfo, also recorded in cache under
        // object.
        return rowIndex;
    }

    /**
     * Bulk form of insert. Column info and the table pointer are resolved once for the whole
     * iterator, then each object is handled as in the single insert. A duplicate key stops the
     * loop with an exception partway, leaving earlier objects inserted.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.device.CameraInfo.class);
        long tableNativePtr = table.getNativePtr();
        CameraInfoColumnInfo columnInfo = (CameraInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.CameraInfo.class);
        long pkColumnIndex = columnInfo.cameraIdIndex;
        com.videogo.model.v3.device.CameraInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.device.CameraInfo) objects.next();
            // Objects already in cache, from an earlier element or a nested insert, are skipped so
            // one source object never yields two rows.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Already managed objects in this Realm are recorded with their existing index
                // instead of being inserted, so later elements that link to them resolve from
                // cache.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String primaryKeyValue = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // As in the single insert, an existing key throws instead of updating.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recorded before the object's own relations are written, so cycles within the batch
            // resolve to this row.
            cache.put(object, rowIndex);
            String realmGet$cameraName = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraName();
            if (realmGet$cameraName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cameraNameIndex, rowIndex, realmGet$cameraName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$channelNo(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$groupId(), false);
            String realmGet$cameraCover = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraCover();
            if (realmGet$cameraCover != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cameraCoverIndex, rowIndex, realmGet$cameraCover, false);
            }
            String realmGet$deviceSerial = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$deviceSerial();
            if (realmGet$deviceSerial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isShowIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$isShow(), false);
            // Scalar columns are written unconditionally; there is no null case for them.
            Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$videoLevel(), false);
            RealmList<com.videogo.model.v3.device.VideoQualityInfo> realmGet$videoQualityInfos = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
            if (realmGet$videoQualityInfos != null) {
                // Each new row gets its own OsList wrapper for the list column.
                OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
                for (com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem : realmGet$videoQualityInfos) {
                    Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                    if (cacheItemIndexvideoQualityInfos == null) {
                        cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insert(realm, videoQualityInfosItem, cache);
                    }
                    videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$permission(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$isShared(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.signalStatusIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$signalStatus(), false);
            String realmGet$inviterName = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$inviterName();
            if (realmGet$inviterName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.inviterNameIndex, rowIndex, realmGet$inviterName, false);
            }
            String realmGet$streamBizUrl = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$streamBizUrl();
            if (realmGet$streamBizUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
            }
            com.videogo.model.v3.device.VTMInfo vtmInfoObj = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$vtmInfo();
            if (vtmInfoObj != null) {
                Long cacheItemIndexvtmInfo = cache.get(vtmInfoObj);
                if (cacheItemIndexvtmInfo == null) {
                    cacheItemIndexvtmInfo = com_videogo_model_v3_device_VTMInfoRealmProxy.insert(realm, vtmInfoObj, cache);
                }
                // Uses Table.setLink on the Java table object; the single-object insert uses
                // nativeSetLink with the raw pointer for the same write.
                table.setLink(columnInfo.vtmInfoIndex, rowIndex, cacheItemIndexvtmInfo, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExperienceIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$isExperience(), false);
            String realmGet$devType = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$devType();
            if (realmGet$devType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.devTypeIndex, rowIndex, realmGet$devType, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$createTime(), false);
            // After updateTime, the loop moves to the next object; nothing is returned for the
            // batch.
            Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$updateTime(), false);
        }
    }

    /**
     * Inserts object, or overwrites every non-key column of the row that already has its cameraId,
     * and returns the row index. Unlike insert, an existing key is not an error.
     */
    public static long insertOrUpdate(Realm realm, com.videogo.model.v3.device.CameraInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Objects already in this Realm are returned by index without rewriting their columns.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.device.CameraInfo.class);
        long tableNativePtr = table.getNativePtr();
        CameraInfoColumnInfo columnInfo = (CameraInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.CameraInfo.class);
        long pkColumnIndex = columnInfo.cameraIdIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no row has this key; otherwise the found row is
            // overwritten in place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before relations so nested insertOrUpdate calls that reach this object again
        // reuse the row.
        cache.put(object, rowIndex);
        String realmGet$cameraName = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraName();
        if (realmGet$cameraName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cameraNameIndex, rowIndex, realmGet$cameraName, false);
        } else {
            // The row may be an existing one with an old value, so a null field is written as an
            // explicit null instead of being skipped as insert does.
            Table.nativeSetNull(tableNativePtr, columnInfo.cameraNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$groupId(), false);
        String realmGet$cameraCover = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraCover();
        if (realmGet$cameraCover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cameraCoverIndex, rowIndex, realmGet$cameraCover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cameraCoverIndex, rowIndex, false);
        }
        String realmGet$deviceSerial = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$isShow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$videoLevel(), false);
        // The list wrapper is made on the possibly existing row, so its current size is known
        // before the target is chosen.
        OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
        RealmList<com.videogo.model.v3.device.VideoQualityInfo> realmGet$videoQualityInfos = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
        // Equal sizes take the per-position path, which leaves the list length unchanged. A null
        // source never takes this branch, even when the stored list is empty.
        if (realmGet$videoQualityInfos != null && realmGet$videoQualityInfos.size() == videoQualityInfosOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = realmGet$videoQualityInfos.size();
            for (int i = 0; i < objects; i++) {
                com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem = realmGet$videoQualityInfos.get(i);
                Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                if (cacheItemIndexvideoQualityInfos == null) {
                    // Uncached elements go through the VideoQualityInfo proxy's insertOrUpdate, so
                    // existing element rows may be reused instead of refused.
                    cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                }
                // Position i is overwritten with the new target row, so order follows the source
                // list exactly.
                videoQualityInfosOsList.setRow(i, cacheItemIndexvideoQualityInfos);
            }
        } else {
            // Sizes differ or the source is null: the stored list is emptied and rebuilt, and a
            // null source leaves it empty.
            videoQualityInfosOsList.removeAll();
            if (realmGet$videoQualityInfos != null) {
                for (com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem : realmGet$videoQualityInfos) {
                    Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                    if (cacheItemIndexvideoQualityInfos == null) {
                        cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                    }
                    videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$permission(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$isShared(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.signalStatusIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$signalStatus(), false);
        String realmGet$inviterName = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$inviterName();
        if (realmGet$inviterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inviterNameIndex, rowIndex, realmGet$inviterName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inviterNameIndex, rowIndex, false);
        }
        String realmGet$streamBizUrl = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$streamBizUrl();
        if (realmGet$streamBizUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, false);
        }
        com.videogo.model.v3.device.VTMInfo vtmInfoObj = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$vtmInfo();
        if (vtmInfoObj != null) {
            Long cacheItemIndexvtmInfo = cache.get(vtmInfoObj);
            if (cacheItemIndexvtmInfo == null) {
                cacheItemIndexvtmInfo = com_videogo_model_v3_device_VTMInfoRealmProxy.insertOrUpdate(realm, vtmInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vtmInfoIndex, rowIndex, cacheItemIndexvtmInfo, false);
        } else {
            // A null vtmInfo clears any link the existing row had, so the row matches the object
            // exactly afterwards.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vtmInfoIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExperienceIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$isExperience(), false);
        String realmGet$devType = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$devType();
        if (realmGet$devType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devTypeIndex, rowIndex, realmGet$devType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$createTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$updateTime(), false);
        // The returned index identifies the inserted or updated row and matches the value placed
        // in cache.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Table and column info are resolved once, cached and already
     * managed objects are skipped, and each remaining object is inserted or overwrites the row
     * with its key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.device.CameraInfo.class);
        long tableNativePtr = table.getNativePtr();
        CameraInfoColumnInfo columnInfo = (CameraInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.CameraInfo.class);
        long pkColumnIndex = columnInfo.cameraIdIndex;
        com.videogo.model.v3.device.CameraInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.device.CameraInfo) objects.next();
            // Skipping cached objects avoids writing the same object twice when it appears more
            // than once in the iterator or was reached as a nested relation.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already stored in this Realm is recorded by its row index and not
                // rewritten.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String primaryKeyValue = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // A new row is created only for an unseen key; an existing key selects its row for
                // overwrite.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$cameraName = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraName();
            if (realmGet$cameraName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cameraNameIndex, rowIndex, realmGet$cameraName, false);
            } else {
                // Explicit nulls clear stale values on reused rows, as in the single
                // insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.cameraNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$channelNo(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$groupId(), false);
            String realmGet$cameraCover = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$cameraCover();
            if (realmGet$cameraCover != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cameraCoverIndex, rowIndex, realmGet$cameraCover, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cameraCoverIndex, rowIndex, false);
            }
            String realmGet$deviceSerial = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$deviceSerial();
            if (realmGet$deviceSerial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isShowIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$isShow(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$videoLevel(), false);
            // The list wrapper is built on the selected row before its size is compared with the
            // source list.
            OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
            RealmList<com.videogo.model.v3.device.VideoQualityInfo> realmGet$videoQualityInfos = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$videoQualityInfos();
            // For a source of the same length each position is replaced in place; otherwise the
            // list is emptied and refilled. A null source always ends as an empty list.
            if (realmGet$videoQualityInfos != null && realmGet$videoQualityInfos.size() == videoQualityInfosOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
                int objCount = realmGet$videoQualityInfos.size();
                for (int i = 0; i < objCount; i++) {
                    com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem = realmGet$videoQualityInfos.get(i);
                    Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                    if (cacheItemIndexvideoQualityInfos == null) {
                        cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                    }
                    videoQualityInfosOsList.setRow(i, cacheItemIndexvideoQualityInfos);
                }
            } else {
                videoQualityInfosOsList.removeAll();
                if (realmGet$videoQualityInfos != null) {
                    for (com.videogo.model.v3.device.VideoQualityInfo videoQualityInfosItem : realmGet$videoQualityInfos) {
                        Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                        if (cacheItemIndexvideoQualityInfos == null) {
                            cacheItemIndexvideoQualityInfos = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                        }
                        videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$permission(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$isShared(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.signalStatusIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$signalStatus(), false);
            String realmGet$inviterName = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$inviterName();
            if (realmGet$inviterName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.inviterNameIndex, rowIndex, realmGet$inviterName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.inviterNameIndex, rowIndex, false);
            }
            String realmGet$streamBizUrl = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$streamBizUrl();
            if (realmGet$streamBizUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, false);
            }
            com.videogo.model.v3.device.VTMInfo vtmInfoObj = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$vtmInfo();
            if (vtmInfoObj != null) {
                Long cacheItemIndexvtmInfo = cache.get(vtmInfoObj);
                if (cacheItemIndexvtmInfo == null) {
                    cacheItemIndexvtmInfo = com_videogo_model_v3_device_VTMInfoRealmProxy.insertOrUpdate(realm, vtmInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.vtmInfoIndex, rowIndex, cacheItemIndexvtmInfo, false);
            } else {
                // A null vtmInfo clears any previous link on a reused row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.vtmInfoIndex, rowIndex);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExperienceIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$isExperience(), false);
            String realmGet$devType = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$devType();
            if (realmGet$devType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.devTypeIndex, rowIndex, realmGet$devType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.devTypeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$createTime(), false);
            // Every column of the row has now been written from object, so a reused row keeps none
            // of its earlier field values except the key.
            Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) object).realmGet$updateTime(), false);
        }
    }

    /**
     * Builds an unmanaged CameraInfo from a managed one, following relations down to maxDepth. The
     * cache maps each managed object to its copy and the smallest depth at which it was filled, so
     * shared or cyclic references reuse one copy. Null input, or a depth past maxDepth, returns
     * null.
     */
    public static com.videogo.model.v3.device.CameraInfo createDetachedCopy(com.videogo.model.v3.device.CameraInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // currentDepth > maxDepth yields null. With maxDepth 0 the top object is copied, but its
        // relations are not: the list becomes null, and vtmInfo is requested at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.videogo.model.v3.device.CameraInfo unmanagedObject;
        // First encounter: a new unmanaged object is cached with the current depth before its
        // fields are filled, so cycles find it.
        if (cachedObject == null) {
            unmanagedObject = new com.videogo.model.v3.device.CameraInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or a shallower one, so its relations reach at least
                // as far and it is returned unchanged.
                return (CameraInfo)cachedObject.object;
            }
            // Seen before only at a deeper level, where fewer relations fit under maxDepth. The
            // same instance is filled again from this shallower depth, and minDepth is lowered to
            // match. Example: first reached at depth 2 with maxDepth 2, its list was set to null;
            // reached again at depth 0, the list is now copied.
            unmanagedObject = (CameraInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$cameraId(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$cameraId());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$cameraName(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$cameraName());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$channelNo(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$channelNo());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$groupId(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$groupId());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$cameraCover(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$cameraCover());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$deviceSerial(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$isShow(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$isShow());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$videoLevel(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$videoLevel());

        // Deep copy of videoQualityInfos
        if (currentDepth == maxDepth) {
            ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$videoQualityInfos(null);
        } else {
            // The managed list is read only when there is room for another level; at maxDepth the
            // list was set to null, not an empty list.
            RealmList<com.videogo.model.v3.device.VideoQualityInfo> managedvideoQualityInfosList = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$videoQualityInfos();
            // The new unmanaged list is attached before it is filled, so the object already points
            // at it while nested copies run.
            RealmList<com.videogo.model.v3.device.VideoQualityInfo> unmanagedvideoQualityInfosList = new RealmList<com.videogo.model.v3.device.VideoQualityInfo>();
            ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$videoQualityInfos(unmanagedvideoQualityInfosList);
            // Elements are copied one level deeper. With maxDepth 1 and currentDepth 0 the items
            // are copied at depth 1, and their own relations are cut there.
            int nextDepth = currentDepth + 1;
            int size = managedvideoQualityInfosList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied by the VideoQualityInfo proxy with the shared cache, so
                // an element reached more than once yields the same unmanaged instance.
                com.videogo.model.v3.device.VideoQualityInfo item = com_videogo_model_v3_device_VideoQualityInfoRealmProxy.createDetachedCopy(managedvideoQualityInfosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideoQualityInfosList.add(item);
            }
        }
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$permission(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$permission());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$isShared(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$isShared());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$signalStatus(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$signalStatus());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$inviterName(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$inviterName());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$streamBizUrl(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$streamBizUrl());

        // Deep copy of vtmInfo
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$vtmInfo(com_videogo_model_v3_device_VTMInfoRealmProxy.createDetachedCopy(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$vtmInfo(), currentDepth + 1, maxDepth, cache));
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$isExperience(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$isExperience());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$devType(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$devType());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$createTime(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$createTime());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) unmanagedObject).realmSet$updateTime(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$updateTime());
        // The vtmInfo copy above is requested at currentDepth + 1 with the same cache. The result
        // is the filled unmanaged object, which is also held in cache for later lookups.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values of newObject and
     * returns realmObject. Relations are resolved through cache or copied and updated with update
     * set to true. cameraId is not touched, since the key cannot change after creation.
     */
    public static com.videogo.model.v3.device.CameraInfo update(Realm realm, com.videogo.model.v3.device.CameraInfo realmObject, com.videogo.model.v3.device.CameraInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$cameraName(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$cameraName());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$channelNo(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$channelNo());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$groupId(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$groupId());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$cameraCover(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$cameraCover());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$deviceSerial(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$deviceSerial());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$isShow(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$isShow());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$videoLevel(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$videoLevel());
        RealmList<com.videogo.model.v3.device.VideoQualityInfo> rlVideoQualityInfoList = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$videoQualityInfos();
        RealmList<com.videogo.model.v3.device.VideoQualityInfo> rlVideoQualityInfoRealmList = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmGet$videoQualityInfos();
        // Equal sizes are handled position by position so that, when newObject's list is the
        // managed list itself, it is not cleared before it is read. A null source list falls
        // through to the clearing branch.
        if (rlVideoQualityInfoList != null && rlVideoQualityInfoList.size() == rlVideoQualityInfoRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = rlVideoQualityInfoList.size();
            for (int i = 0; i < objects; i++) {
                // A cached element is set directly; the cache holds the managed result for a
                // source object already processed in this operation.
                com.videogo.model.v3.device.VideoQualityInfo rlVideoQualityInfoItem = (com.videogo.model.v3.device.VideoQualityInfo) cache.get(rlVideoQualityInfoList.get(i));
                if (rlVideoQualityInfoItem != null) {
                    rlVideoQualityInfoRealmList.set(i, rlVideoQualityInfoItem);
                } else {
                    // Uncached elements are copied or updated with true, so a VideoQualityInfo
                    // whose key already exists updates that row.
                    rlVideoQualityInfoRealmList.set(i, com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, (VideoQualityInfo) rlVideoQualityInfoList.get(i), true, cache));
                }
            }
        } else {
            // Different sizes or a null source: the stored list is cleared, then refilled in
            // source order, and a null source leaves it empty.
            rlVideoQualityInfoRealmList.clear();
            if (rlVideoQualityInfoList != null) {
                for (int i = 0; i < rlVideoQualityInfoList.size(); i++) {
                    com.videogo.model.v3.device.VideoQualityInfo rlVideoQualityInfoItem = (com.videogo.model.v3.device.VideoQualityInfo) cache.get(rlVideoQualityInfoList.get(i));
                    if (rlVideoQualityInfoItem != null) {
                        rlVideoQualityInfoRealmList.add(rlVideoQualityInfoItem);
                    } else {
                        // Same resolution as above, appending instead of setting by position.
                        rlVideoQualityInfoRealmList.add(com_videogo_model_v3_device_VideoQualityInfoRealmProxy.copyOrUpdate(realm, (VideoQualityInfo) rlVideoQualityInfoList.get(i), true, cache));
                    }
                }
            }
        }
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$permission(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$permission());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$isShared(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$isShared());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$signalStatus(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$signalStatus());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$inviterName(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$inviterName());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$streamBizUrl(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$streamBizUrl());
        // A null vtmInfo on newObject clears the link. Otherwise the cached managed VTMInfo is
        // used, or one is produced by copyOrUpdate with update true.
        com.videogo.model.v3.device.VTMInfo vtmInfoObj = ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$vtmInfo();
        if (vtmInfoObj == null) {
            ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$vtmInfo(null);
        } else {
            com.videogo.model.v3.device.VTMInfo vtmInfoRealmObj = (com.videogo.model.v3.device.VTMInfo) cache.get(vtmInfoObj);
            if (vtmInfoRealmObj != null) {
                ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$vtmInfo(vtmInfoRealmObj);
            } else {
                ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$vtmInfo(com_videogo_model_v3_device_VTMInfoRealmProxy.copyOrUpdate(realm, (VTMInfo) vtmInfoObj, true, cache));
            }
        }
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$isExperience(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$isExperience());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$devType(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$devType());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$createTime(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$createTime());
        ((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) realmObject).realmSet$updateTime(((com_videogo_model_v3_device_CameraInfoRealmProxyInterface) newObject).realmGet$updateTime());
        // Returns the same managed instance that was passed in, now holding newObject's field
        // values.
        return realmObject;
    }
}
