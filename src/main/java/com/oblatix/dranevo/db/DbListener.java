package com.oblatix.dranevo.db;

import java.util.List;

/**
 * Hears the rows of one model class that a DAO wrote or deleted.
 */
public interface DbListener<T> {

    void onChanged(List<T> list);

    void onDeleted(List<T> list);
}
