/*
 * Wraps a size-limited cache so that one class serves two modes, chosen by the constructor and
 * recorded in type. In mode 0 a lookup reads an app's config row from the store's database, parses
 * it and writes it into the store's own cache, then returns the value for that app from a locked
 * copy of that cache. In mode 1 entries are weighted by their pool size, and each change the base
 * class reports is forwarded to an eviction listener.
 */
package app.compat

import cache.SizedCache
import checks.Preconditions
import com.google.android.gms.internal.measurement.E_2
import holders.ListenerHolder
import listeners.EvictionListener
import pool.PoolEntry
import pool.PoolKey

class ConfigLruCache : SizedCache {
    /**
     * 0 means store-backed config lookup, 1 means pool-entry weighting with eviction callbacks;
     * any other value falls through to the base behaviour everywhere.
     */
    val type: Int
    val target: Any

    /**
     * The store-backed mode always gets a capacity of 20.
     */
    constructor(store: ConfigStore) : super(20) {
        type = 0
        target = store
    }

    constructor(maxSize: Int, holder: ListenerHolder) : super(maxSize) {
        type = 1
        target = holder
    }

    override fun get(key: Any?): Any? = when (type) {
        0 -> {
            // The key must be a String app id, or this cast throws.
            val appId = key as String
            Preconditions.checkNotEmpty(appId)
            val store = target as ConfigStore
            store.checkOnWorkerThread()
            Preconditions.checkNotEmpty(appId)
            val database = store.components.database
            ServiceComponents.requireInitialized(database)
            val row = database.queryConfig(appId)
            // With no stored row the lookup yields null and nothing is cached.
            if (row == null) {
                null
            } else {
                val logger = (store.host as ServiceHost).logger
                ServiceHost.requireInitialized(logger)
                logger.detail.record(appId, "Populate EES config from database on cache miss. appId")
                // The parsed config has to be written into the store's cache first, because the
                // result is read back from that cache below.
                store.cacheConfig(appId, store.parseConfig(appId, row.c as ByteArray))
                val cache = store.cache
                // Entries are copied while holding the cache's lock, so the iteration cannot
                // overlap other writers using that lock.
                val snapshot = synchronized(cache.lock) {
                    val entries = cache.backing.map.entries
                    val map = LinkedHashMap<Any?, Any?>(entries.size)
                    for (entry in cache.backing.map.entries) {
                        map[entry.key] = entry.value
                    }
                    map
                }
                // Yields null if the app id is absent from the copied entries.
                snapshot[appId] as E_2?
            }
        }
        else -> super.get(key)
    }

    override fun onEntryChanged(
      key: Any?,
      oldValue: Any?,
      newValue: Any?
    ) = when (type) {
        // Only the old entry is reported, and it must be a PoolEntry; newValue is ignored.
        1 -> {
            ((target as ListenerHolder).listener as EvictionListener).onEvicted(key as PoolKey,
                (oldValue as PoolEntry).payload,
                oldValue.metadata,
                oldValue.size)
        }

        else -> super.onEntryChanged(key, oldValue, newValue)
    }

    override fun sizeOf(key: Any?, value: Any?): Int = when (type) {
        // In mode 1 an entry weighs its PoolEntry size rather than the base class's weight.
        1 -> (value as PoolEntry).size
        else -> super.sizeOf(key, value)
    }
}
