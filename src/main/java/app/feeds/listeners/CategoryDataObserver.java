/*
 * Watches a Boolean loaded flag and, when it changes from false to true, posts the loading
 * parameters already held in the category MediatorLiveData again, so its observers get them a
 * second time. The last flag seen is kept in the view model's lastEmittedResource field, which
 * lives on between calls.
 */
package app.feeds.listeners;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import ch.valneza.disco.ui.screens.feeds.FeedsViewModel;
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDataObserver implements Observer {

    public final FeedsViewModel viewModel;
    public final MediatorLiveData categoryData;

    public CategoryDataObserver(FeedsViewModel viewModel, MediatorLiveData categoryData) {
        this.viewModel = viewModel;
        this.categoryData = categoryData;
    }

    @Override
    public final void onChanged(Object o) {
        FeedsViewModel this$0 = this.viewModel;
        MediatorLiveData categoryData = this.categoryData;
        // The cast lets null through, but any non-Boolean value throws ClassCastException.
        Boolean loaded = (Boolean)o;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(categoryData, "$categoryData");

        // Re-emit the current parameters when the flag switches from false to true
        Boolean lastLoaded = this$0.lastEmittedResource;
        // For a sequence false then true, one re-post happens; for null then true, none does,
        // because areEqual(null, FALSE) is false.
        if (Intrinsics.areEqual(lastLoaded, Boolean.FALSE) && Intrinsics.areEqual(loaded, Boolean.TRUE)) {
            ArticlesLoadingParameters params = (ArticlesLoadingParameters)categoryData.getValue();
            if (params != null) {
                categoryData.postValue(params);
            }
        }

        // This is stored after the comparison, so the check above always compares against the
        // previous value.
        this$0.lastEmittedResource = loaded;
    }
}
