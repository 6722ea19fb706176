// Stand-in for the Fotoapparat camera library: a picture as a bitmap.
package io.fotoapparat.photo;

public class BitmapPhoto {

    public final android.graphics.Bitmap bitmap;

    public BitmapPhoto(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
