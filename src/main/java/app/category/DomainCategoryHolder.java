/*
 * Holds an app-scoped, mutable list of category items; the list starts empty and non-null, and
 * callers may replace it.
 */
package app.category;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.unity.di.AppScope;

import java.util.ArrayList;
import java.util.List;

@AppScope
public final class DomainCategoryHolder {

    public List<DomainCategoryItem> items = new ArrayList();
}
