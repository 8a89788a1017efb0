package locationlauncher

import androidx.fragment.app.Fragment
import app.locationfinder.registerLocationFinder

/** Receives the location the installer picked in the location finder. */
typealias LocationListener = app.locationfinder.LocationListener

/** Registers [fragment]'s launcher of the location finder (written from the system name step's call). */
fun registerLocationFinder(fragment: Fragment, listener: LocationListener) = fragment.registerLocationFinder(listener)
