// Stand-in for the linchaolong image picker library: picks an image from the gallery and, with cropping on, crops it
// in onActivityResult (centre crop to the aspect ratio, scaled to the requested size) instead of in a crop screen.
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.linchaolong.android.imagepicker.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {

    private static final int REQUEST_PICK_IMAGE = 0x7a11;

    private CharSequence title;
    private boolean cropImage;
    private Callback callback;

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    public void startGallery(Fragment fragment, Callback callback) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        fragment.startActivityForResult(Intent.createChooser(intent, title), REQUEST_PICK_IMAGE);
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri imageUri = data.getData();
        callback.onPickImage(imageUri);
        if (cropImage) {
            CropImage.ActivityBuilder builder = new CropImage.ActivityBuilder();
            callback.cropConfig(builder);
            try {
                callback.onCropImage(crop(fragment.getContext(), imageUri, builder));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionDenied(requestCode, permissions, grantResults);
                return;
            }
        }
    }

    /**
     * Writes the centre of the image, cut to the builder's aspect ratio and scaled to its requested size, as a JPEG
     * in the cache dir and returns its file Uri.
     */
    private static Uri crop(Context context, Uri imageUri, CropImage.ActivityBuilder builder) throws IOException {
        Bitmap image;
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            image = BitmapFactory.decodeStream(in);
        }
        if (image == null) {
            throw new IOException("Not an image: " + imageUri);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        if (width * builder.aspectRatioY > height * builder.aspectRatioX) {
            width = height * builder.aspectRatioX / builder.aspectRatioY;
        } else {
            height = width * builder.aspectRatioY / builder.aspectRatioX;
        }
        Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, builder.requestedWidth, builder.requestedHeight, true);
        File file = new File(context.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    public abstract static class Callback {

        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {
        }

        public void cropConfig(CropImage.ActivityBuilder builder) {
        }

        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        }
    }
}
