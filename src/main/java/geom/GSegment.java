/*
 * Pairs two points with a brightness value and has no behaviour of its own.
 */
package geom;

public class GSegment
{
    public GPoint p1;
    public GPoint p2;
    public int brightness;

    public GSegment(GPoint p1, GPoint p2, int brightness)
    {
        this.p1 = p1;
        this.p2 = p2;
        this.brightness = brightness;
    }
}
