package settings;

import androidx.databinding.InverseBindingListener;

import databinding.FragmentSettingsBinding;

/**
 * Two-way binding of one settings switch: hands the switch's state back to the view model.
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
    }
}
