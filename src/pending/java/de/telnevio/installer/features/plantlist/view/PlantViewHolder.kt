/*
 * Binds one plant list row: it loads the plant image with an authorized request, shows the name
 * and one-line address, formats peak power with a smaller regular-font unit, and shows current PV
 * power and last update time. The adapter calls bind for each position, so each call must
 * overwrite every view, because rows are recycled. Clicks are reported through the shared event
 * passed into bind.
 */
package de.telnevio.installer.features.plantlist.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat.getDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import coil.request.ImageRequest

import de.telnevio.domain.plants.entities.PlantEntity
import de.telnevio.domain.plants.entities.PlantLocationEntity
import de.telnevio.domain.plants.entities.PlantUiEntity
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.concatenate
import de.telnevio.installer.base.presentation.view.extension.latestTimeUpdate
import de.telnevio.installer.base.presentation.view.extension.toWattPeekUnit
import de.telnevio.installer.base.presentation.view.extension.toWattUnit
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.view.ui.CustomTypefaceSpan

/**
 * Class PlantViewHolder is responsible for binding plant/system
 * to item view.
 */
class PlantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val prefs = itemView.context.getSharedPreferences("local_session", Context.MODE_PRIVATE)
    /**
     * Built once when the holder is constructed from the stored token type and token, so a token
     * saved later is not picked up by an existing holder.
     */
    private val header : String = "${prefs.getString("token_type", "")} ${prefs.getString("token", "")}" // Authorization header for the plant image request

    /**
     * The unit part of the peak power text is drawn at 70% of the value's size.
     */
    private val fontSizeRatio = 0.7f
    /**
     * Created once per holder and reused on every bind so the unit text uses the regular font
     * rather than the view's own font.
     */
    private val regularTypefaceSpan =
        CustomTypefaceSpan(
            Typeface.create(
                ResourcesCompat.getFont(
                    itemView.context,
                    R.font.custom_sma_regular
                ), Typeface.NORMAL
            )
        )

    private val smallerSizeSpan = RelativeSizeSpan(fontSizeRatio)

    /**
     * Handle of the last enqueued image request, kept so it can be cancelled when a recycled row
     * gets an item without an image.
     */
    private var imageDisposable: coil.request.Disposable? = null

    /*
    * It helps to bind data with item view
    * mClickEvent> emits the click event
    */
    fun bind(item: PlantUiEntity, mClickEvent: SingleLiveEvent<PlantUiEntity>) {
        /*
         * Image
        * */
        if (item.plantEntity?.largeImageLink.isNullOrEmpty()) {
            // Cancels a still-pending load for the previous item so it cannot replace the
            // placeholder after the row is rebound.
            imageDisposable?.dispose()
            itemView.findViewById<ImageView>(R.id.plantImageView)
                .setImageDrawable(getDrawable(itemView.context, R.drawable.ic_plant_image_placeholder))
        } else {
            val imageLoader = coil.Coil.imageLoader(itemView.findViewById<ImageView>(R.id.plantImageView).context)
            val request = ImageRequest.Builder(itemView.findViewById<ImageView>(R.id.plantImageView).context)
                .data(item.plantEntity?.largeImageLink)
                .target(itemView.findViewById<ImageView>(R.id.plantImageView))
                .placeholder(getDrawable(itemView.context, R.drawable.ic_plant_image_placeholder))
                .addHeader("Authorization", header)
                .error(getDrawable(itemView.context, R.drawable.ic_plant_image_placeholder))
                .build()

            // The load runs asynchronously, and the handle is stored so a later bind can dispose
            // of it.
            imageDisposable = imageLoader.enqueue(request)
        }

        /*
         * Plant name and Location
        * */
        itemView.findViewById<TextView>(R.id.tvPlantName).text = item.plantEntity?.plantName
        val location: PlantLocationEntity? = item.plantEntity?.location
        // A missing location gives null text, which leaves the address view empty rather than
        // showing the previous row's address.
        itemView.findViewById<TextView>(R.id.tvPlantLocation).text = location?.oneLineAddress

        /*
         * Plant peek Power
        * */
        val plant: PlantEntity? = item.plantEntity
        // Falls back to "--" with "Wp" when the plant is null, the value is NaN or the conversion
        // chain yields null.
        val dcPowerInputMax: Pair<String, String> =
            if (plant != null && !plant.installation.dcPowerInputMax.isNaN()) {
                item.plantEntity?.installation?.dcPowerInputMax?.toWattPeekUnit()
            } else {
                Pair("--", "Wp")
            } ?: Pair("--", "Wp")
        val plantPower = "${dcPowerInputMax.first} ${dcPowerInputMax.second}"

        val spannablePlantPower = SpannableString(plantPower)
        // The +1 skips the separating space, so the span covers exactly the unit: for ("--", "Wp")
        // the text is "-- Wp", start is 3 and end is 5.
        val startDcPowerInputMax = dcPowerInputMax.first.length + 1
        val endDcPowerInputMax = dcPowerInputMax.first.length + dcPowerInputMax.second.length + 1

        spannablePlantPower.setSpan(regularTypefaceSpan, startDcPowerInputMax, endDcPowerInputMax, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The size span and the typeface span are separate objects because each span instance can
        // only be attached once per text.
        spannablePlantPower.setSpan(smallerSizeSpan, startDcPowerInputMax, endDcPowerInputMax, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        itemView.findViewById<TextView>(R.id.tvPlantPeekPower).text = spannablePlantPower

        /*
         * Plant current Power
        * */
        itemView.findViewById<TextView>(R.id.tvCurrentPower).text =
            item.liveEnergyEntity?.pvGeneration?.toWattUnit()?.concatenate()
        /*
        * Plant current Power Time
        * */
        itemView.findViewById<TextView>(R.id.tvLastUpdate).text =
            item.liveEnergyEntity?.time?.latestTimeUpdate()
        // The listener is set again on every bind so that the captured item matches the row's
        // current item after recycling.
        itemView.setOnClickListener {
            mClickEvent.value = item
        }
    }
}
