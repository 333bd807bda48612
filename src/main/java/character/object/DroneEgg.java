/*
 * An egg that falls under gravity until it overlaps its target tile, then floats there. While
 * picked by a MovableDrone it follows 17 px below the drone. image 9..35 is the looping
 * uncollected animation. image 0 means delivered, and DroneBowl sets it. When a delivered egg
 * overlaps its target and flag 145+id is still clear, it snaps into place, is released and sets
 * that flag. The flag makes later constructions start at image 0.
 */
package character.object;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class DroneEgg extends character.Character{
	public static final int CID = 101;
	
	public static GTexture cim[];
	
	public int image = 9;
	
	public int id;
	
	public boolean picked = false;
	
	float nvar = 0;
	
	MovableDrone drone;
	
	GTile target;
	
	int startx;
	int starty;
	
	public static void init(){
		cim = ResourceLoader.loadImages( "objects/fireorb " ,1,4 );
	}
	
	public void applyDamage(BulletParticle bp){

	}
	
	public DroneEgg(int id,GTile target,GTile bounds){
		super( 1 , bounds );
		
		// The rounded spawn point is what gets saved, so a reloaded egg starts from its spawn and
		// not from where it last was.
		startx = ( int )( bounds.locx + 0.5f );
		starty = ( int )( bounds.locy + 0.5f );
		if( Data.getb( 145 + id ) ){
			image = 0;
		}
		
		this.id = id;
		this.target = target;
		
		targetID = 10000;
	}
	
	public void paintGL( float x , float y ){
		if( !inScreen ) return;
		
		super.paintGL( x , y );
		
		Texture.yflip = false;
		// image/9 gives frame 0 when delivered and frames 1..3 while animating.
		Texture.drawTextureF( cim[image/9], bounds.locx - x - 4 , bounds.locy - y - 6 );
	}
	
	public void update(){
		super.update();
		
		boolean trgIntersection = target.intersectsTile( bounds );
		
		if( !picked && !trgIntersection ){
			bounds.update( cs.accy );
		}
		else if( !picked ){
			nvar += 0.07f;
			// Subtracts the previous bob term before adding the new one, so the float stays within
			// ±3 px of where it stopped.
			bounds.locy -= GMath.sin( nvar - 0.07f ) * 3;
			bounds.locy += GMath.sin( nvar ) * 3;
		}
		else{
			bounds.locx = ( ( MovableDrone )drone ).bounds.locx ; 
			bounds.locy = ( ( MovableDrone )drone ).bounds.locy + 17;
		}
		
		// image 0 is left alone, so a delivered egg keeps its static frame.
		if( image >= 9 ){
			image ++;
			if( image >= 36 ) image = 9;
		}

		if( !Data.getb( 145 + id ) && image == 0 && trgIntersection ){
			picked = false;
			nvar = 0;
			// Only fires once per id, because the flag set below blocks it on later frames.
			bounds.locx = target.locx + 3;
			bounds.locy = target.locy - 6;
			Data.setb( true , 145 + id );
		}
	}
	
	public void picked(MovableDrone drone){
		picked = true;
		this.drone = drone;
	}
	
	public int getType(){
		return 1;
	}
	
	public int getID(){
		return CID;
	}
	
	public void writeCharacter(DataOutputStream fos)throws Exception{
		fos.writeInt( CID );
		fos.writeInt( id );
		fos.writeInt( ( int )target.locx );
		fos.writeInt( ( int )target.locy );
		fos.writeInt( target.width );
		fos.writeInt( target.height );
		fos.writeInt( startx );
		fos.writeInt( starty );
		fos.writeInt( bounds.width );
		fos.writeInt( bounds.height );
	}
	
	public int getBytesForCharacter(){
		return 10 * 4;
	}
	
	public static DroneEgg readCharacter(DataInputStream dis) throws Exception{
		// Java evaluates arguments left to right, so the ints are read in the order writeCharacter
		// wrote them: id, target, then start and size.
		return new DroneEgg( dis.readInt() , new GTile( dis.readInt() , dis.readInt() , dis.readInt() , dis.readInt() ) , new GTile( dis.readInt() , dis.readInt() , dis.readInt() , dis.readInt() ) );
	}
}
