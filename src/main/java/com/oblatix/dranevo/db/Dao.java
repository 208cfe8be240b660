package com.oblatix.dranevo.db;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Contract of a DAO for one model type. The no-argument select, selectOne and count are the
 * unfiltered forms of their Query overloads, and the Query parameters there may be null. selectOne
 * returns null when nothing matches.
 */
public interface Dao<Model> {
    /**
     * Inserts or updates the specified model in the database.
     *
     * @param model the model to insert or update.
     */
    void insertOrUpdate(Model model);

    /**
     * Inserts or updates the specified models in the database.
     * @param models the models to insert or update.
     */
    void insertOrUpdate(List<Model> models);

    /**
     * Deletes the specified model in the database.
     * @param model the model to delete.
     */
    void delete(Model model);

    /**
     * Deletes the specified models in the database.
     * @param models the models to delete.
     */
    void delete(List<Model> models);

    /**
     * Returns all models.
     * @return a list of all the models.
     */
    List<Model> select();

    /**
     * Returns the models matching the query.
     * @param query the query chain.
     * @return a list of all the models matching the condition.
     */
    List<Model> select(@Nullable Query query);

    /**
     * Returns the models matching the query.
     * @param query the query chain.
     * @param pageCount the page count.
     * @return a list of all the models matching the condition.
     */
    List<Model> select(@Nullable Query query, int pageCount);

    /**
     * Returns any model in the set.
     *
     * @return the first model or null if not found.
     */
    Model selectOne();

    /**
     * Returns any model matching the query.
     * @param query the query chain.
     * @return the first model matching the condition or null if not found.
     */
    Model selectOne(@Nullable Query query);

    /**
     * Returns the number of models in the set.
     *
     * @return the number of models in the set.
     */
    long count();

    /**
     * Returns the number of models matching the query.
     *
     * @param query the query chain.
     * @return the number of models matching the query.
     */
    long count(@Nullable Query query);

    /**
     * Deletes all the models from the database.
     */
    void truncate();
}
