/*
 * One shared instance with no inputs, so its get() always returns an empty list.
 */
package di;

/** The component's binding that needs no input. */
public final class DefaultBindings extends Binding {
    public static final DefaultBindings INSTANCE = new DefaultBindings();

    private DefaultBindings() {
        super();
    }
}
