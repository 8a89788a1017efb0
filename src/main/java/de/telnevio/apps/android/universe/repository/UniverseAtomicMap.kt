package de.telnevio.apps.android.universe.repository

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A read-only [Map] whose entries are only created or cleared while holding a [Mutex].
 */
internal class UniverseAtomicMap<Key, Value>: Map<Key, Value> {

    /**
     * LinkedHashMap keeps entries in insertion order when iterated.
     */
    private val backingMap: MutableMap<Key, Value> = LinkedHashMap()

    override val entries: Set<Map.Entry<Key, Value>>
        get() = synchronized(backingMap) { backingMap.entries.toSet() }

    override val keys: Set<Key>
        get() = synchronized(backingMap) { backingMap.keys.toSet() }

    override val values: Collection<Value>
        get() = synchronized(backingMap) { backingMap.values.toList() }

    override val size: Int
        get() = synchronized(backingMap) { backingMap.size }

    override fun isEmpty(): Boolean = synchronized(backingMap) { backingMap.isEmpty() }

    override fun get(key: Key): Value? = synchronized(backingMap) { backingMap[key] }

    override fun containsValue(value: Value): Boolean = synchronized(backingMap) { backingMap.containsValue(value) }

    override fun containsKey(key: Key): Boolean  = synchronized(backingMap) { backingMap.containsKey(key) }

    /**
     * Serializes writers; the Map reads above take the backing map's monitor and return copies.
     */
    private val mutex = Mutex()

    suspend fun getOrCreateValue(
        // TODO per map key not best approach
        key: Key,
        createValue: (Key) -> Value,
    ): Value {
        // Holding the lock makes check-and-insert one step, so concurrent callers for a missing
        // key run createValue once and all get the same value.
        mutex.withLock {
            return synchronized(backingMap) {
                backingMap.getOrPut(key) { createValue(key) }
            } as Value
        }
    }

    /**
     * Takes the same lock, so clearing never interleaves with an insert.
     */
    suspend fun clear() {
        mutex.withLock { synchronized(backingMap) { backingMap.clear() } }
    }
}
