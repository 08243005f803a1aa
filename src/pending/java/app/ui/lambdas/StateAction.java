/*
 * Bundles many small no-argument actions over one captured c1.d0_2 state, with $classId choosing
 * the action. Some branches write Boolean.TRUE or Boolean.FALSE into the state and return
 * Fe.H_2.a. Others read the state and return it, a value derived from it, or the result of
 * invoking what it holds. Several ids behave identically, so an id selects behaviour and carries
 * no further meaning.
 */
package app.ui.lambdas;

import c1.h1_2;

import com.calvazo.android.ui.screens.hooks.home.HooksHomeState;

import java.util.List;

import kotlin.KotlinNothingValueException;

public final class StateAction implements Ue.a_2 {
    public final int $classId;
    public final c1.d0_2 state;

    public StateAction(c1.d0_2 mutableState, int i) {
        this.$classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        h1_2 holder;
        L1.E_2 layout;
        HooksHomeState homeState;
        Boolean value;
        switch (this.$classId) {
            case 0:
                // Wraps the currently held Ue.k in a new p_2 on each call, so every invoke yields
                // a fresh object.
                return new p_2((Ue.k) this.state.getValue());
            case 1:
                // The state holds a function that is read and invoked on every call, so the
                // returned B0.S_2 comes from whichever function is stored at that moment.
                return (B0.S_2) ((Ue.a_2) this.state.getValue()).invoke();
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Fe.H_2.a;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Fe.H_2.a;
            case 4:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Fe.H_2.a;
            case 5:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Fe.H_2.a;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Fe.H_2.a;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Fe.H_2.a;
            case 8:
                holder = this.state;
                // Guards against a null state passed to the constructor. With null, this id
                // returns null, while the other ids dereference the state and throw a
                // NullPointerException.
                if (holder != null) {
                    return (List) holder.getValue();
                }
                return null;
            case 9:
                return (Boolean) this.state.getValue();
            case 10:
                // Ids 10, 11 and 14 require a non-null layout. On null they call w0.a_2.d with the
                // message and then throw KotlinNothingValueException.
                layout = (L1.E_2) this.state.getValue();
                if (layout != null) {
                    return layout;
                } else {
                    w0.a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
            case 11:
                layout = (L1.E_2) this.state.getValue();
                if (layout != null) {
                    return layout;
                } else {
                    w0.a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
            case 12:
                homeState = (HooksHomeState) this.state.getValue();
                // Returns the hook count as an Integer, so a feed of 3 hooks yields 3. A null
                // state value throws when getHooksFeedState is called.
                return Integer.valueOf(homeState.getHooksFeedState().getHooks().size());
            case 13:
                homeState = (HooksHomeState) this.state.getValue();
                return Integer.valueOf(homeState.getHooksFeedState().getHooks().size());
            case 14:
                layout = (L1.E_2) this.state.getValue();
                if (layout != null) {
                    return layout;
                } else {
                    w0.a_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
            case 15:
                // Reads field b of the held Ud.Q_2 as a Ge.a_2 and returns its b() result.
                return ((Ge.a_2) ((Ud.Q_2) this.state.getValue()).b).b();
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Fe.H_2.a;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Fe.H_2.a;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return Fe.H_2.a;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return Fe.H_2.a;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return Fe.H_2.a;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Fe.H_2.a;
            case 22:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Fe.H_2.a;
            case 23:
                return (W0.f_2) this.state.getValue();
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Fe.H_2.a;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Fe.H_2.a;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Fe.H_2.a;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Fe.H_2.a;
            case 28:
                // Returns the held value as it is, with no cast.
                return this.state.getValue();
            default:
                // Every id above 28 or below 0 lands here and sets the state to TRUE.
                this.state.setValue(Boolean.TRUE);
                return Fe.H_2.a;
        }
    }
}
