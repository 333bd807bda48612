/*
 * Vertical beam hazard on a repeating timer: after waitReset ticks it fires, beamImage counts up
 * through 41 and the beam deals hover damage with knockback while beamImage is below 35, then the
 * timer restarts from resetTime. The stored wait is one more than given so that a saved and
 * reloaded beam keeps its phase: readCharacter subtracts 1 (floored at 0) and the constructor adds
 * it back, e.g. saved 5 becomes 4 then 5.
 */
package character.enemy;

import audio.SFX;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Beam extends character.Character
{
	public static final int CID = 83;
	public static GTexture[] cim;

	public static void init()
	{
		cim = new GTexture[] { ResourceLoader.loadImage("characters/beamholders/beamholders 1.tmp"), ResourceLoader.loadImage("characters/beamholders/beamholders 2.tmp"), ResourceLoader.loadImage("characters/beamholders/beamholders 3.tmp"), ResourceLoader.loadImage("characters/beamholders/beamholders 4.tmp"), ResourceLoader.loadImage("characters/beamholders/beamholders 5.tmp"), ResourceLoader.loadImage("characters/beamholders/beamholders 6.tmp"), ResourceLoader.loadImage("characters/beamholders/beamholders 7.tmp"),
				ResourceLoader.loadImage("characters/beamholders/beamholders 8.tmp"), ResourceLoader.loadImage("characters/beamholders/redbeam 1.tmp"), ResourceLoader.loadImage("characters/beamholders/redbeam 2.tmp"), ResourceLoader.loadImage("characters/beamholders/redbeam 3.tmp"), ResourceLoader.loadImage("characters/beamholders/redbeam 4.tmp"), ResourceLoader.loadImage("characters/beamholders/redbeam 5.tmp"), ResourceLoader.loadImage("characters/beamholders/redbeam 6.tmp") };
	}

	int image = 0;
	int beamImage = 0;
	int waitReset, resetTime;

	public Beam(int waitReset, int resetTime, GTile bounds)
	{
		super(1, bounds);
		// A wait of 0 becomes 1, so the beam fires on the first update.
		this.waitReset = waitReset + 1;
		this.resetTime = resetTime;
		targetID = 10000;
	}

	@Override
	public void paintGL(float x, float y)
	{
		if (!inScreen)
			return;

		super.paintGL(x, y);
		if (beamImage > 0)
		{
			// beamImage / 7 + 8 picks red beam frames 8..13, tiled every 16 px down the height.
			int bim = beamImage / 7 + 8;
			for (float ty = 0; ty < bounds.height; ty += 16)
				Texture.drawTexture(cim[bim], bounds.locx - x - 4, bounds.locy + ty - y);
		}
		// Holders use frame 2 or 3 at the top and 0 or 1 at the bottom, the second of each pair
		// while firing.
		Texture.drawTexture(cim[image + 2], bounds.locx - x - 4, bounds.locy - y);
		Texture.drawTexture(cim[image], bounds.locx - x - 4, bounds.locy + bounds.height - 16 - y);
	}

	@Override
	public void update()
	{
		super.update();
		if (waitReset > 0)
		{
			waitReset--;
			if (waitReset == 0)
			{
				// The sound plays only if the beam is on screen.
				if (inScreen)
					SFX.play(38, this);
				beamImage = 1;
			}
		}

		if (beamImage > 0)
		{
			image = 1;
			// beamImage goes from 1 to 2 on the tick it starts, so painted values run 2..41 and
			// the cycle lasts 40 ticks.
			beamImage++;
			if (beamImage >= 6 * 7)
			{
				image = 0;
				beamImage = 0;
				waitReset = resetTime;
			}
		}
		else
			image = 0;
	}

	@Override
	public boolean dealsHoverDamage()
	{
		// Damage stops at beamImage 35, so the last frame (13) is harmless.
		if (beamImage > 0 && beamImage < 5 * 7)
			return true;
		return false;
	}

	@Override
	public int getType()
	{
		return 1;
	}

	@Override
	public boolean knockbackWithHoverDamage()
	{
		return true;
	}

	@Override
	public int hoverDamageAmount()
	{
		return Difficulty.BEAM_DAMAGE;
	}

	@Override
	public int getID()
	{
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception
	{
		fos.writeInt(CID);
		// Writes the current countdown, not the original delay.
		fos.writeInt(waitReset);
		fos.writeInt(resetTime);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter()
	{
		// Seven ints of 4 bytes each.
		return 28;
	}

	public static Beam readCharacter(DataInputStream dis) throws Exception
	{
		return new Beam(Math.max(dis.readInt() - 1, 0), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
