/*
 * Gives typed access to one cached value, or to a family of keyed sub-values, held under a fixed
 * key in a module's CacheContainer. Each read checks the memory map first. Only under
 * PERSIST_STORAGE does it fall back to the MMKV store, decoding by the runtime class of
 * defaultValue: primitives and String natively, anything else as Gson JSON read with type. Writes
 * update memory at once and hand the store write to executeTask. userData chooses the per-user map
 * and store; that store can be null, and then only memory is used.
 */
package com.videogo.playerdata.base

import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

/**
 * defaultValue has two jobs: it is the result when nothing usable is cached, and its runtime class
 * is the gate for every read and write. A value whose class is not exactly that class, a subclass
 * included, is dropped by set and ignored by get.
 */
abstract class BaseCacheData<T : Any>(
    private val key: String,
    private val cachePolicy: CachePolicy,
    private val userData: Boolean,
    private val type: Type,
    private val defaultValue: T
) {
    abstract val moduleName: String

    /**
     * Because it is lazy, the abstract moduleName is read on first use, after the subclass is
     * fully built, not during the base constructor. The container then stays fixed for the
     * object's life.
     */
    private val cacheContainer: CacheContainer by lazy {
        PlayDataInstance.getCacheContainer(moduleName)
    }

    fun get(): T {
        val cache = if (userData) cacheContainer.userMemoryCache else cacheContainer.moduleMemoryCache
        val persist = if (userData) cacheContainer.userPersistStorage else cacheContainer.modulePersistStorage

        // A memory hit of any class skips the store lookup. The class check at the end then turns
        // a mismatched hit into defaultValue.
        var value = cache[key]
        // If the per-user store has not been created, or has been set to null, persist is null and
        // the read uses memory only.
        if (null != persist && null == value && cachePolicy == CachePolicy.PERSIST_STORAGE) {
            try {
                // If the key is absent, value stays null and the result is defaultValue.
                if (persist.contains(key)) {
                    when (defaultValue) {
                        is Int -> {
                            value = persist.decodeInt(key, defaultValue)
                        }
                        is Boolean -> {
                            value = persist.decodeBool(key, defaultValue)
                        }
                        is Long -> {
                            value = persist.decodeLong(key, defaultValue)
                        }
                        is Float -> {
                            value = persist.decodeFloat(key, defaultValue)
                        }
                        is Double -> {
                            value = persist.decodeDouble(key, defaultValue)
                        }
                        is String -> {
                            value = persist.decodeString(key, defaultValue)
                        }
                        else -> {
                            // Non-primitive values are written as JSON by set. A missing string
                            // leaves value null.
                            val temp = persist.decodeString(key, null)
                            if (null != temp) {
                                value = PlayDataInstance.gson.fromJson<T>(temp, type)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A decode or JSON failure is only printed; value stays null and defaultValue is
                // returned.
                e.printStackTrace()
            }
        }
        // Exact class equality: with defaultValue 0 (Integer), a stored 5 returns 5, while a
        // cached Long 5L returns 0. A value read from the store is not put back into memory, so
        // every memory miss reads the store again.
        return if ((value?.javaClass ?: null) == defaultValue.javaClass) value as T else defaultValue
    }

    fun set(value: T?) {
        // A value of another class is dropped silently. null is accepted and means delete.
        if (null != value && value.javaClass != defaultValue.javaClass) return
        val cache = if (userData) cacheContainer.userMemoryCache else cacheContainer.moduleMemoryCache
        val persist = if (userData) cacheContainer.userPersistStorage else cacheContainer.modulePersistStorage

        // Memory changes before the method returns, so an immediate get() sees the new value while
        // the store write may still be pending.
        if (value == null) cache.remove(key) else cache[key] = value
        if (null != persist && cachePolicy == CachePolicy.PERSIST_STORAGE) {
            executeTask {
                try {
                    // Both removal and the writes below report failure only by printing, so memory
                    // and store can differ until a later set succeeds.
                    if (null == value) persist.removeValueForKey(key)
                    else {
                        when (defaultValue) {
                            is Int -> {
                                persist.encode(key, value as Int)
                            }
                            is Boolean -> {
                                persist.encode(key, value as Boolean)
                            }
                            is Long -> {
                                persist.encode(key, value as Long)
                            }
                            is Float -> {
                                persist.encode(key, value as Float)
                            }
                            is Double -> {
                                persist.encode(key, value as Double)
                            }
                            is String -> {
                                persist.encode(key, value as String)
                            }
                            else -> {
                                // Gson writes the value by its runtime class; get reads it back
                                // using type.
                                persist.encode(key, PlayDataInstance.gson.toJson(value))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 以 key_itemKey 作为存储键保存子项数据
     */
    @Suppress("UNCHECKED_CAST")
    operator fun set(itemKey: String, value: T?) {
        // Sub-item key: key "volume" with itemKey "cam1" gives "volume_cam1", which is separate
        // from the plain key used by get() and set(value).
        val fileKey = "${key}_$itemKey"

        if (null != value && value.javaClass != defaultValue.javaClass) return
        val cache = if (userData) cacheContainer.userMemoryCache else cacheContainer.moduleMemoryCache
        val persist = if (userData) cacheContainer.userPersistStorage else cacheContainer.modulePersistStorage

        // The same memory-then-store flow as set(value), keyed by fileKey.
        if (value == null) cache.remove(fileKey) else cache[fileKey] = value
        if (null != persist && cachePolicy == CachePolicy.PERSIST_STORAGE) {
            executeTask {
                try {
                    if (null == value) persist.removeValueForKey(fileKey)
                    else {
                        when (defaultValue) {
                            is Int -> {
                                persist.encode(fileKey, value as Int)
                            }
                            is Boolean -> {
                                persist.encode(fileKey, value as Boolean)
                            }
                            is Long -> {
                                persist.encode(fileKey, value as Long)
                            }
                            is Float -> {
                                persist.encode(fileKey, value as Float)
                            }
                            is Double -> {
                                persist.encode(fileKey, value as Double)
                            }
                            is String -> {
                                persist.encode(fileKey, value as String)
                            }
                            else -> {
                                persist.encode(fileKey, PlayDataInstance.gson.toJson(value))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    operator fun get(itemKey: String): T {
        val fileKey = "${key}_$itemKey"

        val cache = if (userData) cacheContainer.userMemoryCache else cacheContainer.moduleMemoryCache
        val persist = if (userData) cacheContainer.userPersistStorage else cacheContainer.modulePersistStorage

        // The same lookup order as get(): memory first, then the store under PERSIST_STORAGE while
        // persist is non-null.
        var value = cache[fileKey]
        if (null != persist && null == value && cachePolicy == CachePolicy.PERSIST_STORAGE) {
            try {
                if (persist.contains(fileKey)) {
                    when (defaultValue) {
                        is Int -> {
                            value = persist.decodeInt(fileKey, defaultValue)
                        }
                        is Boolean -> {
                            value = persist.decodeBool(fileKey, defaultValue)
                        }
                        is Long -> {
                            value = persist.decodeLong(fileKey, defaultValue)
                        }
                        is Float -> {
                            value = persist.decodeFloat(fileKey, defaultValue)
                        }
                        is Double -> {
                            value = persist.decodeDouble(fileKey, defaultValue)
                        }
                        is String -> {
                            value = persist.decodeString(fileKey, defaultValue)
                        }
                        else -> {
                            val temp = persist.decodeString(fileKey, null)
                            if (null != temp) {
                                value = PlayDataInstance.gson.fromJson(temp, type)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if ((value?.javaClass ?: null) == defaultValue.javaClass) return value as T

        val defaultJson = PlayDataInstance.gson.toJson(defaultValue)
        // On a miss this returns a fresh copy made by a Gson round trip rather than the shared
        // defaultValue instance. A caller can therefore change a returned default, such as an
        // empty list, without affecting later misses.
        return PlayDataInstance.gson.fromJson(defaultJson, type)
    }

    /**
     * MEMORY_CACHE keeps values only in the map. PERSIST_STORAGE also writes them to MMKV and
     * reads them back when memory has nothing.
     */
    enum class CachePolicy {
        MEMORY_CACHE, PERSIST_STORAGE
    }
}
