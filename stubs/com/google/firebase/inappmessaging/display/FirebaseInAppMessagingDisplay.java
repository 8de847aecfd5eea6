// Stand-in for Firebase In-App Messaging Display (com.google.firebase:firebase-inappmessaging-display),
// which no registry serves. As the stand-in messaging service displays no messages, the display
// listener would never be called, so it is not kept.
package com.google.firebase.inappmessaging.display;

public class FirebaseInAppMessagingDisplay {

    private static FirebaseInAppMessagingDisplay instance;

    public static synchronized FirebaseInAppMessagingDisplay getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessagingDisplay();
        }
        return instance;
    }

    public void setFiamListener(FiamListener listener) {
    }

}
