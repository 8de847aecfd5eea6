/*
 * Delivers one advertising event to a caller-supplied set of listeners by picking the event class
 * and callback from the event type. notifyListeners, the override of the EventDispatcher hook,
 * casts the event to the class matching the type, then walks the listener set and calls the
 * matching AdvertisingEvents callback on each element in turn. The type, event and listeners must
 * agree: the caller has to register only listeners of the right interface under each type and pass
 * an event of the matching class, or a ClassCastException stops the dispatch. Each call works only
 * from its three arguments and keeps nothing afterwards.
 */
package com.longtailvideo.jwplayer.core.dispatch;

import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.core.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.events.AdBreakEndEvent;
import com.longtailvideo.jwplayer.events.AdBreakIgnoredEvent;
import com.longtailvideo.jwplayer.events.AdBreakStartEvent;
import com.longtailvideo.jwplayer.events.AdClickEvent;
import com.longtailvideo.jwplayer.events.AdCompanionsEvent;
import com.longtailvideo.jwplayer.events.AdCompleteEvent;
import com.longtailvideo.jwplayer.events.AdErrorEvent;
import com.longtailvideo.jwplayer.events.AdImpressionEvent;
import com.longtailvideo.jwplayer.events.AdMetaEvent;
import com.longtailvideo.jwplayer.events.AdPauseEvent;
import com.longtailvideo.jwplayer.events.AdPlayEvent;
import com.longtailvideo.jwplayer.events.AdRequestEvent;
import com.longtailvideo.jwplayer.events.AdScheduleEvent;
import com.longtailvideo.jwplayer.events.AdSkippedEvent;
import com.longtailvideo.jwplayer.events.AdStartedEvent;
import com.longtailvideo.jwplayer.events.AdTimeEvent;
import com.longtailvideo.jwplayer.events.AdViewableImpressionEvent;
import com.longtailvideo.jwplayer.events.AdWarningEvent;
import com.longtailvideo.jwplayer.events.BeforeCompleteEvent;
import com.longtailvideo.jwplayer.events.BeforePlayEvent;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdBreakEndListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdBreakIgnoredListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdBreakStartListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdClickListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdCompanionsListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdCompleteListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdErrorListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdImpressionListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdMetaListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdPauseListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdPlayListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdRequestListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdScheduleListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdSkippedListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdStartedListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdTimeListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdViewableImpressionListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdWarningListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnBeforeCompleteListener;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnBeforePlayListener;
import com.longtailvideo.jwplayer.events.listeners.EventListener;

import java.util.Set;

/**
 * Declares no fields of its own, so the result of a call depends only on the type, listener set
 * and event passed in.
 */
public final class AdEventDispatcher extends EventDispatcher {
    /**
     * Sends an {@link Event} to the listeners registered for the given advertising event type.
     */
    @Override
    public final void notifyListeners(Enum type, Set listeners, Event event) {
        // The raw Enum is cast to AdvertisingEventType before branching, so a type from another
        // event family throws ClassCastException, and a null type throws NullPointerException when
        // the switch reads it.
        switch ((AdvertisingEventType) type) {
            case AD_BREAK_START: {
                // The event is cast before the loop starts, so a mismatched event class fails even
                // when the listener set is empty; with an empty set and a matching event, no
                // callback runs.
                AdBreakStartEvent adBreakStartEvent = (AdBreakStartEvent) event;
                // The raw Set is cast unchecked to Set<EventListener>; each element is then cast
                // to the break-start listener interface, and an element that does not implement it
                // throws ClassCastException after the earlier listeners have already been called.
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdBreakStartListener) l).onAdBreakStart(adBreakStartEvent);
                // Every case ends with break; without it control would fall into the next case
                // block and try to treat the same event and listeners as the following type.
                break;
            }
            case AD_BREAK_END: {
                AdBreakEndEvent adBreakEndEvent = (AdBreakEndEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdBreakEndListener) l).onAdBreakEnd(adBreakEndEvent);
                break;
            }
            case AD_BREAK_IGNORED: {
                AdBreakIgnoredEvent adBreakIgnoredEvent = (AdBreakIgnoredEvent) event;
                // A listener that throws is not caught here, so the exception leaves
                // notifyListeners and the listeners still ahead in the set's iteration are not
                // called.
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdBreakIgnoredListener) l).onAdBreakIgnored(adBreakIgnoredEvent);
                break;
            }
            case AD_CLICK: {
                AdClickEvent adClickEvent = (AdClickEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdClickListener) l).onAdClick(adClickEvent);
                break;
            }
            case AD_COMPANIONS: {
                AdCompanionsEvent adCompanionsEvent = (AdCompanionsEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdCompanionsListener) l).onAdCompanions(adCompanionsEvent);
                break;
            }
            case AD_COMPLETE: {
                AdCompleteEvent adCompleteEvent = (AdCompleteEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdCompleteListener) l).onAdComplete(adCompleteEvent);
                break;
            }
            case AD_ERROR: {
                AdErrorEvent adErrorEvent = (AdErrorEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdErrorListener) l).onAdError(adErrorEvent);
                break;
            }
            case AD_WARNING: {
                AdWarningEvent adWarningEvent = (AdWarningEvent) event;
                // Warnings reach only OnAdWarningListener callbacks, kept apart from AD_ERROR, so
                // a listener under this type that implements only the error interface fails the
                // cast.
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdWarningListener) l).onAdWarning(adWarningEvent);
                break;
            }
            case AD_IMPRESSION: {
                // A null event passes this cast, so with a null event each listener receives null
                // as its AdImpressionEvent.
                AdImpressionEvent adImpressionEvent = (AdImpressionEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdImpressionListener) l).onAdImpression(adImpressionEvent);
                break;
            }
            case AD_META: {
                AdMetaEvent adMetaEvent = (AdMetaEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdMetaListener) l).onAdMeta(adMetaEvent);
                break;
            }
            case AD_PAUSE: {
                AdPauseEvent adPauseEvent = (AdPauseEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdPauseListener) l).onAdPause(adPauseEvent);
                break;
            }
            case AD_PLAY: {
                AdPlayEvent adPlayEvent = (AdPlayEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdPlayListener) l).onAdPlay(adPlayEvent);
                break;
            }
            case AD_REQUEST: {
                AdRequestEvent adRequestEvent = (AdRequestEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdRequestListener) l).onAdRequest(adRequestEvent);
                break;
            }
            case AD_SCHEDULE: {
                AdScheduleEvent adScheduleEvent = (AdScheduleEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdScheduleListener) l).onAdSchedule(adScheduleEvent);
                break;
            }
            case AD_SKIPPED: {
                AdSkippedEvent adSkippedEvent = (AdSkippedEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdSkippedListener) l).onAdSkipped(adSkippedEvent);
                break;
            }
            case AD_STARTED: {
                AdStartedEvent adStartedEvent = (AdStartedEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdStartedListener) l).onAdStarted(adStartedEvent);
                break;
            }
            case AD_TIME: {
                AdTimeEvent adTimeEvent = (AdTimeEvent) event;
                // Because listeners arrive as a Set, a listener that the set holds once is called
                // once per AD_TIME event, however often the caller sends them.
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdTimeListener) l).onAdTime(adTimeEvent);
                break;
            }
            case BEFORE_PLAY: {
                // BEFORE_PLAY and BEFORE_COMPLETE go through the same pattern as the ad cases,
                // with their event classes and listener interfaces also taken from the
                // AdvertisingEvents family.
                BeforePlayEvent beforePlayEvent = (BeforePlayEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnBeforePlayListener) l).onBeforePlay(beforePlayEvent);
                break;
            }
            case BEFORE_COMPLETE: {
                BeforeCompleteEvent beforeCompleteEvent = (BeforeCompleteEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnBeforeCompleteListener) l).onBeforeComplete(beforeCompleteEvent);
                break;
            }
            // AD_VIEWABLE_IMPRESSION has its own case and listener interface, separate from
            // AD_IMPRESSION, so this method never calls listeners of one type for the other.
            case AD_VIEWABLE_IMPRESSION: {
                AdViewableImpressionEvent adViewableImpressionEvent = (AdViewableImpressionEvent) event;
                for (EventListener l : (Set<EventListener>) listeners)
                    ((AdvertisingEvents.OnAdViewableImpressionListener) l).onAdViewableImpression(adViewableImpressionEvent);
                break;
            }
            // An AdvertisingEventType constant without a case above returns here without checking
            // the event or the listeners and without calling anyone.
            default:
                break;
        }
    }
}
