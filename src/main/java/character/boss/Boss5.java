/*
 * Runs a boss fight in which an 88-pixel square body tile carries a small circular hit shape,
 * `bounds`, that drifts along random spline points. `update` first gates the fight behind an intro
 * that waits for the hero and a dialogue. It then cycles through three shuffled attack patterns
 * chosen by `nextAttack` and set up by `action`. The eighth hit on the brain switches to a
 * slam-and-slide pattern, and activating both box pads starts a sinking, lightning-struck
 * destruction that ends by spawning `Boss5Form2`. `body` and `bounds` share state: every update
 * ends by placing `body` at `bounds` minus (35, 24), and the slam pattern copies the other way
 * first, so the two never drift apart.
 */
package character.boss;

import character.CharacterSystem;
import character.HeroCharacter;
import character.SplineMover;
import character.object.Box;
import character.object.BoxPad;
import character.object.Power2Block;

import geom.CollisionMap;
import geom.GPoint;
import geom.GSegment;
import geom.GTile;
import geom.GTileCircle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import misc.GMath;
import misc.GParticleList;
import misc.Renderer;

import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class Boss5 extends character.Character{

	/**
	 * Texture table filled by the static `init`; the named index constants below point into it, so
	 * `init` must run before `paintGL` and its load order must not change.
	 */
	public static GTexture cim[];
	/**
	 * Drives the boss bar as `bossLife` / `bossMLife`; `bossMLife` captures the starting 620, and
	 * only the destruction pattern lowers `bossLife`, by one per frame.
	 */
	private int bossLife = 620, bossMLife = bossLife;
	/**
	 * Frame counters for the mouth and the two shooters; `paintGL` shows a part only at 9 or more
	 * and picks frame value/9, so 9–17 gives image +1 and 18–26 gives image +2.
	 */
	private int mouthImage = 0;
	private int rightShooterImage = 0;
	private int leftShooterImage = 0;
	/**
	 * Counts brain hits, clamped at 8; `paintGL` shows frame `brainImage`/2, giving brain images
	 * 0–4.
	 */
	private int brainImage = 0;
	/**
	 * Zero means the statues are dark; once set to 1 it rises every frame and serves as the phase
	 * of their pulsing alpha.
	 */
	private int lightningStatuesImage = 0;
	/**
	 * `showAppearEffect` stays -1 until the hero triggers the intro, then counts frames;
	 * `showDialogue` becomes 1 once the intro dialogue has been requested.
	 */
	private int showAppearEffect = -1, showDialogue = 0;
	private int wait = 0, waitAttack = -1;
	/**
	 * Current pattern: 0 spike rain, 1 bombs and rings, 2 aimed twin shots, 3 slam, 4 destruction.
	 */
	private int action = 0;
	private int destroyPhase1 = 0;
	private boolean started = false;
	/**
	 * Starts at 3 so the first `nextAttack` call immediately reshuffles the bag.
	 */
	private int attackIndex = 3;
	private int[] attacks = new int[3];
	private int attackDifficulty = 0;
	private int attackDifficultyIncrement = 0;
	/**
	 * `p1AttackCount` is how many random columns the spike rain picks. `p1RealAttackCount` is how
	 * many it really fires after hero columns are added and a gap is cleared. `p1AttackXs` holds
	 * their target x values and has room for all 28 columns.
	 */
	private int p1AttackCount = 4;
	private int p1RealAttackCount = 4;
	private int[] p1AttackXs = new int[30];
	/**
	 * Slam state: `fallOnGround` while dropping, `onGround` after landing, and `hitWallLeft` gives
	 * the slide direction, toward the hero.
	 */
	private boolean fallOnGround = false;
	private boolean onGround = false;
	private boolean hitWallLeft = true;
	private boolean init = false;
	private int attackCooldown = 120, attackCooldown2 = 40;
	private int attackCount = 0;
	/**
	 * Zero when idle; after landing it counts up each frame and sets the slide speed.
	 */
	private int hitWall = 0;
	/**
	 * Retract stages: 1–55 pause against the wall, 56–999 slide back to the centre, and 1000 or
	 * more rise; reaching the top sets -1, which the same frame's increment turns into 0.
	 */
	private int retractWall = 0;
	/**
	 * Sway phase for the sinking body in pattern 4; `fireProjectile3` also reads it as the bomb
	 * texture's rotation.
	 */
	private float nvar = 0;
	private BoxPad[] pads = new BoxPad[2];
	private final GTile body;
	/**
	 * Each entry is one bolt: element 0 is a header whose `p1.x` holds the intensity, and the rest
	 * are drawable segments.
	 */
	private List<List<GSegment>> lightningList = new ArrayList<>();
	private float lightningFrame = 0;
	private float bossLLX, bossLLY;
	/**
	 * Picks random spline points in an ellipse centred on (256, 56), up to 112 px across and 44.8
	 * px vertically; `newY` reuses the angle and distance stored by the last `newX`, so the two
	 * form one point only when called in that order.
	 */
	private SplineMover mover = new SplineMover() {
		float nvar = 0, dis = 0;
		@Override
		protected float newX() {
			nvar = r.nextFloat()*6.28f;
			dis = r.nextFloat()*7*8;
			return 32*8+GMath.cos(nvar)*2.0f*dis-bounds.width/2;
		}
		@Override
		protected float newY() {
			return 7*8+GMath.sin(nvar)*0.8f*dis-bounds.height/2;
		}
	};
	/**
	 * Shared by every instance; the intro dialogue is shown only while fewer than two intros have
	 * completed.
	 */
	public static int dialogueAppearCount = 0;
	
	private static final int BRAIN = 20;
	private static final int LEFT_SHOOTER = 5;
	private static final int RIGHT_SHOOTER = 8;
	private static final int MOUTH = 11;
	private static final int WIRE = 37;
	private static final int LIGHTNING_STATUES = 41;
	private static final int WIRE_RIGHT_CORNER = 0;
	private static final int WIRE_HORIZONTAL = 1;
	private static final int WIRE_VERTICAL = 2;
	private static final int WIRE_LEFT_CORNER = 3;
	
	/**
	 * Load order defines the indices: 0–4 body, 5–7 left shooter, 8–10 right shooter, 11–13 mouth,
	 * 20–25 brain, 37–40 wires, 41–42 statues.
	 */
	public static void init(){
		cim = new GTexture[]{
				ResourceLoader.loadImage("characters/boss_level6/boss5 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5 4.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5 5.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_eyes_left 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_eyes_left 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_eyes_left 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_eyes_right 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_eyes_right 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_eyes_right 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_mouth 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_mouth 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_mouth 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_phase2 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_phase2 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_phase2 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_phase2head 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_phase2head 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_phase2head 3.tmp"),
				// BRAIN
				ResourceLoader.loadImage("characters/boss_level6/brain 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/brain 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/brain 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/brain 4.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/brain 5.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/brain 6.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_weak_spot 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_weak_spot 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_weak_spot 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/boss5_weak_spot 4.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/wing_shooter 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/wing_shooter 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/wing_shooter 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/wing_shooter 4.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/wing_shooter 5.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/wing_shooter 6.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/wing_shooter 7.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/wires 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/wires 2.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/wires 3.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/wires 4.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/lastBossStatues 1.tmp"),
				ResourceLoader.loadImage("characters/boss_level6/lastBossStatues 2.tmp")
		};
	}
	@Override
	public void init0(){}
	@Override
	public void applyDamage(BulletParticle bp){
		// Each hit advances the brain frame; the eighth hit clamps it at 8 and starts the slam
		// once, since the `action != 3` check stops a restart.
		super.applyDamage(bp);
		brainImage++;
		if(brainImage>=8){
			brainImage = 8;
			if(action!=3){
				action(3);
				fallOnGround = true;
			}
		}
		if(bp.bindex == 101){
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width), bp.locy+r.nextInt(4)+3, 3));
		}
		// Sets 20 frames of damage tint, which `paintGL` turns into `dOver` = 0.5 fading to 0.
		damageOver = 20;
	}
	@Override
	public void die(){
		
	}
	public Boss5(){
		// Hit circle of radius 9 at (256, 113); `body` is placed so that `bounds` sits at `body` +
		// (35, 24), the same offset `update` keeps.
		super(100, new GTileCircle(32*8, 14*8+1, 9));
		body = new GTile(bounds.locx-35, bounds.locy-24, 88, 88);
		left = true;
		targetID = 1;
	}
	@Override
	public void paintGL(float x, float y) {
		// While flag 255 is set nothing is drawn; `update` also zeroes `life` under the same flag.
		if(Data.getb(255)) return;
		super.paintGL(x, y);
		Texture.drawTexture(cim[WIRE], 23*8-x, 30*8-y);
		Texture.drawTexture(cim[WIRE+WIRE_LEFT_CORNER], 2*8-x, 30*8-y);
		Texture.drawTexture(cim[WIRE+WIRE_VERTICAL], 2*8-x, 8*8-y);
		Texture.drawTexture(cim[WIRE+WIRE_LEFT_CORNER], 39*8-x, 30*8-y);
		Texture.drawTexture(cim[WIRE], 60*8-x, 30*8-y);
		Texture.drawTexture(cim[WIRE+WIRE_VERTICAL], 60*8-x, 8*8-y);
		// Fills the wire runs with ten 16-pixel pieces on each side, running left and right along
		// y = 240 and up both vertical edges.
		for(int i = 0; i<10; i++){
			Texture.drawTexture(cim[WIRE+WIRE_HORIZONTAL], 21*8-i*2*8-x, 30*8-y);
			Texture.drawTexture(cim[WIRE+WIRE_VERTICAL], 2*8-x, 28*8-i*2*8-y);
			Texture.drawTexture(cim[WIRE+WIRE_HORIZONTAL], 41*8+i*2*8-x, 30*8-y);
			Texture.drawTexture(cim[WIRE+WIRE_VERTICAL], 60*8-x, 28*8-i*2*8-y);
		}
		Texture.yflip = false;
		if(lightningStatuesImage > 0){
			// The cosine term maps to 0–0.3, so the statue glow pulses between 0.7 and 1.0 alpha.
			GL11.glColor4f(1, 1, 1, 0.7f+(GMath.cos(lightningStatuesImage*0.075f)+1)*0.3f*0.5f);
			Texture.drawTexture(cim[LIGHTNING_STATUES+1], 2*8-x, 4*8-y);
			Texture.drawTexture(cim[LIGHTNING_STATUES+1], 58*8-x, 4*8-y);
			GL11.glColor4f(1, 1, 1, 1);
		}
		// Reapplied before each body layer so every part gets the same damage tint.
		Texture.dOver = damageOver/40.0f;
		Texture.drawTextureF(cim[0], body.locx-x, body.locy-y-32);
		if(mouthImage>=9) {
			Texture.dOver = damageOver/40.0f;
			Texture.drawTextureF(cim[MOUTH+mouthImage/9], body.locx+24-x, body.locy-y+8*8);
		}
		if(leftShooterImage>=9) {
			Texture.dOver = damageOver/40.0f;
			Texture.drawTextureF(cim[LEFT_SHOOTER+leftShooterImage/9], body.locx+8-x, body.locy+2*8-y);
		}
		if(rightShooterImage>=9) {
			Texture.dOver = damageOver/40.0f;
			Texture.drawTextureF(cim[RIGHT_SHOOTER+rightShooterImage/9], body.locx+4+5*8-12-x, body.locy+2*8-y);
		}
		Texture.dOver = damageOver/40.0f;
		Texture.drawTextureF(cim[BRAIN+brainImage/2], bounds.locx-x, bounds.locy-y);
		Renderer.setColor(1, 1, 1, 1);
		// Lightning points are stored in world coordinates, so the camera offset is applied here
		// and undone after the loop.
		GL11.glTranslatef(-cs.tx, -cs.ty, 0);
		for(int z = 0; z<lightningList.size(); z++){
			List<GSegment> segmentList = lightningList.get(z);
			float v = segmentList.get(0).p1.x;
			for(int i = 1; i<segmentList.size(); i++){
				GSegment s = segmentList.get(i);
				// Draws each segment in up to four passes, from a wide faint glow down to a thin
				// bright core; `u` is brightness/9 times the bolt intensity, e.g. 10/9·1.0 ≈ 1.11,
				// and only segments with brightness 9 or more get the outermost pass.
				float u = s.brightness/(float)9*v;
				if(s.brightness>=9){
					GL11.glColor4f(0.9f, 1, 1, u/20.0f);
					Renderer.drawLine(s.p1.x, s.p1.y, s.p2.x, s.p2.y, 3+u*2);
				}
				GL11.glColor4f(0.7f, 0.88f, 1, u/7.0f);
				Renderer.drawLine(s.p1.x, s.p1.y, s.p2.x, s.p2.y, 2+u);
				GL11.glColor4f(0.5f, 0.82f, 1, u/3.0f);
				Renderer.drawLine(s.p1.x, s.p1.y, s.p2.x, s.p2.y, 0.7f+u*0.5f);
				GL11.glColor4f(0.3f, 0.76f, 1, u);
				Renderer.drawLine(s.p1.x, s.p1.y, s.p2.x, s.p2.y, 0.2f+u*0.25f);
			}
		}
		GL11.glTranslatef(cs.tx, cs.ty, 0);
		Renderer.clearColor();
	}
	@Override
	public void update(){
		super.update();
		if(Data.getb(255)){
			life = 0;
			return;
		}
		if(damageOver >  0) damageOver--;
		// Counts down, but nothing shown here reads it.
		if(waitAttack > 0) waitAttack--;
		
		if(!started){
			// The intro starts once the hero is left of x = 200 and standing on ground.
			if(((HeroCharacter)cs.hero).bounds.locx < 25*8 &&
					((HeroCharacter)cs.hero).bounds.cdown &&
					showAppearEffect == -1){
				showAppearEffect = 0;
			}
			if(showAppearEffect >= 0){
				// The hero is held still for the first 60 intro frames, and the counter advances
				// only while no dialogue is open.
				if(showAppearEffect < 60){
					cs.hero.movementBlock = true;
				}
				if(pp.isDialogueClosed()){
					showAppearEffect++;
				}
			}
			if(showAppearEffect > 60 && showDialogue == 0){
				if(dialogueAppearCount<2){
					pp.showTextboxDialogue(21, null, false);
				}
				showDialogue = 1;
			}
			// The fight starts only after the dialogue request and once any dialogue is closed.
			if(showDialogue == 1 && showAppearEffect > 65 && 
					pp.isDialogueClosed()){
				cs.hero.movementBlock = false;
				started = true;
				dialogueAppearCount++;
			}
		}else{
			PlayPanel.bossBarTargetOpacity = 60;
			PlayPanel.bossBarFill = (float)bossLife/bossMLife;
			// One-time setup on the first started frame: register the body as solid, collect the
			// ID-16 pads in list order, and pick a pattern.
			if(!init){
				cs.cmap.addTileColl(body);
				for(int cindex = 0, i = 0; i<cs.size(); i++){
					if(cs.get(i).getID() == 16){
						pads[cindex] = (BoxPad)cs.get(i);
						cindex++;
					}
				}
				// `nextAttack` only sets `action` without calling `action()`, so this first
				// pattern runs from the field initialisers, such as `attackCooldown` 120.
				nextAttack();
				init = true;
			}
			if(lightningStatuesImage>0){
				lightningStatuesImage++;
			}else if(pads[0].active && pads[1].active){
				lightningStatuesImage = 1;
				action(4);
			}
			// Pattern 4 moves `bounds` itself; in pattern 3 this position is overwritten from
			// `body` later in the frame.
			if(action != 4){
				bounds.locx = mover.curx;
				bounds.locy = mover.cury;
				mover.update();
			}
			switch(action){
				case 0:
					// Fires at each chosen column, aiming from just below the mouth toward (column
					// x, 240); speed is 5.25 + 0.25 per difficulty level.
					if(attackCooldown<=0){
						float lx = bounds.getCenterX(), ly = bounds.getCenterY()+6*8+5;
						float speed = 5.25f+attackDifficulty*0.25f;
						for(int i = 0; i<p1RealAttackCount; i++){
							float rot = GMath.atan2(80*3-ly, p1AttackXs[i]-lx);
							fireProjectile1(lx, ly,
									GMath.cos(rot)*speed,
									GMath.sin(rot)*speed, GMath.toDegrees(rot)-90.f);
						}
						// Volleys grow by one column each time until 10 + difficulty, after which
						// the next pattern starts.
						if(p1AttackCount<10+attackDifficulty){
							p1AttackCount++;
							attackCooldown = 120-attackDifficulty*5+r.nextInt(30);
						}else{
							nextAttack();
							action(action);
						}
					}else{
						attackCooldown--;
						// The cooldown always starts above this value and counts down through it,
						// so columns are chosen exactly once per volley, roughly 118 frames before
						// firing, leaving time for the warning arrows.
						if(attackCooldown == 118-attackDifficulty*5){
							boolean[] p = new boolean[28];
							Random rt = new Random();
							for(int i = 0; i<p1AttackCount; i++){
								int index;
								do{
									index = rt.nextInt(p.length);
								}while(p[index]);
								p[index] = true;
							}
							// Column i targets x = 40 + 16i; e.g. a hero centred at x = 200 gives
							// (160/16) + 0.5 → column 10.
							int heroxIndex = (int)((((HeroCharacter)cs.hero).bounds.getCenterX()-5*8)/16+0.5f);
							p[heroxIndex] = true;
							// Near either edge, the column the hero would reach after about 158
							// frames at the current speed is also marked.
							if(heroxIndex<5 || heroxIndex>23){
								int futureHeroxIndex = heroxIndex+
									(int)(
										((HeroCharacter)cs.hero).bounds.velx*
										158.0f/
										16
									);
								if(futureHeroxIndex>0 && futureHeroxIndex<p.length) 
									p[futureHeroxIndex] = true;
							}
							// The boss column is clamped to 5–22 so that the nine three-column
							// windows starting at `bossxIndex`−5 stay within the 28 columns; if
							// none is fully empty, a random window is cleared to leave a dodge
							// gap.
							int bossxIndex = (int)((bounds.getCenterX()-5*8)/16+0.5f);
							if(bossxIndex<5){
								bossxIndex = 5;
							}else if(bossxIndex>p.length-5-1){
								bossxIndex = p.length-5-1;
							}
							boolean hasEmpty = false;
							for(int i = bossxIndex-5; i<=bossxIndex+3; i++){
								hasEmpty |= !p[i] && !p[i+1] && !p[i+2];
							}
							if(!hasEmpty){
								int free = bossxIndex-5+r.nextInt(9);
								p[free] = false;
								p[free+1] = false;
								p[free+2] = false;
							}
							int c = 0;
							for(int i = 0; i<p.length; i++){
								if(p[i]){
									p1AttackXs[c] = 5*8+i*16;
									arrow(p1AttackXs[c], 221);
									c++;
								}
							}
							p1RealAttackCount = c;
						}
					}
					// The mouth opens wider during the last 20 frames before a volley.
					mouthImage = attackCooldown<20 ? 9*2 : 9;
				break;
				case 1:
					if(mouthImage>=9*2)
						mouthImage--;
					if(leftShooterImage>0)
						leftShooterImage--;
					if(rightShooterImage>0)
						rightShooterImage--;
					// Within each 300-frame cycle, the first 240 frames drop a bomb every 35 −
					// 2·difficulty frames; the rest are quiet, and the counter wraps to 0 at 300.
					if(attackCooldown2<8*3*10){
						if((attackCooldown2%(35-attackDifficulty*2))==0){
							fireProjectile3(bounds.getCenterX(), body.locy+body.height-2, 0, 1);
							// Value 25 shows the widest mouth frame; the decrement at the top of
							// this case lowers it back below 18 over about eight frames.
							mouthImage = 9*2+7;
						}
					}else{
						mouthImage = 0;
						if(attackCooldown2 >= 300)
							attackCooldown2 = 0;
					}
					attackCooldown2++;
					if(attackCooldown<=0){
						float rot = r.nextFloat()*6.28f;
						// A ring of 16 + 2·difficulty + 0–3 bullets, spaced evenly around a random
						// start angle, from the left or right shooter 20 px off centre.
						int total = (16+attackDifficulty*2+r.nextInt(4));
						int ax = r.nextBoolean() ? -20 : 20;
						float speed = 1.5f+attackDifficulty*0.2f;
						for(int i = 0; i<total; i++)
							fireProjectile2(bounds.getCenterX()+ax, bounds.getCenterY(), 
									GMath.cos((float)i/total*6.28f+rot)*speed,
									GMath.sin((float)i/total*6.28f+rot)*speed, 2);
						if(ax < 0)
							leftShooterImage = 9*2+6;
						else
							rightShooterImage = 9*2+6;
						// A 1-in-(4 + difficulty/2) chance gives a long pause of about 150–209
						// frames; otherwise the next ring follows after about 40–59 frames,
						// shortened by difficulty.
						if(r.nextInt(4+attackDifficulty/2) == 1){
							attackCooldown = 150+r.nextInt(60)-attackDifficulty*7;
						}else{
							attackCooldown = 8*5+r.nextInt(20)-attackDifficulty*3;
						}
					}else
						attackCooldown--;
					attackCount++;
					// The pattern lasts 840 frames.
					if(attackCount >= 8*7*15){
						nextAttack();
						action(action);
					}
				break;
				case 2:
					attackCooldown++;
					leftShooterImage++;
					rightShooterImage++;
					if(leftShooterImage >= 9*3)
						leftShooterImage = 9;
					if(rightShooterImage >= 9*3)
						rightShooterImage = 9;
					// Firing window of 240 + 12·difficulty frames; `action(2)` starts the counter
					// at duration + 70, so it first runs to duration + 160, wraps to 0 and begins
					// after 90 idle frames.
					int duration = 8*30+attackDifficulty*8*3/2;
					if(attackCooldown%(8+8/4)==0 && attackCooldown<duration){
						float speed = 3+attackDifficulty*0.12f;
						// Adding π to the angle from hero to shooter gives the direction from
						// shooter to hero, so each shot aims at a point 5 px off the hero's
						// centre.
						float rot = 3.14f+GMath.atan2(bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY(),
								bounds.getCenterX()-15-(((HeroCharacter)cs.hero).bounds.getCenterX()-5));
						fireProjectile2(bounds.getCenterX()-15, bounds.getCenterY(), 
								GMath.cos(rot)*speed,
								GMath.sin(rot)*speed, 1);
						rot = 3.14f+GMath.atan2(bounds.getCenterY()-((HeroCharacter)cs.hero).bounds.getCenterY(),
								bounds.getCenterX()+15-(((HeroCharacter)cs.hero).bounds.getCenterX()+5));
						fireProjectile2(bounds.getCenterX()+15, bounds.getCenterY(), 
								GMath.cos(rot)*speed,
								GMath.sin(rot)*speed, 1);
					}
					if(attackCooldown>=duration){
						leftShooterImage = 0;
						rightShooterImage = 0;
					}
					if(attackCooldown==duration+60){
						attackCount++;
						// Counts one volley each cycle; from the third volley on there is a 3-in-4
						// chance of moving to the next pattern.
						if(attackCount >= 3 && r.nextInt(4) != 1){
							nextAttack();
							action(action);
						}
					}else if(attackCooldown>=duration+120+40){
						attackCooldown = 0;
					}
				break;
				case 3:
					if(wait>0){
						wait--;
						// The early return skips the `body`/`bounds` sync at the end of `update`,
						// freezing the boss for `wait` frames.
						return;
					}
					// Gravity acts only while falling; the hero is tested for crushing on every
					// frame of the fall.
					if(fallOnGround){
						testHeroCrushed();
						body.update(cs.accy);
					}else{
						body.update(0);
					}
					if(retractWall>0){
						if(retractWall>1000){
							// Rises with an acceleration of 0.02 up to 0.7 px per frame, slows by
							// 5% per frame above y = 112, and stops at y = 80.
							if(body.vely>-0.7f){
								body.vely-=0.02f;
							}else{
								body.vely = -0.7f;
							}
							if(body.locy<=10*8){
								body.locy = 10*8;
								retractWall = -1;
								nvar = GMath.toRadians(180);
								body.vely = 0;
								onGround = false;
							}else if(body.locy <= 14*8){
								body.vely*=0.95f;
							}
						}else if(retractWall>55){
							if(hitWallLeft){
								body.velx = 0.75f;
							}else{
								body.velx = -0.75f;
							}
							// Snaps to the arena centre x = 256 once within one step of 0.75 px.
							if(GMath.abs(body.getCenterX()-32*8) <= 0.75f){
								body.velx = 0;
								body.locx = 32*8-body.width/2;
								retractWall = 1000;
							}
						}
						retractWall++;
					}
					if(hitWall > 0){
						if(body.velx != 0){
							// Dust per frame grows with speed, about one roll per 1.6 px/frame,
							// and each roll has a 1-in-9 chance.
							int total = (int)(GMath.abs(body.velx)/1.6f+0.5f);
							for(int i = 0; i<total; i++){
								if(r.nextInt(9) == 1)
									cs.effectsa.add(new Effect(
										body.locx+r.nextInt(2)*(body.width-10)+10-r.nextInt(10), 
										body.locy+body.height)
									);
							}
						}
						testHeroCrushed();
						if(hitWallLeft){
							if(onGround){
								hitWall++;
								// Speed is 0.5·(max(`hitWall`−45, 0)/32)²; e.g. `hitWall` 77 gives
								// 0.5 px/frame and 109 gives 2 px/frame, so the slide ramps up
								// after a 45-frame hold.
								body.velx = Math.max(hitWall-45,0)/32.0f;
								body.velx = -body.velx*body.velx*0.5f;
							}
							// Hitting the left wall at x = 32 shakes the screen and starts the
							// retract sequence.
							if(body.locx<=4*8){
								body.locx = 4*8;
								PlayPanel.radius+=4;
								retractWall = 1;
								hitWall = 0;
								body.velx = 0;
							}
							// Power blocks (ID 14) whose x range overlaps the body's next position
							// are destroyed.
							for(int i = 0; i<cs.size(); i++){
								if(cs.get(i).getID() == 14){
									Power2Block pb = ((Power2Block)cs.get(i));
									if(pb.bounds.locx+8>=body.locx+body.velx &&
											pb.bounds.locx+8<body.locx+body.velx+body.width){
										pb.destroyImmidiately();
									}
								}
							}
						}else{
							if(onGround){
								hitWall++;
								body.velx = Math.max(hitWall-45,0)/32.0f;
								body.velx = body.velx*body.velx*0.5f;
							}
							// Right wall: 480 minus the 88-pixel body width, i.e. x = 392.
							if(body.locx>=480-body.width){ 
								body.locx = 480-body.width;
								PlayPanel.radius+=4;
								retractWall = 1;
								hitWall = 0;
								body.velx = 0;
							}
							for(int i = 0; i<cs.size(); i++){
								if(cs.get(i).getID() == 14){
									Power2Block pb = ((Power2Block)cs.get(i));
									if(pb.bounds.locx<=body.locx+body.width+body.velx &&
											pb.bounds.locx>body.locx+body.velx){
										pb.destroyImmidiately();
									}
								}
							}
						}
					}
					// On landing: dust, shake, and the slide starts; the final `wait` of 30 frames
					// replaces the hero-distance values computed just above.
					if(body.cdown && fallOnGround && !onGround){
						for(int i = 0; i<7; i++)
							cs.effectsa.add(new Effect(body.locx+i*body.width/6, body.locy+body.height, 2));
						PlayPanel.radius+=5;
						fallOnGround = false;
						hitWall = 1;
						onGround = true;
						float herox = ((HeroCharacter)cs.hero).bounds.getCenterX();
						if(herox < body.locx){
							wait = (int)((herox-4*8)/1.55f+50);
						}else if(herox > body.locx+body.width){
							wait = (int)((30*16-herox)/1.55f+50);
						}
						wait = 8*3+6;
						hitWallLeft = ((HeroCharacter)cs.hero).bounds.getCenterX() < bounds.getCenterX();
					}
					// Copies the body to `bounds` with the usual offset, so the final sync at the
					// end of `update` leaves it unchanged.
					bounds.locx = body.locx+35;
					bounds.locy = body.locy+24;
					bounds.velx = body.velx;
					bounds.vely = body.vely;
				break;
				case 4:
					brainImage = 8;
					// Until the body's top reaches 152 (the floor 240 minus 88), the boss sinks
					// with a sway.
					if(body.locy < 240-body.height){
						bounds.locx += bounds.velx;
						bounds.locy += bounds.vely;
						// Horizontal drift is sin(`nvar`)·0.2; the phase is steered toward the
						// arena centre using the position 40 frames ahead, more gently within 32
						// px, and vertical speed ramps up by 0.02 to 0.2.
						bounds.velx = GMath.sin(nvar)*0.2f;
						float bsx = bounds.getCenterX()+40*bounds.velx, val;
						if(GMath.abs(bsx-32*8)<32)
							val = 0.002f;
						else
							val = 0.005f;
						if(bsx<32*8)
							nvar+=val;
						else
							nvar-=val;
						if(bounds.vely<0.2f)
							bounds.vely+=0.02f;
					}else{
						// Pins the boss so the body rests on the floor, then counts frames toward
						// the transition.
						bounds.locy = 240-body.height+24;
						destroyPhase1++;
						if(destroyPhase1>30){
							// After 30 frames, flash and shake grow; at frame 165, `damageOver` is
							// 33, `bflash` is 60 and `radius` is about 4.1, and one frame later
							// the second form takes over.
							damageOver = (destroyPhase1-30)/4;
							PlayPanel.bflash = damageOver*damageOver/9/2;
							PlayPanel.radius = damageOver/8.0f;
							if(destroyPhase1>165){
								cs.add(new Boss5Form2());
								cs.cmap.removeTileColl(body);
								life = 0;
								return;
							}
						}
					}
					lightningFrame+=1;
					bossLife--;
					// Reached 120 frames into the destruction, when boxes (ID 15) are told to
					// disappear.
					if(bossLife==500){
						for(int i = 0; i<cs.size(); i++){
							if(cs.get(i).getID() == 15){
								((Box)cs.get(i)).disappear();
							}
						}
					}
					// Every fourth frame, a large bolt strikes from a statue to the body,
					// alternating left and right because `lightningFrame` resets at 8; this
					// `break` leaves the switch and skips the fade loop on those frames.
					if(lightningFrame%4==0){
						if(body.locy<17*8){
							if(r.nextInt(3)==1)
								cs.effectsa.add(new Effect(
									body.locx+r.nextFloat()*body.width, 
									body.locy+r.nextFloat()*body.height, 2));
						}else{
							if(r.nextBoolean())
								cs.effectsa.add(new Effect(
									body.locx+r.nextFloat()*body.width, 
									body.locy+r.nextFloat()*body.height, 2));
						}
						float endx = body.getCenterX();
						float endy = body.getCenterY();
						float y1 = 6*8+8*(r.nextFloat()-0.5f);
						float y2 = endy+r.nextFloat()*8*2;
						float x1, x2;
						if(lightningFrame%8==0){
							lightningFrame = 0;
							x1 = 4*8+8*(r.nextFloat()-0.5f);
							x2 = endx-16+32*(r.nextFloat()-0.5f);
						}else{
							x1 = 60*8+8*(r.nextFloat()-0.5f);
							x2 = endx+16+32*(r.nextFloat()-0.5f);
						}
						makeLightning(0.6f+r.nextFloat()*0.7f, x1, y1, x2, y2);
						break;
					}else{
						// On the other frames, small arcs flicker around one statue and a chain
						// bolt crosses the body, starting where the previous one ended.
						if(lightningFrame%2==0){
							makeLightning(0.35f+r.nextFloat()*0.1f, 2*8+r.nextFloat()*4*8, 
									4*8+r.nextFloat()*4*8, 2*8+r.nextFloat()*4*8, 
									4*8+r.nextFloat()*4*8);
						}else{
							makeLightning(0.35f+r.nextFloat()*0.1f, 58*8+r.nextFloat()*4*8, 
									4*8+r.nextFloat()*4*8, 58*8+r.nextFloat()*4*8, 
									4*8+r.nextFloat()*4*8);
						}
						float nextLLX = body.locx+r.nextFloat()*body.width;
						float nextLLY = body.locy+r.nextFloat()*body.height;
						makeLightning(0.35f+r.nextFloat()*0.1f, bossLLX, bossLLY, nextLLX, nextLLY);
						bossLLX = nextLLX;
						bossLLY = nextLLY;
					}
					// Fade loop: endpoints jitter by up to ±0.2 px and brightness falls by 17/21
					// whenever `lightningFrame` % 8 > 1; a bolt is removed once its first real
					// segment has no brightness left.
					for(int z = 0; z<lightningList.size(); z++){
						List<GSegment> segmentList = lightningList.get(z);
						if(segmentList.get(1).brightness>0){
							for(int i = 0; i<segmentList.size(); i++){
								GSegment s = segmentList.get(i);
								s.p2.x+=r.nextFloat()*0.4f-0.2f;
								s.p2.y+=r.nextFloat()*0.4f-0.2f;
								if(lightningFrame%8>1){
									s.brightness = s.brightness*17/21;
								}
							}
						}else{
							lightningList.remove(z);
							z--;
						}
					}
				break;
			}
		}
		// The body always follows the hit shape at a (−35, −24) offset.
		body.locx = bounds.locx-35;
		body.locy = bounds.locy-24;
		body.velx = bounds.velx;
		body.vely = bounds.vely;
	}
	/**
	 * Builds a bolt by midpoint displacement: 7 rounds, or 8 above intensity 0.7, split every
	 * segment, so the bolt has at least 128 segments.
	 */
	private void makeLightning(float intens, float x1, float y1, float x2, float y2){
		List<GSegment> segmentList = new ArrayList<>();
		GPoint startPoint = new GPoint(x1, y1);
		GPoint endPoint = new GPoint(x2, y2);
		segmentList.clear();
		segmentList.add(new GSegment(startPoint, endPoint, 10));
		float offsetAmount = 12;
		int generationCount = 7 + ((intens > 0.7f) ? 1 : 0);
		for(int i = 0; i<generationCount; i++){
			List<GSegment> newSegmentList = new ArrayList<GSegment>();
			for(int z = 0; z < segmentList.size(); z++) {
				GSegment seg = segmentList.get(z);
				GPoint midPoint = new GPoint((seg.p1.x+seg.p2.x)/2, (seg.p1.y+seg.p2.y)/2);
				// The midpoint is pushed perpendicular to the segment by up to ±`offsetAmount`,
				// which halves each round: 12, 6, 3 and so on.
				float angle = GMath.toRadians(90)+GMath.atan2(seg.p1.y-seg.p2.y, seg.p1.x-seg.p2.x);
				float displacement = (r.nextFloat()*2-1)*offsetAmount;
				midPoint.x+=GMath.cos(angle)*displacement;
				midPoint.y+=GMath.sin(angle)*displacement;
				newSegmentList.add(z, new GSegment(seg.p1, midPoint, seg.brightness));
				newSegmentList.add(z, new GSegment(midPoint, seg.p2, seg.brightness));
				
				// A 1-in-3 chance of a branch from the midpoint, pointing onward toward `p2`
				// within ±30°, 0.75–1.2 times the half-segment length, at 12/21 of the brightness.
				if(r.nextInt(3) == 1){
					float ldifx = seg.p1.x-midPoint.x;
					float ldify = seg.p1.y-midPoint.y;
					float length = (0.75f+r.nextFloat()*0.45f)*GMath.sqrt(ldifx*ldifx+ldify*ldify);
					float splitAngle = GMath.toRadians(90)+GMath.atan2(ldify, ldifx);
					splitAngle = splitAngle+GMath.toRadians(90)+
							(r.nextFloat()-0.5f)*GMath.toRadians(60);
					GSegment split = new GSegment(midPoint, 
							new GPoint(midPoint.x+GMath.cos(splitAngle)*length, 
									midPoint.y+GMath.sin(splitAngle)*length),
						 	seg.brightness*12/21
					);
					newSegmentList.add(split);
				}
			}
			segmentList = newSegmentList;
			offsetAmount*=0.5f;
		}
		// Header with intensity in `p1.x` and zero brightness; the drawing and fade loops skip
		// index 0.
		segmentList.add(0, new GSegment(new GPoint(intens, 0), new GPoint(0, 0), 0));
		lightningList.add(segmentList);
	}
	/**
	 * Clears the part frames and sets up the timers for the chosen pattern; pattern 3 has no setup
	 * here because `applyDamage` prepares it.
	 */
	private void action(int action){
		this.action = action;
		mouthImage = 0;
		leftShooterImage = 0;
		rightShooterImage = 0;
		switch(action){
			case 0:
				attackCooldown = 16*8+r.nextInt(40);
				p1AttackCount = 4;
				p1RealAttackCount = 4;
			break;
			case 1:
				attackCount = 0;
				attackCooldown = 100+r.nextInt(30);
				attackCooldown2 = 100+r.nextInt(30);
			break;
			case 2:
				attackCount = 0;
				int duration = 8*30+attackDifficulty*8*3/2;
				attackCooldown = duration+60+10;
			break;
			// Starts the sway phase and picks the body point where the first chain bolt begins.
			case 4:
				mouthImage = 0;
				leftShooterImage = 0;
				rightShooterImage = 0;
				nvar = 0;
				bossLLX = body.locx+r.nextFloat()*body.width;
				bossLLY = body.locy+r.nextFloat()*body.height;
			break;
		}
	}
	/**
	 * Shuffle bag: each of the three patterns runs once per round, and each round is reshuffled
	 * with six random swaps.
	 */
	public void nextAttack(){
		attackIndex++;
		// Difficulty is increment·2/3 with integer division: calls 1–8 give 0, 1, 2, 2, 3, 4, 4,
		// 5, after which it stays at 5.
		if(attackDifficulty < 5){
			attackDifficultyIncrement++;
			attackDifficulty = attackDifficultyIncrement*2/3;
		}
		if(attackIndex >= 3){
			attackIndex = 0;
			for(int i = 0; i<attacks.length; i++){
				attacks[i] = i;
			}
			for(int i = 0; i<attacks.length*2; i++){
				int r1 = r.nextInt(attacks.length);
				int r2 = r.nextInt(attacks.length);
				int temp = attacks[r1];
				attacks[r1] = attacks[r2];
				attacks[r2] = temp;
			}
			
		}
		action = attacks[attackIndex];
	}
	/**
	 * Triggers when the hero is pushed below the floor at 240 or past x = 32 or x = 480.
	 */
	private void testHeroCrushed(){
		GTile hero = ((HeroCharacter)cs.hero).bounds;
		if(hero.locy+hero.height > 240+0.01f ||
				hero.locx < 4*8-0.01f ||
				hero.locx+hero.width > 480-0.01f){
			Data.seti(0, 14);
		}
	}
	/**
	 * Warning marker: it plays effect 49 back and forth at six updates per frame, lasts 108 frames
	 * and fades over its last 20.
	 */
	private void arrow(float locx, float locy){
		cs.effectsa.add(new Effect(locx, locy, 49){
			int a = 1, img = 0, life = 108;
			public void paintGL(float x, float y){
				if(life < 8*10/4){
					GL11.glColor4f(1, 1, 1, (float)life/(8*10/4));
					Texture.drawTextureCenter(imagCache[49][(img/6)], this.locx-x, this.locy-y);
					GL11.glColor4f(1, 1, 1, 1);
				}else{
					Texture.drawTextureCenter(imagCache[49][(img/6)], this.locx-x, this.locy-y);
				}
			}
			public void update(){
				img += a;
				if(img >= Resources.effects[49].length*6){
					img--;
					a = -1;
				}else if(img <= 0){
					image = 0;
					a = 1;
				}
				life--;
				if(life <= 0){
					image = 1000;
				}
			}
		});
	}
	/**
	 * Spike bullet drawn with two fading ghosts trailing 2 and 4 velocity steps behind, and it
	 * sheds a particle every 3–7 frames.
	 */
	private void fireProjectile1(float locx, float locy, float velx, float vely, final float nvar){
		cs.bullets.add(new BulletParticle(locx, locy, velx, vely, 8*25, 0, 55, 2){
			int f = r.nextInt(7)+2;
			public void paintGL(float x, float y){
				GL11.glColor4f(1, 1, 1, 0.2f);
				Texture.drawTextureRotated(Resources.projectileTextures[bindex][0], this.locx-12-this.velx*4-x, this.locy-12-this.vely*4-y, nvar);
				GL11.glColor4f(1, 1, 1, 0.6f);
				Texture.drawTextureRotated(Resources.projectileTextures[bindex][0], this.locx-12-this.velx*2-x, this.locy-12-this.vely*2-y, nvar);
				GL11.glColor4f(1, 1, 1, 1);
				Texture.drawTextureRotated(Resources.projectileTextures[bindex][0], this.locx-12-x, this.locy-12-y, nvar);
			}
			public void update(CharacterSystem cs){
				super.update(cs);
				if(f > 0){
					f--;
					if(f==0){
						cs.effectsp.add(new Effect(this.locx, this.locy, 2));
						f = r.nextInt(5)+3;
					}
				}
			}
			public boolean inCharacter(character.Character c){
				if(!c.bounds.containsPoint(this.locx, this.locy) &&
						!c.bounds.containsPoint(this.locx-3, this.locy) &&
						!c.bounds.containsPoint(this.locx+3, this.locy)){
					return false;
				}
				return true;
			}
			public boolean eol(CollisionMap cmap){
				// Terrain can end the bullet only below y = 112, so it passes through whatever
				// lies above that line.
				if(this.locy>14*8 && super.eol(cmap)){
					return true;
				}
				return false;
			}
			public void collision(GParticleList<Effect> beffects){
				// Impacts below y = 232 place their effect at y = 228.
				if(this.locy>29*8){
					beffects.add(new Effect(this.locx, 29*8-4+(4-4), this.bindex));
				}else
					beffects.add(new Effect(this.locx, this.locy-12, this.bindex));
			}
		});
	}
	/**
	 * Plain aimed bullet whose damage comes from the caller; it hits if its centre or any point 4
	 * px left, right or below lies in the target.
	 */
	private void fireProjectile2(float locx, float locy, float velx, float vely, final int damage){
		cs.bullets.add(new BulletParticleA(locx, locy, velx, vely, 8*25, 0, 54, damage){
			public void update(CharacterSystem cs){
				super.update(cs);
			}
			public boolean inCharacter(character.Character c){
				if(!c.bounds.containsPoint(this.locx, this.locy) &&
						!c.bounds.containsPoint(this.locx-4, this.locy) &&
						!c.bounds.containsPoint(this.locx+4, this.locy) &&
						!c.bounds.containsPoint(this.locx, this.locy+4)){
					return false;
				}
				return true;
			}
		});
	}
	/**
	 * Bomb dropped from the mouth, falling under 0.7 times the world gravity and drawn rotated by
	 * the boss's `nvar`.
	 */
	private void fireProjectile3(float locx, float locy, float velx, float vely){
		cs.bullets.add(new BulletParticle(locx, locy, velx, vely, 8*25, 0, 55, 2){
			int f = r.nextInt(10)+3;
			public void paintGL(float x, float y){
				Texture.drawTextureRotated(Resources.projectileTextures[bindex][0], this.locx-12-x, this.locy-12-y, Boss5.this.nvar);
			}
			public void update(CharacterSystem cs){
				super.update(cs);
				this.vely+=cs.accy*0.7f;
				if(f > 0){
					f--;
					if(f==0){
						cs.effectsp.add(new Effect(this.locx, this.locy, 2));
						f = r.nextInt(5)+6;
					}
				}
			}
			public boolean inCharacter(character.Character c){
				if(!c.bounds.containsPoint(this.locx, this.locy) &&
						!c.bounds.containsPoint(this.locx-3, this.locy) &&
						!c.bounds.containsPoint(this.locx+3, this.locy)){
					return false;
				}
				return true;
			}
			public boolean eol(CollisionMap cmap){
				if(this.locy>14*8 && super.eol(cmap)){
					return true;
				}
				return false;
			}
			public void collision(GParticleList<Effect> beffects){
				if(this.locy>29*8){
					beffects.add(new Effect(this.locx, 29*8-4+(4-4), this.bindex));
				}else
					beffects.add(new Effect(this.locx, this.locy-12, this.bindex));
			}
		});
	}
	@Override
	public boolean dealsHoverDamage(){
		return true;
	}
	public int getType(){
		return 4;
	}
	public int getID(){
		return CID;
	}
	public static final int CID = 188;
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		
	}
	/**
	 * Matches the single int written by `writeCharacter`.
	 */
	public int getBytesForCharacter(){
		return 4;
	}
	/**
	 * Nothing beyond the ID is saved, so a loaded boss always starts fresh.
	 */
	public static Boss5 readCharacter(DataInputStream dis) throws Exception{
		return new Boss5();
	}
}
