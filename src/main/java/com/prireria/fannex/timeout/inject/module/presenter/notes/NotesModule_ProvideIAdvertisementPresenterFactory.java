/*
 * Adapts NotesModule.provideIAdvertisementPresenter to Dagger's Factory interface. The factory
 * keeps the module and providers for the analytics and advertisement managers. On every get() it
 * fetches both managers and passes them to the module, which binds the notes-list sponsorship
 * fetch. create builds the factory, and the static proxy reaches the module method directly with
 * caller-supplied managers, skipping the providers.
 */
package com.prireria.fannex.timeout.inject.module.presenter.notes;

import com.prireria.fannex.timeout.manager.IAdvertisementManager;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.advertisement.IAdvertisementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotesModule_ProvideIAdvertisementPresenterFactory implements Factory<IAdvertisementPresenter> {
  private final NotesModule module;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  private final Provider<IAdvertisementManager> advertisementManagerProvider;

  public NotesModule_ProvideIAdvertisementPresenterFactory(NotesModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public IAdvertisementPresenter get() {
    // The providers are resolved left to right, analytics first. Each call yields a new presenter,
    // and a null return triggers NullPointerException.
    return Preconditions.checkNotNull(module.provideIAdvertisementPresenter(analyticsManagerProvider.get(), advertisementManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAdvertisementPresenter> create(NotesModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider,
      Provider<IAdvertisementManager> advertisementManagerProvider) {
    return new NotesModule_ProvideIAdvertisementPresenterFactory(module, analyticsManagerProvider, advertisementManagerProvider);
  }

  /**
   * Proxies {@link NotesModule#provideIAdvertisementPresenter(IAnalyticsManager, IAdvertisementManager)}.
   */
  public static IAdvertisementPresenter proxyProvideIAdvertisementPresenter(NotesModule instance,
      IAnalyticsManager analyticsManager, IAdvertisementManager advertisementManager) {
    // This direct call performs no null check, unlike get().
    return instance.provideIAdvertisementPresenter(analyticsManager, advertisementManager);
  }
}
