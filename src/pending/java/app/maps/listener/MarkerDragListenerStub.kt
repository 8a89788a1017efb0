/*
 * Binder stub for the Maps marker drag listener interface that answers incoming transactions by
 * code. Codes 1 and 2 only read the marker and check it; code 3 also asks the marker for its
 * position and hands it to the owner's activity view model as the address location. Unknown codes
 * return false, and every handled code writes a success reply.
 */
package app.maps.listener

import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import location.finder.LocationFinderHolder

class MarkerDragListenerStub(val owner: LocationFinderHolder) :
    L4.e_2("com.google.android.gms.maps.internal.IOnMarkerDragListener") {

    /**
     * Each handled code first turns the strong binder into a marker, then passes data to L4.f_2.a,
     * before any other work.
     */
    override fun d(code: Int, data: Parcel, reply: Parcel): Boolean {

        when (code) {

            // codes 1 and 2 only read and check the marker
            1 -> {
                val marker = L4.c_2.f(data.readStrongBinder())
                L4.f_2.a(data)
                x4.j.i(marker)
            }

            2 -> {
                val marker = L4.c_2.f(data.readStrongBinder())
                L4.f_2.a(data)
                x4.j.i(marker)
            }

            3 -> {
                val marker = L4.c_2.f(data.readStrongBinder())
                L4.f_2.a(data)
                x4.j.i(marker)

                owner.apply {
                    // A RemoteException from the marker is rethrown unchecked, so it leaves d
                    // before the reply is written.
                    val position: LatLng = try {
                        marker.zzj()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    // The marker position becomes the address location in the owner's activity
                    // view model.
                    activity.viewModel.setAddressLocation(position)
                }
            }

            else -> return false
        }

        // Reached only by handled codes; the reply gets the no-exception header before true is
        // returned.
        reply.writeNoException()
        return true
    }
}
