package app.support2;

import java.util.List;

public abstract class AbstractListProvider extends base.BaseProvider {

    /**
     * Failures while reading the source are reported as ProcessingException.
     */
    public abstract List fetchItems(input.InputSource source) throws failures.ProcessingException;
}
