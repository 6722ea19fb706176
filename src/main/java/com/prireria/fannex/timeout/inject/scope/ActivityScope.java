/*
 * Custom injection scope: bindings marked with it share one instance per component of that scope.
 */
package com.prireria.fannex.timeout.inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
