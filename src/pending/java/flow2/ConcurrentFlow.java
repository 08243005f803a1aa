/*
 * Collects a source flow through a MergeStep bounded by `concurrency` and pushes the merged values
 * into a channel. `produce` starts a ChannelCoroutine running ProduceCollectorBlock on a channel
 * sized by `capacity`, and that block feeds the channel through `collectTo`. `create` rebuilds the
 * flow with the same source and concurrency but new channel settings.
 */
package flow2;

import app.ui2.MergeStep;
import base.Unit;
import buffers.BufferAccessor;
import channels.BufferOverflow;
import channels.ChannelCoroutine;
import channels.ModelSource;
import channels.ReceiveChannel;
import channels.SendChannel;
import flow.Flow;
import intrinsics.CoroutineSingletons;
import scopes.CoroutineContextsKt;
import scopes.CoroutineScope;
import scopes.CoroutineStart;
import scopes.ParentJob;
import scopes.ParentJobKey;
import sync.ConcurrencyLimiters;
import ui.common.Continuation;
import ui.common.CoroutineContext;

public final class ConcurrentFlow extends ChannelFlow {
    public final int concurrency;
    public final Flow source;

    public ConcurrentFlow(Flow source, int concurrency, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.source = source;
        this.concurrency = concurrency;
    }

    @Override
    public String additionalToStringProps() {
        // For concurrency 4 this yields "concurrency=4", which is appended to the flow's string
        // form.
        int i = this.concurrency;
        StringBuilder sb = new StringBuilder();
        sb.append("concurrency");
        sb.append('=');
        sb.append(i);
        return sb.toString();
    }

    @Override
    public Object collectTo(SendChannel scope, Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The merge step takes the calling coroutine's parent job, a limiter created from
        // concurrency, the target channel, and a collector that forwards each value into that
        // channel.
        MergeStep collector = new MergeStep(1, (ParentJob) continuation.getContext().get(ParentJobKey.INSTANCE), ConcurrencyLimiters.create(this.concurrency), scope, new ChannelSendCollector(scope));
        Object e = this.source.collect(collector, continuation);
        // A suspended collection returns its marker so the producer coroutine suspends; otherwise
        // it reports Unit.
        return e == coroutineSingletons ? e : Unit.INSTANCE;
    }

    @Override
    public ChannelFlow create(CoroutineContext context, int i, BufferOverflow onBufferOverflow) {
        return new ConcurrentFlow(this.source, this.concurrency, context, i, onBufferOverflow);
    }

    @Override
    public ReceiveChannel produce(CoroutineScope scope) {
        ProduceCollectorBlock block = new ProduceCollectorBlock(this, null);
        BufferOverflow onBufferOverflow = BufferOverflow.SUSPEND;
        CoroutineStart start = CoroutineStart.DEFAULT;
        // The channel is built from this flow's capacity with the SUSPEND overflow policy set just
        // above.
        ModelSource channel = BufferAccessor.createChannel(this.capacity, 4, onBufferOverflow);
        // Combines the caller's scope with this flow's context, so any context passed through
        // create applies to the producer coroutine.
        CoroutineContext newContext = CoroutineContextsKt.newCoroutineContext(scope, this.context);
        ChannelCoroutine producer = new ChannelCoroutine(newContext, channel);
        // Starts the producer right away as its own receiver, running the collecting block.
        producer.start(start, producer, block);
        // The producer coroutine is itself the ReceiveChannel that consumers read from.
        return producer;
    }
}
