/*
 * Shows a 7-by-3 grid of 21 achievement icons, plus the caption and description of the icon under
 * the mouse. Each paintGL call clears to black, draws the menu background and back button, then
 * draws every tile. Each tile gets an unlocked or locked overlay chosen by global flag i in Data.
 * Mouse presses and releases are forwarded to the back button. The button or Escape returns to the
 * previous layer, and focusGain makes this panel the event listener.
 */
package panels;

import event.Controls;
import event.GActionListener;
import event.GEvent;
import event.GEventListener;

import game.Dialogue;

import geom.GTile;

import gui.GButton;

import mainPackage.MainPanel;

import misc.Renderer;

import org.lwjgl.opengl.GL11;

import resources.Data;
import resources.Resources;

import texture.Texture;

public class AchievementPanel extends GPanel implements GEventListener, GActionListener
{
	
	public static final int id = 6;
	
	private final GButton back = new GButton(24, 0, 96, 28);
	
	/**
	 * Tile index i also indexes achCaptions, achDescriptions, Resources.achievements and global
	 * flag i. Each caption and description array holds 21 entries.
	 */
	private final GTile[] achs = new GTile[21];
	
	public static final String[] achDescriptions = {"Make one skill upgrade to each power", "Open all the skillorb chests", "Forge the boss key from the shards",
													"Open 30 chests", "Complete the art goods quest", "Get the shield nullifier item", "Finish the flower quest",
													"Uncover the hidden door in level 3", "Unlock the locked door in ", "Defeat \"The BOSS\"", "Defeat \"" + Dialogue.NPC_NAMES[7] + "\"",
													"Defeat \"The Evil Woman\"", "Defeat \"The Geek\"", "Defeat last boss", "Beat the game", "Beat the game in hard difficulty",
													"Visit all the levels", "Find the hidden catacomb in \"The Library\"", "Use each one of the one-use items",
													"Get the dragon minion", "???"};
	
	public static final String[] achCaptions = {"Multipower", "Treasure hunter", "Forging 101", "Chest explorer", "Delivery boy", "Exposed",
												"Flowers everywhere", "Old connections", "Painted walls", "The BOSS", Dialogue.NPC_NAMES[7],
												"The Evil Woman", "The Geek", "last boss", "Adventurer", "Pro adventurer", "The universe",
												"Sacred catacomb", "Gadget man", "Guardian", "???"};
	
	public AchievementPanel(MainPanel main)
	{
		super(main);
		
		back.setGActionListener(this);
		back.id = 0;
		
		int c = 0;
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 7; x++) {
				// Index c = y * 7 + x, with tiles 48 px square on a 70 by 54 pitch. Index 9 is x
				// 2, y 1, so it sits at (158, 138).
				achs[c] = new GTile(18 + x * 70, 84 + y * 54, 48, 48);
				c++;
			}
		}
		
	}
	
	public void paintGL()
	{
		super.paintGL();
		
		Renderer.setColor(0f, 0f, 0f);
		Renderer.fillRect(0, 0, 512, 288);
		Renderer.clearColor();
		
		paintMenuBG();
		
		back.mouseUpdate();
		
		GL11.glColor3f(0, .7f, .5f);
		
		Resources.fonts[2].drawString("Back", back.b.locx + back.b.width / 2 - 1, back.b.locy + 9 + (back.isHover ? 1 : 0), 2);
		
		GL11.glColor3f(1, 1, 1);
		
		int hover = -1;
		
		// The hovered tile is drawn with a 0.8 grey tint, then the color goes back to white. The
		// tiles do not overlap, so at most one tile matches.
		for (int i = 0; i < achs.length; i++) {
			if (achs[i].containsPoint(GEvent.mx, GEvent.my)) {
				hover = i;
				GL11.glColor4f(.8f, .8f, .8f, 1);
				drawAchievement(i);
				GL11.glColor4f(1f, 1f, 1f, 1f);
			}
			else {
				drawAchievement(i);
			}
		}
		
		// hover stays -1 when no tile is under the mouse, and the text lookups below are skipped.
		if (hover != -1) {
			Resources.fonts[1].drawString("'" + achCaptions[hover] + "'", 256, 46, 2);
			Resources.fonts[0].drawString(achDescriptions[hover], 256, 64, 2);
		}
		
	}
	
	private void drawAchievement(int i) {
		Texture.drawTexture(Resources.achievementPortrait, achs[i].locx, achs[i].locy);
		// Global flags 0 to 20 decide whether each achievement is unlocked.
		if (Data.getGlobal(0 + i)) {
			Texture.drawTexture(Resources.achievements[i], achs[i].locx, achs[i].locy);
		}
		else {
			Texture.drawTexture(Resources.achievementLocked, achs[i].locx, achs[i].locy);
		}
	}
	
	public void focusGain()
	{
		super.focusGain();
		GEvent.setListener(this);
	}
	
	public void focusLost()
	{
		super.focusLost();
	}
	
	public void mousePressed(int which)
	{
		back.mousePressed();
	}
	
	public void mouseReleased(int which)
	{
		back.mouseReleased();
	}
	
	public void mouseWheelMoved(int amount)
	{
		
	}
	
	public void keyPressed(int which)
	{
		if (which == Controls.ESCAPE)
		{
			main.previousLayer();
		}
	}
	
	public void keyReleased(int which)
	{
		
	}
	
	public void controllerPressed(int controller, int which)
	{
		
	}
	
	public void controllerReleased(int controller, int which)
	{
		
	}

	public void gActionPerformed(Object e)
	{
		// The back button is the only button wired to this listener, with id 0.
		if (((GButton) e).id == 0)
		{
			main.previousLayer();
			// The mouse position at the click is recorded in main's mpx and mpy.
			main.mpx = (int) GEvent.mx;
			main.mpy = (int) GEvent.my;
		}
	}
}
