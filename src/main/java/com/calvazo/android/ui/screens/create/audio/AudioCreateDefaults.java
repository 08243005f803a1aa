/*
 * Holds a single shared instance that has no state or behavior of its own.
 */
package com.calvazo.android.ui.screens.create.audio;

public final class AudioCreateDefaults {
    public static final AudioCreateDefaults INSTANCE = new AudioCreateDefaults();
}
