/*
 * Dagger factory that fetches a Context from its provider on each get() and hands it to the
 * notification module. It returns the module's result and throws NullPointerException if that
 * result is null. No instance is kept between calls.
 */
package com.prireria.fannex.timeout.inject.module;

import android.content.Context;

import com.prireria.fannex.timeout.manager.INotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideINotificationManagerFactory implements Factory<INotificationManager> {
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideINotificationManagerFactory(NotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public INotificationManager get() {
    // Because the Application cast happens inside the module, a non-Application context fails here
    // at get().
    return Preconditions.checkNotNull(
        module.provideINotificationManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INotificationManager> create(NotificationModule module,
      Provider<Context> contextProvider) {
    return new NotificationModule_ProvideINotificationManagerFactory(module, contextProvider);
  }
}
