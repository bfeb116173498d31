/*
 * Round-trip tests for this package's parcelable types and for UriFilter. roundTrip writes a value
 * into a fresh Parcel, rewinds it and reads it back with the given CREATOR. It then asserts that
 * the read used up every byte written, so a reader that skips or adds a field fails even when the
 * fields compared below match. Value types are compared with equals and the others field by field.
 * nodes() supplies the one-node list that the other test classes also put in capability answers.
 */
package wearable.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.ConnectionConfiguration;

import java.util.ArrayList;
import java.util.Arrays;

import app.data.UriFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each safe-parcelable written to a parcel is read back the same by the CREATOR it names. */
@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {

    static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding is required: after writing, the position sits at the end of the data, and
        // createFromParcel would start reading there.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // Equal position and size means the reader took exactly what writeToParcel wrote. For
        // example, a writer of three ints against a reader of two leaves the position four bytes
        // short of the size.
        assertEquals("whole object read", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    /**
     * Builds a new mutable list on every call, so one test parcelling or changing it cannot affect
     * another; its one node is n1, Watch.
     */
    static ArrayList<NodeParcelable> nodes() {
        return new ArrayList<>(Arrays.asList(new NodeParcelable("n1", "Watch")));
    }

    @Test
    public void valueParcelablesComeBackEqual() {
        // The same icon is nested in IconsParcelable below, so the nested writing is checked
        // against this value as well.
        WebIconParcelable icon = new WebIconParcelable("https://example.com/i.png", 48, 32);
        assertEquals(icon, roundTrip(icon, WebIconParcelable.CREATOR));
        AppWearDetailsParcelable details = new AppWearDetailsParcelable(new ArrayList<>(Arrays.asList("a", "b")), true);
        assertEquals(details, roundTrip(details, AppWearDetailsParcelable.CREATOR));
        assertEquals(new IdFlagParcelable(46, true), roundTrip(new IdFlagParcelable(46, true), IdFlagParcelable.CREATOR));

        // IconsParcelable holds a version, a list of icons and one more icon; all three must come
        // back.
        IconsParcelable icons = roundTrip(new IconsParcelable(3, new ArrayList<>(Arrays.asList(icon)), icon), IconsParcelable.CREATOR);
        assertEquals(3, icons.version);
        assertEquals(Arrays.asList(icon), icons.icons);
        assertEquals(icon, icons.icon);

        UriFilter filter = roundTrip(new UriFilter(Uri.parse("wear://*/photo"), 2), UriFilter.CREATOR);
        assertEquals(Uri.parse("wear://*/photo"), filter.uri);
        assertEquals(2, filter.filterType);
        // toString prints the uri and filter type, and this exact format is asserted.
        assertEquals("UriFilter{uri=wear://*/photo, filterType=2}", filter.toString());
    }

    @Test
    public void responsesKeepTheirFields() {
        assertTrue(roundTrip(new FlagParcelable(4, true), FlagParcelable.CREATOR).value);
        FlagsParcelable flags = roundTrip(new FlagsParcelable(7, false, true), FlagsParcelable.CREATOR);
        assertEquals(7, flags.version);
        // Two booleans written side by side: false then true catches a reader that swaps them.
        assertTrue(!flags.firstFlag && flags.secondFlag);
        assertTrue(roundTrip(new StatusFlagParcelable(1, true), StatusFlagParcelable.CREATOR).flag);
        assertEquals(9, roundTrip(new ToggleParcelable(9, false), ToggleParcelable.CREATOR).version);
        assertTrue(roundTrip(new AppThemeParcelable(5, new AppTheme()), AppThemeParcelable.CREATOR).appTheme != null);

        // The same payload WearService sends in GetCapabilityOperationTest: status 0 and a
        // capability named heart_faces holding node n1, Watch.
        CapabilityResultParcelable payload = roundTrip(new CapabilityResultParcelable(0, new CapabilityParcelable("heart_faces", nodes())), CapabilityResultParcelable.CREATOR);
        assertEquals("heart_faces", payload.capability.name);
        assertEquals("n1", payload.capability.nodes.get(0).id);
        assertEquals("Watch", payload.capability.nodes.get(0).displayName);

        assertEquals("pkg", roundTrip(new IdNameParcelable(37, "pkg"), IdNameParcelable.CREATOR).name);
        assertEquals("eap", roundTrip(new IdStringParcelable(35, "eap"), IdStringParcelable.CREATOR).value);
        assertEquals("node", roundTrip(new NameParcelable(39, "node"), NameParcelable.CREATOR).name);
        // Only the count of two comes back checked, not the fields of each configuration.
        assertEquals(2, roundTrip(new ConnectionConfigArrayParcelable(13,
                new ConnectionConfiguration[]{new ConnectionConfiguration(), new ConnectionConfiguration()}),
                ConnectionConfigArrayParcelable.CREATOR).configs.length);
        assertTrue(roundTrip(new ConnectionConfigParcelable(2, new ConnectionConfiguration()), ConnectionConfigParcelable.CREATOR).config != null);
        // items is read back without NodeParcelable as its element type, hence the cast.
        assertEquals("n1", ((NodeParcelable) roundTrip(new IdListParcelable(10, nodes()), IdListParcelable.CREATOR).items.get(0)).id);
        assertEquals("Watch", roundTrip(new IdNodeParcelable(4, nodes().get(0)), IdNodeParcelable.CREATOR).node.displayName);
        assertEquals("n1", roundTrip(new ObjectParcelable(9, nodes().get(0)), ObjectParcelable.CREATOR).payload.id);
        Bundle key = new Bundle();
        key.putString("k", "v");
        // A list of Bundles: the id 48 is kept, and key k still maps to v after the round trip.
        ListResultParcelable list = roundTrip(new ListResultParcelable(48, new ArrayList<>(Arrays.asList(key))), ListResultParcelable.CREATOR);
        assertEquals(48, list.id);
        assertEquals("v", ((Bundle) list.items.get(0)).getString("k"));

        // Two ints and a byte array; 47 and 3 differ, so a reader that swaps the ints fails.
        ByteArrayParcelable bytes = roundTrip(new ByteArrayParcelable(47, 3, new byte[]{1, 2}), ByteArrayParcelable.CREATOR);
        assertEquals(47, bytes.id);
        assertEquals(3, bytes.flags);
        assertArrayEquals(new byte[]{1, 2}, bytes.data);
        IdEnabledParcelable enabled = roundTrip(new IdEnabledParcelable(43, true), IdEnabledParcelable.CREATOR);
        assertTrue(enabled.id == 43 && enabled.enabled);
        // A null name must come back as null.
        assertNull(roundTrip(new IdNameParcelable(37, null), IdNameParcelable.CREATOR).name);
    }

    @Test
    public void listenerRegistrationBringsBackTheLocalStub() {
        IntentFilter filter = new IntentFilter("com.google.android.gms.wearable.DATA_CHANGED");
        WearableListenerStub stub = new WearableListenerStub(new IntentFilter[]{filter});
        // The stub is a Binder that is parcelled as such; read back in the same process, the
        // registration holds that very object.
        ListenerRegistration read = roundTrip(new ListenerRegistration(stub), ListenerRegistration.CREATOR);
        assertSame(stub, read.listener);
        assertEquals("com.google.android.gms.wearable.DATA_CHANGED", read.filters[0].getAction(0));
        // The one-argument constructor sets neither packageName nor instanceId, and both come back
        // null.
        assertNull(read.packageName);
        assertNull(read.instanceId);
    }
}
