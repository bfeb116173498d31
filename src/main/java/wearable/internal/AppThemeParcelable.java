/*
 * Carries an AppTheme together with an int version and writes both into a Parcel inside one object
 * header, with version as field 2 and the theme as field 3.
 */
package wearable.internal;

import parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AppThemeParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppThemeParcelable> CREATOR = new ParcelableCreator(2);
    public final AppTheme appTheme;
    public final int version;

    public AppThemeParcelable(int version, AppTheme appTheme) {
        this.version = version;
        this.appTheme = appTheme;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position must be handed to finishObjectHeader so the object can be
        // closed after all fields are written.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.version);
        ParcelWriter.writeParcelable(dest, 3, this.appTheme, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
