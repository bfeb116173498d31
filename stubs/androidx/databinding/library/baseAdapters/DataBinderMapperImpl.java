// Stand-in for the data-binding library's base-adapters mapper (androidx.databinding:
// databinding-adapters is not served here): it knows no layouts and depends on no other mapper.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import java.util.Collections;
import java.util.List;

import Y.b_2;
import Y.j_2;

public class DataBinderMapperImpl extends b_2 {
    @Override
    public List a() {
        return Collections.emptyList();
    }

    @Override
    public j_2 b(View view, int layoutId) {
        return null;
    }
}
