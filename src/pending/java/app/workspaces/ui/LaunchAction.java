/*
 * Turns a coroutine scope and a SheetDragState into a no-argument callback. On invoke, it builds
 * one suspend block around the drag state, chosen by classId, and hands it with the scope to
 * mf.D_2.z. Case 0 builds LaunchAwaitEffect and case 1 builds ClipsRefreshContinuation. Any other
 * value, including negatives, builds ClipsSyncContinuation. Every branch returns Unit.
 */
package app.workspaces.ui;

import app.remix.SheetDragState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements Function0 {
   public final int classId;

   public final CoroutineScope scope;

   public final SheetDragState dragState;

   public LaunchAction(CoroutineScope confirmResolver, SheetDragState data, int classId) {
      this.classId = classId;
      this.scope = confirmResolver;
      this.dragState = data;
   }

   @Override
   public final Object invoke() {
      switch(this.classId) {
         case 0:
            LaunchAwaitEffect awaitEffect = new LaunchAwaitEffect(this.dragState, null);
            mf.D_2.z(this.scope, null, null, awaitEffect, 3);
            return Unit.INSTANCE;
         case 1:
            ClipsRefreshContinuation refresh = new ClipsRefreshContinuation(this.dragState, null);
            mf.D_2.z(this.scope, null, null, refresh, 3);
            return Unit.INSTANCE;
         default:
            ClipsSyncContinuation sync = new ClipsSyncContinuation(this.dragState, null);
            mf.D_2.z(this.scope, null, null, sync, 3);
            return Unit.INSTANCE;
      }
   }
}
