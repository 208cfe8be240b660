/*
 * Translates the framework's Query, a list of Condition objects plus a map of sort fields, into
 * Realm queries, and implements BaseDao's count, select, insert-or-update, delete and truncate on
 * the Realm that the DbSession holds. setConditions applies the conditions in list order to one
 * RealmQuery through setCondition, so grouping and OR/NOT markers must be ordered and balanced the
 * way Realm expects. Selects copy their results out of Realm, so callers get detached objects.
 * Write methods call Realm's write operations directly and tell the session's listeners only after
 * the Realm call returns; they open no transaction themselves, which Realm requires for these
 * calls.
 */
package com.dranevo.simple.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranevo.simple.utils.Logger;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 基于Realm实现的dao基类，把Query中的条件和排序转换为RealmQuery。
 */
public abstract class RealmDao<Model extends RealmModel, Key> extends BaseDao<Model, Key> {

    public RealmDao(@NonNull Class<Model> modelClass, @NonNull DbSession dbSession) {
        super(modelClass, dbSession);
    }

    /**
     * Casts the session's database object, so any DbSession whose object is not a Realm fails here
     * with a ClassCastException.
     */
    private Realm getRealm() {
        return (Realm) getDbSession().getDbObject();
    }

    /**
     * Appends one condition to the query. Structural operations take no value. Value operations
     * read values[0], and its runtime type picks the Realm overload. A missing value or an
     * unsupported type throws IllegalArgumentException before anything is appended for that
     * condition.
     */
    private void setCondition(RealmQuery<Model> realmQuery, Condition condition) {
        switch (condition.operation) {
            // BEGIN_GROUP, OR, END_GROUP and NOT only change how the predicates that follow are
            // combined. For example, NOT, BEGIN_GROUP, EQUAL_TO a, OR, EQUAL_TO b, END_GROUP means
            // not (a or b).
            case BEGIN_GROUP:
                realmQuery.beginGroup();
                break;
            case OR:
                realmQuery.or();
                break;
            case END_GROUP:
                realmQuery.endGroup();
                break;
            case NOT:
                realmQuery.not();
                break;
            case IS_EMPTY:
                // Grouped so that a preceding NOT or OR applies to the whole "null or empty" test
                // rather than only to its first half.
                realmQuery.beginGroup().isNull(condition.fieldName).or().isEmpty(condition.fieldName).endGroup();
                break;
            case IS_NULL:
                realmQuery.isNull(condition.fieldName);
                break;
            case IS_NOT_NULL:
                realmQuery.isNotNull(condition.fieldName);
                break;
            case IS_NOT_EMPTY:
                // Inside the group the two predicates are joined by Realm's implicit AND, so the
                // field must be both non-null and non-empty.
                realmQuery.beginGroup().isNotNull(condition.fieldName).isNotEmpty(condition.fieldName).endGroup();
                break;
            case BEGINS_WITH:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                }
                // The value must be a String, or the cast throws ClassCastException. The
                // condition's caseSensitive flag selects Case.SENSITIVE or Case.INSENSITIVE. The
                // same pattern applies to ENDS_WITH and CONTAINS.
                realmQuery.beginsWith(condition.fieldName, (String) condition.values[0], condition.caseSensitive ? Case.SENSITIVE : Case.INSENSITIVE);
                break;
            case ENDS_WITH:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                }
                realmQuery.endsWith(condition.fieldName, (String) condition.values[0], condition.caseSensitive ? Case.SENSITIVE : Case.INSENSITIVE);
                break;
            case CONTAINS:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                }
                realmQuery.contains(condition.fieldName, (String) condition.values[0], condition.caseSensitive ? Case.SENSITIVE : Case.INSENSITIVE);
                break;
            case EQUAL_TO:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                }
                // Dispatch depends on the runtime class of the first value. For example, Integer 5
                // calls equalTo(field, 5), and only the String branch uses the case flag. Any
                // other class, such as a Character, throws IllegalArgumentException.
                if (condition.values[0] instanceof String) {
                    realmQuery.equalTo(condition.fieldName, (String) condition.values[0], condition.caseSensitive ? Case.SENSITIVE : Case.INSENSITIVE);
                } else if (condition.values[0] instanceof Integer) {
                    realmQuery.equalTo(condition.fieldName, (Integer) condition.values[0]);
                } else if (condition.values[0] instanceof Long) {
                    realmQuery.equalTo(condition.fieldName, (Long) condition.values[0]);
                } else if (condition.values[0] instanceof Float) {
                    realmQuery.equalTo(condition.fieldName, (Float) condition.values[0]);
                } else if (condition.values[0] instanceof Double) {
                    realmQuery.equalTo(condition.fieldName, (Double) condition.values[0]);
                } else if (condition.values[0] instanceof Date) {
                    realmQuery.equalTo(condition.fieldName, (Date) condition.values[0]);
                } else if (condition.values[0] instanceof Byte) {
                    realmQuery.equalTo(condition.fieldName, (Byte) condition.values[0]);
                } else if (condition.values[0] instanceof Short) {
                    realmQuery.equalTo(condition.fieldName, (Short) condition.values[0]);
                } else if (condition.values[0] instanceof Boolean) {
                    realmQuery.equalTo(condition.fieldName, (Boolean) condition.values[0]);
                } else {
                    throw new IllegalArgumentException(condition.operation.name() + " operation is not support this value type " + condition.values[0].getClass().getCanonicalName());
                }
                break;
            case NOT_EQUAL_TO:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                }
                // Uses the same type dispatch as EQUAL_TO, but builds the negated predicate.
                if (condition.values[0] instanceof String) {
                    realmQuery.notEqualTo(condition.fieldName, (String) condition.values[0], condition.caseSensitive ? Case.SENSITIVE : Case.INSENSITIVE);
                } else if (condition.values[0] instanceof Integer) {
                    realmQuery.notEqualTo(condition.fieldName, (Integer) condition.values[0]);
                } else if (condition.values[0] instanceof Long) {
                    realmQuery.notEqualTo(condition.fieldName, (Long) condition.values[0]);
                } else if (condition.values[0] instanceof Float) {
                    realmQuery.notEqualTo(condition.fieldName, (Float) condition.values[0]);
                } else if (condition.values[0] instanceof Double) {
                    realmQuery.notEqualTo(condition.fieldName, (Double) condition.values[0]);
                } else if (condition.values[0] instanceof Date) {
                    realmQuery.notEqualTo(condition.fieldName, (Date) condition.values[0]);
                } else if (condition.values[0] instanceof Byte) {
                    realmQuery.notEqualTo(condition.fieldName, (Byte) condition.values[0]);
                } else if (condition.values[0] instanceof Short) {
                    realmQuery.notEqualTo(condition.fieldName, (Short) condition.values[0]);
                } else if (condition.values[0] instanceof Boolean) {
                    realmQuery.notEqualTo(condition.fieldName, (Boolean) condition.values[0]);
                } else {
                    throw new IllegalArgumentException(condition.operation.name() + " operation is not support this value type " + condition.values[0].getClass().getCanonicalName());
                }
                break;
            case IN:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                }
                // Only the first element's class picks the overload, but the cast is applied to
                // the whole array. The values must therefore have been created as that array type,
                // for example new Long[]{1L, 2L}. An Object[] holding Longs fails with
                // ClassCastException.
                if (condition.values[0] instanceof String) {
                    realmQuery.in(condition.fieldName, (String[]) condition.values, condition.caseSensitive ? Case.SENSITIVE : Case.INSENSITIVE);
                } else if (condition.values[0] instanceof Integer) {
                    realmQuery.in(condition.fieldName, (Integer[]) condition.values);
                } else if (condition.values[0] instanceof Long) {
                    realmQuery.in(condition.fieldName, (Long[]) condition.values);
                } else if (condition.values[0] instanceof Float) {
                    realmQuery.in(condition.fieldName, (Float[]) condition.values);
                } else if (condition.values[0] instanceof Double) {
                    realmQuery.in(condition.fieldName, (Double[]) condition.values);
                } else if (condition.values[0] instanceof Date) {
                    realmQuery.in(condition.fieldName, (Date[]) condition.values);
                } else if (condition.values[0] instanceof Byte) {
                    realmQuery.in(condition.fieldName, (Byte[]) condition.values);
                } else if (condition.values[0] instanceof Short) {
                    realmQuery.in(condition.fieldName, (Short[]) condition.values);
                } else if (condition.values[0] instanceof Boolean) {
                    realmQuery.in(condition.fieldName, (Boolean[]) condition.values);
                } else {
                    throw new IllegalArgumentException(condition.operation.name() + " operation is not support this value type " + condition.values[0].getClass().getCanonicalName());
                }
                break;
            case GREATER_THAN:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                }
                // Ordered comparisons accept only numbers and Date. A String or Boolean value
                // throws IllegalArgumentException, and the same holds for the other three
                // comparison operations below.
                if (condition.values[0] instanceof Integer) {
                    realmQuery.greaterThan(condition.fieldName, (Integer) condition.values[0]);
                } else if (condition.values[0] instanceof Long) {
                    realmQuery.greaterThan(condition.fieldName, (Long) condition.values[0]);
                } else if (condition.values[0] instanceof Float) {
                    realmQuery.greaterThan(condition.fieldName, (Float) condition.values[0]);
                } else if (condition.values[0] instanceof Double) {
                    realmQuery.greaterThan(condition.fieldName, (Double) condition.values[0]);
                } else if (condition.values[0] instanceof Date) {
                    realmQuery.greaterThan(condition.fieldName, (Date) condition.values[0]);
                } else {
                    throw new IllegalArgumentException(condition.operation.name() + " operation is not support this value type " + condition.values[0].getClass().getCanonicalName());
                }
                break;
            case LESS_THAN:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                }
                if (condition.values[0] instanceof Integer) {
                    realmQuery.lessThan(condition.fieldName, (Integer) condition.values[0]);
                } else if (condition.values[0] instanceof Long) {
                    realmQuery.lessThan(condition.fieldName, (Long) condition.values[0]);
                } else if (condition.values[0] instanceof Float) {
                    realmQuery.lessThan(condition.fieldName, (Float) condition.values[0]);
                } else if (condition.values[0] instanceof Double) {
                    realmQuery.lessThan(condition.fieldName, (Double) condition.values[0]);
                } else if (condition.values[0] instanceof Date) {
                    realmQuery.lessThan(condition.fieldName, (Date) condition.values[0]);
                } else {
                    throw new IllegalArgumentException(condition.operation.name() + " operation is not support this value type " + condition.values[0].getClass().getCanonicalName());
                }
                break;
            case GREATER_THAN_OR_EQUAL_TO:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                }
                if (condition.values[0] instanceof Integer) {
                    realmQuery.greaterThanOrEqualTo(condition.fieldName, (Integer) condition.values[0]);
                } else if (condition.values[0] instanceof Long) {
                    realmQuery.greaterThanOrEqualTo(condition.fieldName, (Long) condition.values[0]);
                } else if (condition.values[0] instanceof Float) {
                    realmQuery.greaterThanOrEqualTo(condition.fieldName, (Float) condition.values[0]);
                } else if (condition.values[0] instanceof Double) {
                    realmQuery.greaterThanOrEqualTo(condition.fieldName, (Double) condition.values[0]);
                } else if (condition.values[0] instanceof Date) {
                    realmQuery.greaterThanOrEqualTo(condition.fieldName, (Date) condition.values[0]);
                } else {
                    throw new IllegalArgumentException(condition.operation.name() + " operation is not support this value type " + condition.values[0].getClass().getCanonicalName());
                }
                break;
            case LESS_THAN_OR_EQUAL_TO:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                }
                if (condition.values[0] instanceof Integer) {
                    realmQuery.lessThanOrEqualTo(condition.fieldName, (Integer) condition.values[0]);
                } else if (condition.values[0] instanceof Long) {
                    realmQuery.lessThanOrEqualTo(condition.fieldName, (Long) condition.values[0]);
                } else if (condition.values[0] instanceof Float) {
                    realmQuery.lessThanOrEqualTo(condition.fieldName, (Float) condition.values[0]);
                } else if (condition.values[0] instanceof Double) {
                    realmQuery.lessThanOrEqualTo(condition.fieldName, (Double) condition.values[0]);
                } else if (condition.values[0] instanceof Date) {
                    realmQuery.lessThanOrEqualTo(condition.fieldName, (Date) condition.values[0]);
                } else {
                    throw new IllegalArgumentException(condition.operation.name() + " operation is not support this value type " + condition.values[0].getClass().getCanonicalName());
                }
                break;
            case BETWEEN:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                }
                // BETWEEN reads values[0] and values[1] as the lower and upper bounds. The second
                // bound is cast to the first one's class, so both must be the same type, for
                // example two Longs.
                if (condition.values[0] instanceof Integer) {
                    realmQuery.between(condition.fieldName, (Integer) condition.values[0], (Integer) condition.values[1]);
                } else if (condition.values[0] instanceof Long) {
                    realmQuery.between(condition.fieldName, (Long) condition.values[0], (Long) condition.values[1]);
                } else if (condition.values[0] instanceof Float) {
                    realmQuery.between(condition.fieldName, (Float) condition.values[0], (Float) condition.values[1]);
                } else if (condition.values[0] instanceof Double) {
                    realmQuery.between(condition.fieldName, (Double) condition.values[0], (Double) condition.values[1]);
                } else if (condition.values[0] instanceof Date) {
                    realmQuery.between(condition.fieldName, (Date) condition.values[0], (Date) condition.values[1]);
                } else {
                    throw new IllegalArgumentException(condition.operation.name() + " operation is not support this value type " + condition.values[0].getClass().getCanonicalName());
                }
                break;
        }
    }

    /**
     * A null query adds no conditions, so count and select then cover every object of the model
     * class.
     */
    private void setConditions(RealmQuery<Model> realmQuery, Query query) {
        if (query != null) {
            for (Condition condition : query.conditions) {
                setCondition(realmQuery, condition);
            }
        }
    }

    /**
     * Counts inside Realm without copying any objects. Any error is printed and rethrown wrapped
     * in a RuntimeException.
     */
    @Override
    public long dbCount(@Nullable Query query) {
        try {
            RealmQuery<Model> realmQuery = getRealm().where(mModelClass);
            setConditions(realmQuery, query);
            return realmQuery.count();
        } catch (Throwable ignore) {
            ignore.printStackTrace();
            throw new RuntimeException(ignore);
        }
    }

    @Override
    public void dbDelete(@NonNull Model model) {
        Logger.d(getClass().getSimpleName() + " dbDelete <thread=" + Thread.currentThread().getId() + ">");
        try {
            // A managed object, which is a RealmObjectProxy, is deleted directly. An unmanaged
            // object is first turned into its managed row by copyToRealmOrUpdate, which matches it
            // by primary key and writes its fields. That row is then deleted, so the stored row is
            // removed even if it held other values.
            if (model instanceof RealmObjectProxy) {
                RealmObject.deleteFromRealm(model);
            } else {
                RealmObject.deleteFromRealm(getRealm().copyToRealmOrUpdate(model));
            }
            // Listeners receive the object the caller passed, not the managed copy, which is
            // invalid after deletion.
            getDbSession().listenDeleted(Collections.singletonList(model));
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void dbDelete(@NonNull List<Model> models) {
        Logger.d(getClass().getSimpleName() + " dbDelete <thread=" + Thread.currentThread().getId() + ">");
        try {
            // Objects are deleted one by one. If one fails, the earlier ones are already deleted
            // in the open write, listeners are not notified, and the error is rethrown.
            for (Model model : models) {
                if (model instanceof RealmObjectProxy) {
                    RealmObject.deleteFromRealm(model);
                } else {
                    RealmObject.deleteFromRealm(getRealm().copyToRealmOrUpdate(model));
                }
            }
            getDbSession().listenDeleted(models);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
            throw new RuntimeException(ignore);
        }
    }

    @Override
    public void dbInsertOrUpdate(@NonNull Model model) {
        Logger.d(getClass().getSimpleName() + " dbInsertOrUpdate <thread=" + Thread.currentThread().getId() + ">");
        try {
            // insertOrUpdate stores the object's values by primary key without returning a managed
            // copy. Listeners get the caller's object.
            getRealm().insertOrUpdate(model);
            getDbSession().listenChanged(Collections.singletonList(model));
        } catch (Throwable ignore) {
            ignore.printStackTrace();
            throw new RuntimeException(ignore);
        }
    }

    @Override
    public void dbInsertOrUpdate(@NonNull List<Model> models) {
        Logger.d(getClass().getSimpleName() + " dbInsertOrUpdate <thread=" + Thread.currentThread().getId() + ">");
        try {
            // Unlike the single-object version, errors here are printed and swallowed, and
            // listeners are skipped when the write fails.
            getRealm().insertOrUpdate(models);
            getDbSession().listenChanged(models);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * A limit of 0 means no limit, as dbSelect(query, limit) only adds a limit when it is
     * non-zero.
     */
    @Override
    public List<Model> dbSelect(@Nullable Query query) {
        return dbSelect(query, 0);
    }

    @Override
    public List<Model> dbSelect(@Nullable Query query, int limit) {
        Logger.d(getClass().getSimpleName() + " dbSelect <thread=" + Thread.currentThread().getId() + ">");
        try {
            RealmQuery<Model> realmQuery = getRealm().where(mModelClass);
            setConditions(realmQuery, query);
            RealmResults<Model> realmResults;
            // Sort priority follows the iteration order of query.sorts. For example, if the map
            // yields age=false and then name=true, results are ordered by age descending and then
            // by name ascending. A HashMap would give no fixed order.
            if (query != null && query.sorts.size() != 0) {
                String[] fieldNames = new String[query.sorts.size()];
                io.realm.Sort[] sort = new io.realm.Sort[query.sorts.size()];
                int index = 0;
                // true 表示升序，false 表示降序
                for (Map.Entry<String, Boolean> entry : query.sorts.entrySet()) {
                    fieldNames[index] = entry.getKey();
                    sort[index] = entry.getValue() ? io.realm.Sort.ASCENDING : io.realm.Sort.DESCENDING;
                    index++;
                }
                realmQuery = realmQuery.sort(fieldNames, sort);
            }
            // The limit is added to the query after the sort, so it keeps the first rows in sort order.
            if (limit != 0) {
                realmQuery = realmQuery.limit(limit);
            }
            realmResults = realmQuery.findAll();
            // copyFromRealm detaches the results. The list stays usable after the Realm closes,
            // and changes to it are not written back. On any error the method returns null, not an
            // empty list.
            return getRealm().copyFromRealm(realmResults);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        return null;
    }

    @Override
    public Model dbSelectOne(@Nullable Query query) {
        Logger.d(getClass().getSimpleName() + " dbSelectOne <thread=" + Thread.currentThread().getId() + ">");
        try {
            RealmQuery<Model> realmQuery = getRealm().where(mModelClass);
            setConditions(realmQuery, query);
            // No sort is applied here, so query.sorts is ignored and the first match is in Realm's
            // own order. The match is copied out, and the method returns null when nothing matches
            // or an error occurs.
            RealmModel model = realmQuery.findFirst();
            if (model != null) {
                return (Model) getRealm().copyFromRealm(model);
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        return null;
    }

    @Override
    public void dbTruncate() {
        Logger.d(getClass().getSimpleName() + " dbTruncate <thread=" + Thread.currentThread().getId() + ">");
        try {
            // The results are copied before deletion, because the managed objects become invalid
            // after deleteAllFromRealm. Listeners therefore receive detached copies of every
            // deleted row.
            RealmResults<Model> results = getRealm().where(mModelClass).findAll();
            List<Model> list = getRealm().copyFromRealm(results);
            results.deleteAllFromRealm();
            getDbSession().listenDeleted(list);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }
}
