/*
 * Holds one object reference in a public mutable field that callers read and replace directly.
 */
package app.collections;

public final class ValueBox {

  public Object value;

  public ValueBox(Object value) {
    this.value = value;
  }
}
