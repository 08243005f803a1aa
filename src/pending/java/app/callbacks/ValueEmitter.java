/*
 * Function0 that passes one CommentReplyState field to a callback. Kinds 1 and 2 send state.handle
 * wrapped in a new UserHandle, while kind 0 and any other value send state.id unchanged. For kind
 * 0 this is the reverse of FieldEmitter, where kind 0 sends the handle.
 */
package app.callbacks;

import Fe.Unit;

import Ue.Function0;
import Ue.Function1;

import ui.model2.UserHandle;

public final class ValueEmitter implements Function0 {

    public final int kind;
    public final CommentReplyState state;
    public final Function1 callback;

    public ValueEmitter(Function1 callback, CommentReplyState state, int i) {
        this.kind = i;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                this.callback.invoke(this.state.id);
            }

            case 1 -> {
                this.callback.invoke(new UserHandle(this.state.handle));
            }

            case 2 -> {
                this.callback.invoke(new UserHandle(this.state.handle));
            }

            default -> {
                this.callback.invoke(this.state.id);
            }
        }
        return Unit.INSTANCE;
    }
}
