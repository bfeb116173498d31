/*
 * selected starts false and is the only field that can change; fileName is fixed when the item is
 * made.
 */
package model;

/**
 * One photo of the grid: its file, relative to the app's data dir ("/photo/<name>"), and whether
 * it is selected.
 */
public final class PhotoItem {
    public final String fileName;
    public boolean selected;

    public PhotoItem(String fileName) {
        this.fileName = fileName;
    }
}
