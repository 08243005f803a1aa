/*
 * Emits one freshly fetched session configuration, which may be null, to the collector.
 */
package app.session.config

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Any?>.collectSessionConfig(provider: SessionConfigRepository) {
    emit(provider.fetchConfiguration())
}
