/*
 * Keeps only the first element of each pair, so collectors see just the UpdateStatus stream.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import firmware.update2.UpdateStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Pair<UpdateStatus, *>>.updateStatuses() =
    map { it.first }
