/*
 * Plays a splash animation that ignores all input. After a 15-frame delay, each frame draws one of
 * four bitclub frames at double size, centred on the 512x288 screen. The frame advances at a rate
 * that slows every frame, and the alpha fades in and out. After 170 drawn frames it calls
 * main.layer(1).
 */
package panels;

import event.GActionListener;
import event.GEvent;
import event.GEventListener;

import mainPackage.MainPanel;

import misc.Renderer;

import org.lwjgl.opengl.GL11;

import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class BitClubPanel extends GPanel implements GEventListener, GActionListener
{
	
	public static final int id = 7;
	
	private int count = 0;
	private int wait = 15;
	private float image = 0;
	private float imageStep = 0.2f;
	
	public BitClubPanel(MainPanel main)
	{
		super(main);
	}
	
	public void paintGL()
	{
		super.paintGL();
		
		Renderer.setColor(0f, 0f, 0f);
		Renderer.fillRect(0, 0, 512, 288);
		Renderer.clearColor();
		
		if (wait > 0)
		{
			wait--;
		}
		else
		{
			GTexture tx = Resources.bitclub[(int) image];
			
			float txwidth = tx.width * 2;
			float txheight = tx.height * 2;
			
			// fade in, then fade out over the last 20 frames
			if (count < 150) {
				// Alpha reaches 1 at count 30. On the fade-out, count 160 gives 1 - 10/20 = 0.5.
				GL11.glColor4f(1, 1, 1, count / 30f);
			}
			else {
				GL11.glColor4f(1, 1, 1, 1 - (count - 150) / 20f);
			}
			
			Texture.drawTexture(tx, (512 - txwidth) / 2, (288 - txheight) / 2, txwidth, txheight);
			GL11.glColor4f(1, 1, 1, 1);
			
			image += imageStep;
			// The step drops by 0.0012 from 0.2 on each frame while it is above 0.0012. After
			// about 166 frames it is near 0.0008, so the cycling slows almost to a stop by the
			// end.
			if (imageStep > 0.0012f)
			{
				imageStep -= 0.0012f;
			}
			// Wrapping keeps (int) image in 0..3, which is the index range read from
			// Resources.bitclub.
			if (image >= 4)
			{
				image -= 4;
			}
			
			count++;
			
			if (count >= 170)
			{
				// count keeps rising after 170, so this call repeats on every later paint of this
				// panel.
				main.layer(1);
			}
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
		
	}
	
	public void mouseReleased(int which)
	{
		
	}
	
	public void mouseWheelMoved(int amount)
	{
		
	}
	
	public void keyPressed(int which)
	{
		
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
		
	}
}
