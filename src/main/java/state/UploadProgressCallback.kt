package state

import app.livedata.EventOnceHolder
import de.telnevio.installer.features.plantenergybalance.viewmodel.SharedViewModel
import settings.state.ValueCallback
import ui.state.UploadProgressListener

/** Passes a log upload's progress on to the settings fragment (SharedViewModel.logsUploadResult), in per cent. */
class UploadProgressCallback(private val viewModel: SharedViewModel) : UploadProgressListener {
    override fun onValueChanged(fraction: Double) {
        viewModel.logsUploadResult.postValue(EventOnceHolder(ValueCallback.Progress((fraction * 100).toInt())))
    }
}
