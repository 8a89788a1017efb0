/*
 * Holds an action row's binding and wires two taps. A tap on the row goes to onItemClick, and a
 * tap on the action icon goes to onItemLongClick. Each goes through a listener that reads the
 * holder's adapter position when the tap happens.
 */
package app.documentation.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ItemActionBinding;

/** View holder for a row with a separately clickable icon. */
public final class ActionViewHolder extends RecyclerView.ViewHolder {
	@NonNull
	public final ItemActionBinding binding;
	
	@NonNull
	public final ClickHandler onItemClick;
	
	@NonNull
	public final ListItemClickHandler onItemLongClick;
	
	public ActionViewHolder(
			@NonNull ItemActionBinding binding,
			@NonNull ClickHandler onItemClick,
			@NonNull ListItemClickHandler onItemLongClick) {
		// The binding's root view becomes the holder's item view.
		super(binding.rootView);
		
		this.binding = binding;
		this.onItemClick = onItemClick;
		this.onItemLongClick = onItemLongClick;
		
		binding.rootView.setOnClickListener(new ItemClickListener(this));
		
		ItemLongClickListener itemLongClickListener = new ItemLongClickListener(this);
		View actionIcon = binding.actionIcon;
		actionIcon.setOnClickListener(itemLongClickListener);
	}
}
