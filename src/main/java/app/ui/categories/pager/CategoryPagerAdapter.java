/*
 * Supplies a ViewPager with one page per entry in the mutable categories list and titles each page
 * with that category's name. The FragmentManager passed in is only null-checked and is not kept.
 */
package app.ui.categories.pager;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPagerAdapter extends PagerAdapter {
    public List<DomainCategoryItem> categories = new ArrayList();

    public CategoryPagerAdapter(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
    }

    public int getCount() {
        return this.categories.size();
    }

    public CharSequence getPageTitle(int position) {
        return this.categories.get(position).getName();
    }

    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "object");
        // A page belongs to an object only when the view itself equals that object, so the page
        // object must be the view.
        return Intrinsics.areEqual(view, obj);
    }
}
