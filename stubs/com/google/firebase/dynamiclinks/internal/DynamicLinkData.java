// Stand-in for Firebase Dynamic Links' internal DynamicLinkData (see FirebaseDynamicLinks): "b" is
// the deep link, the field name the app reads.
package com.google.firebase.dynamiclinks.internal;

public class DynamicLinkData {
    public final String b;

    public DynamicLinkData(String deepLink) {
        this.b = deepLink;
    }
}
