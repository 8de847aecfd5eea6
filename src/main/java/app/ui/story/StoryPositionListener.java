/*
 * Handles element positions reported by the story's script bridge. Each reported value is
 * converted to pixels and routed by element id: comments-iframe and footer positions go to the
 * fragment's tracking handler, and slideshow and story-image positions go into the position cache
 * that SlideshowScrollObserver reads. After any recognised id, read progress is recalculated from
 * the main scroll panel and its last child. Any other id is ignored.
 */
package app.ui.story;

import android.view.View;

import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;
import androidx.core.widget.NestedScrollView;
import ch.valneza.unitystory.ui.StoryDetailsJSObject;

import app.article.actions.ShareToolbar;

import kotlin.text.StringsKt;

//Position handler
public final class StoryPositionListener implements StoryDetailsJSObject.ReportsPositionElementsListener {
    public final StoryDetailsFragment fragment;

    public StoryPositionListener(StoryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(String elementId, String position) {
        if (elementId.equals("commentsIframe") ||
                elementId.equals("storyFooter") ||
                elementId.startsWith("slideshow-") ||
                elementId.startsWith("storyImage-")) {
            // Resources are only available while the fragment is added, so callbacks that arrive
            // while it is detached are dropped before the conversion.
            if (!fragment.isAdded()) return;
            // The reported value is scaled by screen density, so 100 at density 2.75 gives 275
            // pixels. A position that is not an integer makes parseInt throw
            // NumberFormatException.
            int positionInPixels =
                    (int) (Integer.parseInt(position) * fragment.getResources().getDisplayMetrics().density);

            if (elementId.equals("commentsIframe")) {
                ShareToolbar shareToolbar = fragment.getShareToolbar();
                fragment.storyTrackingHandler.setDiscoCommentsSectionPosition(positionInPixels);
            }
            if (elementId.equals("storyFooter")) {
                fragment.storyTrackingHandler.setStoryFooterPosition(positionInPixels);
            }
            if (elementId.startsWith("slideshow-") || elementId.startsWith("storyImage-")) {
                String key = elementId;
                // Images are keyed by the part of their id after the first dash
                if (elementId.startsWith("storyImage-"))
                    key = StringsKt.substringAfter(elementId, "-", elementId);

                fragment.getCache().put(key, positionInPixels);
            }
            View view = fragment.getView();
            if (view != null) {
                NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.storyMainPanel);
                if (nestedScrollView != null) {
                    // The last child of the panel is passed to calculateReadProgress together with
                    // the panel itself.
                    View lastView = nestedScrollView.getChildAt(
                            nestedScrollView.getChildCount() - 1
                    );
                    fragment.calculateReadProgress(nestedScrollView, lastView);
                }
            }
        }
    }
}
