package safeparcel;

/**
 * Another name under which the parcelables extend the served AbstractSafeParcelable.
 */
public abstract class AbstractSafeParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
