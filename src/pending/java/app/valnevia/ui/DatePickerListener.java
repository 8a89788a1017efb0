/*
 * Turns the date chosen in an Android date picker dialog into a LocalDate and passes it to the
 * fragment's history view model.
 */
package app.valnevia.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.threeten.bp.LocalDate;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final HistoryEnergyFragment fragment;

    public DatePickerListener(final HistoryEnergyFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onDateSet(final DatePicker datePicker, final int yearPicked, final int monthPicked, final int dayPicked) {
        // The picker counts months from zero
        final var date = LocalDate.of(yearPicked, monthPicked + 1, dayPicked);
        // Example: a picked third month arrives as monthPicked 2 and is passed on as month 3. The
        // datePicker argument itself is never read.
        fragment.getHistoryViewModel().selectDate(date);

    }

}
