/*
 * A null input gives no inputs, so get() returns an empty list; any other input comes back as a
 * one-element list.
 */
package factories;

import di.Binding;

/** A factory of the component with at most one fixed input (kind 28 has none). */
public final class DefaultFactory extends Binding {
    public final int kind;

    public DefaultFactory(int kind, Object input) {
        super(input == null ? new Object[0] : new Object[]{input});
        this.kind = kind;
    }
}
