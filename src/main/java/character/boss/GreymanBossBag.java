/*
 * Runs the bag dropped by the boss as a timed bomb that cannot be hurt or killed. For 160 ticks it
 * sits still and tints toward the damage colour over the last 40. At zero it releases two radial
 * blasts and a burst of effects, becomes zero-sized, and stops being drawn. From then on,
 * `addFires` counts ticks and adds a pair of fires moving outward from the bag every 12 ticks, as
 * long as they stay inside the arena.
 */
package character.boss;

import character.enemy.SandmanFire;

import geom.GTile;

import java.io.DataOutputStream;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletRadius;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class GreymanBossBag extends character.Character{

	public static GTexture[] cim;
	
	public static void init(){
		cim = new GTexture[]{	
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_releasebag 4.tmp"),
		};
	}
	
	/**
	 * Ticks left until the blast.
	 */
	int explode = 160;
	
	public static final int CID = 207;
	
	/**
	 * Zero before the blast. Afterwards it counts ticks since the blast and also hides the sprite.
	 */
	int addFires = 0;
	
	@Override
	public void die() {}
	
	@Override
	public void applyDamage( BulletParticle bp ) {}
	
	public GreymanBossBag( boolean left , GTile bounds ){
		super( 1 , bounds );
		this.left = left;
		targetID = 1;
	}
	
	@Override
	public void paintGL( float x , float y ){
		if ( addFires > 0 ) return;
		super.paintGL(x, y);
		Texture.yflip = left;
		// The tint ramps from 0 to 1 over the last 40 ticks, for example `explode` at 20 gives
		// 0.5.
		Texture.dOver = explode < 40 ? 1-explode/40f : 0;
		Texture.drawTextureF( cim[0] , bounds.locx-x-16 , bounds.locy-y-12 );
	}
	
	@Override
	public void update(){
		super.update();
		if ( addFires > 0 ){
			
			// spread fires outwards from the explosion, one pair every 12 ticks
			if ( addFires%12 == 0 ){
				
				// `addFires` starts at 1, so the first pair comes at tick 12 with `af` equal to 1.
				// With a centre of 100 that pair lands at x 69 and 117, and each later pair is 16
				// pixels further out.
				int af = addFires/12;
				
				float leftFire = bounds.getCenterX()+1-(af+1)*16;
				float rightFire = bounds.getCenterX()+1+af*16;
				
				// Fires are only placed between x 16 and 352, so once both sides pass those limits
				// no more appear.
				if ( leftFire >= 16 ){
					cs.add( new SandmanFire( new GTile( leftFire , 180 , 14 , 12 ) ) );
				}
				if ( rightFire <= 22*16 ){
					cs.add( new SandmanFire( new GTile( rightFire , 180 , 14 , 12 ) ) );
				}
				
			}
			
			addFires++;
		}
		explode--;
		// Checked only for exact zero, so the blast happens once even though `explode` keeps
		// falling below zero.
		if ( explode == 0 ){
			
			PlayPanel.radius += 6;
			
			float locx = bounds.getCenterX();
			float locy = bounds.getCenterY();
			
			cs.brs.add( new BulletRadius( locx , locy , 0 , 29 , 4 , 8*8*16 ) );
			cs.brs.add( new BulletRadius( locx , locy , 1 , 29 , 4 , 8*8*16 ) );
			
			cs.effectsa.add( new Effect( locx - 4 + r.nextInt( 8 ) , locy - 4 + r.nextInt( 8 ) , 4 ) );
			
			cs.effectsa.add( new Effect( locx - 15 + r.nextInt( 24 ) , locy - 20 + r.nextInt( 8 ) , 4 , -2 ) );
			cs.effectsa.add( new Effect( locx + 15 + r.nextInt( 10) , locy - 10 + r.nextInt( 32 ) , 4 , -5 ) );
			cs.effectsa.add( new Effect( locx - 20 + r.nextInt( 32 ) , locy + 20 + r.nextInt( 10 ) , 4 , -8 ) );
			
			cs.effectsa.add( new Effect( locx - 16 + r.nextInt( 32 ) , locy - 16 + r.nextInt( 32 ) , 5 ) );
			
			cs.effectsa.add( new Effect( locx - 32 + r.nextInt( 6 ) , locy - 4 + r.nextInt( 8 ) , 5 , -2 ) );
			cs.effectsa.add( new Effect( locx + 30 - r.nextInt( 8 ) , locy - 6 + r.nextInt( 12 ) , 5 , -5 ) );
			cs.effectsa.add( new Effect( locx - 16 + r.nextInt( 6 ) , locy - 16 - r.nextInt( 8 ) , 5 , -8 ) );
			cs.effectsa.add( new Effect( locx - 4 + r.nextInt( 14 ) , locy + 24 - r.nextInt( 10 ) , 5 , -10 ) );
			
			cs.effectsa.add( new Effect( locx - 24 + r.nextInt( 48 ) , locy + 24 - r.nextInt( 48 ) , 2 , -1 ) );
			cs.effectsa.add( new Effect( locx - 24 + r.nextInt( 48 ) , locy + 24 - r.nextInt( 48 ) , 2 , -3 ) );
			cs.effectsa.add( new Effect( locx - 24 + r.nextInt( 48 ) , locy + 24 - r.nextInt( 48 ) , 2 , -6 ) );
			cs.effectsa.add( new Effect( locx - 24 + r.nextInt( 48 ) , locy + 24 - r.nextInt( 48 ) , 2 , -9 ) );
			
			// After the blast the bag no longer uses target id 1 and has no size.
			targetID = 10000;
			
			bounds.width = 0;
			bounds.height = 0;
			
			addFires = 1;
		}
	}
	
	public int getType(){
		return 4;
	}

	public int getID(){
		return CID;
	}
	
	public void writeCharacter( DataOutputStream fos ) throws Exception {
		fos.writeInt( CID );
	}

	public int getBytesForCharacter(){
		return 4;
	}
	
}
