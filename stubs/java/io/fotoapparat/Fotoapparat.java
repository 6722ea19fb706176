// Stand-in for the Fotoapparat camera library: there is no camera device, so a picture is a plain generated bitmap.
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.result.PhotoResult;

public class Fotoapparat {

    public static FotoapparatBuilder with(Context context) {
        return new FotoapparatBuilder();
    }

    public void start() {
        // no camera device to open
    }

    public void stop() {
        // no camera device to close
    }

    public PhotoResult takePicture() {
        return new PhotoResult();
    }
}
