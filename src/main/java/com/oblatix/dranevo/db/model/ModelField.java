package com.oblatix.dranevo.db.model;

/**
 * Reads and writes one named field of a model; DAOs use it to test conditions, sort and key rows.
 * The name must be the model's field name.
 */
public abstract class ModelField<Model, FieldType> {

    private final String mFieldName;

    public ModelField(String fieldName) {
        mFieldName = fieldName;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public abstract FieldType getFieldValue(Model model);

    public abstract void setFieldValue(Model model, FieldType value);
}
