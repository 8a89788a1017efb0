/*
 * Marks a javax.inject Provider as a delegate that DoubleCheck can wrap.
 */
package app.di.scoped;

import javax.inject.Provider;

public interface DelegateProvider<T> extends Provider<T> {}
