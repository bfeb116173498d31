// Stand-in for Google Mobile Ads' RequestConfiguration: the child-directed and under-age tags,
// -1 when unspecified.
package P1;

public final class q_2 {
    public int a = -1;
    public int b = -1;
}
