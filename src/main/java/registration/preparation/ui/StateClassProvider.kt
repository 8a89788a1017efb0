/*
 * Maps a load state to its runtime Kotlin class, used as AnimatedContent's content key.
 */
package registration.preparation.ui

import app.loadstate.LoadState
import kotlin.reflect.KClass

class StateClassProvider : Function1<LoadState, KClass<out LoadState>> {

    override fun invoke(state: LoadState): KClass<out LoadState> {
        return state.`javaClass`.kotlin
    }
}
