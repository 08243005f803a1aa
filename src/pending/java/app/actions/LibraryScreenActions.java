/*
 * A two-argument composable body that, by its kind code, draws one of three dialogs: kind 0 a
 * ConfirmDialog with the share-copied strings, kind 1 an ActionDialog titled with the downloads
 * string, and any other kind a DismissibleDialog for removing a download. Each branch remembers
 * two callbacks across recompositions: a ScreenEffect that only dismisses the view model's dialog,
 * and a SequenceAction that dismisses it and then runs the held action. The arguments are the
 * composer and an integer of change flags.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.common2.AppUtils;

import com.calvazo.android.R;

import common.Helpers;

import compose.ComposerEmpty;
import compose.EmptyMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layouts.ScreenLayout;

import runner.ActionRunnerKt;

public final class LibraryScreenActions implements Function2 {
	public final int kind;
	public final AccountViewModel viewModel;

	public final Function0 action;

	public LibraryScreenActions(AccountViewModel viewModel, Function0 action, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
		this.action = action;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unit;
		ComposerImpl composerImpl;
		Object value;
		Object value2;
		switch (kind) {
			case 0:
				Composer composer = (Composer) obj;
				// The low two bits of the flags decide skipping: with flags 2, 2 & 3 is 2, so if
				// the composer also reports skipping nothing is emitted; flags 3 give 3 and always
				// compose.
				if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
					composerImpl.skipToGroupEnd();
				} else {
					String w = Helpers.stringResource(composer, R.string.share_copied);
					String w2 = Helpers.stringResource(composer, R.string.share_copied_subtext);
					composerImpl = (ComposerImpl) composer;
					// Each remembered callback sits in its own replace group with a fixed key, and
					// every startReplaceGroup must be closed by end(false) before the next group
					// opens, keeping the composer's group stack in step.
					composerImpl.startReplaceGroup(1088389825);
					AccountViewModel accountViewModel = this.viewModel;
					boolean i = composerImpl.changed(accountViewModel);
					value = composerImpl.rememberedValue();
					EmptyMarker companion = ComposerEmpty.EMPTY;
					// A new ScreenEffect is stored when the view model differs from the one last
					// seen or when the slot still holds the empty marker, as on first composition;
					// otherwise the remembered instance is reused.
					if (i || value == companion) {
						value = new ScreenEffect(accountViewModel, 3);
						composerImpl.updateRememberedValue(value);
					}
					Function0 function0 = (Function0) value;
					composerImpl.end(false);
					composerImpl.startReplaceGroup(1088392179);
					boolean i2 = composerImpl.changed(accountViewModel);
					Function0 function02 = this.action;
					// The non-short-circuit | makes both change checks run every time, so the
					// composer records both keys even when the first already reports a change.
					boolean g = i2 | composerImpl.changedInstance(function02);
					value2 = composerImpl.rememberedValue();
					if (g || value2 == companion) {
						value2 = new SequenceAction(accountViewModel, function02, 0);
						composerImpl.updateRememberedValue(value2);
					}
					composerImpl.end(false);
					// lambdaSeven is the shared cached lambda, so no new lambda is allocated on
					// each recomposition.
					ScreenLayout.ConfirmDialog(null, w, function0, w2, (Function0) value2, LambdaCache.lambdaSeven, composerImpl, 196608);
				}
				unit = Unit.INSTANCE;
				break;
			case 1:
				composer = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
					composerImpl.skipToGroupEnd();
				} else {
					String w3 = Helpers.stringResource(composer, R.string.downloads);
					composerImpl = (ComposerImpl) composer;
					composerImpl.startReplaceGroup(1088469043);
					AccountViewModel accountViewModel2 = this.viewModel;
					boolean i3 = composerImpl.changed(accountViewModel2);
					Function0 function03 = this.action;
					boolean g2 = i3 | composerImpl.changedInstance(function03);
					value2 = composerImpl.rememberedValue();
					EmptyMarker companion2 = ComposerEmpty.EMPTY;
					if (g2 || value2 == companion2) {
						value2 = new SequenceAction(accountViewModel2, function03, 1);
						composerImpl.updateRememberedValue(value2);
					}
					Function0 function04 = (Function0) value2;
					composerImpl.end(false);
					composerImpl.startReplaceGroup(1088473605);
					boolean i4 = composerImpl.changed(accountViewModel2);
					value = composerImpl.rememberedValue();
					if (i4 || value == companion2) {
						value = new ScreenEffect(accountViewModel2, 4);
						composerImpl.updateRememberedValue(value);
					}
					Function0 function0b = (Function0) value;
					composerImpl.end(false);
					ActionRunnerKt.ActionDialog(w3, function04, function0b, composerImpl, 0);
				}
				unit = Unit.INSTANCE;
				break;
			default:
				composer = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
					composerImpl.skipToGroupEnd();
				} else {
					String w4 = Helpers.stringResource(composer, R.string.remove_download);
					composerImpl = (ComposerImpl) composer;
					composerImpl.startReplaceGroup(1088486131);
					AccountViewModel accountViewModel3 = this.viewModel;
					boolean i5 = composerImpl.changed(accountViewModel3);
					Function0 function05 = this.action;
					boolean g3 = i5 | composerImpl.changedInstance(function05);
					value2 = composerImpl.rememberedValue();
					EmptyMarker companion3 = ComposerEmpty.EMPTY;
					if (g3 || value2 == companion3) {
						// The SequenceAction is rebuilt when either the view model or the action
						// instance changes, so a new action from the caller is not paired with a
						// stale remembered callback.
						value2 = new SequenceAction(accountViewModel3, function05, 2);
						composerImpl.updateRememberedValue(value2);
					}
					Function0 function06 = (Function0) value2;
					composerImpl.end(false);
					composerImpl.startReplaceGroup(1088490693);
					boolean i6 = composerImpl.changed(accountViewModel3);
					value = composerImpl.rememberedValue();
					if (i6 || value == companion3) {
						value = new ScreenEffect(accountViewModel3, 5);
						composerImpl.updateRememberedValue(value);
					}
					Function0 function0c = (Function0) value;
					composerImpl.end(false);
					AppUtils.DismissibleDialog(w4, function06, function0c, composerImpl, 0);
				}
				unit = Unit.INSTANCE;
				break;
		}
		return unit;
	}
}
