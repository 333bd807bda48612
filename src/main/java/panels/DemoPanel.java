/*
 * Draws a menu screen with a title, four link buttons, a back button and a bottom row of rotating
 * screenshots, and turns button clicks into opening a web page or switching layer. focusGain must
 * run before paintGL: it loads the shared screenshot textures and seeds each carousel slot's
 * current image, next image and counter. Each paintGL call updates and paints the buttons, then
 * advances every slot's counter by one, crossfading to the next image near the end of a cycle and
 * drawing a new one from nextImage's shuffle bag. Mouse events are forwarded to the buttons, which
 * report clicks back through gActionPerformed.
 */
package panels;

import audio.GAudio;

import event.GActionListener;
import event.GEvent;
import event.GEventListener;

import gui.GButton;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import mainPackage.MainPanel;
import mainPackage.Settings;

import misc.Animations;
import misc.Renderer;

import static org.lwjgl.opengl.GL11.glColor3f;
import static org.lwjgl.opengl.GL11.glColor4f;

import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class DemoPanel extends GPanel implements GEventListener, GActionListener
{
	public static final int id=12;
	private final GButton[] buttons=new GButton[4];
	private final GButton back=new GButton(24,0,96,28);
	/**
	 * Screenshot textures are static and shared by all instances; inMemory makes ensureInMemory
	 * load them only once, and nothing here releases them.
	 */
	private static GTexture[] demoTextures;private static boolean inMemory=false;
	
	private final String[] buttonNames={"Greenlight","Facebook","Twitter","Steam"};
	/**
	 * Three floats per button, read at i*3, i*3+1 and i*3+2, giving the colour of the hover fill
	 * and label for buttons[i].
	 */
	private final float[] buttonColors=
	{
		0.69803923f,1,0.15686275f,
		0.25882354f,0.40392157f,0.69803923f,
		0.11372549f,0.6313726f,0.9490196f,
		0.85f,0.85f,0.85f
	};
	
	/**
	 * Loads the nineteen screenshots in order, so demoTextures indices 0 to 18 match the values
	 * nextImage returns.
	 */
	public static void ensureInMemory()
	{
		if (!inMemory)
		{
			demoTextures=new GTexture[]
			{
				ResourceLoader.loadImageSingle("images/demo/demo1.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo2.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo3.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo4.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo5.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo6.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo7.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo8.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo9.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo10.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo11.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo12.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo13.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo14.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo15.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo16.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo17.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo18.tmp"),
				ResourceLoader.loadImageSingle("images/demo/demo19.tmp")
			};
			inMemory=true;
		}
	}
	
	public DemoPanel(MainPanel main)
	{
		super(main);
		int w=123;
		for (int i=0;i<buttons.length;i++)
		{
			// i%4 and i/4 lay the buttons out in rows of four, each 123 wide, so the four buttons
			// form one row at x=10, 133, 256 and 379; yy is already 23 here because field
			// initialisers run before the constructor body.
			buttons[i]=new GButton(10+i%4*w,83+yy+i/4*19,w,19);
			buttons[i].id=i;
			buttons[i].setGActionListener(this);
		}
		back.setGActionListener(this);
		// Id 4 is what gActionPerformed treats as the back action, while the link buttons keep ids
		// 0 to 3.
		back.id=4;
	}
	
	public void paintGL()
	{
		super.paintGL();
		Renderer.setColor(0,0,0);
		Renderer.fillRect(0,0,512,288);
		Renderer.clearColor();
		Texture.drawTexture(Resources.menuBG[2],0,0);
		for (int i=144;i<512;i+=48)Texture.drawTexture(Resources.menuBG[1],i,0);
		
		back.mouseUpdate();
		glColor3f(0,0.7f,0.5f);
		Resources.fonts[2].drawString("Back",back.b.locx+back.b.width/2-1,back.b.locy+9+(back.isHover?1:0),2);
		glColor3f(1,1,1);
		
		// The title is drawn twice at the same spot, first grey and slightly larger as a shadow,
		// then white on top.
		glColor4f(0.4f,0.4f,0.4f,1);
		Resources.fonts[1].drawString("~ External Visions Demo ~",256,23+yy,1.717f,1.785f,2);
		
		glColor4f(1,1,1,1);
		Resources.fonts[1].drawString("~ External Visions Demo ~",256,23+yy,1.7f,1.7f,2);
		Resources.fonts[1].drawString("External Visions will be released on 15th November 2017!",15,60+yy,1,1);
		Resources.fonts[0].drawString("or email us:   examplestudio@mail.example",15,110+yy,1,1);
		
		for (int i=0;i<buttons.length;i++)
		{
			GButton b=buttons[i];
			b.mouseUpdate();
			// Hovered buttons get a translucent fill in their colour and a label colour scaled by
			// 1.2, shifted one pixel right.
			float mul=b.isHover?1.2f:1;
			if (b.isHover)
			{
				Renderer.setColor(buttonColors[i*3],buttonColors[i*3+1],buttonColors[i*3+2],0.2f);
				Renderer.fillRect(b.b.locx,b.b.locy,b.b.width,b.b.height);
				Renderer.clearColor();
			}
			glColor4f(buttonColors[i*3]*mul,buttonColors[i*3+1]*mul,buttonColors[i*3+2]*mul,1);
			Resources.fonts[1].drawString(buttonNames[i],b.b.locx+5+(b.isHover?1:0),b.b.locy+2,1,1);
		}
		
		glColor4f(1,1,1,1);
		
		// Slot width and height come from the first screenshot, so every screenshot is drawn at
		// that size.
		float w=demoTextures[0].width*Settings.invScaleX;
		float h=demoTextures[0].height*Settings.invScaleY;
		float guih=16*Settings.invScaleY;
		// Centres the row on the 512-wide screen with rounding: count 2 and w 200 give
		// (512-400)/2+0.5 = 56.5, so ssx is 56.
		int ssx=(int)((512-count*w)/2+0.5f);
		// Cycle length in paint calls: with count 2 each slot shows an image for 360 calls and
		// fades in the next during the last 60.
		int time=count*3*60;
		for (int i=0;i<count;i++)
		{
			Texture.drawTexture(demoTextures[im[i]],ssx+i*w,288-h,w,h);
			if (imCounter[i]>time-60)
			{
				// op climbs from 0 to 1 over those 60 calls, eased; counter 330 of 360 gives the
				// eased value of 0.5.
				float op=Animations.EASE_IN_OUT.transform((float)(imCounter[i]-(time-60))/60);
				glColor4f(1,1,1,op);
				Texture.drawTexture(demoTextures[nextIm[i]],ssx+i*w,288-h,w,h);
				glColor4f(1,1,1,1); 
			}
			// The overlay starts guih lower and is that much shorter, leaving a top strip that the
			// black bar drawn after the loop covers.
			Texture.drawTexture(Resources.demoCanvas,ssx+i*w,288-h+guih,w,h-guih);
			imCounter[i]++;
			// Past the cycle end the faded-in image becomes current and a fresh one is drawn, so
			// the next crossfade starts from a fully shown image.
			if (imCounter[i]>time)
			{
				im[i]=nextIm[i];
				nextIm[i]=nextImage();
				imCounter[i]=0;
			}
		}
		Renderer.setColor(0,0,0);
		Renderer.fillRect(0,288-h,512,guih);
		Renderer.clearColor();
		update();
	}
	
	int[] imageQueue=null; int imageQueueSize=0;
	/**
	 * Shuffle bag: the first imageQueueSize slots hold undrawn values, and each call swaps a
	 * chosen one to the end of that range and shrinks it, so all 19 values come out once before
	 * the bag refills. With size 19 and index 5, size becomes 18, slots 5 and 18 swap and the
	 * value now at 18 is returned; a refill keeps the permuted order.
	 */
	private int nextImage()
	{
		if (imageQueueSize<=0)
		{
			if (imageQueue==null)
			{
				imageQueue=new int[19];
				for (int i=0;i<imageQueue.length;i++)imageQueue[i]=i;
			}
			imageQueueSize=imageQueue.length;
		}
		int index=r.nextInt(imageQueueSize);
		imageQueueSize--;
		int temp=imageQueue[imageQueueSize];
		imageQueue[imageQueueSize]=imageQueue[index];
		imageQueue[index]=temp;
		return imageQueue[imageQueueSize];
	}
	
	/**
	 * Number of carousel slots, read from Settings.scaleX once when the panel is built; the three
	 * arrays below share this length.
	 */
	int count=(int)Settings.scaleX;
	int[] imCounter=new int[count];
	int[] im=new int[count];
	int[] nextIm=new int[count];
	public void update()
	{
		
	}
	
	public void focusGain()
	{
		super.focusGain();
		GAudio.play(0);
		ensureInMemory();
		for (int i=0;i<count;i++)
		{
			// Staggers the slots by 180 calls so they change images at different moments rather
			// than together.
			imCounter[i]=i*3*60;
			im[i]=nextImage();
			nextIm[i]=nextImage();
		}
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
		// Stays null for the back button, so only the link buttons reach the browse call below.
		URI uri=null;
		try
		{
			switch (((GButton)e).id)
			{
			case 0:uri=new URI("http://steamcommunity.com/sharedfiles/filedetails/?id=100000000");break;
			case 1:uri=new URI("https://www.facebook.com/exampleStudio");break;
			case 2:uri=new URI("https://twitter.com/example_studio");break;
			case 3:uri=new URI("http://steamcommunity.com/id/examplestudio");break;
			case 4:
				main.layer(1);
				main.mpx=(int)GEvent.mx;
				main.mpy=(int)GEvent.my;
				break;
			}
		}catch (URISyntaxException e2){e2.printStackTrace();}
		if (uri!=null)
		{
			try
			{
				// Failures of the desktop browse call are printed and otherwise ignored, leaving
				// this panel shown.
				Desktop.getDesktop().browse(uri);
			}catch (IOException|UnsupportedOperationException e1){e1.printStackTrace();}
		}
	}
	
	int yy=23;
}
