package mapper

import app.time.model.TimeOptions
import de.telnevio.apps.android.digitaltwin.entity.time.TimeRestriction

/** Whether the device reports its clock as valid (the TimeIsValid restriction of its time options). */
fun checkSystemTimeValid(options: TimeOptions?): Boolean = options != null && TimeRestriction.TimeIsValid in options.timeRestrictions
