/*
 * Runs scripted level logic as an invisible character: each instance handles one puzzle or
 * cutscene, chosen by controlID. update() is throttled per type by waitValues. It then runs a
 * switch whose cases mostly do a one-time lookup or spawn of the characters they manage, guarded
 * by init, and then apply that control's rules on every run. The scratch fields wait, timer,
 * phase, fade, fadeTarget and data are reused by the cases with different meanings. paintGL draws
 * the overlays of the lever-puzzle clue and the second final cutscene from fade values set in
 * update. Only controlID is saved, so a reloaded control repeats its initialization.
 */
package character.object;

import character.Character;
import character.HeroCharacter;
import character.NPC;
import character.enemy.WallMonster;

import game.Difficulty;
import game.GMapTeleportEntry;

import geom.GNoTile;
import geom.GTile;

import graphics.TileSet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

import misc.GMath;
import misc.Renderer;

import org.lwjgl.opengl.GL11;

import panels.PlayPanel;

import particles.Effect;

import resources.Data;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class ObjectControl extends Character {

	/**
	 * Values of controlID, used both as cases in update and paintGL and as indices into
	 * waitValues.
	 */
	public static final int LEVEL1_4_DOOR_PUZZLE = 0;
	public static final int LEVEL1_8_BRICKS_RESET = 1;
	public static final int LEVEL2_5_MOVE_OBSTACLE = 2;
	public static final int LEVEL2_3_MOVING_PLATFORM = 3;
	public static final int LEVEL3_16_WATERFALL_ORBS = 4;
	public static final int LEVEL3_4_BOX_PUZZLE = 5;
	public static final int LEVEL1_4_2_GRAFFITI_ORBS = 6;
	public static final int LEVEL3_12_BOX_PLATFORM = 7;
	public static final int LEVEL0_0_3_LEVER_PUZZLE = 8;
	public static final int LEVEL2_2_2_BOX = 9;
	public static final int FINAL_CUTSCENE = 10;
	public static final int FINAL_CUTSCENE_2 = 11;
	public static final int LEVEL2_10_3_BOX_RESET = 12;
	public static final int LEVEL6_16_MOVING_PLATFORM = 13;
	public static final int LEVEL1_4_DOOR_OPEN_CUTSCENE = 14;
	public static final int TOWN_BLOCKS = 15;
	public static final int LEVEL1_7_BOXES = 16;
	public static final int LEVEL0_TOWN5_MOVING_PLATFORM = 17;
	public static final int POST_FLOWER_QUEST = 18;
	public static final int CUTSCENE_FLOWER_QUEST = 19;
	/**
	 * Type ID returned by getID and written first by writeCharacter; it is separate from
	 * controlID.
	 */
	public static final int CID = 23;
	
	/**
	 * Sized 20 to cover controlIDs 0 to 19; a type with no entry in the static block keeps 0, so
	 * its body runs on every update call.
	 */
	static final int[] waitValues = new int[20];
	
	public int controlID;
	
	/**
	 * Set once a case has collected or created its characters; the control arrays stay null until
	 * then.
	 */
	boolean init = false;
	/**
	 * When false, writeCharacter writes nothing and getBytesForCharacter reports 0, so the control
	 * is left out of saved character data.
	 */
	boolean save;
	
	Door[] controlDoors;
	Lever[] controlLevers;
	Lever2[] controlLevers2;
	DesBrick[] controlBricks;
	WallMonster[] controlWM;
	MovingPlatform controlPlatform;
	WaterfallOrbs[] controlWaterfallOrbs;
	Waterfall controlWaterfall;
	Box[] controlBoxes;
	BoxPad[] controlBoxPads;
	GraffitiColorOrb[] controlGraffitiOrbs;
	DoorLink controlLink;
	
	/**
	 * Per-case scratch state whose meaning depends on controlID, e.g. fade holds the hero's x in
	 * the door cutscene but the clue opacity in the lever puzzle.
	 */
	int wait = 0;
	float fade = 0;
	float fadeTarget = 0;
	int timer = 0;
	int phase = 0;
	int[] data;
	boolean spawned = false;
	
	/**
	 * Starts above every waitValues entry so the very first update call always runs the body.
	 */
	int waitUpdate = 100;
	
	// number of frames skipped between updates, per control type
	static {
		waitValues[LEVEL1_4_DOOR_PUZZLE] = 2;
		waitValues[LEVEL1_8_BRICKS_RESET] = 2;
		waitValues[LEVEL3_4_BOX_PUZZLE] = 1;
		waitValues[LEVEL1_4_2_GRAFFITI_ORBS] = 1;
		waitValues[LEVEL3_16_WATERFALL_ORBS] = 2;
		waitValues[LEVEL2_3_MOVING_PLATFORM] = 2;
		waitValues[LEVEL3_12_BOX_PLATFORM] = 2;
		waitValues[LEVEL0_0_3_LEVER_PUZZLE] = 2;
		waitValues[LEVEL2_2_2_BOX] = 1;
		waitValues[LEVEL2_10_3_BOX_RESET] = 3;
		waitValues[LEVEL6_16_MOVING_PLATFORM] = 1;
		waitValues[TOWN_BLOCKS] = 2;
		waitValues[LEVEL1_7_BOXES] = 1;
		waitValues[LEVEL0_TOWN5_MOVING_PLATFORM] = 2;
	}
	
	public static void init() {}
	
	public ObjectControl(int controlID) {
		this(controlID, true);
	}

	/**
	 * targetID is fixed at 10000 for every control.
	 */
	public ObjectControl(int controlID, boolean save) {
		super(1, new GNoTile());
		this.controlID = controlID;
		this.save = save;
		targetID = 10000;
	}
	
	/**
	 * The lever-puzzle clue is drawn at a fixed spot not offset by x and y, while the second final
	 * cutscene draws world sprites shifted by x and y; other control types draw nothing.
	 */
	public void paintGL(float x, float y){
		if (controlID == LEVEL0_0_3_LEVER_PUZZLE) {
			if (fade > 0.001f) {
				GTexture tx = DesClue.cim[0];
				Renderer.setColor(1f, 1f, 1f, fade);
				// Frame is two pixels larger than the texture on every side, anchored near
				// 512,288; e.g. a 64x32 texture gives a 68x36 frame at 441,249 and the texture at
				// 443,251.
				Renderer.fillRect(512-tx.width-7, 288-tx.height-7, tx.width+4, tx.height+4);
				Renderer.clearColor();
				GL11.glColor4f(1, 1, 1, fade);
				Texture.drawTexture(tx, 512-tx.width-5, 288-tx.height-5);
				GL11.glColor4f(1, 1, 1, 1);
			}
		}else if (controlID == FINAL_CUTSCENE_2) {
			// fadeTarget, raised by update after run 300, serves as this NPC sprite's alpha.
			GL11.glColor4f(1, 1, 1, fadeTarget);
			Texture.drawTexture(NPC.cim[2][0], 320-x, 1032-y);
			GL11.glColor4f(1, 1, 1, 1);
			if (timer > 120) {
				// Image cycles 0, 1, 2, changing every 9 runs of timer; fade is the sine bob from
				// update, shifting the sprite by up to 4 pixels.
				Texture.drawTexture(Resources.effects[43][(timer/9)%3], 280-x, 1008+fade-y);
			}
		}
	}
	
	public void die(){}

	public void update() {
		// With wait value w the body runs on one call in every w+1; e.g. for w=2 waitUpdate goes 1
		// and 2 (return), then 3 resets it and runs.
		if (++waitUpdate > waitValues[controlID]) {
			waitUpdate = 0;
		} else {
			return;
		}

		HeroCharacter hero = cs.hero;
		int index;
		boolean allHere;
		
		switch(controlID) {
		case LEVEL1_4_DOOR_PUZZLE:
			if (!init) {
				controlDoors = new Door[3];
				controlLevers = new Lever[1];
				for (int i = 0; i < cs.size(); i++) {
					Character c = cs.get(i);
					if (c.getID() == 17) {
						// Doors (ID 17) go into slots by x: below 1600, 1600 to 1759, and 1760 or
						// more.
						if (c.bounds.locx < 1600) {
							controlDoors[0] = (Door) c;
						} else if (c.bounds.locx < 1760) {
							controlDoors[1] = (Door) c;
						} else {
							controlDoors[2] = (Door) c;
						}
					} else if (c.getID() == 88) {
						controlLevers[0] = (Lever) c;
						// The search stops at the lever, so only characters before it in the list
						// are sorted into door slots.
						break;
					}
				}
				init = true;
			}
			
			// timer is never reset, so the doors are closed exactly once, on the fourth run with
			// the lever active.
			if (controlLevers[0].active) {
				timer++;
				if (timer == 4) {
					for (int i = 0; i < controlDoors.length; i++) {
						controlDoors[i].close();
					}
				}
			} else {
				allHere = true;
				for (int i = 0; i < controlDoors.length; i++) {
					if (!controlDoors[i].isClosed()) {
						allHere = false;
					}
				}
				
				// Counts runs while all three doors are closed and the hero lies wholly between x
				// 1592 and 1784; any other run restarts the count.
				if (allHere && hero.bounds.locx > 1592 && hero.bounds.locx+hero.bounds.width < 1784) {
					wait++;
				} else {
					wait = 0;
				}
				
				// 20 such runs, about 60 frames at this type's wait of 2, move the hero to
				// 2056,153.
				if (wait >= 20) {
					wait = 0;
					hero.bounds.locx = 2056;
					hero.bounds.locy = 153;
				}
			}
			break;
		case LEVEL1_8_BRICKS_RESET:
			if (!init) {
				index = 0;
				controlBricks = new DesBrick[8];
				for (int i = 0; i < cs.size(); i++) {
					Character c = cs.get(i);
					// Collects up to eight ID 8 bricks whose x is strictly between 512 and 592.
					if (c.getID() == 8 && c.bounds.locx > 512 && c.bounds.locx < 592) {
						controlBricks[index] = (DesBrick) c;
						index++;
					}
				}
				init = true;
			}
			
			allHere = true;
			for (int i = 0; i < controlBricks.length; i++) {
				if (!controlBricks[i].isDestroyed()) {
					allHere = false;
					break;
				}
			}
			// wait starts counting at 1 once every brick is destroyed and rises each run from then
			// on.
			if (allHere && wait == 0) {
				wait = 1;
			}
			
			if (wait > 0) {
				wait++;
				if (wait >= 20) {
					// From 20 onward the reset is held back while the hero's y lies in 112 to 176,
					// so bricks are not restored inside that band.
					if (hero.bounds.locy > 176 || hero.bounds.locy < 112) {
						for (int i = 0; i < controlBricks.length; i++) {
							controlBricks[i].reset();
						}
						wait = 0;
					}
				}
			}
			break;
		case LEVEL2_5_MOVE_OBSTACLE:
			if (!init) {
				fade = 1;
				fadeTarget = 1;
				init = true;
			}

			// Eases fade a quarter of the remaining gap per run, e.g. from 1 toward 0 it goes
			// 0.75, then 0.5625; the value masks tile layers 4 and 6.
			fade += (fadeTarget-fade)*0.25f;
			TileSet.layerMask[4] = fade;
			TileSet.layerMask[6] = fade;
			
			// The layers fade out while the hero moves with x beyond 96 and return when the hero
			// stops or is left of it.
			if (hero.bounds.velx != 0 && hero.bounds.locx > 96) {
				fadeTarget = 0;
			} else {
				fadeTarget = 1;
			}
			break;
		case LEVEL2_3_MOVING_PLATFORM:
			if (!init) {
				controlWM = new WallMonster[3];
				int controlWM_index = 0;
				for (int i = 0; i < cs.size(); i++) {
					Character c = cs.get(i);
					if (c.getID() == 40) {
						controlPlatform = (MovingPlatform) c;
					} else if (c.getID() == 43 && c.bounds.locy < 480) {
						controlWM[controlWM_index] = (WallMonster) c;
						controlWM_index++;
					}
				}
				init = true;
			}
			
			// Once the hero is below y 616, a tracked monster with no life gets 1 life and is
			// added back to the character list.
			if (hero.bounds.locy > 616) {
				for (int i = 0; i < controlWM.length; i++) {
					if (controlWM[i].life <= 0) {
						controlWM[i].life = 1;
						cs.add(controlWM[i]);
					}
				}
				
				// Skips the platform over a band: moving down with y under 440 it jumps to 444,
				// moving up with y between 280 and 440 it jumps to 276.
				if (((MovingPlatform)controlPlatform).bounds.vely > 0 && ((MovingPlatform)controlPlatform).bounds.locy < 440) {
					((MovingPlatform)controlPlatform).bounds.locy = 444;
				} else if (((MovingPlatform)controlPlatform).bounds.vely < 0 && ((MovingPlatform)controlPlatform).bounds.locy < 440 && ((MovingPlatform)controlPlatform).bounds.locy > 280) {
					((MovingPlatform)controlPlatform).bounds.locy = 276;
				}
			}
			break;
		case LEVEL3_16_WATERFALL_ORBS:
			if (!init) {
				controlWaterfallOrbs = new WaterfallOrbs[7];
				controlWaterfallOrbs[0] = new WaterfallOrbs(new GTile(176,112,16,16));
				controlWaterfallOrbs[1] = new WaterfallOrbs(new GTile(256,80,16,16));
				controlWaterfallOrbs[2] = new WaterfallOrbs(new GTile(256,144,16,16));
				controlWaterfallOrbs[3] = new WaterfallOrbs(new GTile(320,112,16,16));
				controlWaterfallOrbs[4] = new WaterfallOrbs(new GTile(400,80,16,16));
				controlWaterfallOrbs[5] = new WaterfallOrbs(new GTile(400,144,16,16));
				controlWaterfallOrbs[6] = new WaterfallOrbs(new GTile(480,112,16,16));
				// data holds the enabled value each orb needs for a solution: 0 for orbs 0, 4 and
				// 5, and 1 for the rest.
				data = new int[7];
				Arrays.fill(data, 1);
				data[0] = 0;
				data[4] = 0;
				data[5] = 0;
				
				// With flag 8 already set, every orb starts enabled.
				if (Data.getb(8)) {
					for (int i = 0; i < controlWaterfallOrbs.length; i++) {
						cs.add(controlWaterfallOrbs[i]);
						controlWaterfallOrbs[i].enabled = 1;
					}
				} else {
					for (int i = 0; i < controlWaterfallOrbs.length; i++) {
						cs.add(controlWaterfallOrbs[i]);
					}
				}
				
				controlWaterfall = new Waterfall(new GTile(624,0,32,272));
				cs.add(controlWaterfall);
				
				init = true;
			}

			// timer runs 1 to 26 once, then loops 9 to 26, and is used as every orb's image frame.
			timer++;
			if (timer >= 27) {
				timer = 9;
			}
			boolean correctEnabled = true;
			for (int i = 0; i < controlWaterfallOrbs.length; i++) {
				controlWaterfallOrbs[i].image = timer;
				// Stays true only if every orb's enabled value matches data.
				correctEnabled = correctEnabled && controlWaterfallOrbs[i].enabled == data[i];
			}
			
			if (correctEnabled && !Data.getb(8)) {
				Data.setb(true, 8);
			}
			break;
		case LEVEL3_4_BOX_PUZZLE:
			// Returns once flag 48 is set, even before init, so a solved puzzle does nothing more.
			if (Data.getb(48)) {
				return;
			}
			
			if (!init) {
				controlBoxes = new Box[3];
				controlDoors = new Door[1];
				int controlBoxesIndex = 0;
				for (int i = 0; i < cs.size(); i++) {
					Character c = cs.get(i);
					if (c.getID() == 15) {
						controlBoxes[controlBoxesIndex] = (Box)c;
						controlBoxesIndex++;
					} else if (c.getID() == 17) {
						controlDoors[0] = (Door) c;
					}
				}
				init = true;
			}
			
			boolean inPos = true;
			for (int i = 0; i < controlBoxes.length; i++) {
				Box b = controlBoxes[i];
				// A box counts as placed when x is within 543..625 and y within 399..417; all
				// three must be placed.
				if (!(b.bounds.locy >= 399 && b.bounds.locy <= 417 && b.bounds.locx >= 543 && b.bounds.locx <= 625)) {
					inPos = false;
				}
				// A box below y 657 disappears. Only on the first such run, while disappeared is
				// still false, a new box is put at its start position with a spawn effect.
				if (b.bounds.locy > 657) {
					boolean addResetBox = !b.disappeared;
					b.disappear();
					if (addResetBox) {
						controlBoxes[i] = new Box(new GTile(b.startx,b.starty,16,16));
						cs.add(controlBoxes[i]);
						cs.effectsa.add(new Effect(controlBoxes[i].bounds.getCenterX(),controlBoxes[i].bounds.getCenterY(),2));
					}
				}
			}
			
			// Door opening is delayed by 60 and flag 48 is set, so this fires once; the door is
			// also stored in HeroCharacter.power3Object.
			if (inPos && controlDoors[0].isClosed()) {
				controlDoors[0].openWithDelay(60);
				HeroCharacter.power3Object = controlDoors[0];
				Data.setb(true, 48);
			}
			break;
		case LEVEL1_4_2_GRAFFITI_ORBS:
			if (!init) {
				controlDoors = new Door[1];
				controlGraffitiOrbs = new GraffitiColorOrb[5];
				index = 0;
				// data counts orbs per image value, with room for image values 0 to 5.
				data = new int[6];
				for (int i = 0; i < cs.size(); i++) {
					Character c = cs.get(i);
					if (c.getID() == 92) {
						controlGraffitiOrbs[index] = (GraffitiColorOrb) c;
						index++;
					} else if (c.getID() == 17) {
						controlDoors[0] = (Door)c;
					}
				}
				init = true;
			}
			
			if (controlDoors[0].isClosed()) {
				// Counts are rebuilt from zero on each run while the door is closed.
				Arrays.fill(data, 0);
				for (int i = 0; i < controlGraffitiOrbs.length; i++) {
					data[controlGraffitiOrbs[i].image]++;
				}
				
				allHere = true;
				for (int i = 0; i < 5; i++) {
					allHere = allHere && Data.getb(170+i);
				}
				
				// Needs flags 170 to 174 all set, plus one orb on image 1, two on 2, one on 3 and
				// one on 4, which covers all five orbs.
				if (allHere && data[1] == 1 && data[2] == 2 && data[3] == 1 && data[4] == 1) {
					controlDoors[0].open();
					for (int i = 0; i < controlGraffitiOrbs.length; i++) {
						controlGraffitiOrbs[i].blink();
					}
					Data.setb(true, 14);
					Data.achievement(8);
				}
			}
			break;
		case LEVEL3_12_BOX_PLATFORM:
			if (!init) {
				controlBoxPads = new BoxPad[1];
				for (int i = 0; i < cs.size(); i++) {
					Character c = cs.get(i);
					if (c.getID() == 16) {
						controlBoxPads[0] = (BoxPad) c;
					} else if (c.getID() == 40 && c.bounds.locy > 240) {
						controlPlatform = (MovingPlatform) c;
					}
				}
				init = true;
			}

			// timer remembers the last command (0 started, 1 stopped), so start and stop are
			// called only when the pad changes state; the first run stops the platform.
			if (controlBoxPads[0].active && timer == 1) {
				controlPlatform.start();
				timer = 0;
			} else if (!controlBoxPads[0].active && timer == 0) {
				controlPlatform.stop();
				timer = 1;
			}
			break;
		case LEVEL0_0_3_LEVER_PUZZLE:
			// Once solved (flag 34), only the clue fade is lowered, by 0.03 per run, down to 0.
			if (Data.getb(34)) {
				fade = Math.max(0f, fade-0.03f);
				break;
			}
			
			if (!init) {
				controlLevers2 = new Lever2[8];
				
				for (int i = 0; i < cs.size(); i++) {
					Character c = cs.get(i);
					if (c.getID() == 147) {
						Lever2 lever = (Lever2)c;
						// Each lever is stored at its own id, so ids must lie in 0..7.
						controlLevers2[lever.id] = lever;
					}
				}
				
				fade = 0;
				// data refers to Lever2.correct, the required state for each lever.
				data = Lever2.correct;
				init = true;
			}
			
			float targClueOpacity = 0;
			// The clue and the solution check both run only while flag 40 is set.
			if (Data.getb(40)) {
				float hx = ((HeroCharacter)cs.hero).bounds.getCenterX();
				float hy = ((HeroCharacter)cs.hero).bounds.getCenterY();
				// The clue shows while the hero's center lies within x 160..712 and y 160..304.
				if (!Data.getb(34) && hx > 168-8 && hx < 720-8 && hy > 168-8 && hy < 312-8) {
					targClueOpacity = 1;
				}
				
				boolean correctLevers = true;
				for (int i = 0; i < controlLevers2.length; i++) {
					if (controlLevers2[i].state != data[i]) {
						correctLevers = false;
						break;
					}
				}
				if (correctLevers) {
					Data.setb(true, 34);
					Door door = null;
					// If several ID 17 doors exist, the last one in the list is opened.
					for (int i = 0; i < cs.size(); i++) {
						Character c = cs.get(i);
						if (c.getID() == 17) {
							door = (Door)c;
						}
					}
					if (door != null) {
						HeroCharacter.power3Object = door;
						door.openWithDelay(60);
					}
				}
			}
			
			// Moves fade 0.03 per run toward the target and snaps once within 0.03, e.g. 0.05
			// toward 0 goes to 0.02, then 0.
			float dif = fade-targClueOpacity;
			if (GMath.abs(dif) < 0.03f) {
				fade = targClueOpacity;
			} else {
				if (dif < 0) {
					fade += 0.03f;
				} else {
					fade -= 0.03f;
				}
			}
			break;
		case LEVEL2_2_2_BOX:
			if (!init) {
				controlBoxes = new Box[1];
				for (int i = 0; i < cs.size(); i++) {
					Character c = cs.get(i);
					// Keeps the last ID 15 box with x under 1080.
					if (c.getID() == 15 && c.bounds.locx < 1080) {
						controlBoxes[0] = (Box)c;
					}
				}
				init = true;
			}
			
			Box b = controlBoxes[0];
			// Below y 257 the box is replaced at its start position, in the same way as in the box
			// puzzle.
			if (b.bounds.locy > 257) {
				boolean addResetBox = !b.disappeared;
				b.disappear();
				if (addResetBox) {
					controlBoxes[0] = new Box(new GTile(b.startx,b.starty,16,16));
					cs.add(controlBoxes[0]);
					cs.effectsa.add(new Effect(controlBoxes[0].bounds.getCenterX(),controlBoxes[0].bounds.getCenterY(),2));
				}
			}
			break;
		case FINAL_CUTSCENE:
			// Until the hero lands with downward contact below y 960, movement is blocked and left
			// is cleared; after that the hero is held on the ground.
			if (heroTouchedGround) {
				hero.bounds.cdown = true;
				hero.bounds.vely = 0;
			} else {
				hero.movementBlock = true;
				hero.left = false;
				if (hero.bounds.cdown && hero.bounds.locy > 960) {
					heroTouchedGround = true;
				}
			}
			
			// On the first run, 50 planet effects are spawned at random spots, each in a random
			// direction with a speed of 0.30 to 0.45 drawn separately per axis.
			if (timer == 0) {
				float ranAngle;
				for (int i = 0; i < 50; i++) {
					ranAngle = r.nextFloat()*6.28f;
					addPlanet(48+r.nextInt(416), r.nextInt(1040), GMath.cos(ranAngle)*(0.30f+r.nextFloat()*0.15f),GMath.sin(ranAngle)*(0.30f+r.nextFloat()*0.15f));
				}
			}
			
			// For the first 180 runs the hero is held at 250,-40. After run 240 it sinks at 0.1235
			// per run while dialogue 49 advances at set run counts.
			if (timer < 180) {
				hero.bounds.locx = 250;
				hero.bounds.locy = -40;
				if (timer == 155) {
					hero.bounds.vely = 0;
				}
			} else if (timer > 240) {
				hero.bounds.vely = 0.1235f;
				if (timer == 480) {
					pp.showTextboxDialogue(49, null, false);
				} else if (timer == 720) {
					pp.textboxDilogueNext();
				} else if (timer == 1320) {
					pp.textboxDilogueNext();
				} else if (timer == 1800) {
					pp.textboxDilogueNext();
				} else if (timer == 2400) {
					pp.textboxDilogueNext();
				} else if (timer == 2820) {
					pp.textboxDilogueNext();
				} else if (timer == 3480) {
					pp.textboxDilogueNext();
				} else if (timer == 3900) {
					pp.textboxDilogueNext();
				} else if (timer == 4620) {
					pp.textboxDilogueNext();
				} else if (timer == 5460) {
					pp.textboxDilogueNext();
				}
			}
			timer++;
			PlayPanel.inCutscene = true;
			break;	
		case FINAL_CUTSCENE_2:
			hero.movementBlock = true;
			
			timer++;
			
			// After run 300, fadeTarget rises by 0.012 per run and reaches 1 about 84 runs later.
			if (fadeTarget < 1 && timer > 300) {
				fadeTarget += 0.012f;
				if (fadeTarget > 1) {
					fadeTarget = 1;
				}
			}
			
			if (timer >= 120) {
				hero.left = hero.bounds.getCenterX() > 296;
				if (timer == 120) {
					PlayPanel.bflash = 45;
				} else if (timer == 450) {
					pp.showTextboxDialogue(50, null, false, 262144);
				} else if (timer == 660) {
					pp.textboxDilogueNext();
				} else if (timer > 780) {
					pp.overlay = (timer-780)/128f;
					Data.achievement(14);
					if (Difficulty.difficulty == 2) {
						Data.achievement(15);
					}
					if (pp.overlay > 1.5f) {
						pp.loadLevel(new GMapTeleportEntry(14, 56, 185));
					}
				}
				
				// fade swings between -4 and 4 and is used as the sprite bob in paintGL.
				fade = GMath.sin(timer*0.05f)*4f;
			}
			
			PlayPanel.inCutscene = true;
			break;
		case LEVEL2_10_3_BOX_RESET:
			if (!init) {
				index = 0;
				controlBoxes = new Box[3];
				for (int i = 0; i < cs.size(); i++) {
					Character c = cs.get(i);
					if (c.getID() == 15) {
						controlBoxes[index] = (Box)c;
						index++;
					}
				}
				init = true;
			}
			
			for (int i = 0; i < controlBoxes.length; i++) {
				Box bx = controlBoxes[i];
				// Slots stay null when there are fewer than three ID 15 boxes.
				if (bx == null) {
					continue;
				}
				if (bx.bounds.locy > 257) {
					boolean addResetBox = !bx.disappeared;
					bx.disappear();
					if (addResetBox) {
						// Replacement boxes here always appear at 424,96 rather than at the old
						// box's start.
						controlBoxes[i] = new Box(new GTile(424,96,16,16));
						cs.add(controlBoxes[i]);
						cs.effectsa.add(new Effect(controlBoxes[i].bounds.getCenterX(),controlBoxes[i].bounds.getCenterY(),2));
					}
				}
			}
			break;
		case LEVEL6_16_MOVING_PLATFORM:
			if (!init) {
				for (int i = 0; i < cs.size(); i++) {
					Character c = cs.get(i);
					if (c.getID() == 40) {
						controlPlatform = (MovingPlatform) c;
						break;
					}
				}
				
				// Zeroes four consecutive collision-map entries at x 244 on rows y 244, 252, 260
				// and 268.
				for (int i = 0; i < 4; i++) {
					index = cs.cmap.getPoint(244, (30+i)*8+4);
					cs.cmap.data[index] = 0;
					cs.cmap.data[index+1] = 0;
					cs.cmap.data[index+2] = 0;
					cs.cmap.data[index+3] = 0;
				}
				init = true;
			}
			
			// While the platform is below y 264 and moving down, it gets 0 life and those entries
			// are set to 11 on each run.
			if (((MovingPlatform)controlPlatform).bounds.locy > 264 && ((MovingPlatform)controlPlatform).bounds.vely > 0) {
				controlPlatform.life = 0;
				for (int i = 0; i < 4; i++) {
					index = cs.cmap.getPoint(244, (30+i)*8+4);
					cs.cmap.data[index] = 11;
					cs.cmap.data[index+1] = 11;
					cs.cmap.data[index+2] = 11;
					cs.cmap.data[index+3] = 11;
				}
			}
			break;
		case LEVEL1_4_DOOR_OPEN_CUTSCENE:
			// Saves the current level in timer and the hero's position in fade and fadeTarget
			// before moving to level 20 at 632,800.
			if (!init) {
				timer = pp.currentLevel;
				fade = ((HeroCharacter)cs.hero).bounds.locx;
				fadeTarget = ((HeroCharacter)cs.hero).bounds.locy;
				pp.setLevel(20, 632, 800);
				pp.needsPersistentCharacter = true;
				wait = 150;
				controlDoors = new Door[1];
				init = true;
			}
			
			if (wait > 0) {
				wait--;
				// Spawns a door once, on a run where the current level equals the saved one and
				// flag 194 is set.
				if (pp.currentLevel == timer && !spawned && Data.getb(194)) {
					controlDoors[0] = new Door(-1, true, false, new GTile(24,176,16,48));
					cs.add(controlDoors[0]);
					spawned = true;
				}
				// Phases are 150 runs apart: 0 sets flag 194, 1 moves to level 0, 2 sets flag 185,
				// 3 returns to the saved level and position, and 4 sets flag 195, opens every ID
				// 17 door after a delay of 20 and ends the control with life 0.
				if (wait == 0) {
					switch(phase) {
					case 0:
						Data.setb(true, 194);
						wait = 150;
						break;
					case 1:
						pp.setLevel(0, 1336, 800);
						pp.needsPersistentCharacter = true;
						wait = 150;
						break;
					case 2:
						Data.setb(true, 185);
						wait = 150;
						break;
					case 3:
						pp.setLevel(timer, (int)fade, (int)fadeTarget);
						pp.needsPersistentCharacter = true;
						wait = 150;
						break;
					case 4:
						Data.setb(true, 195);
						for (int i = 0; i < cs.size(); i++) {
							if (cs.get(i).getID() == 17) {
								((Door)cs.get(i)).openWithDelay(20);
							}
						}
						life = 0;
						break;
					}
					phase++;
				}
			}
			break;
		case TOWN_BLOCKS:
			if (!init) {
				controlBricks = new DesBrick[3];
				for (int i = 0; i < 3; i++) {
					// Only bricks whose flag in 580..582 is unset are created, at x 576 and y 112,
					// 128 or 144; destroying a brick sets its flag, so it is not created again.
					if (!Data.getb(580+i)) {
						controlBricks[i] = new DesBrick(-1, new GTile(576,112+i*2*8,16,16));
						cs.add(controlBricks[i]);
					}
				}
				init = true;
			}
			
			for (int i = 0; i < 3; i++) {
				if (controlBricks[i] != null) {
					if (controlBricks[i].isDestroyed()) {
						Data.setb(true, 580+i);
					}
				}
			}
			break;
		case LEVEL1_7_BOXES:
			if (!init) {
				controlBoxes = new Box[2];
				int cnt = 0;
				for (int i = 0 ; i < cs.size(); i++) {
					Character c = cs.get(i);
					if (c.getID() == 15) {
						controlBoxes[cnt] = (Box)c;
						cnt++;
					}
				}
				// Restores each box's saved position from ints 90..93 when the saved x lies in
				// 1120..1487.
				for (int i = 0; i < controlBoxes.length; i++) {
					int blocx = Data.geti(90+i*2);
					if (blocx >= 1120 && blocx < 1488) {
						((Box)controlBoxes[i]).bounds.locx = blocx;
						((Box)controlBoxes[i]).bounds.locy = Data.geti(91+i*2);
					}
				}
				init = true;
			}
			
			for (int i = 0; i < controlBoxes.length; i++) {
				Box b2 = controlBoxes[i];
				if (b2.bounds.locy > 257) {
					boolean addResetBox = !b2.disappeared;
					b2.disappear();
					if (addResetBox) {
						// A respawned box keeps its start x and gets a random y from 84 to 88.
						controlBoxes[i] = new Box(new GTile(b2.startx, 84+r.nextInt(5), 16, 16));
						cs.add(controlBoxes[i]);
						cs.effectsa.add(new Effect(controlBoxes[i].bounds.getCenterX(), controlBoxes[i].bounds.getCenterY(), 2));
					}
				}
				// Each run writes every box's position back, box 0 to ints 90 and 91 and box 1 to
				// ints 92 and 93.
				Data.seti((int)controlBoxes[i].bounds.locx, 90+i*2);
				Data.seti((int)controlBoxes[i].bounds.locy, 91+i*2);
			}
			break;
		case LEVEL0_TOWN5_MOVING_PLATFORM:
			if (!init) {
				for (int i = 0; i < cs.size(); i++) {
					Character c = cs.get(i);
					if (c.getID() == 40) {
						controlPlatform = (MovingPlatform) c;
						break;
					}
				}
				init = true;
			}
			
			// A platform moving down with y above cs.ty-16 is moved to that line.
			if (((MovingPlatform)controlPlatform).bounds.vely > 0 &&((MovingPlatform)controlPlatform).bounds.locy < cs.ty-16) {
				((MovingPlatform)controlPlatform).bounds.locy = cs.ty-16;
			}
			break;
		case POST_FLOWER_QUEST:
			if (!init) {
				// Runs once. With flag 72 set, it removes ID 37 and 74 characters and type 3
				// characters found before this control in the list. Otherwise it removes ID 221
				// and 223 characters and NPCs whose getNPC is 13 or more.
				if (Data.getb(72)) {
					Character ch;
					for (int i = 0; i < cs.size(); i++) {
						ch = cs.get(i);
						int id = ch.getID();
						if (id == 37
								|| id == 74) {
							cs.remove(i);
							// Decrementing i re-checks the same index after a removal.
							i--;
						} else if (ch.getType() == 3) {
							cs.remove(i);
							i--;
						} else if (ch == this) {
							break;
						}
					}
				} else {
					Character ch;
					for (int i = 0; i < cs.size(); i++) {
						ch = cs.get(i);
						int id = ch.getID();
						if (id == 221
								|| id == 223) {
							cs.remove(i);
							i--;
						} else if (id == 35) {
							NPC npc = (NPC)ch;
							if (npc.getNPC() >= 13) {
								cs.remove(i);
								i--;
							}
						}
					}
				}
				init = true;
			}
			break;
		case CUTSCENE_FLOWER_QUEST:
			if (!init) {
				timer = pp.currentLevel;
				// Stores the starting level and the hero's position, rounded to whole pixels, so
				// phase 5 can return there.
				data = new int[] {
						pp.currentLevel,
						(int)(hero.bounds.locx+0.5f),
						(int)(hero.bounds.locy+0.5f)
				};
				init = true;
			}
			
			pp.overrideTloc = true;
			
			// On each level change the camera is reset and given a fixed target for that level;
			// other levels keep the previous target.
			if (pp.currentLevel != timer) {
				timer = pp.currentLevel;
				pp.resetCamera = true;
				if (timer == 130) {
					pp.overridetx = 312;
					pp.overridety = 248;
				} else if (timer == 102) {
					pp.overridetx = 256;
					pp.overridety = 648;
				} else if (timer == 86) {
					pp.overridetx = 248;
					pp.overridety = 376;
				} else if (timer == 42) {
					pp.overridetx = 360;
					pp.overridety = 400;
				} else if (timer == 15) {
					pp.overridetx = 1200;
					pp.overridety = 200;
				}
			}
			
			if (wait > 0) {
				wait--;
				// Below 225 the camera pans by 1-fade per run while fade decays by 0.99, so the
				// speed climbs from 0 toward 1: 0, then 0.01, then about 0.02.
				if (wait < 225) {
					if (pp.currentLevel != 102) {
						pp.overridetx += 1-fade;
					} else {
						pp.overridety -= 1-fade;
					}
					fade *= 0.99f;
				}
				
				// At 250, flag 72 is set and the same level is reloaded, breaking out before the
				// opacity step of that run.
				if (wait == 250) {
					Data.setb(true, 72);
					pp.needsPersistentCharacter = true;
					pp.bypassLevelCacheSave = true;
					pp.loadLevel(pp.currentLevel);
					break;
				}
				
				// Counting down, opacity falls from above 1 to 0 over wait 314..250 and rises from
				// 0 to 1 over wait 214..150.
				if (wait < 150) {
					cs.characterOpacity = 1;
				} else if (wait < 250) {
					cs.characterOpacity = 1-(wait-150)/64f;
				} else if (wait < 350) {
					cs.characterOpacity = (wait-250)/64f;
				}
				break;
			} else if (wait == 0) {
				// Phases 0 to 4 visit levels 130, 102, 86, 42 and 15; phase 5 returns to the saved
				// level and position; phase 6 restores opacity and ends the control.
				switch(phase) {
				case 0:
					flowerQuestFinishedCutsceneSetLevel(130);
					break;
				case 1:
					flowerQuestFinishedCutsceneSetLevel(102);
					break;
				case 2:
					flowerQuestFinishedCutsceneSetLevel(86);
					break;
				case 3:
					flowerQuestFinishedCutsceneSetLevel(42);
					break;
				case 4:
					flowerQuestFinishedCutsceneSetLevel(15);
					break;
				case 5:
					pp.needsPersistentCharacter = true;
					pp.setLevel(data[0], data[1], data[2]);
					wait = 150;
					break;
				case 6:
					cs.characterOpacity = 1;
					life = 0;
					break;
				}
				phase++;
			}
			break;
		}
	}
	
	/**
	 * Moves to the level with the hero at 8000,8000, clears flag 72, and restarts the 425-run
	 * sequence with fade 1 so the pan starts at zero speed.
	 */
	private void flowerQuestFinishedCutsceneSetLevel(int level) {
		pp.needsPersistentCharacter = true;
		pp.setLevel(level, 8000, 8000);
		Data.setb(false, 72);
		fade = 1;
		wait = 425;
	}
	
	/**
	 * Adds an effect of kind 42 that drifts at a constant velocity, bounces off x 44 and x 468,
	 * and wraps its image to 0 once it passes 14.
	 */
	private void addPlanet(float locx, float locy, final float svelx, final float svely) {
		cs.effectsp.add(new Effect(locx,locy,42){
			float velx = svelx;
			float vely = svely;
			
			public void update() {
				super.update();
				this.locx += velx;
				this.locy += vely;
				
				if (this.locx < 44) {
					this.locx = 44;
					velx = -velx;
				} else if (this.locx > 468) {
					this.locx = 468;
					velx = -velx;
				}
				
				if (image > 14) {
					image = 0;
				}
			}
		});
	}

	public int getType() {return 1;}
	public int getID() {return CID;}

	/**
	 * Writes CID and then controlID, the 8 bytes that getBytesForCharacter reports.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception {
		if (save) {
			fos.writeInt(CID);
			fos.writeInt(controlID);
		}
	}
	
	public int getBytesForCharacter() {
		return save ? 8 : 0;
	}

	/**
	 * Reads only the controlID int; a restored control always has save true and starts with init
	 * false.
	 */
	public static ObjectControl readCharacter(DataInputStream dis) throws Exception{		
		return new ObjectControl(dis.readInt());
	}

	/**
	 * Set by FINAL_CUTSCENE once the hero has landed.
	 */
	boolean heroTouchedGround = false;
}
