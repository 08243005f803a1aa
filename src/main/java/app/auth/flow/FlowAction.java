package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of three fixed actions on a SessionViewModel, chosen by kind. Kind 0 clears started,
 * kind 1 sets it, and any other kind, such as 2 or -1, calls updateFlag(true).
 */
public final class FlowAction implements Function0 {
    public final int kind;
    public final SessionViewModel owner;

    public FlowAction(SessionViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                owner.started = false;
                break;
            case 1:
                owner.started = true;
                break;
            default:
                owner.updateFlag(true);
                break;
        }

        return Unit.INSTANCE;
    }
}
