/*
 * Carries a platform-specific request object as an untyped value.
 */
package app.location.api;

public interface LocationRequestWrapper {
  Object getRequest();
}
