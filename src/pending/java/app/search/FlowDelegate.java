/*
 * Flow wrapper around an m0_2 that, on collection, wraps the downstream collector and hands it to
 * the inner flow. kind selects the wrapper: kind 0 uses MappingCollector mode 1, kinds 1 to 5 use
 * modes 9 to 13, kind 6 uses mode 28, kind 7 uses FlowCollectorHolder with 4, and any other kind
 * uses FlowCollectorHolder with 6.
 */
package app.search;

import flows.FlowCollectorHolder;
import pf.m0_2;

public final class FlowDelegate implements pf.j_2 {
    public final int kind;
    public final m0_2 flow;

    public FlowDelegate(m0_2 flow, int kind) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override
    public final Object e(pf.k collector, Je.c_2 continuation) {
        switch (this.kind) {
            case 0:
                // The result of flow.e is ignored and COROUTINE_SUSPENDED is returned in every
                // branch, unlike FlowCollectorAdapter, which passes a non-suspended result through
                // as Fe.H_2.a.
                this.flow.e(new MappingCollector(collector, 1), continuation);
                return Ke.a_2.COROUTINE_SUSPENDED;
            case 1:
                this.flow.e(new MappingCollector(collector, 9), continuation);
                return Ke.a_2.COROUTINE_SUSPENDED;
            case 2:
                this.flow.e(new MappingCollector(collector, 10), continuation);
                return Ke.a_2.COROUTINE_SUSPENDED;
            case 3:
                this.flow.e(new MappingCollector(collector, 11), continuation);
                return Ke.a_2.COROUTINE_SUSPENDED;
            case 4:
                this.flow.e(new MappingCollector(collector, 12), continuation);
                return Ke.a_2.COROUTINE_SUSPENDED;
            case 5:
                this.flow.e(new MappingCollector(collector, 13), continuation);
                return Ke.a_2.COROUTINE_SUSPENDED;
            case 6:
                this.flow.e(new MappingCollector(collector, 28), continuation);
                return Ke.a_2.COROUTINE_SUSPENDED;
            case 7:
                this.flow.e(new FlowCollectorHolder(collector, 4), continuation);
                return Ke.a_2.COROUTINE_SUSPENDED;
            default:
                this.flow.e(new FlowCollectorHolder(collector, 6), continuation);
                return Ke.a_2.COROUTINE_SUSPENDED;
        }
    }
}
