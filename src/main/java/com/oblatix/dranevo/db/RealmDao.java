/*
 * Runs the generic DAO operations against a Realm database taken from the session's db object.
 * Queries are built by turning each Condition of a Query, in list order, into the matching
 * RealmQuery call, so groups, OR and NOT act on the conditions that follow them. The select
 * methods hand back detached copies made with copyFromRealm, so callers can keep them after the
 * Realm changes or closes. Inserts, updates and deletes write through the same Realm and then
 * report the affected models to the session's change or delete listeners. Realm only allows these
 * writes inside a transaction, which the session opens and commits around them.
 */
package com.oblatix.dranevo.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblatix.dranevo.utils.Logger;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Subclasses fix the model type; mModelClass, inherited from BaseDao, picks the Realm table that
 * each query starts from.
 */
public abstract class RealmDao<Model extends RealmModel, Key> extends BaseDao<Model, Key> {

    public RealmDao(@NonNull Class<Model> modelClass, @NonNull DbSession dbSession) {
        super(modelClass, dbSession);
    }

    private Realm getRealm() {
        // The cast only holds when the session's manager hands out Realm instances, as
        // RealmSession does, so this DAO must be paired with a Realm-backed session.
        return (Realm) getDbSession().getDbObject();
    }

    /**
     * Adds one condition to the query being built. Realm chains predicates with an implicit AND,
     * so the order of calls here decides how the query groups. An operation with no case below
     * adds nothing, because the switch has no default.
     */
    private void setCondition(RealmQuery<Model> realmQuery, Condition condition) {

        switch (condition.operation) {

            // BEGIN_GROUP and END_GROUP must be balanced across the whole condition list, or Realm
            // rejects the query when it runs.
            case BEGIN_GROUP:
                realmQuery.beginGroup();
                break;

            case END_GROUP:
                realmQuery.endGroup();
                break;

            // OR and NOT change only the predicate that comes next, so they must sit directly
            // before the condition they apply to.
            case OR:
                realmQuery.or();
                break;

            case NOT:
                realmQuery.not();
                break;

            case IS_NULL:
                realmQuery.isNull(condition.fieldName);
                break;

            // The group keeps the inner OR from spilling into the surrounding conditions. For
            // [EQUAL_TO a, IS_EMPTY b] the query becomes a == x AND (b is null OR b is empty);
            // without the group it would read (a == x AND b is null) OR b is empty.
            case IS_EMPTY:
                realmQuery.beginGroup()
                        .isNull(condition.fieldName)
                        .or()
                        .isEmpty(condition.fieldName)
                        .endGroup();
                break;

            case IS_NOT_NULL:
                realmQuery.isNotNull(condition.fieldName);
                break;

            case IS_NOT_EMPTY:
                // There is no or() here, so the group asks for both: the field is not null AND not
                // empty.
                realmQuery.beginGroup()
                        .isNotNull(condition.fieldName)
                        .isNotEmpty(condition.fieldName)
                        .endGroup();
                break;

            case BEGINS_WITH:
                // Only values[0] is read and cast to String, so the field must be a string field.
                // The caseSensitive flag chooses Case.SENSITIVE or Case.INSENSITIVE.
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                } else {
                    realmQuery.beginsWith(condition.fieldName, (String) condition.values[0], condition.caseSensitive ? Case.SENSITIVE : Case.INSENSITIVE);
                }
                break;

            case ENDS_WITH:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                } else {
                    realmQuery.endsWith(condition.fieldName, (String) condition.values[0], condition.caseSensitive ? Case.SENSITIVE : Case.INSENSITIVE);
                }
                break;

            case CONTAINS:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                } else {
                    realmQuery.contains(condition.fieldName, (String) condition.values[0], condition.caseSensitive ? Case.SENSITIVE : Case.INSENSITIVE);
                }
                break;

            // The overload is chosen by the runtime type of values[0]. The boxed types do not
            // overlap, so the order of the instanceof tests does not change the result. A null
            // first value passes none of the tests and lands in the else branch, so null checks
            // have to use IS_NULL or IS_NOT_NULL.
            case EQUAL_TO:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                } else {
                    // The case flag is applied only to strings. The other types compare exactly.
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
                }
                break;

            // This uses the same type dispatch as EQUAL_TO, calling the negated Realm method
            // instead.
            case NOT_EQUAL_TO:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                } else {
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
                }
                break;

            // The first element picks the branch, but the whole values array is then cast, so its
            // runtime array type must match. For example, new Long[]{1L, 2L} takes the Long branch
            // and casts cleanly, while an Object[] holding Longs fails with ClassCastException.
            case IN:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                } else {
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
                }
                break;

            // The range comparisons accept only numeric and Date values. A String, Boolean, Byte
            // or Short value falls through to the IllegalArgumentException.
            case GREATER_THAN:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                } else {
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
                }
                break;

            case LESS_THAN:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                } else {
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
                }
                break;

            case GREATER_THAN_OR_EQUAL_TO:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                } else {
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
                }
                break;

            case LESS_THAN_OR_EQUAL_TO:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                } else {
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
                }
                break;

            // values[0] and values[1] are the lower and upper bounds, and Realm includes both in
            // the match. Only emptiness is checked, so callers must pass two values of the same
            // type. For example, {10, 20} on an int field matches 10 through 20.
            case BETWEEN:
                if (condition.values == null || condition.values.length == 0) {
                    throw new IllegalArgumentException(condition.operation.name() + " operation must have value");
                } else {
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
                }
                break;

        }
    }

    /**
     * A null query adds no conditions, so the query matches every row of the model's table.
     */
    private void setConditions(RealmQuery<Model> realmQuery, Query query) {
        if (query != null) {
            for (Condition condition : query.conditions) {
                setCondition(realmQuery, condition);
            }
        }
    }

    @Override
    public long dbCount(@Nullable Query query) {
        // Realm counts the matching rows itself, without copying any objects out.
        RealmQuery<Model> realmQuery = getRealm().where(mModelClass);
        setConditions(realmQuery, query);
        return realmQuery.count();
    }

    @Override
    public List<Model> dbSelect(@Nullable Query query) {
        // A limit of 0 means no limit, so every matching row comes back.
        return dbSelect(query, 0);
    }

    @Override
    public void dbTruncate() {
        Logger.d(getClass().getSimpleName() + " dbTruncate <thread=" + Thread.currentThread().getId() + ">");
        // Detached copies are taken before the rows are cleared, so deletion listeners hear about
        // every row.
        RealmResults<Model> results = getRealm().where(mModelClass).findAll();
        // copyFromRealm pulls every row into memory, so truncating a large table costs that much
        // memory once.
        List<Model> list = getRealm().copyFromRealm(results);
        // Deleting rows needs an open write transaction on this Realm.
        results.deleteAllFromRealm();
        getDbSession().listenDeleted(list);
    }

    @Override
    public void dbDelete(@NonNull Model model) {
        Logger.d(getClass().getSimpleName() + " dbDelete <thread=" + Thread.currentThread().getId() + ">");
        // A RealmObjectProxy is already a managed row and can be deleted directly. A plain object
        // is first upserted by its primary key with copyToRealmOrUpdate to get its managed row,
        // which is then deleted. A model class without a primary key cannot take that path.
        if (model instanceof RealmObjectProxy) {
            RealmObject.deleteFromRealm(model);
        } else {
            RealmObject.deleteFromRealm(getRealm().copyToRealmOrUpdate(model));
        }
        // Listeners receive the object the caller passed in, not the managed row that was removed.
        getDbSession().listenDeleted(Collections.singletonList(model));
    }

    @Override
    public void dbInsertOrUpdate(@NonNull Model model) {
        Logger.d(getClass().getSimpleName() + " dbInsertOrUpdate <thread=" + Thread.currentThread().getId() + ">");
        // insertOrUpdate replaces any row with the same primary key and does not make the passed
        // object managed. The same object is then sent to the change listeners.
        getRealm().insertOrUpdate(model);
        getDbSession().listenChanged(Collections.singletonList(model));
    }

    /**
     * Builds the query from the conditions, sorts it if sort fields are given, detaches the
     * results, and then trims them to the limit.
     */
    @Override
    public List<Model> dbSelect(@Nullable Query query, int limit) {
        Logger.d(getClass().getSimpleName() + " dbSelect <thread=" + Thread.currentThread().getId() + ">");
        List<Model> list;
        RealmQuery<Model> realmQuery = getRealm().where(mModelClass);
        setConditions(realmQuery, query);
        if (query == null || query.sorts.size() == 0) {
            list = realmQuery.findAll();
            // Detaching every match before the limit is applied means all matching rows are
            // copied, even when only a few are returned.
            list = getRealm().copyFromRealm(list);
        } else {
            // Each entry of query.sorts is one sort key. Earlier entries in the map's iteration
            // order take priority, and true means ascending. For example, {"date": false, "name":
            // true} sorts newest first and breaks ties by name.
            String[] fieldNames = new String[query.sorts.size()];
            Sort[] sortOrders = new Sort[query.sorts.size()];
            int index = 0;
            for (Map.Entry<String, Boolean> sort : query.sorts.entrySet()) {
                fieldNames[index] = sort.getKey();
                sortOrders[index] = sort.getValue() ? Sort.ASCENDING : Sort.DESCENDING;
                index++;
            }
            list = realmQuery.sort(fieldNames, sortOrders).findAll();
            list = getRealm().copyFromRealm(list);
        }
        // For 10 rows with limit 3, subList(0, 3) returns the first three. With limit 20, Math.min
        // gives 10, so all rows come back. The result is a view over the copied list. The limit
        // must not be negative, because subList would then throw.
        return limit != 0 ? list.subList(0, Math.min(list.size(), limit)) : list;
    }

    @Override
    public Model dbSelectOne(@Nullable Query query) {
        Logger.d(getClass().getSimpleName() + " dbSelectOne <thread=" + Thread.currentThread().getId() + ">");
        RealmQuery<Model> realmQuery = getRealm().where(mModelClass);
        setConditions(realmQuery, query);
        // With no sort applied, findFirst takes the first match in Realm's own order. It returns
        // null when nothing matches, and the null is passed through as is.
        Model model = realmQuery.findFirst();
        if (model != null) {
            model = getRealm().copyFromRealm(model);
        }
        return model;
    }

    @Override
    public void dbInsertOrUpdate(@NonNull List<Model> models) {
        Logger.d(getClass().getSimpleName() + " dbInsertOrUpdate <thread=" + Thread.currentThread().getId() + ">");
        // Every model in the list is upserted by primary key within the caller's transaction, and
        // then the whole list goes to the change listeners.
        getRealm().insertOrUpdate(models);
        getDbSession().listenChanged(models);
    }

    @Override
    public void dbDelete(@NonNull List<Model> models) {
        Logger.d(getClass().getSimpleName() + " dbDelete <thread=" + Thread.currentThread().getId() + ">");
        // Each element is handled like the single-model delete, with an upsert first when it is
        // unmanaged. Reassigning the loop variable does not change the list, so listeners get the
        // caller's original objects.
        for (Model model : models) {
            if (model instanceof RealmObjectProxy) {
                RealmObject.deleteFromRealm(model);
            } else {
                model = getRealm().copyToRealmOrUpdate(model);
                RealmObject.deleteFromRealm(model);
            }
        }
        getDbSession().listenDeleted(models);
    }

}
