/*
 * Delivers each consumed value to the target through MessageRelay.deliver. A target that is not a
 * MessageRelay, or a value that is not a DispatchMessage, throws ClassCastException when accept
 * runs.
 */
package core.dispatch;

import consumer.ValueConsumer;
import messaging.MessageRelay;
import messaging.MessageTarget;

/// Forwards every consumed message to the target relay. Both kinds
/// forward the same way.
public final class MessageConsumer implements ValueConsumer {
    /**
     * Any int is accepted; 0 and every other value take the same delivery path.
     */
    public final int kind;
    public final MessageTarget target;

    public MessageConsumer(MessageTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                ((MessageRelay) target).deliver((DispatchMessage) value);
                return;
            default:
                ((MessageRelay) target).deliver((DispatchMessage) value);
                return;
        }
    }
}
