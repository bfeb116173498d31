/*
 * Runs when the bound switch changes and pushes fourthSwitch's checked state into the view model's
 * shuffleEnabled value.
 */
package wearable.internal;

import androidx.databinding.InverseBindingListener;

import app.sync.WatchSyncViewModel;

import databinding.FragmentSettingsBinding;

/**
 * Two-way binding of the shuffle switch: hands the switch's state back to the view model.
 */
public final class SwitchStateListener implements InverseBindingListener {
    public final FragmentSettingsBinding binding;

    public SwitchStateListener(FragmentSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        boolean checked = binding.fourthSwitch.isChecked();
        WatchSyncViewModel viewModel = binding.viewModel;
        // The binding may have no view model yet; in that case the change is dropped and nothing
        // is stored.
        if (viewModel != null) {
            viewModel.shuffleEnabled.setValue(checked);
        }
    }
}
