/*
 * Starts a game that draws a 512x288 logical area scaled to the screen, using GLFW and OpenGL with
 * optional Steam support. init sends stdout and stderr to files under the workspace and reads
 * settings. In fullscreen modes it asks for a monitor and a video mode through modal Swing
 * dialogs, then stores scale and centring offsets in Settings. It then creates the window, sets up
 * GL state, tries Steam and calls Manager.init. loop clears the frame, updates Manager, paints the
 * panel (letterboxed in fullscreen), pumps Steam callbacks, optionally saves a screenshot and
 * swaps buffers, until the close flag or GLFW's close request stops it.
 */
package mainPackage;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.*;

import audio.GAudio;

import com.codedisaster.steamworks.SteamAPI;
import com.objectplanet.image.PngEncoder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import misc.BufferCleaner;
import misc.Renderer;

import org.lwjgl.PointerBuffer;
import org.lwjgl.glfw.Callbacks;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWVidMode;
import org.lwjgl.opengl.GL;

import resources.ConfigLoader;
import resources.Resources;

public class AppMain {

	private MainPanel panel;
	/**
	 * When set true, the render loop stops after the current frame finishes.
	 */
	public static boolean close=false;
	/**
	 * When false, frames draw over the previous back buffer without clearing it first.
	 */
	public static boolean clearColor=true;
	
	int recIndex=0;
	int convertIndex=0;
	byte[] bf;
	/**
	 * One-shot request: the loop captures a single frame and resets this to false.
	 */
	public static boolean screenshot=false;
	public static boolean record=false;

	public static final boolean recordCapable=false;
	public static final boolean screenshotCapable=false;

	/**
	 * Letterbox margins in logical units (pixel offset divided by scale), set only in fullscreen
	 * modes and used to size the black bars.
	 */
	float ofx=0;
	float ofy=0;
	
	ArrayList<ByteBuffer> ram=new ArrayList<>();

	int usedScreenmode=0;

	/**
	 * Constructing runs the whole program: init, then the blocking render loop.
	 */
	public AppMain() {
		run();
	}

	public void run() {
		init();
		loop();

		// Free the window callbacks and destroy the window
		Callbacks.glfwFreeCallbacks(window);
		glfwDestroyWindow(window);

		// Terminate GLFW and free the error callback
		glfwTerminate();
		glfwSetErrorCallback(null).free();

	}

	/**
	 * Static so the static close() and getWindow() can reach it; it stays 0 until init creates the
	 * window.
	 */
	private static long window;

	public void init() {

		@SuppressWarnings("unused")
		long startTime=System.nanoTime();

		// Must run first, because the log redirect below builds its paths from
		// Resources.workspace.
		Resources.init();

		try{
			PrintStream out=new PrintStream(new FileOutputStream(new File(Resources.workspace, "out/out.txt")));
			System.setOut(out);

			// Picks the first err<N>.txt that is missing or under 10 bytes, so logs with content
			// are kept; e.g. err0 with 500 bytes and no err1 gives err1.
			int errorSlot=0;
			File errorFile=new File(Resources.workspace, "out/err"+errorSlot+".txt");

			while(errorFile.exists()&&errorFile.length()>=10){
				errorSlot++;
				errorFile=new File(Resources.workspace, "out/err"+errorSlot+".txt");
			}

			PrintStream err=new PrintStream(new FileOutputStream(errorFile));
			System.setErr(err);

		}catch(Exception e){
			e.printStackTrace();
		}

		// Read after the redirect so settings errors land in the log files.
		ConfigLoader.readSettings();

		// 0/1: windowed, 2/3: fullscreen; odd values allow non-integer scaling
		usedScreenmode=Settings.screenmode*2+Settings.pixelmode;

		// Prints GLFW errors to System.err, which by now points at the err file if the redirect
		// succeeded.
		GLFWErrorCallback.createPrint(System.err).set();

		if (!glfwInit()) {
			System.err.println("Error glfwInit");
			System.exit(-2);
		}

		GLFWVidMode vidmode=null;
		long actualMonitor=-1;

		if(usedScreenmode>=2){
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (Exception e) {
				e.printStackTrace();
			}

			PointerBuffer monitors=glfwGetMonitors();

			JPanel cpanel=new JPanel();

			Font defaultFont=cpanel.getFont();
			
			Color dgr=new Color(0.3f, 0.3f, 0.3f);

			// The monitor dialog appears only with more than one monitor; otherwise the primary
			// monitor is used.
			if(monitors.capacity()>1){

				String[] monitorDesc=new String[monitors.capacity()];

				for(int i=0;i<monitors.capacity();i++){
					long monitor=monitors.get(i);
	        		
	        		monitorDesc[i] = glfwGetMonitorName(monitor);
				}

				JDialog monitorDialog=new JDialog((Frame)null, "Monitor", true);
				JLabel temp=new JLabel("Choose a monitor:");

				JComboBox<String> vdm=new JComboBox<>(monitorDesc);

				cpanel.setLayout(null);

				int cwidth=240;
				int cheight=90;

				cpanel.setPreferredSize(new Dimension(cwidth, cheight));

				temp.setBounds(0, 5, cwidth, 20);
				temp.setForeground(dgr);

				temp.setFont(defaultFont.deriveFont(Font.BOLD, 13));

				cpanel.add(temp);

				vdm.setBounds(0, 30, cwidth*5/6, 20);
				cpanel.add(vdm);

				JButton cancel=new JButton("Cancel");
				cancel.setBounds(0, cheight-25, cwidth/2, 25);
				cancel.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						System.exit(0);
					}
				});
				cpanel.add(cancel);

				JButton launch=new JButton("Launch");
				launch.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						monitorDialog.setVisible(false);
					}
				});
				launch.setBounds(cwidth/2, cheight-25, cwidth/2, 25);
				cpanel.add(launch);

				monitorDialog.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						System.exit(0);
					}
				});

				monitorDialog.add(cpanel);

				monitorDialog.pack();
				monitorDialog.setResizable(false);
				monitorDialog.setLocationRelativeTo(null);
				monitorDialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
				// The modal dialog blocks here until Launch hides it; Cancel or closing the window
				// ends the process.
				monitorDialog.setVisible(true);
				monitorDialog.pack();

				if(vdm.getSelectedIndex()!=-1){
					actualMonitor=monitors.get(vdm.getSelectedIndex());
				}

			}else{
				actualMonitor=glfwGetPrimaryMonitor();
			}

			// Still -1 only if the combo box had no selection.
			if(actualMonitor==-1){
				System.err.println("Unable to obtain a valid monitor");
				System.exit(-1);
			}

			GLFWVidMode.Buffer videoModes=glfwGetVideoModes(actualMonitor);

			ArrayList<GLFWVidMode> videoModesList=new ArrayList<>();

			for(int i=0;i<videoModes.capacity();i++){
				GLFWVidMode videoMode=videoModes.get(i);

				// Keeps modes within 2 Hz of 60, i.e. 59, 60 or 61 Hz.
				if(Math.abs(videoMode.refreshRate()-60)<2){
					videoModesList.add(videoMode);
				}
			}

			// Orders by pixel count, largest first, then by higher refresh rate; e.g. 1920x1080
			// comes before 1280x720.
			Collections.sort(videoModesList, new Comparator<GLFWVidMode>() {

				@Override
				public int compare(GLFWVidMode o1, GLFWVidMode o2) {
					int pixels1=o1.width()*o1.height();
					int pixels2=o2.width()*o2.height();
					
					if(pixels1>pixels2){
						return -1;
					}
					
					if(pixels1<pixels2){
						return 1;
					}
					
					return o2.refreshRate()-o1.refreshRate();
				}
			});

			String[] videoModesDesc=new String[videoModesList.size()];

			for(int i=0;i<videoModesList.size();i++){
				GLFWVidMode videoMode=videoModesList.get(i);
				videoModesDesc[i]=videoMode.width()+"x"+videoMode.height()+" @ "+videoMode.refreshRate()+"Hz";
			}

			JDialog videoModeDialog=new JDialog((Frame)null, "Video mode", true);
			JLabel temp=new JLabel("Choose a video mode:");

			cpanel=new JPanel();
			JComboBox<String> vdm=new JComboBox<>(videoModesDesc);

			cpanel.setLayout(null);

			int cwidth=240;
			int cheight=90;

			cpanel.setPreferredSize(new Dimension(cwidth, cheight));

			temp.setBounds(0, 5, cwidth, 20);
			temp.setForeground(dgr);

			temp.setFont(defaultFont.deriveFont(Font.BOLD, 13));

			cpanel.add(temp);

			vdm.setBounds(0, 30, cwidth*5/6, 20);
			cpanel.add(vdm);

			JButton cancel=new JButton("Cancel");
			cancel.setBounds(0, cheight-25, cwidth/2, 25);
			cancel.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					System.exit(0);
				}
			});
			cpanel.add(cancel);

			JButton launch=new JButton("Launch");
			launch.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					videoModeDialog.setVisible(false);
				}
			});
			launch.setBounds(cwidth/2, cheight-25, cwidth/2, 25);
			cpanel.add(launch);

			videoModeDialog.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});

			videoModeDialog.add(cpanel);

			videoModeDialog.pack();
			videoModeDialog.setResizable(false);
			videoModeDialog.setLocationRelativeTo(null);
			videoModeDialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);

			// Focus goes to Launch so the preselected (largest) mode can be confirmed at once.
			launch.requestFocus();

			videoModeDialog.setVisible(true);

			// An empty mode list leaves nothing selected, so the program exits here.
			if(vdm.getSelectedIndex()==-1){
				System.err.println("Unable to obtain a valid display mode");
				System.exit(-1);
			}

			vidmode=videoModesList.get(vdm.getSelectedIndex());
			
			int smwidth=vidmode.width();
			int smheight=vidmode.height();

			// Gives Settings a separate ratio per axis against the 512x288 base; the uniform scale
			// below is what drawing uses.
			Settings.setScale((float)smwidth/512, (float)smheight/288);
			
			float uscalew=(float)smwidth/512;
			float uscaleh=(float)smheight/288;
			// The smaller axis ratio keeps the whole area visible. Mode 2 truncates it to a whole
			// number and both modes cap it at 5; e.g. 1920x1080 gives 3.75, or 3 in mode 2.
			float uscale=Math.min(uscalew, uscaleh);
			
			if(usedScreenmode==2){
				uscale=(int)uscale;
			}
			
			if(uscale>5){
				uscale=5;
			}
			
			Settings.secScaleX=uscale;
			Settings.secScaleY=uscale;
			
			// Centres the scaled area; e.g. width 1920 at scale 3 gives (1920-1536)/2 = 192
			// pixels.
			Settings.secOX=(Settings.width-uscale*512)/2;
			Settings.secOY=(Settings.height-uscale*288)/2;

			// Converted to logical units for the bar drawing; e.g. 192/3 = 64.
			ofx=Settings.secOX/uscale;
			ofy=Settings.secOY/uscale;

		}else{
			actualMonitor=glfwGetPrimaryMonitor();
			
			Toolkit toolkit=Toolkit.getDefaultToolkit();
			
			// Windowed mode leaves a 60-pixel margin; e.g. a 1920x1080 screen gives min(3.63,
			// 3.54) = 3.54, truncated to 3 in mode 0.
			float uscalew=(float)(toolkit.getScreenSize().width-60)/512;
			float uscaleh=(float)(toolkit.getScreenSize().height-60)/288;
			
			float uscale=Math.min(uscalew, uscaleh);
			
			if(usedScreenmode==0){
				uscale=(int)uscale;
			}
			
			if(uscale>5){
				uscale=5;
			}
			
			Settings.setScale(uscale, uscale);
			
			Settings.secScaleX=uscale;
			Settings.secScaleY=uscale;
			
			Settings.secOX=0;
			Settings.secOY=0;
			
		}

		glfwDefaultWindowHints();
		// The window stays hidden until init finishes and shows it at the end.
		glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
		glfwWindowHint(GLFW_RESIZABLE, GLFW_FALSE);

		// vidmode is set only in fullscreen; these hints make the window match the chosen mode.
		if(vidmode!=null){
			glfwWindowHint(GLFW_RED_BITS, vidmode.redBits());
			glfwWindowHint(GLFW_GREEN_BITS, vidmode.greenBits());
			glfwWindowHint(GLFW_BLUE_BITS, vidmode.blueBits());
			glfwWindowHint(GLFW_REFRESH_RATE, vidmode.refreshRate());
		}

		if(usedScreenmode>=2){
			// Passing a monitor makes GLFW open the window fullscreen on it.
			window=glfwCreateWindow(vidmode.width(), vidmode.height(), "External Visions", actualMonitor!=-1?actualMonitor:glfwGetPrimaryMonitor(), 0);
		}else{
			window=glfwCreateWindow(Settings.width, Settings.height, "External Visions", 0, 0);
		}

		if (window == 0){
			System.err.println("Error creating window");
			System.exit(-1);
		}

		glfwSetInputMode(window, GLFW_CURSOR, GLFW_CURSOR_HIDDEN);

		glfwSetWindowPos(window, 20, 20);

		glfwMakeContextCurrent(window);

		// Swap interval 1 ties buffer swaps to the display refresh.
		glfwSwapInterval(1);

		// Must follow glfwMakeContextCurrent and come before any GL call, including the feature
		// check and MainPanel setup.
		GL.createCapabilities();
		
		Settings.getFeatureSupport();
		
		panel=new MainPanel();

		glMatrixMode(GL_PROJECTION);
		glLoadIdentity();

		// Pixel-based projection with the origin at the top left and y growing downward.
		glOrtho(0,Settings.width,Settings.height,0,1,-1);
		glMatrixMode(GL_MODELVIEW);
		glEnable(GL_TEXTURE_2D);
		glEnable(GL_BLEND);
		glBlendFunc(GL_SRC_ALPHA,GL_ONE_MINUS_SRC_ALPHA);
		glDisable(GL_DEPTH_TEST);
		glDisable(GL_LIGHTING);
		glHint(GL_PERSPECTIVE_CORRECTION_HINT, GL_FASTEST);

		// Steam failure is not fatal; the flag turns off callback pumping in the loop and shutdown
		// in exit().
		Settings.useSteamworks=true;
		try{
			if(!SteamAPI.init()){
				Settings.useSteamworks=false;
				System.out.println("Couldn't initialize Steam API");
			}
		}catch(Exception exc){
			Settings.useSteamworks=false;
			System.out.println("Couldn't initialize Steam API");
			exc.printStackTrace();
		}
		
		// Runs after GL and Steam are ready, so it may rely on both.
		Manager.init();
		
		GAudio.setVolume(Settings.music);
		System.out.println("pre window");
		glfwShowWindow(window);
		System.out.println("post window");
	}

	public void loop(){
		long last=System.nanoTime();

		int frameCount=0;
		int fps=0;

		glClearColor(0f, 0f, 0f, 0f);

		while (!close&&!glfwWindowShouldClose(window)) {

			if(clearColor){
				glClear(GL_COLOR_BUFFER_BIT);
			}
			
			Manager.update();

			glLoadIdentity();

			// Shifts by the pixel offset and then scales, so the panel paints in 512x288 logical
			// coordinates.
			if(usedScreenmode>=2){
				glTranslatef(Settings.secOX, Settings.secOY, 0);
				glScalef(Settings.secScaleX, Settings.secScaleY, 1);
				panel.paintGL();
				glColor4f(0, 0, 0, 1);
				
				// Black bars around the 512x288 game area
				glDisable(GL_TEXTURE_2D);
				Renderer.fillRect(-ofx, -ofy, ofx, 288+ofy*2);
				Renderer.fillRect(512, -ofy, ofx, 288+ofy*2);

				Renderer.fillRect(0, -ofy, 512, ofy);
				Renderer.fillRect(0, 288, 512, ofy);
				glEnable(GL_TEXTURE_2D);
				glColor4f(1, 1, 1, 1);
				
			}else{
				// Windowed mode has no offset, only the scale from init.
				glScalef(Settings.scaleX, Settings.scaleY, 1);
				panel.paintGL();
			}
			
			frameCount++;

			// Counts frames over each elapsed second.
			if(System.nanoTime()>last+1000000000){
				fps=frameCount;
				last=System.nanoTime();
				frameCount=0;
			}

			if(Settings.useSteamworks){
				if(SteamAPI.isSteamRunning()){
					SteamAPI.runCallbacks();
				}
			}

			if(screenshot){
				screenshot=false;

				// Reads the back buffer before the swap, while it still holds the frame just
				// drawn.
				glReadBuffer(GL_BACK); 
				int width = Settings.width;
				int height= Settings.height;
				// Four bytes per pixel for RGBA.
				ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
				glReadPixels(0, 0, width, height, GL_RGBA, GL_UNSIGNED_BYTE, buffer);
				buffer.rewind();

				BufferedImage out=new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
				// GL rows start at the bottom, so row y goes to image row height-1-y; alpha is
				// forced opaque.
				for(int y=0;y<height;y++){
					for(int x=0;x<width;x++){
						int n=(x+y*width)*4;
						int r=buffer.get(n+0)&0xFF;
						int g=buffer.get(n+1)&0xFF;
						int b=buffer.get(n+2)&0xFF;
						out.setRGB(x, height-(y+1), ( (0xFF)<<24) | (r<<16) | (g<<8) | b );
					}
				}

				// Saved under "recorded" relative to the working directory, named by the current
				// millisecond time.
				try(FileOutputStream fos=new FileOutputStream(new File("recorded/" + System.currentTimeMillis() + ".png"))){
					new PngEncoder().encode(out, fos);
				}catch(IOException e){
					// A failed write is logged and the loop continues.
					e.printStackTrace();
				}

				out=null;

				BufferCleaner.clean(buffer);
			}

			// Swapping comes after the screenshot read so the capture sees the finished frame.
			glfwSwapBuffers(window);
		}

		exit();
	}

	/**
	 * Shuts down Steam only when it initialised, then ends the process.
	 */
	public static void exit(){
		if(Settings.useSteamworks){
			SteamAPI.shutdown();
		}
		System.exit(0);
	}

	/**
	 * Only requests closing; the loop notices it at its next condition check.
	 */
	public static void close(){
		glfwSetWindowShouldClose(window, true);
	}

	public static long getWindow(){
		return window;
	}

	/**
	 * Entry point; all work happens in the constructor.
	 */
	public static void main(String[] args) {
		new AppMain();
	}

}
