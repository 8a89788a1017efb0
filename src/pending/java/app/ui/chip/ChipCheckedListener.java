/*
 * Forwards checked-state changes to the listener held in the chip's z field, if there is one.
 */
package app.ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The field is read on every event, so a listener set later still receives it. When the
        // field is null, the event is dropped.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.z;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
