/*
 * Holds one shared NewInstanceFactory, which builds view models through their no-argument
 * constructors.
 */
package app.sync;

import androidx.lifecycle.ViewModelProvider;

public abstract class ConsentStore {

    public static final ViewModelProvider.Factory store = new ViewModelProvider.NewInstanceFactory();

}
