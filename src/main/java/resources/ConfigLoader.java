/*
 * Loads and saves player preferences in the workspace: an XML settings file read with SAX into
 * mainPackage.Settings, and binary files holding a timestamp, default key bindings and
 * per-controller bindings. The write formats mirror what the read methods expect. Each
 * file-handling method catches its own exceptions and only prints the stack trace, so a missing or
 * broken file leaves any values not yet read unchanged.
 */
package resources;

import event.Controls;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import panels.KeyBindingPanel;
import panels.SettingsPanel;

public final class ConfigLoader {
	
	private static final SAXParserFactory factory = SAXParserFactory.newInstance();
	
	public static void readSettings() {
		try {
			//Don't resolve external entities in the settings file
			try {
				ConfigLoader.factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				ConfigLoader.factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			SAXParser saxParser = ConfigLoader.factory.newSAXParser();
			
			// Each attr element sets one field; names match in any letter case and unknown names
			// are ignored. A missing name or value attribute makes trim throw, which ends the
			// parse at the outer catch while keeping fields already set.
			DefaultHandler handler = new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName,String qName, Attributes attr) throws SAXException {
					if (qName.equalsIgnoreCase("attr")) {
						String which = attr.getValue("name").trim();
						String val = attr.getValue("value").trim();
						if (which.equalsIgnoreCase("music")) {
							// Volume is stored as a percent: "75" gives 0.75, and a non-numeric
							// value gives 1.0.
							mainPackage.Settings.music = (ConfigLoader.readInt(val, 100))/100.0f;
						} else if (which.equalsIgnoreCase("sfx")) {
							mainPackage.Settings.sfx = (ConfigLoader.readInt(val, 100))/100.0f;
						} else if (which.equalsIgnoreCase("mute")) {
							mainPackage.Settings.mute = ConfigLoader.readBoolean(val, false);
						} else if (which.equalsIgnoreCase("shaders")) {
							mainPackage.Settings.useShaders = ConfigLoader.readBoolean(val, false);
						} else if (which.equalsIgnoreCase("fbo")) {
							mainPackage.Settings.useFBO = ConfigLoader.readBoolean(val, false);
						} else if (which.equalsIgnoreCase("fullscreen")) {
							mainPackage.Settings.screenmode = (ConfigLoader.readBoolean(val, false)?1:0);
						} else if (which.equalsIgnoreCase("pixelperfect")) {
							// Inverted mapping: pixelperfect true means pixelmode 0, matching how
							// writeSettings writes pixelmode==0.
							mainPackage.Settings.pixelmode = (ConfigLoader.readBoolean(val, true)?0:1);
						}
					}
				}
			};
			
			File file = ResourceLoader.newWorkspaceFile("settings.txt");
			saxParser.parse(new FileInputStream(file), handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns fallback only for text Integer.parseInt rejects, such as "" or "7.5".
	 */
	private static int readInt(String s, int fallback) {
		try {
			int ret = Integer.parseInt(s);
			return ret;
		} catch (NumberFormatException e) {
			return fallback;
		}
	}
	
	/**
	 * Accepts only "true" or "false" in any letter case; anything else, such as "1", yields
	 * fallback.
	 */
	private static boolean readBoolean(String s, boolean fallback) {
		if (s.equalsIgnoreCase("true")) {
			return true;
		} else if (s.equalsIgnoreCase("false")) {
			return false;
		}
		return fallback;
	}
	
	public static void writeSettings() {
		try {
			final String sep = System.lineSeparator();
			
			File file = ResourceLoader.newWorkspaceFile("settings.txt");
			OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			out.write(
				"<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"+sep);
			out.write("<settings>"+sep);
			// Slider values take priority when the settings panel and both sliders exist;
			// otherwise the stored fractions are rounded to percent, e.g. 0.756*100+0.5 = 76.1,
			// written as 76.
			if (SettingsPanel.instance != null
					&& SettingsPanel.instance.music != null
					&& SettingsPanel.instance.sounds != null) {
				out.write("<attr name=\"music\" value=\""+SettingsPanel.instance.music.getPercent(100)+"\" />"+sep);
				out.write("<attr name=\"sfx\" value=\""+SettingsPanel.instance.sounds.getPercent(100)+"\" />"+sep);
			} else {
				out.write("<attr name=\"music\" value=\""+((int)(mainPackage.Settings.music*100+0.5f))+"\" />"+sep);
				out.write("<attr name=\"sfx\" value=\""+((int)(mainPackage.Settings.sfx*100+0.5f))+"\" />"+sep);
			}
			out.write("<attr name=\"mute\" value=\""+mainPackage.Settings.mute+"\" />"+sep);
			out.write("<attr name=\"shaders\" value=\""+mainPackage.Settings.useShaders+"\" />"+sep);
			out.write("<attr name=\"fbo\" value=\""+mainPackage.Settings.useFBO+"\" />"+sep);
			// Any nonzero screenmode is written as true, which reads back as 1.
			out.write("<attr name=\"fullscreen\" value=\""+(mainPackage.Settings.screenmode!=0)+"\" />"+sep);
			out.write("<attr name=\"pixelperfect\" value=\""+(mainPackage.Settings.pixelmode==0)+"\" />"+sep);
			out.write("</settings>");
			out.close();
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	
	/**
	 * Resets the preferences to defaults, then saves them through writeSettings.
	 */
	public static void writeDefaultSettings() {
		mainPackage.Settings.music = 1.0f;
		mainPackage.Settings.sfx = 1.0f;
		mainPackage.Settings.screenmode = 0;
		
		mainPackage.Settings.pixelmode = 0;
		
		mainPackage.Settings.useFBO = true;
		mainPackage.Settings.useShaders = true;
		
		mainPackage.Settings.mute = false;
		ConfigLoader.writeSettings();
	}
	
	/**
	 * Writes the current time in milliseconds as one 8-byte long to stamp.tmp.
	 */
	public static void timestamp() {
		try {
			DataOutputStream fos = ResourceLoader.newWorkspaceBinaryOutputStream("stamp.tmp");
			fos.writeLong(System.currentTimeMillis());
			fos.close();
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	
	public static void writeDefaultKeyBindings() {
		// Sized to the action list, so slots past the twelve defaults stay 0; the list needs at
		// least twelve entries or the assignments throw.
		final int[] keys = new int[KeyBindingPanel.actions.length];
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
		
		try {
			DataOutputStream fos = ResourceLoader.newWorkspaceBinaryOutputStream("kbind.tmp");
			for (int i = 0; i < keys.length; i++) {
				fos.writeInt(keys[i]);
			}
			fos.close();
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	
	/**
	 * Reads records of name, count and that many ints until an empty name, putting each into
	 * Controls.controllerBinds; a truncated file throws EOFException, caught here, after earlier
	 * records are already stored.
	 */
	public static void readControllerBindings() {
		try {
			DataInputStream dis = ResourceLoader.newWorkspaceBinaryInputStream("kbindc.tmp");
			for (String controllerName = dis.readUTF(); !controllerName.equals(""); controllerName = dis.readUTF()) {
				int[] binds = new int[dis.readInt()];
				for (int i = 0; i < binds.length; i++) {
					binds[i] = dis.readInt();
				}
				Controls.controllerBinds.put(controllerName, binds);
			}
			dis.close();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}
	
	public static void writeControllerBindings() {
		try {
			DataOutputStream fos = ResourceLoader.newWorkspaceBinaryOutputStream("kbindc.tmp");
			for (Map.Entry<String, int[]> entry : Controls.controllerBinds.entrySet()) {
				// Names are lower-cased on write, so keys differing only in case give records with
				// the same name, and the last one read replaces the others.
				fos.writeUTF(entry.getKey().toLowerCase());
				int[] binds = entry.getValue();
				fos.writeInt(binds.length);
				for (int i = 0; i < binds.length; i++) {
					fos.writeInt(binds[i]);
				}
			}
			// The empty name marks the end of the list for readControllerBindings.
			fos.writeUTF("");
			fos.close();
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	
	/**
	 * Writes only the end marker, so reading it back adds no controllers.
	 */
	public static void writeDefaultControllerBindings() {
		try {
			DataOutputStream fos = ResourceLoader.newWorkspaceBinaryOutputStream("kbindc.tmp");
			fos.writeUTF("");
			fos.close();
		} catch(Exception exc) {exc.printStackTrace();}
	}

}
