/*
 * Maps one input by tag. Tag 0 ignores the input and returns an IntOffset whose y comes from the
 * receiver's anchoredDraggableState. Any other tag reads a Retrofit response as ApiDeviceData and
 * returns either Success(DeviceDetails) or Error.
 */
package app.norvevex

import retrofit2.Response as H_2
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import api.repository.MonitoringServiceRepository
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.api.data.network.model.ApiDeviceData
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.DeviceDetails

/**
 * Shared one-argument function; [tag] selects which mapping runs on [receiver].
 */
class TaggedFunction1(
    private val receiver: Any,
    private val tag: Int,
) : (Any) -> Any? {

    override fun invoke(p0: Any): Any? {
        when (tag) {
            0 -> {
                // The horizontal offset is always 0, and the float is rounded to the nearest int,
                // so 12.5 becomes 13.
                return IntOffset(0, (receiver as SmaSheetState).anchoredDraggableState.f().roundToInt())
            }
            else -> {
                val response = p0 as H_2<*>
                val apiData = response.b as ApiDeviceData?
                if (apiData == null) {
                    return Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiPlantsList is null."), -1)
                }
                // Both ids must be present and non-empty; a failure on either one gives the same
                // UNEXPECTED_API_RESULT error with code -1.
                if (apiData.plant.plantId == null || (apiData.plant.plantId!!.isEmpty())) {
                    return Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("Some required fields of a plants response are null, empty or missed"), -1)
                }
                if (apiData.details.deviceId == null || (apiData.details.deviceId!!.isEmpty())) {
                    return Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("Some required fields of a plants response are null, empty or missed"), -1)
                }
                // Optional fields fall back to defaults: null text becomes empty, a null
                // isResetted becomes false and a null productId becomes Integer.MIN_VALUE.
                return Success(DeviceDetails(deviceId = apiData.details.deviceId!!, isWifiResetDone = apiData.details.isResetted ?: false, name = apiData.details.name ?: "", product = apiData.details.product ?: "", serial = apiData.details.serial ?: "", startUpUtc = apiData.details.startUpUtc ?: "", termsOfGuarantee = apiData.details.termsOfGuarantee ?: "", type = apiData.details.type ?: "", vendor = apiData.details.vendor ?: "", productId = apiData.details.productId ?: Integer.MIN_VALUE))
            }
        }
    }
}
