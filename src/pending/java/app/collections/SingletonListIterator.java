/*
 * Iterates over one stored element: next and previous both return it, stepping the inherited index
 * up or down by one, and throw NoSuchElementException when hasNext or hasPrevious reports false.
 */
package app.collections;

import java.util.NoSuchElementException;

public final class SingletonListIterator<E> extends IndexedCursor<E> {

  public final E element;

  public SingletonListIterator(E element, int index) {
    super(index, 1);
    this.element = element;
  }

  @Override
  public final E next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }

    ++index;
    return element;
  }

  @Override
  public final E previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }

    --index;
    return element;
  }
}
