/*
 * Stores DetectorInfo objects in a Realm table keyed by the detectorSubSerial string, and reads
 * them back. A proxy instance is bound to one row: realm$injectObjectContext takes the realm, row
 * and column indices from the thread-local object context, and each realmGet$/realmSet$ pair then
 * reads or writes that row after checking that the realm is still usable. The static methods move
 * whole objects in and out of the table: copyOrUpdate chooses between update and copy, insert and
 * insertOrUpdate write straight into native columns using a cache of row indices,
 * createDetachedCopy builds an unmanaged copy, and the two JSON methods parse input into new or
 * existing rows. DetectorInfoColumnInfo holds the column index of each of the 19 properties,
 * looked up once from the schema and shared by all these paths.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.detector.DetectorInfo;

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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends DetectorInfo so a managed row can be handed out wherever a DetectorInfo is expected,
 * while every accessor below goes to the bound row through proxyState and columnInfo.
 */
public class com_videogo_model_v3_detector_DetectorInfoRealmProxy extends DetectorInfo
        implements RealmObjectProxy, com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface
{
    /**
     * Computed once when the class is initialized and returned unchanged by
     * getExpectedObjectSchemaInfo, so the schema description is not rebuilt on each request.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Table class name for this model; it must match the name given to the schema builder, to
     * getObjectSchemaInfo in DetectorInfoColumnInfo and to getSimpleClassName, so all four change
     * together.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DetectorInfo";
    }

    /**
     * Column indices for this row's table, taken from the object context at injection time; every
     * accessor uses them to address cells, so a wrong index would read or write another property's
     * column.
     */
    public DetectorInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it holds the realm, the row, the
     * accept-default-value flag and the excluded fields, and tracks whether construction has
     * finished.
     */
    public ProxyState<DetectorInfo> proxyState;

    /**
     * Dereferences proxyState, so it expects realm$injectObjectContext to have filled it before
     * this body runs; marking construction finished switches every setter from the default-value
     * path to the direct row-write path.
     */
    public com_videogo_model_v3_detector_DetectorInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the row its caller placed in BaseRealm.objectContext; copyOrUpdate and
     * createOrUpdateUsingJsonObject set that context just before calling the constructor and clear
     * it in a finally block.
     */
    public void realm$injectObjectContext() {
        // Returns early if already bound, so a second call cannot replace the row or the column
        // info of a live proxy.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it must have been set on this same thread immediately
        // before construction, otherwise the proxy would pick up whatever row another caller left
        // there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DetectorInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DetectorInfo>(this);
        // The realm, row, default-value flag and excluded fields are copied out now because the
        // context is cleared right after construction and cannot be read later.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key cell of the bound row; checkIfValid runs first and throws if the realm
     * can no longer be used, before any cell is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$detectorSubSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.detectorSubSerialIndex);
    }

    /**
     * Primary key setter: a managed row's key is never changed through this method, because the
     * key was fixed when the row was created.
     */
    public void realmSet$detectorSubSerial(String value) {
        // During construction the key has already been given to row creation, so whatever value
        // arrives here, default or not, is dropped in both branches.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the primary key is always ignored.
            return;
        }

        // As this object is already managed, we won't allow to change primary key. Unmanaged objects are
        // still allowed to change the primary key though.
        proxyState.getRealm$realm().checkIfValid();
        // After construction the call always ends in an exception; checkIfValid runs first, so a
        // realm that can no longer be used reports that problem instead of the key error.
        throw new RealmException("Primary key field 'detectorSubSerial' cannot be changed after object was created.");
    }

    /**
     * Nullable string column; returns null when the cell holds null, which is what the setter
     * stores for a null value.
     */
    @SuppressWarnings("cast")
    public String realmGet$detectorType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.detectorTypeIndex);
    }

    /**
     * Picks one of two write paths by proxyState.isUnderConstruction: initial values assigned
     * while the object is being built, and ordinary writes afterwards.
     */
    public void realmSet$detectorType(String value) {
        // When the object is created with acceptDefaultValue false, as copy does, values assigned
        // during construction are discarded so the copied values written later are the only ones
        // stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through the row's table with the trailing true flagging it as a
            // default value; this path does no checkIfValid because the row was just created.
            Row row = proxyState.getRow$realm();
            // A null value becomes a null cell, which the schema allows because detectorType is
            // declared not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.detectorTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.detectorTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Ordinary path: validate the realm, then write to the bound row; a null clears the cell
        // and returns before setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.detectorTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.detectorTypeIndex, value);
    }

    /**
     * Nullable string column read from the bound row; null comes back when the cell was cleared or
     * never set.
     */
    @SuppressWarnings("cast")
    public String realmGet$detectorTypeZh() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.detectorTypeZhIndex);
    }

    /**
     * Same two-path logic as the other nullable strings: default writes during construction,
     * validated direct writes afterwards.
     */
    public void realmSet$detectorTypeZh(String value) {
        // During construction with acceptDefaultValue false this value is ignored, so a
        // constructor-assigned detectorTypeZh never reaches the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null check is needed because setString takes a non-null string, so null is
            // routed to setNull instead.
            if (value == null) {
                row.getTable().setNull(columnInfo.detectorTypeZhIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.detectorTypeZhIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction a closed or unusable realm throws here before the row is modified.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.detectorTypeZhIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.detectorTypeZhIndex, value);
    }

    /**
     * The cast narrows the stored long back to int; values written by realmSet$detectorStatus
     * always fit, e.g. 3 goes in as 3L and comes back as 3.
     */
    @SuppressWarnings("cast")
    public int realmGet$detectorStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.detectorStatusIndex);
    }

    /**
     * detectorStatus is a required integer column, so there is no null branch; the int widens to
     * long without loss, e.g. -1 is stored as -1L.
     */
    public void realmSet$detectorStatus(int value) {
        // While the object is under construction and defaults are rejected, the assignment is
        // skipped and the cell keeps whatever row creation gave it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Default write during construction, flagged by the trailing true, without a validity
            // check.
            row.getTable().setLong(columnInfo.detectorStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Ordinary write after construction, preceded by checkIfValid.
        proxyState.getRow$realm().setLong(columnInfo.detectorStatusIndex, (long) value);
    }

    /**
     * Nullable string column; the getter gives null for a null cell rather than an empty string.
     */
    @SuppressWarnings("cast")
    public String realmGet$ptzPos() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ptzPosIndex);
    }

    /**
     * Two write paths as for the other strings; which one runs depends only on whether the proxy
     * constructor has finished.
     */
    public void realmSet$ptzPos(String value) {
        // With defaults rejected, a value assigned while the object is being built is dropped and
        // the later copy supplies the stored value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ptzPosIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ptzPosIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Post-construction write: validity is checked, then null clears the cell and any other
        // value replaces it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ptzPosIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ptzPosIndex, value);
    }

    /**
     * Reads the nullable location cell of the bound row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locationIndex);
    }

    /**
     * Default-value path during construction, direct validated write afterwards; null always maps
     * to a null cell on both paths.
     */
    public void realmSet$location(String value) {
        // Returns without writing when the creator asked to ignore constructor defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.locationIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction every call validates the realm before the cell changes, so a write on
        // a closed realm throws instead of being lost.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.locationIndex, value);
    }

    /**
     * Nullable string column; callers must be ready for null.
     */
    @SuppressWarnings("cast")
    public String realmGet$detectorPicPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.detectorPicPathIndex);
    }

    /**
     * Follows the same rule set as the other nullable string setters, so a null argument never
     * reaches setString.
     */
    public void realmSet$detectorPicPath(String value) {
        // The under-construction branch returns in all cases, so only one of the two paths runs
        // per call.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.detectorPicPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.detectorPicPathIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal write path, used by copy, update and the JSON parser once the proxy is
        // constructed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.detectorPicPathIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.detectorPicPathIndex, value);
    }

    /**
     * Required integer column; the long cell is cast to int, which is exact for anything stored
     * through the int setter.
     */
    @SuppressWarnings("cast")
    public int realmGet$zfStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.zfStatusIndex);
    }

    /**
     * No null handling because the column is required; the int is widened to long for storage.
     */
    public void realmSet$zfStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Default write during construction; skipped entirely when the creator rejects
            // defaults.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.zfStatusIndex, row.getIndex(), value, true);
            return;
        }
        // Validated write after construction; the explicit long cast only widens the value.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.zfStatusIndex, (long) value);
    }

    /**
     * Required integer column read and narrowed to int; e.g. a stored 2L returns 2.
     */
    @SuppressWarnings("cast")
    public int realmGet$uvStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.uvStatusIndex);
    }

    /**
     * Integer setter with the shared construction rule: defaults either written with the default
     * flag or dropped, depending on acceptDefaultValue.
     */
    public void realmSet$uvStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.uvStatusIndex, row.getIndex(), value, true);
            return;
        }
        // Once constructed, each write checks the realm and then updates the bound row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.uvStatusIndex, (long) value);
    }

    /**
     * Reads the required integer cell; there is no null case because the schema marks the column
     * required.
     */
    @SuppressWarnings("cast")
    public int realmGet$iwcStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.iwcStatusIndex);
    }

    /**
     * Same integer write logic; the column index comes from columnInfo, resolved once per schema.
     */
    public void realmSet$iwcStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.iwcStatusIndex, row.getIndex(), value, true);
            return;
        }
        // Post-construction write with validity check.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.iwcStatusIndex, (long) value);
    }

    /**
     * Required integer column; the value is cast from long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$olStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.olStatusIndex);
    }

    /**
     * Integer setter: default path while under construction, validated direct write afterwards.
     */
    public void realmSet$olStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.olStatusIndex, row.getIndex(), value, true);
            return;
        }
        // Validated write to the bound row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.olStatusIndex, (long) value);
    }

    /**
     * Nullable string column read from the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$alarmEnableStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alarmEnableStatusIndex);
    }

    /**
     * String setter with the null branch needed because the column accepts null.
     */
    public void realmSet$alarmEnableStatus(String value) {
        // Under construction, the value is either flagged as a default or discarded, and the
        // method returns either way.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alarmEnableStatusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.alarmEnableStatusIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction, a null clears the cell and returns before setString is reached.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alarmEnableStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.alarmEnableStatusIndex, value);
    }

    /**
     * Required boolean column; the cast is a no-op on the boolean returned by the row.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$atHomeEnable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.atHomeEnableIndex);
    }

    /**
     * Boolean setter for a required column, so no null branch exists.
     */
    public void realmSet$atHomeEnable(boolean value) {
        // Construction-time assignment obeys acceptDefaultValue like every other setter here.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.atHomeEnableIndex, row.getIndex(), value, true);
            return;
        }
        // Validated direct write after construction.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.atHomeEnableIndex, value);
    }

    /**
     * Required boolean read from the bound row after the validity check.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$outDoorEnable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.outDoorEnableIndex);
    }

    /**
     * Same boolean write logic: default flag during construction, direct write afterwards.
     */
    public void realmSet$outDoorEnable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.outDoorEnableIndex, row.getIndex(), value, true);
            return;
        }
        // Post-construction write; throws if the realm can no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.outDoorEnableIndex, value);
    }

    /**
     * Required boolean column read from the bound row.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$sleepEnable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.sleepEnableIndex);
    }

    /**
     * Boolean setter with the shared two-path construction rule.
     */
    public void realmSet$sleepEnable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.sleepEnableIndex, row.getIndex(), value, true);
            return;
        }
        // Ordinary write once construction has finished.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.sleepEnableIndex, value);
    }

    /**
     * Nullable string column; null is returned for a cleared cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$devicePicPrefix() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.devicePicPrefixIndex);
    }

    /**
     * String setter: null routed to setNull, other values to setString, on both paths.
     */
    public void realmSet$devicePicPrefix(String value) {
        // Construction-time values are dropped when defaults are rejected, as in copy.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.devicePicPrefixIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.devicePicPrefixIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction the realm is validated before the cell is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.devicePicPrefixIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.devicePicPrefixIndex, value);
    }

    /**
     * Nullable string column read from the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$alarmEventName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alarmEventNameIndex);
    }

    /**
     * Same nullable string write logic; the default flag is used only during construction.
     */
    public void realmSet$alarmEventName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alarmEventNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.alarmEventNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Post-construction path: check validity, clear on null, otherwise store the string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alarmEventNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.alarmEventNameIndex, value);
    }

    /**
     * Nullable string column; stored and returned as plain text with no parsing.
     */
    @SuppressWarnings("cast")
    public String realmGet$alarmTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alarmTimeIndex);
    }

    /**
     * String setter for alarmTime; the value is stored as given, with null meaning a null cell.
     */
    public void realmSet$alarmTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alarmTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.alarmTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Validated write after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alarmTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.alarmTimeIndex, value);
    }

    /**
     * Required boolean column read from the bound row.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$supportInterconnectivity() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.supportInterconnectivityIndex);
    }

    /**
     * Last of the boolean setters; same default-value and direct-write paths as the others.
     */
    public void realmSet$supportInterconnectivity(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.supportInterconnectivityIndex, row.getIndex(), value, true);
            return;
        }
        // Ordinary write after construction, preceded by the validity check.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.supportInterconnectivityIndex, value);
    }

    // Flags per property: primary key, indexed, required.
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity 19 equals the number of addPersistedProperty calls below, and 0 because no
        // other kind of property is added; DetectorInfoColumnInfo passes the same 19 to its
        // superclass.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DetectorInfo", 19, 0);
        // detectorSubSerial is primary key and indexed yet not required, so a null key is allowed;
        // the lookups in this file search for it with findFirstNull.
        builder.addPersistedProperty("detectorSubSerial", RealmFieldType.STRING, true, true, false);
        // String columns are declared not required, which matches the null branches in their
        // setters and in the JSON parsers.
        builder.addPersistedProperty("detectorType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("detectorTypeZh", RealmFieldType.STRING, false, false, false);
        // Integer and boolean columns are required, which is why both JSON parsers reject null for
        // them and their setters have no null branch.
        builder.addPersistedProperty("detectorStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("ptzPos", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("detectorPicPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("zfStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("uvStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("iwcStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("olStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("alarmEnableStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("atHomeEnable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("outDoorEnable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("sleepEnable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("devicePicPrefix", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("alarmEventName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("alarmTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("supportInterconnectivity", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema description built at class initialization rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this model's column indices against the given schema; the result reaches proxies
     * through the object context.
     */
    public static DetectorInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DetectorInfoColumnInfo(schemaInfo);
    }

    /**
     * Same text as ClassNameHelper.INTERNAL_CLASS_NAME and the schema builder's class name.
     */
    public static String getSimpleClassName() {
        return "DetectorInfo";
    }

    /**
     * Returns a managed DetectorInfo in realm for object: the object itself if a realm at the same
     * path already manages it, a cached proxy if this object was already handled, the existing row
     * with the same key updated from object when update is true, or else a new row made by copy.
     */
    @SuppressWarnings("cast")
    public static com.videogo.model.v3.detector.DetectorInfo copyOrUpdate(Realm realm, DetectorInfo object, boolean update, java.util.Map<RealmModel, RealmObjectProxy> cache) {
        // Managed objects whose realm lives on another thread are rejected before anything is
        // looked up or written.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already belongs to this realm, so it
                // is returned unchanged with no copy or update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies produced in the current operation, so one
        // source is never turned into two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.detector.DetectorInfo) cachedRealmObject;
        }

        com.videogo.model.v3.detector.DetectorInfo realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has the key, which
        // sends the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.videogo.model.v3.detector.DetectorInfo.class);
            long pkColumnIndex = ((DetectorInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.detector.DetectorInfo.class)).detectorSubSerialIndex;
            String value = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorSubSerial();
            // Null keys are looked up with findFirstNull; e.g. a source whose detectorSubSerial is
            // null matches the row whose key cell is null, if there is one.
            long rowIndex = (value == null) ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Sets the thread-local context so the constructor below binds to the found
                    // row, with defaults rejected and no fields excluded.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.detector.DetectorInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_videogo_model_v3_detector_DetectorInfoRealmProxy();
                    // Cached before update runs, so the same source met again later in the
                    // operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a failing constructor cannot leave the context
                    // pointing at this row for the next object created on this thread.
                    objectContext.clear();
                }
            }
        }

        // update overwrites the non-key fields of the found row; copy creates a new row keyed by
        // the source's detectorSubSerial.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's detectorSubSerial and copies every other field into
     * it; the key is not set again because its setter throws once construction has finished.
     */
    public static com.videogo.model.v3.detector.DetectorInfo copy(Realm realm, DetectorInfo newObject, boolean update, java.util.Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this operation returns the earlier result instead of creating
        // a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.detector.DetectorInfo) cachedRealmObject;
        }

        // rejecting default values
        com.videogo.model.v3.detector.DetectorInfo realmObject = realm.createObjectInternal(com.videogo.model.v3.detector.DetectorInfo.class, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$detectorSubSerial(), false, Collections.<String>emptyList());
        // Entered into the cache before the fields are copied, so later calls in the same
        // operation reuse this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface realmObjectCopy = (com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) realmObject;

        // Each field is read through the source's accessor and written through the new proxy's
        // setter, which now takes the validated direct-write path because construction has
        // finished.
        realmObjectCopy.realmSet$detectorType(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$detectorType());
        realmObjectCopy.realmSet$detectorTypeZh(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$detectorTypeZh());
        realmObjectCopy.realmSet$detectorStatus(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$detectorStatus());
        realmObjectCopy.realmSet$ptzPos(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$ptzPos());
        realmObjectCopy.realmSet$location(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$location());
        realmObjectCopy.realmSet$detectorPicPath(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$detectorPicPath());
        realmObjectCopy.realmSet$zfStatus(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$zfStatus());
        realmObjectCopy.realmSet$uvStatus(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$uvStatus());
        realmObjectCopy.realmSet$iwcStatus(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$iwcStatus());
        realmObjectCopy.realmSet$olStatus(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$olStatus());
        realmObjectCopy.realmSet$alarmEnableStatus(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$alarmEnableStatus());
        realmObjectCopy.realmSet$atHomeEnable(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$atHomeEnable());
        realmObjectCopy.realmSet$outDoorEnable(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$outDoorEnable());
        realmObjectCopy.realmSet$sleepEnable(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$sleepEnable());
        realmObjectCopy.realmSet$devicePicPrefix(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$devicePicPrefix());
        realmObjectCopy.realmSet$alarmEventName(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$alarmEventName());
        realmObjectCopy.realmSet$alarmTime(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$alarmTime());
        realmObjectCopy.realmSet$supportInterconnectivity(((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject).realmGet$supportInterconnectivity());
        return realmObject;
    }

    /**
     * Writes object into a new row through native table calls without building a proxy, and
     * returns the row index; a key already present in the table raises a duplicate-key exception.
     */
    public static long insert(Realm realm, DetectorInfo object, java.util.Map<RealmModel, Long> cache) {
        // An object already managed at this realm's path is not written again; its own row index
        // is returned.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.detector.DetectorInfo.class);
        // The native pointer is fetched once and reused for every cell write below.
        long tableNativePtr = table.getNativePtr();
        DetectorInfoColumnInfo columnInfo = (DetectorInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.detector.DetectorInfo.class);
        long pkColumnIndex = columnInfo.detectorSubSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorSubSerial();
        long rowIndex;
        // The key is looked up first so an existing row can be detected, with null keys found
        // through nativeFindFirstNull.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, so the key column is never written
            // afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A match means the key is taken and the helper raises a duplicate-key exception, so
            // the writes below only reach a newly created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index under the source object so later calls sharing this cache can find
        // it.
        cache.put(object, rowIndex);
        // Null strings are skipped because the row is new and the cell keeps its initial content;
        // the trailing false marks these as ordinary, not default, writes.
        String realmGet$detectorType = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorType();
        if (realmGet$detectorType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detectorTypeIndex, rowIndex, realmGet$detectorType, false);
        }
        String realmGet$detectorTypeZh = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorTypeZh();
        if (realmGet$detectorTypeZh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detectorTypeZhIndex, rowIndex, realmGet$detectorTypeZh, false);
        }
        // Required ints and booleans are written unconditionally because they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.detectorStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorStatus(), false);
        String realmGet$ptzPos = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$ptzPos();
        if (realmGet$ptzPos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ptzPosIndex, rowIndex, realmGet$ptzPos, false);
        }
        String realmGet$location = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
        }
        String realmGet$detectorPicPath = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorPicPath();
        if (realmGet$detectorPicPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detectorPicPathIndex, rowIndex, realmGet$detectorPicPath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.zfStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$zfStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.uvStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$uvStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.iwcStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$iwcStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.olStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$olStatus(), false);
        String realmGet$alarmEnableStatus = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$alarmEnableStatus();
        if (realmGet$alarmEnableStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alarmEnableStatusIndex, rowIndex, realmGet$alarmEnableStatus, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.atHomeEnableIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$atHomeEnable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.outDoorEnableIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$outDoorEnable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sleepEnableIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$sleepEnable(), false);
        String realmGet$devicePicPrefix = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$devicePicPrefix();
        if (realmGet$devicePicPrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePicPrefixIndex, rowIndex, realmGet$devicePicPrefix, false);
        }
        String realmGet$alarmEventName = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$alarmEventName();
        if (realmGet$alarmEventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alarmEventNameIndex, rowIndex, realmGet$alarmEventName, false);
        }
        String realmGet$alarmTime = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$alarmTime();
        if (realmGet$alarmTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alarmTimeIndex, rowIndex, realmGet$alarmTime, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.supportInterconnectivityIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$supportInterconnectivity(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are resolved once, then each
     * element is written as in the single-object version.
     */
    public static void insert(Realm realm, java.util.Iterator<? extends RealmModel> objects, java.util.Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.detector.DetectorInfo.class);
        long tableNativePtr = table.getNativePtr();
        DetectorInfoColumnInfo columnInfo = (DetectorInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.detector.DetectorInfo.class);
        long pkColumnIndex = columnInfo.detectorSubSerialIndex;
        com.videogo.model.v3.detector.DetectorInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.detector.DetectorInfo) objects.next();
            // Elements already in the cache were handled earlier in this batch or by the caller
            // and are skipped, so a repeated element does not reach the duplicate-key check.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects managed by this realm are recorded with their existing row index
                    // instead of being written again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorSubSerial();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Unlike insertOrUpdate, an existing key raises a duplicate-key exception that
                    // stops the batch at this element.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the cell writes, keyed by the source object.
                cache.put(object, rowIndex);
                String realmGet$detectorType = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorType();
                if (realmGet$detectorType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detectorTypeIndex, rowIndex, realmGet$detectorType, false);
                }
                String realmGet$detectorTypeZh = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorTypeZh();
                if (realmGet$detectorTypeZh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detectorTypeZhIndex, rowIndex, realmGet$detectorTypeZh, false);
                }
                // Required columns are written without a null test, as in the single-object
                // insert.
                Table.nativeSetLong(tableNativePtr, columnInfo.detectorStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorStatus(), false);
                String realmGet$ptzPos = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$ptzPos();
                if (realmGet$ptzPos != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ptzPosIndex, rowIndex, realmGet$ptzPos, false);
                }
                String realmGet$location = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$location();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
                }
                String realmGet$detectorPicPath = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorPicPath();
                if (realmGet$detectorPicPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detectorPicPathIndex, rowIndex, realmGet$detectorPicPath, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.zfStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$zfStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.uvStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$uvStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.iwcStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$iwcStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.olStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$olStatus(), false);
                String realmGet$alarmEnableStatus = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$alarmEnableStatus();
                if (realmGet$alarmEnableStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alarmEnableStatusIndex, rowIndex, realmGet$alarmEnableStatus, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.atHomeEnableIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$atHomeEnable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.outDoorEnableIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$outDoorEnable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sleepEnableIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$sleepEnable(), false);
                String realmGet$devicePicPrefix = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$devicePicPrefix();
                if (realmGet$devicePicPrefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicePicPrefixIndex, rowIndex, realmGet$devicePicPrefix, false);
                }
                String realmGet$alarmEventName = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$alarmEventName();
                if (realmGet$alarmEventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alarmEventNameIndex, rowIndex, realmGet$alarmEventName, false);
                }
                String realmGet$alarmTime = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$alarmTime();
                if (realmGet$alarmTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alarmTimeIndex, rowIndex, realmGet$alarmTime, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.supportInterconnectivityIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$supportInterconnectivity(), false);
            }
        }
    }

    /**
     * Like insert, but a row that already has the key is reused and all its non-key columns are
     * overwritten; returns the row index either way.
     */
    public static long insertOrUpdate(Realm realm, DetectorInfo object, java.util.Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.videogo.model.v3.detector.DetectorInfo.class);
        long tableNativePtr = table.getNativePtr();
        DetectorInfoColumnInfo columnInfo = (DetectorInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.detector.DetectorInfo.class);
        long pkColumnIndex = columnInfo.detectorSubSerialIndex;
        String primaryKeyValue = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorSubSerial();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is written over in place and no exception
        // is raised.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The index is cached whether the row was found or created.
        cache.put(object, rowIndex);
        String realmGet$detectorType = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorType();
        if (realmGet$detectorType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detectorTypeIndex, rowIndex, realmGet$detectorType, false);
        } else {
            // Null must be written explicitly here because a reused row may hold an older string;
            // e.g. a stored detectorType of some text followed by a source value of null ends as a
            // null cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.detectorTypeIndex, rowIndex, false);
        }
        String realmGet$detectorTypeZh = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorTypeZh();
        if (realmGet$detectorTypeZh != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detectorTypeZhIndex, rowIndex, realmGet$detectorTypeZh, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detectorTypeZhIndex, rowIndex, false);
        }
        // Required columns are overwritten unconditionally, so a reused row always ends with the
        // source's values.
        Table.nativeSetLong(tableNativePtr, columnInfo.detectorStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorStatus(), false);
        String realmGet$ptzPos = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$ptzPos();
        if (realmGet$ptzPos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ptzPosIndex, rowIndex, realmGet$ptzPos, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ptzPosIndex, rowIndex, false);
        }
        String realmGet$location = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
        }
        String realmGet$detectorPicPath = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorPicPath();
        if (realmGet$detectorPicPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detectorPicPathIndex, rowIndex, realmGet$detectorPicPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detectorPicPathIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.zfStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$zfStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.uvStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$uvStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.iwcStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$iwcStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.olStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$olStatus(), false);
        String realmGet$alarmEnableStatus = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$alarmEnableStatus();
        if (realmGet$alarmEnableStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alarmEnableStatusIndex, rowIndex, realmGet$alarmEnableStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alarmEnableStatusIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.atHomeEnableIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$atHomeEnable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.outDoorEnableIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$outDoorEnable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sleepEnableIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$sleepEnable(), false);
        String realmGet$devicePicPrefix = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$devicePicPrefix();
        if (realmGet$devicePicPrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePicPrefixIndex, rowIndex, realmGet$devicePicPrefix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devicePicPrefixIndex, rowIndex, false);
        }
        String realmGet$alarmEventName = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$alarmEventName();
        if (realmGet$alarmEventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alarmEventNameIndex, rowIndex, realmGet$alarmEventName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alarmEventNameIndex, rowIndex, false);
        }
        String realmGet$alarmTime = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$alarmTime();
        if (realmGet$alarmTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alarmTimeIndex, rowIndex, realmGet$alarmTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alarmTimeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.supportInterconnectivityIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$supportInterconnectivity(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the column lookups done once; the skip rules for cached
     * and already-managed elements match the batch insert.
     */
    public static void insertOrUpdate(Realm realm, java.util.Iterator<? extends RealmModel> objects, java.util.Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.detector.DetectorInfo.class);
        long tableNativePtr = table.getNativePtr();
        DetectorInfoColumnInfo columnInfo = (DetectorInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.detector.DetectorInfo.class);
        long pkColumnIndex = columnInfo.detectorSubSerialIndex;
        com.videogo.model.v3.detector.DetectorInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.detector.DetectorInfo) objects.next();
            // A cached element is skipped, so the first occurrence of a source object in the batch
            // decides its row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this realm are only recorded, not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorSubSerial();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Existing keys are reused, so two different source objects with the same key end
                // up in one row, the later one winning.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$detectorType = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorType();
                if (realmGet$detectorType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detectorTypeIndex, rowIndex, realmGet$detectorType, false);
                } else {
                    // Explicit null write so a previous value in a reused row does not survive.
                    Table.nativeSetNull(tableNativePtr, columnInfo.detectorTypeIndex, rowIndex, false);
                }
                String realmGet$detectorTypeZh = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorTypeZh();
                if (realmGet$detectorTypeZh != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detectorTypeZhIndex, rowIndex, realmGet$detectorTypeZh, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.detectorTypeZhIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.detectorStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorStatus(), false);
                String realmGet$ptzPos = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$ptzPos();
                if (realmGet$ptzPos != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ptzPosIndex, rowIndex, realmGet$ptzPos, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ptzPosIndex, rowIndex, false);
                }
                String realmGet$location = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$location();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
                }
                String realmGet$detectorPicPath = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$detectorPicPath();
                if (realmGet$detectorPicPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detectorPicPathIndex, rowIndex, realmGet$detectorPicPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.detectorPicPathIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.zfStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$zfStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.uvStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$uvStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.iwcStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$iwcStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.olStatusIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$olStatus(), false);
                String realmGet$alarmEnableStatus = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$alarmEnableStatus();
                if (realmGet$alarmEnableStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alarmEnableStatusIndex, rowIndex, realmGet$alarmEnableStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alarmEnableStatusIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.atHomeEnableIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$atHomeEnable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.outDoorEnableIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$outDoorEnable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sleepEnableIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$sleepEnable(), false);
                String realmGet$devicePicPrefix = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$devicePicPrefix();
                if (realmGet$devicePicPrefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicePicPrefixIndex, rowIndex, realmGet$devicePicPrefix, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devicePicPrefixIndex, rowIndex, false);
                }
                String realmGet$alarmEventName = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$alarmEventName();
                if (realmGet$alarmEventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alarmEventNameIndex, rowIndex, realmGet$alarmEventName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alarmEventNameIndex, rowIndex, false);
                }
                String realmGet$alarmTime = ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$alarmTime();
                if (realmGet$alarmTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alarmTimeIndex, rowIndex, realmGet$alarmTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alarmTimeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.supportInterconnectivityIndex, rowIndex, ((com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) object).realmGet$supportInterconnectivity(), false);
            }
        }
    }

    /**
     * Returns an unmanaged DetectorInfo with the values of realmObject, or null when past maxDepth
     * or given null; the cache keeps one copy per source, tagged with the smallest depth it was
     * reached at.
     */
    public static com.videogo.model.v3.detector.DetectorInfo createDetachedCopy(DetectorInfo realmObject, int currentDepth, int maxDepth, java.util.Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the object is copied at depth 0 but depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.videogo.model.v3.detector.DetectorInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.videogo.model.v3.detector.DetectorInfo();
            // The new copy is cached before its fields are filled, under the current depth as its
            // minimum.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy cached at minDepth 1 and requested again at depth 2 is returned
                // as it is.
                return (com.videogo.model.v3.detector.DetectorInfo) cachedObject.object;
            }
            unmanagedObject = (com.videogo.model.v3.detector.DetectorInfo) cachedObject.object;
            // Reached at a smaller depth than before, the same object is refilled and minDepth
            // lowered, e.g. from 2 to 1.
            cachedObject.minDepth = currentDepth;
        }
        com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface unmanagedCopy = (com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) unmanagedObject;
        com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface realmSource = (com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) realmObject;
        // The copy is a plain DetectorInfo rather than this proxy, so setting its key here does
        // not hit the exception in realmSet$detectorSubSerial.
        unmanagedCopy.realmSet$detectorSubSerial(realmSource.realmGet$detectorSubSerial());
        unmanagedCopy.realmSet$detectorType(realmSource.realmGet$detectorType());
        unmanagedCopy.realmSet$detectorTypeZh(realmSource.realmGet$detectorTypeZh());
        unmanagedCopy.realmSet$detectorStatus(realmSource.realmGet$detectorStatus());
        unmanagedCopy.realmSet$ptzPos(realmSource.realmGet$ptzPos());
        unmanagedCopy.realmSet$location(realmSource.realmGet$location());
        unmanagedCopy.realmSet$detectorPicPath(realmSource.realmGet$detectorPicPath());
        unmanagedCopy.realmSet$zfStatus(realmSource.realmGet$zfStatus());
        unmanagedCopy.realmSet$uvStatus(realmSource.realmGet$uvStatus());
        unmanagedCopy.realmSet$iwcStatus(realmSource.realmGet$iwcStatus());
        unmanagedCopy.realmSet$olStatus(realmSource.realmGet$olStatus());
        unmanagedCopy.realmSet$alarmEnableStatus(realmSource.realmGet$alarmEnableStatus());
        unmanagedCopy.realmSet$atHomeEnable(realmSource.realmGet$atHomeEnable());
        unmanagedCopy.realmSet$outDoorEnable(realmSource.realmGet$outDoorEnable());
        unmanagedCopy.realmSet$sleepEnable(realmSource.realmGet$sleepEnable());
        unmanagedCopy.realmSet$devicePicPrefix(realmSource.realmGet$devicePicPrefix());
        unmanagedCopy.realmSet$alarmEventName(realmSource.realmGet$alarmEventName());
        unmanagedCopy.realmSet$alarmTime(realmSource.realmGet$alarmTime());
        unmanagedCopy.realmSet$supportInterconnectivity(realmSource.realmGet$supportInterconnectivity());

        return unmanagedObject;
    }

    /**
     * Overwrites each non-key field of the managed realmObject with newObject's value and returns
     * realmObject; the key is left alone because copyOrUpdate found realmObject by that same key.
     */
    public static com.videogo.model.v3.detector.DetectorInfo update(Realm realm, com.videogo.model.v3.detector.DetectorInfo realmObject, DetectorInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface realmObjectTarget = (com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) realmObject;
        com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) newObject;
        // Each setter runs on a constructed proxy, so every write is validated and null strings
        // clear their cells.
        realmObjectTarget.realmSet$detectorType(realmObjectSource.realmGet$detectorType());
        realmObjectTarget.realmSet$detectorTypeZh(realmObjectSource.realmGet$detectorTypeZh());
        realmObjectTarget.realmSet$detectorStatus(realmObjectSource.realmGet$detectorStatus());
        realmObjectTarget.realmSet$ptzPos(realmObjectSource.realmGet$ptzPos());
        realmObjectTarget.realmSet$location(realmObjectSource.realmGet$location());
        realmObjectTarget.realmSet$detectorPicPath(realmObjectSource.realmGet$detectorPicPath());
        realmObjectTarget.realmSet$zfStatus(realmObjectSource.realmGet$zfStatus());
        realmObjectTarget.realmSet$uvStatus(realmObjectSource.realmGet$uvStatus());
        realmObjectTarget.realmSet$iwcStatus(realmObjectSource.realmGet$iwcStatus());
        realmObjectTarget.realmSet$olStatus(realmObjectSource.realmGet$olStatus());
        realmObjectTarget.realmSet$alarmEnableStatus(realmObjectSource.realmGet$alarmEnableStatus());
        realmObjectTarget.realmSet$atHomeEnable(realmObjectSource.realmGet$atHomeEnable());
        realmObjectTarget.realmSet$outDoorEnable(realmObjectSource.realmGet$outDoorEnable());
        realmObjectTarget.realmSet$sleepEnable(realmObjectSource.realmGet$sleepEnable());
        realmObjectTarget.realmSet$devicePicPrefix(realmObjectSource.realmGet$devicePicPrefix());
        realmObjectTarget.realmSet$alarmEventName(realmObjectSource.realmGet$alarmEventName());
        realmObjectTarget.realmSet$alarmTime(realmObjectSource.realmGet$alarmTime());
        realmObjectTarget.realmSet$supportInterconnectivity(realmObjectSource.realmGet$supportInterconnectivity());
        return realmObject;
    }

    /**
     * Builds one string of all 19 fields in schema order, such as DetectorInfo =
     * proxy[{detectorSubSerial:...},...], with each field in braces and separated by commas.
     */
    @Override
    public String toString() {
        // Checked first because the getters below read the row and would fail on an object that is
        // no longer valid, so a fixed text is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DetectorInfo = proxy[");
        stringBuilder.append("{detectorSubSerial:");
        // String getters are called twice, once for the null test and once for the value; a null
        // prints as the word null.
        stringBuilder.append(realmGet$detectorSubSerial() != null ? realmGet$detectorSubSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detectorType:");
        stringBuilder.append(realmGet$detectorType() != null ? realmGet$detectorType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detectorTypeZh:");
        stringBuilder.append(realmGet$detectorTypeZh() != null ? realmGet$detectorTypeZh() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detectorStatus:");
        // Ints and booleans are appended directly as they cannot be null.
        stringBuilder.append(realmGet$detectorStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ptzPos:");
        stringBuilder.append(realmGet$ptzPos() != null ? realmGet$ptzPos() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detectorPicPath:");
        stringBuilder.append(realmGet$detectorPicPath() != null ? realmGet$detectorPicPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zfStatus:");
        stringBuilder.append(realmGet$zfStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uvStatus:");
        stringBuilder.append(realmGet$uvStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iwcStatus:");
        stringBuilder.append(realmGet$iwcStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{olStatus:");
        stringBuilder.append(realmGet$olStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmEnableStatus:");
        stringBuilder.append(realmGet$alarmEnableStatus() != null ? realmGet$alarmEnableStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{atHomeEnable:");
        stringBuilder.append(realmGet$atHomeEnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outDoorEnable:");
        stringBuilder.append(realmGet$outDoorEnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sleepEnable:");
        stringBuilder.append(realmGet$sleepEnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devicePicPrefix:");
        stringBuilder.append(realmGet$devicePicPrefix() != null ? realmGet$devicePicPrefix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmEventName:");
        stringBuilder.append(realmGet$alarmEventName() != null ? realmGet$alarmEventName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmTime:");
        stringBuilder.append(realmGet$alarmTime() != null ? realmGet$alarmTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportInterconnectivity:");
        stringBuilder.append(realmGet$supportInterconnectivity());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the realm path, table name and row index rather than field values, so two
     * proxies of the same row hash alike and agree with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 mixing: result = 31*(31*(31*17 + hash(path)) + hash(table)) + folded row
        // index, with null names counting as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its halves; e.g. row 5 gives 5, and
        // row 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another proxy of exactly this class bound to the same realm path, table name
     * and row index, matching hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An unmanaged DetectorInfo is never equal to a proxy because the exact class check fails,
        // even when all field values match.
        if (o == null || com_videogo_model_v3_detector_DetectorInfoRealmProxy.class != o.getClass()) return false;

        com_videogo_model_v3_detector_DetectorInfoRealmProxy aDetectorInfo = (com_videogo_model_v3_detector_DetectorInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDetectorInfo.proxyState.getRealm$realm().getPath();
        // Null-safe comparison in which two null paths count as equal; the table names below use
        // the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDetectorInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm and table but a different row means a different object, whatever its field
        // values.
        if (proxyState.getRow$realm().getIndex() != aDetectorInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Reads one JSON object from reader into an unmanaged DetectorInfo, then stores it with
     * copyToRealm; the detectorSubSerial name must appear, even with a null value.
     */
    @TargetApi(11)
    public static com.videogo.model.v3.detector.DetectorInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Set as soon as the key name is seen, whether its value is a string or null.
        boolean jsonHasPrimaryKey = false;
        com.videogo.model.v3.detector.DetectorInfo obj = new com.videogo.model.v3.detector.DetectorInfo();
        final com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface objProxy = (com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) obj;
        // Fields may come in any order, and a name that appears twice keeps its later value.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("detectorSubSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$detectorSubSerial(((String) reader.nextString()));
                } else {
                    // The null token is consumed with skipValue before the setter runs, so the
                    // reader is positioned at the next name.
                    reader.skipValue();
                    objProxy.realmSet$detectorSubSerial(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("detectorType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$detectorType(((String) reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$detectorType(null);
                }
            } else if (name.equals("detectorTypeZh")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$detectorTypeZh(((String) reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$detectorTypeZh(null);
                }
            } else if (name.equals("detectorStatus")) {
                // Required fields: a null is consumed and then rejected, which ends the parse
                // before anything reaches the realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'detectorStatus' to null.");
                } else {
                    // nextInt fails on values that are not numbers or do not fit an int.
                    objProxy.realmSet$detectorStatus(((int) reader.nextInt()));
                }
            } else if (name.equals("ptzPos")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ptzPos(((String) reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ptzPos(null);
                }
            } else if (name.equals("location")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$location(((String) reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$location(null);
                }
            } else if (name.equals("detectorPicPath")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$detectorPicPath(((String) reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$detectorPicPath(null);
                }
            } else if (name.equals("zfStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'zfStatus' to null.");
                } else {
                    objProxy.realmSet$zfStatus(((int) reader.nextInt()));
                }
            } else if (name.equals("uvStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uvStatus' to null.");
                } else {
                    objProxy.realmSet$uvStatus(((int) reader.nextInt()));
                }
            } else if (name.equals("iwcStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'iwcStatus' to null.");
                } else {
                    objProxy.realmSet$iwcStatus(((int) reader.nextInt()));
                }
            } else if (name.equals("olStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'olStatus' to null.");
                } else {
                    objProxy.realmSet$olStatus(((int) reader.nextInt()));
                }
            } else if (name.equals("alarmEnableStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$alarmEnableStatus(((String) reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$alarmEnableStatus(null);
                }
            } else if (name.equals("atHomeEnable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'atHomeEnable' to null.");
                } else {
                    // nextBoolean expects a JSON true or false token.
                    objProxy.realmSet$atHomeEnable(((boolean) reader.nextBoolean()));
                }
            } else if (name.equals("outDoorEnable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'outDoorEnable' to null.");
                } else {
                    objProxy.realmSet$outDoorEnable(((boolean) reader.nextBoolean()));
                }
            } else if (name.equals("sleepEnable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sleepEnable' to null.");
                } else {
                    objProxy.realmSet$sleepEnable(((boolean) reader.nextBoolean()));
                }
            } else if (name.equals("devicePicPrefix")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$devicePicPrefix(((String) reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$devicePicPrefix(null);
                }
            } else if (name.equals("alarmEventName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$alarmEventName(((String) reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$alarmEventName(null);
                }
            } else if (name.equals("alarmTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$alarmTime(((String) reader.nextString()));
                } else {
                    reader.skipValue();
                    objProxy.realmSet$alarmTime(null);
                }
            } else if (name.equals("supportInterconnectivity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'supportInterconnectivity' to null.");
                } else {
                    objProxy.realmSet$supportInterconnectivity(((boolean) reader.nextBoolean()));
                }
            } else {
                // Unknown names have their values skipped, including nested objects or arrays, so
                // extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the whole object has been read, so a missing key is reported only once
        // parsing is done.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'detectorSubSerial'.");
        }
        // copyToRealm inserts the parsed object and returns the managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Writes a JSONObject straight into a managed row: with update true a row with the same key is
     * reused, otherwise a new row is created with the JSON's key; then each field present in the
     * JSON is set.
     */
    @SuppressWarnings("cast")
    public static com.videogo.model.v3.detector.DetectorInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list: no fields are excluded when the new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.videogo.model.v3.detector.DetectorInfo obj = null;
        if (update) {
            Table table = realm.getTable(com.videogo.model.v3.detector.DetectorInfo.class);
            long pkColumnIndex = ((DetectorInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.detector.DetectorInfo.class)).detectorSubSerialIndex;
            long rowIndex;
            // isNull is true both for an explicit null and for a missing key, so with update true
            // and no key in the JSON, an existing row whose key is null is the one updated.
            if (json.isNull("detectorSubSerial")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("detectorSubSerial"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the proxy built below to the found row, with defaults rejected; the
                    // context is cleared in finally whatever happens.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.detector.DetectorInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_detector_DetectorInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            if (json.has("detectorSubSerial")) {
                if (json.isNull("detectorSubSerial")) {
                    // acceptDefaultValue true keeps the model's constructor values for fields the
                    // JSON leaves out.
                    obj = (io.realm.com_videogo_model_v3_detector_DetectorInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.detector.DetectorInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_detector_DetectorInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.detector.DetectorInfo.class, json.getString("detectorSubSerial"), true, excludeFields);
                }
            } else {
                // A missing key is an error only when a new row is needed.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'detectorSubSerial'.");
            }
        }
        final com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface objProxy = (com_videogo_model_v3_detector_DetectorInfoRealmProxyInterface) obj;
        // Fields absent from the JSON are left untouched; a present null clears a nullable string.
        if (json.has("detectorType")) {
            if (json.isNull("detectorType")) {
                objProxy.realmSet$detectorType(null);
            } else {
                objProxy.realmSet$detectorType((String) json.getString("detectorType"));
            }
        }
        if (json.has("detectorTypeZh")) {
            if (json.isNull("detectorTypeZh")) {
                objProxy.realmSet$detectorTypeZh(null);
            } else {
                objProxy.realmSet$detectorTypeZh((String) json.getString("detectorTypeZh"));
            }
        }
        if (json.has("detectorStatus")) {
            if (json.isNull("detectorStatus")) {
                // Null for a required field throws; fields handled before it have already been
                // written to the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'detectorStatus' to null.");
            } else {
                // getInt also accepts numbers given as strings, e.g. "4" sets 4.
                objProxy.realmSet$detectorStatus((int) json.getInt("detectorStatus"));
            }
        }
        if (json.has("ptzPos")) {
            if (json.isNull("ptzPos")) {
                objProxy.realmSet$ptzPos(null);
            } else {
                objProxy.realmSet$ptzPos((String) json.getString("ptzPos"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                objProxy.realmSet$location(null);
            } else {
                objProxy.realmSet$location((String) json.getString("location"));
            }
        }
        if (json.has("detectorPicPath")) {
            if (json.isNull("detectorPicPath")) {
                objProxy.realmSet$detectorPicPath(null);
            } else {
                objProxy.realmSet$detectorPicPath((String) json.getString("detectorPicPath"));
            }
        }
        if (json.has("zfStatus")) {
            if (json.isNull("zfStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'zfStatus' to null.");
            } else {
                objProxy.realmSet$zfStatus((int) json.getInt("zfStatus"));
            }
        }
        if (json.has("uvStatus")) {
            if (json.isNull("uvStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uvStatus' to null.");
            } else {
                objProxy.realmSet$uvStatus((int) json.getInt("uvStatus"));
            }
        }
        if (json.has("iwcStatus")) {
            if (json.isNull("iwcStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'iwcStatus' to null.");
            } else {
                objProxy.realmSet$iwcStatus((int) json.getInt("iwcStatus"));
            }
        }
        if (json.has("olStatus")) {
            if (json.isNull("olStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'olStatus' to null.");
            } else {
                objProxy.realmSet$olStatus((int) json.getInt("olStatus"));
            }
        }
        if (json.has("alarmEnableStatus")) {
            if (json.isNull("alarmEnableStatus")) {
                objProxy.realmSet$alarmEnableStatus(null);
            } else {
                objProxy.realmSet$alarmEnableStatus((String) json.getString("alarmEnableStatus"));
            }
        }
        if (json.has("atHomeEnable")) {
            if (json.isNull("atHomeEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'atHomeEnable' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false", in any letter case.
                objProxy.realmSet$atHomeEnable((boolean) json.getBoolean("atHomeEnable"));
            }
        }
        if (json.has("outDoorEnable")) {
            if (json.isNull("outDoorEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'outDoorEnable' to null.");
            } else {
                objProxy.realmSet$outDoorEnable((boolean) json.getBoolean("outDoorEnable"));
            }
        }
        if (json.has("sleepEnable")) {
            if (json.isNull("sleepEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sleepEnable' to null.");
            } else {
                objProxy.realmSet$sleepEnable((boolean) json.getBoolean("sleepEnable"));
            }
        }
        if (json.has("devicePicPrefix")) {
            if (json.isNull("devicePicPrefix")) {
                objProxy.realmSet$devicePicPrefix(null);
            } else {
                objProxy.realmSet$devicePicPrefix((String) json.getString("devicePicPrefix"));
            }
        }
        if (json.has("alarmEventName")) {
            if (json.isNull("alarmEventName")) {
                objProxy.realmSet$alarmEventName(null);
            } else {
                objProxy.realmSet$alarmEventName((String) json.getString("alarmEventName"));
            }
        }
        if (json.has("alarmTime")) {
            if (json.isNull("alarmTime")) {
                objProxy.realmSet$alarmTime(null);
            } else {
                objProxy.realmSet$alarmTime((String) json.getString("alarmTime"));
            }
        }
        if (json.has("supportInterconnectivity")) {
            if (json.isNull("supportInterconnectivity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'supportInterconnectivity' to null.");
            } else {
                objProxy.realmSet$supportInterconnectivity((boolean) json.getBoolean("supportInterconnectivity"));
            }
        }
        // The returned object is a managed proxy bound to the created or found row.
        return obj;
    }

    /**
     * Column index of each property in this model's table; proxies read these fields on every
     * access, and they stay fixed once resolved.
     */
    public static final class DetectorInfoColumnInfo extends ColumnInfo {
        public long detectorSubSerialIndex;
        public long detectorTypeIndex;
        public long detectorTypeZhIndex;
        public long detectorStatusIndex;
        public long ptzPosIndex;
        public long locationIndex;
        public long detectorPicPathIndex;
        public long zfStatusIndex;
        public long uvStatusIndex;
        public long iwcStatusIndex;
        public long olStatusIndex;
        public long alarmEnableStatusIndex;
        public long atHomeEnableIndex;
        public long outDoorEnableIndex;
        public long sleepEnableIndex;
        public long devicePicPrefixIndex;
        public long alarmEventNameIndex;
        public long alarmTimeIndex;
        public long supportInterconnectivityIndex;

        public DetectorInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // 19 matches the number of columns registered below and the property count in the
            // schema builder.
            super(19);
            // Looks up the table schema under the same class name that the schema builder uses.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DetectorInfo");
            // addColumnDetails records the field-to-column mapping and returns the column index;
            // both names are the same for every property here.
            this.detectorSubSerialIndex = addColumnDetails("detectorSubSerial", "detectorSubSerial", objectSchemaInfo);
            this.detectorTypeIndex = addColumnDetails("detectorType", "detectorType", objectSchemaInfo);
            this.detectorTypeZhIndex = addColumnDetails("detectorTypeZh", "detectorTypeZh", objectSchemaInfo);
            this.detectorStatusIndex = addColumnDetails("detectorStatus", "detectorStatus", objectSchemaInfo);
            this.ptzPosIndex = addColumnDetails("ptzPos", "ptzPos", objectSchemaInfo);
            this.locationIndex = addColumnDetails("location", "location", objectSchemaInfo);
            this.detectorPicPathIndex = addColumnDetails("detectorPicPath", "detectorPicPath", objectSchemaInfo);
            this.zfStatusIndex = addColumnDetails("zfStatus", "zfStatus", objectSchemaInfo);
            this.uvStatusIndex = addColumnDetails("uvStatus", "uvStatus", objectSchemaInfo);
            this.iwcStatusIndex = addColumnDetails("iwcStatus", "iwcStatus", objectSchemaInfo);
            this.olStatusIndex = addColumnDetails("olStatus", "olStatus", objectSchemaInfo);
            this.alarmEnableStatusIndex = addColumnDetails("alarmEnableStatus", "alarmEnableStatus", objectSchemaInfo);
            this.atHomeEnableIndex = addColumnDetails("atHomeEnable", "atHomeEnable", objectSchemaInfo);
            this.outDoorEnableIndex = addColumnDetails("outDoorEnable", "outDoorEnable", objectSchemaInfo);
            this.sleepEnableIndex = addColumnDetails("sleepEnable", "sleepEnable", objectSchemaInfo);
            this.devicePicPrefixIndex = addColumnDetails("devicePicPrefix", "devicePicPrefix", objectSchemaInfo);
            this.alarmEventNameIndex = addColumnDetails("alarmEventName", "alarmEventName", objectSchemaInfo);
            this.alarmTimeIndex = addColumnDetails("alarmTime", "alarmTime", objectSchemaInfo);
            this.supportInterconnectivityIndex = addColumnDetails("supportInterconnectivity", "supportInterconnectivity", objectSchemaInfo);
        }

        /**
         * The superclass copies shared state and sets mutability, then copy fills the index fields
         * from src.
         */
        public DetectorInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DetectorInfoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DetectorInfoColumnInfo src = (DetectorInfoColumnInfo) rawSrc;
            final DetectorInfoColumnInfo dst = (DetectorInfoColumnInfo) rawDst;
            dst.detectorSubSerialIndex = src.detectorSubSerialIndex;
            dst.detectorTypeIndex = src.detectorTypeIndex;
            dst.detectorTypeZhIndex = src.detectorTypeZhIndex;
            dst.detectorStatusIndex = src.detectorStatusIndex;
            dst.ptzPosIndex = src.ptzPosIndex;
            dst.locationIndex = src.locationIndex;
            dst.detectorPicPathIndex = src.detectorPicPathIndex;
            dst.zfStatusIndex = src.zfStatusIndex;
            dst.uvStatusIndex = src.uvStatusIndex;
            dst.iwcStatusIndex = src.iwcStatusIndex;
            dst.olStatusIndex = src.olStatusIndex;
            dst.alarmEnableStatusIndex = src.alarmEnableStatusIndex;
            dst.atHomeEnableIndex = src.atHomeEnableIndex;
            dst.outDoorEnableIndex = src.outDoorEnableIndex;
            dst.sleepEnableIndex = src.sleepEnableIndex;
            dst.devicePicPrefixIndex = src.devicePicPrefixIndex;
            dst.alarmEventNameIndex = src.alarmEventNameIndex;
            dst.alarmTimeIndex = src.alarmTimeIndex;
            dst.supportInterconnectivityIndex = src.supportInterconnectivityIndex;
        }
    }
}
