/*
 * A treasure chest object that the player opens with the action key, with the chest kind picked by
 * imageOff. A regular chest sets the persistent Data flag 200+id, counts toward an achievement and
 * releases one of the coin patterns chosen by its id. Big chests run a timed sequence in update
 * that ends in a skill orb, a level-specific ObjectControl or a series of item drops. Each dropped
 * item is a bouncing particle, and collecting one sets a bit in a per-level Data mask, so
 * collected items are skipped when the chest is opened again. Once every bit is set, the chest's
 * flag marks it as opened.
 */
package character.object;

import audio.SFX;

import character.CharacterSystem;
import character.CharacterUtils;
import character.HeroCharacter;
import character.NPC;

import event.Controls;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import particles.BulletParticle;
import particles.CoinParticle;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Chest extends character.Character {

	public static final int CID = 37;
	/**
	 * Filled by init, which must run before any chest is painted; it holds three frames per chest
	 * kind, so imageOff is 0, 3 or 6 and image / 9 picks the frame.
	 */
	public static GTexture[] cim;
	int id;
	/**
	 * Animation counter: 0 is closed, and any value from 1 to 17 is advanced by update up to 18.
	 * Values 1–8 show frame 0, 9–17 frame 1 and 18 frame 2, the open frame.
	 */
	int image=0;
	/**
	 * 0 when idle; otherwise the number of ticks since a big chest was opened.
	 */
	int bigChestSequence = 0;
	int chestDropType = 0;
	int spawnItemCooldown = 0;
	int spawnItemIndex = 0;
	int spawnChestIndex = -1;	//index of the saved drop mask, so collected items don't drop again
	/**
	 * Item ids still to be dropped, walked by spawnItemIndex; null until spawnItems runs, and
	 * never reset afterwards, so each Chest instance drops its list only once.
	 */
	int[] spawnItems = null;
	public int imageOff;
	static int[] idGenerator = new int[3];	//next chest id per difficulty
	private static final int itemDropCooldown = 20;

	public static void init(){
		cim = new GTexture[]{
				ResourceLoader.loadImage("objects/chest 1.tmp"),
				ResourceLoader.loadImage("objects/chest 2.tmp"),
				ResourceLoader.loadImage("objects/chest 3.tmp"),
				ResourceLoader.loadImage("objects/Big_chest 1.tmp"),
				ResourceLoader.loadImage("objects/Big_chest 2.tmp"),
				ResourceLoader.loadImage("objects/Big_chest 3.tmp"),
				ResourceLoader.loadImage("objects/chest_item 1.tmp"),
				ResourceLoader.loadImage("objects/chest_item 2.tmp"),
				ResourceLoader.loadImage("objects/chest_item 3.tmp"),
		};	//3 animation frames each for chest, big chest and item chest
	}

	public Chest(int imageOff, GTile bounds) {
		// Takes the next free id for the current difficulty, so ids from this constructor count up
		// from 0 separately for each difficulty.
		this(idGenerator[CharacterUtils.curDifficulty], imageOff, bounds);
		idGenerator[CharacterUtils.curDifficulty]++;
	}

	public Chest(int id, int imageOff, GTile bounds) {
		super(1, bounds);
		this.id = id;
		this.imageOff = imageOff;
		// A chest whose flag is already set starts on the open frame and, through
		// interactsWithPlayer, can no longer be used.
		if(Data.getb(200+id))
			image = 18;
		targetID = 10000;
	}

	@Override
	public void paintGL(float x, float y) {
		if(!inScreen)
			return;
		super.paintGL(x, y);

		Texture.yflip = false;
		Texture.drawTextureF(cim[image / 9 + imageOff], bounds.locx-x, bounds.locy-y);	//chest normal image + sequence image
	}

	@Override
	public void update() {
		super.update();
		// Drops one item every itemDropCooldown ticks. The index is advanced before the mask
		// check, so a skipped item still uses up its slot.
		if(spawnItems != null && spawnItemCooldown > 0){
			spawnItemCooldown--;
			if(spawnItemCooldown == 0){
				int itemDrop = spawnItems[spawnItemIndex];
				final int itemIndex = spawnItemIndex++;
				if(spawnItemIndex < spawnItems.length)
					spawnItemCooldown = itemDropCooldown;
				int dropMask = Data.geti(25+spawnChestIndex);	//get mask of item indices already dropped
				if((dropMask & (1<<itemIndex)) != 0){
					// An already collected item sets the cooldown to 1, so the next item is
					// checked on the next tick instead of after the full delay.
					if(spawnItemIndex < spawnItems.length)
						spawnItemCooldown = 1;
				}
				else
				{
					// The item starts at the chest centre with a horizontal speed in [-0.45, 0.45)
					// and an upward speed between 1.55 and 2.05.
					cs.bullets.add(new BulletParticle(bounds.getCenterX(), bounds.getCenterY(), (r.nextFloat()*0.9f-0.45f), (-r.nextFloat()*0.5f-1.55f), 10000, 0, 47, 0){
						boolean gotItem = false;
						@Override
						public void update(CharacterSystem cs) {
							vely += cs.accy;
							locx += velx;		//gravity and bounce
							locy += vely;
							// The collision map uses 8-pixel tiles, and the sample point sits 4
							// pixels below the particle; a tile value above 10 counts as solid.
							int px = (int)(locx*0.125f);
							int pi = cs.cmap.getPosition(px, (int)((locy+4)*0.125f));
							if(pi != -1 && cs.cmap.data[pi] > 10){
								locx -= velx;
								locy -= vely;
								// After the step is undone, if the undone y still maps to the same
								// tile, the hit came from the horizontal move and the particle
								// bounces off the wall. Otherwise it is a floor or ceiling hit,
								// and the vertical speed flips with 10% kept.
								if(cs.cmap.getPosition(px, (int)((locy+4)*0.125f)) == pi){
									vely *= 0.6f;
									velx = -velx * 0.6f;
								}
								else
								{
									vely = -vely * 0.1f;
									velx *= 0.9f;
								}
							}
						}
						@Override
						public boolean inCharacter(character.Character c) {
							// The hero is tested at the particle point and 4 pixels to either
							// side, which gives the small item a wider pickup zone.
							boolean inHero = ((HeroCharacter)Chest.cs.hero).bounds.containsPoint(locx, locy) || ((HeroCharacter)Chest.cs.hero).bounds.containsPoint(locx-4, locy) || ((HeroCharacter)Chest.cs.hero).bounds.containsPoint(locx+4, locy);
							if(inHero){
								// gotItem keeps the item from being added twice if the hero is
								// still overlapping before the particle is removed.
								if(!gotItem)
								{
									Chest.pp.addItem(itemDrop);
									if(itemDrop == 31)
										Data.achievement(5);
									Chest.cs.effectsa.add(new Effect(locx, locy, 36));
									int dropMask = Data.geti(25+Chest.this.spawnChestIndex);
									Data.seti(dropMask | (1<<itemIndex), 25+Chest.this.spawnChestIndex);	//set this drop as complete for spawns
									// Example: level 13 drops two items; after both are collected
									// the mask is 0b11, bitCount is 2 ≥ 2, and the chest is
									// flagged as opened for good.
									if(Integer.bitCount(Data.geti(25+Chest.this.spawnChestIndex)) >= Chest.this.spawnItems.length)	//all items dropped from this chest, so this chest won't spawn anything anymore
										Data.setb(true, 200+Chest.this.id);
									gotItem = true;
								}
								life = 0;
							}
							// Always false, so touching the hero is handled only by the pickup
							// code above.
							return false;
						}
						@Override
						public boolean eol(CollisionMap cmap)
						{
							if(life <= 0)
								return true;
							return false;
						}
					});
				}
			}
		}
		if(bigChestSequence > 0){
			bigChestSequence++;
			if(bigChestSequence > 100+20)
			{
				if(pp.currentLevel == 143)
				{
					cs.add(new ObjectControl(11));
				}
				else if(chestDropType == 1)
					spawnSkillorb();
				else
					spawnItems();	//epic item
				bigChestSequence = 0;
			}
			else if(bigChestSequence > 100)	//open the lid before dropping
				image = 1;
			else if(bigChestSequence % 10 == 0)
				cs.effectsa.add(new Effect(bounds.locx + r.nextInt(bounds.width), bounds.locy + r.nextInt(bounds.height), 36));
		}
		if(image > 0 && image < 18)
			image++;
	}

	@Override
	public boolean interactsWithPlayer() {
		// Only a closed chest whose Data flag is still clear can be used.
		if(!Data.getb(200+id)){
			if(image == 0)
				return true;
		}
		return false;
	}

	@Override
	public void playerAction(int key) {
		if(!Data.getb(200+id)){
			if(key == Controls.ACTION && bigChestSequence == 0){
				SFX.play(77, this);
				if(imageOff == 0)	//regular spawn chest
				{
					// The flag is set before the coins are spawned, so the chest cannot be opened
					// a second time.
					Data.setb(true, 200+id);
					// Data int 9 counts the chests opened; reaching 30 unlocks achievement 3.
					Data.addi(1, 9);
					if(Data.geti(9) >= 30)
						Data.achievement(3);
					boolean normalSpawn = pp.currentLevel != 54;
					if(!normalSpawn)
					{
						// On level 54 the opening triggers action 0 on every character with ID 35,
						// each with its own coin burst. If none is found, image stays 0, but the
						// flag set above still blocks further use.
						for(int i=0; i<cs.size(); i++){		//pass npc if found in this chest
							if(cs.get(i).getID() == 35){
								((NPC)cs.get(i)).action(0);
								spawnCoinsWithEffect(-1);
								image = 1;
							}
						}
						return;
					}
					spawnCoinsWithEffect(id);
					image = 1;
				}
				else if(image == 0)
				{
					bigChestSequence = 1;
					// imageOff 3 (big chest) gives a skill orb and 6 (item chest) gives an item
					// series, both resolved when bigChestSequence runs out.
					chestDropType = imageOff == 3 ? 1 : 2;		//epic skillorb : epic equip
				}
			}
		}
	}

	private void spawnItems(){
		// The null guard makes a repeat call leave the running list untouched.
		if(spawnItems != null)
			return;
		// Each listed level has its own mask slot, Data int 25+spawnChestIndex; every other level
		// shares slot 8 with a single item 25.
		if(pp.currentLevel == 150)
		{
			spawnItems = new int[]{39, 39, 23, 23, 23};
			spawnChestIndex = 0;
		}
		else if(pp.currentLevel == 13)
		{
			spawnItems = new int[]{15, 25};
			spawnChestIndex = 1;
		}
		else if(pp.currentLevel == 38)
		{
			spawnItems = new int[]{15, 34, 34, 34, 34};
			spawnChestIndex = 2;
		}
		else if(pp.currentLevel == 77)
		{
			spawnItems = new int[]{31, 24, 24, 30};
			spawnChestIndex = 3;
		}
		else if(pp.currentLevel == 62)
		{
			spawnItems = new int[]{33, 9, 9};
			spawnChestIndex = 4;
		}
		else if(pp.currentLevel == 3)
		{
			spawnItems = new int[]{36, 24, 24, 24};
			spawnChestIndex = 5;
		}
		else if(pp.currentLevel == 41)
		{
			spawnItems = new int[]{39, 39, 29};
			spawnChestIndex = 6;
		}
		else if(pp.currentLevel == 124)
		{
			spawnItems = new int[]{25, 30, 34, 34, 24, 24};
			spawnChestIndex = 7;
		}
		else
		{
			spawnItems = new int[]{25};
			spawnChestIndex = 8;
		}
		spawnItemCooldown = itemDropCooldown;
		spawnItemIndex = 0;
	}
	
	private void spawnSkillorb(){
		// The orb is a 12×12 tile centred on the chest's top edge and tossed up at 1.8–2.0 with a
		// horizontal drift in [-0.25, 0.25).
		SkillorbPickup so = new SkillorbPickup(
				id, 
				new GTile(bounds.getCenterX()-6, bounds.locy, 12, 12));
		
		so.bounds.velx = r.nextFloat()*0.5f - 0.25f;
		so.bounds.vely = -1.8f - r.nextFloat() * 0.2f;
		cs.add(so);
	}

	private void spawnCoinsWithEffect(int effect){
		final int waitSwn = 27;
		// Java's % keeps the sign, so -1 reaches the subspawn case while an id picks its pattern
		// from id % 20. Each pattern spawns 20 coins, for example 4 columns × 5 in case 5 and 7 +
		// 6 + 7 in case 7.
		switch(effect%20){
		case -1:		//subspawn
		{
			for(int i=0; i<20; i++)
			{
				cs.coins.add(new CoinParticle(bounds.locx+12, bounds.locy+12, 1.32f, -1.6f-r.nextFloat()*0.02f, waitSwn+i*2, 25));
			}
			break;
		}
		case 0:	//half circle up
		{
			for(int i=0; i<20; i++){
				// angl runs from -1 at i = 0 to 0.9 at i = 19, spreading the coins over an upward
				// fan.
				float angl = i / 20f * 2 - 1f;
				cs.coins.add(new CoinParticle(bounds.locx+12, bounds.locy+12, GMath.sin(angl)*0.9f, -1.6f-GMath.cos(angl)*1.3f, waitSwn+r.nextInt(50), 25));
			}
			break;
		}
		case 1:	//half circle up, staggered
		{
			for(int i=0; i<20; i++){
				float angl = i / 20f * 2 - 1f;
				cs.coins.add(new CoinParticle(bounds.locx+12, bounds.locy+12, GMath.sin(angl)*1.1f, -1.65f-GMath.cos(angl)*1.4f, waitSwn+(int)(i*2.5f), 25));
			}
			break;
		}
		case 2:	//circle up
		{
			for(int i=0; i<20; i++){
				float angl = i / 20f * 3 - 1.5f;
				cs.coins.add(new CoinParticle(bounds.locx+12, bounds.locy+12, GMath.sin(angl)*1.3f, -1.65f-GMath.cos(angl)*1.5f, waitSwn, 25){
					int waitExpl = 0;
					@Override
					public void update(CharacterSystem cs)
					{
						// For the first 51 updates the coin glides outward while its speed drops
						// by 8.5% per tick. Only after that does CoinParticle's own update take
						// over.
						if(waitExpl > 50)
							super.update(cs);
						else{
							locx += velx;
							locy += vely;
							velx *= 0.915f;
							vely *= 0.915f;
						}
						waitExpl++;
					}
				});
			}
			break;
		}
		case 3:	//half circle up, center first
		{
			for(int i=0; i<20; i++){
				float angl = i / 20f * 2 - 1f;
				cs.coins.add(new CoinParticle(bounds.locx+12, bounds.locy+12, GMath.sin(angl)*1.1f, -1.65f-GMath.cos(angl)*1.5f, waitSwn+GMath.abs(i-10), 25));
			}
			break;
		}
		case 4:	//spawn in 2 lines underneath
		{
			for(int i=0; i<10; i++){
				cs.coins.add(new CoinParticle(bounds.locx+10, bounds.locy+12, -0.5f, -2.5f, waitSwn+i*3, 25));
				cs.coins.add(new CoinParticle(bounds.locx+14, bounds.locy+12, 0.5f, -2.5f, waitSwn+i*3, 25));
			}
			break;
		}
		case 5:	//spawn underneath in 4 lines
		{
			for(int i=0; i<5; i++){
				cs.coins.add(new CoinParticle(bounds.locx+3, bounds.locy+12, 0, -2.45f, i*3+5, 35));
				// The four columns are evenly spaced across the width, 3 pixels in from each side.
				// Each column starts 20 later than the one before: 5, 25, 45 and 65.
				cs.coins.add(new CoinParticle(bounds.locx+3+(bounds.width-6)/3, bounds.locy+12, 0, -2.45f, i*3+20+5, 35));
				cs.coins.add(new CoinParticle(bounds.locx+3+(bounds.width-6)*2/3, bounds.locy+12, 0, -2.45f, i*3+40+5, 35));
				cs.coins.add(new CoinParticle(bounds.locx+bounds.width-3, bounds.locy+12, 0, -2.45f, i*3+60+5, 35));
			}
			break;
		}
		case 6:	//spawn lines underneath
		{
			for(int i=0; i<20; i++){
				// Four groups of five coins at x offsets 6 to 18, with each group starting 5 after
				// the one before.
				cs.coins.add(new CoinParticle(bounds.locx+6+(i%5)*3, bounds.locy+12, 0, -2.8f, waitSwn+(i/5)*5, 25));
			}
			break;
		}
		case 7:	//spawn sides and center under
		{
			for(int i=0; i<7; i++){
				cs.coins.add(new CoinParticle(bounds.locx+2, bounds.locy+12, 0.65f, -2.45f, i*4, 35));
				if(i<6)
					cs.coins.add(new CoinParticle(bounds.getCenterX(), bounds.locy+12, 0, -1.8f, i*4, 35));
				cs.coins.add(new CoinParticle(bounds.locx+bounds.width-2, bounds.locy+12, -0.65f, -2.45f, i*4, 35));
			}
			break;
		}
		case 8:	//random spawn underneath
		{
			int waitStep = 30;
			int wait = 0;
			for(int i=0; i<20; i++){
				cs.coins.add(new CoinParticle(bounds.getCenterX(), bounds.locy+12, r.nextFloat()*0.5f-0.25f, -1.5f-r.nextFloat()*0.2f, wait, 25));
				wait += waitStep;
				// The int *= float truncates, so the step goes 30, 24, 19, 15, 12, 9, 7, 5, 4, 3,
				// 2, 1 and is then held at 1 by the clamp. That gives start values 0, 30, 54, 73,
				// 88… that bunch up over time.
				waitStep *= 0.8f;
				if(waitStep < 1)
					waitStep = 1;
			}
			break;
		}
		case 9:	//two streams from the sides
		{
			for(int i=0; i<10; i++){
				cs.coins.add(new CoinParticle(bounds.locx+5, bounds.locy+12, 0.15f, -2.2f, i*3, 25));
				cs.coins.add(new CoinParticle(bounds.locx+bounds.width-5, bounds.locy+12, -0.15f, -2.2f, i*3, 25));
			}
			break;
		}
		case 10:	//solid spawn underneath
		{
			for(int i=0; i<20; i++){
				cs.coins.add(new CoinParticle(bounds.getCenterX(), bounds.locy+12, 0, -2.2f, i*3, 25));
			}
			break;
		}
		case 11:	//random spawn under solid
		{
			for(int i=0; i<20; i++){
				cs.coins.add(new CoinParticle(bounds.getCenterX()+r.nextInt(12)-6, bounds.locy+12, r.nextFloat()*0.2f-0.1f, -2.2f, i*3, 35));
			}
			break;
		}
		case 12:	//solid spawn underneath, circle up after
		{
			for(int i=0; i<20; i++){
				final int angle = i;
				cs.coins.add(new CoinParticle(bounds.locx+12, bounds.locy+12, 0, -3, waitSwn, 25){
					int waitExpl = 0;
					@Override
					public void update(CharacterSystem cs)
					{
						super.update(cs);
						waitExpl++;
						// On the 30th update each coin takes a unit velocity at angle i/20 of a
						// full turn, so the 20 coins scatter evenly around a circle.
						if(waitExpl == 30){
							float rang = angle / 20f * 6.283f;
							velx = GMath.sin(rang);
							vely = GMath.cos(rang);
						}
					}
				});
			}
			break;
		}
		case 13:	//fans from both sides
		{
			for(int i=0; i<10; i++){
				cs.coins.add(new CoinParticle(bounds.locx+2, bounds.locy+12, -0.7f+(i*1.4f)/10, -2.2f, i*4, 35));
				cs.coins.add(new CoinParticle(bounds.locx+bounds.width-2, bounds.locy+12, -0.7f+(i*1.4f)/10, -2.2f, i*4, 35));
			}
			break;
		}
		case 14:
		{
			for(int i=0; i<20; i++){
				cs.coins.add(new CoinParticle(bounds.locx+8+r.nextFloat()*8, bounds.locy+12, r.nextFloat()*0.5f-0.25f, -2.5f-r.nextFloat()*0.2f, waitSwn+20+r.nextInt(8), 25));
			}
			break;
		}
		case 15:	//fan from the center
		{
			for(int i=0; i<20; i++){
				cs.coins.add(new CoinParticle(bounds.getCenterX()+r.nextInt(12)-6, bounds.locy+12, -0.7f+i*1.4f/20, -2.2f, i*4, 35));
			}
			break;
		}
		case 16:
		{
			for(int i=0; i<20; i++){
				cs.coins.add(new CoinParticle(bounds.getCenterX(), bounds.locy+12, 0, -2.5f-r.nextFloat()*0.2f, waitSwn+i*2, 25));
			}
			break;
		}
		case 17:
		{
			for(int i=0; i<20; i++){
				cs.coins.add(new CoinParticle(bounds.getCenterX()+GMath.sin(i/20f*6.28f)*8, bounds.locy+12, 0, -2.5f-r.nextFloat()*0.2f, waitSwn+i*2, 25));
			}
			break;
		}
		case 18:
		{
			for(int i=0; i<20; i++){
				// i*16/20 uses integer division, so the x offsets run 0 to 15 across a 16-pixel
				// strip.
				cs.coins.add(new CoinParticle(bounds.getCenterX()-8+i*16/20, bounds.locy+12, 0, -0.8f, (int)(waitSwn+i*2.5f), 25));
			}
			break;
		}
		case 19:	//alternating left and right from the center
		{
			for(int i=0; i<20; i++){
				// (i%2)*2-1 alternates between -1 and +1, sending coins to the left and right in
				// turn.
				cs.coins.add(new CoinParticle(bounds.getCenterX(), bounds.locy+12, ((i%2)*2-1)*0.65f, -2.5f, (int)(waitSwn+i*3.5f), 25));
			}
			break;
		}
		case 20:	//grid of coins above the chest
		{
			for(int i=0; i<20; i++){
				// A grid of 4 columns, 16 pixels apart and centred on the chest, by 5 rows rising
				// 12 pixels each.
				cs.coins.add(new CoinParticle(bounds.getCenterX()-24+i%4*16, bounds.locy+12-(i/4)*12, 0, 0, waitSwn, 25));
			}
			break;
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
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception{
		// Seven ints, matching getBytesForCharacter's 28 bytes; the position is truncated to int.
		fos.writeInt(CID);
		fos.writeInt(id);
		fos.writeInt(imageOff);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	@Override
	public int getBytesForCharacter(){
		return 4*7;
	}
	public static Chest readCharacter(DataInputStream dis)throws Exception{
		// The CID is not read here, so the caller must consume it first; Java evaluates the
		// arguments left to right, which matches the write order.
		return new Chest(dis.readInt(), dis.readInt(),
				new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt())
				);
	}

}
