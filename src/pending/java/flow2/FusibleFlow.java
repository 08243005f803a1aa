/*
 * A Flow that can merge a new context, capacity and overflow policy into itself.
 */
package flow2;

import channels.BufferOverflow;
import flow.Flow;
import ui.common.CoroutineContext;

public interface FusibleFlow extends Flow {
    Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
