/*
 * Drives the fan picture flow: it asks for camera and storage permission, loads frames, turns
 * captured camera bytes into a stored bitmap with an optional frame, then uploads it in two steps.
 * The steps pass state through fields. onPhotoTaken keeps the bitmap, loadFanPic attaches it to
 * upload info from the API manager and keeps that info, and fanalizeFanPic sends the kept info.
 * Calls must follow that order, and onCreate must run first because most methods use the view it
 * caches.
 */
package com.prireria.fannex.timeout.ui.mvp.presenter.fanpics;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.prireria.fannex.timeout.api.response.FanPicFanalizeResponce;
import com.prireria.fannex.timeout.api.response.FanPicsUploadInfo;
import com.prireria.fannex.timeout.manager.IAnalyticsManager;
import com.prireria.fannex.timeout.manager.IApiManager;
import com.prireria.fannex.timeout.ui.mvp.presenter.base.Presenter;
import com.prireria.fannex.timeout.ui.mvp.view.fan.IFanPicsView;
import com.prireria.fannex.timeout.util.BitmapUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

public class FanPicsPresenter extends Presenter<IFanPicsView> implements IFanPicsPresenter {

    /**
     * Null until onCreate sets it from getView().
     */
    private       IFanPicsView      view;
    private final IApiManager       apiManager;
    private       IAnalyticsManager analyticsManager;

    /**
     * Last finished picture from onPhotoTaken. While it is null, loadFanPic emits nothing.
     */
    @Nullable
    private Bitmap         pendingBitmap;
    /**
     * Upload info kept by loadFanPic, carrying the bitmap. While it is null, fanalizeFanPic emits
     * nothing.
     */
    @Nullable
    private FanPicsUploadInfo pendingFanPicsInfo;

    public FanPicsPresenter(IApiManager apiManager, IAnalyticsManager analyticsManager) {

        this.apiManager        = apiManager;
        this.analyticsManager  = analyticsManager;
    }

    @Override
    public void onCreate(Bundle savedState) {

        super.onCreate(savedState);

        view = getView();
    }

    @Override
    public void requestCameraAndExternalStoragePermission() {

        // Both permissions are requested together. The single boolean is true only if all of them
        // are granted, so the view gets one of the two callbacks per result.
        addSubscriber(RxPermissions.getInstance(view.getContext()).request(Manifest.permission.CAMERA,
                                                                           Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {

            if (granted) {

                view.cameraAndExternalStoragePermissionGranted();
            }
            else {

                view.cameraAndExternalStoragePermissionDenied();
            }
        }));
    }

    @Override
    public void loadFanPicsFrame() {
        Observable<List> observable = start(Schedulers.io())
                .flatMap($ -> apiManager.getFanFrames())
                .compose(applyProgress(view::showProgress, view::hideProgress));

        addSubscriber(observable.subscribe(view::onFanFrameReceived, view::handleError));
    }

    @Override
    public void onPhotoTaken(byte[] bytes, boolean addFrame) {

        // Decoding and bitmap work run on the computation scheduler, starting from the raw bytes
        // passed in.
        Observable<Bitmap> observable =
                start(bytes, Schedulers.computation())
                        .map((data) -> BitmapFactory.decodeByteArray(data, 0, data.length))
                        .map(item -> {

                            Bitmap compressedPicture = BitmapUtil.compressPicture(item);

                            Bitmap finalPicture;
                            try {

                                if (addFrame) {
                                    // The frame is fetched at the compressed picture's size. Both
                                    // images are then scaled to 800 by 800, so the merge gets two
                                    // images of the same size.
                                    Bitmap framePicture = BitmapUtil.downloadBitmap(view.getContext(), view.getCurrentBorder().getFrameImageUrl(), compressedPicture.getWidth(), compressedPicture.getHeight());

                                    finalPicture = BitmapUtil.mergeBitmap(BitmapUtil.resizeBitmap(compressedPicture, 800, 800),
                                                                          BitmapUtil.resizeBitmap(framePicture, 800, 800)
                                    );

                                } else {

                                    finalPicture = compressedPicture;
                                }

                                // The picture is stored and an analytics event with no item is
                                // started before returning, both from this worker thread, each
                                // time a picture is made.
                                BitmapUtil.storeBitmap(view.getContext(), finalPicture);
                                sendAnalytics(null);
                                return finalPicture;

                            } catch (IOException e) {

                                // The error ends the stream, so the view reports it on the main
                                // thread instead of being told the picture was created.
                                throw Exceptions.propagate(e);
                            }
                        })
                        .doOnNext(item -> pendingBitmap = item)
                        .compose(applyProgressDialog())
                        .observeOn(AndroidSchedulers.mainThread());

        // The view is only told that the picture exists. The bitmap itself stays in pendingBitmap
        // for loadFanPic.
        addSubscriber(observable.subscribe($ -> view.onFanPicCreated(), view::handleError));
    }

    @Override
    public void loadFanPic() {

        // Example: calling this before any picture was taken emits nothing, so the view gets
        // neither a prepared result nor an error.
        Observable<FanPicsUploadInfo> observable = start(Schedulers.io())
                .filter($ -> pendingBitmap != null)
                .flatMap($ -> apiManager.initUploadFanPic())
                .doOnNext(item -> {

                    pendingFanPicsInfo = item;
                    item.setBitmap(pendingBitmap);
                })
                .compose(applyProgressDialog())
                .observeOn(AndroidSchedulers.mainThread());

        addSubscriber(observable.subscribe(view::onFanPicPrepared, view::handleError));
    }

    @Override
    public void fanalizeFanPic() {

        // Sends the info kept by loadFanPic. Without it, the filter stops the stream and the view
        // gets no callback.
        Observable<FanPicFanalizeResponce> observable =

                start(Schedulers.io())
                        .filter($ -> pendingFanPicsInfo != null)
                        .flatMap($ -> apiManager.fanalizeFanPic(pendingFanPicsInfo))
                        .compose(applyProgressDialog())
                        .observeOn(AndroidSchedulers.mainThread());

        addSubscriber(observable.subscribe(view::onFanPicFanalized, view::handleError));
    }

    @Override
    public void sendAnalytics(String fanPicsItem) {

        // Sends a fixed event code with the given item, which is null when called from
        // onPhotoTaken. The emitted value is ignored.
        Observable<Void> observable =

                start(Schedulers.io())
                        .flatMap($ -> analyticsManager.statsCreate("GDY008", fanPicsItem))
                        .observeOn(AndroidSchedulers.mainThread());

        // Reads the view through getView() rather than the field, so this method does not rely on
        // the field set in onCreate.
        IFanPicsView view = getView();

        addSubscriber(observable.subscribe($ -> {

        }, view::handleError));

    }
}
