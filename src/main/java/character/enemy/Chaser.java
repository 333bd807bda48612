/*
 * Scripts one of six chasers, selected by `index` into the static tables. It idles until the hero
 * passes x 400, then waits startWait ticks. Next it calibrates: it moves toward y 144 at a speed
 * that shrinks every tick for calibrationTimes ticks. After that it tracks terrain by probing the
 * collision map 24 pixels past its right edge. Beyond x 1720 it rises toward y -64. Every tick it
 * moves right. Touching the hero stores 14 in Data slot 0, and init0 removes it when
 * Data.getb(251) is set.
 */
package character.enemy;

import audio.SFX;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Chaser extends character.Character
{
	public static final int CID = 28;

	public static GTexture[] cim;

	/**
	 * Each table is indexed by `index`, so valid indexes are 0–5.
	 */
	static float[] calibrationSpeedStart = {1.5f, 1.7f, 1.4f, 1.3f, 1.65f, -1.4f};
	static float[] calibrationSpeedDec   = {0.005f, 0.0064f, 0.0015f, 0.002f, 0.0025f, -0.001f};
	static int[] calibrationTimes        = {200, 170, 210, 180, 180, 120};
	static int[] startWait               = {0,  25,  15,  35,  15,  5};
	static int[] heightLookup			 = {55, -5,  25,  5,  40,  -15};

	int image = 0;
	float nvar = 0.0f;

	boolean started = false;
	boolean calibrated = false;
	float calibrationSpeed;
	int index;
	int calibrationTime = 0;
	int wait = 0;

	int speedup = 0;

	public static void init()
	{
		cim = new GTexture[] {
			ResourceLoader.loadImage("characters/chaser/chaser 1.tmp"),
			ResourceLoader.loadImage("characters/chaser/chaser 2.tmp"),
			ResourceLoader.loadImage("characters/chaser/chaser 3.tmp"),
			null,
		};
		// Frame slot 3 reuses frame 1, so the 36-tick cycle plays frames 0, 1, 2, 1.
		cim[3] = cim[1];
	}

	public void die()
	{
		
	}

	public void applyDamage(BulletParticle bp)
	{
		super.applyDamage2(bp);
		SFX.play(17, this);
	}

	public Chaser(int index, GTile bounds)
	{
		super(1, bounds);
		this.index = index;
		this.targetID = 1;
	}

	public void init0()
	{
		if(Data.getb(251))
		{
			life = 0;
		}
	}

	public void paintGL(float x, float y)
	{
		if(!inScreen)
			return;
		super.paintGL(x, y);
		Texture.yflip = false;
		// nvar advances 0.07 per tick, so the sprite bobs between 9 pixels above and 3 pixels
		// below the offset position.
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - 8, bounds.locy - y - 8 + GMath.sin(nvar) * 6 - 3);
	}

	public void update()
	{
		super.update();
		// This check sits before the `started` test, so contact counts even before the chase
		// starts.
		if(((HeroCharacter)cs.hero).bounds.intersectsTile(this.bounds))
			Data.seti(0,  14);
		if(!started && ((HeroCharacter)cs.hero).bounds.locx > 400)
		{
			started = true;
			calibrationSpeed = calibrationSpeedStart[index];
			wait = startWait[index];
		}
		if(!started)
			return;

		if(wait > 0)
		{
			wait --;
			return;
		}

		speedup ++;
		float trgy = this.bounds.locy;
		float speed = 0;
		if(this.bounds.locx > 1240)
		{
			// The table is static, so this change also applies to any later chaser with index 5.
			heightLookup[5] = -5;
		}

		if(!calibrated)
		{
			trgy = 144;
			// Example for index 0: the speed starts near 1.5 (jitter ±0.1) and drops 0.005 per
			// tick for 200 ticks, ending near 0.5. Index 5 starts at -1.4 and its negative
			// decrement raises it to about -1.28 after 120 ticks.
			speed = calibrationSpeed + r.nextFloat() * 0.2f - 0.1f;
			calibrationSpeed -= calibrationSpeedDec[index];
			calibrationTime ++;
			if(calibrationTime >= calibrationTimes[index])
			{
				calibrated = true;
			}
		}
		else
		{
			if(this.bounds.locx > 1720)
			{
				trgy = -64;
				speed = (this.bounds.locx - 1720) / 96.0f;
			}
			else
			{
				// Steps with increasing y from the bottom edge, 8 pixels at a time, up to 20
				// steps, looking for solid map ahead.
				float tly = this.bounds.locy + this.bounds.height;
				int upSteps = 0;
				while(!cs.cmap.containsPoint(this.bounds.locx + this.bounds.width + 24, tly) && upSteps < 20)
				{
					tly += 8;
					upSteps ++;
				}
				// Steps with decreasing y from the top edge, up to 10 steps, for the opposite
				// bound. The +16 below keeps a margin from it.
				float miny = this.bounds.locy;
				int downSteps = 0;
				while(!cs.cmap.containsPoint(this.bounds.locx + this.bounds.width + 24, miny) && downSteps < 10)
				{
					miny -= 8;
					downSteps ++;
				}
				miny += 16;
				// If nothing solid was found within 20 steps, trgy stays at the current y and the
				// chaser holds its height.
				if(upSteps < 20)
				{
					// Example: solid found at y 148, height 16, index 0 (lookup 55) gives 148 - 16
					// - 16 - 55 = 61, raised to miny if that is larger.
					trgy = tly - this.bounds.height - 16 - heightLookup[index];
					if(trgy < miny)
					{
						trgy = miny;
					}
				}
				speed = 0.5f + r.nextFloat() * 0.2f - 0.1f;
			}
		}

		// During calibration, index 5 ignores trgy and just adds its negative speed each tick.
		if(index == 5 && !calibrated)
		{
			this.bounds.locy += speed;
		}
		else if(GMath.abs(trgy - this.bounds.locy) > speed)
		{
			if(this.bounds.locy < trgy)
			{
				this.bounds.locy += speed;
			}
			else
			{
				this.bounds.locy -= speed;
			}
		}
		else
		{
			// Snapping once within one step avoids overshooting back and forth around the target.
			this.bounds.locy = trgy;
		}

		nvar += 0.07f;
		image ++;
		if(image >= 36)
		{
			image = 0;
		}
		// The horizontal speed eases from 2.05 at tick 0 to about 1.58 at tick 399, then stays at
		// 1.55.
		bounds.velx = (speedup < 400) ? 1.55f + (0.5f - speedup/850.0f) : 1.55f;
		this.bounds.locx += bounds.velx;
		this.bounds.locy += bounds.vely;
	}

	public int getType()
	{
		return 3;
	}

	public int getID()
	{
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception
	{
		fos.writeInt(28);
		// The index goes where other enemies store life, and readCharacter passes it back as the
		// index.
		fos.writeInt(index);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter()
	{
		return 6 * 4;
	}

	public static Chaser readCharacter(DataInputStream dis) throws Exception
	{
		return new Chaser(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
