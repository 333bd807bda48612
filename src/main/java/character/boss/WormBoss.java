/*
 * Boss that stays hidden until the hero reaches x 168, rises during an intro, then loops through
 * four numbered actions in update: diving into and out of the acid from alternating sides while
 * spraying bullets, releasing a wave of flying enemies, raising the acid and marking a band of the
 * collision map, then lowering the acid again. The appear counter gates everything: until it
 * reaches 260 the boss ignores damage, blocks the hero and skips its actions. Defeat is stored in
 * Data flag 36, read in the constructor and written in die, so a beaten boss neither draws nor
 * triggers again.
 */
package character.boss;

import character.CharacterSystem;
import character.HeroCharacter;
import character.enemy.CaveFlyingCritter;
import character.object.Door;
import character.object.NoWaterArea;
import character.object.WaterArea;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import panels.PlayPanel;

import particles.BulletParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class WormBoss extends character.Character
{
	public static final int CID = 152;
	public static GTexture[] cim;

	public static void init()
	{
		cim = new GTexture[] { ResourceLoader.loadImage("characters/worm miniboss/worm 1.tmp"), ResourceLoader.loadImage("characters/worm miniboss/worm 2.tmp"), ResourceLoader.loadImage("characters/worm miniboss/worm 3.tmp"), ResourceLoader.loadImage("characters/worm miniboss/worm 4.tmp") };
	}

	/**
	 * appear is 0 while dormant; once triggered it counts ticks with dialogue closed, and 260
	 * marks the end of the intro.
	 */
	int appear = 0;
	int image = 0;
	int attackCooldown = 0;
	int action = 0;
	/**
	 * Ticks left in the pause at the top of a dive; at 0 the boss starts sinking.
	 */
	int waitGoDown = 20;
	int attacksCount = 0;
	boolean beaten = false;
	WaterArea acid;
	/**
	 * Lets the acid band be written into the collision map only once per rise.
	 */
	boolean setCollisionMapWater = true;

	@Override
	public void die()
	{
		// A boss already beaten skips everything, including setting the flag and restarting the
		// level track.
		if (!beaten)
		{
			super.die();
			PlayPanel.bossBarTargetOpacity = 0;
			PlayPanel.radius += 5f;
			PlayPanel.bflash = 45;
			// Every character with ID 17 is cast to Door and opened after a 65-tick delay.
			for (int i = 0; i < cs.size(); i++)
				if (cs.get(i).getID() == 17)
					((Door) cs.get(i)).openWithDelay(65);
		}
		else
			return;
		Data.setb(true, 36);
		pp.playTrackForLevel();
	}

	@Override
	public void applyDamage(BulletParticle bp)
	{
		// Damage is ignored during the intro, and only bullets with bindex 101 reduce life.
		if (appear < 260)
			return;
		if (bp.bindex == 101)
		{
			super.applyDamage(bp);
			damageOver = 20;
			life -= bp.damage;
		}
	}

	public WormBoss()
	{
		super(65, new GTile(264, 276, 32, 92));
		targetID = 1;
		left = true;
		beaten = Data.getb(36);
	}

	@Override
	public void init0()
	{
		cs.add(new NoWaterArea(new GTile(128, 192, 80, 80)));
		cs.add(new NoWaterArea(new GTile(304, 192, 80, 80)));
		acid = new WaterArea(new GTile(128, 280, 256, 128));
		cs.add(acid);
	}

	@Override
	public void paintGL(float x, float y)
	{
		if (!inScreen || beaten)
			return;

		super.paintGL(x, y);
		Texture.yflip = !left;
		Texture.dOver = damageOver / 30f;
		// image / 9 maps the 0..35 animation counter onto the four textures, e.g. image 27 draws
		// frame 3.
		Texture.drawTextureF(cim[image / 9], bounds.locx - x - 8, bounds.locy - y - 4);
	}

	@Override
	public void update()
	{
		super.update();
		if (damageOver > 0)
			damageOver--;
		if (appear > 0)
		{
			// The intro only advances while no dialogue is open; at appear 2 the boss bar appears
			// and the doors close.
			if (pp.isDialogueClosed())
			{
				// Between ticks 71 and 259 the boss climbs by 0.8 - (appear - 130) / 180 per tick,
				// easing from about 1.13 px at tick 71 to about 0.08 px at tick 259.
				appear++;
				if (appear == 2)
				{
					PlayPanel.bossBarTargetOpacity = 60;
					PlayPanel.bossBarFill = life / (float) mlife;

					for (int i = 0; i < cs.size(); i++)
						if (cs.get(i).getID() == 17)
							((Door) cs.get(i)).close();
				}
				else if (appear > 70 && appear < 260)
					bounds.locy -= 0.8f - (appear - 130) / 180f;
			}
			// Hero movement stays blocked for the whole intro, even while dialogue is showing.
			if (appear < 260)
				cs.hero.movementBlock = true;
		}
		else if (!beaten && ((HeroCharacter) cs.hero).bounds.locx >= 168)
		{
			appear = 1;
			pp.playTrack(12);
		}

		if (appear < 260)
			return;

		PlayPanel.bossBarFill = life / (float) mlife;

		switch (action)
		{
		case 0:
			// While waitGoDown is between 26 and 219 a bullet is added on each even tick (97 per
			// pause) and the animation runs; afterwards the current animation cycle finishes, and
			// at 0 the boss starts sinking at 1.1 px per tick.
			if (waitGoDown > 0)
			{
				waitGoDown--;
				if (waitGoDown > 25 && waitGoDown < 220)
				{
					if (waitGoDown % 2 == 0)
						cs.bullets.add(new BulletParticle(bounds.locx + (left ? 4 : bounds.width - 4), bounds.locy + 26 + r.nextFloat() * 7, left ? (-1.35f - r.nextFloat() * 2.6f) : (1.35f + r.nextFloat() * 2.6f), -1.2f + r.nextFloat() * 1.65f, 200, 0, 38, 2)
						{
							@Override
							public void update(CharacterSystem cs)
							{
								// Spray bullets take full horizontal acceleration but only 40% of
								// gravity, and lose one life per tick.
								velx += cs.accx;
								vely += cs.accy * 0.4f;
								locx += velx;
								locy += vely;
								life--;
							}
						});
					image++;
					if (image >= 36)
						image = 0;
				}
				else if (image > 0)
				{
					image++;
					if (image >= 36)
						image = 0;
				}

				if (waitGoDown == 0)
					bounds.vely = 1.1f;
			}
			bounds.locy += bounds.vely;

			// Rising speed decays by 2% per tick above y 168 so the climb slows near the top.
			if (bounds.vely < 0 && bounds.locy < 168)
				bounds.vely = bounds.vely * 0.98f;

			// Below y 284 the boss swaps sides (x 264 or 216) and rises again; after four swaps it
			// moves to phase 1 with attacksCount reset.
			if (bounds.locy > 284)
			{
				left = !left;
				bounds.locx = left ? 264 : 216;
				bounds.vely = -1.05f;
				attacksCount++;
				if (attacksCount > 3)
				{
					attacksCount = 0;
					action = 1;
				}
			}
			else if (bounds.locy < 128 && waitGoDown == 0)
			{
				// Reaching y 128 with no pause running stops the climb and starts a 240-tick
				// pause.
				bounds.vely = 0;
				waitGoDown = 240;
			}
			break;
		case 1:
			if (attackCooldown > 0)
				attackCooldown--;
			else
			{
				// Eighteen enemies spawn at attacksCount 0..17, spaced 10 + 5n ticks for the first
				// seven (10 to 40) and 60 ticks after; followOther is false only when nextInt(8)
				// returns 1.
				if (attacksCount < 18)
				{
					float displx = r.nextInt(80);
					CaveFlyingCritter cfc = new CaveFlyingCritter(1, new GTile(212 + displx, 272, 12, 12));
					cfc.followOther = r.nextInt(8) != 1;
					cfc.followOtherX = 196 + displx * 1.4f;
					cfc.followOtherY = 128 + r.nextFloat() * 6 * 8f;
					cs.add(cfc);
				}
				if (attacksCount < 7)
					attackCooldown = 10 + (attacksCount * 5);
				else if (attacksCount >= 18)
				{
					// The check repeats every 25 ticks while any ID 130 character exists; if none
					// remain at count 18 the next check comes 180 ticks later, and any empty check
					// at 19 or more sets a 160-tick cooldown and moves to phase 2.
					attackCooldown = 180;
					// wait until every spawned critter is gone
					boolean alive = false;
					for (int i = 0; i < cs.size(); i++)
						if (cs.get(i).getID() == 130)
							alive = true;

					if (alive)
						attackCooldown = 25;
					else if (attacksCount >= 19)
					{
						attackCooldown = 160;
						action = 2;
					}
				}
				else
					attackCooldown = 60;
				attacksCount++;
			}
			break;
		// The acid rises 0.7 px per tick from y 280 to 160, then the band is written once, held
		// for the 160-tick cooldown from phase 1, and cleared before phase 3.
		case 2:
			// raise the acid, then mark its top as water in the collision map
			if (((WaterArea) acid).bounds.locy > 160)
				((WaterArea) acid).bounds.locy -= 0.7f;
			else if (setCollisionMapWater)
			{
				((WaterArea) acid).bounds.locy = 160;
				cs.cmap.fillData(new GTile(128, 160, 256, 32), 1);
				setCollisionMapWater = false;
			}
			else if (attackCooldown > 0)
				attackCooldown--;
			else
			{
				action = 3;
				cs.cmap.fillData(new GTile(128, 160, 256, 32), 0);
			}
			break;
		case 3:
			// Phase 3 lowers the acid 0.6 px per tick back to y 280, then restarts phase 0 with
			// the facing set from the side the boss is on.
			if (((WaterArea) acid).bounds.locy < 280)
				((WaterArea) acid).bounds.locy += 0.6f;
			else
			{
				((WaterArea) acid).bounds.locy = 280;
				action = 0;
				attacksCount = 0;
				left = bounds.locx == 264;
			}
			break;
		}
		if (acid.in)
		{
			// On each tick the acid's in flag is set, the hero receives a bindex 97 bullet of
			// damage 1.
			cs.hero.applyDamage(new BulletParticle(0, 0, 0, 0, 0, 0, 97, 1));
		}
	}

	@Override
	public int getType()
	{
		return 4;
	}

	@Override
	public int getID()
	{
		return CID;
	}

	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception
	{
		// Only the ID is saved, matching the 4 bytes reported below; readCharacter reads nothing
		// and the position comes from the constructor.
		fos.writeInt(CID);
	}

	@Override
	public int getBytesForCharacter()
	{
		return 4;
	}

	public static WormBoss readCharacter(DataInputStream dis) throws Exception
	{
		return new WormBoss();
	}
}
