/*
 * On each change from its source, copies the category's current item data into the category
 * MediatorLiveData. The ArticlesLoadingParameters value that arrives is cast but never read, so
 * only the timing of the change matters.
 */
package app.feeds.listeners;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import ch.valneza.disco.ui.screens.feeds.FeedsViewModel;
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItemObserver implements Observer {

    public final FeedsViewModel viewModel;
    public final MediatorLiveData categoryData;

    public CategoryItemObserver(MediatorLiveData categoryData, FeedsViewModel viewModel) {
        this.categoryData = categoryData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        MutableLiveData categoryData = this.categoryData;
        FeedsViewModel this$0 = this.viewModel;
        ArticlesLoadingParameters dataItem = (ArticlesLoadingParameters)o;
        Intrinsics.checkNotNullParameter(categoryData, "$categoryData");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // setValue writes synchronously and must run on the main thread; a null value from the
        // category is passed on unchanged.
        categoryData.setValue(this$0.category.getCategoryItemData().getValue());
    }
}
