/*
 * Lets the player view and rebind the twelve game actions: page 0 is the keyboard, and each later
 * page is a connected controller that has an entry in Controls.controllerBinds. paintGL draws the
 * rows and then recomputes the hovered row from the mouse. mousePressed selects a row into
 * clicked, and the next keyPressed or controllerPressed writes that input into the row. Keyboard
 * binds live in the static Controls fields, are mirrored in keys and the label array kbinds, and
 * are saved to kbind.tmp. Controller binds are edited in place in their map arrays and saved
 * through ConfigLoader. focusGain must run first so that keys and kbinds reflect Controls.
 */
package panels;

import event.Controls;
import event.GActionListener;
import event.GEvent;
import event.GEventListener;

import gui.GButton;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Map;

import mainPackage.MainPanel;

import misc.CharUtils;
import misc.GMath;
import misc.Renderer;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

import resources.ConfigLoader;
import resources.ResourceLoader;
import resources.Resources;

import texture.Texture;

public class KeyBindingPanel extends GPanel implements GEventListener, GActionListener {
	public static final int id = 5;
	
	/**
	 * The last constructor argument is the id that gActionPerformed switches on: 0 leaves the
	 * panel and 3 restores the default keys.
	 */
	private final GButton back = new GButton(24, 0, 96, 28, 0);
	private final GButton reset = new GButton(5, 222, 96, 28, 3);
	/**
	 * Row order here fixes the index used by keys, kbinds, the controller bind arrays, the switch
	 * in keyPressed and the read/write order of kbind.tmp.
	 */
	public static final String[] actions = {
		"Move left", "Move right", "Up", "Down",
		"Jump", "Action", "Use item", "Melee",
		"Power shot", "Map", "Inventory", "Skill menu"
	};
	
	/**
	 * Key code per row, or -1 when the action is unbound.
	 */
	private final int[] keys = new int[actions.length];
	/**
	 * Text shown in the key column for each row: "-" when unbound, and "" when CharUtils has no
	 * name for the key.
	 */
	private final String[] kbinds = new String[keys.length];
	
	/**
	 * Row indexes into actions, with -1 meaning none; clicked is the row waiting for new input.
	 */
	private int hover = -1;
	private int clicked = -1;
	/**
	 * Fade phase for the "Press key" label; mousePressed resets it.
	 */
	private float pulse = 0;
	
	/**
	 * Set whenever a keyboard or controller bind is edited, and cleared again by focusGain.
	 */
	public static boolean keyBindsChanged = false;
	
	/**
	 * Page arrows with ids 1 and 2; their graphic is drawn only while a controller is active.
	 */
	private GButton prev = new GButton(440, 6, 16, 18, 1);
	private GButton next = new GButton(456, 6, 16, 18, 2);
	
	// height of one binding row and the text offset inside it
	static final int rowHeight = 13;
	static final int rowOffset = 1;
	static final int fontSize = 2;
	
	public KeyBindingPanel(MainPanel main) {
		super(main);
		this.next.setGActionListener(this);
		this.prev.setGActionListener(this);
		this.back.setGActionListener(this);
		this.reset.setGActionListener(this);
	}
	
	@Override
	public void paintGL() {
		super.paintGL();
		Renderer.setColor(0, 0, 0);
		Renderer.fillRect(0, 0, 512, 288);
		Renderer.clearColor();
		
		Renderer.setColor(100f/255, 50f/255, 0);
		Renderer.fillRect(0, 59, 512, 1);
		Renderer.setColor(150f/255, 100f/255, 50f/255);
		Renderer.fillRect(0, 0, 512, 59);
		Renderer.clearColor();
		
		paintMenuBG();
		
		Texture.drawTexture(Resources.menuBG[3], 144, 0);
		
		if (GEvent.activeControllerCount > 0) {
			// Graphic index 4 is the plain arrows, 5 the one with prev hovered and 6 the one with
			// next hovered.
			Texture.drawTexture(Resources.menuBG[4 + (this.prev.isHover ? 1 : (this.next.isHover ? 2 : 0))], 432, 0);
		}
		this.back.mouseUpdate();
		this.reset.mouseUpdate();
		this.reset.paintGL();
		{
			GL11.glColor3f(0, 0.7f, 0.5f);
			Resources.fonts[2].drawString("Reset", this.reset.b.locx + this.reset.b.width/2 - 1, this.reset.b.locy + 7 + (this.reset.isHover ? 1 : 0), 2);
			GL11.glColor3f(1, 1, 1);
		}
		this.next.mouseUpdate();
		this.prev.mouseUpdate();
		{
			GL11.glColor3f(0, 0.7f, 0.5f);
			Resources.fonts[2].drawString("Back", this.back.b.locx + this.back.b.width/2 - 1, this.back.b.locy + 9 + (this.back.isHover ? 1 : 0), 2);
			GL11.glColor3f(1, 1, 1);
		}
		
		Resources.fonts[1].drawString("Action", 5, 42);
		Resources.fonts[1].drawString("Key", 306, 42);
		
		String selected;
		
		if (page == 0) {
			Resources.fonts[1].drawString("Keyboard", 264, 5, 2);
			for (int i = 0; i < actions.length; i++) {
				if (i == clicked) {
					// Alpha follows sin(pulse), with pulse growing 0.05 per frame, so the label
					// fades in from 0 to full over about 31 frames (pi/2 / 0.05).
					this.pulse += 0.05f;
					Renderer.setColor(150f/255, 100f/255, 50f/255);
					Renderer.fillRect(0, 60+i*rowHeight, 512, rowHeight);
					
					GL11.glEnable(GL11.GL_TEXTURE_2D);
					GL11.glColor4f(1, 1, 1, GMath.sin(this.pulse));
					Resources.fonts[2].drawString("Press key", 306, 60+i*rowHeight + rowOffset);
					GL11.glColor4f(1, 1, 1, 1);
				} else if (i == hover) {
					Renderer.setColor(150f/255, 100f/255, 50f/255);
					Renderer.fillRect(0, 60+i*rowHeight, 512, rowHeight - 1);
					Renderer.setColor(100f/255, 50f/255, 0f);
					Renderer.fillRect(0, 60+(i+1)*rowHeight - 1, 512, 1);
					Renderer.clearColor();
				}
				
				Resources.fonts[2].drawString(actions[i], 5, 60+i*rowHeight + rowOffset);
				// The clicked row shows "Press key" in place of its current binding.
				if (i != clicked) Resources.fonts[2].drawString(kbinds[i], 306, 60+i*rowHeight + rowOffset);
			}
		} else {
			// if null, then go back to keyboard menu
			selected = selectedController();
			
			if (selected == null) {
				page = 0;
			} else {
				// Names 168 pixels or wider in fonts[1] fall back to fonts[0], drawn two pixels
				// lower.
				if (Resources.fonts[1].getWidth(selected) < 168) {
					Resources.fonts[1].drawString(selected, 264, 5, 2);
				} else {
					Resources.fonts[0].drawString(selected, 264, 7, 2);
				}
				for (int i = 0; i < actions.length; i++) {
					if (i == clicked) {
						this.pulse += 0.05f;
						Renderer.setColor(150f/255, 100f/255, 50f/255);
						Renderer.fillRect(0, 60+i*rowHeight, 512, rowHeight);
						
						GL11.glEnable(GL11.GL_TEXTURE_2D);
						GL11.glColor4f(1, 1, 1, GMath.sin(this.pulse));
						Resources.fonts[2].drawString("Press key", 306, 60+i*rowHeight + rowOffset);
						GL11.glColor4f(1, 1, 1, 1);
					} else if (i == hover) {
						Renderer.setColor(150f/255, 100f/255, 50f/255);
						Renderer.fillRect(0, 60+i*rowHeight, 512, rowHeight - 1);
						Renderer.setColor(100f/255, 50f/255, 0f);
						Renderer.fillRect(0, 60+(i+1)*rowHeight - 1, 512, 1);
						Renderer.clearColor();
					}
					
					Resources.fonts[2].drawString(actions[i], 5, 60+i*rowHeight + rowOffset);
					if (i != clicked) {
						selected = selected.toLowerCase();// just in case its not lower case
						// selectedController only returns names that matched a lower-cased map
						// key, so this lookup finds an array.
						int[] kbinds = Controls.controllerBinds.get(selected);
						// A value of -1 means unbound. Values of 50 and above are axes shown
						// 1-based after subtracting 50 (52 gives "Axis-Key-3"). Lower values are
						// buttons, shown 1-based (4 gives "Key-5") unless an Xbox 360 name exists
						// for them.
						if (kbinds[i] == -1) {
							Resources.fonts[2].drawString("-", 306, 60+i*rowHeight + rowOffset);
						} else {
							if (selected.contains("xbox") && selected.contains("360")) {
								if (kbinds[i] >= 50) {
									Resources.fonts[2].drawString("Axis-Key-" + ((kbinds[i]-50) + 1), 306, 60+i*rowHeight + rowOffset);
								} else if (kbinds[i] < Controls.buttonNamesXBOX360.length) {
									Resources.fonts[2].drawString(Controls.buttonNamesXBOX360[kbinds[i]], 306, 60+i*rowHeight + rowOffset);
								} else {
									Resources.fonts[2].drawString("Key-" + (kbinds[i] + 1), 306, 60+i*rowHeight + rowOffset);
								}
							} else {
								if (kbinds[i] >= 50) {
									Resources.fonts[2].drawString("Axis-Key-" + ((kbinds[i]-50) + 1), 306, 60+i*rowHeight + rowOffset);
								} else {
									Resources.fonts[2].drawString("Key-" + (kbinds[i] + 1), 306, 60+i*rowHeight + rowOffset);
								}
							}
						}
							
					}
				}
			}
		}
		
		GL11.glColor4f(1, 1, 1, 1);
		
		// Hover is worked out after drawing, so each frame paints the previous frame's value. For
		// example, my = 100 gives (100 - 60) / 13 = 3, which is "Down". The range starts at 65, so
		// the top five pixels of the first row never count.
		hover = -1;
		if (GEvent.my >= (60+5) && GEvent.my <= (60 + actions.length * rowHeight)) {
			hover = (int) (GEvent.my - 60) / rowHeight;
		}
	}
	
	/**
	 * Writes the twelve key codes in row order; any error is only printed.
	 */
	public void writeData() {
		try (DataOutputStream fos = ResourceLoader.newWorkspaceBinaryOutputStream("kbind.tmp")) {
			for (int i = 0; i < keys.length; i++) fos.writeInt(keys[i]);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}
	
	/**
	 * Reads the codes in the same order that writeData writes them, with STOP_ACTION copying
	 * MELEE. On a short or missing file, fields read before the failure keep their new values and
	 * the rest keep their old ones.
	 */
	public static void readData() {
		try (DataInputStream dis = ResourceLoader.newWorkspaceBinaryInputStream("kbind.tmp")) {
			
			Controls.LEFT = dis.readInt();
			Controls.RIGHT = dis.readInt();
			
			Controls.UP = dis.readInt();
			Controls.DOWN = dis.readInt();
			
			Controls.JUMP = dis.readInt();
			Controls.ACTION = dis.readInt();
			Controls.USE_ITEM = dis.readInt();
			
			Controls.MELEE = dis.readInt();
			Controls.STOP_ACTION = Controls.MELEE;
			Controls.MAGIC = dis.readInt();
			
			Controls.MAP = dis.readInt();
			Controls.INVENTORY = dis.readInt();
			Controls.SKILL_INVENTORY = dis.readInt();
			
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}
	
	@Override
	public void focusGain() {
		super.focusGain();
		// Snapshots the live bindings so the table and the saved file start from Controls.
		keys[0] = Controls.LEFT;
		keys[1] = Controls.RIGHT;
		keys[2] = Controls.UP;
		keys[3] = Controls.DOWN;
		keys[4] = Controls.JUMP;
		keys[5] = Controls.ACTION;
		keys[6] = Controls.USE_ITEM;
		keys[7] = Controls.MELEE;
		keys[8] = Controls.MAGIC;
		keys[9] = Controls.MAP;
		keys[10] = Controls.INVENTORY;
		keys[11] = Controls.SKILL_INVENTORY;
		for (int i = 0; i < kbinds.length; i++) {
			if (keys[i] == -1) {
				kbinds[i] = "-";
			} else {
				kbinds[i] = CharUtils.keyToKeyBind(keys[i]);
				kbinds[i] = (kbinds[i] != null) ? kbinds[i] : "";
			}
		}
		keyBindsChanged = false;
		// Routes key, mouse and controller events to this panel.
		GEvent.setListener(this);
	}
	
	@Override
	public void focusLost() {
		super.focusLost();
	}
	
	@Override
	public void mousePressed(int which) {
		// Every press cancels a pending edit, and a press inside the row area opens the row under
		// the mouse.
		clicked = -1;
		pulse = 0;
		if (GEvent.my >= (60+5) && GEvent.my < (60 + actions.length * 13)) {
			clicked = (int) (GEvent.my - 60) / rowHeight;
		}
		this.back.mousePressed();
		this.reset.mousePressed();
		this.next.mousePressed();
		this.prev.mousePressed();
	}
	
	@Override
	public void mouseReleased(int which) {
		this.back.mouseReleased();
		this.reset.mouseReleased();
		this.next.mouseReleased();
		this.prev.mouseReleased();
	}
	
	@Override
	public void mouseWheelMoved(int amount) {
		
	}
	
	@Override
	public void keyPressed(int key) {
		// Escape first cancels a pending edit and otherwise leaves the panel, so it can never be
		// bound to an action.
		if (key == Controls.ESCAPE) {
			if (clicked != -1) {
				clicked = -1;
				pulse = 0;
			} else {
				main.previousLayer();
			}
		} else {
			if (clicked != -1) {
				// Keys without a CharUtils name are ignored, and the row keeps waiting.
				if (CharUtils.keyToKeyBind(key) != null) {
					// A key is bound to at most one action; any row that already held it becomes
					// unbound (-1, "-").
					for (int i = 0; i < keys.length; i++) {
						if (keys[i] == key) {
							keys[i] = -1;
							kbinds[i] = "-";
						}
					}
					
					keys[clicked] = key;
					kbinds[clicked] = CharUtils.keyToKeyBind(key);
					
					// Each case maps a row index to its Controls field and must follow the actions
					// order; MELEE also drives STOP_ACTION.
					switch (clicked) {
						case 0:
							Controls.LEFT = key;
							break;
						case 1:
							Controls.RIGHT = key;
							break;
						case 2:
							Controls.UP = key;
							break;
						case 3:
							Controls.DOWN = key;
							break;
						case 4:
							Controls.JUMP = key;
							break;
						case 5:
							Controls.ACTION = key;
							break;
						case 6:
							Controls.USE_ITEM = key;
							break;
						case 7:
							Controls.MELEE = key;
							Controls.STOP_ACTION = key;
							break;
						case 8:
							Controls.MAGIC = key;
							break;
						case 9:
							Controls.MAP = key;
							break;
						case 10:
							Controls.INVENTORY = key;
							break;
						case 11:
							Controls.SKILL_INVENTORY = key;
							break;
					}
					
					clicked = -1;
					
					keyBindsChanged = true;
					
					// Saves all twelve codes, then reloads them from the file just written.
					writeData();
					readData();
				}
			}
		}
	}
	@Override
	public void keyReleased(int which) {
		
	}
	
	@Override
	public void controllerPressed(int controller, int which) {
		// Only active on controller pages, editing the controller shown on the current page.
		if (clicked != -1 && page > 0) {
			String name = selectedController();
			if (name == null) return;
			// The array from the map is changed in place, so the stored bindings and paintGL see
			// the edit at once.
			int[] kbinds = Controls.controllerBinds.get(name.toLowerCase());
			
			// set all binds that are equal to "key"/"which" to equal to -1
			for (int i = 0; i < kbinds.length; i++) {
				if (kbinds[i] == which) {
					kbinds[i] = -1;
				}
			}
			
			// which is stored as the raw input number that paintGL decodes for display.
			kbinds[clicked] = which;
			clicked = -1;
			
			keyBindsChanged = true;
			
			ConfigLoader.writeControllerBindings();
		}
	}
	@Override
	public void controllerReleased(int controller, int which) {
		
	}
	
	/**
	 * Counts matches from 1, in map iteration order and then active controller order, and returns
	 * the name of the match whose count equals page. The GLFW name comes back in its original
	 * case. Returns null when page exceeds the matches, which paintGL handles by going back to
	 * page 0.
	 */
	private String selectedController() {
		int count = 1;
		for (Map.Entry<String, int[]> entry : Controls.controllerBinds.entrySet()) {
			for (int i = 0; i < GEvent.activeControllerCount; i++) {
				String con = GLFW.glfwGetJoystickName(GEvent.activeControllers[i]);
				if (con.toLowerCase().equals(entry.getKey())) {
					if (count == page) return con;
					count++;
				}
			}
		}
		return null;
	}
	
	/**
	 * 0 is the keyboard page; 1 to activeControllerCount are controller pages.
	 */
	int page = 0;
	@Override
	public void gActionPerformed(Object source) {
		switch (((GButton)source).id) {
			case 0:
				main.previousLayer();
				main.mpx = (int) GEvent.mx;
				main.mpy = (int) GEvent.my;
				break;
			case 1:
				// Pages wrap around: with two controllers they cycle 0, 1, 2, and prev from 0 goes
				// to 2.
				this.page--;
				if (this.page < 0) {
					this.page = (1 + GEvent.activeControllerCount - 1);
				}
				break;
			case 2:
				this.page++;
				if (this.page >= (1 + GEvent.activeControllerCount)) {
					this.page = 0;
				}
				break;
			case 3:
				// Besides the twelve table actions, the reset also restores PAUSE, ESCAPE and
				// TOGGLE_CONSOLE, which have no row.
				Controls.LEFT = GLFW.GLFW_KEY_LEFT;
				Controls.RIGHT = GLFW.GLFW_KEY_RIGHT;
				
				Controls.UP = GLFW.GLFW_KEY_UP;
				Controls.DOWN = GLFW.GLFW_KEY_DOWN;
				
				Controls.JUMP = GLFW.GLFW_KEY_A;
				Controls.ACTION = GLFW.GLFW_KEY_E;
				Controls.USE_ITEM = GLFW.GLFW_KEY_SPACE;
				
				Controls.MELEE = GLFW.GLFW_KEY_S;
				Controls.MAGIC = GLFW.GLFW_KEY_D;
				Controls.STOP_ACTION = Controls.MELEE;
				
				Controls.INVENTORY = GLFW.GLFW_KEY_Q;
				Controls.SKILL_INVENTORY = GLFW.GLFW_KEY_W;
				Controls.MAP = GLFW.GLFW_KEY_M;
				
				Controls.PAUSE = GLFW.GLFW_KEY_P;
				Controls.ESCAPE = GLFW.GLFW_KEY_ESCAPE;
				Controls.TOGGLE_CONSOLE = GLFW.GLFW_KEY_TAB;
				
				// focusGain copies the new defaults into keys before writeData saves keys; in the
				// reverse order the old codes would be saved.
				focusGain();
				writeData();
				break;
		}
	}
}
