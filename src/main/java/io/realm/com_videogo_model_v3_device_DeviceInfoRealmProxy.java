/*
 * Stores the DeviceInfo model in a Realm table row, one row per object, through 41 columns. Each
 * realmGet$/realmSet$ pair reads or writes one column through proxyState. proxyState gets its
 * Realm and Row from realm$injectObjectContext, which copies the object context that callers set
 * just before construction. DeviceInfoColumnInfo resolves each property name to a column index
 * once per schema, and createExpectedObjectSchemaInfo declares the same 41 properties, with
 * deviceSerial as a nullable, indexed primary key. Static entry points bring data in from JSON
 * objects, JSON streams, Java objects (copy, copyOrUpdate, update) and native row writes (insert,
 * insertOrUpdate). createDetachedCopy moves data back out, and equals and hashCode identify a
 * proxy by Realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.device.DeviceInfo;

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
 * A managed DeviceInfo whose values live in a table row rather than in the object itself. Every
 * accessor of the proxy interface is overridden to go through proxyState and the column indexes in
 * columnInfo. Both fields stay null until realm$injectObjectContext runs, so no accessor may be
 * called before that.
 */
@SuppressWarnings("all")
public class com_videogo_model_v3_device_DeviceInfoRealmProxy extends DeviceInfo
    implements RealmObjectProxy, com_videogo_model_v3_device_DeviceInfoRealmProxyInterface {

    /**
     * Holds the column index of every persisted DeviceInfo property for one schema, so accessors
     * can address the row by a long instead of looking a column up by name on each call. Instances
     * come either from an OsSchemaInfo or as copies of another instance, and both paths must fill
     * all 41 index fields.
     */
    public static final class DeviceInfoColumnInfo extends ColumnInfo {
        public long nameIndex;
        /**
         * Index of the primary key column. Every lookup in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate searches this column to decide whether a row for
         * the object already exists.
         */
        public long deviceSerialIndex;
        public long fullSerialIndex;
        public long deviceCoverUrlIndex;
        public long versionIndex;
        public long supportExtShortIndex;
        public long statusIndex;
        public long userDeviceCreateTimeIndex;
        public long casIpIndex;
        public long casPortIndex;
        public long deviceTypeIndex;
        public long customTypeIndex;
        public long channelNumberIndex;
        public long isExperienceIndex;
        public long buyLinkIndex;
        public long configuredPermissionIndex;
        public long devicePicPrefixIndex;
        public long isForceUpgradeIndex;
        public long isRelatedIndex;
        public long userIdIndex;
        public long ezDeviceCapabilityIndex;
        public long offlineTimeIndex;
        public long isSupportDetectorIndex;
        public long deviceCategoryIndex;
        public long firmwareCodeIndex;
        public long classifyIndex;
        public long categoryIndex;
        public long V3Index;
        public long isGroupDisableIndex;
        public long isChildIndex;
        public long instructionBookIndex;
        public long featureIndex;
        public long catIdIndex;
        public long rnPackageIndex;
        public long levelPicUrlIndex;
        public long faceMarkerUnableIndex;
        public long configVersionsIndex;
        public long superDeviceSerialIndex;
        public long deviceShortSerialIndex;
        public long featureValuesIndex;
        public long isMPIndex;

        /**
         * Resolves each column index by name from the schema's "DeviceInfo" entry. The Java field
         * name and the stored column name are passed identically, so renaming a property means
         * changing both arguments together, along with the matching entry in
         * createExpectedObjectSchemaInfo.
         */
        public DeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 41 matches the number of addColumnDetails calls below and the property count
            // given to the schema builder. Adding or removing a column means changing all three.
            super(41);
            // The name looked up here must equal the one used in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper, or the indexes would be resolved against a
            // different class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeviceInfo");
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.fullSerialIndex = addColumnDetails("fullSerial", "fullSerial", objectSchemaInfo);
            this.deviceCoverUrlIndex = addColumnDetails("deviceCoverUrl", "deviceCoverUrl", objectSchemaInfo);
            this.versionIndex = addColumnDetails("version", "version", objectSchemaInfo);
            this.supportExtShortIndex = addColumnDetails("supportExtShort", "supportExtShort", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.userDeviceCreateTimeIndex = addColumnDetails("userDeviceCreateTime", "userDeviceCreateTime", objectSchemaInfo);
            this.casIpIndex = addColumnDetails("casIp", "casIp", objectSchemaInfo);
            this.casPortIndex = addColumnDetails("casPort", "casPort", objectSchemaInfo);
            this.deviceTypeIndex = addColumnDetails("deviceType", "deviceType", objectSchemaInfo);
            this.customTypeIndex = addColumnDetails("customType", "customType", objectSchemaInfo);
            this.channelNumberIndex = addColumnDetails("channelNumber", "channelNumber", objectSchemaInfo);
            this.isExperienceIndex = addColumnDetails("isExperience", "isExperience", objectSchemaInfo);
            this.buyLinkIndex = addColumnDetails("buyLink", "buyLink", objectSchemaInfo);
            this.configuredPermissionIndex = addColumnDetails("configuredPermission", "configuredPermission", objectSchemaInfo);
            this.devicePicPrefixIndex = addColumnDetails("devicePicPrefix", "devicePicPrefix", objectSchemaInfo);
            this.isForceUpgradeIndex = addColumnDetails("isForceUpgrade", "isForceUpgrade", objectSchemaInfo);
            this.isRelatedIndex = addColumnDetails("isRelated", "isRelated", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.ezDeviceCapabilityIndex = addColumnDetails("ezDeviceCapability", "ezDeviceCapability", objectSchemaInfo);
            this.offlineTimeIndex = addColumnDetails("offlineTime", "offlineTime", objectSchemaInfo);
            this.isSupportDetectorIndex = addColumnDetails("isSupportDetector", "isSupportDetector", objectSchemaInfo);
            this.deviceCategoryIndex = addColumnDetails("deviceCategory", "deviceCategory", objectSchemaInfo);
            this.firmwareCodeIndex = addColumnDetails("firmwareCode", "firmwareCode", objectSchemaInfo);
            this.classifyIndex = addColumnDetails("classify", "classify", objectSchemaInfo);
            this.categoryIndex = addColumnDetails("category", "category", objectSchemaInfo);
            this.V3Index = addColumnDetails("V3", "V3", objectSchemaInfo);
            this.isGroupDisableIndex = addColumnDetails("isGroupDisable", "isGroupDisable", objectSchemaInfo);
            this.isChildIndex = addColumnDetails("isChild", "isChild", objectSchemaInfo);
            this.instructionBookIndex = addColumnDetails("instructionBook", "instructionBook", objectSchemaInfo);
            this.featureIndex = addColumnDetails("feature", "feature", objectSchemaInfo);
            this.catIdIndex = addColumnDetails("catId", "catId", objectSchemaInfo);
            this.rnPackageIndex = addColumnDetails("rnPackage", "rnPackage", objectSchemaInfo);
            this.levelPicUrlIndex = addColumnDetails("levelPicUrl", "levelPicUrl", objectSchemaInfo);
            this.faceMarkerUnableIndex = addColumnDetails("faceMarkerUnable", "faceMarkerUnable", objectSchemaInfo);
            this.configVersionsIndex = addColumnDetails("configVersions", "configVersions", objectSchemaInfo);
            this.superDeviceSerialIndex = addColumnDetails("superDeviceSerial", "superDeviceSerial", objectSchemaInfo);
            this.deviceShortSerialIndex = addColumnDetails("deviceShortSerial", "deviceShortSerial", objectSchemaInfo);
            this.featureValuesIndex = addColumnDetails("featureValues", "featureValues", objectSchemaInfo);
            this.isMPIndex = addColumnDetails("isMP", "isMP", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info. The superclass takes its own state and the mutable
         * flag, then copy(src, this) duplicates every index field. src must really be a
         * DeviceInfoColumnInfo, since copy casts it.
         */
        public DeviceInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance carrying the same indexes, mutable or not as requested, by way
         * of the copying constructor.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DeviceInfoColumnInfo(this, mutable);
        }

        /**
         * Copies every index from rawSrc to rawDst one field at a time. Both arguments must be
         * DeviceInfoColumnInfo, or the casts throw ClassCastException. A field omitted here would
         * keep its zero default in the destination, and accessors using that copy would then
         * address column 0 for that property.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeviceInfoColumnInfo src = (DeviceInfoColumnInfo) rawSrc;
            final DeviceInfoColumnInfo dst = (DeviceInfoColumnInfo) rawDst;
            dst.nameIndex = src.nameIndex;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.fullSerialIndex = src.fullSerialIndex;
            dst.deviceCoverUrlIndex = src.deviceCoverUrlIndex;
            dst.versionIndex = src.versionIndex;
            dst.supportExtShortIndex = src.supportExtShortIndex;
            dst.statusIndex = src.statusIndex;
            dst.userDeviceCreateTimeIndex = src.userDeviceCreateTimeIndex;
            dst.casIpIndex = src.casIpIndex;
            dst.casPortIndex = src.casPortIndex;
            dst.deviceTypeIndex = src.deviceTypeIndex;
            dst.customTypeIndex = src.customTypeIndex;
            dst.channelNumberIndex = src.channelNumberIndex;
            dst.isExperienceIndex = src.isExperienceIndex;
            dst.buyLinkIndex = src.buyLinkIndex;
            dst.configuredPermissionIndex = src.configuredPermissionIndex;
            dst.devicePicPrefixIndex = src.devicePicPrefixIndex;
            dst.isForceUpgradeIndex = src.isForceUpgradeIndex;
            dst.isRelatedIndex = src.isRelatedIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.ezDeviceCapabilityIndex = src.ezDeviceCapabilityIndex;
            dst.offlineTimeIndex = src.offlineTimeIndex;
            dst.isSupportDetectorIndex = src.isSupportDetectorIndex;
            dst.deviceCategoryIndex = src.deviceCategoryIndex;
            dst.firmwareCodeIndex = src.firmwareCodeIndex;
            dst.classifyIndex = src.classifyIndex;
            dst.categoryIndex = src.categoryIndex;
            dst.V3Index = src.V3Index;
            dst.isGroupDisableIndex = src.isGroupDisableIndex;
            dst.isChildIndex = src.isChildIndex;
            dst.instructionBookIndex = src.instructionBookIndex;
            dst.featureIndex = src.featureIndex;
            dst.catIdIndex = src.catIdIndex;
            dst.rnPackageIndex = src.rnPackageIndex;
            dst.levelPicUrlIndex = src.levelPicUrlIndex;
            dst.faceMarkerUnableIndex = src.faceMarkerUnableIndex;
            dst.configVersionsIndex = src.configVersionsIndex;
            dst.superDeviceSerialIndex = src.superDeviceSerialIndex;
            dst.deviceShortSerialIndex = src.deviceShortSerialIndex;
            dst.featureValuesIndex = src.featureValuesIndex;
            dst.isMPIndex = src.isMPIndex;
        }
    }

    /**
     * Built once when the class is loaded and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares one description of the 41 properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indexes for the row's table. Assigned in realm$injectObjectContext from the context's
     * column info and read by every getter and setter.
     */
    public DeviceInfoColumnInfo columnInfo;
    /**
     * Links this object to its Realm and its row. It is null until realm$injectObjectContext runs,
     * and that method also uses the null test to tell whether it has already run.
     */
    public ProxyState<DeviceInfo> proxyState;

    /**
     * Ends the construction phase, after which setters stop taking their under-construction
     * branch. This needs proxyState to be set already. The callers in this class fill the object
     * context with objectContext.set right before calling new, and realm$injectObjectContext
     * copies that context into proxyState.
     */
    public com_videogo_model_v3_device_DeviceInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, the row, the column info, the default-value flag and the excluded-field
     * list from the current object context into a new ProxyState. The null check makes this run at
     * most once per instance, so a later call cannot swap the row under an existing proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context holds whatever the creator set most recently. copyOrUpdate and
        // createOrUpdateUsingJsonObject set it immediately before constructing a proxy and clear
        // it in a finally block, so this read must happen inside that window to see the intended
        // row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context having been filled with this class's column info. Every
        // objectContext.set call in this class supplies
        // realm.getSchema().getColumnInfo(DeviceInfo.class).
        this.columnInfo = (DeviceInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DeviceInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made during construction reach the row. The update paths in
        // this class set it to false. The JSON-object create path passes true to
        // createObjectInternal, while copy passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the name column of the bound row. checkIfValid runs first and throws if the Realm can
     * no longer be used from here. A stored null comes back as null, because the schema leaves
     * this column optional.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes name in one of two modes. While the proxy is still under construction, the write goes
     * straight to the table and happens only if the context accepts default values. Afterwards the
     * Realm is checked and the write goes through the Row. In both modes null is stored as a real
     * null, since the column is nullable.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, values set during construction are dropped. Building
            // a proxy over an existing row, as copyOrUpdate does, therefore leaves that row's
            // stored name untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // There is no checkIfValid call on this branch. The row and its table are taken
            // straight from proxyState, and the write is addressed by column index and row index.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            // The trailing true flags this write as a default value, unlike the plain
            // Row.setString used once construction has finished.
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction, every write first validates the Realm, the same check the getters
        // make before reading.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads the primary key string. It can be null because the schema declares deviceSerial
     * primary and indexed but not required, and the lookup paths use findFirstNull to find such a
     * row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    /**
     * Construction-time calls are no-ops, and any later call throws, so a managed DeviceInfo keeps
     * the key it was created with. copy, update and createOrUpdateUsingJsonObject never call this
     * on a managed object; they give the key to createObjectInternal or reuse the row found by
     * key.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key of the object which cannot be modified.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs before the throw, so a proxy on a closed Realm reports that problem
        // instead of the primary key message.
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    /**
     * Reads fullSerial, an optional string column separate from the primary key. No code in this
     * class looks rows up by it, and nothing here stops two rows from holding the same value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fullSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fullSerialIndex);
    }

    /**
     * Follows the same pattern as realmSet$name. During construction it writes only when defaults
     * are accepted, flagging the write as a default. Afterwards it validates the Realm and stores
     * either the text or null. copy and update call it with the source object's value, so a null
     * on the source clears the column.
     */
    @Override
    public void realmSet$fullSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fullSerialIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fullSerialIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fullSerialIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fullSerialIndex, value);
    }

    /**
     * Returns the deviceCoverUrl text exactly as stored. Its format is not checked on the way in
     * or on the way out.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceCoverUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceCoverUrlIndex);
    }

    /**
     * Writes deviceCoverUrl. In createOrUpdateUsingJsonObject, a JSON null reaches this with null
     * and clears the column, while an absent key skips the call entirely and keeps the previous
     * text.
     */
    @Override
    public void realmSet$deviceCoverUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceCoverUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deviceCoverUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceCoverUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceCoverUrlIndex, value);
    }

    /**
     * Reads version as plain text. A row created by insert from an object whose version was null
     * still holds null here, because insert skips null strings on a freshly created row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.versionIndex);
    }

    /**
     * Stores version as plain text through the two-mode write. Nothing in this class compares,
     * orders or validates version strings, so empty text is stored unchanged.
     */
    @Override
    public void realmSet$version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.versionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.versionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.versionIndex, value);
    }

    /**
     * Reads supportExtShort from an optional string column. The value comes back as text, with no
     * conversion to a number or a flag.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$supportExtShort() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.supportExtShortIndex);
    }

    /**
     * Writes supportExtShort. Called during construction with acceptDefaultValue off, as happens
     * on the update paths, it returns without writing anything.
     */
    @Override
    public void realmSet$supportExtShort(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.supportExtShortIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.supportExtShortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supportExtShortIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.supportExtShortIndex, value);
    }

    /**
     * Reads status from a required integer column and narrows the stored long to int. Values
     * written through this class come from the int setter and always fit: 3 is stored as 3L and
     * read back as 3.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Writes status with no null branch, because the column is required. In JSON input a null
     * status throws IllegalArgumentException before this setter is reached.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int widens to long for the integer column, so for example -1 is stored as -1L.
            // The same true default flag applies as for the string setters.
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Reads userDeviceCreateTime as stored text. Nothing here parses it as a date or time, so
     * callers get back exactly what JSON or a copy put in.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userDeviceCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userDeviceCreateTimeIndex);
    }

    /**
     * Writes userDeviceCreateTime. insertOrUpdate bypasses this setter and writes the column
     * natively, setting it to null explicitly when the source object holds null.
     */
    @Override
    public void realmSet$userDeviceCreateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userDeviceCreateTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userDeviceCreateTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userDeviceCreateTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userDeviceCreateTimeIndex, value);
    }

    /**
     * Reads casIp from an optional string column. The paired casPort lives in a separate required
     * integer column, so casIp can be null while casPort cannot.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$casIp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.casIpIndex);
    }

    /**
     * Writes casIp, null included. It is stored independently of casPort, and no code here keeps
     * the two consistent.
     */
    @Override
    public void realmSet$casIp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.casIpIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.casIpIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.casIpIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.casIpIndex, value);
    }

    /**
     * Reads casPort from a required integer column, narrowed to int. After insert it holds
     * whatever realmGet$casPort returned on the source object, because insert writes primitive
     * columns unconditionally.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$casPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.casPortIndex);
    }

    /**
     * Writes casPort through setLong, with no null branch. A JSON null for this key makes both
     * JSON readers throw before the setter is called.
     */
    @Override
    public void realmSet$casPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.casPortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.casPortIndex, value);
    }

    /**
     * Reads deviceType as free text. This class does not map it onto a fixed set of values.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceTypeIndex);
    }

    /**
     * Writes deviceType. When update copies a source object over an existing row, a null
     * deviceType on the source erases the stored one rather than keeping it.
     */
    @Override
    public void realmSet$deviceType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deviceTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceTypeIndex, value);
    }

    /**
     * Reads customType, a second optional type string that is stored independently of deviceType.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$customType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customTypeIndex);
    }

    /**
     * Writes customType using the shared pattern. Outside construction, checkIfValid runs before
     * any write, so writing through a proxy whose Realm is closed fails before the row is touched.
     */
    @Override
    public void realmSet$customType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customTypeIndex, value);
    }

    /**
     * Reads channelNumber, a required integer, as an int. The (int) cast keeps the low 32 bits,
     * which loses nothing for values written through the int setter.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$channelNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.channelNumberIndex);
    }

    /**
     * Writes channelNumber as a long. In createOrUpdateUsingJsonObject the value comes from
     * getInt, so a JSON value of 4.0 or "4" is stored as 4.
     */
    @Override
    public void realmSet$channelNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.channelNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.channelNumberIndex, value);
    }

    /**
     * Reads the required boolean isExperience. The column has no null state, so the getter always
     * returns a plain true or false.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isExperience() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isExperienceIndex);
    }

    /**
     * Writes isExperience via setBoolean. Like every required column it has no null branch, and
     * both JSON readers reject a JSON null for it with IllegalArgumentException.
     */
    @Override
    public void realmSet$isExperience(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isExperienceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isExperienceIndex, value);
    }

    /**
     * Reads buyLink as stored text. The value is not checked to be a valid link.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$buyLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.buyLinkIndex);
    }

    /**
     * Writes buyLink, storing a null explicitly via setNull. By contrast, insert simply skips a
     * null buyLink because its row is new.
     */
    @Override
    public void realmSet$buyLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.buyLinkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.buyLinkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.buyLinkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.buyLinkIndex, value);
    }

    /**
     * Reads configuredPermission as a string, not as a number or a set of flags. Any
     * interpretation of its contents is left to callers.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$configuredPermission() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.configuredPermissionIndex);
    }

    /**
     * Writes configuredPermission. During construction the table-level call with the default flag
     * is used; afterwards the Row-level call is used.
     */
    @Override
    public void realmSet$configuredPermission(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.configuredPermissionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.configuredPermissionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.configuredPermissionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.configuredPermissionIndex, value);
    }

    /**
     * Reads devicePicPrefix as stored. Nothing in this class combines it with other fields to
     * build a full value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$devicePicPrefix() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.devicePicPrefixIndex);
    }

    /**
     * Writes devicePicPrefix. JSON values arrive through getString, which on Android also accepts
     * a numeric JSON value and stores it as its text.
     */
    @Override
    public void realmSet$devicePicPrefix(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.devicePicPrefixIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.devicePicPrefixIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.devicePicPrefixIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.devicePicPrefixIndex, value);
    }

    /**
     * Reads isForceUpgrade, one of the required booleans, directly from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isForceUpgrade() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isForceUpgradeIndex);
    }

    /**
     * Writes isForceUpgrade. JSONObject input may give a boolean or the strings "true"/"false" in
     * any case, while the stream reader requires an actual boolean token.
     */
    @Override
    public void realmSet$isForceUpgrade(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isForceUpgradeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isForceUpgradeIndex, value);
    }

    /**
     * Reads isRelated from an integer column, not a boolean one, so values other than 0 and 1 come
     * back unchanged; for example, 2 reads as 2.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isRelated() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isRelatedIndex);
    }

    /**
     * Writes any int to isRelated. A JSON true or false for this key makes getInt or nextInt fail,
     * because the column is numeric.
     */
    @Override
    public void realmSet$isRelated(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isRelatedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isRelatedIndex, value);
    }

    /**
     * Reads userId as an optional string. This class does not link it to any other table.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    /**
     * Writes userId with the null-aware pattern. A null stays a null in the column rather than
     * becoming empty text, and toString then prints it as the word null.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
    }

    /**
     * Reads ezDeviceCapability as a single string column. Whatever structure the text may hold is
     * not parsed here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ezDeviceCapability() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ezDeviceCapabilityIndex);
    }

    /**
     * Writes ezDeviceCapability in full on each call. There is no partial update of its contents,
     * so callers must pass the whole text.
     */
    @Override
    public void realmSet$ezDeviceCapability(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ezDeviceCapabilityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ezDeviceCapabilityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ezDeviceCapabilityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ezDeviceCapabilityIndex, value);
    }

    /**
     * Reads offlineTime as text. Like userDeviceCreateTime, it is not converted into a time value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$offlineTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offlineTimeIndex);
    }

    /**
     * Writes offlineTime. createDetachedCopy reads it back through the getter, so a detached copy
     * carries the same text or the same null.
     */
    @Override
    public void realmSet$offlineTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.offlineTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.offlineTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.offlineTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.offlineTimeIndex, value);
    }

    /**
     * Reads isSupportDetector from a required integer column as an int. Like isRelated, it is
     * numeric despite its name, so any int value round-trips.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isSupportDetector() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isSupportDetectorIndex);
    }

    /**
     * Writes isSupportDetector through setLong. Batch insert and batch insertOrUpdate write this
     * column natively for every object, changed or not.
     */
    @Override
    public void realmSet$isSupportDetector(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isSupportDetectorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isSupportDetectorIndex, value);
    }

    /**
     * Reads deviceCategory. It is stored apart from category and classify, and this class keeps no
     * link among the three.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceCategoryIndex);
    }

    /**
     * Writes deviceCategory. The under-construction branch takes the Row from proxyState and
     * writes through its table by row index, skipping the Realm check.
     */
    @Override
    public void realmSet$deviceCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceCategoryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deviceCategoryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceCategoryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceCategoryIndex, value);
    }

    /**
     * Reads firmwareCode as text, exactly as it was stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$firmwareCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firmwareCodeIndex);
    }

    /**
     * Writes firmwareCode. After construction, a write on an invalid Realm stops at checkIfValid
     * before anything is stored.
     */
    @Override
    public void realmSet$firmwareCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firmwareCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.firmwareCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firmwareCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.firmwareCodeIndex, value);
    }

    /**
     * Reads classify from a required integer column, narrowing the stored long to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$classify() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.classifyIndex);
    }

    /**
     * Writes classify. In the JSONObject path a JSON null throws immediately; in the stream path
     * the null token is consumed first and the same message is then thrown.
     */
    @Override
    public void realmSet$classify(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.classifyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.classifyIndex, value);
    }

    /**
     * Reads category as an optional string, independent of the integer classify column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryIndex);
    }

    /**
     * Writes category using the shared two-mode pattern, storing null as a real null in either
     * mode.
     */
    @Override
    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.categoryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoryIndex, value);
    }

    /**
     * Reads the required boolean V3 column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$V3() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.V3Index);
    }

    /**
     * Writes V3 via setBoolean. The literal "V3" is used identically in the schema, the column
     * info, the JSON keys and toString, so a rename must touch all four.
     */
    @Override
    public void realmSet$V3(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.V3Index, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.V3Index, value);
    }

    /**
     * Reads isGroupDisable from a required integer column; it is numeric, not boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isGroupDisable() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isGroupDisableIndex);
    }

    /**
     * Writes isGroupDisable as a long. insertOrUpdate overwrites it on an existing row with the
     * source object's value every time.
     */
    @Override
    public void realmSet$isGroupDisable(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isGroupDisableIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isGroupDisableIndex, value);
    }

    /**
     * Reads the required boolean isChild.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isChild() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isChildIndex);
    }

    /**
     * Writes isChild. No other column is checked or changed when it is set.
     */
    @Override
    public void realmSet$isChild(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isChildIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isChildIndex, value);
    }

    /**
     * Reads instructionBook as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$instructionBook() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.instructionBookIndex);
    }

    /**
     * Writes instructionBook. From JSON, only a present key calls this, so leaving the key out
     * keeps any earlier value.
     */
    @Override
    public void realmSet$instructionBook(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.instructionBookIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.instructionBookIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.instructionBookIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.instructionBookIndex, value);
    }

    /**
     * Reads feature. It and featureValues are separate columns, and nothing here keeps them in
     * step.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$feature() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.featureIndex);
    }

    /**
     * Writes feature on its own; featureValues is not touched by this call.
     */
    @Override
    public void realmSet$feature(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.featureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.featureIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.featureIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.featureIndex, value);
    }

    /**
     * Reads catId as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$catId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.catIdIndex);
    }

    /**
     * Writes catId with the same null handling as the other optional strings.
     */
    @Override
    public void realmSet$catId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.catIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.catIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.catIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.catIdIndex, value);
    }

    /**
     * Reads rnPackage as stored text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$rnPackage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rnPackageIndex);
    }

    /**
     * Writes rnPackage. A null clears the column, and a later insert of the same object would skip
     * it only because insert always starts from a new row.
     */
    @Override
    public void realmSet$rnPackage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rnPackageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rnPackageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rnPackageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rnPackageIndex, value);
    }

    /**
     * Reads levelPicUrl as stored text, with no format check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$levelPicUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.levelPicUrlIndex);
    }

    /**
     * Writes levelPicUrl through the two-mode pattern.
     */
    @Override
    public void realmSet$levelPicUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.levelPicUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.levelPicUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.levelPicUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.levelPicUrlIndex, value);
    }

    /**
     * Reads the required boolean faceMarkerUnable.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$faceMarkerUnable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.faceMarkerUnableIndex);
    }

    /**
     * Writes faceMarkerUnable. JSON null for this key is rejected by both JSON readers before this
     * is called.
     */
    @Override
    public void realmSet$faceMarkerUnable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.faceMarkerUnableIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.faceMarkerUnableIndex, value);
    }

    /**
     * Reads configVersions as a single optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$configVersions() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.configVersionsIndex);
    }

    /**
     * Writes configVersions in full. The text is not merged with the stored value.
     */
    @Override
    public void realmSet$configVersions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.configVersionsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.configVersionsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.configVersionsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.configVersionsIndex, value);
    }

    /**
     * Reads superDeviceSerial as a plain optional string. It is not a link to another DeviceInfo
     * row and is not checked against any deviceSerial.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$superDeviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.superDeviceSerialIndex);
    }

    /**
     * Writes superDeviceSerial freely, unlike deviceSerial. Changing it never moves or re-keys the
     * row.
     */
    @Override
    public void realmSet$superDeviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.superDeviceSerialIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.superDeviceSerialIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.superDeviceSerialIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.superDeviceSerialIndex, value);
    }

    /**
     * Reads deviceShortSerial, which, like fullSerial, is kept apart from the primary key and is
     * not indexed.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceShortSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceShortSerialIndex);
    }

    /**
     * Writes deviceShortSerial. Giving it the same value as another row's causes no conflict,
     * since only deviceSerial, the primary key, must be unique.
     */
    @Override
    public void realmSet$deviceShortSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceShortSerialIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deviceShortSerialIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceShortSerialIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceShortSerialIndex, value);
    }

    /**
     * Reads featureValues as an optional string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$featureValues() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.featureValuesIndex);
    }

    /**
     * Writes featureValues independently of feature.
     */
    @Override
    public void realmSet$featureValues(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.featureValuesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.featureValuesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.featureValuesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.featureValuesIndex, value);
    }

    /**
     * Reads isMP, the last of the 41 columns, as a required boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isMP() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMPIndex);
    }

    /**
     * Writes isMP. In every copy and insert path this is the final column written for an object.
     */
    @Override
    public void realmSet$isMP(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isMPIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isMPIndex, value);
    }

    /**
     * Describes the DeviceInfo table as this class expects it: 41 persisted properties in the same
     * order as the column info constructor. For each property the three booleans are primary key,
     * indexed and required. Only deviceSerial is primary and indexed; every STRING is optional,
     * and every INTEGER and BOOLEAN is required, which is exactly the set of fields whose JSON
     * null is rejected.
     */
    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 41 and the 0 are the counts of persisted and computed properties, and the first must
        // match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeviceInfo", 41, 0);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        // deviceSerial is the primary key and is indexed but not required, so a single row may
        // carry a null key. The lookups use findFirstNull to find it.
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("fullSerial", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceCoverUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("version", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("supportExtShort", RealmFieldType.STRING, false, false, false);
        // The first required column. Required integers and booleans have no null branch in their
        // setters and get no setNull in insertOrUpdate.
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("userDeviceCreateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("casIp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("casPort", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("deviceType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("channelNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isExperience", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("buyLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("configuredPermission", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("devicePicPrefix", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isForceUpgrade", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isRelated", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ezDeviceCapability", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("offlineTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isSupportDetector", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("deviceCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("firmwareCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("classify", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("category", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("V3", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isGroupDisable", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isChild", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("instructionBook", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("feature", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("catId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rnPackage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("levelPicUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("faceMarkerUnable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("configVersions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("superDeviceSerial", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceShortSerial", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("featureValues", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isMP", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built when the class was loaded rather than building a new one on each
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column indexes for the given schema by name, through the DeviceInfoColumnInfo
     * constructor.
     */
    public static DeviceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the table class name. It must match the name used by the schema builder and by the
     * column info lookup.
     */
    public static String getSimpleClassName() {
        return "DeviceInfo";
    }

    /**
     * Exposes the same "DeviceInfo" name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DeviceInfo";
    }

    /**
     * Turns one JSONObject into a managed DeviceInfo. With update true it first looks for a row
     * whose deviceSerial matches and wraps that row in a proxy. Otherwise, or when no row matches,
     * it creates a row keyed by the JSON deviceSerial. Every other key present in the JSON is then
     * written through the proxy setters, and keys that are absent leave the row's value as it was.
     */
    @SuppressWarnings("cast")
    public static DeviceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // No fields are excluded when a new row is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        DeviceInfo obj = null;
        if (update) {
            Table table = realm.getTable(DeviceInfo.class);
            final DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. So with update on and no
            // deviceSerial key, this searches for a row with a null key and, if one exists,
            // updates it instead of throwing.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("deviceSerial"));
            }
            // On NO_MATCH, obj stays null and control falls through to the create branch below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false turns default values off, so constructing the proxy over the found row
                    // does not overwrite its stored columns.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeviceInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_device_DeviceInfoRealmProxy();
                } finally {
                    // Clearing in finally ensures a thrown error does not leave this row in the
                    // shared context for the next proxy built.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Creating a row needs the key, so a JSON
        // object without deviceSerial is rejected here.
        if (obj == null) {
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    // An explicit JSON null key creates the row with a null primary key. The true
                    // argument lets values set during construction be written.
                    obj = (io.realm.com_videogo_model_v3_device_DeviceInfoRealmProxy) realm.createObjectInternal(DeviceInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_device_DeviceInfoRealmProxy) realm.createObjectInternal(DeviceInfo.class, json.getString("deviceSerial"), true, excludeFields);
                }
            } else {
                // For example, {"name":"x"} with update false reaches this throw and writes
                // nothing to the Realm.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        // Nullable strings follow one rule. An absent key means no change, a JSON null calls the
        // setter with null, and anything else stores getString's value.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // fullSerial is updated only when its key is present, so a partial JSON object leaves the
        // stored fullSerial of an updated row intact.
        if (json.has("fullSerial")) {
            if (json.isNull("fullSerial")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$fullSerial(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$fullSerial((String) json.getString("fullSerial"));
            }
        }
        if (json.has("deviceCoverUrl")) {
            if (json.isNull("deviceCoverUrl")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$deviceCoverUrl(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$deviceCoverUrl((String) json.getString("deviceCoverUrl"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$version(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$version((String) json.getString("version"));
            }
        }
        if (json.has("supportExtShort")) {
            if (json.isNull("supportExtShort")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$supportExtShort(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$supportExtShort((String) json.getString("supportExtShort"));
            }
        }
        // Integer fields are required, so a JSON null throws IllegalArgumentException. Fields
        // handled earlier in this method are already written to the row when that happens.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("userDeviceCreateTime")) {
            if (json.isNull("userDeviceCreateTime")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$userDeviceCreateTime(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$userDeviceCreateTime((String) json.getString("userDeviceCreateTime"));
            }
        }
        if (json.has("casIp")) {
            if (json.isNull("casIp")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$casIp(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$casIp((String) json.getString("casIp"));
            }
        }
        // getInt accepts numeric JSON, so 8000, 8000.0 and "8000" all give 8000, while a
        // non-numeric value throws JSONException.
        if (json.has("casPort")) {
            if (json.isNull("casPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'casPort' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$casPort((int) json.getInt("casPort"));
            }
        }
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$deviceType(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$deviceType((String) json.getString("deviceType"));
            }
        }
        if (json.has("customType")) {
            if (json.isNull("customType")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$customType(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$customType((String) json.getString("customType"));
            }
        }
        if (json.has("channelNumber")) {
            if (json.isNull("channelNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNumber' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$channelNumber((int) json.getInt("channelNumber"));
            }
        }
        // getBoolean on Android also accepts the strings "true" and "false" in any case; any other
        // value throws JSONException.
        if (json.has("isExperience")) {
            if (json.isNull("isExperience")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isExperience' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$isExperience((boolean) json.getBoolean("isExperience"));
            }
        }
        if (json.has("buyLink")) {
            if (json.isNull("buyLink")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$buyLink(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$buyLink((String) json.getString("buyLink"));
            }
        }
        if (json.has("configuredPermission")) {
            if (json.isNull("configuredPermission")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$configuredPermission(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$configuredPermission((String) json.getString("configuredPermission"));
            }
        }
        if (json.has("devicePicPrefix")) {
            if (json.isNull("devicePicPrefix")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$devicePicPrefix(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$devicePicPrefix((String) json.getString("devicePicPrefix"));
            }
        }
        if (json.has("isForceUpgrade")) {
            if (json.isNull("isForceUpgrade")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isForceUpgrade' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$isForceUpgrade((boolean) json.getBoolean("isForceUpgrade"));
            }
        }
        // isRelated is read with getInt, so a JSON boolean here is a type mismatch and throws
        // JSONException.
        if (json.has("isRelated")) {
            if (json.isNull("isRelated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRelated' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$isRelated((int) json.getInt("isRelated"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("ezDeviceCapability")) {
            if (json.isNull("ezDeviceCapability")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$ezDeviceCapability(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$ezDeviceCapability((String) json.getString("ezDeviceCapability"));
            }
        }
        if (json.has("offlineTime")) {
            if (json.isNull("offlineTime")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$offlineTime(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$offlineTime((String) json.getString("offlineTime"));
            }
        }
        if (json.has("isSupportDetector")) {
            if (json.isNull("isSupportDetector")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSupportDetector' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$isSupportDetector((int) json.getInt("isSupportDetector"));
            }
        }
        if (json.has("deviceCategory")) {
            if (json.isNull("deviceCategory")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$deviceCategory(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$deviceCategory((String) json.getString("deviceCategory"));
            }
        }
        if (json.has("firmwareCode")) {
            if (json.isNull("firmwareCode")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$firmwareCode(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$firmwareCode((String) json.getString("firmwareCode"));
            }
        }
        if (json.has("classify")) {
            if (json.isNull("classify")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'classify' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$classify((int) json.getInt("classify"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$category(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$category((String) json.getString("category"));
            }
        }
        // The key must be spelled "V3" exactly, since has and isNull match names case-sensitively.
        if (json.has("V3")) {
            if (json.isNull("V3")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'V3' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$V3((boolean) json.getBoolean("V3"));
            }
        }
        if (json.has("isGroupDisable")) {
            if (json.isNull("isGroupDisable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isGroupDisable' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$isGroupDisable((int) json.getInt("isGroupDisable"));
            }
        }
        if (json.has("isChild")) {
            if (json.isNull("isChild")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isChild' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$isChild((boolean) json.getBoolean("isChild"));
            }
        }
        if (json.has("instructionBook")) {
            if (json.isNull("instructionBook")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$instructionBook(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$instructionBook((String) json.getString("instructionBook"));
            }
        }
        if (json.has("feature")) {
            if (json.isNull("feature")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$feature(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$feature((String) json.getString("feature"));
            }
        }
        if (json.has("catId")) {
            if (json.isNull("catId")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$catId(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$catId((String) json.getString("catId"));
            }
        }
        if (json.has("rnPackage")) {
            if (json.isNull("rnPackage")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$rnPackage(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$rnPackage((String) json.getString("rnPackage"));
            }
        }
        if (json.has("levelPicUrl")) {
            if (json.isNull("levelPicUrl")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$levelPicUrl(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$levelPicUrl((String) json.getString("levelPicUrl"));
            }
        }
        if (json.has("faceMarkerUnable")) {
            if (json.isNull("faceMarkerUnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'faceMarkerUnable' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$faceMarkerUnable((boolean) json.getBoolean("faceMarkerUnable"));
            }
        }
        if (json.has("configVersions")) {
            if (json.isNull("configVersions")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$configVersions(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$configVersions((String) json.getString("configVersions"));
            }
        }
        if (json.has("superDeviceSerial")) {
            if (json.isNull("superDeviceSerial")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$superDeviceSerial(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$superDeviceSerial((String) json.getString("superDeviceSerial"));
            }
        }
        if (json.has("deviceShortSerial")) {
            if (json.isNull("deviceShortSerial")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$deviceShortSerial(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$deviceShortSerial((String) json.getString("deviceShortSerial"));
            }
        }
        if (json.has("featureValues")) {
            if (json.isNull("featureValues")) {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$featureValues(null);
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$featureValues((String) json.getString("featureValues"));
            }
        }
        // The last key handled. Keys in the JSON that this method does not name are ignored.
        if (json.has("isMP")) {
            if (json.isNull("isMP")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMP' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj).realmSet$isMP((boolean) json.getBoolean("isMP"));
            }
        }
        // Returns either the proxy over the found row or the newly created one, with all present
        // keys applied.
        return obj;
    }

    /**
     * Reads one JSON object from a JsonReader into a new DeviceInfo and then copies it into the
     * Realm with copyToRealm. Unlike the JSONObject path it never looks up an existing row. Keys
     * are handled in arrival order, and unknown ones are skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DeviceInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on a new DeviceInfo rather than on a row, so nothing reaches the
        // Realm until copyToRealm at the end.
        DeviceInfo obj = new DeviceInfo();
        final com_videogo_model_v3_device_DeviceInfoRealmProxyInterface objProxy = (com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) obj;
        // Records whether the deviceSerial key appeared at all; a JSON null value still counts as
        // present.
        boolean jsonHasPrimaryKey = false;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are compared case-sensitively with equals, so a key such as "DeviceSerial"
            // falls through to the skip branch.
            String name = reader.nextName();
            if (name.equals("name")) {
                // A JSON null must be consumed with skipValue before moving on; otherwise the next
                // nextName call would meet the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                } else {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                }
                // Set after either branch, so {"deviceSerial":null} passes the key check and is
                // copied with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("fullSerial")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fullSerial(null);
                } else {
                    objProxy.realmSet$fullSerial((String) reader.nextString());
                }
            } else if (name.equals("deviceCoverUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceCoverUrl(null);
                } else {
                    objProxy.realmSet$deviceCoverUrl((String) reader.nextString());
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$version(null);
                } else {
                    objProxy.realmSet$version((String) reader.nextString());
                }
            } else if (name.equals("supportExtShort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$supportExtShort(null);
                } else {
                    objProxy.realmSet$supportExtShort((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                // For a required column the null is consumed and then rejected. Nothing has
                // reached the Realm yet, because the copy happens only after the whole object is
                // read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    // nextInt also accepts a quoted number such as "5", but a value like 5.5
                    // throws NumberFormatException.
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("userDeviceCreateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userDeviceCreateTime(null);
                } else {
                    objProxy.realmSet$userDeviceCreateTime((String) reader.nextString());
                }
            } else if (name.equals("casIp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$casIp(null);
                } else {
                    objProxy.realmSet$casIp((String) reader.nextString());
                }
            } else if (name.equals("casPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'casPort' to null.");
                } else {
                    objProxy.realmSet$casPort((int) reader.nextInt());
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceType(null);
                } else {
                    objProxy.realmSet$deviceType((String) reader.nextString());
                }
            } else if (name.equals("customType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customType(null);
                } else {
                    objProxy.realmSet$customType((String) reader.nextString());
                }
            } else if (name.equals("channelNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNumber' to null.");
                } else {
                    objProxy.realmSet$channelNumber((int) reader.nextInt());
                }
            } else if (name.equals("isExperience")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isExperience' to null.");
                } else {
                    // nextBoolean needs a real true or false token; a quoted "true" makes it throw
                    // IllegalStateException.
                    objProxy.realmSet$isExperience((boolean) reader.nextBoolean());
                }
            } else if (name.equals("buyLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$buyLink(null);
                } else {
                    objProxy.realmSet$buyLink((String) reader.nextString());
                }
            } else if (name.equals("configuredPermission")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$configuredPermission(null);
                } else {
                    objProxy.realmSet$configuredPermission((String) reader.nextString());
                }
            } else if (name.equals("devicePicPrefix")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$devicePicPrefix(null);
                } else {
                    objProxy.realmSet$devicePicPrefix((String) reader.nextString());
                }
            } else if (name.equals("isForceUpgrade")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isForceUpgrade' to null.");
                } else {
                    objProxy.realmSet$isForceUpgrade((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isRelated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRelated' to null.");
                } else {
                    objProxy.realmSet$isRelated((int) reader.nextInt());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                } else {
                    objProxy.realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("ezDeviceCapability")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ezDeviceCapability(null);
                } else {
                    objProxy.realmSet$ezDeviceCapability((String) reader.nextString());
                }
            } else if (name.equals("offlineTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offlineTime(null);
                } else {
                    objProxy.realmSet$offlineTime((String) reader.nextString());
                }
            } else if (name.equals("isSupportDetector")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSupportDetector' to null.");
                } else {
                    objProxy.realmSet$isSupportDetector((int) reader.nextInt());
                }
            } else if (name.equals("deviceCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceCategory(null);
                } else {
                    objProxy.realmSet$deviceCategory((String) reader.nextString());
                }
            } else if (name.equals("firmwareCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$firmwareCode(null);
                } else {
                    objProxy.realmSet$firmwareCode((String) reader.nextString());
                }
            } else if (name.equals("classify")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'classify' to null.");
                } else {
                    objProxy.realmSet$classify((int) reader.nextInt());
                }
            } else if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$category(null);
                } else {
                    objProxy.realmSet$category((String) reader.nextString());
                }
            } else if (name.equals("V3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'V3' to null.");
                } else {
                    objProxy.realmSet$V3((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isGroupDisable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isGroupDisable' to null.");
                } else {
                    objProxy.realmSet$isGroupDisable((int) reader.nextInt());
                }
            } else if (name.equals("isChild")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isChild' to null.");
                } else {
                    objProxy.realmSet$isChild((boolean) reader.nextBoolean());
                }
            } else if (name.equals("instructionBook")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$instructionBook(null);
                } else {
                    objProxy.realmSet$instructionBook((String) reader.nextString());
                }
            } else if (name.equals("feature")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$feature(null);
                } else {
                    objProxy.realmSet$feature((String) reader.nextString());
                }
            } else if (name.equals("catId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$catId(null);
                } else {
                    objProxy.realmSet$catId((String) reader.nextString());
                }
            } else if (name.equals("rnPackage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rnPackage(null);
                } else {
                    objProxy.realmSet$rnPackage((String) reader.nextString());
                }
            } else if (name.equals("levelPicUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$levelPicUrl(null);
                } else {
                    objProxy.realmSet$levelPicUrl((String) reader.nextString());
                }
            } else if (name.equals("faceMarkerUnable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'faceMarkerUnable' to null.");
                } else {
                    objProxy.realmSet$faceMarkerUnable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("configVersions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$configVersions(null);
                } else {
                    objProxy.realmSet$configVersions((String) reader.nextString());
                }
            } else if (name.equals("superDeviceSerial")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$superDeviceSerial(null);
                } else {
                    objProxy.realmSet$superDeviceSerial((String) reader.nextString());
                }
            } else if (name.equals("deviceShortSerial")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceShortSerial(null);
                } else {
                    objProxy.realmSet$deviceShortSerial((String) reader.nextString());
                }
            } else if (name.equals("featureValues")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$featureValues(null);
                } else {
                    objProxy.realmSet$featureValues((String) reader.nextString());
                }
            } else if (name.equals("isMP")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMP' to null.");
                } else {
                    objProxy.realmSet$isMP((boolean) reader.nextBoolean());
                }
            } else {
                // An unknown key is skipped together with its whole value, including any nested
                // object or array.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned just after this object for the
        // caller.
        reader.endObject();
        // The key check runs only after the whole object is read, so a missing deviceSerial is
        // reported once every field has been parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // copyToRealm returns the managed object, and that is what this method returns; the local
        // obj is not the one returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed DeviceInfo for object in realm, by one of four outcomes. It returns the
     * object itself when it already belongs to a Realm at the same path. It returns a cached
     * result from earlier in the same operation. It updates an existing row when update is on and
     * the deviceSerial matches. Otherwise it creates a new row through copy.
     */
    public static DeviceInfo copyOrUpdate(Realm realm, DeviceInfo object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy can already be managed; a plain DeviceInfo always goes on to the cache
        // check and the lookup.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy from a Realm on another thread is rejected with IllegalArgumentException
                // instead of being read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object is already in this Realm and is returned as is.
                // A different path falls through and is copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front because the update branch below sets it and clears it around
        // constructing the proxy.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one operation, so the same
        // source object yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceInfo) cachedRealmObject;
        }

        DeviceInfo realmObject = null;
        // canUpdate starts as the caller's wish and drops to false when no row has this key, which
        // turns the call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DeviceInfo.class);
            final DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            String value = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) object).realmGet$deviceSerial();
            long rowIndex = Table.NO_MATCH;
            // A null key searches for the row whose key is null, in line with the nullable key
            // column.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // false stops the proxy's construction from writing default values into the
                    // found row before update copies the real ones in.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeviceInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_device_DeviceInfoRealmProxy();
                    // The cache entry is made before update runs, so it already points at the
                    // proxy that will be returned.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // For example, with update true and deviceSerial "A1" absent from the table, this
                // falls back to copy, which creates the row "A1".
                canUpdate = false;
            }
        }

        // update overwrites every non-key column of the found row; copy creates a new row and
        // fills the same columns.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's deviceSerial and copies the other 40 properties into
     * it through the proxy setters.
     */
    public static DeviceInfo copy(Realm realm, DeviceInfo newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier copy, so no second row
        // with the same key is attempted.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceInfo) cachedRealmObject;
        }

        // The key is supplied at creation, since realmSet$deviceSerial throws on a managed object.
        // false means values set during construction are not written; the values copied below fill
        // the columns instead.
        DeviceInfo realmObject = realm.createObjectInternal(DeviceInfo.class, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) newObject).realmGet$deviceSerial(), false, Collections.<String>emptyList());
        // Registered before the fields are copied, so the cache already knows this source if the
        // same object is reached again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_videogo_model_v3_device_DeviceInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) newObject;
        com_videogo_model_v3_device_DeviceInfoRealmProxyInterface realmObjectCopy = (com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) realmObject;

        // Each setter runs in its normal mode, not the under-construction one. Nulls therefore
        // clear nullable columns, and each write is checked against the Realm's validity.
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$fullSerial(realmObjectSource.realmGet$fullSerial());
        realmObjectCopy.realmSet$deviceCoverUrl(realmObjectSource.realmGet$deviceCoverUrl());
        realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
        realmObjectCopy.realmSet$supportExtShort(realmObjectSource.realmGet$supportExtShort());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectCopy.realmSet$userDeviceCreateTime(realmObjectSource.realmGet$userDeviceCreateTime());
        realmObjectCopy.realmSet$casIp(realmObjectSource.realmGet$casIp());
        realmObjectCopy.realmSet$casPort(realmObjectSource.realmGet$casPort());
        realmObjectCopy.realmSet$deviceType(realmObjectSource.realmGet$deviceType());
        realmObjectCopy.realmSet$customType(realmObjectSource.realmGet$customType());
        realmObjectCopy.realmSet$channelNumber(realmObjectSource.realmGet$channelNumber());
        realmObjectCopy.realmSet$isExperience(realmObjectSource.realmGet$isExperience());
        realmObjectCopy.realmSet$buyLink(realmObjectSource.realmGet$buyLink());
        realmObjectCopy.realmSet$configuredPermission(realmObjectSource.realmGet$configuredPermission());
        realmObjectCopy.realmSet$devicePicPrefix(realmObjectSource.realmGet$devicePicPrefix());
        realmObjectCopy.realmSet$isForceUpgrade(realmObjectSource.realmGet$isForceUpgrade());
        realmObjectCopy.realmSet$isRelated(realmObjectSource.realmGet$isRelated());
        realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectCopy.realmSet$ezDeviceCapability(realmObjectSource.realmGet$ezDeviceCapability());
        realmObjectCopy.realmSet$offlineTime(realmObjectSource.realmGet$offlineTime());
        realmObjectCopy.realmSet$isSupportDetector(realmObjectSource.realmGet$isSupportDetector());
        realmObjectCopy.realmSet$deviceCategory(realmObjectSource.realmGet$deviceCategory());
        realmObjectCopy.realmSet$firmwareCode(realmObjectSource.realmGet$firmwareCode());
        realmObjectCopy.realmSet$classify(realmObjectSource.realmGet$classify());
        realmObjectCopy.realmSet$category(realmObjectSource.realmGet$category());
        realmObjectCopy.realmSet$V3(realmObjectSource.realmGet$V3());
        realmObjectCopy.realmSet$isGroupDisable(realmObjectSource.realmGet$isGroupDisable());
        realmObjectCopy.realmSet$isChild(realmObjectSource.realmGet$isChild());
        realmObjectCopy.realmSet$instructionBook(realmObjectSource.realmGet$instructionBook());
        realmObjectCopy.realmSet$feature(realmObjectSource.realmGet$feature());
        realmObjectCopy.realmSet$catId(realmObjectSource.realmGet$catId());
        realmObjectCopy.realmSet$rnPackage(realmObjectSource.realmGet$rnPackage());
        realmObjectCopy.realmSet$levelPicUrl(realmObjectSource.realmGet$levelPicUrl());
        realmObjectCopy.realmSet$faceMarkerUnable(realmObjectSource.realmGet$faceMarkerUnable());
        realmObjectCopy.realmSet$configVersions(realmObjectSource.realmGet$configVersions());
        realmObjectCopy.realmSet$superDeviceSerial(realmObjectSource.realmGet$superDeviceSerial());
        realmObjectCopy.realmSet$deviceShortSerial(realmObjectSource.realmGet$deviceShortSerial());
        realmObjectCopy.realmSet$featureValues(realmObjectSource.realmGet$featureValues());
        realmObjectCopy.realmSet$isMP(realmObjectSource.realmGet$isMP());
        return realmObject;
    }

    /**
     * Writes one object as a new row through native table calls, without building a proxy, and
     * returns the row index. If the object already belongs to a Realm at the same path, its
     * existing index is returned and nothing is written. A key that already exists in the table is
     * an error here, not an update.
     */
    public static long insert(Realm realm, DeviceInfo object, Map<RealmModel, Long> cache) {
        // A managed object from the same path is treated as already stored, and its current row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DeviceInfo.class);
        // The native pointer is read once and reused by every native setter below.
        long tableNativePtr = table.getNativePtr();
        DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up with nativeFindFirstNull, mirroring copyOrUpdate.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no match, a row holding just the key is created, and every other column is then
        // written by index.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A match means the key is already stored, and this call throws. For example,
            // inserting an object with deviceSerial "A1" fails if "A1" is already in the table.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the columns are written, so the cache maps this object to its row index.
        cache.put(object, rowIndex);
        String realmGet$name = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$name();
        // Null strings are skipped because the row was just created and still holds null there;
        // only non-null text is written.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$fullSerial = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$fullSerial();
        if (realmGet$fullSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullSerialIndex, rowIndex, realmGet$fullSerial, false);
        }
        String realmGet$deviceCoverUrl = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceCoverUrl();
        if (realmGet$deviceCoverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCoverUrlIndex, rowIndex, realmGet$deviceCoverUrl, false);
        }
        String realmGet$version = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        }
        String realmGet$supportExtShort = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$supportExtShort();
        if (realmGet$supportExtShort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportExtShortIndex, rowIndex, realmGet$supportExtShort, false);
        }
        // Required integers are written unconditionally. The false last argument marks them as
        // ordinary values rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$status(), false);
        String realmGet$userDeviceCreateTime = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$userDeviceCreateTime();
        if (realmGet$userDeviceCreateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userDeviceCreateTimeIndex, rowIndex, realmGet$userDeviceCreateTime, false);
        }
        String realmGet$casIp = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$casIp();
        if (realmGet$casIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.casIpIndex, rowIndex, realmGet$casIp, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.casPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$casPort(), false);
        String realmGet$deviceType = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceType();
        if (realmGet$deviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, realmGet$deviceType, false);
        }
        String realmGet$customType = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$customType();
        if (realmGet$customType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customTypeIndex, rowIndex, realmGet$customType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNumberIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$channelNumber(), false);
        // Booleans follow the integer rule: always written, never skipped.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExperienceIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isExperience(), false);
        String realmGet$buyLink = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$buyLink();
        if (realmGet$buyLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buyLinkIndex, rowIndex, realmGet$buyLink, false);
        }
        String realmGet$configuredPermission = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$configuredPermission();
        if (realmGet$configuredPermission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.configuredPermissionIndex, rowIndex, realmGet$configuredPermission, false);
        }
        String realmGet$devicePicPrefix = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$devicePicPrefix();
        if (realmGet$devicePicPrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePicPrefixIndex, rowIndex, realmGet$devicePicPrefix, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isForceUpgradeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isForceUpgrade(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isRelatedIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isRelated(), false);
        String realmGet$userId = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        String realmGet$ezDeviceCapability = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$ezDeviceCapability();
        if (realmGet$ezDeviceCapability != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ezDeviceCapabilityIndex, rowIndex, realmGet$ezDeviceCapability, false);
        }
        String realmGet$offlineTime = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$offlineTime();
        if (realmGet$offlineTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineTimeIndex, rowIndex, realmGet$offlineTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isSupportDetectorIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isSupportDetector(), false);
        String realmGet$deviceCategory = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceCategory();
        if (realmGet$deviceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
        }
        String realmGet$firmwareCode = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$firmwareCode();
        if (realmGet$firmwareCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firmwareCodeIndex, rowIndex, realmGet$firmwareCode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.classifyIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$classify(), false);
        String realmGet$category = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.V3Index, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$V3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isGroupDisableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isGroupDisable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isChildIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isChild(), false);
        String realmGet$instructionBook = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$instructionBook();
        if (realmGet$instructionBook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instructionBookIndex, rowIndex, realmGet$instructionBook, false);
        }
        String realmGet$feature = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$feature();
        if (realmGet$feature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureIndex, rowIndex, realmGet$feature, false);
        }
        String realmGet$catId = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$catId();
        if (realmGet$catId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.catIdIndex, rowIndex, realmGet$catId, false);
        }
        String realmGet$rnPackage = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$rnPackage();
        if (realmGet$rnPackage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rnPackageIndex, rowIndex, realmGet$rnPackage, false);
        }
        String realmGet$levelPicUrl = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$levelPicUrl();
        if (realmGet$levelPicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelPicUrlIndex, rowIndex, realmGet$levelPicUrl, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.faceMarkerUnableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$faceMarkerUnable(), false);
        String realmGet$configVersions = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$configVersions();
        if (realmGet$configVersions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.configVersionsIndex, rowIndex, realmGet$configVersions, false);
        }
        String realmGet$superDeviceSerial = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$superDeviceSerial();
        if (realmGet$superDeviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.superDeviceSerialIndex, rowIndex, realmGet$superDeviceSerial, false);
        }
        String realmGet$deviceShortSerial = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceShortSerial();
        if (realmGet$deviceShortSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceShortSerialIndex, rowIndex, realmGet$deviceShortSerial, false);
        }
        String realmGet$featureValues = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$featureValues();
        if (realmGet$featureValues != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureValuesIndex, rowIndex, realmGet$featureValues, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMPIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isMP(), false);
        return rowIndex;
    }

    /**
     * Inserts every DeviceInfo from the iterator, using one table handle and one column info
     * lookup for the whole batch. Each object follows the single insert's rules. Objects already
     * in the cache are skipped, managed objects from the same path are recorded by their current
     * row index, and an existing key throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        DeviceInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceInfo) objects.next();
            // Objects already in the cache, whether from the caller or earlier in this batch, are
            // skipped, so an object repeated in the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same path is cached with its own row index and is
                    // not written again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Throws partway through the batch; objects earlier in the iterator have
                    // already been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$fullSerial = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$fullSerial();
                if (realmGet$fullSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullSerialIndex, rowIndex, realmGet$fullSerial, false);
                }
                String realmGet$deviceCoverUrl = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceCoverUrl();
                if (realmGet$deviceCoverUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceCoverUrlIndex, rowIndex, realmGet$deviceCoverUrl, false);
                }
                String realmGet$version = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
                }
                String realmGet$supportExtShort = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$supportExtShort();
                if (realmGet$supportExtShort != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.supportExtShortIndex, rowIndex, realmGet$supportExtShort, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$status(), false);
                String realmGet$userDeviceCreateTime = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$userDeviceCreateTime();
                if (realmGet$userDeviceCreateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userDeviceCreateTimeIndex, rowIndex, realmGet$userDeviceCreateTime, false);
                }
                String realmGet$casIp = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$casIp();
                if (realmGet$casIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.casIpIndex, rowIndex, realmGet$casIp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.casPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$casPort(), false);
                String realmGet$deviceType = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceType();
                if (realmGet$deviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, realmGet$deviceType, false);
                }
                String realmGet$customType = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$customType();
                if (realmGet$customType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customTypeIndex, rowIndex, realmGet$customType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNumberIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$channelNumber(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isExperienceIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isExperience(), false);
                String realmGet$buyLink = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$buyLink();
                if (realmGet$buyLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buyLinkIndex, rowIndex, realmGet$buyLink, false);
                }
                String realmGet$configuredPermission = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$configuredPermission();
                if (realmGet$configuredPermission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.configuredPermissionIndex, rowIndex, realmGet$configuredPermission, false);
                }
                String realmGet$devicePicPrefix = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$devicePicPrefix();
                if (realmGet$devicePicPrefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicePicPrefixIndex, rowIndex, realmGet$devicePicPrefix, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isForceUpgradeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isForceUpgrade(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isRelatedIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isRelated(), false);
                String realmGet$userId = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                }
                String realmGet$ezDeviceCapability = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$ezDeviceCapability();
                if (realmGet$ezDeviceCapability != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ezDeviceCapabilityIndex, rowIndex, realmGet$ezDeviceCapability, false);
                }
                String realmGet$offlineTime = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$offlineTime();
                if (realmGet$offlineTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offlineTimeIndex, rowIndex, realmGet$offlineTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isSupportDetectorIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isSupportDetector(), false);
                String realmGet$deviceCategory = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceCategory();
                if (realmGet$deviceCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
                }
                String realmGet$firmwareCode = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$firmwareCode();
                if (realmGet$firmwareCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firmwareCodeIndex, rowIndex, realmGet$firmwareCode, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.classifyIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$classify(), false);
                String realmGet$category = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.V3Index, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$V3(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isGroupDisableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isGroupDisable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isChildIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isChild(), false);
                String realmGet$instructionBook = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$instructionBook();
                if (realmGet$instructionBook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.instructionBookIndex, rowIndex, realmGet$instructionBook, false);
                }
                String realmGet$feature = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$feature();
                if (realmGet$feature != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featureIndex, rowIndex, realmGet$feature, false);
                }
                String realmGet$catId = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$catId();
                if (realmGet$catId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.catIdIndex, rowIndex, realmGet$catId, false);
                }
                String realmGet$rnPackage = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$rnPackage();
                if (realmGet$rnPackage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rnPackageIndex, rowIndex, realmGet$rnPackage, false);
                }
                String realmGet$levelPicUrl = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$levelPicUrl();
                if (realmGet$levelPicUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelPicUrlIndex, rowIndex, realmGet$levelPicUrl, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.faceMarkerUnableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$faceMarkerUnable(), false);
                String realmGet$configVersions = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$configVersions();
                if (realmGet$configVersions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.configVersionsIndex, rowIndex, realmGet$configVersions, false);
                }
                String realmGet$superDeviceSerial = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$superDeviceSerial();
                if (realmGet$superDeviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.superDeviceSerialIndex, rowIndex, realmGet$superDeviceSerial, false);
                }
                String realmGet$deviceShortSerial = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceShortSerial();
                if (realmGet$deviceShortSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceShortSerialIndex, rowIndex, realmGet$deviceShortSerial, false);
                }
                String realmGet$featureValues = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$featureValues();
                if (realmGet$featureValues != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featureValuesIndex, rowIndex, realmGet$featureValues, false);
                }
                // The last column for this object; the loop then moves on to the next element of
                // the iterator.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isMPIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isMP(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused and overwritten instead
     * of causing an error. Every column is written, including explicit nulls for null strings, so
     * the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, DeviceInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A match does not throw: rowIndex keeps the found row, and the writes below replace its
        // contents.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Writing null matters when the row already existed. Skipping it, as insert does,
            // would leave the old name in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$fullSerial = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$fullSerial();
        if (realmGet$fullSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullSerialIndex, rowIndex, realmGet$fullSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullSerialIndex, rowIndex, false);
        }
        String realmGet$deviceCoverUrl = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceCoverUrl();
        if (realmGet$deviceCoverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCoverUrlIndex, rowIndex, realmGet$deviceCoverUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceCoverUrlIndex, rowIndex, false);
        }
        String realmGet$version = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        String realmGet$supportExtShort = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$supportExtShort();
        if (realmGet$supportExtShort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportExtShortIndex, rowIndex, realmGet$supportExtShort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportExtShortIndex, rowIndex, false);
        }
        // Primitive columns are always overwritten, so an existing row's status becomes the
        // object's value even when that value is 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$status(), false);
        String realmGet$userDeviceCreateTime = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$userDeviceCreateTime();
        if (realmGet$userDeviceCreateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userDeviceCreateTimeIndex, rowIndex, realmGet$userDeviceCreateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userDeviceCreateTimeIndex, rowIndex, false);
        }
        String realmGet$casIp = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$casIp();
        if (realmGet$casIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.casIpIndex, rowIndex, realmGet$casIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.casIpIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.casPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$casPort(), false);
        String realmGet$deviceType = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceType();
        if (realmGet$deviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, realmGet$deviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, false);
        }
        String realmGet$customType = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$customType();
        if (realmGet$customType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customTypeIndex, rowIndex, realmGet$customType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNumberIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$channelNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExperienceIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isExperience(), false);
        String realmGet$buyLink = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$buyLink();
        if (realmGet$buyLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buyLinkIndex, rowIndex, realmGet$buyLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buyLinkIndex, rowIndex, false);
        }
        String realmGet$configuredPermission = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$configuredPermission();
        if (realmGet$configuredPermission != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.configuredPermissionIndex, rowIndex, realmGet$configuredPermission, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.configuredPermissionIndex, rowIndex, false);
        }
        String realmGet$devicePicPrefix = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$devicePicPrefix();
        if (realmGet$devicePicPrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePicPrefixIndex, rowIndex, realmGet$devicePicPrefix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devicePicPrefixIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isForceUpgradeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isForceUpgrade(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isRelatedIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isRelated(), false);
        String realmGet$userId = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$ezDeviceCapability = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$ezDeviceCapability();
        if (realmGet$ezDeviceCapability != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ezDeviceCapabilityIndex, rowIndex, realmGet$ezDeviceCapability, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ezDeviceCapabilityIndex, rowIndex, false);
        }
        String realmGet$offlineTime = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$offlineTime();
        if (realmGet$offlineTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineTimeIndex, rowIndex, realmGet$offlineTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offlineTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isSupportDetectorIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isSupportDetector(), false);
        String realmGet$deviceCategory = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceCategory();
        if (realmGet$deviceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, false);
        }
        String realmGet$firmwareCode = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$firmwareCode();
        if (realmGet$firmwareCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firmwareCodeIndex, rowIndex, realmGet$firmwareCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firmwareCodeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.classifyIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$classify(), false);
        String realmGet$category = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.V3Index, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$V3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isGroupDisableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isGroupDisable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isChildIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isChild(), false);
        String realmGet$instructionBook = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$instructionBook();
        if (realmGet$instructionBook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instructionBookIndex, rowIndex, realmGet$instructionBook, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instructionBookIndex, rowIndex, false);
        }
        String realmGet$feature = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$feature();
        if (realmGet$feature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureIndex, rowIndex, realmGet$feature, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.featureIndex, rowIndex, false);
        }
        String realmGet$catId = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$catId();
        if (realmGet$catId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.catIdIndex, rowIndex, realmGet$catId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.catIdIndex, rowIndex, false);
        }
        String realmGet$rnPackage = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$rnPackage();
        if (realmGet$rnPackage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rnPackageIndex, rowIndex, realmGet$rnPackage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rnPackageIndex, rowIndex, false);
        }
        String realmGet$levelPicUrl = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$levelPicUrl();
        if (realmGet$levelPicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelPicUrlIndex, rowIndex, realmGet$levelPicUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.levelPicUrlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.faceMarkerUnableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$faceMarkerUnable(), false);
        String realmGet$configVersions = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$configVersions();
        if (realmGet$configVersions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.configVersionsIndex, rowIndex, realmGet$configVersions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.configVersionsIndex, rowIndex, false);
        }
        String realmGet$superDeviceSerial = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$superDeviceSerial();
        if (realmGet$superDeviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.superDeviceSerialIndex, rowIndex, realmGet$superDeviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.superDeviceSerialIndex, rowIndex, false);
        }
        String realmGet$deviceShortSerial = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceShortSerial();
        if (realmGet$deviceShortSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceShortSerialIndex, rowIndex, realmGet$deviceShortSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceShortSerialIndex, rowIndex, false);
        }
        String realmGet$featureValues = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$featureValues();
        if (realmGet$featureValues != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featureValuesIndex, rowIndex, realmGet$featureValues, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.featureValuesIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMPIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isMP(), false);
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate's find-or-create and full overwrite to every object from the
     * iterator, sharing one table handle and one column info lookup.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        DeviceInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceInfo) objects.next();
            // Only cache hits are skipped. Two distinct objects with the same key are both
            // written, and the later one's values win, while the same object appearing twice is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // For example, key "A1" from one object and then "A1" from another produce a
                // single row: created by the first and overwritten by the second.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$fullSerial = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$fullSerial();
                if (realmGet$fullSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullSerialIndex, rowIndex, realmGet$fullSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fullSerialIndex, rowIndex, false);
                }
                String realmGet$deviceCoverUrl = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceCoverUrl();
                if (realmGet$deviceCoverUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceCoverUrlIndex, rowIndex, realmGet$deviceCoverUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceCoverUrlIndex, rowIndex, false);
                }
                String realmGet$version = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
                }
                String realmGet$supportExtShort = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$supportExtShort();
                if (realmGet$supportExtShort != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.supportExtShortIndex, rowIndex, realmGet$supportExtShort, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.supportExtShortIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$status(), false);
                String realmGet$userDeviceCreateTime = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$userDeviceCreateTime();
                if (realmGet$userDeviceCreateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userDeviceCreateTimeIndex, rowIndex, realmGet$userDeviceCreateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userDeviceCreateTimeIndex, rowIndex, false);
                }
                String realmGet$casIp = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$casIp();
                if (realmGet$casIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.casIpIndex, rowIndex, realmGet$casIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.casIpIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.casPortIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$casPort(), false);
                String realmGet$deviceType = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceType();
                if (realmGet$deviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, realmGet$deviceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeIndex, rowIndex, false);
                }
                String realmGet$customType = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$customType();
                if (realmGet$customType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customTypeIndex, rowIndex, realmGet$customType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customTypeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNumberIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$channelNumber(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isExperienceIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isExperience(), false);
                String realmGet$buyLink = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$buyLink();
                if (realmGet$buyLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buyLinkIndex, rowIndex, realmGet$buyLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.buyLinkIndex, rowIndex, false);
                }
                String realmGet$configuredPermission = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$configuredPermission();
                if (realmGet$configuredPermission != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.configuredPermissionIndex, rowIndex, realmGet$configuredPermission, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.configuredPermissionIndex, rowIndex, false);
                }
                String realmGet$devicePicPrefix = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$devicePicPrefix();
                if (realmGet$devicePicPrefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicePicPrefixIndex, rowIndex, realmGet$devicePicPrefix, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devicePicPrefixIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isForceUpgradeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isForceUpgrade(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isRelatedIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isRelated(), false);
                String realmGet$userId = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                String realmGet$ezDeviceCapability = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$ezDeviceCapability();
                if (realmGet$ezDeviceCapability != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ezDeviceCapabilityIndex, rowIndex, realmGet$ezDeviceCapability, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ezDeviceCapabilityIndex, rowIndex, false);
                }
                String realmGet$offlineTime = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$offlineTime();
                if (realmGet$offlineTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offlineTimeIndex, rowIndex, realmGet$offlineTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offlineTimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isSupportDetectorIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isSupportDetector(), false);
                String realmGet$deviceCategory = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceCategory();
                if (realmGet$deviceCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, realmGet$deviceCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceCategoryIndex, rowIndex, false);
                }
                String realmGet$firmwareCode = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$firmwareCode();
                if (realmGet$firmwareCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firmwareCodeIndex, rowIndex, realmGet$firmwareCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firmwareCodeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.classifyIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$classify(), false);
                String realmGet$category = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.V3Index, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$V3(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isGroupDisableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isGroupDisable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isChildIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isChild(), false);
                String realmGet$instructionBook = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$instructionBook();
                if (realmGet$instructionBook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.instructionBookIndex, rowIndex, realmGet$instructionBook, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.instructionBookIndex, rowIndex, false);
                }
                String realmGet$feature = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$feature();
                if (realmGet$feature != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featureIndex, rowIndex, realmGet$feature, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.featureIndex, rowIndex, false);
                }
                String realmGet$catId = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$catId();
                if (realmGet$catId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.catIdIndex, rowIndex, realmGet$catId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.catIdIndex, rowIndex, false);
                }
                String realmGet$rnPackage = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$rnPackage();
                if (realmGet$rnPackage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rnPackageIndex, rowIndex, realmGet$rnPackage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rnPackageIndex, rowIndex, false);
                }
                String realmGet$levelPicUrl = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$levelPicUrl();
                if (realmGet$levelPicUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelPicUrlIndex, rowIndex, realmGet$levelPicUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.levelPicUrlIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.faceMarkerUnableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$faceMarkerUnable(), false);
                String realmGet$configVersions = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$configVersions();
                if (realmGet$configVersions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.configVersionsIndex, rowIndex, realmGet$configVersions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.configVersionsIndex, rowIndex, false);
                }
                String realmGet$superDeviceSerial = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$superDeviceSerial();
                if (realmGet$superDeviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.superDeviceSerialIndex, rowIndex, realmGet$superDeviceSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.superDeviceSerialIndex, rowIndex, false);
                }
                String realmGet$deviceShortSerial = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$deviceShortSerial();
                if (realmGet$deviceShortSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceShortSerialIndex, rowIndex, realmGet$deviceShortSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceShortSerialIndex, rowIndex, false);
                }
                String realmGet$featureValues = ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$featureValues();
                if (realmGet$featureValues != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featureValuesIndex, rowIndex, realmGet$featureValues, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.featureValuesIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isMPIndex, rowIndex, ((com_videogo_model_v3_device_DeviceInfoRealmProxyInterface)object).realmGet$isMP(), false);
            }
        }
    }

    /**
     * Builds a plain DeviceInfo holding the current values of a managed one. It honours a depth
     * limit and a cache shared across one detach operation.
     */
    public static DeviceInfo createDetachedCopy(DeviceInfo realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null beyond maxDepth or for a null input. For example, with maxDepth 0 the top
        // object is copied at depth 0 and nothing is copied at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry keeps the plain copy together with the smallest depth at which its
        // source was met.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DeviceInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a source first met at depth 1 and met again at depth 3 returns the
                // copy made at depth 1 as is.
                return (DeviceInfo)cachedObject.object;
            } else {
                // When the source is now met at a lower depth than before, the same plain object
                // is refilled and minDepth is lowered. Every reference to that object then sees
                // the refreshed values.
                unmanagedObject = (DeviceInfo)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_videogo_model_v3_device_DeviceInfoRealmProxyInterface unmanagedCopy = (com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) unmanagedObject;
        com_videogo_model_v3_device_DeviceInfoRealmProxyInterface realmSource = (com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        // Unlike copy and update, the key is set here because the target is a plain DeviceInfo,
        // not a managed row.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$fullSerial(realmSource.realmGet$fullSerial());
        unmanagedCopy.realmSet$deviceCoverUrl(realmSource.realmGet$deviceCoverUrl());
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        unmanagedCopy.realmSet$supportExtShort(realmSource.realmGet$supportExtShort());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$userDeviceCreateTime(realmSource.realmGet$userDeviceCreateTime());
        unmanagedCopy.realmSet$casIp(realmSource.realmGet$casIp());
        unmanagedCopy.realmSet$casPort(realmSource.realmGet$casPort());
        unmanagedCopy.realmSet$deviceType(realmSource.realmGet$deviceType());
        unmanagedCopy.realmSet$customType(realmSource.realmGet$customType());
        unmanagedCopy.realmSet$channelNumber(realmSource.realmGet$channelNumber());
        unmanagedCopy.realmSet$isExperience(realmSource.realmGet$isExperience());
        unmanagedCopy.realmSet$buyLink(realmSource.realmGet$buyLink());
        unmanagedCopy.realmSet$configuredPermission(realmSource.realmGet$configuredPermission());
        unmanagedCopy.realmSet$devicePicPrefix(realmSource.realmGet$devicePicPrefix());
        unmanagedCopy.realmSet$isForceUpgrade(realmSource.realmGet$isForceUpgrade());
        unmanagedCopy.realmSet$isRelated(realmSource.realmGet$isRelated());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$ezDeviceCapability(realmSource.realmGet$ezDeviceCapability());
        unmanagedCopy.realmSet$offlineTime(realmSource.realmGet$offlineTime());
        unmanagedCopy.realmSet$isSupportDetector(realmSource.realmGet$isSupportDetector());
        unmanagedCopy.realmSet$deviceCategory(realmSource.realmGet$deviceCategory());
        unmanagedCopy.realmSet$firmwareCode(realmSource.realmGet$firmwareCode());
        unmanagedCopy.realmSet$classify(realmSource.realmGet$classify());
        unmanagedCopy.realmSet$category(realmSource.realmGet$category());
        unmanagedCopy.realmSet$V3(realmSource.realmGet$V3());
        unmanagedCopy.realmSet$isGroupDisable(realmSource.realmGet$isGroupDisable());
        unmanagedCopy.realmSet$isChild(realmSource.realmGet$isChild());
        unmanagedCopy.realmSet$instructionBook(realmSource.realmGet$instructionBook());
        unmanagedCopy.realmSet$feature(realmSource.realmGet$feature());
        unmanagedCopy.realmSet$catId(realmSource.realmGet$catId());
        unmanagedCopy.realmSet$rnPackage(realmSource.realmGet$rnPackage());
        unmanagedCopy.realmSet$levelPicUrl(realmSource.realmGet$levelPicUrl());
        unmanagedCopy.realmSet$faceMarkerUnable(realmSource.realmGet$faceMarkerUnable());
        unmanagedCopy.realmSet$configVersions(realmSource.realmGet$configVersions());
        unmanagedCopy.realmSet$superDeviceSerial(realmSource.realmGet$superDeviceSerial());
        unmanagedCopy.realmSet$deviceShortSerial(realmSource.realmGet$deviceShortSerial());
        unmanagedCopy.realmSet$featureValues(realmSource.realmGet$featureValues());
        unmanagedCopy.realmSet$isMP(realmSource.realmGet$isMP());

        return unmanagedObject;
    }

    /**
     * Copies every property except deviceSerial from newObject onto realmObject, whose setters
     * write the row. The key is skipped because both objects already share it and the managed
     * setter would throw.
     */
    public static DeviceInfo update(Realm realm, DeviceInfo realmObject, DeviceInfo newObject,
            Map<RealmModel, RealmObjectProxy> cache) {
        com_videogo_model_v3_device_DeviceInfoRealmProxyInterface realmObjectTarget = (com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) realmObject;
        com_videogo_model_v3_device_DeviceInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_device_DeviceInfoRealmProxyInterface) newObject;
        // Nulls from newObject clear the matching nullable columns instead of keeping the old
        // text.
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$fullSerial(realmObjectSource.realmGet$fullSerial());
        realmObjectTarget.realmSet$deviceCoverUrl(realmObjectSource.realmGet$deviceCoverUrl());
        realmObjectTarget.realmSet$version(realmObjectSource.realmGet$version());
        realmObjectTarget.realmSet$supportExtShort(realmObjectSource.realmGet$supportExtShort());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$userDeviceCreateTime(realmObjectSource.realmGet$userDeviceCreateTime());
        realmObjectTarget.realmSet$casIp(realmObjectSource.realmGet$casIp());
        realmObjectTarget.realmSet$casPort(realmObjectSource.realmGet$casPort());
        realmObjectTarget.realmSet$deviceType(realmObjectSource.realmGet$deviceType());
        realmObjectTarget.realmSet$customType(realmObjectSource.realmGet$customType());
        realmObjectTarget.realmSet$channelNumber(realmObjectSource.realmGet$channelNumber());
        realmObjectTarget.realmSet$isExperience(realmObjectSource.realmGet$isExperience());
        realmObjectTarget.realmSet$buyLink(realmObjectSource.realmGet$buyLink());
        realmObjectTarget.realmSet$configuredPermission(realmObjectSource.realmGet$configuredPermission());
        realmObjectTarget.realmSet$devicePicPrefix(realmObjectSource.realmGet$devicePicPrefix());
        realmObjectTarget.realmSet$isForceUpgrade(realmObjectSource.realmGet$isForceUpgrade());
        realmObjectTarget.realmSet$isRelated(realmObjectSource.realmGet$isRelated());
        realmObjectTarget.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectTarget.realmSet$ezDeviceCapability(realmObjectSource.realmGet$ezDeviceCapability());
        realmObjectTarget.realmSet$offlineTime(realmObjectSource.realmGet$offlineTime());
        realmObjectTarget.realmSet$isSupportDetector(realmObjectSource.realmGet$isSupportDetector());
        realmObjectTarget.realmSet$deviceCategory(realmObjectSource.realmGet$deviceCategory());
        realmObjectTarget.realmSet$firmwareCode(realmObjectSource.realmGet$firmwareCode());
        realmObjectTarget.realmSet$classify(realmObjectSource.realmGet$classify());
        realmObjectTarget.realmSet$category(realmObjectSource.realmGet$category());
        realmObjectTarget.realmSet$V3(realmObjectSource.realmGet$V3());
        realmObjectTarget.realmSet$isGroupDisable(realmObjectSource.realmGet$isGroupDisable());
        realmObjectTarget.realmSet$isChild(realmObjectSource.realmGet$isChild());
        realmObjectTarget.realmSet$instructionBook(realmObjectSource.realmGet$instructionBook());
        realmObjectTarget.realmSet$feature(realmObjectSource.realmGet$feature());
        realmObjectTarget.realmSet$catId(realmObjectSource.realmGet$catId());
        realmObjectTarget.realmSet$rnPackage(realmObjectSource.realmGet$rnPackage());
        realmObjectTarget.realmSet$levelPicUrl(realmObjectSource.realmGet$levelPicUrl());
        realmObjectTarget.realmSet$faceMarkerUnable(realmObjectSource.realmGet$faceMarkerUnable());
        realmObjectTarget.realmSet$configVersions(realmObjectSource.realmGet$configVersions());
        realmObjectTarget.realmSet$superDeviceSerial(realmObjectSource.realmGet$superDeviceSerial());
        realmObjectTarget.realmSet$deviceShortSerial(realmObjectSource.realmGet$deviceShortSerial());
        realmObjectTarget.realmSet$featureValues(realmObjectSource.realmGet$featureValues());
        realmObjectTarget.realmSet$isMP(realmObjectSource.realmGet$isMP());
        return realmObject;
    }

    /**
     * Lists each property as {name:value}, joined by commas inside "DeviceInfo = proxy[" and "]",
     * with null strings printed as the word null. For example, a row named Cam with key A1 starts
     * "DeviceInfo = proxy[{name:Cam},{deviceSerial:A1},".
     */
    @Override
    public String toString() {
        // An invalid proxy returns fixed text without reading the row; the getters below would
        // otherwise fail their checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeviceInfo = proxy[");
        stringBuilder.append("{name:");
        // Strings are read twice, once for the null test and once for the append, and each read
        // goes to the row.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullSerial:");
        stringBuilder.append(realmGet$fullSerial() != null ? realmGet$fullSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceCoverUrl:");
        stringBuilder.append(realmGet$deviceCoverUrl() != null ? realmGet$deviceCoverUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportExtShort:");
        stringBuilder.append(realmGet$supportExtShort() != null ? realmGet$supportExtShort() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        // Primitive values are appended directly; for example, status 3 prints as {status:3} and
        // isMP false as {isMP:false}.
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userDeviceCreateTime:");
        stringBuilder.append(realmGet$userDeviceCreateTime() != null ? realmGet$userDeviceCreateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{casIp:");
        stringBuilder.append(realmGet$casIp() != null ? realmGet$casIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{casPort:");
        stringBuilder.append(realmGet$casPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceType:");
        stringBuilder.append(realmGet$deviceType() != null ? realmGet$deviceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customType:");
        stringBuilder.append(realmGet$customType() != null ? realmGet$customType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelNumber:");
        stringBuilder.append(realmGet$channelNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isExperience:");
        stringBuilder.append(realmGet$isExperience());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buyLink:");
        stringBuilder.append(realmGet$buyLink() != null ? realmGet$buyLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{configuredPermission:");
        stringBuilder.append(realmGet$configuredPermission() != null ? realmGet$configuredPermission() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devicePicPrefix:");
        stringBuilder.append(realmGet$devicePicPrefix() != null ? realmGet$devicePicPrefix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isForceUpgrade:");
        stringBuilder.append(realmGet$isForceUpgrade());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRelated:");
        stringBuilder.append(realmGet$isRelated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ezDeviceCapability:");
        stringBuilder.append(realmGet$ezDeviceCapability() != null ? realmGet$ezDeviceCapability() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineTime:");
        stringBuilder.append(realmGet$offlineTime() != null ? realmGet$offlineTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSupportDetector:");
        stringBuilder.append(realmGet$isSupportDetector());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceCategory:");
        stringBuilder.append(realmGet$deviceCategory() != null ? realmGet$deviceCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firmwareCode:");
        stringBuilder.append(realmGet$firmwareCode() != null ? realmGet$firmwareCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classify:");
        stringBuilder.append(realmGet$classify());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{V3:");
        stringBuilder.append(realmGet$V3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isGroupDisable:");
        stringBuilder.append(realmGet$isGroupDisable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isChild:");
        stringBuilder.append(realmGet$isChild());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instructionBook:");
        stringBuilder.append(realmGet$instructionBook() != null ? realmGet$instructionBook() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feature:");
        stringBuilder.append(realmGet$feature() != null ? realmGet$feature() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{catId:");
        stringBuilder.append(realmGet$catId() != null ? realmGet$catId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rnPackage:");
        stringBuilder.append(realmGet$rnPackage() != null ? realmGet$rnPackage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levelPicUrl:");
        stringBuilder.append(realmGet$levelPicUrl() != null ? realmGet$levelPicUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faceMarkerUnable:");
        stringBuilder.append(realmGet$faceMarkerUnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{configVersions:");
        stringBuilder.append(realmGet$configVersions() != null ? realmGet$configVersions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{superDeviceSerial:");
        stringBuilder.append(realmGet$superDeviceSerial() != null ? realmGet$superDeviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceShortSerial:");
        stringBuilder.append(realmGet$deviceShortSerial() != null ? realmGet$deviceShortSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featureValues:");
        stringBuilder.append(realmGet$featureValues() != null ? realmGet$featureValues() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMP:");
        stringBuilder.append(realmGet$isMP());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code access to this proxy's Realm and row. Returns null before
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its values, combining the Realm path, the table name
     * and the row index with the usual multiply-by-31 scheme. These are the same three parts
     * equals compares. It reads proxyState directly, without checkIfValid.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // For example, with path hash p, table hash t and row 5, the result is ((17*31 + p)*31 +
        // t)*31 + 5, with int overflow wrapping.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For row 4294967299, which is 2^32 plus 3, the high
        // half 1 XOR the low half 3 leaves 2 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they sit on the same row index of the same table, in Realms at
     * the same path. Field values are never compared, so two different rows holding identical data
     * are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain DeviceInfo is never equal to a proxy, even
        // when their values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_videogo_model_v3_device_DeviceInfoRealmProxy aDeviceInfo = (com_videogo_model_v3_device_DeviceInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDeviceInfo.proxyState.getRealm$realm().getPath();
        // Compares paths null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeviceInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table name have already matched.
        if (proxyState.getRow$realm().getIndex() != aDeviceInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
