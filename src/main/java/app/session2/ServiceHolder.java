/*
 * Holds one SessionSource reference in a final field that is set at construction.
 */
package app.session2;

public final class ServiceHolder {
    public final SessionSource source;

    public ServiceHolder(SessionSource source) {
        this.source = source;
    }
}
