/*
 * Runtime-retained injection qualifier: annotating a binding and its injection points with it
 * keeps them apart from same-typed bindings.
 */
package com.prireria.fannex.timeout.inject.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiGson {
}
