/*
 * Pause menu drawn over the panel at layer 2, with five stacked buttons. ESCAPE and CONTINUE
 * return to layer 2, while the other buttons switch to other layers. Each click also stores the
 * mouse position on main.
 */
package panels;

import event.Controls;
import event.GActionListener;
import event.GEvent;
import event.GEventListener;

import gui.GButton;

import mainPackage.MainPanel;

import static org.lwjgl.opengl.GL11.*;

import resources.Data;
import resources.Resources;

import texture.Texture;

public class PausePanel extends GPanel implements GEventListener, GActionListener{

	public static final int id = 4;
	
	/**
	 * Buttons sit at x 208 from y 66 in steps of 34, each 96 by 24. Their labels are centred at x
	 * 256, the buttons' midpoint.
	 */
	private final GButton[] buttons = new GButton[5];
	private final String[] buttonNames = {"CONTINUE", "RESPAWN", "SETTINGS", "ACHIEVEMENTS", "EXIT"};
	
	public PausePanel(MainPanel main) {
		super(main);
	
		for (int i = 0; i < buttons.length; i++){
			buttons[i] = new GButton((int)208, (int)(66+i*34), (int)96, (int)24);
			buttons[i].id = i;
			buttons[i].setGActionListener(this);
		}
		
	}
	
	public void paintGL() {
		super.paintGL();
		// Unless layer 2 is already the upper layer, its panel is painted first so that the menu
		// appears over it.
		if (main.getUpLayer() != 2){
			main.panels_2[2].paintGL();
		}
		// The box is placed 12 pixels left of and 16 pixels above the first button.
		Texture.drawTexture(Resources.buttonBox, buttons[0].b.locx - 12, buttons[0].b.locy - 16);
		for (int i = 0; i < buttons.length; i++){
			GButton b = buttons[i];
			b.mouseUpdate();
			b.paintGL();
			
			glColor3f(0f, .7f, .5f);
			Resources.fonts[2].drawString(buttonNames[i], 256, b.b.locy+7+(b.isHover ? 1:0), 2);
			
			glColor3f(1,1,1);
		}
		
	}
	
	public void focusGain(){
		super.focusGain();
		GEvent.setListener(this);
	}
	
	public void focusLost(){
		super.focusLost();
	}

	public void mousePressed(int which) {
		for (int i = 0; i < buttons.length; i++)buttons[i].mousePressed();
		
	}

	public void mouseReleased(int which) {
		for (int i = 0; i < buttons.length; i++)buttons[i].mouseReleased();
	}

	public void mouseWheelMoved(int amount) {
		
	}

	public void keyPressed(int which) {
		if (which == Controls.ESCAPE){
			main.layer(2);
		}
	}
	
	public void keyReleased(int which) {
		
	}

	public void controllerPressed(int controller, int which) {
		
	}

	public void controllerReleased(int controller, int which) {
		
	}

	public void gActionPerformed(Object e) {
		switch (((GButton) e).id) {
		case 0:
			main.layer(2);
			main.mpx = (int)GEvent.mx;main.mpy = (int)GEvent.my;
			break;
		case 1:
			main.layer(2);
			// RESPAWN differs from CONTINUE only in storing 14 at Data index 0 first.
			Data.seti(0, 14);
			main.mpx = (int)GEvent.mx;main.mpy = (int)GEvent.my;
			break;
		case 2:
			main.layer(3);
			main.mpx = (int)GEvent.mx;main.mpy = (int)GEvent.my;
			break;
		case 3:
			main.layer(6);
			main.mpx = (int)GEvent.mx;main.mpy = (int)GEvent.my;
			break;
		case 4:
			main.layer(1);
			main.mpx = (int)GEvent.mx;main.mpy = (int)GEvent.my;
			break;
		}
	}

}
