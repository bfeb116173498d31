// Stand-in for com.google.android.gms.wearable.Asset: a blob put into a DataMap. Made from bytes
// it has no digest, as the real one before the data layer stores it.
package com.google.android.gms.wearable;

public class Asset {

    private final byte[] data;
    private final String digest;

    private Asset(byte[] data, String digest) {
        this.data = data;
        this.digest = digest;
    }

    public static Asset createFromBytes(byte[] assetData) {
        return new Asset(assetData, null);
    }

    public byte[] getData() {
        return data;
    }

    public String getDigest() {
        return digest;
    }

    @Override
    public String toString() {
        return "Asset[" + (data == null ? "no data" : data.length + " bytes") + "]";
    }
}
