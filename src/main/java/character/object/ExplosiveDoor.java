/*
 * A wall that ExplosiveDoor writes into the collision map as value 11 on its first update, and
 * clears to 0 when bullet type 29 destroys it. Ids come from a counter per difficulty, in
 * construction order. Flag 560+id records destruction, so a rebuilt door starts with life 0 and
 * never writes its blocking cells. die does its effects and clearing only while that flag is still
 * clear.
 */
package character.object;

import character.CharacterUtils;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class ExplosiveDoor extends character.Character{
	public static final int CID = 200;
	
	public static GTexture cim[];
	
	boolean init = false;

	private int id;
	/**
	 * One counter for each of the three difficulty indices, used by the bounds-only constructor.
	 */
	static int[] idGenerator = new int[3];
	
	public static void init(){
		cim = new GTexture[]{ResourceLoader.loadImage("objects/explosive_door 1.tmp")};
	}
	
	public ExplosiveDoor(GTile bounds){
		// The current count becomes the id before it is incremented, so the first door at a
		// difficulty gets 0.
		this(idGenerator[CharacterUtils.curDifficulty], bounds);
		idGenerator[CharacterUtils.curDifficulty]++;
	}
	
	public ExplosiveDoor(int id, GTile bounds){
		super( 1 , bounds );
		this.id = id;
		
		if( Data.getb( 560 + id ) ){
			life = 0;
			// Marking init true stops update from writing blocking cells for a door already
			// destroyed.
			init = true;
		}
		
		targetID = 1;
	}
	
	public void die(){
		if( !Data.getb( 560 + id ) ){
			super.die();
			
			for( int i = 0 ; i < 5 ; i ++ )
				cs.effectsa.add( new Effect( bounds.locx + r.nextInt(bounds.width) , bounds.locy + r.nextInt(bounds.height) , 4+r.nextInt(3)/2 ) );
			
			for( int i = 0 ; i < 3 ; i ++ )
				cs.effectsa.add( new Effect( bounds.locx + r.nextInt(bounds.width) , bounds.locy + r.nextInt(bounds.height) , 2 ) );
			
			for( int i = 0 ; i < 6 ; i ++ ){
				// Six points 8 px apart down the door; at each, four consecutive cells from that
				// point's index are cleared, undoing exactly what update wrote.
				int index = cs.cmap.getPoint( bounds.locx + 4 , bounds.locy + 4 + i * 8 );
				cs.cmap.data[index] = 0;
				cs.cmap.data[index+1] = 0;
				cs.cmap.data[index+2] = 0;
				cs.cmap.data[index+3] = 0;
			}
			
			Data.setb( true , 560 + id );
		}
	}
	
	public void applyDamage(BulletParticle bp){
		// Any other bullet leaves the door untouched.
		if( bp.bindex == 29 ){
			life = 0;
		}
	}
	
	public void paintGL( float x , float y ){
		if( !inScreen ) return;
		
		super.paintGL( x , y );
		
		Texture.yflip = false;
		Texture.drawTextureF( cim[0], bounds.locx - x , bounds.locy - y );
	}

	public void update(){
		super.update();
		
		if( !init ){
			for( int i = 0 ; i < 6 ; i ++ ){
				int index = cs.cmap.getPoint( bounds.locx + 4 , bounds.locy + 4 + i * 8 );
				cs.cmap.data[index] = 11;
				cs.cmap.data[index+1] = 11;
				cs.cmap.data[index+2] = 11;
				cs.cmap.data[index+3] = 11;
			}
			
			init = true;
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
		fos.writeInt( id );
		fos.writeInt( ( int )bounds.locx );
		fos.writeInt( ( int )bounds.locy );
		fos.writeInt( bounds.width );
		fos.writeInt( bounds.height );
	}

	public int getBytesForCharacter(){
		return 6 * 4;
	}
	
	public static ExplosiveDoor readCharacter(DataInputStream dis) throws Exception{
		// Uses the saved id and not the counter, so a reloaded door keeps its flag.
		return new ExplosiveDoor( dis.readInt() , new GTile( dis.readInt() , dis.readInt() , dis.readInt() , dis.readInt() ) );
	}
}
