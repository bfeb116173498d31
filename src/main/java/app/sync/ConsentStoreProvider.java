/*
 * Returns the shared factory from ConsentStore each time it is invoked.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public final class ConsentStoreProvider implements Function0 {

   @Override
   public final Object invoke() {
      return ConsentStore.store;
   }
}
