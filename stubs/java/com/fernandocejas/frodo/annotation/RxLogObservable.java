// Stand-in for the Frodo logging plugin's annotation. No plugin reads it here, so it logs nothing.
package com.fernandocejas.frodo.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface RxLogObservable {

    Scope value();

    enum Scope {
        EVERYTHING,
        STREAM,
        SCHEDULERS,
        EVENTS,
        NOTHING
    }
}
