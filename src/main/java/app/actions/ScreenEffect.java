/*
 * A no-argument callback whose behavior is picked by the kind code given at construction: kinds 0
 * through 5 each only ask the view model to dismiss its dialog, while any other kind stops and
 * clears the player and then starts background work on the view model's coroutine scope. The
 * result is always Unit.
 */
package app.actions;

import androidx.lifecycle.ViewModelKt;

import app.playback.PlaybackController;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenEffect implements Function0 {
	public final int kind;
	public final AccountViewModel viewModel;

	public ScreenEffect(AccountViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		Unit unit;
		switch (kind) {
			case 0:
				this.viewModel.dismissDialog();
				unit = Unit.INSTANCE;
				break;
			case 1:
				this.viewModel.dismissDialog();
				unit = Unit.INSTANCE;
				break;
			case 2:
				this.viewModel.dismissDialog();
				unit = Unit.INSTANCE;
				break;
			case 3:
				this.viewModel.dismissDialog();
				unit = Unit.INSTANCE;
				break;
			case 4:
				this.viewModel.dismissDialog();
				unit = Unit.INSTANCE;
				break;
			case 5:
				this.viewModel.dismissDialog();
				unit = Unit.INSTANCE;
				break;
			default:
				AccountViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					((PlaybackController) viewModel.getPlayer()).stopAndClear();
					// The launch returns at once; the StatusSuspendLambdaUpload job runs later on
					// the view model scope, so it is cancelled if that scope ends.
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusSuspendLambdaUpload(viewModel, null));
				}
				unit = Unit.INSTANCE;
				break;
		}
		return unit;
	}
}
