package wearable.internal;

import androidx.databinding.InverseBindingListener;

import databinding.FragmentSettingsBinding;

/**
 * Two-way binding of one settings switch: hands the switch's state back to the view model.
 */
public final class SwitchStateListener implements InverseBindingListener {
    public final FragmentSettingsBinding binding;

    public SwitchStateListener(FragmentSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
    }
}
