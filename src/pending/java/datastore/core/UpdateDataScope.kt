package datastore.core

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class UpdateDataScope(
    val parent: UpdateDataScope?,
    val instance: DataStoreImpl<*>
) : CoroutineContext.Element {

    /**
     * Every scope uses the same key, so a newer scope takes the place of the older one in a
     * context and links back to it through parent.
     */
    override val key = ReentrancyKey

    /**
     * Verifies that [impl] is not already being updated by this scope or one of its parents.
     */
    fun checkNotNested(impl: DataStoreImpl<*>) {
        check(instance !== impl) {
            "Calling updateData inside updateData on the same DataStore instance is not supported\n" +
                "since updates made in the parent updateData call will not be visible to the nested\n" +
                "updateData call. See https://issuetracker.google.com/issues/241760537 for details."
        }
        // Walks the whole parent chain, so nesting at any depth on the same instance throws
        // IllegalStateException.
        parent?.checkNotNested(impl)
    }
}
