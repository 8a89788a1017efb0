/*
 * Shows plant product devices in a recycler list, one item layout per device, and gives the screen
 * two single-fire events to observe. The adapter creates both events once and hands the same pair
 * to every view holder in bind. Serial-number edits and scan-button taps from any row therefore
 * arrive on the same two event objects, each time carrying that row's device.
 */
package de.telnevio.installer.features.plant_registration.devices.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.adapter.BaseRecyclerAdapter
import de.telnevio.installer.base.presentation.view.extension.inflate
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent

class PlantRegistrationDevicesAdapter : BaseRecyclerAdapter<PlantProductDevice>() {
    /**
     * Created on first use and shared by all rows; each serial-number edit in any row posts the
     * edited device here.
     */
    private val adapterEditTextEvent: SingleLiveEvent<PlantProductDevice> by lazy {
        SingleLiveEvent<PlantProductDevice>()
    }
    /**
     * Shared by all rows; a tap on a row's scan button posts that row's device here.
     */
    private val adapterButtonCLickListener: SingleLiveEvent<PlantProductDevice> by lazy {
        SingleLiveEvent<PlantProductDevice>()
    }

    fun getClickEvent(): SingleLiveEvent<PlantProductDevice> {
        return adapterButtonCLickListener
    }

    fun observeEditTextChangeEvent(): SingleLiveEvent<PlantProductDevice> {
        return adapterEditTextEvent
    }

    override fun onBindMainViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound here.
        if (holder is PlantRegistrationDevicesViewHolder) holder.bind(items[position], adapterEditTextEvent, adapterButtonCLickListener)
    }

    override fun mainItemViewHolder(view: View): RecyclerView.ViewHolder {
        return PlantRegistrationDevicesViewHolder(view)
    }

    override fun mainItemView(parent: ViewGroup): View {
        return parent.inflate(R.layout.item_plant_registration_device)
    }

    override fun getAdapterPageSize(): Int = 10
}
