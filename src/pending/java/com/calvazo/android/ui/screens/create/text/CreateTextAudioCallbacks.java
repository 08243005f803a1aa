/*
 * Forwards audio seek callbacks to the text creation view model. Each call wraps the matching
 * CreateAudioEvent in a CreateTextEvent.AudioEvent and dispatches it, so audio seeking flows
 * through the text screen's event stream.
 */
package com.calvazo.android.ui.screens.create.text;

import com.calvazo.android.ui.screens.create.audio.CreateAudioEvent;

import app.theme2.AudioSeekListener;

public final class CreateTextAudioCallbacks implements AudioSeekListener {
    public final CreateTextViewModel viewModel;

    public CreateTextAudioCallbacks(CreateTextViewModel createTextViewModel) {
        this.viewModel = createTextViewModel;
    }

    @Override
    public final void onSeekStart() {
        CreateTextEvent.AudioEvent event = new CreateTextEvent.AudioEvent(CreateAudioEvent.OnSeekStart.INSTANCE);
        this.viewModel.dispatch(event);
    }

    @Override
    public final void onSeekStop() {
        CreateTextEvent.AudioEvent event = new CreateTextEvent.AudioEvent(CreateAudioEvent.OnSeekStop.INSTANCE);
        this.viewModel.dispatch(event);
    }

    @Override
    public final void onSeekUpdate(long position) {
        // Only the position-carrying update needs a new event object; start and stop reuse shared
        // singleton instances.
        CreateTextEvent.AudioEvent event = new CreateTextEvent.AudioEvent(new CreateAudioEvent.OnSeekUpdate(position, null));
        this.viewModel.dispatch(event);
    }
}
