/*
 * Copies the checked state of the second switch into the view model's dateVisible value whenever
 * data binding reports a change.
 */
package listeners;

import androidx.databinding.InverseBindingListener;

import app.sync.WatchSyncViewModel;

import databinding.FragmentSettingsBinding;

/**
 * Two-way binding of the date switch: hands the switch's state back to the view model.
 */
public final class SwitchToggleListener implements InverseBindingListener {
    public final FragmentSettingsBinding binding;

    public SwitchToggleListener(FragmentSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        boolean checked = binding.secondSwitch.isChecked();
        WatchSyncViewModel viewModel = binding.viewModel;
        // When no view model is bound yet, the change is dropped rather than stored.
        if (viewModel != null) {
            viewModel.dateVisible.setValue(checked);
        }
    }
}
