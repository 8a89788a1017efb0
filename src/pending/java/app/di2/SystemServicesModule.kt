/*
 * Registers sixteen Android and app services on a given Koin module when invoked. Eight are
 * factories, rebuilt on each request, and eight are singles, created once and then reused. Each
 * definition object only runs when its type is first resolved. Because of that, definitions may
 * depend on one another regardless of the order written here.
 */
package app.di2

import android.hardware.SensorManager
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import coil.ImageLoader
import com.google.android.gms.location.FusedLocationProviderClient
import connectivity.NetworkMonitor
import connectivity.NetworkStatusProvider
import geo.AddressLookup
import org.koin.core.module.Module
import permissions.PermissionChecker
import platformservices.PlatformService
import preferences.PreferencesStore
import profilesource.ProfileSource
import tracking.TrackingClient
import tracking.TrackingSession

class SystemServicesModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // The explicit type argument is the lookup key, so each service must be requested by
        // exactly this type.
        module.factory<LocationManager>(definition = LocationManagerDefinition())
        module.factory<ConnectivityManager>(definition = ConnectivityManagerDefinition())
        module.factory<WifiManager>(definition = WifiManagerDefinition())
        module.factory<SensorManager>(definition = SensorManagerDefinition())
        module.factory<FusedLocationProviderClient>(definition = LocationClientDefinition())
        module.factory<Geocoder>(definition = GeocoderDefinition())
        module.factory<AddressLookup>(definition = AddressLookupDefinition())
        // From here the registrations mix singles with one remaining factory, PermissionChecker.
        // Those singles keep one shared instance for the module's lifetime.
        module.single<PlatformService>(definition = PlatformServiceDefinition())
        module.single<PreferencesStore>(definition = PreferencesStoreDefinition())
        module.factory<PermissionChecker>(definition = PermissionCheckerDefinition())
        module.single<NetworkMonitor>(definition = NetworkMonitorDefinition())
        module.single<NetworkStatusProvider>(definition = NetworkStatusProviderDefinition())
        module.single<TrackingClient>(definition = TrackingClientDefinition())
        module.single<ProfileSource>(definition = ProfileSourceDefinition())
        module.single<ImageLoader>(definition = ImageLoaderDefinition())
        module.single<TrackingSession>(definition = TrackingSessionDefinition())
    }
}
