/*
 * Runs the fan-photo screen. A picture comes either from the camera or from a gallery image
 * cropped to a square, the user may pick a frame overlay from a horizontal carousel, and saving
 * hands the image bytes to the injected presenter. The screen switches between a camera mode and
 * an edit-preview mode by toggling view visibility, and starts or stops the camera to match;
 * lifecycle callbacks read the camera view's visibility to decide this. Presenter callbacks drive
 * the rest in order: permission, frame loading, creating the picture, and, when sharing is
 * checked, uploading to a signed URL and finalizing. imageBitmap, currentFrame and the two resume
 * flags carry state between these steps.
 */
package com.prireria.fannex.timeout.ui.fragment.fanpics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.api.exception.ApiException;
import com.prireria.fannex.timeout.api.response.FanPicFanalizeResponce;
import com.prireria.fannex.timeout.api.response.FanPicsUploadInfo;
import com.prireria.fannex.timeout.entity.fanpics.Frame;
import com.prireria.fannex.timeout.inject.component.FragmentComponent;
import com.prireria.fannex.timeout.inject.module.presenter.fan.FanPicsModule;
import com.prireria.fannex.timeout.ui.adapter.fanpics.FramesCarouselAdapter;
import com.prireria.fannex.timeout.ui.fragment.base.navigable.BaseNavigableComponentFragment;
import com.prireria.fannex.timeout.ui.mvp.presenter.fanpics.IFanPicsPresenter;
import com.prireria.fannex.timeout.ui.mvp.view.fan.IFanPicsView;
import com.prireria.fannex.timeout.util.BitmapUtil;
import com.prireria.fannex.timeout.util.UploadImageService;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.squareup.picasso.Picasso;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.parameter.selector.FocusModeSelectors;
import io.fotoapparat.parameter.selector.LensPositionSelectors;
import io.fotoapparat.parameter.selector.Selectors;
import io.fotoapparat.parameter.selector.SizeSelectors;
import io.fotoapparat.view.CameraView;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Besides being the presenter's view, it implements Camera.PictureCallback, whose raw bytes go
 * straight to the presenter without the flip that savePicture applies.
 */
public class FanPicsFragment extends BaseNavigableComponentFragment implements IFanPicsView, Camera.PictureCallback {

  private CoordinatorLayout coordinatorLayout;

  private ImagePicker imagePicker;
  private Fotoapparat fotoapparat;

  @Inject
  public IFanPicsPresenter fanPicsPresenter;
  private CameraView cameraView;
  private View saveBtn;
  private View cancelBtn;
  private View cameraControlView;
  private View cameraSnapView;
  private ImageView imageViewAfter;
  private RecyclerView frameListView;
  private ImageView framePreviewImage;
  /**
   * Null means no frame is chosen; it is set and cleared by the carousel listener, and its
   * presence is sent to the presenter as a boolean on save.
   */
  private Frame currentFrame;
  private FramesCarouselAdapter framesAdapter;
  /**
   * Holds the square camera shot or the cropped gallery image; while it is null, savePicture does
   * nothing and onResume restarts the camera after a gallery trip.
   */
  private Bitmap imageBitmap;
  private AppCompatCheckBox shareWithUsCheckBox;
  private ProgressBar progressBar;
  /**
   * Set when the gallery is launched so that the next onResume can restart the camera if no image
   * came back.
   */
  private boolean isResumeAfterImagePic = false;
  private ImageView chooseFromLib;
  /**
   * Set on every activity result; onResume uses it to keep isResumeAfterImagePic set for a later
   * resume.
   */
  private boolean isCropActivityShown = false;

  @Override
  public void inject(FragmentComponent fragmentComponent) {

    // Injection fills fanPicsPresenter first, so registerPresenter receives the injected instance
    // rather than null.
    fragmentComponent.plus(new FanPicsModule())
        .inject(this);

    registerPresenter(fanPicsPresenter, this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fannex_fragment_fan_pics, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {


    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    setToolbar(toolbar, true);



    cameraView = (CameraView) view.findViewById(R.id.cameraView);
    cameraControlView = view.findViewById(R.id.cameraControl_view);
    cameraSnapView = view.findViewById(R.id.cameraSnap_view);
    progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
    imageViewAfter = (ImageView) view.findViewById(R.id.imageViewAfter);

    frameListView = (RecyclerView) view.findViewById(R.id.frames_recycler_view);
    framePreviewImage = (ImageView) view.findViewById(R.id.frame_preview_imageView);

    chooseFromLib = (ImageView) view.findViewById(R.id.chooseFromLib_view);
    chooseFromLib.setOnClickListener((view1) -> startChooseFromLib());

    shareWithUsCheckBox = (AppCompatCheckBox) view.findViewById(R.id.shareWithUs_view);
    // Checking the box opens a confirmation that cannot be dismissed by tapping outside; Cancel
    // unchecks the box and OK keeps it checked. The final checked state decides in onFanPicCreated
    // whether the picture is uploaded.
    shareWithUsCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
      if (isChecked) {
        new AlertDialog.Builder(getContext())
            .setTitle(R.string.fannex_photo_submit)
            .setMessage(R.string.fannex_photo_dialog_send)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, (dialog, which) -> shareWithUsCheckBox.setChecked(false))
            .setCancelable(false)
            .show();
      }
    });
    saveBtn = view.findViewById(R.id.saveBtn_view);
    saveBtn.setOnClickListener((view1) -> savePicture());
    cancelBtn = view.findViewById(R.id.cancelBtn_view);
    cancelBtn.setOnClickListener((view1) -> showCameraUI());

    // This camera uses default settings; onFanFrameReceived replaces it with a configured front
    // camera before camera mode is shown.
    fotoapparat = Fotoapparat
        .with(getActivity())
        .into(cameraView)
        .build();

    // The answer arrives through cameraAndExternalStoragePermissionGranted or
    // cameraAndExternalStoragePermissionDenied.
    fanPicsPresenter.requestCameraAndExternalStoragePermission();


    cameraSnapView.setOnClickListener((view1) -> takePicture());


  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // In camera mode Up leaves the screen; in edit mode it discards the preview and returns to the
    // camera. super is called in both cases.
    if (item.getItemId() == android.R.id.home) {
      if (cameraView.getVisibility() == View.VISIBLE) {
        getActivity().onBackPressed();
      } else {
        showCameraUI();
      }
    }
    return super.onOptionsItemSelected(item);
  }

  private void showEditPreviewUI() {

    cameraView.setVisibility(View.GONE);
    chooseFromLib.setVisibility(View.GONE);
    cameraSnapView.setVisibility(View.GONE);
    imageViewAfter.setVisibility(View.VISIBLE);
    frameListView.setVisibility(View.VISIBLE);
    saveBtn.setVisibility(View.VISIBLE);
    cancelBtn.setVisibility(View.VISIBLE);
    shareWithUsCheckBox.setVisibility(View.VISIBLE);

    // An IllegalStateException from stopping the camera is caught and printed, so the switch to
    // preview still completes.
    try {
      fotoapparat.stop();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  private void showCameraUI() {


    imageViewAfter.setVisibility(View.GONE);
    frameListView.setVisibility(View.GONE);
    saveBtn.setVisibility(View.GONE);
    cancelBtn.setVisibility(View.GONE);
    shareWithUsCheckBox.setVisibility(View.GONE);

    // Only the overlay image is cleared; currentFrame and the overlay view's visibility stay as
    // they were.
    framePreviewImage.setImageBitmap(null);

    cameraView.setVisibility(View.VISIBLE);
    chooseFromLib.setVisibility(View.VISIBLE);
    cameraSnapView.setVisibility(View.VISIBLE);

    fotoapparat.start();

  }


  @Override
  public void onResume() {
    super.onResume();
    // After a gallery trip with no image loaded, the camera is restarted by a stop and start and
    // the flag is cleared. Once a crop activity has returned a result, the flag is set again so
    // that the next resume repeats the check.
    if (isResumeAfterImagePic) {
      if (imageBitmap == null) {
        fotoapparat.stop();
        fotoapparat.start();
        isResumeAfterImagePic = false;
      }
      if (isCropActivityShown) {
        isResumeAfterImagePic = true;
      }
    }
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);


  }

  private void startChooseFromLib() {
    // A new picker is built for each pick; onActivityResult and onRequestPermissionsResult forward
    // to the picker created here.
    imagePicker = new ImagePicker();
    imagePicker.setTitle("Choose image");
    imagePicker.setCropImage(true);

    imagePicker.startGallery(this, new ImagePicker.Callback() {
      @Override
      public void onPickImage(Uri imageUri) {
        Log.d("ImagePicker", "onPickImage:::: " + imageUri);
      }

      @Override
      public void onCropImage(Uri imageUri) {
        Log.d("ImagePicker", "onCropImage:::: " + imageUri);

        try {
          // The full image is read from the cropped content URI. On IOException the screen stays
          // in camera mode and imageBitmap keeps its earlier value.
          imageBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
          imageViewAfter.setImageURI(imageUri);
          showEditPreviewUI();
        } catch (IOException e) {
          e.printStackTrace();
          showCameraUI();
        }
      }

      // Sets a single-touch rectangular crop, a fixed 1:1 ratio and a requested output of 540 by
      // 540 pixels, without guidelines.
      @Override
      public void cropConfig(CropImage.ActivityBuilder builder) {
        //设置裁剪参数
        builder
            .setMultiTouchEnabled(false)
            .setGuidelines(CropImageView.Guidelines.OFF)
            .setCropShape(CropImageView.CropShape.RECTANGLE)
            .setRequestedSize(540, 540)
            .setAspectRatio(1, 1);
      }

      @Override
      public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
      }
    });

    // The flag is set right after the gallery is launched, so the onResume that follows the
    // gallery screen sees it.
    isResumeAfterImagePic = true;
  }


  private void takePicture() {
    // The bitmap arrives asynchronously and runs through a fixed pipeline. It is rotated and then
    // mirrored, except on LG devices, where it is compressed and rotated but not mirrored. It is
    // then cropped to a square, scaled to 1200 by 1200, stored in imageBitmap and shown in edit
    // mode.
    fotoapparat.takePicture().toBitmap().whenAvailable(
        (photo) -> {
          Bitmap bitmap = photo.bitmap;
          Log.d("Utils", "manufacturer = " + Build.MANUFACTURER);

          // The manufacturer string is compared ignoring case; the Samsung branch and the default
          // branch perform the same steps.
          if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            bitmap = BitmapUtil.cropBitmapToSquare(BitmapUtil.flipImage(BitmapUtil.rotateBitmap(bitmap)));
            bitmap = BitmapUtil.resizeBitmap(bitmap, 1200, 1200);
          } else if (Build.MANUFACTURER.equalsIgnoreCase("lge")) {
            bitmap = BitmapUtil.cropBitmapToSquare(BitmapUtil.rotateBitmap(BitmapUtil.compressPicture(photo.bitmap)));
            bitmap = BitmapUtil.resizeBitmap(bitmap, 1200, 1200);
          } else {
            bitmap = BitmapUtil.cropBitmapToSquare(BitmapUtil.flipImage(BitmapUtil.rotateBitmap(bitmap)));
            bitmap = BitmapUtil.resizeBitmap(bitmap, 1200, 1200);
          }
          imageBitmap = bitmap;
          imageViewAfter.setImageBitmap(bitmap);
          showEditPreviewUI();

        }
    );
  }


  private void savePicture() {

    if (imageBitmap == null) {
      return;
    }


    // A flipped copy is sent and the stored bitmap stays as shown, so saving again sends the
    // same picture.
    Bitmap flipped = BitmapUtil.flipImage(imageBitmap);
    // The second argument is true when a carousel frame is selected.
    fanPicsPresenter.onPhotoTaken(BitmapUtil.bitmapToByteArray(flipped), currentFrame != null);
  }

  @Override
  public void onStart() {
    super.onStart();
    // The camera stopped in onStop runs again while the camera view is shown.
    if (cameraView.getVisibility() == View.VISIBLE) {
      fotoapparat.start();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // The camera runs while its view is shown; it is released while the screen is not visible.
    if (cameraView.getVisibility() == View.VISIBLE) {
      fotoapparat.stop();
    }
  }

  @Override
  public void cameraAndExternalStoragePermissionGranted() {
    // Frames arrive through onFanFrameReceived or, on failure, through handleError; the tutorial
    // dialog is shown at once without waiting for them.
    fanPicsPresenter.loadFanPicsFrame();
    new AlertDialog.Builder(getContext())
        .setTitle(R.string.fannex_fan_pics)
        .setMessage(R.string.fannex_photo_dialog_tutorial)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  @Override
  public void cameraAndExternalStoragePermissionDenied() {

    // The snackbar stays until acted on, and its retry asks for the permissions again, repeating
    // the grant or deny path.
    Snackbar.make(coordinatorLayout, R.string.fannex_error_permission_denied, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.fannex_snackbar_retry, view -> fanPicsPresenter.requestCameraAndExternalStoragePermission())
        .show();
  }

  @Override
  public void handleError(Throwable throwable) {

    // API errors and host-lookup failures show their message with a retry that reloads the frames,
    // including when they come from the upload callbacks. All other throwables go to the base
    // fragment.
    if (throwable instanceof ApiException || throwable instanceof UnknownHostException) {

      Snackbar.make(coordinatorLayout, throwable.getMessage(), Snackbar.LENGTH_INDEFINITE)
          .setAction(R.string.fannex_snackbar_retry, view -> fanPicsPresenter.loadFanPicsFrame())
          .show();

    } else {
      super.handleError(throwable);
    }
  }

  @Override
  public void onFanFrameReceived(List<Frame> frames) {

    // The camera area is shown whether or not any frames arrived.
    cameraView.setVisibility(View.VISIBLE);
    cameraControlView.setVisibility(View.VISIBLE);

    // A null or empty list hides the carousel, so no frame can be chosen and currentFrame stays
    // null.
    if (frames != null && frames.size() != 0) {
      framesAdapter = new FramesCarouselAdapter(getActivity(), frames);
      framesAdapter.setClickListener(new FramesCarouselAdapter.OnFrameClickListener() {
        @Override
        public void onFrameClick(Frame frame) {
          // Picasso loads the frame image sized to fit the overlay view on top of the preview.
          currentFrame = frame;
          framePreviewImage.setVisibility(View.VISIBLE);

          Picasso.with(getActivity())
              .load(currentFrame.getFrameImageUrl())
              .fit()
              .into(framePreviewImage);

        }

        @Override
        public void onFrameCanceled() {
          // Cancelling hides the overlay and clears currentFrame, so the next save reports that no
          // frame is used.
          framePreviewImage.setVisibility(View.GONE);
          currentFrame = null;
        }
      });

      LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
      frameListView.setLayoutManager(manager);
      frameListView.setAdapter(framesAdapter);
    } else {
      frameListView.setVisibility(View.GONE);
    }

    // This replaces the default camera. Later takePicture and start calls use the front lens, the
    // largest photo size and a center-cropped preview. The focus mode is the first one the device
    // supports, tried in the order continuous, auto, fixed.
    fotoapparat = Fotoapparat
        .with(getActivity())
        .into(cameraView)           // view which will draw the camera preview
        .previewScaleType(ScaleType.CENTER_CROP)  // view scaling type of the preview
        .photoSize(SizeSelectors.biggestSize())   // we want to have the biggest photo possible
        .lensPosition(LensPositionSelectors.front()) // front Camera
        .focusMode(Selectors.firstAvailable(              // use the first focus mode which is supported by device
            FocusModeSelectors.continuousFocus(),
            FocusModeSelectors.autoFocus(),
            FocusModeSelectors.fixed()
        ))
        .build();

    showCameraUI();


  }

  @Override
  public void onFanPicCreated() {

    // When sharing is checked the presenter continues toward the upload; otherwise the user is
    // told the picture was saved and the screen closes at once.
    if (shareWithUsCheckBox.isChecked()) {
      fanPicsPresenter.loadFanPic();
    } else {
      Toast.makeText(getContext(), R.string.fannex_photo_success_saved, Toast.LENGTH_SHORT).show();
      getActivity().onBackPressed();
    }

  }

  @Override
  public void onFanPicLoaded(String filePath) {
    // Reports success without leaving the screen.
    Toast.makeText(getContext(), R.string.fannex_photo_success_saved, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onFanPicPrepared(FanPicsUploadInfo fanPicsUploadInfo) {

    String fileName;

    // Nothing happens unless the bitmap was stored locally, which is signalled by a non-null
    // return value.
    if (BitmapUtil.storeBitmap(getActivity(), fanPicsUploadInfo.getBitmap()) != null) {

      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
      // the upload URL carries the signature, keep it out of the log
      logging.setLevel(HttpLoggingInterceptor.Level.NONE);

      // Both timeouts are ten minutes so that large uploads on slow links are not cut off.
      OkHttpClient client = new OkHttpClient.Builder()
          .addInterceptor(logging)
          .readTimeout(10, TimeUnit.MINUTES)
          .connectTimeout(10, TimeUnit.MINUTES)
          .build();


      int indexStartHost = fanPicsUploadInfo.getUploadUrl().indexOf("/", 9);

      String baseUrlToUpload = fanPicsUploadInfo.getUploadUrl().substring(0, indexStartHost);
      String tmpUrl = fanPicsUploadInfo.getUploadUrl().substring(indexStartHost);

      // tmpUrl begins with "/", so the search starts at index 1 to find the slash that ends the
      // container segment.
      int indexStartContainer = tmpUrl.indexOf("/", 1);

      String container = tmpUrl.substring(1, indexStartContainer);
      tmpUrl = tmpUrl.substring(indexStartContainer);

      int indexStartPath = tmpUrl.indexOf("/", 1);
      String path = tmpUrl.substring(1, indexStartPath);

      tmpUrl = tmpUrl.substring(indexStartPath);

      // This strips the folder prefix and leaves the file name and query. The file name in the URL
      // is not used, because fileName comes from the upload info.
      tmpUrl = tmpUrl.replaceFirst("/FanPics/", "");

      // The first query value is taken as accessKeyId, the second as expires and the remainder
      // after the third "=" as hmac, so the order of parameters in the upload URL matters.
      int indexStartAccessKeyId = tmpUrl.indexOf("=");
      int indexEndAccessKeyId = tmpUrl.indexOf("&");
      String accessKeyId = tmpUrl.substring(indexStartAccessKeyId + 1, indexEndAccessKeyId);
      tmpUrl = tmpUrl.substring(indexEndAccessKeyId + 1);

      int indexStartExpires = tmpUrl.indexOf("=");
      int indexEndExpires = tmpUrl.indexOf("&");
      String expires = tmpUrl.substring(indexStartExpires + 1, indexEndExpires);
      tmpUrl = tmpUrl.substring(indexEndExpires + 1);

      int indexStartSign = tmpUrl.indexOf("=");
      String hmac = tmpUrl.substring(indexStartSign + 1);
      fileName = fanPicsUploadInfo.getFileName();


      Retrofit retrofit = new Retrofit.Builder()
          .baseUrl(baseUrlToUpload)
          .client(client)
          .build();

      UploadImageService uploadImageService = retrofit.create(UploadImageService.class);


      // create RequestBody instance from the bitmap bytes
      RequestBody requestFile =
          RequestBody.create(MediaType.parse("image/jpeg"), BitmapUtil.bitmapToByteArray(fanPicsUploadInfo.getBitmap()));


      // The content type is passed both as an argument and in the request body; the URL pieces are
      // handed over separately for the service to put back together.
      Call<ResponseBody> call = uploadImageService.postImage("image/jpeg", container, path, fileName, accessKeyId, expires, hmac, requestFile);


      // The request runs asynchronously. Retrofit's default Android callback executor delivers the
      // result on the main thread, where handleError may touch views.
      call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          // Only a successful upload moves on to finalizing; a failed response or a network
          // failure is shown to the user, who can save again.
          if (response.isSuccessful()) {
            Log.d("UPLOAD_FAN_PIC", "Success");

            fanPicsPresenter.fanalizeFanPic();

          } else {
            handleError(new HttpException(response));
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          t.printStackTrace();
          // The failure reaches handleError; host-lookup failures get a retry, and other failures
          // are left to the base fragment.
          handleError(t);
        }
      });
    }
  }

  @Override
  public void onFanPicFanalized(FanPicFanalizeResponce fanPicFanalizeResponce) {

    // An unsuccessful finalization shows nothing here and keeps the screen open.
    if (fanPicFanalizeResponce.isSuccess()) {
      Toast.makeText(getContext(), R.string.fannex_photo_success_saved, Toast.LENGTH_SHORT).show();
      getActivity().onBackPressed();
    }
  }

  @Override
  public Frame getCurrentBorder() {
    // Returns null when no frame is chosen or after the choice was cancelled.
    return currentFrame;
  }

  @Override
  public void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }

  /**
   * Called when the camera has a picture ready.
   *
   * @param data   a byte array of the picture data
   * @param camera the Camera service object
   */
  @Override
  public void onPictureTaken(byte[] data, Camera camera) {
    fanPicsPresenter.onPhotoTaken(data, currentFrame != null);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The flag is set for every result, before the picker decides whether the request code belongs
    // to it.
    isCropActivityShown = true;
    imagePicker.onActivityResult(this, requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Permission results are also forwarded to the picker, which handles the storage requests it
    // made itself.
    imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  public static FanPicsFragment create() {
    return new FanPicsFragment();
  }
}
