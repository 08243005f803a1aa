/*
 * Listener with three modes picked by a, each acting on the stored transition b. Mode 0 on cancel
 * removes the child from the TransitionSet's list a and, once the set has no animators, notifies
 * x_2.E0, marks it ended and notifies x_2.D0. Mode 1 starts the set at the first child start and
 * ends it when the counter c falls to zero. Mode 2 runs b's animators at the end of the observed
 * transition. The no-argument constructor picks mode 1 but leaves b null, so b must be assigned
 * before any callback, because mode 1 casts it.
 */
package androidx.transition;

public final class F_2 extends TransitionListenerAdapter {
    public final int a;
    /**
     * Not final so the no-argument constructor can leave it for later assignment.
     */
    public Transition b;

    @Override // androidx.transition.TransitionListenerAdapter
    public void onTransitionCancel(Transition transition) {
        if (this.a != 0) {
            return;
        }
        // Only mode 0 reaches here, and it needs b to be a TransitionSet.
        TransitionSet transitionSet = (TransitionSet) this.b;
        transitionSet.a.remove(transition);
        if (!transitionSet.hasAnimators()) {
            transitionSet.notifyListeners(x_2.E0, false);
            transitionSet.mEnded = true;
            transitionSet.notifyListeners(x_2.D0, false);
        }
    }

    public F_2(Transition transition, int i) {
        this.a = i;
        this.b = transition;
    }

    @Override // androidx.transition.TransitionListenerAdapter
    public void onTransitionEnd(Transition transition) {
        int i = this.a;
        if (i != 1) {
            if (i != 2) {
                return;
            }
            // Mode 2 runs b's animators when the observed transition ends, then unregisters so
            // this happens once.
            this.b.runAnimators();
            transition.removeListener(this);
            return;
        }
        TransitionSet transitionSet = (TransitionSet) this.b;
        // Each end lowers c by one; with c at 2, the first end leaves 1 and the second reaches 0
        // and ends the set.
        transitionSet.c--;
        if (transitionSet.c == 0) {
            transitionSet.d = false;
            transitionSet.end();
        }
        transition.removeListener(this);
    }

    @Override // androidx.transition.TransitionListenerAdapter
    public void onTransitionStart(Transition transition) {
        if (this.a != 1) {
            return;
        }
        TransitionSet transitionSet = (TransitionSet) this.b;
        // The flag d makes only the first child start call start on the set, while later starts
        // are skipped until an end clears it.
        if (!transitionSet.d) {
            transitionSet.start();
            transitionSet.d = true;
        }
    }

    public F_2() {
        this.a = 1;
    }
}
