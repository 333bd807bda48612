/*
 * A flame jet fixed at one point that keeps spawning short-lived fire effects above it. The jet's
 * height rises and falls with a sine wave driven by `flames`. Every fourth update it adds a column
 * of effects to `cs.effectsa`. Each effect drifts upward, fades out and can damage the hero on
 * contact. The plate has no tile bounds of its own and saves only its two coordinates.
 */
package character.enemy;

import character.HeroCharacter;

import geom.GNoTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import org.lwjgl.opengl.GL11;

import particles.BulletParticle;
import particles.Effect;

import resources.Resources;

public class FlamePlate extends character.Character
{
    public static final int CID = 155;
    public static void init () {}

    /**
     * Current jet height in pixels, capped at 150; a negative value means the jet is off this
     * cycle.
     */
    int plateFireHeight = 150;
    int fireFrame = 0;
    int fireX, fireY;
    float flames = 0;

    public FlamePlate (int x, int y)
    {
        super(1, new GNoTile());
        fireX = x;
        fireY = y;
        targetID = 10000;
    }

    public void init0 ()
    {
    	// On level 132, plates left of x 720 on every other 8-pixel column start at phase 0.628,
    	// half of the sine period 2π/5 ≈ 1.257, so neighbouring plates fire out of step.
    	if (pp.currentLevel==132 && fireX<720 && fireX/8%2==0)
    		flames = 0.628F;
    }

    public void update ()
    {
        super.update();

        flames += 0.0025F;
        plateFireHeight = (int) GMath.min( GMath.sin(flames*5) * 250, 150 );
        // While the sine is negative the phase moves 0.008 per tick instead of 0.0025, so the off
        // part of the cycle passes about three times faster.
        if (plateFireHeight < 0) flames += 0.0055F;

        fireFrame++;
        if (fireFrame >= 4)
        {
            // One effect per 4 pixels of the first tenth of the height. For example, height 150
            // gives lim 15, so effects spawn at y 0, 4, 8 and 12.
            int lim = plateFireHeight/10;
            for (int y=0; y<lim; y+=4)
            {
                final boolean bigFlame = r.nextInt(5)==2 && plateFireHeight > 10;
                cs.effectsa.add(new Effect (fireX+4+r.nextInt(8), fireY+4-y, bigFlame ? 30 : 28)
                {
                    // `locy` is already set by the Effect constructor here, so `val1` is sqrt(y).
                    // Effects spawned higher start faster and spread wider, and those at y 0 get
                    // no sideways speed.
                    final float val1 = GMath.sqrt(fireY + 4 - locy);
                    float vely = -r.nextFloat() * 0.3f - 0.35f - val1 * 0.35f;
                    float velx = (r.nextFloat()-0.5f) * val1 * 0.2f;
                    int opacity = 60;
                    // About one effect in three checks for the hero, every third update; a value
                    // of -1 means it never checks.
                    int checkFrame = r.nextInt(3)==1 ? 0 : -1;
                    
                    public void paintGL (float x, float y) {
                        // Alpha is capped at 0.7 and falls only in the last 14 ticks, once
                        // `opacity/20` drops below it.
                        GL11.glColor4f(1,1,1, GMath.min(opacity/20f, 0.7f));
                        super.paintGL(x, y);
                        GL11.glColor4f(1,1,1,1);
                    }

                    public void update ()
                    {
                        super.update();

                        if (checkFrame>=0) {
                            checkFrame++;
                            if (checkFrame>=3) {
                            	// On a hit the hero takes a bullet built from this effect's
                            	// position and velocity, and the effect is hidden straight away.
                            	if (((HeroCharacter)cs.hero).bounds.containsPoint(locx,locy)) {
	                                cs.hero.applyDamage(new BulletParticle(locx, locy, velx, vely, 0, 0, index, 1));
	                                image = 1000;
	                                opacity = 0;
                            	}
                                checkFrame=0;
                            }
                        }

                        locx += velx;
                        locy += vely;
                        vely *= 0.97F;
                        velx *= 0.975F;
                        if (image >= resources.Resources.effects[index].length*5)
                            image = 0;
                        // Effects live at most 60 updates.
                        if (--opacity <= 0)
                            image = 1000;
                    }
                } );
            }

            fireFrame = 0;
        }
    }

    public int getType () {return 1;}
    public int getID  () {return CID;}

    public void writeCharacter (DataOutputStream fos) throws Exception
    {
        fos.writeInt(getID());
        fos.writeInt(fireX);
        fos.writeInt(fireY);
    }

    /**
     * Three ints: the ID, `fireX` and `fireY`.
     */
    public int getBytesForCharacter () {return 12;}
    public static FlamePlate readCharacter (DataInputStream dis) throws Exception
    {
        // Java evaluates arguments left to right, so the first int read becomes x.
        return new FlamePlate( dis.readInt(), dis.readInt() );
    }
}
