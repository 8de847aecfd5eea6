/*
 * Click handler whose only effect is calling goBack on the owning ShareToolbar, the same as the
 * reload listener.
 */
package app.article.actions;

import android.view.View;

public final class ArticleRetryClickListener implements View.OnClickListener {
    public final ShareToolbar owner;

    public ArticleRetryClickListener(ShareToolbar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.goBack();
    }
}
