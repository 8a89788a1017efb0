/*
 * A no-argument function that reads a value from the stored LazyListState through its i() and h()
 * calls and returns that value unchanged.
 */
package app.braratec;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LazyListScrollLambda implements Function0 {

    public final LazyListState listState;

    public LazyListScrollLambda(LazyListState listState) {
        this.listState = listState;
    }

    @Override
    public Object invoke() {
        return listState.i().h();
    }
}
