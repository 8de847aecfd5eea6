/*
 * Binds the inline story action bar, a LinearLayout root with four groups: bookmark, comments,
 * share and thumbs up. Each group pairs a FloatingActionButton with a count TextView inside a
 * LinearLayout, and the bar also holds a padding holder view. The inflate overloads feed bind,
 * which runs thirteen nested lookups and calls the private constructor only when every one
 * succeeds. Otherwise it throws, naming the first id that came back null. Fields are public and
 * final, so callers read the views directly and cannot replace them.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class UnityStoryInlineActionBarBinding implements ViewBinding {
    /**
     * Container for the bookmark group. bookmarkButton and bookmarkCount are looked up from the
     * root, not from this container, so findViewById finds them anywhere under the root.
     */
    public final LinearLayout bookmark;
    public final FloatingActionButton bookmarkButton;
    public final TextView bookmarkCount;
    public final LinearLayout commentsNumber;
    public final FloatingActionButton commentsNumberButton;
    public final TextView commentsNumberCount;
    /**
     * Declared among the public fields but private; getRoot is its only access.
     */
    private final LinearLayout rootView;
    public final LinearLayout shareNumber;
    public final FloatingActionButton shareNumberButton;
    public final TextView shareNumberCount;
    public final LinearLayout thumbsUp;
    public final FloatingActionButton thumbsUpButton;
    public final TextView thumbsUpCount;
    /**
     * Held as a plain View; bind applies no cast to it, so any view type with that id is accepted.
     */
    public final View usiabPaddingHolder;

    /**
     * Parameter order differs from field declaration order, with rootView first; each argument
     * goes to the field of the same name, so callers of this constructor must keep this order.
     */
    private UnityStoryInlineActionBarBinding(LinearLayout rootView, LinearLayout bookmark, FloatingActionButton bookmarkButton, TextView bookmarkCount, LinearLayout commentsNumber, FloatingActionButton commentsNumberButton, TextView commentsNumberCount, LinearLayout shareNumber, FloatingActionButton shareNumberButton, TextView shareNumberCount, LinearLayout thumbsUp, FloatingActionButton thumbsUpButton, TextView thumbsUpCount, View usiabPaddingHolder) {
        this.rootView = rootView;
        this.bookmark = bookmark;
        this.bookmarkButton = bookmarkButton;
        this.bookmarkCount = bookmarkCount;
        this.commentsNumber = commentsNumber;
        this.commentsNumberButton = commentsNumberButton;
        this.commentsNumberCount = commentsNumberCount;
        this.shareNumber = shareNumber;
        this.shareNumberButton = shareNumberButton;
        this.shareNumberCount = shareNumberCount;
        this.thumbsUp = thumbsUp;
        this.thumbsUpButton = thumbsUpButton;
        this.thumbsUpCount = thumbsUpCount;
        this.usiabPaddingHolder = usiabPaddingHolder;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static UnityStoryInlineActionBarBinding inflate(LayoutInflater inflater) {
        // Null parent and no attaching; the root gets no parent-based layout params.
        return inflate(inflater, null, false);
    }

    public static UnityStoryInlineActionBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only informing layout params. The manual addView below
        // attaches the root when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.unity_story_inline_action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnityStoryInlineActionBarBinding bind(View rootView) {
        // id is overwritten before every lookup, so on failure it still holds the id that returned
        // null. Example: if bookmark, bookmarkButton and bookmarkCount exist but commentsNumber
        // does not, the nesting exits with id set to R.id.commentsNumber and the message names it.
        // The nine lookups after it are never attempted.
        int id = R.id.bookmark;
        LinearLayout bookmark = (LinearLayout) rootView.findViewById(id);
        if (bookmark != null) {
            id = R.id.bookmarkButton;
            // Each cast throws ClassCastException if the view under that id has another type; a
            // null result passes the cast and is caught by the check that follows.
            FloatingActionButton bookmarkButton = (FloatingActionButton) rootView.findViewById(id);
            if (bookmarkButton != null) {
                id = R.id.bookmarkCount;
                TextView bookmarkCount = (TextView) rootView.findViewById(id);
                if (bookmarkCount != null) {
                    id = R.id.commentsNumber;
                    LinearLayout commentsNumber = (LinearLayout) rootView.findViewById(id);
                    if (commentsNumber != null) {
                        id = R.id.commentsNumberButton;
                        FloatingActionButton commentsNumberButton = (FloatingActionButton) rootView.findViewById(id);
                        if (commentsNumberButton != null) {
                            id = R.id.commentsNumberCount;
                            TextView commentsNumberCount = (TextView) rootView.findViewById(id);
                            if (commentsNumberCount != null) {
                                id = R.id.shareNumber;
                                LinearLayout shareNumber = (LinearLayout) rootView.findViewById(id);
                                if (shareNumber != null) {
                                    id = R.id.shareNumberButton;
                                    FloatingActionButton shareNumberButton = (FloatingActionButton) rootView.findViewById(id);
                                    if (shareNumberButton != null) {
                                        id = R.id.shareNumberCount;
                                        TextView shareNumberCount = (TextView) rootView.findViewById(id);
                                        if (shareNumberCount != null) {
                                            id = R.id.thumbsUp;
                                            LinearLayout thumbsUp = (LinearLayout) rootView.findViewById(id);
                                            if (thumbsUp != null) {
                                                id = R.id.thumbsUpButton;
                                                FloatingActionButton thumbsUpButton = (FloatingActionButton) rootView.findViewById(id);
                                                if (thumbsUpButton != null) {
                                                    id = R.id.thumbsUpCount;
                                                    TextView thumbsUpCount = (TextView) rootView.findViewById(id);
                                                    if (thumbsUpCount != null) {
                                                        id = R.id.usiabPaddingHolder;
                                                        View paddingHolder = rootView.findViewById(id);
                                                        if (paddingHolder != null) {
                                                            // Every lookup succeeded; arguments follow the
                                                            // constructor's order, with the cast root first.
                                                            return new UnityStoryInlineActionBarBinding((LinearLayout) rootView, bookmark, bookmarkButton, bookmarkCount, commentsNumber, commentsNumberButton, commentsNumberCount, shareNumber, shareNumberButton, shareNumberCount, thumbsUp, thumbsUpButton, thumbsUpCount, paddingHolder);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only via a null lookup; the message carries the resource name that
        // getResourceName gives for the stored id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
