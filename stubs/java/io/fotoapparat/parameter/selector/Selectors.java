// Stand-in for the Fotoapparat camera library: combined selectors.
package io.fotoapparat.parameter.selector;

public class Selectors {

    // With no camera device there is nothing to try in turn, so the first selector stands for all.
    @SafeVarargs
    public static <T> SelectorFunction<T> firstAvailable(SelectorFunction<T> first, SelectorFunction<T>... others) {
        return first;
    }
}
