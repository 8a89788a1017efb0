package app.donut;

import kotlin.NoWhenBranchMatchedException;

public final class WhenFallback {
    /**
     * Reports key and flag to the composer, then returns the exception for the caller to throw.
     */
    public static NoWhenBranchMatchedException throwNoWhenBranch(androidx.compose.runtime.Composer composer, int key, boolean flag) {
        composer.startReplaceGroup(key);
        if (flag) composer.endNode(); else composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }
}
