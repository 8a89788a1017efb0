package app.documentation.ui;

import android.view.View;

/** Forwards a click on a row's icon to its {@link ItemViewHolder}'s action callback. */
public final class ViewHolderClickListener implements View.OnClickListener {
	public final ItemViewHolder holder;
	
	public ViewHolderClickListener(ItemViewHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view) {
		// The position is read at click time, so a row moved after binding reports its current
		// index.
		holder.onItemLongClick.invoke(holder.getBindingAdapterPosition());
	}
}
