// Stand-in for Firebase In-App Messaging Display's listener (com.google.firebase:firebase-inappmessaging-display).
package com.google.firebase.inappmessaging.display;

public interface FiamListener {
    void onFiamTrigger();

    void onFiamClick();

    void onFiamDismiss();
}
