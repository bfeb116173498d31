package C0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder under the name compiled holders extend.
 */
public abstract class e0_2 extends RecyclerView.ViewHolder {
    protected e0_2(View itemView) {
        super(itemView);
    }
}
