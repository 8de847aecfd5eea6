/*
 * Groups the views of a delete row whose root is a RelativeLayout: a delete Button and a name
 * TextView, both passed in by the caller and exposed as final fields. getRoot returns the
 * RelativeLayout for placing the row in a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ArticleDeleteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button idarDeleteButton;

  @NonNull
  public final TextView idarName;

  public ArticleDeleteBinding(@NonNull RelativeLayout rootView, @NonNull Button idarDeleteButton,
      @NonNull TextView idarName) {
    this.rootView = rootView;
    this.idarDeleteButton = idarDeleteButton;
    this.idarName = idarName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
