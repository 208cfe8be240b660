/*
 * A BaseDao whose storage hooks hold nothing: counts report zero, selects return null, and
 * inserts, updates, deletes and truncation have no effect.
 */
package com.oblatix.dranevo.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class CacheDao<Model, Key> extends BaseDao<Model, Key> {
    /**
     * Constructor
     */
    public CacheDao(@NonNull Class<Model> clazz, @NonNull DbSession dbSession) {
        // Hands the model class and session to BaseDao unchanged.
        super(clazz, dbSession);
    }

    @Override
    public long dbCount(@Nullable Query query) {
        return 0;
    }

    @Override
    public Model dbSelectOne(@NonNull Query query) {
        return null;
    }

    @Override
    public List<Model> dbSelect(@NonNull Query query) {
        // Forwards with a page count of zero, so both select overloads give the same result.
        return dbSelect(query, 0);
    }

    @Override
    public List<Model> dbSelect(@NonNull Query query, int onePageCount) {
        return null;
    }

    @Override
    public void dbDelete(@NonNull Model model) {

    }

    @Override
    public void dbDelete(@NonNull List<Model> models) {

    }

    @Override
    public void dbInsertOrUpdate(@NonNull Model model) {

    }

    @Override
    public void dbInsertOrUpdate(@NonNull List<Model> models) {

    }

    @Override
    public void dbTruncate() {

    }
}
