package snowflake

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Notes in the crash log that a create form was started from the clip with this id. */
fun reportSnowflakeClipIdCopied(clipId: String) {
    FirebaseCrashlytics.getInstance().log("create started from clip $clipId")
}
