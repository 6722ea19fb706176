// Stand-in for the linchaolong image picker library: the crop settings. There is no crop screen, so only the aspect
// ratio and the requested size are used (by ImagePicker).
package com.linchaolong.android.imagepicker.cropper;

public class CropImage {

    public static class ActivityBuilder {

        public int aspectRatioX;
        public int aspectRatioY;
        public int requestedWidth;
        public int requestedHeight;

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight) {
            this.requestedWidth = reqWidth;
            this.requestedHeight = reqHeight;
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }
    }
}
