/*
 * A process-wide singleton that drives core installation, the manifest fetch, and the loading of
 * the player page into each registered player's WebView. register keeps weak references to a
 * player, error bridge, update listener and core listener, and starts a CoreInstaller if none is
 * running. A successful install calls onCoreReady, which starts a ManifestFetchTask. That task
 * answers through onManifestReady, onManifestFailed, or both. onManifestReady builds the container
 * HTML for each live player by inserting script, stylesheet, license and analytics tags before
 * "</head>", then notifies core listeners. Each outcome clears installer so that a later register
 * can start the chain again.
 */
package com.longtailvideo.jwplayer.core.update;

import android.content.Context;
import android.util.Base64;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.BuildFlags;
import com.longtailvideo.jwplayer.core.CryptoParams;
import com.longtailvideo.jwplayer.core.EventSink;
import com.longtailvideo.jwplayer.core.jsbridge.ErrorBridge;
import com.longtailvideo.jwplayer.core.webview.InterceptingWebViewClient;
import com.longtailvideo.jwplayer.crypto.Xxtea;
import com.longtailvideo.jwplayer.util.IoUtils;
import com.longtailvideo.jwplayer.license.LicenseUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CoreManager implements CoreInstaller.InstallCallback, ManifestFetchTask.ManifestListener, InterceptingWebViewClient.PageReadyListener {

	/**
	 * Holds the first instance created through getInstance; only getInstance is synchronized.
	 */
	public static CoreManager instance;

	public final List<WeakReference<EventSink>> players;
	public final List<WeakReference<CoreListener>> callbacks;
	public final List<WeakReference<UpdateListener>> updateListeners;
	public final List<WeakReference<ErrorBridge>> loaders;

	public final String sdkVersion;
	public final String jwplayerDir;

	public CoreInstaller installer;
	public ManifestFetchTask manifestTask;

	public final Context context;

	public synchronized static CoreManager getInstance(Context ctx, String sdkVersion) {
		if (instance == null) {
			// The application context is stored, so the long-lived singleton does not refer to the
			// caller's own context.
			instance = new CoreManager(ctx.getApplicationContext(), sdkVersion);
		}
		return instance;
	}

	public CoreManager(Context ctx, String sdkVersion) {
		this.context = ctx;
		this.sdkVersion = sdkVersion;
		// Only this list is copy-on-write, so iteration in onUpdateFinished works on a snapshot;
		// the other three are plain ArrayLists.
		this.updateListeners = new CopyOnWriteArrayList<WeakReference<UpdateListener>>();
		this.players = new ArrayList<WeakReference<EventSink>>();
		this.loaders = new ArrayList<WeakReference<ErrorBridge>>();
		this.callbacks = new ArrayList<WeakReference<CoreListener>>();
		// Its "jw_core" subfolder is the folder that CoreInstaller fills and ManifestFetchTask
		// updates.
		this.jwplayerDir = ctx.getFilesDir() + "/jwplayer";
	}

	/**
	 * Not to be called by users of the SDK!
	 */
	public final void register(EventSink player, ErrorBridge eb, UpdateListener ul, CoreListener cb) {
		player.registerCoreManager(this);

		this.players.add(new WeakReference<EventSink>(player));
		this.loaders.add(new WeakReference<ErrorBridge>(eb));
		this.updateListeners.add(new WeakReference<UpdateListener>(ul));
		this.callbacks.add(new WeakReference<CoreListener>(cb));
		// A register call made while an install or fetch is in flight only adds references;
		// onManifestReady later walks all lists, so late registrants are served too.
		if (installer == null) {
			installer = new CoreInstaller(this.context, this.jwplayerDir, sdkVersion, this);
			installer.execute(new Void[0]);
		}
	}

	/**
	 * Not to be called by users of the SDK!
	 */
	public final void unregister(EventSink player, ErrorBridge eb, UpdateListener ul, CoreListener cb) {
		player.unregisterCoreManager(this);

		WeakReference<EventSink> pRef = null;
		for(WeakReference<EventSink> p : this.players) {
			// Matches by identity of the referent; with no match the reference stays null and
			// remove(null) removes nothing, because the list holds only WeakReference objects.
			if (p.get() == player) {
				pRef = p;
			}
		}
		this.players.remove(pRef);
		WeakReference<ErrorBridge> eRef = null;
		for(WeakReference<ErrorBridge> e : this.loaders) {
			if (e.get() == eb) {
				eRef = e;
			}
		}
		this.loaders.remove(eRef);
		WeakReference<UpdateListener> uRef = null;
		for(WeakReference<UpdateListener> u : this.updateListeners) {
			if (u.get() == ul) {
				uRef = u;
			}
		}
		this.updateListeners.remove(uRef);
		WeakReference<CoreListener> cRef = null;
		for(WeakReference<CoreListener> c : this.callbacks) {
			if (c.get() == cb) {
				cRef = c;
			}
		}
		this.callbacks.remove(cRef);
	}

	public final void onCoreReady(byte flags) {
		// Inserts the SDK version into the manifest address template.
		String url = "https://ssl.p.jwpcdn.com/android/#SDK_VERSION#/manifest".replace("#SDK_VERSION#", sdkVersion);
		String cachePath = this.jwplayerDir + "/jw_core";
		// The installer's flags are passed through, and the fetch task ORs in its own bits before
		// reporting.
		manifestTask = new ManifestFetchTask(context, url, cachePath, this, flags);
		manifestTask.execute(new Void[0]);
	}

	public final void onInstallFailed(OperationResult operation) {
		for (WeakReference<ErrorBridge> el : loaders) {
			ErrorBridge e = el.get();
			if (e != null) {
				e.sendError(operation.message);
			}
		}
		notifyCoreFailed(operation);
		// Clearing installer lets the next register start a fresh install attempt.
		installer = null;
	}

	public final void notifyCoreFailed(OperationResult operation) {
		for (WeakReference<CoreListener> cl : callbacks) {
			CoreListener c = cl.get();
			if (c != null) {
				c.onCoreFailed(operation);
			}
		}
	}

	/**
	 * When the failed result still carries the cached file list, ManifestFetchTask calls
	 * onManifestReady right after this, so players still load the cached core.
	 */
	public final void onManifestFailed(OperationResult error) {
		for (WeakReference<ErrorBridge> el : loaders) {
			ErrorBridge e = el.get();
			if (e != null) {
				e.sendError(error.message);
			}
		}
		notifyCoreFailed(error);
		installer = null;
	}

	@Override
	public final void onUpdateFinished(WebView view) {
		for (WeakReference<UpdateListener> el : updateListeners) {
			UpdateListener u = el.get();
			if (u != null) {
				u.onUpdateFinished();
			}
		}
		// Marks the chain finished, so the next register call starts a new install.
		installer = null;
	}

	public final void onManifestReady(List<String> files, byte flags) {
		for (WeakReference<EventSink> el : players) {
			EventSink player = el.get();
			if (player != null) {
			    // Built from each player's own context, giving the same folder as jwplayerDir +
			    // "/jw_core" when both contexts share the app's files directory.
			    String playerDir = player.context.getFilesDir().getAbsolutePath() + "/jwplayer/jw_core";
				// Prefixes the absolute core path with a fixed intercept host, so relative src and
				// href values resolve to URLs the webViewClient can match against registered local
				// files.
				String baseUrl = "https://intercept.jw/" + playerDir + "/";
				String encryptedKey = LicenseUtil.getLicenseKey(player.context);
				String licensePayload = null;
				String containerHtml;
				File jwplayerHtml;

                // The release container page is used only when the build is release and not debug;
                // every other combination loads the debug page.
                if (!BuildFlags.isDebug && BuildFlags.isRelease) {
                    jwplayerHtml = new File(playerDir + "/jwplayer_container.html");
                } else {
                    jwplayerHtml = new File(playerDir + "/jwplayer_container_debug.html");
                }

				containerHtml = IoUtils.readFile(jwplayerHtml);
			    // Scripts that are included in the head of the container page
				ArrayList<String> rootFiles = new ArrayList<String>();
                    rootFiles.add("mobile_workarounds.js");
					rootFiles.add("jwplayer.js");
                    rootFiles.add("jwplayer.compatibility.js");
                    rootFiles.add("controlbar.js");
                    rootFiles.add("html5_provider_mobile.js");
                    rootFiles.add("native-intersection-observer.js");
                    rootFiles.add("native-playlistItem-callback.js");

				// Each tag is inserted just before "</head>", so tags appear in manifest order;
				// e.g. ["jwplayer.js", "a.css", "x.png"] adds a script for jwplayer.js and a link
				// to css/a.css, while x.png gets no tag but is still registered below.
				for(String fileName : files) {
					if (rootFiles.contains(fileName)) {
						containerHtml = containerHtml.replace("</head>", "<script type=\"text/javascript\" src=\"" + fileName + "\"></script></head>");
					} else if (fileName.endsWith(".css")) {
						containerHtml = containerHtml.replace("</head>", "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/" + fileName + "\" /></head>");
					}
					// CSS files live in the css subfolder, matching the layout ManifestFetchTask
					// writes, so the registered path is the file's real location.
					player.webViewClient.registerLocalFile(playerDir + "/" + (fileName.endsWith(".css") ? "css/".concat(fileName) : fileName));
				}
				// The stored license key is decoded and decrypted in two steps with the player's
				// crypto parameters, then re-encoded below as single-line Base64 for the inline
				// script.
				byte[] decryptedKey = Xxtea.decrypt(Xxtea.decryptBase64ToString(encryptedKey, ((CryptoParams) player.cryptoParams).getEncodingKey()), ((CryptoParams) player.cryptoParams).getDecryptionKey());
				if (decryptedKey != null) {
					licensePayload = Base64.encodeToString(decryptedKey, Base64.NO_WRAP);
				}
				// These four insertions follow the manifest tags, so license, analytics, pings
				// script and style come last in the head, in that order.
				containerHtml = containerHtml.replace("</head>", "<script>jwplayer.key='" + licensePayload + "';</script></head>");
				containerHtml = containerHtml.replace("</head>", "<script>analyticsValues=" + player.analytics.toJson().toString() + ";</script></head>");
				containerHtml = containerHtml.replace("</head>", "<script type=\"text/javascript\" src=\"jw_pings.js\"></script></head>");
				containerHtml = containerHtml.replace("</head>", "<style> .force-controls-off {display: none !important;} </style></head>");
				player.webView.loadDataWithBaseURL(baseUrl, containerHtml, "text/html", "UTF-8", "about:blank");
			}
		}

		// Core listeners are notified only after every live player's page load has been started.
		for (WeakReference<CoreListener> cl : callbacks) {
			CoreListener c = cl.get();
			if (c != null) {
				c.onCoreReady(flags);
			}
		}
		installer = null;
	}

	public interface UpdateListener {
		void onUpdateFinished();
	}

	public interface CoreListener {
		void onCoreFailed(OperationResult operation);
		void onCoreReady(byte flags);
	}
}
