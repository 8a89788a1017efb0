/*
 * Adapts the plant list to the base recycler adapter: it inflates the plant row layout, creates
 * PlantViewHolder rows and binds each one to its item. Every row shares one click event, which
 * observers watch to learn which plant was tapped. It reports a page size of 10 to the base class.
 */
package de.telnevio.installer.features.plantlist.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.telnevio.domain.plants.entities.PlantUiEntity
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.adapter.BaseRecyclerAdapter
import de.telnevio.installer.base.presentation.view.extension.inflate
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent

/*
* PlantsListAdapter contains the bindings for our list of plants.
 */
class PlantsListAdapter : BaseRecyclerAdapter<PlantUiEntity>() {
    /**
     * One event instance is shared by all rows, and each click sets its value to the clicked
     * plant.
     */
    public val mAdapterClickEvent = SingleLiveEvent<PlantUiEntity>()
    override fun getAdapterPageSize(): Int = 10

    override fun mainItemViewHolder(view: View): RecyclerView.ViewHolder = PlantViewHolder(view)

    override fun mainItemView(parent: ViewGroup) = parent.inflate(R.layout.item_energy_plant)

    override fun onBindMainViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PlantViewHolder rows are bound here; other holder types reach this method without
        // being bound.
        when (holder) {
            is PlantViewHolder -> holder.bind(items[position], mAdapterClickEvent)
        }
    }
}
