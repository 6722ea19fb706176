// Stand-in for the Fotoapparat camera library: what the camera preview is drawn into.
package io.fotoapparat.view;

public interface CameraRenderer {
}
