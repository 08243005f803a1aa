/*
 * Stores the arguments of one ImageButton.render call and replays them when invoked with a
 * composer and a change value, returning H_2.a.
 */
package app.ui.actions;

import Fe.H_2;

import Ue.a_2;
import Ue.n_2;

import app.dispatch2.ImageButton;

import c1.b_2;
import c1.o_2;

import k1.d_2;

import o1.r;

public final class ContentActionLambda implements n_2 {
    public final r host;
    public final int count;
    public final String label;
    public final long timestamp;
    public final a_2 callback;
    public final d_2 state;
    public final int flags;
    public final int mode;

    public ContentActionLambda(r host, int count, String label, long timestamp, a_2 callback, d_2 state, int flags, int mode) {
        this.host = host;
        this.count = count;
        this.label = label;
        this.timestamp = timestamp;
        this.callback = callback;
        this.state = state;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        o_2 composer2 = (o_2) composer;
        ((Number) changed).intValue();
        // The incoming change value is discarded; the flags passed on are rebuilt from the stored
        // flags with bit 0 forced on, run through b_2.F.
        int $changed = b_2.F(this.flags | 1);
        d_2 content = this.state;
        int mode = this.mode;
        // Argument order must match render's parameters, with the composer and the rebuilt flags
        // placed before mode.
        ImageButton.render(host, count, label, timestamp, callback, content, composer2, $changed, mode);
        return H_2.a;
    }
}
