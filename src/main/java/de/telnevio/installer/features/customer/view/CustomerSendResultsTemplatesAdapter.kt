package de.telnevio.installer.features.customer.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.telnevio.domain.customer.entity.CustomerTemplateEntity
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.adapter.BaseRecyclerAdapter
import de.telnevio.installer.base.presentation.view.extension.inflate

import kotlinx.android.synthetic.main.item_customer_send_results_template.view.cbItem

/**
 * Lists templates as checkboxes and forwards each check change with the template and its adapter
 * position.
 */
class CustomerSendResultsTemplatesAdapter(private val onCheckedChangeListener: OnCheckedChangeListener) :
    BaseRecyclerAdapter<CustomerTemplateEntity>() {

    override fun mainItemView(parent: ViewGroup): View {
        return parent.inflate(R.layout.item_customer_send_results_template)
    }

    override fun mainItemViewHolder(view: View): RecyclerView.ViewHolder {
        return TemplateViewHolder(view)
    }

    override fun onBindMainViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TemplateViewHolder) {
            holder.bind(items[position], onCheckedChangeListener)
        }
    }

    private class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: CustomerTemplateEntity, onCheckedChangeListener: OnCheckedChangeListener) {
            // The checked state is never set from the item here, so a recycled checkbox keeps
            // whatever state its previous item had.
            itemView.cbItem.text = item.name
            // Attached after the text is set, but a recycled view can still fire the old state
            // change into the new listener before rebinding finishes.
            itemView.cbItem.setOnCheckedChangeListener { _, isChecked ->
                onCheckedChangeListener.onCheckedChange(item, isChecked, adapterPosition)
            }
        }
    }

    override fun getAdapterPageSize(): Int = 10

    interface OnCheckedChangeListener {
        fun onCheckedChange(template: CustomerTemplateEntity, checked: Boolean, position: Int)
    }
}
