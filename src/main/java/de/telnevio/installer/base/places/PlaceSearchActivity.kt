package de.telnevio.installer.base.places

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import de.telnevio.installer.R
import java.io.IOException

/**
 * Place search: the typed text is looked up with the platform geocoder; picking a result returns
 * it (name, address, position) to the caller.
 */
class PlaceSearchActivity : AppCompatActivity() {
    private var results: List<Address> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_search)
        val query = findViewById<EditText>(R.id.edtPlaceQuery)
        val list = findViewById<ListView>(R.id.lstPlaceResults)
        query.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(view.text.toString(), list)
                true
            } else false
        }
        list.setOnItemClickListener { _, _, position, _ -> returnPlace(results[position]) }
    }

    fun search(text: String, list: ListView) {
        val found = try {
            if (text.isBlank()) emptyList() else Geocoder(this).getFromLocationName(text, MAX_RESULTS) ?: emptyList()
        } catch (e: IOException) {
            emptyList()
        }
        showResults(found, list)
    }

    fun showResults(found: List<Address>, list: ListView) {
        results = found
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, results.map { oneLine(it) })
    }

    private fun returnPlace(address: Address) {
        val data = Intent()
            .putExtra(Autocomplete.EXTRA_NAME, address.featureName)
            .putExtra(Autocomplete.EXTRA_ADDRESS, oneLine(address))
        if (address.hasLatitude() && address.hasLongitude()) {
            data.putExtra(Autocomplete.EXTRA_LAT, address.latitude).putExtra(Autocomplete.EXTRA_LNG, address.longitude)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    private fun oneLine(address: Address): String =
        (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
            .ifEmpty { listOfNotNull(address.thoroughfare, address.postalCode, address.locality, address.countryName).joinToString(", ") }

    companion object {
        private const val MAX_RESULTS = 5
    }
}
