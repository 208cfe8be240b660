/*
 * Reads a Realm file without model classes through DynamicRealm and turns each row into JSON.
 * setupFile must run first: it copies the file if asked and builds the RealmConfiguration.
 * getTableNames, queryAll and getPrimaryKey each use that configuration to open and close their
 * own DynamicRealm. toJson walks an object's fields by type and recurses into linked objects,
 * lists, dictionaries and sets, so one table read yields nested JSONObjects. A field that cannot
 * be read becomes a placeholder string instead of failing the row, and putSafely keeps JSON errors
 * from escaping.
 */
package com.ys7.sdk.devops.files.browser.source;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmAny;
import io.realm.RealmConfiguration;
import io.realm.RealmDictionary;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.RealmSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealmSource extends BaseSource implements QueryInterface {
    public static final String TAG = "RealmSource";

    public static RealmSource instance;
    public Set<RealmObjectSchema> schemas;
    public RealmSchema schema;
    public RealmConfiguration configuration;

    /**
     * Realm.init must run before any RealmConfiguration is built, so it happens once, when the
     * singleton is created.
     */
    public RealmSource() {
        Realm.init(DevOps.getContext());
    }

    public static RealmSource getInstance() {
        if (null == instance) {
            instance = new RealmSource();
        }
        return instance;
    }

    /**
     * Static bridge to toJson, used by queryAll's transaction callback.
     */
    public static JSONObject convertObject(RealmSource source, DynamicRealmObject realmObject) {
        return source.toJson(realmObject);
    }

    /**
     * Typed primitive lists go through putRealmList with their element class, because the untyped
     * getList returns lists of DynamicRealmObject. All other fields are read with get and then
     * handled by the runtime type of the value.
     */
    public final JSONObject toJson(DynamicRealmObject realmObject) {
        JSONObject jsonObject = new JSONObject();
        String[] keys = realmObject.getFieldNames();
        for (String key : keys) {
            RealmFieldType type = realmObject.getFieldType(key);
            if (type == RealmFieldType.STRING_LIST) {
                putRealmList(realmObject, jsonObject, key, String.class);
            } else if (type == RealmFieldType.INTEGER_LIST) {
                putRealmList(realmObject, jsonObject, key, Integer.class);
            } else if (type == RealmFieldType.BOOLEAN_LIST) {
                putRealmList(realmObject, jsonObject, key, Boolean.class);
            } else if (type == RealmFieldType.BINARY_LIST) {
                putRealmList(realmObject, jsonObject, key, byte[].class);
            } else if (type == RealmFieldType.DATE_LIST) {
                putRealmList(realmObject, jsonObject, key, Date.class);
            } else if (type == RealmFieldType.FLOAT_LIST) {
                putRealmList(realmObject, jsonObject, key, Float.class);
            } else if (type == RealmFieldType.DOUBLE_LIST) {
                putRealmList(realmObject, jsonObject, key, Double.class);
            } else if (type == RealmFieldType.DECIMAL128_LIST) {
                putRealmList(realmObject, jsonObject, key, Decimal128.class);
            } else if (type == RealmFieldType.OBJECT_ID_LIST) {
                putRealmList(realmObject, jsonObject, key, ObjectId.class);
            } else if (type == RealmFieldType.UUID_LIST) {
                putRealmList(realmObject, jsonObject, key, UUID.class);
            } else if (type == RealmFieldType.MIXED_LIST) {
                putRealmList(realmObject, jsonObject, key, RealmAny.class);
            } else {
                try {
                    Object value = realmObject.get(key);
                    if (value == null) {
                        // A null field is stored as the text "null" rather than JSON null, because
                        // putOpt drops a null value and the key would vanish.
                        putSafely(jsonObject, key, "null");
                    } else if (value instanceof DynamicRealmObject) {
                        putSafely(jsonObject, key, toJson((DynamicRealmObject) value));
                    } else if (value instanceof RealmList) {
                        // Object lists are read again with getList so the elements come back typed
                        // as DynamicRealmObject and can be converted recursively.
                        RealmList<DynamicRealmObject> list = realmObject.getList(key);
                        JSONArray jsonArray = new JSONArray();
                        for (DynamicRealmObject obj : list) {
                            jsonArray.put(toJson(obj));
                        }
                        try {
                            jsonObject.putOpt(key, jsonArray);
                        } catch (JSONException e) {
                            YLog.w("YLOG", TAG, e);
                        }
                    } else if (value instanceof RealmDictionary) {
                        RealmDictionary dictionary = (RealmDictionary) value;
                        Set<Map.Entry> entries = dictionary.entrySet();
                        JSONObject tmpObject = new JSONObject();
                        for (Map.Entry entry : entries) {
                            // Dictionary values and set members are cast to DynamicRealmObject; a
                            // primitive value fails the cast, and the catch below turns that into
                            // the placeholder.
                            putSafely(tmpObject, (String) entry.getKey(), toJson((DynamicRealmObject) entry.getValue()));
                        }
                        putSafely(jsonObject, key, tmpObject);
                    } else if (value instanceof RealmSet) {
                        RealmSet set = (RealmSet) value;
                        JSONArray jsonArray = new JSONArray();
                        for (Object obj : set) {
                            jsonArray.put(toJson((DynamicRealmObject) obj));
                        }
                        putSafely(jsonObject, key, jsonArray);
                    } else {
                        // Remaining scalars such as dates and numbers are stored as their toString
                        // text, byte arrays as the list of their bytes.
                        putSafely(jsonObject, key, value instanceof byte[] ? Arrays.toString((byte[]) value) : value.toString());
                    }
                } catch (Exception e) {
                    // A read or conversion error in one field is logged and that field gets a
                    // placeholder string, so the rest of the object still converts.
                    YLog.w("YLOG", TAG, e);
                    putSafely(jsonObject, key, "该字段暂未支持，请联系开发者");
                }
            }
        }
        return jsonObject;
    }

    /**
     * putOpt ignores a null key or value; a JSONException, such as one from a NaN or infinite
     * number, is logged and the entry is dropped.
     */
    public final void putSafely(JSONObject object, String key, Object value) {
        try {
            object.putOpt(key, value);
        } catch (JSONException e) {
            YLog.w("YLOG", TAG, e);
        }
    }

    /**
     * Fetches the list typed by clazz, such as Integer for INTEGER_LIST, and copies each element
     * into a JSONArray as it is; any failure stores the placeholder string under the key.
     */
    public final <E> void putRealmList(DynamicRealmObject obj, JSONObject jsonObject, String key, Class<E> clazz) {
        try {
            RealmList<E> dynamicRealmList = obj.getList(key, clazz);
            JSONArray jsonArray = new JSONArray();
            for (Object item : dynamicRealmList) {
                jsonArray.put(item);
            }
            putSafely(jsonObject, key, jsonArray);
        } catch (Exception e) {
            YLog.w("YLOG", TAG, e);
            putSafely(jsonObject, key, "该字段暂未支持，请联系开发者");
        }
    }

    @Override
    public List<String> getTableNames() {
        // Opens and closes a DynamicRealm per call.
        DynamicRealm dynamicRealm = DynamicRealm.getInstance(configuration);
        // Also stores the schema and its class set in fields, which stay set after the realm
        // closes.
        schema = dynamicRealm.getSchema();
        schemas = schema.getAll();
        List<String> tableName = new ArrayList<>();
        for (RealmObjectSchema info : schemas) {
            tableName.add(info.getClassName());
        }
        dynamicRealm.close();

        return tableName;
    }

    @Override
    public List<JSONObject> queryAll(String tableName) {
        DynamicRealm dynamicRealm = DynamicRealm.getInstance(configuration);
        schema = dynamicRealm.getSchema();
        RealmObjectSchema tableSchema = schema.get(tableName);
        // An unknown table name closes the realm and returns an empty, immutable list.
        if (tableSchema == null) {
            dynamicRealm.close();
            return Collections.emptyList();
        }
        List<JSONObject> tableData = new ArrayList<>();
        // Rows are read inside executeTransaction on the same realm. A row whose conversion throws
        // is logged and skipped, so the result can be shorter than the table.
        dynamicRealm.executeTransaction(new DynamicRealm.Transaction() {
            @Override
            public void execute(DynamicRealm realm) {
                RealmResults<DynamicRealmObject> all = dynamicRealm.where(tableSchema.getClassName()).findAll();
                for (DynamicRealmObject obj : all) {
                    try {
                        JSONObject jsonObject = convertObject(RealmSource.this, obj);
                        tableData.add(jsonObject);
                    } catch (Exception e) {
                        YLog.w("YLOG", TAG, e);
                    }
                }
            }
        });
        dynamicRealm.close();

        return tableData;
    }

    @Override
    public void setupFile(File file, boolean needCopyToTemp) {
        super.setupFile(file, needCopyToTemp);
        final long REALM_SCHEMA_VERSION = 0x7FFFFFFFL;
        // allowWritesOnUiThread and allowQueriesOnUiThread let the realm be used on the main
        // thread, where DbViewActivity calls getTableNames from onCreate.
        configuration = new RealmConfiguration.Builder()
                .directory(this.file.getParentFile())
                .name(this.file.getName())
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .schemaVersion(REALM_SCHEMA_VERSION)
                .build();
    }

    /**
     * Opens a DynamicRealm with configuration to read the schema, so setupFile must have run
     * first.
     */
    public String getPrimaryKey(String tableName) {
        // tableName must exist in the schema, because get returns null for an unknown class; the
        // finally block closes the realm even when the lookup throws.
        DynamicRealm dynamicRealm = DynamicRealm.getInstance(configuration);
        try {
            return dynamicRealm.getSchema().get(tableName).getPrimaryKey();
        } finally {
            dynamicRealm.close();
        }
    }
}
