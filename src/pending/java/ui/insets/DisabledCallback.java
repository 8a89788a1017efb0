package ui.insets;

/**
 * {@link ViewCallbacks.ViewCallback} that always reports false.
 */
public final class DisabledCallback implements ViewCallbacks.ViewCallback {
    /**
     * Always false, so this callback never reports as enabled.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
