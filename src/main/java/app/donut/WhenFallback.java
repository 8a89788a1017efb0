package app.donut;

import kotlin.NoWhenBranchMatchedException;

public final class WhenFallback {
    /**
     * Opens and closes a replace group keyed by key, then returns the exception for the caller to throw.
     */
    public static NoWhenBranchMatchedException throwNoWhenBranch(androidx.compose.runtime.Composer composer, int key, boolean flag) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }
}
