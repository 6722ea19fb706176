// Stand-in for the Fotoapparat camera library: lens selectors.
package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.LensPosition;

public class LensPositionSelectors {

    public static SelectorFunction<LensPosition> front() {
        return new SelectorFunction<LensPosition>() {
        };
    }
}
