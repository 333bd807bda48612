/*
 * Mutable pair of float coordinates with public fields.
 */
package geom;

public class GPoint
{
    public float x;
    public float y;

    public GPoint(float x, float y)
    {
        this.x = x;
        this.y = y;
    }
}
