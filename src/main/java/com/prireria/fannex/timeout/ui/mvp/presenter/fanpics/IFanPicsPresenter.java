/*
 * Contract for the fan picture presenter: request permissions, load frames, build a picture from
 * camera bytes, prepare and finalize its upload, and report analytics.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.fanpics;

import com.prireria.fannex.timeout.ui.mvp.presenter.base.IPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.fan.IFanPicsView;

public interface IFanPicsPresenter extends IPresenter<IFanPicsView> {

    void requestCameraAndExternalStoragePermission();

    void loadFanPicsFrame();

    void onPhotoTaken(byte[] bytes, boolean addFrame);

    void loadFanPic();

    void fanalizeFanPic();

    void sendAnalytics(String fanPicsItem);


}
