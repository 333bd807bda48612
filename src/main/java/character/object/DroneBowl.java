/*
 * A bowl that plays a catch animation when the drone egg touches it. Its first update scans the
 * character list once and keeps the first DroneEgg found. After that, when the bowl is idle (image
 * 0), the egg's image is non-zero and the two overlap, it sets the egg's image to 0 and starts its
 * own animation. The animation runs image 7..41 and then drops back to idle.
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class DroneBowl extends character.Character{
	public static final int CID = 108;
	
	public static GTexture cim[];
	
	int image = 0;
	
	boolean init = false;
	
	DroneEgg egg;
	
	public static void init(){
		cim = ResourceLoader.loadImages( "objects/bowl " ,1,6 );
	}
	
	public void applyDamage(BulletParticle bp){

	}
	
	public DroneBowl(GTile bounds){
		super( 1 , bounds );
		targetID = 10000;
	}
	
	public void paintGL( float x , float y ){
		if( !inScreen ) return;
		
		super.paintGL( x , y );
		
		Texture.yflip = false;
		// image/7 maps 0..41 onto the six loaded frames, with frame 0 shown while idle.
		Texture.drawTextureF( cim[image/7], bounds.locx - x , bounds.locy - y - 16 );
	}
	
	public void update(){
		super.update();
		
		// The lookup runs only once, so a DroneEgg added later is never picked up.
		if( !init ){
			for( int i = 0 ; i < cs.size() ; i ++ ){
				character.Character c = cs.get( i );
				if( c.getID() == DroneEgg.CID ){
					egg = ( DroneEgg )c;
					break;
				}
			}
			init = true;
		}
		
		
		if( image == 0 && egg.image != 0 && ( ( DroneEgg )egg ).bounds.intersectsTile( bounds ) ){
			egg.image = 0;
			image = 7;
		}
		
		if( image > 0 ){
			image ++;
			if( image >= 42 ) image = 0;
		}
	}
	
	public int getType(){
		return 1;
	}
	
	public int getID(){
		return CID;
	}
	
	/**
	 * CID followed by the four bounds ints, 20 bytes; readCharacter reads back only the four
	 * bounds values after the CID.
	 */
	public void writeCharacter(DataOutputStream fos)throws Exception{
		fos.writeInt( CID );
		fos.writeInt( ( int )bounds.locx );
		fos.writeInt( ( int )bounds.locy );
		fos.writeInt( bounds.width );
		fos.writeInt( bounds.height );
	}
	
	public int getBytesForCharacter(){
		return 5 * 4;
	}
	
	public static DroneBowl readCharacter(DataInputStream dis) throws Exception{
		return new DroneBowl( new GTile( dis.readInt() , dis.readInt() , dis.readInt() , dis.readInt() ));
	}
}
