/*
 * Function2 that captures twenty-one rendering arguments and forwards them to A1_2.b when it is
 * invoked with a Composer. columnCount, with bit 0 set, and spacing are first passed through
 * c1.b_2.F, and the results are forwarded in their place. All fields are final and set only in the
 * constructor, so each invocation passes the same arguments and only the Composer changes. The
 * second invoke argument is read as a Number and its value is discarded.
 */
package app.callbacks;

import Fe.Unit;

import Ue.Function0;
import Ue.Function1;
import Ue.Function2;
import Ue.o_2;

import c1.Composer;

import com.google.android.gms.internal.measurement.A1_2;

import java.util.List;
import java.util.Map;

import o1.r;

public final class ContentRenderer implements Function2 {

    public final Map extras;
    public final r context;
    public final CommentListItemState stateHolder;
    public final Function0 onLoad;
    public final Function1 onClick;
    public final boolean enabled;
    public final Function1 onDismiss;
    public final String title;
    public final boolean showHeader;
    public final boolean showFooter;
    public final String subtitle;
    public final boolean isSelected;
    public final boolean isExpanded;
    /**
     * Not forwarded directly: invoke ORs in bit 0 and hands the result to c1.b_2.F. For example, 4
     * becomes 5 before that call.
     */
    public final int columnCount;
    /**
     * Also routed through c1.b_2.F, but without the bit-0 change that columnCount gets.
     */
    public final int spacing;
    /**
     * Forwarded unchanged as the last argument, after the Composer and the two derived values.
     */
    public final int maxLines;
    public final Function0 onAction;
    public final Function1 onLongClick;
    public final Function1 onSwipe;
    public final List items;
    public final o_2 layoutProvider;

    public ContentRenderer(
            r context,
            CommentListItemState stateHolder,
            List items,
            o_2 layoutProvider,
            Function1 onClick,
            Function1 onLongClick,
            Function0 onAction,
            Function1 onDismiss,
            Function1 onSwipe,
            Function0 onLoad,
            boolean enabled,
            Map extras,
            String title,
            boolean showHeader,
            boolean showFooter,
            String subtitle,
            boolean isSelected,
            boolean isExpanded,
            int columnCount,
            int spacing,
            int maxLines) {
        this.context = context;
        this.stateHolder = stateHolder;
        this.items = items;
        this.layoutProvider = layoutProvider;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onSwipe = onSwipe;
        this.onLoad = onLoad;
        this.enabled = enabled;
        this.extras = extras;
        this.title = title;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.subtitle = subtitle;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.columnCount = columnCount;
        this.spacing = spacing;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number)p2).intValue();
        // Setting bit 0 always gives an odd value: 0 becomes 1 and 6 becomes 7, while a value that
        // is already odd, such as 3, stays 3.
        int changed = columnCount | 1;
        int changed1 = spacing;
        int flags = c1.b_2.F(changed);
        int flags1 = c1.b_2.F(changed1);
        r modifier = this.context;
        CommentListItemState source = this.stateHolder;
        List items = this.items;
        o_2 layoutProvider = this.layoutProvider;
        Function1 onClick = this.onClick;
        Function1 onLongClick = this.onLongClick;
        Function0 onAction = this.onAction;
        Function1 onDismiss = this.onDismiss;
        Function1 onSwipe = this.onSwipe;
        Function0 onLoad = this.onLoad;
        boolean enabled = this.enabled;
        Map extras = this.extras;
        String title = this.title;
        boolean showHeader = this.showHeader;
        boolean showFooter = this.showFooter;
        String subtitle = this.subtitle;
        boolean isSelected = this.isSelected;
        boolean isExpanded = this.isExpanded;
        int maxLines = this.maxLines;
        // The argument order differs from the constructor's: the Composer and the two derived ints
        // come after isExpanded, and maxLines comes last.
        A1_2.b(modifier, source, items, layoutProvider, onClick, onLongClick, onAction, onDismiss, onSwipe, onLoad, enabled, extras, title, showHeader, showFooter, subtitle, isSelected, isExpanded, composer, flags, flags1, maxLines);
        return Unit.INSTANCE;
    }
}
