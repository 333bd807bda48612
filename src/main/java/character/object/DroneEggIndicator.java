/*
 * Shows three slots, one for each egg flag 145, 146 and 147. A slot is drawn with the animated
 * frame when its flag is set and with frame 0 otherwise. While flag 23 is clear, update cycles the
 * animation. Once all three egg flags are set it spawns a SensorParticle, sets flag 23 and freezes
 * image at 22.
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.SensorParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class DroneEggIndicator extends character.Character{
	public static final int CID = 109;
	
	public static GTexture cim[];
	
	int image = 0;
	
	public static void init(){
		cim = ResourceLoader.loadImages( "objects/egg indicator " ,1,3 );
	}
	
	public void applyDamage(BulletParticle bp){

	}
	
	public DroneEggIndicator(GTile bounds){
		super( 1 , bounds );
		
		// Already completed, so it starts on the frozen frame 22/9 = 2.
		if( Data.getb( 23 ) ) image = 22;
		
		targetID = 10000;
	}
	
	public void paintGL( float x , float y ){
		if( !inScreen ) return;
		
		super.paintGL( x , y );
		
		Texture.yflip = false;
		// Slots sit 16 px apart but take flags 145, 147, 146 from left to right. The camera x is
		// negated here and y is subtracted in drawIndicator, so both end up as bounds minus
		// camera.
		drawIndicator( 0 , -x , y );
		drawIndicator( 2 , -x + 16 , y );
		drawIndicator( 1 , -x + 32 , y );
	}
	
	private void drawIndicator(int ind,float x,float y){
		if( Data.getb( 145 + ind ) ){
			// image/9 maps 0..26 onto frames 0..2.
			Texture.drawTextureF( cim[image/9], bounds.locx + x , bounds.locy - y );
		}
		else{
			Texture.drawTextureF( cim[0], bounds.locx + x , bounds.locy - y );
		}
	}
	
	public void update(){
		super.update();
		
		if( !Data.getb( 23 ) ){
			image ++;
			if( image >= 27 ) image = 0;
			
			// Flag 23 is set in the same frame, so the particle is spawned only once.
			if( Data.getb( 145 ) && Data.getb( 146 ) && Data.getb( 147 ) ){
				cs.bullets.add( new SensorParticle( 104 , 104 , 10100 ) );
				Data.setb( true , 23 );
				
				image = 22;
			}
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
		fos.writeInt( ( int )bounds.locx );
		fos.writeInt( ( int )bounds.locy );
		fos.writeInt( bounds.width );
		fos.writeInt( bounds.height );
	}
	
	public int getBytesForCharacter(){
		return 5 * 4;
	}
	
	public static DroneEggIndicator readCharacter(DataInputStream dis) throws Exception{
		return new DroneEggIndicator( new GTile( dis.readInt() , dis.readInt() , dis.readInt() , dis.readInt() ));
	}
}
