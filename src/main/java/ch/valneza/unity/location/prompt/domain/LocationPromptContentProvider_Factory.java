/*
 * Builds LocationPromptContentProvider objects from three injected providers: StringProvider,
 * PermissionManager and LocalConfigMessagesPreferences. create and the public constructor only
 * store the providers. get resolves all three and passes them to newInstance, which calls the
 * content provider's constructor with the arguments in that same order.
 */
package ch.valneza.unity.location.prompt.domain;

import ch.valneza.unity.disco.base.domain.PermissionManager;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;

import javax.inject.Provider;

public final class LocationPromptContentProvider_Factory
    implements Provider<LocationPromptContentProvider> {
  private final Provider<StringProvider> providerProvider;

  private final Provider<PermissionManager>
      permissionManagerProvider;

  private final Provider<LocalConfigMessagesPreferences>
      localConfigMessagesPreferencesProvider;

  public LocationPromptContentProvider_Factory(Provider<StringProvider> providerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider) {
    this.providerProvider = providerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.localConfigMessagesPreferencesProvider = localConfigMessagesPreferencesProvider;
  }

  @Override
  public LocationPromptContentProvider get() {
    // Each call resolves the three providers again and builds a new content provider, so its
    // dependencies are shared only as far as the providers' own scoping makes them.
    return newInstance(providerProvider.get(), permissionManagerProvider.get(), localConfigMessagesPreferencesProvider.get());
  }

  public static LocationPromptContentProvider_Factory create(Provider<StringProvider> providerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider) {
    return new LocationPromptContentProvider_Factory(providerProvider, permissionManagerProvider, localConfigMessagesPreferencesProvider);
  }

  /**
   * Argument order must match the LocationPromptContentProvider constructor, with strings first
   * and preferences last.
   */
  public static LocationPromptContentProvider newInstance(StringProvider provider,
      PermissionManager permissionManager, LocalConfigMessagesPreferences localConfigMessagesPreferences) {
    return new LocationPromptContentProvider(provider, permissionManager, localConfigMessagesPreferences);
  }
}
