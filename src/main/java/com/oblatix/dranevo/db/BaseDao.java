/*
 * Implements create, read, update and delete operations for one model class on top of abstract db*
 * methods that a subclass provides, and can keep a process-wide in-memory mirror of the table when
 * DraneVo.memoryCache is on. With the mirror on, reads never reach the database: each cached model
 * is tested by a stack-based condition evaluator, matches are sorted by a comparator built from
 * the query's sorts, and the result is cut to a size limit. Writes always go to the database first
 * and then to the mirror. Mirrors and model helpers sit in static maps keyed by class name, so
 * every DAO for the same model class shares one of each. The constructor has to set the class,
 * then the helper, then the cache, because the helper's hasKey decides which kind of cache is
 * used.
 */
package com.oblatix.dranevo.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblatix.dranevo.DraneVo;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;
import com.oblatix.dranevo.utils.Logger;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description: 本地数据库访问类
 */
public abstract class BaseDao<Model, Key> implements Dao<Model> {

    /**
     * Per model class name, holds either a Map from key to model (models with a key) or a
     * synchronized List (models without a key); the value's type depends on the ModelHolder's
     * hasKey. New entries are only put inside synchronized blocks on this map.
     */
    public static Map<String, Object> sCacheMap = new HashMap<>();

    /**
     * One ModelHolder per model class name, created once by getModelHolder and shared by all DAO
     * instances of that class.
     */
    public static Map<String, ModelHolder> sModelHolderMap = new HashMap<>();

    /**
     * Session given to the constructor and handed out by getDbSession.
     */
    public DbSession mDbSession;

    /*实体类**/
    public Class<Model> mModelClass;

    /**
     * 实体类帮助类
     */
    public ModelHolder<Model, Key> mModelHolder;

    /**
     * Shared in-memory list, set only for models without a key and only when memoryCache is on at
     * construction; otherwise it stays null.
     */
    public List<Model> mModelList;

    /**
     * Shared in-memory map from key to model, set only for models with a key and only when
     * memoryCache is on at construction; otherwise it stays null.
     */
    public Map<Key, Model> mModelCache;

    /**
     * mModelClass must be assigned before getModelHolder, which looks it up by class name. The
     * holder must exist before initCache, which asks it whether the model has a key.
     * newModelHolder runs here from the superclass constructor, so subclass instance fields are
     * not yet assigned when it executes.
     */
    public BaseDao(@NonNull Class<Model> modelClass, @NonNull DbSession dbSession) {
        this.mModelClass = modelClass;
        this.mModelHolder = getModelHolder();
        this.mDbSession = dbSession;
        if (DraneVo.memoryCache) {
            initCache();
        }
    }

    /**
     * A size of 0 means no limit; count relies on this to get every match.
     */
    private List<Model> findModelAll(Query query) {
        return findModelAll(query, 0);
    }

    /**
     * Filters, sorts and limits in that order, so the limit applies to the sorted matches. For
     * keyed models it iterates over a snapshot of the map's values; for keyless models it reads
     * the shared synchronized list by index. Each match passes through mModelHolder.copy before it
     * is added. Example: 5 matches and size 3 give the first 3 after sorting.
     */
    private List<Model> findModelAll(Query query, int size) {
        List<Model> list = new ArrayList<>();
        List<Model> modelList;
        if (mModelHolder.hasKey()) {
            modelList = new ArrayList<>(mModelCache.values());
        } else {
            modelList = mModelList;
        }
        for (int i = 0; i < modelList.size(); i++) {
            Model model = modelList.get(i);
            // A fresh iterator is taken for each model because setConditions consumes it. A null
            // query passes a null iterator, which matches every model.
            if (setConditions(query != null ? query.conditionIterator() : null, model)) {
                list.add(mModelHolder.copy(model));
            }
        }
        Comparator<Model> comparator = setSorts(query != null ? query.sorts : null);
        if (comparator != null) {
            Collections.sort(list, comparator);
        }
        // subList returns a view backed by the filtered list. Math.min keeps the end index in
        // range when there are fewer matches than the size.
        if (size != 0) {
            list = list.subList(0, Math.min(list.size(), size));
        }
        return list;
    }

    /**
     * Returns the first matching model in iteration order, or null if none match. Query sorts are
     * not applied here, so for keyed models the result depends on the map's iteration order.
     */
    private Model findModelFirst(Query query) {
        List<Model> list;
        if (mModelHolder.hasKey()) {
            list = new ArrayList<>(mModelCache.values());
        } else {
            list = mModelList;
        }
        for (int i = 0; i < list.size(); i++) {
            Model model = list.get(i);
            if (setConditions(query != null ? query.conditionIterator() : null, model)) {
                return mModelHolder.copy(model);
            }
        }
        return null;
    }

    /**
     * The database is read with dbSelect(null) outside the lock. The loaded map is then published
     * only if no other thread has published one first, and it is re-read under the lock, so every
     * concurrent caller ends up holding the same instance. A caller that loses this race throws
     * away its own load.
     */
    private Map<Key, Model> getModelCache() {
        Map<Key, Model> modelCache = (Map<Key, Model>) sCacheMap.get(mModelClass.getName());
        if (modelCache == null) {
            List<Model> list = dbSelect(null);
            modelCache = new ConcurrentHashMap<>();
            if (list != null) {
                for (Model model : list) {
                    // ConcurrentHashMap rejects null keys and values, so a model whose key value
                    // is null makes this put throw NullPointerException. Two models with the same
                    // key leave only the later one.
                    modelCache.put(mModelHolder.getKeyValue(model), model);
                }
            }
            synchronized (sCacheMap) {
                if (!sCacheMap.containsKey(mModelClass.getName())) {
                    sCacheMap.put(mModelClass.getName(), modelCache);
                }
                modelCache = (Map<Key, Model>) sCacheMap.get(mModelClass.getName());
            }
        }
        return modelCache;
    }

    /**
     * Double-checked lookup: the second get under the lock makes sure newModelHolder runs at most
     * once per class name, even when two DAOs are built at the same time.
     */
    private ModelHolder<Model, Key> getModelHolder() {
        ModelHolder<Model, Key> modelHolder = (ModelHolder<Model, Key>) sModelHolderMap.get(mModelClass.getName());
        if (modelHolder == null) {
            synchronized (sModelHolderMap) {
                modelHolder = (ModelHolder<Model, Key>) sModelHolderMap.get(mModelClass.getName());
                if (modelHolder == null) {
                    modelHolder = newModelHolder();
                    sModelHolderMap.put(mModelClass.getName(), modelHolder);
                }
            }
        }
        return modelHolder;
    }

    /**
     * A null query selects every row, or every cached model.
     */
    @Override
    public List<Model> select() {
        return select(null);
    }

    /**
     * With the mirror on, the answer comes from memory and the subclass is never called. Otherwise
     * the size goes to dbSelect unchanged, and a null result becomes an empty list, so callers
     * never get null from this method.
     */
    @Override
    public final List<Model> select(@Nullable Query query, int size) {
        logQuery(query);
        if (DraneVo.memoryCache) {
            return findModelAll(query, size);
        } else {
            List<Model> ret = dbSelect(query, size);
            if (ret == null) {
                ret = new ArrayList<>();
            }
            Logger.d("db select size=" + ret.size());
            return ret;
        }
    }

    /**
     * Uses a null query, which returns the first model with no filter.
     */
    @Override
    public Model selectOne() {
        return selectOne(null);
    }

    @Override
    public final List<Model> select(@Nullable Query query) {
        return select(query, 0);
    }

    /**
     * With the mirror on, this goes through findModelFirst, which ignores any sorts in the query.
     */
    @Override
    public final Model selectOne(@Nullable Query query) {
        logQuery(query);
        if (DraneVo.memoryCache) {
            return findModelFirst(query);
        } else {
            Model one = dbSelectOne(query);
            Logger.d("db selectOne " + one);
            return one;
        }
    }

    /**
     * Counts every model, because the query is null.
     */
    @Override
    public long count() {
        return count(null);
    }

    /**
     * In memory, this builds and copies the full list of matches just to take its size.
     * findModelAll never returns null, so the null check only guards against that case. Unlike
     * select, this query is not logged.
     */
    @Override
    public long count(@Nullable Query query) {
        if (DraneVo.memoryCache) {
            List<Model> list = findModelAll(query);
            return list == null ? 0 : list.size();
        } else {
            return dbCount(query);
        }
    }

    /**
     * Deletes from the database before the mirror. For keyless models, List.remove drops the first
     * element equal to the argument by equals.
     */
    @Override
    public final void delete(Model object) {
        if (object == null) {
            return;
        }
        dbDelete(object);
        if (DraneVo.memoryCache) {
            if (mModelHolder.hasKey()) {
                mModelCache.remove(mModelHolder.getKeyValue(object));
            } else {
                mModelList.remove(object);
            }
        }
    }

    /**
     * A null list is ignored. The whole list goes to the database in one call; then each element
     * is removed from the mirror one by one.
     */
    @Override
    public final void delete(List<Model> objects) {
        if (objects == null) {
            return;
        }
        dbDelete(objects);
        if (DraneVo.memoryCache) {
            for (Model model : objects) {
                if (mModelHolder.hasKey()) {
                    mModelCache.remove(mModelHolder.getKeyValue(model));
                } else {
                    mModelList.remove(model);
                }
            }
        }
    }

    /**
     * In the keyed map, put replaces any entry with the same key, which gives update behaviour. In
     * the keyless list, the object is appended without checking for an equal element already
     * there. The caller's instance itself is stored, while reads hand out the result of
     * mModelHolder.copy.
     */
    @Override
    public final void insertOrUpdate(Model object) {
        if (object == null) {
            return;
        }

        dbInsertOrUpdate(object);
        if (DraneVo.memoryCache) {
            if (mModelHolder.hasKey()) {
                mModelCache.put(mModelHolder.getKeyValue(object), object);
            } else {
                mModelList.add(object);
            }
        }
    }

    /**
     * Same mirror rules as the single-object form, applied to each element after one batched
     * database call.
     */
    @Override
    public final void insertOrUpdate(List<Model> objects) {
        if (objects == null) {
            return;
        }
        dbInsertOrUpdate(objects);
        if (DraneVo.memoryCache) {
            for (Model model : objects) {
                if (mModelHolder.hasKey()) {
                    mModelCache.put(mModelHolder.getKeyValue(model), model);
                } else {
                    mModelList.add(model);
                }
            }
        }
    }

    /**
     * Clears the database first, then whichever mirror this model uses.
     */
    @Override
    public final void truncate() {
        dbTruncate();
        if (DraneVo.memoryCache) {
            if (mModelHolder.hasKey()) {
                mModelCache.clear();
            } else {
                mModelList.clear();
            }
        }
    }

    /**
     * Same publish-once pattern as getModelCache. The list is wrapped in
     * Collections.synchronizedList only when this caller is the one that publishes it, so the
     * shared instance is always the wrapped one.
     */
    private List<Model> getModelList() {
        List<Model> list = (List<Model>) sCacheMap.get(mModelClass.getName());
        if (list == null) {
            List<Model> modelList = dbSelect(null);
            list = new ArrayList<>();
            if (modelList != null) {
                list.addAll(modelList);
            }
            synchronized (sCacheMap) {
                if (!sCacheMap.containsKey(mModelClass.getName())) {
                    list = Collections.synchronizedList(list);
                    sCacheMap.put(mModelClass.getName(), list);
                }
                list = (List<Model>) sCacheMap.get(mModelClass.getName());
            }
        }
        return list;
    }

    /**
     * Only one of mModelCache or mModelList is set, chosen by whether the model has a key. Every
     * later mirror operation branches on the same hasKey test.
     */
    private void initCache() {
        if (mModelHolder.hasKey()) {
            mModelCache = getModelCache();
        } else {
            mModelList = getModelList();
        }
    }

    /**
     * Builds one debug line per query only when DraneVo.loggable is on. Example: one
     * case-insensitive EQUAL_TO on name with value "a" logs "dao=<class>; field=name;
     * opr=EQUAL_TO; case=false; values=a|".
     */
    private void logQuery(@Nullable Query query) {
        if (DraneVo.loggable) {
            String daoName = getClass().getName();
            StringBuilder format = new StringBuilder("dao=" + daoName);
            if (query != null) {
                for (Condition condition : query.conditions) {
                    format.append("; field=");
                    format.append(condition.fieldName);
                    format.append("; opr=");
                    format.append(condition.operation.name());
                    format.append("; case=");
                    format.append(condition.caseSensitive);
                    format.append("; values=");
                    if (condition.values != null) {
                        for (Object value : condition.values) {
                            format.append(value);
                            format.append('|');
                        }
                    }
                }
            }
            Logger.d(format.toString());
        }
    }

    /**
     * Evaluates one leaf condition against one model. NOT, OR, BEGIN_GROUP and END_GROUP carry no
     * test here; they fall through to the final false, and setConditions handles them. For
     * ordering operators, the type of values[0] decides the type the field value is cast to, and
     * any other type, such as a String, yields false.
     */
    private boolean setCondition(Condition condition, Model model) {
        switch (condition.operation) {
            // Treats as empty: null, an empty String, a zero-length array or an empty Collection;
            // any other non-null value, such as a number, is never empty.
            case IS_EMPTY: {
                Object value = mModelHolder.getField(condition.fieldName).getFieldValue(model);
                if (value == null) {
                    return true;
                } else if (value instanceof String) {
                    return ((String) value).isEmpty();
                } else if (value.getClass().isArray()) {
                    return Array.getLength(value) == 0;
                } else if (value instanceof Collection) {
                    return ((Collection) value).size() == 0;
                } else {
                    return false;
                }
            }
            // The exact negation of IS_EMPTY for the same value types, with null counting as not
            // matching.
            case IS_NOT_EMPTY: {
                Object value = mModelHolder.getField(condition.fieldName).getFieldValue(model);
                if (value == null) {
                    return false;
                } else if (value instanceof String) {
                    return !((String) value).isEmpty();
                } else if (value.getClass().isArray()) {
                    return Array.getLength(value) > 0;
                } else if (value instanceof Collection) {
                    return ((Collection) value).size() > 0;
                } else {
                    return false;
                }
            }
            case IS_NULL: {
                return mModelHolder.getField(condition.fieldName).getFieldValue(model) == null;
            }
            case IS_NOT_NULL: {
                return mModelHolder.getField(condition.fieldName).getFieldValue(model) != null;
            }
            case EQUAL_TO: {
                ModelField field = mModelHolder.getField(condition.fieldName);
                // Case-insensitive comparison applies only when the operand is a String.
                // equalsIgnoreCase returns false for a null field value, and in the other branch
                // values[0].equals(null) is false as well.
                if (condition.values[0] instanceof String && !condition.caseSensitive) {
                    return ((String) condition.values[0]).equalsIgnoreCase((String) field.getFieldValue(model));
                } else {
                    return condition.values[0].equals(field.getFieldValue(model));
                }
            }
            case NOT_EQUAL_TO: {
                ModelField field = mModelHolder.getField(condition.fieldName);
                if (condition.values[0] instanceof String && !condition.caseSensitive) {
                    return !((String) condition.values[0]).equalsIgnoreCase((String) field.getFieldValue(model));
                } else {
                    return !condition.values[0].equals(field.getFieldValue(model));
                }
            }
            // Example: operand Integer 10 and field value 7 give 7.compareTo(10) < 0, so the
            // condition is true.
            case LESS_THAN: {
                ModelField field = mModelHolder.getField(condition.fieldName);
                if (condition.values[0] instanceof Integer) {
                    return ((Integer) field.getFieldValue(model)).compareTo((Integer) condition.values[0]) < 0;
                } else if (condition.values[0] instanceof Long) {
                    return ((Long) field.getFieldValue(model)).compareTo((Long) condition.values[0]) < 0;
                } else if (condition.values[0] instanceof Float) {
                    return ((Float) field.getFieldValue(model)).compareTo((Float) condition.values[0]) < 0;
                } else if (condition.values[0] instanceof Double) {
                    return ((Double) field.getFieldValue(model)).compareTo((Double) condition.values[0]) < 0;
                } else if (condition.values[0] instanceof Date) {
                    return ((Date) field.getFieldValue(model)).compareTo((Date) condition.values[0]) < 0;
                } else {
                    return false;
                }
            }
            case LESS_THAN_OR_EQUAL_TO: {
                ModelField field = mModelHolder.getField(condition.fieldName);
                if (condition.values[0] instanceof Integer) {
                    return ((Integer) field.getFieldValue(model)).compareTo((Integer) condition.values[0]) <= 0;
                } else if (condition.values[0] instanceof Long) {
                    return ((Long) field.getFieldValue(model)).compareTo((Long) condition.values[0]) <= 0;
                } else if (condition.values[0] instanceof Float) {
                    return ((Float) field.getFieldValue(model)).compareTo((Float) condition.values[0]) <= 0;
                } else if (condition.values[0] instanceof Double) {
                    return ((Double) field.getFieldValue(model)).compareTo((Double) condition.values[0]) <= 0;
                } else if (condition.values[0] instanceof Date) {
                    return ((Date) field.getFieldValue(model)).compareTo((Date) condition.values[0]) <= 0;
                } else {
                    return false;
                }
            }
            case GREATER_THAN: {
                ModelField field = mModelHolder.getField(condition.fieldName);
                if (condition.values[0] instanceof Integer) {
                    return ((Integer) field.getFieldValue(model)).compareTo((Integer) condition.values[0]) > 0;
                } else if (condition.values[0] instanceof Long) {
                    return ((Long) field.getFieldValue(model)).compareTo((Long) condition.values[0]) > 0;
                } else if (condition.values[0] instanceof Float) {
                    return ((Float) field.getFieldValue(model)).compareTo((Float) condition.values[0]) > 0;
                } else if (condition.values[0] instanceof Double) {
                    return ((Double) field.getFieldValue(model)).compareTo((Double) condition.values[0]) > 0;
                } else if (condition.values[0] instanceof Date) {
                    return ((Date) field.getFieldValue(model)).compareTo((Date) condition.values[0]) > 0;
                } else {
                    return false;
                }
            }
            case GREATER_THAN_OR_EQUAL_TO: {
                ModelField field = mModelHolder.getField(condition.fieldName);
                if (condition.values[0] instanceof Integer) {
                    return ((Integer) field.getFieldValue(model)).compareTo((Integer) condition.values[0]) >= 0;
                } else if (condition.values[0] instanceof Long) {
                    return ((Long) field.getFieldValue(model)).compareTo((Long) condition.values[0]) >= 0;
                } else if (condition.values[0] instanceof Float) {
                    return ((Float) field.getFieldValue(model)).compareTo((Float) condition.values[0]) >= 0;
                } else if (condition.values[0] instanceof Double) {
                    return ((Double) field.getFieldValue(model)).compareTo((Double) condition.values[0]) >= 0;
                } else if (condition.values[0] instanceof Date) {
                    return ((Date) field.getFieldValue(model)).compareTo((Date) condition.values[0]) >= 0;
                } else {
                    return false;
                }
            }
            // A null or empty field value never matches, even with an empty prefix. The
            // case-insensitive path lowercases both sides with the default locale. Example:
            // "Hello" begins with "he" when caseSensitive is false.
            case BEGINS_WITH: {
                String value = (String) mModelHolder.getField(condition.fieldName).getFieldValue(model);
                if (!TextUtils.isEmpty(value)) {
                    if (condition.caseSensitive) {
                        return value.startsWith((String) condition.values[0]);
                    } else {
                        return value.toLowerCase().startsWith(((String) condition.values[0]).toLowerCase());
                    }
                }
                return false;
            }
            // Same empty-value and lowercasing rules as BEGINS_WITH, but tests the suffix.
            case ENDS_WITH: {
                String value = (String) mModelHolder.getField(condition.fieldName).getFieldValue(model);
                if (!TextUtils.isEmpty(value)) {
                    if (condition.caseSensitive) {
                        return value.endsWith((String) condition.values[0]);
                    } else {
                        return value.toLowerCase().endsWith(((String) condition.values[0]).toLowerCase());
                    }
                }
                return false;
            }
            // NOT alone gives no result; setConditions applies it to the next operand.
            case NOT: {
                break;
            }
            // Same empty-value and lowercasing rules as BEGINS_WITH, but tests for a substring
            // anywhere in the value.
            case CONTAINS: {
                String value = (String) mModelHolder.getField(condition.fieldName).getFieldValue(model);
                if (!TextUtils.isEmpty(value)) {
                    if (condition.caseSensitive) {
                        return value.contains((String) condition.values[0]);
                    } else {
                        return value.toLowerCase().contains(((String) condition.values[0]).toLowerCase());
                    }
                }
                return false;
            }
            // True as soon as any operand equals the field value. If none match, the break leads
            // to the final false.
            case IN: {
                Object fieldValue = mModelHolder.getField(condition.fieldName).getFieldValue(model);
                if (condition.values[0] instanceof String && !condition.caseSensitive) {
                    for (String s : (String[]) condition.values) {
                        if (s.equalsIgnoreCase((String) fieldValue)) {
                            return true;
                        }
                    }
                } else {
                    for (Object o : condition.values) {
                        if (o.equals(fieldValue)) {
                            return true;
                        }
                    }
                }
                break;
            }
            // Inclusive on both ends: values[0] is the lower bound and values[1] is the upper
            // bound. Example: Integer 5 between 1 and 5 is true.
            case BETWEEN: {
                ModelField field = mModelHolder.getField(condition.fieldName);
                if (condition.values[0] instanceof Integer) {
                    return ((Integer) field.getFieldValue(model)).compareTo((Integer) condition.values[0]) >= 0
                            && ((Integer) field.getFieldValue(model)).compareTo((Integer) condition.values[1]) <= 0;
                } else if (condition.values[0] instanceof Long) {
                    return ((Long) field.getFieldValue(model)).compareTo((Long) condition.values[0]) >= 0
                            && ((Long) field.getFieldValue(model)).compareTo((Long) condition.values[1]) <= 0;
                } else if (condition.values[0] instanceof Float) {
                    return ((Float) field.getFieldValue(model)).compareTo((Float) condition.values[0]) >= 0
                            && ((Float) field.getFieldValue(model)).compareTo((Float) condition.values[1]) <= 0;
                } else if (condition.values[0] instanceof Double) {
                    return ((Double) field.getFieldValue(model)).compareTo((Double) condition.values[0]) >= 0
                            && ((Double) field.getFieldValue(model)).compareTo((Double) condition.values[1]) <= 0;
                } else if (condition.values[0] instanceof Date) {
                    return ((Date) field.getFieldValue(model)).compareTo((Date) condition.values[0]) >= 0
                            && ((Date) field.getFieldValue(model)).compareTo((Date) condition.values[1]) <= 0;
                } else {
                    return false;
                }
            }
            // Structural markers; a caller that reaches here gets false.
            case BEGIN_GROUP:
            case END_GROUP:
            case OR: {
                break;
            }
        }

        return false;
    }

    /**
     * Evaluates a flat token stream strictly left to right, with no precedence between AND and OR.
     * result starts as true, and each operand is ANDed into it unless an OR precedes it, in which
     * case it is ORed in. A NOT before an operand negates it. Example: A OR B C gives ((true && A)
     * || B) && C. Returns true for a null iterator.
     */
    private boolean setConditions(Iterator<Condition> conditions, Model model) {
        if (conditions == null) {
            return true;
        }
        boolean result = true;
        // Holds pending OR and NOT markers for the next operand only; it is emptied each time an
        // operand is applied.
        Stack<Condition.Operation> stack = new Stack<>();
        while (conditions.hasNext()) {
            Condition condition = conditions.next();
            boolean previous;
            switch (condition.operation) {
                case BEGIN_GROUP: {
                    // Recurses on the same iterator, so the nested call consumes the tokens up to
                    // its END_GROUP and returns the group's value, which is then used like a
                    // single operand. If there is no END_GROUP, the nested call runs to the end of
                    // the stream.
                    previous = setConditions(conditions, model);
                    boolean isOr = false;
                    if (stack.size() > 0) {
                        while (!stack.empty()) {
                            // Pops in reverse push order, so in OR NOT B the NOT negates B first
                            // and the negated value is then ORed into the result.
                            switch (stack.pop()) {
                                case OR:
                                    result |= previous;
                                    isOr = true;
                                    break;
                                case NOT:
                                    previous = !previous;
                                    break;
                            }
                        }
                    }
                    // With no OR pending, the operand is ANDed into the running result.
                    if (!isOr) {
                        result &= previous;
                    }
                    continue;
                }
                // Closes the group opened by the caller's BEGIN_GROUP.
                case END_GROUP: {
                    return result;
                }
                case OR: {
                    // Dropping earlier markers means a NOT written before an OR is discarded.
                    stack.clear();
                    break;
                }
                case NOT: {
                    break;
                }
                default: {
                    // Leaf operand: its value is combined with any pending markers exactly as a
                    // group's value is.
                    previous = setCondition(condition, model);

                    boolean isOr = false;
                    if (stack.size() > 0) {
                        while (!stack.empty()) {
                            switch (stack.pop()) {
                                case OR:
                                    result |= previous;
                                    isOr = true;
                                    break;
                                case NOT:
                                    previous = !previous;
                                    break;
                            }
                        }
                    }
                    if (!isOr) {
                        result &= previous;
                    }
                    continue;
                }
            }

            // only OR and NOT operators are kept for the next condition
            stack.push(condition.operation);
        }
        return result;
    }

    /**
     * Compares one sort field of two models. A null value sorts before any non-null value, and two
     * nulls are equal. Strings are compared in upper case when this DAO is a RealmDao, and by
     * plain String order otherwise. Example: "apple" vs "Banana" is negative in a RealmDao
     * ("APPLE" < "BANANA") but positive otherwise, because 'a' (97) > 'B' (66).
     */
    private int setSort(Map.Entry<String, Boolean> order, Model model1, Model model2) {
        ModelField field = mModelHolder.getField(order.getKey());
        Object value1 = field.getFieldValue(model1);
        Object value2 = field.getFieldValue(model2);

        int sort = 0;
        if (value1 == null && value2 == null) {
            return 0;
        } else if (value1 != null && value2 == null) {
            return 1;
        } else if (value1 == null && value2 != null) {
            return -1;
        } else if (value1 instanceof String) {
            if (this instanceof RealmDao) {
                sort = ((String) value1).toUpperCase().compareTo(((String) value2).toUpperCase());
            } else {
                sort = ((String) value1).compareTo((String) value2);
            }
        } else if (value1 instanceof Comparable) {
            sort = ((Comparable) value1).compareTo(value2);
        } else if (value1.getClass() == int.class) {
            sort = (int) value1 - (int) value2;
        } else if (value1.getClass() == byte.class) {
            sort = ((Byte) value1) - ((Byte) value2);
        } else if (value1.getClass() == short.class) {
            sort = ((Short) value1) - ((Short) value2);
        } else if (value1.getClass() == char.class) {
            sort = ((Character) value1) - ((Character) value2);
        } else if (value1.getClass() == float.class) {
            sort = (float) value1 > (float) value2 ? 1 : ((float) value1 < (float) value2 ? -1 : 0);
        } else if (value1.getClass() == double.class) {
            sort = (double) value1 > (double) value2 ? 1 : ((double) value1 < (double) value2 ? -1 : 0);
        } else if (value1.getClass() == long.class) {
            sort = (long) value1 > (long) value2 ? 1 : ((long) value1 < (long) value2 ? -1 : 0);
        }

        // A true map value keeps ascending order; false negates the result for descending order.
        return order.getValue() ? sort : -sort;
    }

    /**
     * Returns null when there are no sorts, so findModelAll skips sorting. The comparator tries
     * each sort entry in the map's iteration order, and the first non-zero comparison decides, so
     * entry order sets the priority of the sort fields.
     */
    private Comparator<Model> setSorts(Map<String, Boolean> sorts) {
        if (sorts == null || sorts.size() == 0) {
            return null;
        }
        return new Comparator<Model>() {
            @Override
            public int compare(Model o1, Model o2) {
                int result = 0;
                for (Map.Entry<String, Boolean> entry : sorts.entrySet()) {
                    result = setSort(entry, o1, o2);
                    if (result != 0) {
                        break;
                    }
                }
                return result;
            }
        };
    }

    /**
     * 根据模型获取帮助类
     *
     * @return 帮助类
     */
    public abstract ModelHolder<Model, Key> newModelHolder();

    /**
     * 数据库查询数目
     *
     * @param query 查询构建器
     * @return 数据库数据数目
     */
    public abstract long dbCount(@Nullable Query query);

    /**
     * 数据库查询结果
     *
     * @param query 查询构建器
     * @return 数据库符合条件的第一个数据
     */
    public abstract Model dbSelectOne(@Nullable Query query);

    /**
     * 数据库查询结果
     *
     * @param query 查询构建器
     * @return 数据库符合条件的数据集合
     */
    public abstract List<Model> dbSelect(@Nullable Query query);

    /**
     * 数据库查询
     *
     * @param query 查询构建器
     * @param limit 查询数目
     * @return 数据库符合条件的数据集合
     */
    public abstract List<Model> dbSelect(@Nullable Query query, int limit);

    /**
     * 数据库删除
     *
     * @param objects 需删除的数据集合
     */
    public abstract void dbDelete(@NonNull List<Model> objects);

    /**
     * 插入或者更新数据
     *
     * @param objects 插入或更新的数据集合
     */
    public abstract void dbInsertOrUpdate(@NonNull List<Model> objects);

    /**
     * 删除数据库指定数据
     *
     * @param object 实体
     */
    public abstract void dbDelete(@NonNull Model object);

    /**
     * 插入或更新数据库数据
     *
     * @param object 实体
     */
    public abstract void dbInsertOrUpdate(@NonNull Model object);

    /**
     * 清空数据库
     */
    public abstract void dbTruncate();

    /**
     * Returns the session given to the constructor.
     */
    public DbSession getDbSession() {
        return mDbSession;
    }
}
