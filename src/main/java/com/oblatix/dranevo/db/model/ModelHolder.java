package com.oblatix.dranevo.db.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields of a model by name, its key field (null when rows have no key) and how to copy one.
 * DAOs fill fields and keyField in an initializer block.
 */
public abstract class ModelHolder<Model, Key> {

    public Map<String, ModelField> fields = new HashMap<>();

    public ModelField<Model, Key> keyField;

    /**
     * An unknown name throws IllegalArgumentException, as a query on it could not be answered.
     */
    public ModelField getField(String fieldName) {
        ModelField field = fields.get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("field " + fieldName + " is not in " + getClass().getName());
        }
        return field;
    }

    public boolean hasKey() {
        return keyField != null;
    }

    public Key getKeyValue(Model model) {
        return keyField.getFieldValue(model);
    }

    /**
     * A new detached instance holding the same values.
     */
    public abstract Model copy(Model model);
}
