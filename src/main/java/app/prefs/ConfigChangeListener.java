package app.prefs;

import ch.dordario.apgconnect.service.IServiceConfiguration;

/**
 * Callback for a deserialized configuration of one concrete IServiceConfiguration type.
 */
public interface ConfigChangeListener<T extends IServiceConfiguration> {
  void onConfigChanged(T config);
}
