/*
 * A no-argument callback that asks the view model to dismiss its dialog and then runs the wrapped
 * action, in that order, returning Unit; every kind value takes this same path, so kind does not
 * change the behavior.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequenceAction implements Function0 {
	public final int kind;
	public final AccountViewModel viewModel;

	public final Function0 action;

	public SequenceAction(AccountViewModel viewModel, Function0 action, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		Unit unit;
		switch (kind) {
			case 0:
				this.viewModel.dismissDialog();
				this.action.invoke();
				unit = Unit.INSTANCE;
				break;
			case 1:
				this.viewModel.dismissDialog();
				this.action.invoke();
				unit = Unit.INSTANCE;
				break;
			default:
				this.viewModel.dismissDialog();
				this.action.invoke();
				unit = Unit.INSTANCE;
				break;
		}
		return unit;
	}
}
