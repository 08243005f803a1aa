package app.mentions

import app.callbacks.MentionState
import com.calvazo.android.common_networking.remote.entities.MentionSchema

/** A user mention inside a comment's text, as the sheet keeps it. */
fun MentionSchema.toMention(): MentionState = MentionState(start, end, handle, displayName)

/** The mention as the server takes it with a new comment. */
fun MentionState.toSchema(): MentionSchema = MentionSchema(start, end, handle, displayName)
