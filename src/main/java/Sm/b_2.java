/*
 * Declares a single contract: a method b that returns a set of strings.
 */
package Sm;

import java.util.Set;

public interface b_2 {
    Set<String> b();
}
