/*
 * Supplies RawXmlParser objects. The parser needs no dependencies, so every get() simply calls its
 * no-argument constructor.
 */
package ch.valneza.unity.push.data.utils.xml;

import javax.inject.Provider;

public final class RawXmlParser_Factory implements Provider {
  @Override
  public RawXmlParser get() {
    return newInstance();
  }

  public static RawXmlParser_Factory create() {
    // The factory holds no state, so one shared instance from the holder class serves all callers.
    // The JVM creates that instance when the holder class is first used.
    return InstanceHolder.INSTANCE;
  }

  public static RawXmlParser newInstance() {
    return new RawXmlParser();
  }

  public static final class InstanceHolder {
    private static final RawXmlParser_Factory INSTANCE = new RawXmlParser_Factory();

    private InstanceHolder() {}
  }
}
