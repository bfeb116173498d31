/*
 * Shows the app's stored photos in a three-column grid, lets the user pick more photos to add, and
 * lets them select photos and act on them from a toolbar. The view model and the loading dialog
 * are created lazily on first use, and the view model holds the photo list and the busy and
 * selection state that the adapter, the toolbar and the back callback all read. The back callback
 * is added in onAttach and removed in onDetach. Binding exists only between onCreateView and
 * onDestroyView, so toolbar and selection updates must run within that window.
 */
package com.calterel.heartfaceswatchface.photo;

import photo.ui.PhotoDialogSupplier;
import photo.ui.PhotoFragmentHolder;
import photo.ui.PhotoResultHandler;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;

import app.sync.WatchSyncViewModel;
import app.sync.LoadingDialog;

import databinding.FragmentPhotoBinding;

import photo.ui.PhotoAdapter;
import photo.ui.PhotoClickListener;
import photo.ui.PhotoPickResultCallback;

import databinding.BindingInflater;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calterel.heartfaceswatchface.R;

import contract.PickVisualContract;

import fragment.FragmentBackCallback;

import timber.log.Timber;

import java.util.ArrayList;

import observers.ObserverAdapter;

public final class PhotoFragment extends Fragment {
    public FragmentPhotoBinding binding;
    public final Lazy viewModel;
    public FragmentBackCallback callback;
    public PhotoAdapter adapter;
    public AdView adView;
    // Dialog to take control while saving process of photos
    public final Lazy loadingDialog;
    /**
     * The launcher is registered in the constructor because the Activity Result API needs
     * registration before the fragment is started; the result goes to a PhotoPickResultCallback
     * built with this fragment.
     */
    public final ActivityResultLauncher pickPhotosLauncher;

    public PhotoFragment() {
        super();
        // Neither lazy value is built here; each is made on its first getValue call, so the
        // constructor does no view model or dialog work.
        this.viewModel = LazyKt.lazy(new PhotoDialogSupplier(this, 0));
        this.loadingDialog = LazyKt.lazy(new PhotoDialogSupplier(this, 1));
        PickVisualContract input = new PickVisualContract();
        PhotoPickResultCallback callback = new PhotoPickResultCallback(this);
        this.pickPhotosLauncher = registerForActivityResult(input, callback);
    }


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = (FragmentPhotoBinding) BindingInflater.inflate(inflater, R.layout.fragment_photo, container);

        // Initialize view model
        binding.boundViewModel = getViewModel();
        // The binding's dirty flags are changed under the binding's own lock, then a property
        // change and a rebind are requested so the view model just assigned is applied.
        synchronized (binding) {
            binding.dirtyFlags |= 8L;
        }
        binding.notifyPropertyChanged(3);
        binding.requestRebind();

        // Load photo items from the data directory
        getViewModel().loadPhotoItems(requireContext().getDataDir());

        // Set up the adapter and the grid layout
        adapter = new PhotoAdapter(this, getViewModel(), new PhotoFragmentHolder(this));
        binding.recyclerView.setAdapter(adapter);
        // The grid uses three columns, so the photos fill rows of three.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));

        // Observe the busy state
        getViewModel().isBusy.observe(getViewLifecycleOwner(), new ObserverAdapter(3, new PhotoResultHandler(0, this)));

        // The banner ad is kept in a field and loaded with a default request on each view
        // creation.
        adView = binding.adView;

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // clearSelection runs before binding is set to null, because updateToolbar reads the
        // binding and the back callback.
        clearSelection();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onDetach() {
        // callback is only assigned in onAttach, so it is set by the time detach runs.
        super.onDetach();
        // Detach the back callback from its dispatcher
        callback.remove();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

        Bundle bundle = new Bundle();
        // A screen view event is logged on every resume, not only the first.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Photo Frag");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Bind the views to the view lifecycle owner
        // binding must be set by onCreateView() before this runs.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.selectAllCheckBox.setOnClickListener(new PhotoClickListener(this, 0));

        binding.fab.setOnClickListener(new PhotoClickListener(this, 1));

        // The menu is cleared before inflating so a recreated view does not hold the toolbar items
        // twice.
        binding.photoToolbar.getMenu().clear();
        binding.photoToolbar.inflateMenu(R.menu.photo_toolbar);

        // Setup toolbar callback
        binding.photoToolbar.setOnMenuItemClickListener(new PhotoPickResultCallback(this));

        // First time toolbar update
        updateToolbar();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        // Use OnBackPressedDispatcher to add logic for handling back navigation events
        callback = new FragmentBackCallback(this);
        // Passing this fragment as the lifecycle owner ties the callback's registration to the
        // fragment's lifecycle; onDetach still removes it outright.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Shows the loading dialog, starts saving the chosen files into the app's data directory, and
     * logs the new expected total. For example, 2 new files with 5 existing items gives an item
     * name of "to 7". The existing count is read before the save starts.
     */
    public final void appendPhotos(final ArrayList files) {
        int appUris = files.size();
        int curTotalPhotos = getViewModel().photoItems.size();

        ((LoadingDialog) loadingDialog.getValue()).show();

        Timber.d("Start append photos");

        getViewModel().isBusy.setValue(false);

        Context context = requireContext();

        getViewModel()
                .savePhotos(
                        context.getContentResolver(),
                        files,
                        context.getDataDir()
                );

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "config_photo");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "to " + (appUris + curTotalPhotos));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "changed");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle);
    }

    /**
     * The first call here creates the view model through the lazy supplier; later calls return the
     * same instance.
     */
    public final WatchSyncViewModel getViewModel() {
        return (WatchSyncViewModel) viewModel.getValue();
    }

    /**
     * The adapter and binding must both exist, so this can only run while the view is alive. The
     * whole list is redrawn because any row may have been selected.
     */
    public final void clearSelection() {
        // Get rid of menu
        getViewModel().photoSelected.setValue(false);
        getViewModel().setAllSelected(false);
        // Clear selection from view
        adapter.notifyDataSetChanged();

        updateToolbar();
    }

    public final void updateToolbar() {
        // Comparing with true treats a null selection value as not selected.
        final boolean totalPhotosSelected = Intrinsics.areEqual(getViewModel().photoSelected.getValue(), true);

        // Make Toolbar appear when selection happens
        binding.photoToolbar.setVisibility(totalPhotosSelected ? View.VISIBLE : View.GONE);

        // The done action is shown only while something is selected.
        binding.photoToolbar.getMenu().findItem(R.id.action_done).setVisible(totalPhotosSelected);

        // Make FloatingButton disappear when selection happens
        binding.fab.setVisibility(totalPhotosSelected ? View.GONE : View.VISIBLE);

        // Back clears the selection only while there is one
        callback.setEnabled(totalPhotosSelected);

        // Showing slides the toolbar back to its resting position and fades it in; hiding moves it
        // up by its own height and fades it out, both over 200 ms.
        if (totalPhotosSelected) {
            binding.photoToolbar.animate().translationY(0f).alpha(1f).setDuration(200);
        } else {
            binding.photoToolbar.animate().translationY(-binding.photoToolbar.getHeight()).alpha(0f)
                    .setDuration(200);
        }
    }
}
