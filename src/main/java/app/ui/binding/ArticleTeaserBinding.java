/*
 * Binds an article teaser footer and builds its nested bindings. bind() walks a fixed list of
 * required child IDs from the ConstraintLayout root and delegates the commentary, read state and
 * time container to their own bind methods. It constructs the video binding directly from two
 * children of the video container. Any missing view ends the walk with a NullPointerException
 * naming its resource, and the first failure wins.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class ArticleTeaserBinding implements ViewBinding {
    public final ImageView brandImage;
    /**
     * Nested binding for the comment count views, produced by CommentaryBinding.bind during
     * bind().
     */
    public final CommentaryBinding commentary;
    public final IaReadStateBinding readStateContainer;
    public final IaLiveUpdateBinding timeContainer;
    /**
     * Built inline in bind() from the video container and its image and text children, not through
     * a bind method.
     */
    public final IaVideoInContentBinding videoInContent;
    public final ConstraintLayout rootView;
    public final TextView opinionText;

    /**
     * The two barriers are required by bind() but not stored.
     */
    public ArticleTeaserBinding(ConstraintLayout rootView, Barrier barrier, Barrier barrier1, ImageView iaBrandImageView, CommentaryBinding iaCommentaryView, TextView iaOpinionTextView, IaReadStateBinding iaReadStateContainer, IaLiveUpdateBinding iaTimeContainerView, IaVideoInContentBinding iaVideoInContentView) {
        this.rootView = rootView;
        this.brandImage = iaBrandImageView;
        this.commentary = iaCommentaryView;
        this.opinionText = iaOpinionTextView;
        this.readStateContainer = iaReadStateContainer;
        this.timeContainer = iaTimeContainerView;
        this.videoInContent = iaVideoInContentView;
    }

    public static ArticleTeaserBinding bind(View view) {
        int id = R.id.barrier;
        Barrier barrier = (Barrier) view.findViewById(id);
        if (barrier != null) {
            id = R.id.barrier1;
            Barrier barrier1 = (Barrier) view.findViewById(id);
            if (barrier1 != null) {
                id = R.id.iaBrandImageView;
                ImageView brandImageView = (ImageView) view.findViewById(id);
                if (brandImageView != null) {
                    id = R.id.iaCommentaryView;
                    View commentaryView = view.findViewById(id);
                    if (commentaryView != null) {
                        // Each nested bind checks its own children and may throw before the
                        // remaining teaser views are looked up.
                        CommentaryBinding commentaryBinding = CommentaryBinding.bind(commentaryView);
                        id = R.id.iaOpinionTextView;
                        TextView opinionTextView = (TextView) view.findViewById(id);
                        if (opinionTextView != null) {
                            id = R.id.iaReadStateContainer;
                            View readStateView = view.findViewById(id);
                            if (readStateView != null) {
                                IaReadStateBinding readStateBinding = IaReadStateBinding.bind(readStateView);
                                id = R.id.iaTimeContainerView;
                                View timeContainerView = view.findViewById(id);
                                if (timeContainerView != null) {
                                    IaLiveUpdateBinding timeContainerBinding = IaLiveUpdateBinding.bind(timeContainerView);
                                    id = R.id.iaVideoInContentView;
                                    View videoInContentView = view.findViewById(id);
                                    if (videoInContentView != null) {
                                        // The video container must itself be a LinearLayout, since
                                        // it is passed as both root and container of the nested
                                        // binding.
                                        LinearLayout videoInContentLayout = (LinearLayout) videoInContentView;
                                        id = R.id.iaVideoInContentImageView;
                                        // This lookup and the next search within the video
                                        // container, not the teaser root.
                                        ImageView videoInContentImageView = (ImageView) videoInContentView.findViewById(id);
                                        if (videoInContentImageView != null) {
                                            id = R.id.iaVideoInContentTextView;
                                            TextView videoInContentTextView = (TextView) videoInContentView.findViewById(id);
                                            if (videoInContentTextView != null) {
                                                // The root is cast to ConstraintLayout only at the
                                                // end, after all children have been found.
                                                return new ArticleTeaserBinding((ConstraintLayout) view, barrier, barrier1, brandImageView, commentaryBinding, opinionTextView, readStateBinding, timeContainerBinding, new IaVideoInContentBinding(videoInContentLayout, videoInContentLayout, videoInContentImageView, videoInContentTextView));
                                            }
                                        }
                                        // Reports a missing child of the video container and
                                        // resolves the name through that container's resources.
                                        throw new NullPointerException("Missing required view with ID: ".concat(videoInContentView.getResources().getResourceName(id)));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every earlier miss lands here with id set to the last ID tried. The lookup order is
        // barrier, barrier1, brand image, commentary, opinion text, read state, time container,
        // video container.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
