/*
 * A Provider whose get result is chosen by kind. Kinds 0 to 3 read the first, second, third or
 * fourth field of a SourceHolder source, pass it to FlowUtils.register and return it. Any other
 * kind delegates to DeferredSource.get.
 */
package app.provider;

import deferred.DeferredSource;

import firstsource.FirstSource;

import inject.Provider;

import secondsource.SecondSource;

import sourceholder.SourceHolder;

import thirdsource.ThirdSource;

import util.FlowUtils;

public final class ItemProvider implements Provider {
    public final int kind;
    public final Object source;

    public ItemProvider(Object delegate, int kind) {
        this.kind = kind;
        this.source = delegate;
    }

    @Override // Provider
    public final Object get() {
        // The runtime type of source must match kind, or the cast throws ClassCastException: a
        // SourceHolder for kinds 0 to 3 and a DeferredSource otherwise.
        switch (this.kind) {
            case 0:
                FirstSource presenter = (FirstSource) ((SourceHolder) this.source).first;
                // Registration happens on every get call, so asking for the same kind twice
                // registers the same object twice.
                FlowUtils.register(presenter);
                return presenter;
            case 1:
                SecondSource presenter2 = (SecondSource) ((SourceHolder) this.source).second;
                FlowUtils.register(presenter2);
                return presenter2;
            case 2:
                ThirdSource presenter3 = (ThirdSource) ((SourceHolder) this.source).third;
                FlowUtils.register(presenter3);
                return presenter3;
            case 3:
                // Kind 3 reads the fourth field but casts it to ThirdSource, the same type as kind
                // 2.
                ThirdSource presenter4 = (ThirdSource) ((SourceHolder) this.source).fourth;
                FlowUtils.register(presenter4);
                return presenter4;
            default:
                return ((DeferredSource) this.source).get();
        }
    }
}
