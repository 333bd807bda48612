/*
 * A test-room controller. It keeps the hero inside a fixed rectangle and, outside level 173,
 * spawns one character at a time through TileMapLoader.makeCharacter using index curSpawn, which
 * up and down input cycles over 0–57. update works as a small state machine: when there is no
 * spawn or it has died, a 20-tick wait starts, and at the end of the wait a new character is added
 * and held in active. In level 173 it instead widens the area and every 240 ticks clears flag 260
 * and resets the image of each ID-38 checkpoint. Saving writes nothing.
 */
package character.object;

import character.Character;
import character.HeroCharacter;

import geom.GNoTile;
import geom.GTile;

import java.io.DataOutputStream;

import resources.Data;
import resources.Resources;
import resources.TileMapLoader;

public class Level000Spawner extends Character{
	
	public static final int CID=999;
	
	int curSpawn=0;
	Character active=null;
	boolean canUp=true;
	boolean canDown=true;
	int waitForNew=0;
	
	GTile bounds=new GTile(64,48,376,208);
	
	public Level000Spawner(){
		super(1,new GNoTile());
		targetID=10000;
	}
	
	public void paintGL(float x, float y){
		if (pp.currentLevel==172){
			Resources.fonts[1].drawString("object_id: "+curSpawn,72-x,64-y);
		}
	}
	
	int frame=0;
	
	public void update(){
		
		// Whenever the hero leaves the rectangle, it is snapped back to (104,160).
		if (!((HeroCharacter)(cs.hero)).bounds.intersectsTile(bounds)){
			((HeroCharacter)(cs.hero)).bounds.locx=104;
			((HeroCharacter)(cs.hero)).bounds.locy=160;
		}
		
		if (pp.currentLevel==173){
			bounds.locx=32;
			bounds.width=456;
			Data.seti(10, 14);
			frame++;
			if (frame>=240){
				frame=0;
				Data.setb(false, 260);
				for (int i=0;i<cs.size();i++){
					if (cs.get(i).getID()==38){
						((Checkpoint)cs.get(i)).image=0;
					}
				}
			}
			return;
		}
		
		if (waitForNew>0){
			waitForNew--;
			if (waitForNew==0){
				active=TileMapLoader.makeCharacter(curSpawn);
				cs.add(active);
			}
			return;
		}
		// A missing or dead spawn starts the 20-tick wait. Since the wait branch above returns
		// early, selection input is ignored while it counts down.
		if (active==null){
			waitForNew=20;
		} else {
			if (active.life<=0) waitForNew=20;
		}
		cs.coins.clear();
		Data.seti(100, 14);
		int lspawn=curSpawn;
		// canUp and canDown stay false until the key is released, so holding a direction changes
		// curSpawn once rather than on every tick.
		if (cs.moveUp&&canUp){
			curSpawn++;
			canUp=false;
		} else if (cs.moveDown&&canDown){
			curSpawn--;
			canDown=false;
		}
		if (!cs.moveUp) canUp=true;
		if (!cs.moveDown) canDown=true;
		
		if (lspawn!=curSpawn){
			// The index wraps: stepping down from 0 gives 57, and stepping up from 57 gives 0. The
			// old spawn is killed and active is cleared, so the next tick starts a fresh 20-tick
			// wait for the new index.
			if (curSpawn<0) curSpawn=57;
			else if (curSpawn>57) curSpawn=0;
			if (active!=null) active.life=0;
			active=null;
		}
	}
	
	public int getType(){ return 1; };
	
	public int getID(){ return CID; }
	
	public void writeCharacter(DataOutputStream fos) throws Exception{
	}
	
	public int getBytesForCharacter(){
		return 0;
	}
	
}
