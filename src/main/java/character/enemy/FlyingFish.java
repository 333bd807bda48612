/*
 * An enemy that swims back and forth in a straight horizontal line. It turns around when the
 * collision map is solid just ahead of its leading edge. It also turns at fixed x limits. Damage
 * drains `life` and sets a short hit flash. Painting picks one of four frames from a tick counter
 * and mirrors the sprite to match the swimming direction.
 */
package character.enemy;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class FlyingFish extends character.Character
{
    public static final int CID = 204;
    public static void init ()
    {
    	cim = new GTexture[] {
			ResourceLoader.loadImage("characters/flyingfish/flying fish 1.tmp"),
			ResourceLoader.loadImage("characters/flyingfish/flying fish 2.tmp"),
			ResourceLoader.loadImage("characters/flyingfish/flying fish 3.tmp"),
			ResourceLoader.loadImage("characters/flyingfish/flying fish 4.tmp")
    	};
    }

    /**
     * Tick counter: 9 ticks per frame and wrapped at 36, so `cim[image/9]` cycles frames 0 to 3.
     */
    int     image = 0;
    float resx = 0, resy = 0;
    public void die ()
    {
    	super.die();
    }
    public void applyDamage (BulletParticle bp)
    {
        super.applyDamage(bp);

        // Bullets of index 101 also leave a hit effect at a random x across the body, near the
        // bullet's height.
        if (bp.bindex == 101) {
        	cs.effectsa.add( new Effect (bounds.locx+r.nextInt(bounds.width), bp.locy+r.nextInt(4)-2, 3) );
        }
        
        damageOver = 20;
        life -= bp.damage;
    }

    public FlyingFish(GTile bounds)
    {
        super(6, bounds);
        // The starting direction is random, because the save format does not store it.
        left = r.nextBoolean();
        targetID = 1;
    }
    
    public static GTexture[] cim;

    public void paintGL (float x, float y)
    {
    	if (!inScreen) return;
        super.paintGL(x, y);

        // The sprite is flipped whenever the fish swims right.
        Texture.yflip = !left;

        Texture.dOver = damageOver/30f;
        Texture.drawTextureF( cim[image/9], bounds.locx-x-4, bounds.locy-y-4 );
    }

    public void update ()
    {
        super.update();
        if (damageOver > 0)
            damageOver--;
        // Off screen only the hit flash counts down; the fish neither moves nor animates.
        if (!inScreen) return;

        // movement here
    bounds.update(0);
    // Speed is a constant 1 pixel per tick, set after `bounds.update(0)` on each tick.
    bounds.velx = left ? -1 : 1;
    if (left)
    {
        // Probes 6 pixels past the leading edge at the centre height and 10 pixels above and below
        // it, so thin ledges also turn the fish.
        if ( cs.cmap.containsPoint(bounds.locx-6, bounds.getCenterY()) ||
             cs.cmap.containsPoint(bounds.locx-6, bounds.getCenterY()-10) ||
             cs.cmap.containsPoint(bounds.locx-6, bounds.getCenterY()+10) )
        {
            left = false;
        }
    }
    else
    {
        if ( cs.cmap.containsPoint(bounds.locx+bounds.width+6, bounds.getCenterY()) ||
             cs.cmap.containsPoint(bounds.locx+bounds.width+6, bounds.getCenterY()-10) ||
             cs.cmap.containsPoint(bounds.locx+bounds.width+6, bounds.getCenterY()+10) )
        {
            left = true;
        }
    }
    // Hard range from x 432 (16*27) to a right edge of 1360; these checks run after the wall
    // probes and override them.
    if (bounds.locx+bounds.width > 1360)
        left = true;
    else if (bounds.locx < 16*27)
        left = false;
     
    if (++image >= 36) image=0;
    }

	public boolean knockbackWithHoverDamage () {return true;}
    public int hoverDamageAmount () {return 3+Difficulty.difficulty;}

    public int getType () {return 3;}
    public int getID  () {return CID;}

    public void writeCharacter (DataOutputStream fos) throws Exception
    {
    	fos.writeInt(getID());
        fos.writeInt((int)bounds.locx);
        fos.writeInt((int)bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    /**
     * Five ints: the ID, x, y, width and height.
     */
    public int getBytesForCharacter () {return 20;}
    public static FlyingFish readCharacter (DataInputStream dis) throws Exception
    {
        return new FlyingFish( new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()) );
    }
}
