/*
 * Glide's pool calls create when it has no free instance, and create hands the work to createList,
 * which implementers supply.
 */
package pooling;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Glide's FactoryPools.Factory: creates the instances a pool hands out.
 */
public interface InstanceFactory extends FactoryPools.Factory<Object> {
    Object createList();

    @Override
    default Object create() {
        return createList();
    }
}
