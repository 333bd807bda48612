/*
 * Horizontal counterpart of Beam with the same timer, damage window and save format, but drawing
 * its beam across the width, with frames 4..7 at the two ends, and playing no sound when it fires.
 */
package character.enemy;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import texture.GTexture;
import texture.Texture;

public class BeamHorizontal extends character.Character
{
	public static final int CID = 127;
	public static GTexture[] cim;

	public static void init()
	{
		// Copies the reference held at call time, so Beam.init must run first or cim stays null.
		cim = Beam.cim;
	}

	int image = 0;
	int beamImage = 0;
	int waitReset, resetTime;

	public BeamHorizontal(int waitReset, int resetTime, GTile bounds)
	{
		super(1, bounds);
		// Same +1 as Beam, undone by readCharacter, so a saved countdown survives reload.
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
			// beamImage / 7 + 8 picks frames 8..13, tiled every 16 px across the width.
			int bim = beamImage / 7 + 8;
			for (float tx = 0; tx < bounds.width; tx += 16)
				Texture.drawTexture(cim[bim], bounds.locx + tx - x, bounds.locy - y - 4, 1);
		}
		// The left end uses frame 4 or 5 and the right end 6 or 7, the second while firing.
		Texture.drawTexture(cim[image + 4], bounds.locx - x, bounds.locy - 4 - y);
		Texture.drawTexture(cim[image + 6], bounds.locx + bounds.width - x - 16, bounds.locy - 4 - y);
	}

	@Override
	public void update()
	{
		super.update();
		if (waitReset > 0)
		{
			waitReset--;
			if (waitReset == 0)
				beamImage = 1;
		}

		if (beamImage > 0)
		{
			image = 1;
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
		// Damage lasts while beamImage is 1..34, leaving the last beam frame harmless.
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
		return 28;
	}

	public static BeamHorizontal readCharacter(DataInputStream dis) throws Exception
	{
		return new BeamHorizontal(Math.max(dis.readInt() - 1, 0), dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
