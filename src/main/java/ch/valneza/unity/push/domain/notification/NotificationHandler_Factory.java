/*
 * Produces NotificationHandler instances wired to a PushMessageValidator, a PushMessageMapper, a
 * TrackingManager and a NotificationBuilder. Each of the four comes from its own provider. The
 * factory stores only providers, so no dependency is resolved until get() runs. The mapper and
 * builder providers can be backed by PushMessageMapper_Factory and NotificationBuilder_Factory,
 * whose types match.
 */
package ch.valneza.unity.push.domain.notification;

import ch.valneza.unity.push.data.remote.web.tracking.TrackingManager;
import ch.valneza.unity.push.domain.mapper.PushMessageMapper;
import ch.valneza.unity.push.domain.utils.PushMessageValidator;
import ch.valneza.unity.push.ui.notification.NotificationBuilder;

import javax.inject.Provider;

public final class NotificationHandler_Factory implements Provider<NotificationHandler> {
  private final Provider<PushMessageValidator> validatorProvider;

  private final Provider<PushMessageMapper> mapperProvider;

  private final Provider<TrackingManager> trackerProvider;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public NotificationHandler_Factory(
      Provider<PushMessageValidator> validatorProvider,
      Provider<PushMessageMapper> mapperProvider,
      Provider<TrackingManager> trackerProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    this.validatorProvider = validatorProvider;
    this.mapperProvider = mapperProvider;
    this.trackerProvider = trackerProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  public static NotificationHandler_Factory create(
      Provider<PushMessageValidator> validatorProvider,
      Provider<PushMessageMapper> mapperProvider,
      Provider<TrackingManager> trackerProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new NotificationHandler_Factory(
        validatorProvider, mapperProvider, trackerProvider, notificationBuilderProvider);
  }

  /**
   * The arguments follow the NotificationHandler constructor order: validator, mapper, tracker,
   * notification builder. All four types differ, so a swapped argument fails to compile instead of
   * wiring the wrong object.
   */
  public static NotificationHandler newInstance(
      PushMessageValidator validator,
      PushMessageMapper mapper,
      TrackingManager tracker,
      NotificationBuilder notificationBuilder) {
    return new NotificationHandler(validator, mapper, tracker, notificationBuilder);
  }

  @Override
  public NotificationHandler get() {
    // All four providers are resolved before construction. If any of them throws, no handler is
    // built and the exception reaches the caller.
    return newInstance(
        validatorProvider.get(),
        mapperProvider.get(),
        trackerProvider.get(),
        notificationBuilderProvider.get());
  }
}
