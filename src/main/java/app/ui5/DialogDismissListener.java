/*
 * Adapts a no-argument callback to Android's dialog dismiss listener, running the callback on each
 * dismiss and ignoring which dialog was dismissed.
 */
package app.ui5;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DialogDismissListener(Function0 callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.callback.invoke();
    }
}
