/*
 * Runs one suspend step: loads the request through the repository, then calls f() on the result.
 */
package app.search

import app.category.SearchCategory

class LoadCoroutine(
    val repository: ProfilePhotoEffectCollector,
    val request: SearchCategory
) {
    suspend fun run() {
        repository.load(request).f()
    }
}
