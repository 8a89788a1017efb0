/*
 * Handles a pick from the product dropdown by looking the picked item up in the dropdown's own
 * adapter. When that item is a Product, its id and name are handed to the documentation ViewModel.
 */
package app.documentation.ui;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import de.telnevio.apps.android.core.entity.Product;
import de.telnevio.installer.features.service.document.viewmodel.DocumentationViewModel;

/**
 * Routes dropdown selections to the ViewModel.
 */
public final class ProductClickListener implements AdapterView.OnItemClickListener {
	public final DocumentSearchFragment owner;
	
	public ProductClickListener(DocumentSearchFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent,
	                              View view,
	                              int position,
	                              long id) {
		AdapterView<?> safeParent = parent;
		// A missing parent or adapter ends the click without effect.
		if (safeParent == null) {
			return;
		}
		
		Adapter adapter = safeParent.getAdapter();
		if (adapter == null) {
			return;
		}
		
		Object selected = adapter.getItem(position);
		// Items that are null or not a Product are ignored, so no other item type reaches the
		// ViewModel.
		if (selected == null || !(selected instanceof Product)) {
			return;
		}
		
		DocumentationViewModel viewModel = owner.getViewModel();
		viewModel.onProduct(
				((Product) selected).getProductId(),
				((Product) selected).getName()
		);
	}
}
