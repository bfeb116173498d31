/*
 * Keeps fragments in a HashMap. Adding an id a second time replaces the earlier fragment, and
 * findById returns null for an unknown id.
 */
package store;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/** The fragments by id. */
public final class SectionStore {
    private final Map<String, Fragment> fragments = new HashMap<>();

    public void add(String id, Fragment fragment) {
        fragments.put(id, fragment);
    }

    public Fragment findById(String id) {
        return fragments.get(id);
    }
}
