/*
 * Immutable-looking holder for one state of a category picker: the categories currently shown, the
 * selected and parent entries (either may be null), and flags for first level, loading and
 * expanded. Only isVisible is mutable, so a holder can change its visibility in place without a
 * new instance being built.
 */
package app.ui.main.category;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategorySelection {
    public final List<DomainCategoryItem> currentCategories;
    public final DomainCategoryItem selectedCategory;
    public final DomainCategoryItem parentCategory;
    public final boolean isFirstLevel;
    public final boolean isLoading;
    public final boolean isExpanded;
    public boolean isVisible;

    public CategorySelection(List<DomainCategoryItem> currentCategoriesList, DomainCategoryItem selectedCategory, DomainCategoryItem parentCategory, boolean isFirstLevel, boolean isLoading, boolean isExpanded, boolean isVisible) {
        // The list is the only argument rejected when null, and a null list throws before any
        // field is set.
        Intrinsics.checkNotNullParameter(currentCategoriesList, "currentCategoriesList");
        this.currentCategories = currentCategoriesList;
        this.selectedCategory = selectedCategory;
        this.parentCategory = parentCategory;
        this.isFirstLevel = isFirstLevel;
        this.isLoading = isLoading;
        this.isExpanded = isExpanded;
        this.isVisible = isVisible;
    }

    // Mask bit 32 defaults isExpanded to false, mask bit 64 defaults isVisible to true.
    public CategorySelection(List list, DomainCategoryItem selectedCategory, DomainCategoryItem parentCategory, boolean isFirstLevel, boolean isLoading, boolean isExpanded, boolean isVisible, int defaultsMask, DefaultConstructorMarker marker) {
        // Any other mask bits are ignored, so mask 96 forces both defaults while mask 0 passes
        // every argument through unchanged.
        this(list, selectedCategory, parentCategory, isFirstLevel, isLoading, (defaultsMask & 32) != 0 ? false : isExpanded, (defaultsMask & 64) != 0 ? true : isVisible);
    }
}
