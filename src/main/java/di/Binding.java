/*
 * get() builds a new list on every call, asking each Provider input afresh and passing other
 * inputs through in order. For example, inputs (p, "x") where p gives 5 yield [5, x], and no
 * inputs yield an empty list.
 */
package di;

import dagger.internal.Factory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * A factory of the component: it is built from its inputs, and get() gives the current values of
 * those inputs, each provider asked in turn.
 */
public abstract class Binding implements Factory<Object> {
    public final Object[] inputs;

    protected Binding(Object... inputs) {
        this.inputs = inputs;
    }

    @Override
    public Object get() {
        List<Object> values = new ArrayList<>();
        for (Object input : inputs) {
            values.add(input instanceof Provider ? ((Provider) input).get() : input);
        }
        return values;
    }
}
