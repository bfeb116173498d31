/*
 * A Binding that carries a kind number. One constructor records the given kind and builds on a
 * component; the other builds on another factory and sets kind 0.
 */
package adapters;

import di.AppComponent;
import di.Binding;

/**
 * A factory of the component: built on the component itself (kind 21), or on another such
 * factory.
 */
public final class CompositeFactory extends Binding {
    public final int kind;

    public CompositeFactory(int kind, AppComponent component) {
        super(component);
        this.kind = kind;
    }

    public CompositeFactory(CompositeFactory factory) {
        super(factory);
        this.kind = 0;
    }
}
