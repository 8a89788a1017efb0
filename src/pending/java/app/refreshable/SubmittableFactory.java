package app.refreshable;

import de.telnevio.apps.android.core.SubmittableImpl;

import scope.FactoryScope;

import flows.Flow;

import app.apierror.DataState;
import app.apierror.ResultMapper;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StartedLazily;
import kotlinx.coroutines.flow.g_2;

public final class SubmittableFactory {

    /**
     * Builds a lazily started submittable that runs onSubmit for submitTrigger emissions and maps
     * results through ResultMapper.
     */
    public static SubmittableImpl create(
            FactoryScope scope,
            Flow submitTrigger,
            Function1 onSubmit
    ) {

        StartedLazily initialState = g_2.a_2.b;
        // Starting value until the first submit produces a result.
        DataState.Initial dataState = new DataState.Initial<>(0);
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
