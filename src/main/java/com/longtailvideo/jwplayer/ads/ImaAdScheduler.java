/*
 * Schedules the IMA ad breaks of the selected playlist item against content playback. On item
 * selection, scheduleItem turns the item's unplayed breaks, or the global schedule, into
 * ScheduledAdBreak entries. Fixed-time breaks go into the pendingBreaks queue and allBreaks;
 * percentage breaks wait in percentBreaks until the content duration is known. update() merges
 * those, sends cue points, starts a ready pre-roll and launches a thread that posts pollProgress
 * to the handler every 500 ms. pollProgress rebuilds the queue after a seek, requests the next
 * break through playAdBreak up to 10 s early, and starts it with playCurrentBreak once due.
 * adStarted (request sent) and adPlaying (break started) gate those two steps and are cleared by
 * ad complete, error and skip events and by advance().
 */
package com.longtailvideo.jwplayer.ads;

import android.os.Handler;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.longtailvideo.jwplayer.core.dispatch.TypedEventKey;
import com.longtailvideo.jwplayer.core.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.core.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.core.provider.BaseProvider;
import com.longtailvideo.jwplayer.events.AdCompleteEvent;
import com.longtailvideo.jwplayer.events.AdErrorEvent;
import com.longtailvideo.jwplayer.events.AdSkippedEvent;
import com.longtailvideo.jwplayer.events.PlaylistItemEvent;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.ads.AdPosition;
import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.Advertising;
import com.longtailvideo.jwplayer.media.ads.AdvertisingBase;
import com.longtailvideo.jwplayer.media.ads.AdvertisingException;
import com.longtailvideo.jwplayer.media.ads.VMAPAdvertising;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The ImaAdScheduler schedules the ad breaks of Google IMA Ads.
 * Break times are in milliseconds; -1 marks a pre-roll and -2 a post-roll.
 */
public class ImaAdScheduler implements AdScheduler,
                                       AdvertisingEvents.OnAdCompleteListener,
                                       AdvertisingEvents.OnAdErrorListener,
                                       AdvertisingEvents.OnAdSkippedListener,
                                       VideoPlayerEvents.OnPlaylistItemListener {
    public static final String LOG_TAG = "o";

    public final AdController adController;
    public final ContentProgressProvider contentProgressProvider;
    public final BaseProvider clock;
    public final TypedEventKey<AdvertisingEventType> adEventBus;
    public final TypedEventKey<PlaylistEventType> playlistEventBus;
    public final Handler handler;
    /**
     * Queue of breaks still to play, in play order; the poll thread reads it while the handler
     * thread replaces or polls it, hence the concurrent queue.
     */
    public Queue<ScheduledAdBreak> pendingBreaks = new ConcurrentLinkedQueue<ScheduledAdBreak>();
    /**
     * Breaks whose offset contains "%"; they get a millisecond time only once mergePercentBreaks
     * sees a positive duration.
     */
    public List<ScheduledAdBreak> percentBreaks = new ArrayList<ScheduledAdBreak>();
    /**
     * Every scheduled break of the item, played or not; pollProgress rebuilds pendingBreaks from
     * it after a seek.
     */
    public ArrayList<ScheduledAdBreak> allBreaks = new ArrayList<ScheduledAdBreak>();
    /**
     * In seconds, compared with the jump between two content progress readings.
     */
    public final float seekThreshold = 2.0f;

    /**
     * Content position in seconds at the previous poll; reset to 0 for each new item.
     */
    public float lastContentTime = 0;

    /**
     * True once ads were requested for the head break; blocks a second request until an ad event
     * or advance() clears it.
     */
    public boolean adStarted;
    /**
     * Cleared whenever the pending times change so update() resends the cue points once.
     */
    public boolean scheduleSent;
    /**
     * Set by setAdvertising or selectItem; scheduleItem, hasPostRollPending and playPostRoll do
     * nothing until it is true.
     */
    public boolean scheduleLoaded;
    public List<PlaylistItem> playlistItems;
    public ProgressPollThread pollThread;

    public boolean postRollStarted;

    public AdBreakFilter breakFilter;
    public AdvertisingBase advertising;

    /**
     * Break most recently taken off the queue by playCurrentBreak; null after a new item is
     * selected.
     */
    public ScheduledAdBreak currentBreak;

    /**
     * Set on an ad error so playCurrentBreak does nothing until the next playAdBreak clears it.
     */
    public boolean adErrored;
    /**
     * Volatile because the poll thread reads it to decide whether to post a progress check.
     */
    public volatile boolean adPlaying;

    public ImaAdScheduler(AdController adController,
                          ContentProgressProvider contentProvider,
                          BaseProvider playerProvider,
                          TypedEventKey<AdvertisingEventType> adEventBus,
                          TypedEventKey<PlaylistEventType> playlistEventBus,
                          Handler handler,
                          AdBreakFilter breakFilter) {
        this.adController           = adController;
        this.contentProgressProvider = contentProvider;
        this.clock                  = playerProvider;
        this.adEventBus             = adEventBus;
        this.playlistEventBus       = playlistEventBus;
        this.handler                = handler;
        // Listeners are registered here, so every instance must be disposed to unregister them.
        playlistEventBus.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        adEventBus.addListener(AdvertisingEventType.AD_COMPLETE, this);
        adEventBus.addListener(AdvertisingEventType.AD_ERROR, this);
        adEventBus.addListener(AdvertisingEventType.AD_SKIPPED, this);
        this.breakFilter            = breakFilter;
    }

    @Override
    public final void setAdvertising(final AdvertisingBase advertising, final List<PlaylistItem> playlist) {
        // VMAP schedules carry their own break timing and belong to ImaPlaylistScheduler.
        if (advertising instanceof VMAPAdvertising) {
            throw new AdvertisingException("VMAP Advertisements must be scheduled on the " +
                                           "ImaPlaylistScheduler!");
        }
        // The playlist might contain it's own regular VAST and IMA VAST ads. but this would be
        // a mix and is therefore not permitted.
        if (null != playlist) {
            for (PlaylistItem item : playlist) {
                if (item.getAdSchedule() != null) {
                    for (AdBreak adBreak : item.getAdSchedule()) {
                        // Any non-IMA break in any item rejects the whole call, before any state
                        // is changed.
                        if (adBreak.getSource() != AdSource.IMA) {
                            throw new AdvertisingException("You are not allowed to mix regular " +
                                                           "VAST Ads and IMA VAST Ads!");
                        }
                    }
                }
            }
        }
        this.advertising = advertising;
        this.playlistItems = playlist;
        scheduleLoaded = true;
    }

    @Override
    public final boolean isReadyForContent() {
        boolean notReadyForBackgroundedPreroll = currentBreak != null
                                                 && currentBreak.time == -2;
        ScheduledAdBreak preroll = pendingBreaks.peek();
        // Content waits while a pre-roll heads the queue or the current break is a post-roll;
        // otherwise it may play.
        return !(notReadyForBackgroundedPreroll || preroll != null && preroll.time == -1);
    }

    @Override
    public final boolean isPostRollStarted() {
        return postRollStarted;
    }

    @Override
    public final void advance() {
        // Both flags are cleared first so the next break can be requested and started.
        adPlaying = false;
        adStarted = false;
        if (shouldPlayNext()) {
            playAdBreak(pendingBreaks.peek());
            playCurrentBreak();
        }
    }

    @Override
    public final void skipCurrent() {
        // Drops the head break without marking it played or requesting it.
        pendingBreaks.poll(); // skip current ad.
    }

    @Override
    public final void dispose() {
        adEventBus.removeListener(AdvertisingEventType.AD_ERROR, this);
        adEventBus.removeListener(AdvertisingEventType.AD_COMPLETE, this);
        adEventBus.removeListener(AdvertisingEventType.AD_SKIPPED, this);
        playlistEventBus.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        if (pollThread != null) {
            pollThread.interrupt();
            pollThread = null;
        }
    }

    /**
     * Returns whether the next break should be played at this moment: either the current
     * and the next break are both post-rolls, or the next break is not a post-roll and is
     * due within 250 ms of the player position.
     *
     * @return Returns whether the next break should be played at this moment.
     */
    public final boolean shouldPlayNext() {
        // Example: position 9800 ms and next break at 10000 ms gives 9800 + 250 = 10050 >= 10000,
        // so it plays; a pre-roll (-1) passes this test at any non-negative position.
        ScheduledAdBreak nextBreak = pendingBreaks.peek();
        return currentBreak != null && nextBreak != null
               && currentBreak.time == -2
               && nextBreak.time == -2
                || nextBreak != null &&
                   clock.getPosition() + 250 >= nextBreak.time
                   && nextBreak.time != -2;
    }

    public final synchronized void playCurrentBreak() {
        // A break already playing, or an errored request, makes this a no-op until the flags are
        // reset.
        if (adPlaying || adErrored) {
            return;
        }

        final ScheduledAdBreak nextBreak = pendingBreaks.peek();
        // Consecutive breaks with the same time count as one break for the controller, so newBreak
        // is false for the second.
        if (currentBreak != null && nextBreak != null
            && currentBreak.time == nextBreak.time) {
            adController.newBreak = false;
        } else {
            adController.newBreak = true;
        }
        // The head is marked played before polling it, so hasUnfilteredBreaks and seek rebuilds
        // skip it from now on.
        breakFilter.markPlayed(nextBreak.adBreak);
        adPlaying = true;
        adController.startAds();
        this.currentBreak = pendingBreaks.poll();
    }

    public final void sendSchedule() {
        ArrayList<Float> timeline = new ArrayList<Float>();
        for (ScheduledAdBreak sadBreak : pendingBreaks) {
            // Pre-rolls (-1) and post-rolls (-2) get no cue point; a break at 30000 ms becomes
            // 30.0 seconds.
            if (sadBreak.time >= 0) {
                timeline.add(sadBreak.time / 1000f);
            }
        }
        adController.setCuePoints(timeline);
    }

    public final void mergePercentBreaks() {
        // Until the player reports a positive duration, percentage breaks stay unresolved and are
        // retried on the next poll or update.
        long duration = clock.getDuration();
        if (duration > 0) {
            // if the duration of the video > 0 we can now base our percentage schedule off
            // of a known point.
            for (ScheduledAdBreak e : percentBreaks) {
                // Each percentage break is resolved against the content duration here.
                e.resolveTime(duration);
            }
            List<ScheduledAdBreak> sortedPercents = sortAdBreaks(percentBreaks);
            List<ScheduledAdBreak> pendingBreaksList = new ArrayList<ScheduledAdBreak>(pendingBreaks);
            pendingBreaksList = sortAdBreaks(pendingBreaksList);

            // Both lists are sorted first because mergeQueues expects sorted input.
            pendingBreaks = mergeQueues(pendingBreaksList, sortedPercents);
            allBreaks.addAll(sortedPercents);
            Collections.sort(allBreaks);
            // The cleared list is the freshly sorted copy; the breaks stay referenced by
            // pendingBreaks and allBreaks, and the empty list marks the merge as done.
            percentBreaks = sortedPercents;
            percentBreaks.clear();
            scheduleSent = false;
        }
    }

    @Override
    public void onAdComplete(final AdCompleteEvent event) {
        adPlaying = false;
        adStarted = false;
    }

    @Override
    public void onAdError(final AdErrorEvent event) {
        adPlaying = false;
        adStarted = false;
        // Removes the failed break from the queue only if it is still the head, so it is not
        // retried.
        adErrored = true;
        if (currentBreak != null && !pendingBreaks.isEmpty()
            && pendingBreaks.peek().equals(currentBreak)) {
            // the same break that was just played - clean them from pendingBreaks.
            pendingBreaks.poll();
        }
    }

    @Override
    public void onAdSkipped(AdSkippedEvent event) {
        // Treat the skip as a completed ad.
        onAdComplete(new AdCompleteEvent(event.getClient(),
                                         event.getCreativeType(),
                                         event.getTag()));
    }

    @Override
    public void onPlaylistItem(final PlaylistItemEvent event) {
        selectItem(event.getIndex());
    }

    @Override
    public final void onCuePointsChanged(final List<Float> offsets) {}

    public final class ProgressPollThread extends Thread {

        @Override
        public final void run() {
            try {
                // Keep the thread polling as long as non-filtered breaks exist.
                while (!pendingBreaks.isEmpty() || !percentBreaks.isEmpty()
                       || hasUnfilteredBreaks(ImaAdScheduler.this)) {
                    // Only query for progress while no ad is playing.
                    if (!adPlaying) {
                        // Progress is read on the handler's thread rather than on this polling
                        // thread.
                        handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                pollProgress(ImaAdScheduler.this);
                            }
                        });
                    }
                    // Sleeping is where interrupt() from dispose or selectItem ends the loop.
                    Thread.sleep(500);
                }
            } catch (InterruptedException e) {
                // polling stops when interrupted
            }
        }
    }

    public static void pollProgress(ImaAdScheduler adScheduler) {
        // Progress comes from the content provider, in seconds, unlike the millisecond break
        // times.
        VideoProgressUpdate videoProgressUpdate = adScheduler.contentProgressProvider.getContentProgress();
        if (videoProgressUpdate != VideoProgressUpdate.VIDEO_TIME_NOT_READY) {
            // Percentage breaks are merged and cue points resent as soon as content progress is
            // available.
            if (!adScheduler.percentBreaks.isEmpty()) {
                adScheduler.mergePercentBreaks();
                adScheduler.sendSchedule();
            }
            if (videoProgressUpdate == VideoProgressUpdate.VIDEO_TIME_NOT_READY) {
                return;
            }

            // if the currentTime of the content has changed by more than 2 sec then likely a user scrubbed.
            float currentContentTime = videoProgressUpdate.getCurrentTime();
            float changeInContentTime = Math.abs(currentContentTime - adScheduler.lastContentTime);
            // Example: last reading 5 s and now 40 s gives a jump of 35 > 2, so the schedule is
            // rebuilt as after a seek.
            if (changeInContentTime > adScheduler.seekThreshold) {
                // we've probably seeked.
                float pastAdMS = -1;
                float seekTimeMS = currentContentTime * 1000;
                ArrayList<ScheduledAdBreak> postRolls = new ArrayList<ScheduledAdBreak>();
                // Finds the time of the last break at or before the new position and collects
                // post-rolls met before the scan stops.
                for (int i = 0; i < adScheduler.allBreaks.size(); i++) {
                    ScheduledAdBreak adBreak = adScheduler.allBreaks.get(i);
                    if (adBreak.time == -2) {
                        postRolls.add(adBreak);
                        continue;
                    }
                    // Stops at the first break after the seek position, relying on allBreaks being
                    // in time order.
                    if (adBreak.time <= seekTimeMS) {
                        pastAdMS = adBreak.time;
                    } else {
                        break;
                    }
                }
                // -1 means only a pre-roll or nothing lay before the position, and the queue is
                // then left unchanged.
                if (pastAdMS != -1) {
                    adScheduler.pendingBreaks.clear();
                    for (int i = 0; i < adScheduler.allBreaks.size(); i++) {
                        ScheduledAdBreak adBreak = adScheduler.allBreaks.get(i);
                        // The last passed break is kept if it is not yet played; example: seeking
                        // to 40000 ms past unplayed breaks at 10000 and 30000 queues 30000 and
                        // every later unplayed break.
                        if (adBreak.time != -2
                            && adBreak.time >= pastAdMS
                            && !adScheduler.breakFilter.isPlayed(adBreak.adBreak)) {
                            adScheduler.pendingBreaks.add(adBreak);
                        }
                    }

                    // Re-add post-rolls
                    for (int i = 0; i < postRolls.size(); i++) {
                        // Post-rolls go back at the end so they follow every mid-roll.
                        adScheduler.pendingBreaks.add(postRolls.get(i));
                    }
                }
            }
            // Updated on every poll so only a jump between two consecutive polls counts as a seek.
            adScheduler.lastContentTime = videoProgressUpdate.getCurrentTime();

            ScheduledAdBreak nextBreak = adScheduler.pendingBreaks.peek();
            if (nextBreak != null) {
                float time = videoProgressUpdate.getCurrentTime() * 1000;

                float duration = videoProgressUpdate.getDuration() * 1000;
                // Looks 10 s ahead: at 25 s a break due at 30000 ms is requested since 35000 >=
                // 30000; a post-roll is requested once 10 s remain, e.g. at 111 s of 120 s.
                float lengthOfBufferMS = time + 10000;
                boolean isBufferedTimeGreaterThanTimeOfNextAd = (nextBreak.time != -2)
                                                                ? (lengthOfBufferMS >= nextBreak.time)
                                                                : (lengthOfBufferMS >= duration);
                if (isBufferedTimeGreaterThanTimeOfNextAd) {
                    // request the break ahead of time, then play it once it is due.
                    adScheduler.playAdBreak(nextBreak);
                }

                if (nextBreak.time != -2) {
                    float timeMsec = videoProgressUpdate.getCurrentTime() * 1000;
                    // Post-rolls are never started here; they wait for playPostRoll.
                    if (timeMsec >= nextBreak.time) {
                        adScheduler.playCurrentBreak();
                    }
                }
            }
        }
    }

    public final void scheduleItem(final int index) {
        // A non-empty queue means this item is already scheduled; selectItem clears the queue
        // first.
        if (!scheduleLoaded || !pendingBreaks.isEmpty()) {
            return;
        }
        // gather all schedule for this video

        List<ScheduledAdBreak> timeBreaks = new ArrayList<ScheduledAdBreak>();
        if (playlistItems != null) {

            // Breaks the filter already marks as played are dropped from the item's own schedule.
            List<AdBreak> chosenSchedule = playlistItems.get(index).getAdSchedule();
            // Remove all filtered breaks.
            if (chosenSchedule != null) {
                List<AdBreak> filteredBreaks = new ArrayList<AdBreak>();
                for (AdBreak adBreak : chosenSchedule) {
                    if (!breakFilter.isPlayed(adBreak)) {
                        filteredBreaks.add(adBreak);
                    }
                }
                chosenSchedule = filteredBreaks;
            }

            // When the item has no unplayed breaks left, the global Advertising schedule is used
            // instead, without filtering.
            if (chosenSchedule == null || chosenSchedule.size() == 0) {
                if (advertising instanceof Advertising) {
                    chosenSchedule = ((Advertising) advertising).getSchedule();
                }
            }
            if (chosenSchedule != null) {
                for (AdBreak adBreak : chosenSchedule) {
                    ScheduledAdBreak scheduledAdBreak = new ScheduledAdBreak(adBreak);
                    String offset = scheduledAdBreak.adBreak.getOffset();
                    // A "%" offset needs the content duration, so that break is resolved later in
                    // mergePercentBreaks.
                    if (offset != null && offset.contains("%")) {
                        percentBreaks.add(scheduledAdBreak);
                    } else {
                        scheduledAdBreak.resolveTime(clock.getDuration());
                        timeBreaks.add(scheduledAdBreak);
                    }
                }
            }
        }
        Collections.sort(timeBreaks);
        allBreaks.clear();
        allBreaks.addAll(timeBreaks);
        lastContentTime = 0;

        sortAdBreaks(allBreaks);
        // A new queue is built from the sorted fixed-time breaks, while percentage breaks remain
        // in percentBreaks.
        pendingBreaks = new ConcurrentLinkedQueue<ScheduledAdBreak>(timeBreaks);

        ScheduledAdBreak firstAdBreak = pendingBreaks.peek();
        // A pre-roll is requested at once so it can be ready before content starts; update() then
        // starts it.
        if (firstAdBreak != null && firstAdBreak.time == -1) {
            playAdBreak(firstAdBreak);
        }
    }

    @Override
    public final boolean hasPostRollPending() {
        // True only when a post-roll still waits in the queue.
        if (!scheduleLoaded || pendingBreaks.isEmpty()) {
            return false;
        }
        for (ScheduledAdBreak adBreak : pendingBreaks) {
            if (adBreak.time == -2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isPreRollPlaying() {
        // True while the most recently started break is a pre-roll.
        return currentBreak != null && currentBreak.time == -1;
    }

    /**
     * @return true if any ad break is not filtered yet.
     */
    public static boolean hasUnfilteredBreaks(ImaAdScheduler scheduler) {
        // Uses the filter's played marks, so breaks already polled from the queue still count if
        // the filter does not mark them.
        for (ScheduledAdBreak sadBreak : scheduler.allBreaks) {
            if (!scheduler.breakFilter.isPlayed(sadBreak.adBreak)) {
                return true;
            }
        }
        return false;
    }

    public final synchronized void playAdBreak(final ScheduledAdBreak adBreak) {
        // Only one request may be outstanding; adStarted is cleared by ad events, advance() or
        // selectItem.
        if (adStarted) {
            return;
        }

        // A new request clears any earlier error so playCurrentBreak can run again.
        adErrored = false;
        // Only the first tag of the break is requested.
        String tag = adBreak.adBreak.getTag().get(0);
        AdPosition position;
        float adTime = adBreak.time;
        if (adTime == -1) {
            position = AdPosition.PRE;
        } else if (adTime == -2) {
            position = AdPosition.POST;
        } else {
            position = AdPosition.MID;
        }

        // The cast applies before the division, so a mid-roll at 95500 ms gets offset "95"; pre-
        // and post-rolls send the position name.
        final String offset = position == AdPosition.MID
                              ? Integer.toString((int) adTime / 1000)
                              : position.toString();
        adController.requestAds(tag, position, offset, adBreak.adBreak.getCustomParams());
        adStarted = true;
    }

    @Override
    public final boolean update() {
        boolean shouldPlay = true;
        // Percentage breaks are merged here too, in case the duration is already known before
        // polling starts.
        if (!percentBreaks.isEmpty()) {
            mergePercentBreaks();
        }
        if (!pendingBreaks.isEmpty()) {
            // Returns false only when no poll thread exists, a request was already sent and a
            // pre-roll heads the queue.
            shouldPlay = pollThread != null || !adStarted
                         || pendingBreaks.peek().time != -1;
            if (!scheduleSent) {
                sendSchedule();
                scheduleSent = true;
            }
            // if Preroll is ready now, play it.
            if (pendingBreaks.peek().time == -1) {
                // The pre-roll is started here instead of waiting for the poll thread.
                playCurrentBreak();
            }
        }
        if (!pendingBreaks.isEmpty() || !percentBreaks.isEmpty()) {
            // Only start thread if required
            if (null == pollThread || !pollThread.isAlive()) {
                // A new thread is created because a finished or interrupted thread cannot be
                // restarted.
                pollThread = new ProgressPollThread();
                pollThread.start();
            }
        }
        return shouldPlay;
    }

    @Override
    public final void playPostRoll() {
        if (!scheduleLoaded || pendingBreaks.isEmpty()) {
            return;
        }

        ScheduledAdBreak nextBreak = pendingBreaks.peek();
        // Starts the break only when the head is a post-roll; mid-rolls still pending are left
        // alone.
        if (nextBreak != null && nextBreak.time == -2) {
            playCurrentBreak();
            postRollStarted = true;
        }

    }

    public static List<ScheduledAdBreak> sortAdBreaks(List<ScheduledAdBreak> timeBreaks) {
        ArrayList<ScheduledAdBreak> sortedAdBreaks = new ArrayList<ScheduledAdBreak>();
        for (ScheduledAdBreak sadBreak : timeBreaks) {
            // Insertion sort: each non-post-roll goes before the first entry with an equal or
            // later time, while post-rolls and the first entry are appended as met. Example:
            // [30000, -1, 10000] becomes [-1, 10000, 30000].
            if (!sortedAdBreaks.isEmpty() && sadBreak.time != -2) {
                boolean insert = false;
                for (int i = 0; i < sortedAdBreaks.size(); i++) {
                    if (sadBreak.time <= sortedAdBreaks.get(i).time) {
                        sortedAdBreaks.add(i, sadBreak);
                        insert = true;
                        break;
                    }
                }
                if (!insert) {
                    sortedAdBreaks.add(sadBreak);
                }
                continue;
            }
            sortedAdBreaks.add(sadBreak);
        }
        return sortedAdBreaks;
    }

    public final void selectItem(final int index) {
        // Clearing the queue first lets scheduleItem build a fresh schedule for this item.
        pendingBreaks.clear();
        adController.reset();
        boolean hasAdSchedule = playlistItems != null && playlistItems.get(index).getAdSchedule() != null
                                && playlistItems.get(index).getAdSchedule().size() > 0;
        boolean hasOnlyImaAds = advertising != null && advertising.getClient() == AdSource.IMA;
        // Playback state is reset only when this item can have ads, either its own schedule or an
        // IMA client.
        if (hasAdSchedule || hasOnlyImaAds) {
            adPlaying = false;
            adStarted = false;
            scheduleLoaded = true;
            scheduleSent = false;
            currentBreak = null;
            // The old thread is stopped; the next update() starts a new one for this item.
            if (pollThread != null) {
                pollThread.interrupt();
                pollThread = null;
            }
        }

        // A schedule error is printed rather than thrown, so the item still plays.
        try {
            scheduleItem(index);
        } catch (AdvertisingException adE) {
            adE.printStackTrace();
        }
    }

    /**
     * Merges two sorted lists of breaks into one queue ordered by time, with pre-rolls first
     * and post-rolls last. list1 holds the pending breaks and list2 the percent breaks.
     */
    public static Queue<ScheduledAdBreak> mergeQueues(List<ScheduledAdBreak> list1,
                                                      List<ScheduledAdBreak> list2) {
        Queue<ScheduledAdBreak> finalQueue = new ConcurrentLinkedQueue<ScheduledAdBreak>();
        int index1 = 0;
        int index2 = 0;
        // Each step takes one entry, pre-rolls first and post-rolls last. Example: [-1, 20000, -2]
        // merged with [15000] gives [-1, 15000, 20000, -2].
        for (int i = 0; i < list1.size() + list2.size(); i++) {
            if (index1 < list1.size() && index2 < list2.size()) {
                ScheduledAdBreak ad1 = list1.get(index1);
                ScheduledAdBreak ad2 = list2.get(index2);
                //  i.e. Preroll
                if (ad1.time == -1 || ad2.time == -2 ||
                    (ad1.time >= 0 && ad1.time <= ad2.time)) {
                    finalQueue.add(ad1);
                    index1++;
                } // i.e. postroll or ad2 is before ad1
                else if (ad2.time == -1 || ad1.time == -2
                         || (ad2.time >= 0 && ad1.time > ad2.time)) {
                    finalQueue.add(ad2);
                    index2++;
                }
            } else if (index1 >= list1.size()) {
                if (index2 < list2.size()) {
                    finalQueue.add(list2.get(index2));
                    index2++;
                }
            } else {
                finalQueue.add(list1.get(index1));
                index1++;
            }
        }
        return finalQueue;
    }
}
