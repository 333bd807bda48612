/*
 * A damageable blob that keeps a vertical force wall solid in the collision map. On level 139 it
 * keeps a second wall solid at x 1320 as well. On the first update `setState(true)` writes solid
 * cells for the wall column. Once `flife` is used up, the wall fades over 40 ticks, its cells are
 * cleared and `life` is set to 0. Painting draws the wall in 16-pixel tiles with a ping-pong
 * animation, then draws the blob, which shows hit frames after damage.
 */
package character.enemy;

import audio.SFX;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.lwjgl.opengl.GL11;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class ForceWallBlob extends character.Character
{
    public static final int CID = 104;
    public static void init ()
    {
    	cim = new GTexture[] {
			ResourceLoader.loadImage("characters/forcewallblob/forcewallblob 1.png"),
			ResourceLoader.loadImage("characters/forcewallblob/forcewallblob 2.png"),
			ResourceLoader.loadImage("characters/forcewallblob/redforcewall 3.png"),
			ResourceLoader.loadImage("characters/forcewallblob/redforcewall 2.png"),
			ResourceLoader.loadImage("characters/forcewallblob/redforcewall 1.png"),
			ResourceLoader.loadImage("characters/forcewallblob/forcewallblob_hit 1.png"),
			null
    	};
    	// Slot 6 repeats the hit frame, so hit ticks 45 to 62 map through `image/9` to indices 5
    	// and 6 and stay in range.
    	cim[6] = cim[5];
    }

    /**
     * `image` runs 0 to 17 normally and 45 to 62 after a hit. `imageWall` cycles 0 to 44.
     */
    int     image = 0,   imageWall = 0;
    /**
     * Wall alpha in 40ths. It drops to 0 only after `flife` runs out.
     */
    int     opacity = 40;
    int     wallX, wallStartY, wallEndY;
    /**
     * Separate damage counter that decides when the wall collapses.
     */
    int     flife;
    int     index;
    /**
     * Last state written to the collision map, so `setState` rewrites cells only when the state
     * changes.
     */
    boolean lastState = false;

    public ForceWallBlob (int life, int x, int startY, int endY, GTile bounds)
    {
        super(life, bounds);

        flife = life;
        wallX = x;
        wallStartY = startY;
        wallEndY = endY;

        targetID = 1;
    }
    
    public void applyDamage (BulletParticle bp)
    {
        super.applyDamage(bp);

        SFX.play(16, this);
        // Jumps to the hit animation, which plays for 18 ticks before returning to 0.
        image = 45;

        damageOver = 20;
        flife -= bp.damage;
    }

    public void die ()
    {
        super.die();
        spawnCoins(bounds.getCenterX(), bounds.getCenterY()-2, 5);
    }

    public static GTexture[] cim;

    public void paintGL (float x, float y)
    {
    	if (!inScreen) return;

        // draw the wall
        int wallImage;
        // Ping-pong over wall frames 0, 1, 2, 2, 1, 0. For example, `imageWall` 36 gives (18-9)/9
        // = 1, and 44 gives 1/9 = 0.
        if      (imageWall >= 27) wallImage = (18-(imageWall-27))/9;
        else                      wallImage = imageWall/9;
        GL11.glColor4f(1,1,1, opacity/40f);
        for (int wy=wallStartY; wy<wallEndY; wy+=16)
            Texture.drawTexture( cim[2+wallImage], wallX-x, wy-y );
        
        if (pp.currentLevel==139) {
	        for (int wy=wallStartY; wy<wallEndY; wy+=16)
	            Texture.drawTexture( cim[2+wallImage], 1320-x, wy-y );
        }
        GL11.glColor4f(1,1,1,1);

        // draw the self
        Texture.yflip = false;
        Texture.dOver = damageOver/30f;
        Texture.drawTextureF( cim[image/9], bounds.locx-x-2, bounds.locy-y-2);
    }

    public void update ()
    {
    	super.update();
        if (damageOver > 0)
            damageOver--;

        // animate self
        if (image >= 45)
        {
            if (++image >= 63)
                image = 0;
        }
        else if (++image >= 18)
            image = 0;

        // animate wall
        if (++imageWall >= 45)
        {
            imageWall = 0;
        }

        // Called every tick, but after the first call it writes nothing until the state changes.
        setState(true);

        if (flife <= 0)
        {
            if (opacity > 0)
                opacity--;
            else
            {
                // Clears the wall cells before `life` is zeroed.
                setState(false);
                life = 0;
                imageWall = 0;
            }
        }
    }

    public void setState (boolean state)
    {
        if (state != lastState)
        {
            lastState = state;

            // Each 8-pixel step down the wall sets two horizontally adjacent map cells. Adding
            // `twidth` moves the index one row down. Value 11 makes a cell solid and 0 clears it.
            int index = cs.cmap.getPoint(wallX+4, wallStartY+4);
            byte value = (byte) (state ? 11 : 0);
            for (int wy=wallStartY; wy<wallEndY; wy+=8)
            {
                cs.cmap.data[index  ] = value;
                cs.cmap.data[index+1] = value;
                index += cs.cmap.twidth;
            }
            
            if (pp.currentLevel==139) {
                 index = cs.cmap.getPoint(1324, wallStartY+4);
                 for (int wy=wallStartY; wy<wallEndY; wy+=8)
                 {
                     cs.cmap.data[index  ] = value;
                     cs.cmap.data[index+1] = value;
                     index += cs.cmap.twidth;
                 }
            }
        }
    }

    public boolean dealsHoverDamage () {return false;}
    public int getID () {return CID;}
    public int getType () {return 3;}

    public void writeCharacter (DataOutputStream fos) throws Exception
    {
    	fos.writeInt(getID());
        fos.writeInt(mlife);// life
        fos.writeInt(wallX);
        fos.writeInt(wallStartY);
        fos.writeInt(wallEndY);
        fos.writeInt((int)bounds.locx);
        fos.writeInt((int)bounds.locy);
        fos.writeInt(bounds.width);
        fos.writeInt(bounds.height);
    }

    /**
     * Nine ints: ID, life, wall x, wall start y, wall end y, and the four tile values.
     */
    public int getBytesForCharacter () {return 36;}

    public static ForceWallBlob readCharacter (DataInputStream dis) throws Exception
    {
        // Arguments read in saved order: life, wall x, start y, end y, then the tile.
        return new ForceWallBlob(
        	dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(),
        	new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt())
        );
    }
}
