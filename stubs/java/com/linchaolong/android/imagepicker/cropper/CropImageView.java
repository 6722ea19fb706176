// Stand-in for the linchaolong image picker library: the crop view's option types (there is no crop view).
package com.linchaolong.android.imagepicker.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF
    }

    public enum CropShape {
        RECTANGLE
    }
}
