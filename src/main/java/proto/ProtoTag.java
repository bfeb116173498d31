/*
 * tag must be set before build, since each build makes a new AtProtobuf from the tag's current
 * value. A tag that was never set builds with 0.
 */
package proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * The proto tag of one encoder field, set through {@link #tag}; built into firebase-encoders'
 * Protobuf annotation by AtProtobuf.
 */
public final class ProtoTag {
    public int tag;

    /** The argument is a merge id of the shrinker and is not used. */
    public ProtoTag(int kind) {
    }

    public Protobuf build() {
        return new AtProtobuf().tag(tag).build();
    }
}
