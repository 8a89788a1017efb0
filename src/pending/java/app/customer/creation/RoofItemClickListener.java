/*
 * Bound to one customer image, it asks the roof detail view model to delete that image on click.
 * The clicked view is ignored.
 */
package app.customer.creation;

import android.view.View;

import customer.data.CustomerImage;

public final class RoofItemClickListener implements View.OnClickListener {
    public final RoofDetailFragment owner;
    public final CustomerImage item;

    public RoofItemClickListener(RoofDetailFragment roofDetailFragment, CustomerImage customerImage) {
        this.owner = roofDetailFragment;
        this.item = customerImage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.getRoofDetailViewModel().deleteImage(this.item);
    }
}
