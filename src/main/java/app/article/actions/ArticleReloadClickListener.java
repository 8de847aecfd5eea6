/*
 * Click handler whose only effect is calling goBack on the owning ShareToolbar, with nothing else
 * read or changed.
 */
package app.article.actions;

import android.view.View;

public final class ArticleReloadClickListener implements View.OnClickListener {
    public final ShareToolbar owner;

    public ArticleReloadClickListener(ShareToolbar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.goBack();
    }
}
