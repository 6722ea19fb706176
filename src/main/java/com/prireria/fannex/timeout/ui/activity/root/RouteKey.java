/*
 * Marker annotation with source retention, so it never reaches compiled classes or reflection.
 */
package com.prireria.fannex.timeout.ui.activity.root;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RouteKey {
}
