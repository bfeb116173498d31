/*
 * Copies the checked state of the third switch into the view model's useSmartCrop value whenever
 * data binding reports a change.
 */
package settings;

import androidx.databinding.InverseBindingListener;

import app.sync.WatchSyncViewModel;

import databinding.FragmentSettingsBinding;

/**
 * Two-way binding of the face-crop switch: hands the switch's state back to the view model.
 */
public final class SwitchCallback implements InverseBindingListener {
    public final int kind;
    public final FragmentSettingsBinding binding;

    public SwitchCallback(int kind, FragmentSettingsBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        boolean checked = binding.thirdSwitch.isChecked();
        WatchSyncViewModel viewModel = binding.viewModel;
        // When no view model is bound yet, the change is dropped rather than stored.
        if (viewModel != null) {
            viewModel.useSmartCrop.setValue(checked);
        }
    }
}
