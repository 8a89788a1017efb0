/*
 * Describes one profile by its display name, identifier and operation mode.
 */
package app.energy2

import de.telnevio.apps.android.digitaltwin.entity.welbedex.WelbeDexOperationMode

data class WelbeDexProfile(
    val name: String,
    val id: String,
    val operationMode: WelbeDexOperationMode,
)
