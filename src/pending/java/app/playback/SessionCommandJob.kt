/*
 * Holds a session of type n_2, and each run call invokes its c.
 */
package app.playback

import android.support.v4.media.session.n_2

internal class SessionCommandJob(
	private val session: n_2,
) {
	suspend fun run() {
		session.c.invoke()
	}
}
