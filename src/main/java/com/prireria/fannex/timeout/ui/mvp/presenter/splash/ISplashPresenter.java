/*
 * Declares what a splash screen presenter must do: get an auth token, request location permission,
 * refresh the location and take push info.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.splash;

import com.prireria.fannex.timeout.entity.PushInfo;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.splash.ISplashView;

public interface ISplashPresenter extends IPresenter<ISplashView> {

    void getToken();

    void requestLocationPermission();

    void fetchLocation();

    void setPushInfo(PushInfo pushInfo);

}
