/*
 * Listens to a player and, on either a state change or an item change, copies the source's current
 * Boolean into the Compose state; the event arguments themselves are ignored.
 */
package app.state;

import androidx.compose.runtime.MutableState;

import media.MediaEntry;
import media.PlayerListener;
import media.PlayerSource;

public final class StateBridge implements PlayerListener {
	public final MutableState state;
	public final PlayerSource source;

	public StateBridge(MutableState state, PlayerSource source) {
		this.state = state;
		this.source = source;
	}

	@Override
	public final void onStateChanged(int i) {
		Boolean z;
		z = this.source.currentValue();
		this.state.setValue(z);
	}

	@Override
	public final void onItemChanged(int i, MediaEntry mediaItem) {
		Boolean z;
		z = this.source.currentValue();
		this.state.setValue(z);
	}
}
