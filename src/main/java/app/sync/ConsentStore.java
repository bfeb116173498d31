package app.sync;

import androidx.lifecycle.S_2;

/**
 * Holds one shared store, created when the class is first loaded.
 */
public abstract class ConsentStore {

    public static final S_2 store = new S_2(1);

}
