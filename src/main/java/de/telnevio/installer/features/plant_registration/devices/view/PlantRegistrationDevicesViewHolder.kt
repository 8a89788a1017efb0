/*
 * Binds one device row: it shows the product name and fills the serial field with the stored
 * serial. Each text change is written straight into the device object and that same object is
 * posted to the edit event. The scan button posts the device to the click event, so observers can
 * tell which row asked for a scan.
 */
package de.telnevio.installer.features.plant_registration.devices.view

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.afterTextChanged
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent

internal class PlantRegistrationDevicesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: PlantProductDevice, event: SingleLiveEvent<PlantProductDevice>, clickEvent: SingleLiveEvent<PlantProductDevice>) {
        itemView.findViewById<TextView>(R.id.tvDeviceName).text = item.productName
        itemView.findViewById<EditText>(R.id.edtDeviceSerialNumber).setText(item.productSerialNumber)
        itemView.findViewById<EditText>(R.id.edtDeviceSerialNumber).afterTextChanged {
            // Changes the passed device object in place, so any list holding it sees the new
            // serial without a separate update call.
            item.productSerialNumber = it
            event.value = item
        }
        itemView.findViewById<ImageButton>(R.id.btnScanQRCode).setOnClickListener {
            clickEvent.value = item
        }
    }
}
