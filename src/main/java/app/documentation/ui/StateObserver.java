/*
 * Observes the products loading state and mirrors it on the search fragment. Every state sets the
 * loading indicator. The ready state also fills the search field's dropdown with the product list,
 * and the error state shows its message as a toast. States are matched in the order loading, idle,
 * ready, error.
 */
package app.documentation.ui;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.minono.ProductsLoadingState;
import app.minono.ProductsErrorState;
import app.minono.ProductsReadyState;
import app.minono.ProductsState;
import app.minono.ProductsIdleState;
import app.ui.ToastUtils;
import app.view.binding.DocumentSearchBinding;

import de.telnevio.apps.android.core.entity.Product;

import de.telnevio.installer.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateObserver implements Function1<ProductsState, Unit> {
	public final DocumentSearchFragment owner;
	
	public StateObserver(DocumentSearchFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final Unit invoke(ProductsState it) {
		ProductsState productsState = it;
		if (productsState instanceof ProductsLoadingState) {
			owner.setLoading(true);
		} else if (productsState instanceof ProductsIdleState) {
			owner.setLoading(false);
		} else if (productsState instanceof ProductsReadyState) {
			owner.setLoading(false);
			
			DocumentSearchBinding localBinding = owner.binding;
			// If the view binding or its search field is gone, the products are not shown; loading
			// has already been switched off above.
			if (localBinding != null) {
				AutoCompleteTextView searchView = localBinding.searchView;
				if (searchView != null) {
					// A new ArrayAdapter over the products, using the item_product_search row
					// layout, replaces any adapter the field had before.
					ArrayAdapter<Product> adapter =
							new ArrayAdapter<>(
									owner.requireContext(),
									R.layout.item_product_search,
									((ProductsReadyState) productsState).getProducts()
							);
					searchView.setAdapter(adapter);
				}
			}
		} else if (productsState instanceof ProductsErrorState) {
			owner.setLoading(false);
			ToastUtils.showToast(owner.requireContext(), ((ProductsErrorState) productsState).getMessage());
		} else {
			// Any ProductsState subtype outside these four throws, so adding a state needs a new
			// branch here.
			throw new NoWhenBranchMatchedException();
		}
		
		return Unit.INSTANCE;
	}
}
