/*
 * A flying enemy that crosses the level horizontally at 1.5 units per tick with a ping-pong wing
 * animation. While within a horizontal band, it sometimes drops fireballs that fall under the
 * system's acceleration. It uses applyDamage2, plays sound 17 when hit, does nothing in die, and
 * writes nothing when saved.
 */
package character.enemy;

import audio.SFX;

import character.CharacterSystem;

import game.Difficulty;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.BulletParticleA;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class YellowDragon extends character.Character{
	
	public static GTexture[] cim;
	public static final int CID = 73;
	
	public static void init(){
		cim = new GTexture[]{	
				ResourceLoader.loadImage("characters/yellowdragon/yellowdragon 1.tmp"),
				ResourceLoader.loadImage("characters/yellowdragon/yellowdragon 2.tmp"),
				ResourceLoader.loadImage("characters/yellowdragon/yellowdragon 3.tmp"),
		};
	}
	
	int image = 0;
	int imageSt = 1;
	int attackCooldown = 40;

	public YellowDragon(boolean left, GTile bounds){
		super(1, bounds);
		
		this.left = left;
		targetID = 1;
	}
	
	@Override
	public void applyDamage(BulletParticle bp){
		super.applyDamage2(bp);
		SFX.play(17, this);
	}
	
	@Override
	public void die(){
	}
		
	@Override
	public void paintGL(float sx, float sy) {
		if (!inScreen) return;
		
		super.paintGL(sx, sy);
		
		Texture.yflip = left;
		Texture.drawTextureF(cim[image/9], bounds.locx-sx-6, bounds.locy-sy-16);
	}
	
	@Override
	public void update() {
		super.update();
		
		bounds.locx += left? -1.5f : 1.5f;
		
		// A left-moving dragon is removed once past x = -64. A right-moving one is not removed;
		// past x = 1056 it climbs 0.6 units per tick instead.
		if (bounds.locx < -64 && left) life = 0;
		else if (bounds.locx > 1056 && !left) bounds.locy -= 0.6f;
		
		// It fires only while its centre is between x = 80 and x = 1168.
		if (bounds.getCenterX()>80 && 
				bounds.getCenterX() <1168){
			if (attackCooldown > 0) attackCooldown--;
			else{
				// When ready it fires with even odds; on a miss it tries again 2 ticks later.
				if (r.nextBoolean()){
					// Spawns 2 units inside its front edge and 3 below centre, with horizontal
					// speed ±2.2 plus up to ±0.15 of jitter. The last argument rises with
					// difficulty.
					cs.bullets.add(new BulletParticleA(bounds.locx+(left?2: bounds.width-2), 
							bounds.getCenterY()+3, (left? -2.2f : 2.2f) + r.nextFloat()*0.3f-0.15f, 0, 300, 0, 8, 2+Difficulty.difficulty){
						@Override
						public void update(CharacterSystem cs){
							// Overrides the movement so the shot accelerates by cs.accx and
							// cs.accy each tick; life counts down from 300.
							velx += cs.accx;
							vely += cs.accy;
							locx += velx;
							locy += vely;
							life--;
						}
						
						public boolean inCharacter(character.Character c){
							// The shot hits when any of four points 3 units from its centre lies
							// inside the character's bounds.
							if (c.bounds.containsPoint(locx-3, locy) 
									|| c.bounds.containsPoint(locx+3, locy) 
									|| c.bounds.containsPoint(locx, locy-3) 
									|| c.bounds.containsPoint(locx, locy+3)) return true;
							return false;
						}
						
						public boolean eol(CollisionMap cmap){
							// The shot ends when its life runs out or when its centre, or any
							// point 5 units from it, touches the collision map.
							if (life == 0 
									|| cmap.containsPoint(locx, locy) 
									|| cmap.containsPoint(locx-5, locy) 
									|| cmap.containsPoint(locx+5, locy) 
									|| cmap.containsPoint(locx, locy-5) 
									|| cmap.containsPoint(locx, locy+5)) return true;
							return false;
						}
					});
					attackCooldown = Difficulty.YELLOWDRAGON_COOLDOWN;
				}
				else attackCooldown = 2;
				// Beyond x = 1024 this overrides either cooldown with 10000, which stops further
				// fire for the rest of its crossing.
				if (bounds.locx > 1024) attackCooldown = 10000;
			}
		}
		
		// Ping-pong animation: when image climbs to 27 it jumps to 18 and counts down; when it
		// drops below 0 it jumps to 9 and counts up. After the first pass, frames 2, 1, 0, 1, 2
		// repeat.
		image += imageSt;
		if (image >= 27){
			image = 18;
			imageSt = -1;
		}
		else if (image < 0){
			image = 9;
			imageSt = 1;
		}
	}	
	
	@Override
	public int getType(){
		return 3;
	}

	@Override
	public int getID(){
		return CID;
	}
	
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception{
	}
	
	@Override
	public int getBytesForCharacter(){
		return 0;
	}
}
