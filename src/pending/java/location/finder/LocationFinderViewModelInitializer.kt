/*
 * View model factory function that builds a LocationFinderViewModel from CreationExtras. It passes
 * in a LocationProviderImpl created from the Application found in those extras.
 */
package location.finder

import android.app.Application
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory as S_2
import androidx.lifecycle.viewmodel.CreationExtras
import de.telnevio.apps.android.location.provider.LocationProviderImpl
import de.telnevio.apps.android.location.view.finder.LocationFinderViewModel
import kotlin.jvm.functions.Function1

object LocationFinderViewModelInitializer :
    Function1<CreationExtras, LocationFinderViewModel> {
    override fun invoke(extras: CreationExtras): LocationFinderViewModel {
        return LocationFinderViewModel(
            locationProviderImpl = LocationProviderImpl(
                extras[S_2.APPLICATION_KEY] as Application
            )
        )
    }
}
