/*
 * Dagger module that provides one singleton notification manager built from the graph's Context.
 */
package com.prireria.fannex.timeout.inject.module;

import android.app.Application;
import android.content.Context;

import com.prireria.fannex.timeout.manager.INotificationManager;
import com.prireria.fannex.timeout.manager.impl.NotificationManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NotificationModule {

	@Provides
	@Singleton
	public INotificationManager provideINotificationManager(Context context) {
		// The cast throws ClassCastException unless the bound Context is the Application object
		// itself.
		return new NotificationManager((Application)context);
	}
}
