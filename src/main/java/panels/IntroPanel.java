/*
 * Plays a timed intro: four picture panels fade in one after another while three passages type out
 * character by character, then the screen fades to black and the panel switches layer. Time is the
 * float framesP, advanced on each paintGL call and faster while the skip key is held. focusGain
 * resets all timing state, paintGL reloads the textures if needed, and focusLost frees them.
 */
package panels;

import event.Controls;
import event.GActionListener;
import event.GEvent;
import event.GEventListener;

import mainPackage.MainPanel;

import misc.GMath;
import misc.Renderer;

import static org.lwjgl.opengl.GL11.glColor4f;

import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class IntroPanel extends GPanel implements GEventListener, GActionListener
{
	public static final int id=8;
	private static GTexture[] introTextures; private static boolean inMemory=false;
	private static final String s1="All my problems are set aside. I have found\nan uncertain safety. I struggle to care about\nall the events and importance of the outside\nworld,  but something is still chasing me.";
	private static final String s2="Real answers never come,  because of these\nother things  taking up all  the space.  Song\nlyrics  echoing in my head,  ideas borrowed\nfrom the movies. Where's my own integrity?\nIt's as if I don't even exist.";
	private static final String s3="But I have found  something, a place where\nI  go,  a  space   for   myself.  As   all   these\nborrowed   figures  leave   me,  and  I  turn\ninto my true self again.";
	
	/**
	 * Eight images: 0 to 2 and 5 to 7 are the two three-frame animations, and 3 and 4 are still
	 * panels.
	 */
	public static void ensureInMemory()
	{
		if (!inMemory)
		{
			introTextures=new GTexture[]
			{
				ResourceLoader.loadImageSingle("images/intro 1.tmp"),
				ResourceLoader.loadImageSingle("images/intro 2.tmp"),
				ResourceLoader.loadImageSingle("images/intro 3.tmp"),
				ResourceLoader.loadImageSingle("images/intro 4.tmp"),
				ResourceLoader.loadImageSingle("images/intro 5.tmp"),
				ResourceLoader.loadImageSingle("images/intro 6.tmp"),
				ResourceLoader.loadImageSingle("images/intro 7.tmp"),
				ResourceLoader.loadImageSingle("images/intro 8.tmp")
			};
			inMemory=true;
		}
	}
	
	public static void free()
	{
		for (GTexture tex:introTextures)tex.free();
		inMemory=false;
	}
	
	public IntroPanel(MainPanel main)
	{
		super(main);
	}
	
	public void paintGL()
	{
		super.paintGL();
		Renderer.setColor(0,0,0);
		Renderer.fillRect(0,0,512,288);
		Renderer.clearColor();
		// Called every frame because focusLost frees the textures; once they are loaded the
		// inMemory flag makes this do nothing.
		ensureInMemory();
		
		glColor4f(1,1,1,0.4f);
		Resources.fonts[2].drawString("Skip with 'Space'",256,273,2);
		glColor4f(1,1,1,1);
		
		int frames=(int)framesP;
		
		// These opacities are the ones computed on the previous call, since opac is updated
		// further down.
		glColor4f(1,1,1,opac[0]);
		// anim1/16 steps through frames 0 to 2, changing every 16 calls.
		Texture.drawTexture(introTextures[anim1/16],15,15);
		glColor4f(1,1,1,opac[1]);
		Texture.drawTexture(introTextures[3],377,15);
		glColor4f(1,1,1,opac[2]);
		Texture.drawTexture(introTextures[4],15,193);
		glColor4f(1,1,1,opac[3]);
		Texture.drawTexture(introTextures[5+anim2/16],377,193);
		
		// Each passage reveals one character per two frames after its start, so s1 begins at frame
		// 82, s2 at 602 and s3 at 1122.
		draw(s1,140,15,(frames/2-40));
		draw(s2,140,100,(frames/2-300));
		draw(s3,140,195,(frames/2-560));
		glColor4f(1,1,1,1);
		
		// Fades to black from frame 1800, fully opaque by 1960.
		if (frames>1800)
		{
			Renderer.setColor(0,0,0,(frames-1800)/160f);
			Renderer.fillRect(0,0,512,288);
			Renderer.clearColor();
		}
		
		anim1++;if (anim1>=48)anim1=0;
		anim2++;if (anim2>=48)anim2=0;
		
		for (int i=0;i<opac.length;i++)
		{
			// Panel i fades in from frame 120+370i over 280 frames: panel 0 from 120 to 400, panel
			// 3 from 1230 to 1510; negative values are clamped to 0.
			opac[i]=(frames-i*370-120)/(float)280;
			opac[i]=GMath.max(opac[i],0);
		}
		
		// At 1.05 per call the intro lasts about 2000 calls, and holding skip makes it four times
		// faster.
		framesP+=skip?4.2f:1.05f;
		
		// layerChanged makes the switch happen once even though frames keeps growing.
		if (frames>2100&&!layerChanged)
		{
			layerChanged=true;
			main.layer(2,0);
		}
	}
	
	/**
	 * Draws s cut at length in full white, then, unless near the end of the string, twice more
	 * with cutoffs one and two further at lower alpha, so the next two characters appear faded in.
	 */
	private void draw(String s,int x,int y,int length)
	{
		if (length<=0)return;
		glColor4f(1,1,1,1);
		Resources.fonts[0].drawString(s,x,y,0,length,1,1,0);
		if (length<s.length()-1)
		{
			glColor4f(1,1,1,0.3f);
			Resources.fonts[0].drawString(s,x,y,0,length+1,1,1,0);
			glColor4f(1,1,1,0.2f);
			Resources.fonts[0].drawString(s,x,y,0,length+2,1,1,0);
		}
	}
	
	private int anim1=0;
	private int anim2=0;
	private float framesP=0;
	private float[] opac={0,0,0,0};
	private boolean layerChanged=false;
	boolean skip=false;
	
	public void focusGain()
	{
		super.focusGain();
		anim1=0;
		anim2=0;
		framesP=0;
		opac=new float[]{0,0,0,0};
		layerChanged=false;
		skip=false;
		GEvent.setListener(this);
	}

	public void focusLost()
	{
		super.focusLost();
		free();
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
		// Skip lasts only while ACTION or USE_ITEM is held, since keyReleased clears it.
		if (which==Controls.ACTION||which==Controls.USE_ITEM)skip=true;
	}

	public void keyReleased(int which)
	{
		if (which==Controls.ACTION||which==Controls.USE_ITEM)skip=false;
	}

	public void controllerPressed(int controller,int which)
	{
	}

	public void controllerReleased(int controller,int which)
	{
	}

	@Override
	public void gActionPerformed(Object e)
	{
		
	}
}
