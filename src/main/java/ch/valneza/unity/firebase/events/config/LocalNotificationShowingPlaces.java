/*
 * Declares place keys as constants and collects two of them into availablePlaces. UNKNOWN_PLACE is
 * declared separately and is never added to the set.
 */
package ch.valneza.unity.firebase.events.config;

import java.util.HashSet;
import java.util.Set;

public class LocalNotificationShowingPlaces {
    public static final String AFTER_ARTICLE_READ = "afterArticleRead";
    public static final String AFTER_PAYWALL = "afterPaywall";

    public static final Set<String> availablePlaces;
    public static final String UNKNOWN_PLACE = "";



    static {
        availablePlaces = new HashSet<>();

        availablePlaces.add(AFTER_ARTICLE_READ);
        availablePlaces.add(AFTER_PAYWALL);
    }
}
