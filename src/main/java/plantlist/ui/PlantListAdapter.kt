/*
 * Binds plant entries to list rows, each showing the plant's image, name, address, peak power with
 * a styled unit, live PV generation and last update time. The adapter inflates the row layout and
 * wraps it in a PlantViewHolder that carries the injected image loader and reusable spans. Every
 * view is rewritten on each bind, so a recycled row never keeps an earlier plant's content. Row
 * taps go to clickEvent, which observers read to open the chosen plant.
 */
package plantlist.ui

import app.ui.list.BaseListAdapter
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import app.view.binding.PlantStatusBinding
import de.telnevio.installer.R
import coil.request.ImageRequest
import coil.util.CoilUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.livedata.SingleLiveEvent
import app.measure.PlantUiEntity
import app.ui.InstallerTypeLabels
import app.ui.formatPeakPower
import app.ui.formatPower
import app.ui.PairFormatter
import de.telnevio.installer.base.presentation.view.extension.inflate

class PlantListAdapter : BaseListAdapter<PlantUiEntity>(), KoinComponent {

    /**
     * Emits the tapped entry; a new listener carrying the current item is set on every bind.
     */
    val clickEvent = SingleLiveEvent<PlantUiEntity>()
    /**
     * Injected through Koin once per adapter and shared by every holder it creates.
     */
    val imageLoader: ImageLoader by inject()

    override fun createItemView(parent: ViewGroup): View {
        return parent.inflate(R.layout.list_item_plant)
    }

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return PlantViewHolder(
            PlantStatusBinding.bind(itemView),
            imageLoader
        )
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (holder is PlantViewHolder) {
            val item = items[position]

            val placeholder =
                holder.itemView.context.getDrawable(R.drawable.ic_plant_default)
            val imageLink = item.plantEntity.largeImageLink
            if (!imageLink.isNullOrEmpty()) {
                // The placeholder is also the error drawable, so a failed load still shows the
                // default icon.
                val request = ImageRequest.Builder(holder.binding.icon.context)
                request.data(imageLink)
                request.target(holder.binding.icon)
                request.placeholder(placeholder)
                request.error(placeholder)
                holder.imageLoader.enqueue(request.build())
            } else {
                // Cancels any request still pending for this recycled view, so an earlier plant's
                // image can't land after the placeholder.
                CoilUtils.dispose(holder.binding.icon)
                holder.binding.icon.setImageDrawable(placeholder)
            }

            holder.binding.unit.text = item.plantEntity.plantName

            holder.binding.value.text = item.plantEntity.location?.formatAddress(", ")

            // NaN counts as missing; with no value the row shows "-- Wp".
            val (quantity, unit) = item.plantEntity.installation?.min
                ?.takeUnless { it.isNaN() }
                ?.let { formatPeakPower(it.toDouble()) }
                ?: Pair("--", "Wp")

            val spannableString = SpannableString("$quantity $unit")
            // Example: "12.5" and "kWp" give "12.5 kWp" with start 5 and end 8, so both spans
            // cover only the unit after the space.
            val start = quantity.length + 1
            val end = unit.length + quantity.length + 1
            spannableString.setSpan(holder.typefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(holder.sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.binding.status.text = spannableString

            // Missing or NaN generation falls back to "- W".
            holder.binding.title.text = item.liveEnergyEntity?.pvGeneration?.takeUnless { it.isNaN() }
                ?.let { PairFormatter.format(formatPower(it)) }
                ?: "- W"

            val lastUpdateTime = item.liveEnergyEntity?.time
                ?.let { InstallerTypeLabels.formatTime(it) }
            // Null when no time is known, which clears the subtitle left on a recycled row.
            holder.binding.subtitle.text = lastUpdateTime

            holder.itemView.setOnClickListener(PlantItemClickListener(clickEvent, item))
        }
    }
}
