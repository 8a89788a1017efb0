/*
 * Converts an API plant installation into an entity, returning null when its id is null or empty
 * and filling any absent field with a fixed fallback.
 */
package app.mapping6

import api.plant.ApiPlantInstallation
import app.apierror.DateTimeConstants
import de.telnevio.apps.android.core.entity.PlantInstallation
import de.telnevio.apps.android.core.extensions.DateTimeParser

@Deprecated("legacy conversion")
fun ApiPlantInstallation.toPlantInstallation(): PlantInstallation? =
    takeIf { !it.id.isNullOrEmpty() }?.run {
        // peakPower is divided by 1000 (5000.0 becomes 5.0) and is 0.65 when absent; missing
        // coordinates become NaN and missing angles Int.MIN_VALUE.
        PlantInstallation(
            id = id!!,
            name = name ?: "No name",
            description = description ?: "-",
            latitude = latitude ?: Double.NaN,
            longitude = longitude ?: Double.NaN,
            altitude = altitude ?: Double.NaN,
            peakPower = peakPower?.div(1000.0) ?: 0.65,
            installationDate = DateTimeParser.parse(installationDate) ?: DateTimeConstants.MIN_DATE_TIME,
            tracking = orientation?.trackingHorizontal ?: false,
            tracking2 = orientation?.trackingVertical ?: false,
            azimuth = orientation?.azimuth ?: Int.MIN_VALUE,
            collectorSlope = orientation?.collectorSlope ?: Int.MIN_VALUE,
        )
    }
