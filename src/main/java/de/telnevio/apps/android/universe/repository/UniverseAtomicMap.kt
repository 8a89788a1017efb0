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
        get() = backingMap.entries

    override val keys: Set<Key>
        get() = backingMap.keys

    override val values: Collection<Value>
        get() = backingMap.values

    override val size: Int
        get() = backingMap.size

    override fun isEmpty(): Boolean = backingMap.isEmpty()

    override fun get(key: Key): Value? = backingMap[key]

    override fun containsValue(value: Value): Boolean = backingMap.containsValue(value)

    override fun containsKey(key: Key): Boolean  = backingMap.containsKey(key)

    /**
     * Guards writes only; the Map reads above go straight to the backing map without locking.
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
            return backingMap
                .getOrPut(key) { createValue(key) } as Value
        }
    }

    /**
     * Takes the same lock, so clearing never interleaves with an insert.
     */
    suspend fun clear() {
        mutex.withLock { backingMap.clear() }
    }
}
