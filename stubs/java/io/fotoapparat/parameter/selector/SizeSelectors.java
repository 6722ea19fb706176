// Stand-in for the Fotoapparat camera library: size selectors.
package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.Size;

public class SizeSelectors {

    public static SelectorFunction<Size> biggestSize() {
        return new SelectorFunction<Size>() {
        };
    }
}
