/*
 * Starts a delayed transition on a scene root and tracks running transitions per thread. Method a
 * queues the root in c, pauses transitions already running there and captures values. It then
 * clears the current-scene tag and registers a B_2, which finishes the work at the next pre-draw.
 * Method b returns the map from scene root to its running transitions, which B_2 and A_2 also read
 * and change. Because that map is held only weakly, it can be collected and recreated empty.
 */
package androidx.transition;

import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class C_2 {
    /**
     * Used when the caller passes a null transition; each call clones it, so the shared instance
     * is never played itself.
     */
    public static final a_2 a = new a_2();

    /**
     * Roots with a delayed transition not yet played; one static list shared across threads,
     * unlike the map from b().
     */
    public static final ArrayList c = new ArrayList();

    public static final ThreadLocal b = new ThreadLocal();

    /**
     * A root that is already pending or not yet laid out is ignored entirely: nothing is captured,
     * paused or registered.
     */
    public static void a(ViewGroup sceneRoot, Transition transition) {
        ArrayList arrayList = c;
        if (!arrayList.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            arrayList.add(sceneRoot);
            if (transition == null) {
                transition = a;
            }
            Transition currentTransition = transition.clone();
            ArrayList alreadyRunning = (ArrayList) b().get(sceneRoot);
            // Pausing running transitions lets B_2 resume them after the new one is captured and
            // added.
            if (alreadyRunning != null && alreadyRunning.size() > 0) {
                int size = alreadyRunning.size();
                for (int i = 0; i < size; i++) {
                    ((Transition) alreadyRunning.get(i)).pause(sceneRoot);
                }
            }
            if (currentTransition != null) {
                currentTransition.captureValues(sceneRoot, true);
            }
            // a stored current scene cannot be cast to any scene type here
            if (sceneRoot.getTag(R.id.transition_current_scene) != null) {
                throw new ClassCastException();
            }
            sceneRoot.setTag(R.id.transition_current_scene, null);
            if (currentTransition != null) {
                final B_2 listener = new B_2();
                listener.a = currentTransition;
                listener.b = sceneRoot;
                sceneRoot.addOnAttachStateChangeListener(listener);
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
            }
        }
    }

    public static collections.CompactMap b() {
        ThreadLocal threadLocal = b;
        // The WeakReference may already be cleared; a null reference or a null referent both fall
        // through to a new map.
        Reference reference = (WeakReference) threadLocal.get();
        if (reference != null) {
            collections.CompactMap runningTransitions = (collections.CompactMap) reference.get();
            if (runningTransitions != null) {
                return runningTransitions;
            }
        }
        // A new empty map holds no record of transitions started before the old one was collected.
        collections.CompactMap runningTransitions2 = new collections.CompactMap(0);
        threadLocal.set(new WeakReference(runningTransitions2));
        return runningTransitions2;
    }
}
