/*
 * Resolves a layout resource id and its inflated root view into the matching generated binding
 * object. The static table turns the layout id into a small case index. getDataBinder then checks
 * the root view's tag, collects the layout's views with mapBindings and builds the binding. It
 * clears the tags it used, attaches the binding to the root, narrows the dirty flags and requests
 * a rebind. Layouts missing from the table yield null, and collectDependencies names the one other
 * mapper this one relies on.
 */
package com.calterel.heartfaceswatchface;

import databinding.FragmentInfoBinding;
import databinding.FragmentPhotoBinding;
import databinding.FragmentSettingsBinding;
import databinding.MainActivityBinding;
import databinding.PhotoItemBinding;
import databinding.SyncDialogBinding;

import wearable.internal.SwitchStateListener;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

import listeners.SwitchListener;
import listeners.SwitchToggleListener;
import settings.SwitchCallback;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id and valued 1 to 6; a key that was never put reads back as 0 from
     * SparseIntArray, which getDataBinder treats as an unknown layout.
     */
    public static final SparseIntArray layoutIds;

    // Maps each layout resource to the index of the binding built for it.
    static {
        // The capacity of 6 matches the six puts below; adding a layout needs a new put here and a
        // case with the same index in getDataBinder.
        SparseIntArray sparseIntArray = new SparseIntArray(6);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_main, 1);
        sparseIntArray.put(R.layout.fragment_info, 2);
        sparseIntArray.put(R.layout.fragment_photo, 3);
        sparseIntArray.put(R.layout.fragment_settings, 4);
        sparseIntArray.put(R.layout.photo_item, 5);
        sparseIntArray.put(R.layout.sync_dialog, 6);
    }

    @Override
    public final List collectDependencies() {
        // Returns the base-adapters mapper from the data binding library as the single dependency
        // of this mapper.
        ArrayList arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int i) {
        // For example, R.layout.fragment_photo gives 3 and selects the fragment_photo case, while
        // a layout not put in the static block gives 0, skips the switch and reaches the null
        // return.
        int layoutId = layoutIds.get(i);
        if (layoutId > 0) {
            Object tag = view.getTag();
            // A root with no tag cannot be matched to a layout variant, so this fails fast instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each binding is stored on its root view under the data binding tag id.
            switch (layoutId) {
                case 1:
                    // The tag must equal this exact string for the layout's first variant; any
                    // other tag, including one from a different layout, reaches the
                    // IllegalArgumentException below.
                    if ("layout/activity_main_0".equals(tag)) {
                        Object viewsWithIds = MainActivityBinding.viewsWithIds;
                        // mapBindings fills an array of 2 slots, with slot 0 as the root and slot
                        // 1 as the view listed in viewsWithIds; the index and cast on each
                        // following line must agree with that table or a ClassCastException is
                        // thrown.
                        Object[] views = ViewDataBinding.mapBindings(view, 2, MainActivityBinding.viewsWithIds);
                        ConstraintLayout container = (ConstraintLayout) views[0];
                        BottomNavigationView bottomNavigation = (BottomNavigationView) views[1];
                        MainActivityBinding binding = new MainActivityBinding(view, container, bottomNavigation);
                        // All bits set marks every expression dirty while the views are being
                        // wired up.
                        binding.dirtyFlags = -1L;
                        // Clears the tag that mapBindings used to find this view, so the view no
                        // longer carries a layout tag.
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            // The mask is then narrowed to a single bit (2 here) under the
                            // binding's lock, and requestRebind asks for the pending expressions
                            // to be re-evaluated.
                            binding.dirtyFlags = 2L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_info_0".equals(tag)) {
                        Object viewsWithIds = FragmentInfoBinding.viewsWithIds;
                        // Twenty slots are mapped; the indexes below are positions in that array,
                        // not view ids, which is why they appear out of order.
                        Object[] views = ViewDataBinding.mapBindings(view, 20, FragmentInfoBinding.viewsWithIds);
                        AdView adView = (AdView) views[19];
                        ImageView imageView = (ImageView) views[12];
                        Button firstButton = (Button) views[2];
                        Button secondButton = (Button) views[5];
                        View divider = (View) views[8];
                        LinearLayout firstLayout = (LinearLayout) views[14];
                        TextView clickableText = (TextView) views[7];
                        LinearLayout secondLayout = (LinearLayout) views[9];
                        TextView fifthText = (TextView) views[10];
                        LinearLayout fifthLayout = (LinearLayout) views[13];
                        Button thirdButton = (Button) views[17];
                        TextView sixthText = (TextView) views[15];
                        TextView firstText = (TextView) views[1];
                        TextView secondText = (TextView) views[3];
                        TextView thirdText = (TextView) views[6];
                        TextView fourthText = (TextView) views[4];
                        TextView seventhText = (TextView) views[11];
                        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                        LinearLayout thirdLayout = (LinearLayout) views[18];
                        LinearLayout fourthLayout = (LinearLayout) views[16];
                        // The arguments must follow the constructor's parameter order exactly,
                        // since many share a type and a swap would still compile but bind the
                        // wrong views.
                        FragmentInfoBinding binding = new FragmentInfoBinding(view, adView, firstButton, secondButton,
                                divider, firstLayout, clickableText, secondLayout, thirdButton, firstText, secondText,
                                thirdText, fourthText, rootLayout, thirdLayout, fourthLayout);
                        binding.dirtyFlags = -1L;
                        binding.firstButton.setTag(null);
                        binding.secondButton.setTag(null);
                        binding.firstText.setTag(null);
                        binding.secondText.setTag(null);
                        binding.thirdText.setTag(null);
                        binding.fourthText.setTag(null);
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            // Leaves bit 16 pending after construction; InfoFragment later ORs in
                            // 8 when it assigns the view model.
                            binding.dirtyFlags = 16L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_photo_0".equals(tag)) {
                        // Seven slots are mapped; slot 1 is the checkbox that the binding stores
                        // as selectAllCheckBox.
                        Object[] views = ViewDataBinding.mapBindings(view, 7, FragmentPhotoBinding.viewsWithIds);
                        AdView adView = (AdView) views[5];
                        FloatingActionButton actionButton = (FloatingActionButton) views[6];
                        ConstraintLayout container = (ConstraintLayout) views[0];
                        RecyclerView recyclerView = (RecyclerView) views[4];
                        TextView textView = (TextView) views[2];
                        Toolbar toolbar = (Toolbar) views[3];
                        CheckBox checkBox = (CheckBox) views[1];
                        FragmentPhotoBinding binding = new FragmentPhotoBinding(view, adView, actionButton, container,
                                recyclerView, textView, toolbar, checkBox);
                        // Same sequence as the other cases: every bit dirty, the used tags
                        // cleared, the binding attached, then the mask narrowed to 16 before the
                        // rebind.
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        binding.textView.setTag(null);
                        binding.selectAllCheckBox.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 16L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_settings_0".equals(tag)) {
                        Object viewsWithIds = FragmentSettingsBinding.viewsWithIds;
                        // Thirty-three slots are mapped, the most of any layout here; slots 1 to 4
                        // hold the four switches.
                        Object[] views = ViewDataBinding.mapBindings(view, 33, FragmentSettingsBinding.viewsWithIds);
                        AdView adView = (AdView) views[32];
                        ConstraintLayout container = (ConstraintLayout) views[0];
                        LinearLayout firstRow = (LinearLayout) views[14];
                        CardView firstCard = (CardView) views[13];
                        LinearLayout secondRow = (LinearLayout) views[9];
                        CardView secondCard = (CardView) views[8];
                        TextView firstText = (TextView) views[10];
                        LinearLayout thirdRow = (LinearLayout) views[25];
                        TextView secondText = (TextView) views[27];
                        CardView thirdCard = (CardView) views[24];
                        LinearLayout fourthRow = (LinearLayout) views[12];
                        CardView fourthCard = (CardView) views[11];
                        LinearLayout fifthRow = (LinearLayout) views[7];
                        CardView fifthCard = (CardView) views[6];
                        LinearLayout sixthRow = (LinearLayout) views[21];
                        CardView sixthCard = (CardView) views[20];
                        TextView thirdText = (TextView) views[22];
                        TextView fourthText = (TextView) views[23];
                        LinearLayout seventhRow = (LinearLayout) views[18];
                        CardView seventhCard = (CardView) views[17];
                        TextView fifthText = (TextView) views[19];
                        LinearLayout eighthRow = (LinearLayout) views[16];
                        CardView eighthCard = (CardView) views[15];
                        LinearLayout ninthRow = (LinearLayout) views[29];
                        CardView ninthCard = (CardView) views[28];
                        TextView sixthText = (TextView) views[30];
                        TextView seventhText = (TextView) views[31];
                        TextView eighthText = (TextView) views[5];
                        TextView ninthText = (TextView) views[26];
                        SwitchMaterial firstSwitch = (SwitchMaterial) views[3];
                        SwitchMaterial secondSwitch = (SwitchMaterial) views[2];
                        SwitchMaterial thirdSwitch = (SwitchMaterial) views[1];
                        SwitchMaterial fourthSwitch = (SwitchMaterial) views[4];
                        FragmentSettingsBinding binding = new FragmentSettingsBinding(view, adView, container,
                                firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText,
                                ninthText, firstSwitch, secondSwitch, thirdSwitch, fourthSwitch);
                        // The four listeners are assigned before the flags are set and before
                        // requestRebind() is called, so they already exist when that call runs.
                        binding.firstListener = new SwitchListener(binding);
                        binding.secondListener = new SwitchToggleListener(binding);
                        binding.thirdListener = new SwitchCallback(11, binding);
                        binding.fourthListener = new SwitchStateListener(binding);
                        // The all-dirty mask is set only after the listeners, and the mask is then
                        // narrowed to 32 before the rebind.
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        binding.firstSwitch.setTag(null);
                        binding.secondSwitch.setTag(null);
                        binding.thirdSwitch.setTag(null);
                        binding.fourthSwitch.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 32L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                case 5:
                    if ("layout/photo_item_0".equals(tag)) {
                        // Unlike the cases above, this binding is built from the root view alone:
                        // this code maps no views, clears no tags and requests no rebind.
                        return new PhotoItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for photo_item is invalid. Received: " + tag);
                case 6:
                    if ("layout/sync_dialog_0".equals(tag)) {
                        // Built directly from the root view, the same way as photo_item.
                        return new SyncDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for sync_dialog is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is not in layoutIds (the lookup gives 0), so callers get
        // null rather than an exception.
        return null;
    }
}
