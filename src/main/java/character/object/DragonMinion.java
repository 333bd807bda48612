/*
 * A companion that chases a moving point beside the hero, fires at characters of type 3 ahead of
 * it, and loses life every frame. update steers toward the hero's center plus the offset (dispx,
 * dispy), and can turn only a few degrees per frame from prevAngle. A sine bob is laid on top of
 * that motion. It fires when a target lies in a window on the side it faces, and firing restores
 * its life to mlife. init0 must run before the first update so that prevAngle starts from the real
 * heading toward the hero. Touching map value 1 sets life to zero.
 */
package character.object;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class DragonMinion extends character.Character{
	public static final int CID = 220;
	
	/**
	 * Filled by init; paintGL indexes it with image/8, so image 0..23 picks frames 0..2.
	 */
	public static GTexture cim[];
	
	int image = 0;
	
	public static void init(){
		cim = new GTexture[]{
			ResourceLoader.loadImage("characters/buddy/buddy 1.tmp"),
			ResourceLoader.loadImage("characters/buddy/buddy 2.tmp"),
			ResourceLoader.loadImage("characters/buddy/buddy 3.tmp")
		};
	}
	
	int attackCooldown = 0;
	int shots = 0;
	int waitToShoot = 0;
	
	float prevAngle = 0;
	
	/**
	 * Phase of the vertical bob, advanced 0.05 per frame.
	 */
	float nvar = 0;
	
	/**
	 * Offset from the hero's center that the minion flies to; a new offset is rolled each time it
	 * gets within 4 px.
	 */
	float dispx = 0;
	float dispy = 0;
	
	public DragonMinion(float x,float y){
		super( 900 , new GTile(x,y,1,1) );
		targetID = 1;
	}
	
	public void die(){
		cs.effectsa.add( new Effect( bounds.locx , bounds.locy ,50 ));
	}
	
	public void init0(){
		cs.effectsa.add( new Effect( bounds.locx , bounds.locy ,50 ));
		
		left = bounds.locx > ( ( HeroCharacter )cs.hero ).bounds.getCenterX();
		
		float difx = bounds.locx - ( ( ( HeroCharacter )cs.hero ).bounds.getCenterX() + dispx );
		float dify = bounds.locy - ( ( ( HeroCharacter )cs.hero ).bounds.locy + dispy - 12 );
		
		// Seeds the turn limiter in update so the first frame does not swing from angle 0.
		prevAngle = (float)Math.atan2( dify , difx );
	}
	
	public void applyDamage(BulletParticle bp){

	}
	
	public void paintGL( float x , float y ){
		if( !inScreen ) return;
		
		super.paintGL( x , y );
		
		Texture.yflip = !left;
		Texture.dOver = (float)(damageOver)/30f;
		Texture.drawTextureF( cim[image/8], bounds.locx - 12 - x , bounds.locy - 12 - y  );
	}

	public void update(){
		super.update();
		
		
		float difx = bounds.locx - ( ( ( HeroCharacter )cs.hero ).bounds.getCenterX() + dispx );
		float dify = bounds.locy - ( ( ( HeroCharacter )cs.hero ).bounds.locy + dispy - 15 );
		
		float dist = GMath.sqrt( difx * difx + dify * dify );
		float angle = (float)Math.atan2( dify , difx );
		
		// Speed grows with the square root of the distance, for example dist 100 gives 7/(18-10) =
		// 0.875, dist 0 gives 7/18 ≈ 0.39, clamped to 0.5, and dist 225 gives 7/3 ≈ 2.33, clamped
		// to 1.55; past dist 324 the max keeps the divisor at 0.1.
		float speed = 7.0f / GMath.max( 18 - GMath.sqrt( dist ) , 0.1f );
		
		if( speed < 0.5f ){
			speed = 0.5f;
		}
		else if( speed > 1.55f ){
			speed = 1.55f;
		}
		
		// Maximum turn per frame: 6 degrees when close, so it can circle in, and 2 degrees farther
		// out.
		float steerDegrees = dist < 32 ? (float)Math.toRadians(6) : (float)Math.toRadians(2) ;
		
		if( dist < 4 ){
			float prevDispx = dispx;
			dispx = r.nextFloat() * 32;
			// The new offset always lands on the other side of the hero from the old one: a
			// negative old dispx gives 8..40, otherwise -40..-8. dispy falls in -12..2.
			dispx = prevDispx < 0 ? 8 + dispx : -8 - dispx;
			dispy = r.nextFloat() * -14 + 2;
		}
		else{
			float dif = getDif( angle , prevAngle );
			if( dif > 0 ){
				if( dif >= steerDegrees ){
					angle = prevAngle + steerDegrees;
				}
			}
			else{
				if( dif <= -steerDegrees ){
					angle = prevAngle - steerDegrees;
				}
			}
			// Negated because angle points from the target back to the minion.
			bounds.velx = -speed * GMath.cos( angle );
			bounds.vely = -speed * GMath.sin( angle );
			
			bounds.locx += bounds.velx;
			bounds.locy += bounds.vely;
			
			if( bounds.velx < 0 ) left = true;
			else if( bounds.velx > 0 ) left = false;
		}
		
		// Wraps the angle into -π..π so getDif compares values in the same range on the next
		// frame.
		prevAngle = (float)Math.atan2( Math.sin( angle ), Math.cos( angle ) );
		
		// Removes last frame's bob before advancing the phase, so the offset stays within ±4 px
		// and does not build up.
		bounds.locy -= GMath.sin( nvar ) * 4f;
		
		nvar += 0.05f;
		
		bounds.locy += GMath.sin( nvar ) * 4f;
		
		if( attackCooldown <= 0 ){
			for( int i = 0 ; i < cs.size() ; i ++ ){
				character.Character c = cs.get( i );
				if( c.getType() == 3 ){
					// Aims at where the enemy will be after 20 frames at its current velocity.
					float enx = c.bounds.getCenterX() + 20 * c.bounds.velx;
					if( ( enx < bounds.locx && left ) || ( enx > bounds.locx && !left ) ){
						float dx = ( enx - bounds.locx );
						float dy = ( c.bounds.getCenterY() - bounds.locy  );
						float absx = GMath.abs( dx );
						float absy = GMath.abs( dy );
						// Fires only when the target is 48..170 px away horizontally and within 96
						// px vertically.
						if( absx > 48 && absx < 170 && absy < 96 ){
							float rot = GMath.atan2( dy , dx );
							
							cs.bullets.add( new BulletParticleA( bounds.locx + ( left ? -8 : 8 ) , bounds.locy - 4 , GMath.cos( rot ) * 2.2f , GMath.sin( rot ) * 2.2f , 200 , 1 , 67 , 2 ) );
							
							attackCooldown = 180 + r.nextInt( 60 );
							life = mlife;
							
							break;
						}
					}
				}
			}
			// When no target was found, the cooldown is still 0, so the next scan happens 10
			// frames later rather than every frame.
			if( attackCooldown == 0 ) attackCooldown = 10;
		}
		else{
			attackCooldown--;
		}
		
		boolean dm = false;
		
		// Probes four points 8 px out; any map value of 1 zeroes life.
		if( cs.cmap.getData( bounds.locx - 8 , bounds.locy ) == 1 ) dm = true;
		else if( cs.cmap.getData( bounds.locx + 8 , bounds.locy ) == 1 ) dm = true;
		else if( cs.cmap.getData( bounds.locx , bounds.locy - 8 ) == 1 ) dm = true;
		else if( cs.cmap.getData( bounds.locx , bounds.locy + 8 ) == 1 ) dm = true;
		
		if( dm ){
			life = 0;
		}
		
		// Without a shot to restore it, life runs down from mlife one point per frame.
		life--;
		
		image ++;
		
		if( image >= 24 ) image = 0;
	}
	
	// Smallest signed difference between two angles, taking wrap-around into account
	private float getDif(float angle,float previous){
		// For example angle -3.0 and previous 3.0 give dif1 = -6.0 and dif2 ≈ 0.28, so 0.28 is
		// returned, a small left turn and not a near full circle.
		float dif1 = angle - previous;
		float dif2 = angle + GMath.toRadians(360) - previous;
		float dif3 = angle - ( previous + GMath.toRadians(360) );
		if( GMath.abs( dif2 ) < GMath.abs( dif1 ) ) dif1 = dif2;
		if( GMath.abs( dif3 ) < GMath.abs( dif1 ) ) dif1 = dif3;
		return dif1;
	}

	public int getID(){
		return CID;
	}
	
	public int getType(){
		return 1;
	}
	
	/**
	 * Nothing is saved, which matches the 0 bytes reported below.
	 */
	public void writeCharacter(DataOutputStream fos)throws Exception{}
	
	public int getBytesForCharacter(){
		return 0;
	}
}
