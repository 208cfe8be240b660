package com.oblatix.dranevo.db;

import com.oblatix.dranevo.DraneVo;

/**
 * Names the database a session opens.
 */
public interface DbComponent {

    String dbName();

    /**
     * Whether rows of this database may be kept in memory; the process-wide switch unless a
     * component says otherwise.
     */
    default boolean memoryCache() {
        return DraneVo.memoryCache;
    }
}
