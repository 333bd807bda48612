/*
 * Sends the hero through the first enabled teleport entry it overlaps, via the panel, whenever
 * update runs; cs and panel must be assigned before that. Entries flagged upEnabled stay disabled
 * except while UP is held: any key press restarts a countdown of four updates, and key release
 * zeroes it so the next update disables them.
 */
package game;

import character.CharacterSystem;
import character.HeroCharacter;

import event.Controls;

import panels.PlayPanel;

public class GMapTeleport {
	
	public CharacterSystem cs;
	public PlayPanel panel;
	public GMapTeleportEntry[] tports;
	
	// frames left until up-activated teleports are disabled again; negative when idle
	int reDisableUpTeleports = -1;
	
	public GMapTeleport(GMapTeleportEntry[] tports){
		this.tports=tports;
	}
	
	public void update(){
		HeroCharacter hero = cs.hero;
		for(int i=0; i<tports.length; i++){
			if(tports[i]!=null&&tports[i].isInside(hero)){
				if(tports[i].enabled){
					// Up-activated entries also require hero opacity of at least 60.
					if(!tports[i].upEnabled || (cs.hero.opacity>=60)){
						panel.setLevelSLR(tports[i]);
						if(tports[i].upEnabled){
							PlayPanel.instance.fromDoor = true;
						}
						// Only the first matching entry in array order is used.
						break;
					}
				}else if(tports[i].upEnabled){
					// Overlapping a disabled up entry adds 2 to interactPointer on each update.
					hero.interactPointer+=2;
				}
			}
		}
		if(reDisableUpTeleports>0){
			reDisableUpTeleports--;
		}else if(reDisableUpTeleports==0){
			for(int i=0; i<tports.length; i++){
				if(tports[i]!=null&&tports[i].upEnabled){
					tports[i].enabled=false;
				}
			}
			// Dropping to -1 leaves the countdown idle until the next key event.
			reDisableUpTeleports--;
			return;
		}
	}
	public void keyPressed(int key){
		if(key==Controls.UP){
			for(int i=0; i<tports.length; i++){
				if(tports[i]!=null&&tports[i].upEnabled){
					tports[i].enabled=true;
				}
			}
		}
		reDisableUpTeleports=4;
	}
	public void keyReleased(int key){
		reDisableUpTeleports=0;
	}
}
