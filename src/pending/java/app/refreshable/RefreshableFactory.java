/*
 * Builds a RefreshableImpl around block in the given scope. It starts from a
 * ResourceState.Initial, shares lazily and uses RefreshableStateTransform for its states.
 */
package app.refreshable;

import de.telnevio.apps.android.core.RefreshableImpl;

import kotlinx.coroutines.CoroutineScope;

import app.apierror.ResourceState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.SharingStarted;

public final class RefreshableFactory {

    public static RefreshableImpl create(
            CoroutineScope scope,
            boolean sharingStarted,
            Function0 block

    ) {
        // Lazily starts sharing at the first subscriber and keeps it running afterwards.
        SharingStarted initialState = SharingStarted.Companion.getLazily();
        ResourceState.Initial data = new ResourceState.Initial<>(0);

        // Argument order follows the RefreshableImpl constructor, with the boolean flag ahead of
        // the scope.
        return new RefreshableImpl<>(
                sharingStarted,
                scope,
                initialState,
                data,
                new RefreshableStateTransform(),
                block
        );
    }
}
