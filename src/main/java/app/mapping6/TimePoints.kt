package app.mapping6

import de.telnevio.apps.android.core.entity.TimePointMeasurement
import de.telnevio.apps.android.core.extensions.DateTimeParser
import org.threeten.bp.Duration

/**
 * fill gaps larger than the predominant interval with zero values
 */
fun ArrayList<TimePointMeasurement>.fillTimeGaps(): ArrayList<TimePointMeasurement> {
    // Starting at one hour caps the result. It becomes the smallest positive gap found, or exactly five
    // minutes as soon as one appears.
    var predominantGap = Duration.ofHours(1)
    val lowerLimit = Duration.ofMinutes(5)
    run scan@{
        forEachIndexed { index, it ->
            if (index != lastIndex) {
                val gap = Duration.between(it.time, this[index + 1].time)
                // a five-minute interval ends the search
                if (gap == lowerLimit) {
                    predominantGap = lowerLimit
                    return@scan // stop scanning
                }
                // remember smallest gap
                if (!gap.isNegative && !gap.isZero && gap < predominantGap) {
                    predominantGap = gap
                }
            }
        }
    }
    // create new list with gaps filled
    return ArrayList(this)
        .apply {
            // fill in gaps
            var it = listIterator()
            while (it.hasNext()) {
                val item = it.next()
                if (!it.hasNext()) {
                    break
                }
                // Peeks at the next item without advancing the iterator.
                val gap = Duration.between(item.time, this[it.nextIndex()].time)
                if (gap > predominantGap) {
                    val newTime = item.time.plus(predominantGap)
                    it.add(TimePointMeasurement(newTime, 0f))
                    // Stepping back makes the inserted point the next item, so a gap is filled one
                    // step at a time. With a five-minute interval, points at 10:00 and 10:20 get
                    // zeros at 10:05, 10:10 and 10:15.
                    it.previous() // re-inspect inserted value
                }
            }
        }
}

/**
 * Returns null when the time is missing or does not parse. A missing value becomes 0.
 */
fun Pair<String?, Double?>.toTimePointMeasurement(): TimePointMeasurement? =
    first?.let { DateTimeParser.parse(it) }?.let { date ->
        TimePointMeasurement(
            date,
            second?.toFloat() ?: 0f,
        )
    }
