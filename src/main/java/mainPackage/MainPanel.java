/*
 * Draws one frame of the active screen panel on each paintGL call, blending from the previous
 * panel (downlayer) to the current one (uplayer) while a switch animation runs, then draws
 * notification boxes, the mouse cursor and a render-time average. layer() records the switch,
 * calls focusLost and focusGain, and picks a fade or circle effect; paintGL then advances
 * changeAnimation until it drops back to zero. The circle effect draws the old panel into
 * offscreenBuffer and shows it through the screenChangeCircle shader, so that buffer, the shader
 * and its uniform locations must be set before any circle switch.
 */
package mainPackage;

import event.GEvent;

import game.GNotification;

import graphics.FrameBufferObject;

import misc.GArrayList;
import misc.Renderer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

import panels.AchievementPanel;
import panels.BitClubPanel;
import panels.ConfirmPanel;
import panels.DemoPanel;
import panels.DifficultyPanel;
import panels.GPanel;
import panels.IntroPanel;
import panels.KeyBindingPanel;
import panels.LoadPanel;
import panels.MenuPanel;
import panels.PausePanel;
import panels.PlayPanel;
import panels.SavePanel;
import panels.SettingsPanel;

import resources.Resources;

import shader.ShaderProgram;

import texture.Texture;

public class MainPanel {
	public final static int EFFECT_FADE = 0;
	public final static int EFFECT_CIRCLE = 1;

	public static MainPanel instance;

	/**
	 * Layer numbers index this array: 0 is LoadPanel, 1 MenuPanel, 2 PlayPanel, 7 BitClubPanel and
	 * 9 SavePanel, which layer() and paintGL test by number.
	 */
	public final GPanel[] panels_2 = {new LoadPanel(this), new MenuPanel(this), new PlayPanel(this), new SettingsPanel(this),
			new PausePanel(this), new KeyBindingPanel(this), new AchievementPanel(this), new BitClubPanel(this),
			new IntroPanel(this), new SavePanel(this), new DifficultyPanel(this), new ConfirmPanel(this),
			new DemoPanel(this)};

	private int uplayer = 0;
	private int downlayer = 0;

	/**
	 * Zero means no switch is running; otherwise it is the frame count of the running switch,
	 * starting at 1.
	 */
	private int changeAnimation = 0;
	private int changeEffect = 0;

	public static ShaderProgram water;
	public static ShaderProgram acidWater;
	public static ShaderProgram finalWater;
	public static ShaderProgram screenChangeCircle;
	public static ShaderProgram bpeffect;
	public static ShaderProgram lights;
	public static ShaderProgram slowMotion;

	public static int uniformCirx = -1;
	public static int uniformCiry = -1;
	public static int uniformRadius2 = -1;

	public static int slowMotionEffectAmount = -1;

	public static int locc;
	public static int loctx;
	public static int loclx;
	public static int locly;
	public static int loclinten;

	public static FrameBufferObject offscreenBuffer;
	public boolean rebindOffscreenBuffer = false;

	public static int cursor = 0;

	public int mpx = 0, mpy = 0, radius = 0;

	private boolean inGame = false;

	/**
	 * Reads PlayPanel.instance during construction, so it must already be set; the list object is
	 * shared, so removals in paintGL also affect PlayPanel's list.
	 */
	public GArrayList<GNotification> notifications = PlayPanel.instance.notifications;
	private float notifRenderY = 0;

	public long frameCount = 0;

	public MainPanel() {
		instance = this;
		// Layer 0 sets both layers to 0 and, because newLayer is 0, starts no animation.
		layer(0);
	}

	private long avg = 0;
	private long count = 0;
	/**
	 * Frame timing is skipped for the first 100 frames.
	 */
	private long wait = 100;
	private long waitPrint = 0;

	public void paintGL() {
		AppMain.clearColor = true;
		if (wait > 0)
			wait--;
		long t1 = System.nanoTime();

		if (changeAnimation == 0) {
			panels_2[uplayer].paintGL();
		} else {
			if (changeEffect == EFFECT_CIRCLE) {
				// The old panel is drawn to the buffer only on the first frame, freezing it as a
				// snapshot, except when going from layer 1 to 9, where it is redrawn every frame.
				if (changeAnimation == 1 || (downlayer == 1 && uplayer == 9)) {
					offscreenBuffer.begin();
					GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);

					panels_2[downlayer].paintGL();

					offscreenBuffer.end();
				}

				panels_2[uplayer].paintGL();

				MainPanel.screenChangeCircle.bind();
				// Converts virtual coordinates to window pixels; y is flipped because OpenGL
				// window coordinates start at the bottom.
				GL20.glUniform1f(MainPanel.uniformCirx, mpx * Settings.secScaleX + Settings.secOX);
				GL20.glUniform1f(MainPanel.uniformCiry, Settings.height - (mpy * Settings.secScaleY + Settings.secOY));
				float radius2 = radius * Settings.scaleX;
				GL20.glUniform1f(MainPanel.uniformRadius2, radius2 * radius2);

				Texture.drawFBOTexture(offscreenBuffer.getTexture(), 0, 0);

				MainPanel.screenChangeCircle.unbind();

				// Growth from radius 1: 3, 5, 6, 7, 8, 10, 12, 15, then about a quarter more each
				// frame.
				if (radius < 4) {
					radius += 2;
				} else {
					radius += (radius / 4);
				}

				changeAnimation++;

				// The circle runs for frames 1 to 25 and resets once the count reaches 26.
				if (changeAnimation > 25) {
					changeAnimation = 0;
				}
			} else if (changeEffect == EFFECT_FADE) {
				// Frames 1 to 24 darken the old panel with alpha count/20, reaching 1 at frame 20;
				// frames 25 to 44 show the new panel, with alpha going from 1 down to 0.05 at
				// frame 44.
				if (changeAnimation < 25) {
					panels_2[downlayer].paintGL();
					Renderer.setColor(0, 0, 0, changeAnimation / 20f);
					Renderer.fillRect(0, 0, Settings.nwidth, Settings.nheight);
					Renderer.clearColor();
				} else {
					panels_2[uplayer].paintGL();
					Renderer.setColor(0, 0, 0, 1 - (changeAnimation - 25) / 20f);
					Renderer.fillRect(0, 0, Settings.nwidth, Settings.nheight);
					Renderer.clearColor();
				}

				changeAnimation++;

				if (changeAnimation >= 25 + 20) {
					changeAnimation = 0;
				}
			}
		}

		if (Resources.loaded) {
			int th = 0;
			for (int i = 0; i < notifications.size(); i++) {
				th += notifications.get(i).height + 3;
			}
			// Eases the stack offset 10% of the way toward the total height each frame, so the
			// stack slides rather than jumps.
			notifRenderY += (th - notifRenderY) * 0.1f;

			int hh = 0;
			for (int i = 0; i < notifications.size(); i++) {
				GNotification not = notifications.get(i);
				float anim = 0;
				int duration = not.duration;
				// While showing, anim eases toward 1 by 12% per frame; after duration,
				// closeAnimationTransform maps the 35 closing frames back toward 0.
				if (not.count < duration) {
					anim = not.anim;
				} else {
					anim = 1 - PlayPanel.closeAnimationTransform.transform((not.count - duration) / 35f);
				}

				// At anim 1 the box is 125 pixels inside the right edge, so 25 of its 150 pixels
				// stay off screen.
				float nrx = Settings.nwidth - 125 * anim;
				float nry = Settings.nheight - notifRenderY - 15 + hh;
				int h = not.height + 3;
				hh += h;

				Renderer.setColor(0.55f, 0, 0);
				Renderer.fillRect(nrx, nry, 150, h - 3);
				Renderer.setColor(1, 0, 0);
				Renderer.fillRect(nrx + 1, nry + 1, 150 - 2, h - 3 - 2);
				Renderer.clearColor();

				if (not.image != null) {
					Texture.drawTexture(not.image, nrx, nry);
				}

				Resources.fonts[2].drawString(not.text, nrx + (not.image != null ? not.image.getWidth() : 1), nry + 3);

				not.anim += (1 - not.anim) * 0.12f;

				not.count++;
				// Decrementing i keeps the next notification from being skipped, and lowering
				// notifRenderY and hh stops the boxes below from jumping.
				if (not.count > duration + 35) {
					notifications.remove(i);
					notifRenderY -= h;
					hh -= h;
					i--;
				}
			}
		}

		GL11.glColor4f(1, 1, 1, 1);
		// A cursor index of -1 hides the cursor.
		if (!AppMain.record && cursor != -1 && Resources.cursors != null) {
			Texture.drawTexture(Resources.cursors[cursor], GEvent.mx - 1, GEvent.my - 1);
		}

		frameCount++;

		// After the warm-up, every 60 frames the average nanoseconds per paintGL call is stored in
		// PlayPanel.allRenderTime.
		if (wait == 0) {
			avg += System.nanoTime() - t1;
			count++;

			waitPrint++;
			if (waitPrint == 60) {
				waitPrint = 0;
				PlayPanel.allRenderTime = avg / count;
				count = 0;
				avg = 0;
			}
		}
	}

	public int getUpLayer() {
		return uplayer;
	}

	public int getDownLayer() {
		return downlayer;
	}

	/**
	 * Because layer() copies uplayer into downlayer, repeated calls switch back and forth between
	 * the same two panels.
	 */
	public void previousLayer() {
		layer(downlayer);
	}

	public boolean inGame() {
		return inGame;
	}

	public void layer(int newLayer) {
		layer(newLayer, -1);
	}

	/**
	 * With effect -1, a fade is used when leaving layer 0 or 7 or when shaders are off, and a
	 * circle from the screen centre (256, 144) otherwise; switching to layer 0 never animates.
	 * inGame becomes true on layer 2, false on layer 1, and is otherwise unchanged.
	 */
	public void layer(int newLayer, int effect) {
		if (newLayer == 2) {
			inGame = true;
		} else if (newLayer == 1) {
			inGame = false;
		}

		downlayer = uplayer;
		uplayer = newLayer;
		panels_2[downlayer].focusLost();
		panels_2[uplayer].focusGain();

		if (newLayer != 0) {
			if (effect != -1) {
				this.changeEffect = effect;
				if (effect == EFFECT_CIRCLE) {
					radius = 1;
					mpx = 256;
					mpy = 144;
				}
			} else {
				if (downlayer == 0 || downlayer == 7 || !Settings.useShaders) {
					changeEffect = EFFECT_FADE;
				} else {
					changeEffect = EFFECT_CIRCLE;
					radius = 1;
					mpx = 256;
					mpy = 144;
				}
			}
			changeAnimation = 1;
		}
	}
}
