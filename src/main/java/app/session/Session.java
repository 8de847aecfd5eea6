package app.session;

import android.content.Context;

import ch.dordario.apgconnect.APGSDKManager;
import ch.dordario.apgconnect.networking.ProguardVisible;

public class Session implements ProguardVisible {

  private String session_id;
  private DeviceInfo2 device;
  private AppInfo app;
  private LocaleInfo locale;
  private Object payload;

  public Session() {}

  /**
   * Copies everything but payload, so an event session keeps its own payload alongside the shared
   * session data.
   */
  public void fillUp(Session session) {
    this.device = session.device;
    this.app = session.app;
    this.locale = session.locale;
    this.session_id = session.session_id;
  }

  public Session(Context activity) {
    session_id = APGSDKManager.getSessionID();
    device = new DeviceInfo2(activity);
    app = new AppInfo(activity);
    locale = new LocaleInfo(activity);
  }

  public Session(Object payload) {
    this();
    this.payload = payload;
  }
}
