// Stand-in for Firebase In-App Messaging Display (com.google.firebase:firebase-inappmessaging-display),
// which no registry serves. It holds the one display listener; as the stand-in messaging service
// displays no messages, the listener is never called.
package com.google.firebase.inappmessaging.display;

public class FirebaseInAppMessagingDisplay {

    private static FirebaseInAppMessagingDisplay instance;

    private FiamListener fiamListener;

    public static synchronized FirebaseInAppMessagingDisplay getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessagingDisplay();
        }
        return instance;
    }

    public void setFiamListener(FiamListener listener) {
        fiamListener = listener;
    }

}
