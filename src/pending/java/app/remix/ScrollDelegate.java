/*
 * Implements Q0_2 with three behaviours chosen by kind: kinds 0 and 1 hand a new value to t0.r.b
 * with the stored t0.r and report an amount consumed, while any other kind forwards the delta
 * through an o1_2 and an l1_2.
 */
package app.remix;

import androidx.compose.foundation.gestures.FlingCancellationException;

import t0.Q0_2;

import t0.l1_2;

import t0.o1_2;

public final class ScrollDelegate implements Q0_2 {
    public final Object first;
    public final int kind;
    public final Object second;

    /**
     * This constructor stores obj0 in second and obj1 in first; the other one fixes kind 1 with
     * the t0.k first.
     */
    public ScrollDelegate(int kind, Object obj0, Object obj1) {
        this.kind = kind;
        this.second = obj0;
        this.first = obj1;
    }

    public ScrollDelegate(t0.k scrollController, t0.r scrollPosition) {
        this.kind = 1;
        this.first = scrollController;
        this.second = scrollPosition;
    }

    @Override
    public final float a(float f) {
        switch (kind) {
            case 0: {
                float target = ((SheetDragState) this.first).draggableState.f.j() + f;
                t0.r.b((t0.r) second, target);
                // The whole delta is reported as consumed, whatever t0.r.b does with the target.
                return f;
            }
            case 1: {
                t0.k controller = (t0.k) this.first;
                float applied = controller.z.d(f);
                // The returned amount is the result of d minus the value read from z.f after that
                // call.
                float delta = applied - controller.z.f.j();
                t0.r.b((t0.r) second, applied);
                return delta;
            }
            default: {
                o1_2 logic = (o1_2) second;
                boolean booleanValue = (Boolean) logic.h.invoke();
                // a non-zero delta while scrolling is no longer allowed cancels the fling
                if (Math.abs(f) != 0.0F && !booleanValue) {
                    throw new FlingCancellationException();
                }
                long e = logic.e(logic.h(f));
                return logic.d(logic.g(((l1_2) this.first).a(2, e)));
            }
        }
    }
}
