/*
 * Animates a door sprite between closed and open. open and close only set a target frame counter,
 * update moves the counter one step per call toward that target, and paintGL draws one of five
 * textures chosen from the counter. isOpened and isClosed report true only once the counter has
 * settled at its end value, so a door mid-swing is neither.
 */
package character.boss;

import geom.GTile;

import java.io.DataOutputStream;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Boss4Door extends character.Character{
	public static final int CID=115;
	public static GTexture cim[];
	static public void init(){
		cim=new GTexture[5];
		cim[0]=ResourceLoader.loadImage("characters/boss_level4/boss4 doors 1.tmp");
		cim[1]=ResourceLoader.loadImage("characters/boss_level4/boss4 doors 2.tmp");
		cim[2]=ResourceLoader.loadImage("characters/boss_level4/boss4 doors 3.tmp");
		cim[3]=ResourceLoader.loadImage("characters/boss_level4/boss4 doors 4.tmp");
		cim[4]=ResourceLoader.loadImage("characters/boss_level4/boss4 doors 5.tmp");



	}
	int image=0;
	int targetImage=0;
	
	public Boss4Door(GTile bounds){
	
		super(1,bounds);
		targetID=10000;
	}

	public void paintGL(float x,float y){
		// The counter runs from 0 to 36 and integer division by 9 maps it onto textures 0..4, e.g.
		// 20/9 = 2.
		Texture.drawTexture(cim[image/9],bounds.locx-x,bounds.locy-y);
		
		
	}

	public void update(){
		// One step per tick, so a full swing takes 36 updates.
		if(image<targetImage)
			image++;
		else if(image>targetImage)
			image--;
		
		
	}
	public void open(){
		targetImage=36;
	}
	public void close(){
		targetImage=0;
	}
	public void openImmidiately(){
		// Sets counter and target together, so isOpened is true at once with no animation.
		image=targetImage=36;
	}
	public void closeImmidiately(){
		image=targetImage=0;
	}
	public boolean isOpened(){
		if(image==36&&image==targetImage)
			return true;
		return false;
	}
	public boolean isClosed(){
		if(image==0&&image==targetImage)
			return true;
		return false;
	}
	public int getType(){
		return 1;
	}
	public int getID(){
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception{
	}
	public int getBytesForCharacter(){
		return 0;
	}
}
