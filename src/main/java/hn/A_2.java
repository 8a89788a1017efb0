/*
 * An empty final class with no members, state or behavior.
 */
package hn;

public final class A_2 {}
