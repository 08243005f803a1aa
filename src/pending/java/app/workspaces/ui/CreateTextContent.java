/*
 * Composable body that draws CameraControls for the create-text screen from a progress value and
 * an edit-mode flag. It folds composer checks on its two inputs into a dirty bit set and may skip
 * the body entirely. Otherwise it keeps three click handlers in composer slots, each rebuilt only
 * when its inputs differ, and passes them on: a reset action over the view model and two
 * SheetDragHandler variants over the scope and sheet state.
 */
package app.workspaces.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.remix.SheetDragState;
import app.ui.compose.CameraControls;
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * Renders the create-text controls with remembered click handlers.
 */
public final class CreateTextContent implements Function4 {
   public final CreateTextViewModel viewModel;
   public final CoroutineScope formState;
   public final SheetDragState actions;

   public CreateTextContent(CreateTextViewModel viewModel, CoroutineScope formState, SheetDragState actions) {
      this.viewModel = viewModel;
      this.formState = formState;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object progress, Object editMode, Object composer, Object changed) {
      // Unboxes the generic arguments; a null edit-mode value fails here on unboxing.
      this.invoke(((Number) progress).floatValue(), (Boolean) editMode, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(float progress, boolean isEditMode, Composer $composer, int $changed) {
      int $dirty;
      // Bits 1 and 2 of $dirty hold progress: 4 when d(progress) returns true, 2 otherwise. Bits
      // the caller already set in $changed are kept as given.
      if (($changed & 6) == 0) {
         $dirty = (((ComposerImpl) $composer).d(progress) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         // Edit mode uses the next pair the same way: 32 when h(isEditMode) returns true, 16
         // otherwise.
         $dirty |= ((ComposerImpl) $composer).h(isEditMode) ? 32 : 16;
      }

      ComposerImpl skipping;
      if (($dirty & 147) == 146 && (skipping = (ComposerImpl) $composer).E()) {
         skipping.V();
      } else {
         Modifier modifier = androidx.compose.foundation.layout.a_2.q(o1.r.b, 0.0F, 0.0F, 0.0F, 8.0F, 7);
         ComposerImpl composerImpl = (ComposerImpl) $composer;
         composerImpl.b0(525973965);
         CreateTextViewModel viewModel = this.viewModel;
         boolean viewModelChanged = composerImpl.i(viewModel);
         Object remembered = composerImpl.P();
         c1.X_2 empty = c1.n_2.a;
         // The reset handler is rebuilt and passed to m0 only when i(viewModel) is true or P()
         // returned c1.n_2.a. Otherwise the object from P() is used as is.
         if (viewModelChanged || remembered == empty) {
            remembered = new CreateTextClickAction(viewModel, 0);
            composerImpl.m0(remembered);
         }

         Function0 handleReset = (Function0) remembered;
         composerImpl.q(false);
         composerImpl.b0(525969081);
         CoroutineScope formState = this.formState;
         boolean scopeChanged = composerImpl.i(formState);
         SheetDragState actions = this.actions;
         boolean inputsChanged = scopeChanged | composerImpl.g(actions);
         Object rememberedSheetAction = composerImpl.P();
         if (inputsChanged || rememberedSheetAction == empty) {
            rememberedSheetAction = new SheetDragHandler(formState, actions, 1);
            composerImpl.m0(rememberedSheetAction);
         }

         Function0 onSheetAction = (Function0) rememberedSheetAction;
         composerImpl.q(false);
         composerImpl.b0(525964091);
         // Same checks on the same inputs as the previous group, here guarding the variant-2
         // handler.
         boolean firstInputsChanged = composerImpl.i(formState) | composerImpl.g(actions);
         Object rememberedFirst = composerImpl.P();
         if (firstInputsChanged || rememberedFirst == empty) {
            rememberedFirst = new SheetDragHandler(formState, actions, 2);
            composerImpl.m0(rememberedFirst);
         }

         Function0 onFirst = (Function0) rememberedFirst;
         composerImpl.q(false);
         // Progress bits move up 3 and edit-mode bits up 15, each masked to a three-bit window.
         // Example: $dirty 36 gives 32 | 196608 | 1048576 = 1245216.
         CameraControls.content(this.viewModel, progress, handleReset, onSheetAction, onFirst, modifier, isEditMode, composerImpl, $dirty << 3 & 112 | 196608 | $dirty << 15 & 3670016);
      }
   }
}
