/*
 * A collectible orb that falls under gravity, bobs and flips between two frames, and accepts the
 * action key only after a short delay. Collecting it sets flag 200 plus its id, adds 1 to counters
 * 16 and 10 in Data, spawns an effect and sets life to 0. It writes nothing and reports zero bytes
 * when saved.
 */
package character.object;

import event.Controls;

import game.GNotification;

import geom.GTile;

import java.io.DataOutputStream;

import misc.GMath;

import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class SkillorbPickup extends character.Character{
	public static final int CID = 90;
	public static GTexture cim[];
	int image = 0;
	int id;
	/**
	 * Counted down once per update; interactsWithPlayer and playerAction wait until it reaches 0,
	 * which takes 20 updates after creation.
	 */
	int pickup = 20;
	float nvar = 0;
	
	public static void init(){
		cim = new GTexture[]{
			ResourceLoader.loadImage("objects/skillorb 1.tmp"),
			ResourceLoader.loadImage("objects/skillorb 2.tmp")
		};
	}
	
	public SkillorbPickup(int id, GTile bounds) {
		super(0x1, bounds);
		this.id = id;
		targetID = 10000;
	}
	public void die(){}
	public void paintGL(float tx, float ty){
		if(!inScreen)return;
		super.paintGL(tx,ty);
		Texture.yflip = false;
		// image cycles 0 to 21, so image/11 shows frame 0 for 11 updates and then frame 1, while
		// the sine of nvar moves the sprite up and down by at most 3 pixels.
		Texture.drawTexture(cim[image/11],bounds.locx - tx, bounds.locy - ty - 6 - GMath.sin(nvar)*3);
	}
	public void update(){
		super.update();
		bounds.update(cs.accy);
		if(bounds.cdown)bounds.velx = 0;
		if(pickup > 0)pickup--;
		image++;
		if(image >= 22)image = 0;
		nvar+=0.08f;
	}
	public boolean interactsWithPlayer(){
		if(pickup == 0)return true;
		return false;
	}
	public void playerAction(int key){
		if(key == Controls.ACTION){
			if(pickup != 0)return;
			if(!Data.getb(55)){
				//show text, say they can open the skills menu to add it to their skills
				pp.notifications.add(new GNotification(null, "Open the skill menu\nto spend your orb!"));
				Data.setb(true, 55);
			}
			Data.setb(true, 200+id);
			Data.addi(1,16);
			Data.addi(1,10);
			if(Data.geti(10) >= 12) {
				Data.achievement(1); // collect all skill orbs
			}
			cs.effectsa.add(new Effect(bounds.getCenterX(),bounds.getCenterY(),36));
			life = 0;
		}
	}
	public void writeCharacter(DataOutputStream fos) throws Exception{
		return;
	}
	@Override
	public int getType(){ return 1; }
	public int getID(){ return CID; }
	public int getBytesForCharacter(){
		return 0;
	}
}
