/*
 * Feeds a filterable dropdown with products whose names contain the typed text, ignoring case. The
 * Filter searches the full list in the background; publishResults then swaps in the shown list and
 * notifies observers, and getCount, getItem and getView all read that shown list.
 */
package de.telnevio.installer.features.service.failure.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import de.telnevio.sdk.entity.Product
import java.util.Locale

class ProductAutoCompleteAdapter(context: Context, private val layoutResource: Int, allProductList: List<Product>):
    ArrayAdapter<Product>(context, layoutResource, allProductList),
    Filterable {

    /**
     * Never reassigned, so an empty query brings back every product.
     */
    private var unfilteredProductsList = allProductList
    private var filteredProductsList = allProductList

    override fun getCount(): Int = filteredProductsList.size

    override fun getItem(position: Int): Product = filteredProductsList[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The layout's root must be a TextView, or this cast fails.
        val view = (convertView as TextView?) ?: (LayoutInflater.from(context)
            .inflate(layoutResource, parent, false) as TextView)

        view.text = filteredProductsList[position].name
        return view
    }

    override fun getFilter(): Filter = object : Filter() {

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
            // If the results hold no list, the full list is shown again.
            filteredProductsList = filterResults.values as? List<Product> ?: unfilteredProductsList
            notifyDataSetChanged()
        }

        // Runs off the main thread, so it reads only unfilteredProductsList and leaves
        // filteredProductsList, which getCount and getView read on the main thread, untouched.
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val products = unfilteredProductsList
            val query = charSequence?.toString()?.lowercase(Locale.getDefault())
            val filterResults = FilterResults()
            // A null or empty query keeps all products; otherwise the query "pum" keeps "Heat
            // Pump", because both sides are lowercased before the substring check.
            filterResults.values = if (query != null) {
                if (query.isNotEmpty()) {
                    products.filter { it.name!!.lowercase(Locale.getDefault()).contains(query) }
                } else {
                    products
                }
            } else {
                products
            }
            return filterResults
        }
    }
}
