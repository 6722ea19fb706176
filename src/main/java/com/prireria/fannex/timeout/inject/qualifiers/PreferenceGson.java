/*
 * Runtime-retained injection qualifier, used to tell apart two bindings that share one type but
 * must not be mixed.
 */
package com.prireria.fannex.timeout.inject.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceGson {
}
