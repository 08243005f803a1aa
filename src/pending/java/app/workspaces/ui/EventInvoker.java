/*
 * Turns a one-argument callback into a zero-argument action that sends one fixed value. The id
 * given at construction picks that value in invoke, which passes it to the callback and then
 * returns Unit. Ids 0 to 28 each have their own case, and any other id, negative ones included,
 * falls to the default branch. The values come from workspaces, bottom-sheet, hook, permission,
 * audio-edit and create-text event types, so whoever constructs an instance must pair the id with
 * a callback that accepts the matching type.
 */
package app.workspaces.ui;

import app.ui.compose2.BottomSheetAction;
import hooks.FilterChanged;
import hooks.ProjectSelected;
import hooks.SortChanged;
import hooks.ViewModeChanged;

import com.calvazo.android.ui.screens.create.audio.CreateAudioEvent;
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditEvent;
import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroEvent;
import com.calvazo.android.ui.screens.create.text.CreateTextEvent;
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventInvoker implements Function0 {
    // Selects which fixed value is sent to the callback.
    public final int $r8$classId;
    /**
     * Receives exactly one value per invoke, and whatever it returns is ignored.
     */
    public final Function1 callback;

    /**
     * No range check is made here; an id outside 0 to 28 is accepted and later behaves like the
     * default branch.
     */
    public EventInvoker(int classId, Function1 function1) {
        this.$r8$classId = classId;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Both fields are final, so every call of invoke on one instance sends the same value to
        // the same callback.
        int resolveSiblings = this.$r8$classId;
        Function1 provideDelegate = this.callback;
        switch (resolveSiblings) {
            case 0:
                // Id 0 sends the workspaces pull-to-refresh event.
                WorkspacesScreenEvent.OnPullToRefresh invokeRoom = WorkspacesScreenEvent.OnPullToRefresh.INSTANCE;
                provideDelegate.invoke(invokeRoom);
                return Unit.INSTANCE;
            case 1:
                // Ids 1 and 2 send the same boxed true, so they differ only in which callback the
                // creator pairs with them.
                Boolean invokeRoom2 = true;
                provideDelegate.invoke(invokeRoom2);
                return Unit.INSTANCE;
            case 2:
                Boolean invokeRoom3 = true;
                provideDelegate.invoke(invokeRoom3);
                return Unit.INSTANCE;
            case 3:
                // Ids 3 to 8 send bottom-sheet actions; 6 and 7 both send Unspecified, and 8
                // repeats the SwipeDown of 4, so a callback cannot tell those ids apart.
                BottomSheetAction invokeRoom4 = BottomSheetAction.CloseButton;
                provideDelegate.invoke(invokeRoom4);
                return Unit.INSTANCE;
            case 4:
                BottomSheetAction invokeRoom5 = BottomSheetAction.SwipeDown;
                provideDelegate.invoke(invokeRoom5);
                return Unit.INSTANCE;
            case 5:
                BottomSheetAction invokeRoom6 = BottomSheetAction.BackNav;
                provideDelegate.invoke(invokeRoom6);
                return Unit.INSTANCE;
            case 6:
                BottomSheetAction invokeRoom7 = BottomSheetAction.Unspecified;
                provideDelegate.invoke(invokeRoom7);
                return Unit.INSTANCE;
            case 7:
                BottomSheetAction invokeRoom8 = BottomSheetAction.Unspecified;
                provideDelegate.invoke(invokeRoom8);
                return Unit.INSTANCE;
            case 8:
                BottomSheetAction invokeRoom9 = BottomSheetAction.SwipeDown;
                provideDelegate.invoke(invokeRoom9);
                return Unit.INSTANCE;
            case 9:
                // Ids 9 to 12 each send one singleton from the hooks package: project selected,
                // filter changed, sort changed and view mode changed.
                ProjectSelected invokeRoom10 = ProjectSelected.INSTANCE;
                provideDelegate.invoke(invokeRoom10);
                return Unit.INSTANCE;
            case 10:
                FilterChanged invokeRoom11 = FilterChanged.INSTANCE;
                provideDelegate.invoke(invokeRoom11);
                return Unit.INSTANCE;
            case 11:
                SortChanged invokeRoom12 = SortChanged.INSTANCE;
                provideDelegate.invoke(invokeRoom12);
                return Unit.INSTANCE;
            case 12:
                ViewModeChanged invokeRoom13 = ViewModeChanged.INSTANCE;
                provideDelegate.invoke(invokeRoom13);
                return Unit.INSTANCE;
            case 13:
                // Ids 13 and 14 send the recording-permission accepted event and the terms dialog
                // request.
                BrateTroEvent.OnRecordingPermissionAccepted invokeRoom14 = BrateTroEvent.OnRecordingPermissionAccepted.INSTANCE;
                provideDelegate.invoke(invokeRoom14);
                return Unit.INSTANCE;
            case 14:
                BrateTroEvent.ShowTosDialog invokeRoom15 = BrateTroEvent.ShowTosDialog.INSTANCE;
                provideDelegate.invoke(invokeRoom15);
                return Unit.INSTANCE;
            case 15:
                // Ids 15 to 19 send audio-edit events in this order: play, pause, crop commit,
                // start over and save.
                AudioEditEvent.OnPlay invokeRoom16 = AudioEditEvent.OnPlay.INSTANCE;
                provideDelegate.invoke(invokeRoom16);
                return Unit.INSTANCE;
            case 16:
                AudioEditEvent.OnPause invokeRoom17 = AudioEditEvent.OnPause.INSTANCE;
                provideDelegate.invoke(invokeRoom17);
                return Unit.INSTANCE;
            case 17:
                AudioEditEvent.OnEditCropCommit invokeRoom18 = AudioEditEvent.OnEditCropCommit.INSTANCE;
                provideDelegate.invoke(invokeRoom18);
                return Unit.INSTANCE;
            case 18:
                AudioEditEvent.OnStartOverClick invokeRoom19 = AudioEditEvent.OnStartOverClick.INSTANCE;
                provideDelegate.invoke(invokeRoom19);
                return Unit.INSTANCE;
            case 19:
                AudioEditEvent.OnSaveClick invokeRoom20 = AudioEditEvent.OnSaveClick.INSTANCE;
                provideDelegate.invoke(invokeRoom20);
                return Unit.INSTANCE;
            case 20:
                // Ids 20, 21 and 22 all send the boxed double 0.5.
                Double invokeRoom21 = 0.5;
                provideDelegate.invoke(invokeRoom21);
                return Unit.INSTANCE;
            case 21:
                Double invokeRoom22 = 0.5;
                provideDelegate.invoke(invokeRoom22);
                return Unit.INSTANCE;
            case 22:
                Double invokeRoom23 = 0.5;
                provideDelegate.invoke(invokeRoom23);
                return Unit.INSTANCE;
            case 23:
                // Id 23 asks the create-text screen to load more projects.
                CreateTextEvent.OnLoadMoreProjects invokeRoom24 = CreateTextEvent.OnLoadMoreProjects.INSTANCE;
                provideDelegate.invoke(invokeRoom24);
                return Unit.INSTANCE;
            case 24:
                CreateAudioEvent.OnAddAudioClick invokeRoom25 = CreateAudioEvent.OnAddAudioClick.INSTANCE;
                // Ids 24 to 28 and the default wrap a create-audio event in
                // CreateTextEvent.AudioEvent, so the callback receives a create-text event and not
                // the audio event itself; a new wrapper is built on every call.
                CreateTextEvent.AudioEvent invokeRoom26 = new CreateTextEvent.AudioEvent(invokeRoom25);
                provideDelegate.invoke(invokeRoom26);
                return Unit.INSTANCE;
            case 25:
                CreateAudioEvent.OnCancelUploadClick invokeRoom27 = CreateAudioEvent.OnCancelUploadClick.INSTANCE;
                CreateTextEvent.AudioEvent invokeRoom28 = new CreateTextEvent.AudioEvent(invokeRoom27);
                provideDelegate.invoke(invokeRoom28);
                return Unit.INSTANCE;
            case 26:
                CreateAudioEvent.OnRemoveUploadClick invokeRoom29 = CreateAudioEvent.OnRemoveUploadClick.INSTANCE;
                CreateTextEvent.AudioEvent invokeRoom30 = new CreateTextEvent.AudioEvent(invokeRoom29);
                provideDelegate.invoke(invokeRoom30);
                return Unit.INSTANCE;
            case 27:
                CreateAudioEvent.OnDismissFailureClick invokeRoom31 = CreateAudioEvent.OnDismissFailureClick.INSTANCE;
                CreateTextEvent.AudioEvent invokeRoom32 = new CreateTextEvent.AudioEvent(invokeRoom31);
                provideDelegate.invoke(invokeRoom32);
                return Unit.INSTANCE;
            case 28:
                CreateAudioEvent.OnChangeCreateTypeClick invokeRoom33 = CreateAudioEvent.OnChangeCreateTypeClick.INSTANCE;
                CreateTextEvent.AudioEvent invokeRoom34 = new CreateTextEvent.AudioEvent(invokeRoom33);
                provideDelegate.invoke(invokeRoom34);
                return Unit.INSTANCE;
            default:
                // Reached for any id other than 0 to 28, for example 29 or -1, and sends the
                // wrapped play-click event.
                CreateAudioEvent.OnPlayClick invokeRoom35 = CreateAudioEvent.OnPlayClick.INSTANCE;
                CreateTextEvent.AudioEvent invokeRoom36 = new CreateTextEvent.AudioEvent(invokeRoom35);
                provideDelegate.invoke(invokeRoom36);
                return Unit.INSTANCE;
        }
    }
}
