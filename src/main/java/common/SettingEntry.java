/*
 * Unchanging holder of a setting's name with its snapshot value and current value; all fields are
 * Object, though the name arrives as a String.
 */
package common;

/**
 * One setting as the settings screen reports it: its name, its value at the last snapshot and its
 * value now.
 */
public final class SettingEntry {
    public final Object name;
    public final Object initial;
    public final Object current;

    public SettingEntry(String name, Object initial, Object current) {
        this.name = name;
        this.initial = initial;
        this.current = current;
    }
}
