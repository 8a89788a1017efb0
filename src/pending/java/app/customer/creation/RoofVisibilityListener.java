/*
 * Links a compound button to the roof container and to the stored plant location data. Checking
 * the button hides the container, unchecking shows it, and the checked flag is saved through the
 * view model.
 */
package app.customer.creation;

import android.widget.CompoundButton;

import app.view.binding.RoofDetailBinding;

import de.telnevio.installer.features.customer.viewmodel.CustomerCreationRoofDetailViewModel;

public final class RoofVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final RoofDetailBinding holder;
    public final RoofDetailFragment owner;

    public RoofVisibilityListener(RoofDetailBinding roofDetailBinding, RoofDetailFragment roofDetailFragment) {
        this.holder = roofDetailBinding;
        this.owner = roofDetailFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a checked button removes the container from
        // the layout.
        this.holder.roofContainer.setVisibility(!isChecked ? 0 : 8);
        CustomerCreationRoofDetailViewModel roofDetailViewModel = this.owner.getRoofDetailViewModel();
        // The mask 511 has its nine low bits set, which marks the nine leading arguments as
        // defaulted. Only the checked flag is passed explicitly.
        CustomerCreationRoofDetailViewModel.storePlantLocationData$default(roofDetailViewModel, null, null, null, null, null, null, null, null, null, isChecked, 511);
    }
}
