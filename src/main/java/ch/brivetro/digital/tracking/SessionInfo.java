/*
 * Holds the current session's id, count, start time and last-event time, persisted in the default
 * SharedPreferences. The constructor restores them, falling back to the current time and a fresh
 * random id when keys are absent. newSession changes them only in memory, and writeSessionToDisk
 * stores all four fields.
 */
package ch.brivetro.digital.tracking;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ch.brivetro.digital.BeagleNative;

import java.util.UUID;

/**
 * Class for holding session information for each link event
 *
 */
public class SessionInfo {
    /**
     * The stored values live under these keys, so changing a key loses sessions saved earlier.
     */
    private static final String SESSION_ID = "ch.brivetro.digital.tracking.SessionInfo.sessionID";
    private static final String SESSION_COUNT = "ch.brivetro.digital.tracking.SessionInfo.sessionCount";
    private static final String LAST_SESSION_INFO_START = "ch.brivetro.digital.tracking.SessionInfo.sessionStartTime";
    private static final String LAST_SESSION_INFO_END = "ch.brivetro.digital.tracking.SessionInfo.sessionLastEventTime";

    private long sessionStartTimeMs;
    private long sessionLastEventTimeMs;
    private UUID sessionId;
    private long sessionCount;

    public SessionInfo() {
        SharedPreferences sharedPreferences = getDefaultSharedPreferences();

        long sessionCount = sharedPreferences.getLong(SESSION_COUNT, 0);

        // Both times default to the same instant, so a first session has length 0.
        long defaultValue = System.currentTimeMillis();
        long sessionStartTimeMs = sharedPreferences.getLong(LAST_SESSION_INFO_START, defaultValue);
        long lastSessionLength = sharedPreferences.getLong(LAST_SESSION_INFO_END, defaultValue);
        // UUID.fromString throws IllegalArgumentException if the stored id is not a valid UUID
        // string.
        UUID sessionId = UUID.fromString(sharedPreferences.getString(SESSION_ID, UUID.randomUUID().toString()));
        init(sessionStartTimeMs, lastSessionLength, sessionCount, sessionId);
    }

    private static SharedPreferences getDefaultSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(BeagleNative.getContext());
    }

    private void init(final long sessionStartTimeMs, final long lastSessionLength,
                      final long sessionCount, final UUID sessionId) {
        this.sessionStartTimeMs = sessionStartTimeMs;
        this.sessionLastEventTimeMs = lastSessionLength;
        this.sessionId = sessionId;
        this.sessionCount = sessionCount;
    }

    public UUID getSessionId() {
        return sessionId;
    }

    /**
     * Offset in milliseconds since start of this session
     *
     * @return session time milliseconds
     */
    public long getSessionLengthMs() {
        // Example: start 1000 and last event 4500 give 3500. The result is negative if the
        // last-event time is set before the start.
        return sessionLastEventTimeMs - sessionStartTimeMs;
    }

    public long getSessionLastEventTimeMs() {
        return sessionLastEventTimeMs;
    }

    public long getSessionCount() {
        return sessionCount;
    }

    public void newSession() {
        // Both times get the same instant so the length restarts at 0; the count goes, for
        // example, from 0 to 1 for the first new session.
        sessionLastEventTimeMs = sessionStartTimeMs = System.currentTimeMillis();
        sessionId = UUID.randomUUID();
        this.sessionCount++;
    }

    public void setSessionLastEventTimeMs(final long sessionLastEventTimeMs) {
        this.sessionLastEventTimeMs = sessionLastEventTimeMs;
    }

    public void writeSessionToDisk() {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.putString(SESSION_ID, sessionId.toString());
        editor.putLong(SESSION_COUNT, sessionCount);
        editor.putLong(LAST_SESSION_INFO_START, sessionStartTimeMs);
        editor.putLong(LAST_SESSION_INFO_END, sessionLastEventTimeMs);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
