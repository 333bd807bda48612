package character;

import audio.SFX;

import character.object.DragonMinion;
import character.object.Power2Block;

import event.Controls;

import game.GMapTeleportEntry;
import game.Items;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GArrayList;
import misc.GMath;
import misc.GParticleList;

import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.BulletParticleAHero;
import particles.BulletParticleHero;
import particles.BulletRadius;
import particles.BulletRadiusRect;
import particles.Effect;
import particles.Particle;
import particles.WaterParticle;

import resources.Data;
import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

/**
 * The player character, always at index 0 of the CharacterSystem. Its life (int 14 of max 15),
 * coins, power (int 13) and inventory live in Data, not in the Character fields. Shots and punches
 * carry targetID 1, the id enemies take hits on; enemy shots carry 0, the hero's own targetID.
 */
public class HeroCharacter extends Character {

	public static final int CID = 0;

	public static GTexture[] cim;

	// first texture of each animation in cim
	private static final int IM_STAND = 0, IM_WALK = 1, IM_JUMP = 5, IM_FALL = 6, IM_DOUBLE_JUMP = 7,
			IM_MELEE = 8, IM_MAGIC = 11, IM_HIT = 14, IM_SWIM = 15, IM_POWER3 = 17, IM_DEATH = 18;

	public static void init() {
		cim = new GTexture[21];
		cim[IM_STAND] = ResourceLoader.loadImage("characters/k_hero/k_hero 1.tmp");
		cim[IM_WALK] = ResourceLoader.loadImage("characters/k_hero/k_hero_walk 1.tmp");
		cim[IM_WALK + 1] = ResourceLoader.loadImage("characters/k_hero/k_hero_walk 2.tmp");
		cim[IM_WALK + 2] = ResourceLoader.loadImage("characters/k_hero/k_hero_walk 3.tmp");
		cim[IM_WALK + 3] = ResourceLoader.loadImage("characters/k_hero/k_hero_walk 4.tmp");
		cim[IM_JUMP] = ResourceLoader.loadImage("characters/k_hero/k_hero_jump 1.tmp");
		cim[IM_FALL] = ResourceLoader.loadImage("characters/k_hero/k_hero_jump 2.tmp");
		cim[IM_DOUBLE_JUMP] = ResourceLoader.loadImage("characters/k_hero/k_hero_jump 3.tmp");
		cim[IM_MELEE] = ResourceLoader.loadImage("characters/k_hero/k_hero_melee 1.tmp");
		cim[IM_MELEE + 1] = ResourceLoader.loadImage("characters/k_hero/k_hero_melee 2.tmp");
		cim[IM_MELEE + 2] = ResourceLoader.loadImage("characters/k_hero/k_hero_melee 3.tmp");
		cim[IM_MAGIC] = ResourceLoader.loadImage("characters/k_hero/k_hero_shoot 1.tmp");
		cim[IM_MAGIC + 1] = ResourceLoader.loadImage("characters/k_hero/k_hero_shoot 2.tmp");
		cim[IM_MAGIC + 2] = ResourceLoader.loadImage("characters/k_hero/k_hero_shoot 3.tmp");
		cim[IM_HIT] = ResourceLoader.loadImage("characters/k_hero/k_hero_hit 1.tmp");
		cim[IM_SWIM] = ResourceLoader.loadImage("characters/k_hero/k_hero_swim 1.tmp");
		cim[IM_SWIM + 1] = ResourceLoader.loadImage("characters/k_hero/k_hero_swim 2.tmp");
		cim[IM_POWER3] = ResourceLoader.loadImage("characters/k_hero/k_hero_power3 1.tmp");
		cim[IM_DEATH] = ResourceLoader.loadImage("characters/k_hero/k_hero_death 1.tmp");
		cim[IM_DEATH + 1] = ResourceLoader.loadImage("characters/k_hero/k_hero_death 2.tmp");
		cim[IM_DEATH + 2] = ResourceLoader.loadImage("characters/k_hero/k_hero_death 3.tmp");
	}

	/**
	 * Set by WaterArea during the frame and cleared by CharacterSystem before it. inWater: the feet
	 * are in water; jumpWater: the hero is deep enough that JUMP is a swim stroke.
	 */
	public static boolean inWater = false, jumpWater = false;
	/**
	 * 1 after a punch, 2 after a shot, set on the key press and cleared by CharacterSystem after the
	 * hero's update, so the characters see it on the next frame.
	 */
	public static int doesAttack = 0;
	/**
	 * Power 3: the object a bindex 2 shot took over (or a door the camera may show). While it adds
	 * to power3Active, which CharacterSystem clears every frame, the hero stands still, the keys
	 * steer the object through cs.moveLeft and the like, and the camera follows it.
	 */
	public static Object power3Object = null;
	public static int power3Active = 0;

	private static final float WALK_SPEED = 1.35f, WATER_WALK_SPEED = 0.8f;
	private static final float JUMP_HEIGHT = 3.6f, DOUBLE_JUMP_HEIGHT = 2.8f;
	private static final float SWIM_STROKE = 1.4f, WATER_MAX_FALL = 1.0f;
	private static final int MELEE_TIME = 18, MELEE_HIT_FRAME = 4, COMBO_TIME = 20;
	private static final int INVULNERABLE_TIME = 60, PASSIVE_SHIELD_TIME = 600, ACTIVE_SHIELD_TIME = 45;
	private static final int DEATH_VANISH = 45, DEATH_TIME = 110;

	// Skill flags, Data.UPGRADE_POINTER + (power - 1) * 4 + slot, named as in Resources.skillboxDes.
	// Slot 0 of power 1 (pass through enemies) is read by BulletParticlePower1Hero itself.
	private static final int DOUBLE_SHOT = Data.UPGRADE_POINTER + 1, EXPLOSIVE_PROJECTILES = Data.UPGRADE_POINTER + 2,
			PASSIVE_SHIELD = Data.UPGRADE_POINTER + 3, ACTIVE_SHIELD = Data.UPGRADE_POINTER + 4,
			FAST_PROJECTILES = Data.UPGRADE_POINTER + 5, DAMAGE_UPGRADE_2 = Data.UPGRADE_POINTER + 6,
			HEALTH_STEAL = Data.UPGRADE_POINTER + 7, LARGE_PROJECTILES = Data.UPGRADE_POINTER + 8,
			SHOT_SCATTERING = Data.UPGRADE_POINTER + 9, HOMING_SPINNERS = Data.UPGRADE_POINTER + 10,
			DAMAGE_UPGRADE_3 = Data.UPGRADE_POINTER + 11;

	// punch effect per combo step, facing right and left
	private static final int[][] PUNCH_EFFECTS = {{12, 13}, {24, 25}, {45, 46}};
	// item i of this list marks global flag Data.GLOBAL_ONE_USE_ITEMS_USED + i when used
	private static final int[] ONE_USE_ITEMS = {Items.SPIDER, Items.BOMB, Items.FROGS, Items.TELEPORT, Items.METEORS,
			Items.SLOMO_PILL, Items.HEALTH_POTION, Items.POISON_POTION, Items.LANDMINE, Items.ROUNDORB_ATTACK};

	/**
	 * Set by cut-scenes, doors and dialogues on every frame they hold the hero; the hero clears it
	 * after each update.
	 */
	public boolean movementBlock = false;
	/**
	 * 0 (hidden) to 60 (fully shown). Doors and teleports set it; it climbs back by 2 per update.
	 */
	public int opacity = 60;
	public float knockback = 0;
	public boolean doubleJump = true;
	public boolean ujump = false;
	public boolean gmode = false;
	/**
	 * Raised by 2 per frame by whatever offers an interaction; it shows the mark over the hero.
	 */
	public int interactPointer = 0;
	public DragonMinion minion;
	public boolean hasMinion = false;
	/**
	 * Counts down from the moment the hero falls into water, for WaterArea's bubbles.
	 */
	public int inWaterFrames = 0;
	public boolean intersectsSpikes = false;
	public int spikeIntersectionFrame = 0;

	private boolean wasBlocked = false, jumpRequest = false, jumping = false;
	private boolean meleeHeld = false, magicHeld = false, wasInWater = false, wasOnGround = false, shield = false;
	private int image = 0, walkFrame = 0, airFrames = 0, doubleJumpFrame = 0, footstep = 0, markFrame = 0;
	private int meleeFrame = 0, meleeCombo = 0, comboWait = 0, magicFrame = 0, magicAim = 0, shotWait = 0;
	private int invulnerable = 0, redFlash = 0, shieldCharge = 0, activeShield = 0;
	private int deathFrame = 0, stealCount = 0, meteors = 0, meteorWait = 0;
	// the last shot or volley; a new one needs them all gone
	private final GArrayList<BulletParticle> shots = new GArrayList<BulletParticle>(4);

	/**
	 * Action 0 is the punch (state: combo step), actions 1 to 4 the shot of that power (state: aim,
	 * 0 straight, 1 up, 2 down).
	 */
	private final HeroAction[] actions = {
		new HeroAction() {
			@Override
			public void performAction(int state) {
				punch(state);
			}
		},
		new HeroAction() {
			@Override
			public void performAction(int state) {
				shootPower1(state);
			}
		},
		new HeroAction() {
			@Override
			public void performAction(int state) {
				shootPower2(state);
			}
		},
		new HeroAction() {
			@Override
			public void performAction(int state) {
				shootPower3(state);
			}
		},
		new HeroAction() {
			@Override
			public void performAction(int state) {
				shootPower4(state);
			}
		}
	};

	public HeroCharacter(GTile bounds) {
		super(1, bounds);
		targetID = 0;
	}

	@Override
	public void init0() {
		// Runs on setHero and on every level load (clearAll re-adds the hero): the shots and the
		// controlled object of the last level are gone.
		shots.clear();
		meteors = 0;
		power3Object = null;
		power3Active = 0;
	}

	public void performAction(int action, int state) {
		actions[action].performAction(state);
	}

	public void ensureAlive() {
		if (Data.geti(Data.H_LIFE) <= 0) {
			Data.seti(Data.geti(Data.H_MLIFE), Data.H_LIFE);
		}
		deathFrame = 0;
		knockback = 0;
		invulnerable = 0;
		redFlash = 0;
		opacity = 60;
	}

	@Override
	public void die() {
		// CharacterSystem calls this on every frame while Data life is 0 or below; the first call
		// starts the death, the update carries it to the respawn.
		if (deathFrame > 0) {
			return;
		}
		deathFrame = 1;
		bounds.velx = 0;
		bounds.vely = -1.8f;
		knockback = 0;
		meleeFrame = 0;
		magicFrame = 0;
		meteors = 0;
		shield = false;
		activeShield = 0;
		power3Object = null;
		power3Active = 0;
		SFX.play(SFX.HERO_DEATH);
		pp.heroDeath();
	}

	private void updateDeath() {
		deathFrame++;
		bounds.velx = 0;
		bounds.update(cs.accy);
		if (deathFrame == DEATH_VANISH) {
			for (int i = 0; i < 3; i++) {
				cs.effectsa.add(new Effect(bounds.getCenterX() + 8 - r.nextFloat() * 16, bounds.getCenterY() + 8 - r.nextFloat() * 16, 0, -i * 6));
			}
			cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.getCenterY(), 4));
			PlayPanel.radius += 2;
		}
		if (deathFrame == DEATH_TIME) {
			respawn();
		}
	}

	/**
	 * Everything since the last checkpoint is undone: the save slot is read back and its level
	 * loaded with a fade; the level the hero died in is not stored (PlayPanel.heroDeath).
	 */
	private void respawn() {
		Data.read(PlayPanel.saveSlot);
		left = Data.getb(Data.CH_LEFT);
		pp.heroDied();
		// a new game is saved before its first level is known, and starts again at level 4
		if (Data.geti(Data.CH_LEVEL) != -1) {
			pp.setLevel(new GMapTeleportEntry(Data.geti(Data.CH_LEVEL), Data.geti(Data.CH_H_LOCX), Data.geti(Data.CH_H_LOCY)));
		} else {
			pp.setLevel(new GMapTeleportEntry(4, 1416, 137));
		}
	}

	@Override
	public void applyDamage(BulletParticle bp) {
		if (gmode || deathFrame > 0 || invulnerable > 0) {
			return;
		}
		if (shield || activeShield > 0) {
			// a shield takes the whole hit and is used up
			shield = false;
			shieldCharge = 0;
			activeShield = 0;
			invulnerable = 20;
			cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.getCenterY(), 44));
			return;
		}
		Data.addi(-bp.damage, Data.H_LIFE);
		invulnerable = INVULNERABLE_TIME;
		redFlash = 30;
		SFX.play(SFX.HERO_DAMAGE, this);
		PlayPanel.radius += 1.5f;
		cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.getCenterY(), 3));
		// Spikes (98) and hover contact without knock-back (99) only hurt; CharacterSystem pushes
		// the hero itself for a bomb (29).
		if (bp.bindex == 98 || bp.bindex == 99 || bp.bindex == 29) {
			return;
		}
		// Pushed along the shot, else away from where it came from, else backwards.
		float dir;
		if (bp.velx > 0.01f) dir = 1;
		else if (bp.velx < -0.01f) dir = -1;
		else if (bp.locx != 0) dir = bounds.getCenterX() < bp.locx ? -1 : 1;
		else dir = left ? 1 : -1;
		// 103 (hover damage with knock-back), 97 and 95 are the hard pushes
		float amount = (bp.bindex == 103 || bp.bindex == 97 || bp.bindex == 95) ? 1.6f : 1.0f;
		knockback = dir * amount;
		bounds.vely = -1.2f;
	}

	public void keyPressed(int which) {
		if (deathFrame > 0) {
			return;
		}
		boolean blocked = movementBlock || wasBlocked;
		if (power3Active > 0 && which == Controls.STOP_ACTION) {
			// hands control back from the power 3 object
			power3Object = null;
			power3Active = 0;
			return;
		}
		if (which == Controls.JUMP) {
			jumpRequest = true;
		} else if (which == Controls.MELEE) {
			meleeHeld = true;
			if (!blocked && power3Active == 0 && startMelee()) {
				doesAttack = 1;
			}
		} else if (which == Controls.MAGIC) {
			magicHeld = true;
			if (!blocked && power3Active == 0 && startMagic()) {
				doesAttack = 2;
			}
		} else if (which == Controls.USE_ITEM) {
			if (!blocked && power3Active == 0) {
				useItem();
			}
		}
	}

	public void keyReleased(int which) {
		if (which == Controls.MELEE) {
			meleeHeld = false;
		} else if (which == Controls.MAGIC) {
			magicHeld = false;
		}
	}

	@Override
	public void update() {
		super.update();
		if (deathFrame > 0) {
			updateDeath();
			return;
		}
		boolean block = movementBlock;
		wasBlocked = block;
		movementBlock = false;
		boolean controlled = power3Active > 0;
		int power = Data.geti(Data.H_BPOWER);

		if (invulnerable > 0) invulnerable--;
		if (redFlash > 0) redFlash--;
		if (damageOver > 0) damageOver--;
		if (doubleJumpFrame > 0) doubleJumpFrame--;
		if (activeShield > 0) activeShield--;
		if (opacity < 60) opacity = Math.min(opacity + 2, 60);
		if (interactPointer > 20) interactPointer = 20;
		if (interactPointer > 0) interactPointer--;
		markFrame++;

		if (inWater) {
			if (!wasInWater) {
				enterWater();
			} else if (inWaterFrames > 0) {
				inWaterFrames--;
			}
		} else {
			inWaterFrames = 0;
		}
		wasInWater = inWater;

		boolean onGround = bounds.cdown;
		if (onGround) airFrames = 0;
		else airFrames++;

		if (knockback != 0) {
			bounds.velx = knockback;
			knockback *= 0.9f;
			if (GMath.abs(knockback) < 0.1f) {
				knockback = 0;
			}
		} else if (block || controlled || (meleeFrame > 0 && onGround)) {
			bounds.velx = 0;
		} else {
			float speed = inWater ? WATER_WALK_SPEED : WALK_SPEED;
			bounds.velx = 0;
			if (cs.moveLeft && !cs.moveRight) {
				bounds.velx = -speed;
				left = true;
			} else if (cs.moveRight && !cs.moveLeft) {
				bounds.velx = speed;
				left = false;
			}
		}

		if (jumpRequest) {
			jumpRequest = false;
			if (!block && !controlled) {
				jump(onGround);
			}
		}
		if (inWater && bounds.vely > WATER_MAX_FALL) {
			bounds.vely = WATER_MAX_FALL;
		}

		float fallSpeed = bounds.vely;
		bounds.update(cs.accy);
		bounds.updateColl(cs.accy);
		if (bounds.cdown) {
			if (!wasOnGround) {
				land(fallSpeed);
			}
			doubleJump = true;
			jumping = false;
		}
		wasOnGround = bounds.cdown;

		if (meleeFrame > 0) {
			meleeFrame++;
			if (meleeFrame == MELEE_HIT_FRAME) {
				performAction(0, meleeCombo);
			}
			if (meleeFrame > MELEE_TIME) {
				meleeFrame = 0;
				comboWait = COMBO_TIME;
			}
		} else {
			if (comboWait > 0) comboWait--;
			if (meleeHeld && !block && !controlled) startMelee();
		}
		if (magicFrame > 0) magicFrame--;
		if (shotWait > 0) shotWait--;
		if (magicHeld && !block && !controlled) startMagic();

		if (meteors > 0) {
			meteorWait--;
			if (meteorWait <= 0) {
				meteorWait = 7;
				meteors--;
				dropFireball();
			}
		}

		// passive shield of power 1: a new one every ten seconds
		if (power == 1 && Data.getb(PASSIVE_SHIELD)) {
			if (!shield) {
				shieldCharge++;
				if (shieldCharge >= PASSIVE_SHIELD_TIME) {
					shield = true;
					shieldCharge = 0;
					cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.getCenterY(), 44));
				}
			}
		} else {
			shield = false;
			shieldCharge = 0;
		}

		updateMinion();

		if (bounds.cdown && bounds.velx != 0) {
			footstep++;
			if (footstep >= 20) {
				footstep = 0;
				SFX.play(inWater ? SFX.HERO_WATER_FOOTSTEP : SFX.HERO_FOOTSTEP, this);
			}
		} else {
			footstep = 0;
		}
		updateImage(controlled);
	}

	private void jump(boolean onGround) {
		// out of water the jump follows the level's gravity; in water it is sized for the normal
		// gravity the hero meets once out of it
		float accy = inWater ? CharacterSystem.NORMAL_ACCY : cs.accy;
		if (inWater && jumpWater) {
			bounds.vely = -SWIM_STROKE;
			SFX.play(6, this);
		} else if (onGround || (airFrames < 5 && !jumping)) {
			bounds.yTarget(JUMP_HEIGHT, accy);
			jumping = true;
			SFX.play(SFX.HERO_JUMP, this);
		} else if (doubleJump || ujump) {
			doubleJump = false;
			bounds.yTarget(DOUBLE_JUMP_HEIGHT, accy);
			jumping = true;
			doubleJumpFrame = 20;
			SFX.play(inWater ? SFX.HERO_WATER_DOUBLE_JUMP : SFX.HERO_DOUBLE_JUMP, this);
			cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.locy + bounds.height, 2));
		} else if (inWater) {
			bounds.vely = -SWIM_STROKE;
			SFX.play(6, this);
		}
	}

	private void land(float fallSpeed) {
		SFX.play(inWater ? SFX.HERO_WATER_LAND : SFX.HERO_LAND, this);
		if (fallSpeed > 2.5f && !inWater) {
			cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.locy + bounds.height - 3, 11));
		}
	}

	private void enterWater() {
		inWaterFrames = 70;
		bounds.vely *= 0.35f;
		SFX.play(7, this);
		// the splash drops fall back on the surface and raise its waves
		for (int i = 0; i < 5; i++) {
			cs.water.add(new WaterParticle(bounds.getCenterX() + r.nextFloat() * 8 - 4, bounds.locy + bounds.height - 4,
					r.nextFloat() * 1.6f - 0.8f, -1.2f - r.nextFloat() * 1.2f, 100, true));
		}
	}

	private void updateMinion() {
		// The dragon minion of item 41 comes when enemies are in sight and leaves when it has had
		// nothing to shoot for a while (its life runs out).
		if (hasMinion && minion != null && minion.life <= 0) {
			hasMinion = false;
			minion = null;
		}
		if (!hasMinion && Data.invHas(Items.MINION)) {
			for (int i = 1; i < cs.size(); i++) {
				Character c = cs.get(i);
				if (c.inScreen && (c.getType() == ENEMY_CH || c.getType() == BOSS_CH)) {
					minion = new DragonMinion(bounds.getCenterX(), bounds.locy - 12);
					cs.add(minion);
					hasMinion = true;
					break;
				}
			}
		}
	}

	private void updateImage(boolean controlled) {
		if (controlled) {
			image = IM_POWER3;
		} else if (redFlash > 20) {
			image = IM_HIT;
		} else if (meleeFrame > 0) {
			image = IM_MELEE + meleeCombo;
		} else if (magicFrame > 0) {
			image = IM_MAGIC + magicAim;
		} else if (!bounds.cdown) {
			if (inWater) image = IM_SWIM + (markFrame / 12) % 2;
			else if (doubleJumpFrame > 0) image = IM_DOUBLE_JUMP;
			else image = bounds.vely < 0 ? IM_JUMP : IM_FALL;
		} else if (bounds.velx != 0) {
			walkFrame++;
			if (walkFrame >= 32) walkFrame = 0;
			image = IM_WALK + walkFrame / 8;
		} else {
			walkFrame = 0;
			image = IM_STAND;
		}
	}

	private boolean startMelee() {
		if (meleeFrame > 0) {
			return false;
		}
		meleeCombo = comboWait > 0 ? (meleeCombo + 1) % 3 : 0;
		comboWait = 0;
		meleeFrame = 1;
		SFX.play(SFX.HERO_MELEE, this);
		return true;
	}

	private void punch(int combo) {
		// Item 33 now and then turns the punch into the heavy hit (bindex 102); the third punch of
		// a combo hits twice as hard.
		boolean critical = Data.invHas(Items.CRITICAL_PUNCH) && r.nextInt(4) == 0;
		int damage = critical ? 3 : (combo == 2 ? 2 : 1);
		float px = left ? bounds.locx - 14 : bounds.locx + bounds.width - 2;
		cs.brs.add(new BulletRadiusRect(px, bounds.locy + 5, left ? -1 : 1, 0, 1, critical ? 102 : 101, damage, 16, 12));
		cs.effectsa.add(new Effect(left ? bounds.locx - 6 : bounds.locx + bounds.width + 6, bounds.locy + 11, PUNCH_EFFECTS[combo % 3][left ? 1 : 0]));
		if (critical) {
			PlayPanel.radius += 1.5f;
		}
	}

	private boolean startMagic() {
		// one shot (or volley) of the current power at a time
		int power = Data.geti(Data.H_BPOWER);
		if (power < 1 || power > 4 || shotWait > 0 || shotsAlive()) {
			return false;
		}
		magicAim = cs.moveUp ? 1 : (cs.moveDown ? 2 : 0);
		magicFrame = 14;
		shotWait = 12;
		shots.clear();
		performAction(power, magicAim);
		return true;
	}

	private boolean shotsAlive() {
		for (int i = 0; i < shots.size(); i++) {
			for (int z = 0; z < cs.bullets.size(); z++) {
				if (cs.bullets.get(z) == shots.get(i)) {
					return true;
				}
			}
		}
		return false;
	}

	private void addShot(BulletParticle bp) {
		cs.bullets.add(bp);
		shots.add(bp);
	}

	private float shotX() {
		return left ? bounds.locx - 2 : bounds.locx + bounds.width + 2;
	}

	private float shotY(int aim) {
		return bounds.locy + (aim == 1 ? 6 : (aim == 2 ? 14 : 10));
	}

	private float dirX(int aim) {
		return (left ? -1 : 1) * (aim == 0 ? 1 : 0.7071f);
	}

	private float dirY(int aim) {
		return aim == 1 ? -0.7071f : (aim == 2 ? 0.7071f : 0);
	}

	private void shootPower1(int aim) {
		int count = Data.getb(DOUBLE_SHOT) ? 2 : 1;
		for (int i = 0; i < count; i++) {
			float y = shotY(aim) + (count == 1 ? 0 : (i == 0 ? -3 : 3));
			if (Data.getb(EXPLOSIVE_PROJECTILES)) {
				addShot(new BulletParticlePower1Hero(shotX(), y, dirX(aim) * 3.2f, dirY(aim) * 3.2f, 64, 1, 0, 1) {
					@Override
					public void collision(GParticleList<Effect> beffects) {
						// the blast goes off with each hit effect: on every character hit and at
						// the end of the flight
						if (end || inCharacter) {
							cs.brs.add(new BulletRadius(locx, locy, 1, 31, 1, 400));
							beffects.add(new Effect(locx, locy, 31));
							PlayPanel.radius += 0.5f;
						}
						super.collision(beffects);
					}
				});
			} else {
				addShot(new BulletParticlePower1Hero(shotX(), y, dirX(aim) * 3.2f, dirY(aim) * 3.2f, 64, 1, 0, 1));
			}
		}
		SFX.play(SFX.HERO_POWER_1, this);
	}

	private void shootPower2(int aim) {
		boolean fast = Data.getb(FAST_PROJECTILES), strong = Data.getb(DAMAGE_UPGRADE_2);
		float speed = fast ? 4.8f : 3.0f;
		int life = (int) (210 / speed);
		int damage = strong ? 2 : 1;
		if (Data.getb(HEALTH_STEAL) && ++stealCount >= 3) {
			// every third shot heals the hero when it hits an enemy
			stealCount = 0;
			addShot(new BulletParticleAHero(shotX(), shotY(aim), dirX(aim) * speed, dirY(aim) * speed, life, 1, 61, damage) {
				@Override
				public boolean characterCollision(Character c) {
					if (c.getType() == ENEMY_CH || c.getType() == BOSS_CH) {
						heal(1);
					}
					return super.characterCollision(c);
				}
			});
		} else if (fast) {
			addShot(new BulletParticleAHero(shotX(), shotY(aim), dirX(aim) * speed, dirY(aim) * speed, life, 1, strong ? 44 : 43, damage) {
				@Override
				public boolean eol(CollisionMap cmap) {
					return super.eol(cmap) || power2Block(this, cmap);
				}
			});
		} else {
			addShot(new BulletParticleHero(shotX(), shotY(aim), dirX(aim) * speed, dirY(aim) * speed, life, 1, strong ? 42 : 41, damage) {
				@Override
				public boolean eol(CollisionMap cmap) {
					return super.eol(cmap) || power2Block(this, cmap);
				}
			});
		}
		if (Data.getb(ACTIVE_SHIELD)) {
			activeShield = ACTIVE_SHIELD_TIME;
		}
		SFX.play(SFX.HERO_POWER_2, this);
	}

	/**
	 * A power-2 shot tests terrain at the points CharacterSystem.paintAABBData draws for it. Where
	 * one meets terrain, a Power2Block facing the shot's way stands with its front cell, the one
	 * its update makes solid, on the cell the shot is in.
	 */
	private static boolean power2Block(BulletParticle p, CollisionMap cmap) {
		float dx = p.velx > 0 ? 6 : -6, dy = p.vely > 0 ? 6 : -6;
		boolean hit = p.vely == 0
				? cmap.containsPoint(p.locx - 5, p.locy) || cmap.containsPoint(p.locx + 5, p.locy)
						|| cmap.containsPoint(p.locx, p.locy - 4) || cmap.containsPoint(p.locx, p.locy + 4)
				: cmap.containsPoint(p.locx + dx, p.locy) || cmap.containsPoint(p.locx + dx, p.locy + dy)
						|| cmap.containsPoint(p.locx, p.locy + dy);
		if (hit) {
			boolean left = p.velx < 0;
			int x = (int) (p.locx * 0.125f) * 8, y = (int) (p.locy * 0.125f) * 8;
			cs.add(new Power2Block(left, new GTile(left ? x : x - 8, y, 16, 8)));
		}
		return hit;
	}

	private void shootPower3(int aim) {
		// bindex 2 is the shot that objects hand over to (Box, MovableDrone and the like)
		final boolean large = Data.getb(LARGE_PROJECTILES), scatter = Data.getb(SHOT_SCATTERING);
		int damage = Data.getb(DAMAGE_UPGRADE_3) ? 2 : 1;
		addShot(new BulletParticleAHero(shotX(), shotY(aim), dirX(aim) * 2.6f, dirY(aim) * 2.6f, 90, 1, 2, damage) {
			@Override
			public boolean inCharacter(Character c) {
				if (large) {
					return c.bounds.containsPoint(locx, locy) || c.bounds.containsPoint(locx - 9, locy) || c.bounds.containsPoint(locx + 9, locy)
							|| c.bounds.containsPoint(locx, locy - 9) || c.bounds.containsPoint(locx, locy + 9);
				}
				return super.inCharacter(c);
			}

			@Override
			public void paintGL(float x, float y) {
				if (large) {
					Texture.drawTextureCenter(Resources.projectileTextures[45][image / 5], locx - x, locy - y);
				} else {
					super.paintGL(x, y);
				}
			}

			@Override
			public void collision(GParticleList<Effect> beffects) {
				if (large) {
					if (Resources.projectileEffects[45].length > 0) {
						beffects.add(new Effect(locx, locy, 45));
					}
				} else {
					super.collision(beffects);
				}
				if (scatter) {
					// three shards fly back from the hit
					for (int i = -1; i <= 1; i++) {
						float ang = GMath.atan2(-vely, -velx) + i * 0.5f;
						cs.bullets.add(new BulletParticleHero(locx - velx, locy - vely, GMath.cos(ang) * 2.4f, GMath.sin(ang) * 2.4f, 30, 1, 51, 1));
					}
				}
			}
		});
		if (Data.getb(HOMING_SPINNERS)) {
			addSpinner(aim, -0.6f);
			addSpinner(aim, 0.6f);
		}
		SFX.play(SFX.HERO_POWER_3, this);
	}

	private void addSpinner(int aim, float spread) {
		float ang = GMath.atan2(dirY(aim), dirX(aim)) + spread;
		cs.bullets.add(new BulletParticleAHero(shotX(), shotY(aim), GMath.cos(ang) * 2.0f, GMath.sin(ang) * 2.0f, 150, 1, 62, 1) {
			@Override
			public void update(CharacterSystem cs) {
				// turns toward the nearest enemy within 160 px
				Character target = null;
				float best = 160 * 160;
				for (int i = 1; i < cs.size(); i++) {
					Character c = cs.get(i);
					if (c.targetID == 1 && (c.getType() == ENEMY_CH || c.getType() == BOSS_CH)) {
						float dx = c.bounds.getCenterX() - locx;
						float dy = c.bounds.getCenterY() - locy;
						if (dx * dx + dy * dy < best) {
							best = dx * dx + dy * dy;
							target = c;
						}
					}
				}
				if (target != null) {
					float ang = GMath.atan2(target.bounds.getCenterY() - locy, target.bounds.getCenterX() - locx);
					velx += (GMath.cos(ang) * 2.2f - velx) * 0.08f;
					vely += (GMath.sin(ang) * 2.2f - vely) * 0.08f;
				}
				super.update(cs);
			}
		});
	}

	private void shootPower4(int aim) {
		addShot(new BulletParticleHero(shotX(), shotY(aim), dirX(aim) * 3.6f, dirY(aim) * 3.6f, 60, 1, 3, 3));
		SFX.play(29, this);
	}

	private void heal(int amount) {
		Data.addi(amount, Data.H_LIFE);
		if (Data.geti(Data.H_LIFE) > Data.geti(Data.H_MLIFE)) {
			Data.seti(Data.geti(Data.H_MLIFE), Data.H_LIFE);
		}
		damageOver = 20;
		cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.getCenterY(), 41));
	}

	/**
	 * USE_ITEM acts on the selected item when it is a plain usable one (Items.TYPE_USABLE); the
	 * items for a place are taken by the objects through ACTION.
	 */
	private void useItem() {
		int item = Data.invGetSelectedItem();
		if (item < 0 || Items.itemTypes[item] != Items.TYPE_USABLE) {
			return;
		}
		if (pp.isCooldown(item)) {
			pp.highlightCooldown(item);
			return;
		}
		// item 38 raises the amount and reach, item 37 shortens the cooldowns
		boolean more = Data.invHas(Items.ITEM_EFFECT);
		int cooldown;
		switch (item) {
			case Items.SPIDER:
				releaseSpider(more ? 5 : 3);
				cooldown = 2;
				break;
			case Items.BOMB:
				placeBomb(more ? 56 : 40);
				cooldown = 3;
				break;
			case Items.FROGS:
				for (int i = 0; i < (more ? 5 : 3); i++) {
					releaseFrog();
				}
				cooldown = 4;
				break;
			case Items.TELEPORT:
				// the map picks the target; ItemControl carries the teleport out
				pp.showTeleportMap();
				cooldown = 0;
				break;
			case Items.METEORS:
				meteors = more ? 12 : 8;
				meteorWait = 0;
				cooldown = 12;
				break;
			case Items.SLOMO_PILL:
				pp.sEffect = 2;
				pp.sEffectFrame = 380;
				cooldown = 15;
				break;
			case Items.HEALTH_POTION:
				heal(Data.geti(Data.H_MLIFE));
				SFX.play(56);
				cooldown = 5;
				break;
			case Items.POISON_POTION:
				throwPoison(more);
				cooldown = 5;
				break;
			case Items.LANDMINE:
				placeLandmine(more ? 1350 : 900);
				cooldown = 4;
				break;
			case Items.ROUNDORB_ATTACK:
				int count = more ? 12 : 8;
				for (int i = 0; i < count; i++) {
					float ang = i * 6.283f / count;
					cs.bullets.add(new BulletParticleAHero(bounds.getCenterX(), bounds.getCenterY(), GMath.cos(ang) * 2.5f, GMath.sin(ang) * 2.5f, 80, 1, 66, 2));
				}
				SFX.play(20, this);
				cooldown = 3;
				break;
			default:
				return;
		}
		if (item != Items.TELEPORT) {
			Data.invUse(item);
		}
		if (Data.invHas(Items.ITEM_COOLDOWN)) {
			cooldown = cooldown * 2 / 3;
		}
		if (cooldown > 0) {
			pp.addCooldown(item, cooldown);
		}
		for (int i = 0; i < ONE_USE_ITEMS.length; i++) {
			if (ONE_USE_ITEMS[i] == item) {
				Data.setGlobal(true, Data.GLOBAL_ONE_USE_ITEMS_USED + i);
			}
		}
		if (!Data.getGlobal(Data.GLOBAL_ACH_ALL_ONE_USE_ITEMS_USED)) {
			for (int i = 0; i < ONE_USE_ITEMS.length; i++) {
				if (!Data.getGlobal(Data.GLOBAL_ONE_USE_ITEMS_USED + i)) {
					return;
				}
			}
			Data.achievement(Data.GLOBAL_ACH_ALL_ONE_USE_ITEMS_USED);
		}
	}

	/**
	 * Gravity for things lying on the floor: they fall until a solid cell is 2 px below them.
	 * Returns whether it rests on the floor.
	 */
	private static boolean dropToFloor(Particle p) {
		p.vely += cs.accy;
		if (p.vely > 4) {
			p.vely = 4;
		}
		if (cs.cmap.containsPoint(p.locx, p.locy + p.vely + 2)) {
			p.locy = (int) ((p.locy + p.vely + 2) * 0.125f) * 8 - 2;
			p.vely = 0;
			return true;
		}
		p.locy += p.vely;
		return false;
	}

	private void releaseSpider(int damage) {
		cs.bullets.add(new BulletParticleAHero(shotX(), bounds.locy + bounds.height - 4, left ? -1.1f : 1.1f, 0, 600, 1, 50, damage) {
			@Override
			public void update(CharacterSystem cs) {
				// walks along the floor and turns at walls
				dropToFloor(this);
				if (cs.cmap.containsPoint(locx + velx * 4, locy)) {
					velx = -velx;
				}
				locx += velx;
				life--;
				image++;
				if (image >= Resources.projectileTextures[bindex].length * 5) {
					image = 0;
				}
			}

			@Override
			public void collision(GParticleList<Effect> beffects) {
				cs.effectsa.add(new Effect(locx, locy - 4, 5));
			}
		});
	}

	private void placeBomb(final int reach) {
		cs.bullets.add(new BulletParticleA(bounds.getCenterX(), bounds.locy + bounds.height - 4, 0, 0, 150, 10000, 29, 0) {
			@Override
			public void update(CharacterSystem cs) {
				dropToFloor(this);
				life--;
				image++;
				if (image >= Resources.projectileTextures[bindex].length * 5) {
					image = 0;
				}
			}

			@Override
			public boolean inCharacter(Character c) {
				return false;
			}

			@Override
			public boolean eol(CollisionMap cmap) {
				return life <= 0;
			}

			@Override
			public void collision(GParticleList<Effect> beffects) {
				// One blast for enemies and objects, a smaller one for the hero, whom
				// CharacterSystem throws away from it.
				cs.brs.add(new BulletRadius(locx, locy, 1, 29, 6, reach * reach));
				cs.brs.add(new BulletRadius(locx, locy, 0, 29, 2, reach * reach / 2));
				cs.effectsa.add(new Effect(locx, locy - 6, 4));
				for (int i = 0; i < 3; i++) {
					cs.effectsa.add(new Effect(locx + r.nextFloat() * 24 - 12, locy - 6 - r.nextFloat() * 16, 5, -i * 4));
				}
				PlayPanel.radius += 4;
				SFX.play(43, this);
			}
		});
	}

	private void releaseFrog() {
		final float dir = left ? -1 : 1;
		cs.bullets.add(new BulletParticle(bounds.getCenterX(), bounds.locy + bounds.height - 6, dir * (0.9f + r.nextFloat() * 0.6f), -1.5f - r.nextFloat(), 360, 1, 48, 2) {
			@Override
			public void update(CharacterSystem cs) {
				// hops forward, turning at walls
				if (dropToFloor(this)) {
					vely = -2.2f - r.nextFloat() * 0.4f;
				}
				if (cs.cmap.containsPoint(locx + velx * 3, locy - 2)) {
					velx = -velx;
				}
				locx += velx;
				life--;
			}

			@Override
			public void paintGL(float x, float y) {
				Texture.drawTextureCenter(Resources.projectileTextures[bindex][vely < -0.5f ? 1 : (vely > 0.5f ? 2 : 0)], locx - x, locy - y);
			}
		});
	}

	private void dropFireball() {
		cs.bullets.add(new BulletParticle(cs.tx + 32 + r.nextFloat() * 448, cs.ty - 30, 0.7f, 3.2f, 200, 1, 49, 3) {
			int trail = 0;

			@Override
			public void update(CharacterSystem cs) {
				super.update(cs);
				trail++;
				if (trail >= 3) {
					trail = 0;
					cs.effectsp.add(new Effect(locx, locy - 4, 38));
				}
			}

			@Override
			public void collision(GParticleList<Effect> beffects) {
				cs.brs.add(new BulletRadius(locx, locy, 1, 49, 2, 256));
				cs.effectsa.add(new Effect(locx, locy, 5));
			}
		});
	}

	private void throwPoison(final boolean more) {
		cs.bullets.add(new BulletParticle(shotX(), bounds.locy + 6, left ? -2.2f : 2.2f, -1.8f, 200, 1, 52, 1) {
			int spin = 0;

			@Override
			public void update(CharacterSystem cs) {
				super.update(cs);
				vely += cs.accy;
				spin++;
			}

			@Override
			public void paintGL(float x, float y) {
				Texture.drawTextureCenter(Resources.effects[40][(spin / 6) % Resources.effects[40].length], locx - x, locy - y);
			}

			@Override
			public void collision(GParticleList<Effect> beffects) {
				cs.bullets.add(poisonCloud(locx, locy - 6, more));
			}
		});
	}

	private static BulletParticle poisonCloud(float x, float y, final boolean more) {
		// a cloud that stays for a while and hurts the enemies in it every 20 updates
		return new BulletParticle(x, y, 0, -0.05f, more ? 420 : 300, 10000, 52, 1) {
			@Override
			public void update(CharacterSystem cs) {
				super.update(cs);
				if (life % 20 == 0) {
					cs.brs.add(new BulletRadius(locx, locy, 1, 52, 1, more ? 1600 : 900));
				}
			}

			@Override
			public boolean inCharacter(Character c) {
				return false;
			}

			@Override
			public boolean eol(CollisionMap cmap) {
				return life <= 0;
			}

			@Override
			public void paintGL(float x, float y) {
				GL11.glColor4f(1, 1, 1, GMath.min(life / 60f, 1f));
				super.paintGL(x, y);
				GL11.glColor4f(1, 1, 1, 1);
			}
		};
	}

	private void placeLandmine(int time) {
		cs.bullets.add(new BulletParticleA(bounds.getCenterX(), bounds.locy + bounds.height - 4, 0, 0, time, 10000, 65, 1) {
			@Override
			public void update(CharacterSystem cs) {
				dropToFloor(this);
				life--;
				image++;
				if (image >= Resources.projectileTextures[bindex].length * 5) {
					image = 0;
				}
				if (life % 40 == 0) {
					cs.brs.add(new BulletRadius(locx, locy, 1, 65, 1, 576));
					cs.effectsa.add(new Effect(locx, locy - 6, 6));
				}
			}

			@Override
			public boolean inCharacter(Character c) {
				return false;
			}

			@Override
			public boolean eol(CollisionMap cmap) {
				return life <= 0;
			}

			@Override
			public void collision(GParticleList<Effect> beffects) {
				cs.effectsa.add(new Effect(locx, locy - 4, 2));
			}
		});
	}

	@Override
	public void paintGL(float x, float y) {
		if (deathFrame >= DEATH_VANISH || opacity <= 0) {
			return;
		}
		super.paintGL(x, y);
		if (deathFrame > 0) {
			image = IM_DEATH + Math.min(deathFrame / 12, 2);
		}
		if (opacity < 60) {
			GL11.glColor4f(1, 1, 1, opacity / 60f);
		}
		Texture.yflip = left;
		Texture.dOver = damageOver / 30f;
		Texture.redOver = redFlash / 40f;
		Texture.drawTextureFH(cim[image], bounds.locx - x - 6, bounds.locy - y - 9);
		if (shield || activeShield > 0) {
			Texture.drawTextureCenter(Resources.effects[44][(markFrame / 5) % Resources.effects[44].length], bounds.getCenterX() - x, bounds.getCenterY() - y);
		}
		if (interactPointer > 0) {
			GL11.glColor4f(1, 1, 1, GMath.min(interactPointer / 10f, 1f) * opacity / 60f);
			Texture.drawTextureCenter(Resources.interactMark[(markFrame / 20) % 2], bounds.getCenterX() - x, bounds.locy - y - 10);
		}
		GL11.glColor4f(1, 1, 1, 1);
	}

	@Override
	public int getType() {
		return HERO_CH;
	}

	@Override
	public int getID() {
		return CID;
	}

	/**
	 * PlayPanel stores a level's characters, hero included, when leaving it: CID and four bounds
	 * ints, 20 bytes.
	 */
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		return 20;
	}

	/**
	 * Reads the record back but gives no character: the hero stays the one at index 0 of the
	 * CharacterSystem, and a stored level must not add a second one.
	 */
	public static Character readCharacter(DataInputStream dis) throws Exception {
		dis.readInt();
		dis.readInt();
		dis.readInt();
		dis.readInt();
		return null;
	}
}
