package app.documentation.ui

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ItemDocumentTypeBinding

/**
 * A document row of [DocumentListAdapter]: a tap on the row goes to [onItemClick], a tap on its
 * action icon to [onItemAction], each with the row's position at the time of the tap.
 */
class DocumentViewHolder(
    val binding: ItemDocumentTypeBinding,
    val onItemClick: (Int) -> Unit,
    val onItemAction: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClick(bindingAdapterPosition) }
        binding.action.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemAction(bindingAdapterPosition) }
    }
}
