/*
 * Subscribes to the events of one named player plugin instead of the player itself. The script
 * waits for the player's ready event (relatedReady for the "related" plugin), stores the plugin in
 * a page global and, if it exists, attaches one handler per event name that calls onEvent with the
 * event's ordinal. Parsing and dispatch then follow the parent's path.
 */
package com.longtailvideo.jwplayer.core.jsbridge;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.core.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.core.event.factory.EventParser;
import com.longtailvideo.jwplayer.core.event.type.EventType;

public final class PluginBridge<T extends Enum<T> & EventType> extends EventBridge<T> {

    public final String pluginName;

    public PluginBridge(Handler handler, WebView webView, String name, Class<T> eventType,
                        EventParser<T> eventParser,
                        EventDispatcher<T>[] listeners, String pluginName) {
        super(handler, webView, name, eventType, eventParser, listeners);
        this.pluginName = pluginName;
    }

    @Override
    public final String getScript() {
        // The global is named after the plugin, e.g. "related" gives relatedPlugin.
        String pluginVar = pluginName + "Plugin";
        StringBuilder sb = new StringBuilder();
        sb.append("playerInstance.on('");
        sb.append(pluginName.equals("related") ? "relatedReady" : "ready");
        sb.append("', function(params) { ");
        sb.append(pluginVar);
        sb.append(" = playerInstance.getPlugin('");
        sb.append(pluginName);
        sb.append("'); if(");
        sb.append(pluginVar);
        sb.append(") { ");

        // Unlike the parent's script, no name is skipped here, not even "time".
        for (int i = 0; i < eventNames.length; i++) {
            sb.append(pluginVar);
            sb.append(".on('");
            sb.append(eventNames[i]);
            sb.append("', function(params) { ");
            sb.append(instanceName);
            sb.append(".onEvent(");
            sb.append(i);
            sb.append(", JSON.stringify(params)); });");
        }
        sb.append("} });");
        return sb.toString();
    }
}
