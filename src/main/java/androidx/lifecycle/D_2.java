package androidx.lifecycle;

/**
 * MutableLiveData under the short member names its callers use: d() reads, h() sets on the main
 * thread, f() posts from any thread and e() observes for an owner.
 */
public class D_2<T> extends MutableLiveData<T> {
    public D_2() {
    }

    public D_2(T value) {
        super(value);
    }

    public final T d() {
        return getValue();
    }

    public final void h(T value) {
        setValue(value);
    }

    public final void f(T value) {
        postValue(value);
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
