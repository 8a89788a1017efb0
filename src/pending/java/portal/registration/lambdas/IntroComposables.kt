/*
 * Holds one cached composable lambda that renders the intro content inside a screen container
 * scope. Because it is untracked, the key stays the same for every composition.
 */
package portal.registration.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroContent
import screencontainer.ScreenContainerScope

object IntroComposables {

    val introLambda = composableLambdaInstance(
        key = 1965649131,
        tracked = false,
        block = { screenContainerScope: ScreenContainerScope, composer: Composer, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if (changed and 0x11 == 16 && composer.skipping) {
                // Skipping keeps the earlier output. Otherwise the intro content is composed
                // again.
                composer.skipToGroupEnd()
            } else {
                // The intro content is given 0 as its changed flags, so it decides by itself
                // whether it can skip.
                EldeTorIntroContent(0, composer)
            }
        }
    )

}
