/*
 * Adapts NoteModule.provideIAdvertisementPresenter to Dagger's Factory interface. The module and
 * two providers are stored at construction. Every get() resolves the analytics and advertisement
 * managers from those providers, then lets the module build the presenter. create wraps the
 * constructor, and the static proxy invokes the module method directly with arguments the caller
 * has already resolved.
 */
package com.prireria.fannex.timeout.inject.module.presenter.notes;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteModule_ProvideIAdvertisementPresenterFactory implements Factory<IAdvertisementPresenter> {
  private final NoteModule module;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  private final Provider<IAdvertisementManager> advertisementManagerProvider;

  public NoteModule_ProvideIAdvertisementPresenterFactory(NoteModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public IAdvertisementPresenter get() {
    // The analytics provider is resolved before the advertisement provider. A new presenter is
    // built per call, and a null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideIAdvertisementPresenter(analyticsManagerProvider.get(), advertisementManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdvertisementPresenter> create(NoteModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    return new NoteModule_ProvideIAdvertisementPresenterFactory(module, analyticsManagerProvider, advertisementManagerProvider);
  }

  /**
   * Proxies {@link NoteModule#provideIAdvertisementPresenter(IAnalyticsManager, IAdvertisementManager)}.
   */
  public static IAdvertisementPresenter proxyProvideIAdvertisementPresenter(NoteModule instance,
      IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
    // No null check is applied on this direct path, unlike get().
    return instance.provideIAdvertisementPresenter(analyticsManager, advertisementManager);
  }
}
