// Stand-in for the Singular attribution SDK (com.singular.sdk), which the registry does not serve.
// It keeps the configuration, the user id and the events in memory; nothing is sent and no
// attribution link is ever resolved, since that needs Singular's service.
package com.singular.sdk

import android.content.Context

object Singular {
    @Volatile
    var config: SingularConfig? = null
        private set

    @Volatile
    var customUserId: String? = null
        private set

    val events: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun init(context: Context, config: SingularConfig): Boolean {
        this.config = config
        return true
    }

    fun setCustomUserId(customId: String) {
        customUserId = customId
    }

    fun event(name: String): Boolean = events.add(name)
}
