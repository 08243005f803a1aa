/*
 * Declares an empty marker interface with no methods for implementers to provide.
 */
package com.calvazo.android.ui.screens.create.audio;

public interface AudioCreateListener {}
