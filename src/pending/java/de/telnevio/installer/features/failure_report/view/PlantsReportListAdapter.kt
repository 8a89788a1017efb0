/*
 * Shows failure-report log entries as rows with a red or yellow dot, the failure code, the plant
 * name and a date, and reports taps on them. The base adapter supplies the item list and calls the
 * overridden hooks to inflate rows, create holders and bind them. Each bound row writes its item
 * into one shared SingleLiveEvent that the screen observes through adapterClick.
 */
package de.telnevio.installer.features.failure_report.view

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.adapter.BaseRecyclerAdapter
import de.telnevio.installer.base.presentation.view.extension.inflate
import de.telnevio.installer.base.presentation.view.extension.latestTimeUpdate
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.features.failure_report.uimodel.LogItemUiEntity
import kotlinx.android.synthetic.main.item_failure_report.view.*

class PlantsReportListAdapter :
	BaseRecyclerAdapter<LogItemUiEntity>() {
	
	// Created once per adapter and handed to every bound row, so all rows report clicks through
	// this one event.
	private val _adapterClick = SingleLiveEvent<LogItemUiEntity>()
	
	val adapterClick: SingleLiveEvent<LogItemUiEntity>
		get() = _adapterClick
	
	// The item is read at holder.adapterPosition rather than at the position argument; holders
	// that are not PlantReportViewHolder are not bound here.
	override fun onBindMainViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as? PlantReportViewHolder)?.bind(
			items[holder.adapterPosition] as LogItemUiEntity,
			_adapterClick
		)
	}
	
	override fun mainItemView(parent: ViewGroup): View
	{
		return parent.inflate(R.layout.item_failure_report)
	}
	
	override fun mainItemViewHolder(view: View): RecyclerView.ViewHolder {
		return PlantReportViewHolder(view)
	}
	
	// Page size handed to BaseRecyclerAdapter: 10 entries.
	override fun getAdapterPageSize(): Int {
		return 10
	}
	
	inner class PlantReportViewHolder(itemView: View) :
		RecyclerView.ViewHolder(itemView) {

		fun bind(item: LogItemUiEntity, adapterOnClick: SingleLiveEvent<LogItemUiEntity>) {
			itemView.apply {
                // The level is compared ignoring case, so "Error" and "ERROR" both get the red
                // dot; every other level, including unrecognised text, gets the yellow one.
                if (item.level.equals("Error", true)) {
                    tvItemFailureCode.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.circle_red), null, null, null
                    )
                } else {
                    tvItemFailureCode.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.circle_yellow
                        ), null, null, null
                    )
                }
                tvItemFailureCode.text = item.code

				tvItemPlantLocation.text = item.plantName
				tvItemDate.text = latestTimeUpdate(item.date)
				// Set again on each bind, replacing the previous listener, so a recycled row
				// reports the item currently bound to it.
				setOnClickListener {
					adapterOnClick.value = item
				}
			}
		}
	}
}
