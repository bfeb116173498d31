/*
 * A mutable, unordered HashMap of option values, keyed by name and filled directly.
 */
package options;

import java.util.HashMap;
import java.util.Map;

/** Collects option values; PayloadDispatcher kind 12 keeps a frozen copy. */
public final class OptionsBuilder {
    public final Map<String, Object> values = new HashMap<>();
}
