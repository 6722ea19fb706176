// Stand-in for the Fotoapparat camera library: a choice among the values a camera offers. With no camera device
// there is nothing to choose from, so it carries no method.
package io.fotoapparat.parameter.selector;

public interface SelectorFunction<T> {
}
