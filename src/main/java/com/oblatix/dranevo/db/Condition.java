/*
 * One step of a query: an operation, the field it tests, its operand values and a case-sensitivity
 * flag, built through chained constructor calls.
 */
package com.oblatix.dranevo.db;

/**
 * Condition
 */
@SuppressWarnings("unused")
public final class Condition<T> {
    /**
     * Besides field comparisons, BEGIN_GROUP, END_GROUP, OR and NOT are structural markers built
     * with no field or values.
     */
    public enum Operation {
        BETWEEN,
        EQUAL_TO,
        ENDS_WITH,
        IS_NOT_EMPTY,
        NOT_EQUAL_TO,
        GREATER_THAN,
        CONTAINS,
        LESS_THAN,
        IS_NOT_NULL,
        GREATER_THAN_OR_EQUAL_TO,
        LESS_THAN_OR_EQUAL_TO,
        BEGIN_GROUP,
        BEGINS_WITH,
        END_GROUP,
        OR,
        NOT,
        IS_NULL,
        IS_EMPTY,
        IN
    }

    public Operation operation;
    public String fieldName;
    public T[] values;
    /**
     * Defaults to true and changes only through caseSensitive.
     */
    public boolean caseSensitive = true;

    /**
     * Constructor
     * @param type  type
     */
    public Condition(Operation type) {
        operation = type;
    }

    /**
     * Constructor
     * @param type  type
     * @param fieldName fieldName
     */
    public Condition(Operation type, String fieldName) {
        this(type);
        this.fieldName = fieldName;
    }

    /**
     * Constructor
     * @param type  type
     * @param fieldName fieldName
     * @param values    values
     */
    public Condition(Operation type, String fieldName, T... values) {
        this(type, fieldName);
        // Varargs means between(f, a, b) stores a two-element array, while an array argument
        // becomes values directly.
        this.values = values;
    }

    /**
     * case sensitive
     */
    public Condition caseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
        // Returns this so the call can be chained onto a new Condition inside Query.
        return this;
    }
}
