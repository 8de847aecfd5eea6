/*
 * Supplies JavaScript source for the page, such as the event subscriptions built by the bridges.
 */
package com.longtailvideo.jwplayer.core.jsbridge;

public interface ScriptProvider {

    String getScript();

}
