package com.oblatix.dranevo.db;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query
 */
@SuppressWarnings({"UnusedDeclaration", "overloads"})
public final class Query {
    // Conditions stay in call order. Markers from beginGroup, endGroup, or and not sit between
    // field conditions, so the order of chained calls is part of the query.
    public List<Condition> conditions;
    // LinkedHashMap keeps sort fields in the order they were first given. Sorting again on a field
    // changes its direction but not its place. For example, sort("a", true).sort("b",
    // false).sort("a", false) keeps a before b, with a now descending.
    public Map<String, Boolean> sorts;

    /**
     * Constructor
     */
    public Query() {
        conditions = new ArrayList<>();
        sorts = new LinkedHashMap<>();
    }

    /**
     * Condition iterator
     */
    public Iterator<Condition> conditionIterator() {
        return conditions.iterator();
    }

    /**
     * begin a group of conditions.
     */
    public Query beginGroup() {
        conditions.add(new Condition(Condition.Operation.BEGIN_GROUP));
        return this;
    }

    /**
     * specify a substring that field begins with.
     */
    public Query beginsWith(String fieldName, String value4SubSring, boolean isCaseSensitive) {
        // The value is wrapped in a one-element String array, so substring matches always carry
        // exactly one value. A null value is stored as that element.
        conditions.add(new Condition(Condition.Operation.BEGINS_WITH, fieldName, new String[]{value4SubSring}).caseSensitive(isCaseSensitive));
        return this;
    }

    /**
     * specify a substring that field begins with.
     */
    public Query beginsWith(String fieldName, String value4SubSring) {
        conditions.add(new Condition(Condition.Operation.BEGINS_WITH, fieldName, new String[]{value4SubSring}));
        return this;
    }

    /**
     * specify a range of values to include.
     */
    public <T> Query between(String fieldName, T fromValue, T toValue) {
        // fromValue and toValue are stored as values[0] and values[1] in that order. Neither is
        // compared or checked here.
        conditions.add(new Condition(Condition.Operation.BETWEEN, fieldName, fromValue, toValue));
        return this;
    }

    /**
     * specify a substring that field contains.
     */
    public Query contains(String fieldName, String value4SubSring, boolean isCaseSensitive) {
        conditions.add(new Condition(Condition.Operation.CONTAINS, fieldName, new String[]{value4SubSring}).caseSensitive(isCaseSensitive));
        return this;
    }

    /**
     * specify a substring that field contains.
     */
    public Query contains(String fieldName, String value4SubSring) {
        conditions.add(new Condition(Condition.Operation.CONTAINS, fieldName, new String[]{value4SubSring}));
        return this;
    }

    /**
     * end a group of conditions.
     */
    public Query endGroup() {
        conditions.add(new Condition(Condition.Operation.END_GROUP));
        return this;
    }

    /**
     * specify a substring that field ends with.
     */
    public Query endsWith(String fieldName, String value4SubSring, boolean isCaseSensitive) {
        conditions.add(new Condition(Condition.Operation.ENDS_WITH, fieldName, new String[]{value4SubSring}).caseSensitive(isCaseSensitive));
        return this;
    }

    /**
     * specify a substring that field ends with.
     */
    public Query endsWith(String fieldName, String value4SubSring) {
        conditions.add(new Condition(Condition.Operation.ENDS_WITH, fieldName, new String[]{value4SubSring}));
        return this;
    }

    /**
     * specify a value that field equals to.
     */
    public Query equalTo(String fieldName, String value, boolean isCaseSensitive) {
        // A null value becomes an IS_NULL condition instead of EQUAL_TO, and the case flag is
        // dropped.
        if (value != null) {
            conditions.add(new Condition(Condition.Operation.EQUAL_TO, fieldName, new String[]{value}).caseSensitive(isCaseSensitive));
        } else {
            isNull(fieldName);
        }
        return this;
    }

    /**
     * specify a value that field equals to.
     */
    public <T> Query equalTo(String fieldName, T value) {
        // The same null rule applies. Non-String calls keep the default case-sensitive true.
        if (value != null) {
            conditions.add(new Condition(Condition.Operation.EQUAL_TO, fieldName, value));
        } else {
            isNull(fieldName);
        }
        return this;
    }

    /**
     * specify a value that field is grater than.
     */
    public <T> Query greaterThan(String fieldName, T value) {
        conditions.add(new Condition(Condition.Operation.GREATER_THAN, fieldName, value));
        return this;
    }

    /**
     * specify a value that field is grater than or equal to.
     */
    public <T> Query greaterThanOrEqualTo(String fieldName, T value) {
        conditions.add(new Condition(Condition.Operation.GREATER_THAN_OR_EQUAL_TO, fieldName, value));
        return this;
    }

    /**
     * specify a set of values that field contained in.
     */
    public Query in(String fieldName, String[] values, boolean isCaseSensitive) {
        // The caller's array is stored as is, so later changes to it show up in the condition.
        conditions.add(new Condition(Condition.Operation.IN, fieldName, values).caseSensitive(isCaseSensitive));
        return this;
    }

    /**
     * specify a set of values that field contained in.
     */
    public <T> Query in(String fieldName, T[] values) {
        // The array is stored as is here too, with the default case-sensitive true.
        conditions.add(new Condition(Condition.Operation.IN, fieldName, values));
        return this;
    }

    /**
     * specify the field is empty.
     */
    public Query isEmpty(String fieldName) {
        conditions.add(new Condition(Condition.Operation.IS_EMPTY, fieldName));
        return this;
    }

    /**
     * specify the field is not empty.
     */
    public Query isNotEmpty(String fieldName) {
        conditions.add(new Condition(Condition.Operation.IS_NOT_EMPTY, fieldName));
        return this;
    }

    /**
     * specify the field is not null.
     */
    public Query isNotNull(String fieldName) {
        conditions.add(new Condition(Condition.Operation.IS_NOT_NULL, fieldName));
        return this;
    }

    /**
     * specify the field is null.
     */
    public Query isNull(String fieldName) {
        conditions.add(new Condition(Condition.Operation.IS_NULL, fieldName));
        return this;
    }

    /**
     * specify a value that field is less than.
     */
    public <T> Query lessThan(String fieldName, T value) {
        conditions.add(new Condition(Condition.Operation.LESS_THAN, fieldName, value));
        return this;
    }

    /**
     * specify a value that field is less than or equal to.
     */
    public <T> Query lessThanOrEqualTo(String fieldName, T value) {
        conditions.add(new Condition(Condition.Operation.LESS_THAN_OR_EQUAL_TO, fieldName, value));
        return this;
    }

    /**
     * has not.
     */
    public Query not() {
        // Adds a marker with no field. What it negates depends on its place in the list.
        conditions.add(new Condition(Condition.Operation.NOT));
        return this;
    }

    /**
     * specify a value that field does not equal to.
     */
    public Query notEqualTo(String fieldName, String value, boolean isCaseSensitive) {
        // A null value becomes IS_NOT_NULL instead of NOT_EQUAL_TO, and the case flag is dropped.
        if (value != null) {
            conditions.add(new Condition(Condition.Operation.NOT_EQUAL_TO, fieldName, new String[]{value}).caseSensitive(isCaseSensitive));
        } else {
            isNotNull(fieldName);
        }
        return this;
    }

    /**
     * specify a value that field does not equal to.
     */
    public <T> Query notEqualTo(String fieldName, T value) {
        if (value != null) {
            conditions.add(new Condition(Condition.Operation.NOT_EQUAL_TO, fieldName, value));
        } else {
            isNotNull(fieldName);
        }
        return this;
    }

    /**
     * has or.
     */
    public Query or() {
        // Adds a marker with no field. It joins whatever conditions surround it in the list.
        conditions.add(new Condition(Condition.Operation.OR));
        return this;
    }

    /**
     * specify sorts with one field and the order.
     */
    public Query sort(String fieldName, boolean ascending) {
        sorts.put(fieldName, ascending);
        return this;
    }
}
