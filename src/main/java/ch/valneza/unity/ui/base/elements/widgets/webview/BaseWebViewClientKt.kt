/*
 * Holds the JavaScript URLs that BaseWebViewClient runs after each page load; the first sets every
 * anchor that has an appref attribute to point at that attribute's value.
 */
package ch.valneza.unity.ui.base.elements.widgets.webview

internal const val APP_REF_JS =
    """javascript:(function(){var aLinks = document.getElementsByTagName("a") || [];
for(var i = 0; i < aLinks.length; i++) {
  var objLink = aLinks[i];  var appref = objLink.getAttribute("appref");
  if(appref != null) { 
    objLink.href = appref;
    console.log('objLink = ' + objLink.href);
  }
};
})()"""

/**
 * Defines window.sendEvent, which turns {a: 1} into a URL ending in ?a=1&, and
 * window.sendTrackingEvent, which passes that URL to the page object named trackFirebaseEvent.
 */
internal const val FIREBASE_TRACK_JS =
    """javascript:(function () {
    window.sendEvent = function (parameters) {
        let url = 'https://event?';
        for(var key in parameters) {
            var value = parameters[key];
            url = url+key+'='+value+'&';
        }
        return url
    };
    window.sendTrackingEvent = function (parameters) {
        trackFirebaseEvent.trackFirebaseEvent(sendEvent(parameters))
    };
}());"""
