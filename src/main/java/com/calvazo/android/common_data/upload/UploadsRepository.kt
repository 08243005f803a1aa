/*
 * Turns WorkManager's record of one upload's work into UploadStatus values for the UI.
 * observeStatus parses the work id, follows the WorkInfo flow and maps each emission through
 * toUploadStatus, dropping the nulls that mean nothing can be reported yet. Finished states read
 * the work's output data, and running states read its progress data, which uses the keys that
 * UploadFileAsClipWorker.updateUploadStage writes.
 */
package com.calvazo.android.common_data.upload

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.upload.UploadStage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ui.model.UploadCancelled
import ui.model.UploadFailed
import ui.model.UploadFinished
import ui.model.UploadPhase
import ui.model.UploadProgress
import ui.model.UploadStarted
import ui.model.UploadStatus
import java.util.UUID

/**
 * The user's audio uploads, run as UploadFileAsClipWorker work: the status of one upload is read
 * from its work's progress and output data.
 */
class UploadsRepository(private val context: Context) {
    /** The app's WorkManager, asked for only when an upload is started or observed. */
    val workManager: WorkManager get() = WorkManager.getInstance(context)


    /**
     * A workId that is not a UUID throws from UUID.fromString before any flow exists, and a null
     * WorkInfo (no such work) fails the flow with IllegalStateException.
     */
    fun observeStatus(workId: String): Flow<UploadStatus> =
        workManager.getWorkInfoByIdFlow(UUID.fromString(workId))
            .map { info -> (info ?: throw IllegalStateException("No worker for this ID")).toUploadStatus() }
            .filterNotNull()

    /**
     * Null means there is nothing to report yet, for example enqueued work whose progress has no
     * step.
     */
    private fun WorkInfo.toUploadStatus(): UploadStatus? = when (state) {
        WorkInfo.State.SUCCEEDED -> {
            val uploadId = outputData.getString("upload_id")
            val clipId = outputData.getString("clip_id")
            if (uploadId == null || clipId == null) {
                UploadFailed(IllegalStateException("UploadFileAsClipWorker finished, but upload_id or clip_id is null"))
            } else {
                UploadFinished(uploadId, outputData.getString("name").orEmpty(), outputData.getString("thumbnail"), clipId)
            }
        }
        WorkInfo.State.FAILED -> UploadFailed(IllegalStateException(outputData.getString("error") ?: "UploadFileAsClipWorker failed with no error message"))
        WorkInfo.State.CANCELLED -> UploadCancelled
        else -> {
            // Uploading and finalizing need an upload id; without a known step nothing is reported.
            val name = progress.getString("name").orEmpty()
            val uploadId = progress.getString("upload_id")
            // Read from the raw map with a Float cast because the worker stores a Float. The value
            // -1 means unknown and becomes null below: 42.5f passes through, while -1f turns into
            // null.
            val percent = progress.keyValueMap["percent"] as? Float ?: -1f
            when (progress.getString("step")?.let { step -> UploadStage.entries.firstOrNull { it.name == step } }) {
                UploadStage.Starting -> UploadStarted(name, progress.getString("thumbnail"))
                UploadStage.Uploading -> uploadId?.let { UploadProgress(it, name, progress.getString("thumbnail"), UploadPhase.Uploading, percent.takeIf { p -> p != -1f }) }
                UploadStage.Finalizing -> uploadId?.let { UploadProgress(it, name, progress.getString("thumbnail"), UploadPhase.Finalize, percent.takeIf { p -> p != -1f }) }
                null -> null
            }
        }
    }
}
