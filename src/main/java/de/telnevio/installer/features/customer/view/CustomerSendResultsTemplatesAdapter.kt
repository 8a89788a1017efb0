/*
 * Lists customer templates as checkboxes and remembers which are checked while rows are recycled.
 * The adapter owns checkedTemplates, and trackingListener updates that set before forwarding each
 * change to the listener passed in the constructor. On each bind the adapter first detaches the
 * checkbox's old listener, then restores the checked state from the set, and only then does the
 * holder attach a new listener. That order keeps restoring the state from firing a callback.
 */
package de.telnevio.installer.features.customer.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.telnevio.domain.customer.entity.CustomerTemplateEntity
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.adapter.BaseRecyclerAdapter
import de.telnevio.installer.base.presentation.view.extension.inflate

import kotlinx.android.synthetic.main.item_customer_send_results_template.view.cbItem

class CustomerSendResultsTemplatesAdapter(private val onCheckedChangeListener: OnCheckedChangeListener) :
    BaseRecyclerAdapter<CustomerTemplateEntity>() {

    override fun mainItemView(parent: ViewGroup): View {
        return parent.inflate(R.layout.item_customer_send_results_template)
    }

    override fun mainItemViewHolder(view: View): RecyclerView.ViewHolder {
        return TemplateViewHolder(view)
    }

    /**
     * Membership relies on CustomerTemplateEntity's equals and hashCode, and the set lives only as
     * long as this adapter.
     */
    private val checkedTemplates = mutableSetOf<CustomerTemplateEntity>()

    private val trackingListener = object : OnCheckedChangeListener {
        override fun onCheckedChange(template: CustomerTemplateEntity, checked: Boolean, position: Int) {
            // Because this is a set, checking twice or unchecking an unchecked template leaves it
            // unchanged.
            if (checked) checkedTemplates.add(template) else checkedTemplates.remove(template)
            onCheckedChangeListener.onCheckedChange(template, checked, position)
        }
    }

    override fun onBindMainViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TemplateViewHolder) {
            // Without this, setting isChecked below would fire the listener bound to the item this
            // recycled view showed before and change the wrong template in the set.
            holder.itemView.cbItem.setOnCheckedChangeListener(null)
            holder.itemView.cbItem.isChecked = items[position] in checkedTemplates
            holder.bind(items[position], trackingListener)
        }
    }

    private class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: CustomerTemplateEntity, onCheckedChangeListener: OnCheckedChangeListener) {
            // The checked state is restored by the adapter before this is called.
            itemView.cbItem.text = item.name
            // Attached after the text is set; the previous listener is detached before the
            // checked state is restored.
            itemView.cbItem.setOnCheckedChangeListener { _, isChecked ->
                onCheckedChangeListener.onCheckedChange(item, isChecked, adapterPosition)
            }
        }
    }

    override fun getAdapterPageSize(): Int = 10

    interface OnCheckedChangeListener {
        /**
         * position is the holder's adapterPosition at the moment of the toggle.
         */
        fun onCheckedChange(template: CustomerTemplateEntity, checked: Boolean, position: Int)
    }
}
