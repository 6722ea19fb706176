/*
 * Adapts LutsModule.provideLutsPresenter to Dagger's Factory interface. Each get() call asks the
 * module again, so every request receives a fresh presenter.
 */
package com.prireria.fannex.timeout.inject.module.presenter.luts;

import com.prireria.fannex.timeout.ui.mvp.presenter.luts.ILutsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LutsModule_ProvideLutsPresenterFactory implements Factory<ILutsPresenter> {
  private final LutsModule module;

  public LutsModule_ProvideLutsPresenterFactory(LutsModule module) {
    this.module = module;
  }

  @Override
  public ILutsPresenter get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideLutsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILutsPresenter> create(LutsModule module) {
    return new LutsModule_ProvideLutsPresenterFactory(module);
  }
}
