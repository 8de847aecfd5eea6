/*
 * Records analytics events and hands them to a background dispatcher for batched upload. The
 * constructor builds an EventDispatcher from batch settings, where provider values override
 * built-in defaults, backed by an EventStore on the app context. The public trackEvent and
 * trackScreen variants attach the current session from SessionManager, build an Event and filter
 * it against the tracking config. They then queue a TrackEventTask on EventDispatcher's static
 * executor; when the user is opted out, a flush is queued only if events are already pending. The
 * flush type is static, so it is shared by every instance, and instant mode triggers a flush after
 * each track call.
 */
package ch.brivetro.digital.tracking;

import android.app.Application;
import android.content.Context;

import ch.brivetro.digital.BeagleNative;
import ch.brivetro.digital.BrivetroException;

import app.tracking.ActivityTracker;
import app.tracking.ClearEventsTask;
import app.tracking.EventDispatcher;
import app.tracking.EventStore;
import app.tracking.FlushRunnable;
import app.tracking.ScheduledFlushTask;
import app.tracking.SessionManager;
import app.tracking.TrackEventTask;
import app.tracking.config.BatchConfigProvider;
import app.tracking.config.TrackingConfigProvider;
import app.tracking.model.BatchConfig;
import app.tracking.model.TrackingConfig2;
import app.device.info.AppStateNotifier;
import app.device.info.BeagleLog;

import java.util.Map;
import java.util.Set;

public class EventTracker {

    private static final String TAG = EventTracker.class.getName();

    private EventDispatcher eventQueue;
    /**
     * Holds one of the FLUSH_TYPE_* values and starts at 0, which is FLUSH_TYPE_AUTO. It is read
     * by every instance's trackEvent to decide whether to flush right away.
     */
    private static int flushBehavior;
    private static Object staticLock = new Object();
    private TrackingConfigProvider trackingConfiguration = TrackingConfigProvider.TrackingConfigProviderHolder.INSTANCE;

    public static final int FLUSH_REASON_EXPLICIT = 0;
    public static final int FLUSH_REASON_TIMER = 1;
    public static final int FLUSH_REASON_EVENT_THRESHOLD = 4;

    public static final int FLUSH_RESULT_SUCCESS = 0;
    public static final int FLUSH_RESULT_SERVER_ERROR = 1;
    public static final int FLUSH_RESULT_NO_CONNECTIVITY = 2;
    public static final int FLUSH_RESULT_UNKNOWN = 3;

    /**
     * Choose to flush automatically.
     */
    public static final int FLUSH_TYPE_AUTO = 0;
    /**
     * Choose to flush manually.
     */
    public static final int FLUSH_TYPE_MANUAL = 1;
    /**
     * Choose so send a batch instantly.
     */
    public static final int FLUSH_TYPE_INSTANT = 2;

    /**
     * Uses "default" as the dispatcher's file name, so every tracker built this way shares that
     * name.
     */
    public EventTracker() {
        this("default");
        BeagleNative.sdkInitialized();
    }

    /**
     * Disables tracking of created activities
     */
    public static void disableActivityTracking(Application app) {
        BeagleNative.sdkInitialized();
        BeagleNative.sdkInitialized();
        ActivityTracker activityTracker = ActivityTracker.Instance.INSTANCE;
        // Locking the ActivityTracker singleton makes the check and update of enabled atomic
        // against a concurrent enable. Repeated disable calls then do nothing.
        synchronized (activityTracker) {
            if (activityTracker.enabled) {
                activityTracker.enabled = false;
                AppStateNotifier appStateNotifier = activityTracker.appStateNotifier;
                AppStateNotifier.StateListener appStateListener = activityTracker.stateListener;
                // The shared listener list is changed only while holding the notifier's monitor.
                synchronized (appStateNotifier) {
                    appStateNotifier.listeners.remove(appStateListener);
                }
                app.unregisterActivityLifecycleCallbacks(activityTracker.lifecycleCallbacks);
            }
        }
    }

    public static void enableActivityTracking(Application app) {
        BeagleNative.sdkInitialized();
        BeagleNative.sdkInitialized();
        ActivityTracker activityTracker = ActivityTracker.Instance.INSTANCE;
        synchronized (activityTracker) {
            if (!activityTracker.enabled) {
                activityTracker.enabled = true;
                // When opted out, enabled still becomes true but no listener or lifecycle
                // callbacks are registered.
                if (!BeagleNative.isOptedOut()) {
                    activityTracker.appStateNotifier.addListener(activityTracker.stateListener);
                    app.registerActivityLifecycleCallbacks(activityTracker.lifecycleCallbacks);
                }
            }
        }
    }


    /**
     * Remove all events that hasn't been successfully sent yet
     */
    public void discardAllEvents() {
        // Clearing runs on the same static executor as the tracking and flush tasks, not on the
        // caller's thread.
        EventDispatcher.executor.execute(new ClearEventsTask(eventQueue));
    }

    /**
     * Instant flushes all events in eventQueue
     */
    public void flush() {
        EventDispatcher.executor.execute(new FlushRunnable(eventQueue, 0));
    }

    /**
     * Gets how pending events are sent to the server
     *
     * @return int Current setting for FlushType
     */
    public static int getFlushType() {
        // Static read under staticLock, independent of any instance.
        synchronized (staticLock) {
            return flushBehavior;
        }
    }

    /**
     * Set how pending events are sent to the server.
     */
    public void setFlushType(int newFlushType) {
        synchronized (this) {
            flushBehavior = newFlushType;
        }
    }

    public EventTracker(String fileName) {

        // Defaults used when the provider gives no config or reports -1 for a field.
        int mBatchSize = 150;
        long mBatchDelaySeconds = 15;
        int mBatchDelayMaxSize = 300;
        BatchConfigProvider batchConfigProvider = BatchConfigProvider.BatchConfigProviderHolder.INSTANCE;

        // Each field is checked against a fresh getBatchConfig result. For example, a provider
        // reporting batchSize 50, intervalSeconds -1 and maxQueueSize 500 yields BatchConfig(50,
        // 15, 500).
        BatchConfig batchConfig = batchConfigProvider.getBatchConfig();
        if (batchConfig != null && batchConfig.batchSize != -1) {
            mBatchSize = batchConfig.batchSize;
        }
        batchConfig = batchConfigProvider.getBatchConfig();
        if (batchConfig != null && batchConfig.intervalSeconds != -1) {
            mBatchDelaySeconds = batchConfig.intervalSeconds;
        }
        batchConfig = batchConfigProvider.getBatchConfig();
        if (batchConfig != null && batchConfig.maxQueueSize != -1) {
            mBatchDelayMaxSize = batchConfig.maxQueueSize;
        }
        batchConfig = new BatchConfig(mBatchSize, mBatchDelaySeconds, mBatchDelayMaxSize);

        // BeagleNative must already hold a context at this point, because the EventStore is built
        // on it.
        Context context = BeagleNative.getContext();
        EventStore eventStore = new EventStore(context);
        eventQueue = new EventDispatcher(fileName, batchConfig, eventStore);
    }

    public void trackEvent(String topic, Map<String, Object> parameters) {
        // Uses no policies and the session current at call time.
        trackEvent(topic, parameters, null, SessionManager.SessionManagerHolder.INSTANCE.getSessionInfo());
    }

    public void trackScreen(String screenName) {
        // The screen name becomes the event topic, with no parameters.
        trackEvent(screenName, null);
    }

    public void trackEvent(String topic, Map<String, Object> parameters, Set<String> policies) {

        SessionInfo sessionInfo = SessionManager.SessionManagerHolder.INSTANCE.getSessionInfo();
        trackEvent(topic, parameters, policies, sessionInfo);
    }

    private void trackEvent(String topic, Map<String, Object> parameters, Set<String> policies, SessionInfo sessionInfo) {

        try {
            // Failures in building or queuing the event are logged and swallowed, so the caller
            // never sees them.
            Event event = Event.messageEvent(topic, parameters, policies, sessionInfo);

            trackEvent(event);
        } catch (BrivetroException e) {
            BeagleLog.logDebugException("AppEvents", "Invalid app event: %s", e);
        } catch (Exception e) {
            BeagleLog.logDebugException("AppEvents", "Undhandled log app event exception: %s", e);
        }
        // Reached even when the event was invalid, so instant mode still flushes whatever is
        // pending.
        if (flushBehavior == FLUSH_TYPE_INSTANT) {
            flush();
        }
    }


    private void trackEvent(Event event) {
        String topic = event.getTopic();
        // A topic is tracked while tracking is enabled and the topic is not in the disabled list
        boolean eventFired;
        // A null topic is dropped silently. A null config allows everything. For example, with
        // tracking enabled and disabledTopics {"login"}, the topic "login" gets eventFired false
        // and a debug log.
        if (topic != null) {
            TrackingConfig2 trackingConfig = trackingConfiguration.getTrackingConfig();
            if (trackingConfig == null || trackingConfig.enabled) {
                TrackingConfig2 topicConfig = trackingConfiguration.getTrackingConfig();
                eventFired = topicConfig == null || topicConfig.disabledTopics.isEmpty()
                        || !topicConfig.disabledTopics.contains(topic);
            } else {
                eventFired = false;
            }
        } else {
            eventFired = false;
        }

        if (eventFired) {
            // The overlay logs the event before the opt-out check, so it sees events even for
            // opted-out users.
            BeagleNative.getLoggerOverlay().logeEvent(topic, true, event.toJSONObject());
            // Opted out: this event is not queued, and a flush is scheduled only when the pending
            // store is non-empty.
            if (BeagleNative.isOptedOut()) {
                if (eventQueue.pendingEvents.getSize() != 0) {
                    EventDispatcher.executor.execute(new FlushRunnable(eventQueue, 0));
                }
            } else {
                // A new ScheduledFlushTask is created for each event and handed to the
                // TrackEventTask together with the event.
                ScheduledFlushTask flushTask = new ScheduledFlushTask(eventQueue);
                EventDispatcher.executor.execute(new TrackEventTask(eventQueue, event, flushTask));
            }
        } else if (topic != null) {
            BeagleLog.logDebugFormatted("AppEvents",
                    "Event tracking is disabled in trackingConfig for this topic = %s", topic);
        }
    }
}
