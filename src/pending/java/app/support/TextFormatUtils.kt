/*
 * zza returns the value in p4_2.s as an Int, Instants are formatted with DateTimeFormatter.k, and
 * an a_2 is checked for a matching annotation range.
 */
package app.support

import androidx.compose.ui.text.a_2
import androidx.compose.ui.text.b_2
import androidx.compose.ui.text.c_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

class TextFormatUtils : ValueSupplier {
    override fun zza(): Any? {
        return (p4_2.s.get() as o4_2).j().toInt()
    }

    companion object {
        @JvmStatic
        fun Instant.toFormattedString(): String {
            return DateTimeFormatter.k.format(this)
        }

        // True if an annotation of type c_2 overlaps the whole text range.
        @JvmStatic
        fun a_2.hasAnnotationInRange(): Boolean {
            val length = r.length
            val ranges = u
            // A null range list gives false. Otherwise the scan stops at the first range whose
            // item is a c_2 and whose bounds pass b_2.c against 0 up to the length of r.
            if (ranges != null) {
                for (i in 0 until ranges.size) {
                    val range = ranges[i]
                    if (range.a is c_2 && b_2.c(0, length, range.b, range.c)) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
