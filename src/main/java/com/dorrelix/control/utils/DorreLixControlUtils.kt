/*
 * Converts device features between a BLE form keyed by integer sids and a control form keyed by
 * names, using the device's profile from DorreLixDeviceControlConfig's pub params, which is loaded
 * into a DorreLixFeatureModel. initData must fill resourceTypeSidMap first; until then every
 * resource sid maps to "global" and every category name maps back to sid 0. The list methods call
 * the single-item converters once per element, and getBleFeature2ControlFeature does reverse
 * lookups (sid to name) in the model's maps. getControlFeature2BleFeature does forward lookups
 * (name to sid) and picks a BLE value type from the feature's dataType. Items that convert to null
 * are left out of the returned lists.
 */
package com.dorrelix.control.utils

import android.text.TextUtils

import com.dorrelix.ble.model.DorreLixBleFeatureInfo
import com.dorrelix.ble.model.DorreLixBlePropsFeatureInfo
import com.dorrelix.ble.params.DorreLixBleValueType
import com.dorrelix.control.DorreLixControlValueType
import com.dorrelix.control.DorreLixDeviceControlConfig
import com.dorrelix.control.model.DorreLixDeviceFeatureInfo
import com.dorrelix.control.model.DorreLixFeatureModel

/**
 * 关于 ble 与 control 交互的一些参数转化
 */
object DorreLixControlUtils {

    /**
     * Resource sid to category name; it is shared state read in both directions by
     * getResourceCategory and getResourceCategorySid.
     */
    var resourceTypeSidMap = HashMap<Int, String>()
    /**
     * propType selectors: 0 picks the event identifier map, 1 the property map, and any other
     * value, ACTION_TYPE or not, the action map.
     */
    val EVENT_TYPE = 0; //事务
    var PROP_TYPE = 1 //属性
        private set
    var ACTION_TYPE = 2 //行为
        private set


    /**
     * Writes fixed keys 0..16, so calling it again only overwrites the same entries.
     */
    fun initData() {
        resourceTypeSidMap[0] = "global";
        resourceTypeSidMap[1] = "Audio";
        resourceTypeSidMap[2] = "VoiceTalk";
        resourceTypeSidMap[3] = "IOInput";
        resourceTypeSidMap[4] = "IOOutput";
        resourceTypeSidMap[5] = "HDD";
        resourceTypeSidMap[6] = "Zone";
        resourceTypeSidMap[7] = "Switch";
        resourceTypeSidMap[8] = "Door";
        resourceTypeSidMap[9] = "Light";
        resourceTypeSidMap[10] = "Scanner";
        resourceTypeSidMap[11] = "InteBarrierGate";
        resourceTypeSidMap[12] = "TME";
        resourceTypeSidMap[13] = "AccessControl";
        resourceTypeSidMap[14] = "Reader";
        resourceTypeSidMap[15] = "Video";
        resourceTypeSidMap[16] = "ChargingChannel";
    }

    /**
     * Linear reverse lookup that returns the first key whose value matches; HashMap order is
     * unspecified, so duplicate values give no fixed winner; null map or no match gives null.
     */
    private fun getKeyByValueMap(sourceMap: HashMap<String, Int>?, value: Int): String? {
        sourceMap?.let { map ->
            for ((k, v) in map) {
                if (v == value) {
                    return k
                }
            }
        }
        return null
    }


    /**
     * An unknown sid, or any sid before initData, becomes "global", for example 42 gives "global";
     * isEmpty treats null as empty, so the !! only sees a non-null value.
     */
    private fun getResourceCategory(resourceSid: Int): String {
        var resourceCategory: String? = null;
        resourceCategory = resourceTypeSidMap[resourceSid]
        if (TextUtils.isEmpty(resourceCategory)) {
            resourceCategory = "global"
        }
        return resourceCategory!!;
    }

    /**
     * Reverse search over the table; an unmatched name returns 0, the same sid as "global", so
     * unknown categories are indistinguishable from it.
     */
    private fun getResourceCategorySid(resourceCategory: String): Int {
        var sid = 0
        for ((k, v) in resourceTypeSidMap) {
            if (v == resourceCategory) {
                return k
            }
        }
        return sid
    }

    /**
     * "number" shares INTEGER_TYPE with "integer", and any unrecognised type name falls back to
     * STRING_TYPE.
     */
    fun dataType2BleValueType(dataType: String): DorreLixBleValueType {
        var valueTypeEnum: DorreLixBleValueType
        when (dataType) {
            "string" -> valueTypeEnum = DorreLixBleValueType.STRING_TYPE;
            "integer", "number" -> valueTypeEnum = DorreLixBleValueType.INTEGER_TYPE;
            "boolean" -> valueTypeEnum = DorreLixBleValueType.BOOLEAN_TYPE;
            "array" -> valueTypeEnum = DorreLixBleValueType.ARRAY_TYPE;
            "object" -> valueTypeEnum = DorreLixBleValueType.OBJECT_TYPE;
            else -> valueTypeEnum = DorreLixBleValueType.STRING_TYPE;
        }
        return valueTypeEnum
    }

    /**
     * Both enum mappings go through the shared numeric type code, so the two enums must agree on
     * their codes.
     */
    fun bleValueType2ControlValueType(dorreLixBleValueType: DorreLixBleValueType): DorreLixControlValueType {
        val controlValueType: DorreLixControlValueType = DorreLixControlValueType.getValueTypeByType(dorreLixBleValueType.type)
        return controlValueType
    }

    fun controlValueType2BleValueType(dorreLixControlValueType: DorreLixControlValueType): DorreLixBleValueType {
        val bleValueType: DorreLixBleValueType = DorreLixBleValueType.getValueTypeByType(dorreLixControlValueType.type)
        return bleValueType
    }

    /**
     * 将蓝牙的事务List对象转化为control的list对象
     */
    fun getBleEventFeature2ControlFeatures(deviceSerial: String, dorreLixBlePropsFeatureInfos: List<DorreLixBleFeatureInfo>): List<DorreLixDeviceFeatureInfo>{
        // Event items always get index 0, and each converted name is written back onto the source
        // BLE item, which mutates the caller's list elements.
        val deviceFeatureInfos = ArrayList<DorreLixDeviceFeatureInfo>()
        dorreLixBlePropsFeatureInfos.forEach{ bleFeatureInfo ->
            getBleFeature2ControlFeature(deviceSerial,
                bleFeatureInfo.resourceId,
                bleFeatureInfo.domain,
                bleFeatureInfo.identifier,
                bleFeatureInfo.localIndex,0,bleFeatureInfo.value,
                EVENT_TYPE)?.let {
                deviceFeatureInfos.add(it)
                bleFeatureInfo.identifierStr = it.identifier
                bleFeatureInfo.domainStr = it.domain
                bleFeatureInfo.resourceCategory = it.resourceCategory
                bleFeatureInfo.resourceIdentifierStr = it.resourceId
            }
        }
        return deviceFeatureInfos
    }


    /**
     * 将蓝牙的属性对象转化为control的属性对象
     */
    fun getBleFeature2ControlFeature(
        deviceSerial: String,
        resourceIdSid: Int,
        domainSid: Int,
        identifierSid: Int,
        localIndex: Int,
        index:Int,
        value: Any?,
        propType: Int
    ): DorreLixDeviceFeatureInfo? {
        var featureInfo: DorreLixDeviceFeatureInfo? = null
        val dorreLixDeviceControlConfig: DorreLixDeviceControlConfig = DorreLixDeviceControlConfig.getInstance()
        val dorreLixDeviceControlPubParams = dorreLixDeviceControlConfig.dorreLixDeviceControlPubParams
        // Without pub params there is no profile source, so the result is null.
        if (null == dorreLixDeviceControlPubParams) {
            return featureInfo
        }
        val profile = dorreLixDeviceControlPubParams.getProfile(deviceSerial)
        // Only a null profile yields null here; an empty profile still reaches the model factory,
        // unlike the reverse direction.
        if (null != profile) {
            val featureModel = DorreLixFeatureModel.Factory.obtain(deviceSerial, profile)
            // 转换
            val domainSidFeatureMap = featureModel.domainSidFeatureMap
            // Inner maps are picked by domain sid; an unknown domain gives a null inner map, and
            // the lookup then yields a null identifier, not a failure.
            val domainPropsIdentifierMap = featureModel.domainPropsIdentifierMap[domainSid]
            val domainEventIdentifierMap = featureModel.domainEventIdentifierMap[domainSid]
            val domainActionsIdentifierMap = featureModel.domainActionsIdentifierMap[domainSid]

            // domain and identifier may stay null, yet a feature object is still built and
            // returned.
            var domain = getKeyByValueMap(domainSidFeatureMap, domainSid)
            var identifier: String?
            if (propType == PROP_TYPE) { //属性类型
                identifier = getKeyByValueMap(domainPropsIdentifierMap, identifierSid)
            } else if (propType == EVENT_TYPE) { //事务类型
                identifier = getKeyByValueMap(domainEventIdentifierMap, identifierSid)
            } else { //行为类型
                identifier = getKeyByValueMap(domainActionsIdentifierMap, identifierSid)
            }
            featureInfo = DorreLixDeviceFeatureInfo()
            var resourceCategory: String? = getResourceCategory(resourceIdSid)
            featureInfo.domain = domain
            featureInfo.identifier = identifier
            featureInfo.localIndex = localIndex.toString()
            featureInfo.value = value
            featureInfo.index = index
            // Both fields get the category name, not the numeric sid; after initData, sid 9 gives
            // "Light" in each.
            featureInfo.resourceId = resourceCategory
            featureInfo.resourceCategory = resourceCategory
        }
        return featureInfo
    }


    /**
     * Items whose conversion returns null are skipped, so the result can be shorter than the
     * input.
     */
    fun getBleFeature2ControlFeatures(deviceSerial: String, dorreLixBlePropsFeatureInfos: List<DorreLixBlePropsFeatureInfo>, propType: Int): MutableList<DorreLixDeviceFeatureInfo> {
        val deviceFeatureInfos = ArrayList<DorreLixDeviceFeatureInfo>()
        dorreLixBlePropsFeatureInfos.forEach{ bleFeatureInfo ->
            getBleFeature2ControlFeature(
                deviceSerial,
                bleFeatureInfo.resourceId,
                bleFeatureInfo.domain,
                bleFeatureInfo.identifier,
                bleFeatureInfo.localIndex,
                bleFeatureInfo.index,
                bleFeatureInfo.value,
                propType)?.let {
                deviceFeatureInfos.add(it)
            }
        }
        return deviceFeatureInfos
    }






    /**
     * 将control的属性对象转化为蓝牙的属性对象
     */
    fun getControlFeature2BleFeature(deviceSerial: String,dorreLixDeviceFeatureInfo: DorreLixDeviceFeatureInfo,propType: Int):DorreLixBlePropsFeatureInfo?{
        val dorreLixDeviceControlConfig: DorreLixDeviceControlConfig = DorreLixDeviceControlConfig.getInstance()
        val dorreLixDeviceControlPubParams = dorreLixDeviceControlConfig.dorreLixDeviceControlPubParams
        if (null == dorreLixDeviceControlPubParams) {
            return null
        }
        val profile = dorreLixDeviceControlPubParams.getProfile(deviceSerial)
        // An empty or null profile ends the conversion.
        if (TextUtils.isEmpty(profile)) {
            return null;
        }
        val featureModel = DorreLixFeatureModel.Factory.obtain(deviceSerial, profile)

        // An unknown domain name gives a null sid, which makes the method return null at the end.
        val domainSid = featureModel.domainSidFeatureMap[dorreLixDeviceFeatureInfo.domain]
        var identifierSid:Int? = null
        if (propType == EVENT_TYPE) { //事务
            var domainEventIdentifierMap = featureModel.domainEventIdentifierMap[domainSid]
            domainEventIdentifierMap?.let {
                // The map value is cast to a nullable Int, so a missing identifier gives null and
                // no BLE object is built.
                identifierSid = it[dorreLixDeviceFeatureInfo.identifier] as Int?
            }

        } else if (propType == PROP_TYPE) { //属性
            var domainPropsIdentifierMap = featureModel.domainPropsIdentifierMap[domainSid]
            domainPropsIdentifierMap?.let {
                identifierSid = it[dorreLixDeviceFeatureInfo.identifier] as Int?
            }
        } else { //行为
            var domainActionIdentifierMap = featureModel.domainActionsIdentifierMap[domainSid]
            domainActionIdentifierMap?.let {
                identifierSid = it[dorreLixDeviceFeatureInfo.identifier] as Int?
            }
        }

        // This overwrites the caller's resourceCategory before the sid checks, so the input is
        // changed even when the result is null.
        dorreLixDeviceFeatureInfo.resourceCategory = featureModel.getResourceCategory(dorreLixDeviceFeatureInfo.resourceId)
        domainSid?.let {
            identifierSid?.let {
                val bleFeatureInfo = DorreLixBlePropsFeatureInfo()
                bleFeatureInfo.domain = domainSid
                bleFeatureInfo.identifier = it
                // localIndex is parsed as an integer; a non-numeric string throws
                // NumberFormatException here.
                bleFeatureInfo.localIndex = dorreLixDeviceFeatureInfo.localIndex.toInt()
                // The category is mapped back through resourceTypeSidMap; a name not in the table
                // becomes 0.
                bleFeatureInfo.resourceId = getResourceCategorySid(dorreLixDeviceFeatureInfo.resourceCategory)
                bleFeatureInfo.value = dorreLixDeviceFeatureInfo.value

                // The lookup key joins three names with '#', for example resource "Light", domain
                // "d", identifier "on" gives "Light#d#on".
                var featureModelKey = "${dorreLixDeviceFeatureInfo.resourceId}#${dorreLixDeviceFeatureInfo.domain}#${dorreLixDeviceFeatureInfo.identifier}"
                var dorreLixFeatureModelItem = featureModel.getFeature(featureModelKey, dorreLixDeviceFeatureInfo.localIndex)
                var dataType = dorreLixFeatureModelItem.dataType
                // An empty dataType means the feature item carries no type, so the action's input
                // parameter type is used instead.
                if(TextUtils.isEmpty(dataType)){
                    //是行为时，需要获取行为中的动作性参数类型
                    val dorreLixActionItem = featureModel.getAction(featureModelKey, dorreLixDeviceFeatureInfo.localIndex)
                    dataType = dorreLixActionItem.inputDataType
                }
                // An unknown type name still produces a value type, STRING_TYPE, through the
                // fallback in dataType2BleValueType.
                bleFeatureInfo.valueTypeEnum = dataType2BleValueType(dataType)
                return bleFeatureInfo
            }
        }
        return null
    }

    /**
     * Features whose domain or identifier cannot be resolved, or whose profile is missing, return
     * null and are not added.
     */
    fun getControlFeature2BleFeatures(deviceSerial: String,dorreLixDeviceFeatureInfos:List<DorreLixDeviceFeatureInfo>,propType: Int):MutableList<DorreLixBlePropsFeatureInfo>{
        val bleFeatureInfos = arrayListOf<DorreLixBlePropsFeatureInfo>()
        dorreLixDeviceFeatureInfos.forEach{
            getControlFeature2BleFeature(deviceSerial,it,propType)?.let{
                bleFeatureInfos.add(it)
            }
        }
        return bleFeatureInfos
    }
}
