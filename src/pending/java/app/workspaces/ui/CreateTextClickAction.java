/*
 * Click callback that maps an integer variant, fixed at construction, to one CreateTextEvent
 * singleton, sends it to the held view model and returns Unit. Several variants share the same
 * event, so one class serves many buttons and dialogs.
 */
package app.workspaces.ui;

import app.mvi.BaseViewModel;
import com.calvazo.android.ui.screens.create.text.CreateTextEvent;
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends a CreateTextEvent to the view model; the type picks the event.
 */
public final class CreateTextClickAction implements Function0 {
   /**
    * Variant number: 0 to 11 have explicit cases, and any other value, negatives included, sends
    * OnNoCreditsRemainingDialogUpgradeClicked.
    */
   public final int $button_t$;
   public final CreateTextViewModel $viewModel;

   public CreateTextClickAction(CreateTextViewModel viewModel, int type) {
      this.$button_t$ = type;
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Mapping: 0 and 2 reset, 1 generate, 3 and 11 dismiss the no-credits dialog, 4 to 6 and 8
      // to 10 dismiss the upsell dialog, and 7 closes the bottom sheet.
      switch(this.$button_t$) {
      case 0: {
         CreateTextEvent event = CreateTextEvent.OnAttemptToResetCreate.INSTANCE;
         this.$viewModel.onEvent(event);
         break;
      }
      case 1: {
         BaseViewModel viewModel = this.$viewModel;
         // Only variants 1 and 2 check the view model for null, sending nothing in that case;
         // every other variant calls it directly.
         if (viewModel != null) {
            viewModel.onEvent(CreateTextEvent.OnGenerateClicked.INSTANCE);
         }
         break;
      }
      case 2: {
         BaseViewModel viewModel = this.$viewModel;
         if (viewModel != null) {
            viewModel.onEvent(CreateTextEvent.OnAttemptToResetCreate.INSTANCE);
         }
         break;
      }
      case 3: {
         CreateTextEvent event = CreateTextEvent.OnNoCreditsRemainingDialogDismissed.INSTANCE;
         this.$viewModel.onEvent(event);
         break;
      }
      case 4: {
         CreateTextEvent event = CreateTextEvent.OnUpsellDialogDismissed.INSTANCE;
         this.$viewModel.onEvent(event);
         break;
      }
      case 5: {
         CreateTextEvent event = CreateTextEvent.OnUpsellDialogDismissed.INSTANCE;
         this.$viewModel.onEvent(event);
         break;
      }
      case 6: {
         CreateTextEvent event = CreateTextEvent.OnUpsellDialogDismissed.INSTANCE;
         this.$viewModel.onEvent(event);
         break;
      }
      case 7: {
         CreateTextEvent event = CreateTextEvent.DismissBottomSheet.INSTANCE;
         this.$viewModel.onEvent(event);
         break;
      }
      case 8: {
         CreateTextEvent event = CreateTextEvent.OnUpsellDialogDismissed.INSTANCE;
         this.$viewModel.onEvent(event);
         break;
      }
      case 9: {
         CreateTextEvent event = CreateTextEvent.OnUpsellDialogDismissed.INSTANCE;
         this.$viewModel.onEvent(event);
         break;
      }
      case 10: {
         CreateTextEvent event = CreateTextEvent.OnUpsellDialogDismissed.INSTANCE;
         this.$viewModel.onEvent(event);
         break;
      }
      case 11: {
         CreateTextEvent event = CreateTextEvent.OnNoCreditsRemainingDialogDismissed.INSTANCE;
         this.$viewModel.onEvent(event);
         break;
      }
      // Example: variant 12 lands here and sends the upgrade-click event.
      default: {
         CreateTextEvent event = CreateTextEvent.OnNoCreditsRemainingDialogUpgradeClicked.INSTANCE;
         this.$viewModel.onEvent(event);
      }
      }

      return Unit.INSTANCE;
   }
}
