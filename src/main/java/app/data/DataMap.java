/*
 * Holds keyed values in a public HashMap and gives the holder value semantics. equals and hashCode
 * look inside arrays and Assets rather than at references, so two maps filled with equal content
 * compare and hash alike. toString just prints the backing map.
 */
package app.data;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import android.text.TextUtils;

import com.google.android.gms.wearable.Asset;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

public final class DataMap {

    /**
     * Raw map that callers write to directly; equals expects every key to be a String, since its
     * loop assigns each key to a String variable.
     */
    public final HashMap values = new HashMap();

    /**
     * Two maps are equal when their sizes match and every key of this map finds a matching value
     * in the other; a key the other map lacks yields null from get there.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof DataMap)) {
            return false;
        }
        DataMap dataMap = (DataMap) obj;
        HashMap hashMap = this.values;
        if (hashMap.size() != dataMap.values.size()) {
            return false;
        }
        for (String key : (Set<String>) hashMap.keySet()) {
            Object value = hashMap.get(key);
            Object otherValue = dataMap.values.get(key);
            // An Asset matches only another Asset, so a different type or a missing key returns
            // false.
            if (value instanceof Asset) {
                if (!(otherValue instanceof Asset)) {
                    return false;
                }
                Asset asset = (Asset) value;
                Asset otherAsset = (Asset) otherValue;
                if (asset == null || otherAsset == null) {
                    if (asset != otherAsset) {
                        return false;
                    }
                } else {
                    // Assets with a digest compare by digest, otherwise by their raw bytes.
                    String digest = asset.getDigest();
                    boolean equals;
                    // For example, two Assets whose digests are both empty fall through to
                    // comparing the arrays returned by getData.
                    if (!TextUtils.isEmpty(digest)) {
                        Preconditions.checkNotNull(digest);
                        equals = digest.equals(otherAsset.getDigest());
                    } else {
                        equals = Arrays.equals(asset.getData(), otherAsset.getData());
                    }
                    if (!equals) {
                        return false;
                    }
                }
            } else if (value instanceof String[]) {
                if (!(otherValue instanceof String[]) || !Arrays.equals((String[]) value, (String[]) otherValue)) {
                    return false;
                }
            } else if (value instanceof long[]) {
                if (!(otherValue instanceof long[]) || !Arrays.equals((long[]) value, (long[]) otherValue)) {
                    return false;
                }
            } else if (value instanceof float[]) {
                if (!(otherValue instanceof float[]) || !Arrays.equals((float[]) value, (float[]) otherValue)) {
                    return false;
                }
            } else if (value instanceof byte[]) {
                if (!(otherValue instanceof byte[]) || !Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                    return false;
                }
            } else if (!Objects.equal(value, otherValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Array values hash by content, as equals compares them; an Asset adds only its key, since
     * equals may match two Assets by digest or by bytes.
     */
    public final int hashCode() {
        int hash = 0;
        // Entries are summed, so the HashMap's iteration order cannot change the result.
        for (Object key : this.values.keySet()) {
            Object value = this.values.get(key);
            hash += value instanceof Asset ? Arrays.hashCode(new Object[]{key}) : Arrays.deepHashCode(new Object[]{key, value});
        }
        // An empty map gives 0 times 29, which is 0; int overflow in the sum simply wraps.
        return hash * 29;
    }

    public final String toString() {
        return this.values.toString();
    }
}
