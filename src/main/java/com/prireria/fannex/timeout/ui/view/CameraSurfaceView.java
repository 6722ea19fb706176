/*
 * Drives one front-facing camera through the camera API on this view's own surface. startCamera
 * opens and configures the camera and starts the preview at once if the surface is already valid;
 * otherwise surfaceChanged starts it when the surface gets its size. surfaceDestroyed releases the
 * camera, so startCamera has to run again after the surface comes back. The camera and previewing
 * fields are shared by these callbacks, and takePicture uses both camera and pictureCallback
 * directly, so startCamera and setPictureCallback must come first.
 */
package com.prireria.fannex.timeout.ui.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * A SurfaceView that shows the preview of the front camera and takes pictures with it.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {


    private final Context context;
    private Camera camera;
    private Camera.PictureCallback pictureCallback;
    /**
     * Set as soon as startPreview begins; surfaceChanged reads it to stop a running preview before
     * starting a new one.
     */
    private boolean previewing;

    @SuppressWarnings("deprecation")
    public CameraSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (!isInEditMode()) {
            // isInEditMode is true in the layout editor, so surface callbacks are only registered
            // at runtime and never touch the camera there.
            getHolder().addCallback(this);
        }
    }

    /**
     * Throws NoSuchElementException if the device has no front camera; check isFrontCameraExist
     * first. The preview starts here when the surface already exists, else in surfaceChanged.
     */
    public void startCamera() {
        openCamera(getFrontFacingCameraId());
        if (getHolder().getSurface().isValid()) {
            startPreview();
        }
    }

    public void setPictureCallback(final Camera.PictureCallback pictureCallback) {
        this.pictureCallback = pictureCallback;
    }

    public boolean isFrontCameraExist() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            startPreview();
        }

    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        // After this the camera field is null, so touches and surfaceChanged do nothing until
        // startCamera runs again.
        releaseCamera();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each touch-down asks for one autofocus pass with no result callback; returning true
        // consumes the whole gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN && camera != null) {
            camera.autoFocus(null);
        }
        return true;
    }

    public void takePicture() {
        // Only the JPEG callback is supplied. The camera stops its preview after a capture, so the
        // preview is restarted after the bytes are handed to pictureCallback.
        camera.takePicture(null, null, (bs, camera) -> {
            pictureCallback.onPictureTaken(bs, camera);
            // Restart Preview
            camera.startPreview();
        });
    }

    @SuppressWarnings("deprecation")
    private void openCamera(final int cameraId) {
        camera = Camera.open(cameraId);
        // Rotates the preview by 90 degrees for a portrait display; this affects the preview only.
        camera.setDisplayOrientation(90);

        final Camera.Parameters parameters = camera.getParameters();

        final List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        // Takes the middle supported size, the lower middle for even counts: 5 sizes give index
        // (5-1)/2 = 2, and 4 sizes give (4-1)/2 = 1. An empty list throws here.
        final Camera.Size size = supportedPictureSizes.get((supportedPictureSizes.size() - 1) / 2);
        parameters.setPictureSize(size.width, size.height);

        // setRotation sets the orientation of captured pictures only, separately from the preview
        // orientation set above.
        parameters.setRotation(180);
        camera.setParameters(parameters);
    }

    @SuppressWarnings("deprecation")
    private void startPreview() {
        previewing = true;
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (final Exception e) {
            // Any failure of setPreviewDisplay or startPreview comes out as an unchecked exception
            // to the caller.
            throw new RuntimeException("Something wrong with your preview");
        }
    }

    private void releaseCamera() {
        // The null check makes repeated releases harmless, and nulling the field is what the other
        // methods test for.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private int getFrontFacingCameraId() {
        final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Returns the lowest index whose facing is front; with camera 0 back and camera 1 front
        // the result is 1.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        throw new NoSuchElementException("Can't find front camera.");
    }

    @SuppressWarnings("deprecation")
    private Camera.Size getOptimalPreviewSize(final List<Camera.Size> sizes, final int w, final int h) {
        final double ASPECT_TOLERANCE = 0.1;
        final double targetRatio = (double) h / w;

        if (sizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        final int targetHeight = h;

        // Try to find an size match aspect ratio and size
        for (final Camera.Size size : sizes) {
            final double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (final Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

}
