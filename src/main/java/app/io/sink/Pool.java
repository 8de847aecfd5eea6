/*
 * Final class in the sink package that declares no fields or methods.
 */
package app.io.sink;

public final class Pool {
}
