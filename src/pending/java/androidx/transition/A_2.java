/*
 * On transition end, drops the transition from the running list that its scene root keeps in the
 * map passed in, then unregisters itself.
 */
package androidx.transition;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class A_2 extends TransitionListenerAdapter {
    public final B_2 b;
    public final collections.CompactMap a;

    public A_2(B_2 listener, collections.CompactMap runningTransitions) {
        this.b = listener;
        this.a = runningTransitions;
    }

    @Override // androidx.transition.TransitionListenerAdapter
    public final void onTransitionEnd(Transition transition) {
        // The scene root is read from the B_2 that created this listener.
        ViewGroup viewGroup = this.b.b;
        // B_2.onPreDraw creates or finds this list and adds the transition before attaching this
        // listener.
        ArrayList arrayList = (ArrayList) this.a.get(viewGroup);
        arrayList.remove(transition);
        // Unregistering stops later end events of the same transition from reaching this listener.
        transition.removeListener(this);
    }
}
