/*
 * Function0 that sends one field of a CommentListItemState to a callback. Kinds 0 and 1 wrap
 * source.handle in a new UserHandle; kind 2 and any other value pass source.id unchanged. It
 * returns Unit whatever the callback returns.
 */
package app.callbacks;

import Fe.Unit;

import Ue.Function0;
import Ue.Function1;

import ui.model2.UserHandle;

public final class FieldEmitter implements Function0 {

    public final int kind;
    public final CommentListItemState source;
    public final Function1 callback;

    public FieldEmitter(Function1 callback, CommentListItemState source, int i) {
        this.kind = i;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                // A new UserHandle is built on each call, so the callback never gets a shared
                // instance.
                this.callback.invoke(new UserHandle(this.source.handle));
            }

            case 1 -> {
                this.callback.invoke(new UserHandle(this.source.handle));
            }

            case 2 -> {
                this.callback.invoke(this.source.id);
            }

            default -> {
                this.callback.invoke(this.source.id);
            }
        }
        return Unit.INSTANCE;
    }
}
