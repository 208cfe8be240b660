/*
 * Routes each per-class Realm operation for six cloud model classes to that class's proxy, so the
 * base mediator can build, store, copy and read these models without knowing them. Each method
 * first settles on a model class, either from its argument or from an object's runtime class
 * (taking the superclass when the object is a RealmObjectProxy). It then walks the same chain of
 * equality tests and forwards to the proxy's static method of the same purpose. MODEL_CLASSES, the
 * schema map and every chain name the same six classes, so a model added in one place needs a
 * branch in every method. Any class that matches no branch ends in the exception built by
 * getMissingProxyClassException.
 */
package io.realm;

import android.util.JsonReader;

import com.videogo.model.v3.cloud.CloudActivityInfo;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloud.CloudVideo;
import com.videogo.model.v3.cloud.CloudVideoRecord;
import com.videogo.model.v3.cloudspace.CloudFileInfo;
import com.videogo.model.v3.cloudspace.CloudSpaceInfo;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm module whose mediator covers exactly the six classes listed in MODEL_CLASSES; it keeps no
 * instance state, so its methods depend only on their arguments and the shared static set.
 */
@RealmModule
public class CloudRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of model classes this mediator handles, built once when the class loads and
     * returned as-is by getModelClasses.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A capacity of 6 gives an 8-slot table with a resize threshold of 6, so the six adds
        // below never trigger a rehash; iteration order is hash order, not the order of the adds.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
        modelClasses.add(CloudVideoRecord.class);
        modelClasses.add(CloudActivityInfo.class);
        modelClasses.add(CloudFileInfo.class);
        modelClasses.add(CloudVideo.class);
        modelClasses.add(CloudSpaceInfo.class);
        modelClasses.add(CloudFile.class);
        // Wrapped as unmodifiable so callers of getModelClasses cannot add or remove models from
        // the shared static set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on each call, pairing each model class with the schema its proxy expects,
     * so callers may change the returned map without touching shared state.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the model set: six entries fit under the threshold of 6 for an 8-slot
        // table, so no resize happens.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
        infoMap.put(CloudVideoRecord.class, io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CloudActivityInfo.class, io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CloudFileInfo.class, io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CloudVideo.class, io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CloudSpaceInfo.class, io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CloudFile.class, io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Forwards the schema to the matching proxy, which builds the column info for that model's
     * table; only exact class matches are accepted.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base class check runs before any comparison, so a bad argument is reported there
        // rather than by the missing-proxy exception.
        checkClass(clazz);

        // Matching uses equals on Class objects, so a subclass of a model is not matched here;
        // order of the branches does not matter because at most one can match.
        if (clazz.equals(CloudVideoRecord.class)) {
            return io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CloudActivityInfo.class)) {
            return io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CloudFileInfo.class)) {
            return io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CloudVideo.class)) {
            return io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CloudSpaceInfo.class)) {
            return io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CloudFile.class)) {
            return io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class outside the six models, for example a model that belongs to
            // another module.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the model's name as a fixed string; each string equals the simple name of the class
     * it is tested against, so a renamed model class needs its string changed here too.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(CloudVideoRecord.class)) {
            return "CloudVideoRecord";
        } else if (clazz.equals(CloudActivityInfo.class)) {
            return "CloudActivityInfo";
        } else if (clazz.equals(CloudFileInfo.class)) {
            return "CloudFileInfo";
        } else if (clazz.equals(CloudVideo.class)) {
            return "CloudVideo";
        } else if (clazz.equals(CloudSpaceInfo.class)) {
            return "CloudSpaceInfo";
        } else if (clazz.equals(CloudFile.class)) {
            return "CloudFile";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy for one model class bound to the given realm, row and column info, which are
     * handed over through a per-thread context instead of constructor arguments.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object comes from BaseRealm.objectContext for the current thread, so
        // concurrent calls on other threads each fill their own context.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before the proxy is constructed, so the new proxy can pick up the realm, row,
            // column info, default-value flag and excluded fields from this thread's context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Placed inside the try so that even when the check throws, the finally block still
            // clears the context that was just set.
            checkClass(clazz);

            if (clazz.equals(CloudVideoRecord.class)) {
                return clazz.cast(new io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy());
            } else if (clazz.equals(CloudActivityInfo.class)) {
                return clazz.cast(new io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy());
            } else if (clazz.equals(CloudFileInfo.class)) {
                return clazz.cast(new io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy());
            } else if (clazz.equals(CloudVideo.class)) {
                return clazz.cast(new io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy());
            } else if (clazz.equals(CloudSpaceInfo.class)) {
                return clazz.cast(new io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy());
            } else if (clazz.equals(CloudFile.class)) {
                return clazz.cast(new io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit, normal or thrown, keeps one object's realm and row from
            // leaking into the next proxy created on the same thread.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy; callers cannot alter it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Writes one object into the realm through its proxy; the cache is passed through unchanged so
     * the proxy can record and reuse objects already written during the same call.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a proxy subclass, so its superclass is the model
        // class; for example a CloudFile proxy yields CloudFile.class. Without this step a proxy's
        // own class would match no branch and throw.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(CloudVideoRecord.class)) {
            io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy.insert(realm, (CloudVideoRecord) object, cache);
        } else if (clazz.equals(CloudActivityInfo.class)) {
            io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy.insert(realm, (CloudActivityInfo) object, cache);
        } else if (clazz.equals(CloudFileInfo.class)) {
            io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy.insert(realm, (CloudFileInfo) object, cache);
        } else if (clazz.equals(CloudVideo.class)) {
            io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy.insert(realm, (CloudVideo) object, cache);
        } else if (clazz.equals(CloudSpaceInfo.class)) {
            io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy.insert(realm, (CloudSpaceInfo) object, cache);
        } else if (clazz.equals(CloudFile.class)) {
            io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy.insert(realm, (CloudFile) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert: picks the proxy from the first element only and hands the rest of the iterator
     * to that same proxy's bulk insert. Precondition: every element is of the same model class as
     * the first. An empty collection writes nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // One cache, sized to the element count, is shared by the single insert and the bulk
        // insert below, so entries recorded for the first object are visible while writing the
        // rest.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Guards the empty case; without it iterator.next() would throw on an empty collection.
        if (iterator.hasNext()) {
            object = iterator.next();
            // Same class resolution as the single-object insert: the superclass for a managed
            // proxy, the object's own class otherwise.
            Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(CloudVideoRecord.class)) {
                io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy.insert(realm, (CloudVideoRecord) object, cache);
            } else if (clazz.equals(CloudActivityInfo.class)) {
                io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy.insert(realm, (CloudActivityInfo) object, cache);
            } else if (clazz.equals(CloudFileInfo.class)) {
                io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy.insert(realm, (CloudFileInfo) object, cache);
            } else if (clazz.equals(CloudVideo.class)) {
                io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy.insert(realm, (CloudVideo) object, cache);
            } else if (clazz.equals(CloudSpaceInfo.class)) {
                io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy.insert(realm, (CloudSpaceInfo) object, cache);
            } else if (clazz.equals(CloudFile.class)) {
                io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy.insert(realm, (CloudFile) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With one element the work is finished; otherwise the iterator, now positioned after
            // the first element, is passed on so each element is visited exactly once.
            if (iterator.hasNext()) {
                // Tests the first element's class again rather than each remaining element's,
                // which is why the collection must hold a single model type.
                if (clazz.equals(CloudVideoRecord.class)) {
                    io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CloudActivityInfo.class)) {
                    io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CloudFileInfo.class)) {
                    io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CloudVideo.class)) {
                    io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CloudSpaceInfo.class)) {
                    io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CloudFile.class)) {
                    io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as insert, but the proxy's insertOrUpdate writes over an existing object with
     * the same primary key instead of only adding.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(CloudVideoRecord.class)) {
            io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy.insertOrUpdate(realm, (CloudVideoRecord) object, cache);
        } else if (clazz.equals(CloudActivityInfo.class)) {
            io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy.insertOrUpdate(realm, (CloudActivityInfo) object, cache);
        } else if (clazz.equals(CloudFileInfo.class)) {
            io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy.insertOrUpdate(realm, (CloudFileInfo) object, cache);
        } else if (clazz.equals(CloudVideo.class)) {
            io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy.insertOrUpdate(realm, (CloudVideo) object, cache);
        } else if (clazz.equals(CloudSpaceInfo.class)) {
            io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy.insertOrUpdate(realm, (CloudSpaceInfo) object, cache);
        } else if (clazz.equals(CloudFile.class)) {
            io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy.insertOrUpdate(realm, (CloudFile) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insertOrUpdate with the same shape as the bulk insert: the first element picks the
     * proxy, and the remainder of the iterator goes to that proxy's bulk method.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // Shared between both calls below, sized to the collection so the first element's entry is
        // already present when the rest are written.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            object = iterator.next();
            Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(CloudVideoRecord.class)) {
                io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy.insertOrUpdate(realm, (CloudVideoRecord) object, cache);
            } else if (clazz.equals(CloudActivityInfo.class)) {
                io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy.insertOrUpdate(realm, (CloudActivityInfo) object, cache);
            } else if (clazz.equals(CloudFileInfo.class)) {
                io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy.insertOrUpdate(realm, (CloudFileInfo) object, cache);
            } else if (clazz.equals(CloudVideo.class)) {
                io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy.insertOrUpdate(realm, (CloudVideo) object, cache);
            } else if (clazz.equals(CloudSpaceInfo.class)) {
                io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy.insertOrUpdate(realm, (CloudSpaceInfo) object, cache);
            } else if (clazz.equals(CloudFile.class)) {
                io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy.insertOrUpdate(realm, (CloudFile) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Only reached with two or more elements; with exactly one, the single call above did
            // all the work.
            if (iterator.hasNext()) {
                if (clazz.equals(CloudVideoRecord.class)) {
                    io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CloudActivityInfo.class)) {
                    io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CloudFileInfo.class)) {
                    io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CloudVideo.class)) {
                    io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CloudSpaceInfo.class)) {
                    io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CloudFile.class)) {
                    io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a JSONObject; the update flag is
     * passed straight to the proxy, and a JSONException from parsing reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The requested class comes from the caller, not from an object, so it is checked here
        // before dispatch.
        checkClass(clazz);

        if (clazz.equals(CloudVideoRecord.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CloudActivityInfo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CloudFileInfo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CloudVideo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CloudSpaceInfo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CloudFile.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from a streaming JsonReader through the matching
     * proxy; an IOException from the reader is propagated.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(CloudVideoRecord.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CloudActivityInfo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CloudFileInfo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CloudVideo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CloudSpaceInfo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CloudFile.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies an object into the realm or, with update set, overwrites the stored one; the cache
     * maps source objects to their managed copies so an object reached twice is copied only once.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache) {
        // Resolved like insert, so both an unmanaged model and a managed proxy find the same
        // branch; clazz.cast then returns the proxy's result typed as E.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(CloudVideoRecord.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy.copyOrUpdate(realm, (CloudVideoRecord) obj, update, cache));
        } else if (clazz.equals(CloudActivityInfo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy.copyOrUpdate(realm, (CloudActivityInfo) obj, update, cache));
        } else if (clazz.equals(CloudFileInfo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy.copyOrUpdate(realm, (CloudFileInfo) obj, update, cache));
        } else if (clazz.equals(CloudVideo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy.copyOrUpdate(realm, (CloudVideo) obj, update, cache));
        } else if (clazz.equals(CloudSpaceInfo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy.copyOrUpdate(realm, (CloudSpaceInfo) obj, update, cache));
        } else if (clazz.equals(CloudFile.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy.copyOrUpdate(realm, (CloudFile) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object, following links up to maxDepth levels; the
     * cache tracks objects already copied along with the depth at which they were copied.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
                                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Takes the superclass without a proxy check, so the argument must be a managed proxy; an
        // unmanaged model's superclass would match no branch.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(CloudVideoRecord.class)) {
            // The copy starts at depth 0, the object passed in; the proxy compares deeper levels
            // against maxDepth as it follows links.
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudVideoRecordRealmProxy.createDetachedCopy((CloudVideoRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CloudActivityInfo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudActivityInfoRealmProxy.createDetachedCopy((CloudActivityInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CloudFileInfo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloudspace_CloudFileInfoRealmProxy.createDetachedCopy((CloudFileInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CloudVideo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudVideoRealmProxy.createDetachedCopy((CloudVideo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CloudSpaceInfo.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloudspace_CloudSpaceInfoRealmProxy.createDetachedCopy((CloudSpaceInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CloudFile.class)) {
            return clazz.cast(io.realm.com_videogo_model_v3_cloud_CloudFileRealmProxy.createDetachedCopy((CloudFile) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns true; the value does not depend on any argument or on the module's model
     * classes.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
