// Stand-in for the Fotoapparat camera library: its builder. With no camera device the settings have nothing to apply to.
package io.fotoapparat;

import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.parameter.Size;
import io.fotoapparat.parameter.selector.SelectorFunction;
import io.fotoapparat.view.CameraRenderer;

public class FotoapparatBuilder {

    public FotoapparatBuilder into(CameraRenderer renderer) {
        return this;
    }

    public FotoapparatBuilder previewScaleType(ScaleType scaleType) {
        return this;
    }

    public FotoapparatBuilder photoSize(SelectorFunction<Size> selector) {
        return this;
    }

    public FotoapparatBuilder lensPosition(SelectorFunction<LensPosition> selector) {
        return this;
    }

    public FotoapparatBuilder focusMode(SelectorFunction<FocusMode> selector) {
        return this;
    }

    public Fotoapparat build() {
        return new Fotoapparat();
    }
}
