package app.data;

import app.model.Entity;

public interface NodeInfo extends Entity {
    /**
     * Exposes a node's display name and its identifier string.
     */
    String getDisplayName();

    String getId();
}
