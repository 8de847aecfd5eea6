package app.prefs;

import ch.dordario.apgconnect.networking.KeywordConfiguration;
import ch.dordario.apgconnect.service.IServiceConfiguration;
import ch.dordario.apgconnect.service.LocationConfiguration;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * A ServiceConfigHolder is a wrapper around a listener and a key/class pair in the user's prefs.
 * When a value changes, the holder will be notified and can update its listener
 */
public class ServiceConfigHolder<T extends IServiceConfiguration> {
  /**
   * The config service holding the SharedPreferences instance to be read/written
   */
  public final ConfigStore store;
  /**
   * The KEY we are interested into, the corresponding SharedPreferences value
   * will be converted to the configClass instance when updated
   */
  public String key;
  /**
   * The config class type of the IServiceConfiguration instance we want to reserialize from
   * SharedPreferences to
   */
  public Class<T> configClass;
  /**
   * The listener to be notified upon configuration change, can be null
   */
  public ConfigChangeListener<T> listener;

  public ServiceConfigHolder(ConfigStore store) {
    this.store = store;
  }

  /**
   * Type 0 maps to "gps"/LocationConfiguration and 3 to "keyword"/KeywordConfiguration; any other
   * type throws from the second switch.
   */
  public static <T extends IServiceConfiguration> ServiceConfigHolder<T> create(ConfigStore store, int type) {
    final ServiceConfigHolder<T> holder = new ServiceConfigHolder<T>(store);

    switch (type) {
      case 0:
        holder.key = "gps";
        break;
      case 3:
        holder.key = "keyword";
        break;
      default:
        holder.key = null;
        break;
    }

    // The key switch runs first but never rejects input; only this switch ends an unsupported
    // type.
    switch (type) {
      case 0:
        //noinspection unchecked
        holder.configClass = (Class<T>) LocationConfiguration.class;
        break;
      case 3:
        //noinspection unchecked
        holder.configClass = (Class<T>) KeywordConfiguration.class;
        break;
      default:
        throw new RuntimeException();
    }

    // the filter listener decrypts obfuscated keys before passing them on to the config listener
    final ConfigPrefsListener configListener = new ConfigPrefsListener(holder);
    final KeyFilterListener prefsListener = new KeyFilterListener(
        store.settings,
        ConfigStore.versionKeys,
        configListener
    );

    // The registered listener is not kept anywhere by the holder, so nothing here can unregister
    // it later.
    store.settings.preferences.registerOnSharedPreferenceChangeListener(prefsListener);

    return holder;
  }

  /**
   * Never returns null: missing, unparsable or null JSON yields a fresh default instance built by
   * the no-arg constructor.
   */
  public T load() {
    final String json = store.settings.read(key);
    T configuration = null;
    if (json != null) {
      try {
        // Lazily creates the shared Moshi instance; this check is not synchronized.
        if (ConfigStore.moshi == null) {
          ConfigStore.moshi = new Moshi.Builder().build();
        }
        final Moshi moshi = ConfigStore.moshi;

        final JsonAdapter<T> adapter = moshi.adapter(configClass);
        configuration = adapter.fromJson(json);
      } catch (IOException e) {
        // A parse failure is only logged so that loading falls through to the default instance.
        e.printStackTrace();
      }
    }
    try {
      if (configuration == null) {
        // Requires configClass to have an accessible no-arg constructor; otherwise the reflective
        // failure becomes a RuntimeException.
        return configClass.newInstance();
      } else {
        return configuration;
      }
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException();
    }
  }
}
