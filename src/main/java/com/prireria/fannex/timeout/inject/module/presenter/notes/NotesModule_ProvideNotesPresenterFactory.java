/*
 * Adapts NotesModule.provideNotesPresenter to Dagger's Factory interface, storing the module and
 * providers for the API and analytics managers. Each get() resolves both managers afresh and lets
 * the module build a NotesPresenter, so nothing is cached between calls.
 */
package com.prireria.fannex.timeout.inject.module.presenter.notes;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.notes.list.INotesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotesModule_ProvideNotesPresenterFactory implements Factory<INotesPresenter> {
  private final NotesModule module;

  private final Provider<IApiManager> apiManagerProvider;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public NotesModule_ProvideNotesPresenterFactory(NotesModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public INotesPresenter get() {
    // The API manager is resolved before the analytics manager. checkNotNull turns a null
    // presenter from the module into a NullPointerException rather than injecting null.
    return Preconditions.checkNotNull(module.provideNotesPresenter(apiManagerProvider.get(), analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INotesPresenter> create(NotesModule module,
      Provider<IApiManager> apiManagerProvider,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new NotesModule_ProvideNotesPresenterFactory(module, apiManagerProvider, analyticsManagerProvider);
  }
}
