/*
 * A drifting drone that moves diagonally downward at a speed set by difficulty. On a randomised
 * cooldown it releases slow gas clouds into `cs.bullets`. Each cloud wanders with random jitter
 * and is pushed away from blocked map cells. After touching a character, a cloud cannot register
 * contact again for 40 ticks. Drones are created at runtime by `GasDroneSpawn` and are never
 * written to a save.
 */
package character.enemy;

import audio.SFX;

import character.CharacterSystem;

import game.Difficulty;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataOutputStream;

import misc.GParticleList;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class GasDrone extends character.Character
{
    public static final int  CID = 215;
    public static void init ()
    {
    	cim = new GTexture[] {
			ResourceLoader.loadImage("characters/gas drone/gasdrone 1.tmp"),
			ResourceLoader.loadImage("characters/gas drone/gasdrone 2.tmp"),
			ResourceLoader.loadImage("characters/gas drone/gasdrone 3.tmp"),
			ResourceLoader.loadImage("characters/gas drone/gasdrone_hit 1.tmp"),
			null
    	};
    	// Hit ticks 27 to 44 map through `image/9` to indices 3 and 4, so slot 4 repeats the hit
    	// frame.
    	cim[4] = cim[3];
    }

    public GasDrone(boolean left, int life, GTile bounds)
    {
        super(life, bounds);

        this.left = left;
        targetID = 1;
    }

    int     image = 0, attackCooldown = 0;
    
    public void die ()
    {
    	super.die();
    }
    
    public void applyDamage (BulletParticle bp)
    {
        super.applyDamage(bp);

    	SFX.play(17, this);
        // Starts the 18-tick hit animation.
        image = 27;

        if (bp.bindex == 101 || bp.bindex == 102)
        {
            cs.effectsa.add( new Effect (
                bounds.locx+r.nextInt(bounds.width),
                bp.locy   +r.nextInt(4)-2,
                3) );
        }
        damageOver = 20;
        life -= bp.damage;
    }
    
    public static GTexture[] cim;

    public void paintGL (float x, float y)
    {
        if (!inScreen) return;

        super.paintGL(x, y);
        
        Texture.yflip=false;

        Texture.dOver = damageOver/30f;
        Texture.drawTextureF(cim[image/9], bounds.locx-x-4, bounds.locy-y-2);
    }

    /**
     * Computed once when the class is loaded. For example, difficulty 2 gives 0.8 pixels per tick
     * on each axis.
     */
    final static float speed = 0.6F + 0.1f*Difficulty.difficulty;

    public void update ()
    {
        super.update();
        if (damageOver > 0)
            damageOver--;

        // attack, use an anonymous class
        if (attackCooldown > 0)
            attackCooldown--;
        else
        {
            // The cloud starts at the top centre of the drone with a small random speed of up to
            // ±0.15 on each axis.
            cs.bullets.add( new BulletParticle(bounds.getCenterX(), bounds.locy, r.nextFloat()*0.3f-0.15f, r.nextFloat()*0.3f-0.15f, 150, 0, 40, 1)
            {
            	private int doDamage = 0;

            	public void update (CharacterSystem cs)
                {
                    super.update(cs);

                    // add a little inertia
                    velx = velx*0.99f + r.nextFloat()*0.03f - 0.015f;
                    vely = vely*0.99f + r.nextFloat()*0.03f - 0.015f;
                    // Adds up to ±0.5 pixels of jitter each tick on top of the velocity.
                    locx += velx + r.nextFloat() - 0.5f;
                    locy += vely + r.nextFloat() - 0.5f;

                    // steer away from blocked tiles
                    if (cs.cmap.aiBlock(locx-12, locy))
                        velx += r.nextFloat()*0.02f;
                    else if (cs.cmap.aiBlock(locx+12, locy))
                        velx -= r.nextFloat()*0.02f;
                    if (cs.cmap.aiBlock(locx, locy-12))
                        vely += r.nextFloat()*0.02f;
                    else if (cs.cmap.aiBlock(locx, locy+12))
                        vely -= r.nextFloat()*0.02f;

                    if (doDamage > 0) doDamage--;
                }
            	public boolean characterCollision (character.Character c)
            	{
            		super.characterCollision(c);
            		// Contact is not treated as a hit that removes the cloud. Instead, further
            		// contact checks are blocked for 40 ticks.
            		doDamage = 40;
            		return false;
            	}
            	public boolean inCharacter (character.Character c)
            	{
            		if (doDamage==0 && super.inCharacter(c)) {
            			return true;
            		}
            		return false;
            	}
                public boolean eol (CollisionMap cmap)
                {
                    // The map never ends the cloud; it ends only when its `life` reaches 0.
                    if (life <= 0) return true;
                    return false;
                }

                public void collision (GParticleList<Effect> beffects)
                {
                    if (life <= 0)
                        super.collision(beffects);
                }
            }
            );
            // Next release falls between one and two times the difficulty's gas drone cooldown.
            attackCooldown = (int) (Difficulty.GASDRONE_COOLDOWN * (1+r.nextFloat()));
        }

        // movement here
        if (left)
            bounds.locx -= speed;
        else
            bounds.locx += speed;
        bounds.locy += speed;

        // animate
        if (image >= 27)
        {
            if (++image >= 45)
                image = 0;
        }
        else if (++image >= 27)
            image = 0;
    }

    public int getID () {return CID;}
    public int getType () {return 3;}

    /**
     * Drones come from `GasDroneSpawn` while the level runs, so nothing is stored.
     */
    public void writeCharacter (DataOutputStream fos) throws Exception {/* Never saved */}
    public int getBytesForCharacter () {return 0;}
}
