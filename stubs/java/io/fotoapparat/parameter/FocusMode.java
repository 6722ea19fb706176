// Stand-in for the Fotoapparat camera library: a focus mode.
package io.fotoapparat.parameter;

public class FocusMode {
}
