/*
 * Composable callback that captures every argument of one z1_2.h call, 43 values plus four flag
 * integers, and replays that call when invoked with a Composer. The constructor copies each
 * parameter to its matching final field, and invoke reads them back in the same order. The
 * parameter list, the fields and the call's argument list must therefore stay aligned position by
 * position. Only the flag integers are adjusted before the call; every other value is forwarded as
 * captured.
 */
package app.player2;

import media.ItemModel;

import base.Unit;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import app.ui.PagerController;

import app.player6.RepeatMode;

import composition.Composer;
import composition.ComposerUtils;

import content.MediaType;

import com.google.android.gms.internal.measurement.z1_2;
import com.calvazo.android.common_db.database.entities.CaptionMentionsEntity;

public final class CreateAudioLambda implements Function2 {

    /**
     * This is forwarded to z1_2.h as its first argument like any other value. Unlike the selectors
     * in the sibling lambdas, invoke does not branch on it.
     */
    public final int switchingField;

    public final PagerController pagerController;
    public final MediaType mediaType;
    public final ItemModel model;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String imageUrl;
    /**
     * The boxed Integer and Boolean fields, minCount, maxCount and selected, can hold null. Invoke
     * never unboxes them, so null reaches z1_2.h as is.
     */
    public final Integer minCount;
    public final Integer maxCount;
    public final Function1 onSelect;
    public final String label;
    public final Boolean selected;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final boolean loading;
    public final boolean expanded;
    public final RepeatMode repeatMode;
    public final String text;
    public final float progress;
    public final String header;
    public final String footer;
    public final CaptionMentionsEntity captionMention;
    public final Function1 onMention;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final boolean checked;
    public final Function0 onFollow;
    public final Function0 onUnfollow;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final Function0 onSeek;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final boolean hidden;
    public final Function0 onDismiss;
    public final String tag;
    /**
     * The four flag words are kept apart from the data so that invoke can treat each differently.
     * flagsA gets its lowest bit set and is converted, flagsB is only converted, and flagsC and
     * flagsD pass through raw.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;
    public final int flagsD;

    /**
     * Every parameter is stored without checks, so nulls are accepted here, and nothing validates
     * them before the call in invoke.
     */
    public CreateAudioLambda(
            final int switchingField,
            final PagerController pagerController,
            final MediaType mediaType,
            final ItemModel model,
            final String title,
            final String subtitle,
            final String description,
            final String imageUrl,
            final Integer minCount,
            final Integer maxCount,
            final Function1 onSelect,
            final String label,
            final Boolean selected,
            final boolean enabled,
            final boolean visible,
            final Function0 onPrimary,
            final Function0 onSecondary,
            final Function0 onTertiary,
            final boolean loading,
            final boolean expanded,
            final RepeatMode repeatMode,
            final String text,
            final float progress,
            final String header,
            final String footer,
            final CaptionMentionsEntity captionMention,
            final Function1 onMention,
            final Function0 onEdit,
            final Function0 onDelete,
            final Function0 onShare,
            final boolean checked,
            final Function0 onFollow,
            final Function0 onUnfollow,
            final Function0 onPlay,
            final Function0 onPause,
            final Function0 onNext,
            final Function0 onPrevious,
            final Function0 onSeek,
            final Function0 onRetry,
            final Function0 onCancel,
            final boolean hidden,
            final Function0 onDismiss,
            final String tag,
            final int flagsA,
            final int flagsB,
            final int flagsC,
            final int flagsD
    ) {
        // Assignment copies references, so mutable objects passed in, such as the PagerController,
        // are shared with the caller rather than duplicated.
        this.switchingField = switchingField;
        this.pagerController = pagerController;
        this.mediaType = mediaType;
        this.model = model;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.onSelect = onSelect;
        this.label = label;
        this.selected = selected;
        this.enabled = enabled;
        this.visible = visible;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.loading = loading;
        this.expanded = expanded;
        this.repeatMode = repeatMode;
        this.text = text;
        this.progress = progress;
        this.header = header;
        this.footer = footer;
        this.captionMention = captionMention;
        this.onMention = onMention;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.checked = checked;
        this.onFollow = onFollow;
        this.onUnfollow = onUnfollow;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onSeek = onSeek;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.hidden = hidden;
        this.onDismiss = onDismiss;
        this.tag = tag;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
        this.flagsD = flagsD;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // This cast throws ClassCastException if invoke receives anything other than a Composer.
        Composer composerA = (Composer) composerObj;
        // Calling getClass throws NullPointerException when the changed argument is null; its
        // value is otherwise ignored, and the flags come from the captured fields instead.
        changedObj.getClass();
        // Setting bit 0 before conversion turns flagsA 0b0110 into 0b0111, for example; flagsB on
        // the next line is converted without that bit.
        final int i_1 = ComposerUtils.updateChangedFlags(this.flagsA | 0b1);
        final int i_2 = ComposerUtils.updateChangedFlags(this.flagsB);
        final Boolean selected = this.selected;
        // flagsC and flagsD reach z1_2.h exactly as captured, with no bit set and no conversion.
        final int i_3 = this.flagsC;
        final int i_4 = this.flagsD;

        // The argument order mirrors the field declaration order, followed by the Composer and
        // then the four flag words. Swapping two same-typed neighbours, such as title and subtitle
        // or onPlay and onPause, would still compile but pass the wrong values.
        z1_2.h(
            this.switchingField,
            this.pagerController,
            this.mediaType,
            this.model,
            this.title,
            this.subtitle,
            this.description,
            this.imageUrl,
            this.minCount,
            this.maxCount,
            this.onSelect,
            this.label,
            selected,
            this.enabled,
            this.visible,
            this.onPrimary,
            this.onSecondary,
            this.onTertiary,
            this.loading,
            this.expanded,
            this.repeatMode,
            this.text,
            this.progress,
            this.header,
            this.footer,
            this.captionMention,
            this.onMention,
            this.onEdit,
            this.onDelete,
            this.onShare,
            this.checked,
            this.onFollow,
            this.onUnfollow,
            this.onPlay,
            this.onPause,
            this.onNext,
            this.onPrevious,
            this.onSeek,
            this.onRetry,
            this.onCancel,
            this.hidden,
            this.onDismiss,
            this.tag,
            composerA,
            i_1,
            i_2,
            i_3,
            i_4
        );
        // Any result of z1_2.h is discarded, and the callback always returns the Unit singleton.
        return Unit.INSTANCE;
    }
}
