/*
 * Subscribes a ContentCardsFragment to content card events: kind 0 passes each event with the
 * fragment to ContentCardsFragment.j, and any other kind calls ContentCardsFragment.k with the
 * fragment alone.
 */
package app.braze.cards;

import com.braze.events.ContentCardsUpdatedEvent;

import com.braze.events.IEventSubscriber;

import com.braze.ui.contentcards.ContentCardsFragment;

public final class ContentCardsSubscriber implements IEventSubscriber {
    public final int kind;
    public final ContentCardsFragment fragment;

    public ContentCardsSubscriber(ContentCardsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void trigger(Object event) {
        switch (kind) {
            case 0:
                // A non-null event of another type fails this cast with ClassCastException.
                ContentCardsFragment.j(fragment, (ContentCardsUpdatedEvent) event);
                return;
            default:
                // only a null event is accepted here
                if (event != null) {
                    throw new ClassCastException();
                }
                ContentCardsFragment.k(fragment);
                return;
        }
    }
}
