/*
 * Marker annotation with no members, retained at runtime.
 */
package ch.valneza.unitystory.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LocalViewModelFactory {}
