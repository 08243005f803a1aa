/*
 * Runs a callback with a value drawn from one SongListData, chosen by kind: kind 0 passes the
 * payload itself, kind 1 wraps its id in an Id, and other kinds wrap its handle in a UserHandle.
 */
package app.search;

import identifiers.Id;
import ui.model2.UserHandle;
import app.songlist.SongListData;

public final class ActionRunnable implements Ue.a_2 {
    public final int kind;
    public final Ue.k callback;
    public final SongListData payload;

    public ActionRunnable(Ue.k callback, SongListData payload, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the other constructor with the first two arguments swapped, so
     * either ordering yields an identical object.
     */
    public ActionRunnable(SongListData payload, Ue.k callback, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.payload);
                return Fe.H_2.a;
            case 1:
                String id = this.payload.id;
                this.callback.invoke(new Id(id));
                return Fe.H_2.a;
            case 2:
                String handle = this.payload.handle;
                // Kind 2 returns null when handle is null, while the default branch skips the
                // callback but still returns Fe.H_2.a, so for a null handle the two kinds differ
                // only in what invoke returns.
                if (handle != null) {
                    this.callback.invoke(new UserHandle(handle));
                    return Fe.H_2.a;
                }
                return null;
            default:
                String follHandle = this.payload.handle;
                if (follHandle != null) {
                    this.callback.invoke(new UserHandle(follHandle));
                }
                return Fe.H_2.a;
        }
    }
}
