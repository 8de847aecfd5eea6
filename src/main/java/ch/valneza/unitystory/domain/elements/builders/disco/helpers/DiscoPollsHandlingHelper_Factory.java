/*
 * Builds DiscoPollsHandlingHelper objects on demand. The factory keeps three providers and calls
 * none of them until get() runs. At that point get() pulls one Context, one PollsManager and one
 * StoryTargetSpecificAPI and passes them, in that order, to the helper's constructor through
 * newInstance. Each get() constructs a new helper, and whether its dependencies are shared depends
 * on what the supplied providers return.
 */
package ch.valneza.unitystory.domain.elements.builders.disco.helpers;

import android.content.Context;

import ch.valneza.unitystory.data.repository.PollsManager;
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI;

import javax.inject.Provider;

public final class DiscoPollsHandlingHelper_Factory implements Provider<DiscoPollsHandlingHelper> {
  /**
   * Providers are stored instead of values, so building the factory resolves nothing and each
   * dependency is fetched only inside get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<PollsManager> pollsManagerProvider;

  private final Provider<StoryTargetSpecificAPI> storyTargetSpecificAPIProvider;

  public DiscoPollsHandlingHelper_Factory(Provider<Context> contextProvider,
      Provider<PollsManager> pollsManagerProvider,
      Provider<StoryTargetSpecificAPI> storyTargetSpecificAPIProvider) {
    this.contextProvider = contextProvider;
    this.pollsManagerProvider = pollsManagerProvider;
    this.storyTargetSpecificAPIProvider = storyTargetSpecificAPIProvider;
  }

  @Override
  public DiscoPollsHandlingHelper get() {
    return newInstance(contextProvider.get(), pollsManagerProvider.get(), storyTargetSpecificAPIProvider.get());
  }

  public static DiscoPollsHandlingHelper_Factory create(Provider<Context> contextProvider,
      Provider<PollsManager> pollsManagerProvider,
      Provider<StoryTargetSpecificAPI> storyTargetSpecificAPIProvider) {
    return new DiscoPollsHandlingHelper_Factory(contextProvider, pollsManagerProvider, storyTargetSpecificAPIProvider);
  }

  public static DiscoPollsHandlingHelper newInstance(Context context, PollsManager pollsManager,
      StoryTargetSpecificAPI storyTargetSpecificAPI) {
    return new DiscoPollsHandlingHelper(context, pollsManager, storyTargetSpecificAPI);
  }
}
