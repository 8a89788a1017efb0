/*
 * A shared unique object whose identity alone serves as a marker.
 */
package collection.scatter;

public final class EmptyMarkerHolder {
    public static final Object emptyMarker = new Object();
}
