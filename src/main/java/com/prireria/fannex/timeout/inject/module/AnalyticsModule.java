/*
 * Dagger module binding IAnalyticsManager to an AnalyticsManager that combines the API manager
 * with the app cache manager, scoped @Singleton so one instance is shared per component.
 */
package com.prireria.fannex.timeout.inject.module;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.impl.AnalyticsManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class AnalyticsModule {

    @Provides
    @Singleton
    protected IAnalyticsManager provideIAnalyticsManager(IApiManager apiManager, IAppCacheManager appCacheManager) {
        return new AnalyticsManager(apiManager, appCacheManager);
    }

}
