/*
 * Asks a yes/no question. Callers set the static question and returnPanel, then switch to this
 * layer. The answer is left in the static confirmed flag, and control goes to returnPanel. YES
 * sets confirmed to true, while NO, Back and Escape set it to false. focusGain plays sound 0 and
 * makes this panel the event listener.
 */
package panels;

import audio.GAudio;

import event.Controls;
import event.GActionListener;
import event.GEvent;
import event.GEventListener;

import gui.GButton;

import mainPackage.MainPanel;

import misc.Renderer;

import org.lwjgl.opengl.GL11;

import resources.Resources;

public class ConfirmPanel extends GPanel implements GEventListener, GActionListener
{
	
	public static final int id = 11;
	
	public static boolean confirmed = false;
	
	public static int returnPanel = 1;
	
	public static String question = "";
	
	/**
	 * The last constructor argument is the button id. Back and NO share id 0 and only YES has id
	 * 1, so gActionPerformed treats Back like NO.
	 */
	private final GButton[] buttons = {new GButton(24, 0, 96, 28, 0), new GButton(156, 164, 96, 24, 1), new GButton(260, 164, 96, 24, 0)};
	private final String[] buttonNames = {"Back", "YES", "NO"};
	
	public ConfirmPanel(MainPanel main)
	{
		super(main);
		
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setGActionListener(this);
		}
		
	}

	public void paintGL()
	{
		super.paintGL();
		
		Renderer.setColor(0f, 0f, 0f);
		Renderer.fillRect(0, 0, 512, 288);
		Renderer.clearColor();
		
		paintMenuBG();
		
		GL11.glColor3f(0, .7f, .5f);
		
		Resources.fonts[1].drawString(question, 256, 64, 2);
		
		GL11.glColor3f(1, 1, 1);
		
		for (int i = 0; i < buttons.length; i++) {
			GButton b = buttons[i];
			
			b.mouseUpdate();
			
			// Back (index 0) gets only its label, not a painted button. Its label sits 9 px down
			// against 7 for the others.
			if (i > 0) {
				b.paintGL();
			}
			
			GL11.glColor3f(0, .7f, .5f);
			
			Resources.fonts[2].drawString(buttonNames[i], b.b.locx + b.b.width / 2, b.b.locy + (i == 0 ? 9 : 7) + (b.isHover ? 1 : 0), 2);
			
			GL11.glColor3f(1, 1, 1);
		}
	}
	
	public void focusGain()
	{
		super.focusGain();
		GAudio.play(0);
		GEvent.setListener(this);
	}
	
	public void focusLost()
	{
		super.focusLost();
	}
	
	public void mousePressed(int which)
	{
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].mousePressed();
		}
	}
	
	public void mouseReleased(int which)
	{
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].mouseReleased();
		}
	}
	
	public void mouseWheelMoved(int amount)
	{
		
	}
	
	public void keyPressed(int which)
	{
		if (which == Controls.ESCAPE)
		{
			confirmed = false;
			// Escape declines and goes back to returnPanel.
			main.layer(returnPanel);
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
		final int id = ((GButton) e).id;
		
		// confirmed is written before the layer switch, so the return panel already sees the
		// answer.
		confirmed = (id == 1);
		
		main.layer(returnPanel);
		// The mouse position at the click is recorded in main's mpx and mpy.
		main.mpx = (int) GEvent.mx;
		main.mpy = (int) GEvent.my;
	}

}
