package app.session;

import ch.dordario.apgconnect.networking.EventPayload;

public class EventSession extends Session {
  /**
   * Passes the payload's map, not the payload object, so only the map is stored as this session's
   * payload.
   */
  public EventSession(Session session, EventPayload payload) {
    super(payload.payloadMap);
    super.fillUp(session);
  }
}
