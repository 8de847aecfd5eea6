package com.longtailvideo.jwplayer.core.event.factory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the JW Player SDK ErrorRegistry (SDK not served): the exceptions of the native
 * player kept under a code, so an error the web player reports with that code can carry its cause.
 */
public class ErrorRegistry {
    public final Map<Integer, Exception> exceptions = new ConcurrentHashMap<>();

}
