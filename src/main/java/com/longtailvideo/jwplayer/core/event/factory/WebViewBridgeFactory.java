/*
 * Builds the bridge objects that link a WebView and a named global object to native event
 * dispatchers. Each static method constructs one bridge kind from the same core inputs: the
 * WebView, the global object name, a parser for the bridge's event enum and an array of
 * dispatchers. Each call also creates a new Handler for the bridge it returns.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.core.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.core.event.type.ControlsEventType;
import com.longtailvideo.jwplayer.core.event.type.EventType;
import com.longtailvideo.jwplayer.core.event.type.LevelsEventType;
import com.longtailvideo.jwplayer.core.event.type.MetaEventType;
import com.longtailvideo.jwplayer.core.event.type.PlayerEventType;
import com.longtailvideo.jwplayer.core.jsbridge.ControlBarBridge;
import com.longtailvideo.jwplayer.core.jsbridge.ErrorBridge;
import com.longtailvideo.jwplayer.core.jsbridge.EventBridge;
import com.longtailvideo.jwplayer.core.jsbridge.LevelsBridge;
import com.longtailvideo.jwplayer.core.jsbridge.MetaBridge;
import com.longtailvideo.jwplayer.core.jsbridge.PluginBridge;

public final class WebViewBridgeFactory {

	public static <T extends Enum<T> & EventType> EventBridge<T> createEnumBridge(
			final WebView webview, String globalObjectName,
			EventParser<T> parser, Class<T> cls,
			EventDispatcher<T>[] dispatchers) {
		// new Handler() binds to the calling thread's Looper, so these methods must be called from
		// a thread that has one.
		return new EventBridge<T>(new Handler(), webview, globalObjectName,
				cls, parser, dispatchers);
	}

	/**
	 * Unlike the generic builders, this takes no Class token, since the event type is fixed to
	 * LevelsEventType.
	 */
	public static LevelsBridge createProviderBridge(final WebView webView,
			String globalObjectName, EventParser<LevelsEventType> parser,
			EventDispatcher<LevelsEventType>[] dispatcher) {
		return new LevelsBridge(new Handler(), webView, globalObjectName,
				parser, dispatcher);
	}

	public static MetaBridge createMediaBridge(final WebView webView,
			String globalObjectName, EventParser<MetaEventType> parser,
			EventDispatcher<MetaEventType>[] dispatchers) {
		return new MetaBridge(new Handler(), webView, globalObjectName, parser,
				dispatchers);
	}

	/**
	 * Takes the same inputs as createEnumBridge plus jsName, but builds a PluginBridge, returned
	 * typed as EventBridge.
	 */
	public static <T extends Enum<T> & EventType> EventBridge<T> createEnumBridgeWithName(
			final WebView webview, String globalObjectName,
			EventParser<T> parser, Class<T> cls,
			EventDispatcher<T>[] dispatchers, String jsName) {
		return new PluginBridge<T>(new Handler(), webview, globalObjectName,
				cls, parser, dispatchers, jsName);
	}

	public static ControlBarBridge createControlsBridge(
			final WebView webview,
			final String globalObjectName,
			final EventParser<ControlsEventType> parser,
			final EventDispatcher<ControlsEventType>[] dispatchers) {
		return new ControlBarBridge(new Handler(), webview, globalObjectName,
				parser, dispatchers);
	}

	/**
	 * Builds an ErrorBridge for PlayerEventType events, the only bridge here that also receives an
	 * ErrorRegistry.
	 */
	public static ErrorBridge createControlBarBridge(
			final WebView webview,
			final String globalObjectName,
			final EventParser<PlayerEventType> parser,
			final EventDispatcher<PlayerEventType>[] dispatchers,
			final ErrorRegistry registry) {
		return new ErrorBridge(new Handler(), webview, globalObjectName,
				parser, dispatchers, registry);
	}
}
