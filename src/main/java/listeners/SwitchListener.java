/*
 * Copies the checked state of the 24-hour switch into the view model's is24Hour value whenever
 * data binding reports a change.
 */
package listeners;

import androidx.databinding.InverseBindingListener;

import app.sync.WatchSyncViewModel;

import databinding.FragmentSettingsBinding;

/**
 * Two-way binding of the 24-hour switch: hands the switch's state back to the view model.
 */
public final class SwitchListener implements InverseBindingListener {
    public final FragmentSettingsBinding binding;

    public SwitchListener(FragmentSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        boolean checked = binding.firstSwitch.isChecked();
        WatchSyncViewModel viewModel = binding.viewModel;
        // When no view model is bound yet, the change is dropped rather than stored.
        if (viewModel != null) {
            viewModel.is24Hour.setValue(checked);
        }
    }
}
