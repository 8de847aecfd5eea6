package app.media.ads.ima.host;

import com.longtailvideo.jwplayer.ads2.ImaAdManager;

/**
 * The host the player's IMA DAI pieces (ImaAdManager, ImaStreamPlayer) log through; one instance
 * serves every player, as ImaAdManagerFactory hands the same INSTANCE to both.
 */
public final class ImaSdkHost implements ImaAdManager.ImaHost {
    public static final ImaSdkHost INSTANCE = new ImaSdkHost();

    private ImaSdkHost() {
    }
}
