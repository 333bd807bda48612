/*
 * Draws a boss form built from Boss5's textures: a body, a head, a weak spot and two wing shooters
 * at fixed offsets. Each update, unless `Data.getb(255)` is set, it adds a Boss5Form3 to the
 * character system and sets its own life to 0, then updates the boss bar. In action 0 it fires,
 * every 91 updates, an invisible carrier bullet that drags six orbiting bullets along.
 */
package character.boss;

import character.CharacterSystem;
import character.HeroCharacter;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class Boss5Form2 extends character.Character {
	public static final int CID = 217;	
	public static GTexture[] cim;

	/**
	 * `bossLife` is kept apart from Character life and feeds only the boss bar fill.
	 */
	private int bossLife = 60;
	private int bossMLife = bossLife;
	private int action = 0;
	private int attackCooldown = 0;
	private int bodyImage = 0,headImage = 0,weakSpotImage = 0,wingShooterImage = 0;
	private boolean started = false;

	/**
	 * These are base indices into the shared array; each part adds its own counter / 9.
	 */
	private static final int BODY = 14,HEAD = 14+3,WEAK_SPOT = 14+12,WING_SHOOTER = 14+16;

	public static void init() {
		// Copies Boss5's array reference, so `Boss5.init` must have run first.
		cim = Boss5.cim;
	}

	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		if(bp.bindex == 101) {
			cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width),bp.locy + r.nextInt(4)+3,3));
		}
		damageOver = 20;
	}

	@Override
	public void die() {
		
	}

	public Boss5Form2() {
		super(100,new GTile(96,64,320,176));
		left = true;
		targetID = 1;
	}

	@Override
	public void paintGL(float x, float y) {
		// While flag 255 is set, nothing is drawn.
		if(Data.getb(255))
			return;
		super.paintGL(x,y);
		
		Texture.yflip = false;
		Texture.dOver = damageOver/40f;
		Texture.drawTextureF(cim[BODY + bodyImage/9],bounds.locx-x,bounds.locy-y);
		Texture.drawTextureF(cim[HEAD + headImage/9],bounds.locx+116-x,bounds.locy-30-y);
		Texture.drawTextureF(cim[WEAK_SPOT + weakSpotImage/9],bounds.locx+142-x,bounds.locy+134-y);
		// The same wing-shooter frame is drawn twice, at x + 45 and x + 250.
		Texture.drawTextureF(cim[WING_SHOOTER + wingShooterImage/9],bounds.locx+45-x,bounds.locy+51-y);
		Texture.drawTextureF(cim[WING_SHOOTER + wingShooterImage/9],bounds.locx+320-70-x,bounds.locy+51-y);
	}

	@Override
	public void update() {
		super.update();
		if(Data.getb(255)) {
			life = 0;
			return;
		}
		if(damageOver > 0)
			damageOver--;
		started = true;
		cs.add(new Boss5Form3());
		life = 0;
		if(started) {
			PlayPanel.bossBarTargetOpacity = 60;
			// Example: 60 / 60 gives a full bar; the cast avoids integer division.
			PlayPanel.bossBarFill = (float)bossLife/bossMLife;
			switch(action) {
			case 0:
				attackCooldown++;
				// The counter must exceed 90, so a shot fires every 91 updates, from the fixed
				// point (152, 120) rather than from the bounds.
				if(attackCooldown > 90) {
					fireProjectile(152,120);
					attackCooldown = 0;
				}
				break;
			}
		}
	}

	private void fireProjectile(float lx,float ly) {
		// Hero minus origin points toward the hero, so cos/sin give a unit-length velocity without
		// negation.
		float ang = GMath.atan2(((HeroCharacter)cs.hero).bounds.getCenterY() - ly,((HeroCharacter)cs.hero).bounds.getCenterX() - lx);
		cs.bullets.add(new BulletParticle(lx,ly,GMath.cos(ang),GMath.sin(ang),300,10000,0,0) {
			BulletParticle[] orbit = new BulletParticle[6];
			// `nvar` is the phase of the radius pulse and `rot` is the spin angle, both starting
			// at random.
			float nvar = r.nextFloat()*6.24f;
			float rot = r.nextFloat()*6.24f;

			{
				// The initializer runs inside the constructor, so `locx`/`locy` are already set.
				// The radius is 18 ± 3, and the six orbiters are 6.24/6 = 1.04 rad apart.
				float radius = 18+GMath.sin(nvar)*3;
				for(int i=0;i<orbit.length;i++) {
					float ang = rot + i*6.24f/orbit.length;
					orbit[i] = new BulletParticle(this.locx+GMath.cos(ang)*radius,this.locy+GMath.sin(ang)*radius,0,0,300,0,0,1);
					cs.bullets.add(orbit[i]);
				}

			}
			@Override
			public void paintGL(float x, float y) {

			}
			@Override
			public void update(CharacterSystem cs) {
				// After the carrier moves, each orbiter is placed on the circle again; `rot` spins
				// 0.05 rad per update and `nvar` pulses the radius between 15 and 21.
				super.update(cs);
				float radius = 18+GMath.sin(nvar)*3;
				for(int i=0;i<orbit.length;i++) {
					float ang = rot + i*6.24f/orbit.length;
					orbit[i].locx = this.locx+GMath.cos(ang)*radius;
					orbit[i].locy = this.locy+GMath.sin(ang)*radius;
				}

				rot += .05f;
				nvar += 0.065f;
			}
			@Override
			public boolean inCharacter(character.Character c) {
				// The carrier itself never hits anything; only its orbiters do.
				return false;
			}
			@Override
			public boolean eol(CollisionMap cmap) {
				return false;
			}
		});
	}

	private void action(int newAction) {
		action = newAction;
		switch(action) {
		case 1:
			break;
		}
	}

	private void arrow(float locx,float locy) {
		cs.effectsa.add(new Effect(locx,locy,49) {
			int direction = 1,img = 0,life = 108;
			@Override
			public void paintGL(float x, float y) {
				// During the last 20 updates the alpha fades as life/20, and the colour is reset
				// afterwards so later draws are not tinted.
				if(life < 20) {
					GL11.glColor4f(1,1,1,life/20f);
					Texture.drawTextureCenter(imagCache[49][img/6],locx-x,locy-y);
					GL11.glColor4f(1,1,1,1);
				}
				else
					Texture.drawTextureCenter(imagCache[49][img/6],locx-x,locy-y);
			}
			
			@Override
			public void update() {
				img += direction;
				// `img` ping-pongs over the frames of effect 49, 6 updates per frame.
				if(img >= Resources.effects[49].length*6) {
					img--;
					direction = -1;
				}
				else if(img <= 0) {
					image = 0;
					direction = 1;
				}
				
				life--;
				if(life <= 0)
					image = 1000;
			}
		});
	}

	@Override
	public boolean dealsHoverDamage() {
		return false;
	}

	@Override
	public int getType() {
		return 4;
	}
	
	@Override
	public int getID() {
		return CID;
	}
	
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {}

	@Override
	public int getBytesForCharacter() {
		return 0;
	}

}
