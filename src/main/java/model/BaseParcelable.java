package model;

/**
 * Another name under which the parcelables extend the served AbstractSafeParcelable.
 */
public abstract class BaseParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
