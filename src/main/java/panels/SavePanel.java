/*
 * Save-slot screen shown over the animated title background, with three slot buttons, a back
 * button and a delete button beside each used slot. Slot headers are read from Data each time the
 * panel gains focus. A used slot resumes at layer 2 with its stored difficulty, while an empty
 * slot is reset and leads to layer 10. Deleting goes through a confirmation at layer 11, and the
 * delete itself is applied in focusGain on return, using toDelete and ConfirmPanel.confirmed.
 */
package panels;

import audio.GAudio;

import event.Controls;
import event.GActionListener;
import event.GEvent;
import event.GEventListener;

import graphics.LevelMaps;

import gui.GButton;

import mainPackage.MainPanel;

import misc.Renderer;

import static org.lwjgl.opengl.GL11.*;

import resources.Data;
import resources.Resources;

import texture.Texture;

public class SavePanel extends GPanel implements GEventListener, GActionListener{

	public static final int id = 9;

	/**
	 * Entries start null and are filled by readHeaders in focusGain. paintGL and the mouse
	 * handlers index them, so focusGain must run first. In each header, index 0 is 1 for a used
	 * slot, 1 holds the difficulty, 2 the playtime in seconds and 6 the area index.
	 */
	int[][] saveHeaders = new int[3][];
	/**
	 * Slot awaiting a confirmed delete, or -1. It is cleared on every button action and on ESCAPE.
	 */
	int toDelete = -1;
	
	private final GButton[] buttons = new GButton[4];
	private final GButton[] deleteButtons = new GButton[3];
	private final String[] buttonNames = {"SAVE 1", "SAVE 2", "SAVE 3", "BACK"};
	
	public SavePanel(MainPanel main) {
		super(main);
	
		for (int i = 0; i < buttons.length; i++){
			buttons[i] = new GButton((int)5, (int)(139+i*29), (int)96, (int)24);
			buttons[i].id = i;
			buttons[i].setGActionListener(this);
		}
		for (int i = 0; i < deleteButtons.length; i++){
			deleteButtons[i] = new GButton((int)104, (int)(139+i*29), (int)23, (int)24);
			// Delete button ids run from 4 to 6, and gActionPerformed maps them back to slots by
			// subtracting 4.
			deleteButtons[i].id = 4+i;
			deleteButtons[i].setGActionListener(this);
		}
		
	}
	
	int img = 0;
	int cons = 0;
	int imgDown = 2;
	int imgUp = 0;
	public void paintGL() {
		// Reuses MenuPanel's background, foreground and timer update, so main.panels_2[1] must be
		// the MenuPanel.
		MenuPanel mp = ((MenuPanel)main.panels_2[1]);
		mp.paintBG();
		Renderer.clearColor();
		for (int i = 0; i < buttons.length; i++){
			GButton b = buttons[i];
			b.mouseUpdate();
			b.paintGL();
			
			glColor3f(0f, .7f, .5f);
			if (i < 3){
				if (saveHeaders[i][0]==1){
					Resources.fonts[2].drawString(buttonNames[i], b.b.locx+b.b.width/2, b.b.locy+7+(b.isHover ? 1:0), 2);
					if (b.isHover){
						// Hovering a used slot shows its playtime, last area and difficulty at x
						// 140.
						Resources.fonts[2].drawString(toTime(saveHeaders[i][2]), 140, 148);
						Resources.fonts[2].drawString(toLevel(saveHeaders[i][6]), 140, 163);
						Resources.fonts[2].drawString(toDifficulty(saveHeaders[i][1]), 140, 178);
					}
				}
				else Resources.fonts[2].drawString("EMPTY", b.b.locx+b.b.width/2, b.b.locy+7+(b.isHover ? 1:0), 2);
				
			}else Resources.fonts[2].drawString(buttonNames[i], b.b.locx+b.b.width/2, b.b.locy+7+(b.isHover ? 1:0), 2);
			
			glColor3f(1,1,1);
		}
		for (int i = 0; i < deleteButtons.length; i++){
			// Delete buttons are updated and drawn only for used slots, and the same check gates
			// their mouse handling.
			if (saveHeaders[i][0]==1){
				GButton b = deleteButtons[i];
				b.mouseUpdate();
				Texture.drawTexture(Resources.deleteSaveButton[b.isHover?1:0], b.b.locx, b.b.locy);
			}
		}
		
		// Static logo placed at the same centre as MenuPanel's animated one.
		Texture.drawTextureCenter(Resources.titleScreenLogo, 115+Resources.titleScreenLogo.width/2, 20+Resources.titleScreenLogo.height/2);
		
		glColor4f(1, 1, 1, 1);
		mp.paintFG();
		mp.update();
		
	}
	
	private String toDifficulty(int diff) {
		if (diff == 0)return "Difficulty: "+"Easy";
		else if (diff == 1)return "Difficulty: "+"Normal";
		else if (diff == 2)return "Difficulty: "+"Hard";
		
		// Values outside 0 to 2 give an empty string.
		return "";
	}

	private String toLevel(int lvl) {
		if (lvl >= 0 && lvl < LevelMaps.mapAreaNames.length)return "Last save: "+LevelMaps.mapAreaNames[lvl];
		else if (lvl == -1) return "Last save: "+LevelMaps.mapAreaNames[4];
		else return "Last save: "+"Unknown";
	}

	private String toTime(int seconds) {
		// Minutes wrap at 60 and negative values clamp to 0. For example, 3725 seconds gives hours
		// 1 and minutes 2, shown as 01:02.
		int mins = Math.max((seconds / 60)%60, 0);
		int hours = Math.max(seconds / 3600, 0);
		return "Playtime: "+twoDigit(hours) + ":" + twoDigit(mins);
	}
	
	private String twoDigit(int num){
		return (num < 10 ? "0" : "") + num;
	}

	public void focusGain(){
		super.focusGain();
		GAudio.play(0);
		// Returning from layer 11 with confirmation applies the delete chosen in gActionPerformed.
		// The headers are reread afterwards either way.
		if (main.getDownLayer() == 11 && ConfirmPanel.confirmed && toDelete != -1){
			Data.writeDefault(toDelete);
		}
		readHeaders();
		GEvent.setListener(this);
	}
	
	private void readHeaders() {
		for (int i = 0; i < 3; i++) {
			saveHeaders[i] = (resources.Data.readHeader(i));
		}
	}

	public void focusLost(){
		super.focusLost();
	}

	public void mousePressed(int which) {
		for (int i = 0; i < buttons.length; i++)buttons[i].mousePressed();
		for (int i = 0; i < deleteButtons.length; i++)if (saveHeaders[i][0]==1)deleteButtons[i].mousePressed();
		
	}

	public void mouseReleased(int which) {
		for (int i = 0; i < buttons.length; i++)buttons[i].mouseReleased();
		for (int i = 0; i < deleteButtons.length; i++)if (saveHeaders[i][0]==1)deleteButtons[i].mouseReleased();
	}

	public void mouseWheelMoved(int amount) {
		
	}

	public void keyPressed(int which) {
		if (which == Controls.ESCAPE){
			toDelete = -1;
			main.layer(1);
		}
	}
	
	public void keyReleased(int which) {
		
	}

	public void controllerPressed(int controller, int which) {
		
	}

	public void controllerReleased(int controller, int which) {
		
	}

	public void gActionPerformed(Object e) {
		int id = ((GButton) e).id;
		toDelete = -1;
		if (id >= 4){
			int slot = id-4;
			ConfirmPanel.returnPanel = SavePanel.id;
			// The question numbers slots from 1, so slot index 1 asks about save slot 2, and it
			// includes the slot's playtime.
			ConfirmPanel.question = "Delete progress from save slot "+(1+slot)+"?\n("+toTime(saveHeaders[slot][2])+")";
			toDelete = slot;
			main.layer(11);
		}
		else{
			if (id >= 0 && id < 3){
				if (saveHeaders[id][0]==1){
					PlayPanel.saveSlot = id;
					DifficultyPanel.selectedDifficulty = saveHeaders[id][1];
					main.layer(2);
				}
				else{
					PlayPanel.saveSlot = id;
					// An empty slot is reset to default data before layer 10 opens.
					resources.Data.writeDefault(id);
					main.layer(10);
				}
			}
			else main.layer(1);
		}
		main.mpx = (int)GEvent.mx;main.mpy = (int)GEvent.my;
	}

}
