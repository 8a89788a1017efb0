/*
 * Fixed-capacity stack of reusable objects: release pushes an instance on top and pop takes back
 * the most recently released one, or null when empty. Occupied slots always fill indices 0 to
 * size-1.
 */
package pool

class ObjectPool<T : Any>(maxSize: Int) {

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    private val items = arrayOfNulls<Any>(maxSize)

    var size = 0
        private set

    fun pop(): T? {
        @Suppress("UNCHECKED_CAST")
        return if (size > 0) {
            val lastIndex = size - 1
            val item = items[lastIndex] as T
            // Clearing the slot drops the pool's reference to the popped object.
            items[lastIndex] = null
            size--
            item
        } else {
            null
        }
    }

    fun release(instance: T): Boolean {
        // Only the occupied slots are checked, by identity
        if ((0 until size).any { items[it] === instance }) {
            throw IllegalStateException("Already in the pool!")
        } else if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }
}
