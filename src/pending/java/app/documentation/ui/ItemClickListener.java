package app.documentation.ui;

import android.view.View;

/** Forwards a row click to its {@link ActionViewHolder}'s click callback. */
public final class ItemClickListener implements View.OnClickListener {
	public final ActionViewHolder holder;
	
	public ItemClickListener(ActionViewHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view) {
		// The position is read when clicked, not when bound, so it follows later moves.
		holder.onItemClick.invoke(holder.getBindingAdapterPosition());
	}
}
