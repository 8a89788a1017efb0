/*
 * Wires submitTrigger and onSubmit into a SubmittableImpl in the given scope. It starts from
 * DataState.Initial, shares lazily and maps results with a new ResultMapper.
 */
package app.refreshable;

import de.telnevio.apps.android.core.SubmittableImpl;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

import app.apierror.DataState;
import app.apierror.ResultMapper;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.SharingStarted;

public final class SubmittableFactory {

    public static SubmittableImpl create(
            CoroutineScope scope,
            Flow submitTrigger,
            Function1 onSubmit
    ) {

        // Sharing begins at the first subscriber and does not stop when subscribers leave.
        SharingStarted initialState = SharingStarted.Companion.getLazily();
        DataState.Initial dataState = new DataState.Initial<>(0);
        // A new mapper on each call, so separate submittables never share one.
        ResultMapper resultMapper = new ResultMapper();

        return new SubmittableImpl<>(
                submitTrigger,
                scope,
                initialState,
                dataState,
                resultMapper,
                onSubmit
        );
    }
}
