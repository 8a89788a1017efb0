/*
 * Holds a document row's binding and wires two taps. The row itself goes through ClickRouter kind
 * 0 to onItemClick. The more icon goes through ViewHolderClickListener to onItemLongClick. Both
 * pass the adapter position read at click time.
 */
package app.documentation.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ItemDocumentBinding;

/** View holder for a single document row. */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
	@NonNull
	public final ItemDocumentBinding binding;
	
	@NonNull
	public final ListClickHandler onItemClick;
	
	@NonNull
	public final ListLongClickHandler onItemLongClick;
	
	public ItemViewHolder(
			@NonNull ItemDocumentBinding binding,
			@NonNull ListClickHandler onItemClick,
			@NonNull ListLongClickHandler onItemLongClick) {
		super(binding.rootView);
		
		this.binding = binding;
		this.onItemClick = onItemClick;
		this.onItemLongClick = onItemLongClick;
		
		// Kind 0 makes ClickRouter cast its target to ItemViewHolder and use this holder's row
		// click handler.
		binding.rootView.setOnClickListener(new ClickRouter(this, 0));
		
		ViewHolderClickListener viewHolderClickListener = new ViewHolderClickListener(this);
		View moreIcon = binding.moreIcon;
		moreIcon.setOnClickListener(viewHolderClickListener);
	}
}
