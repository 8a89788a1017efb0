/*
 * Turns the picked month label back into a year-month key and stores it. The label at
 * months[picker value] is parsed as "MMMM yyyy" in the default locale, so it has to match what
 * MonthYearPickerSheet builds. A label that fails to parse falls back to the current date.
 */
package app.picker

import android.view.View
import app.view.binding.NumberPickerDialogBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class MonthYearConfirmListener(
    private val months: Array<String>,
    private val binding: NumberPickerDialogBinding,
    private val sheet: MonthYearPickerSheet
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedMonth = months[binding.picker.value]

        val sdf = SimpleDateFormat("MMMM yyyy", Locale.getDefault())

        // parse to Date
        val month = try {
            sdf.parse(selectedMonth)
        } catch (e: ParseException) {
            Date()
        }

        // get month of that date
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = month.time

        // Calendar.MONTH counts from zero: March gives 2, adding one makes 3, and padding gives a
        // key ending in -03.
        val monthNumber = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        val monthNumberFormatted = String.format("%02d", monthNumber)

        val selectedMonthNumber = "$year-$monthNumberFormatted"

        val monthSelectionCallback = sheet.monthListener

        // When no listener is set, nothing is stored, but f() is still called.
        monthSelectionCallback?.let {
            it.storage.store.setSelectedMonth(selectedMonthNumber)
        }

        sheet.f()
    }
}
