// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which no
// registry serves. There is no campaign server behind it, so a triggered event finds no campaign
// and no message is shown; click listeners would hear only displayed messages, so none is kept.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {

    private static FirebaseInAppMessaging instance;

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
    }

    /** No campaigns are downloaded, so no campaign matches the event and nothing is displayed. */
    public void triggerEvent(String eventName) {
    }
}
