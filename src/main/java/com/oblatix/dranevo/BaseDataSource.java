/*
 * Holds the repository a data source belongs to and passes on its main-thread handler, which needs
 * a non-null repository.
 */
package com.oblatix.dranevo;

import android.os.Handler;

public class BaseDataSource {

    public BaseRepository mRepository;

    public BaseDataSource(BaseRepository repository) {
        this.mRepository = repository;
    }

    public Handler getMainHandler() {
        return mRepository.getMainHandler();
    }

    public BaseRepository getRepository() {
        return mRepository;
    }
}
