/*
 * Caches string lists in private SharedPreferences, one entry per current user and pair of parts.
 * Both read and write build the key by looking up the current user on the IO dispatcher. Lists are
 * stored as string sets. Repeated items collapse to one, and read order is whatever the set
 * returns.
 */
package de.telnevio.data.resources.sources.local

import android.content.Context
import android.content.SharedPreferences
import de.telnevio.apps.android.core.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import de.telnevio.apps.android.core.Success
import user.CurrentUserRepository

class ResourcesLocalDataSource (
    context: Context,
    private val userProvider: CurrentUserRepository
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val prefs: SharedPreferences= context.getSharedPreferences("menu_items", Context.MODE_PRIVATE)

    private val keyPrefix: String = "menu_items_"

    /**
     * Gives an empty list when nothing has been saved under the key yet.
     */
    suspend fun getFeatureItems(
        firstPart: String,
        secondPart: String
    ): List<String> =
        prefs.getStringSet(getItemKey(firstPart, secondPart), null)?.toList() ?: emptyList()

    // The key is the prefix, the current user's id (empty without a user) and both parts.
    private suspend fun getItemKey(
        firstPart: String,
        secondPart: String
    ): String {
        return keyPrefix +
            withContext(dispatcher) {
                // A failed user lookup leaves the id empty, so every such call shares one key per
                // pair of parts.
                when (val user = userProvider.currentUser()) {
                    is Error -> null
                    is Success -> user.value.userId
                }.orEmpty()
            } + firstPart+secondPart
    }

    suspend fun saveFeatureItems(
        firstPart: String,
        secondPart: String,
        items: List<String>
    ) {
        withContext(dispatcher) {
            with(prefs.edit()){
                // Replaces any set saved earlier under the same key.
                putStringSet(getItemKey(firstPart, secondPart),items.toSet())
                // The change is visible to reads at once and is written to disk in the background.
                apply()
            }
        }
    }
}
