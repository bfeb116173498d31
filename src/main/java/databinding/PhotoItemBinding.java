/*
 * Binds one PhotoItem in the photo grid. It loads the item's file with Glide and shows a check box
 * whose visibility follows the view model's photoSelected and whose state follows item.selected.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.sync.WatchSyncViewModel;

import com.bumptech.glide.Glide;
import com.calterel.heartfaceswatchface.R;

import java.io.File;

import model.PhotoItem;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of photo_item: the photo file of item (relative to the app's data dir) and, while the
 * grid is in selection mode, a check box showing whether item is selected.
 */
public class PhotoItemBinding extends ViewDataBinding {
    public final ImageView photo;
    public final CheckBox photoCheck;
    public PhotoItem item;
    public WatchSyncViewModel viewModel;

    public PhotoItemBinding(View root) {
        super(root);
        this.photo = root.findViewById(R.id.photo);
        this.photoCheck = root.findViewById(R.id.photo_check);
    }

    @Override
    protected void executeBindings() {
        PhotoItem item = this.item;
        if (item == null) {
            return;
        }
        Glide.with(photo).load(new File(getRoot().getContext().getDataDir(), item.fileName)).into(photo);
        // Without a view model the grid counts as not selecting, and a null photoSelected does
        // too, so in both cases the box is hidden.
        boolean selecting = viewModel != null && Boolean.TRUE.equals(viewModel.photoSelected.getValue());
        photoCheck.setVisibility(selecting ? View.VISIBLE : View.GONE);
        // The checked state is set even while the box is hidden, so it is already right when
        // selection mode shows the box.
        photoCheck.setChecked(item.selected);
    }
}
