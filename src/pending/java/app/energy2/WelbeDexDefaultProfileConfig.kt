/*
 * Pairs a selected profile id, which cannot be null here, with a list of Profile entries.
 */
package app.energy2

import app.dradelio.Profile

internal data class WelbeDexDefaultProfileConfig(
    val selectedProfileId: String,
    val profiles: List<Profile>,
)
