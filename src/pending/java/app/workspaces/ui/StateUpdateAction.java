/*
 * Holds a coroutine scope, an i2_2 value and a c1.d0_2 value, and on invoke runs one of seventeen
 * actions picked by classId. Each action builds a suspend block around the i2_2 value, and in most
 * cases the c1.d0_2 value as well, then hands the block with the scope to mf.D_2.z. Cases 5, 6, 7,
 * 8, 11 and 12 first write true or false into the c1.d0_2 value through setValue. That write
 * completes before mf.D_2.z is called, so the new value is already in place when the block is
 * handed over. Every branch returns Unit.
 */
package app.workspaces.ui;

import X0.i2_2;
import app.clip.SongStateCollector;
import phone.LoadingStarter;
import phone.LoadingStopper;
import app.playlist.SessionSuspendAction;
import app.playlist.ui.LoadCoroutine;
import app.playlist2.DismissPlaylistEffect;
import app.player3.ResetFirstLoadingCoroutine;
import app.player3.ResetLoadingCoroutine;
import app.ui.events.ResetLoadingEffect;
import app.ui.events.SetTrueThenWait;
import app.ui.events.WaitThenSetFalse;
import app.ui.events.WaitThenSetTrue;
import app.ui.state.ShowSheetCoroutine;
import notifications.RefreshCoroutine;
import notifications.WorkspaceLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class StateUpdateAction implements Function0 {
   public final int classId;

   public final CoroutineScope scope;

   /**
    * Passed to every suspend block built in invoke.
    */
   public final i2_2 sheetState;

   /**
    * Either handed to the block itself or written directly with setValue before the block is
    * built, depending on the case.
    */
   public final c1.d0_2 flagState;

   /**
    * Both constructors fill the same three fields and differ only in the order of the i2_2 and
    * c1.d0_2 parameters. Either order yields an identical object.
    */
   public StateUpdateAction(CoroutineScope setLoadingContinuation, i2_2 hideProgressCoroutine, c1.d0_2 setResultCoroutine, int classId) {
      this.classId = classId;
      this.scope = setLoadingContinuation;
      this.sheetState = hideProgressCoroutine;
      this.flagState = setResultCoroutine;
   }

   public StateUpdateAction(CoroutineScope scope, c1.d0_2 flagState, i2_2 sheetState, int classId) {
      this.classId = classId;
      this.scope = scope;
      this.flagState = flagState;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      // Cases 0 to 15 are explicit. Any value of 16 or more, or below 0, runs the WaitThenSetTrue
      // branch at the end.
      switch(this.classId) {
         case 0:
            ResetFlagAfterDelayCoroutine resetFlagAfterDelay = new ResetFlagAfterDelayCoroutine(this.sheetState, this.flagState, null);
            mf.D_2.z(this.scope, null, null, resetFlagAfterDelay, 3);
            return Unit.INSTANCE;
         case 1:
            ClearFlagAfterDelayCoroutine clearFlagAfterDelay = new ClearFlagAfterDelayCoroutine(this.sheetState, this.flagState, null);
            mf.D_2.z(this.scope, null, null, clearFlagAfterDelay, 3);
            return Unit.INSTANCE;
         case 2:
            ShowSheetCoroutine showSheet = new ShowSheetCoroutine(this.sheetState, this.flagState, null);
            mf.D_2.z(this.scope, null, null, showSheet, 3);
            return Unit.INSTANCE;
         case 3:
            ResetLoadingCoroutine resetLoading = new ResetLoadingCoroutine(this.sheetState, this.flagState, null);
            mf.D_2.z(this.scope, null, null, resetLoading, 3);
            return Unit.INSTANCE;
         case 4:
            ResetFirstLoadingCoroutine resetFirstLoading = new ResetFirstLoadingCoroutine(this.sheetState, this.flagState, null);
            mf.D_2.z(this.scope, null, null, resetFirstLoading, 3);
            return Unit.INSTANCE;
         case 5:
            // Case 5 clears the flag itself and passes only the i2_2 value to its block. By
            // contrast, cases 0 to 4, 9, 10 and 13 to 15 hand the c1.d0_2 value to their blocks.
            this.flagState.setValue(false);
            SessionSuspendAction sessionSuspendAction = new SessionSuspendAction(this.sheetState, null);
            mf.D_2.z(this.scope, null, null, sessionSuspendAction, 3);
            return Unit.INSTANCE;
         case 6:
            this.flagState.setValue(false);
            WorkspaceLoader workspaceLoader = new WorkspaceLoader(this.sheetState, null);
            mf.D_2.z(this.scope, null, null, workspaceLoader, 3);
            return Unit.INSTANCE;
         case 7:
            // Cases 7, 8 and 11 set the flag to true before launching. Cases 5, 6 and 12 set it to
            // false.
            this.flagState.setValue(true);
            RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.sheetState, null);
            mf.D_2.z(this.scope, null, null, refreshCoroutine, 3);
            return Unit.INSTANCE;
         case 8:
            this.flagState.setValue(true);
            SongStateCollector songStateCollector = new SongStateCollector(this.sheetState, null);
            mf.D_2.z(this.scope, null, null, songStateCollector, 3);
            return Unit.INSTANCE;
         case 9:
            // Cases 9 and 10 set nothing directly. Both values go into the block.
            LoadingStarter loadingStarter = new LoadingStarter(this.sheetState, this.flagState, null);
            mf.D_2.z(this.scope, null, null, loadingStarter, 3);
            return Unit.INSTANCE;
         case 10:
            LoadingStopper loadingStopper = new LoadingStopper(this.sheetState, this.flagState, null);
            mf.D_2.z(this.scope, null, null, loadingStopper, 3);
            return Unit.INSTANCE;
         case 11:
            this.flagState.setValue(true);
            DismissPlaylistEffect dismissPlaylistEffect = new DismissPlaylistEffect(this.sheetState, null);
            mf.D_2.z(this.scope, null, null, dismissPlaylistEffect, 3);
            return Unit.INSTANCE;
         case 12:
            this.flagState.setValue(false);
            LoadCoroutine loadCoroutine = new LoadCoroutine(this.sheetState, null);
            mf.D_2.z(this.scope, null, null, loadCoroutine, 3);
            return Unit.INSTANCE;
         case 13:
            WaitThenSetFalse waitThenSetFalse = new WaitThenSetFalse(this.sheetState, this.flagState, null);
            mf.D_2.z(this.scope, null, null, waitThenSetFalse, 3);
            return Unit.INSTANCE;
         case 14:
            SetTrueThenWait setTrueThenWait = new SetTrueThenWait(this.sheetState, this.flagState, null);
            mf.D_2.z(this.scope, null, null, setTrueThenWait, 3);
            return Unit.INSTANCE;
         case 15:
            ResetLoadingEffect resetLoadingEffect = new ResetLoadingEffect(this.sheetState, this.flagState, null);
            mf.D_2.z(this.scope, null, null, resetLoadingEffect, 3);
            return Unit.INSTANCE;
         default:
            WaitThenSetTrue waitThenSetTrue = new WaitThenSetTrue(this.sheetState, this.flagState, null);
            mf.D_2.z(this.scope, null, null, waitThenSetTrue, 3);
            return Unit.INSTANCE;
      }
   }
}
