// Stand-in for the Google Mobile Ads SDK's request-configuration parcel.
package W1;

import P1.q_2;

public final class b1_2 {
    public final q_2 configuration;

    public b1_2(q_2 configuration) {
        this.configuration = configuration;
    }
}
