// Stand-in for the Statsig Android SDK's user (com.statsig:android-sdk), which the registry does not serve.
package com.statsig.androidsdk

class StatsigUser(var userID: String? = null) {
    var email: String? = null
    var appVersion: String? = null
    var custom: Map<String, Any>? = null
    var customIDs: Map<String, String>? = null
}
