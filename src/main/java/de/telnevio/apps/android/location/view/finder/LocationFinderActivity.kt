package de.telnevio.apps.android.location.view.finder

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import de.telnevio.apps.android.location.model.LocationData
import de.telnevio.apps.android.location.model.LocationFinderConfig

/**
 * The location finder, without a map: the installer types the
 * address, "Done" looks it up with the platform geocoder and returns the first result as [LocationData]
 * under "_location_extra". The config ("_location_street") gives the texts and a preset address.
 */
class LocationFinderActivity : AppCompatActivity() {
    val geocoder by lazy { Geocoder(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = intent.getParcelableExtra("_location_street", LocationFinderConfig::class.java)
        title = config?.locationFinderTitle
        val address = EditText(this).apply { hint = config?.searchPlaceholder; setText(config?.preSelectedAddress) }
        val done = Button(this).apply { text = config?.doneButton; setOnClickListener { find(address.text.toString()) } }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(address); addView(done) })
    }

    private fun find(text: String) = geocoder.getFromLocationName(text, 1) { found ->
        runOnUiThread { found.firstOrNull()?.let { setResult(RESULT_OK, Intent().putExtra("_location_extra", it.toLocationData())); finish() } }
    }

    private fun Address.toLocationData() = LocationData(
        thoroughfare.orEmpty(), subThoroughfare.orEmpty(), postalCode.orEmpty(), locality.orEmpty(),
        adminArea.orEmpty(), countryName.orEmpty(), countryCode.orEmpty(), latitude, longitude,
    )
}
