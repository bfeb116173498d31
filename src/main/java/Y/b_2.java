package Y;

import android.view.View;

import java.util.List;

/**
 * Data binding mapper: a() lists the other mappers it depends on, b() builds the binding for a
 * layout's root view (null for a layout it doesn't know).
 */
public abstract class b_2 {
    public abstract List a();

    public abstract j_2 b(View view, int layoutId);
}
