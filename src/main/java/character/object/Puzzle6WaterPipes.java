/*
 * An invisible pipe that drains the room's water after the player uses item 35 on it. Using the
 * item sets flag 59 and starts a frame counter. Each frame, update lowers the water area and culls
 * characters with ID 57 or 58 above it. It also locks hero movement and pins the camera x at 528.
 */
package character.object;

import character.enemy.FatFish;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import panels.PlayPanel;

import resources.Data;

public class Puzzle6WaterPipes extends character.Character {

	public static final int CID = 211;
	
	/**
	 * Zero means idle; from 1 upward it counts frames of the draining animation.
	 */
	int waterReduceEffect = 0;
	WaterArea water;

	public static void init() {

	}

	public Puzzle6WaterPipes(GTile bounds) {
		super(1, bounds);

		targetID = 10000;
	}

	public void init0() {

	}

	public void paintGL(float xo, float yo) {
	}

	public void update() {
		if (waterReduceEffect > 0) {
			// Runs only on the first draining frame: it finds the water area (ID 31) and checks
			// for an ID 58 character in each of two x ranges.
			if (water == null) {
				PlayPanel.flash = 45;
				
				boolean fatFishLeft = false;
				boolean fatFishRight = false;
				
				for (int i = 0; i < cs.size(); i++) {
					character.Character ch = cs.get(i);
					
					if (ch.getID() == 31) {
						water = (WaterArea) cs.get(i);
						continue;
					}else if(ch.getID() == 58){
						if(ch.bounds.locx < 400){
							fatFishLeft = true;
						}else if(ch.bounds.locx < 480){
							fatFishRight = true;
						}
					}

				}
				
				// A FatFish is added to whichever region lacks one.
				if(!fatFishLeft){
					cs.add(new FatFish(4, new GTile(336.0f, 144.0f, 20, 20)));// add two fat fish down there manually
				}
				if(!fatFishRight){
					cs.add(new FatFish(4, new GTile(424.0f, 184.0f, 20, 20)));
				}
				
				water.wa.life = 0;
			}
			
			PlayPanel.radius = 2.25f;
			// The top drops one pixel every 6 frames while the bottom stays at y = 224. The water
			// has locy 88 and height 136 at counter 0.
			water.bounds.locy = 88 + waterReduceEffect / 6;
			water.bounds.height = 16 + 120 - waterReduceEffect / 6;

			// Exclusion offsets are kept relative to the moving top, so they stay at fixed world
			// heights 176 and 208.
			water.exclusions[1] = (int) ((168 + 8) - water.bounds.locy);
			water.exclusions[5] = (int) ((200 + 8) - water.bounds.locy);

			cs.hero.movementBlock = true;
			pp.overrideTloc = true;
			pp.overridetx = 528.0f;

			// On even frames, characters with ID 57 or 58 whose y is above the water top plus 32
			// have their life set to 0.
			if (waterReduceEffect % 2 == 0) {
				for (int i = 0; i < cs.size(); i++) {
					character.Character ch = cs.get(i);
					if ((ch.getID() == 57 || ch.getID() == 58)) {
						if (ch.bounds.locy < water.bounds.locy + 32) {
							ch.life = 0;
						}
					}
				}
			}

			waterReduceEffect++;

			// The drain ends once locy reaches 192, i.e. waterReduceEffect/6 reaches 104, around
			// counter 624. The water is then given zero life and width, and the counter is reset
			// to 0.
			if (water.bounds.locy >= 192) {
				water.life = 0;
				water.bounds.width = 0;

				waterReduceEffect = 0;
			}

			return;
		}

	}

	public boolean interactsWithPlayer() {
		return !Data.getb(59);
	}

	public void playerAction(int key) {
		if (Data.getb(59)) {
			return;
		}

		if (key == Controls.ACTION) {
			// Item 35 must be the selected inventory item; otherwise dialogue 64 is shown.
			if (Data.invGetSelectedItem() == 35) {
				Data.invUse(35);
				waterReduceEffect = 1;
				Data.setb(true, 59);
			} else {
				pp.showTextboxDialogue(64, this, true);
			}
		}
	}

	public int getType() {
		return 1;
	}

	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception {
		fos.writeInt(Puzzle6WaterPipes.CID);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	public int getBytesForCharacter() {
		return 4 * 5;
	}

	public static Puzzle6WaterPipes readCharacter(DataInputStream dis) throws Exception {
		return new Puzzle6WaterPipes(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}

}
