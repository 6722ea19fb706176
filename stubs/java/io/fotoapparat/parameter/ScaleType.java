// Stand-in for the Fotoapparat camera library: how the preview fills its view.
package io.fotoapparat.parameter;

public enum ScaleType {
    CENTER_CROP
}
