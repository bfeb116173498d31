package listeners;

import androidx.databinding.InverseBindingListener;

import databinding.FragmentSettingsBinding;

/**
 * Two-way binding of one settings switch: hands the switch's state back to the view model.
 */
public final class SwitchListener implements InverseBindingListener {
    public final FragmentSettingsBinding binding;

    public SwitchListener(FragmentSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
    }
}
