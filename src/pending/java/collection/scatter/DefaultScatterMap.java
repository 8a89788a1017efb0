/*
 * Concrete ScatterMapBase subclass that declares no members of its own.
 */
package collection.scatter;

public final class DefaultScatterMap extends ScatterMapBase {
}
