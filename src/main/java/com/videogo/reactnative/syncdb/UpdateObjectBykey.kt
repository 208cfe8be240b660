/*
 * Replaces the value at a dotted key path inside a JSONObject, walking nested objects one key at a
 * time. The runtime type of the current value decides how the new string is converted: booleans
 * use toBoolean, strings are stored as is, numbers and typed arrays go through Gson type tokens,
 * and nested objects or arrays are rebuilt from JSON text. The key list is consumed from the front
 * as the recursion descends, so callers must pass a mutable list and should not rely on its
 * contents afterwards.
 */
package com.videogo.reactnative.syncdb

import com.videogo.util.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UpdateObjectBykey {
    //修改对象中的某个key,这个key可以再Object中，也可以在Object下的Object中,Object表现为json格式
    companion object{

        @Throws(JSONException::class)
        fun updateDataBykey(updateKeys: MutableList<String>?, keyPathValue: String?, paramObj:
        JSONObject) {
            // A null or empty key list leaves the object unchanged, and so does a missing key or a
            // JSON null, because opt's result then matches none of the checked types.
            if (updateKeys != null) {
                if (updateKeys.size <= 0) return
                var key = updateKeys[0]

                // If the path continues past a value that is not a JSONObject, the extra keys are
                // ignored and the first key's value is replaced.
                val any =paramObj.opt(key)
                if (any is Boolean) {
                    // Any text other than "true" (ignoring case) becomes false, so "yes" stores
                    // false; a null keyPathValue puts null, which makes JSONObject remove the key.
                    paramObj.put(key, keyPathValue?.toBoolean())
                } else if (any is BooleanArray){
                    val any = JsonUtils.fromJson<BooleanArray>(keyPathValue,
                        BooleanArrayTypeToken().type)
                    paramObj.put(key, any)
                }else if (any is String){
                    paramObj.put(key, keyPathValue)
                }else if (any is Array<*>){
                    val any = JsonUtils.fromJson<Array<Any>>(keyPathValue,
                        ObjectArrayTypeToken().type)
                    paramObj.put(key, any)
                }else if (any is Number){
                    val any = JsonUtils.fromJson<Number>(keyPathValue, NumberTypeToken().type)
                    paramObj.put(key, any)
                }else if (any is IntArray){
                    val any = JsonUtils.fromJson<IntArray>(keyPathValue,
                        IntArrayTypeToken().type)
                    paramObj.put(key, any)
                }  else if (any is JSONObject) {
                    try {
                        // With keys [device, name], the first key is removed and the call recurses
                        // into the device object to update name there; with a single key, the
                        // whole nested object is replaced by parsing keyPathValue.
                        if (updateKeys.size > 1) {
                            updateKeys.removeAt(0) //移除首个节点
                            updateDataBykey(updateKeys, keyPathValue, any) //处理子类
                        } else {
                            paramObj.put(key, JSONObject(keyPathValue))
                        }
                    } catch (e: JSONException) {
                        throw e
                    }
                } else if (any is JSONArray){
                    paramObj.put(key, JSONArray(keyPathValue))
                }
            }
        }

        @Throws(JSONException::class)
        public fun updateObjectBykey(updateKeys: MutableList<String>?, keyPathValue: String?, paramObj: JSONObject) {
            updateDataBykey(updateKeys, keyPathValue, paramObj)
        }
    }
}
