/*
 * Maps the DeviceStatusInfo model onto a row of a Realm table, so the accessors on this subclass
 * read and write columns instead of Java fields. A DeviceStatusInfoColumnInfo gives each property
 * its column index, and a ProxyState ties the instance to its Realm and row.
 * realm$injectObjectContext fills both from the shared object context, which the code here sets
 * just before building a proxy and clears in a finally block afterwards. Static helpers bring data
 * in: copyOrUpdate, copy and update turn plain objects into managed rows, two JSON readers parse
 * input, and insert and insertOrUpdate write rows without building proxies. The copy, detach and
 * insert paths follow the optionals link through the DeviceStatusOptionals proxy and pass along an
 * identity cache, so an object met twice maps to one row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.model.v3.device.DeviceStatusOptionals;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so code that holds a DeviceStatusInfo can receive a managed instance. Every
 * realmGet$ and realmSet$ override below works on the bound row, not on the superclass fields. An
 * instance only works once proxyState points at a row, and realm$injectObjectContext is what
 * arranges that.
 */
public class com_videogo_model_v3_device_DeviceStatusInfoRealmProxy extends DeviceStatusInfo
        implements RealmObjectProxy, com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface {

    /**
     * Describes the 27 persisted properties this class expects in the Realm schema. It is built
     * once when the class initialises and getExpectedObjectSchemaInfo hands out this same
     * instance, so every caller shares one description.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this instance's table, taken from the object context at injection. Every
     * accessor looks up its column here before touching the row, so this has to describe the same
     * table as the row held in proxyState.
     */
    public DeviceStatusInfoColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default flag and the excluded field names for this
     * object. It stays null until realm$injectObjectContext runs, and that null check is the guard
     * that makes injection happen only once.
     */
    public ProxyState<DeviceStatusInfo> proxyState;

    /**
     * Builds a proxy whose row comes from the staged object context. The body dereferences
     * proxyState, so injection must have happened by the time this line runs;
     * realm$injectObjectContext is the only method here that assigns it.
     */
    public com_videogo_model_v3_device_DeviceStatusInfoRealmProxy() {
        // Ends the construction phase. From here on the setters stop treating values as defaults
        // and write to the live row, and realmSet$deviceSerial starts throwing.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info and flags staged in BaseRealm.objectContext.
     * copyOrUpdate and createOrUpdateUsingJsonObject stage that context right before calling the
     * constructor and clear it in finally. Injection must happen inside that window, or it would
     * read whatever the context holds at the time.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so the first binding wins and a later context cannot move an
        // existing proxy to another row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context the caller staged; each value below comes from it, in this order,
        // before any accessor can run.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the staged column info was built for DeviceStatusInfo; any other
        // ColumnInfo subtype would fail here with ClassCastException.
        this.columnInfo = (DeviceStatusInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DeviceStatusInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while under construction reach the row. copy and the
        // existing-row path in copyOrUpdate stage false, so only values copied afterwards land;
        // the JSONObject reader creates rows with true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields whose construction-time defaults must be skipped;
        // realmSet$optionals checks this list for "optionals".
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key string of the bound row. The schema does not mark this column
     * required, so null is a possible result.
     */
    @Override
    public String realmGet$deviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
    }

    /**
     * The key can only be supplied when the row is created. On a finished managed object this
     * setter never writes; it always ends in an exception.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so an invalid Realm is reported by that check instead of by
        // this primary-key message.
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    /**
     * Reads the 64-bit integer column and narrows it to int. The schema marks diskNum required, so
     * there is no null case to handle.
     */
    @Override
    public int realmGet$diskNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.diskNumIndex);
    }

    /**
     * Shows the write pattern that every scalar setter here repeats: during construction the value
     * is either dropped or written as a default; afterwards it goes to the live row after a
     * validity check.
     */
    @Override
    public void realmSet$diskNum(int value) {
        // While the proxy is under construction, a value reaching this setter counts as a default,
        // not as data from the caller.
        if (proxyState.isUnderConstruction()) {
            // With defaults rejected the column keeps whatever the row already holds, and only
            // values copied in afterwards count.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the Table using the row's index, with a trailing true that flags the
            // value as a default. No validity check is made in this phase.
            row.getTable().setLong(columnInfo.diskNumIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction, confirm the Realm is still usable before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // The int widens to long for storage, so the sign is kept; for example -1 is stored as -1
        // and reads back as -1.
        proxyState.getRow$realm().setLong(columnInfo.diskNumIndex, value);
    }

    /**
     * Nullable string column: a stored null comes back as null rather than as an empty string.
     */
    @Override
    public String realmGet$diskState() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.diskStateIndex);
    }

    /**
     * String setters add a null branch in both phases: a null goes through setNull, any other
     * value through setString.
     */
    @Override
    public void realmSet$diskState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null default becomes an explicit null in the column, again flagged as a default.
            if (value == null) {
                row.getTable().setNull(columnInfo.diskStateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.diskStateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction a null clears the column with setNull instead of storing any text.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.diskStateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.diskStateIndex, value);
    }

    /**
     * Returns diskStatus as stored; like diskState it is optional in the schema, so null is a
     * valid result.
     */
    @Override
    public String realmGet$diskStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.diskStatusIndex);
    }

    /**
     * Same two-phase, two-branch write as realmSet$diskState, applied to the diskStatus column.
     */
    @Override
    public void realmSet$diskStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.diskStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.diskStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.diskStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.diskStatusIndex, value);
    }

    /**
     * Required integer column. Values written through the int setter always fit back into an int,
     * so the narrowing cast loses nothing for them.
     */
    @Override
    public int realmGet$globalStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.globalStatusIndex);
    }

    /**
     * Writes globalStatus with the scalar pattern; there is no null path because the parameter is
     * a primitive int.
     */
    @Override
    public void realmSet$globalStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.globalStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.globalStatusIndex, value);
    }

    /**
     * Reads privacyStatus from its required integer column, checking the Realm first like every
     * getter.
     */
    @Override
    public int realmGet$privacyStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.privacyStatusIndex);
    }

    /**
     * Construction-phase writes of privacyStatus are kept only when the context accepts defaults;
     * later writes go straight to the row.
     */
    @Override
    public void realmSet$privacyStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.privacyStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.privacyStatusIndex, value);
    }

    /**
     * pirStatus reads back as an int from its long column; with no null state, an untouched row
     * reads as whatever the row holds.
     */
    @Override
    public int realmGet$pirStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pirStatusIndex);
    }

    /**
     * Scalar setter for pirStatus; the validity check comes before the write so a closed Realm
     * fails before any change.
     */
    @Override
    public void realmSet$pirStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pirStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pirStatusIndex, value);
    }

    /**
     * isEncrypt is held as an integer, not a boolean, so callers receive the raw int that was
     * stored.
     */
    @Override
    public int realmGet$isEncrypt() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isEncryptIndex);
    }

    /**
     * Stores the int as given; nothing here limits the value to 0 or 1.
     */
    @Override
    public void realmSet$isEncrypt(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isEncryptIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isEncryptIndex, value);
    }

    /**
     * Nullable string column read like the other text fields; the value is returned exactly as
     * stored.
     */
    @Override
    public String realmGet$encryptPwd() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.encryptPwdIndex);
    }

    /**
     * Nothing here transforms the value: the string is stored as given, and null clears the
     * column.
     */
    @Override
    public void realmSet$encryptPwd(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.encryptPwdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.encryptPwdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.encryptPwdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.encryptPwdIndex, value);
    }

    /**
     * Reads updateProcess from its required integer column.
     */
    @Override
    public int realmGet$updateProcess() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.updateProcessIndex);
    }

    /**
     * Writes updateProcess with the scalar pattern; during construction the value is a default and
     * may be dropped.
     */
    @Override
    public void realmSet$updateProcess(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateProcessIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updateProcessIndex, value);
    }

    /**
     * Reads updateStatus; no null handling because the schema requires it.
     */
    @Override
    public int realmGet$updateStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.updateStatusIndex);
    }

    /**
     * Writes updateStatus; the int widens to the stored long without change.
     */
    @Override
    public void realmSet$updateStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updateStatusIndex, value);
    }

    /**
     * Reads alarmSoundMode from its required integer column.
     */
    @Override
    public int realmGet$alarmSoundMode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.alarmSoundModeIndex);
    }

    /**
     * Writes alarmSoundMode; outside construction the row is checked and written directly.
     */
    @Override
    public void realmSet$alarmSoundMode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.alarmSoundModeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.alarmSoundModeIndex, value);
    }

    /**
     * Reads voiceId as an int narrowed from the stored long.
     */
    @Override
    public int realmGet$voiceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.voiceIdIndex);
    }

    /**
     * Writes voiceId with the scalar pattern shared by the other integer fields.
     */
    @Override
    public void realmSet$voiceId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.voiceIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.voiceIdIndex, value);
    }

    /**
     * Reads cloudType from its required integer column.
     */
    @Override
    public int realmGet$cloudType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cloudTypeIndex);
    }

    /**
     * Writes cloudType; default-phase writes carry the default flag, later writes do not.
     */
    @Override
    public void realmSet$cloudType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cloudTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cloudTypeIndex, value);
    }

    /**
     * Reads batteryStatus from its required integer column.
     */
    @Override
    public int realmGet$batteryStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.batteryStatusIndex);
    }

    /**
     * Writes batteryStatus using the same two-phase logic as the other integer setters.
     */
    @Override
    public void realmSet$batteryStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.batteryStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.batteryStatusIndex, value);
    }

    /**
     * Nullable string getter; the text is returned as stored, with no parsing.
     */
    @Override
    public String realmGet$levelPicUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.levelPicUrlIndex);
    }

    /**
     * Writes levelPicUrl; null clears the column in either phase instead of storing text.
     */
    @Override
    public void realmSet$levelPicUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads superDeviceSerial, an ordinary nullable string column that is neither indexed nor a
     * key.
     */
    @Override
    public String realmGet$superDeviceSerial() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.superDeviceSerialIndex);
    }

    /**
     * Writes superDeviceSerial. Unlike deviceSerial it can be changed freely after creation.
     */
    @Override
    public void realmSet$superDeviceSerial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads superDeviceChannelNo from its required integer column.
     */
    @Override
    public int realmGet$superDeviceChannelNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.superDeviceChannelNoIndex);
    }

    /**
     * Writes superDeviceChannelNo with the scalar pattern.
     */
    @Override
    public void realmSet$superDeviceChannelNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.superDeviceChannelNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.superDeviceChannelNoIndex, value);
    }

    /**
     * isManualConfig is another integer-typed flag; the raw stored int is returned.
     */
    @Override
    public int realmGet$isManualConfig() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isManualConfigIndex);
    }

    /**
     * Writes isManualConfig as given, with no range check.
     */
    @Override
    public void realmSet$isManualConfig(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isManualConfigIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isManualConfigIndex, value);
    }

    /**
     * commandPort is stored as a string, not a number, so no numeric conversion happens on read.
     */
    @Override
    public String realmGet$commandPort() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.commandPortIndex);
    }

    /**
     * Writes commandPort; null clears it, any other string is stored as given.
     */
    @Override
    public void realmSet$commandPort(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commandPortIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.commandPortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commandPortIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.commandPortIndex, value);
    }

    /**
     * Reads streamPort, held as text like commandPort.
     */
    @Override
    public String realmGet$streamPort() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.streamPortIndex);
    }

    /**
     * Writes streamPort with the two-branch string pattern.
     */
    @Override
    public void realmSet$streamPort(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.streamPortIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.streamPortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streamPortIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.streamPortIndex, value);
    }

    /**
     * Reads workTime from its required integer column.
     */
    @Override
    public int realmGet$workTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.workTimeIndex);
    }

    /**
     * Writes workTime; the default-phase branch skips the validity check, the live branch does
     * not.
     */
    @Override
    public void realmSet$workTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.workTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.workTimeIndex, value);
    }

    /**
     * Reads keepAliveTime from its required integer column.
     */
    @Override
    public int realmGet$keepAliveTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.keepAliveTimeIndex);
    }

    /**
     * Writes keepAliveTime with the same scalar pattern.
     */
    @Override
    public void realmSet$keepAliveTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.keepAliveTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.keepAliveTimeIndex, value);
    }

    /**
     * Follows the optionals link on each call and builds the target object from the linked row's
     * index.
     */
    @Override
    public DeviceStatusOptionals realmGet$optionals() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null without any lookup.
        if (proxyState.getRow$realm().isNullLink(columnInfo.optionalsIndex)) {
            return null;
        }
        // Passes false and an empty list because the target row already exists: no defaults are
        // accepted and no fields are excluded.
        return proxyState.getRealm$realm().get(DeviceStatusOptionals.class, proxyState.getRow$realm().getLink(columnInfo.optionalsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter with two extra duties: an unmanaged value has to become a row before it can be
     * linked, and a managed value is checked against this proxy's Realm before its row index is
     * stored.
     */
    @Override
    public void realmSet$optionals(DeviceStatusOptionals value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists optionals here when the JSON supplies it, so the
            // construction default is skipped and the later JSON value is the only write.
            if (proxyState.getExcludeFields$realm().contains("optionals")) {
                return;
            }
            // Only an unmanaged object is copied; an object that is already managed is linked as
            // is.
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealm creates a row for the default object, giving it a row index to link
                // to.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default clears the link rather than pointing it at any row.
                row.nullifyLink(columnInfo.optionalsIndex);
                return;
            }
            // Checks the target against this proxy's Realm before its row index is used; the check
            // runs after any copy, so it sees the managed copy.
            proxyState.checkValidObject(value);
            // Stores the target's row index in the link column and flags the write as a default.
            row.getTable().setLink(columnInfo.optionalsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        // Outside construction there is no automatic copy: the value must be null or a managed
        // object, and checkValidObject checks it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.optionalsIndex);
            return;
        }
        // The check runs before the link is written, so a rejected object leaves the old link in
        // place.
        proxyState.checkValidObject(value);
        // Only the row index is stored; the target object itself is neither copied nor changed.
        proxyState.getRow$realm().setLink(columnInfo.optionalsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public String realmGet$osd() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.osdIndex);
    }

    @Override
    public void realmSet$osd(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.osdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.osdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.osdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.osdIndex, value);
    }

    /**
     * Reads the required boolean column; there is no null state.
     */
    @Override
    public boolean realmGet$faceMarkerEnable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.faceMarkerEnableIndex);
    }

    /**
     * Boolean setter following the scalar pattern, with setBoolean in both phases.
     */
    @Override
    public void realmSet$faceMarkerEnable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.faceMarkerEnableIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.faceMarkerEnableIndex, value);
    }

    /**
     * Reads extendedNotice, the last integer column in schema order.
     */
    @Override
    public int realmGet$extendedNotice() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.extendedNoticeIndex);
    }

    /**
     * Writes extendedNotice with the scalar pattern.
     */
    @Override
    public void realmSet$extendedNotice(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.extendedNoticeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.extendedNoticeIndex, value);
    }

    /**
     * Builds the schema this proxy expects: one entry per persisted field in declaration order,
     * with the key, index and required flags that the accessors and JSON readers rely on.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 27 persisted properties and 0 computed ones; the count matches the entries below and the
        // super(27) call in the column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeviceStatusInfo", 27, 0);
        // The flags after the type are primary key, indexed and required. deviceSerial is the key
        // and is indexed but not required, so a null key is allowed, which is why every key lookup
        // has a findFirstNull branch.
        builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, true, true, false);
        // Integer and boolean properties are required, matching their primitive Java types; these
        // are exactly the fields that the JSON readers refuse to set to null.
        builder.addPersistedProperty("diskNum", RealmFieldType.INTEGER, false, false, true);
        // String properties are neither indexed nor required, so each of them may hold null.
        builder.addPersistedProperty("diskState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("diskStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("globalStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("privacyStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("pirStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isEncrypt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("encryptPwd", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updateProcess", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updateStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("alarmSoundMode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("voiceId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cloudType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("batteryStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("levelPicUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("superDeviceSerial", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("superDeviceChannelNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isManualConfig", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("commandPort", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("streamPort", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("workTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("keepAliveTime", RealmFieldType.INTEGER, false, false, true);
        // optionals is a single-object link into the DeviceStatusOptionals table, not a value
        // column.
        builder.addPersistedLinkProperty("optionals", RealmFieldType.OBJECT, "DeviceStatusOptionals");
        builder.addPersistedProperty("osd", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("faceMarkerEnable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("extendedNotice", RealmFieldType.INTEGER, false, false, true);
        // build() produces the finished description that is stored in the static field.
        return builder.build();
    }

    /**
     * Returns the instance built at class load; no new schema object is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info by looking up each property's index in the given schema.
     */
    public static DeviceStatusInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceStatusInfoColumnInfo(schemaInfo);
    }

    /**
     * The class name as known to the schema; it has to stay identical to the name in the schema
     * builder and in the column info lookup.
     */
    public static String getSimpleClassName() {
        return "DeviceStatusInfo";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DeviceStatusInfo";
    }

    /**
     * Copies every non-key field from newObject onto an existing managed object and returns that
     * object. The key is left out because realmSet$deviceSerial throws on a finished object, and
     * both objects share the key anyway.
     */
    public static com.videogo.model.v3.device.DeviceStatusInfo update(Realm realm, com.videogo.model.v3.device.DeviceStatusInfo realmObject, com.videogo.model.v3.device.DeviceStatusInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$diskNum(newObject.realmGet$diskNum());
        realmObject.realmSet$diskState(newObject.realmGet$diskState());
        realmObject.realmSet$diskStatus(newObject.realmGet$diskStatus());
        realmObject.realmSet$globalStatus(newObject.realmGet$globalStatus());
        realmObject.realmSet$privacyStatus(newObject.realmGet$privacyStatus());
        realmObject.realmSet$pirStatus(newObject.realmGet$pirStatus());
        realmObject.realmSet$isEncrypt(newObject.realmGet$isEncrypt());
        realmObject.realmSet$encryptPwd(newObject.realmGet$encryptPwd());
        realmObject.realmSet$updateProcess(newObject.realmGet$updateProcess());
        realmObject.realmSet$updateStatus(newObject.realmGet$updateStatus());
        realmObject.realmSet$alarmSoundMode(newObject.realmGet$alarmSoundMode());
        realmObject.realmSet$voiceId(newObject.realmGet$voiceId());
        realmObject.realmSet$cloudType(newObject.realmGet$cloudType());
        realmObject.realmSet$batteryStatus(newObject.realmGet$batteryStatus());
        realmObject.realmSet$levelPicUrl(newObject.realmGet$levelPicUrl());
        realmObject.realmSet$superDeviceSerial(newObject.realmGet$superDeviceSerial());
        realmObject.realmSet$superDeviceChannelNo(newObject.realmGet$superDeviceChannelNo());
        realmObject.realmSet$isManualConfig(newObject.realmGet$isManualConfig());
        realmObject.realmSet$commandPort(newObject.realmGet$commandPort());
        realmObject.realmSet$streamPort(newObject.realmGet$streamPort());
        realmObject.realmSet$workTime(newObject.realmGet$workTime());
        realmObject.realmSet$keepAliveTime(newObject.realmGet$keepAliveTime());
        // The link is handled on its own: null clears it, an object already handled in this
        // operation reuses its managed counterpart, and anything else is copied or updated
        // recursively.
        com.videogo.model.v3.device.DeviceStatusOptionals optionalsObj = newObject.realmGet$optionals();
        if (optionalsObj == null) {
            realmObject.realmSet$optionals(null);
        } else {
            // The cache maps each source object to the managed object made for it in this
            // operation, so a shared or cyclic reference resolves to one row.
            com.videogo.model.v3.device.DeviceStatusOptionals cachedoptionals = (com.videogo.model.v3.device.DeviceStatusOptionals) cache.get(optionalsObj);
            if (cachedoptionals != null) {
                realmObject.realmSet$optionals(cachedoptionals);
            } else {
                // The nested call always passes update=true, since this path runs only when the
                // parent is being updated.
                realmObject.realmSet$optionals(com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.copyOrUpdate(realm, optionalsObj, true, cache));
            }
        }
        realmObject.realmSet$osd(newObject.realmGet$osd());
        realmObject.realmSet$faceMarkerEnable(newObject.realmGet$faceMarkerEnable());
        realmObject.realmSet$extendedNotice(newObject.realmGet$extendedNotice());
        // Returns the same instance that was passed in as realmObject, now holding newObject's
        // values.
        return realmObject;
    }

    /**
     * Entry point for copying into a Realm. Returns the object itself when a Realm at the same
     * path already manages it, a cached result when it was already handled, an existing row
     * updated in place when update is true and the key is found, and otherwise a fresh copy.
     */
    public static com.videogo.model.v3.device.DeviceStatusInfo copyOrUpdate(Realm realm, com.videogo.model.v3.device.DeviceStatusInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Only a proxy bound to a Realm can short-circuit; a proxy with no Realm falls through
            // to copying.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects from a Realm on another thread are refused outright, even when
                // the file is the same.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives in this Realm, so it is
                // returned untouched; a different path falls through and gets copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched early so that the update branch can stage an existing row for the proxy
        // constructor.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already seen in this operation returns the managed object made for it then,
        // which also stops endless recursion on cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.device.DeviceStatusInfo) cachedRealmObject;
        }

        // Starts as the caller's flag and drops to false when no row has this key, so in this
        // method an update only ever means changing a row that exists.
        boolean canUpdate = update;
        com_videogo_model_v3_device_DeviceStatusInfoRealmProxy realmObj = null;
        if (canUpdate) {
            Table table = realm.getTable(com.videogo.model.v3.device.DeviceStatusInfo.class);
            // The key's column index comes from the Realm's schema, since no proxy instance exists
            // yet.
            long pkColumnIndex = ((DeviceStatusInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceStatusInfo.class)).deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) object).realmGet$deviceSerial();
            // A null key is matched against a null in the key column; for example, an object whose
            // deviceSerial is null updates the row whose key is null, if there is one.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // Stages the found row with defaults rejected and no excluded fields, so the
                    // constructor binds to it without overwriting anything.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceStatusInfo.class), false, Collections.<String> emptyList());
                    realmObj = new io.realm.com_videogo_model_v3_device_DeviceStatusInfoRealmProxy();
                    // Cached before update runs, so nested references back to this object find the
                    // managed proxy.
                    cache.put(object, realmObj);
                } finally {
                    // Clearing in finally means a failed construction does not leave a staged row
                    // behind for the next proxy that gets built.
                    objectContext.clear();
                }
            } else {
                // No row holds this key, so the object is copied instead, which creates the row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObj, object, cache);
        } else {
            // copy receives the caller's original update flag, so a nested optionals object can
            // still be updated even when this object is new.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's deviceSerial, fills every other column from
     * newObject, follows optionals recursively, and returns the managed object.
     */
    public static com.videogo.model.v3.device.DeviceStatusInfo copy(Realm realm, com.videogo.model.v3.device.DeviceStatusInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Direct callers also get the cache check; when called from copyOrUpdate this lookup has
        // already been made once.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.videogo.model.v3.device.DeviceStatusInfo) cachedRealmObject;
        }

        // The key goes in at creation because it cannot be set afterwards; false rejects
        // construction defaults and the empty list excludes nothing.
        com.videogo.model.v3.device.DeviceStatusInfo realmObject = realm.createObjectInternal(com.videogo.model.v3.device.DeviceStatusInfo.class, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) newObject).realmGet$deviceSerial(), false, Collections.<String>emptyList());
        // Registered before the fields are filled, so a reference cycle through optionals gets
        // back this half-filled object instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Each field is read from the source and written through the new proxy's live setters,
        // since construction has already finished.
        realmObject.realmSet$diskNum(newObject.realmGet$diskNum());
        realmObject.realmSet$diskState(newObject.realmGet$diskState());
        realmObject.realmSet$diskStatus(newObject.realmGet$diskStatus());
        realmObject.realmSet$globalStatus(newObject.realmGet$globalStatus());
        realmObject.realmSet$privacyStatus(newObject.realmGet$privacyStatus());
        realmObject.realmSet$pirStatus(newObject.realmGet$pirStatus());
        realmObject.realmSet$isEncrypt(newObject.realmGet$isEncrypt());
        realmObject.realmSet$encryptPwd(newObject.realmGet$encryptPwd());
        realmObject.realmSet$updateProcess(newObject.realmGet$updateProcess());
        realmObject.realmSet$updateStatus(newObject.realmGet$updateStatus());
        realmObject.realmSet$alarmSoundMode(newObject.realmGet$alarmSoundMode());
        realmObject.realmSet$voiceId(newObject.realmGet$voiceId());
        realmObject.realmSet$cloudType(newObject.realmGet$cloudType());
        realmObject.realmSet$batteryStatus(newObject.realmGet$batteryStatus());
        realmObject.realmSet$levelPicUrl(newObject.realmGet$levelPicUrl());
        realmObject.realmSet$superDeviceSerial(newObject.realmGet$superDeviceSerial());
        realmObject.realmSet$superDeviceChannelNo(newObject.realmGet$superDeviceChannelNo());
        realmObject.realmSet$isManualConfig(newObject.realmGet$isManualConfig());
        realmObject.realmSet$commandPort(newObject.realmGet$commandPort());
        realmObject.realmSet$streamPort(newObject.realmGet$streamPort());
        realmObject.realmSet$workTime(newObject.realmGet$workTime());
        realmObject.realmSet$keepAliveTime(newObject.realmGet$keepAliveTime());

        // Same link handling as in update: null clears, a cached object is reused, anything else
        // is copied recursively.
        com.videogo.model.v3.device.DeviceStatusOptionals optionalsObj = newObject.realmGet$optionals();
        if (optionalsObj == null) {
            realmObject.realmSet$optionals(null);
        } else {
            com.videogo.model.v3.device.DeviceStatusOptionals cachedoptionals = (com.videogo.model.v3.device.DeviceStatusOptionals) cache.get(optionalsObj);
            if (cachedoptionals != null) {
                realmObject.realmSet$optionals(cachedoptionals);
            } else {
                // Unlike update, this nested call passes the caller's update flag through
                // unchanged.
                realmObject.realmSet$optionals(com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.copyOrUpdate(realm, optionalsObj, update, cache));
            }
        }
        realmObject.realmSet$osd(newObject.realmGet$osd());
        realmObject.realmSet$faceMarkerEnable(newObject.realmGet$faceMarkerEnable());
        realmObject.realmSet$extendedNotice(newObject.realmGet$extendedNotice());
        // The result is the managed proxy created above, not newObject.
        return realmObject;
    }

    /**
     * Builds an unmanaged DeviceStatusInfo holding the row's current values, following links down
     * to maxDepth. Each link adds one to the depth. Example with maxDepth 0: the root is copied at
     * depth 0, and optionals, requested at depth 1, comes back null.
     */
    public static com.videogo.model.v3.device.DeviceStatusInfo createDetachedCopy(com.videogo.model.v3.device.DeviceStatusInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the limit or with nothing to copy, the result is null, which the parent stores as
        // an empty link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and records the shallowest depth at which each
        // copy was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.videogo.model.v3.device.DeviceStatusInfo standaloneObject;
        // First visit: create the plain object and record it before filling it, so a cycle returns
        // it instead of looping.
        if (cachedObject == null) {
            standaloneObject = new com.videogo.model.v3.device.DeviceStatusInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // An earlier copy made at the same or a shallower depth already covers at least as
            // many levels, so it is reused unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.videogo.model.v3.device.DeviceStatusInfo)cachedObject.object;
            }
            // Reached now at a shallower depth than before, so the same instance is filled again
            // and its links get the extra levels. Example with maxDepth 3: first reached at depth
            // 2, one level below it was copied; reached again at depth 1, two levels below it are
            // copied.
            standaloneObject = (com.videogo.model.v3.device.DeviceStatusInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The target is a plain DeviceStatusInfo created with new, not a proxy, so the key can be
        // set on it; values are read through the proxy interface from the managed source.
        standaloneObject.realmSet$deviceSerial(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$deviceSerial());
        standaloneObject.realmSet$diskNum(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$diskNum());
        standaloneObject.realmSet$diskState(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$diskState());
        standaloneObject.realmSet$diskStatus(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$diskStatus());
        standaloneObject.realmSet$globalStatus(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$globalStatus());
        standaloneObject.realmSet$privacyStatus(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$privacyStatus());
        standaloneObject.realmSet$pirStatus(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$pirStatus());
        standaloneObject.realmSet$isEncrypt(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$isEncrypt());
        standaloneObject.realmSet$encryptPwd(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$encryptPwd());
        standaloneObject.realmSet$updateProcess(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$updateProcess());
        standaloneObject.realmSet$updateStatus(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$updateStatus());
        standaloneObject.realmSet$alarmSoundMode(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$alarmSoundMode());
        standaloneObject.realmSet$voiceId(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$voiceId());
        standaloneObject.realmSet$cloudType(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$cloudType());
        standaloneObject.realmSet$batteryStatus(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$batteryStatus());
        standaloneObject.realmSet$levelPicUrl(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$levelPicUrl());
        standaloneObject.realmSet$superDeviceSerial(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$superDeviceSerial());
        standaloneObject.realmSet$superDeviceChannelNo(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$superDeviceChannelNo());
        standaloneObject.realmSet$isManualConfig(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$isManualConfig());
        standaloneObject.realmSet$commandPort(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$commandPort());
        standaloneObject.realmSet$streamPort(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$streamPort());
        standaloneObject.realmSet$workTime(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$workTime());
        // The next step copies optionals one level deeper through the DeviceStatusOptionals proxy,
        // sharing this cache.
        standaloneObject.realmSet$keepAliveTime(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$keepAliveTime());

        // Deep copy of optionals
        standaloneObject.realmSet$optionals(com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.createDetachedCopy(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$optionals(), currentDepth + 1, maxDepth, cache));
        // The remaining scalar fields are copied after the link, the order in which the schema
        // declares them.
        standaloneObject.realmSet$osd(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$osd());
        standaloneObject.realmSet$faceMarkerEnable(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$faceMarkerEnable());
        standaloneObject.realmSet$extendedNotice(((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) realmObject).realmGet$extendedNotice());
        // Returns the unmanaged copy, which may be a cached instance that was just filled again.
        return standaloneObject;
    }

    /**
     * Creates or updates a managed object from a JSONObject. With update true an existing row with
     * a matching key is reused; otherwise a new row is created from the key. Only keys present in
     * the JSON are written, so a missing key leaves the field's current or default value.
     */
    @SuppressWarnings("cast")
    public static com.videogo.model.v3.device.DeviceStatusInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because optionals is the only field here that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.videogo.model.v3.device.DeviceStatusInfo obj = null;
        // The lookup uses deviceSerial from the JSON; json.isNull is also true when the key is
        // absent, so a JSON without the key looks for the row whose key is null.
        if (update) {
            Table table = realm.getTable(com.videogo.model.v3.device.DeviceStatusInfo.class);
            long pkColumnIndex = ((DeviceStatusInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceStatusInfo.class)).deviceSerialIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("deviceSerial")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getString returns the value as text even when the JSON holds a non-string value
                // there.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("deviceSerial"));
            }
            // A match stages that row and builds a proxy on it with defaults rejected and nothing
            // excluded.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceStatusInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_videogo_model_v3_device_DeviceStatusInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            // Excluding optionals stops a construction default from being written for the link,
            // since the JSON value set below replaces it.
            if (json.has("optionals")) {
                excludeFields.add("optionals");
            }
            // A new row needs a key: a JSON null creates a row with a null key, while a missing
            // key is an error.
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    // true accepts construction defaults, unlike the copy paths, so defaults set
                    // during construction are written to the row and fields the JSON omits keep
                    // them.
                    obj = (io.realm.com_videogo_model_v3_device_DeviceStatusInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.device.DeviceStatusInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_videogo_model_v3_device_DeviceStatusInfoRealmProxy) realm.createObjectInternal(com.videogo.model.v3.device.DeviceStatusInfo.class, json.getString("deviceSerial"), true, excludeFields);
                }
            } else {
                // Thrown only when a new row is needed; an update that found a row through a
                // missing key never gets here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        // Required integer fields accept only non-null values; getInt throws JSONException when
        // the value cannot be converted to an int.
        if (json.has("diskNum")) {
            if (json.isNull("diskNum")) {
                // An explicit JSON null for a required field is refused with
                // IllegalArgumentException, and no later field in the JSON is written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'diskNum' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskNum((int) json.getInt("diskNum"));
            }
        }
        // Optional strings: an explicit null clears the column, any other value is stored as text.
        if (json.has("diskState")) {
            if (json.isNull("diskState")) {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskState(null);
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskState((String) json.getString("diskState"));
            }
        }
        if (json.has("diskStatus")) {
            if (json.isNull("diskStatus")) {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskStatus(null);
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskStatus((String) json.getString("diskStatus"));
            }
        }
        // Every remaining required integer field is handled like diskNum: absent means untouched,
        // null means an exception.
        if (json.has("globalStatus")) {
            if (json.isNull("globalStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'globalStatus' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$globalStatus((int) json.getInt("globalStatus"));
            }
        }
        if (json.has("privacyStatus")) {
            if (json.isNull("privacyStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'privacyStatus' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$privacyStatus((int) json.getInt("privacyStatus"));
            }
        }
        if (json.has("pirStatus")) {
            if (json.isNull("pirStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pirStatus' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$pirStatus((int) json.getInt("pirStatus"));
            }
        }
        if (json.has("isEncrypt")) {
            if (json.isNull("isEncrypt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEncrypt' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$isEncrypt((int) json.getInt("isEncrypt"));
            }
        }
        // Optional string fields follow the diskState pattern: absent means untouched, null means
        // cleared.
        if (json.has("encryptPwd")) {
            if (json.isNull("encryptPwd")) {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$encryptPwd(null);
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$encryptPwd((String) json.getString("encryptPwd"));
            }
        }
        if (json.has("updateProcess")) {
            if (json.isNull("updateProcess")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateProcess' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$updateProcess((int) json.getInt("updateProcess"));
            }
        }
        if (json.has("updateStatus")) {
            if (json.isNull("updateStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateStatus' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$updateStatus((int) json.getInt("updateStatus"));
            }
        }
        if (json.has("alarmSoundMode")) {
            if (json.isNull("alarmSoundMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alarmSoundMode' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$alarmSoundMode((int) json.getInt("alarmSoundMode"));
            }
        }
        if (json.has("voiceId")) {
            if (json.isNull("voiceId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'voiceId' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$voiceId((int) json.getInt("voiceId"));
            }
        }
        if (json.has("cloudType")) {
            if (json.isNull("cloudType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cloudType' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$cloudType((int) json.getInt("cloudType"));
            }
        }
        if (json.has("batteryStatus")) {
            if (json.isNull("batteryStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'batteryStatus' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$batteryStatus((int) json.getInt("batteryStatus"));
            }
        }
        if (json.has("levelPicUrl")) {
            if (json.isNull("levelPicUrl")) {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$levelPicUrl(null);
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$levelPicUrl((String) json.getString("levelPicUrl"));
            }
        }
        if (json.has("superDeviceSerial")) {
            if (json.isNull("superDeviceSerial")) {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$superDeviceSerial(null);
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$superDeviceSerial((String) json.getString("superDeviceSerial"));
            }
        }
        if (json.has("superDeviceChannelNo")) {
            if (json.isNull("superDeviceChannelNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'superDeviceChannelNo' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$superDeviceChannelNo((int) json.getInt("superDeviceChannelNo"));
            }
        }
        if (json.has("isManualConfig")) {
            if (json.isNull("isManualConfig")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isManualConfig' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$isManualConfig((int) json.getInt("isManualConfig"));
            }
        }
        if (json.has("commandPort")) {
            if (json.isNull("commandPort")) {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$commandPort(null);
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$commandPort((String) json.getString("commandPort"));
            }
        }
        if (json.has("streamPort")) {
            if (json.isNull("streamPort")) {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$streamPort(null);
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$streamPort((String) json.getString("streamPort"));
            }
        }
        if (json.has("workTime")) {
            if (json.isNull("workTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workTime' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$workTime((int) json.getInt("workTime"));
            }
        }
        if (json.has("keepAliveTime")) {
            if (json.isNull("keepAliveTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'keepAliveTime' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$keepAliveTime((int) json.getInt("keepAliveTime"));
            }
        }
        // A JSON null clears the link; an object goes through the DeviceStatusOptionals JSON
        // reader with the same update flag and the result is linked.
        if (json.has("optionals")) {
            if (json.isNull("optionals")) {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$optionals(null);
            } else {
                // getJSONObject throws JSONException if optionals holds something other than an
                // object.
                com.videogo.model.v3.device.DeviceStatusOptionals optionalsObj = com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("optionals"), update);
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$optionals(optionalsObj);
            }
        }
        if (json.has("osd")) {
            if (json.isNull("osd")) {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$osd(null);
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$osd((String) json.getString("osd"));
            }
        }
        // Required boolean: null is refused just as for the integer fields.
        if (json.has("faceMarkerEnable")) {
            if (json.isNull("faceMarkerEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'faceMarkerEnable' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$faceMarkerEnable((boolean) json.getBoolean("faceMarkerEnable"));
            }
        }
        if (json.has("extendedNotice")) {
            if (json.isNull("extendedNotice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extendedNotice' to null.");
            } else {
                ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$extendedNotice((int) json.getInt("extendedNotice"));
            }
        }
        // The result is always managed: either the proxy on the found row or the newly created
        // one.
        return obj;
    }

    @TargetApi(11)
    public static com.videogo.model.v3.device.DeviceStatusInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged object collects the values, so the key may come after other fields; the row
        // is only created at the end.
        com.videogo.model.v3.device.DeviceStatusInfo obj = new com.videogo.model.v3.device.DeviceStatusInfo();
        // Records whether deviceSerial appeared at all, because a null value still counts as
        // present.
        boolean jsonHasPrimaryKey = false;
        // Consumes the opening brace; the loop then reads name and value pairs until the object
        // ends.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each recognised name consumes exactly one value, which keeps the reader lined up on
            // the next name.
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$deviceSerial((String) reader.nextString());
                } else {
                    // peek does not consume the null token, so skipValue has to move past it
                    // before the next name.
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$deviceSerial(null);
                }
                // Set in both branches, so an explicit null key passes the final check.
                jsonHasPrimaryKey = true;
            } else if (name.equals("diskNum")) {
                // peek looks at the next token without consuming it, so checking for null does not
                // disturb the read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing; reading stops here, and since the
                    // object is still unmanaged nothing has been written to the Realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'diskNum' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskNum((int) reader.nextInt());
                }
            } else if (name.equals("diskState")) {
                // Optional strings take nextString for a value, or skip the null token and store
                // null.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskState((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskState(null);
                }
            } else if (name.equals("diskStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskStatus(null);
                }
            } else if (name.equals("globalStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'globalStatus' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$globalStatus((int) reader.nextInt());
                }
            } else if (name.equals("privacyStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'privacyStatus' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$privacyStatus((int) reader.nextInt());
                }
            } else if (name.equals("pirStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pirStatus' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$pirStatus((int) reader.nextInt());
                }
            } else if (name.equals("isEncrypt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEncrypt' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$isEncrypt((int) reader.nextInt());
                }
            } else if (name.equals("encryptPwd")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$encryptPwd((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$encryptPwd(null);
                }
            } else if (name.equals("updateProcess")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateProcess' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$updateProcess((int) reader.nextInt());
                }
            } else if (name.equals("updateStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateStatus' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$updateStatus((int) reader.nextInt());
                }
            } else if (name.equals("alarmSoundMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'alarmSoundMode' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$alarmSoundMode((int) reader.nextInt());
                }
            } else if (name.equals("voiceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'voiceId' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$voiceId((int) reader.nextInt());
                }
            } else if (name.equals("cloudType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cloudType' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$cloudType((int) reader.nextInt());
                }
            } else if (name.equals("batteryStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'batteryStatus' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$batteryStatus((int) reader.nextInt());
                }
            } else if (name.equals("levelPicUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$levelPicUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$levelPicUrl(null);
                }
            } else if (name.equals("superDeviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$superDeviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$superDeviceSerial(null);
                }
            } else if (name.equals("superDeviceChannelNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'superDeviceChannelNo' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$superDeviceChannelNo((int) reader.nextInt());
                }
            } else if (name.equals("isManualConfig")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isManualConfig' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$isManualConfig((int) reader.nextInt());
                }
            } else if (name.equals("commandPort")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$commandPort((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$commandPort(null);
                }
            } else if (name.equals("streamPort")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$streamPort((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$streamPort(null);
                }
            } else if (name.equals("workTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'workTime' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$workTime((int) reader.nextInt());
                }
            } else if (name.equals("keepAliveTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'keepAliveTime' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$keepAliveTime((int) reader.nextInt());
                }
            } else if (name.equals("optionals")) {
                // A null link token is consumed and stored as no link.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$optionals(null);
                } else {
                    // The nested reader consumes the whole optionals object from the same stream,
                    // and its result is attached to the parent object.
                    com.videogo.model.v3.device.DeviceStatusOptionals optionalsObj = com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$optionals(optionalsObj);
                }
            } else if (name.equals("osd")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$osd((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$osd(null);
                }
            } else if (name.equals("faceMarkerEnable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'faceMarkerEnable' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$faceMarkerEnable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("extendedNotice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'extendedNotice' to null.");
                } else {
                    ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) obj).realmSet$extendedNotice((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace before the key check.
        reader.endObject();
        // A missing key is only detected after the whole object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // copyToRealm creates the managed row, using the key read from the stream.
        return realm.copyToRealm(obj);
    }

    /**
     * Writes one object straight into the table without creating a proxy and returns its row
     * index. A managed object of this Realm just returns its own row index; an existing key is an
     * error; a null field leaves its column as the new row holds it.
     */
    public static long insert(Realm realm, com.videogo.model.v3.device.DeviceStatusInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An object already managed by a Realm at this path is returned as its own row index,
            // with no writes.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.videogo.model.v3.device.DeviceStatusInfo.class);
        // The native table pointer is fetched once, so each column write below can call the static
        // native setters directly.
        long tableNativePtr = table.getNativePtr();
        DeviceStatusInfoColumnInfo columnInfo = (DeviceStatusInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceStatusInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        Object primaryKeyValue = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up as a null in the key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // No row has this key: create one with the key set at creation.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing key goes to throwDuplicatePrimaryKeyException, so insert does not
            // overwrite rows; insertOrUpdate is the variant that does.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a nested object that points back
        // here resolves to this row instead of being inserted again.
        cache.put(object, rowIndex);
        // The trailing false marks each write as a real value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.diskNumIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$diskNum(), false);
        String realmGet$diskState = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$diskState();
        // Null strings are skipped, leaving the column as the newly created row holds it.
        if (realmGet$diskState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.diskStateIndex, rowIndex, realmGet$diskState, false);
        }
        String realmGet$diskStatus = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$diskStatus();
        if (realmGet$diskStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.diskStatusIndex, rowIndex, realmGet$diskStatus, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.globalStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$globalStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.privacyStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$privacyStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pirStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$pirStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$isEncrypt(), false);
        String realmGet$encryptPwd = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$encryptPwd();
        if (realmGet$encryptPwd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.encryptPwdIndex, rowIndex, realmGet$encryptPwd, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updateProcessIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$updateProcess(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$updateStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.alarmSoundModeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$alarmSoundMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceIdIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$voiceId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$cloudType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.batteryStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$batteryStatus(), false);
        String realmGet$levelPicUrl = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$levelPicUrl();
        if (realmGet$levelPicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelPicUrlIndex, rowIndex, realmGet$levelPicUrl, false);
        }
        String realmGet$superDeviceSerial = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceSerial();
        if (realmGet$superDeviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.superDeviceSerialIndex, rowIndex, realmGet$superDeviceSerial, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.superDeviceChannelNoIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceChannelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isManualConfigIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$isManualConfig(), false);
        String realmGet$commandPort = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$commandPort();
        if (realmGet$commandPort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commandPortIndex, rowIndex, realmGet$commandPort, false);
        }
        String realmGet$streamPort = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$streamPort();
        if (realmGet$streamPort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamPortIndex, rowIndex, realmGet$streamPort, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.workTimeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$workTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.keepAliveTimeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$keepAliveTime(), false);

        com.videogo.model.v3.device.DeviceStatusOptionals optionalsObj = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$optionals();
        // A null optionals leaves the link column untouched.
        if (optionalsObj != null) {
            // An optionals object already inserted in this operation reuses its cached row; only
            // otherwise is it inserted now.
            Long cacheoptionals = cache.get(optionalsObj);
            if (cacheoptionals == null) {
                cacheoptionals = com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.insert(realm, optionalsObj, cache);
            }
            // Links by row index, after the target row exists.
            Table.nativeSetLink(tableNativePtr, columnInfo.optionalsIndex, rowIndex, cacheoptionals, false);
        }
        String realmGet$osd = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$osd();
        if (realmGet$osd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.osdIndex, rowIndex, realmGet$osd, false);
        }
        // Booleans are written with their own native setter; there is no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.faceMarkerEnableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$faceMarkerEnable(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.extendedNoticeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$extendedNotice(), false);
        // Returns the index of the row that was just created and filled.
        return rowIndex;
    }

    /**
     * Bulk form of insert for one table. Objects already in the cache are skipped, objects managed
     * by this Realm are only recorded with their row index, and the rest are inserted as in the
     * single version, with the same duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, pointer and column info are fetched once for the whole batch.
        Table table = realm.getTable(com.videogo.model.v3.device.DeviceStatusInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusInfoColumnInfo columnInfo = (DeviceStatusInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceStatusInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.videogo.model.v3.device.DeviceStatusInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.device.DeviceStatusInfo) objects.next();
            // Skipping cached objects means an object listed twice, or already inserted as another
            // object's optionals, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recording the row lets later objects that link to this one reuse it.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Two objects in the batch with the same key make the second one throw here,
                    // since the first has already created the row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields and link are written, as in the single-object insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.diskNumIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$diskNum(), false);
                String realmGet$diskState = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$diskState();
                if (realmGet$diskState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.diskStateIndex, rowIndex, realmGet$diskState, false);
                }
                String realmGet$diskStatus = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$diskStatus();
                if (realmGet$diskStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.diskStatusIndex, rowIndex, realmGet$diskStatus, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.globalStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$globalStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.privacyStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$privacyStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pirStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$pirStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$isEncrypt(), false);
                String realmGet$encryptPwd = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$encryptPwd();
                if (realmGet$encryptPwd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.encryptPwdIndex, rowIndex, realmGet$encryptPwd, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updateProcessIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$updateProcess(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$updateStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.alarmSoundModeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$alarmSoundMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.voiceIdIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$voiceId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$cloudType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.batteryStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$batteryStatus(), false);
                String realmGet$levelPicUrl = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$levelPicUrl();
                if (realmGet$levelPicUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelPicUrlIndex, rowIndex, realmGet$levelPicUrl, false);
                }
                String realmGet$superDeviceSerial = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceSerial();
                if (realmGet$superDeviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.superDeviceSerialIndex, rowIndex, realmGet$superDeviceSerial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.superDeviceChannelNoIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceChannelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isManualConfigIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$isManualConfig(), false);
                String realmGet$commandPort = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$commandPort();
                if (realmGet$commandPort != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commandPortIndex, rowIndex, realmGet$commandPort, false);
                }
                String realmGet$streamPort = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$streamPort();
                if (realmGet$streamPort != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamPortIndex, rowIndex, realmGet$streamPort, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.workTimeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$workTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.keepAliveTimeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$keepAliveTime(), false);

                com.videogo.model.v3.device.DeviceStatusOptionals optionalsObj = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$optionals();
                if (optionalsObj != null) {
                    Long cacheoptionals = cache.get(optionalsObj);
                    if (cacheoptionals == null) {
                        cacheoptionals = com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.insert(realm, optionalsObj, cache);
                    }
                    // Sets the link through the Table wrapper; it takes the same column, row and
                    // target indices as the native call used elsewhere.
                    table.setLink(columnInfo.optionalsIndex, rowIndex, cacheoptionals, false);
                }
                String realmGet$osd = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$osd();
                if (realmGet$osd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.osdIndex, rowIndex, realmGet$osd, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.faceMarkerEnableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$faceMarkerEnable(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.extendedNoticeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$extendedNotice(), false);
            }
        }
    }

    /**
     * Like insert but upserts: a row with the same key is reused and overwritten instead of
     * refused. Every column is written, including explicit nulls, so the row ends up matching the
     * object.
     */
    public static long insertOrUpdate(Realm realm, com.videogo.model.v3.device.DeviceStatusInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.videogo.model.v3.device.DeviceStatusInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusInfoColumnInfo columnInfo = (DeviceStatusInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceStatusInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        Object primaryKeyValue = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing key creates a row; an existing one falls through and is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before any nested insertOrUpdate runs, so a cycle back to this object resolves to
        // this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.diskNumIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$diskNum(), false);
        String realmGet$diskState = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$diskState();
        if (realmGet$diskState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.diskStateIndex, rowIndex, realmGet$diskState, false);
        } else {
            // Null has to be written explicitly here, unlike in insert, because a reused row may
            // still hold an older string.
            Table.nativeSetNull(tableNativePtr, columnInfo.diskStateIndex, rowIndex, false);
        }
        String realmGet$diskStatus = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$diskStatus();
        if (realmGet$diskStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.diskStatusIndex, rowIndex, realmGet$diskStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.diskStatusIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.globalStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$globalStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.privacyStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$privacyStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pirStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$pirStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$isEncrypt(), false);
        String realmGet$encryptPwd = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$encryptPwd();
        if (realmGet$encryptPwd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.encryptPwdIndex, rowIndex, realmGet$encryptPwd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.encryptPwdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updateProcessIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$updateProcess(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$updateStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.alarmSoundModeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$alarmSoundMode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voiceIdIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$voiceId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$cloudType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.batteryStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$batteryStatus(), false);
        String realmGet$levelPicUrl = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$levelPicUrl();
        if (realmGet$levelPicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelPicUrlIndex, rowIndex, realmGet$levelPicUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.levelPicUrlIndex, rowIndex, false);
        }
        String realmGet$superDeviceSerial = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceSerial();
        if (realmGet$superDeviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.superDeviceSerialIndex, rowIndex, realmGet$superDeviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.superDeviceSerialIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.superDeviceChannelNoIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceChannelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isManualConfigIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$isManualConfig(), false);
        String realmGet$commandPort = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$commandPort();
        if (realmGet$commandPort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commandPortIndex, rowIndex, realmGet$commandPort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commandPortIndex, rowIndex, false);
        }
        String realmGet$streamPort = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$streamPort();
        if (realmGet$streamPort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamPortIndex, rowIndex, realmGet$streamPort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streamPortIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.workTimeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$workTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.keepAliveTimeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$keepAliveTime(), false);

        com.videogo.model.v3.device.DeviceStatusOptionals optionalsObj = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$optionals();
        if (optionalsObj != null) {
            Long cacheoptionals = cache.get(optionalsObj);
            if (cacheoptionals == null) {
                // The nested object is written through its own insertOrUpdate rather than insert.
                cacheoptionals = com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.insertOrUpdate(realm, optionalsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.optionalsIndex, rowIndex, cacheoptionals, false);
        } else {
            // A null optionals clears any link the existing row had; the previously linked row
            // itself is left in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.optionalsIndex, rowIndex);
        }
        String realmGet$osd = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$osd();
        if (realmGet$osd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.osdIndex, rowIndex, realmGet$osd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.osdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.faceMarkerEnableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$faceMarkerEnable(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.extendedNoticeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$extendedNotice(), false);
        // Returns the index of the created or overwritten row.
        return rowIndex;
    }

    /**
     * Bulk upsert: cached objects are skipped, same-Realm managed objects are only recorded, and
     * the rest are written as in the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.videogo.model.v3.device.DeviceStatusInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusInfoColumnInfo columnInfo = (DeviceStatusInfoColumnInfo) realm.getSchema().getColumnInfo(com.videogo.model.v3.device.DeviceStatusInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.videogo.model.v3.device.DeviceStatusInfo object = null;
        while (objects.hasNext()) {
            object = (com.videogo.model.v3.device.DeviceStatusInfo) objects.next();
            // Within one batch an object is written at most once, however many times it appears.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // With duplicate keys in one batch the later object's values overwrite the earlier
                // one's in the same row, with no error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.diskNumIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$diskNum(), false);
                String realmGet$diskState = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$diskState();
                if (realmGet$diskState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.diskStateIndex, rowIndex, realmGet$diskState, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.diskStateIndex, rowIndex, false);
                }
                String realmGet$diskStatus = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$diskStatus();
                if (realmGet$diskStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.diskStatusIndex, rowIndex, realmGet$diskStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.diskStatusIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.globalStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$globalStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.privacyStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$privacyStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pirStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$pirStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$isEncrypt(), false);
                String realmGet$encryptPwd = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$encryptPwd();
                if (realmGet$encryptPwd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.encryptPwdIndex, rowIndex, realmGet$encryptPwd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.encryptPwdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updateProcessIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$updateProcess(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$updateStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.alarmSoundModeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$alarmSoundMode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.voiceIdIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$voiceId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$cloudType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.batteryStatusIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$batteryStatus(), false);
                String realmGet$levelPicUrl = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$levelPicUrl();
                if (realmGet$levelPicUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelPicUrlIndex, rowIndex, realmGet$levelPicUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.levelPicUrlIndex, rowIndex, false);
                }
                String realmGet$superDeviceSerial = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceSerial();
                if (realmGet$superDeviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.superDeviceSerialIndex, rowIndex, realmGet$superDeviceSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.superDeviceSerialIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.superDeviceChannelNoIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceChannelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isManualConfigIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$isManualConfig(), false);
                String realmGet$commandPort = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$commandPort();
                if (realmGet$commandPort != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commandPortIndex, rowIndex, realmGet$commandPort, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commandPortIndex, rowIndex, false);
                }
                String realmGet$streamPort = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$streamPort();
                if (realmGet$streamPort != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamPortIndex, rowIndex, realmGet$streamPort, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streamPortIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.workTimeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$workTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.keepAliveTimeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$keepAliveTime(), false);

                com.videogo.model.v3.device.DeviceStatusOptionals optionalsObj = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$optionals();
                if (optionalsObj != null) {
                    Long cacheoptionals = cache.get(optionalsObj);
                    if (cacheoptionals == null) {
                        cacheoptionals = com_videogo_model_v3_device_DeviceStatusOptionalsRealmProxy.insertOrUpdate(realm, optionalsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.optionalsIndex, rowIndex, cacheoptionals, false);
                } else {
                    // Clearing the link keeps a reused row from pointing at an optionals the new
                    // object no longer has.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.optionalsIndex, rowIndex);
                }
                String realmGet$osd = ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$osd();
                if (realmGet$osd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.osdIndex, rowIndex, realmGet$osd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.osdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.faceMarkerEnableIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$faceMarkerEnable(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.extendedNoticeIndex, rowIndex, ((com_videogo_model_v3_device_DeviceStatusInfoRealmProxyInterface)object).realmGet$extendedNotice(), false);
            }
        }
    }

    /**
     * Renders each field as {name:value} in schema order inside "DeviceStatusInfo = proxy[...]",
     * e.g. "DeviceStatusInfo = proxy[{deviceSerial:null},{diskNum:0},...]"; an invalid object
     * prints only "Invalid object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because reading fields of a deleted object or one from a closed Realm
        // would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeviceStatusInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        // A null string prints as the word null; for a non-null value the getter is called twice.
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{diskNum:");
        stringBuilder.append(realmGet$diskNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{diskState:");
        stringBuilder.append(realmGet$diskState() != null ? realmGet$diskState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{diskStatus:");
        stringBuilder.append(realmGet$diskStatus() != null ? realmGet$diskStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{globalStatus:");
        stringBuilder.append(realmGet$globalStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyStatus:");
        stringBuilder.append(realmGet$privacyStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pirStatus:");
        stringBuilder.append(realmGet$pirStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEncrypt:");
        stringBuilder.append(realmGet$isEncrypt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{encryptPwd:");
        stringBuilder.append(realmGet$encryptPwd() != null ? realmGet$encryptPwd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateProcess:");
        stringBuilder.append(realmGet$updateProcess());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateStatus:");
        stringBuilder.append(realmGet$updateStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmSoundMode:");
        stringBuilder.append(realmGet$alarmSoundMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceId:");
        stringBuilder.append(realmGet$voiceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cloudType:");
        stringBuilder.append(realmGet$cloudType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batteryStatus:");
        stringBuilder.append(realmGet$batteryStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levelPicUrl:");
        stringBuilder.append(realmGet$levelPicUrl() != null ? realmGet$levelPicUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{superDeviceSerial:");
        stringBuilder.append(realmGet$superDeviceSerial() != null ? realmGet$superDeviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{superDeviceChannelNo:");
        stringBuilder.append(realmGet$superDeviceChannelNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isManualConfig:");
        stringBuilder.append(realmGet$isManualConfig());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commandPort:");
        stringBuilder.append(realmGet$commandPort() != null ? realmGet$commandPort() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamPort:");
        stringBuilder.append(realmGet$streamPort() != null ? realmGet$streamPort() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workTime:");
        stringBuilder.append(realmGet$workTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keepAliveTime:");
        stringBuilder.append(realmGet$keepAliveTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optionals:");
        // The link prints as the target's type name, not its contents, so the output never
        // descends into DeviceStatusOptionals.
        stringBuilder.append(realmGet$optionals() != null ? "DeviceStatusOptionals" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{osd:");
        stringBuilder.append(realmGet$osd() != null ? realmGet$osd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faceMarkerEnable:");
        stringBuilder.append(realmGet$faceMarkerEnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extendedNotice:");
        stringBuilder.append(realmGet$extendedNotice());
        stringBuilder.append("}");
        // Closes the bracket opened in the builder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and other proxies access to this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes Realm path, table name and row index, so two proxies for the same row get the same
     * hash, matching equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The usual 17/31 mixing; with path hash p, table hash t and row 5 the result is
        // 31*(31*(31*17+p)+t)+5, computed in int arithmetic.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring its halves; for a small index such as 5
        // the high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must be identical, so a plain DeviceStatusInfo is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_videogo_model_v3_device_DeviceStatusInfoRealmProxy aDeviceStatusInfo = (com_videogo_model_v3_device_DeviceStatusInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDeviceStatusInfo.proxyState.getRealm$realm().getPath();
        // Paths are compared with nulls allowed: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeviceStatusInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table have matched.
        if (proxyState.getRow$realm().getIndex() != aDeviceStatusInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index of each of the 27 properties, resolved against one schema. Every
     * accessor and insert path reads an index from here before touching a row.
     */
    public static final class DeviceStatusInfoColumnInfo extends ColumnInfo {

        /**
         * Each field holds the column index of the property named by its prefix; the schema
         * constructor fills them, or copy takes them from another instance.
         */
        public long deviceSerialIndex;
        public long diskNumIndex;
        public long diskStateIndex;
        public long diskStatusIndex;
        public long globalStatusIndex;
        public long privacyStatusIndex;
        public long pirStatusIndex;
        public long isEncryptIndex;
        public long encryptPwdIndex;
        public long updateProcessIndex;
        public long updateStatusIndex;
        public long alarmSoundModeIndex;
        public long voiceIdIndex;
        public long cloudTypeIndex;
        public long batteryStatusIndex;
        public long levelPicUrlIndex;
        public long superDeviceSerialIndex;
        public long superDeviceChannelNoIndex;
        public long isManualConfigIndex;
        public long commandPortIndex;
        public long streamPortIndex;
        public long workTimeIndex;
        public long keepAliveTimeIndex;
        public long optionalsIndex;
        public long osdIndex;
        public long faceMarkerEnableIndex;
        public long extendedNoticeIndex;

        /**
         * Resolves every index against the DeviceStatusInfo entry of the given schema.
         */
        public DeviceStatusInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // 27 columns, the same count that the schema builder declares.
            super(27);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeviceStatusInfo");
            // addColumnDetails takes the Java field name and the stored property name, identical
            // here, and returns the column index.
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.diskNumIndex = addColumnDetails("diskNum", "diskNum", objectSchemaInfo);
            this.diskStateIndex = addColumnDetails("diskState", "diskState", objectSchemaInfo);
            this.diskStatusIndex = addColumnDetails("diskStatus", "diskStatus", objectSchemaInfo);
            this.globalStatusIndex = addColumnDetails("globalStatus", "globalStatus", objectSchemaInfo);
            this.privacyStatusIndex = addColumnDetails("privacyStatus", "privacyStatus", objectSchemaInfo);
            this.pirStatusIndex = addColumnDetails("pirStatus", "pirStatus", objectSchemaInfo);
            this.isEncryptIndex = addColumnDetails("isEncrypt", "isEncrypt", objectSchemaInfo);
            this.encryptPwdIndex = addColumnDetails("encryptPwd", "encryptPwd", objectSchemaInfo);
            this.updateProcessIndex = addColumnDetails("updateProcess", "updateProcess", objectSchemaInfo);
            this.updateStatusIndex = addColumnDetails("updateStatus", "updateStatus", objectSchemaInfo);
            this.alarmSoundModeIndex = addColumnDetails("alarmSoundMode", "alarmSoundMode", objectSchemaInfo);
            this.voiceIdIndex = addColumnDetails("voiceId", "voiceId", objectSchemaInfo);
            this.cloudTypeIndex = addColumnDetails("cloudType", "cloudType", objectSchemaInfo);
            this.batteryStatusIndex = addColumnDetails("batteryStatus", "batteryStatus", objectSchemaInfo);
            this.levelPicUrlIndex = addColumnDetails("levelPicUrl", "levelPicUrl", objectSchemaInfo);
            this.superDeviceSerialIndex = addColumnDetails("superDeviceSerial", "superDeviceSerial", objectSchemaInfo);
            this.superDeviceChannelNoIndex = addColumnDetails("superDeviceChannelNo", "superDeviceChannelNo", objectSchemaInfo);
            this.isManualConfigIndex = addColumnDetails("isManualConfig", "isManualConfig", objectSchemaInfo);
            this.commandPortIndex = addColumnDetails("commandPort", "commandPort", objectSchemaInfo);
            this.streamPortIndex = addColumnDetails("streamPort", "streamPort", objectSchemaInfo);
            this.workTimeIndex = addColumnDetails("workTime", "workTime", objectSchemaInfo);
            this.keepAliveTimeIndex = addColumnDetails("keepAliveTime", "keepAliveTime", objectSchemaInfo);
            // The link column is looked up in the same way as the value columns.
            this.optionalsIndex = addColumnDetails("optionals", "optionals", objectSchemaInfo);
            this.osdIndex = addColumnDetails("osd", "osd", objectSchemaInfo);
            this.faceMarkerEnableIndex = addColumnDetails("faceMarkerEnable", "faceMarkerEnable", objectSchemaInfo);
            this.extendedNoticeIndex = addColumnDetails("extendedNotice", "extendedNotice", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes src and the mutable flag, then copy transfers
         * every index.
         */
        public DeviceStatusInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same indices and the requested mutability.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DeviceStatusInfoColumnInfo(this, mutable);
        }

        /**
         * Copies every index from src to dst. A property added to the class has to appear here, in
         * the schema constructor and in the field list, or a copy would lack its index.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeviceStatusInfoColumnInfo src = (DeviceStatusInfoColumnInfo) rawSrc;
            final DeviceStatusInfoColumnInfo dst = (DeviceStatusInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.diskNumIndex = src.diskNumIndex;
            dst.diskStateIndex = src.diskStateIndex;
            dst.diskStatusIndex = src.diskStatusIndex;
            dst.globalStatusIndex = src.globalStatusIndex;
            dst.privacyStatusIndex = src.privacyStatusIndex;
            dst.pirStatusIndex = src.pirStatusIndex;
            dst.isEncryptIndex = src.isEncryptIndex;
            dst.encryptPwdIndex = src.encryptPwdIndex;
            dst.updateProcessIndex = src.updateProcessIndex;
            dst.updateStatusIndex = src.updateStatusIndex;
            dst.alarmSoundModeIndex = src.alarmSoundModeIndex;
            dst.voiceIdIndex = src.voiceIdIndex;
            dst.cloudTypeIndex = src.cloudTypeIndex;
            dst.batteryStatusIndex = src.batteryStatusIndex;
            dst.levelPicUrlIndex = src.levelPicUrlIndex;
            dst.superDeviceSerialIndex = src.superDeviceSerialIndex;
            dst.superDeviceChannelNoIndex = src.superDeviceChannelNoIndex;
            dst.isManualConfigIndex = src.isManualConfigIndex;
            dst.commandPortIndex = src.commandPortIndex;
            dst.streamPortIndex = src.streamPortIndex;
            dst.workTimeIndex = src.workTimeIndex;
            dst.keepAliveTimeIndex = src.keepAliveTimeIndex;
            dst.optionalsIndex = src.optionalsIndex;
            dst.osdIndex = src.osdIndex;
            dst.faceMarkerEnableIndex = src.faceMarkerEnableIndex;
            dst.extendedNoticeIndex = src.extendedNoticeIndex;
        }
    }
}
