/*
 * Drives one tentacle of a CaveStatue: it moves by its velocity for totalExtendFrames ticks, and
 * when the waitRetract countdown (started at spawn, running alongside the extension) hits zero it
 * reverses velocity and moves totalExtendFrames more ticks back. Once both counters are zero it is
 * no longer drawn and gets targetID 10000. Damage it takes is also applied to the statue, and any
 * tentacle is removed when it sees statue.image at 36 or more. Saving writes nothing.
 */
package character.enemy;

import geom.GTileCircle;

import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class CaveStatueTentacle extends character.Character 
{
	public static final int CID = 132;

	public static GTexture[] cim;
	int image = 0;
	int actionFrames;
	int totalExtendFrames;
	int waitRetract;
	CaveStatue statue;

	public static void init()
	{
		cim = new GTexture[] {
			ResourceLoader.loadImage("characters/cavestatue/tentacle 1.tmp"),
			ResourceLoader.loadImage("characters/cavestatue/tentacle 2.tmp"),
		};
	}

	public CaveStatueTentacle(CaveStatue statue, int image, int waitRetract, 
			int totalExtendFrames, float centerx, float centery, float velx, float vely)
	{
		// Life 4, with a circular hit area of radius 7 centred on the spawn point.
		super(4, new GTileCircle(centerx, centery, 7));
		this.bounds.velx = velx;
		this.bounds.vely = vely;
		this.statue = statue;
		this.image = image;
		this.waitRetract = waitRetract;
		this.totalExtendFrames = totalExtendFrames;
		actionFrames = totalExtendFrames;
		this.targetID = 1;
	}

	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage(bp);
		statue.applyDamage(bp);
		damageOver = 20;
	}

	public void die()
	{
		// Setting 36 here makes every tentacle of this statue zero its life on its next update.
		statue.image = 36;
	}

	public void paintGL(float x, float y)
	{
		if(!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = false;
		Texture.dOver = damageOver / 30.0f;
		if(actionFrames != 0 || waitRetract != 0)
			Texture.drawTextureF(cim[image], bounds.locx - x, bounds.locy - y);
	}

	public void update()
	{
		super.update();
		if(statue.image >= 36)
		{
			life = 0;
			return;
		}
		// Zero on both counters means fully retracted.
		if(actionFrames == 0 && waitRetract == 0)
			targetID = 10000;
		else
			targetID = 1;
		if(damageOver > 0)
			damageOver --;
		if(waitRetract > 0)
		{
			waitRetract --;
			// Example: totalExtendFrames 20 and waitRetract 50 move out 20 ticks, idle 30, then
			// move back 20. If waitRetract is shorter than the extension, the extension is cut
			// short, but the return still takes the full count.
			if(waitRetract == 0)
			{
				actionFrames = totalExtendFrames;
				bounds.velx = -bounds.velx;
				bounds.vely = -bounds.vely;
			}
		}
		if(actionFrames > 0)
		{
			bounds.locx += bounds.velx;
			bounds.locy += bounds.vely;
			actionFrames --;
		}
	}

	public int getType()
	{
		return 3;
	}

	public int getID()
	{
		return CID;
	}

	/**
	 * Writes nothing, matching the 0 bytes reported below.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception
	{

	}

	public int getBytesForCharacter()
	{
		return 0;
	}
}
