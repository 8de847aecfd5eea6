package app.layout.inflate;

/**
 * The fallback that an {@link InflateRequest} carries. Nothing in the tree creates a view through it:
 * the request only keeps it, compares it and prints it, so it declares no members.
 */
public interface FallbackViewCreator {
}
