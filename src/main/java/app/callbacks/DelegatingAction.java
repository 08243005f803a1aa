/*
 * Wraps a Function0 so that running it runs the wrapped action and returns Unit, dropping that
 * action's own result. The kind given at construction picks a branch of the switch, but every
 * branch invokes inner in the same way. Kinds 9 and 10 are the only ones that tolerate a null
 * inner; they skip the call instead of failing.
 */
package app.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {

    /**
     * Picks the branch in invoke. Values outside 0 to 28 fall to the default branch, which behaves
     * like the other non-null-checking kinds.
     */
    public final int kind;
    /**
     * May be null only when kind is 9 or 10. Every other kind calls invoke on it directly, so a
     * null inner there throws NullPointerException.
     */
    public final Function0 inner;

    public DelegatingAction(Function0 inner, int i) {
        this.kind = i;
        this.inner = inner;
    }

    @Override
    public final Object invoke() {
        Function0 inner;
        switch (kind) {
            case 0 -> {
                this.inner.invoke();
            }

            case 1 -> {
                this.inner.invoke();
            }

            case 2 -> {
                this.inner.invoke();
            }

            case 3 -> {
                this.inner.invoke();
            }

            case 4 -> {
                this.inner.invoke();
            }

            case 5 -> {
                this.inner.invoke();
            }

            case 6 -> {
                this.inner.invoke();
            }

            case 7 -> {
                this.inner.invoke();
            }

            case 8 -> {
                this.inner.invoke();
            }

            case 9 -> {
                // Null-tolerant branch: with a null inner this kind does nothing, and invoke still
                // returns Unit.
                inner = this.inner;
                if (inner != null) {
                    inner.invoke();
                }
            }

            case 10 -> {
                inner = this.inner;
                if (inner != null) {
                    inner.invoke();
                }
            }

            case 11 -> {
                this.inner.invoke();
            }

            case 12 -> {
                this.inner.invoke();
            }

            case 13 -> {
                this.inner.invoke();
            }

            case 14 -> {
                this.inner.invoke();
            }

            case 15 -> {
                this.inner.invoke();
            }

            case 16 -> {
                this.inner.invoke();
            }

            case 17 -> {
                this.inner.invoke();
            }

            case 18 -> {
                this.inner.invoke();
            }

            case 19 -> {
                this.inner.invoke();
            }

            case 20 -> {
                this.inner.invoke();
            }

            case 21 -> {
                this.inner.invoke();
            }

            case 22 -> {
                this.inner.invoke();
            }

            case 23 -> {
                this.inner.invoke();
            }

            case 24 -> {
                this.inner.invoke();
            }

            case 25 -> {
                this.inner.invoke();
            }

            case 26 -> {
                this.inner.invoke();
            }

            case 27 -> {
                this.inner.invoke();
            }

            case 28 -> {
                this.inner.invoke();
            }

            default -> {
                this.inner.invoke();
            }
        }
        // Whatever the wrapped action returns is discarded, so callers always receive Unit.
        return Unit.INSTANCE;
    }
}
