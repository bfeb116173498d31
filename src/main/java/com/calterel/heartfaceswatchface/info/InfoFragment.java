/*
 * Shows the info screen. It inflates the info layout's binding, gives it the sync view model and
 * this fragment's view lifecycle, and wires eight click targets to InfoClickListener instances
 * numbered 0 to 7. It then loads a banner ad and asks MainActivity to fetch remote config. The
 * binding is held only between onCreateView and onDestroyView, and every resume logs a screen_view
 * analytics event.
 */
package com.calterel.heartfaceswatchface.info;

import com.calterel.heartfaceswatchface.R;
import photo.ui.PhotoDialogSupplier;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;

import app.sync.WatchSyncViewModel;

import databinding.FragmentInfoBindingBase;
import databinding.FragmentInfoBinding;
import databinding.BindingInflater;

import app.info.InfoClickListener;

import kotlin.Lazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.LazyKt;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calterel.heartfaceswatchface.MainActivity;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public final class InfoFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Null outside the view lifecycle; each use re-reads this field and checks it for null.
     */
    public FragmentInfoBindingBase binding;
    public AdView mAdView;

    /**
     * Created on the first getValue in onCreateView and reused for any later view of the same
     * fragment instance.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(new PhotoDialogSupplier(this, 0));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentInfoBindingBase inflated = (FragmentInfoBindingBase) BindingInflater.inflate(inflater, R.layout.fragment_info, container);
        this.binding = inflated;
        Intrinsics.checkNotNull(inflated);
        WatchSyncViewModel viewModel = (WatchSyncViewModel) viewModelDelegate.getValue();
        FragmentInfoBinding infoBinding = (FragmentInfoBinding) inflated;
        infoBinding.viewModel = viewModel;
        infoBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Mark the view model as changed and notify its property before rebinding.
        synchronized (infoBinding) {
            // ORs bit 8 onto whatever flags the mapper left, so bits already pending are kept, and
            // notifyPropertyChanged(3) signals the view model change before the rebind.
            infoBinding.dirtyFlags |= 8L;
        }
        infoBinding.notifyPropertyChanged(3);
        infoBinding.requestRebind();
        FragmentInfoBindingBase current = this.binding;
        Intrinsics.checkNotNull(current);
        // Each target gets this fragment and a distinct number from 0 to 7, one per view below; a
        // new target needs a number not already used here.
        current.firstButton.setOnClickListener(new InfoClickListener(this, 0));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.secondButton.setOnClickListener(new InfoClickListener(this, 1));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.secondLayout.setOnClickListener(new InfoClickListener(this, 2));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.firstLayout.setOnClickListener(new InfoClickListener(this, 3));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.fourthLayout.setOnClickListener(new InfoClickListener(this, 4));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.thirdLayout.setOnClickListener(new InfoClickListener(this, 5));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.thirdButton.setOnClickListener(new InfoClickListener(this, 6));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.clickableText.setOnClickListener(new InfoClickListener(this, 7));
        current = this.binding;
        Intrinsics.checkNotNull(current);
        this.mAdView = current.adView;
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = this.mAdView;
        // The ad view comes from the binding; if it is null, the uninitialized-property exception
        // below is thrown instead of a view being returned.
        if (adView != null) {
            adView.loadAd(adRequest);
            ((MainActivity) requireActivity()).fetchRemoteConfig();
            ViewDataBinding rootBinding = this.binding;
            Intrinsics.checkNotNull(rootBinding);
            View view = rootBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdView");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view hierarchy be released while the fragment itself
        // may stay alive.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(requireContext());
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        Bundle bundle = new Bundle();
        // Logged on every resume, not only the first, so each return to this screen is counted
        // again.
        bundle.putString("screen_name", "Info Frag");
        instance.logEvent("screen_view", bundle);
    }
}
