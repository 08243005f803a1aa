/*
 * Holds one AppVersionUpdateService in a read-only property.
 */
package update

import com.calvazo.android.common_networking.remote.session.AppVersionUpdateService

class AppVersionUpdateHolder(
    val appVersionUpdateService: AppVersionUpdateService,
)
