/*
 * Walks the user through push topic groups on top of PushViewModelBase, which supplies
 * groupedItems, the selected-label store, the state and the push API. mapItems turns the server's
 * topic groups into rows. getNextGroup hands these out one group per call while moving the model's
 * step, and choosePushGroups sends every selected label in one subscription request.
 */
package app.push.prompt;

import android.app.Application;

import ch.valneza.disco.ui.screens.push.PushViewModelBase;
import ch.valneza.disco.ui.screens.push.SubscribeCallback;
import ch.valneza.disco.ui.screens.push.prompt.ChoosePushGroupsClickedCallback;
import ch.valneza.disco.ui.screens.push.model.PushPromptStep;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.push.model.PushGroupItemSub;

import app.analytics.FirebaseUnityTrackingManager;
import app.push.model.PushGroupItem2;
import app.push.model.PushPromptModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PushPromptViewModel extends PushViewModelBase<List<PushGroupItem2>> {

  public final FirebaseRemoteConfigPreferences firebaseRemoteConfigPreferences;
  public final DiscoPreferences discoPreferences;
  public final FirebaseUnityTrackingManager firebaseEventsTracker;
  /**
   * Defaults to false; when true, mapItems keeps every topic and ticks only current subscriptions,
   * not default ones.
   */
  public boolean includeAll;

  public PushPromptViewModel(final Application application,
                             final UnityPushApi unityPushApi,
                             final FirebaseRemoteConfigPreferences firebaseRemoteConfigPreferences,
                             final DiscoPreferences discoPreferences,
                             final FirebaseUnityTrackingManager firebaseUnityTrackingManager) {

    super(application, unityPushApi);

    Intrinsics.checkNotNullParameter(application, "app");
    Intrinsics.checkNotNullParameter(unityPushApi, "pushApi");
    Intrinsics.checkNotNullParameter(firebaseRemoteConfigPreferences, "firebaseRemoteConfigPreferences");
    Intrinsics.checkNotNullParameter(discoPreferences, "discoPreferences");
    Intrinsics.checkNotNullParameter(firebaseUnityTrackingManager, "firebaseEventsTracker");

    this.firebaseRemoteConfigPreferences = firebaseRemoteConfigPreferences;
    this.discoPreferences = discoPreferences;
    this.firebaseEventsTracker = firebaseUnityTrackingManager;
  }

  @Override
  public List<PushGroupItem2> getNextGroup(final PushPromptModel pushPromptModel) {
    Intrinsics.checkNotNullParameter(pushPromptModel, "model");

    List<PushGroupItem2> result;
    // groupIndex is read and then bumped; with 3 groups, calls return groups 0, 1 and 2 as
    // PUSH_GROUP, and the fourth call moves to FINAL.
    if (groupedItems.size() > pushPromptModel.groupIndex) {
      pushPromptModel.setCurrentStep(PushPromptStep.PUSH_GROUP);

      result = groupedItems.get(pushPromptModel.groupIndex++);

    } else {
      pushPromptModel.setCurrentStep(PushPromptStep.FINAL);
      // Past the end, the last group is returned again; with no groups at all the index is -1 and
      // get throws.
      result =  groupedItems.get(groupedItems.size() - 1);
    }
    return result;
  }

  @Override
  public List<List<PushGroupItem2>> mapItems(List<? extends List<PushGroupItemSub>> list) {
    Intrinsics.checkNotNullParameter(list, "itemsToMap");
    ArrayList result = new ArrayList();

    for (List<PushGroupItemSub> group: list) {

      // A list is opened for each input group even if none of its items survive, so output
      // positions match input positions.
      result.add(new ArrayList(group.size()));

      // When any item of the group has a priority, only prioritised items are kept.
      boolean hasPriority = false;
      for (PushGroupItemSub item : group) {

        if (item.getPriority()!=null) {
          hasPriority = true;
          break;
        }
      }

      Iterator itemIterator = group.iterator();
      while (itemIterator.hasNext()) {
        PushGroupItemSub push = (PushGroupItemSub) itemIterator.next();

        // In a filtered group only priority TRUE passes, so items whose priority is null or FALSE
        // drop out. The row's label is the topic name. A row starts ticked if it is already
        // subscribed or, with includeAll off, if it is a default topic.
        if (includeAll || !hasPriority || Intrinsics.areEqual(push.getPriority(), Boolean.TRUE)) {

          ((List) result.get(result.size() - 1)).add(
                  new PushGroupItem2(
                          push.getLabel(),
                          push.getName(),
                          push.getInfo(),
                          push.getDescription(),
                          push.isSubscribed() || (push.getDefault() && !includeAll)));
        }
      }
    }

    return result;
  }

  /**
   * The model of the next topic group, or FINAL once every group was shown.
   */
  public PushPromptModel getNextModel() {
    return currentState();
  }

  /**
   * From the "choose topics" step to the first topic group, loaded from the server.
   */
  public void goBack() {
    // A fresh model has no rows and groupIndex 0, so the group handout restarts at the first
    // group.
    getState().setValue(new PushPromptModel(PushPromptStep.PUSH_GROUP));
    requestSubscriptions();
  }

  /**
   * Subscribes to the topics selected in every group; the result decides the next step.
   */
  public void choosePushGroups(final PushPromptModel model) {
    List<String> names = new ArrayList<>();
    // This getSelectedLabels is the base class's positional store, not the model method; each
    // value is a comma-joined string split back into names, so the values a,b and c give a, b and
    // c.
    for (int i = 0; i < getSelectedLabels().size(); i++) {
      names.addAll(Arrays.asList(getSelectedLabels().valueAt(i).split(",")));
    }
    // The request uses the push API's main dispatcher, and the passed model travels on to
    // ChoosePushGroupsClickedCallback.
    getPushApi().setSubscriptions(names, getPushApi().pushDispatchers.getMain(),
            new SubscribeCallback(this, new ChoosePushGroupsClickedCallback(this, model)));
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(final DefaultConstructorMarker marker) {
    }
  }

  static {
    new PushPromptViewModel.Companion(null);
  }
}
