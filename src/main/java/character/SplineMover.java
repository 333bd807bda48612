package character;

import misc.GMath;

/**
 *
 * Moves a point along a spline through a series of control points at a
 * roughly constant speed.
 * Subclasses supply the control points through newX and newY. The cstr
 * calls them to generate the first 4 points, and update asks for a new
 * point each time a segment of the curve is finished.
 */
public abstract class SplineMover
{

    /**
     * t runs from 0 to 1 across the segment from p1 to p2. speed is the intended distance moved
     * per update.
     */
    private float t = 0, tStep = 0, speed = .5f;
    float p0x, p1x, p2x, p3x;
    float p0y, p1y, p2y, p3y;
    public float curx, cury;

    /**
     * newX and newY run here, before any subclass constructor body, so subclass fields they read
     * still hold default values. All four x values are requested before the four y values.
     */
    public SplineMover()
    {
        p0x = newX();
        p1x = newX();
        p2x = newX();
        p3x = newX();
        p0y = newY();
        p1y = newY();
        p2y = newY();
        p3y = newY();
        curx = p1x;
        cury = p1y;
        calculateStep();
    }

    /**
     * Returns the x coordinate of the next control point.
     */
    protected abstract float newX();
    /**
     * Returns the y coordinate of the next control point.
     */
    protected abstract float newY();

    /**
     * tStep determines how smoothly the curve tracks to
     * the next key point 
     */
    private void calculateStep()
    {
        // Gives tStep as 1/(150 * distance from p1 to p2), so points 10 apart give 1/1500. This is
        // only a first guess that update rescales.
        float difx = p1x - p2x;
        float dify = p1y - p2y;
        float distance = GMath.sqrt( difx * difx + dify * dify );

        if ( distance < 32 )
        {
            distance *= 150;
        }
        else
        {
            distance *= 150;
        }
        tStep = 1.f / distance;
    }
    /**
     * Sends to the next key point quickly
     */
    public void toNext()
    {
        // Puts the point almost at p2. The segment shifts once t reaches 1.
        t = .999f;
    }

    /**
     * updates the movement of the spline mover.
     */
    public void update()
    {
        // Shift the window by one point and request a single new p3, x before y.
        if ( t >= 1 )
        {
            t = 0;

            p0x = p1x;
            p1x = p2x;
            p2x = p3x;
            p0y = p1y;
            p1y = p2y;
            p2y = p3y;

            p3x = newX();
            p3y = newY();

            calculateStep();
        }
        float oldCurx = curx;
        float oldCury = cury;
        float t2 = t * t;
        float t3 = t2 * t;

        // Catmull-Rom form: the point is p1 at t = 0 and p2 at t = 1.
        curx = ( 2 * p1x + ( p2x - p0x ) * t + ( 2 * p0x - 5 * p1x + 4 * p2x - p3x ) * t2 + ( 3 * p1x - p0x - 3 * p2x + p3x ) * t3 );
        curx *= 0.5f;

        cury = ( 2 * p1y + ( p2y - p0y ) * t + ( 2 * p0y - 5 * p1y + 4 * p2y - p3y ) * t2 + ( 3 * p1y - p0y - 3 * p2y + p3y ) * t3 );
        cury *= 0.5f;

        float difx = curx - oldCurx;
        float dify = cury - oldCury;
        float distance = GMath.sqrt( difx * difx + dify * dify );

        // Near-zero moves leave tStep unchanged rather than dividing by almost nothing.
        if ( GMath.abs( distance ) > .0001f )
        {

            // ratio rescales tStep so the next move is about speed long. A move longer than
            // speed/.6 (about .83 with speed .5) is undone and retaken with the smaller step in
            // the same call; a move of 2 gives ratio .25.
            float ratio = speed / distance;
            
            if ( ratio < .6f && t > 0 )
            {
                t -= tStep;
                tStep *= ratio;
                t += tStep;
                curx = oldCurx;
                cury = oldCury;
                update();
                return;
            }
            else
            {
                tStep *= ratio;
            }
        }

        t += tStep;
    }
}
