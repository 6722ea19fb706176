// Stand-in for the Fotoapparat camera library: a camera lens.
package io.fotoapparat.parameter;

public class LensPosition {
}
