/*
 * Lists product bundles as radio rows and keeps one of them chosen. Each bind works out the
 * checked row from the isSelected flags and lastSelectedPosition, and expands only the checked
 * row's product list. A tap flags just that bundle and rebinds all rows. The screen reads
 * currentProductBundle to get the choice.
 */
package de.telnevio.installer.features.plant_registration.select_business_package.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.adapter.BaseRecyclerAdapter
import de.telnevio.installer.base.presentation.view.extension.inflate
import de.telnevio.installer.features.plant_registration.select_business_package.uimodel.ProductBundleUI

/**
 * Provides list adapter for a list of [ProductBundleUI] items.
 */
class ProductsBundlesListAdapter : BaseRecyclerAdapter<ProductBundleUI>() {

    /**
     * Starts at 0, so when no bundle is flagged the first row is checked by default.
     */
    var lastSelectedPosition: Int = 0
    private lateinit var currentSelectedBundle: ProductBundleUI

    override fun onBindMainViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductBundleViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun mainItemView(parent: ViewGroup) = parent.inflate(R.layout.item_product_bundle)

    override fun mainItemViewHolder(view: View) = ProductBundleViewHolder(view)

    override fun getAdapterPageSize() = 10

    inner class ProductBundleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: ProductBundleUI) {
            // Any flagged bundle clears the position to -1, so only the flagged row's own bind
            // below can set it again.
            for (bundle in items) {
                if (bundle.isSelected) {
                    lastSelectedPosition = -1
                }
            }

            itemView.findViewById<RadioButton>(R.id.radioBtnProductBundle).text = item.name

            if (item.isSelected) {
                lastSelectedPosition = adapterPosition
            }

            val deviceList = item.products.map { product ->
                var productName = product.name
                // A product with count 3 named Inverter shows as "3x Inverter"; counts of 0 or 1
                // show just the name.
                if (product.count > 1) {
                    productName = "${product.count}x " + productName
                }
                productName
            }
            itemView.findViewById<TextView>(R.id.tvPackageDevices).text = deviceList.joinToString("\n")

            val isSelected = lastSelectedPosition == adapterPosition
            itemView.findViewById<RadioButton>(R.id.radioBtnProductBundle).isChecked = isSelected
            if (isSelected) {
                itemView.findViewById<LinearLayout>(R.id.layoutPackageDevices).visibility = View.VISIBLE
                currentSelectedBundle = items[adapterPosition]
            } else {
                itemView.findViewById<LinearLayout>(R.id.layoutPackageDevices).visibility = View.GONE
            }

            itemView.findViewById<RadioButton>(R.id.radioBtnProductBundle).setOnClickListener {
                // A holder no longer tied to a row reports NO_POSITION, which would break the
                // items lookup below.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                lastSelectedPosition = adapterPosition
                // Flags the tapped bundle and unflags all others, so every rebind resolves to the
                // tapped row.
                items.forEach {
                    it.isSelected = it == items[lastSelectedPosition]
                }
                // Rebinds all rows so the old row unchecks and collapses and the new one expands.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * With a position set, returns that row's bundle; for example, after a tap on the third row
     * the position is 2.
     */
    val currentProductBundle get() = if (lastSelectedPosition != -1) {
        items[lastSelectedPosition]
    } else {
        // -1: a ticked bundle reset the position while later rows were bound; that bundle is the choice.
        items.firstOrNull { it.isSelected } ?: items[0]
    }
}
