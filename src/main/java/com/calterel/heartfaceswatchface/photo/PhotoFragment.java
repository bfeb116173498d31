package com.calterel.heartfaceswatchface.photo;

import support.Checks;

import ads.AdRequestBuilder;
import ads.AdRequest;

import app.sync.WatchSyncViewModel;
import app.sync.LoadingDialog;

import bindings.FragmentPhotoBinding;
import bindings.FragmentPhotoBinding2;

import photos.BusyStateHandler;
import photo.ui.PhotoClickListener;
import photos.PhotoFragmentSupplier;
import photo.ui.PhotoPickResultCallback;
import photos.PhotoAdapter;
import photos.SelectionChangedCallback;

import databinding.DataBinder;
import databinding.OnStartListener;
import databinding.WeakListener;

import lazy.LazyHolder;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import activity.Cancellable;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calterel.heartfaceswatchface.R;

import result.ActivityLauncher;

import contract.PickVisualContract;

import fragment.FragmentBackCallback;
import fragment.ViewLifecycleOwner;
import fragment.ResultRegistrar;
import fragment.BaseFragment;

import logging.AppLogger;

import app.support2.PayloadDispatcher;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import observer.ChangeObserver;

public final class PhotoFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;

    public FragmentPhotoBinding binding;
    public final LazyHolder viewModel;
    public FragmentBackCallback callback;
    public PhotoAdapter adapter;
    public AdView adView;
    // Dialog to take control while saving process of photos
    public final LazyHolder loadingDialog;
    public final ActivityLauncher pickPhotosLauncher;

    public PhotoFragment() {
        super();
        // Neither the view model nor the loading dialog is built here; each is created on its
        // first getValue().
        this.viewModel = new LazyHolder(new PhotoFragmentSupplier(this, 0));
        this.loadingDialog = new LazyHolder(new PhotoFragmentSupplier(this, 1));
        PickVisualContract input = new PickVisualContract();
        PhotoPickResultCallback callback = new PhotoPickResultCallback(this);
        PayloadDispatcher dispatcher = new PayloadDispatcher(8, this);
        // Inlined registerForActivityResult(contract, callback)
        if (state > 1) {
            throw new IllegalStateException(
                    "Fragment " + this + " is attempting to registerForActivityResult after " + "being created. Fragments must call registerForActivityResult() before they " + "are created (i.e. initialization, onAttach(), or onCreate())."
            );
        }
        // The registrar fills this holder and the launcher below reads it, so both must get the
        // same instance.
        final AtomicReference ref = new AtomicReference<>();
        ResultRegistrar registrar = new ResultRegistrar(this, dispatcher, ref, input, callback);

        // Once the fragment state is zero or more the contract is registered now; before that it
        // is queued in pendingRegistrations.
        if (state >= 0) {
            registrar.register();
        } else {
            pendingRegistrations.add(registrar);
        }

        this.pickPhotosLauncher = new ActivityLauncher(this, ref, input, 2);
    }


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        binding = DataBinder.inflate(inflater, R.layout.fragment_photo, container);

        // Initialize view model
        FragmentPhotoBinding2 bindingImpl = (FragmentPhotoBinding2) binding;
        bindingImpl.boundViewModel = getViewModel();
        synchronized (bindingImpl) {
            // The flag is set under the binding's lock and before requestRebind(), so the rebind
            // picks up the new view model.
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.requestRebind();

        // Load photo items from the data directory
        getViewModel().loadPhotoItems(requireContext().getDataDir());

        // Set up the adapter and the grid layout
        adapter = new PhotoAdapter(this, getViewModel(), new SelectionChangedCallback(this));
        binding.recyclerView.setAdapter(adapter);
        requireActivity();
        binding.recyclerView.setLayoutManager(new GridLayoutManager());

        // Observe the busy state
        getViewModel().isBusy.observe(getViewLifecycleOwner(), new ChangeObserver(3, new BusyStateHandler(0, this)));

        adView = binding.adView;

        AdRequest adRequest = new AdRequest(new AdRequestBuilder(3));
        adView.loadAd(adRequest);
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        // clearSelection() uses binding and adapter, so it must run before binding is set to null.
        clearSelection();
        called = true;
        binding = null;
    }

    @Override
    public final void onDetach() {
        called = true;
        // Detach the back callback from its dispatcher
        for (Cancellable cancellable : callback.cancellables) {
            cancellable.cancel();
        }
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so a screen view is logged each time the screen comes back, not
        // once.
        called = true;

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Photo Frag");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public final void onViewCreated(final View view) {
        // Bind the views to the view lifecycle owner
        ViewLifecycleOwner owner = getViewLifecycleOwner();
        if ((Object) owner instanceof BaseFragment) {
            Log.w("DataBinding",
                    "Setting the fragment as the LifecycleOwner might cause memory leaks because views lives shorter than the Fragment. Consider using Fragment's view lifecycle");
        }
        // binding must be set by onCreateView() before this runs.
        LifecycleOwner currentOwner = binding.lifecycleOwner;
        if (currentOwner != owner) {
            if (currentOwner != null) {
                // The listener is removed from the old owner before being added to the new one, so
                // one owner's events never reach it twice.
                currentOwner.getLifecycle().b(binding.onStartListener);
            }
            binding.lifecycleOwner = owner;
            if (binding.onStartListener == null) {
                binding.onStartListener = new OnStartListener(binding);
            }
            owner.initialize();
            owner.lifecycleRegistry.a(binding.onStartListener);
            // Field observers are re-pointed to the new owner so their updates follow the view's
            // lifecycle, not the fragment's.
            for (WeakListener listener : binding.localFieldObservers) {
                if (listener != null) {
                    listener.target.setLifecycleOwner(owner);
                }
            }
        }

        binding.backButton.setOnClickListener(new PhotoClickListener(this, 0));

        binding.fab.setOnClickListener(new PhotoClickListener(this, 1));

        // Cleared before the next line so a re-created view starts from an empty menu.
        binding.photoToolbar.getMenu().clear();
        binding.photoToolbar.m(R.menu.photo_toolbar);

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
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public final void appendPhotos(final ArrayList files) {
        // Both counts are read before saving, so the logged total is the expected one: 3 existing
        // plus 2 picked gives "to 5".
        int appUris = files.size();
        int curTotalPhotos = getViewModel().photoItems.size();

        ((LoadingDialog) loadingDialog.getValue()).show();

        AppLogger.INSTANCE.log("Start append photos");

        getViewModel().isBusy.h(false);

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

    public final WatchSyncViewModel getViewModel() {
        return (WatchSyncViewModel) viewModel.getValue();
    }

    public final void clearSelection() {
        // Get rid of menu
        getViewModel().photoSelected.h(false);
        getViewModel().setAllSelected(false);
        // Clear selection from view
        adapter.observable.notifyChanged();

        updateToolbar();
    }

    public final void updateToolbar() {
        // Anything other than true, including no value yet, counts as no selection.
        final boolean totalPhotosSelected = Checks.areEqual(getViewModel().photoSelected.d(), true);

        // Make Toolbar appear when selection happens
        binding.photoToolbar.setVisibility(totalPhotosSelected ? View.VISIBLE : View.GONE);

        binding.photoToolbar.getMenu().findItem(R.id.action_done).setVisible(totalPhotosSelected);

        // Make FloatingButton disappear when selection happens
        binding.fab.setVisibility(totalPhotosSelected ? View.GONE : View.VISIBLE);

        if (totalPhotosSelected) {
            binding.photoToolbar.animate().translationY(0f).alpha(1f).setDuration(200);
        } else {
            // Hidden state slides the toolbar up by its own height, e.g. 56 px gives -56; before
            // layout the height is 0 and it only fades.
            binding.photoToolbar.animate().translationY(-binding.photoToolbar.getHeight()).alpha(0f)
                    .setDuration(200);
        }
    }
}
