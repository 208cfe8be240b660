/*
 * ARouter provider with a single call, clearAdCache, for dropping cached ad data.
 */
package com.videogo.xrouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdCacheService extends IProvider{
    void clearAdCache();
}
