package app.state.flow;

import of.t_2;

import of.u_2;

/**
 * Pushes the source's current state into a shared flow each time a value arrives.
 */
public final class StateEmitter {
    public final StateSource source;
    public final u_2 flow;

    public StateEmitter(StateSource source, u_2 flow) {
        this.source = source;
        this.flow = flow;
    }

    public final void emit(Object value) {
        StateSource source = this.source;
        // a rejected value carries the source's value, otherwise the shared default state is sent
        S5.c_2 state = source.accepts(value) ? new S5.b_2(source.getValue()) : S5.a_2.a;
        t_2 flow = (t_2) this.flow;
        flow.l(state);
    }
}
