package datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * The file behind one of the app's preference DataStores: kind 1 is the app preferences, kind 2
 * the user preferences.
 */
class DataStoreFileProducer(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File =
        context.preferencesDataStoreFile(if (kind == 1) "app_preferences" else "user_preferences")
}
