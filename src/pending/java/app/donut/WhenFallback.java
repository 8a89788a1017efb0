package app.donut;

import kotlin.NoWhenBranchMatchedException;

public final class WhenFallback {
    /**
     * Reports key and flag to the composer, then returns the exception for the caller to throw.
     */
    public static NoWhenBranchMatchedException throwNoWhenBranch(androidx.compose.runtime.c_2 composer, int key, boolean flag) {
        composer.J(key);
        composer.U(flag);
        return new NoWhenBranchMatchedException();
    }
}
