package app.documentation.ui;

import android.view.View;

/**
 * Forwards a click on a row's icon to its {@link ActionViewHolder}'s second callback,
 * reading the row position at click time.
 */
public final class ItemLongClickListener implements View.OnClickListener {
	public final ActionViewHolder holder;
	
	public ItemLongClickListener(ActionViewHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view) {
		// This is called from a plain click listener; onItemLongClick gets the position.
		holder.onItemLongClick.invoke(holder.getBindingAdapterPosition());
	}
}
