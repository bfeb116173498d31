/*
 * Declares a single accessor that returns a raw Set of keys.
 */
package app.data;

import java.util.Set;

public interface KeySetProvider {
    Set getKeys();
}
