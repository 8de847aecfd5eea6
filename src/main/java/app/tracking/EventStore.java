package app.tracking;

import android.content.Context;

import app.device.info.BeagleLog;

import ch.brivetro.digital.tracking.EventList;
import ch.brivetro.digital.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

/**
 * Helper that synchronizes read/write and caters writing the eventList object to an internal file.
 * Each URL is normalized into the name of the file its events are stored in.
 */
public class EventStore {
    public static final String TAG = "d.c.a.k.l";
    public final Context context;

    /**
     * Default class constructor.
     * @param paramContext application context
     */
    public EventStore(Context paramContext) {
        this.context = paramContext;
    }

    /**
     * Deletes stored events for given backend url.
     * @param paramString backend url
     */
    public synchronized void deleteEvents(String paramString) {
        try {
            String fileName = Utils.normalizeUrl(paramString);
            // The file name is derived from the URL the same way as in readEvents and writeEvents,
            // so all three act on one file.
            this.context.getFileStreamPath(fileName).delete();
            return;
        } catch (Exception localException) {
            BeagleLog.logDebugException(TAG, "Got unexpected exception when removing events file: ", localException);
        }
    }

    /**
     * Appends the given events to the existing list of stored events for the
     * given URL.
     * @param paramEventList list of events to be sent to the given backend URL
     * @param paramString backend URL
     */
    public void appendEvents(EventList paramEventList, String paramString) {
        // Holding the lock across read, delete and write keeps another append from reading the
        // file in between and dropping events.
        synchronized (this) {
            // readEvents never returns null: a missing, unreadable or wrongly typed file yields an
            // empty list, so appending always proceeds.
            EventList localEventList = readEvents(paramString);
            // The old file is removed before the merged list is written, so if writing fails the
            // previously stored events are lost as well.
            deleteEvents(paramString);
            localEventList.addEvents(paramEventList.getEvents());
            try {
                // Sorting uses the natural ordering of the stored events; a failure here is only
                // printed and the unsorted list is still written.
                Collections.sort(localEventList.getEvents());
            } catch (Exception localSortException) {
                localSortException.printStackTrace();
            }
            writeEvents(localEventList, paramString);
            return;
        }
    }

    /**
     * Reads the stored event list for given backend URL.
     * The reading of the events is synchronised.
     * @param paramString backend URL
     * @return event list
     */
    public synchronized EventList readEvents(String paramString) {
        EventList eventsList = null;
        ObjectInputStream eventsFileInputStream = null;
        try {
            String normailizeUrl = Utils.normalizeUrl(paramString);
            eventsFileInputStream = new ObjectInputStream(new BufferedInputStream(
                    context.openFileInput(normailizeUrl)));
            eventsList = (EventList) eventsFileInputStream.readObject();
        }
        catch (FileNotFoundException e) {
            // no events stored yet
        }
        catch (Exception e) {
            BeagleLog.logDebugException(TAG, "Got unexpected exception while reading events: ", e);
        }
        finally {
            Utils.closeQuietly(eventsFileInputStream);
        }

        // Callers get an empty list instead of null when nothing could be read.
        return (eventsList != null ? eventsList : new EventList());
    }

    /**
     * Writes the given list of events for the given backend URL to a file.
     * @param paramEventList list of events
     * @param paramString backend URL identifies a file that events are stored into
     */
    public final void writeEvents(EventList paramEventList, String paramString) {
        String fileName = Utils.normalizeUrl(paramString);
        ObjectOutputStream localObjectOutputStream = null;
        try {
            localObjectOutputStream = new ObjectOutputStream(new BufferedOutputStream(
                    this.context.openFileOutput(fileName, Context.MODE_PRIVATE)));
            localObjectOutputStream.writeObject(paramEventList);
            return;
        } catch (Exception localException1) {
            BeagleLog.logDebugException(TAG, "Got unexpected exception while persisting events: ", localException1);
            try {
                // A partly written file would fail to deserialize later, so it is removed after
                // any write error.
                this.context.getFileStreamPath(fileName).delete();
                return;
            } catch (Exception localException2) {
                return;
            }
        } finally {
            Utils.closeQuietly(localObjectOutputStream);
        }
    }

}
