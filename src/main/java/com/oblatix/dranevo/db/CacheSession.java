/*
 * A session built with no manager or component, whose transaction and release hooks do nothing.
 */
package com.oblatix.dranevo.db;

public class CacheSession extends DbSession {
    /**
     * Constructor
     */
    public CacheSession() {
        // Both DbSession dependencies are left null.
        super(null, null);
    }

    @Override
    public void beginTransaction() {

    }

    @Override
    public void commit() {

    }

    @Override
    public void rollback() {

    }

    @Override
    public void dbRelease() {

    }
}
