// Stand-in for androidx.webkit's boundary interface (not served): a web message's payload, type 0
// a String, type 1 an array buffer.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
