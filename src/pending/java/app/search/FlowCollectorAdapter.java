/*
 * Flow wrapper that forwards collection to a SessionFlowAdapter, placing a MappingCollector around
 * the downstream collector: mode 0 for kind 0 and mode 8 for any other kind.
 */
package app.search;

import app.upload.SessionFlowAdapter;

public final class FlowCollectorAdapter implements pf.j_2 {
    public final int kind;
    public final SessionFlowAdapter flow;

    public FlowCollectorAdapter(SessionFlowAdapter flow, int kind) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override
    public final Object e(pf.k collector, Je.c_2 continuation) {
        switch (this.kind) {
            case 0:
                Object obj = this.flow.e(new MappingCollector(collector, 0), continuation);
                // Passes COROUTINE_SUSPENDED up unchanged so the caller suspends; any other result
                // from the inner flow is replaced by Fe.H_2.a.
                return obj == Ke.a_2.COROUTINE_SUSPENDED ? obj : Fe.H_2.a;
            default:
                Object obj_2 = this.flow.e(new MappingCollector(collector, 8), continuation);
                return obj_2 == Ke.a_2.COROUTINE_SUSPENDED ? obj_2 : Fe.H_2.a;
        }
    }
}
