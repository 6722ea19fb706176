/*
 * Dagger module binding IAdvertisementManager to an AdvertisementManager built around the app
 * cache manager; the @Singleton provider yields one shared instance per singleton-scoped
 * component.
 */
package com.prireria.fannex.timeout.inject.module;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.impl.AdvertisementManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class AdvertisementModule {

    @Provides
    @Singleton
    protected IAdvertisementManager provideIAdvertisementManager(IAppCacheManager appCacheManager) {
        return new AdvertisementManager(appCacheManager);
    }

}
