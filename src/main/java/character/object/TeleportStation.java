/*
 * Animates three frames, marks itself discovered the first time it sits well inside the view, and
 * plays the hero's arrival animation if the hero overlaps it shortly after it spawns. init0 must
 * run before update because it sets pid, the index in pp.teleportTargets that matches the current
 * level. The discovery flag is 570 plus pid. While the arrival runs, the hero is blocked, faced
 * right and hidden, and this object draws the hero frames in the hero's place.
 */
package character.object;

import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.Effect;
import particles.TextEffect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class TeleportStation extends character.Character {
	public static final int CID = 187;
	public static GTexture cim[];
	int image = 0;
	int imageHeroTeleport = -1;
	int heroTeleportAnimation = 0;
	/**
	 * The number of updates in which an overlap with the hero can start the arrival animation;
	 * after three misses the check stops.
	 */
	int doHeroAnimation = 3;
	/**
	 * Stays at -1 until init0 finds a matching level.
	 */
	int pid = -1;

	public static void init() {
		cim = new GTexture[] {
			ResourceLoader.loadImage("objects/teleport destination 1.tmp"),
			ResourceLoader.loadImage("objects/teleport destination 2.tmp"),
			ResourceLoader.loadImage("objects/teleport destination 3.tmp"),
			ResourceLoader.loadImage("characters/k_hero/k_character_teleport 1.tmp"),
			ResourceLoader.loadImage("characters/k_hero/k_character_teleport 2.tmp"),
			ResourceLoader.loadImage("characters/k_hero/k_character_teleport 3.tmp"),
			ResourceLoader.loadImage("characters/k_hero/k_character_teleport 4.tmp"),
			ResourceLoader.loadImage("characters/k_hero/k_character_teleport 5.tmp"),
			ResourceLoader.loadImage("characters/k_hero/k_character_teleport 6.tmp")
		};
	}

	public TeleportStation(GTile bounds) {
		super(1, bounds);
		targetID = 10000;
	}
	
	public void init0() {
		int[]tt = pp.teleportTargets;
		for(int i=0;i<tt.length;i++) {
			if(tt[i] == pp.currentLevel) {
				pid = i;
			}
		}
	}

	public void paintGL(float tx, float ty) {
		if (!inScreen)
			return;
		super.paintGL(tx, ty);
		Texture.yflip = false;
		Texture.drawTextureF(cim[image / 9], bounds.locx - tx, bounds.locy - ty);
		if(imageHeroTeleport >= 0) {
			Texture.drawTextureF(cim[3+imageHeroTeleport/6], bounds.locx+8 - tx, bounds.locy - ty);
		}
	}

	public void update() {
		super.update();
		// The station must lie inside the 512 by 288 area starting at cs.tx, cs.ty, inset by 64 on
		// each side horizontally and 16 vertically.
		if (bounds.locx > cs.tx + 64 && bounds.locx - bounds.width < cs.tx + 512 - 64 && 
				bounds.locy > cs.ty + 16 && bounds.locy - bounds.height < cs.ty + 288 - 16) {
			if (!Data.getb(570 + pid)) { // update new station
				Data.setb(true, 570 + pid);
				pp.textEffects.add(new TextEffect(256, 40, TextEffect.NEW_TELEPORT_STATION));
					// particle effect
				for(int i=0;i<5;i++) {
					// Five effects, each offset by up to 8 pixels in each direction, with last
					// arguments 0, -25, -50, -75 and -100.
					cs.effectsa.add(new Effect(
							bounds.getCenterX()+r.nextFloat()*16-8, 
							bounds.getCenterY()+r.nextFloat()*16-8, 
							51, -i*25));
				}
			}
		}
		if(doHeroAnimation>0) {
			// check for collision with hero
			if(((HeroCharacter) cs.hero).bounds.intersectsTile(this.bounds)){
				doHeroAnimation = 0;
				heroTeleportAnimation = 1;
			}else {
				doHeroAnimation--;
			}
		}
		if(heroTeleportAnimation>0) {
			cs.hero.movementBlock = true;
			cs.hero.left = false;
			cs.hero.opacity = 0;
			// play animation of hero teleport up
			if(heroTeleportAnimation>=5*12) {
				imageHeroTeleport = heroTeleportAnimation - 5*12;
			}
			heroTeleportAnimation++;
			if(heroTeleportAnimation >= 16*6) {
				heroTeleportAnimation = 0;
				imageHeroTeleport = -1;
			}
		}
		image++;
		if (image >= 9 * 3)
			image = 0;
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public int getID() {
		return CID;
	}

	public void writeCharacter(DataOutputStream fos) throws Exception { 
		fos.writeInt(CID);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}

	@Override
	public int getBytesForCharacter() {
		return 4 + 4 * 4;
	}

	public static TeleportStation readCharacter(DataInputStream dis) throws Exception {
		return new TeleportStation(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
 
}
