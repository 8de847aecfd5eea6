/*
 * Clears the search when clicked: it empties the search field and the hits text, resets the
 * component's search term to null, and after a 100 ms delay gives the field focus again through
 * FocusRunnable. Each view is read from the component and must be set before a click arrives, or a
 * Kotlin uninitialized-property exception is thrown.
 */
package app.ui.search.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.feed2.FocusRunnable;

import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClearClickListener implements View.OnClickListener {
    public final SearchComponent component;

    public SearchClearClickListener(SearchComponent searchComponent) {
        this.component = searchComponent;
    }

    public final void onClick(View view) {
        SearchComponent searchComponent = this.component;
        Intrinsics.checkNotNullParameter(searchComponent, "this$0");
        EditText searchEditText = searchComponent.searchEditText;
        if (searchEditText != null) {
            searchEditText.setText((CharSequence) null);
            TextView textView = searchComponent.totalHipsTextView;
            if (textView != null) {
                textView.setText((CharSequence) null);
                // With the term null, results later tagged with a non-null query no longer match
                // in the result observers and are ignored.
                searchComponent.searchTerm = null;
                EditText editText = searchComponent.searchEditText;
                if (editText != null) {
                    Intrinsics.checkNotNullParameter(editText, "<this>");
                    try {
                        // Any exception while posting the focus task is printed and swallowed, so
                        // the clear itself still completes.
                        editText.postDelayed(new FocusRunnable(editText), 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("totalHipsTextView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
            throw null;
        }
    }
}
