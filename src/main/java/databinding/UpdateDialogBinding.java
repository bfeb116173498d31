/*
 * A plain holder, not a data binding: the root ScrollView and its title and message texts, all set
 * once by whoever builds it.
 */
package databinding;

import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The views of the update dialog (layout update_dialog).
 */
public final class UpdateDialogBinding {
    public final ScrollView root;
    public final TextView title;
    public final TextView message;

    public UpdateDialogBinding(ScrollView root, TextView title, TextView message) {
        this.root = root;
        this.title = title;
        this.message = message;
    }
}
