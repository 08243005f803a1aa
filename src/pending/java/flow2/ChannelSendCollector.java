/*
 * Collects a flow by sending each emitted value into a channel, suspending while the send
 * suspends.
 */
package flow2;

import base.Unit;
import channels.ChannelCoroutine;
import channels.SendChannel;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;
import ui.common.Continuation;

public final class ChannelSendCollector implements FlowCollector {
    public final SendChannel channel;

    public ChannelSendCollector(SendChannel channel) {
        this.channel = channel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast requires the channel to be a ChannelCoroutine; any other SendChannel fails with
        // ClassCastException.
        ChannelCoroutine channel = (ChannelCoroutine) this.channel;
        Object sent = channel.channel.send(continuation, value);
        // Returning the marker untouched keeps the emitter suspended until the send resumes it.
        return sent == CoroutineSingletons.COROUTINE_SUSPENDED ? sent : Unit.INSTANCE;
    }
}
