/*
 * A breakable crate that also serves as a movable platform. A hit from a bullet with bindex 2
 * hands it to the hero as HeroCharacter.power3Object for 300 updates, during which the left, right
 * and up inputs steer it. Any other hit, or leaving the x range 32 to 480, starts a break sequence
 * that ends in a burst of shard particles and effects. The crate adds its bounds to the collision
 * map on its first update and removes them when it breaks or disappears; disappear() fades it out
 * without shards.
 */
package character.enemy;

import character.CharacterSystem;
import character.HeroCharacter;
import character.object.BoxPad;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.Effect;

import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class ExplosiveWoodenBox extends character.Character {
	public static final int CID = 189;
	
	public static GTexture[] cim;
	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("objects/explosive woodbox 1.tmp"),
			ResourceLoader.loadImage("objects/explosive woodbox 2.tmp"),
			ResourceLoader.loadImage("objects/explosive woodbox 3.tmp"),
			ResourceLoader.loadImage("objects/explosive woodbox 4.tmp")
		};
	}
	
	/**
	 * Remaining updates of hero control, counted down from 300.
	 */
	int active = 0;
	/**
	 * Break counter: 0 means intact, 1 starts the break, and reaching 16 triggers the explosion.
	 */
	int destroy = 0;
	int disFrames = 0;
	/**
	 * Phase of the sine flash that tints the crate while it is controlled.
	 */
	float flash = 0;
	boolean init = false;
	public boolean move = true;
	public boolean lastUp = false;
	
	public boolean disappeared = false;
	public float startx, starty;
	
	public ExplosiveWoodenBox(GTile b) {
		super(1, b);
		
		startx = b.locx;
		starty = b.locy;
		targetID = 10001;
	}
	public void die() {
		
	}
	
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		// bindex 2 takes control and restarts the 300-update timer instead of breaking the crate;
		// every other bullet index breaks it.
		if(bp.bindex == 2) {
			flash = 0;
			HeroCharacter.power3Object = this;
			active = 300;
		} else destroy();
	}
	
	public void destroy() {
		// Starts the break only once; calls during a running break leave the counter alone.
		if(destroy == 0) destroy = 1;
	}
	public void paintGL(float xs, float ys) {
		if(!inScreen || disappeared) return;
		super.paintGL(xs, ys);
		Texture.yflip = false;
		Texture.dOver = GMath.max(0f, GMath.sin(flash)*0.2f);
		if(destroy > 0) {
			// Break frames: destroy 1-7 gives cim[2], and 8-15 gives cim[3].
			Texture.drawTextureF(cim[2+destroy/8], bounds.locx-xs, bounds.locy-ys);
		} else Texture.drawTextureF(cim[active > 0 ? 1 : 0], bounds.locx-xs, bounds.locy-ys);
	}
	public void update() {
		if(disappeared) {
			bounds.velx = 0;
			bounds.vely = 0;
			disFrames++;
			if(disFrames > 20) {
				disFrames = 0;
				
				life = 0;
			}
			if(HeroCharacter.power3Object == this) HeroCharacter.power3Active += active;
			return;
		}
		super.update();
		if(destroy > 0) {
			// On the first break update, hero control is released and the first effect is added.
			if(destroy == 1) {
				HeroCharacter.power3Object = null;
				HeroCharacter.power3Active = 0;
				active = 0;
				flash = 0;
				
				cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.getCenterY(), 4));
			}
			
			destroy++;
			
			if(destroy >= 16) {
				cs.cmap.removeTileColl(bounds);
				for(int i = 0; i < 14; i++) {
					// Integer math runs first: i*180/14 gives 0 to 167, so the angles run from
					// -180 to -13 degrees. For example, i = 7 gives 90-180 = -90.
					float ang = GMath.toRadians(i*180/14-180);
					// r.nextInt(5)/3 picks image 0 for draws 0-2 and image 1 for draws 3-4.
					addShard(bounds.getCenterX(), bounds.getCenterY(), GMath.cos(ang)*2.9f, GMath.sin(ang)*2.9f, r.nextInt(5)/3, r.nextFloat()*0.5f-0.25f);
				}
				// Next come 9 to 11 image-2 shards with an upward speed between 1.2 and 3.7.
				int total = 9+r.nextInt(3);
				for(int i = 0; i < total; i++) {
					addShard(bounds.getCenterX(), bounds.getCenterY(), r.nextFloat()*3.6f-1.8f, -1.2f-r.nextFloat()*2.5f, 2, r.nextFloat()*0.5f-0.25f);
				}
				cs.effectsa.add(new Effect(bounds.getCenterX()+r.nextInt(6)-3, bounds.getCenterY()+r.nextInt(6)-3, 4));
				cs.effectsa.add(new Effect(bounds.getCenterX()+r.nextInt(12)-6, bounds.getCenterY()+r.nextInt(12)-6, 5));
				cs.effectsa.add(new Effect(bounds.getCenterX()+r.nextInt(12)-6, bounds.getCenterY()+r.nextInt(12)-6, 5));
				cs.effectsa.add(new Effect(bounds.getCenterX()+r.nextInt(12)-6, bounds.getCenterY()+r.nextInt(12)-6, 5));
				
				// PlayPanel.radius is a shared static; each explosion adds 3.
				PlayPanel.radius += 3;
				
					
				destroy = 8;
				life = 0;
				bounds.width = 0;
				bounds.height = 0;
			}
		}
		// While this crate holds the power, its remaining time is added to
		// HeroCharacter.power3Active each update. If another object has taken the power, this
		// crate drops its own control and flash.
		if(HeroCharacter.power3Object == this) HeroCharacter.power3Active += active;
		else {
			flash = 0;
			active = 0;
		}
		// The collision tile is added on the first update, where cs is used.
		if(!init) {
			cs.cmap.addTileColl(bounds);
			init = true;
		}
		if(active > 0) {
			flash += 0.05f;
			
			bounds.velx = 0;
			if(cs.moveLeft) bounds.velx -= 1.5f;
			if(cs.moveRight) bounds.velx += 1.5f;
			// jump when standing on ground
			if(cs.moveUp && !lastUp && bounds.cdown) bounds.yTarget(3.5f, cs.accy);
			// Any motion while controlled sets BoxPad.updateBoxes.
			if(bounds.velx != 0 || bounds.vely != 0) BoxPad.updateBoxes = true;
			active--;
			// At timeout the crate stops and gives the power back by clearing both static fields.
			if(active == 0) {
				bounds.velx = 0;
				active = 0;
				HeroCharacter.power3Object = null;
				HeroCharacter.power3Active = 0;
			}
			
		}
		else bounds.velx = 0;
		
		if(move) {
			bounds.update(cs.accy);
			// An overlap with the hero after moving is resolved by placing the crate flush against
			// the hero's left or right side, chosen by whether its right edge is left of the
			// hero's center.
			if(bounds.intersectsTile(((HeroCharacter)cs.hero).bounds)) {
				if(bounds.locx+bounds.width < ((HeroCharacter)cs.hero).bounds.getCenterX()) bounds.locx = ((HeroCharacter)cs.hero).bounds.locx-bounds.width;
				else bounds.locx = ((HeroCharacter)cs.hero).bounds.locx+((HeroCharacter)cs.hero).bounds.width;
			}
		}
		
		// Outside x 32 to 480 the crate loses control and gets destroy = 15, so the next update's
		// increment reaches 16 and it explodes at once.
		if(bounds.locx < 32 || bounds.locx+bounds.width > 480) {
			HeroCharacter.power3Object = null;
			HeroCharacter.power3Active = 0;
			active = 0;
			flash = 0;
			destroy = 15;
		}
		
		bounds.updateColl(cs.accy);
	}
	private void addShard(float locx, float locy, float velx, float vely, int img, float angsp) {
		cs.bullets.add(new BulletParticle(locx, locy, velx, vely, 200, 10001, 56, 1) {
			float rot = ExplosiveWoodenBox.r.nextFloat()*6.28f;
			float angular = angsp;
			boolean neutral = img == 2;
			
			public void paintGL(float xs, float ys) {
				// Alpha follows life/30, so shards fade over their last 30 updates.
				GL11.glColor4f(1, 1, 1, life/30f);
				Texture.drawTextureRotated(Resources.projectileTextures[bindex][img], this.locx-8-xs, this.locy-(img == 2 ? 5 : 8)-ys, GMath.toDegrees(rot));
				GL11.glColor4f(1, 1, 1, life);
			}
			
			public void update(CharacterSystem cs) {
				this.vely += cs.accy;
				rot += angular;
				
				super.update(cs);
				
				// The shard tests the 8-pixel cell holding a point 4 pixels below it; values above
				// 10 count as solid.
				int px = (int)(this.locx*0.125f);
				int pi = cs.cmap.getPosition(px, (int)((this.locy+4)*0.125f));
				if(pi != -1 && cs.cmap.data[pi] > 10) 
				{
					// The shard steps back one move. If it is still in the same cell it hit a side
					// and bounces with x reversed; otherwise it was landing and now slides with
					// friction.
					this.locx -= this.velx;
					this.locy -= this.vely;
					
					if(cs.cmap.getPosition(px, (int)((this.locy+4)*0.125f)) == pi) {
						this.vely *= 0.6f;
						this.velx = -this.velx*0.6f;
					} else {
						this.vely = 0;
						this.velx *= 0.9f;
						angular *= 0.8f;
						
						// A shard that has come to rest becomes harmless and has its life cut to
						// 45 so it fades out.
						if(life > 45 && GMath.abs(this.velx) < 0.05f) {
							neutral = true;
							life = 45;
						}
					}
				}
			}
			public boolean inCharacter(character.Character c) {
				// Image-2 shards start neutral and never hit characters.
				if(neutral || !super.inCharacter(c)) return false;
				return true;
			}
			public boolean eol(CollisionMap cmap) {
				if(life <= 0) return true;
				return false;
			}
		});
	}
	
	public void disappear() {
		if(!disappeared) {
			disappeared = true;
			
			// Only the first call takes effect. The bounds leave cmap.coll at once; update then
			// holds the crate still and sets life to 0 after 21 more updates.
			cs.cmap.coll.remove(bounds);
			
			cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.getCenterY(), 2));
		}
	}
	
	public int getType() {
		return 1;
	}
	
	public int getID() {
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter() {
		return 20;
	}
	public static ExplosiveWoodenBox readCharacter(DataInputStream dis) throws Exception {
		return new ExplosiveWoodenBox(
				new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
