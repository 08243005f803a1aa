/*
 * Exposes one accessor that returns the UserAudioFile held for upload.
 */
package com.calvazo.android.ui.screens.create.audio;

import com.calvazo.android.common_data.upload.model.UserAudioFile;

public interface AudioUploadStateHolder {
    UserAudioFile getUploadFile();
}
