/*
 * Dagger module that supplies the ILutsPresenter binding by constructing a new LutsPresenter,
 * which takes no dependencies.
 */
package com.prireria.fannex.timeout.inject.module.presenter.luts;

import com.prireria.fannex.timeout.ui.mvp.presenter.luts.ILutsPresenter;
import com.prireria.fannex.timeout.ui.mvp.presenter.luts.LutsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LutsModule {
  @Provides
  public ILutsPresenter provideLutsPresenter() {
    return new LutsPresenter();
  }
}
