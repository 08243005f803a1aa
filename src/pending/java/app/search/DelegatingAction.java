package app.search;

/**
 * Action that runs the wrapped action and returns the unit value; every kind does the same thing.
 */
public final class DelegatingAction implements Ue.a_2 {
    public final int kind;
    public final Ue.a_2 action;

    public DelegatingAction(Ue.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind only tells instances apart and has no effect on behaviour, so any int value,
        // including unlisted ones, gives the same result.
        switch (this.kind) {
            case 0:
                // The wrapped action's return value is dropped, and its exceptions propagate to
                // the caller.
                this.action.invoke();
                return Fe.H_2.a;
            case 1:
                this.action.invoke();
                return Fe.H_2.a;
            case 2:
                this.action.invoke();
                return Fe.H_2.a;
            case 3:
                this.action.invoke();
                return Fe.H_2.a;
            case 4:
                this.action.invoke();
                return Fe.H_2.a;
            case 5:
                this.action.invoke();
                return Fe.H_2.a;
            case 6:
                this.action.invoke();
                return Fe.H_2.a;
            case 7:
                this.action.invoke();
                return Fe.H_2.a;
            case 8:
                this.action.invoke();
                return Fe.H_2.a;
            case 9:
                this.action.invoke();
                return Fe.H_2.a;
            case 10:
                this.action.invoke();
                return Fe.H_2.a;
            case 11:
                this.action.invoke();
                return Fe.H_2.a;
            case 12:
                this.action.invoke();
                return Fe.H_2.a;
            case 13:
                this.action.invoke();
                return Fe.H_2.a;
            case 14:
                this.action.invoke();
                return Fe.H_2.a;
            case 15:
                this.action.invoke();
                return Fe.H_2.a;
            case 16:
                this.action.invoke();
                return Fe.H_2.a;
            case 17:
                this.action.invoke();
                return Fe.H_2.a;
            case 18:
                this.action.invoke();
                return Fe.H_2.a;
            case 19:
                this.action.invoke();
                return Fe.H_2.a;
            case 20:
                this.action.invoke();
                return Fe.H_2.a;
            case 21:
                this.action.invoke();
                return Fe.H_2.a;
            case 22:
                this.action.invoke();
                return Fe.H_2.a;
            case 23:
                this.action.invoke();
                return Fe.H_2.a;
            case 24:
                this.action.invoke();
                return Fe.H_2.a;
            case 25:
                this.action.invoke();
                return Fe.H_2.a;
            case 26:
                this.action.invoke();
                return Fe.H_2.a;
            case 27:
                this.action.invoke();
                return Fe.H_2.a;
            case 28:
                this.action.invoke();
                return Fe.H_2.a;
            default:
                this.action.invoke();
                return Fe.H_2.a;
        }
    }
}
