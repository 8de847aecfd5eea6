/*
 * Stand-in for com.bluebillywig.BBComponent (Blue Billywig player SDK, a private SDK that no
 * registry serves): the entry point that makes players for one publication on one host.
 */
package com.bluebillywig;

import android.content.Context;

public final class BBComponent {
    public BBComponent(String publication, String host) {
    }

    public BBPlayer createPlayer(Context context, BBPlayerSetup setup) {
        return new BBPlayer(context);
    }
}
