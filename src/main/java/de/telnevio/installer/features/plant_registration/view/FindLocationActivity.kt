/*
 * Lets the user pick a point on a map and returns its decoded address to the calling activity.
 * onCreate geocodes an incoming street extra through the view model to get a starting point, or
 * falls back to default coordinates. When the map is ready, onMapReady wires the listeners and
 * calls setupMap, which checks permission and location services and then shows the cached device
 * location or requests fresh updates. Every placement (device fix, long press, drag end,
 * autocomplete pick) goes through addMarker, which reverse-geocodes the point, fills the search
 * field and records the point in lastLocation. The done menu item sends the view model's current
 * decoded address back with RESULT_OK.
 */
package de.telnevio.installer.features.plant_registration.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import de.telnevio.installer.R
import de.telnevio.installer.features.plant_registration.viewmodel.FindLocationViewModel
import de.telnevio.installer.features.plant_registration.viewmodel.FindLocationViewModel.AddressDecoder.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class FindLocationActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private var map: GoogleMap? = null
    /**
     * The point most recently shown. It is set in onCreate only when extras exist; otherwise a
     * device fix or addMarker sets it first, which is why the camera idle listener checks
     * isInitialized.
     */
    private lateinit var lastLocation: Location
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * The single marker placed by this screen; addMarker removes the previous one before adding a
     * new one.
     */
    private lateinit var locationMarker: Marker
    /**
     * True only when the incoming street extra was geocoded. While set, setupMap and the location
     * callback show that address instead of the device position. The callback clears it after its
     * first result.
     */
    private var addressFromTextFields = false
    /**
     * Address components for the latest marker, keyed by the AddressDecoder component strings.
     */
    private lateinit var resultAddress: Map<String, String>

    private val viewModel by viewModel<FindLocationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_finder)

        setupActivityStatusBar()

        // Without extras, no starting point is set here. A missing street extra is geocoded as an
        // empty string, and a null result selects the default coordinates.
        intent?.extras?.let {
            lastLocation = Location(LocationManager.GPS_PROVIDER)

            val locLatLng = viewModel.getLocationFromAddress(intent?.extras?.getString(ADDRESS_STREET_EXTRA) ?: "", this)
            if (locLatLng != null) {
                addressFromTextFields = true
                lastLocation.latitude = locLatLng.latitude
                lastLocation.longitude = locLatLng.longitude
            } else {
                lastLocation.latitude = DEFAULT_LATITUDE
                lastLocation.longitude = DEFAULT_LONGITUDE
            }
        }

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        findViewById<ImageView>(R.id.btnMyLocation).setOnClickListener { setupMap() }
        findViewById<EditText>(R.id.edtPlaceSearch).setOnClickListener { onSearchPlaceClicked() }
        this.initPlaces()
    }

    /**
     * Builds a high-accuracy request asking for updates every 10000 ms, delivered at most every
     * 5000 ms, plus the callback that consumes them.
     */
    private fun initLocationRequest() {
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000

        // LocationCallback will be executed when gps reach something
        locationCallback = object : LocationCallback() {
            // Each path here removes updates after the first usable result, so one request moves
            // the camera only once. When an address was passed in, the first result's contents are
            // ignored and the camera goes to that address; clearing the flag lets later requests
            // use the device position.
            override fun onLocationResult(locationResult: LocationResult) {
                if (addressFromTextFields) {
                    moveToLocation(LatLng(lastLocation.latitude, lastLocation.longitude))
                    addressFromTextFields = false
                    fusedLocationClient.removeLocationUpdates(locationCallback)
                    return
                }
                if (locationResult == null) return
                // Each non-null location in the batch replaces lastLocation and moves the camera,
                // so the last location in the batch decides the final position.
                locationResult.locations.forEach { location ->
                    if (location != null) {
                        lastLocation = location
                        moveToLocation(LatLng(lastLocation.latitude, lastLocation.longitude))
                        fusedLocationClient.removeLocationUpdates(locationCallback)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_location_toolbar, menu)
        return true
    }

    /**
     * The done item returns the view model's decoded address rather than resultAddress; the view
     * model decides which fields that map holds.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.button_done -> {
                sendSelectedLocationData(viewModel.getCurrentDecodedAddress())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Uses the toolbar as the action bar with an empty title. The navigation click finishes
     * without calling setResult, so the caller receives RESULT_CANCELED.
     */
    private fun setupActivityStatusBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = ""
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupMap() {
        // Order matters: the location request must exist first, then permission is checked. If
        // permission is missing, it is requested and the method returns;
        // onRequestPermissionsResult calls it again once permission is granted.
        if (!this::locationRequest.isInitialized) return
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
            return
        }
        if (addressFromTextFields) {
            // The address passed in is shown right away, even when location is off or no fix arrives.
            moveToLocation(LatLng(lastLocation.latitude, lastLocation.longitude))
        }
        // When both providers are off, isLocationEnabled shows a dialog and returns false, so no
        // fix is requested. Returning from the settings screen re-enters this method through
        // GPS_SETTING_PERMISSION_REQUEST_CODE.
        if (isLocationEnabled()) {
            // The built-in my-location layer stays off; the position is shown only by the marker
            // from addMarker.
            map?.isMyLocationEnabled = false
            map?.mapType = GoogleMap.MAP_TYPE_NORMAL

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            // This is the client's cached last known location and may be null. When an address was
            // passed in, the cached value is ignored and updates are requested instead; the
            // callback then moves to the address and stops.
            fusedLocationClient.lastLocation.addOnSuccessListener(this) { location: Location? ->
                if (location != null && !addressFromTextFields) {
                    lastLocation = location
                    moveToLocation(LatLng(lastLocation.latitude, lastLocation.longitude))
                } else {
                    // No usable last location yet, so request fresh updates
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
                }
            }
        }
    }

    /**
     * Each time the camera stops moving, the marker is redrawn at lastLocation, which
     * reverse-geocodes that point again. After moveToLocation's animation ends, this places the
     * marker at the same spot once more.
     */
    private fun setOnCameraIdleListener() {
        map?.setOnCameraIdleListener {
            if (this::lastLocation.isInitialized) {
                lastLocation.let {
                    addMarker(LatLng(it.latitude, it.longitude))
                }
            }
        }
    }

    private fun onMapLongClickListener() {
        // Clearing the place address makes the marker title come from reverse geocoding instead of
        // an earlier autocomplete result. addMarker also moves lastLocation to the pressed point,
        // so the later camera idle keeps the marker there.
        map?.setOnMapLongClickListener {
            viewModel.resetPlaceAddress()
            addMarker(it)
            map?.animateCamera(CameraUpdateFactory.newLatLng(it))
        }
    }

    /**
     * Opens the full-screen Places autocomplete, asking for coordinates, id, name and address.
     * onActivityResult handles the chosen place under AUTOCOMPLETE_REQUEST_CODE.
     */
    private fun onSearchPlaceClicked() {
        val fields = listOf(Place.Field.LAT_LNG, Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this)
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.uiSettings?.isZoomControlsEnabled = false
        map?.uiSettings?.isMyLocationButtonEnabled = false
        // The location request and callback are created here, so setupMap does nothing before the
        // map is ready. Calls from the location button and the permission and settings results made
        // earlier return early; this call runs it once they exist.
        initLocationRequest()
        // Marker clicks go to onMarkerClick, which consumes them.
        map?.setOnMarkerClickListener(this)
        onMapLongClickListener()
        setOnCameraIdleListener()
        setOnMapDragMarkerListener()
        setupMap()
    }

    private fun setOnMapDragMarkerListener() {
        map?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(marker: Marker) {
            }

            // addMarker makes each marker draggable. On drop, the place address is cleared and a
            // new marker replaces the dragged one at the drop position, with a freshly decoded
            // address.
            override fun onMarkerDragEnd(marker: Marker) {
                marker?.let {
                    viewModel.resetPlaceAddress()
                    addMarker(it.position)
                }
            }

            override fun onMarkerDragStart(marker: Marker) {
            }
        })
    }

    /**
     * Places must be initialized before the autocomplete intent is built. The guard avoids
     * initializing it again when the activity is recreated.
     */
    private fun initPlaces() {
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, getString(R.string.google_maps_key))
        }
    }

    /**
     * Builds the title from the decoded components; a missing component becomes empty text.
     * Example: number 12, street Example St, zip 12345, country Exampleland gives "12, Example St
     * 12345, Exampleland"; with no number it gives ", Example St 12345, Exampleland". A place
     * address set by autocomplete takes precedence for both the title and the search field.
     */
    private fun addMarker(location: LatLng) {
        if (this::locationMarker.isInitialized) {
            locationMarker.remove()
        }
        map?.let {
            val markerOptions = MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(location)
                .draggable(false)

            resultAddress = viewModel.getAddressFromLocation(location, this)
            val fullAddress = StringBuilder()
                .append(resultAddress[STREET_NUMBER.component] ?: "")
                .append(',')
                .append(' ')
                .append(resultAddress[STREET.component] ?: "")
                .append(' ')
                .append(resultAddress[ZIP_CODE.component] ?: "")
                .append(',')
                .append(' ')
                .append(resultAddress[COUNTRY_NAME.component] ?: "")
                .toString()
            markerOptions.title(viewModel.getPlaceAddress() ?: fullAddress)
            findViewById<EditText>(R.id.edtPlaceSearch).setText(viewModel.getPlaceAddress() ?: fullAddress)
            // If the map returns no marker, the old marker is already gone and lastLocation keeps
            // its previous point.
            val marker = it.addMarker(markerOptions) ?: return
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.element_person_circle))
            marker.isDraggable = true
            marker.showInfoWindow()
            locationMarker = marker

            // lastLocation is replaced with the placed point, so the camera idle listener and
            // later permission handling show this point.
            lastLocation = Location("")
            lastLocation.latitude = location.latitude
            lastLocation.longitude = location.longitude
        }
    }

    /**
     * Components missing from the map are stored as null extras. Latitude and longitude are sent
     * as strings, exactly as the map holds them.
     */
    private fun sendSelectedLocationData(address: Map<String, String?>) {
        val intent = Intent().apply {
            putExtras(Bundle().apply {
                putString(ADDRESS_STREET_EXTRA, address[STREET.component])
                putString(ADDRESS_STREET_NUMBER_EXTRA, address[STREET_NUMBER.component])
                putString(ADDRESS_ZIP_EXTRA, address[ZIP_CODE.component])
                putString(ADDRESS_CITY_EXTRA, address[CITY.component])
                putString(ADDRESS_STATE_EXTRA, address[STATE.component])
                putString(ADDRESS_COUNTRY_NAME_EXTRA, address[COUNTRY_NAME.component])
                putString(ADDRESS_COUNTRY_CODE_EXTRA, address[COUNTRY_CODE.component])
                putString(ADDRESS_LATITUDE_EXTRA, address[LATITUDE.component])
                putString(ADDRESS_LONGITUDE_EXTRA, address[LONGITUDE.component])
            })
        }
        // The result must be set before finish so that the caller receives it.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun moveToLocation(latLng: LatLng) {
        addMarker(latLng)
        // Zoom level 12 is used for every programmatic move.
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, 12f)
        )
    }

    /**
     * Cancelled or failed autocomplete results, and places without coordinates, leave the map
     * unchanged. Returning from the location settings screen always calls setupMap again, whatever
     * the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AUTOCOMPLETE_REQUEST_CODE -> when (resultCode) {
                RESULT_OK -> {
                    val place = Autocomplete.getPlaceFromIntent(data as Intent)
                    place.latLng?.let {
                        viewModel.setPlaceAddress(place.address)
                        moveToLocation(it)
                    }
                }
            }
            GPS_SETTING_PERMISSION_REQUEST_CODE -> setupMap()
        }
    }

    /**
     * An empty grant array means the permission request was interrupted; it is handled like a
     * denial. On denial, the map shows the passed-in address if there was one, otherwise the
     * default coordinates. On a grant, setupMap runs again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE ->
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (!addressFromTextFields) {
                        val reus = LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)
                        lastLocation = Location(LocationManager.GPS_PROVIDER)
                        lastLocation.latitude = reus.latitude
                        lastLocation.longitude = reus.longitude
                        moveToLocation(LatLng(lastLocation.latitude, lastLocation.longitude))
                    } else {
                        moveToLocation(LatLng(lastLocation.latitude, lastLocation.longitude))
                    }
                } else {
                    setupMap()
                }
        }
    }

    /**
     * Each provider is checked in its own try block, so an exception from one does not hide the
     * state of the other. Either provider being enabled counts as location being on.
     */
    private fun isLocationEnabled(): Boolean {
        var gpsEnabled = false
        var networkEnabled = false
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        if (!gpsEnabled && !networkEnabled) {
            AlertDialog.Builder(this)
                .setMessage(R.string.turn_on_gps_device_location)
                .setPositiveButton(R.string.settings_title) { _, _ ->
                    startActivityForResult(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_SETTING_PERMISSION_REQUEST_CODE)
                }
                .setNegativeButton(R.string.general_cancel, null)
                .show()
        }
        return (gpsEnabled || networkEnabled)
    }

    /**
     * Returning true consumes the click, so the map's default handling of the click (centering and
     * toggling the info window) does not run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return true
    }

    override fun onDestroy() {
        // Neither the client nor the callback exists until onMapReady and setupMap have run, so
        // both are checked before any running updates are stopped.
        if (this::fusedLocationClient.isInitialized && this::locationCallback.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Extras keys shared with the caller. ADDRESS_STREET_EXTRA is read as input in onCreate
         * and also written back in the result.
         */
        const val ADDRESS_STREET_EXTRA = "street"
        const val ADDRESS_STREET_NUMBER_EXTRA = "streetNumber"
        const val ADDRESS_ZIP_EXTRA = "zip"
        const val ADDRESS_CITY_EXTRA = "city"
        const val ADDRESS_STATE_EXTRA = "state"
        const val ADDRESS_COUNTRY_NAME_EXTRA = "country"
        const val ADDRESS_COUNTRY_CODE_EXTRA = "countryCode"
        const val ADDRESS_LATITUDE_EXTRA = "latitude"
        const val ADDRESS_LONGITUDE_EXTRA = "longitude"

        private const val DEFAULT_LATITUDE = 51.315318
        private const val DEFAULT_LONGITUDE = 9.538788

        private const val AUTOCOMPLETE_REQUEST_CODE = 1
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
        private const val GPS_SETTING_PERMISSION_REQUEST_CODE = 2
    }
}
