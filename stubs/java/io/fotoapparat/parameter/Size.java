// Stand-in for the Fotoapparat camera library: a photo size.
package io.fotoapparat.parameter;

public class Size {
}
