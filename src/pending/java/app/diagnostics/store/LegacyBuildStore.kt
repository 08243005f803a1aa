/*
 * Supplies the override for the LegacyAppBuild key from a stored int and hands every other key to
 * the parent's getOverrideValue.
 */
package app.diagnostics.store

import app.dispatch2.AppKey
import config.OneArgCallback
import config.StoreConfig
import versions.SongApi
import transform.SongDetailsViewModel
import home.HomeScreenState

public class LegacyBuildStore(
    api: SongApi,
    storeConfig: StoreConfig,
    songViewModel: SongDetailsViewModel,
    initializer: String,
    initState: HomeScreenState
) : OneArgCallback(api, storeConfig, songViewModel, initializer, initState) {

    override fun getOverrideValue(key: AppKey): String? {
        if (key == AppKey.LegacyAppBuild) {
            val keyName = key.keyName
            // -1 marks a missing stored value.
            val versionCode = this.store.getInt(-1, keyName)
            // A stored 42 returns "42". A missing value is read as -1 and returns null, and so
            // does a stored -1.
            return if (versionCode != -1) versionCode.toString() else null
        }
        return super.getOverrideValue(key)
    }
}
