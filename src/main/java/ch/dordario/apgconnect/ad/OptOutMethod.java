package ch.dordario.apgconnect.ad;

import ch.dordario.apgconnect.networking.ProguardVisible;

public enum OptOutMethod implements ProguardVisible {

    /**
     * Opt out from the app is handled by the operating system.
     */
    OPERATING_SYSTEM(0),

    /**
     * Opt in/out from the app is handled by the app's own code.
     */
    MANUAL(1);

    private OptOutMethod(int serverValue) {
        this.serverValue = serverValue;
    }

    private final int serverValue;

    /**
     * The integer value used for this method by the server.
     */
    public int getServerValue() { return serverValue; }
}
