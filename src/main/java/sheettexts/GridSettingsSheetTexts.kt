package sheettexts

import app.norvevex.NorveVexStateTexts
import de.telnevio.installer.R

// The grid settings screens' sheet texts.

/** The current device's grid settings could not be read: try again, or back to the system overview. */
fun currentDeviceFailureTexts() = NorveVexStateTexts(
    R.string.grid_phase_read_failed_title, R.string.grid_phase_read_failed_text,
    R.string.grid_phase_try_again, R.string.grid_phase_back_to_overview,
)

/** Leaving drops the choices not yet written. */
fun dataLostTexts() = NorveVexStateTexts(
    R.string.grid_phase_data_lost_title, R.string.grid_phase_data_lost_text,
    R.string.grid_phase_data_lost_leave, R.string.grid_phase_data_lost_stay,
)

/** Some connected devices ([names]; [single]: one of them) failed: try again, or go on without them. */
fun subDeviceFailureTexts(names: String, single: Boolean) = NorveVexStateTexts(
    if (single) R.string.grid_phase_sub_device_failed_title else R.string.grid_phase_sub_devices_failed_title,
    R.string.grid_phase_sub_device_failed_text,
    R.string.grid_phase_try_again, R.string.grid_phase_continue_without,
    listOf(names),
)
