/*
 * Runtime-retained injection qualifier that separates its binding from any unqualified binding of
 * the same type.
 */
package com.prireria.fannex.timeout.inject.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Token {
}
