/*
 * Serializable value pairing an operation mode, Off by default, with an optional initiator.
 */
package de.telnevio.apps.android.digitaltwin.entity.norroren

import java.io.Serializable

data class NorroRenConfiguration(
    val operationMode: NorroRenOperationMode = NorroRenOperationMode.Off,
    val initiator: NorroRenInitiator? = null
): Serializable
