/*
 * Keeps a set of tracking history entries in a Preferences DataStore, stored as a string set of
 * entry names, and exposes it as a Flow. toHistory decodes the stored names for both reading and
 * saving. Saving appends an entry inside a single edit, and clearing writes an empty set.
 */
package de.telnevio.data.tracking.datasource.history

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import de.telnevio.data.device_installation_universe.datasource.common.datastore.getDataDistinct
import de.telnevio.domain.tracking.entity.history.TrackingHistoryEntry
import history.TrackingHistory
import kotlinx.coroutines.flow.Flow
import tracking.TrackingHistoryRepository

internal class TrackingHistoryDataSourceImpl(
    private val dataStore: DataStore<Preferences>
) : TrackingHistoryRepository {


    companion object {
        private val HISTORY_KEY = stringSetPreferencesKey("key.tracking.history")
    }

    // Entries are stored by name; names that no longer match an entry are skipped.
    private fun toHistory(preferences: Preferences): TrackingHistory {
        // A missing key gives an empty history instead of an error.
        val historySet = preferences[HISTORY_KEY] ?: emptySet()
        return TrackingHistory(historySet.mapNotNull {
            try {
                // valueOf throws for an unknown name, so one bad name cannot fail the whole read.
                TrackingHistoryEntry.valueOf(it)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }.toSet())
    }

    override fun getHistory(): Flow<TrackingHistory> {
        return dataStore.data.getDataDistinct(::toHistory)
    }

    override suspend fun saveTrackingHistoryEntry(entry: TrackingHistoryEntry) {
        // edit runs the read and the write as one transaction, so concurrent saves do not drop
        // each other's entries.
        dataStore.edit {
            val newHistory = toHistory(it) + entry
            // Because the names are stored as a set, saving an entry that is already present
            // changes nothing. Names dropped as unknown during the read are also gone from storage
            // after this write.
            it[HISTORY_KEY] = newHistory.map(TrackingHistoryEntry::name).toSet()
        }
    }

    override suspend fun removeEntries() {
        dataStore.edit {
            // Stores an empty set instead of removing the key. Reads treat both the same.
            it[HISTORY_KEY] = emptySet()
        }
    }
}
