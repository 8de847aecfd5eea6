/*
 * Supplies TagiPreferences objects through a javax.inject Provider, pairing a context with an
 * ObjectPreferences taken from two stored providers. Each get() fetches both and builds a new
 * TagiPreferences. Separate calls therefore yield separate instances, each opening its own
 * named-store handle on first use.
 */
package ch.valneza.unity.disco.base.data.local;

import android.content.Context;

import javax.inject.Provider;

public final class TagiPreferences_Factory implements Provider<TagiPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectPreferences> objectPreferencesProvider;

  public TagiPreferences_Factory(Provider<Context> contextProvider,
      Provider<ObjectPreferences> objectPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.objectPreferencesProvider = objectPreferencesProvider;
  }

  public static TagiPreferences_Factory create(Provider<Context> contextProvider,
      Provider<ObjectPreferences> objectPreferencesProvider) {
    return new TagiPreferences_Factory(contextProvider, objectPreferencesProvider);
  }

  public static TagiPreferences newInstance(Context context, ObjectPreferences objectPreferences) {
    return new TagiPreferences(context, objectPreferences);
  }

  @Override
  public TagiPreferences get() {
    return newInstance(contextProvider.get(), objectPreferencesProvider.get());
  }
}
