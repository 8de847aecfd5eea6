package app.deeplink2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.category.DomainCategoryHolder;
import app.navigation3.ModelUpdateTask;
import app.navigation3.TopAppNavigator;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.unity.ui.base.navigation.AppNavigator;
import ch.valneza.unity.ui.navigation.deeplink.handlers.DeepLinkHandler;
import ch.valneza.unitysdk.config.EndpointConfigUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class InternalCategoryDeepLinkHandler implements DeepLinkHandler {
    public final EndpointConfigUtils endpointConfigUtils;
    public final DomainCategoryHolder categoryItemsListContainer;

    public InternalCategoryDeepLinkHandler(final EndpointConfigUtils endpointConfigUtils, final DomainCategoryHolder categoryItemsListContainer) {
        Intrinsics.checkNotNullParameter(endpointConfigUtils, "endpointConfigUtils");
        Intrinsics.checkNotNullParameter(categoryItemsListContainer, "categoryItemsListContainer");
        this.endpointConfigUtils = endpointConfigUtils;
        this.categoryItemsListContainer = categoryItemsListContainer;
    }

    // Searches the given level first, then the children recursively.
    public final DomainCategoryItem findCategoryItem(final List<DomainCategoryItem> list, final String str) {
        // The path "newsletter" never matches at any depth, because each recursive call repeats
        // this check before looking at its list.
        if (Intrinsics.areEqual(str, "newsletter")) {
            return null;
        }
        // The first pass compares only this level's items, so a match here wins over any deeper
        // item with the same path.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (Intrinsics.areEqual(((DomainCategoryItem)next).getFullUrlPath(), str)) {
                return (DomainCategoryItem)next;
            }
        }
        // The second pass descends depth-first into each item's children in list order and returns
        // the first non-null result whose name is also non-null; a deeper match with a null name
        // is passed over and the search goes on.
        final Iterator<DomainCategoryItem> iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            final DomainCategoryItem next2 = iterator2.next();
            if (next2.getChildren() != null) {
                final List<DomainCategoryItem> children = next2.getChildren();
                Intrinsics.checkNotNull(children);
                final DomainCategoryItem categoryItem = this.findCategoryItem(children, str);
                String name;
                if (categoryItem == null) {
                    name = null;
                }
                else {
                    name = categoryItem.getName();
                }
                if (name != null) {
                    return categoryItem;
                }
            }
        }
        return null;
    }

    @Override
    public boolean handleUri(final AppNavigator navigator, final Context context, final Uri uri, final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(callback, "callback");
        final String baseWebSiteUrl = this.endpointConfigUtils.getBaseWebSiteUrl();
        // Both site settings are required; if either is missing, no link is handled.
        if (baseWebSiteUrl == null) {
            return false;
        }
        final String webSiteUrl = this.endpointConfigUtils.getWebSiteUrl();
        if (webSiteUrl == null) {
            return false;
        }
        // Only links to the own web site, with or without "www.", are handled
        final String host = uri.getHost();
        // A null host fails all four comparisons, so a URI without a host is rejected.
        if (host == null || !host.equals(baseWebSiteUrl)) {
            final String host1 = uri.getHost();
            if (host1 == null || !host1.equals(Intrinsics.stringPlus("www.", baseWebSiteUrl))) {
                final String host2 = uri.getHost();
                if (host2 == null || !host2.equals(webSiteUrl)) {
                    final String host3 = uri.getHost();
                    if (host3 == null || !host3.equals(Intrinsics.stringPlus("www.", webSiteUrl))) {
                        return false;
                    }
                }
            }
        }
        // Join the path segments into the category's full url path
        final List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "pathSegments");
        final Iterator iterator = pathSegments.iterator();
        int n = 0;
        String string = "";
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int n3 = n + 1;
            // Guards the index counter against wrapping past Integer.MAX_VALUE.
            if (n < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final String s = (String)next;
            // Segments are joined with "/" and get no leading or trailing slash: /sport/football
            // gives "sport/football". A single segment is used alone, and a URI with no path
            // segments leaves the empty string.
            if (pathSegments.size() == 1) {
                Intrinsics.checkNotNullExpressionValue(s, "element");
                string = s;
            }
            else if (n == pathSegments.size() - 1) {
                string = Intrinsics.stringPlus(string, s);
            }
            else {
                string = string + s + "/";
            }
            n = n3;
        }
        final String s2 = string;
        // The search starts at the holder's top-level items.
        final DomainCategoryItem categoryItem = this.findCategoryItem(this.categoryItemsListContainer.items, s2);
        if (categoryItem == null) {
            return false;
        }
        final String fullUrlPath = categoryItem.getFullUrlPath();
        if (fullUrlPath == null) {
            return false;
        }
        // The callback runs synchronously before navigation is scheduled; the category update
        // itself happens later.
        callback.invoke();
        // Any other AppNavigator implementation fails here with a ClassCastException.
        final TopAppNavigator topAppNavigator = (TopAppNavigator)navigator;
        // Posting to the main looper defers the update until after handleUri has returned, even
        // when this is called on the main thread.
        new Handler(Looper.getMainLooper()).post(new ModelUpdateTask(topAppNavigator, fullUrlPath));
        return true;
    }
}
