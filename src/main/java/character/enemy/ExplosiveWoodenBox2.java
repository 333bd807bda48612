/*
 * A fixed breakable crate that marks a two-by-two block of collision cells as solid. On any hit it
 * clears those cells and bursts into shard particles. It reuses ExplosiveWoodenBox's frames, and
 * its shards behave as that class's do.
 */
package character.enemy;

import character.CharacterSystem;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import org.lwjgl.opengl.GL11;

import particles.BulletParticle;
import particles.Effect;

import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class ExplosiveWoodenBox2 extends character.Character {
	public static final int CID = 190;
	public static GTexture[] cim;
	public static void init() {
		// This copies the array reference, so ExplosiveWoodenBox.init must run first or cim stays
		// null.
		cim = ExplosiveWoodenBox.cim;
	}
	
	int image = 0;
	
	boolean init = false;
	
	public ExplosiveWoodenBox2(GTile b) {
		super(1, b);
		
		// A 16-pixel tile is grown by 2 pixels on every side to 20 wide; paintGL adds the 2 back
		// when drawing.
		if(b.width == 16) {
			b.locx -= 2;
			b.locy -= 2;
			b.width += 4;
			b.height += 4;
		}
		targetID = 10001;
	}
	
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		
		// Any bullet breaks it; unlike ExplosiveWoodenBox, there is no bindex check.
		destroy();
	}
	public void destroy() {
		// image 0 means intact. Setting it to 16 shows cim[2] (16/8) and stops a second start.
		if(image == 0) {
			image = 16;
			
			cs.effectsa.add(new Effect(bounds.getCenterX(), bounds.getCenterY(), 4));
		}
	}
	
	public void paintGL(float xs, float ys) {
		if(!inScreen) return;
		super.paintGL(xs, ys);
		
		Texture.yflip = false;
		Texture.drawTextureF(cim[image/8], bounds.locx-xs+2, bounds.locy-ys+2);
	}
	
	public void update() {
		super.update();
		if(!init) {
			// On the first update, the cells under points 4 pixels in from the top-left and 8
			// pixels lower, each with the next data entry, are set to 11. Values above 10 are
			// solid to shards, so shards bounce off the crate.
			int index = cs.cmap.getPoint(bounds.locx+4, bounds.locy+4);
			cs.cmap.data[index] = 11;
			cs.cmap.data[index+1] = 11;
			index = cs.cmap.getPoint(bounds.locx+4, bounds.locy+8+4);
			cs.cmap.data[index] = 11;
			cs.cmap.data[index+1] = 11;
			init = true;
		}
		if(image > 0) {
			// destroy has already set image to 16, so the first increment reaches 17 and the
			// explosion runs in that same update.
			image++;
			if(image >= 16) {
				// Clears the same four cells written at init, using the bounds before they are
				// zeroed.
				int index = cs.cmap.getPoint(bounds.locx+4, bounds.locy+4);
				cs.cmap.data[index] = 0;
				cs.cmap.data[index+1] = 0;
				index = cs.cmap.getPoint(bounds.locx+4, bounds.locy+8+4);
				cs.cmap.data[index] = 0;
				cs.cmap.data[index+1] = 0;
				
				bounds.width = 0;
				bounds.height = 0;
				life = 0;
				for(int i = 0; i < 14; i++) {
					// Same fan as ExplosiveWoodenBox: i*180/14 in int math gives angles from -180
					// to -13 degrees.
					float ang = GMath.toRadians(i*180/14-180);
					addShard(bounds.getCenterX(), bounds.getCenterY(), GMath.cos(ang)*2.9f, GMath.sin(ang)*2.9f, r.nextInt(5)/3, r.nextFloat()*0.5f-0.25f);
				}
				// Next come 9 to 11 upward image-2 shards, which start neutral.
				int total = 9+r.nextInt(3);
				for(int i = 0; i < total; i++) {
					addShard(bounds.getCenterX(), bounds.getCenterY(), r.nextFloat()*3.6f-1.8f, -1.2f-r.nextFloat()*2.5f, 2, r.nextFloat()*0.5f-0.25f);
				}
			}
		}
	}
	
	private void addShard(float locx, float locy, float velx, float vely, int img, float angsp) {
		cs.bullets.add(new BulletParticle(locx, locy, velx, vely, 200, 10001, 56, 1) {
			float rot = ExplosiveWoodenBox2.r.nextFloat()*6.28f;
			float angular = angsp;
			boolean neutral = img == 2;
			
			public void paintGL(float xs, float ys) {
				GL11.glColor4f(1, 1, 1, life/30f);
				Texture.drawTextureRotated(Resources.projectileTextures[bindex][img], this.locx-8-xs, this.locy-(img == 2 ? 5 : 8)-ys, GMath.toDegrees(rot));
				GL11.glColor4f(1, 1, 1, life);
			}
			
			public void update(CharacterSystem cs) {
				this.vely += cs.accy;
				rot += angular;
				
				super.update(cs);
				
				int px = (int)(this.locx*0.125f);
				// Shards test the cell holding a point 4 pixels below them; data above 10, such as
				// the 11 written at init, is solid.
				int pi = cs.cmap.getPosition(px, (int)((this.locy+4)*0.125f));
				if(pi != -1 && cs.cmap.data[pi] > 10) 
				{
					this.locx -= this.velx;
					this.locy -= this.vely;
					
					if(cs.cmap.getPosition(px, (int)((this.locy+4)*0.125f)) == pi) {
						this.vely *= 0.6f;
						this.velx = -this.velx*0.6f;
					} else {
						this.vely = 0;
						this.velx *= 0.9f;
						angular *= 0.8f;
						
						// Shards at rest turn neutral and fade from life 45.
						if(life > 45 && GMath.abs(this.velx) < 0.05f) {
							neutral = true;
							life = 45;
						}
					}
				}
			}
			public boolean inCharacter(character.Character c) {
				if(neutral || !super.inCharacter(c)) return false;
				return true;
			}
			public boolean eol(CollisionMap cmap) {
				if(life <= 0) return true;
				return false;
			}
		});
	}
	
	
	public int getType() {
		return 1;
	}
	public int getID() {
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(CID);
		
		// Four bounds ints follow the id, 20 bytes; readCharacter reads them back in the same
		// order.
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter() {
		return 20;
	}
	public static ExplosiveWoodenBox2 readCharacter(DataInputStream dis) throws Exception {
		return new ExplosiveWoodenBox2(
				new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
