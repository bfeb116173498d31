package app.sync;

import app.functions.ValueSupplier;

import com.calterel.heartfaceswatchface.MainActivity;

/**
 * Returns the same shared store on every call and creates nothing.
 */
public final class ConsentStoreProvider implements ValueSupplier {

   @Override
   public final Object invoke() {
      int marker = MainActivity.instanceMarker;
      return ConsentStore.store;
   }
}
