/*
 * Wraps one of two no-argument actions, chosen by which constructor ran. Variant 0 returns a text
 * message about a playing-state change, giving the id and index of the current hook and of the
 * previous one. Variant 1 reports a reaction on a comment reply by calling the stored
 * three-argument callback, then returns Unit.
 */
package app.hooks.feed;

import app.callbacks.CommentListItemState;
import app.callbacks.CommentReplyState;
import functions.Function0;
import functions.Function3;
import app.hooks.LocalHookData;
import lang.Unit;

public final class HookChangeAction implements Function0 {
    public final int variant;
    public final Object $current;
    public final boolean $isPlaying;
    public final Object $hookId;
    public final Object $next;

    /**
     * current is reported as the previous hook and may be null; next supplies the current index.
     */
    public HookChangeAction(HookPlayerState current, boolean isPlaying, String hookId, HookPlayerState next) {
        this.variant = 0;
        this.$current = current;
        this.$isPlaying = isPlaying;
        this.$hookId = hookId;
        this.$next = next;
    }

    /**
     * Fields are reused here: the flag picks the reaction, $current holds the callback, $next the
     * item and $hookId the reply.
     */
    public HookChangeAction(boolean isPlaying, Function3 callback, CommentListItemState item, CommentReplyState reply) {
        this.variant = 1;
        this.$isPlaying = isPlaying;
        this.$current = callback;
        this.$next = item;
        this.$hookId = reply;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                HookPlayerState current = (HookPlayerState) this.$current;
                LocalHookData hook;
                // A null previous state, or one without a hook, prints null for its id and index.
                return "onIsPlayingChanged - is playing: " + this.$isPlaying + ", current hook: (id: " + (String) this.$hookId + ", index: " + ((HookPlayerState) this.$next).index + "), previous hook: (id: " + ((current == null || (hook = current.hook) == null) ? null : hook.id) + ", index: " + (current != null ? Integer.valueOf(current.index) : null) + ")";
            }
            default: {
                // true sends DISLIKE and false sends LIKE; the callback gets the item id, the
                // reaction and the reply id, in that order.
                String reaction = this.$isPlaying ? "DISLIKE" : "LIKE";
                String itemId = ((CommentListItemState) this.$next).id;
                String replyId = ((CommentReplyState) this.$hookId).id;
                ((Function3) this.$current).invoke(itemId, reaction, replyId);
                return Unit.INSTANCE;
            }
        }
    }
}
