// Stand-in for the Fotoapparat camera library: a taken picture. With no camera device the frame is a plain grey
// 640x480 bitmap.
package io.fotoapparat.result;

import android.graphics.Bitmap;
import android.graphics.Color;

import io.fotoapparat.photo.BitmapPhoto;

public class PhotoResult {

    public PendingResult<BitmapPhoto> toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return new PendingResult<>(new BitmapPhoto(bitmap));
    }
}
