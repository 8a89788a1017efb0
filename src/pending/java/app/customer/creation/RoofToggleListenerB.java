/*
 * Reacts when its compound button becomes checked. The checked button gets one background and text
 * color. The binding's toggleRoofB button is unchecked and restyled with the other color. The roof
 * detail view model then switches to rooftop 1, publishes that rooftop through its single live
 * event, and resets the image data to an empty list.
 */
package app.customer.creation;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.CompoundButton;

import app.font.FontResolver;
import app.livedata.SingleLiveEvent;
import app.view.binding.RoofDetailBinding;

import de.telnevio.installer.features.customer.viewmodel.CustomerCreationRoofDetailViewModel;

import kotlin.collections.EmptyList;

public final class RoofToggleListenerB implements CompoundButton.OnCheckedChangeListener {
    public final RoofDetailFragment owner;
    public final int color;
    public final RoofDetailBinding holder;
    public final int selectedColor;

    public RoofToggleListenerB(RoofDetailFragment roofDetailFragment, int i, RoofDetailBinding roofDetailBinding, int i2) {
        this.owner = roofDetailFragment;
        this.color = i;
        this.holder = roofDetailBinding;
        this.selectedColor = i2;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecked events are ignored, so only the newly checked button drives the change.
        if (isChecked) {
            RoofDetailFragment roofDetailFragment = this.owner;
            Drawable drawable = roofDetailFragment.getResources().getDrawable(2131231212, null);
            ThreadLocal<TypedValue> threadLocal = FontResolver.tempTypedValue;
            button.setBackground(drawable);
            button.setTextColor(this.color);
            RoofDetailBinding roofDetailBinding = this.holder;
            // Calling setChecked(false) fires that button's own change listener with false, and
            // such a listener returns at once.
            roofDetailBinding.toggleRoofB.setChecked(false);
            roofDetailBinding.toggleRoofB.setBackground(roofDetailFragment.getResources().getDrawable(2131231209, null));
            roofDetailBinding.toggleRoofB.setTextColor(this.selectedColor);
            CustomerCreationRoofDetailViewModel roofDetailViewModel = roofDetailFragment.getRoofDetailViewModel();
            // The index is set before the rooftop is read and published, so an observer reading
            // currentRooftopIndex sees 1. rooftops needs at least two entries, or get(1) throws.
            roofDetailViewModel.currentRooftopIndex = 1;
            Object obj = roofDetailViewModel.rooftops.get(1);
            ((SingleLiveEvent) roofDetailViewModel.mutableRooftopLiveData).setValue(obj);
            // Images are reset after the switch, so the image list of the previous rooftop is not
            // carried over.
            roofDetailViewModel.updateImagesData(EmptyList.INSTANCE);
        }
    }
}
