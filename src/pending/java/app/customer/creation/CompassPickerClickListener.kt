package app.customer.creation

import android.view.View

/**
 * An [android.view.View.OnClickListener] that shows the compass direction picker dialog
 * and registers the fragment as the picker's direction listener.
 */
class CompassPickerClickListener(val f: RoofDetailFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The tag names the dialog in the child fragment manager.
        f.compassDirectionPicker.show(f.childFragmentManager, "compass.direction.picker.dialog")
        // The listener is set after show() is called.
        f.compassDirectionPicker.directionListener = f
    }
}
