// Stand-in for the Fotoapparat camera library: focus mode selectors.
package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.FocusMode;

public class FocusModeSelectors {

    /**
     * All three return empty objects, unlike the library's mode-choosing selectors.
     */
    public static SelectorFunction<FocusMode> continuousFocus() {
        return new SelectorFunction<FocusMode>() {
        };
    }

    public static SelectorFunction<FocusMode> autoFocus() {
        return new SelectorFunction<FocusMode>() {
        };
    }

    public static SelectorFunction<FocusMode> fixed() {
        return new SelectorFunction<FocusMode>() {
        };
    }
}
