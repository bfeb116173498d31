// Stand-in for the data-binding library's InverseBindingListener (androidx.databinding is not
// served here): called when a two-way bound view's value changes.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
