// Stand-in for the FCM registration token service (com.google.firebase:firebase-iid and the Google
// Play services behind it), which issues the token that a push server sends pushes to; that
// service can't be had here. It gives FirebaseMessaging (firebase-messaging, through the
// FirebaseInstanceIdInternal it takes when present) a token of its own: a random one made on the
// first request and kept in the app's preferences until deleted, like the installation's token.
// Registered in the manifest's ComponentDiscoveryService entry.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseInstanceIdRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseInstanceIdInternal.class)
                        .add(Dependency.required(Context.class))
                        .factory(container -> new TokenStore(container.get(Context.class)))
                        .build());
    }

    static final class TokenStore implements FirebaseInstanceIdInternal {
        private static final String KEY_ID = "id";
        private static final String KEY_TOKEN = "token";

        private final SharedPreferences preferences;
        private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();

        TokenStore(Context context) {
            preferences = context.getSharedPreferences("com.google.firebase.iid.stand-in", Context.MODE_PRIVATE);
        }

        @Override
        public synchronized String getId() {
            String id = preferences.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
                preferences.edit().putString(KEY_ID, id).apply();
            }
            return id;
        }

        @Override
        public String getToken() {
            String token;
            synchronized (this) {
                token = preferences.getString(KEY_TOKEN, null);
                if (token != null) return token;
                token = getId() + ":" + UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString(KEY_TOKEN, token).apply();
            }
            for (NewTokenListener listener : listeners) {
                listener.onNewToken(token);
            }
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public synchronized void deleteToken(String senderId, String scope) {
            preferences.edit().remove(KEY_TOKEN).apply();
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
            listeners.add(listener);
        }
    }
}
