/*
 * Finishes a delayed transition set up by C_2.a, registered on the scene root as both a pre-draw
 * and an attach-state listener. Fields a and b must be set before registration, as C_2.a does. At
 * the first pre-draw it claims the root from C_2.c and records the transition in the per-thread
 * running map. It then captures values, resumes the transitions paused earlier and plays the new
 * one. If the root detaches first, it unregisters, drops the root from the pending list, resumes
 * paused transitions and clears the transition's captured values.
 */
package androidx.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class B_2 implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public Transition a;
    public ViewGroup b;

    /**
     * Attaching needs no work; only detach and pre-draw matter.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        this.b.getViewTreeObserver().removeOnPreDrawListener(this);
        this.b.removeOnAttachStateChangeListener(this);
        // Removing the root lets a later C_2.a call on it start a fresh delayed transition.
        C_2.c.remove(this.b);
        // C_2.b() may hand back a new empty map, so the list can be null and the resume loop is
        // skipped.
        ArrayList arrayList = (ArrayList) C_2.b().get(this.b);
        if (arrayList != null && arrayList.size() > 0) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((Transition) arrayList.get(i)).resume(this.b);
            }
        }
        // Clears values captured by the true call in C_2.a because this transition will not play.
        this.a.clearValues(true);
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.b;
        // Unregistering first makes this run at most once for each C_2.a call.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        view.removeOnAttachStateChangeListener(this);
        ArrayList arrayList = C_2.c;
        ViewGroup viewGroup = this.b;
        // False when the root is no longer pending, for example after a detach, so nothing plays;
        // true still lets the frame draw.
        if (!arrayList.remove(viewGroup)) {
            return true;
        }
        collections.CompactMap runningTransitions = C_2.b();
        ArrayList arrayList2 = (ArrayList) runningTransitions.get(viewGroup);
        ArrayList pausedTransitions = null;
        if (arrayList2 == null) {
            arrayList2 = new ArrayList();
            runningTransitions.put(viewGroup, arrayList2);
        } else if (arrayList2.size() > 0) {
            pausedTransitions = new ArrayList(arrayList2);
        }
        Transition currentTransition = this.a;
        arrayList2.add(currentTransition);
        // The A_2 listener removes this entry from the same map when the transition ends.
        currentTransition.addListener(new A_2(this, runningTransitions));
        // Capture with false, paired with the capture with true that C_2.a made before the layout
        // change.
        currentTransition.captureValues(viewGroup, false);
        if (pausedTransitions != null) {
            int size = pausedTransitions.size();
            for (int i = 0; i < size; i++) {
                ((Transition) pausedTransitions.get(i)).resume(viewGroup);
            }
        }
        currentTransition.playTransition(viewGroup);
        return true;
    }
}
