/*
 * Buffers Event objects for sending. addEvent, addEvents and clear synchronize on the list object,
 * and populateRequest serializes the buffer into a Request body under the same lock. clear swaps
 * in a fresh list and returns the old one, so events added afterward go into the new buffer.
 */
package ch.brivetro.digital.tracking;

import ch.brivetro.digital.BrivetroException;

import app.device.info.BeagleLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventList implements Serializable {

  private static String TAG = EventList.class.getCanonicalName();

  private List<Event> events;

  public EventList() {
    events = new ArrayList<>();
  }

  /**
   * Shares the same Event objects with other; other's list is read without taking its lock.
   */
  public EventList(EventList other) {
    this();
    List<Event> otherList = other.getEvents();
    events.addAll(otherList);
  }

  public synchronized void addEvent(Event event) {
    events.add(event);
  }

  public synchronized void addEvents(List<Event> newEvents) {
    if (newEvents == null) {
      return;
    }
    events.addAll(newEvents);
  }

  public synchronized List<Event> clear() {
    List<Event> out = events;
    events = new ArrayList<>();
    return out;
  }

  /**
   * Returns the live list without synchronization.
   */
  public List<Event> getEvents() {
    return events;
  }

  public int getSize() {
    return events.size();
  }

  /**
   * Returns the number of events serialized. Events that fail serialization are logged and skipped
   * but stay in the buffer. With zero results, req.listBody is left untouched. Nothing is removed
   * from the buffer here.
   */
  public int populateRequest(Request req) {

    List<Object> requests = new ArrayList<>();

    synchronized (this) {
      for (Event event : events) {
        try {
          requests.add(event.toJSONObject());
        } catch (BrivetroException ex) {
          BeagleLog.logDebugException(TAG, "Could not serialize event " + ex, ex);
        }
      }
    }

    if (requests.size() == 0) {
      return 0; // nothing to put in this request.
    }
    req.listBody = requests;
    return requests.size();
  }
}
