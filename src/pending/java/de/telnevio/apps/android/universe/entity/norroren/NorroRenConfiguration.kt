/*
 * A serializable value pairing an operation mode, Off by default, with an optional initiator that
 * defaults to null.
 */
package de.telnevio.apps.android.universe.entity.norroren

import java.io.Serializable

data class NorroRenConfiguration(
    val operationMode: NorroRenOperationMode = NorroRenOperationMode.Off,
    val initiator: NorroRenInitiator? = null
) : Serializable
