package app.data;

import app.model.Entity;

public interface DataEvent extends Entity {
    DataItem getDataItem();

    /**
     * Returns the event type as a plain int code.
     */
    int getType();
}
