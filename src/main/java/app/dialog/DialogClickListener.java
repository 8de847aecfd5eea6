/*
 * Adapts a Kotlin no-argument callback to a dialog click listener; every click invokes the
 * callback, whatever the dialog or button.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> callback;

    public DialogClickListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.callback.invoke();
    }
}
