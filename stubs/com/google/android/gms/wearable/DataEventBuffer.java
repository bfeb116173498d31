// Stand-in for com.google.android.gms.wearable.DataEventBuffer: the data events handed to
// DataClient.OnDataChangedListener.
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataEventBuffer implements Iterable<DataEvent> {

    private final List<DataEvent> events;

    DataEventBuffer(List<DataEvent> events) {
        this.events = new ArrayList<>(events);
    }

    public int getCount() {
        return events.size();
    }

    public DataEvent get(int index) {
        return events.get(index);
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return events.iterator();
    }

    /**
     * Frees nothing, unlike the library's buffer, whose events can't be read once it is released.
     */
    public void release() {
    }
}
