package plantlist.ui

import android.view.View
import app.livedata.SingleLiveEvent
import app.measure.PlantUiEntity

/** A tap on a plant row publishes that row's plant on the adapter's click event. */
class PlantItemClickListener(
    private val clickEvent: SingleLiveEvent<PlantUiEntity>,
    private val item: PlantUiEntity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickEvent.setValue(item)
    }
}
