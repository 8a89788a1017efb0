/*
 * Dropdown adapter for product search that shows product names and narrows them by a
 * case-insensitive substring of the name. It keeps the full product list and a current list;
 * getCount, getItem and getView all read the current list. When the filter publishes its results,
 * it replaces the current list and refreshes the view.
 */
package app.failure.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import de.telnevio.apps.android.core.entity.Product
import de.telnevio.installer.R

class ProductSearchAdapter(
    context: Context,
    allProductList: List<Product>
) : ArrayAdapter<Product>(context, R.layout.item_product_search, allProductList),
    Filterable
{
    val allProducts: List<Product> = allProductList
    var products: List<Product> = allProductList
    val itemLayoutId = R.layout.item_product_search

    override fun getCount(): Int = products.size

    override fun getItem(position: Int): Product = products[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // An existing convertView is reused. Otherwise the layout is inflated, and its root must
        // be a TextView or the cast fails.
        val view: TextView = convertView as TextView?
            ?: LayoutInflater.from(context)
                .inflate(itemLayoutId, parent, false) as TextView
        val product = products[position]
        view.text = product.name

        return view
    }

    override fun getFilter() = object : Filter(){
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val products = allProducts
            // Both the query and each name are lowercased, so "pump" and "PUMP" match the same
            // products. A null or empty query keeps every product.
            val query = constraint?.toString()?.lowercase()
            val filterResults = FilterResults()
            filterResults.values = if (query.isNullOrEmpty()) {
                products
            } else {
                products.filter {
                    it.name.lowercase().contains(query, false)
                }
            }
            return filterResults
        }


        override fun publishResults(
            contraint: CharSequence?,
            filterResults: FilterResults?
        ) {
            // A missing or non-list result falls back to the full product list.
            products = filterResults?.values as? List<Product> ?: allProducts
            notifyDataSetChanged()
        }
    }
}
