package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event CustomButtonClickEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class CustomButtonClickEvent extends Event {
    public CustomButtonClickEvent(String buttonId) {
    }
}
