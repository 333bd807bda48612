/*
 * Enemy that slides up and down to match the hero's height, held inside the open span above and
 * below its start point, and fires aimed shots at the hero. Each update eases toward the hero's y,
 * works out the vertical limits once on its first on-screen tick, and clamps to them. It then runs
 * the attack: when the cooldown ends and the hero is near, image enters the attack range 36–71,
 * and reaching 72 fires a BulletParticleA toward the hero. A GAudioPlayer is updated every tick
 * and stopped on death.
 */
package character.enemy;

import audio.GAudioPlayer;
import audio.SFX;

import character.Character;
import character.HeroCharacter;

import game.Difficulty;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.BulletParticleA;
import particles.Effect;

import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Gaslight extends Character {
	public static final int CID = 22;
	public static GTexture[] cim;
	public static void init() {
		cim=new GTexture[] {
			ResourceLoader.loadImage("characters/vertical_gaslight/gaslight 1.tmp"),
			ResourceLoader.loadImage("characters/vertical_gaslight/gaslight 2.tmp"),
			ResourceLoader.loadImage("characters/vertical_gaslight/gaslight 3.tmp"),
			ResourceLoader.loadImage("characters/vertical_gaslight/gaslight 4.tmp"),
			ResourceLoader.loadImage("characters/vertical_gaslight/gaslight_attack 1.tmp"),
			ResourceLoader.loadImage("characters/vertical_gaslight/gaslight_attack 2.tmp"),
			ResourceLoader.loadImage("characters/vertical_gaslight/gaslight_attack 3.tmp"),
			ResourceLoader.loadImage("characters/vertical_gaslight/gaslight_attack 4.tmp"),
			ResourceLoader.loadImage("characters/vertical_gaslight/gaslight_hit 1.tmp"),
		};
	}
	int image=0;
	/**
	 * The first shot is possible after 60 on-screen ticks.
	 */
	int attackCooldown=60;
	boolean init=false;
	float miny,maxy;
	GAudioPlayer player=new GAudioPlayer(this, 64);
	@Override
	public void die() {
		super.die();
		player.stop();
		// No coins are dropped on level 20.
		if (pp.currentLevel!=20)spawnCoins(bounds.getCenterX(), bounds.getCenterY()-2, 2);
	}
	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		SFX.play(17, this);
		if (bp.bindex==101||bp.bindex==102) {
			cs.effectsa.add(new Effect(bounds.locx+r.nextInt(bounds.width),bp.locy+r.nextInt(4)-2,3));
		}
		damageOver=20;
		life-=bp.damage;
	}
	public Gaslight(int life, GTile bounds) {
		super(life, bounds);
		this.targetID=1;
	}
	@Override
	public void paintGL(float x, float y) {
		if(!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip=!left;
		Texture.dOver=damageOver/30f;
		if(image<81)Texture.drawTextureF(cim[image/9], bounds.locx-x-8, bounds.locy-y-4);
		else Texture.drawTextureF(cim[9], bounds.locx-x-8, bounds.locy-y-4);
	}
	@Override
	public void update() {
		super.update();
		if(!inScreen) return;
		if(damageOver>0) --damageOver;
		// A zero is passed here where GasSquid passes cs.accy.
		bounds.update(0);
		// The gaslight moves one sixth of the remaining vertical gap each tick, so a 60 px gap
		// closes by 10 px.
		bounds.locy+=(((HeroCharacter)cs.hero).bounds.locy-bounds.locy)/6f;
		//cap to vertical range
		if(!init) {
			// The scan goes up in 8 px steps from the current y, which has already moved one
			// easing step, until it finds a map point or reaches the top. It then drops 11 px back
			// down.
			miny=bounds.locy;
			while(miny>0&&!cs.cmap.containsPoint(bounds.getCenterX(), miny)) miny-=8;
			miny+=11;
			// The scan goes down from the bottom edge until it finds a blocking cell or the map
			// bottom (theight tiles of 8 px). The limit keeps the bottom edge 12 px above that
			// point.
			maxy=bounds.locy+bounds.height;
			while(maxy<cs.cmap.theight<<3&&!cs.cmap.aiBlock(bounds.getCenterX(), maxy)) maxy+=8;
			maxy-=bounds.height+12;
			init=true;
		}
		if(init) {
			if(bounds.locy<miny) bounds.locy=miny;
			else if(bounds.locy>maxy) bounds.locy=maxy;
		}
		if(attackCooldown>0)--attackCooldown;
		// An attack starts only when the gaslight is idle and the hero is within GASLIGHT_RANGE
		// horizontally and 48 px vertically.
		if(attackCooldown==0&&image<36&&GMath.abs(((HeroCharacter)cs.hero).bounds.locx-bounds.locx)<Difficulty.GASLIGHT_RANGE&&GMath.abs(((HeroCharacter)cs.hero).bounds.locy-bounds.locy)<48) {
			attackCooldown=140+r.nextInt(20);
			image=36;
		}
		player.update();
		if(image>=81) {
			++image;
			if(image>=99) {
				image=0;
			}
		} else if(image>=36) {
			++image;
			if(image>=72) {
				// The angle points from the hero's y+16 to the gaslight's bottom and is then
				// negated in the velocity. This gives a speed of 3.25 toward the hero with up to
				// ±0.075 rad of jitter.
				float rot=(float) Math.atan2(bounds.locy+bounds.height-(((HeroCharacter)cs.hero).bounds.locy+16),bounds.locx-((HeroCharacter)cs.hero).bounds.locx)+r.nextFloat()*0.15f-0.075f;
				float nvx=-3.25f*GMath.cos(rot);
				float nvy=-3.25f*GMath.sin(rot);
				cs.bullets.add(new BulletParticleA(bounds.getCenterX(),bounds.locy+bounds.height,nvx,nvy,300,0,9,1));
				SFX.play(20, this);
				image=0;
				// On difficulty 2 there is a 1-in-3 chance that the next shot comes after only
				// 15–29 ticks.
				if (r.nextInt(3)==1&&Difficulty.difficulty==2) attackCooldown=15+r.nextInt(15);
			}
		} else {
			// The idle animation loops through four frames over 36 ticks.
			++image;
			if (image>=36) image=0;
		}
		// The gaslight faces the hero, and paintGL mirrors the texture from this flag.
		left=bounds.locx>((HeroCharacter)cs.hero).bounds.locx;
	}
	@Override
	public boolean waitImage() {
		if (image>=36) return true;
		return false;
	}
	@Override
	public int getType() {
		return 3;
	}
	@Override
	public int getID() {
		return CID;
	}
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		// Six ints make the 24 bytes; readCharacter expects the ID already consumed.
		fos.writeInt(getID());
		fos.writeInt(mlife);
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	@Override
	public int getBytesForCharacter() {
		return 24;
	}
	public static Gaslight readCharacter(DataInputStream dis) throws Exception {
		return new Gaslight(dis.readInt(), new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
