/*
 * Binds the SystemConfigInfo model to a Realm database table of 23 columns, with one integer
 * primary key named key. A proxy instance reads and writes one table row through its column
 * indexes, and refuses to change the key once construction is finished. Static helpers declare the
 * expected schema, resolve column indexes, and bring objects into the Realm in several ways: from
 * a JSONObject, from a streaming JsonReader, by copying or updating a plain object, or by writing
 * rows straight to the table. createDetachedCopy goes the other way and reads a managed row back
 * into a plain object. The static helpers share a per-thread object context, which they must set
 * before constructing a proxy and clear afterwards, so that realm$injectObjectContext can attach
 * the new proxy to the right row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.videogo.model.v3.configuration.SystemConfigInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Managed subclass of SystemConfigInfo; every accessor override goes to the Realm row held in
 * proxyState, not to fields of the superclass, so a proxy only works while its Realm is open and
 * usable on the calling thread.
 */
@SuppressWarnings("all")
public class com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy extends SystemConfigInfo
        implements
        RealmObjectProxy, com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface {

    /**
     * Holds the table column index for each persisted property, so that accessors can address a
     * column by number and do not look it up by name on every read or write.
     */
    public static final class SystemConfigInfoColumnInfo extends ColumnInfo {
        /**
         * Each Index field holds the column number of the property it is named after, filled in by
         * the schema constructor or copied from another instance; the accessors and the insert
         * helpers pass these numbers straight to Row and Table calls.
         */
        public long keyIndex;
        public long userCodeIndex;
        public long stun1AddrIndex;
        public long stun1PortIndex;
        public long stun2AddrIndex;
        public long stun2PortIndex;
        public long p2pCheckIntervalIndex;
        public long enableP2PIndex;
        public long dclogUrlIndex;
        public long ttsAddrIndex;
        public long ttsPortIndex;
        public long pushAddrIndex;
        public long pushHttpPortIndex;
        public long pushHttpsPortIndex;
        public long authAddrIndex;
        public long nodeJsAddrIndex;
        public long nodeJsHttpPortIndex;
        public long devicePicDomainIndex;
        public long sysConfIndex;
        public long newTTSAddrIndex;
        public long newTTSPortIndex;
        public long pushDasDomainIndex;
        public long pushDasPortIndex;

        /**
         * Resolves every column index from the live schema of the SystemConfigInfo class; each
         * addColumnDetails call looks up one property by name and records its details in the base
         * ColumnInfo.
         */
        public SystemConfigInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 is the column count passed to the base class; it matches the 23 addColumnDetails
            // calls below and the 23 properties declared in createExpectedObjectSchemaInfo, so
            // adding or removing a property means changing all three places.
            super(23);
            // The schema is looked up by the internal class name "SystemConfigInfo", the same
            // string that getSimpleClassName and ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SystemConfigInfo");
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.userCodeIndex = addColumnDetails("userCode", "userCode", objectSchemaInfo);
            this.stun1AddrIndex = addColumnDetails("stun1Addr", "stun1Addr", objectSchemaInfo);
            this.stun1PortIndex = addColumnDetails("stun1Port", "stun1Port", objectSchemaInfo);
            this.stun2AddrIndex = addColumnDetails("stun2Addr", "stun2Addr", objectSchemaInfo);
            this.stun2PortIndex = addColumnDetails("stun2Port", "stun2Port", objectSchemaInfo);
            this.p2pCheckIntervalIndex = addColumnDetails("p2pCheckInterval", "p2pCheckInterval", objectSchemaInfo);
            this.enableP2PIndex = addColumnDetails("enableP2P", "enableP2P", objectSchemaInfo);
            this.dclogUrlIndex = addColumnDetails("dclogUrl", "dclogUrl", objectSchemaInfo);
            this.ttsAddrIndex = addColumnDetails("ttsAddr", "ttsAddr", objectSchemaInfo);
            this.ttsPortIndex = addColumnDetails("ttsPort", "ttsPort", objectSchemaInfo);
            this.pushAddrIndex = addColumnDetails("pushAddr", "pushAddr", objectSchemaInfo);
            this.pushHttpPortIndex = addColumnDetails("pushHttpPort", "pushHttpPort", objectSchemaInfo);
            this.pushHttpsPortIndex = addColumnDetails("pushHttpsPort", "pushHttpsPort", objectSchemaInfo);
            this.authAddrIndex = addColumnDetails("authAddr", "authAddr", objectSchemaInfo);
            this.nodeJsAddrIndex = addColumnDetails("nodeJsAddr", "nodeJsAddr", objectSchemaInfo);
            this.nodeJsHttpPortIndex = addColumnDetails("nodeJsHttpPort", "nodeJsHttpPort", objectSchemaInfo);
            this.devicePicDomainIndex = addColumnDetails("devicePicDomain", "devicePicDomain", objectSchemaInfo);
            this.sysConfIndex = addColumnDetails("sysConf", "sysConf", objectSchemaInfo);
            this.newTTSAddrIndex = addColumnDetails("newTTSAddr", "newTTSAddr", objectSchemaInfo);
            this.newTTSPortIndex = addColumnDetails("newTTSPort", "newTTSPort", objectSchemaInfo);
            this.pushDasDomainIndex = addColumnDetails("pushDasDomain", "pushDasDomain", objectSchemaInfo);
            this.pushDasPortIndex = addColumnDetails("pushDasPort", "pushDasPort", objectSchemaInfo);
        }

        /**
         * Copy constructor; the base constructor is given the mutable flag, then copy fills in
         * every index field of this class from src, which must be a SystemConfigInfoColumnInfo or
         * the cast in copy fails.
         */
        public SystemConfigInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh copy of the index table with the requested mutability, built through the
         * copy constructor above.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new SystemConfigInfoColumnInfo(this, mutable);
        }

        /**
         * Copies all 23 index fields from one column-info object to another; both arguments are
         * cast to SystemConfigInfoColumnInfo, so passing column info of any other class throws a
         * ClassCastException.
         */
        @SuppressWarnings("ArrayToString")
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // These casts are the only type checks; the copy itself is field by field, and a field
            // added to the class but left out here keeps its old value in dst.
            final SystemConfigInfoColumnInfo src = (SystemConfigInfoColumnInfo) rawSrc;
            final SystemConfigInfoColumnInfo dst = (SystemConfigInfoColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.userCodeIndex = src.userCodeIndex;
            dst.stun1AddrIndex = src.stun1AddrIndex;
            dst.stun1PortIndex = src.stun1PortIndex;
            dst.stun2AddrIndex = src.stun2AddrIndex;
            dst.stun2PortIndex = src.stun2PortIndex;
            dst.p2pCheckIntervalIndex = src.p2pCheckIntervalIndex;
            dst.enableP2PIndex = src.enableP2PIndex;
            dst.dclogUrlIndex = src.dclogUrlIndex;
            dst.ttsAddrIndex = src.ttsAddrIndex;
            dst.ttsPortIndex = src.ttsPortIndex;
            dst.pushAddrIndex = src.pushAddrIndex;
            dst.pushHttpPortIndex = src.pushHttpPortIndex;
            dst.pushHttpsPortIndex = src.pushHttpsPortIndex;
            dst.authAddrIndex = src.authAddrIndex;
            dst.nodeJsAddrIndex = src.nodeJsAddrIndex;
            dst.nodeJsHttpPortIndex = src.nodeJsHttpPortIndex;
            dst.devicePicDomainIndex = src.devicePicDomainIndex;
            dst.sysConfIndex = src.sysConfIndex;
            dst.newTTSAddrIndex = src.newTTSAddrIndex;
            dst.newTTSPortIndex = src.newTTSPortIndex;
            dst.pushDasDomainIndex = src.pushDasDomainIndex;
            dst.pushDasPortIndex = src.pushDasPortIndex;
        }
    }

    /**
     * Column indexes for the row this proxy is bound to; set only by realm$injectObjectContext and
     * read by every accessor.
     */
    public SystemConfigInfoColumnInfo columnInfo;
    /**
     * Holds the Realm instance, the row, the accept-default-value flag and the exclude list for
     * this proxy; it stays null until realm$injectObjectContext runs.
     */
    public ProxyState<SystemConfigInfo> proxyState;

    /**
     * proxyState must already be non-null when this line runs; the helpers in this class set the
     * per-thread object context before calling new, and realm$injectObjectContext takes the row
     * from it. After this call the setters no longer treat writes as construction-time defaults.
     */
    public com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Attaches this proxy to the row currently stored in the per-thread object context: it takes
     * the column info, the Realm, the row, the accept-default-value flag and the exclude list from
     * that context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance; a second call leaves the existing binding untouched, so
        // a proxy can never be moved to another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and is filled by the caller just before new; the helpers here
        // clear it in a finally block, so a stale context is not picked up by a later
        // construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SystemConfigInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SystemConfigInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key; checkIfValid fails first if the Realm instance cannot be used, and
     * the stored 64-bit value is narrowed to int, which keeps the low 32 bits, so a stored
     * 4294967297 reads back as 1.
     */
    @Override
    public int realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.keyIndex);
    }

    /**
     * While the proxy is under construction the call is ignored, because the key was fixed when
     * the row was created; after construction any call throws, so the key of a managed object can
     * never be changed through this setter.
     */
    @Override
    public void realmSet$key(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs before the exception, so a closed or unusable Realm reports that
        // problem rather than the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    /**
     * Reads the nullable userCode string column from the bound row; a null stored value comes back
     * as null.
     */
    @Override
    public String realmGet$userCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userCodeIndex);
    }

    /**
     * Two-phase string write used by every nullable string setter here: during construction it
     * writes as a default value or not at all, and afterwards it writes through the row after a
     * validity check.
     */
    @Override
    public void realmSet$userCode(String value) {
        // Construction is not finished until the proxy constructor calls setConstructionFinished,
        // so this branch catches assignments made while the object is being built, before the
        // caller has set any values.
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, for example when wrapping a
            // row that already exists, construction-time writes are dropped so they cannot
            // overwrite the stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with an explicit row index; the
            // final true marks the value as a default.
            final Row row = proxyState.getRow$realm();
            // Null is stored with setNull because the column is declared nullable (not REQUIRED)
            // in createExpectedObjectSchemaInfo.
            if (value == null) {
                row.getTable().setNull(columnInfo.userCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction each write first checks that the Realm can be used, then changes the
        // column on the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userCodeIndex, value);
        }
    }

    /**
     * Reads the nullable stun1Addr string column of the bound row.
     */
    @Override
    public String realmGet$stun1Addr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stun1AddrIndex);
    }

    /**
     * Same two-phase nullable string write as realmSet$userCode, targeting the stun1Addr column;
     * null clears the column rather than storing an empty string.
     */
    @Override
    public void realmSet$stun1Addr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stun1AddrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stun1AddrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stun1AddrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stun1AddrIndex, value);
        }
    }

    /**
     * Reads the required stun1Port integer column and narrows it from long to int.
     */
    @Override
    public int realmGet$stun1Port() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stun1PortIndex);
    }

    /**
     * Integer setters have no null branch because the int parameter cannot be null and the column
     * is REQUIRED; during construction the value is written as a default only when the context
     * accepts defaults.
     */
    @Override
    public void realmSet$stun1Port(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The final true flags this write as a default value, as in the string setters.
            row.getTable().setLong(columnInfo.stun1PortIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stun1PortIndex, value);
    }

    /**
     * Reads the nullable stun2Addr string column.
     */
    @Override
    public String realmGet$stun2Addr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stun2AddrIndex);
    }

    /**
     * Nullable string write for stun2Addr; follows the construction and post-construction rules of
     * realmSet$userCode.
     */
    @Override
    public void realmSet$stun2Addr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stun2AddrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stun2AddrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stun2AddrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stun2AddrIndex, value);
        }
    }

    /**
     * Reads the required stun2Port integer column, narrowed to int.
     */
    @Override
    public int realmGet$stun2Port() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stun2PortIndex);
    }

    /**
     * Writes stun2Port; construction-time writes depend on the accept-default-value flag, later
     * writes are validity-checked and go to the bound row.
     */
    @Override
    public void realmSet$stun2Port(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stun2PortIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stun2PortIndex, value);
    }

    /**
     * Reads the required p2pCheckInterval integer column; an unset row holds whatever the table
     * gave it when the row was created.
     */
    @Override
    public int realmGet$p2pCheckInterval() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.p2pCheckIntervalIndex);
    }

    /**
     * Writes p2pCheckInterval with the same two-phase integer rules as realmSet$stun1Port.
     */
    @Override
    public void realmSet$p2pCheckInterval(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.p2pCheckIntervalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.p2pCheckIntervalIndex, value);
    }

    /**
     * enableP2P is stored as an integer column, not a boolean, so any int value round-trips
     * unchanged.
     */
    @Override
    public int realmGet$enableP2P() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.enableP2PIndex);
    }

    /**
     * Writes the enableP2P integer; nothing here limits it to 0 or 1.
     */
    @Override
    public void realmSet$enableP2P(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.enableP2PIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.enableP2PIndex, value);
    }

    /**
     * Reads the nullable dclogUrl string column.
     */
    @Override
    public String realmGet$dclogUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dclogUrlIndex);
    }

    /**
     * Nullable string write for dclogUrl with the same construction handling as realmSet$userCode.
     */
    @Override
    public void realmSet$dclogUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dclogUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dclogUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dclogUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dclogUrlIndex, value);
        }
    }

    /**
     * Reads the nullable ttsAddr string column.
     */
    @Override
    public String realmGet$ttsAddr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ttsAddrIndex);
    }

    /**
     * Nullable string write for ttsAddr; null is kept as null in the column.
     */
    @Override
    public void realmSet$ttsAddr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ttsAddrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ttsAddrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ttsAddrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ttsAddrIndex, value);
        }
    }

    /**
     * Reads the required ttsPort integer column, narrowed to int.
     */
    @Override
    public int realmGet$ttsPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ttsPortIndex);
    }

    /**
     * Writes ttsPort; no range check, so values outside 0 to 65535 are stored as given.
     */
    @Override
    public void realmSet$ttsPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ttsPortIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ttsPortIndex, value);
    }

    /**
     * Reads the nullable pushAddr string column.
     */
    @Override
    public String realmGet$pushAddr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pushAddrIndex);
    }

    /**
     * Nullable string write for pushAddr following the two-phase pattern.
     */
    @Override
    public void realmSet$pushAddr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pushAddrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pushAddrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pushAddrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pushAddrIndex, value);
        }
    }

    /**
     * Reads the required pushHttpPort integer column.
     */
    @Override
    public int realmGet$pushHttpPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pushHttpPortIndex);
    }

    /**
     * Writes pushHttpPort; during construction this is skipped unless the context accepts
     * defaults.
     */
    @Override
    public void realmSet$pushHttpPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pushHttpPortIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pushHttpPortIndex, value);
    }

    /**
     * Reads the required pushHttpsPort integer column.
     */
    @Override
    public int realmGet$pushHttpsPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pushHttpsPortIndex);
    }

    /**
     * Writes pushHttpsPort with the integer setter rules described at realmSet$stun1Port.
     */
    @Override
    public void realmSet$pushHttpsPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pushHttpsPortIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pushHttpsPortIndex, value);
    }

    /**
     * Reads the nullable authAddr string column.
     */
    @Override
    public String realmGet$authAddr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authAddrIndex);
    }

    /**
     * Nullable string write for authAddr.
     */
    @Override
    public void realmSet$authAddr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authAddrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.authAddrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authAddrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.authAddrIndex, value);
        }
    }

    /**
     * Reads the nullable nodeJsAddr string column.
     */
    @Override
    public String realmGet$nodeJsAddr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nodeJsAddrIndex);
    }

    /**
     * Nullable string write for nodeJsAddr; setNull is used for null so the column stays nullable
     * rather than empty.
     */
    @Override
    public void realmSet$nodeJsAddr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nodeJsAddrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nodeJsAddrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nodeJsAddrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nodeJsAddrIndex, value);
        }
    }

    /**
     * Reads the required nodeJsHttpPort integer column.
     */
    @Override
    public int realmGet$nodeJsHttpPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.nodeJsHttpPortIndex);
    }

    /**
     * Writes nodeJsHttpPort following the integer setter rules.
     */
    @Override
    public void realmSet$nodeJsHttpPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.nodeJsHttpPortIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.nodeJsHttpPortIndex, value);
    }

    /**
     * Reads the nullable devicePicDomain string column.
     */
    @Override
    public String realmGet$devicePicDomain() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.devicePicDomainIndex);
    }

    /**
     * Nullable string write for devicePicDomain.
     */
    @Override
    public void realmSet$devicePicDomain(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.devicePicDomainIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.devicePicDomainIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.devicePicDomainIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.devicePicDomainIndex, value);
        }
    }

    /**
     * Reads the nullable sysConf string column; the value is returned as stored, with no parsing.
     */
    @Override
    public String realmGet$sysConf() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sysConfIndex);
    }

    /**
     * Nullable string write for sysConf.
     */
    @Override
    public void realmSet$sysConf(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sysConfIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sysConfIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sysConfIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sysConfIndex, value);
        }
    }

    /**
     * Reads the nullable newTTSAddr string column.
     */
    @Override
    public String realmGet$newTTSAddr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.newTTSAddrIndex);
    }

    /**
     * Nullable string write for newTTSAddr.
     */
    @Override
    public void realmSet$newTTSAddr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.newTTSAddrIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.newTTSAddrIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.newTTSAddrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.newTTSAddrIndex, value);
        }
    }

    /**
     * Reads the required newTTSPort integer column.
     */
    @Override
    public int realmGet$newTTSPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.newTTSPortIndex);
    }

    /**
     * Writes newTTSPort with the integer setter rules.
     */
    @Override
    public void realmSet$newTTSPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.newTTSPortIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.newTTSPortIndex, value);
    }

    /**
     * Reads the nullable pushDasDomain string column.
     */
    @Override
    public String realmGet$pushDasDomain() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pushDasDomainIndex);
    }

    /**
     * Nullable string write for pushDasDomain.
     */
    @Override
    public void realmSet$pushDasDomain(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pushDasDomainIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pushDasDomainIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pushDasDomainIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pushDasDomainIndex, value);
        }
    }

    /**
     * Reads the required pushDasPort integer column, the last of the 23 columns.
     */
    @Override
    public int realmGet$pushDasPort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pushDasPortIndex);
    }

    /**
     * Writes pushDasPort; like every setter here, a write after construction fails if checkIfValid
     * rejects the Realm.
     */
    @Override
    public void realmSet$pushDasPort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pushDasPortIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pushDasPortIndex, value);
    }

    /**
     * Describes the table this proxy expects: the class name, 23 persisted properties and 0
     * computed ones. The flags given here decide which setters may store null and which JSON nulls
     * are rejected elsewhere in this class.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SystemConfigInfo", 23, 0);
        // key is the only primary key and is also indexed and required, which makes the
        // findFirstLong and nativeFindFirstInt lookups below possible and keeps the key from being
        // null.
        builder.addPersistedProperty("key", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        // Every string property is declared without REQUIRED, so each one may hold null; this is
        // why each string setter has a setNull branch.
        builder.addPersistedProperty("userCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("stun1Addr", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Every integer property is REQUIRED, so the JSON readers reject an explicit null for it
        // instead of storing one.
        builder.addPersistedProperty("stun1Port", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("stun2Addr", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("stun2Port", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("p2pCheckInterval", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("enableP2P", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("dclogUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ttsAddr", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ttsPort", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("pushAddr", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pushHttpPort", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("pushHttpsPort", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("authAddr", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("nodeJsAddr", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("nodeJsHttpPort", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("devicePicDomain", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("sysConf", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("newTTSAddr", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("newTTSPort", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("pushDasDomain", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pushDasPort", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the schema built once when the class was initialised; callers get the same instance
     * each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Initialised by a static initializer when the class loads, so createExpectedObjectSchemaInfo
     * runs once per class load, not on each call to the getter.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Builds a new index table from a live schema; the constructor throws if the schema has no
     * object named SystemConfigInfo.
     */
    public static SystemConfigInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SystemConfigInfoColumnInfo(schemaInfo);
    }

    /**
     * Name of the table class as used in the schema, matching the name passed to the schema
     * builder.
     */
    public static String getSimpleClassName() {
        return "SystemConfigInfo";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SystemConfigInfo";
    }

    /**
     * Builds or updates a managed SystemConfigInfo from a JSONObject. With update true it first
     * looks for an existing row by key; otherwise it creates a new row, and then it copies every
     * JSON key that is present. Keys missing from the JSON leave the column untouched, so an
     * update changes only the fields sent.
     */
    @SuppressWarnings("cast")
    public static SystemConfigInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty exclude list is passed on creation, so no field is skipped when the new object
        // is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy obj = null;
        // Lookup by primary key happens only when update is true; with false, a key that already
        // exists is passed to createObjectInternal as usual.
        if (update) {
            Table table = realm.getTable(SystemConfigInfo.class);
            // The key column index comes from the schema registered with the Realm rather than
            // from a proxy instance, because no proxy exists yet at this point.
            long colIndex = ((SystemConfigInfoColumnInfo) realm.getSchema().getColumnInfo(SystemConfigInfo.class)).keyIndex;
            // -1 stays as the result when key is null in the JSON, so no lookup is attempted for a
            // null key.
            long rowIndex = -1;
            if (!json.isNull("key")) {
                // getLong is used for the lookup while creation below uses getInt; a JSON value
                // such as 7 gives the same key, 7, either way.
                rowIndex = table.findFirstLong(colIndex, json.getLong("key"));
            }
            // A found row is wrapped in a new proxy through the per-thread context; if no row
            // matches, obj stays null and the creation branch below runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false makes any setter called while the proxy is under
                    // construction return without writing, so the existing row keeps its stored
                    // values until the JSON fields are applied below.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SystemConfigInfo.class), false, Collections.<String> emptyList());
                    // The constructor reads the context set on the line above through
                    // realm$injectObjectContext, so this order (set, then construct) must be kept.
                    obj = new io.realm.com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy();
                } finally {
                    // Clearing in finally keeps the per-thread context from leaking into the next
                    // proxy built on this thread, even when construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row with that key exists; a new row is then
        // created.
        if (obj == null) {
            // The key field must be present, although it may be null; a JSON object without it is
            // rejected before any row is created.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    // A JSON null key asks createObjectInternal to create the row with a null
                    // primary key; the third argument true lets construction-time writes land as
                    // defaults.
                    obj = (io.realm.com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy) realm.createObjectInternal(SystemConfigInfo.class, null, true, excludeFields);
                } else {
                    // A present key is read with getInt, so a JSON value too large for an int
                    // makes getInt fail rather than store a wrapped number.
                    obj = (io.realm.com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy) realm.createObjectInternal(SystemConfigInfo.class, json.getInt("key"), true, excludeFields);
                }
            } else {
                // The exception is thrown before anything is written, so a JSON object without a
                // key changes nothing.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // From here on, each property is handled alone: absent keys are skipped, JSON null becomes
        // a stored null for string columns, and any other value is read with getString.
        if (json.has("userCode")) {
            if (json.isNull("userCode")) {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$userCode(null);
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$userCode((String) json.getString("userCode"));
            }
        }
        if (json.has("stun1Addr")) {
            if (json.isNull("stun1Addr")) {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$stun1Addr(null);
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$stun1Addr((String) json.getString("stun1Addr"));
            }
        }
        // For an integer column an explicit JSON null throws; at that point the row found or
        // created above already holds the fields applied before it.
        if (json.has("stun1Port")) {
            if (json.isNull("stun1Port")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stun1Port' to null.");
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$stun1Port((int) json.getInt("stun1Port"));
            }
        }
        // Same handling as userCode: a present null clears stun2Addr, a present value replaces it.
        if (json.has("stun2Addr")) {
            if (json.isNull("stun2Addr")) {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$stun2Addr(null);
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$stun2Addr((String) json.getString("stun2Addr"));
            }
        }
        if (json.has("stun2Port")) {
            if (json.isNull("stun2Port")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stun2Port' to null.");
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$stun2Port((int) json.getInt("stun2Port"));
            }
        }
        // p2pCheckInterval is REQUIRED, so null is rejected; a non-null value goes through getInt,
        // which can also accept a numeric string.
        if (json.has("p2pCheckInterval")) {
            if (json.isNull("p2pCheckInterval")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'p2pCheckInterval' to null.");
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$p2pCheckInterval((int) json.getInt("p2pCheckInterval"));
            }
        }
        if (json.has("enableP2P")) {
            if (json.isNull("enableP2P")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enableP2P' to null.");
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$enableP2P((int) json.getInt("enableP2P"));
            }
        }
        // dclogUrl, like the other string fields, accepts null and stores it as null.
        if (json.has("dclogUrl")) {
            if (json.isNull("dclogUrl")) {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$dclogUrl(null);
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$dclogUrl((String) json.getString("dclogUrl"));
            }
        }
        if (json.has("ttsAddr")) {
            if (json.isNull("ttsAddr")) {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$ttsAddr(null);
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$ttsAddr((String) json.getString("ttsAddr"));
            }
        }
        // Rejects a null ttsPort in the same way as the other integer fields; with ttsPort 80 in
        // the JSON the column becomes 80.
        if (json.has("ttsPort")) {
            if (json.isNull("ttsPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ttsPort' to null.");
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$ttsPort((int) json.getInt("ttsPort"));
            }
        }
        if (json.has("pushAddr")) {
            if (json.isNull("pushAddr")) {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushAddr(null);
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushAddr((String) json.getString("pushAddr"));
            }
        }
        // pushHttpPort and pushHttpsPort are checked one after the other with identical null
        // rules.
        if (json.has("pushHttpPort")) {
            if (json.isNull("pushHttpPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushHttpPort' to null.");
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushHttpPort((int) json.getInt("pushHttpPort"));
            }
        }
        if (json.has("pushHttpsPort")) {
            if (json.isNull("pushHttpsPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushHttpsPort' to null.");
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushHttpsPort((int) json.getInt("pushHttpsPort"));
            }
        }
        if (json.has("authAddr")) {
            if (json.isNull("authAddr")) {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$authAddr(null);
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$authAddr((String) json.getString("authAddr"));
            }
        }
        if (json.has("nodeJsAddr")) {
            if (json.isNull("nodeJsAddr")) {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$nodeJsAddr(null);
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$nodeJsAddr((String) json.getString("nodeJsAddr"));
            }
        }
        // A null nodeJsHttpPort aborts the whole call partway through, after the earlier fields
        // have been written.
        if (json.has("nodeJsHttpPort")) {
            if (json.isNull("nodeJsHttpPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'nodeJsHttpPort' to null.");
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$nodeJsHttpPort((int) json.getInt("nodeJsHttpPort"));
            }
        }
        if (json.has("devicePicDomain")) {
            if (json.isNull("devicePicDomain")) {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$devicePicDomain(null);
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$devicePicDomain((String) json.getString("devicePicDomain"));
            }
        }
        if (json.has("sysConf")) {
            if (json.isNull("sysConf")) {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$sysConf(null);
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$sysConf((String) json.getString("sysConf"));
            }
        }
        if (json.has("newTTSAddr")) {
            if (json.isNull("newTTSAddr")) {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$newTTSAddr(null);
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$newTTSAddr((String) json.getString("newTTSAddr"));
            }
        }
        // newTTSPort follows the integer rule: present and null throws, present and numeric is
        // stored, absent is left unchanged.
        if (json.has("newTTSPort")) {
            if (json.isNull("newTTSPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newTTSPort' to null.");
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$newTTSPort((int) json.getInt("newTTSPort"));
            }
        }
        if (json.has("pushDasDomain")) {
            if (json.isNull("pushDasDomain")) {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushDasDomain(null);
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushDasDomain((String) json.getString("pushDasDomain"));
            }
        }
        // Last property; once it is handled, every key listed in the schema has been checked in
        // the same order as the columns.
        if (json.has("pushDasPort")) {
            if (json.isNull("pushDasPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushDasPort' to null.");
            } else {
                ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushDasPort((int) json.getInt("pushDasPort"));
            }
        }
        // Returns the managed proxy, either the existing row wrapped for update or the newly
        // created one.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain SystemConfigInfo and then copies it into
     * the Realm; no existing row is updated, so copyToRealm decides what happens when the key is
     * already taken.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static SystemConfigInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object is built unmanaged first, because the primary key may appear anywhere in the
        // stream and a row cannot be created before the key is known.
        SystemConfigInfo obj = new SystemConfigInfo();
        // The reader must be positioned at the start of an object; beginObject fails otherwise.
        reader.beginObject();
        boolean foundPrimaryKey = false;
        // Names are matched one by one, so the order of fields in the stream does not matter; if a
        // name repeats, the later value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // The null token is consumed before the exception is thrown for a null key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$key((int) reader.nextInt());
                }
                // Set only after a non-null key has been read, since a null key throws first.
                foundPrimaryKey = true;
            } else if (name.equals("userCode")) {
                // For string fields, a JSON null is consumed with skipValue and stored as null on
                // the plain object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$userCode(null);
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$userCode((String) reader.nextString());
                }
            } else if (name.equals("stun1Addr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$stun1Addr(null);
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$stun1Addr((String) reader.nextString());
                }
            } else if (name.equals("stun1Port")) {
                // An integer field given as null is consumed and then rejected, in the same way as
                // the key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stun1Port' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$stun1Port((int) reader.nextInt());
                }
            } else if (name.equals("stun2Addr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$stun2Addr(null);
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$stun2Addr((String) reader.nextString());
                }
            } else if (name.equals("stun2Port")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stun2Port' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$stun2Port((int) reader.nextInt());
                }
            } else if (name.equals("p2pCheckInterval")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'p2pCheckInterval' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$p2pCheckInterval((int) reader.nextInt());
                }
            } else if (name.equals("enableP2P")) {
                // enableP2P is read with nextInt, so a JSON true or false is not accepted for it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enableP2P' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$enableP2P((int) reader.nextInt());
                }
            } else if (name.equals("dclogUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$dclogUrl(null);
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$dclogUrl((String) reader.nextString());
                }
            } else if (name.equals("ttsAddr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$ttsAddr(null);
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$ttsAddr((String) reader.nextString());
                }
            } else if (name.equals("ttsPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ttsPort' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$ttsPort((int) reader.nextInt());
                }
            } else if (name.equals("pushAddr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushAddr(null);
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushAddr((String) reader.nextString());
                }
            } else if (name.equals("pushHttpPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pushHttpPort' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushHttpPort((int) reader.nextInt());
                }
            } else if (name.equals("pushHttpsPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pushHttpsPort' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushHttpsPort((int) reader.nextInt());
                }
            } else if (name.equals("authAddr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$authAddr(null);
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$authAddr((String) reader.nextString());
                }
            } else if (name.equals("nodeJsAddr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$nodeJsAddr(null);
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$nodeJsAddr((String) reader.nextString());
                }
            } else if (name.equals("nodeJsHttpPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'nodeJsHttpPort' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$nodeJsHttpPort((int) reader.nextInt());
                }
            } else if (name.equals("devicePicDomain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$devicePicDomain(null);
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$devicePicDomain((String) reader.nextString());
                }
            } else if (name.equals("sysConf")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$sysConf(null);
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$sysConf((String) reader.nextString());
                }
            } else if (name.equals("newTTSAddr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$newTTSAddr(null);
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$newTTSAddr((String) reader.nextString());
                }
            } else if (name.equals("newTTSPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'newTTSPort' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$newTTSPort((int) reader.nextInt());
                }
            } else if (name.equals("pushDasDomain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushDasDomain(null);
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushDasDomain((String) reader.nextString());
                }
            } else if (name.equals("pushDasPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pushDasPort' to null.");
                } else {
                    ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) obj).realmSet$pushDasPort((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped along with their whole value, including nested objects
                // or arrays, so extra fields in the stream are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for the caller.
        reader.endObject();
        // Checked only after the whole object is read, because the key may come last.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // The plain object becomes managed here; the returned value is the managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object equal to the given one. An object already managed by the same Realm
     * file is returned as is; otherwise, with update true and an existing row for the key, that
     * row is overwritten; in every other case a new row is created by copy.
     */
    public static SystemConfigInfo copyOrUpdate(Realm realm, SystemConfigInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy with no Realm is treated as a plain object and is copied below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects from another thread are refused before any lookup, since their rows
            // cannot be read here.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the same Realm file, so the object is already stored and nothing is
            // copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The per-thread context is read here and used only when an existing row has to be
        // wrapped.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results already produced in this operation, so an
        // object met twice gives back the same managed instance.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (SystemConfigInfo) realmObject;
        } else {
            com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy realmObjectCopy = null;
            // canUpdate starts as the caller's request and is turned off when no row with the key
            // exists.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(SystemConfigInfo.class);
                long colIndex = ((SystemConfigInfoColumnInfo) realm.getSchema().getColumnInfo(SystemConfigInfo.class)).keyIndex;
                // The key read from the source object is looked up in the indexed key column.
                long rowIndex = table.findFirstLong(colIndex, object.realmGet$key());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // acceptDefaultValue false keeps construction-time writes from changing
                        // the row before update copies the source fields.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SystemConfigInfo.class), false, Collections.<String> emptyList());
                        realmObjectCopy = new io.realm.com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy();
                        // The proxy is cached before update runs, so a repeat of the same source
                        // object inside this operation maps to this row.
                        cache.put(object, (RealmObjectProxy) realmObjectCopy);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No existing row, so the request to update falls back to creating a new row.
                    canUpdate = false;
                }
            }

            // update overwrites every non-key column; copy creates the row, and the update flag is
            // passed on to it.
            if (canUpdate) {
                return update(realm, realmObjectCopy, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row with the source's key and copies every other field into it; a cached
     * result for the same source object is returned instead of creating a second row.
     */
    public static SystemConfigInfo copy(Realm realm, SystemConfigInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SystemConfigInfo) cachedRealmObject;
        } else {
            // false as the accept-default-value argument means construction-time writes are
            // dropped, so the row starts with the key and is then filled from newObject by the
            // setters below.
            SystemConfigInfo realmObject = realm.createObjectInternal(SystemConfigInfo.class, newObject.realmGet$key(), false, Collections.<String>emptyList());
            // Caching before the fields are set means a source that is met again during this copy
            // maps to this row rather than a new one.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$userCode(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$userCode());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$stun1Addr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$stun1Addr());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$stun1Port(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$stun1Port());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$stun2Addr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$stun2Addr());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$stun2Port(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$stun2Port());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$p2pCheckInterval(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$p2pCheckInterval());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$enableP2P(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$enableP2P());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$dclogUrl(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$dclogUrl());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$ttsAddr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$ttsAddr());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$ttsPort(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$ttsPort());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$pushAddr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$pushAddr());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$pushHttpPort(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$pushHttpPort());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$pushHttpsPort(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$pushHttpsPort());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$authAddr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$authAddr());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$nodeJsAddr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$nodeJsAddr());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$nodeJsHttpPort(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$nodeJsHttpPort());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$devicePicDomain(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$devicePicDomain());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$sysConf(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$sysConf());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$newTTSAddr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$newTTSAddr());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$newTTSPort(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$newTTSPort());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$pushDasDomain(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$pushDasDomain());
            ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmSet$pushDasPort(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject).realmGet$pushDasPort());
            // Returns the managed proxy made by createObjectInternal, now holding every field of
            // newObject.
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row straight through native table calls, without building a
     * proxy, and returns its row index; a key already present in the table raises a duplicate-key
     * exception.
     */
    public static long insert(Realm realm, SystemConfigInfo object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm file is not written again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table pointer and column info are fetched once and reused for every column write below.
        Table table = realm.getTable(SystemConfigInfo.class);
        long tableNativePtr = table.getNativePtr();
        SystemConfigInfoColumnInfo columnInfo = (SystemConfigInfoColumnInfo) realm.getSchema().getColumnInfo(SystemConfigInfo.class);
        // The int key is boxed into an Integer, so the null test on the next line is always passed
        // for this int-keyed class.
        Integer primaryKeyValue = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$key();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            // Looks for a row already holding this key; -1 means none was found.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.keyIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$key());
        }
        // Only a key not yet in the table gets a new row, created with the key already set.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.keyIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$key());
        } else {
            // A key that is found is reported through the duplicate primary key exception instead
            // of overwriting that row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the columns are filled, so later lookups during this
        // insert find it.
        cache.put(object, rowIndex);
        String realmGet$userCode = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$userCode();
        // A null string is not written at all and the new row keeps the value it was created with;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$userCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userCodeIndex, rowIndex, realmGet$userCode, false);
        }
        String realmGet$stun1Addr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun1Addr();
        if (realmGet$stun1Addr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stun1AddrIndex, rowIndex, realmGet$stun1Addr, false);
        }
        // Integer columns are always written, since an int has no null; the final false means the
        // value is not marked as a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.stun1PortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun1Port(), false);
        String realmGet$stun2Addr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun2Addr();
        if (realmGet$stun2Addr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stun2AddrIndex, rowIndex, realmGet$stun2Addr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stun2PortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun2Port(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p2pCheckIntervalIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$p2pCheckInterval(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.enableP2PIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$enableP2P(), false);
        String realmGet$dclogUrl = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$dclogUrl();
        if (realmGet$dclogUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dclogUrlIndex, rowIndex, realmGet$dclogUrl, false);
        }
        String realmGet$ttsAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$ttsAddr();
        if (realmGet$ttsAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ttsAddrIndex, rowIndex, realmGet$ttsAddr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ttsPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$ttsPort(), false);
        String realmGet$pushAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushAddr();
        if (realmGet$pushAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushAddrIndex, rowIndex, realmGet$pushAddr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pushHttpPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushHttpPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pushHttpsPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushHttpsPort(), false);
        String realmGet$authAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$authAddr();
        if (realmGet$authAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authAddrIndex, rowIndex, realmGet$authAddr, false);
        }
        String realmGet$nodeJsAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$nodeJsAddr();
        if (realmGet$nodeJsAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nodeJsAddrIndex, rowIndex, realmGet$nodeJsAddr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.nodeJsHttpPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$nodeJsHttpPort(), false);
        String realmGet$devicePicDomain = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$devicePicDomain();
        if (realmGet$devicePicDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePicDomainIndex, rowIndex, realmGet$devicePicDomain, false);
        }
        String realmGet$sysConf = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$sysConf();
        if (realmGet$sysConf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sysConfIndex, rowIndex, realmGet$sysConf, false);
        }
        String realmGet$newTTSAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$newTTSAddr();
        if (realmGet$newTTSAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newTTSAddrIndex, rowIndex, realmGet$newTTSAddr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.newTTSPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$newTTSPort(), false);
        String realmGet$pushDasDomain = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushDasDomain();
        if (realmGet$pushDasDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushDasDomainIndex, rowIndex, realmGet$pushDasDomain, false);
        }
        // The last column write; once it runs, every property of the object has been handled.
        Table.nativeSetLong(tableNativePtr, columnInfo.pushDasPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushDasPort(), false);
        return rowIndex;
    }

    /**
     * Bulk version of insert: table and column info are fetched once, and each object not yet in
     * the cache gets its own row with the same duplicate-key rule as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SystemConfigInfo.class);
        long tableNativePtr = table.getNativePtr();
        SystemConfigInfoColumnInfo columnInfo = (SystemConfigInfoColumnInfo) realm.getSchema().getColumnInfo(SystemConfigInfo.class);
        SystemConfigInfo object = null;
        while (objects.hasNext()) {
            object = (SystemConfigInfo) objects.next();
            // Objects already in the cache, such as the same instance appearing twice in the
            // iterator, are skipped entirely.
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm file are cached with their existing row
                // index and not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1;
                Integer primaryKeyValue = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$key();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.keyIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$key());
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.keyIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$key());
                } else {
                    // A duplicate key stops the whole bulk insert at this object; rows written for
                    // earlier objects are not removed here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Caching happens before the column writes, in the same order as the single-object
                // insert.
                cache.put(object, rowIndex);
                String realmGet$userCode = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$userCode();
                if (realmGet$userCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userCodeIndex, rowIndex, realmGet$userCode, false);
                }
                String realmGet$stun1Addr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun1Addr();
                if (realmGet$stun1Addr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stun1AddrIndex, rowIndex, realmGet$stun1Addr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stun1PortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun1Port(), false);
                String realmGet$stun2Addr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun2Addr();
                if (realmGet$stun2Addr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stun2AddrIndex, rowIndex, realmGet$stun2Addr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stun2PortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun2Port(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.p2pCheckIntervalIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$p2pCheckInterval(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.enableP2PIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$enableP2P(), false);
                String realmGet$dclogUrl = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$dclogUrl();
                if (realmGet$dclogUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dclogUrlIndex, rowIndex, realmGet$dclogUrl, false);
                }
                String realmGet$ttsAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$ttsAddr();
                if (realmGet$ttsAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ttsAddrIndex, rowIndex, realmGet$ttsAddr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ttsPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$ttsPort(), false);
                String realmGet$pushAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushAddr();
                if (realmGet$pushAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pushAddrIndex, rowIndex, realmGet$pushAddr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pushHttpPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushHttpPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pushHttpsPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushHttpsPort(), false);
                String realmGet$authAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$authAddr();
                if (realmGet$authAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authAddrIndex, rowIndex, realmGet$authAddr, false);
                }
                String realmGet$nodeJsAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$nodeJsAddr();
                if (realmGet$nodeJsAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nodeJsAddrIndex, rowIndex, realmGet$nodeJsAddr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.nodeJsHttpPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$nodeJsHttpPort(), false);
                String realmGet$devicePicDomain = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$devicePicDomain();
                if (realmGet$devicePicDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicePicDomainIndex, rowIndex, realmGet$devicePicDomain, false);
                }
                String realmGet$sysConf = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$sysConf();
                if (realmGet$sysConf != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sysConfIndex, rowIndex, realmGet$sysConf, false);
                }
                String realmGet$newTTSAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$newTTSAddr();
                if (realmGet$newTTSAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newTTSAddrIndex, rowIndex, realmGet$newTTSAddr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.newTTSPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$newTTSPort(), false);
                String realmGet$pushDasDomain = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushDasDomain();
                if (realmGet$pushDasDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pushDasDomainIndex, rowIndex, realmGet$pushDasDomain, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pushDasPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushDasPort(), false);
            }
        }
    }

    /**
     * Writes one object by key, reusing the existing row when the key is present and creating one
     * otherwise, and then overwrites every non-key column, including nulls.
     */
    public static long insertOrUpdate(Realm realm, SystemConfigInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SystemConfigInfo.class);
        long tableNativePtr = table.getNativePtr();
        SystemConfigInfoColumnInfo columnInfo = (SystemConfigInfoColumnInfo) realm.getSchema().getColumnInfo(SystemConfigInfo.class);
        long rowIndex = -1;
        // Integer.valueOf never yields null, so the lookup always runs.
        if (Integer.valueOf(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$key()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.keyIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$key());
        }
        // Only a missing key creates a row; an existing row is reused without any duplicate-key
        // error, unlike insert.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.keyIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$key());
        }
        // The cache records the row index whether the row was found or created.
        cache.put(object, rowIndex);
        String realmGet$userCode = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$userCode();
        if (realmGet$userCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userCodeIndex, rowIndex, realmGet$userCode, false);
        } else {
            // Writing null explicitly clears any value a reused row held, so after this call the
            // row matches the object field for field.
            Table.nativeSetNull(tableNativePtr, columnInfo.userCodeIndex, rowIndex, false);
        }
        String realmGet$stun1Addr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun1Addr();
        if (realmGet$stun1Addr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stun1AddrIndex, rowIndex, realmGet$stun1Addr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stun1AddrIndex, rowIndex, false);
        }
        // Integer columns are overwritten whether the row is new or reused.
        Table.nativeSetLong(tableNativePtr, columnInfo.stun1PortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun1Port(), false);
        String realmGet$stun2Addr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun2Addr();
        if (realmGet$stun2Addr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stun2AddrIndex, rowIndex, realmGet$stun2Addr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stun2AddrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stun2PortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun2Port(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p2pCheckIntervalIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$p2pCheckInterval(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.enableP2PIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$enableP2P(), false);
        String realmGet$dclogUrl = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$dclogUrl();
        if (realmGet$dclogUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dclogUrlIndex, rowIndex, realmGet$dclogUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dclogUrlIndex, rowIndex, false);
        }
        String realmGet$ttsAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$ttsAddr();
        if (realmGet$ttsAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ttsAddrIndex, rowIndex, realmGet$ttsAddr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ttsAddrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ttsPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$ttsPort(), false);
        String realmGet$pushAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushAddr();
        if (realmGet$pushAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushAddrIndex, rowIndex, realmGet$pushAddr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushAddrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pushHttpPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushHttpPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pushHttpsPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushHttpsPort(), false);
        String realmGet$authAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$authAddr();
        if (realmGet$authAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authAddrIndex, rowIndex, realmGet$authAddr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authAddrIndex, rowIndex, false);
        }
        String realmGet$nodeJsAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$nodeJsAddr();
        if (realmGet$nodeJsAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nodeJsAddrIndex, rowIndex, realmGet$nodeJsAddr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nodeJsAddrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.nodeJsHttpPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$nodeJsHttpPort(), false);
        String realmGet$devicePicDomain = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$devicePicDomain();
        if (realmGet$devicePicDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePicDomainIndex, rowIndex, realmGet$devicePicDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devicePicDomainIndex, rowIndex, false);
        }
        String realmGet$sysConf = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$sysConf();
        if (realmGet$sysConf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sysConfIndex, rowIndex, realmGet$sysConf, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sysConfIndex, rowIndex, false);
        }
        String realmGet$newTTSAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$newTTSAddr();
        if (realmGet$newTTSAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newTTSAddrIndex, rowIndex, realmGet$newTTSAddr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newTTSAddrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.newTTSPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$newTTSPort(), false);
        String realmGet$pushDasDomain = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushDasDomain();
        if (realmGet$pushDasDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushDasDomainIndex, rowIndex, realmGet$pushDasDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushDasDomainIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pushDasPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushDasPort(), false);
        // Returns the index of the row that now holds the object's data.
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate: each object not yet cached is matched by key to an existing
     * row or a new one, and then all of its columns are overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SystemConfigInfo.class);
        long tableNativePtr = table.getNativePtr();
        SystemConfigInfoColumnInfo columnInfo = (SystemConfigInfoColumnInfo) realm.getSchema().getColumnInfo(SystemConfigInfo.class);
        SystemConfigInfo object = null;
        while (objects.hasNext()) {
            object = (SystemConfigInfo) objects.next();
            // Skips objects already handled in this call, so one instance listed twice is written
            // once.
            if(!cache.containsKey(object)) {
                // Managed objects of the same Realm file are cached with their current row index
                // and left unchanged.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1;
                // The boxed key is never null, so every object is looked up by key before a row is
                // created.
                if (Integer.valueOf(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$key()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.keyIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$key());
                }
                // Existing keys reuse their row; there is no duplicate-key exception in this
                // method.
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.keyIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$key());
                }
                cache.put(object, rowIndex);
                String realmGet$userCode = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$userCode();
                if (realmGet$userCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userCodeIndex, rowIndex, realmGet$userCode, false);
                } else {
                    // Null strings clear the column of a reused row, as in the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.userCodeIndex, rowIndex, false);
                }
                String realmGet$stun1Addr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun1Addr();
                if (realmGet$stun1Addr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stun1AddrIndex, rowIndex, realmGet$stun1Addr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stun1AddrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stun1PortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun1Port(), false);
                String realmGet$stun2Addr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun2Addr();
                if (realmGet$stun2Addr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stun2AddrIndex, rowIndex, realmGet$stun2Addr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stun2AddrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stun2PortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$stun2Port(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.p2pCheckIntervalIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$p2pCheckInterval(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.enableP2PIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$enableP2P(), false);
                String realmGet$dclogUrl = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$dclogUrl();
                if (realmGet$dclogUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dclogUrlIndex, rowIndex, realmGet$dclogUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dclogUrlIndex, rowIndex, false);
                }
                String realmGet$ttsAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$ttsAddr();
                if (realmGet$ttsAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ttsAddrIndex, rowIndex, realmGet$ttsAddr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ttsAddrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ttsPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$ttsPort(), false);
                String realmGet$pushAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushAddr();
                if (realmGet$pushAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pushAddrIndex, rowIndex, realmGet$pushAddr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pushAddrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pushHttpPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushHttpPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pushHttpsPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushHttpsPort(), false);
                String realmGet$authAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$authAddr();
                if (realmGet$authAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authAddrIndex, rowIndex, realmGet$authAddr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authAddrIndex, rowIndex, false);
                }
                String realmGet$nodeJsAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$nodeJsAddr();
                if (realmGet$nodeJsAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nodeJsAddrIndex, rowIndex, realmGet$nodeJsAddr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nodeJsAddrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.nodeJsHttpPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$nodeJsHttpPort(), false);
                String realmGet$devicePicDomain = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$devicePicDomain();
                if (realmGet$devicePicDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicePicDomainIndex, rowIndex, realmGet$devicePicDomain, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devicePicDomainIndex, rowIndex, false);
                }
                String realmGet$sysConf = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$sysConf();
                if (realmGet$sysConf != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sysConfIndex, rowIndex, realmGet$sysConf, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sysConfIndex, rowIndex, false);
                }
                String realmGet$newTTSAddr = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$newTTSAddr();
                if (realmGet$newTTSAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.newTTSAddrIndex, rowIndex, realmGet$newTTSAddr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.newTTSAddrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.newTTSPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$newTTSPort(), false);
                String realmGet$pushDasDomain = ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushDasDomain();
                if (realmGet$pushDasDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pushDasDomainIndex, rowIndex, realmGet$pushDasDomain, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pushDasDomainIndex, rowIndex, false);
                }
                // The final column for this object; the loop then moves to the next one.
                Table.nativeSetLong(tableNativePtr, columnInfo.pushDasPortIndex, rowIndex, ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) object).realmGet$pushDasPort(), false);
            }
        }
    }

    /**
     * Reads a managed object into a new plain SystemConfigInfo. currentDepth and maxDepth limit
     * how deep the copy goes, and the cache makes the same source object map to one plain copy.
     */
    public static SystemConfigInfo createDetachedCopy(SystemConfigInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null source, null is returned; for example,
        // currentDepth 2 with maxDepth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each source object to its plain copy together with the smallest depth at
        // which it was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SystemConfigInfo unmanagedObject;
        // First time this object is seen: a new plain object is created and cached with the
        // current depth before its fields are copied.
        if (cachedObject == null) {
            unmanagedObject = new SystemConfigInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same depth or deeper, the cached copy is returned as is; for
                // example, cached at minDepth 1 and met again at depth 2, it is reused.
                return (SystemConfigInfo) cachedObject.object;
            }
            // Met again at a shallower depth, the cached copy is reused but copied again and its
            // minDepth lowered, so that a shallower visit is not cut short by the earlier, deeper
            // one.
            unmanagedObject = (SystemConfigInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$key(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$key());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$userCode(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$userCode());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$stun1Addr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$stun1Addr());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$stun1Port(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$stun1Port());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$stun2Addr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$stun2Addr());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$stun2Port(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$stun2Port());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$p2pCheckInterval(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$p2pCheckInterval());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$enableP2P(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$enableP2P());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$dclogUrl(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$dclogUrl());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$ttsAddr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$ttsAddr());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$ttsPort(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$ttsPort());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$pushAddr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$pushAddr());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$pushHttpPort(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$pushHttpPort());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$pushHttpsPort(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$pushHttpsPort());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$authAddr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$authAddr());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$nodeJsAddr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$nodeJsAddr());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$nodeJsHttpPort(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$nodeJsHttpPort());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$devicePicDomain(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$devicePicDomain());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$sysConf(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$sysConf());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$newTTSAddr(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$newTTSAddr());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$newTTSPort(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$newTTSPort());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$pushDasDomain(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$pushDasDomain());
        ((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) unmanagedObject).realmSet$pushDasPort(((com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject).realmGet$pushDasPort());
        // The plain object holds every field, including the key, and is no longer tied to the
        // Realm.
        return unmanagedObject;
    }

    /**
     * Copies every field except the key from newObject into the managed realmObject through its
     * setters, so each write passes the validity check and the null handling of each column.
     */
    public static SystemConfigInfo update(Realm realm, SystemConfigInfo realmObject, SystemConfigInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface realmObjectTarget = (com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) realmObject;
        com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface realmObjectSource = (com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface) newObject;
        // The key is not copied because the row was found by that key; realmSet$key would throw on
        // a constructed proxy.
        realmObjectTarget.realmSet$userCode(realmObjectSource.realmGet$userCode());
        realmObjectTarget.realmSet$stun1Addr(realmObjectSource.realmGet$stun1Addr());
        realmObjectTarget.realmSet$stun1Port(realmObjectSource.realmGet$stun1Port());
        realmObjectTarget.realmSet$stun2Addr(realmObjectSource.realmGet$stun2Addr());
        realmObjectTarget.realmSet$stun2Port(realmObjectSource.realmGet$stun2Port());
        realmObjectTarget.realmSet$p2pCheckInterval(realmObjectSource.realmGet$p2pCheckInterval());
        realmObjectTarget.realmSet$enableP2P(realmObjectSource.realmGet$enableP2P());
        realmObjectTarget.realmSet$dclogUrl(realmObjectSource.realmGet$dclogUrl());
        realmObjectTarget.realmSet$ttsAddr(realmObjectSource.realmGet$ttsAddr());
        realmObjectTarget.realmSet$ttsPort(realmObjectSource.realmGet$ttsPort());
        realmObjectTarget.realmSet$pushAddr(realmObjectSource.realmGet$pushAddr());
        realmObjectTarget.realmSet$pushHttpPort(realmObjectSource.realmGet$pushHttpPort());
        realmObjectTarget.realmSet$pushHttpsPort(realmObjectSource.realmGet$pushHttpsPort());
        realmObjectTarget.realmSet$authAddr(realmObjectSource.realmGet$authAddr());
        realmObjectTarget.realmSet$nodeJsAddr(realmObjectSource.realmGet$nodeJsAddr());
        realmObjectTarget.realmSet$nodeJsHttpPort(realmObjectSource.realmGet$nodeJsHttpPort());
        realmObjectTarget.realmSet$devicePicDomain(realmObjectSource.realmGet$devicePicDomain());
        realmObjectTarget.realmSet$sysConf(realmObjectSource.realmGet$sysConf());
        realmObjectTarget.realmSet$newTTSAddr(realmObjectSource.realmGet$newTTSAddr());
        realmObjectTarget.realmSet$newTTSPort(realmObjectSource.realmGet$newTTSPort());
        realmObjectTarget.realmSet$pushDasDomain(realmObjectSource.realmGet$pushDasDomain());
        realmObjectTarget.realmSet$pushDasPort(realmObjectSource.realmGet$pushDasPort());
        // Returns the same managed object that was passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Builds a readable dump of all 23 fields for a valid object, for example SystemConfigInfo =
     * proxy[{key:1},{userCode:null},...,{pushDasPort:0}], with null strings written as the word
     * null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, whose row can no longer be read, returns a fixed text instead of
        // reading columns that could fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is written as {name:value}, with commas between the fields and the whole list
        // inside square brackets.
        StringBuilder stringBuilder = new StringBuilder("SystemConfigInfo = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userCode:");
        stringBuilder.append(realmGet$userCode() != null ? realmGet$userCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stun1Addr:");
        stringBuilder.append(realmGet$stun1Addr() != null ? realmGet$stun1Addr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stun1Port:");
        stringBuilder.append(realmGet$stun1Port());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stun2Addr:");
        stringBuilder.append(realmGet$stun2Addr() != null ? realmGet$stun2Addr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stun2Port:");
        stringBuilder.append(realmGet$stun2Port());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{p2pCheckInterval:");
        stringBuilder.append(realmGet$p2pCheckInterval());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enableP2P:");
        stringBuilder.append(realmGet$enableP2P());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dclogUrl:");
        stringBuilder.append(realmGet$dclogUrl() != null ? realmGet$dclogUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ttsAddr:");
        stringBuilder.append(realmGet$ttsAddr() != null ? realmGet$ttsAddr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ttsPort:");
        stringBuilder.append(realmGet$ttsPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushAddr:");
        stringBuilder.append(realmGet$pushAddr() != null ? realmGet$pushAddr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushHttpPort:");
        stringBuilder.append(realmGet$pushHttpPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushHttpsPort:");
        stringBuilder.append(realmGet$pushHttpsPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authAddr:");
        stringBuilder.append(realmGet$authAddr() != null ? realmGet$authAddr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nodeJsAddr:");
        stringBuilder.append(realmGet$nodeJsAddr() != null ? realmGet$nodeJsAddr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nodeJsHttpPort:");
        stringBuilder.append(realmGet$nodeJsHttpPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devicePicDomain:");
        stringBuilder.append(realmGet$devicePicDomain() != null ? realmGet$devicePicDomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sysConf:");
        stringBuilder.append(realmGet$sysConf() != null ? realmGet$sysConf() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newTTSAddr:");
        stringBuilder.append(realmGet$newTTSAddr() != null ? realmGet$newTTSAddr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newTTSPort:");
        stringBuilder.append(realmGet$newTTSPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushDasDomain:");
        stringBuilder.append(realmGet$pushDasDomain() != null ? realmGet$pushDasDomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushDasPort:");
        stringBuilder.append(realmGet$pushDasPort());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state so the static helpers can check which Realm and row an object
     * belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash based on the same three values as equals (Realm file path, table name and row index),
     * so two proxies of the same row give the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the common 17 and 31 accumulation, adding one component at a time.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: for rowIndex 4294967301, which is 2 to the 32
        // plus 5, rowIndex >>> 32 is 1, the XOR is 4294967300, and the int cast keeps 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, whatever the field values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain SystemConfigInfo is never equal to a proxy, even
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy aSystemConfigInfo = (com_videogo_model_v3_configuration_SystemConfigInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSystemConfigInfo.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSystemConfigInfo.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same way, so rows with the same index in different tables
        // are told apart.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; same file, same table and same index means equal.
        if (proxyState.getRow$realm().getIndex() != aSystemConfigInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
