/*
 * An invisible spawner that drops leaf effects. init0 scatters six leaves across a wide area
 * around the camera. update then adds one just above the view every leafCooldown frames: 75 on
 * level 98, 165 elsewhere. Each leaf is an anonymous Effect with its own velocity, sway and fall
 * rates. It marks itself with image 100 after falling 8 px past theight*8.
 */
package character.object;

import geom.GNoTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.Effect;

import texture.GTexture;
import texture.Texture;

public class FallingLeaves extends character.Character{
	public static final int CID = 107;
	
	public static GTexture cim[];

	public static void init(){
		
	}

	int addLeaf = 0;
	int leafCooldown = 75;
	
	public void die(){}
	
	public void newLeaf( float locx , float locy  ){
		// A leftward drift between -0.45 and -0.13 px per frame.
		final float startVelx = -r.nextFloat() * 0.32f - 0.13f;
		cs.effectsa.add( new Effect( locx , locy + ( r.nextFloat() * 6 - 3 ) , 22 ){
			float velx = startVelx;
			float vely = 0;
			
			float drift = r.nextFloat() * 6.28f;
			
			final float r1 = 0.15f+r.nextFloat()*0.08f;
			final float r2 = 4.5f+r.nextFloat()*1.5f;
			final float r3 = 7f+r.nextFloat()*2f;
			final float r4 = 0.065f+r.nextFloat()*0.035f;
			
			// Holds the leaf still and undrawn for 0..4 frames, so the six leaves from init0 do
			// not move in step.
			int skip = r.nextInt( 5 );
			
			int im = 0;
			
			public void paintGL( float x , float y ){
				// im/12 maps 0..47 onto four frames.
				if( skip == 0 )
					Texture.drawTextureCenter( this.imagCache[index][im/12], this.locx-x , this.locy-y );
			}
			
			public void update(){
				if( skip > 0 ){
					skip --;
					return;
				}
				im ++;
				if( im >= 48 ) im = 0;
				// vely starts at 0, so a leaf first runs the else branch with stronger gravity
				// until it is moving down; both branches cap vely at r1.
				if( vely > 0 ){
					vely += cs.accy * .2f;
					if( vely > r1 ){
						vely = r1;
					}
					
					// Removes the old sway term before advancing drift and adds the new one, so x
					// swings by up to r3 and y lifts by up to r2 without building up.
					this.locy += GMath.abs( GMath.sin( drift ) * r2 );
					
					this.locx -= GMath.sin( drift ) * r3 ;
					drift += r4;
					this.locy -= GMath.abs( GMath.sin( drift ) * r2 );
					this.locx += GMath.sin( drift ) * r3 ;
					
					this.locx += velx;
					this.locy += vely;
				}
				else{
					vely += cs.accy * .75f;
					if( vely > r1 ){
						vely = r1;
					}
					
					// Sway width is scaled by max(1+vely, 0), so a leaf still rising swings less.
					this.locx -= GMath.sin( drift ) * r3 * GMath.max( 1 + vely , 0 );
					drift += r4;
					this.locx += GMath.sin( drift ) * r3 * GMath.max( 1 + vely , 0 );
					
					this.locx += velx;
					this.locy += vely;
				}
				
				if( this.locy > cs.cmap.theight * 8 + 8 ){
					this.image = 100;
				}
			}
		});
		
	}
	
	public void applyDamage(BulletParticle bp){

	}
	
	public FallingLeaves(){
		super( 1 , new GNoTile() );
		targetID = 10000;
	}

	@Override
	public void init0(){
		for( int i = 0 ; i < 6 ; i ++ )
			newLeaf( cs.tx - 50 + r.nextFloat() * 712 , cs.ty + r.nextFloat() * 388 );
		
		// Both branches set the cooldown, so 75 on a field also ensures nothing else is left over.
		if( pp.currentLevel == 98 ) leafCooldown = 75;
		else leafCooldown = 165;
	}
	
	public void paintGL( float x , float y ){}

	public void update(){
		addLeaf ++;
		if( addLeaf >= leafCooldown ){
			// Spawns 10 px above the camera top, across a band 40 px wider than the view on the
			// left.
			newLeaf( cs.tx - 40 + r.nextFloat() * 672 , cs.ty - 10 );
			addLeaf = 0;
		}
	}
	
	public int getType(){
		return 1;
	}
	
	public int getID(){
		return CID;
	}
	
	public void writeCharacter(DataOutputStream fos)throws Exception{
		fos.writeInt( CID );
	}
	
	public int getBytesForCharacter(){
		return 4;
	}
	
	public static FallingLeaves readCharacter(DataInputStream dis) throws Exception{
		return new FallingLeaves();
	}
}
