/*
 * Switches the search screen between its progress, results and nothing-found views as the network
 * state of the current search changes. Each state arrives paired with the query it was produced
 * for, and states for any query other than the component's search term are ignored. LOADING acts
 * only once per submitted search, through the component's isPendingUpdate flag. ERROR shows the
 * nothing-found view with a title naming the term, and every other status shows the results list.
 * Reading a view before it is assigned raises a Kotlin uninitialized-property exception and stops
 * the remaining view updates.
 */
package app.ui.search.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;
import ch.valneza.unity.sdk.model.data.NetworkState;
import ch.valneza.unity.sdk.model.data.Status;
import ch.valneza.unity.ui.base.misc.extensions.ViewExtensionKt;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SearchStatusObserver implements Observer {
    public final SearchComponent component;

    public SearchStatusObserver(SearchComponent searchComponent) {
        this.component = searchComponent;
    }

    public final void onChanged(Object obj) {
        SearchComponent searchComponent = this.component;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(searchComponent, "this$0");
        // This log runs before the query check, so states for stale queries appear in the log too.
        Timber.d(Intrinsics.stringPlus("Events ", ((NetworkState) pair.getFirst()).getStatus()), new Object[0]);
        // Example: with the search term "cat", a state tagged "ca" from an earlier query is
        // dropped here without touching any view.
        if (Intrinsics.areEqual(searchComponent.searchTerm, pair.getSecond())) {
            Status status = ((NetworkState) pair.getFirst()).getStatus();
            if (status == Status.LOADING) {
                // The keyboard action sets this flag when a search is submitted. Clearing it here
                // means a further LOADING for the same term leaves the views as they are, so only
                // the first LOADING switches to the progress view.
                if (searchComponent.isPendingUpdate) {
                    searchComponent.isPendingUpdate = false;
                    EditText searchEditText = searchComponent.searchEditText;
                    if (searchEditText != null) {
                        // Focus leaves the field before the progress view is shown.
                        searchEditText.clearFocus();
                        View searchInProgressContainer = searchComponent.searchInProgressContainer;
                        if (searchInProgressContainer != null) {
                            // Progress view visible; list and nothing-found view hidden.
                            ViewExtensionKt.beVisible(searchInProgressContainer);
                            RecyclerView recyclerView = searchComponent.recyclerView;
                            if (recyclerView != null) {
                                ViewExtensionKt.beGone(recyclerView);
                                View nothingFoundContainer = searchComponent.nothingFoundContainer;
                                if (nothingFoundContainer != null) {
                                    ViewExtensionKt.beGone(nothingFoundContainer);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("nothingFoundContainer");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("searchInProgressContainer");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
                        throw null;
                    }
                }
            } else if (status == Status.ERROR) {
                RecyclerView recyclerView2 = searchComponent.recyclerView;
                if (recyclerView2 != null) {
                    ViewExtensionKt.beGone(recyclerView2);
                    View searchInProgressContainer2 = searchComponent.searchInProgressContainer;
                    if (searchInProgressContainer2 != null) {
                        ViewExtensionKt.beGone(searchInProgressContainer2);
                        View nothingFoundContainer2 = searchComponent.nothingFoundContainer;
                        if (nothingFoundContainer2 != null) {
                            ViewExtensionKt.beVisible(nothingFoundContainer2);
                            TextView textView = searchComponent.noResultsTitleTextView;
                            if (textView != null) {
                                String string = searchComponent.activity.getString(R.string.NoSearchResultsTitle);
                                Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.NoSearchResultsTitle)");
                                // The current term fills the single format argument of the
                                // NoSearchResultsTitle resource; with a %s placeholder a null term
                                // is written as the text "null".
                                String format = String.format(string, Arrays.copyOf(new Object[]{searchComponent.searchTerm}, 1));
                                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                                textView.setText(format);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("noResultsTitleTextView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("nothingFoundContainer");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("searchInProgressContainer");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            } else {
                View searchInProgressContainer3 = searchComponent.searchInProgressContainer;
                if (searchInProgressContainer3 != null) {
                    ViewExtensionKt.beGone(searchInProgressContainer3);
                    RecyclerView recyclerView3 = searchComponent.recyclerView;
                    if (recyclerView3 != null) {
                        ViewExtensionKt.beVisible(recyclerView3);
                        View nothingFoundContainer3 = searchComponent.nothingFoundContainer;
                        if (nothingFoundContainer3 != null) {
                            ViewExtensionKt.beGone(nothingFoundContainer3);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("nothingFoundContainer");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchInProgressContainer");
                    throw null;
                }
            }
        }
    }
}
