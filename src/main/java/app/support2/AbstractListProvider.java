package app.support2;

import java.util.List;

public abstract class AbstractListProvider extends com.google.mlkit.common.sdkinternal.ModelResource {

    /**
     * Failures while reading the source are reported as MlKitException.
     */
    public abstract List fetchItems(com.google.mlkit.vision.common.InputImage source) throws com.google.mlkit.common.MlKitException;
}
