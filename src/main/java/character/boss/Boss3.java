package character.boss;

import audio.SFX;

import character.object.Door;
import character.object.WaterArea;

import game.Dialogue;
import game.Difficulty;

import geom.GTile;
import geom.GTileCircle;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Boss3 extends character.Character {

	public static final int CID = 97;
	
	/**
	 * Frame image/9: 0 standing, 1 jumping, 2-3 attacking. Boss3Level6 draws the same four.
	 */
	public static GTexture[] cim;
	
	/**
	 * Static, so it counts across attempts. The opening dialogue shows only while it is under 2.
	 */
	public static int dialogueAppearCount = 0;
	
	int bossLife = 65, bossMLife = bossLife;
	int image = 0;
	
	/**
	 * 0 fight, 1 fade out and flood, 2 dragon, 3 drain and fade in, 4 dying.
	 */
	int action = 0;
	int showAppearEffect = -1, showDialogue = 0;
	int attackCooldown = 90, hopCooldown = 60;
	int opacity = 40;
	int dragonPhases = 0;
	int dieEffects = 0;
	
	boolean started = false;
	boolean dead;
	
	Door door;
	WaterArea water;
	Boss3Dragon dragon;
	
	/**
	 * The arena part that the water fills while the dragon swims.
	 */
	final GTile floodArea = new GTile(48, 40, 832, 248);
	
	public static void init() {
		cim = new GTexture[] {
				ResourceLoader.loadImage("characters/boss_level3/boss3 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level3/boss3_jump 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level3/boss3_attack 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level3/boss3_attack 2.tmp")
		};
	}
	
	public Boss3() {
		super(100, new GTile(560, 48, 22, 42));
		left = true;
		
		dead = Data.getb(Data.BOSS_POINTER + 3);
		
		targetID = 1;
	}
	
	@Override
	public void init0() {
		// A beaten boss adds no door and no water, and update removes it on its first tick.
		if (!dead) {
			door = new Door(-1, false, false, new GTile(880, 80, 16, 48));
			cs.add(door);
			
			// The water waits below the map until a dragon phase raises it to floodArea.
			water = new WaterArea(new GTile(floodArea.locx, 288, floodArea.width, floodArea.height));
			cs.add(water);
			
			cs.moveToTop(this);
		}
	}
	
	@Override
	public void applyDamage(BulletParticle bp) {
		// Hits count only while she fights on the ground.
		if (dead || !started || action != 0) return;
		
		super.applyDamage(bp);
		
		if (bp.bindex == 101)
			cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bp.locy + r.nextInt(4) + 3, 3));
		
		damageOver = 20;
		bossLife -= bp.damage;
		if (bossLife <= 0) {
			bossLife = 0;
			dieEffects = 0;
			action = 4;
			cs.bullets.clearNonHeroBullets();
		}
	}
	
	@Override
	public void die() {
	}
	
	@Override
	public void paintGL(float x, float y) {
		if (dead) return;
		super.paintGL(x, y);
		Texture.yflip = left;
		Texture.dOver = damageOver / 30f;
		// The -13/-6 offset aligns the sprite with the 22x42 bounds, as in Boss3Level6.
		if (opacity < 40) {
			GL11.glColor4f(1, 1, 1, opacity / 40f);
			Texture.drawTextureF(cim[image / 9], bounds.locx - x - 13, bounds.locy - y - 6);
			GL11.glColor4f(1, 1, 1, 1);
		} else {
			Texture.drawTextureF(cim[image / 9], bounds.locx - x - 13, bounds.locy - y - 6);
		}
	}
	
	@Override
	public void update() {
		super.update();
		
		dead = dead || Data.getb(Data.BOSS_POINTER + 3);
		if (dead) {
			life = 0;
			return;
		}
		
		if (damageOver > 0) damageOver--;
		
		if (!started) {
			bounds.update(cs.accy);
			if (bounds.cdown) bounds.velx = 0;
			
			// The hero comes in from the right; passing x 800 shuts the door behind him.
			if (door.init && cs.hero.bounds.locx < 800) {
				door.close();
				if (showAppearEffect == -1) {
					pp.playTrack(12);
					showAppearEffect = 0;
				}
			}
			
			if (showAppearEffect >= 0) {
				cs.hero.movementBlock = true;
				if (bounds.cdown) left = cs.hero.bounds.getCenterX() < bounds.getCenterX();
				
				if (showAppearEffect > 40 && showDialogue == 0) {
					if (dialogueAppearCount < 2) pp.showTextboxDialogue(Dialogue.BOSS3_DIALOGUE, null, false);
					showDialogue = 1;
				} else if (showAppearEffect > 50 && showDialogue == 1) {
					if (dialogueAppearCount < 2) pp.showTextboxDialogue(Dialogue.HERO_BOSS3_RESPONSE, null, false);
					showDialogue = 2;
				}
				if (showAppearEffect == 60) hop(left);
				
				image = bounds.cdown ? 0 : 9;
				// The intro counter pauses while the dialogue is open.
				if (pp.isDialogueClosed()) showAppearEffect++;
			}
			
			if (showAppearEffect > 120 && showDialogue == 2 && pp.isDialogueClosed()) {
				cs.hero.movementBlock = false;
				started = true;
				dialogueAppearCount++;
			}
			return;
		}
		
		PlayPanel.bossBarTargetOpacity = dieEffects > 100 ? 0 : 60;
		PlayPanel.bossBarFill = (float)bossLife / bossMLife;
		
		switch (action) {
		case 0:
			bounds.update(cs.accy);
			if (bounds.cdown) {
				bounds.velx = 0;
				left = cs.hero.bounds.getCenterX() < bounds.getCenterX();
				if (hopCooldown > 0) hopCooldown--;
				else {
					// Hops toward a far hero and away from a near one.
					boolean away = GMath.abs(cs.hero.bounds.getCenterX() - bounds.getCenterX()) < 96;
					hop(left != away);
					hopCooldown = 80 - Difficulty.difficulty * 15 + r.nextInt(100);
				}
			}
			
			if (attackCooldown > 0) attackCooldown--;
			else {
				// The same splitting shots as the boss's second fight.
				Boss3Level6.fireProjectile1(left ? bounds.locx : bounds.locx + bounds.width, bounds.locy + 11, left ? -2.5f : 2.5f, 0.2f);
				attackCooldown = 160 - Difficulty.difficulty * 30 + r.nextInt(120);
			}
			
			if (!bounds.cdown) image = 9;
			else if (attackCooldown < 60) {
				// The last 60 ticks before a shot cycle 18..35, frames 2 and 3.
				if (image < 18) image = 18;
				image++;
				if (image >= 36) image = 18;
			} else image = 0;
			
			// A dragon phase starts on the ground at two thirds and at one third of her life. She
			// takes no bullets until it is over.
			if (bounds.cdown && dragonPhases < 2 && bossLife * 3 <= bossMLife * (2 - dragonPhases)) {
				dragonPhases++;
				targetID = NO_TARGET;
				action = 1;
			}
			break;
		case 1:
			image = 0;
			if (opacity > 0) opacity--;
			
			if (water.bounds.locy > floodArea.locy) water.bounds.locy -= 0.8f;
			else {
				water.bounds.locy = floodArea.locy;
				// The fish need the flooded cells marked as water.
				cs.cmap.fillData(floodArea, 1);
				if (dragon == null) {
					dragon = new Boss3Dragon(water, (int)cs.tx - 32, 128);
					cs.add(dragon);
				}
				dragon.restart();
				dragon.active = true;
				action = 2;
			}
			break;
		case 2:
			// Once the dragon has taken its hits it falls apart; it is over when every part has
			// dropped out of sight.
			if (!dragon.end) {
				if (dragon.hasEnded()) {
					dragon.end = true;
					PlayPanel.radius += 4f;
				}
			} else if (!dragon.active) {
				drainFloodArea();
				action = 3;
			}
			break;
		case 3:
			if (water.bounds.locy < 288) water.bounds.locy += 0.8f;
			else {
				water.bounds.locy = 288;
				if (opacity < 40) opacity++;
				else {
					targetID = 1;
					attackCooldown = 90;
					hopCooldown = 60;
					action = 0;
				}
			}
			break;
		case 4:
			bounds.velx = 0;
			image = 0;
			
			if (dieEffects == 0) {
				// Queues 25 explosions with widening negative waits: 1, 15, 28, 40 and onward.
				float waits = 14;
				int wait = 1;
				for (int i = 0; i < 20; i++) {
					for (int z = 0; z < i / 15 + 1; z++) {
						explosionInBoss(-wait, 4);
						if (r.nextInt(2) == 1 && z < 9) explosionInBoss(-wait, 5);
					}
					wait += waits;
					waits -= 0.55f;
				}
			}
			
			if (dieEffects < 170) {
				PlayPanel.radius = Math.min(dieEffects / 70f, 7f) + .5f;
			} else if (dieEffects == 170) {
				int boss = 2;
				BossPlanetScreen bps = new BossPlanetScreen(boss, new GTile(bounds.getCenterX() - 16, bounds.locy - 48, 32, 32));
				cs.add(bps);
				
				for (int i = 0; i < 8; i++)
					cs.add(new BossPlanet(bps,
							new GTileCircle(
									bounds.getCenterX(), bounds.getCenterY(), 8,
									GMath.cos(i / 8.0f * 6.283f + r.nextFloat() * 0.15f - 0.075f) * (3 + r.nextFloat() * 2 - 1),
									GMath.sin(i / 8.0f * 6.283f + r.nextFloat() * 0.15f - 0.075f) * (3 + r.nextFloat() * 2 - 1))));
				
				PlayPanel.bflash = 100;
				cs.bullets.clearNonHeroBullets();
				
				// The beaten flag, which the constructor and update read. The key is granted only
				// the first time.
				Data.setb(true, Data.BOSS_POINTER + (boss + 1));
				if (!Data.getb(523 + boss)) {
					Data.setb(true, 523 + boss);
					pp.addItemWait(11 + boss, 30);
				}
				
				Data.achievement(Data.GLOBAL_ACH_BOSS3);
				pp.playTrackForLevel();
				
				if (dragon != null) {
					dragon.life = 0;
					for (int i = 0; i < dragon.parts.length; i++)
						dragon.parts[i].life = 0;
				}
			}
			dieEffects++;
			break;
		}
	}
	
	private void hop(boolean toLeft) {
		bounds.velx = toLeft ? -1.45f : 1.45f;
		bounds.vely = -2.55f;
		// Lifting the boss slightly and clearing cdown starts the hop airborne.
		bounds.locy -= 0.1f;
		bounds.cdown = false;
	}
	
	/**
	 * Clears the water cells of the flooded area again, which fillData cannot do since it only
	 * writes to empty cells.
	 */
	private void drainFloodArea() {
		for (float y = floodArea.locy + 4; y < floodArea.locy + floodArea.height; y += 8)
			for (float x = floodArea.locx + 4; x < floodArea.locx + floodArea.width; x += 8) {
				int point = cs.cmap.getPoint(x, y);
				if (point != -1 && cs.cmap.data[point] == 1) cs.cmap.data[point] = 0;
			}
	}
	
	private void explosionInBoss(int wait, int effect) {
		float elocx = bounds.locx - 10 + r.nextFloat() * (bounds.width + 20);
		float elocy = bounds.locy - 10 + r.nextFloat() * (bounds.height + 20);
		SFX.play(SFX.BOSS_EXPLOSION, elocx, elocy, 400, 1f);
		cs.effectsa.add(new Effect(elocx, elocy, effect, wait));
	}
	
	@Override
	public boolean dealsHoverDamage() {
		return started && action == 0;
	}
	
	@Override
	public int getType() { return BOSS_CH; }
	
	@Override
	public int getID() { return CID; }
	
	/**
	 * Only the id is stored, matching the 4 bytes below. Reading builds a fresh boss.
	 */
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
	}
	
	@Override
	public int getBytesForCharacter() { return 4; }
	
	public static Boss3 readCharacter(DataInputStream dis) throws Exception {
		return new Boss3();
	}
}
