package locationlauncher

import androidx.fragment.app.Fragment
import app.locationfinder.registerLocationFinder

/** Receives the location the installer picked in the location finder. */
typealias LocationListener = app.locationfinder.LocationListener

/** Registers [fragment]'s launcher of the location finder (the system name step's). */
fun registerLocationFinder(fragment: Fragment, listener: LocationListener) = fragment.registerLocationFinder(listener)
