/*
 * Maps a selection result to a flag that is false for Valid and true for every other result.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype

fun ClusterTypeSelectionResult.isEditable(): Boolean = when (this) {
    is ClusterTypeSelectionResult.Valid -> false
    else -> true
}
