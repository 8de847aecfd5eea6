/*
 * Declares an empty final class carrying the OpenForTesting annotation.
 */
package app.di;

import ch.valneza.unity.testing.OpenForTesting;

@OpenForTesting
public final class TestOnlyStub {
}
