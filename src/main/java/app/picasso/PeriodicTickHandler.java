/*
 * Handler bound to the given Looper that ticks only after something sends it a first message;
 * after that it never stops on its own, because each handling schedules the next.
 */
package app.picasso;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PeriodicTickHandler extends Handler {

    public PeriodicTickHandler(Looper looper) {
        super(looper);
    }

    // Re-posts a message to itself every second.
    @Override
    public void handleMessage(Message message) {
        sendMessageDelayed(obtainMessage(), 1000);
    }

}
