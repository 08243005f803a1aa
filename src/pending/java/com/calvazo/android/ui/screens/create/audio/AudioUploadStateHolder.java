package com.calvazo.android.ui.screens.create.audio;

import Fb.UploadFile;

/**
 * Exposes the current upload file to whoever holds audio upload state.
 */
public interface AudioUploadStateHolder {
    UploadFile getUploadFile();
}
