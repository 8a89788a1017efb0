/*
 * Converts a time-options payload into TimeOptions. The result is null when properties or time is
 * absent. Otherwise null restrictions are dropped, duplicates merge into a set, and a missing list
 * gives an empty set.
 */
package app.timerestriction

import app.api.timeoptions.TimeOptionsPayload
import app.time.model.TimeOptions
import de.telnevio.apps.android.digitaltwin.entity.time.TimeRestriction
import de.telnevio.apps.android.digitaltwin.network.endpoint.time.v2.model.options.ApiTimeOptionsRestrictionV2

object TimeRestrictionMapper {
    fun TimeOptionsPayload.toTimeRestrictions() : TimeOptions? {
        return properties?.time?.let {
            TimeOptions(timeRestrictions = it.xPropertyRestrictions?.mapNotNull {
                // This when has no else, so a new ApiTimeOptionsRestrictionV2 case will not
                // compile until it is mapped here.
                when(it) {
                    null -> null
                    ApiTimeOptionsRestrictionV2.TimeIsValid -> TimeRestriction.TimeIsValid
                }
            }?.toSet() ?: setOf())
        }
    }
}
