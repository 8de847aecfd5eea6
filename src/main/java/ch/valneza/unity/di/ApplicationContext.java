/*
 * Marker annotation with no members, retained at run time for reflection.
 */
package ch.valneza.unity.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
