package app.nightmode;

import ch.valneza.unity.disco.base.data.local.DiscoPreferences;

import javax.inject.Provider;

/**
 * Creates a new configurator, and so applies the stored night mode again, on every get().
 */
public final class NightModeConfiguratorFactory implements Provider<NightModeConfigurator> {
  public final Provider<DiscoPreferences> discoPreferencesProvider;

  public NightModeConfiguratorFactory(Provider<DiscoPreferences> discoPreferencesProvider) {
    this.discoPreferencesProvider = discoPreferencesProvider;
  }

  @Override
  public NightModeConfigurator get() {
    return new NightModeConfigurator(discoPreferencesProvider.get());
  }
}
