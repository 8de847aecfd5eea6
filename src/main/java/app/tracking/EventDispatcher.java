/*
 * Queues events for one endpoint key in memory and in an EventStore, and sends them in
 * size-limited batches grouped by resolved URL. The constructor queues LoadEventsTask to reload
 * stored events; flush drops the queue when no endpoint URL is configured and otherwise runs
 * dispatch. dispatch deletes the stored events, empties the queue, splits a copy into one batch
 * per URL, sends each synchronously and hands the result to handleResponse, which puts failed
 * batches back into store and queue. Events beyond the batch size are put back by splitByEndpoint
 * for a later flush.
 */
package app.tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.tracking.model.BatchConfig;
import app.device.info.BeagleLog;
import ch.brivetro.digital.BeagleNative;
import ch.brivetro.digital.tracking.Event;
import ch.brivetro.digital.tracking.EventList;
import ch.brivetro.digital.tracking.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import okhttp3.Response;

/**
 * This class takes in events one by one, keeps them in the event store
 * and sends them as batch requests, one per endpoint.
 */
public class EventDispatcher {
    public static final String TAG = EventDispatcher.class.getName();
    /**
     * Static, so every dispatcher shares this one thread for its load task and for timer flushes
     * scheduled by TrackEventTask.
     */
    public static ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public final BatchConfig flushPolicy;
    public final EventStore eventStore;
    public final String endpointKey;
    /**
     * Pending timer flush; null means none is scheduled, which lets TrackEventTask schedule one.
     */
    public ScheduledFuture scheduledFlush;

    /**
     * The events that are waiting for being sent.
     * When a new event hits, it's added to this list AND to the event store.
     */
    public volatile EventList pendingEvents = new EventList();

    public EventDispatcher(String endpointKey, BatchConfig config, EventStore eventStore) {
        this.endpointKey = endpointKey;
        this.flushPolicy = config;
        this.eventStore = eventStore;

        // Loading runs on the executor, so pendingEvents is filled only when this task runs, not
        // by the time the constructor returns.
        executor.execute(new LoadEventsTask(this));
    }

    /**
     * The reason is a code that dispatch names: 0 explicit, 1 timer, 4 threshold.
     */
    public static void flush(final EventDispatcher dispatcher, int reason) {
        try {
            String endpointUrl = BeagleNative.getEndpointUrl(dispatcher.endpointKey);
            // With no URL only the in-memory queue is cleared; stored events stay and are reloaded
            // by the next LoadEventsTask.
            if (TextUtils.isEmpty(endpointUrl)) {
                dispatcher.pendingEvents.clear();
                return;
            }

            // Exceptions from dispatch are logged and swallowed so the calling task finishes
            // normally.
            try {
                dispatcher.dispatch(reason);
            } catch (Exception e) {
                BeagleLog.logError(TAG, "Caught unexpected exception while flushing app events: ", e);
            }
        } catch (Exception e) {
            BeagleLog.logError(TAG, "Caught unrealistic exception while flushing app events: ", e);
        }
    }

    /**
     * Groups events by the URL resolved for their topic, then takes up to batchSize events from
     * each group into one request. With batchSize 3 and 5 events for one URL, 3 go into the
     * request and 2 are returned to pendingEvents and the store.
     */
    public final List<DispatchBatch> splitByEndpoint(EventList events) {
        ArrayList<DispatchBatch> result = new ArrayList<>();
        List<Event> list = events.getEvents();

        Map<String, EventList> eventListMap = new HashMap<>();

        for(Event event : list) {
            String topic = event.getTopic();
            // Topics that resolve to the same URL share one batch; a null URL is a valid HashMap
            // key and forms its own group.
            String url = BeagleNative.getEndpointUrl(endpointKey, topic);
            EventList el = eventListMap.get(url);
            if(el == null) {
                el = new EventList();
                eventListMap.put(url, el);
            }
            el.addEvent(event);
        }

        // HashMap order, so URLs are sent in no fixed order.
        Iterator<String> urlIterator = eventListMap.keySet().iterator();
        while(urlIterator.hasNext()) {
            String url = urlIterator.next();
            EventList el = eventListMap.get(url);
            DispatchBatch dispatchBatch = null;
            if(el != null) {
                list = el.getEvents();
                int batchSize = flushPolicy.batchSize;

                EventList batch = new EventList();

                Iterator<Event> it = list.iterator();
                // it.remove() takes each batched event out of el, so afterwards el holds only the
                // overflow.
                while (it.hasNext() && batch.getSize() < batchSize) {
                    Event event = it.next();
                    batch.addEvent(event);
                    it.remove();
                }

                // Events beyond the batch size wait for the next dispatch
                if (el.getSize() != 0) {
                    // The overflow goes back into both queue and store because dispatch cleared
                    // both before splitting.
                    pendingEvents.addEvents(el.getEvents());
                    eventStore.appendEvents(el, this.endpointKey);
                }

                batch = new EventList(batch);
                Request request = Request.post(null, url);

                // finally set up the URI and the payload:
                Request requestCreated = (batch.populateRequest(request) == 0) ? null : request;
                // A request is kept only when populateRequest returns non-zero; otherwise this
                // URL's batch is neither sent nor re-queued.
                if (requestCreated != null) {
                    dispatchBatch = new DispatchBatch(request, batch, null);
                }
            }


            if(dispatchBatch != null) {
                result.add(dispatchBatch);
            }
        }

        return result;
    }

    /**
     * Classifies the outcome as 0 success, 2 failure or 3 no response, logs it according to the
     * log level, echoes delivered events to the logger overlay, and on failure puts the batch
     * back.
     */
    public final void handleResponse(Request payload, Response response, EventList list) {
        String callStatus;
        int resultStatus;

        if (response == null) {
            callStatus = "Could not make a request (response was null)";
            resultStatus = 3;
        } else {
            if (!response.isSuccessful()) {
                resultStatus = 2;
                callStatus = response.code() + "," + response.message();
            } else {
                // Report the delivered events to the logger overlay
                List<Event> events = list.getEvents();
                for (Event e : events) {
                    BeagleNative.getLoggerOverlay().logeEvent(e.getTopic(), false, e.toJSONObject());
                }

                resultStatus = 0;
                callStatus = "Success";
            }
        }
        int logLevel = BeagleLog.level;
        // A level with the 4 bit set logs the payload as well; the 2 bit alone logs only the
        // result.
        if ((logLevel & 4) == 4) {
            BeagleLog.logDebugFormatted(TAG, "Dispatch completed\nResult: %s\n  Events JSON: %s", callStatus, payload.payload);
        } else if ((logLevel & 2) == 2) {
            BeagleLog.logDebugFormatted(TAG, "Dispatch completed\nResult: %s", callStatus);
        }

        // Did not get a response: treat it as an error only when there is no network
        if (resultStatus == 3) {
            // Any network in CONNECTED state keeps status 3, and the batch is then dropped without
            // re-queueing; with no connection, or if the check throws, it becomes 2 and is kept.
            boolean isNetworkOn = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) BeagleNative.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (null != cm) {
                    NetworkInfo[] info = cm.getAllNetworkInfo();
                    if (null != info) {
                        for (NetworkInfo element : info) {
                            if (NetworkInfo.State.CONNECTED == element.getState()) {
                                isNetworkOn = true;
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

            resultStatus = isNetworkOn ? resultStatus : 2;
        }

        // Something went wrong.
        if (resultStatus == 2) {
            // Appending before the read means the reload below brings back this batch together
            // with any overflow stored by splitByEndpoint, and the in-memory queue is replaced to
            // match the store.
            this.eventStore.appendEvents(list, this.endpointKey);

            // once done, read all the events from storage:
            EventList websiteLoggerEvents = this.eventStore.readEvents(this.endpointKey);

            // reset the pending events, then re-populate them from storage
            this.pendingEvents.clear();
            this.pendingEvents.addEvents(websiteLoggerEvents.getEvents());
        }
    }

    /**
     * Sends the pending events, one request per endpoint batch.
     */
    public final synchronized void dispatch(int reason) {
        // Reason codes other than 0, 1 and 4 are logged as "unknown".
        String reasonStr = "unknown";

        if (reason == 0) {
            reasonStr = "EXPLICIT";
        } else if (reason == 1) {
            reasonStr = "TIMER";
        } else if (reason == 4) {
            reasonStr = "THRESHOLD";
        }

        // remove all events from storage and from current queue:
        eventStore.deleteEvents(endpointKey);

        // The queue is copied and cleared under this method's lock; the copy is what gets sent,
        // and overflow or failed events are added back later.
        EventList eventsCopy = new EventList(this.pendingEvents);
        pendingEvents.clear();

        List<DispatchBatch> batchRequestList = splitByEndpoint(eventsCopy);

        for(DispatchBatch batch : batchRequestList) {

            if(batch == null || batch.request == null) {
                continue;
            }

            int eventCount = batch.events.getSize();
            BeagleLog.logDebug(TAG, "Dispatch " + "events by reason: " + reasonStr + " events count = " + eventCount);

            // Each batch is sent synchronously, one after another, so dispatch holds its lock for
            // the whole network time.
            Response response = batch.request.runSync();
            handleResponse(batch.request, response, batch.events);
        }
    }

    public class DispatchBatch {
        public Request request;
        public EventList events;

        public DispatchBatch(Request request, EventList events, FlushRunnable run) {
            this.request = request;
            this.events = events;
        }
    }
}
