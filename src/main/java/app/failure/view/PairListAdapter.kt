/*
 * RecyclerView adapter that shows title and subtitle text pairs in item_pair rows. Each row is
 * inflated and bound by hand: the subtitle and title TextViews are looked up by id and wrapped in
 * an ItemPairBinding kept by the view holder. Binding writes the pair's first element to the title
 * and its second to the subtitle.
 */
package app.failure.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.ViewFinder
import app.view.binding.ItemPairBinding
import de.telnevio.installer.R

class PairListAdapter : RecyclerView.Adapter<PairListAdapter.PairViewHolder>() {

    /**
     * Must be assigned before the list is laid out, since getItemCount reads it and an unassigned
     * lateinit throws.
     */
    lateinit var items: List<Pair<CharSequence, CharSequence>>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PairViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pair, parent, false)
        // missingId follows the lookup in progress, so the exception names the first absent view,
        // checking subtitle before title.
        var missingId = R.id.pair_subtitle
        val subtitle = ViewFinder.findChildViewById(view, R.id.pair_subtitle) as TextView?
        if (subtitle != null) {
            missingId = R.id.pair_title
            val title = ViewFinder.findChildViewById(view, R.id.pair_title) as TextView?
            if (title != null) {
                return PairViewHolder(ItemPairBinding(view as LinearLayout, subtitle, title))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PairViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            title.text = item.first
            subtitle.text = item.second
        }
    }

    class PairViewHolder(val binding: ItemPairBinding) : RecyclerView.ViewHolder(binding.root)
}
