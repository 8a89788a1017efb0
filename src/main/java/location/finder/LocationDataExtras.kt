package location.finder

import android.os.Bundle
import de.telnevio.apps.android.location.model.LocationData

/** The picked location the location finder returns under "_location_extra". */
fun Bundle.readLocationData(): LocationData? = getParcelable("_location_extra", LocationData::class.java)
