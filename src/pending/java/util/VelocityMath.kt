package util

import androidx.compose.ui.input.pointer.util.VelocityTracker
import app.support.InfoText
import arrays.ArrayUtils
import geometry.PointCoordinates
import pointer.Flow
import pointer.PointerChanges
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Adds the positions of [change] to the x and y trackers of [tracker]. The trackers are reset when
 * the pointer goes down, and when it goes up more than 40 ms after the previous event.
 */
fun updateTracker(tracker: VelocityTracker, change: Flow) {
    if (PointerChanges.isDown(change)) {
        ArrayUtils.fill(tracker.a.b, null)
        tracker.a.c = 0
        ArrayUtils.fill(tracker.b.b, null)
        tracker.b.c = 0
        tracker.c = 0
    }
    val axis = tracker.a
    val axis1 = tracker.b
    val axes = PointerChanges.isUp(change)
    val t = change.uptime
    // An up event adds no samples; historical samples are added before the current position.
    if (!axes) {
        for (event in change.historical.orEmpty()) {
            axis.a(PointCoordinates.x(event.position), event.uptime)
            axis1.a(PointCoordinates.y(event.position), event.uptime)
        }
        axis.a(PointCoordinates.x(change.position), t)
        axis1.a(PointCoordinates.y(change.position), t)
    }

    // Measured from the uptime stored at the end of the previous call.
    val dt = t - tracker.c
    // Exactly 40 ms keeps the samples; only a longer gap clears them.
    if (PointerChanges.isUp(change) && dt > 40L) {
        ArrayUtils.fill(tracker.a.b, null)
        tracker.a.c = 0
        ArrayUtils.fill(tracker.b.b, null)
        tracker.b.c = 0
        tracker.c = 0
    }
    tracker.c = t
}

/**
 * Sum of the element-wise products of [x] and [y] over the length of [x].
 */
fun dotProduct(x: FloatArray, y: FloatArray): Float {
    var sum = 0f
    // y must be at least as long as x; extra elements of y are ignored.
    x.forEachIndexed { index, fl -> sum += fl * y[index] }
    return sum
}

/**
 * Fits a polynomial of degree at most 2 to the first [n] points ([x], [y]) by least squares,
 * using a QR decomposition, and writes its coefficients into [b].
 */
fun solveLeastSquares(x: FloatArray, y: FloatArray, n: Int, b: FloatArray) {
    if (n == 0) {
        InfoText.fail("At least one point must be provided")
    }
    // Degree is capped by the point count: one point gives a constant, two a line, three or more a
    // quadratic.
    val degree = min(2, n - 1)
    val m = degree + 1

    val a = Array(m) { FloatArray(n) }
    for (i in 0..<n) {
        a[0][i] = 1f
        for (j in 1..<m) {
            // Row j holds x to the power j; for x = 2 the column is 1, 2, 4.
            a[j][i] = a[j - 1][i] * x[i]
        }
    }

    val q = Array(m) { FloatArray(n) }
    val r = Array(m) { FloatArray(m) }
    for (i in 0..<m) {
        val qi = q[i]
        System.arraycopy(a[i], 0, qi, 0, n)
        // Gram-Schmidt step: removes from qi its projection onto each earlier, already normalised
        // column.
        for (j in 0..<i) {
            val qj = q[j]
            val dot = dotProduct(qi, qj)
            for (k in 0..<n) {
                qi[k] -= dot * qj[k]
            }
        }

        var norm = sqrt(dotProduct(qi, qi).toDouble()).toFloat()
        // A norm below the floor marks a column dependent on earlier ones, such as all x equal; it
        // is zeroed so its coefficient is left at zero.
        if (norm < 1.0e-6f) {
            qi.fill(0f)
            norm = 1.0e-6f
        }

        var invNorm = 1.0f / norm
        for (k in 0..<n) {
            qi[k] *= invNorm
        }
        val ri = r[i]
        for (j in 0..<m) {
            if (j < i) {
                ri[j] = 0.0f
                continue
            }
            ri[j] = dotProduct(qi, a[j])
        }
    }

    // Back substitution on the upper-triangular r, highest coefficient first; b needs at least
    // degree + 1 slots.
    for (i in degree downTo 0) {
        var sum = dotProduct(q[i], y)
        for (j in degree downTo i + 1) {
            sum -= r[i][j] * b[j]
        }
        b[i] = if (r[i][i] == 0f) 0f else sum / r[i][i]
    }
}
