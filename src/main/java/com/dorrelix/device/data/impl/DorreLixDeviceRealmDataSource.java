/*
 * Stores and reads device data in a per-family Realm database: device rows, per-device detail rows
 * chosen by a filter list, device-to-group relation rows and resource rows. Each public method
 * opens a session for the family through RealmManager with the device realm module and runs its
 * work as a lambda through the inherited executeTransaction; getResourceList uses execute instead.
 * saveDevice first records group membership, then replaces the selected detail rows, then upserts
 * the device rows. Reads find device rows, often through group relations, and then
 * processDeviceFilter attaches resources and the selected details back onto each device object.
 * Detail tables are matched by deviceSerial, and group id -2 means no group.
 */
package com.dorrelix.device.data.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.dorrelix.common.data.db.RealmManager;
import com.dorrelix.device.data.DeviceRealmModule;
import com.dorrelix.device.data.DorreLixDeviceDataSource;
import com.dorrelix.device.data.DorreLixDeviceRealmComponent;
import com.dorrelix.device.db.BaseDBDataSource;
import com.dorrelix.device.model.DorreLixDeviceConnectionInfo;
import com.dorrelix.device.model.DorreLixDeviceConnectionInfoDao;
import com.dorrelix.device.model.DorreLixDeviceFilter;
import com.dorrelix.device.model.DorreLixDeviceGroupRelation;
import com.dorrelix.device.model.DorreLixDeviceGroupRelationDao;
import com.dorrelix.device.model.DorreLixDeviceInfo;
import com.dorrelix.device.model.DorreLixDeviceInfoDao;
import com.dorrelix.device.model.DorreLixDeviceP2PInfo;
import com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo;
import com.dorrelix.device.model.DorreLixDeviceSecretKeyInfoDao;
import com.dorrelix.device.model.DorreLixDeviceStatusExtInfo;
import com.dorrelix.device.model.DorreLixDeviceStatusExtInfoDao;
import com.dorrelix.device.model.DorreLixDeviceTtsInfo;
import com.dorrelix.device.model.DorreLixDeviceTtsInfoDao;
import com.dorrelix.device.model.DorreLixDeviceWifiInfo;
import com.dorrelix.device.model.DorreLixDeviceWifiInfoDao;
import com.dorrelix.device.model.DorreLixProductInfo;
import com.dorrelix.device.model.DorreLixProductInfoDao;
import com.dorrelix.device.model.DorreLixResourceInfo;
import com.dorrelix.device.model.DorreLixResourceInfoDao;
import com.dorrelix.device.model.GetDeviceListResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Keeps no fields of its own; every method derives its session from the familyId argument, except
 * newSession, which uses the realm component singleton.
 */
public class DorreLixDeviceRealmDataSource extends BaseDBDataSource implements DorreLixDeviceDataSource {


    /**
     * The repository goes straight to BaseDBDataSource, which supplies execute and
     * executeTransaction.
     */
    public DorreLixDeviceRealmDataSource(BaseRepository repository) {
        super(repository);
    }


    /**
     * Deletes every relation row for the group and leaves the device rows and their detail rows in
     * place; its only caller is saveDeviceGroupRelation, when refreshGroup is set.
     */
    private void clearGroupDevice(DbSession session, int groupId) {
        session.dao(DorreLixDeviceGroupRelation.class)
                .delete(session.dao(DorreLixDeviceGroupRelation.class).select(new Query().equalTo("groupId", groupId)));
    }

    /**
     * Copies the sub-objects held inside device objects into their own tables, touching only the
     * kinds named in filter. A null or empty filter leaves every detail table unchanged. For each
     * enabled kind except product info, the rows stored for each device's serial are deleted
     * first. The non-null sub-objects are then collected and upserted in one batch, so a device
     * whose sub-object is null ends up with no row of that kind.
     */
    private void parseAndSaveFilter(DbSession dbSession, List<DorreLixDeviceInfo> deviceInfos, List<DorreLixDeviceFilter> filter) {
        List<DorreLixDeviceConnectionInfo> connections = null;
        List<DorreLixDeviceWifiInfo> wifies = null;
        List<DorreLixDeviceStatusExtInfo> statusExtInfos = null;
        List<DorreLixDeviceP2PInfo> p2pInfos = null;
        List<DorreLixDeviceSecretKeyInfo> secretKeyInfos = null;
        List<DorreLixDeviceTtsInfo> deviceTtsInfos = null;
        List<DorreLixProductInfo> productInfos = null;
        // A non-null list marks a kind as enabled; a kind named twice just gets a fresh empty
        // list, which has no effect because nothing has been added yet.
        if (filter != null) {
            for (DorreLixDeviceFilter f : filter) {
                switch (f) {
                    case WIFI:
                        wifies = new ArrayList<>();
                        break;
                    case STATUS_EXT:
                        statusExtInfos = new ArrayList<>();
                        break;
                    case CONNECTION:
                        connections = new ArrayList<>();
                        break;
                    case P2P_V2:
                        p2pInfos = new ArrayList<>();
                        break;
                    case SECRET_KEY:
                        secretKeyInfos = new ArrayList<>();
                        break;
                    case TTS:
                        deviceTtsInfos = new ArrayList<>();
                        break;
                    // With no break here, PRODUCTS_INFO falls into default, which only breaks, so
                    // the effect is the same as a break.
                    case PRODUCTS_INFO:
                        productInfos = new ArrayList<>();
                    default:
                        break;
                }
            }
        }
        // Connection, wifi and status-ext use these typed DAOs, built once for the whole loop; the
        // other kinds go through dbSession.dao(Class) on each use.
        BaseDao<DorreLixDeviceConnectionInfo, String> connectionInfoDao = new DorreLixDeviceConnectionInfoDao(dbSession);
        BaseDao<DorreLixDeviceWifiInfo, String> wifiInfoDao = new DorreLixDeviceWifiInfoDao(dbSession);
        BaseDao<DorreLixDeviceStatusExtInfo, String> statusExtInfoDao = new DorreLixDeviceStatusExtInfoDao(dbSession);
        // Example: filter [WIFI], device A with wifi and device B without. Wifi rows for both A
        // and B are deleted, and only A's wifi is added to the batch, so B is left with no wifi
        // row.
        for (DorreLixDeviceInfo deviceInfo : deviceInfos) {
            if (connections != null) {
                connectionInfoDao.delete(connectionInfoDao.select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                // Connection, wifi and status-ext objects are added as they are, without the
                // device serial being set on them here.
                if (deviceInfo.getConnectionInfo() != null) {
                    connections.add(deviceInfo.getConnectionInfo());
                }
            }
            if (wifies != null) {
                wifiInfoDao.delete(wifiInfoDao.select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                if (deviceInfo.getWifiInfo() != null) {
                    wifies.add(deviceInfo.getWifiInfo());
                }
            }
            if (statusExtInfos != null) {
                statusExtInfoDao.delete(statusExtInfoDao.select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                if (deviceInfo.getStatusExtInfo() != null) {
                    statusExtInfos.add(deviceInfo.getStatusExtInfo());
                }
            }
            // P2P is stored as a new wrapper row that holds the device's server infos and its
            // serial, not as an object taken from the device.
            if (p2pInfos != null) {
                dbSession.dao(DorreLixDeviceP2PInfo.class).delete(dbSession.dao(DorreLixDeviceP2PInfo.class).select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                if (deviceInfo.getP2PServerInfo() != null) {
                    DorreLixDeviceP2PInfo p2PInfo = new DorreLixDeviceP2PInfo();
                    p2PInfo.setServerInfos(deviceInfo.getP2PServerInfo());
                    p2PInfo.setDeviceSerial(deviceInfo.getDeviceSerial());
                    p2pInfos.add(p2PInfo);
                }
            }
            // The secret key object taken from the device is stamped with the serial in place, so
            // the caller's object changes as well; TTS below works the same way.
            if (secretKeyInfos != null) {
                dbSession.dao(DorreLixDeviceSecretKeyInfo.class).delete(dbSession.dao(DorreLixDeviceSecretKeyInfo.class).select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                if (deviceInfo.getDeviceSecretKeyInfo() != null) {
                    DorreLixDeviceSecretKeyInfo secretKeyInfo = deviceInfo.getDeviceSecretKeyInfo();
                    secretKeyInfo.setDeviceSerial(deviceInfo.getDeviceSerial());
                    secretKeyInfos.add(secretKeyInfo);
                }
            }
            if (deviceTtsInfos != null) {
                dbSession.dao(DorreLixDeviceTtsInfo.class).delete(dbSession.dao(DorreLixDeviceTtsInfo.class).select(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial())));
                if (deviceInfo.getDorreLixDeviceTtsInfo() != null) {
                    DorreLixDeviceTtsInfo deviceTtsInfo = deviceInfo.getDorreLixDeviceTtsInfo();
                    deviceTtsInfo.setDeviceSerial(deviceInfo.getDeviceSerial());
                    deviceTtsInfos.add(deviceTtsInfo);
                }
            }
            // Product rows are never deleted here, only upserted, so a device with no product info
            // keeps whatever product row was stored before.
            if (productInfos != null && deviceInfo.getProductInfo() != null) {
                productInfos.add(deviceInfo.getProductInfo());
            }
        }
        // The size check skips the DAO call when no device supplied that kind, while the
        // per-serial deletes above still take effect.
        if (connections != null && connections.size() > 0) {
            connectionInfoDao.insertOrUpdate(connections);
        }
        if (wifies != null && wifies.size() > 0) {
            wifiInfoDao.insertOrUpdate(wifies);
        }
        if (statusExtInfos != null && statusExtInfos.size() > 0) {
            statusExtInfoDao.insertOrUpdate(statusExtInfos);
        }
        if (p2pInfos != null && p2pInfos.size() > 0) {
            dbSession.dao(DorreLixDeviceP2PInfo.class).insertOrUpdate(p2pInfos);
        }
        if (secretKeyInfos != null && secretKeyInfos.size() > 0) {
            dbSession.dao(DorreLixDeviceSecretKeyInfo.class).insertOrUpdate(secretKeyInfos);
        }

        if (deviceTtsInfos != null && deviceTtsInfos.size() > 0) {
            dbSession.dao(DorreLixDeviceTtsInfo.class).insertOrUpdate(deviceTtsInfos);
        }

        if (productInfos != null && productInfos.size() > 0) {
            dbSession.dao(DorreLixProductInfo.class).insertOrUpdate(productInfos);
        }

    }

    /**
     * Fills deviceInfo in place with data read through the session; a null device does nothing.
     * The device's resource list is attached whenever the device is non-null, even when filter is
     * null.
     */
    private void processDeviceFilter(DbSession session, long familyId, DorreLixDeviceInfo deviceInfo, List<DorreLixDeviceFilter> filter) {
        if (deviceInfo == null) {
            return;
        }
        // getResourceList opens its own session for familyId through execute and does not use the
        // session passed in here.
        deviceInfo.setResourceInfos(getResourceList(familyId, deviceInfo.getDeviceSerial()));
        if (filter == null) {
            return;
        }
        for (DorreLixDeviceFilter f : filter) {
            switch (f) {
                case WIFI:
                    // For WIFI, STATUS_EXT, CONNECTION and PRODUCTS_INFO the lookup result is set
                    // even when it is null, which clears any value the object held. P2P,
                    // SECRET_KEY and TTS are set only when a row is found, and the existing value
                    // is kept otherwise.
                    DorreLixDeviceWifiInfo wifiInfo = new DorreLixDeviceWifiInfoDao(session).selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial()));
                    deviceInfo.setWifiInfo(wifiInfo);
                    break;
                case STATUS_EXT:
                    DorreLixDeviceStatusExtInfo statusExtInfo = new DorreLixDeviceStatusExtInfoDao(session).selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial()));
                    deviceInfo.setStatusExtInfo(statusExtInfo);
                    break;
                case CONNECTION:
                    DorreLixDeviceConnectionInfo connectionInfo = new DorreLixDeviceConnectionInfoDao(session).selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial()));
                    deviceInfo.setConnectionInfo(connectionInfo);
                    break;
                case P2P_V2:
                    DorreLixDeviceP2PInfo p2PInfo = session.dao(DorreLixDeviceP2PInfo.class).selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial()));
                    if (p2PInfo != null) {
                        deviceInfo.setP2PServerInfo(p2PInfo.getServerInfos());
                    }
                    break;
                case SECRET_KEY:
                    DorreLixDeviceSecretKeyInfo secretKeyInfo = session.dao(DorreLixDeviceSecretKeyInfo.class).selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial()));
                    if (secretKeyInfo != null) {
                        deviceInfo.setDeviceSecretKeyInfo(secretKeyInfo);
                    }
                    break;
                case TTS:
                    DorreLixDeviceTtsInfo deviceTtsInfo = session.dao(DorreLixDeviceTtsInfo.class).selectOne(new Query().equalTo("deviceSerial", deviceInfo.getDeviceSerial()));
                    if (deviceTtsInfo != null) {
                        deviceInfo.setDorreLixDeviceTtsInfo(deviceTtsInfo);
                    }
                    break;
                case PRODUCTS_INFO:
                    // Product rows are looked up by an "id" derived from the whole device through
                    // DorreLixProductInfo.getPrimaryKey, not by deviceSerial like the other kinds.
                    String pk = DorreLixProductInfo.getPrimaryKey(deviceInfo);
                    DorreLixProductInfo one = new DorreLixProductInfoDao(session).selectOne(new Query().equalTo("id", pk));
                    deviceInfo.setProductInfo(one);
                    break;
            }
        }
    }

    /**
     * Writes one relation row per device for groupId, and first empties the group when
     * refreshGroup is true.
     */
    private void saveDeviceGroupRelation(DbSession dbSession, int groupId,
                                         boolean refreshGroup, List<DorreLixDeviceInfo> infoList) {
        // -2 is the value the saveDevice overloads without a group pass; with it, nothing is
        // cleared or written.
        if (groupId == -2) {
            return;
        }
        BaseDao<DorreLixDeviceGroupRelation, String> device2GroupDao = new DorreLixDeviceGroupRelationDao(dbSession);
        // The group is cleared before the empty-list check, so refreshGroup with a null or empty
        // list leaves the group with no members.
        if (refreshGroup) {
            clearGroupDevice(dbSession, groupId);
        }
        if (infoList == null || infoList.size() == 0) {
            return;
        }
        List<DorreLixDeviceGroupRelation> insert = new ArrayList<>();
        for (DorreLixDeviceInfo info : infoList) {
            insert.add(new DorreLixDeviceGroupRelation(groupId, info.getDeviceSerial()));
        }
        device2GroupDao.insertOrUpdate(insert);
    }

    @Override
    public void deleteDevice(long familyId, final String deviceSerial) {
        // Removes, in one transaction, the device row and six kinds of detail rows for the serial:
        // connection, wifi, status-ext, P2P, TTS and secret key. Group relation rows, resource
        // rows and product rows are not touched.
        executeTransaction((DbDataSource.DbProcess<Void>) dbSession -> {
            // The list only ever holds the one serial, so the loop body runs exactly once.
            List<String> deletes = new ArrayList<>();
            deletes.add(deviceSerial);
            for (String device : deletes) {
                BaseDao<DorreLixDeviceInfo, String> deviceInfoDao = new DorreLixDeviceInfoDao(dbSession);
                BaseDao<DorreLixDeviceConnectionInfo, String> connectionInfoDao = new DorreLixDeviceConnectionInfoDao(dbSession);
                BaseDao<DorreLixDeviceWifiInfo, String> wifiInfoDao = new DorreLixDeviceWifiInfoDao(dbSession);
                BaseDao<DorreLixDeviceStatusExtInfo, String> statusExtInfoDao = new DorreLixDeviceStatusExtInfoDao(dbSession);
                BaseDao<DorreLixDeviceTtsInfo, String> ttsInfoDao = new DorreLixDeviceTtsInfoDao(dbSession);
                BaseDao<DorreLixDeviceSecretKeyInfo, String> secretKeyInfoDao = new DorreLixDeviceSecretKeyInfoDao(dbSession);

                List<DorreLixDeviceInfo> deviceInfos = deviceInfoDao.select(new Query().equalTo("deviceSerial", device));
                deviceInfoDao.delete(deviceInfos);

                List<DorreLixDeviceConnectionInfo> connectionInfos = connectionInfoDao.select(new Query().equalTo("deviceSerial", device));
                connectionInfoDao.delete(connectionInfos);

                List<DorreLixDeviceWifiInfo> wifiInfos = wifiInfoDao.select(new Query().equalTo("deviceSerial", device));
                wifiInfoDao.delete(wifiInfos);

                List<DorreLixDeviceStatusExtInfo> statusExtInfos = statusExtInfoDao.select(new Query().equalTo("deviceSerial", device));
                statusExtInfoDao.delete(statusExtInfos);

                dbSession.dao(DorreLixDeviceP2PInfo.class).delete(dbSession.dao(DorreLixDeviceP2PInfo.class).select(new Query().equalTo("deviceSerial", device)));

                List<DorreLixDeviceTtsInfo> ttsInfos = ttsInfoDao.select(new Query().equalTo("deviceSerial", device));
                ttsInfoDao.delete(ttsInfos);

                List<DorreLixDeviceSecretKeyInfo> secretKeyInfos = secretKeyInfoDao.select(new Query().equalTo("deviceSerial", device));
                secretKeyInfoDao.delete(secretKeyInfos);
            }
            return null;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public void deleteResource(long familyId, final String deviceSerial) {
        executeTransaction((DbDataSource.DbProcess<Void>) dbSession -> {
            // Deletes every resource row whose deviceSerial matches, across all channels and
            // groups.
            List<DorreLixResourceInfo> resourceInfo = dbSession.dao(DorreLixResourceInfo.class).select(new Query().equalTo("deviceSerial", deviceSerial));
            dbSession.dao(DorreLixResourceInfo.class).delete(resourceInfo);

            return null;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public void deleteResources(long familyId, List<DorreLixResourceInfo> resources) {
        executeTransaction((DbDataSource.DbProcess<Void>) dbSession -> {
            // Deletes the given resource objects as passed, without looking them up again.
            dbSession.dao(DorreLixResourceInfo.class).delete(resources);
            return null;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }




    @Override
    public List<DorreLixResourceInfo> getAllResourceByDeviceSerial(long familyId, String deviceSerial) {
        return executeTransaction((DbDataSource.DbProcess<List<DorreLixResourceInfo>>) dbSession -> {
            // Runs the same query as getResourceList, but inside executeTransaction instead of
            // execute.
            List<DorreLixResourceInfo> resourceInfos = dbSession.dao(DorreLixResourceInfo.class)
                    .select(new Query().equalTo("deviceSerial", deviceSerial));
            return resourceInfos;

        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public DorreLixDeviceInfo getDevice(long familyId, String deviceSerial) {
        // With no filter given, ALL_FILTER is used, so the device comes back with every detail
        // kind the data source declares.
        return getDevice(familyId, deviceSerial, Arrays.asList(DorreLixDeviceDataSource.ALL_FILTER));
    }


    @Override
    public DorreLixDeviceInfo getDevice(long familyId, String deviceSerial, List<DorreLixDeviceFilter> filter) {
        return executeTransaction((DbDataSource.DbProcess<DorreLixDeviceInfo>) dbSession -> {
            // selectOne gives null when no row matches; processDeviceFilter then does nothing and
            // null is returned.
            DorreLixDeviceInfo deviceInfo = new DorreLixDeviceInfoDao(dbSession).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            processDeviceFilter(dbSession, familyId, deviceInfo, filter);
            return deviceInfo;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public GetDeviceListResp getDeviceList(long familyId, int groupId, int limit, int index, List<DorreLixDeviceFilter> filter) {
        // Pages over the group's relation rows rather than over device rows. Example: 12 relation
        // rows, index 10, limit 5: end = 15 is clamped to 12, the page is subList(10, 12), and
        // hasNext = 15 < 12 = false.
        return executeTransaction((DbDataSource.DbProcess<GetDeviceListResp>) dbSession -> {
            List<DorreLixDeviceGroupRelation> allDevices = new DorreLixDeviceGroupRelationDao(dbSession).select(new Query().equalTo("groupId", groupId));
            // The total is taken before slicing, because hasNext must compare against the full
            // membership count.
            int allCount = allDevices.size();
            if (index < allDevices.size()) {
                int end = index + limit;
                end = end > allDevices.size() ? allDevices.size() : end;
                allDevices = allDevices.subList(index, end);
            } else {
                allDevices = new ArrayList<>();
            }
            GetDeviceListResp resp = new GetDeviceListResp();
            // An empty page returns a response without device infos or hasNext being set.
            if (allDevices.size() == 0) return resp;
            String[] nameArray = new String[allDevices.size()];
            for (int i = 0; i < allDevices.size(); i++) {
                nameArray[i] = allDevices.get(i).getDeviceSerial();
            }
            // Serials in the page that have no device row simply drop out, so a page can hold
            // fewer devices than limit.
            List<DorreLixDeviceInfo> deviceInfos = new DorreLixDeviceInfoDao(dbSession).select(new Query().in("deviceSerial", nameArray));
            for (DorreLixDeviceInfo deviceInfo : deviceInfos) {
                processDeviceFilter(dbSession, familyId, deviceInfo, filter);
            }
            resp.setDeviceInfos(deviceInfos);
            // Example: 20 relation rows, index 0, limit 10 gives 10 < 20 = true; with index 10 it
            // gives 20 < 20 = false.
            resp.setHasNext((index + limit) < allCount);
            return resp;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    /**
     * Returns devices from the relation rows starting at index, with no upper bound. The relation
     * query here is limited to groupId.
     */
    @Override
    public List<DorreLixDeviceInfo> getDeviceListLocal(long familyId, int groupId, int index, List<DorreLixDeviceFilter> filter) {
        // Example: 5 relation rows and index 3 give rows 3 and 4; with index 5 or more, the result
        // is an empty list.
        return executeTransaction((DbDataSource.DbProcess<List<DorreLixDeviceInfo>>) dbSession -> {
            List<DorreLixDeviceGroupRelation> allDevices = new DorreLixDeviceGroupRelationDao(dbSession)
                    .select(new Query().equalTo("groupId", groupId));
            if (allDevices.size() == 0) return new ArrayList<>();
            if (index < allDevices.size()) {
                allDevices = allDevices.subList(index, allDevices.size());
            } else {
                return new ArrayList<>();
            }
            String[] nameArray = new String[allDevices.size()];
            for (int i = 0; i < allDevices.size(); i++) {
                nameArray[i] = allDevices.get(i).getDeviceSerial();
            }
            List<DorreLixDeviceInfo> deviceInfos = new DorreLixDeviceInfoDao(dbSession)
                    .select(new Query().in("deviceSerial", nameArray));
            for (DorreLixDeviceInfo deviceInfo : deviceInfos) {
                processDeviceFilter(dbSession, familyId, deviceInfo, filter);
            }
            return deviceInfos;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public List<DorreLixDeviceInfo> getDeviceListLocal(long familyId, int groupId, List<DorreLixDeviceFilter> filter) {
        return executeTransaction((DbDataSource.DbProcess<List<DorreLixDeviceInfo>>) dbSession -> {
            // Every member of the group is returned, with no paging; devices with a relation row
            // but no device row are left out.
            List<DorreLixDeviceGroupRelation> allDevices = new DorreLixDeviceGroupRelationDao(dbSession)
                    .select(new Query().equalTo("groupId", groupId));
            if (allDevices.size() == 0) return new ArrayList<>();
            String[] nameArray = new String[allDevices.size()];
            for (int i = 0; i < allDevices.size(); i++) {
                nameArray[i] = allDevices.get(i).getDeviceSerial();
            }
            List<DorreLixDeviceInfo> deviceInfos = new DorreLixDeviceInfoDao(dbSession)
                    .select(new Query().in("deviceSerial", nameArray));
            for (DorreLixDeviceInfo deviceInfo : deviceInfos) {
                processDeviceFilter(dbSession, familyId, deviceInfo, filter);
            }
            return deviceInfos;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public List<DorreLixDeviceInfo> getDeviceListLocal(long familyId, int groupId, List<String> devices, List<DorreLixDeviceFilter> filter) {
        return executeTransaction((DbDataSource.DbProcess<List<DorreLixDeviceInfo>>) dbSession -> {
            // Keeps only serials that are both in the group and in devices, so devices must be
            // non-null, since toArray is called on it.
            List<DorreLixDeviceGroupRelation> allDevices = new DorreLixDeviceGroupRelationDao(dbSession)
                    .select(new Query().equalTo("groupId", groupId).in("deviceSerial", devices.toArray(new String[devices.size()])));
            if (allDevices.size() == 0) return new ArrayList<>();
            String[] nameArray = new String[allDevices.size()];
            for (int i = 0; i < allDevices.size(); i++) {
                nameArray[i] = allDevices.get(i).getDeviceSerial();
            }
            List<DorreLixDeviceInfo> deviceInfos = new DorreLixDeviceInfoDao(dbSession)
                    .select(new Query().in("deviceSerial", nameArray).sort("status", true).sort("name", true));
            for (DorreLixDeviceInfo deviceInfo : deviceInfos) {
                processDeviceFilter(dbSession, familyId, deviceInfo, filter);
            }
            return deviceInfos;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public List<DorreLixDeviceInfo> getDeviceListLocal(long familyId, List<DorreLixDeviceFilter> filter) {
        return executeTransaction((DbDataSource.DbProcess<List<DorreLixDeviceInfo>>) dbSession -> {
            // Reads relation rows for every group in the family, so a device in several groups
            // puts its serial into nameArray more than once. Devices with no relation row at all
            // are not returned.
            List<DorreLixDeviceGroupRelation> allDevices = new DorreLixDeviceGroupRelationDao(dbSession)
                    .select();
            if (allDevices.size() == 0) return new ArrayList<>();
            String[] nameArray = new String[allDevices.size()];
            for (int i = 0; i < allDevices.size(); i++) {
                nameArray[i] = allDevices.get(i).getDeviceSerial();
            }
            List<DorreLixDeviceInfo> deviceInfos = new DorreLixDeviceInfoDao(dbSession)
                    .select(new Query().in("deviceSerial", nameArray));

            for (DorreLixDeviceInfo deviceInfo : deviceInfos) {
                processDeviceFilter(dbSession, familyId, deviceInfo, filter);
            }
            return deviceInfos;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public DorreLixResourceInfo getGlobalResourceByDeviceSerial(long familyId, String deviceSerial) {
        return executeTransaction((DbDataSource.DbProcess<DorreLixResourceInfo>) dbSession -> {
            // A global resource here is one with globalStatus equal to 1; selectOne returns a
            // single matching row, or null.
            return dbSession.dao(DorreLixResourceInfo.class).selectOne(new Query()
                    .equalTo("globalStatus", 1)
                    .equalTo("deviceSerial", deviceSerial));
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public List<DorreLixResourceInfo> getGlobalResources(int groupId, Long familyId) {
        // The session is opened before the call and handed to executeTransaction, the same as the
        // methods that open it inline.
        DbSession dbSession = RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule());

        return executeTransaction((DbDataSource.DbProcess<List<DorreLixResourceInfo>>) dbSession2 -> {
            return dbSession2.dao(DorreLixResourceInfo.class).select(new Query()
                    .equalTo("groupId", groupId)
                    .equalTo("globalStatus", 1));
        }, dbSession);
    }

    @Override
    public List<DorreLixResourceInfo> getGlobalResources(long familyId) {
        return executeTransaction((DbDataSource.DbProcess<List<DorreLixResourceInfo>>) dbSession -> {
            // Covers global resources in every group of the family.
            return dbSession.dao(DorreLixResourceInfo.class).select(new Query()
                    .equalTo("globalStatus", 1));
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public DorreLixResourceInfo getResource(long familyId, String deviceSerial, int channelNo) {
        return executeTransaction((DbDataSource.DbProcess<DorreLixResourceInfo>) dbSession -> {
            // Matches a resource on channelNo and deviceSerial together.
            return dbSession.dao(DorreLixResourceInfo.class).selectOne(new Query()
                    .equalTo("channelNo", channelNo)
                    .equalTo("deviceSerial", deviceSerial));
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public DorreLixResourceInfo getResource(long familyId, String deviceSerial, String localIndex) {
        return executeTransaction((DbDataSource.DbProcess<DorreLixResourceInfo>) dbSession -> {
            // Matches on localIndex and deviceSerial; the overload below adds resourceIdentifier
            // for a narrower match.
            return dbSession.dao(DorreLixResourceInfo.class).selectOne(new Query()
                    .equalTo("localIndex", localIndex)
                    .equalTo("deviceSerial", deviceSerial));
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }


    @Override
    public DorreLixResourceInfo getResource(long familyId, String deviceSerial, String localIndex, String resourceIdentifier) {
        return executeTransaction((DbDataSource.DbProcess<DorreLixResourceInfo>) dbSession -> {
            return dbSession.dao(DorreLixResourceInfo.class).selectOne(new Query()
                    .equalTo("localIndex", localIndex)
                    .equalTo("deviceSerial", deviceSerial)
                    .equalTo("resourceIdentifier", resourceIdentifier));
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public DorreLixResourceInfo getResourceById(long familyId, String resourceId) {
        return executeTransaction((DbDataSource.DbProcess<DorreLixResourceInfo>) dbSession -> {
            // Looks up a resource by resourceId alone.
            return dbSession.dao(DorreLixResourceInfo.class).selectOne(new Query()
                    .equalTo("resourceId", resourceId));
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public List<DorreLixResourceInfo> getResourceList(long familyId, String deviceSerial) {
        // processDeviceFilter also calls this for every device it fills, so each device read
        // triggers one resource query.
        return execute((DbDataSource.DbProcess<List<DorreLixResourceInfo>>) dbSession -> {
            return dbSession.dao(DorreLixResourceInfo.class).select(new Query().equalTo("deviceSerial", deviceSerial));
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public List<DorreLixResourceInfo> getResources(long familyId) {
        return executeTransaction((DbDataSource.DbProcess<List<DorreLixResourceInfo>>) dbSession -> {
            // Returns every resource row in the family database, across all groups.
            return dbSession.dao(DorreLixResourceInfo.class).select();
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public List<DorreLixResourceInfo> getResources(long familyId, int groupId) {
        return executeTransaction((DbDataSource.DbProcess<List<DorreLixResourceInfo>>) dbSession -> {
            // Returns every resource in the group, whatever its globalStatus.
            return dbSession.dao(DorreLixResourceInfo.class).select(new Query().equalTo("groupId", groupId));
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public void modifyDeviceName(long familyId, final String deviceSerial, final String deviceName) {
        DbSession dbSession = RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule());
        // Renames by reading the device row, setting the name and upserting the whole row; an
        // unknown serial leaves the database unchanged.
        executeTransaction((DbDataSource.DbProcess<Void>) dbSession1 -> {
            BaseDao<DorreLixDeviceInfo, String> deviceInfoDao = new DorreLixDeviceInfoDao(dbSession1);
            DorreLixDeviceInfo deviceInfo = deviceInfoDao.selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            if (deviceInfo != null) {
                deviceInfo.setName(deviceName);
                deviceInfoDao.insertOrUpdate(deviceInfo);
            }
            return null;
        }, dbSession);
    }

    @Override
    public void modifyResourceName(long familyId, String resourceId, String name) {
        DbSession dbSession = RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule());
        // Same read-modify-upsert as modifyDeviceName, matched by resourceId; an unknown id does
        // nothing.
        executeTransaction((DbDataSource.DbProcess<Void>) dbSession1 -> {
            BaseDao<DorreLixResourceInfo, String> resourceInfoDbDao = new DorreLixResourceInfoDao(dbSession1);
            DorreLixResourceInfo resourceInfo = resourceInfoDbDao.selectOne(new Query().equalTo("resourceId", resourceId));
            if (resourceInfo != null) {
                resourceInfo.setName(name);
                resourceInfoDbDao.insertOrUpdate(resourceInfo);
            }
            return null;
        }, dbSession);
    }

    @Override
    public DbSession newSession() {
        // Builds a session from the realm component singleton, independent of any familyId.
        return new RealmSession(DorreLixDeviceRealmComponent.Companion.getInstance());
    }


    @Override
    public void saveDevice(long familyId, DorreLixDeviceInfo deviceInfo, List<DorreLixDeviceFilter> filter) {
        // Wraps the single device in a list and passes -2, so group relations are left untouched.
        saveDevice(familyId, Collections.singletonList(deviceInfo), -2, false, filter);
    }

    @Override
    public void saveDevice(long familyId, final List<DorreLixDeviceInfo> infoList, final int groupId, boolean refreshGroup, final List<DorreLixDeviceFilter> filter) {
        // Steps run in a fixed order inside one transaction: group relations, then detail rows
        // through parseAndSaveFilter, then the device rows themselves.
        DbSession dbSession = RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule());
        executeTransaction((DbDataSource.DbProcess<Void>) dbSession1 -> {
            saveDeviceGroupRelation(dbSession1, groupId, refreshGroup, infoList);
            // Returns after the relation step, so an empty list can still clear a group when
            // refreshGroup is true.
            if (infoList == null || infoList.size() == 0) {
                return null;
            }
            // Detail rows are written before the device rows are upserted.
            parseAndSaveFilter(dbSession, infoList, filter);
            new DorreLixDeviceInfoDao(dbSession1).insertOrUpdate(infoList);
            return null;
        }, dbSession);
    }

    @Override
    public void saveDevice(long familyId, List<DorreLixDeviceInfo> devices, List<DorreLixDeviceFilter> filter) {
        // Same as the full overload, with group -2 and refreshGroup false, so only detail rows and
        // device rows are written.
        saveDevice(familyId, devices, -2, false, filter);
    }

    @Override
    public void saveResource(long familyId, DorreLixResourceInfo resourceInfo) {
        executeTransaction((DbDataSource.DbProcess<Void>) dbSession -> {
            // Upserts the single resource into the family database.
            dbSession.dao(DorreLixResourceInfo.class).insertOrUpdate(resourceInfo);
            return null;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public void saveResources(long familyId, final int groupId, final List<DorreLixResourceInfo> resourceInfos, final boolean refreshGroup) {
        executeTransaction((DbDataSource.DbProcess<Void>) dbSession -> {
            // With refreshGroup, every resource currently in groupId is deleted before the upsert.
            // The incoming list is not checked against groupId, so rows of other groups in it are
            // still upserted.
            if (refreshGroup) {
                List<DorreLixResourceInfo> allResource = dbSession.dao(DorreLixResourceInfo.class).select(new Query().equalTo("groupId", groupId));
                dbSession.dao(DorreLixResourceInfo.class).delete(allResource);
            }
            dbSession.dao(DorreLixResourceInfo.class).insertOrUpdate(resourceInfos);
            return null;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public void saveResources(long familyId, List<DorreLixResourceInfo> resourceInfos) {
        executeTransaction((DbDataSource.DbProcess<Void>) dbSession -> {
            // Upserts all given resources without clearing anything first.
            dbSession.dao(DorreLixResourceInfo.class).insertOrUpdate(resourceInfos);
            return null;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }

    @Override
    public void updateResourceGroupId(long familyId, final int groupId, final String resourceId) {
        // Uses the resource only to find its device, then moves every resource of that device to
        // groupId. Example: a device with resources on channels 1 and 2; passing the id of channel
        // 1 moves both. An unknown resourceId does nothing.
        executeTransaction((DbDataSource.DbProcess<Void>) dbSession -> {
            BaseDao<DorreLixResourceInfo, String> dbDao = new DorreLixResourceInfoDao(dbSession);
            DorreLixResourceInfo resourceInfo = dbDao.selectOne(new Query().equalTo("resourceId", resourceId));
            if (resourceInfo == null) {
                return null;
            }
            List<DorreLixResourceInfo> resourceInfoList = dbDao.select(new Query().equalTo("deviceSerial", resourceInfo.getDeviceSerial()));
            for (DorreLixResourceInfo info : resourceInfoList) {
                info.setGroupId(groupId);
                // Each row is upserted on its own inside the same transaction rather than as one
                // batch.
                dbDao.insertOrUpdate(info);
            }
            return null;
        }, RealmManager.getDbSession(familyId, DeviceRealmModule.DeviceRealmName, new DeviceRealmModule()));
    }
}
