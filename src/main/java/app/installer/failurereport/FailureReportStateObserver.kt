/*
 * Renders each failure report state on the activity. The loading indicator is cleared first and
 * shown again only for Loading, and an Error shows its message as a toast. A Success builds a
 * bottom sheet for the item that shows its code, level, device, owner, date and message and loads
 * the device image when a link is present. It then wires the close, details and call-support
 * buttons before showing the dialog.
 */
package app.installer.failurereport

import android.view.View
import app.ui.labelFor
import app.ui.ToastUtils.showToast
import de.telnevio.installer.R
import app.view.binding.LayoutLogReportBinding
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.telnevio.installer.features.failure_report.view.FailureReportActivity
import de.telnevio.installer.features.failure_report.viewmodel.FailureReportState

class FailureReportStateObserver(private val activity: FailureReportActivity) :
    Function1<FailureReportState, Unit> {
    override fun invoke(state: FailureReportState) {
        // This reset runs on every state, so a finished load does not leave the indicator visible;
        // the Loading branch turns it back on.
        activity.showLoading(false)
        when (state) {
            is FailureReportState.Loading -> activity.showLoading(true)
            is FailureReportState.Success -> {
                val item = state.item
                // A new dialog is built for every Success, so each emission opens its own sheet.
                val bootomSheetDialog = BottomSheetDialog(activity, R.style.AppTheme_BottomSheetDialog_Capabilities)
                val logReportBinding = LayoutLogReportBinding.inflate(bootomSheetDialog.layoutInflater)
                val buttonCall = logReportBinding.buttonCall
                val buttonShowDetails = logReportBinding.buttonShowDetails
                val imageViewErrorStaus = logReportBinding.imageViewErrorStaus
                val imageViewClose = logReportBinding.imageViewClose
                val imageViewDevice = logReportBinding.imageViewDevice
                val textViewCode = logReportBinding.textViewCode
                val textViewOwner = logReportBinding.textViewOwner
                val textViewPlantName = logReportBinding.textViewPlantName
                val textViewDeviceName = logReportBinding.textViewDeviceName
                val textViewType = logReportBinding.textViewType
                val textViewSerialNumber = logReportBinding.textViewSerialNumber
                val textViewDateTime = logReportBinding.textViewDateTime
                bootomSheetDialog.setContentView(logReportBinding.root)

                // One fallback drawable serves as the placeholder, the error image and the image
                // used when there is no link.
                val deviceImageResource = activity.applicationContext.getDrawable(R.drawable.ic_no_pairing_connection_48)

                if (item.imageLink.isNotEmpty()) {
                    // The image loader comes from the activity by delegation. The request targets
                    // the device view and is queued, not awaited, so the sheet shows before the
                    // image arrives.
                    val imageLoader by activity.imageLoader
                    val request = ImageRequest.Builder(imageViewDevice.context)
                        .data(item.imageLink)
                        .target(imageViewDevice)
                        .placeholder(deviceImageResource)
                        .error(deviceImageResource)
                        .build()
                    imageLoader.enqueue(request)
                } else {
                    imageViewDevice.setImageDrawable(deviceImageResource)
                }

                textViewCode.text = item.code
                textViewType.text = item.level
                textViewDeviceName.text = item.deviceName
                textViewSerialNumber.text = item.deviceSerial
                textViewOwner.text = item.ownerName
                // The date is shown twice on separate lines, first labelled with false and then
                // with true.
                item.date.let { date ->
                    textViewDateTime.text = "${date.labelFor(false)}\n${date.labelFor(true)}"
                }
                textViewPlantName.text = item.message

                // Only a level equal to "warning", ignoring case, gets the warning icon. Anything
                // else, such as "Error" or "Info", gets the failure icon, which is the opposite
                // default from the list adapter.
                if (item.level.lowercase() != "Warning".lowercase()) {
                    imageViewErrorStaus.setBackgroundResource(R.drawable.ic_status_failure_24)
                } else {
                    imageViewErrorStaus.setBackgroundResource(R.drawable.ic_status_warning_24)
                }

                // The details button is hidden unless the item has troubleshooting content.
                buttonShowDetails.visibility = if (item.hasTroubleShooting.not()) View.GONE else View.VISIBLE

                imageViewClose.setOnClickListener {
                    bootomSheetDialog.dismiss()
                }

                buttonShowDetails.setOnClickListener(ShowDetailsClickListener(activity, item))

                buttonCall.setOnClickListener(CallSupportClickListener(activity))

                bootomSheetDialog.show()
            }
            is FailureReportState.Error -> {
                showToast(activity, state.message)
            }
        }
    }
}
