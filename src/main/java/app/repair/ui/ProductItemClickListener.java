/*
 * Handles taps in a product list. It reads the tapped item from the AdapterView's adapter and,
 * when that item is a Product, passes its id and name to the repair activity's view model.
 */
package app.repair.ui;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import de.telnevio.apps.android.core.entity.Product;
import de.telnevio.installer.features.service.repair.view.RepairActivity;

public final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    public final RepairActivity activity;

    public ProductItemClickListener(RepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Object item = null;
        if (adapterView != null) {
            Adapter adapter = adapterView.getAdapter();
            if (adapter != null) {
                item = adapter.getItem(position);
            }
        }
        // Null views, missing adapters and non-Product items are ignored without any feedback.
        if (item instanceof Product) {
            this.activity.getViewModel().onProduct(((Product) item).getProductId(), ((Product) item).getName());
        }
    }
}
