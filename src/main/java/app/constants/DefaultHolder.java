package app.constants;

public final class DefaultHolder {
    public DefaultHolder() {
    }

    /**
     * The value is ignored; both constructors build identical instances.
     */
    public DefaultHolder(int value) {
    }
}
