/*
 * A tutorial sign whose text, chosen by dialogueIndex, pops up on its own while the hero overlaps
 * it. Pressing ACTION once stops the popup, and later presses show it on demand. Leaving the
 * sign's bounds turns the automatic popup back on. Key names are written into the text when
 * createDialogue runs, so it has to be called again for a later key change to show.
 */
package character.object;

import character.HeroCharacter;

import event.Controls;

import game.Dialogue;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.CharUtils;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Sign extends character.Character{

	public static GTexture[] cim;
	public static final int CID=46;

	public static void init() {
		cim=new GTexture[]{ResourceLoader.loadImage("objects/sign 1.tmp")};
	}

	/**
	 * A random id from -100000 to -1 that identifies this sign's textbox to showTextboxDialogue.
	 */
	int id=-r.nextInt(100000)-1;
	Dialogue dialogue;
	int dialogueIndex;
	/**
	 * Set by the first ACTION press and cleared in update once the hero no longer overlaps the
	 * sign.
	 */
	boolean dontShow=false; 
	public Sign(int dialogueIndex, GTile bounds) {
		super(1, bounds);
		this.dialogueIndex=dialogueIndex;
		createDialogue();
		targetID=10000;
	}
	public void createDialogue() {
		String text;
		switch(this.dialogueIndex) {
			case 0:String jumpKey=toKeyName(Controls.JUMP);
				   // With a key name of 3 characters or fewer, "midair" fits on the first line;
				   // longer names push it to the second line.
				   if(jumpKey.length()<=3)
					   text="Press \""+jumpKey+"\" to jump, press again while midair\nto double jump.";
				   else
					   text="Press \""+jumpKey+"\" to jump, press again while\nmidair to double jump.";
				   break;
			case 1:text="You can interact with objects and npcs,\nwhen the ! appears, by pressing \""+toKeyName(Controls.ACTION)+"\".";break;
			case 2:text="Press \""+toKeyName(Controls.MELEE)+"\" to perform a melee attack.";break;
			case 3:text="Aside from your melee attack you can have\none power projectile at a time. These\npowers are obtained by interacting with\npower screens.";break;
			case 4:text="When you have obtained one of the power,\nyou can shoot projectiles with \""+toKeyName(Controls.MAGIC)+"\".\nHold up or down to shoot diagonally.";break;
			case 5:text="When you die, all your progress will be\nrestored up to the last checkpoint you\nvisited.";break;
			case 6:text="You can use the map anytime to obtain\nuseful information for levels and find\nyour way through them.\n"
			+"Open the world map with "+toKeyName(Controls.MAP)+".\n";break;
			// An unknown index gives empty text instead of failing.
			default:text="";
		}
		dialogue=new Dialogue(6,new String[] {text});
	}
	private String toKeyName(int control) {
		String u=CharUtils.keyToKeyBind(control);
		// A control with no binding reads as "[unset]" in the text.
		return u!=null?u:"[unset]";
	}
	@Override
	public void paintGL(float ctx, float cty) {
		if (!inScreen)// no reason to draw if the character is not on the screen
			return;
		super.paintGL(ctx, cty);
		Texture.yflip = false;
		Texture.drawTextureF(cim[0], bounds.locx - ctx, bounds.locy - cty);
	}

	public void update() {
		super.update();
		// Resets only after the hero fully leaves, so one dismissal lasts for the rest of that
		// visit.
		if(!bounds.intersectsTile(((HeroCharacter)cs.hero).bounds)) {
			dontShow=false;
		}
	}
	public void playerIntersection() {
		if(!dontShow)
			pp.showTextboxDialogue(id, dialogue, this,true,1024);
	}
	public void playerAction(int key) {
		if (key == Controls.ACTION) {
			// The first press only turns off the automatic popup.
			if(!dontShow) {
				dontShow=true;
			}
			else {
				pp.showTextboxDialogue(id, dialogue, this,true,1024);
			}
		}
	}
	@Override
	public int getType() {
		return 1;
	}
	@Override
	public int getID() {
		return CID;
	}
	public void writeCharacter(DataOutputStream fos) throws Exception{
		// CID, the index and four bounds ints make 24 bytes. The text is rebuilt from the index on
		// load.
		fos.writeInt(CID);fos.writeInt(dialogueIndex);
		fos.writeInt((int)bounds.locx);fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);fos.writeInt(bounds.height);
	}
	public int getBytesForCharacter() {
		return 24;
	}
	public static Sign readCharacter(DataInputStream dis) throws Exception{
		return new Sign(dis.readInt(),new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
}
