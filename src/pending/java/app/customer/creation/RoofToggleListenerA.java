/*
 * Reacts when its compound button becomes checked. The checked button gets one background and text
 * color. The binding's toggleRoofA button is unchecked and restyled with the other color. The roof
 * detail view model then switches to rooftop 0, publishes that rooftop through its single live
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

public final class RoofToggleListenerA implements CompoundButton.OnCheckedChangeListener {
    public final RoofDetailFragment owner;
    public final int color;
    public final RoofDetailBinding holder;
    public final int selectedColor;

    public RoofToggleListenerA(RoofDetailFragment roofDetailFragment, int i, RoofDetailBinding roofDetailBinding, int i2) {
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
            Drawable drawable = roofDetailFragment.getResources().getDrawable(2131231210, null);
            ThreadLocal<TypedValue> threadLocal = FontResolver.tempTypedValue;
            button.setBackground(drawable);
            button.setTextColor(this.color);
            RoofDetailBinding roofDetailBinding = this.holder;
            // Calling setChecked(false) fires that button's own change listener with false, and
            // such a listener returns at once.
            roofDetailBinding.toggleRoofA.setChecked(false);
            roofDetailBinding.toggleRoofA.setBackground(roofDetailFragment.getResources().getDrawable(2131231211, null));
            roofDetailBinding.toggleRoofA.setTextColor(this.selectedColor);
            CustomerCreationRoofDetailViewModel roofDetailViewModel = roofDetailFragment.getRoofDetailViewModel();
            // The index is set before the rooftop is read and published, so an observer reading
            // currentRooftopIndex sees 0. rooftops needs at least one entry, or get(0) throws.
            roofDetailViewModel.currentRooftopIndex = 0;
            Object obj = roofDetailViewModel.rooftops.get(0);
            ((SingleLiveEvent) roofDetailViewModel.mutableRooftopLiveData).setValue(obj);
            // Images are reset after the switch, so the image list of the previous rooftop is not
            // carried over.
            roofDetailViewModel.updateImagesData(EmptyList.INSTANCE);
        }
    }
}
