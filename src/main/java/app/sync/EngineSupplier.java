package app.sync;

import b.p_2;
import k5.a_2;
import l5.j_2;

/**
 * Each invoke returns supplier.e() afresh; nothing is cached here.
 */
public final class EngineSupplier extends j_2 implements a_2 {
    public final p_2 supplier;

    public EngineSupplier(p_2 source) {
        super(0);
        this.supplier = source;
    }

    @Override
    public final Object invoke() {
        return this.supplier.e();
    }
}
