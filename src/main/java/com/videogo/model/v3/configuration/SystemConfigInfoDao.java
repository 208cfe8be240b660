/*
 * Provides the data-access object for SystemConfigInfo rows keyed by an Integer, and builds the
 * model holder that describes each column of that type by name. newModelHolder creates an
 * anonymous ModelHolder whose instance initializer registers one getter/setter pair per column in
 * the inherited fields container and marks the key column as keyField. The same holder's copy
 * method rebuilds a whole row on a fresh instance by reading and writing every column through the
 * realmGet$/realmSet$ accessors. The column list therefore appears twice, once as registrations
 * and once in copy, and both currently cover the same 23 columns.
 */
package com.videogo.model.v3.configuration;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

/**
 * Binds the generic DAO to SystemConfigInfo with Integer as the primary-key type, and that Integer
 * must agree with the type of the accessor registered as keyField below.
 */
public class SystemConfigInfoDao extends RealmDao<SystemConfigInfo, Integer> {
    /**
     * The session goes straight to the base class together with the model class, and this class
     * keeps no reference of its own to it.
     */
    public SystemConfigInfoDao(DbSession session) {
        super(SystemConfigInfo.class, session);
    }


    /**
     * Builds a new holder on every call, and nothing is cached here, so each call repeats the
     * registration of all 23 columns and the creation of their accessor objects.
     */
    public ModelHolder<SystemConfigInfo, Integer> newModelHolder() {
        // The anonymous subclass does its setup in an instance initializer, which Java runs after
        // the ModelHolder constructor, so it relies on the superclass having already created the
        // fields container and the keyField slot it writes to.
        ModelHolder holder = new ModelHolder<SystemConfigInfo, Integer>() {
            {
                // Each accessor pair is the only link between the column name given here and the
                // SystemConfigInfo property. The getter and setter must touch the same property
                // the name refers to, or a lookup by name would read or write the wrong column.
                ModelField keyModelField = new ModelField<SystemConfigInfo, Integer>("key") {
                    public Integer getFieldValue(SystemConfigInfo info) {
                        // The stored value is returned as is, and the holder applies no conversion
                        // or default, so callers going by name see exactly what the model holds.
                        return info.realmGet$key();
                    }

                    public void setFieldValue(SystemConfigInfo info, Integer value) {
                        info.realmSet$key(value);
                    }
                };
                // Each column is filed under its own name. The 23 names used in this initializer
                // are all distinct, so no registration overwrites another.
                this.fields.put(keyModelField.getFieldName(), keyModelField);
                // Only the key column is also stored as keyField, which ties the holder to the
                // DAO's Integer primary key. Every other column is registered through fields
                // alone.
                this.keyField = keyModelField;
                ModelField userCodeModelField = new ModelField<SystemConfigInfo, String>("userCode") {
                    public String getFieldValue(SystemConfigInfo info) {
                        // String columns pass values straight through in both directions, null
                        // included, and nothing here trims or validates them.
                        return info.realmGet$userCode();
                    }

                    public void setFieldValue(SystemConfigInfo info, String value) {
                        info.realmSet$userCode(value);
                    }
                };
                this.fields.put(userCodeModelField.getFieldName(), userCodeModelField);
                // The type parameter of each ModelField has to match the return type of the
                // realmGet$ method it calls and the parameter of the realmSet$ method. String and
                // Integer columns differ only in that parameter.
                ModelField stun1AddrModelField = new ModelField<SystemConfigInfo, String>("stun1Addr") {
                    public String getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$stun1Addr();
                    }

                    public void setFieldValue(SystemConfigInfo info, String value) {
                        info.realmSet$stun1Addr(value);
                    }
                };
                this.fields.put(stun1AddrModelField.getFieldName(), stun1AddrModelField);
                ModelField stun1PortModelField = new ModelField<SystemConfigInfo, Integer>("stun1Port") {
                    public Integer getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$stun1Port();
                    }

                    public void setFieldValue(SystemConfigInfo info, Integer value) {
                        info.realmSet$stun1Port(value);
                    }
                };
                this.fields.put(stun1PortModelField.getFieldName(), stun1PortModelField);
                ModelField stun2AddrModelField = new ModelField<SystemConfigInfo, String>("stun2Addr") {
                    public String getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$stun2Addr();
                    }

                    public void setFieldValue(SystemConfigInfo info, String value) {
                        info.realmSet$stun2Addr(value);
                    }
                };
                this.fields.put(stun2AddrModelField.getFieldName(), stun2AddrModelField);
                ModelField stun2PortModelField = new ModelField<SystemConfigInfo, Integer>("stun2Port") {
                    public Integer getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$stun2Port();
                    }

                    public void setFieldValue(SystemConfigInfo info, Integer value) {
                        info.realmSet$stun2Port(value);
                    }
                };
                this.fields.put(stun2PortModelField.getFieldName(), stun2PortModelField);
                // p2pCheckInterval is registered like any other Integer column, with no unit or
                // range applied at this level.
                ModelField p2pCheckIntervalModelField = new ModelField<SystemConfigInfo, Integer>("p2pCheckInterval") {
                    public Integer getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$p2pCheckInterval();
                    }

                    public void setFieldValue(SystemConfigInfo info, Integer value) {
                        info.realmSet$p2pCheckInterval(value);
                    }
                };
                this.fields.put(p2pCheckIntervalModelField.getFieldName(), p2pCheckIntervalModelField);
                // enableP2P is held as an Integer rather than a boolean, and the holder passes the
                // number through without interpreting it.
                ModelField enableP2PModelField = new ModelField<SystemConfigInfo, Integer>("enableP2P") {
                    public Integer getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$enableP2P();
                    }

                    public void setFieldValue(SystemConfigInfo info, Integer value) {
                        info.realmSet$enableP2P(value);
                    }
                };
                this.fields.put(enableP2PModelField.getFieldName(), enableP2PModelField);
                ModelField dclogUrlModelField = new ModelField<SystemConfigInfo, String>("dclogUrl") {
                    public String getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$dclogUrl();
                    }

                    public void setFieldValue(SystemConfigInfo info, String value) {
                        info.realmSet$dclogUrl(value);
                    }
                };
                this.fields.put(dclogUrlModelField.getFieldName(), dclogUrlModelField);
                ModelField ttsAddrModelField = new ModelField<SystemConfigInfo, String>("ttsAddr") {
                    public String getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$ttsAddr();
                    }

                    public void setFieldValue(SystemConfigInfo info, String value) {
                        info.realmSet$ttsAddr(value);
                    }
                };
                this.fields.put(ttsAddrModelField.getFieldName(), ttsAddrModelField);
                ModelField ttsPortModelField = new ModelField<SystemConfigInfo, Integer>("ttsPort") {
                    public Integer getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$ttsPort();
                    }

                    public void setFieldValue(SystemConfigInfo info, Integer value) {
                        info.realmSet$ttsPort(value);
                    }
                };
                this.fields.put(ttsPortModelField.getFieldName(), ttsPortModelField);
                ModelField pushAddrModelField = new ModelField<SystemConfigInfo, String>("pushAddr") {
                    public String getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$pushAddr();
                    }

                    public void setFieldValue(SystemConfigInfo info, String value) {
                        info.realmSet$pushAddr(value);
                    }
                };
                this.fields.put(pushAddrModelField.getFieldName(), pushAddrModelField);
                ModelField pushHttpPortModelField = new ModelField<SystemConfigInfo, Integer>("pushHttpPort") {
                    public Integer getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$pushHttpPort();
                    }

                    public void setFieldValue(SystemConfigInfo info, Integer value) {
                        info.realmSet$pushHttpPort(value);
                    }
                };
                this.fields.put(pushHttpPortModelField.getFieldName(), pushHttpPortModelField);
                ModelField pushHttpsPortModelField = new ModelField<SystemConfigInfo, Integer>("pushHttpsPort") {
                    public Integer getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$pushHttpsPort();
                    }

                    public void setFieldValue(SystemConfigInfo info, Integer value) {
                        info.realmSet$pushHttpsPort(value);
                    }
                };
                this.fields.put(pushHttpsPortModelField.getFieldName(), pushHttpsPortModelField);
                ModelField authAddrModelField = new ModelField<SystemConfigInfo, String>("authAddr") {
                    public String getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$authAddr();
                    }

                    public void setFieldValue(SystemConfigInfo info, String value) {
                        info.realmSet$authAddr(value);
                    }
                };
                this.fields.put(authAddrModelField.getFieldName(), authAddrModelField);
                ModelField nodeJsAddrModelField = new ModelField<SystemConfigInfo, String>("nodeJsAddr") {
                    public String getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$nodeJsAddr();
                    }

                    public void setFieldValue(SystemConfigInfo info, String value) {
                        info.realmSet$nodeJsAddr(value);
                    }
                };
                this.fields.put(nodeJsAddrModelField.getFieldName(), nodeJsAddrModelField);
                ModelField nodeJsHttpPortModelField = new ModelField<SystemConfigInfo, Integer>("nodeJsHttpPort") {
                    public Integer getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$nodeJsHttpPort();
                    }

                    public void setFieldValue(SystemConfigInfo info, Integer value) {
                        info.realmSet$nodeJsHttpPort(value);
                    }
                };
                this.fields.put(nodeJsHttpPortModelField.getFieldName(), nodeJsHttpPortModelField);
                ModelField devicePicDomainModelField = new ModelField<SystemConfigInfo, String>("devicePicDomain") {
                    public String getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$devicePicDomain();
                    }

                    public void setFieldValue(SystemConfigInfo info, String value) {
                        info.realmSet$devicePicDomain(value);
                    }
                };
                this.fields.put(devicePicDomainModelField.getFieldName(), devicePicDomainModelField);
                // sysConf is kept as a single String column, and this holder does no parsing of
                // its content.
                ModelField sysConfModelField = new ModelField<SystemConfigInfo, String>("sysConf") {
                    public String getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$sysConf();
                    }

                    public void setFieldValue(SystemConfigInfo info, String value) {
                        info.realmSet$sysConf(value);
                    }
                };
                this.fields.put(sysConfModelField.getFieldName(), sysConfModelField);
                // newTTSAddr and newTTSPort are separate columns from ttsAddr and ttsPort, and
                // both sets are registered and copied independently.
                ModelField newTTSAddrModelField = new ModelField<SystemConfigInfo, String>("newTTSAddr") {
                    public String getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$newTTSAddr();
                    }

                    public void setFieldValue(SystemConfigInfo info, String value) {
                        info.realmSet$newTTSAddr(value);
                    }
                };
                this.fields.put(newTTSAddrModelField.getFieldName(), newTTSAddrModelField);
                ModelField newTTSPortModelField = new ModelField<SystemConfigInfo, Integer>("newTTSPort") {
                    public Integer getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$newTTSPort();
                    }

                    public void setFieldValue(SystemConfigInfo info, Integer value) {
                        info.realmSet$newTTSPort(value);
                    }
                };
                this.fields.put(newTTSPortModelField.getFieldName(), newTTSPortModelField);
                ModelField pushDasDomainModelField = new ModelField<SystemConfigInfo, String>("pushDasDomain") {
                    public String getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$pushDasDomain();
                    }

                    public void setFieldValue(SystemConfigInfo info, String value) {
                        info.realmSet$pushDasDomain(value);
                    }
                };
                this.fields.put(pushDasDomainModelField.getFieldName(), pushDasDomainModelField);
                ModelField pushDasPortModelField = new ModelField<SystemConfigInfo, Integer>("pushDasPort") {
                    public Integer getFieldValue(SystemConfigInfo info) {
                        return info.realmGet$pushDasPort();
                    }

                    public void setFieldValue(SystemConfigInfo info, Integer value) {
                        info.realmSet$pushDasPort(value);
                    }
                };
                // pushDasPort closes the registrations. Any column added to SystemConfigInfo needs
                // an entry here and a matching line in copy below, or it would be reachable by
                // name but lost on copy, or the reverse.
                this.fields.put(pushDasPortModelField.getFieldName(), pushDasPortModelField);
            }

            // Produces a field-by-field duplicate: a new SystemConfigInfo from the no-argument
            // constructor receives each of the 23 values read from info, so the result is a
            // separate object from info. String values are shared by reference, which is harmless
            // because String is immutable. A null info fails with NullPointerException on the
            // first getter call.
            public SystemConfigInfo copy(SystemConfigInfo info) {
                SystemConfigInfo infoCopy = new SystemConfigInfo();
                // Values are read through realmGet$ rather than the fields directly, so any
                // override of these getters on info's class is honoured when copying.
                infoCopy.realmSet$key(info.realmGet$key());
                infoCopy.realmSet$userCode(info.realmGet$userCode());
                infoCopy.realmSet$stun1Addr(info.realmGet$stun1Addr());
                infoCopy.realmSet$stun1Port(info.realmGet$stun1Port());
                infoCopy.realmSet$stun2Addr(info.realmGet$stun2Addr());
                infoCopy.realmSet$stun2Port(info.realmGet$stun2Port());
                infoCopy.realmSet$p2pCheckInterval(info.realmGet$p2pCheckInterval());
                infoCopy.realmSet$enableP2P(info.realmGet$enableP2P());
                infoCopy.realmSet$dclogUrl(info.realmGet$dclogUrl());
                infoCopy.realmSet$ttsAddr(info.realmGet$ttsAddr());
                infoCopy.realmSet$ttsPort(info.realmGet$ttsPort());
                infoCopy.realmSet$pushAddr(info.realmGet$pushAddr());
                infoCopy.realmSet$pushHttpPort(info.realmGet$pushHttpPort());
                infoCopy.realmSet$pushHttpsPort(info.realmGet$pushHttpsPort());
                infoCopy.realmSet$authAddr(info.realmGet$authAddr());
                infoCopy.realmSet$nodeJsAddr(info.realmGet$nodeJsAddr());
                infoCopy.realmSet$nodeJsHttpPort(info.realmGet$nodeJsHttpPort());
                infoCopy.realmSet$devicePicDomain(info.realmGet$devicePicDomain());
                infoCopy.realmSet$sysConf(info.realmGet$sysConf());
                infoCopy.realmSet$newTTSAddr(info.realmGet$newTTSAddr());
                infoCopy.realmSet$newTTSPort(info.realmGet$newTTSPort());
                // The last copy lines follow the same order as the registrations above, which
                // makes a column missing from one list easy to spot against the other.
                infoCopy.realmSet$pushDasDomain(info.realmGet$pushDasDomain());
                infoCopy.realmSet$pushDasPort(info.realmGet$pushDasPort());
                // The copy is returned without being attached to any session here.
                return infoCopy;
            }
        };
        return holder;
    }
}
