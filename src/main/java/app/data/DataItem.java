package app.data;

import app.model.Entity;

import android.net.Uri;

import java.util.Map;

public interface DataItem extends Entity {
    Uri getUri();

    /**
     * Raw payload bytes; the properties map below is untyped.
     */
    byte[] getData();

    Map getProperties();
}
