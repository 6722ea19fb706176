/*
 * View contract for fan pictures. It has callbacks for the camera and external storage permission
 * result, the available frames, and a picture that is created, prepared for upload, loaded from a
 * file path or fanalized. It also has a getter that returns the current border frame.
 */
package com.prireria.fannex.timeout.ui.mvp.view.fan;

import com.prireria.fannex.timeout.api.response.FanPicFanalizeResponce;
import com.prireria.fannex.timeout.api.response.FanPicsUploadInfo;
import com.prireria.fannex.timeout.entity.fanpics.Frame;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

import java.util.List;

public interface IFanPicsView extends IView {

    void onFanPicFanalized(FanPicFanalizeResponce fanPicFanalizeResponce);

    void onFanPicLoaded(String filePath);

    void cameraAndExternalStoragePermissionDenied();

    void cameraAndExternalStoragePermissionGranted();

    Frame getCurrentBorder();

    void onFanPicCreated();

    void onFanPicPrepared(FanPicsUploadInfo fanPicsUploadInfo);

    void onFanFrameReceived(List<Frame> list);
}
