/*
 * Shows three difficulty buttons and a back button over the menu background; clicking a difficulty
 * stores its index in the static selectedDifficulty and switches layer, while back and Escape
 * switch to another layer. paintGL updates hover state every frame and shows the description of
 * whichever button is hovered. Mouse presses and releases are forwarded to every button, which
 * call gActionPerformed on a click.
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

import static org.lwjgl.opengl.GL11.glColor3f;

import resources.Resources;

public class DifficultyPanel extends GPanel implements GEventListener, GActionListener
{
	public static final int id=10;
	/**
	 * Static, so the last choice, 0 to 2 in button order, outlives this panel; it starts at 1.
	 */
	public static int selectedDifficulty=1;
	private final GButton back=new GButton(24,0,96,28,3);
	private final GButton[] buttons=new GButton[3];
	private final String[] buttonNames={"EASY","NORMAL","HARD"};
	private final String[] difDescriptions=
	{
		"Less and easier to beat enemies with reduced health\nEasier boss fights\nDecreased player damage receiving",
		"\nNormal settings",
		"More and harder enemies in difficult setups with increased health\nHard boss fights\nIncreased prices"
	};
	
	public DifficultyPanel(MainPanel main)
	{
		super(main);
		back.setGActionListener(this);
		for (int i=0;i<buttons.length;i++)
		{
			// Buttons start at x=100, 208 and 316, 96 wide with 12-pixel gaps, so the row spans
			// 100 to 412 and is centred on x=256.
			buttons[i]=new GButton(100+108*i,164,96,24);
			buttons[i].id=i;
			buttons[i].setGActionListener(this);
		}
	}
	
	public void paintGL()
	{
		super.paintGL();
		Renderer.setColor(0,0,0);
		Renderer.fillRect(0,0,512,288);
		Renderer.clearColor();
		paintMenuBG();
		back.mouseUpdate();
		glColor3f(0,0.7f,0.5f);
		Resources.fonts[2].drawString("Back",back.b.locx+back.b.width/2-1,back.b.locy+9+(back.isHover?1:0),2);
		glColor3f(1,1,1);
		
		glColor3f(0,0.7f,0.5f);
		Resources.fonts[1].drawString("Select difficulty",256,54,2);
		glColor3f(1,1,1);
		
		for (int i=0;i<buttons.length;i++)
		{
			GButton b=buttons[i];
			b.mouseUpdate();
			b.paintGL();
			glColor3f(0,0.7f,0.5f);
			Resources.fonts[2].drawString(buttonNames[i],b.b.locx+b.b.width/2,b.b.locy+7+(b.isHover?1:0),2);
			// Only a hovered button shows its description, centred at x=256 and 64 pixels above
			// the buttons.
			if (b.isHover)Resources.fonts[2].drawString(difDescriptions[i],256,b.b.locy-64,2);
			glColor3f(1,1,1);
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
		for (int i=0;i<buttons.length;i++)buttons[i].mousePressed();
		back.mousePressed();
	}

	public void mouseReleased(int which)
	{
		for (int i=0;i<buttons.length;i++)buttons[i].mouseReleased();
		back.mouseReleased();
	}

	public void mouseWheelMoved(int amount)
	{
	}

	public void keyPressed(int which)
	{
		if (which==Controls.ESCAPE)main.layer(9);
	}

	public void keyReleased(int which)
	{
	}

	public void controllerPressed(int controller,int which)
	{
	}

	public void controllerReleased(int controller,int which)
	{
	}

	public void gActionPerformed(Object e)
	{
		int id=((GButton)e).id;
		// Ids 0 to 2 belong to the difficulty buttons and 3 goes to the same layer as Escape; any
		// other id changes nothing but the stored mouse position.
		if (id==3)main.layer(9);
		else if (id>=0&&id<3)
		{
			selectedDifficulty=id;
			main.layer(8,0);
		}
		main.mpx=(int)GEvent.mx;
		main.mpy=(int)GEvent.my;
	}
}
