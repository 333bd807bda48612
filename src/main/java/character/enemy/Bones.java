/*
 * Stationary skeleton turret that faces one way and sprays arcing bone projectiles while the hero
 * is in range on that side. Each instance gets a per-difficulty id that selects a persistent flag.
 * Until that flag is set, init0 spawns a BonesHead beside the turret; a hit from a bullet with
 * bindex 2 sets the flag, switches to the defeated frame 2 and detaches the head. Once in frame 2,
 * through that hit or by loading with the flag already set, the turret stops firing and reports
 * type 1 instead of 3.
 */
package character.enemy;

import character.CharacterSystem;
import character.CharacterUtils;
import character.HeroCharacter;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleA;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Bones extends character.Character {
	public static final int CID = 50;
	public static GTexture[] cim;
	public static void init(){
		cim = new GTexture[]{ResourceLoader.loadImage("characters/bones/bones 1.tmp"),
			ResourceLoader.loadImage("characters/bones/bones 2.tmp"),
			ResourceLoader.loadImage("characters/bones/bones 3.tmp"),
			ResourceLoader.loadImage("characters/bones/bones 4.tmp")};
	}
	int image = 0;
	int attackCooldown = 0;
	int id;
	BonesHead bh;
	/**
	 * Next id for each difficulty, indexed by CharacterUtils.curDifficulty.
	 */
	static int[] idGenerator = new int[3];
	public Bones(boolean left, GTile bounds){
		// Takes the current counter value and then increments it, so the first Bones at a
		// difficulty gets id 0 and flag 85.
		this(idGenerator[CharacterUtils.curDifficulty], left, bounds);
		idGenerator[CharacterUtils.curDifficulty]++;
	}
	public Bones(int id, boolean left, GTile bounds) {
		super(1, bounds);
		this.id = id;
		this.left = left;
		targetID = 1;
	}
	@Override public void init0(){
		super.init0();
		// If flag 85+id is set, this turret was already beaten, so no head is spawned and it
		// starts defeated.
		if(!Data.getb(85+id)){
			bh = new BonesHead(this);
			cs.add(bh);
		}else image = 2;
	}
	@Override public void applyDamage(BulletParticle bp){
		super.applyDamage2(bp);
		// Only a bindex 2 bullet defeats it, and the flag persists through Data.
		if(image == 2) return;
		if(bp.bindex == 2){
			Data.setb(true, 85+id);
			image = 2;
			if(bh != null) bh.detach();
		}
	}
	@Override public void paintGL(float x, float y){
		if(!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip = !left;
		// The sprite is mirrored when facing right and shifted 20 pixels left when facing left.
		Texture.drawTextureF(cim[image], bounds.locx - x - (left ? 20 : 0), bounds.locy - y - 6);
	}
	@Override public void update(){
		super.update();
		if(!inScreen) return;
		if(image == 2) return;
		// Aims when the hero is within 72 pixels vertically and 160 horizontally, and on the
		// facing side.
		if(GMath.abs(((HeroCharacter)cs.hero).bounds.locy - bounds.locy) < 72 && GMath.abs(((HeroCharacter)cs.hero).bounds.locx - bounds.locx) < 160 && (left ? ((HeroCharacter)cs.hero).bounds.locx < bounds.locx : ((HeroCharacter)cs.hero).bounds.locx > bounds.locx))
			image = 1;
		else image = 0;
		if(image == 1){
			// A cooldown of 3 means a pair is fired every fourth tick while aiming.
			if(attackCooldown>0) attackCooldown--;
			else{
				if(left){
					addBonesProjectile(bounds.locx-11, bounds.locy+8+r.nextFloat()*2, -3, 0.1f+r.nextFloat()*0.1f);
					addBonesProjectile(bounds.locx-11, bounds.locy+9+r.nextFloat()*2, -3, 0.3f+r.nextFloat()*0.15f);
					attackCooldown = 3;
				}else{
					addBonesProjectile(bounds.locx+21, bounds.locy+8+r.nextFloat()*2, 3, 0.1f+r.nextFloat()*0.1f);
					addBonesProjectile(bounds.locx+21, bounds.locy+9+r.nextFloat()*2, 3, 0.3f+r.nextFloat()*0.15f);
					attackCooldown = 3;
				}
			}
		}
	}
	public void addBonesProjectile(float locx, float locy, float velx, float vely){
		// Projectiles use their own motion: cs.accx is added in full, gravity at 40 percent, and
		// the 200-tick life drops by one per update.
		cs.bullets.add(new BulletParticleA(locx, locy, velx, vely, 200, 0, 8, 2){
			@Override public void update(CharacterSystem cs) {
				this.velx += cs.accx;
				this.vely += cs.accy*0.4f;
				this.locx += this.velx;
				this.locy += this.vely;
				this.life --;
			}
		});
	}
	@Override public int getType() {
		return image != 2 ? 3 : 1;
	}
	@Override public int getID() {
		return CID;
	}
	@Override public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(CID);
		fos.writeInt(id);
		fos.writeBoolean(left);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	@Override public int getBytesForCharacter() {
		// CID, id and four bounds ints at 4 bytes each, plus one byte for the boolean, give 25.
		return 25;
	}
	/**
	 * Expects the CID to have been read already; rebuilding with the stored id keeps the same
	 * persistent flag and leaves idGenerator untouched.
	 */
	public static Bones readCharacter(DataInputStream dis) throws Exception{
		return new Bones(dis.readInt(), dis.readBoolean(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
