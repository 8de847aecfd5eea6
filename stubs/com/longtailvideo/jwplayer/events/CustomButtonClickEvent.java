package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event CustomButtonClickEvent (SDK not served): holds the values the player reports. */

public class CustomButtonClickEvent extends Event {
    private final String buttonId;

    public CustomButtonClickEvent(String buttonId) {
        this.buttonId = buttonId;
    }
}
