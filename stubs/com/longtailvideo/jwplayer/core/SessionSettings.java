/*
 * Stand-in for the JW Player SDK's per-session settings handler (com.longtailvideo.jwplayer.core),
 * which no registry serves. SessionState only holds it; no member of it is called.
 */
package com.longtailvideo.jwplayer.core;

public class SessionSettings {
}
