/*
 * Turns a fixed event choice into a no-argument click handler: the selector set at construction
 * picks one event object, which invoke hands to the stored callback before returning Unit.
 * Selectors 0 to 16 send create-text events, some wrapping create-audio events in
 * CreateTextEvent.AudioEvent, 17 sends ComposableAction, 18 a library refresh, 19 to 22
 * editor-screen events, and 24 and 25 profile events. The callback's parameter type is not checked
 * here, so each instance must be paired with a callback that accepts what its selector sends.
 */
package app.ui.events;

import actions.ComposableAction;
import com.calvazo.android.ui.screens.create.audio.CreateAudioEvent;
import com.calvazo.android.ui.screens.create.text.CreateTextEvent;
import com.calvazo.android.ui.screens.home.library.LibraryScreenEvent;
import com.calvazo.android.ui.screens.home.profile.ProfileScreenEvent;
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorScreenEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventSenderAction implements Function0 {
    public final Function1 callback;
    // Chooses which event is passed to the callback.
    public final int selector;

    /**
     * The selector is not range-checked; any value below 0 or above 25 reaches the default branch.
     */
    public EventSenderAction(int i, Function1 function1) {
        this.selector = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.callback;
        switch (this.selector) {
            case 0:
                // Selectors 0 and 9 send the same pause event, and 6 and 10 both send the
                // refresh-recommended-styles event, so either index of each pair gives the same
                // result.
                function1.invoke(new CreateTextEvent.AudioEvent(CreateAudioEvent.OnPauseClick.INSTANCE));
                return Unit.INSTANCE;
            case 1:
                function1.invoke(CreateTextEvent.OnEnhanceLyrics.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(CreateTextEvent.OnResetLyrics.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(CreateTextEvent.OnUndoLyrics.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(CreateTextEvent.OnEnhanceStyle.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(CreateTextEvent.OnResetStyle.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(CreateTextEvent.OnRefreshRecommendedStyles.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                function1.invoke(CreateTextEvent.OnResetAdvancedOptions.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                // Selector 8 and selectors 12 to 16 forward audio actions through the create-text
                // event channel by wrapping them in AudioEvent.
                function1.invoke(new CreateTextEvent.AudioEvent(CreateAudioEvent.OnAddAudioClick.INSTANCE));
                return Unit.INSTANCE;
            case 9:
                function1.invoke(new CreateTextEvent.AudioEvent(CreateAudioEvent.OnPauseClick.INSTANCE));
                return Unit.INSTANCE;
            case 10:
                function1.invoke(CreateTextEvent.OnRefreshRecommendedStyles.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                // This is the only branch that builds an event from an argument, and it always
                // switches custom mode on; no selector sends false.
                function1.invoke(new CreateTextEvent.OnCustomModeToggled(true));
                return Unit.INSTANCE;
            case 12:
                function1.invoke(new CreateTextEvent.AudioEvent(CreateAudioEvent.OnCancelUploadClick.INSTANCE));
                return Unit.INSTANCE;
            case 13:
                function1.invoke(new CreateTextEvent.AudioEvent(CreateAudioEvent.OnRemoveUploadClick.INSTANCE));
                return Unit.INSTANCE;
            case 14:
                function1.invoke(new CreateTextEvent.AudioEvent(CreateAudioEvent.OnDismissFailureClick.INSTANCE));
                return Unit.INSTANCE;
            case 15:
                function1.invoke(new CreateTextEvent.AudioEvent(CreateAudioEvent.OnChangeCreateTypeClick.INSTANCE));
                return Unit.INSTANCE;
            case 16:
                function1.invoke(new CreateTextEvent.AudioEvent(CreateAudioEvent.OnPlayClick.INSTANCE));
                return Unit.INSTANCE;
            case 17:
                function1.invoke(ComposableAction.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                function1.invoke(LibraryScreenEvent.OnRefreshSongList.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                function1.invoke(ElviRixEditorScreenEvent.RetrySongLoad.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                function1.invoke(ElviRixEditorScreenEvent.SubmitClick.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                function1.invoke(ElviRixEditorScreenEvent.SeekStarted.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                function1.invoke(ElviRixEditorScreenEvent.SeekCompleted.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                // The callback paired with selector 23 receives null, so it must accept a null
                // argument.
                function1.invoke(null);
                return Unit.INSTANCE;
            case 24:
                function1.invoke(ProfileScreenEvent.OnFollowClicked.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                function1.invoke(ProfileScreenEvent.OnPlayClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Any other selector, for example 26 or -1, passes an empty string instead of an
                // event object.
                function1.invoke("");
                return Unit.INSTANCE;
        }
    }
}
