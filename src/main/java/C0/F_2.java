package C0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under the member names compiled callers use: a tells the attached views
 * of changes, b() of the whole list and c(position) of one item.
 */
public abstract class F_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Changes a = new Changes();

    public final class Changes {
        public void b() {
            notifyDataSetChanged();
        }

        public void notifyChanged() {
            b();
        }

        public void c(int position) {
            notifyItemChanged(position);
        }
    }
}
