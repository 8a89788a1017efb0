package de.telnevio.data.di

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import de.telnevio.sdk.connectivity.Connectivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Name of the SharedPreferences file opened by provideLocalSessionPrefs; renaming it points the
 * app at a new, empty file.
 */
internal const val LOCAL_SESSION_PREFS = "local_session"

val repoModule: Module = module {
}

val localSourceModule: Module = module {
}

val dbModule: Module = module {
	// The database must stay a single instance, because every DAO definition below resolves it
	// from the scope.
	single(definition = InstallerAppDatabaseDefinition)
	single(definition = PlantInstallerContactDaoDefinition)
	single(definition = PlantOwnerContactDaoDefinition)
	single(definition = PlantOperatorContactDaoDefinition)
	single(definition = PlantLocationContactDaoDefinition)
	single(definition = PlantProductDevicesDaoDefinition)
	single(definition = CustomerContactDaoDefinition)
	single(definition = CustomerPlantLocationDaoDefinition)
	single(definition = ConsumptionDataDaoDefinition)
	single(definition = CustomerRooftopDaoDefinition)
	single(definition = CustomerImagesDaoDefinition)
	single(definition = CurrentInstallerUserDaoDefinition)
	single(definition = OfflineDocumentDaoDefinition)
}

val prefModule: Module = module {
	// Uses the application context from Koin, so the preferences do not hold on to an activity.
	single { provideLocalSessionPrefs(androidContext()) }
}

internal fun provideConnectivity(context: Context): Connectivity {
	// The manager comes from the application context, so the registered callback does not keep the
	// caller's context alive.
	val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
	val request = NetworkRequest.Builder()
		.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
		.build()
	// The callback ignores network events; each query checks the current network state afresh.
	val connectivity = object : ConnectivityManager.NetworkCallback(), Connectivity {
		override fun isConnectedToInternet(): Boolean {
			return isNetworkAvailable(context)
		}
	}
	// Registered and never unregistered here, so it lasts as long as the process.
	connectivityManager.registerNetworkCallback(request, connectivity)
	return connectivity
}

private fun isNetworkAvailable(context: Context): Boolean {
	val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
	return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		// When there is no active network or it has no capabilities, the result is false rather
		// than an exception.
		val actNw = connManager.getNetworkCapabilities(connManager.activeNetwork) ?: return false
		when {
			// Only Wi-Fi, Ethernet and cellular count as connected; any other transport reports
			// false.
			actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
			actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
			actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
			else -> false
		}
	} else connManager.activeNetworkInfo != null && connManager.activeNetworkInfo!!.isConnectedOrConnecting
}

/**
 * MODE_PRIVATE limits the file to this app's user id.
 */
internal fun provideLocalSessionPrefs(context: Context): SharedPreferences =
	context.getSharedPreferences(LOCAL_SESSION_PREFS, Context.MODE_PRIVATE)
