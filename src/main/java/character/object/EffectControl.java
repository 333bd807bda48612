/*
 * An invisible controller with no tile that runs a per-frame effect chosen by controlID; only
 * LEVEL1_5_ELECTRICITY has a behaviour, and any other id does nothing.
 */
package character.object;

import geom.GNoTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.Effect;

public class EffectControl extends character.Character{

	public static final int CID = 55;
	
	public static final int LEVEL1_5_ELECTRICITY = 0;
	
	public static void init(){
		
	}
	
	int controlID;
	
	boolean init = false;
	
	int wait = 0;
	
	public EffectControl(int controlID){
		super( 1 , new GNoTile() );
		this.controlID = controlID;
		targetID = 10000;
	}
	
	public void update(){
		switch( controlID ){
			case LEVEL1_5_ELECTRICITY:
				if( wait > 0 ) wait --;
				if( wait == 0 ){
					// Each check succeeds 1 time in 6. A hit spawns a spark somewhere in the 24×48
					// px area at (64,120) and waits 120 frames. A miss rechecks in 5 frames, so
					// sparks come about 25 frames after each 120-frame pause on average.
					if( r.nextInt( 6 ) == 1 ){
						cs.effectsa.add( new Effect( 64 + r.nextFloat() * 3 * 8 , 120 + r.nextFloat() * 6 * 8 , 6 ) );
						wait = 120;
					}
					else wait = 5;
				}
				break;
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
		
		fos.writeInt( controlID );
	}
	
	public int getBytesForCharacter(){
		// The CID and controlID, 4 bytes each.
		return 4 * 2;
	}
	
	public static EffectControl readCharacter(DataInputStream dis) throws Exception{
		return new EffectControl( dis.readInt() );
	}
}
