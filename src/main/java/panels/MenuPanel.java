/*
 * Title menu that draws a cross-fading, flickering title background, then an intro in which the
 * logo scales in, shakes the scene and throws sparkles, and five buttons that switch layers or set
 * the close flag. paintGL draws the background, then the buttons shifted by part of the shake,
 * then the logo and sparkles, and finally calls update. update advances the timers once per main
 * frame. SavePanel reuses paintBG, paintFG and update, so this animation state is shared between
 * both screens.
 */
package panels;

import audio.GAudio;

import event.GActionListener;
import event.GEvent;
import event.GEventListener;

import graphics.FrameBufferObject;

import gui.GButton;

import java.util.ArrayList;

import mainPackage.AppMain;
import mainPackage.MainPanel;

import misc.Animations;
import misc.GMath;
import misc.Renderer;

import static org.lwjgl.opengl.GL11.*;

import particles.Effect;

import resources.Resources;

import texture.Texture;

public class MenuPanel extends GPanel implements GEventListener, GActionListener{

	public static final int id = 1;

	private int firstTime = 0;
	
	/**
	 * Buttons stack at x 5 from y 110 in steps of 29 (110, 139 … 226), each 96 by 24. Each
	 * button's id is its index, and that id selects the action in gActionPerformed.
	 */
	private final GButton[] buttons = new GButton[5];
	private final String[] buttonNames = {"PLAY", "DEMO", "SETTINGS", "ACHIEVEMENTS", "EXIT"};

	public MenuPanel(MainPanel main) {
		super(main);

		for (int i = 0; i < buttons.length; i++){
			buttons[i] = new GButton((int)5, (int)110+i*29, (int)96, (int)24);
			buttons[i].id = i;
			buttons[i].setGActionListener(this);
		}
	}

	/**
	 * img is the fade progress of imgUp over imgDown in thousandths; both image fields index
	 * Resources.titleScreen.
	 */
	int img = 0;
	int imgDown = 2;
	int imgUp = 0;
	int doFlash = 0;
	int doFlashCooldown = 30 + r.nextInt(10);
	int cons = 0;
	
	float flashOp = 0;
	float radius = 0;
	float randomAngle = 0;
	
	int frameCount = 0;
	ArrayList<Effect> effects = new ArrayList<Effect>();

	int focusGainCount = 0;
	
	float offsetx = 0;
	float offsety = 0; 
	
	public void paintBG(){
		Texture.drawTexture(Resources.titleScreen[imgDown], offsetx, offsety);
		// Outside a flash the upper image's opacity follows img, so img 520 gives 0.52.
		float op = (float)img/1000f;
		if (doFlash > 0) {
			// During a flash the opacity jitters up to 0.45 either side of the value held when the
			// flash began, clamped to 0..1.
			op = flashOp + (r.nextFloat() * .9f) - .45f;
			if (op < 0) op = 0; else if (op > 1) op = 1;
			doFlash--;
		}
		glColor4f(1, 1, 1, FrameBufferObject.inFBO() ? 1 : op);
		Texture.drawTexture(Resources.titleScreen[imgUp], offsetx, offsety);
		glColor4f(1, 1, 1, 1);
		
		// img gains 13 per paint and first exceeds 1000 at 1001, after 77 paints. The upper image
		// then becomes the lower one, and a new upper image is picked from the three.
		if (img > 1000){
			int ran = r.nextInt(3);
			// cons counts picks that repeat the current upper image. After more than two such
			// picks in a row, the pick is rerolled until it differs.
			if (ran== imgUp)cons++;else cons = 0;
			if (cons>2){
				while (ran== imgUp){
					ran = r.nextInt(3);
				}
				cons = 0;
			}
			imgDown = imgUp;
			imgUp = ran;
			img = 0;
		}
		
		if (doFlashCooldown > 0) {
			doFlashCooldown--;
			// A flash lasts 20 to 31 paints, and the next one is scheduled 155 to 274 paints
			// later.
			if (doFlashCooldown == 0) {
				doFlash = 20 + r.nextInt(12);
				flashOp = op;
				doFlashCooldown = 155 + r.nextInt(120);
			}
		}
		
		img+=13;
		Renderer.clearColor();
	}
	
	public void paintFG(){
		// anim goes from 0 to 1 over the first 55 frames, so the logo shrinks from scale 3 to 1.
		// Its alpha reaches 1 once anim is about 0.56.
		float anim = Animations.EASE_IN.transform(Math.min((float)frameCount/55f, 1));
		float sc = 3-anim*2f;
		glPushMatrix();
		glTranslatef(115+Resources.titleScreenLogo.width/2+offsetx, 20+Resources.titleScreenLogo.height/2+offsety, 0);
		glScalef(sc, sc, 1f);
		
		glColor4f(1,1,1,Math.min(anim*1.8f, 1));
		Texture.drawTexture(Resources.titleScreenLogo, -Resources.titleScreenLogo.width/2, -Resources.titleScreenLogo.height/2);
		glColor4f(1,1,1,1);
		glPopMatrix();
		
		for (int z = 0; z < effects.size(); z++){
			Effect e = effects.get(z);
			// Each sparkle shows each image of its animation for 6 updates.
			Texture.drawTexture(Resources.effects[e.index][e.image/6], e.locx, e.locy);
		}
		
	}
	
	@Override
	public void paintGL() {
		super.paintGL();
		paintBG();
		
		// Buttons move with 65 percent of the shake offset. The translate is undone before the
		// logo is drawn at the full offset.
		glTranslatef(offsetx*.65f, offsety*.65f, 0);
		for (int i = 0; i < buttons.length; i++){
			GButton b = buttons[i];
			b.mouseUpdate();
			b.paintGL();
			
			glColor3f(0f, .7f, .5f);
			// Labels sit at x 52, near the buttons' middle, and drop one pixel on hover.
			Resources.fonts[2].drawString(buttonNames[i], 52, b.b.locy+7+(b.isHover ? 1:0), 2);
			
			glColor3f(1,1,1);
		}
		glTranslatef(-offsetx*.65f, -offsety*.65f, 0);
		paintFG();
		
		glColor4f(1, 1, 1, 1);
		Resources.fonts[2].drawString("DEMO v1.0", 457, 276);
		
		update();
	}
	
	private long lastFrameCount = -1;
	
	public void update() {
		// Run at most once per main frame
		if (main.frameCount == lastFrameCount) return;
		lastFrameCount = main.frameCount;
		
		// Frame 55 is when the logo reaches scale 1. At that frame the scene gets a shake of
		// radius 4.5, and 20 sparkles of type 0 or 2 appear over the logo.
		if (frameCount == 55){
			radius += 4.5f;
			for (int z = 0; z < 20; z++)effects.add(new Effect(125+r.nextInt(Resources.titleScreenLogo.width-20), 27+r.nextInt(Resources.titleScreenLogo.height-14), r.nextInt(2)*2));
		}
		if (frameCount < 500)frameCount++;
			
		// For the first 26 updates a black overlay fades from opaque to clear.
		if (firstTime <= 25){
			Renderer.setColor(0, 0, 0, 1-firstTime/25f);
			Renderer.fillRect(0, 0, 512, 288);
			Renderer.clearColor();
			firstTime++;
		}
	
		// The radius decays by 0.915 per update and snaps to 0 below 0.4, which takes about 28
		// updates from 4.5. Each step turns the angle by a random amount between -90 and 90, and
		// the offset is half the radius.
		if (radius > .4f){
			radius *= .915f;
			if (radius < .4f)radius = 0;
			randomAngle += (r.nextFloat()*180) - 90;
			offsetx = GMath.sin(randomAngle) * radius*.5f;
			offsety = GMath.cos(randomAngle) * radius*.5f;
		}
		
		for (int z = 0; z < effects.size(); z++){
			Effect e = effects.get(z);
			e.image++;
			// A finished sparkle is removed, and z steps back so the next element is not skipped.
			if (e.image >= Resources.effects[e.index].length*6){
				effects.remove(z);
				z--;
			}
		}
	}
	
	public void focusGain(){
		super.focusGain();
		// The first two focus gains keep the intro. From the third on, frameCount jumps to 500,
		// which settles the logo and drops any sparkles.
		if (focusGainCount > 1){
			frameCount = 500;
			effects.clear();
		}
		else focusGainCount++;
		GAudio.play(0);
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
		
	}
	
	public void keyReleased(int which) {
		
	}

	public void controllerPressed(int controller, int which) {
		
	}

	public void controllerReleased(int controller, int which) {
		
	}

	public void gActionPerformed(Object e) {
		// Clicks are ignored during the first 45 intro frames.
		if (frameCount < 45)return;
		switch (((GButton) e).id) {
		case 0:
			// PLAY opens layer 9, which is SavePanel's id; EXIT only sets AppMain.close.
			main.layer(9);
			break;
		case 1:
			main.layer(12);
			break;
		case 2:
			main.layer(3);
			break;
		case 3:
			main.layer(6);
			break;
		case 4:
			AppMain.close = true;
			break;
		}
		// Every accepted action also stores the click's mouse position on main.
		main.mpx = (int)GEvent.mx;main.mpy = (int)GEvent.my;
	}

}
