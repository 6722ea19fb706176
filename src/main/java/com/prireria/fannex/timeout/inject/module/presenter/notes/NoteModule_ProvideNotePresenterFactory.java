/*
 * Adapts NoteModule.provideNotePresenter to Dagger's Factory interface with a single dependency:
 * the analytics manager provider, resolved again on every get() call.
 */
package com.prireria.fannex.timeout.inject.module.presenter.notes;

import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.notes.view.INotePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteModule_ProvideNotePresenterFactory implements Factory<INotePresenter> {
  private final NoteModule module;

  private final Provider<IAnalyticsManager> analyticsManagerProvider;

  public NoteModule_ProvideNotePresenterFactory(NoteModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public INotePresenter get() {
    // Each call yields a new NotePresenter. If the module returned null, checkNotNull would throw
    // NullPointerException instead of handing null to the injection site.
    return Preconditions.checkNotNull(module.provideNotePresenter(analyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INotePresenter> create(NoteModule module,
      Provider<IAnalyticsManager> analyticsManagerProvider) {
    return new NoteModule_ProvideNotePresenterFactory(module, analyticsManagerProvider);
  }
}
