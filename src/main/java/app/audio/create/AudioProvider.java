/*
 * Declares one accessor that returns a BaseStore, and each implementer chooses which instance it
 * returns.
 */
package app.audio.create;

import app.mvi.BaseStore;

public interface AudioProvider {

    BaseStore getAudioPlayer();
}
