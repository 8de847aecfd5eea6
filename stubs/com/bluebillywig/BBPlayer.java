/*
 * Stand-in for com.bluebillywig.BBPlayer (Blue Billywig player SDK, a private SDK that no registry
 * serves): the player view. Events are delivered to the method named when the listener was
 * registered (on(event, target, method)), on the main thread. There is no Blue Billywig server
 * here: play() finds no ad, so the player reports "adnotfound" to its listeners.
 */
package com.bluebillywig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BBPlayer extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object[]> listeners = new ArrayList<>();
    private Object callbackParent;
    private boolean muted;
    private boolean destroyed;

    BBPlayer(Context context) {
        super(context);
    }

    /** Calls target's no-argument method named method whenever the player fires event. */
    public void on(String event, Object target, String method) {
        listeners.add(new Object[]{event, target, method});
    }

    /** Calls target's method named method with the playout data once the playout is loaded. */
    public void onLoadedPlayoutData(Object target, String method) {
        listeners.add(new Object[]{"loadedplayoutdata:data", target, method});
    }

    /** The object whose methods receive the results of call(). */
    public void setCallbackParent(Object callbackParent) {
        this.callbackParent = callbackParent;
    }

    /** Calls a player function; its result goes to the callback parent's method named callback. */
    public void call(String function, Object argument, String callback) {
        Object result = null;
        if ("getMuted".equals(function)) {
            result = String.valueOf(muted);
        }
        if (result != null && callbackParent != null) {
            invoke(callbackParent, callback, result);
        }
    }

    public void play() {
        main.post(new Runnable() {
            @Override
            public void run() {
                fire("adnotfound");
            }
        });
    }

    public void pause() {
    }

    public void mute(boolean mute) {
        if (muted != mute) {
            muted = mute;
            fire("volumechange");
        }
    }

    public void destroy() {
        destroyed = true;
        listeners.clear();
        main.removeCallbacksAndMessages(null);
    }

    private void fire(String event) {
        if (destroyed) return;
        for (Object[] listener : new ArrayList<>(listeners)) {
            if (event.equals(listener[0])) invoke(listener[1], (String) listener[2]);
        }
    }

    private static void invoke(Object target, String name, Object... args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    /** The settings of the playout the player was set up with. */
    public static class Playout {
        public String hidePlayerOnEnd;
        public String startCollapsed;
        public String interactivity_inView;
    }
}
