/*
 * Abstract policy that decides, for a given channel state, whether to buffer and which
 * continuations collect.
 */
package flow2;

import ui.common.Continuation;

public abstract class ChannelStrategy {
    public abstract boolean shouldBuffer(ChannelState channelState);

    public abstract Continuation[] collectors(ChannelState channelState);
}
