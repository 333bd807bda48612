/*
 * Builds the list of characters placed in each numbered level for a chosen difficulty, records
 * which map icons that level needs, and passes the list to TileMapLoader for writing.
 * writeCharacters is the single public entry point. It stores the difficulty in curDifficulty and
 * fills a fresh list through addLevelCharacters, which handles most level numbers itself and hands
 * the rest to addLevelCharacters70To143. It then scans the finished list for icon-bearing
 * characters before writing. Both level methods turn the difficulty into per-enemy life values
 * with the same formulas and then append a fixed sequence of characters per level, adding or
 * swapping some of them by difficulty. The two public static fields are the only state kept
 * between calls, and each call overwrites the entries for its own level.
 */
package character;

import character.boss.Boss1;
import character.boss.Boss2;
import character.boss.Boss3;
import character.boss.Boss3Level6;
import character.boss.Boss4;
import character.boss.Boss5;
import character.boss.CaveBugBoss;
import character.boss.FatThugHard;
import character.boss.GreymanBoss;
import character.boss.SoldierBoss;
import character.boss.TownBoss;
import character.boss.WormBoss;
import character.enemy.Attacker;
import character.enemy.Beam;
import character.enemy.BeamHorizontal;
import character.enemy.BigPusher;
import character.enemy.BigSpikes;
import character.enemy.BlobSpitter;
import character.enemy.BlueBot;
import character.enemy.Bones;
import character.enemy.Bookworm;
import character.enemy.Bouncy;
import character.enemy.Brain;
import character.enemy.CaveCritter;
import character.enemy.CaveFlyingCritter;
import character.enemy.CaveFlyingCritterSpawner;
import character.enemy.CaveStatue;
import character.enemy.CeilingCrawler;
import character.enemy.CeilingJumper;
import character.enemy.Chaser;
import character.enemy.Chewer;
import character.enemy.Critter;
import character.enemy.Crusher;
import character.enemy.CrushmanClimbSpawn;
import character.enemy.Dash;
import character.enemy.Dashlight;
import character.enemy.DieArea;
import character.enemy.Drone;
import character.enemy.ElectricityMachine;
import character.enemy.ElectricityWires;
import character.enemy.FallingBallArea;
import character.enemy.FatFish;
import character.enemy.FatThug2;
import character.enemy.FatThug;
import character.enemy.Fish;
import character.enemy.FlamePlate;
import character.enemy.FlyingFish;
import character.enemy.ForceWallBlob;
import character.enemy.GasDroneSpawn;
import character.enemy.GasSquid;
import character.enemy.Gaslight;
import character.enemy.GlassBrick;
import character.enemy.Goon;
import character.enemy.Greenbug;
import character.enemy.Grenademan;
import character.enemy.GroundSpawner;
import character.enemy.Groundfire;
import character.enemy.HotFace;
import character.enemy.IceDrone;
import character.enemy.JawLizard;
import character.enemy.Lizard;
import character.enemy.Metalman;
import character.enemy.MetroidCrawler;
import character.enemy.Powerball;
import character.enemy.Pusher;
import character.enemy.RandomSpitter;
import character.enemy.RedDragon2;
import character.enemy.RedDragon;
import character.enemy.Sandman;
import character.enemy.SewerCrawler;
import character.enemy.ShadowSword;
import character.enemy.ShieldDrone;
import character.enemy.Shieldman;
import character.enemy.SideSlasher;
import character.enemy.SmallLizard;
import character.enemy.Snail;
import character.enemy.Snooze;
import character.enemy.Spikeball;
import character.enemy.SpikeballChain;
import character.enemy.Spikes;
import character.enemy.Spinner;
import character.enemy.Spirit;
import character.enemy.Spitup;
import character.enemy.UpfloaterArea;
import character.enemy.WalkingSideSlasher;
import character.enemy.WallMonster;
import character.enemy.WallspiderNest;
import character.enemy.YellowDragonArea;
import character.object.AIBlock;
import character.object.AnimatedInteractiveObject;
import character.object.ArrowArea;
import character.object.BPDecrease;
import character.object.BPScreen;
import character.object.BigBlock;
import character.object.Birds;
import character.object.BlackForcefield;
import character.object.Bot;
import character.object.Box;
import character.object.BoxPad;
import character.object.Camera;
import character.object.CaveDesBrick;
import character.object.CaveKeyConector;
import character.object.Checkpoint;
import character.object.Chest;
import character.object.CollisionTest;
import character.object.Credits;
import character.object.CrumblingBrick;
import character.object.DesBrick;
import character.object.DesClue;
import character.object.DesDoor;
import character.object.DestroyableLamp;
import character.object.Door;
import character.object.DoorLink2;
import character.object.DoorLink;
import character.object.DroneBowl;
import character.object.DroneEgg;
import character.object.DroneEggIndicator;
import character.object.EffectControl;
import character.object.ExplosiveDoor;
import character.object.FallingLeaves;
import character.object.FlowerVase;
import character.object.FlyingBot;
import character.object.Forcefield;
import character.object.GarageDoor;
import character.object.Graffiti;
import character.object.GraffitiColorOrb;
import character.object.GraffitiLock;
import character.object.HealthPickup;
import character.object.HeroPad;
import character.object.ItemPickup;
import character.object.Jukebox;
import character.object.KeyBox;
import character.object.Level1Screen;
import character.object.Lever2;
import character.object.Lever;
import character.object.LightArea;
import character.object.Motorcycle;
import character.object.MovableDrone;
import character.object.MovingPlatform2;
import character.object.MovingPlatform;
import character.object.NumberItem;
import character.object.NumberItemControl;
import character.object.ObjectControl;
import character.object.OldPhoto;
import character.object.Pinball;
import character.object.Puzzle1Power3;
import character.object.Puzzle2Colors;
import character.object.Puzzle3Colors;
import character.object.Puzzle4Wires;
import character.object.Puzzle4WiresBatterySlot;
import character.object.Puzzle5Glow;
import character.object.Puzzle5Painting;
import character.object.Puzzle6WaterPipes;
import character.object.Puzzle7ColorPart;
import character.object.Puzzle7ColorRenderer;
import character.object.ReflectorBox;
import character.object.ReflectorBoxLever;
import character.object.SecretBatteryHatch;
import character.object.SecretHatch;
import character.object.ShopItems;
import character.object.ShopTerminal;
import character.object.Sign;
import character.object.Speakers;
import character.object.SwitchInv;
import character.object.Telephone;
import character.object.TeleportStation;
import character.object.Tree;
import character.object.TreeFlower;
import character.object.TurningHead;
import character.object.TurningHeadControl;
import character.object.WaterArea;
import character.object.WaterPipe;
import geom.GTile;
import misc.GArrayList;
import resources.TileMapLoader;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * All members are static and no instance is ever created here; the only state is the two public
 * fields, which each writeCharacters call overwrites.
 */
public final class CharacterUtils {
	/**
	 * One slot per level number, so levels 0 to 174 fit and any other number fails when
	 * writeCharacters stores into this array. A slot stays null until writeCharacters has run for
	 * that level. After that it holds the distinct icon indices found, and a later call for the
	 * same level replaces it. A level that places no icon-bearing character gets an empty array
	 * rather than null.
	 */
	public static int [][] mapIcons = new int [175][];
	/**
	 * Holds the difficulty of the most recent writeCharacters call. Nothing resets it when the
	 * call returns, so it keeps that value until the next call replaces it.
	 */
	public static int curDifficulty;
	
	/**
	 * Builds, indexes and writes one level in three steps that must stay in this order: the list
	 * is filled first, the icon scan reads the finished list, and only then is the list handed to
	 * TileMapLoader.writeCharacters with the same stream. level must lie in 0..174; otherwise the
	 * store into mapIcons throws ArrayIndexOutOfBoundsException after the list is built but before
	 * this method writes anything. No exception is caught here, so a failure in any constructor or
	 * in the writer propagates to the caller.
	 */
	public static void writeCharacters(int level, int difficulty, DataOutputStream fos){
		// Stored before addLevelCharacters so the value is already in place while the characters
		// are constructed.
		curDifficulty = difficulty;
		// The list starts empty and the level methods only append to it. Its final order is
		// therefore exactly the order of the cs.add calls in the level's case, and that order is
		// what TileMapLoader receives.
		GArrayList<Character> cs = new GArrayList<Character>(32);
		addLevelCharacters( cs,  level,  difficulty,  fos);
		
		// collect the map icon indices of the characters placed in this level
		Set<Integer> ilist = new HashSet<Integer>();
		// When this list has entries, the block after the loop prints them to standard output as
		// one line of Java source; that output never goes to fos and does not affect the written
		// level.
		List<Integer> flowerIds = new ArrayList<Integer>();
		// Index-based walk over the finished list. The icons go into a set, so repeats collapse:
		// every character with ID 9 adds icon 3, yet icon 3 appears once however many such
		// characters the level holds. The result therefore records only which icons occur, not how
		// many or where.
		for (int i = 0; i < cs.size(); i++) {
			Character c = cs.get(i);
			int cid = c.getID();
			// The branches are tested top to bottom and stop at the first match, so their order is
			// part of the mapping. The getType() test sits after IDs 38, 5, 9, 169 and 157 but
			// before 78, 84, 187 and 37. A character of type 4 carrying one of those later IDs
			// therefore gets icon 12 instead of its own. A character matching no branch adds
			// nothing.
			if (cid == 38){
				ilist.add(5);
			} else if (cid == 5){
				// The cast relies on every character that reports ID 5 being a BPScreen. Any other
				// class returning that ID would throw ClassCastException here and abort the whole
				// write. The same rule holds for ID 37 and the Chest cast further down.
				BPScreen sc = (BPScreen) c;
				// The icon index is the screen's bpIndex shifted down by one: a bpIndex of 1 gives
				// icon 0 and a bpIndex of 3 gives icon 2. A bpIndex of 0 would put -1 into the
				// set.
				ilist.add(sc.bpIndex-1);
			} else if (cid == 9){
				ilist.add(3);
			} else if (cid == 169){
				ilist.add(7);
			} else if (cid == 157) {
				ilist.add(10);
			} else if (c.getType() == 4){
				// Unlike the other branches this one keys on getType(), so any character of type
				// 4, whatever its ID, contributes icon 12 unless an earlier ID test has already
				// claimed it.
				ilist.add(12);
			} else if (cid == 78 || cid == 84) {
				// IDs 78 and 84 share icon 6, so a level holding both still adds 6 only once.
				ilist.add(6);
			} else if (cid == 187){
				ilist.add(14);
			} else if (c.getID() == 37){
				// Chests split three ways on imageOff: 6 gives icon 13, 3 gives icon 9, and every
				// other value, including 0, falls through to icon 8. A level with chests of all
				// three kinds therefore contributes 8, 9 and 13.
				Chest ch = (Chest)c;
				if (ch.imageOff == 6) {
					ilist.add(13);
				} else if (ch.imageOff == 3){
					ilist.add(9);
				} else {
					ilist.add(8);
				}
			} 
		}
		
		if (flowerIds.size() > 0){
			// Prints the ids as a comma-separated initializer, for example flwLookup.put(27, new
			// int[]{4, 7}); followed by a line break. The first id is printed bare and every later
			// one with a leading comma and space. An empty list prints nothing.
			System.out.print("flwLookup.put(" + level + ", new int[]{");
			for (int i = 0; i < flowerIds.size(); i++){
				if (i == 0){
					System.out.print(flowerIds.get(i));
				} else {
					System.out.print(", " + flowerIds.get(i));
				}
			}
			System.out.print("});");
			System.out.println();
		}
		
		// Copies the set into a plain array of exactly the set's size, so the iterator is advanced
		// size() times and never runs out. The element order is the set's iteration order, which
		// HashSet does not tie to the order the icons were added.
		int [] data = new int[ilist.size()];
		Iterator<Integer> iter = ilist.iterator();
		for (int i = 0; i < data.length; i++){
			data[i] = iter.next().intValue();
		}
		// Replaces any array stored for this level by an earlier call. This store is where a level
		// number outside 0..174 fails, after the character list has already been built.
		mapIcons[level] = data;
		

		// Receives the full list, including every character that added no icon; the icon scan
		// neither removes nor reorders entries.
		TileMapLoader.writeCharacters(cs, fos);
	}
	
	/**
	 * Appends the characters of one level to cs according to difficulty. Difficulty is only ever
	 * compared with 0, 1 and 2. Levels without a case are passed on unchanged to
	 * addLevelCharacters70To143. fos is only forwarded here, never written.
	 */
	private static void addLevelCharacters(GArrayList<Character> cs, int level, int difficulty, DataOutputStream fos){
		// Turns the difficulty into two 0/1 flags for the life formulas below. difInsane is 1 only
		// for difficulty 2, and difNormalInsane is 1 for any non-zero difficulty. For difficulties
		// 0, 1 and 2 the pairs are (0,0), (0,1) and (1,1). difInsane can only be 1 when difficulty
		// is already non-zero, so OR-ing it in never changes difNormalInsane.
		int difInsane = (difficulty==2)?1:0;
		int difNormalInsane = difInsane | ((difficulty==0)?0:1);
		
		// enemy life values depending on the difficulty
		int fatthugLife = 3 + difficulty;
		// Worked values for difficulties 0, 1 and 2: fatthugLife above gives 3, 4, 5. This line
		// gives 6, 8, 9, because at difficulty 2 the doubling adds 4 and difInsane then takes 1
		// away.
		int fatthug2Life = 6 + 2*difficulty - difInsane;
		int critterLife = 2 + difficulty;
		// Three growth patterns run through this block. Terms in difficulty rise at every step, as
		// spitupLife gives 1, 2, 3. Terms in difInsane rise only at difficulty 2, as gaslightLife
		// gives 2, 2, 3. Terms in difNormalInsane rise once, from 0 to 1, and then stay, as
		// chewerLife gives 1, 2, 2.
		int gaslightLife = 2 + difInsane;
		int chewerLife = 1 + difNormalInsane;
		int ceilingCrawlerLife = 1 + difNormalInsane;
		int greenbugLife = 1 + difNormalInsane;
		int spitupLife = 1 + difficulty;
		int gasSquidLife = 3 + difInsane;
		int fatfishLife = 2 + difficulty;
		int fishLife = 2 + difInsane;
		int bouncyLife = 2 + difInsane;
		int metroidCrawlerLife = 1 + difNormalInsane;
		int goonLife = 2 + difInsane;
		int attackerLife = 2 + difNormalInsane;
		int pusherLife = 2 + difInsane;
		int blobSpitterLife = 3 + difficulty;
		int bookwormLife = 2 + difInsane;
		int spinnerLife = 3 + difInsane;
		int snoozeLife = 2 + difficulty;
		// Grenademan life gains two only at difficulty 2: 4, 4, 6.
		int grenademanLife = 4 + difInsane*2;
		int droneLife = 1 + difNormalInsane;
		int sideslasherLife = 2 + difNormalInsane;
		int shieldmanLife = 2 + difInsane;
		int randomspitterLife = 4 + difInsane;
		int ceilingjumperLife = 2 + difInsane;
		int brainLife = 1 + difNormalInsane;
		// Combines both flags, 4 + 2*difNormalInsane + difInsane, giving 4, 6, 7. The step from
		// difficulty 0 to 1 adds two lives, while the step from 1 to 2 adds one.
		int metalmanLife = 4 + difNormalInsane*2 + difInsane;
		// Adds the raw difficulty and then difInsane on top, 4 + d + difInsane, giving 4, 5, 7.
		int wallspidernestLife = 4 + difficulty + difInsane;
		
		// Each case appends in a fixed order and ends with break. Difficulty-dependent extras are
		// plain if tests on the same parameter inside the case, so one level number and one
		// difficulty always yield the same list in the same order.
		switch (level){
		case 0:
			// Level 0 reads neither difficulty nor any life value, so it produces the same
			// characters at every difficulty.
			cs.add(new Birds());
			cs.add(new ObjectControl(15));

			cs.add(new AIBlock(new GTile(1168.0F, 176.0F, 16, 32)));
			cs.add(new AIBlock(new GTile(1328.0F, 176.0F, 16, 32)));
			
			// DoorLink takes six ints before its tile and DoorLink2 takes four, and both pass
			// those literals on unchanged. The third int of this DoorLink is 35, and its last int
			// 185 reappears as the last int of level 35's DoorLink2 whose first int is 0. These
			// paired values correspond across the two levels.
			cs.add(new DoorLink(7, 12, 35, 106, 185, 185, new GTile(1332.0F, 176.0F, 8, 32)));
			cs.add(new DoorLink(7, 12, 15, 2274, 73, 189, new GTile(1332.0F, 80.0F, 8, 32)));
			
			// Three DoorLink2 entries here end in -1, which many DoorLink2 calls in other levels
			// also use in that slot.
			cs.add(new DoorLink2(5, 266, 185, -1, new GTile(428.0F, 128.0F, 8, 32)));
			cs.add(new DoorLink2(12, 186, 185, -1, new GTile(252.0F, 192.0F, 8, 32)));
			cs.add(new DoorLink2(4, 106, 185, -1, new GTile(836.0F, 208.0F, 8, 32)));
			
			//NPC
			cs.add(new NPC(26, 3, new GTile(608.0F, 168.0F, 28, 24)));
			// The NPC calls use an (int, int, tile) form throughout both methods; this level
			// places four of them, and none depends on difficulty.
			cs.add(new NPC(30, 5, new GTile(736.0F, 216.0F, 28, 24)));
			cs.add(new NPC(29, 4, new GTile(80.0F, 168.0F, 28, 24)));
			cs.add(new NPC(35, 12, new GTile(1256.0F, 184.0F, 28, 24)));
			
			cs.add(new Box(new GTile(4.0F, 176.0F, 16, 16)));
			cs.add(new DesBrick(-1, new GTile(20.0F, 176.0F, 16, 16)));

			break;
		case 1:
			// Levels 1 and 2 each pair one boss, built with no arguments, with a single DoorLink
			// and take no difficulty-dependent input here.
			cs.add(new Birds());
			cs.add(new TownBoss());
			cs.add(new DoorLink(7, 12, 10, 74, 217, 42, new GTile(972.0F, 80.0F, 8, 32)));
			
			break;
		case 2:
			cs.add(new DoorLink(7, 12, 11, 954, 201, 51, new GTile(44.0F, 160.0F, 8, 32)));
			
			cs.add(new GreymanBoss());
			break;
		case 3:
			// Level 3 has no difficulty branches at all; only the life values passed to the
			// critters, fat thugs, drones and the grenademan change with difficulty.
			cs.add(new BlackForcefield(new GTile(464.0F, 1248.0F, 16, 48)));

			cs.add(new ObjectControl(17));
			
			cs.add(new AIBlock(new GTile(252.0F, 832.0F, 16, 48)));
			cs.add(new AIBlock(new GTile(376.0F, 656.0F, 16, 32)));
			cs.add(new BPScreen(3, new GTile(300.0F, 1228.0F, 24, 16)));
			cs.add(new ElectricityWires(new GTile(275.0F, 1008.0F, 10, 40)));
			cs.add(new ElectricityWires(new GTile(139.0F, 1232.0F, 10, 40)));
			
			//groundfire
			cs.add(new Groundfire(new GTile(260.0F, 1056.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(364.0F, 800.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(380.0F, 800.0F, 8, 16)));

			//pickups
			cs.add(new HealthPickup(new GTile(72.0F, 456.0F, 8, 8)));
			cs.add(new HealthPickup(new GTile(116.0F, 712.0F, 8, 8)));
			cs.add(new HealthPickup(new GTile(136.0F, 120.0F, 8, 8)));

			//critters
			cs.add(new Critter(critterLife, new GTile(128.0F, 1202.0F, 10, 14)));
			// Twelve critters in total across this group, all given critterLife. The count is
			// fixed while each critter's life rises from 2 to 4 across difficulties.
			cs.add(new Critter(critterLife, new GTile(187.0F, 1202.0F, 10, 14)));

			cs.add(new Critter(critterLife, new GTile(339.0F, 1122.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(243.0F, 978.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(131.0F, 754.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(419.0F, 754.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(147.0F, 626.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(203.0F, 578.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(307.0F, 610.0F, 10, 14)));

			cs.add(new Critter(critterLife, new GTile(419.0F, 450.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(419.0F, 226.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(419.0F, 114.0F, 10, 14)));

			//fat thugs and drones
			cs.add(new FatThug(fatthugLife, new GTile(288.0F, 920.0F, 20, 24)));
			// Five FatThugs at 3 to 5 life and five Drones at 1 or 2 life, with the positions
			// unchanged by difficulty.
			cs.add(new FatThug(fatthugLife, new GTile(144.0F, 856.0F, 20, 24)));

			cs.add(new FatThug(fatthugLife, new GTile(408.0F, 632.0F, 20, 24)));

			cs.add(new FatThug(fatthugLife, new GTile(152.0F, 1272.0F, 20, 24)));
			cs.add(new FatThug(fatthugLife, new GTile(168.0F, 1048.0F, 20, 24)));

			cs.add(new Drone(droneLife, new GTile(384.0F, 848.0F, 12, 14)));
			cs.add(new Drone(droneLife, new GTile(200.0F, 672.0F, 12, 14)));
			cs.add(new Drone(droneLife, new GTile(224.0F, 272.0F, 12, 14)));
			cs.add(new Drone(droneLife, new GTile(248.0F, 320.0F, 12, 14)));
			cs.add(new Drone(droneLife, new GTile(232.0F, 70.0F, 12, 14)));
			
			cs.add(new Chest(0, new GTile(120.0F, 520.0F, 24, 24)));
			cs.add(new Chest(6, new GTile(80.0F, 104.0F, 24, 24)));
			
			cs.add(new Grenademan(grenademanLife, new GTile(112.0F, 436.0F, 24, 28)));
			
			// The tile starts at the same pair as the second and third ints, 328 and 128. The
			// fourth and fifth ints repeat 328 and change only the other value, to 496.
			cs.add(new MovingPlatform(6, 328, 128, 328, 496, new GTile(328.0F, 128.0F, 32, 16)));
			
			break;
		case 4:
			cs.add(new DoorLink2(0, 834, 217, -1, new GTile(108.0F, 176.0F, 8, 32)));
			
			cs.add(new BlackForcefield(new GTile(272.0F, 160.0F, 16, 48)));
			
			// Seven signs numbered 0 to 6 in the order they are added, with no index skipped or
			// repeated.
			cs.add(new Sign(0, new GTile(1316.0F, 184.0F, 24, 24)));
			cs.add(new Sign(1, new GTile(1236.0F, 104.0F, 24, 24)));
			cs.add(new Sign(2, new GTile(1060.0F, 184.0F, 24, 24)));
			cs.add(new Sign(3, new GTile(932.0F, 184.0F, 24, 24)));
			cs.add(new Sign(4, new GTile(836.0F, 184.0F, 24, 24)));
			
			cs.add(new Sign(5, new GTile(356.0F, 184.0F, 24, 24)));
			cs.add(new Sign(6, new GTile(324.0F, 184.0F, 24, 24)));
			
			cs.add(new Chest(0, new GTile(1172.0F, 104.0F, 24, 24)));
			
			cs.add(new Door(-1, true, false, new GTile(176.0F, 160.0F, 16, 48)));
			// In each of levels 4, 27, 42, 105 and 173, a Lever's first two ints are 8 more than
			// the first two GTile values of a Door in the same level: 184 and 168 here against the
			// door tile at 176 and 160. Moving one without the other breaks this pairing.
			cs.add(new Lever(184, 168, false, -1, new GTile(208.0F, 192.0F, 16, 16)));
			
			cs.add(new BPScreen(1, new GTile(884.0F, 188.0F, 24, 16)));
			
			//FAT THUGS
			cs.add(new FatThug(fatthugLife, new GTile(480.0F, 184.0F, 20, 24)));
			cs.add(new FatThug(fatthugLife, new GTile(672.0F, 184.0F, 20, 24)));

			break;
		case 5:
			cs.add(new ShopItems());
			cs.add(new NPC(8, 8, new GTile(396.0F, 184.0F, 28, 24)));
			cs.add(new DoorLink2(0, 426, 137, -1, new GTile(268.0F, 176.0F, 8, 32)));

			break;
		case 6:
			// Levels 6 to 9 share one layout: DoorLink2 tiles at 156 and 348, a BPScreen, and a
			// BlackForcefield at 248. Only the DoorLink2 ints and the screen argument differ, and
			// level 9 alone places two screens, at 60 and 92, instead of one at 68. In each level
			// the second DoorLink2 starts with 35 and ends with 180, 181, 182 or 187, matching
			// level 35's DoorLinks whose third ints are 6, 7, 8 and 9.
			cs.add(new DoorLink2(57, 298, 425, -1, new GTile(156.0F, 160.0F, 8, 32)));
			cs.add(new DoorLink2(35, 194, 185, 180, new GTile(348.0F, 160.0F, 8, 32)));
			
			cs.add(new BPScreen(2, new GTile(68.0F, 172.0F, 24, 16)));

			cs.add(new BlackForcefield(new GTile(248.0F, 144.0F, 16, 48)));
			break;
		case 7:
			cs.add(new DoorLink2(76, 362, 521, -1, new GTile(156.0F, 160.0F, 8, 32)));
			cs.add(new DoorLink2(35, 234, 185, 181, new GTile(348.0F, 160.0F, 8, 32)));
			
			cs.add(new BPScreen(1, new GTile(68.0F, 172.0F, 24, 16)));

			cs.add(new BlackForcefield(new GTile(248.0F, 144.0F, 16, 48)));
			break;
		case 8:
			cs.add(new DoorLink2(99, 378, 137, -1, new GTile(156.0F, 160.0F, 8, 32)));
			cs.add(new DoorLink2(35, 274, 185, 182, new GTile(348.0F, 160.0F, 8, 32)));
			
			cs.add(new BPScreen(1, new GTile(68.0F, 172.0F, 24, 16)));

			cs.add(new BlackForcefield(new GTile(248.0F, 144.0F, 16, 48)));
			break;
		case 9:
			cs.add(new DoorLink2(122, 610, 137, -1, new GTile(156.0F, 160.0F, 8, 32)));
			cs.add(new DoorLink2(35, 314, 185, 187, new GTile(348.0F, 160.0F, 8, 32)));
			
			cs.add(new BPScreen(1, new GTile(60.0F, 172.0F, 24, 16)));
			cs.add(new BPScreen(3, new GTile(92.0F, 172.0F, 24, 16)));

			cs.add(new BlackForcefield(new GTile(248.0F, 144.0F, 16, 48)));
			break;
		case 10:
			// First int 35 and last int 193 pair this link with level 35's DoorLink whose third
			// int is 10 and last int is 193.
			cs.add(new DoorLink2(35, 330, 57, 193, new GTile(940.0F, 208.0F, 8, 32)));
			cs.add(new DoorLink2(1, 970, 89, -1, new GTile(76.0F, 208.0F, 8, 32)));
			
			// Level 10's ReflectorBoxLever takes an int before its tile, while the calls in levels
			// 127 and 129 pass only a tile.
			cs.add(new ReflectorBoxLever(9, new GTile(456.0F, 224.0F, 16, 16)));
			
			cs.add(new Door(63, true, false, new GTile(672.0F, 192.0F, 16, 48)));
			
			cs.add(new Chest(3, new GTile(796.0F, 120.0F, 24, 24)));
			
			cs.add(new BlackForcefield(new GTile(240.0F, 192.0F, 16, 48)));
			cs.add(new Pinball());
			
			break;
		case 11:
			// Pairs with level 35's DoorLink whose third int is 11; both end in 191.
			cs.add(new DoorLink2(35, 298, 57, 191, new GTile(60.0F, 192.0F, 8, 32)));
			cs.add(new DoorLink2( 2, 42, 169, -1, new GTile(956.0F, 192.0F, 8, 32)));
			
			// The three TurningHeads are numbered 0, 1 and 2 and stand 96 apart on the first GTile
			// value. The five HeroPads share the second value 154, and TurningHeadControl is
			// appended only after all of them.
			cs.add(new TurningHead(0, new GTile(352.0F, 64.0F, 32, 32)));
			cs.add(new TurningHead(1, new GTile(448.0F, 64.0F, 32, 32)));
			cs.add(new TurningHead(2, new GTile(544.0F, 64.0F, 32, 32)));
			
			cs.add(new HeroPad(new GTile(296.0F, 154.0F, 16, 6)));
			cs.add(new HeroPad(new GTile(360.0F, 154.0F, 16, 6)));
			cs.add(new HeroPad(new GTile(456.0F, 154.0F, 16, 6)));
			cs.add(new HeroPad(new GTile(552.0F, 154.0F, 16, 6)));
			cs.add(new HeroPad(new GTile(616.0F, 154.0F, 16, 6)));
			
			cs.add(new TurningHeadControl());
			
			cs.add(new Door(47, true, false, new GTile(256.0F, 176.0F, 16, 48)));
			cs.add(new Chest(3, new GTile(56.0F, 104.0F, 24, 24)));
			
			cs.add(new BlackForcefield(new GTile(656.0F, 176.0F, 16, 48)));
			
			break;
		case 12:
			cs.add(new DoorLink2(0, 250, 201, -1, new GTile(188.0F, 176.0F, 8, 32)));
			
			// Level 12 has just the link back to level 0 and one TeleportStation; TeleportStations
			// appear in several levels, among them 42, 57, 67, 86, 110 and 130.
			cs.add(new TeleportStation(new GTile(288.0F, 184.0F, 32, 24)));
		
			break;
		case 13:
			cs.add(new DoorLink2(107, 186, 73, -1, new GTile(84.0F, 208.0F, 8, 32)));
			
			cs.add(new Chest(3, new GTile(324.0F, 120.0F, 24, 24)));
			cs.add(new Chest(6, new GTile(358.0F, 120.0F, 24, 24)));
			
			// Eight FatThug2 at 6, 8 or 9 life and two Metalmen at 4, 6 or 7. Level 13 adds
			// nothing by difficulty, so only these life values change.
			cs.add(new FatThug2(fatthug2Life, new GTile(288.0F, 216.0F, 20, 24)));
			cs.add(new FatThug2(fatthug2Life, new GTile(560.0F, 216.0F, 20, 24)));
			cs.add(new FatThug2(fatthug2Life, new GTile(608.0F, 216.0F, 20, 24)));
			
			cs.add(new FatThug2(fatthug2Life, new GTile(960.0F, 216.0F, 20, 24)));
			cs.add(new FatThug2(fatthug2Life, new GTile(1008.0F, 216.0F, 20, 24)));
			cs.add(new FatThug2(fatthug2Life, new GTile(1056.0F, 216.0F, 20, 24)));
			
			cs.add(new FatThug2(fatthug2Life, new GTile(1280.0F, 216.0F, 20, 24)));
			cs.add(new FatThug2(fatthug2Life, new GTile(792.0F, 120.0F, 20, 24)));

			cs.add(new Metalman(metalmanLife, new GTile(1216.0F, 114.0F, 24, 30)));
			cs.add(new Metalman(metalmanLife, new GTile(1424.0F, 130.0F, 24, 30)));

			cs.add(new BigPusher(new GTile(880.0F, 170.0F, 40, 64)));
			
			cs.add(new Critter(critterLife, new GTile(531.0F, 130.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(611.0F, 130.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(979.0F, 130.0F, 10, 14)));
			break;
		case 14:
			// Level 14 holds a single Credits object and nothing else.
			cs.add(new Credits());
			break;
		case 15:
			// The two Camera calls take opposite booleans; level 15 places one of each.
			cs.add(new Camera( true, new GTile(56.0F, 80.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(2344.0F, 48.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(1296.0F, 144.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 0, 4, new GTile(1520.0F, 192.0F, 16, 16)));
			// Difficulty 2 drops this pickup while gaining the extra enemies in the insane block
			// below; difficulties 0 and 1 keep it.
			if (difficulty != 2) cs.add(new HealthPickup(new GTile(776.0F, 72.0F, 8, 8)));
			cs.add(new BPScreen(1, new GTile(1276.0F, 76.0F, 24, 16)));
			cs.add(new Speakers(true, new GTile(688.0F, 128.0F, 16, 16)));
			cs.add(new FlowerVase(new GTile(1763.0F, 184.0F, 24, 24)));
			cs.add(new SecretHatch (0, new GTile(1288.0F, 136.0F, 16, 16)));
			cs.add(new BlackForcefield(new GTile(2456.0F, 160.0F, 16, 48)));
			cs.add(new Checkpoint(new GTile(224.0F, 136.0F, 24, 24)));
			cs.add(new Checkpoint(new GTile(2516.0F, 184.0F, 24, 24)));
			
			// Pairs with level 0's DoorLink whose third int is 15; both end in 189.
			cs.add(new DoorLink2(0, 1330, 89, 189, new GTile(2276.0F, 64.0F, 8, 32)));
			// Its third int 33 names the level of case 33, whose own DoorLink carries 15 in that
			// slot; both DoorLinks end with different values, 240 here and 195 there.
			cs.add(new DoorLink(0, 7, 33, 258, 201, 240, new GTile(644.0F, 80.0F, 8, 32)));
			
			cs.add(new NPC(3, 2, new GTile(614.0F, 168.0F, 28, 24)));
			
			// Seven spike strips of widths 16, 32 or 48, none of them controlled by difficulty.
			cs.add(new Spikes(new GTile(664.0F, 208.0F, 48, 16)));
			cs.add(new Spikes(new GTile(904.0F, 176.0F, 48, 16)));
			cs.add(new Spikes(new GTile(1272.0F, 224.0F, 32, 16)));
			cs.add(new Spikes(new GTile(1952.0F, 192.0F, 16, 16)));
			cs.add(new Spikes(new GTile(2192.0F, 224.0F, 48, 16)));
			cs.add(new Spikes(new GTile(2288.0F, 224.0F, 48, 16)));
			cs.add(new Spikes(new GTile(2240.0F, 192.0F, 16, 16)));
	
			cs.add(new AIBlock(new GTile(504.0F, 160.0F, 16, 32)));
			cs.add(new AIBlock(new GTile(1304.0F, 208.0F, 8, 32)));
			
			//FAT THUGS
			cs.add(new FatThug(fatthugLife, new GTile(408.0F, 88.0F, 20, 24)));
			// With the conditional ones further down, level 15 gets 3 FatThugs at difficulty 0, 4
			// at 1 and 5 at 2.
			cs.add(new FatThug(fatthugLife, new GTile(1096.0F, 200.0F, 20, 24)));

			cs.add(new FatThug(fatthugLife, new GTile(1296.0F, 136.0F, 20, 24)));
			
			if (difficulty!=0) cs.add(new FatThug(fatthugLife, new GTile(1544.0F, 184.0F, 20, 24)));
			
			// Ceiling crawlers total 2, 3 and 4 for difficulties 0, 1 and 2: this one needs a
			// non-zero difficulty, and one more comes from the insane block.
			if (difficulty!=0) cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(2112.0F, 112.0F, 14, 10)));
			cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(528.0F, 48.0F, 14, 10)));
			cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(1744.0F, 80.0F, 14, 10)));
			
			// Gaslights total 2, 2 and 3. The one here is unconditional, and the split below adds
			// one for difficulties 0 and 1 but two at other positions for difficulty 2.
			cs.add(new Gaslight(gaslightLife, new GTile(1884.0F, 176.0F, 8, 16)));
			
			// An either-or split. Difficulties 0 and 1 get a Gaslight at 1584. Difficulty 2
			// instead gets a crawler, a FatThug, a Greenbug, two Groundfires and two Gaslights
			// elsewhere.
			if (difficulty!=2){
				cs.add(new Gaslight(gaslightLife, new GTile(1584.0F, 176.0F, 8, 16)));
			} else { //HARD MODE ENEMIES
				cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(1808.0F, 80.0F, 14, 10)));

				cs.add(new FatThug(fatthugLife, new GTile(1200.0F, 200.0F, 20, 24)));
				
				cs.add(new Greenbug(greenbugLife, new GTile(968.0F, 150.0F, 10, 10)));
				
				cs.add(new Groundfire(new GTile(1196.0F, 96.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(1212.0F, 96.0F, 8, 16)));
				
				cs.add(new Gaslight(gaslightLife, new GTile(1488.0F, 176.0F, 8, 16)));
				cs.add(new Gaslight(gaslightLife, new GTile(1608.0F, 176.0F, 8, 16)));
			}
			
			//GREENBUGS
			if (difficulty!=0){
				// Greenbugs in level 15 total 3, 5 and 6: these two need a non-zero difficulty,
				// one comes from the insane block, and three below are unconditional.
				cs.add(new Greenbug(greenbugLife, new GTile(808.0F, 150.0F, 10, 10)));
				cs.add(new Greenbug(greenbugLife, new GTile(2096.0F, 198.0F, 10, 10)));
			}
		
			//GREENBUGS - ALL MODES
			cs.add(new Greenbug(greenbugLife, new GTile(864.0F, 150.0F, 10, 10)));
			cs.add(new Greenbug(greenbugLife, new GTile(1304.0F, 230.0F, 10, 10)));
			cs.add(new Greenbug(greenbugLife, new GTile(2160.0F, 198.0F, 10, 10)));
	
			// ObjectControl(18) also appears in levels 42, 86, 102 and 130, and each of those
			// levels adds a batch of NPCs and Bots right after it, as this one does.
			cs.add(new ObjectControl(18));
		
			//NPCS
			cs.add(new NPC(53, 16, new GTile(818.0F, 136.0F, 28, 24)));
			// Five NPCs and four Bots with no difficulty condition.
			cs.add(new NPC(54, 13, new GTile(1074.0F, 200.0F, 28, 24)));
			cs.add(new NPC(57, 14, new GTile(1426.0F, 184.0F, 28, 24)));
			cs.add(new NPC(55, 16, new GTile(1530.0F, 184.0F, 28, 24)));
			cs.add(new NPC(56, 15, new GTile(2122.0F, 184.0F, 28, 24)));
			
			//BOTS
			cs.add(new Bot(new GTile(1120.0F, 136.0F, 16, 24)));
			// The Bot at 416, 88 sits 8 to the right of the FatThug tile at 408, 88 added earlier
			// in this case.
			cs.add(new Bot(new GTile(1280.0F, 136.0F, 16, 24)));
			cs.add(new Bot(new GTile(416.0F, 88.0F, 16, 24)));
			cs.add(new Bot(new GTile(1800.0F, 184.0F, 16, 24)));
			break;
		case 16:
			// Level 16 frames SoldierBoss with two Doors given -1 and two false flags, two spikes
			// and two AIBlocks, none affected by difficulty.
			cs.add(new Camera( true, new GTile(416.0F, 144.0F, 16, 16)));
			cs.add(new Door(-1, false, false, new GTile(112.0F, 160.0F, 16, 48)));
			cs.add(new Door(-1, false, false, new GTile(384.0F, 160.0F, 16, 48)));
			cs.add(new Spikes(new GTile(176.0F, 192.0F, 16, 16)));
			cs.add(new Spikes(new GTile(320.0F, 192.0F, 16, 16)));
			cs.add(new AIBlock(new GTile(192.0F, 192.0F, 8, 16)));
			cs.add(new AIBlock(new GTile(312.0F, 192.0F, 8, 16)));
			cs.add(new SoldierBoss());
			break;
		case 17:
			// SecretHatch is always constructed with 0 first in both methods.
			cs.add(new SecretHatch(0, new GTile(2472.0F, 184.0F, 16, 16)));
			cs.add(new Graffiti(0, 2, new GTile(1104.0F, 48.0F, 64, 32)));
			cs.add(new Checkpoint(new GTile(2352.0F, 184.0F, 24, 24)));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(688.0F, 192.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(2376.0F, 192.0F, 16, 16)));
			cs.add(new Camera( true, new GTile(64.0F, 32.0F, 16, 16)));
			cs.add(new Camera( true, new GTile(1576.0F, 32.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(2480.0F, 80.0F, 16, 16)));
			cs.add(new BPScreen(2, new GTile(612.0F, 76.0F, 24, 16)));
			cs.add(new BPScreen(1, new GTile(2220.0F, 172.0F, 24, 16)));
			// Beam counts by difficulty: 5 at difficulty 0 and 6 at difficulty 1, because the
			// extra beam at 316 needs difficulty 1 exactly. Difficulty 2 takes the else branch
			// with 8 beams whose two ints differ from the easier set, for example 25 and 42 at 828
			// instead of 25 and 60.
			if (difficulty != 2){
				cs.add(new Beam(0, 90, new GTile(228.0F, 32.0F, 8, 144)));
				if (difficulty == 1)cs.add(new Beam(45, 90, new GTile(316.0F, 32.0F, 8, 112)));
				
				cs.add(new Beam(25, 60, new GTile(828.0F, 32.0F, 8, 144)));
				cs.add(new Beam(10, 60, new GTile(844.0F, 32.0F, 8, 144)));
				
				cs.add(new Beam(0, 90, new GTile(2124.0F, 80.0F, 8, 128)));
				cs.add(new Beam(40, 90, new GTile(2172.0F, 80.0F, 8, 96)));
			} else {
				cs.add(new Beam(30, 75, new GTile(228.0F, 32.0F, 8, 144)));
				
				cs.add(new Beam(60, 80, new GTile(308.0F, 32.0F, 8, 112)));
				cs.add(new Beam(45, 80, new GTile(324.0F, 32.0F, 8, 112)));
				
				cs.add(new Beam(25, 42, new GTile(828.0F, 32.0F, 8, 144)));
				cs.add(new Beam(10, 42, new GTile(844.0F, 32.0F, 8, 144)));
				
				cs.add(new Beam(0, 90, new GTile(2124.0F, 80.0F, 8, 128)));
				
				cs.add(new Beam(0, 55, new GTile(2164.0F, 80.0F, 8, 96)));
				cs.add(new Beam(27, 55, new GTile(2180.0F, 80.0F, 8, 96)));
			}
			cs.add(new Spikes(new GTile(1280.0F, 192.0F, 32, 16)));

			cs.add(new NPC(62, 7, new GTile(131.0F, 184.0F, 28, 24)));

			// One Critter, four FatThugs and two Drones are unconditional; only the chewers vary
			// in number.
			cs.add(new Critter(critterLife, new GTile(723.0F, 114.0F, 10, 14)));
			
			cs.add(new FatThug(fatthugLife, new GTile(576.0F, 184.0F, 20, 24)));
			cs.add(new FatThug(fatthugLife, new GTile(944.0F, 184.0F, 20, 24)));
			cs.add(new FatThug(fatthugLife, new GTile(1536.0F, 184.0F, 20, 24)));
			cs.add(new FatThug(fatthugLife, new GTile(1968.0F, 184.0F, 20, 24)));
			cs.add(new Chewer(chewerLife, new GTile(1352.0F, 144.0F, 10, 10)));
			cs.add(new Chewer(chewerLife, new GTile(1448.0F, 128.0F, 10, 10)));
			cs.add(new Chewer(chewerLife, new GTile(1824.0F, 176.0F, 10, 10)));
			// Chewers total 3 at difficulty 0 and 5 at difficulties 1 and 2.
			if (difficulty!=0){
				cs.add(new Chewer(chewerLife, new GTile(1296.0F, 80.0F, 10, 10)));
				cs.add(new Chewer(chewerLife, new GTile(1904.0F, 152.0F, 10, 10)));
			}
			cs.add(new Drone(droneLife, new GTile(408.0F, 164.0F, 12, 14)));
			cs.add(new Drone(droneLife, new GTile(1616.0F, 168.0F, 12, 14)));
			break;
		case 18:
			// Level 18 runs vertically; most of its second GTile values lie between 82 and 1008.
			cs.add(new SecretHatch(0, new GTile(136.0F, 576.0F, 16, 16)));
			cs.add(new Graffiti(2, 3, new GTile(120.0F, 368.0F, 64, 32)));
			cs.add(new Spikes(new GTile(112.0F, 752.0F, 208, 16)));
			
			cs.add(new Chest(3, new GTile(300.0F, 536.0F, 24, 24)));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(72.0F, 416.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 0, 4, new GTile(368.0F, 400.0F, 16, 16)));
			cs.add(new Camera( true, new GTile(32.0F, 576.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(336.0F, 928.0F, 16, 16)));
			cs.add(new HealthPickup(new GTile(72.0F, 88.0F, 8, 8)));

			// Each pass places four bricks in two stacked columns pairs, stepping 16 on the first
			// GTile value. The passes give 104, 120, 136, 152 at 1008 and 992, and 232, 248, 264,
			// 280 at 976 and 960, so the loop yields 16 DesBricks.
			for (int x = 0; x < 4; x ++){
				cs.add(new DesBrick(-1, new GTile(104+x*2*8, 1008.0F, 16, 16)));
				cs.add(new DesBrick(-1, new GTile(104+x*2*8, 992.0F, 16, 16)));
				
				cs.add(new DesBrick(-1, new GTile(232+x*2*8, 976.0F, 16, 16)));
				cs.add(new DesBrick(-1, new GTile(232+x*2*8, 960.0F, 16, 16)));
			}
			
			// Four Boxes at 640, each directly above a DesBrick added below at the same first
			// value and second value 656.
			cs.add(new Box(new GTile(128.0F, 640.0F, 16, 16)));
			cs.add(new Box(new GTile(176.0F, 640.0F, 16, 16)));

			cs.add(new Box(new GTile(224.0F, 640.0F, 16, 16)));
			cs.add(new Box(new GTile(272.0F, 640.0F, 16, 16)));

			cs.add(new DesBrick(-1, new GTile(128.0F, 656.0F, 16, 16)));
			cs.add(new DesBrick(-1, new GTile(176.0F, 656.0F, 16, 16)));

			cs.add(new DesBrick(-1, new GTile(224.0F, 656.0F, 16, 16)));
			cs.add(new DesBrick(-1, new GTile(272.0F, 656.0F, 16, 16)));


			cs.add(new NPC(36, 3, new GTile(330.0F, 536.0F, 28, 24)));

			cs.add(new FatThug(fatthugLife, new GTile(136.0F, 504.0F, 20, 24)));

			// Dash count is 1 at difficulty 0 and 2 otherwise; the two Dash calls differ in their
			// boolean.
			if (difficulty!=0) cs.add(new Dash(3, false, new GTile(104.0F, 153.0F, 10, 15)));
			cs.add(new Dash(3, true, new GTile(222.0F, 401.0F, 10, 15)));

			// Critters in level 18 total 4, 5 and 7: four unconditional, one needing a non-zero
			// difficulty, and two only at difficulty 2.
			if (difficulty == 2) {
				cs.add(new Critter(critterLife, new GTile(320.0F, 242.0F, 10, 14)));
			}
			cs.add(new Critter(critterLife, new GTile(384.0F, 242.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(144.0F, 594.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(224.0F, 82.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(320.0F, 402.0F, 10, 14)));
			
			if (difficulty!=0) cs.add(new Critter(critterLife, new GTile(56.0F, 482.0F, 10, 14)));

			if (difficulty == 2) {
				cs.add(new Critter(critterLife, new GTile(424.0F, 850.0F, 10, 14)));

				cs.add(new Groundfire(new GTile(388.0F, 752.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(388.0F, 752.0F, 8, 16)));
				cs.add(new Greenbug(greenbugLife, new GTile(112.0F, 118.0F, 10, 10)));
				cs.add(new FallingBallArea(0, new GTile(440.0F, 816.0F, 24, 96)));
			}

			// FallingBallAreas total 4, 5 and 6: four unconditional, this one for any non-zero
			// difficulty, and one inside the difficulty 2 block above.
			if (difficulty != 0) cs.add(new FallingBallArea(0, new GTile(232.0F, 416.0F, 32, 160)));

			cs.add(new FallingBallArea(0, new GTile(400.0F, 816.0F, 24, 144)));
			cs.add(new FallingBallArea(0, new GTile(88.0F, 448.0F, 24, 168)));
			cs.add(new FallingBallArea(0, new GTile(304.0F, 208.0F, 16, 96)));
			cs.add(new FallingBallArea(0, new GTile(368.0F, 208.0F, 16, 168)));
			cs.add(new Greenbug(greenbugLife, new GTile(312.0F, 310.0F, 10, 10)));
			cs.add(new Greenbug(greenbugLife, new GTile(352.0F, 358.0F, 10, 10)));
			cs.add(new Greenbug(greenbugLife, new GTile(440.0F, 278.0F, 10, 10)));

			break;
		case 19:
			// Level 19 has no enemies and no difficulty tests; its four Level1Screen tiles are 40
			// by 32.
			cs.add(new Spikes(new GTile(152.0F, 144.0F, 32, 16)));
			cs.add(new Spikes(new GTile(248.0F, 176.0F, 32, 16)));
			cs.add(new Level1Screen(new GTile(224.0F, 96.0F, 40, 32)));
			cs.add(new Level1Screen(new GTile(288.0F, 96.0F, 40, 32)));
			cs.add(new Level1Screen(new GTile(328.0F, 96.0F, 40, 32)));
			cs.add(new Level1Screen(new GTile(288.0F, 128.0F, 40, 32)));
			cs.add(new BPDecrease(new GTile(360.0F, 160.0F, 32, 32)));
			cs.add(new NPC(15, 0, new GTile(320.0F, 168.0F, 28, 24)));
			break;
		case 20:
			cs.add(new Level1Screen(new GTile(776.0F, 120.0F, 40, 32)));
			cs.add(new SecretHatch(0, new GTile(412.0F, 176.0F, 16, 16)));
			// Third int 35 and last int 194 pair this link with level 35's DoorLink whose third
			// int is 20 and which also ends in 194.
			cs.add(new DoorLink(0, 7, 35, 154, 185, 194, new GTile(636.0F, 144.0F, 8, 32)));
			cs.add(new DoorLink(0, 7, 144, 266, 73, 74, new GTile(588.0F, 144.0F, 8, 32)));
			cs.add(new Graffiti(4, 0, new GTile(1096.0F, 160.0F, 64, 32)));
			cs.add(new Checkpoint(new GTile(708.0F, 120.0F, 24, 24)));
			
			cs.add(new AnimatedInteractiveObject(false, 0, 4, new GTile(416.0F, 128.0F, 16, 16)));
			
			cs.add(new Camera( true, new GTile(64.0F, 96.0F, 16, 16)));
			cs.add(new Camera( true, new GTile(2192.0F, 64.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(2128.0F, 96.0F, 16, 16)));
			
			cs.add(new FlowerVase(new GTile(888.0F, 152.0F, 24, 24)));
			
			cs.add(new BPScreen(2, new GTile(1416.0F, 188.0F, 24, 16)));
			
			cs.add(new Spikes(new GTile(1032.0F, 208.0F, 144, 16)));
			cs.add(new Spikes(new GTile(1256.0F, 224.0F, 144, 16)));
			cs.add(new Spikes(new GTile(1632.0F, 192.0F, 16, 16)));
			cs.add(new Spikes(new GTile(2312.0F, 224.0F, 64, 16)));

			cs.add(new Box(new GTile(1112.0F, 48.0F, 16, 16)));
			cs.add(new Box(new GTile(1128.0F, 48.0F, 16, 16)));
			cs.add(new Box(new GTile(1172.0F, 48.0F, 16, 16)));
			
			// Each BoxPad's two ints are 8 more than the first two GTile values of one of the
			// three Doors below: 1592 and 168 against the door at 1584 and 160, then 1688 and 1784
			// likewise. Levels 28, 127 and 129 follow the same +8 pairing. A DesBrick(150) covers
			// each pad at the same first GTile value.
			cs.add(new BoxPad(1592, 168, new GTile(1888.0F, 202.0F, 16, 6)));
			cs.add(new BoxPad(1688, 168, new GTile(1936.0F, 202.0F, 16, 6)));
			cs.add(new BoxPad(1784, 168, new GTile(1984.0F, 202.0F, 16, 6)));
			
			cs.add(new DesBrick(150, new GTile(1888.0F, 192.0F, 16, 16)));
			cs.add(new DesBrick(150, new GTile(1936.0F, 192.0F, 16, 16)));
			cs.add(new DesBrick(150, new GTile(1984.0F, 192.0F, 16, 16)));
			
			cs.add(new Door(-1, true, true, new GTile(1584.0F, 160.0F, 16, 48)));
			cs.add(new Door(-1, true, true, new GTile(1680.0F, 160.0F, 16, 48)));
			cs.add(new Door(-1, true, true, new GTile(1776.0F, 160.0F, 16, 48)));
			
			// The Lever here gives -1 for both leading ints and 21 as its last, unlike the levers
			// elsewhere that mirror a door's position.
			cs.add(new Lever(-1, -1, false, 21, new GTile(1472.0F, 192.0F, 16, 16)));
			
			cs.add(new ObjectControl(0));
			
			cs.add(new FatThug(fatthugLife, new GTile(2224.0F, 184.0F, 20, 24)));
			
			cs.add(new FatThug(fatthugLife, new GTile(784.0F, 152.0F, 20, 24)));
			// Nested test: difficulty 0 adds nothing here, 1 adds one Gaslight at 2340, and 2 adds
			// a FatThug and two Gaslights at 2328 and 2352 instead.
			if (difficulty != 2){
				if (difficulty == 1)cs.add(new Gaslight(gaslightLife, new GTile(2340.0F, 176.0F, 8, 16)));
			} else {
				cs.add(new FatThug(fatthugLife, new GTile(872.0F, 152.0F, 20, 24)));
				cs.add(new Gaslight(gaslightLife, new GTile(2328.0F, 176.0F, 8, 16)));
				cs.add(new Gaslight(gaslightLife, new GTile(2352.0F, 176.0F, 8, 16)));
			}
			
			//GREENBUGS
			if (difficulty!=0){
				// Greenbugs in level 20 total 6 at difficulty 0 and 8 otherwise. Critters total 1
				// and 2, since this block also holds one.
				cs.add(new Greenbug(greenbugLife, new GTile(896.0F, 166.0F, 10, 10)));
				cs.add(new Greenbug(greenbugLife, new GTile(344.0F, 230.0F, 10, 10)));
				cs.add(new Critter(critterLife, new GTile(384.0F, 130.0F, 10, 14)));
			}

			//GREENBUGS - ALL MODES
			cs.add(new Greenbug(greenbugLife, new GTile(984.0F, 134.0F, 10, 10)));
			cs.add(new Greenbug(greenbugLife, new GTile(2064.0F, 166.0F, 10, 10)));
			cs.add(new Greenbug(greenbugLife, new GTile(2160.0F, 166.0F, 10, 10)));
			cs.add(new Greenbug(greenbugLife, new GTile(304.0F, 230.0F, 10, 10)));
			
			cs.add(new Critter(critterLife, new GTile(440.0F, 98.0F, 10, 14)));
			
			cs.add(new AIBlock(new GTile(496.0F, 128.0F, 16, 48)));
			cs.add(new Greenbug(greenbugLife, new GTile(104.0F, 838.0F, 10, 10)));
			cs.add(new Greenbug(greenbugLife, new GTile(160.0F, 806.0F, 10, 10)));


			break;
		case 21:
			// Door is called with an int and a tile here, while other levels use the four-argument
			// form with two booleans.
			cs.add(new Door(14, new GTile(176.0F, 160.0F, 16, 48)));
			
			cs.add(new ObjectControl(6));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(360.0F, 224.0F, 16, 16)));
			
			cs.add(new GraffitiLock(new GTile(200.0F, 176.0F, 16, 16)));
			// Five orbs 16 apart on the first GTile value, 271 to 335, each 2 wide and 32 tall.
			cs.add(new GraffitiColorOrb(new GTile(271.0F, 176.0F, 2, 32)));
			cs.add(new GraffitiColorOrb(new GTile(287.0F, 176.0F, 2, 32)));
			cs.add(new GraffitiColorOrb(new GTile(303.0F, 176.0F, 2, 32)));
			cs.add(new GraffitiColorOrb(new GTile(319.0F, 176.0F, 2, 32)));
			cs.add(new GraffitiColorOrb(new GTile(335.0F, 176.0F, 2, 32)));

			cs.add(new Chest(3, new GTile(84.0F, 184.0F, 24, 24)));
			
			break;
		case 22:
			
			// Level 22 adds nothing and changes nothing by difficulty; only critter life varies.
			cs.add(new SecretHatch(0, new GTile(336.0F, 376.0F, 16, 16)));
			
			cs.add(new Spikes(new GTile(224.0F, 656.0F, 32, 16)));
			cs.add(new Spikes(new GTile(392.0F, 656.0F, 16, 16)));
			cs.add(new NPC(2, 3, new GTile(82.0F, 152.0F, 28, 24)));
			cs.add(new EffectControl(0));
			cs.add(new Camera( true, new GTile(32.0F, 672.0F, 16, 16)));
			
			cs.add(new FlowerVase(new GTile(48.0F, 56.0F, 24, 24)));
			
			cs.add(new Checkpoint(new GTile(52.0F, 728.0F, 24, 24)));
			
			cs.add(new Puzzle1Power3(new GTile(248.0F, 752.0F, 96, 128)));
			
			// Both Doors take 6 and sit side by side, 16 apart.
			cs.add(new Door(6, new GTile(184.0F, 864.0F, 16, 48)));
			cs.add(new Door(6, new GTile(200.0F, 864.0F, 16, 48)));
			
			cs.add(new HealthPickup(new GTile(428.0F, 136.0F, 8, 8)));
			
			for (int y = 0; y < 5; y++){
				// Five critters in one column at first value 168. The second value is 264 + y*64 -
				// 6, giving 258, 322, 386, 450 and 514.
				cs.add(new Critter(critterLife, new GTile(168.0F, 264+y*8*8-6, 10, 14)));
			}
			for (int y = 0; y < 7; y++){
				// Seven critters in a second column at 456, starting 32 higher than the first
				// column: 226, 290, 354, 418, 482, 546 and 610.
				cs.add(new Critter(critterLife, new GTile(456.0F, 232+y*8*8-6, 10, 14)));
			}
			
			cs.add(new BPScreen(3, new GTile(56.0F, 1004.0F, 24, 16)));
			
			cs.add(new FallingBallArea(0, new GTile(304.0F, 216.0F, 32, 168)));
			cs.add(new FallingBallArea(0, new GTile(128.0F, 736.0F, 24, 112)));

			break;
		case 23:
			// Spikes and an AIBlock are given identical tiles at 216, 208 with size 112 by 16.
			cs.add(new SecretHatch(0, new GTile(336.0F, 168.0F, 16, 16)));
			cs.add(new Spikes(new GTile(216.0F, 208.0F, 112, 16)));
			cs.add(new AIBlock(new GTile(216.0F, 208.0F, 112, 16)));
			cs.add(new BPDecrease(new GTile(120.0F, 80.0F, 32, 32)));
			
			cs.add(new Camera( false, new GTile(432.0F, 48.0F, 16, 16)));
			
			cs.add(new Gaslight(gaslightLife, new GTile(272.0F, 128.0F, 8, 16)));
			break;
		case 24:
			cs.add(new SecretHatch(0, new GTile(400.0F, 184.0F, 16, 16)));
			
			// FlowerVase takes an optional leading int; this level passes 1, 2 and 3, while most
			// other vases use the tile-only form.
			cs.add(new FlowerVase(1, new GTile(40.0F, 184.0F, 24, 24)));
			cs.add(new FlowerVase(2, new GTile(99.0F, 184.0F, 24, 24)));
			cs.add(new FlowerVase(3, new GTile(119.0F, 184.0F, 24, 24)));
			
			cs.add(new NPC(14, 2, new GTile(76.0F, 184.0F, 28, 24)));
			
			cs.add(new AIBlock(new GTile(272.0F, 176.0F, 8, 32)));
			break;
		case 25:
			cs.add(new Level1Screen(new GTile(120.0F, 208.0F, 40, 32)));
			cs.add(new Level1Screen(new GTile(120.0F, 240.0F, 40, 32)));
			
			// Third int 146 and last int 192 pair this link with level 146's DoorLink2 that starts
			// with 25 and ends in 192.
			cs.add(new DoorLink(0, 7, 146, 642, 89, 192, new GTile(228.0F, 752.0F, 8, 32)));
			
			cs.add(new SecretHatch(0, new GTile(80.0F, 56.0F, 16, 16)));
			
			cs.add(new AnimatedInteractiveObject(false, 0, 4, new GTile(432.0F, 608.0F, 16, 16)));
			
			cs.add(new ElectricityWires(new GTile(363.0F, 576.0F, 10, 40)));
			
			cs.add(new Graffiti(3, 1, new GTile(200.0F, 448.0F, 64, 32)));
			
			cs.add(new FlowerVase(new GTile(51.0F, 504.0F, 24, 24)));
			cs.add(new FlowerVase(new GTile(69.0F, 504.0F, 24, 24)));

			cs.add(new FlowerVase(0, new GTile(382.0F, 600.0F, 24, 24)));
			
			// BigSpikes appears only at non-zero difficulties in level 25.
			if (difficulty!=0) cs.add(new BigSpikes(new GTile(208.0F, 648.0F, 48, 24)));
			
			cs.add(new AIBlock(new GTile(368.0F, 576.0F, 16, 48)));
			cs.add(new AIBlock(new GTile(248.0F, 80.0F, 16, 24)));
			
			cs.add(new Camera( false, new GTile(480.0F, 736.0F, 16, 16)));
			
			cs.add(new Spikes(new GTile(264.0F, 512.0F, 80, 16)));
			
			// Groundfires in level 25 total 4, 6 and 7: one only at difficulty 2, two for any
			// non-zero difficulty, and four unconditional.
			if (difficulty==2) 
				cs.add(new Groundfire(new GTile(100.0F, 688.0F, 8, 16)));
			
			if (difficulty!=0) {
				cs.add(new Groundfire(new GTile(244.0F, 480.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(356.0F, 480.0F, 8, 16)));
			}
			
			cs.add(new Groundfire(new GTile(276.0F, 768.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(292.0F, 768.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(308.0F, 768.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(324.0F, 768.0F, 8, 16)));

			cs.add(new HealthPickup(new GTile(48.0F, 216.0F, 8, 8)));
			
			cs.add(new FallingBallArea(0, new GTile(160.0F, 160.0F, 32, 160)));
			cs.add(new FallingBallArea(0, new GTile(256.0F, 160.0F, 32, 160)));
			
			
			cs.add(new Greenbug(greenbugLife, new GTile(56.0F, 374.0F, 10, 10)));
			cs.add(new Drone(droneLife, new GTile(344.0F, 456.0F, 12, 14)));
			cs.add(new Drone(droneLife, new GTile(88.0F, 626.0F, 12, 14)));
			// Drones total 2 at difficulty 0 and 3 otherwise.
			if (difficulty != 0 ) cs.add(new Drone(droneLife, new GTile(184.0F, 100.0F, 12, 14)));
			
			// Three Dash enemies at every difficulty, one with true and two with false.
			cs.add(new Dash(3, true, new GTile(246.0F, 289.0F, 10, 15)));
			cs.add(new Dash(3, false, new GTile(312.0F, 161.0F, 10, 15)));
			cs.add(new Dash(3, false, new GTile(192.0F, 113.0F, 10, 15)));
			break;
		case 26:
			cs.add(new Spikes(new GTile(120.0F, 208.0F, 32, 16)));
			
			// DieArea tiles across the levels are 16 tall and vary only in position and width.
			cs.add(new DieArea(new GTile(288.0F, 264.0F, 112, 16)));
			
			cs.add(new BPDecrease(new GTile(432.0F, 112.0F, 32, 32)));
			
			cs.add(new Chewer(chewerLife, new GTile(336.0F, 64.0F, 10, 10)));
			cs.add(new Chewer(chewerLife, new GTile(368.0F, 120.0F, 10, 10)));
			break;
		case 27:
			cs.add(new SecretHatch(0, new GTile(1400.0F, 104.0F, 16, 16)));

			// ObjectControl takes a single int; level 27 uses 16, and other levels use values such
			// as 0, 1, 15 or 18.
			cs.add(new ObjectControl(16));
			
			cs.add(new AnimatedInteractiveObject(false, 0, 4, new GTile(1416.0F, 112.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(2000.0F, 192.0F, 16, 16)));
			cs.add(new ShopTerminal(new GTile(856.0F, 112.0F, 32, 32)));
			
			cs.add(new Groundfire(new GTile(788.0F, 208.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(884.0F, 208.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(924.0F, 208.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(1004.0F, 208.0F, 8, 16)));

			cs.add(new Checkpoint(new GTile(476.0F, 200.0F, 24, 24)));
			cs.add(new Chest(0, new GTile(176.0F, 72.0F, 24, 24)));

			// In each of these six ReflectorBoxes the third and fourth ints both equal the tile's
			// second value, 160, 176 and 192 at 1416, then 152, 168 and 184 at 1120. Level 54's
			// loop builds the same pairing with a computed ry.
			cs.add(new ReflectorBox(-1, false, 160, 160, 1, new GTile(1416.0F, 160.0F, 16, 16)));
			cs.add(new ReflectorBox(-1, false, 176, 176, 1, new GTile(1416.0F, 176.0F, 16, 16)));
			cs.add(new ReflectorBox(-1, false, 192, 192, 1, new GTile(1416.0F, 192.0F, 16, 16)));
			
			cs.add(new ReflectorBox(-1, false, 152, 152, 1, new GTile(1120.0F, 152.0F, 16, 16)));
			cs.add(new ReflectorBox(-1, false, 168, 168, 1, new GTile(1120.0F, 168.0F, 16, 16)));
			cs.add(new ReflectorBox(-1, false, 184, 184, 1, new GTile(1120.0F, 184.0F, 16, 16)));
			
			cs.add(new Box(new GTile(1299.0F, 128.0F, 16, 16)));
			cs.add(new Box(new GTile(1295.0F, 111.0F, 16, 16)));

			cs.add(new DieArea(new GTile(776.0F, 272.0F, 448, 16)));

			// Lever 22 and Door 22 carry the same number, and the lever's 136 and 56 are 8 more
			// than the door's tile at 128 and 48.
			cs.add(new Lever(136, 56, false, 22, new GTile(1104.0F, 64.0F, 16, 16)));
			cs.add(new Door(22, new GTile(128.0F, 48.0F, 16, 48)));
			
			cs.add(new FlowerVase(new GTile(680.0F, 200.0F, 24, 24)));
			
			cs.add(new Camera( true, new GTile(40.0F, 48.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(752.0F, 80.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(1208.0F, 32.0F, 16, 16)));

			cs.add(new NPC(0, 0, new GTile(890.0F, 120.0F, 28, 24)));
			cs.add(new NPC(61, 4, new GTile(1568.0F, 184.0F, 28, 24)));
			// Two 96 by 136 Trees with TreeFlowers at 176: three around the first tree and four
			// around the second.
			cs.add(new Tree(new GTile(1768.0F, 72.0F, 96, 136)));
			cs.add(new Tree(new GTile(2312.0F, 72.0F, 96, 136)));
			cs.add(new TreeFlower(new GTile(1736.0F, 176.0F, 32, 32)));
			cs.add(new TreeFlower(new GTile(1832.0F, 176.0F, 32, 32)));
			cs.add(new TreeFlower(new GTile(1864.0F, 176.0F, 32, 32)));
			
			cs.add(new TreeFlower(new GTile(2248.0F, 176.0F, 32, 32)));
			cs.add(new TreeFlower(new GTile(2296.0F, 176.0F, 32, 32)));
			cs.add(new TreeFlower(new GTile(2328.0F, 176.0F, 32, 32)));
			cs.add(new TreeFlower(new GTile(2392.0F, 176.0F, 32, 32)));

			
			// Forcefield differs from the BlackForcefield used in many other levels; both take a
			// 16 by 48 tile.
			cs.add(new Forcefield(new GTile(1608.0F, 160.0F, 16, 48)));

			cs.add(new Greenbug(greenbugLife, new GTile(1296.0F, 198.0F, 10, 10)));
			cs.add(new Critter(critterLife, new GTile(960.0F, 210.0F, 10, 14)));
			
			break;
		case 28:
			cs.add(new SecretHatch(0, new GTile(1392.0F, 176.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(2176.0F, 152.0F, 16, 16)));
			
			// Five BPScreens with arguments 1, 1, 2, 3 and 2, so argument values repeat within
			// this level.
			cs.add(new BPScreen(1, new GTile(1008.0F, 108.0F, 24, 16)));
			cs.add(new BPScreen(1, new GTile(376.0F, 92.0F, 24, 16)));
			cs.add(new BPScreen(2, new GTile(860.0F, 204.0F, 24, 16)));
			cs.add(new BPScreen(3, new GTile(2140.0F, 108.0F, 24, 16)));
			cs.add(new BPScreen(2, new GTile(1872.0F, 220.0F, 24, 16)));
			
			cs.add(new AnimatedInteractiveObject(false, 0, 4, new GTile(72.0F, 192.0F, 16, 16)));
			
			cs.add(new Camera( false, new GTile(696.0F, 80.0F, 16, 16)));
			cs.add(new Camera( true, new GTile(1272.0F, 32.0F, 16, 16)));
			
			// Door here takes -1, yet the BoxPad below still carries 2192 and 88, which are 8 more
			// than this door's tile at 2184 and 80.
			cs.add(new Door(-1, new GTile(2184.0F, 80.0F, 16, 48)));
			
			cs.add(new Chewer(chewerLife, new GTile(2376.0F, 184.0F, 10, 10)));
			cs.add(new Chewer(chewerLife, new GTile(2248.0F, 112.0F, 10, 10)));
			// Chewers total 2 at difficulty 0 and 3 otherwise.
			if (difficulty!=0) {
				cs.add(new Chewer(chewerLife, new GTile(2416.0F, 120.0F, 10, 10)));
			}
			
			cs.add(new Drone(droneLife, new GTile(2016.0F, 176.0F, 12, 14)));
			// Difficulties 1 and 2 add a Greenbug and a Drone, so Greenbugs total 4 or 5 and
			// Drones 1 or 2.
			if (difficulty!=0) {
				cs.add(new Greenbug(greenbugLife, new GTile(1032.0F, 214.0F, 10, 10)));
				cs.add(new Drone(droneLife, new GTile(2056.0F, 200.0F, 12, 14)));
			}


			cs.add(new Greenbug(greenbugLife, new GTile(744.0F, 198.0F, 10, 10)));
			cs.add(new Greenbug(greenbugLife, new GTile(920.0F, 214.0F, 10, 10)));
			cs.add(new Greenbug(greenbugLife, new GTile(1144.0F, 214.0F, 10, 10)));
			
			cs.add(new Greenbug(greenbugLife, new GTile(2200.0F, 166.0F, 10, 10)));

			cs.add(new AIBlock(new GTile(976.0F, 176.0F, 8, 72)));
			
			cs.add(new Spikes(new GTile(808.0F, 192.0F, 16, 16)));
			cs.add(new Spikes(new GTile(1592.0F, 176.0F, 32, 16)));
			

			cs.add(new ObjectControl(1));

			
			// Only difficulty 2 adds this group: a FatThug2 at 9 life, a FatThug at 5, and two
			// Gaslights at 3.
			if (difficulty==2){
				cs.add(new FatThug2(fatthug2Life, new GTile(2016.0F, 216.0F, 20, 24)));
				
				cs.add(new FatThug(fatthugLife, new GTile(1112.0F, 200.0F, 20, 24)));
				cs.add(new Gaslight(gaslightLife, new GTile(1364.0F, 128.0F, 8, 16)));
				cs.add(new Gaslight(gaslightLife, new GTile(1412.0F, 128.0F, 8, 16)));
			}
			

			// Three passes stepping 16 from 456 and from 1224, each placing bricks at two heights,
			// add 12 DesBricks.
			for (int i = 0; i < 3; i++){
				cs.add(new DesBrick(-1, new GTile(456+i*2*8, 192.0F, 16, 16)));
				cs.add(new DesBrick(-1, new GTile(456+i*2*8, 176.0F, 16, 16)));
				
				cs.add(new DesBrick(-1, new GTile(1224+i*2*8, 128.0F, 16, 16)));
				cs.add(new DesBrick(-1, new GTile(1224+i*2*8, 112.0F, 16, 16)));
				
			}
			
			// Four passes stepping 16 from 520 and from 648, at 144 and 160, add 16 more, so level
			// 28 holds 28 loop-built bricks.
			for (int i = 0; i < 4; i++){
				cs.add(new DesBrick(-1, new GTile(520+i*2*8, 144.0F, 16, 16)));
				cs.add(new DesBrick(-1, new GTile(520+i*2*8, 160.0F, 16, 16)));
				
				cs.add(new DesBrick(-1, new GTile(648+i*2*8, 144.0F, 16, 16)));
				cs.add(new DesBrick(-1, new GTile(648+i*2*8, 160.0F, 16, 16)));
				
			}
			
			// The pad's 2192 and 88 sit 8 past the Door tile at 2184 and 80 placed earlier in this
			// case.
			cs.add(new BoxPad(2192, 88, new GTile(2052.0F, 234.0F, 16, 6)));
			cs.add(new Box(new GTile(1880.0F, 112.0F, 16, 16)));

			cs.add(new DieArea(new GTile(1336.0F, 272.0F, 128, 16)));
			break;
		case 29:
			cs.add(new NPC(7, 7, new GTile(291.0F, 184.0F, 28, 24)));
			cs.add(new Chest(3, new GTile(428.0F, 104.0F, 24, 24)));
			cs.add(new Box(new GTile(440.0F, 192.0F, 16, 16)));
			cs.add(new Box(new GTile(438.0F, 176.0F, 16, 16)));
			break;
		case 30:
			cs.add(new Chest(0, new GTile(408.0F, 184.0F, 24, 24)));
			cs.add(new FlowerVase(new GTile(72.0F, 184.0F, 24, 24)));
			cs.add(new FlowerVase(new GTile(128.0F, 184.0F, 24, 24)));
			
			// Pairs with level 146, where a DoorLink2 starts with 30.
			cs.add(new DoorLink2(146, 522, 89, -1, new GTile(108.0F, 176.0F, 8, 32)));
			break;
		case 31:
			cs.add(new Graffiti(1, 1, new GTile(1040.0F, 144.0F, 64, 32)));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(816.0F, 192.0F, 16, 16)));
			cs.add(new NPC(34, 0, new GTile(1883.0F, 184.0F, 28, 24)));
			cs.add(new Checkpoint(new GTile(104.0F, 184.0F, 24, 24)));
			cs.add(new Door(7, new GTile(2472.0F, 176.0F, 16, 48)));
			// One DieArea 1664 wide spans most of level 31.
			cs.add(new DieArea(new GTile(144.0F, 272.0F, 1664, 16)));
			cs.add(new BPScreen(2, new GTile(2092.0F, 156.0F, 24, 16)));
			cs.add(new Camera( false, new GTile(448.0F, 80.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(2168.0F, 96.0F, 16, 16)));
			cs.add(new Camera( true, new GTile(1008.0F, 48.0F, 16, 16)));
			cs.add(new FlowerVase(0, new GTile(1953.0F, 184.0F, 24, 24)));
			
			// Six Chasers numbered 0 to 5 in order. The first five tiles have negative second
			// GTile values, unlike every other tile in this level, and the sixth sits at 296.
			cs.add(new Chaser(0, new GTile(80.0F, -74.0F, 48, 32)));
			cs.add(new Chaser(1, new GTile(128.0F, -64.0F, 48, 32)));
			cs.add(new Chaser(2, new GTile(144.0F, -56.0F, 48, 32)));
			cs.add(new Chaser(3, new GTile(200.0F, -70.0F, 48, 32)));
			cs.add(new Chaser(4, new GTile(208.0F, -65.0F, 48, 32)));
			cs.add(new Chaser(5, new GTile(176.0F, 296.0F, 48, 32)));
			
			
			// Puzzle2Colors takes a 96 by 96 tile and no other argument.
			cs.add(new Puzzle2Colors(new GTile(2312.0F, 88.0F, 96, 96)));
			break;
		case 32:
			cs.add(new Checkpoint(new GTile(248.0F, 200.0F, 24, 24)));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(456.0F, 208.0F, 16, 16)));
			cs.add(new Camera( true, new GTile(160.0F, 128.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(336.0F, 128.0F, 16, 16)));
			break;
		case 33:
			// Level 33 holds only Boss1 and the DoorLink that pairs with level 15.
			cs.add(new Boss1());
			cs.add(new DoorLink(0, 7, 15, 642, 89, 195, new GTile(260.0F, 192.0F, 8, 32)));
			
			break;
		case 35:
			// Pairs with level 0's DoorLink whose third int is 35; both end in 185.
			cs.add(new DoorLink2(0, 1330, 185, 185, new GTile(108.0F, 176.0F, 8, 32)));
			
			// Level 35 links to many levels. Each DoorLink's third int equals a level number, and
			// its last int equals the last int of a link in that level which names 35: 20 with
			// 194, 6 with 180, 7 with 181, 8 with 182, 9 with 187, 126 with 197, 149 with 188, 11
			// with 191, 10 with 193 and 133 with 196. Changing one side of a pair without the
			// other breaks that correspondence.
			cs.add(new DoorLink(0, 7, 20, 634, 153, 194, new GTile(156.0F, 176.0F, 8, 32)));
			
			cs.add(new DoorLink(0, 7, 6, 346, 169, 180, new GTile(196.0F, 176.0F, 8, 32)));
			cs.add(new DoorLink(0, 7, 7, 346, 169, 181, new GTile(236.0F, 176.0F, 8, 32)));
			cs.add(new DoorLink(0, 7, 8, 346, 169, 182, new GTile(276.0F, 176.0F, 8, 32)));
			cs.add(new DoorLink(0, 7, 9, 346, 169, 187, new GTile(316.0F, 176.0F, 8, 32)));
			
			cs.add(new DoorLink(0, 7, 126, 90, 713, 197, new GTile(356.0F, 176.0F, 8, 32)));
			
			cs.add(new DoorLink(0, 7, 149, 434, 217, 188, new GTile(444.0F, 176.0F, 8, 32)));
			
			cs.add(new DoorLink(0, 7, 11, 58, 201, 191, new GTile(300.0F, 48.0F, 8, 32)));
			cs.add(new DoorLink(0, 7, 10, 938, 217, 193, new GTile(332.0F, 48.0F, 8, 32)));
			cs.add(new DoorLink(0, 7, 133, 362, 217, 196, new GTile(364.0F, 48.0F, 8, 32)));

			cs.add(new Checkpoint(new GTile(492.0F, 184.0F, 24, 24)));
			cs.add(new NPC(60, 1, new GTile(586.0F, 184.0F, 28, 24)));
			break;
		case 36:
			// Level 36 has no difficulty tests; its enemies vary only in life.
			cs.add(new BlackForcefield(new GTile(64.0F, 160.0F, 16, 48)));
			
			cs.add(new SecretHatch(0, new GTile(992.0F, 48.0F, 16, 16)));
			
			cs.add(new AnimatedInteractiveObject(false, 8, 4, new GTile(376.0F, 96.0F, 16, 16)));
			
			cs.add(new BPScreen(2, new GTile(228.0F, 188.0F, 24, 16)));
			
			cs.add(new FlowerVase(0, new GTile(1587.0F, 120.0F, 24, 24)));
			cs.add(new FlowerVase(0, new GTile(1686.0F, 120.0F, 24, 24)));
			cs.add(new FlowerVase(0, new GTile(1710.0F, 120.0F, 24, 24)));
			cs.add(new FlowerVase(new GTile(1952.0F, 120.0F, 24, 24)));
			cs.add(new FlowerVase(new GTile(1980.0F, 120.0F, 24, 24)));
			
			cs.add(new Crusher(new GTile(1136.0F, 64.0F, 32, 48)));
			cs.add(new Crusher(new GTile(1216.0F, 64.0F, 32, 48)));
			
			// Five WallMonsters alternating the boolean. Each true one sits 108 further on the
			// first GTile value than the false one at the same second value: 400 and 508 at 120,
			// 464 and 572 at 152. A lone false one sits at 528.
			cs.add(new WallMonster(false, 1, new GTile(400.0F, 120.0F, 12, 16)));
			cs.add(new WallMonster(true, 1, new GTile(508.0F, 120.0F, 12, 16)));
			cs.add(new WallMonster(false, 1, new GTile(464.0F, 152.0F, 12, 16)));
			cs.add(new WallMonster(true, 1, new GTile(572.0F, 152.0F, 12, 16)));
			cs.add(new WallMonster(false, 1, new GTile(528.0F, 184.0F, 12, 16)));
			
			cs.add(new Spinner(spinnerLife, new GTile(636.0F, 188.0F, 24, 24)));
			
			cs.add(new NPC(16, 2, new GTile(1658.0F, 120.0F, 28, 24)));
			cs.add(new AIBlock(new GTile(1752.0F, 112.0F, 16, 32)));
			cs.add(new AIBlock(new GTile(1824.0F, 112.0F, 16, 32)));
			
			cs.add(new AIBlock(new GTile(1544.0F, 112.0F, 16, 32)));
			cs.add(new AIBlock(new GTile(1480.0F, 112.0F, 16, 32)));
			
			cs.add(new AIBlock(new GTile(944.0F, 32.0F, 16, 48)));
			cs.add(new AIBlock(new GTile(1072.0F, 32.0F, 16, 48)));
			
			// Both CeilingJumpers take 2.4f, the same float used in levels 39 and 55. Level 48
			// uses 4f and level 62 uses 4.4f.
			cs.add(new CeilingJumper(ceilingjumperLife, 2.4f, new GTile(968.0F, 32.0F, 12, 16)));
			cs.add(new CeilingJumper(ceilingjumperLife, 2.4f, new GTile(1048.0F, 32.0F, 12, 16)));
			
			// The three Spitups step by +64 on the first GTile value and -32 on the second.
			cs.add(new Spitup(spitupLife, new GTile(731.0F, 196.0F, 10, 12)));
			cs.add(new Spitup(spitupLife, new GTile(795.0F, 164.0F, 10, 12)));
			cs.add(new Spitup(spitupLife, new GTile(859.0F, 132.0F, 10, 12)));
			
			// The second GasSquid uses the same tile, 2282 and 130, as the GasSquid placed in
			// level 146.
			cs.add(new GasSquid(gasSquidLife, new GTile(922.0F, 98.0F, 12, 14)));
			cs.add(new GasSquid(gasSquidLife, new GTile(2282.0F, 130.0F, 12, 14)));
			
			cs.add(new Spikes(new GTile(2192.0F, 160.0F, 192, 16)));
			
			// Five Bookworms at 128 in two groups, two near 1400 and three near 2000.
			cs.add(new Bookworm(bookwormLife, new GTile(1360.0F, 128.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(1432.0F, 128.0F, 10, 16)));

			cs.add(new Bookworm(bookwormLife, new GTile(1904.0F, 128.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(2000.0F, 128.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(2032.0F, 128.0F, 10, 16)));
			break;
		case 37:
			cs.add(new ObjectControl(9));
			// A DieArea 2352 wide covers nearly the whole level 37.
			cs.add(new DieArea(new GTile(64.0F, 270.0F, 2352, 16)));
			cs.add(new BPScreen(1, new GTile(1764.0F, 188.0F, 24, 16)));
			cs.add(new BPScreen(3, new GTile(900.0F, 220.0F, 24, 16)));
			
			// Spikes takes an optional leading int here with values 0 to 3, while many other
			// levels use the tile-only form.
			cs.add(new Spikes(2, new GTile(64.0F, 32.0F, 80, 16))); 
			cs.add(new Spikes(0, new GTile(336.0F, 96.0F, 64, 16)));
			cs.add(new Spikes(0, new GTile(448.0F, 80.0F, 64, 16)));
			cs.add(new Spikes(3, new GTile(464.0F, 16.0F, 16, 16)));
			cs.add(new Spikes(3, new GTile(464.0F, 48.0F, 16, 32)));
			cs.add(new Spikes(3, new GTile(592.0F, 176.0F, 16, 32)));
			
			cs.add(new Spikes(0, new GTile(672.0F, 192.0F, 64, 16)));
			cs.add(new Spikes(2, new GTile(672.0F, 208.0F, 64, 16)));
			
			cs.add(new Spikes(1, new GTile(672.0F, 112.0F, 16, 48)));
			cs.add(new Spikes(3, new GTile(864.0F, 112.0F, 16, 48)));
			
			cs.add(new Spikes(1, new GTile(1632.0F, 80.0F, 16, 32)));
			cs.add(new Spikes(3, new GTile(1680.0F, 80.0F, 16, 32)));
			
			cs.add(new BigSpikes(new GTile(1248.0F, 216.0F, 144, 24)));
			cs.add(new BigSpikes(new GTile(1552.0F, 216.0F, 144, 24)));
			
			cs.add(new Box(new GTile(1046.0F, 96.0F, 16, 16))); 

			cs.add(new Box(new GTile(1715.0F, 192.0F, 16, 16))); 
			
			// MovingPlatform takes one int, four more ints and a tile; in most calls here the tile
			// starts at the second and third ints.
			cs.add(new MovingPlatform(0, 96, 64, 96, 144, new GTile(96.0F, 144.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 176, 80, 416, 80, new GTile(176.0F, 80.0F, 32, 16)));

			cs.add(new MovingPlatform(0, 400, 208, 576, 208, new GTile(400.0F, 208.0F, 32, 16)));
			
			cs.add(new MovingPlatform(0, 672, 144, 848, 144, new GTile(672.0F, 144.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 672, 240, 768, 240, new GTile(672.0F, 240.0F, 32, 16)));
			
			cs.add(new MovingPlatform(0, 976, 160, 1296, 160, new GTile(976.0F, 160.0F, 32, 16)));
			
			cs.add(new MovingPlatform(0, 1488, 32, 1488, 128, new GTile(1488.0F, 32.0F, 32, 16)));
			
			// These four platforms share the same range of ints, 32 to 160, but their tiles start
			// at 32, 96, 144 and 80. This breaks the usual match between the tile and the second
			// and third ints.
			cs.add(new MovingPlatform(0, 2032, 32, 2032, 160, new GTile(2032.0F, 32.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 2128, 32, 2128, 160, new GTile(2128.0F, 96.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 2224, 32, 2224, 160, new GTile(2224.0F, 144.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 2320, 32, 2320, 160, new GTile(2320.0F, 80.0F, 32, 16)));
			
			// Five DesBricks in a row 16 apart, from 1472 to 1536 at 144.
			cs.add(new DesBrick(-1, new GTile(1472.0F, 144.0F, 16, 16)));
			cs.add(new DesBrick(-1, new GTile(1488.0F, 144.0F, 16, 16)));
			cs.add(new DesBrick(-1, new GTile(1504.0F, 144.0F, 16, 16)));
			cs.add(new DesBrick(-1, new GTile(1520.0F, 144.0F, 16, 16)));
			cs.add(new DesBrick(-1, new GTile(1536.0F, 144.0F, 16, 16)));
			

			// Two Snooze enemies at the same second value, 54; level 37 has no difficulty tests.
			cs.add(new Snooze(snoozeLife, new GTile(660.0F, 54.0F, 24, 10)));

			cs.add(new Snooze(snoozeLife, new GTile(1852.0F, 54.0F, 24, 10)));
			break;
		case 38:
			cs.add(new Chest(0, new GTile(116.0F, 104.0F, 24, 24)));
			cs.add(new Chest(6, new GTile(148.0F, 104.0F, 24, 24)));
			
			cs.add(new Checkpoint(new GTile(204.0F, 104.0F, 24, 24)));

			cs.add(new NPC(4, 0, new GTile(170.0F, 104.0F, 28, 24)));
			
			// The only link leaving level 38; its first int 59 names the level of case 59, whose
			// DoorLink2 starts with 38.
			cs.add(new DoorLink2(59, 74, 169, -1,  new GTile(380.0F, 96.0F, 8, 32)));
			break;
		case 39:
			cs.add(new ShopTerminal(new GTile(208.0F, 672.0F, 32, 32)));
			
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(176.0F, 688.0F, 16, 16)));

			cs.add(new Spikes(0, new GTile(432.0F, 992.0F, 48, 16)));
			cs.add(new Spikes(2, new GTile(32.0F, 48.0F, 96, 16)));
			cs.add(new Spikes(2, new GTile(32.0F, 208.0F, 16, 16)));
			cs.add(new Spikes(2, new GTile(112.0F, 208.0F, 16, 16)));
			
			cs.add(new ObjectControl(3));
			cs.add(new MovingPlatform(0, 64, 144, 64, 656, new GTile(64.0F, 144.0F, 32, 16)));

			
			// Spikeball tiles are 14 by 14 at positions one more than a multiple of 16, such as
			// 465 and 881. This leaves one unit on each side of a 16-unit cell, since 1 + 14 + 1 =
			// 16.
			cs.add(new Spikeball(0, new GTile(465.0F, 881.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(401.0F, 769.0F, 14, 14)));
			
			cs.add(new Spikeball(0, new GTile(97.0F, 977.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(97.0F, 993.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(113.0F, 993.0F, 14, 14)));

			cs.add(new Spikeball(0, new GTile(177.0F, 977.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(225.0F, 929.0F, 14, 14)));
			
			// Only difficulty 2 adds an eighth Spikeball and an eighth WallMonster to level 39.
			if (difficulty==2){
				cs.add(new Spikeball(0, new GTile(257.0F, 977.0F, 14, 14)));
				
				cs.add(new WallMonster(true, 1, new GTile(468.0F, 832.0F, 12, 16)));
			}
			
			// This CeilingJumper is paired with an AIBlock 32 earlier on the first GTile value.
			cs.add(new CeilingJumper(ceilingjumperLife, 2.4f, new GTile(320.0F, 960.0F, 12, 16)));
			cs.add(new AIBlock(new GTile(288.0F, 960.0F, 16, 48)));
			
			cs.add(new WallMonster(true, 1, new GTile(116.0F, 512.0F, 12, 16)));
			cs.add(new WallMonster(false, 1, new GTile(32.0F, 432.0F, 12, 16)));
			cs.add(new WallMonster(true, 1, new GTile(116.0F, 352.0F, 12, 16)));
			cs.add(new WallMonster(false, 1, new GTile(32.0F, 272.0F, 12, 16)));
			
			cs.add(new WallMonster(false, 1, new GTile(416.0F, 496.0F, 12, 16)));
			cs.add(new WallMonster(true, 1, new GTile(468.0F, 544.0F, 12, 16)));
			cs.add(new WallMonster(false, 1, new GTile(416.0F, 592.0F, 12, 16)));


			cs.add(new BPScreen(2, new GTile(308.0F, 892.0F, 24, 16)));

			cs.add(new BPScreen(2, new GTile(292.0F, 156.0F, 24, 16)));

			cs.add(new Chest(0, new GTile(316.0F, 456.0F, 24, 24)));
			
			// Difficulties 0 and 1 get two Greenbugs here, while 2 gets a Brain and a Spinner.
			// With the test below, difficulty 0 has 2 Greenbugs, 1 has 2 Greenbugs and 1 Brain,
			// and 2 has 2 Brains and a Spinner.
			if (difficulty != 2){
				cs.add(new Greenbug(greenbugLife, new GTile(216.0F, 150.0F, 10, 10)));
				cs.add(new Greenbug(greenbugLife, new GTile(360.0F, 150.0F, 10, 10)));
			} else {
				cs.add(new Brain(brainLife, new GTile(269.0F, 162.0F, 14, 14)));
				cs.add(new Spinner(spinnerLife, new GTile(292.0F, 100.0F, 24, 24)));
			}
	
			
			// One more Brain for difficulties 1 and 2.
			if (difficulty != 0) {
				cs.add(new Brain(brainLife, new GTile(325.0F, 162.0F, 14, 14)));
			}
			break;
		case 40:
			cs.add(new FlowerVase(new GTile(280.0F, 152.0F, 24, 24)));
			cs.add(new FlowerVase(new GTile(311.0F, 152.0F, 24, 24)));
			
			cs.add(new AnimatedInteractiveObject(false, 8, 4, new GTile(352.0F, 144.0F, 16, 16)));
			
			cs.add(new NPC(24, 5, new GTile(142.0F, 152.0F, 28, 24)));
			break;
		case 41:
			// Level 41 has no difficulty tests.
			cs.add(new AIBlock(new GTile(648.0F, 176.0F, 24, 32)));
			cs.add(new BPScreen(3, new GTile(724.0F, 76.0F, 24, 16)));
			
			cs.add(new Box(new GTile(658.0F, 48.0F, 16, 16)));
			cs.add(new Box(new GTile(1248.0F, 96.0F, 16, 16)));
			cs.add(new Box(new GTile(1264.0F, 96.0F, 16, 16)));
			
			// Three chests side by side, 24 apart, taking 6, 0 and 0.
			cs.add(new Chest(6, new GTile(1372.0F, 184.0F, 24, 24)));
			cs.add(new Chest(0, new GTile(1396.0F, 184.0F, 24, 24)));
			cs.add(new Chest(0, new GTile(1420.0F, 184.0F, 24, 24)));
			
			cs.add(new CrumblingBrick(new GTile(704.0F, 208.0F, 16, 16)));
			cs.add(new CrumblingBrick(new GTile(784.0F, 208.0F, 16, 16)));
			cs.add(new CrumblingBrick(new GTile(832.0F, 208.0F, 16, 16)));

			// Ten Brains, most at second value 194, with fixed count and brainLife 1 or 2.
			cs.add(new Brain(brainLife, new GTile(301.0F, 146.0F, 14, 14)));
			cs.add(new Brain(brainLife, new GTile(469.0F, 194.0F, 14, 14)));
			
			cs.add(new Brain(brainLife, new GTile(506.0F, 194.0F, 14, 14)));
			
			cs.add(new Brain(brainLife, new GTile(559.0F, 194.0F, 14, 14)));
			cs.add(new Brain(brainLife, new GTile(592.0F, 194.0F, 14, 14)));
			
			cs.add(new Brain(brainLife, new GTile(919.0F, 194.0F, 14, 14)));
			
			cs.add(new Brain(brainLife, new GTile(1039.0F, 194.0F, 14, 14)));
			cs.add(new Brain(brainLife, new GTile(1071.0F, 194.0F, 14, 14)));
			cs.add(new Brain(brainLife, new GTile(1247.0F, 194.0F, 14, 14)));
			cs.add(new Brain(brainLife, new GTile(1287.0F, 194.0F, 14, 14)));
			

			// RedDragon2 takes a literal first int, 68 here, 20 in level 51 and 19 in level 61,
			// none derived from difficulty.
			cs.add(new RedDragon2(68, new GTile(752.0F, 152.0F, 52, 32)));
			
			break;
		case 42:
			// Level 42 mixes fixed placements with three difficulty tests further down.
			cs.add(new TeleportStation(new GTile(816.0F, 456.0F, 32, 24)));
			
			cs.add(new SecretHatch(0, new GTile(576.0F, 272.0F, 16, 16)));
			
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(171.0F, 176.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(944.0F, 144.0F, 16, 16)));
			
			cs.add(new Chest(0, new GTile(804.0F, 280.0F, 24, 24)));
			
			cs.add(new FlowerVase(new GTile(590.0F, 88.0F, 24, 24)));

			// Directional Spikes using 1 and 3 in the leading slot.
			cs.add(new Spikes(1, new GTile(320.0F, 176.0F, 16, 32)));
			cs.add(new Spikes(3, new GTile(352.0F, 272.0F, 16, 32)));
			cs.add(new Spikes(3, new GTile(320.0F, 384.0F, 16, 32)));
			cs.add(new Spikes(3, new GTile(704.0F, 320.0F, 16, 32)));

			cs.add(new Door(60, true, false, new GTile(744.0F, 64.0F, 16, 48)));
			// Door 60 and Lever 60 share a number, and the lever's 752 and 72 are 8 more than the
			// door tile's 744 and 64.
			cs.add(new Lever(752, 72, false, 60, new GTile(792.0F, 96.0F, 16, 16)));
			cs.add(new Checkpoint(new GTile(68.0F, 424.0F, 24, 24)));
			
			cs.add(new CrumblingBrick(new GTile(352.0F, 128.0F, 16, 16)));
			cs.add(new CrumblingBrick(new GTile(432.0F, 128.0F, 16, 16)));

			cs.add(new Spitup(spitupLife, new GTile(243.0F, 388.0F, 10, 12)));
			cs.add(new Spitup(spitupLife, new GTile(387.0F, 260.0F, 10, 12)));

			cs.add(new WallMonster(false, 1, new GTile(224.0F, 136.0F, 12, 16)));
			cs.add(new WallMonster(false, 1, new GTile(320.0F, 256.0F, 12, 16)));
			
			// Difficulty 2 adds four WallMonsters and two Beams, so WallMonsters total 2, 2 and 6.
			if (difficulty == 2){
				cs.add(new WallMonster(true, 1, new GTile(468.0F, 320.0F, 12, 16)));
				cs.add(new WallMonster(true, 1, new GTile(468.0F, 336.0F, 12, 16)));
				
				cs.add(new WallMonster(false, 1, new GTile(320.0F, 240.0F, 12, 16)));
				cs.add(new WallMonster(false, 1, new GTile(224.0F, 224.0F, 12, 16)));
				
				cs.add(new Beam( 10, 33, new GTile(580.0F, 160.0F, 8, 144)));
				cs.add(new Beam( 10, 33, new GTile(596.0F, 160.0F, 8, 144)));
			}
		
			if (difficulty != 0){
				// Spirits appear only at non-zero difficulties here; both take 1 and differ only
				// in the tile.
				cs.add(new Spirit(1, new GTile(336.0F, 448.0F, 256, 32)));
				cs.add(new Spirit(1, new GTile(480.0F, 72.0F, 168, 40)));
			}

			cs.add(new Bookworm(bookwormLife, new GTile(480.0F, 464.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(264.0F, 464.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(760.0F, 288.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(864.0F, 288.0F, 10, 16)));
			

			// Powerballs total 1 at difficulty 0 and 2 otherwise, the second coming from the else
			// branch below.
			cs.add(new Powerball(2, new GTile(656.0F, 264.0F, 12, 12)));
			cs.add(new GasSquid(gasSquidLife, new GTile(522.0F, 98.0F, 12, 14)));
			
			
			// Difficulty 0 gets a HealthPickup instead of the extra GasSquid and Powerball.
			// GasSquids total 1, 2 and 3, counting the one above and the one added at difficulty
			// 2.
			if (difficulty==0){
				cs.add(new HealthPickup(new GTile(200.0F, 120.0F, 8, 8)));
			} else {
				cs.add(new GasSquid(gasSquidLife, new GTile(610.0F, 98.0F, 12, 14)));
				
				cs.add(new Powerball(2, new GTile(312.0F, 104.0F, 12, 12)));
			}
			if (difficulty==2){
			    cs.add(new GasSquid(gasSquidLife, new GTile(770.0F, 98.0F, 12, 14)));
			}

			// Same ObjectControl(18) followed by a batch of NPCs and Bots as in level 15.
			cs.add(new ObjectControl(18));
			
			//NPCS
			cs.add(new NPC(48, 15, new GTile(274.0F, 456.0F, 28, 24)));
			// Five NPCs whose second ints are 13 to 16, the same range used by the NPC batches in
			// levels 15, 86 and 102.
			cs.add(new NPC(49, 14, new GTile(682.0F, 456.0F, 28, 24)));
			cs.add(new NPC(50, 15, new GTile(554.0F, 88.0F, 28, 24)));
			cs.add(new NPC(51, 16, new GTile(426.0F, 328.0F, 28, 24)));
			cs.add(new NPC(52, 13, new GTile(810.0F, 280.0F, 28, 24)));
			
			//BOTS
			cs.add(new Bot(new GTile(768.0F, 88.0F, 16, 24)));
			// Two Bots; neither the NPCs nor the Bots depend on difficulty.
			cs.add(new Bot(new GTile(544.0F, 280.0F, 16, 24)));
			break;
		case 43:
			// Level 43 holds only an ObjectControl, a SwitchInv and five spike strips.
			cs.add(new ObjectControl(2));
			cs.add(new SwitchInv(new GTile(288.0F, 48.0F, 16, 16)));
	
			cs.add(new Spikes(0, new GTile(184.0F, 192.0F, 32, 16)));
			cs.add(new Spikes(0, new GTile(352.0F, 192.0F, 32, 16)));
			
			// The longest spike strip in this level, 480 wide.
			cs.add(new Spikes(0, new GTile(464.0F, 192.0F, 480, 16)));
			
			// Spikes with leading int 2, the same value level 39 uses for its upper strips.
			cs.add(new Spikes(2, new GTile(624.0F, 80.0F, 48, 16)));
			cs.add(new Spikes(2, new GTile(832.0F, 64.0F, 32, 16)));
			break;
		case 44:
			// Level 44 is mostly fixed layout; only the last two tests vary by difficulty.
			cs.add(new ShopTerminal(new GTile(48.0F, 128.0F, 32, 32)));
			
			cs.add(new Checkpoint(new GTile(452.0F, 392.0F, 24, 24)));

			cs.add(new AnimatedInteractiveObject(false, 8, 4, new GTile(394.0F, 224.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(32.0F, 304.0F, 16, 16)));
			
			cs.add(new WallMonster(false, 1, new GTile(352.0F, 216.0F, 12, 16)));

			cs.add(new Spikes(0, new GTile(112.0F, 144.0F, 32, 16))); 

			cs.add(new Spikes(0, new GTile(32.0F, 752.0F, 64, 16))); 
			cs.add(new Spikes(0, new GTile(192.0F, 752.0F, 32, 16))); 
			cs.add(new Spikes(0, new GTile(256.0F, 752.0F, 32, 16))); 
			cs.add(new Spikes(0, new GTile(320.0F, 752.0F, 32, 16))); 
			cs.add(new Spikes(0, new GTile(384.0F, 752.0F, 64, 16))); 

			// Spikes taking 1 in the leading slot sit in 16-wide, 32-tall tiles, the same shape
			// other levels use with 1 and 3.
			cs.add(new Spikes(1, new GTile(160.0F, 160.0F, 16, 32)));
			cs.add(new Spikes(1, new GTile(96.0F, 336.0F, 16, 32)));
			
			cs.add(new Spikes(2, new GTile(128.0F, 208.0F, 32, 16)));
			
			cs.add(new Spikes(2, new GTile(384.0F, 256.0F, 16, 16)));
			cs.add(new Spikes(2, new GTile(320.0F, 400.0F, 32, 16)));
			
			cs.add(new Spikes(3, new GTile(304.0F, 384.0F, 16, 16)));
			
			
			// Five platforms. Each tile starts at the second and third ints, except the one at
			// 320, whose tile starts at the fourth and fifth, 320 and 576.
			cs.add(new MovingPlatform(0, 176, 192, 304, 192, new GTile(176.0F, 192.0F, 32, 16)));
			
			cs.add(new MovingPlatform(0, 128, 240, 128, 432, new GTile(128.0F, 240.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 320, 432, 320, 576, new GTile(320.0F, 576.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 128, 624, 128, 736, new GTile(128.0F, 624.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 160, 624, 384, 624, new GTile(160.0F, 624.0F, 32, 16)));

			cs.add(new Chest(0, new GTile(884.0F, 200.0F, 24, 24)));

			cs.add(new HealthPickup(new GTile(460.0F, 712.0F, 8, 8)));
			// WallspiderNest appears only at difficulty 2 and Spitup at difficulties 1 and 2.
			if (difficulty == 2){
				cs.add(new WallspiderNest(wallspidernestLife, new GTile(242.0F, 362.0F, 20, 20)));
			}

			// The Spitup is the only change at difficulty 1.
			if (difficulty!=0){
				cs.add(new Spitup(spitupLife, new GTile(243.0F, 532.0F, 10, 12)));
			}
			break;
		case 45:
			// The puzzle and its battery slot are independent tiles; the puzzle tile is 96 by 144.
			cs.add(new Puzzle4Wires(new GTile(192.0F, 80.0F, 96, 144)));
			cs.add(new Puzzle4WiresBatterySlot(new GTile(352.0F, 112.0F, 16, 16)));
			
			// Door number 10 and a Chest taking 3; level 45 has no difficulty tests.
			cs.add(new Door(10, true, false, new GTile(272.0F, 352.0F, 16, 48)));
			cs.add(new MovingPlatform(0, 96, 224, 96, 416, new GTile(96.0F, 224.0F, 32, 16)));
			cs.add(new Chest(3, new GTile(380.0F, 376.0F, 24, 24)));

			break;
		case 46:
			cs.add(new DieArea(new GTile(256.0F, 256.0F, 64, 16)));
			cs.add(new NPC(19, 4, new GTile(187.0F, 136.0F, 28, 24)));
			// LightArea takes three ints and no tile; level 46 passes 1, -1 and -1, level 47
			// passes 2, -1 and -1.
			cs.add(new LightArea(1, -1, -1));
			break;
		case 47:
			cs.add(new Chest(3, new GTile(372.0F, 104.0F, 24, 24)));
			// Level 47 holds a chest and a light area only.
			cs.add(new LightArea(2, -1, -1));
			break;
		case 48:
			cs.add(new BPDecrease(new GTile(256.0F, 128.0F, 32, 32)));
			
			cs.add(new AnimatedInteractiveObject(false, 8, 4, new GTile(392.0F, 144.0F, 16, 16)));
			
			cs.add(new Bookworm(bookwormLife, new GTile(176.0F, 144.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(320.0F, 144.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(360.0F, 144.0F, 10, 16)));
			
			if (difficulty == 2){
				// Difficulty 2 adds three CeilingJumpers taking 4f, each at second value 48.
				cs.add(new CeilingJumper(ceilingjumperLife, 4f, new GTile(112.0F, 48.0F, 12, 16)));
				cs.add(new CeilingJumper(ceilingjumperLife, 4f, new GTile(256.0F, 48.0F, 12, 16)));
				cs.add(new CeilingJumper(ceilingjumperLife, 4f, new GTile(360.0F, 48.0F, 12, 16)));
			}
			break;
		case 49:
			// Four spikes spaced 64 apart on the second GTile value, 176 to 368.
			cs.add(new Spikes(2, new GTile(352.0F, 176.0F, 16, 16)));
			cs.add(new Spikes(2, new GTile(352.0F, 240.0F, 16, 16)));
			cs.add(new Spikes(2, new GTile(352.0F, 304.0F, 16, 16)));
			cs.add(new Spikes(2, new GTile(352.0F, 368.0F, 16, 16)));
			
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(403.0F, 480.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 8, 4, new GTile(416.0F, 480.0F, 16, 16)));
			

			// One WallspiderNest at 4, 5 or 7 life, unconditional in level 49.
			cs.add(new WallspiderNest(wallspidernestLife, new GTile(290.0F, 314.0F, 20, 20)));
			
			// Groundfires total 0, 3 and 4 for difficulties 0, 1 and 2: this one is insane only,
			// and the three below need a non-zero difficulty.
			if (difficulty == 2) cs.add(new Groundfire(new GTile(404.0F, 432.0F, 8, 16)));
			if (difficulty != 0) {
				cs.add(new Groundfire(new GTile(404.0F, 176.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(308.0F, 240.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(404.0F, 304.0F, 8, 16)));
			}
			
			cs.add(new Checkpoint(new GTile(92.0F, 472.0F, 24, 24)));
			cs.add(new Snooze(snoozeLife, new GTile(164.0F, 118.0F, 24, 10)));
			break;
		case 51:
			// Level 51 varies only by one Spinner at difficulty 2.
			cs.add(new Spikes(new GTile(320.0F, 160.0F, 64, 16)));
			
			cs.add(new BPScreen(3, new GTile(188.0F, 124.0F, 24, 16)));
			
			cs.add(new Brain(brainLife, new GTile(85.0F, 130.0F, 14, 14)));
			cs.add(new Brain(brainLife, new GTile(237.0F, 130.0F, 14, 14)));
			// Single insane-only Spinner.
			if (difficulty == 2){
				cs.add(new Spinner(spinnerLife, new GTile(788.0F, 84.0F, 24, 24)));
			}
			
			cs.add(new Critter(critterLife, new GTile(752.0F, 130.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(832.0F, 130.0F, 10, 14)));
			
			// RedDragon2 with 20 as its literal first int.
			cs.add(new RedDragon2(20, new GTile(546.0F, 56.0F, 52, 32)));
			break;
		case 52:
			cs.add(new SecretHatch(0, new GTile(128.0F, 128.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 8, 4, new GTile(384.0F, 192.0F, 16, 16)));

			cs.add(new NPC(1, 1, new GTile(1266.0F, 184.0F, 28, 24)));

			cs.add(new ShopTerminal(new GTile(416.0F, 144.0F, 32, 32)));
			cs.add(new Brain(brainLife, new GTile(157.0F, 210.0F, 14, 14)));

			cs.add(new AIBlock(new GTile(40.0F, 192.0F, 16, 32)));
			cs.add(new AIBlock(new GTile(248.0F, 192.0F, 16, 32)));
			
			cs.add(new Spikes(new GTile(624.0F, 192.0F, 32, 16)));
			cs.add(new Spikes(new GTile(752.0F, 192.0F, 32, 16)));
			cs.add(new Spikes(new GTile(880.0F, 192.0F, 32, 16)));
			cs.add(new Spitup(spitupLife, new GTile(699.0F, 132.0F, 10, 12)));
			cs.add(new Spitup(spitupLife, new GTile(827.0F, 132.0F, 10, 12)));
			
			//spirits
			cs.add(new Spirit(1, new GTile(672.0F, 168.0F, 48, 40)));
			
			// Difficulty 2 adds four Groundfires in two pairs 16 apart, beside the Spitups at 699
			// and 827.
			if (difficulty == 2){
				cs.add(new Groundfire(new GTile(692.0F, 192.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(708.0F, 192.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(820.0F, 192.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(836.0F, 192.0F, 8, 16)));

			}
			break;
		case 53:
			// Level 53 has no difficulty tests.
			cs.add(new BPDecrease(new GTile(416.0F, 160.0F, 32, 32)));
			
			// SpikeballChain takes four ints and no tile.
			cs.add(new SpikeballChain(0, 32, 176, 18));
			
			// 8x4 grid of bricks with one box and a few gaps
			for (int y = 0; y < 4; y++){
				// 8 by 4 cells: the first GTile value is 32 + x*16 (32 to 144) and the second is
				// 96 + y*16 (96 to 144). Cell (1,1) becomes a Box at 48, 112. The four cells
				// (2,1), (2,2), (3,2) and (7,3) stay empty, and the other 27 cells get DesBricks.
				for (int x = 0; x < 8; x++){
					// Tested before the empty-cell list, so (1,1) gets the Box even though the
					// branches are otherwise independent.
					if (x==1 && y==1){
						cs.add(new Box(new GTile(32+x*2*8, 96+y*2*8, 16, 16)));
					} else if ((x==2 && y==1) || (x==2&&y==2) || (x==3&&y==2) || (x==7&&y==3)){
						
					} else {
						// For example x=7, y=2 gives 144 and 128, while x=7, y=3, which would be
						// 144 and 144, is skipped.
						cs.add(new DesBrick(-1, new GTile(32+x*2*8, 96+y*2*8, 16, 16)));
					}
				}
			}
			break;
		case 54:
			// Eight SecretHatches along 224, some adjacent and 16 apart.
			cs.add(new SecretHatch(0, new GTile(112.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(128.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(272.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(304.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(320.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(368.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(384.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(400.0F, 224.0F, 16, 16)));

			// ObjectControl(12) is placed before the eleven ReflectorBoxes it sits beside.
			cs.add(new ObjectControl(12));
			
			// ry = 64 + i*16 gives 64, 80, ..., 224 for i from 0 to 10, eleven boxes in one column
			// at 64.
			for (int i = 0; i < 11; i++){
				int ry = 64 + i * 2 * 8;
				// ry is used three times, as both ints and the tile's second value, following the
				// same pairing level 27 writes out by hand.
				cs.add(new ReflectorBox(-1, false, ry, ry, 1, new GTile(64.0F, ry, 16, 16)));
			}
			
			cs.add(new Chest(0, new GTile(148.0F, 88.0F, 24, 24)));
			cs.add(new NPC(25, 0, new GTile(292.0F, 216.0F, 28, 24)));
			cs.add(new Box(new GTile(419.0F, 112.0F, 16, 16)));
			cs.add(new Box(new GTile(422.0F, 128.0F, 16, 16)));

			cs.add(new Box(new GTile(418.0F, 144.0F, 16, 16)));
			
			// The only Door in level 54 takes -1 and two booleans.
			cs.add(new Door(-1, true, false, new GTile(448.0F, 192.0F, 16, 48)));
			
			break;
		case 55:
			cs.add(new SecretHatch(0, new GTile(432.0F, 352.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(178.0F, 752.0F, 16, 16)));
			
			// Eight Groundfires in three groups are unconditional; two more and a Spitup come with
			// any non-zero difficulty.
			cs.add(new Groundfire(new GTile(132.0F, 272.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(148.0F, 272.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(164.0F, 272.0F, 8, 16)));

			cs.add(new Groundfire(new GTile(212.0F, 272.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(228.0F, 272.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(244.0F, 272.0F, 8, 16)));
			
			cs.add(new Groundfire(new GTile(324.0F, 464.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(340.0F, 464.0F, 8, 16)));
			
			// Difficulties 1 and 2 add two Groundfires at 560 and a Spitup.
			if (difficulty!=0) {
				cs.add(new Groundfire(new GTile(324.0F, 560.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(340.0F, 560.0F, 8, 16)));
				
				cs.add(new Spitup(spitupLife, new GTile(251.0F, 100.0F, 10, 12)));
			}

			cs.add(new FlowerVase(new GTile(370.0F, 552.0F, 24, 24)));

			cs.add(new Checkpoint(new GTile(356.0F, 744.0F, 24, 24)));

			// RedDragon takes a boolean, a placement tile and a second 52 by 32 tile at 0, 0. Six
			// of them are added in pairs with opposite booleans, one pair per height: 432, 336 and
			// 240.
			cs.add(new RedDragon(false, new GTile(304.0F, 432.0F, 64, 48), new GTile(0.0F, 0.0F, 52, 32)));
			cs.add(new RedDragon(true, new GTile(144.0F, 432.0F, 64, 48), new GTile(0.0F, 0.0F, 52, 32)));
			
			cs.add(new RedDragon(false, new GTile(240.0F, 336.0F, 64, 48), new GTile(0.0F, 0.0F, 52, 32)));
			cs.add(new RedDragon(true, new GTile(128.0F, 336.0F, 64, 48), new GTile(0.0F, 0.0F, 52, 32)));
			
			cs.add(new RedDragon(false, new GTile(224.0F, 240.0F, 64, 48), new GTile(0.0F, 0.0F, 52, 32)));
			cs.add(new RedDragon(true, new GTile(104.0F, 240.0F, 64, 48), new GTile(0.0F, 0.0F, 52, 32)));
			
			// Two WallMonsters on opposite walls, 32 and 468, at 160.
			cs.add(new WallMonster(false, 1, new GTile(32.0F, 160.0F, 12, 16)));
			cs.add(new WallMonster(true, 1, new GTile(468.0F, 160.0F, 12, 16)));
			// Two more WallMonsters at 176 only at difficulty 2.
			if (difficulty == 2){
				cs.add(new WallMonster(false, 1, new GTile(32.0F, 176.0F, 12, 16)));
				cs.add(new WallMonster(true, 1, new GTile(468.0F, 176.0F, 12, 16)));
			}
			// This test excludes only difficulty 1, so WallMonsters total 4 at difficulty 0, 2 at
			// difficulty 1 and 6 at difficulty 2.
			if (difficulty != 1){
				cs.add(new WallMonster(false, 1, new GTile(32.0F, 592.0F, 12, 16)));
				cs.add(new WallMonster(false, 1, new GTile(32.0F, 624.0F, 12, 16)));
			}
			
			cs.add(new Brain(brainLife, new GTile(309.0F, 370.0F, 14, 14)));
			cs.add(new Brain(brainLife, new GTile(61.0F, 466.0F, 14, 14)));
			
			// Three 32 by 48 AIBlocks match the heights of the dragon pairs, 240, 336 and 432.
			cs.add(new AIBlock(new GTile(256.0F, 240.0F, 32, 48)));
			cs.add(new AIBlock(new GTile(96.0F, 336.0F, 32, 48)));
			cs.add(new AIBlock(new GTile(384.0F, 432.0F, 32, 48)));
			
			cs.add(new AIBlock(new GTile(64.0F, 48.0F, 16, 48)));
			cs.add(new AIBlock(new GTile(432.0F, 48.0F, 16, 48)));
			
			cs.add(new CeilingJumper(ceilingjumperLife, 2.4f, new GTile(376.0F, 48.0F, 12, 16)));
			cs.add(new CeilingJumper(ceilingjumperLife, 2.4f, new GTile(120.0F, 48.0F, 12, 16)));
			
			cs.add(new Spikeball(0, new GTile(113.0F, 641.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(113.0F, 657.0F, 14, 14)));
			

			// GasSquids total 1 at difficulty 0 and 2 otherwise.
			if (difficulty!=0) cs.add(new GasSquid(gasSquidLife, new GTile(202.0F, 594.0F, 12, 14)));

			cs.add(new GasSquid(gasSquidLife, new GTile(426.0F, 562.0F, 12, 14)));
			
			// The WallspiderNest is unconditional here.
			cs.add(new WallspiderNest(wallspidernestLife, new GTile(310.0F, 278.0F, 20, 20)));

			break;
		case 56:
			// One BigSpikes 144 wide; level 56 changes only the Spitups, AIBlock and Drone by
			// difficulty.
			cs.add(new BigSpikes(new GTile(480.0F, 200.0F, 144, 24)));

			cs.add(new Box(new GTile(432.0F, 128.0F, 16, 16))); 
			cs.add(new Box(new GTile(448.0F, 128.0F, 16, 16))); 

			cs.add(new Box(new GTile(448.0F, 176.0F, 16, 16)));
			cs.add(new Box(new GTile(464.0F, 176.0F, 16, 16)));
			
			cs.add(new BPScreen(1, new GTile(52.0F, 92.0F, 24, 16)));
			
			cs.add(new FlowerVase(new GTile(908.0F, 72.0F, 24, 24)));
			
			// Two Bones with opposite booleans.
			cs.add(new Bones(true, new GTile(420.0F, 64.0F, 12, 24)));
			cs.add(new Bones(false, new GTile(720.0F, 80.0F, 12, 24)));
			
			// Difficulties 1 and 2 add two Spitups, an AIBlock and a Drone; difficulty 0 gets none
			// of them.
			if (difficulty!=0){
				cs.add(new Spitup(spitupLife, new GTile(795.0F, 148.0F, 10, 12)));
				cs.add(new Spitup(spitupLife, new GTile(859.0F, 116.0F, 10, 12)));
				
				cs.add(new AIBlock(new GTile(464.0F, 112.0F, 16, 48)));
				cs.add(new Drone(droneLife, new GTile(576.0F, 132.0F, 12, 14)));
			}
			
			// Three Chewers, unconditional.
			cs.add(new Chewer(chewerLife, new GTile(552.0F, 88.0F, 10, 10)));
			cs.add(new Chewer(chewerLife, new GTile(624.0F, 152.0F, 10, 10)));
			cs.add(new Chewer(chewerLife, new GTile(536.0F, 144.0F, 10, 10)));
			break;
		case 57:
			// Level 57 places several groups by difficulty; the later comments give the counts.
			cs.add(new SecretHatch(0, new GTile(560.0F, 144.0F, 16, 16)));
			
			cs.add(new AnimatedInteractiveObject(false, 8, 4, new GTile(877.0F, 160.0F, 16, 16)));
			
			cs.add(new Spikes(new GTile(400.0F, 432.0F, 64, 16)));
			cs.add(new Spikes(new GTile(864.0F, 272.0F, 96, 16)));
			
			// First int 6 names the level of case 6, whose DoorLink2 starts with 57.
			cs.add(new DoorLink2(6, 154, 169, -1, new GTile(300.0F, 416.0F, 8, 32)));
			
			cs.add(new TeleportStation(new GTile(552.0F, 152.0F, 32, 24)));
			
			cs.add(new Checkpoint(new GTile(228.0F, 424.0F, 24, 24)));
			
			cs.add(new Chest(0, new GTile(72.0F, 248.0F, 24, 24)));

			// ArrowArea takes a boolean and a tile; true here, false in level 59.
			cs.add(new ArrowArea(true, new GTile(864.0F, 336.0F, 48, 112)));
			
			// WallMonsters total 3, 5 and 9: two need a non-zero difficulty, four are insane only,
			// and three are unconditional.
			if (difficulty != 0){
				cs.add(new WallMonster(false, 1, new GTile(128.0F, 288.0F, 12, 16)));
				cs.add(new WallMonster(true, 1, new GTile(340.0F, 288.0F, 12, 16)));
			}
			
			// Difficulty 2 also adds two Groundfires at 304.
			if (difficulty == 2){
				cs.add(new WallMonster(false, 1, new GTile(384.0F, 176.0F, 12, 16)));
				cs.add(new WallMonster(true, 1, new GTile(532.0F, 176.0F, 12, 16)));
				
				cs.add(new WallMonster(true, 1, new GTile(948.0F, 192.0F, 12, 16)));
				cs.add(new WallMonster(true, 1, new GTile(916.0F, 128.0F, 12, 16)));
				
				cs.add(new Groundfire(new GTile(628.0F, 304.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(676.0F, 304.0F, 8, 16)));
			}

			cs.add(new WallMonster(true, 1, new GTile(468.0F, 224.0F, 12, 16)));
			cs.add(new WallMonster(true, 1, new GTile(532.0F, 192.0F, 12, 16)));
			cs.add(new WallMonster(false, 1, new GTile(656.0F, 160.0F, 12, 16)));
			
			// CeilingJumper with 2.3f, the only use of that value.
			cs.add(new CeilingJumper(ceilingjumperLife, 2.3f, new GTile(264.0F, 64.0F, 12, 16)));
			cs.add(new AIBlock(new GTile(400.0F, 64.0F, 16, 48)));
			
			cs.add(new Spirit(1, new GTile(560.0F, 408.0F, 152, 40)));
			cs.add(new Spitup(spitupLife, new GTile(299.0F, 292.0F, 10, 12)));
			
			cs.add(new Powerball(2, new GTile(400.0F, 208.0F, 12, 12)));
			
			cs.add(new Spinner(spinnerLife, new GTile(644.0F, 276.0F, 24, 24)));
			// Beams total 2 at difficulty 0 and 4 otherwise; all four take 40 and 90 and are 80
			// tall.
			cs.add(new Beam( 40, 90, new GTile(420.0F, 64.0F, 8, 80)));
			cs.add(new Beam( 40, 90, new GTile(500.0F, 64.0F, 8, 80)));

			// The extra beams at 436 and 484 lie between the unconditional ones at 420 and 500.
			if (difficulty != 0){
				cs.add(new Beam( 40, 90, new GTile(436.0F, 64.0F, 8, 80)));
				cs.add(new Beam( 40, 90, new GTile(484.0F, 64.0F, 8, 80)));
			}
			
			// Spikeballs with leading 0, the same value used in levels 39, 55, 58 and 59, while
			// levels 77, 78, 101, 102, 107 and 162 use 2.
			cs.add(new Spikeball(0, new GTile(881.0F, 225.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(801.0F, 193.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(801.0F, 129.0F, 14, 14)));
			
			cs.add(new Bookworm(bookwormLife, new GTile(584.0F, 432.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(768.0F, 432.0F, 10, 16)));
			
			break;
		case 58:
			// Level 58 has no difficulty tests.
			cs.add(new BPDecrease(new GTile(48.0F, 112.0F, 32, 32)));
			// 7x5 grid of bricks with two spikeballs
			for (int y = 0; y < 5; y++){
				// 7 by 5 cells from 272 and 64 in steps of 16. Cells (5,1) and (2,3) get
				// Spikeballs and the other 33 get DesBricks.
				for (int x = 0; x < 7; x++){
					if ((x==5 && y==1) || (x==2&&y==3)) {
						// The +1 and the 14 size keep the spikeball inside its 16-unit cell: for
						// x=5, y=1 the tile starts at 353 and 81.
						cs.add(new Spikeball(0, new GTile(272+x*2*8+1, 64+y*2*8+1, 14, 14)));
					} else {
						cs.add(new DesBrick(-1, new GTile(272+x*2*8, 64+y*2*8, 16, 16)));
					}
				}
			}
			
			cs.add(new Snooze(snoozeLife, new GTile(132.0F, 134.0F, 24, 10)));
			break;
		case 59:
			// Level 59 varies both Groundfires and Spikeballs by difficulty.
			cs.add(new ArrowArea(false, new GTile(864.0F, 128.0F, 48, 96)));
			
			// Groundfires total 3, 5 and 10: two here for any non-zero difficulty, five in the
			// insane branch below, and three unconditional.
			if (difficulty != 0){
				cs.add(new Groundfire(new GTile(340.0F, 208.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(372.0F, 208.0F, 8, 16)));
			}
			cs.add(new Groundfire(new GTile(356.0F, 208.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(372.0F, 128.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(548.0F, 208.0F, 8, 16)));
			
			cs.add(new BlackForcefield(new GTile(768.0F, 176.0F, 16, 48)));
			
			// Difficulties 0 and 1 get one Spikeball at 433, 161. Difficulty 2 gets four
			// Spikeballs at 385 and 433 plus five Groundfires. With the thirteen unconditional
			// ones, Spikeballs total 14, 14 and 17.
			if (difficulty != 2){
				cs.add(new Spikeball(0, new GTile(433.0F, 161.0F, 14, 14)));
			} else { //HARD MODE ENEMIES
				cs.add(new Groundfire(new GTile(420.0F, 176.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(452.0F, 176.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(228.0F, 208.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(244.0F, 208.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(620.0F, 208.0F, 8, 16)));
				
				cs.add(new Spikeball(0, new GTile(385.0F, 161.0F, 14, 14)));
				cs.add(new Spikeball(0, new GTile(385.0F, 177.0F, 14, 14)));
				cs.add(new Spikeball(0, new GTile(433.0F, 153.0F, 14, 14)));
				cs.add(new Spikeball(0, new GTile(433.0F, 169.0F, 14, 14)));
			}
			
			cs.add(new Spikeball(0, new GTile(209.0F, 209.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(257.0F, 145.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(257.0F, 177.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(337.0F, 113.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(337.0F, 129.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(305.0F, 177.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(497.0F, 209.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(513.0F, 129.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(513.0F, 145.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(545.0F, 161.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(545.0F, 177.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(593.0F, 193.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(641.0F, 193.0F, 14, 14)));
			
			// First int 38 names the level of case 38, whose only link starts with 59.
			cs.add(new DoorLink2(38, 378, 105, -1, new GTile(76.0F, 160.0F, 8, 32)));
			break;
		case 61:
			// The Snooze here is insane only.
			if (difficulty == 2){
				cs.add(new Snooze(snoozeLife, new GTile(244.0F, 182.0F, 24, 10)));
			}
			
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(432.0F, 368.0F, 16, 16)));
			cs.add(new MovingPlatform(0, 368, 160, 368, 496, new GTile(368.0F, 160.0F, 32, 16)));
			// RedDragon2 with 19 as its literal first int.
			cs.add(new RedDragon2(19, new GTile(258.0F, 288.0F, 52, 32)));
			cs.add(new DieArea(new GTile(352.0F, 536.0F, 64, 16)));
			
			// The link here starts with 67, the level number of case 67, whose DoorLink2 starts
			// with 61.
			cs.add(new DoorLink2(67, 250, 1017, -1, new GTile(332.0F, 48.0F, 8, 32)));
			cs.add(new Critter(critterLife, new GTile(347.0F, 130.0F, 10, 14)));  
			// Leaves the switch early at difficulty 0, so the second Critter is added only at
			// difficulties 1 and 2. Anything added after this line would share that condition.
			if (difficulty == 0) break;
			cs.add(new Critter(critterLife, new GTile(395.0F, 98.0F, 10, 14)));  
			break;
		case 62:
			 // Level 62 has no difficulty tests.
			 cs.add(new AIBlock(new GTile(128.0F, 32.0F, 8, 16)));
			
			 // Four CeilingJumpers with 4.4f in a row at 32.
			 cs.add(new CeilingJumper(ceilingjumperLife, 4.4f, new GTile(152.0F, 32.0F, 12, 16)));
			 cs.add(new CeilingJumper(ceilingjumperLife, 4.4f, new GTile(224.0F, 32.0F, 12, 16)));
			 cs.add(new CeilingJumper(ceilingjumperLife, 4.4f, new GTile(264.0F, 32.0F, 12, 16)));
			 cs.add(new CeilingJumper(ceilingjumperLife, 4.4f, new GTile(376.0F, 32.0F, 12, 16)));

			 cs.add(new Grenademan(grenademanLife, new GTile(88.0F, 68.0F, 24, 28)));
			 cs.add(new Chest(6, new GTile(84.0F, 136.0F, 24, 24)));
			break;
		case 64:
			// Level 64 has four fixed characters.
			cs.add(new Checkpoint(new GTile(228.0F, 200.0F, 24, 24)));

			cs.add(new AnimatedInteractiveObject(false, 8, 4, new GTile(152.0F, 208.0F, 16, 16)));
			
			cs.add(new Forcefield(new GTile(344.0F, 176.0F, 16, 48)));
			
			cs.add(new BPScreen(1, new GTile(116.0F, 204.0F, 24, 16)));
			break;
		case 65:
			// Level 65 holds only Boss2.
			cs.add(new Boss2());
			break;
		case 66:
		// The key box and both platforms share tiles near 240, 160.
		cs.add(new KeyBox(new GTile(240.0F, 160.0F, 32, 32)));
		
		// Each Lever's fourth int, 27 and 28, matches the sixth int of one MovingPlatform2 below.
		cs.add(new Lever(0, 0, false, 27, new GTile(112.0F, 176.0F, 16, 16)));
		cs.add(new Lever(0, 0, false, 28, new GTile(384.0F, 176.0F, 16, 16)));
		
		// MovingPlatform2 adds an int after the four range ints: 27 for the platform ranging over
		// 192 and 28 for the one over 288. Both tiles start at 240 rather than at their second and
		// third ints.
		cs.add(new MovingPlatform2(0, 192, 96, 192, 224, 27, new GTile(240.0F, 160.0F, 32, 16))); 
		cs.add(new MovingPlatform2(0, 288, 96, 288, 224, 28, new GTile(240.0F, 176.0F, 32, 16)));
		
		// Two BigBlocks taking 21, side by side 64 apart.
		cs.add(new BigBlock(21, new GTile(192.0F, 64.0F, 64, 32)));
		cs.add(new BigBlock(21, new GTile(256.0F, 64.0F, 64, 32)));
		
		// First ints 95 and 104 name levels whose DoorLink2 entries start with 66.
		cs.add(new DoorLink2(95, 442, 89, -1, new GTile(60.0F, 160.0F, 8, 32)));
		
		cs.add(new DoorLink2(104, 106, 121, -1, new GTile(444.0F, 160.0F, 8, 32)));
		
			break;
		case 67:
			// Level 67 has no difficulty tests; its beams form fixed groups.
			cs.add(new Beam( 10, 40, new GTile(108.0F, 880.0F, 8, 80)));
	
			cs.add(new Beam( 10, 40, new GTile(204.0F, 832.0F, 8, 80)));
			cs.add(new Beam( 0, 100, new GTile(220.0F, 832.0F, 8, 80)));
			cs.add(new Beam( 10, 40, new GTile(236.0F, 832.0F, 8, 80)));
			
			// Seven beams 16 apart alternating 0 and 55 as their first int, all with 70.
			cs.add(new Beam( 0, 70, new GTile(228.0F, 704.0F, 8, 80)));
			cs.add(new Beam( 55, 70, new GTile(244.0F, 704.0F, 8, 80)));
			cs.add(new Beam( 0, 70, new GTile(260.0F, 704.0F, 8, 80)));
			cs.add(new Beam( 55, 70, new GTile(276.0F, 704.0F, 8, 80)));
			cs.add(new Beam( 0, 70, new GTile(292.0F, 704.0F, 8, 80)));
			cs.add(new Beam( 55, 70, new GTile(308.0F, 704.0F, 8, 80)));
			cs.add(new Beam( 0, 70, new GTile(324.0F, 704.0F, 8, 80)));
			
			// Five beams 40 apart, all taking 10 and 40.
			cs.add(new Beam( 10, 40, new GTile(172.0F, 560.0F, 8, 96)));
			cs.add(new Beam( 10, 40, new GTile(212.0F, 560.0F, 8, 96)));
			cs.add(new Beam( 10, 40, new GTile(252.0F, 560.0F, 8, 96)));
			cs.add(new Beam( 10, 40, new GTile(292.0F, 560.0F, 8, 96)));
			cs.add(new Beam( 10, 40, new GTile(332.0F, 560.0F, 8, 96)));

			// Four beams sharing 30 whose first ints step by 6: 0, 6, 12 and 18.
			cs.add(new Beam( 0, 30, new GTile(276.0F, 320.0F, 8, 64)));
			cs.add(new Beam( 6, 30, new GTile(292.0F, 320.0F, 8, 64)));
			cs.add(new Beam( 12, 30, new GTile(308.0F, 320.0F, 8, 64)));
			cs.add(new Beam( 18, 30, new GTile(324.0F, 320.0F, 8, 64)));
			
			// Two beams with 0 and 160, then one with 5 and 15.
			cs.add(new Beam( 0, 160, new GTile(404.0F, 208.0F, 8, 64)));
			cs.add(new Beam( 0, 160, new GTile(420.0F, 208.0F, 8, 64)));
			cs.add(new Beam( 5, 15, new GTile(300.0F, 208.0F, 8, 64)));
			
			cs.add(new TeleportStation(new GTile(384.0F, 104.0F, 32, 24)));
			
			// BeamHorizontal takes the same two ints and a wide, 8-tall tile.
			cs.add(new BeamHorizontal(25, 50, new GTile(144.0F, 636.0F, 224, 8)));
			cs.add(new BeamHorizontal(25, 50, new GTile(32.0F, 580.0F, 336, 8)));

			cs.add(new BeamHorizontal(5, 25, new GTile(336.0F, 300.0F, 144, 8)));
			
			cs.add(new WallMonster(true, 1, new GTile(180.0F, 944.0F, 12, 16)));

			cs.add(new WallMonster(true, 1, new GTile(388.0F, 352.0F, 12, 16)));
			
			cs.add(new WallMonster(false, 1, new GTile(208.0F, 464.0F, 12, 16)));
			cs.add(new WallMonster(false, 1, new GTile(80.0F, 400.0F, 12, 16)));
			
			// Three FatThugs at 3 to 5 life.
			cs.add(new FatThug(fatthugLife, new GTile(176.0F, 488.0F, 20, 24)));
			cs.add(new FatThug(fatthugLife, new GTile(320.0F, 488.0F, 20, 24)));
			cs.add(new FatThug(fatthugLife, new GTile(136.0F, 248.0F, 20, 24)));
			
			// Three Spirits taking 1 with different tile sizes.
			cs.add(new Spirit(1, new GTile(320.0F, 832.0F, 96, 48)));
			cs.add(new Spirit(1, new GTile(80.0F, 704.0F, 80, 48)));
			cs.add(new Spirit(1, new GTile(168.0F, 48.0F, 64, 80)));
			
			//CHECKPOINT
			cs.add(new Checkpoint(new GTile(404.0F, 1016.0F, 24, 24)));
			
			// First int 61 names the level of case 61, whose link starts with 67.
			cs.add(new DoorLink2(61, 330, 57, -1, new GTile(252.0F, 1008.0F, 8, 32)));
			break;
		case 144:
			// Level 144 holds no enemies.
			cs.add(new DieArea(new GTile(352.0F, 264.0F, 64, 16)));
			

			cs.add(new CaveStatue(new GTile(368.0F, 20.0F, 64, 64)));

			cs.add(new Chest(3, new GTile(48.0F, 216.0F, 24, 24)));

			// Links starting with 84 and 20; level 20's DoorLink has 144 as its third int.
			cs.add(new DoorLink2(84, 250, 153, -1, new GTile(60.0F, 64.0F, 8, 32)));
			cs.add(new DoorLink2(20, 586, 153, -1, new GTile(268.0F, 64.0F, 8, 32)));
			break;
		case 145:
			// Level 145 has no difficulty tests; the JawLizard takes a literal 4.
			cs.add(new DieArea(new GTile(112.0F, 264.0F, 320, 16)));
			cs.add(new Chest(0, new GTile(252.0F, 216.0F, 24, 24)));

			cs.add(new CaveStatue(new GTile(176.0F, 52.0F, 64, 64)));
			cs.add(new CaveStatue(new GTile(352.0F, 20.0F, 64, 64)));
			
			// JawLizard's first int is always a literal, 4 or 3, never a difficulty-based life.
			cs.add(new JawLizard(4, new GTile(271.0F, 98.0F, 18, 14)));
			cs.add(new UpfloaterArea(new GTile(288.0F, 32.0F, 144, 96)));

			
			break;
		case 146:
			// Pairs with level 25's DoorLink that has 146 as its third int; both end in 192.
			cs.add(new DoorLink2(25, 226, 761, 192, new GTile(644.0F, 80.0F, 8, 32)));
			cs.add(new DoorLink2(30, 106, 185, -1, new GTile(524.0F, 80.0F, 8, 32)));

			// These two links start with 146, this level's own number.
			cs.add(new DoorLink2(146, 666, 473, -1, new GTile(364.0F, 448.0F, 8, 32)));
			cs.add(new DoorLink2(146, 362, 457, -1, new GTile(668.0F, 464.0F, 8, 32)));
			
			cs.add(new Checkpoint(new GTile(804.0F, 248.0F, 24, 24)));
			
			cs.add(new ShopTerminal(new GTile(352.0F, 80.0F, 32, 32)));
			
			cs.add(new DesClue(new GTile(896.0F, 432.0F, 64, 32)));
			
			// Eight Lever2 numbered 0 to 7 in two rows, at 192 and 288, each carrying 34. The Door
			// below takes 34 as well.
			cs.add(new Lever2(0,34, new GTile(224.0F, 192.0F, 16, 16)));
			cs.add(new Lever2(1,34, new GTile(352.0F, 192.0F, 16, 16)));
			cs.add(new Lever2(2,34, new GTile(512.0F, 192.0F, 16, 16)));
			cs.add(new Lever2(3,34, new GTile(640.0F, 192.0F, 16, 16)));
			
			cs.add(new Lever2(4,34, new GTile(224.0F, 288.0F, 16, 16)));
			cs.add(new Lever2(5,34, new GTile(352.0F, 288.0F, 16, 16)));
			cs.add(new Lever2(6,34, new GTile(512.0F, 288.0F, 16, 16)));
			cs.add(new Lever2(7,34, new GTile(640.0F, 288.0F, 16, 16)));
			
			cs.add(new ObjectControl(8));
			
			// Door 34, matching the Lever2 group above.
			cs.add(new Door(34, true, false, new GTile(712.0F, 256.0F, 16, 48)));
			
			cs.add(new DieArea(new GTile(784.0F, 536.0F, 320, 16)));
			
			cs.add(new NPC(32, 6, new GTile(416.0F, 456.0F, 28, 24)));
			
			cs.add(new CaveStatue(new GTile(792.0F, 404.0F, 64, 64)));
			cs.add(new CaveStatue(new GTile(616.0F, 20.0F, 64, 64)));
			cs.add(new CaveStatue(new GTile(216.0F, 36.0F, 64, 64)));
			
			// MovingPlatform with 10 as its first int; its tile starts at its second and third
			// ints.
			cs.add(new MovingPlatform( 10, 104, 112, 104, 384, new GTile(104.0F, 112.0F, 32, 16)));
			cs.add(new JawLizard(4, new GTile(879.0F, 226.0F, 18, 14)));
			cs.add(new GasSquid(gasSquidLife, new GTile(2282.0F, 130.0F, 12, 14)));
			break;
		case 147:
			// WaterArea takes a tile, a count and an int array whose length is four times the
			// count in every call: eight ints for a count of 2 here. 4*64 is 256 and 40*17 is 680.
			cs.add(new WaterArea(new GTile(64.0F, 120.0F, 712, 104), 2, new int [] {4*64, 56, 64 , 48, 40*17, 88, 32, 16}));
			
			cs.add(new Puzzle6WaterPipes(new GTile(940.0F, 80.0F, 8, 32)));
			// Three FatFish at 2 to 4 life and two Fish at 2 or 3.
			cs.add(new FatFish(fatfishLife, new GTile(336.0F, 144.0F, 20, 20)));
			cs.add(new FatFish(fatfishLife, new GTile(424.0F, 184.0F, 20, 20)));
			cs.add(new FatFish(fatfishLife, new GTile(670.0F, 190.0F, 20, 20)));
			cs.add(new Chest(0, new GTile(180.0F, 72.0F, 24, 24)));

			cs.add(new Fish(fishLife, new GTile(104.0F, 184.0F, 20, 16)));
			cs.add(new Fish(fishLife, new GTile(584.0F, 152.0F, 20, 16)));
			cs.add(new CaveStatue(new GTile(408.0F, 36.0F, 64, 64)));
			cs.add(new CaveStatue(new GTile(296.0F, 36.0F, 64, 64)));
			cs.add(new CaveStatue(new GTile(256.0F, 36.0F, 64, 64)));
			cs.add(new CaveStatue(new GTile(64.0F, 36.0F, 64, 64)));
			break;
		case 148:
			// Level 148 frames WormBoss with two Doors taking -1 and a DieArea.
			cs.add(new Door(-1, false, false, new GTile(112.0F, 144.0F, 16, 48)));
			cs.add(new Door(-1, false, false, new GTile(384.0F, 144.0F, 16, 48)));
			cs.add(new DieArea(new GTile(208.0F, 264.0F, 96, 16)));
			cs.add(new WormBoss());
			break;
		case 149:
			// Pairs with level 35's DoorLink that has 149 as its third int; both end in 188.
			cs.add(new DoorLink2(35, 442, 185, 188, new GTile(436.0F, 208.0F, 8, 32)));
			cs.add(new DoorLink2(150, 82, 217, -1, new GTile(212.0F, 208.0F, 8, 32)));
			break;
		case 150:
			// Links to level 149, whose second DoorLink2 starts with 150.
			cs.add(new DoorLink2( 149, 210, 217, -1,  new GTile(84.0F, 208.0F, 8, 32)));
			// Three chests taking 0, 6 and 3.
			cs.add(new Chest(0, new GTile(1376.0F, 152.0F, 24, 24)));
			cs.add(new Chest(6, new GTile(1448.0F, 152.0F, 24, 24)));
			cs.add(new Chest(3, new GTile(1424.0F, 152.0F, 24, 24)));
			
			
			// Six SewerCrawlers taking a literal 4; level 150 has no difficulty tests.
			cs.add(new SewerCrawler(4, new GTile(768.0F, 60.0F, 16, 20)));
			cs.add(new SewerCrawler(4, new GTile(944.0F, 60.0F, 16, 20)));
			cs.add(new SewerCrawler(4, new GTile(574.0F, 156.0F, 16, 20)));
			cs.add(new SewerCrawler(4, new GTile(360.0F, 220.0F, 16, 20)));
			cs.add(new SewerCrawler(4, new GTile(1080.0F, 108.0F, 16, 20)));
			cs.add(new SewerCrawler(4, new GTile(1240.0F, 156.0F, 16, 20)));
			

			// Metalman gets the literal 5 here, in the slot other levels fill with metalmanLife,
			// so these two do not vary with difficulty.
			cs.add(new Metalman(5, new GTile(688.0F, 162.0F, 24, 30)));
			
			cs.add(new Metalman(5, new GTile(1220.0F, 66.0F, 24, 30)));
			cs.add(new BigSpikes(new GTile(1216.0F, 152.0F, 24, 24)));
			// Two BlobSpitters at 3 to 5 life.
			cs.add(new BlobSpitter(blobSpitterLife, new GTile(560.0F, 80.0F, 16, 16)));
			
			cs.add(new BlobSpitter(blobSpitterLife, new GTile(608.0F, 80.0F, 16, 16)));

			break;
		case 152:
			// Third int 156 names the level of case 156, whose link starts with 152; both end in
			// 186.
			cs.add(new DoorLink(12, 12, 156, 74, 169, 186, new GTile(364.0F, 160.0F, 8, 32)));
			
			// CaveCritter takes a literal 4 and a 26 by 12 tile.
			cs.add(new CaveCritter(4,new GTile(346.0F, 178.0F, 26, 12)));
			cs.add(new CaveCritter(4,new GTile(204.0F, 210.0F, 26, 12)));
			break;
		case 153:
			// Level 153 has no difficulty tests.
			cs.add(new CaveFlyingCritterSpawner(4, new GTile(1196.0F, 64.0F, 28, 10)));
			cs.add(new CaveStatue(new GTile(128.0F, 96.0F, 64, 64)));
		      cs.add(new CaveStatue(new GTile(464.0F, 96.0F, 64, 64)));
		      cs.add(new CaveStatue(new GTile(624.0F, 96.0F, 64, 64)));
		      cs.add(new CaveStatue(new GTile(704.0F, 96.0F, 64, 64)));

		      
		      // Six CaveFlyingCritters taking 1, in two groups of three.
		      cs.add(new CaveFlyingCritter(1, new GTile(264.0F, 96.0F, 12, 12)));
		      cs.add(new CaveFlyingCritter(1, new GTile(296.0F, 120.0F, 12, 12)));
		      cs.add(new CaveFlyingCritter(1, new GTile(312.0F, 56.0F, 12, 12)));
		      cs.add(new CaveFlyingCritter(1, new GTile(1384.0F, 104.0F, 12, 12)));
		      cs.add(new CaveFlyingCritter(1, new GTile(1352.0F, 128.0F, 12, 12)));
		      cs.add(new CaveFlyingCritter(1, new GTile(1424.0F, 120.0F, 12, 12)));
		      
		      
		      // Five CaveCritters taking 4.
		      cs.add(new CaveCritter(4,new GTile(396.0F, 146.0F, 26, 12)));
		      cs.add(new CaveCritter(4,new GTile(970.0F, 178.0F, 26, 12)));
		      cs.add(new CaveCritter(4,new GTile(1224.0F, 178.0F, 26, 12)));
		      cs.add(new CaveCritter(4,new GTile(1616.0F, 146.0F, 26, 12)));
		      cs.add(new CaveCritter(4,new GTile(1760.0F, 178.0F, 26, 12)));
		      
		      
		      cs.add(new Spikes(new GTile(1376.0F, 176.0F, 32, 16)));
		      cs.add(new Spikes(new GTile(1072.0F, 208.0F, 304, 16)));

		      cs.add(new Gaslight(gaslightLife, new GTile(316.0F, 120.0F, 8, 16)));
		      cs.add(new Gaslight(gaslightLife, new GTile(1100.0F, 144.0F, 8, 16)));
		      // A DieArea 720 wide at 264.
		      cs.add(new DieArea(new GTile(256.0F, 264.0F, 720, 16)));
			break;
		case 154:
			// Level 154 frames CaveBugBoss with two Doors, two AIBlocks and two CaveDesBricks.
			cs.add(new Door(-1, false, false, new GTile(24.0F, 80.0F, 16, 48)));
			cs.add(new Door(-1, false, false, new GTile(472.0F, 80.0F, 16, 48)));

			cs.add(new AIBlock(new GTile(80.0F, 176.0F, 16, 16)));
			cs.add(new AIBlock(new GTile(416.0F, 176.0F, 16, 16)));
			
	      // CaveDesBrick uses the same leading -1 as DesBrick.
	      cs.add(new CaveDesBrick(-1, new GTile(144.0F, 128.0F, 16, 16)));
	      cs.add(new CaveDesBrick(-1, new GTile(352.0F, 128.0F, 16, 16)));
	      // CaveBugBoss takes no arguments.
	      cs.add(new CaveBugBoss());
		      break;
		case 155:
			cs.add(new Checkpoint(new GTile(244.0F, 104.0F, 24, 24)));
			break;
		case 156:
			// The key connector is the only character besides the link.
			cs.add(new CaveKeyConector(new GTile(240.0F, 168.0F, 32, 24)));
			
	      // Pairs with level 152's DoorLink; both end in 186.
	      cs.add(new DoorLink2(152, 362, 169, 186, new GTile(76.0F, 160.0F, 8, 32))); 
			break;
		case 157:
			// First int 137 names the level of case 137, whose DoorLink2 starts with 157.
			cs.add(new DoorLink2(137, 202, 393, -1, new GTile(396.0F, 112.0F, 8, 32)));
			
			break;
		case 160:
			
			// Level 160 has no difficulty tests.
			cs.add(new BigSpikes(new GTile(192.0F, 184.0F, 96, 24)));
			cs.add(new BigSpikes(new GTile(688.0F, 152.0F, 96, 24)));
			
			cs.add(new BigSpikes(new GTile(912.0F, 216.0F, 192, 24)));
			cs.add(new BigSpikes(new GTile(1264.0F, 200.0F, 96, 24)));
			
			cs.add(new BigSpikes(new GTile(1536.0F, 200.0F, 96, 24)));
			cs.add(new BigSpikes(new GTile(1744.0F, 200.0F, 96, 24)));

			// Nine JawLizards taking 4.
			cs.add(new JawLizard(4, new GTile(511.0F, 226.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(799.0F, 226.0F, 18, 14)));
			
			cs.add(new JawLizard(4, new GTile(407.0F, 162.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(663.0F, 98.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(887.0F, 98.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(887.0F, 194.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(991.0F, 130.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(1503.0F, 178.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(1719.0F, 178.0F, 18, 14)));
			
			
			// Four IceDrones taking a literal 3.
			cs.add(new IceDrone(3, new GTile(1248.0F, 136.0F, 12, 10)));
			cs.add(new IceDrone(3, new GTile(1296.0F, 120.0F, 12, 10)));
			cs.add(new IceDrone(3, new GTile(1072.0F, 112.0F, 12, 10)));
			cs.add(new IceDrone(3, new GTile(232.0F, 72.0F, 12, 10)));
		
			// Glass bricks placed in 16-unit steps, mostly in 2-wide blocks.
			cs.add(new GlassBrick(new GTile(80.0F, 112.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(96.0F, 112.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(80.0F, 128.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(96.0F, 128.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(80.0F, 144.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(96.0F, 144.0F, 16, 16)));

			cs.add(new GlassBrick(new GTile(160.0F, 48.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(176.0F, 48.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(160.0F, 64.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(176.0F, 64.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(160.0F, 80.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(176.0F, 80.0F, 16, 16)));
			
			cs.add(new GlassBrick(new GTile(352.0F, 96.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(368.0F, 96.0F, 16, 16)));

			cs.add(new GlassBrick(new GTile(448.0F, 144.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(464.0F, 144.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(448.0F, 160.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(464.0F, 160.0F, 16, 16)));
			
			cs.add(new GlassBrick(new GTile(656.0F, 48.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(672.0F, 48.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(656.0F, 64.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(672.0F, 64.0F, 16, 16)));

			cs.add(new GlassBrick(new GTile(848.0F, 160.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(864.0F, 160.0F, 16, 16)));

			cs.add(new GlassBrick(new GTile(976.0F, 80.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(976.0F, 96.0F, 16, 16)));
			
			cs.add(new GlassBrick(new GTile(1168.0F, 96.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(1184.0F, 96.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(1200.0F, 96.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(1216.0F, 96.0F, 16, 16)));
			
			cs.add(new GlassBrick(new GTile(1168.0F, 112.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(1184.0F, 112.0F, 16, 16)));


			cs.add(new GlassBrick(new GTile(1168.0F, 128.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(1184.0F, 128.0F, 16, 16)));

			cs.add(new GlassBrick(new GTile(1328.0F, 96.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(1344.0F, 96.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(1360.0F, 96.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(1376.0F, 96.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(1392.0F, 96.0F, 16, 16)));
			
			cs.add(new GlassBrick(new GTile(1456.0F, 160.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(1472.0F, 160.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(1456.0F, 176.0F, 16, 16)));
			cs.add(new GlassBrick(new GTile(1472.0F, 176.0F, 16, 16)));
			
			// The single AIBlock closes the list.
			cs.add(new AIBlock(new GTile(304.0F, 144.0F, 16, 32)));

			break;
		case 161:
			cs.add(new Checkpoint(new GTile(244.0F, 136.0F, 24, 24)));

			// Two JawLizards with AIBlocks at 48 and 448.
			cs.add(new JawLizard(4, new GTile(143.0F, 146.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(351.0F, 146.0F, 18, 14)));

			cs.add(new AIBlock(new GTile(48.0F, 128.0F, 16, 32)));
			cs.add(new AIBlock(new GTile(448.0F, 128.0F, 16, 32)));

			break;
		case 162:
			// A DieArea 3456 wide at 264.
			cs.add(new DieArea(new GTile(384.0F, 264.0F, 3456, 16)));

			cs.add(new Checkpoint(new GTile(68.0F, 168.0F, 24, 24)));
			
			// One Door takes true and false, the other false and false.
			cs.add(new Door(-1, true, false, new GTile(4288.0F, 112.0F, 16, 48)));
			cs.add(new Door(-1, false, false, new GTile(240.0F, 144.0F, 16, 48)));
			// The Motorcycle sits past the Door at 4288.
			cs.add(new Motorcycle(new GTile(4392.0F, 136.0F, 28, 24)));

			// Spikeballs here use the leading 2 and the one-more-than-a-multiple-of-16 placement,
			// for example 4177 and 121.
			cs.add(new Spikeball(2, new GTile(4177.0F, 121.0F, 14, 14)));

			cs.add(new Spikeball(2, new GTile(3889.0F, 121.0F, 14, 14)));

			cs.add(new Spikeball(2, new GTile(3905.0F, 121.0F, 14, 14)));
			cs.add(new Spikeball(2, new GTile(3905.0F, 105.0F, 14, 14)));

			cs.add(new Spikeball(2, new GTile(3345.0F, 145.0F, 14, 14)));
			
			cs.add(new Spikeball(2, new GTile(2289.0F, 129.0F, 14, 14)));
			cs.add(new Spikeball(2, new GTile(2289.0F, 145.0F, 14, 14)));
			cs.add(new Spikeball(2, new GTile(2305.0F, 145.0F, 14, 14)));
			
			cs.add(new Spikeball(2, new GTile(1985.0F, 145.0F, 14, 14)));
			cs.add(new Spikeball(2, new GTile(2001.0F, 145.0F, 14, 14)));
			cs.add(new Spikeball(2, new GTile(1985.0F, 145.0F, 14, 14)));
			
			cs.add(new Spikeball(2, new GTile(1585.0F, 177.0F, 14, 14)));
			cs.add(new Spikeball(2, new GTile(1585.0F, 193.0F, 14, 14)));
			
			cs.add(new Spikeball(2, new GTile(657.0F, 209.0F, 14, 14)));
			cs.add(new Spikeball(2, new GTile(657.0F, 225.0F, 14, 14)));
			
			cs.add(new Spikeball(2, new GTile(465.0F, 209.0F, 14, 14)));
			cs.add(new Spikeball(2, new GTile(465.0F, 225.0F, 14, 14)));
			
			
			cs.add(new Spikeball(2, new GTile(305.0F, 209.0F, 14, 14)));

			break;
		case 165:
			// Snail takes four ints and a tile. The first two Snails share the range 205 to 259
			// and start at its two ends.
			cs.add(new Snail(10, 30, 205, 259, new GTile(205.0F, 194.0F, 22, 14))); 
			cs.add(new Snail(10, 30, 205, 259, new GTile(259.0F, 194.0F, 22, 14)));
			cs.add(new Snail(10, 30, 109, 166, new GTile(99.0F, 162.0F, 22, 14))); 
			cs.add(new Snail(10, 10, 269, 296, new GTile(259.0F, 66.0F, 22, 14))); 
			
			// Dashlight takes two ints, an int array and a tile. The array length is twice the
			// second int: four ints for 2 here and six for 3 in level 166. 8*8 is 64, 10*8 is 80
			// and 18*8 is 144.
			cs.add(new Dashlight(3, 2, new int [] {8*8, 10*8, 18*8, 116}, new GTile(64.0F, 80.0F, 16, 16)));
			
			break;
		case 166:
			// Five Snails, one per pass.
			for (int i = 0; i < 5; i++){
				// of = 109 + i*56 gives 109, 165, 221, 277 and 333.
				int of = 109+i*7*8;
				// of2 is 53 past of, so the ranges are 109–162, 165–218, 221–274, 277–330 and
				// 333–386.
				int of2 = of+53;
			// The tile starts at of, the low end of each range.
			cs.add(new Snail(10, 30, of, of2, new GTile(of, 194.0F, 22, 14)));
			}
			// Six array ints for a second argument of 3.
			cs.add(new Dashlight(3, 3, new int [] {160, 152, 244, 128, 344, 152}, new GTile(128.0F, 152.0F, 16, 16)));
			break;
		case 167:
			// Single Snail with 10 and 55.
			cs.add(new Snail(10, 55, 293, 353, new GTile(283.0F, 66.0F, 22, 14))); 
			break;
		case 168:
			// Level 168 holds one NPC.
			cs.add(new NPC(21, 1, new GTile(820.0F, 184.0F, 28, 24)));
			break;
		case 173:
			// Door taking -1; the Lever below sits 8 past its tile.
			cs.add(new Door(-1, true, false, new GTile(416.0F, 144.0F, 16, 48)));

			cs.add(new Checkpoint(new GTile(44.0F, 168.0F, 24, 24)));

			// Lever with true, the only one in this method to use true.
			cs.add(new Lever(424, 152, true, -1, new GTile(352.0F, 176.0F, 16, 16)));
			
			// BPDecrease with a leading 0, otherwise tile-only.
			cs.add(new BPDecrease(0, new GTile(168.0F, 160.0F, 32, 32)));

			cs.add(new BPScreen(1, new GTile(212.0F, 172.0F, 24, 16)));
			cs.add(new BPScreen(3, new GTile(236.0F, 172.0F, 24, 16)));
			
			// Two-int Chest forms, (0, 0) and (1, 3), used only here.
			cs.add(new Chest(0, 0, new GTile(440.0F, 168.0F, 24, 24)));
			cs.add(new Chest(1,3, new GTile(464.0F, 168.0F, 24, 24)));
			
			cs.add(new CrumblingBrick(new GTile(336.0F, 152.0F, 16, 16)));
			cs.add(new CrumblingBrick(new GTile(368.0F, 136.0F, 16, 16)));
			
			// DesBricks taking 100, stacked 16 apart.
			cs.add(new DesBrick(100, new GTile(272.0F, 176.0F, 16, 16)));
			cs.add(new DesBrick(100, new GTile(272.0F, 160.0F, 16, 16)));

			
			cs.add(new MovingPlatform(0, 96, 112, 96, 160, new GTile(96.0F, 112.0F, 32, 16)));
			
			cs.add(new HealthPickup(new GTile(136.0F, 184.0F, 8, 8)));
			cs.add(new HealthPickup(new GTile(148.0F, 184.0F, 8, 8)));

			cs.add(new Box(new GTile(432.0F, 112.0F, 16, 16)));
			// BoxPad with 0 and 0 rather than door-derived ints.
			cs.add(new BoxPad(0, 0, new GTile(464.0F, 122.0F, 16, 6)));
			
			cs.add(new BlackForcefield(new GTile(272.0F, 112.0F, 16, 48)));

			break;
		case 174:
			// Two CollisionTests share one tile with opposite booleans; the third has its own
			// tile.
			cs.add(new CollisionTest(true, new GTile(144.0F, 144.0F, 10, 9)));
			cs.add(new CollisionTest(false, new GTile(144.0F, 144.0F, 10, 9)));
			cs.add(new CollisionTest(false, new GTile(194.0F, 147.0F, 15, 17)));
			break;
		// Every level number without a case here, such as 34, 50, 60 or 63, goes to
		// addLevelCharacters70To143 with the same list and arguments.
		default:
			addLevelCharacters70To143(cs, level, difficulty, fos);
			break;
		}
	}


	/**
	 * Handles levels 70 to 143 the same way as addLevelCharacters: it derives life values from
	 * difficulty and then appends a fixed list per level. The shared life values are recomputed
	 * with the same formulas, and shadowsword, walkingsideslasher, sandman, lizard and smalllizard
	 * lives are added here. A level without a case here prints a message and adds nothing.
	 */
	private static void addLevelCharacters70To143(GArrayList<Character> cs, int level, int difficulty, DataOutputStream fos) {
		// difficulty: 0 = easy, 1 = normal, 2 = insane
		final int difInsane = difficulty == 2 ? 1 : 0;
		// Written as difficulty != 0 instead of the OR form; both give 0 for difficulty 0 and 1
		// for any other value, so every shared life value equals its counterpart in
		// addLevelCharacters.
		final int difNormalInsane = difficulty != 0 ? 1 : 0;
		
		// Same results as before for difficulties 0, 1 and 2: fatthugLife 3, 4, 5 and fatthug2Life
		// 6, 8, 9.
		final int fatthugLife = 3 + difficulty;
		final int fatthug2Life = 6 + difficulty * 2 - difInsane;
		final int critterLife = 2 + difficulty;
		final int gaslightLife = 2 + difInsane;
		final int chewerLife = 1 + difNormalInsane;
		final int ceilingCrawlerLife = 1 + difNormalInsane;
		final int greenbugLife = 1 + difNormalInsane;
		final int spitupLife = 1 + difficulty;
		final int gasSquidLife = 3 + difInsane;
		final int fatfishLife = 2 + difficulty;
		final int fishLife = 2 + difInsane;
		final int bouncyLife = 2 + difInsane;
		final int metroidCrawlerLife = 1 + difNormalInsane;
		final int goonLife = 2 + difInsane;
		final int attackerLife = 2 + difNormalInsane;
		final int pusherLife = 2 + difInsane;
		final int blobSpitterLife = 3 + difficulty;
		final int bookwormLife = 2 + difInsane;
		final int spinnerLife = 3 + difInsane;
		final int snoozeLife = 2 + difficulty;
		final int grenademanLife = 4 + difInsane * 2;
		final int droneLife = 1 + difNormalInsane;
		final int sideslasherLife = 2 + difNormalInsane;
		final int shieldmanLife = 2 + difInsane;
		final int randomspitterLife = 4 + difInsane;
		// shadowswordLife gives 1, 1, 2.
		final int shadowswordLife = 1 + difInsane;
		final int ceilingjumperLife = 2 + difInsane;
		// walkingsideslasherLife gives 4, 5, 6.
		final int walkingsideslasherLife = 4 + difficulty;
		final int brainLife = 1 + difNormalInsane;
		// sandmanLife gives 2, 3, 3.
		final int sandmanLife = 2 + difNormalInsane;
		final int metalmanLife = 4 + difNormalInsane * 2 + difInsane;
		// lizardLife gives 3, 4, 5, and smalllizardLife on the next line gives 3, 3, 5.
		final int lizardLife = 3 + difficulty;
		final int smalllizardLife = 3 + difInsane * 2;
		final int wallspidernestLife = 4 + difficulty + difInsane;
		// Each case follows the same pattern as the first method: fixed adds, then if tests on
		// difficulty.
		switch (level) {
		    case 70:
		        // Tiles in this method are given as int literals rather than float literals like
		        // 388.0F.
		        cs.add(new BPScreen(1, new GTile(388, 172, 24, 16)));
		        cs.add(new Checkpoint(new GTile(212, 136, 24, 24)));
		        cs.add(new BlackForcefield(new GTile(384, 256, 16, 48)));
		        cs.add(new FlowerVase(new GTile(106, 408, 24, 24)));
		        cs.add(new FlowerVase(new GTile(132, 408, 24, 24)));
		        cs.add(new FlowerVase(new GTile(264, 408, 24, 24)));
		        cs.add(new FlowerVase(new GTile(290, 408, 24, 24)));
		        cs.add(new Spikes(new GTile(64, 192, 48, 16)));
		        // WaterArea also has a tile-only form, used here, in levels 73 and 143.
		        cs.add(new WaterArea(new GTile(0, 176, 192, 32)));
		        // Difficulty 0 gets one Chewer at 208, 416. Difficulties 1 and 2 instead get two
		        // at other positions.
		        if (difficulty == 0) cs.add(new Chewer(chewerLife, new GTile(208, 416, 10, 10)));
		        else {
		            cs.add(new Chewer(chewerLife, new GTile(96, 400, 10, 10)));
		            cs.add(new Chewer(chewerLife, new GTile(264, 384, 10, 10)));
		        }
		        cs.add(new Bouncy(bouncyLife, new GTile(410, 434, 12, 12)));
		        // Two Groundfires at difficulty 2 only.
		        if (difficulty == 2) {
		            cs.add(new Groundfire(new GTile(468, 400, 8, 16)));
		            cs.add(new Groundfire(new GTile(468, 464, 8, 16)));
		        }
		        break;
		    case 71: //Telefon
		        // Door number 45 and three Telephones 48 apart.
		        cs.add(new Door(45, true, false, new GTile(128, 192, 16, 48)));
		        cs.add(new Telephone(new GTile(260, 208, 24, 32)));
		        cs.add(new Telephone(new GTile(308, 208, 24, 32)));
		        cs.add(new Telephone(new GTile(356, 208, 24, 32)));
		        break;
		    case 72: //Forest2
		        // Two NPCs and an AIBlock, all fixed.
		        cs.add(new NPC(22, 3, new GTile(200, 216, 28, 24)));
		        cs.add(new NPC(23, 11, new GTile(267, 216, 28, 24)));
		        cs.add(new AIBlock(new GTile(336, 208, 16, 32)));
		        break;
		    case 73: //Forest3
		    {
		        // The braces give this case its own scope, so waterAreaLocs and
		        // waterAreaLocsLengths can be declared again in later cases of the same switch.
		        final GTile waterAreaLocs = new GTile(176, 128, 384, 112);
		        // Eight ints for a count of 2, following the four-ints-per-count rule of every
		        // WaterArea array. Index 0 is never assigned and stays at Java's default of 0.
		        final int[] waterAreaLocsLengths = new int[2 * 4];
		        waterAreaLocsLengths[1] = 16;
		        waterAreaLocsLengths[2] = 32;
		        waterAreaLocsLengths[3] = 48;
		        waterAreaLocsLengths[4] = 368;
		        waterAreaLocsLengths[5] = 32;
		        waterAreaLocsLengths[6] = 16;
		        waterAreaLocsLengths[7] = 32;
		        // The resulting array is {0, 16, 32, 48, 368, 32, 16, 32}.
		        cs.add(new WaterArea(waterAreaLocs, 2, waterAreaLocsLengths));
		        // A second, tile-only WaterArea.
		        cs.add(new WaterArea(new GTile(688, 176, 336, 32)));
		        cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(160, 80, 16, 16)));
		        cs.add(new Fish(fishLife, new GTile(480, 176, 20, 16)));
		        cs.add(new Fish(fishLife, new GTile(704, 184, 20, 16)));
		        // Difficulties 1 and 2 add a Fish and a GasSquid; difficulty 2 also adds a
		        // Spinner.
		        if (difficulty != 0) {
			        cs.add(new Fish(fishLife, new GTile(800, 182, 20, 16)));
			        cs.add(new GasSquid(gasSquidLife, new GTile(650, 130, 12, 14)));
		        }
		        if (difficulty == 2) {
		        	cs.add(new Spinner(spinnerLife, new GTile(292, 92, 24, 24)));
		        }
		        cs.add(new FatFish(fatfishLife, new GTile(232, 208, 20, 20)));
		        cs.add(new FatFish(fatfishLife, new GTile(496, 208, 20, 20)));
		    	break;
		    }
		    case 74: //Forest 6
		    	// Level 74 holds only Puzzle3Colors.
		    	cs.add(new Puzzle3Colors(new GTile(0, 40, 112, 120)));
		    	break;
		    case 75: //Forest area7
		    	// BPDecrease and a Chest only.
		    	cs.add(new BPDecrease(new GTile(80, 128, 32, 32)));
	            cs.add(new Chest(0, new GTile(228, 56, 24, 24)));
		    	break;
		    case 76: //Forest area8
		    {
		    	        // GasDroneSpawn is added here at every difficulty. In levels 86 and 93 it
		    	        // needs a non-zero difficulty.
		    	        cs.add(new GasDroneSpawn());
		    	
				        cs.add(new SecretHatch(0, new GTile(704, 96, 16, 16)));
				        cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(720, 368, 16, 16))); //boss1charhitbox_rechts
				        cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(160, 592, 16, 16))); //boss1charhitbox_links
				        cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(416, 96, 16, 16))); //boss1charhitbox_up
				        cs.add(new ShopTerminal(new GTile(96, 128, 32, 32)));
				        // Local tile and array for the WaterArea below; the enclosing braces keep
				        // the names from clashing with other cases.
				        final GTile loc = new GTile(448, 560, 576, 192);
						// Sixteen ints for a count of 4, including one negative value, -16.
						final int[] waterAreaLocsLengths = new int[] { 288, -16, 288, 48, 512, 32, 64, 48, 64, 144, 64, 48, 512, 128, 64, 64};
						cs.add(new WaterArea(loc, 4, waterAreaLocsLengths));
				        // First int 7 names the level of case 7, whose first DoorLink2 starts with
				        // 76.
				        cs.add(new DoorLink2(7, 154, 169, -1, new GTile(364, 512, 8, 32))); 
				        cs.add(new ObjectControl(5));			
				        cs.add(new Checkpoint(new GTile(404, 520, 24, 24)));		        
				        cs.add(new ArrowArea(true, new GTile(848, 304, 48, 96)));
				        cs.add(new Door(48, true, false, new GTile(952, 80, 16, 48)));
				        cs.add(new Chest(0, new GTile(756, 488, 24, 24)));
				       // Difficulty 2 adds four Groundfires and three BeamHorizontals.
				       if (difficulty == 2){
				             cs.add(new Groundfire(new GTile(292, 512, 8, 16)));
				             cs.add(new Groundfire(new GTile(308, 512, 8, 16)));
				             cs.add(new Groundfire(new GTile(356, 416, 8, 16)));
				             cs.add(new Groundfire(new GTile(372, 416, 8, 16)));
				             cs.add(new BeamHorizontal(5, 35, new GTile(448, 548, 64, 8)));
				             cs.add(new BeamHorizontal(5, 35, new GTile(672, 452, 64, 8)));
				             cs.add(new BeamHorizontal(25, 35, new GTile(672, 516, 64, 8)));
				        }
				       
				       cs.add(new UpfloaterArea(new GTile(480, 48, 256, 80)));
				       
				       // One WalkingSideSlasher at 4 to 6 life and one Lizard at 3 to 5.
				       cs.add(new WalkingSideSlasher(walkingsideslasherLife, new GTile(248, 248, 16, 28)));
		               cs.add(new Lizard(lizardLife, new GTile(448, 370, 16, 30)));
		               // FatFish total 1 at difficulty 0 and 2 otherwise. Fish total 1, 2 and 3
		               // across difficulties 0 to 2.
		               if (difficulty != 0) cs.add(new FatFish(fatfishLife, new GTile(528, 656, 20, 20)));
		               cs.add(new FatFish(fatfishLife, new GTile(760, 656, 20, 20)));
		               if (difficulty != 0) cs.add(new Fish(fishLife, new GTile(544, 614, 20, 16)));
		               if (difficulty == 2) {
		            	   cs.add(new Fish(fishLife, new GTile(600, 710, 20, 16)));
		            	   cs.add(new Greenbug(greenbugLife, new GTile(512, 390, 10, 10)));
		            	   cs.add(new Greenbug(greenbugLife, new GTile(648, 390, 10, 10)));
		               }
		               cs.add(new Fish(fishLife, new GTile(880, 726, 20, 16)));
		               cs.add(new Sandman(sandmanLife, new GTile(576, 104, 14, 16)));
		               
				       // SideSlashers total 2 at difficulty 0, 4 at 1 and 5 at 2. The one at 313,
				       // 140 excludes only difficulty 1, and three more need a non-zero
				       // difficulty.
				       cs.add(new SideSlasher(sideslasherLife, true, new GTile(785, 332, 14, 20)));
				       if (difficulty != 1) cs.add(new SideSlasher(sideslasherLife, true, new GTile(313, 140, 14, 20)));
				       // This block also holds the second GasSquid, so GasSquids total 1, 2 and 2.
				       if (difficulty != 0) {
				    	   cs.add(new SideSlasher(sideslasherLife, true, new GTile(313, 204, 14, 20)));
				    	   cs.add(new SideSlasher(sideslasherLife, true, new GTile(297, 92, 14, 20)));  //on the roof
				    	   cs.add(new SideSlasher(sideslasherLife, true, new GTile(297, 444, 14, 20)));
				    	   cs.add(new GasSquid(gasSquidLife, new GTile(138, 594, 12, 14)));
				       }
				       cs.add(new GasSquid(gasSquidLife, new GTile(202, 562, 12, 14)));
				       // Three BoxPads with 0 and 0, 32 apart.
				       cs.add(new BoxPad(0, 0, new GTile(544, 410, 16, 6))); 
			           cs.add(new BoxPad(0, 0, new GTile(576, 410, 16, 6)));
			           cs.add(new BoxPad(0, 0, new GTile(608, 410, 16, 6)));		          
			           cs.add(new Box(new GTile(59, 256, 16, 16)));
			           cs.add(new Box(new GTile(69, 528, 16, 16)));
			           cs.add(new Box(new GTile(872, 240, 16, 16)));
			           
				       // Five ElectricityWires, all 10 by 40.
				       cs.add(new ElectricityWires(new GTile(227, 112, 10, 40)));
				       cs.add(new ElectricityWires(new GTile(419, 64, 10, 40)));
				       cs.add(new ElectricityWires(new GTile(435, 64, 10, 40)));
				       cs.add(new ElectricityWires(new GTile(451, 176, 10, 40)));
				       cs.add(new ElectricityWires(new GTile(531, 208, 10, 40)));
	
	                   		// Two Spinners, unconditional.
	                   		cs.add(new Spinner(spinnerLife, new GTile(276, 372, 24, 24)));
	                   		cs.add(new Spinner(spinnerLife, new GTile(660, 260, 24, 24)));
		    	break; 
		    }
		    case 77: //Mini Forest
		    {
		        // Same scoped pattern as level 73, with twelve ints for a count of 3.
		        final GTile waterAreaLocs = new GTile(0, 48, 336, 176);
		        final int[] waterAreaLocsLengths = new int[2 * 6];
		        // Indices 0 and 4 are never assigned and stay 0.
		        waterAreaLocsLengths[1] = -16;
		        waterAreaLocsLengths[2] = 64;
		        waterAreaLocsLengths[3] = 64;
		        waterAreaLocsLengths[5] = 96;
		        waterAreaLocsLengths[6] = 64;
		        waterAreaLocsLengths[7] = 80;
		        waterAreaLocsLengths[8] = 208;
		        waterAreaLocsLengths[9] = 80;        
		        waterAreaLocsLengths[10] = 128;
		        waterAreaLocsLengths[11] = 112;
		        // The array ends up as {0, -16, 64, 64, 0, 96, 64, 80, 208, 80, 128, 112}.
		        cs.add(new WaterArea(waterAreaLocs, 3, waterAreaLocsLengths));
		        // Third int 77 is this level's own number, and the DoorLink2 below also starts
		        // with 77.
		        cs.add(new DoorLink(0, 7, 77, 442, 137, 58, new GTile(300, 96, 8, 32)));
	            cs.add(new DoorLink2(77, 298, 105, -1, new GTile(444, 128, 8, 32)));
	            cs.add(new SecretBatteryHatch(new GTile(240, 96, 16, 16)));
	            cs.add(new Chest(6, new GTile(380, 88, 24, 24)));
	            cs.add(new Spikeball(2, new GTile(81, 65, 14, 14)));
	            cs.add(new Spikeball(2, new GTile(113, 65, 14, 14)));
	            cs.add(new Spikeball(2, new GTile(145, 65, 14, 14)));
	            // Spikeballs total 6, 9 and 10: one insane-only, three needing a non-zero
	            // difficulty, and six unconditional.
	            if (difficulty == 2) cs.add(new Spikeball(2, new GTile(177, 81, 14, 14)));
	            if (difficulty != 0) {
		            cs.add(new Spikeball(2, new GTile(97, 145, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(129, 145, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(177, 177, 14, 14)));
	            }
	            cs.add(new Spikeball(2, new GTile(81, 177, 14, 14)));
	            cs.add(new Spikeball(2, new GTile(113, 177, 14, 14)));
	            cs.add(new Spikeball(2, new GTile(145, 177, 14, 14)));
		
		    	break;
		    }
		    case 78: //Sewers
		    {
		        // The largest WaterArea in the file, with fourteen entries.
		        final GTile loc = new GTile(0, 208, 480, 608);
		        // 56 ints for a count of 14.
		        final int[] waterAreaLocsLengths = new int[4 * 14];
		        // Indices 0, 8, 12, 16, 20, 24, 28 and 32 are never assigned and stay 0. From
		        // index 36 on, every slot is set.
		        waterAreaLocsLengths[1] = -16;
		        waterAreaLocsLengths[2] = 64;
		        waterAreaLocsLengths[3] = 80;
		        waterAreaLocsLengths[4] = 64;
		        waterAreaLocsLengths[5] = 16;
		        waterAreaLocsLengths[6] = 32;
		        waterAreaLocsLengths[7] = 48;
		        
		        waterAreaLocsLengths[9] = 64;
		        waterAreaLocsLengths[10] = 32;
		        waterAreaLocsLengths[11] = 32;
		        
		        waterAreaLocsLengths[13] = 96;
		        waterAreaLocsLengths[14] = 80;
		        waterAreaLocsLengths[15] = 64;
		        
		        waterAreaLocsLengths[17] = 160;
		        waterAreaLocsLengths[18] = 48;
		        waterAreaLocsLengths[19] = 48;
		        
		        waterAreaLocsLengths[21] = 208;
		        waterAreaLocsLengths[22] = 128;
		        waterAreaLocsLengths[23] = 48;
		        
		        waterAreaLocsLengths[25] = 256;
		        waterAreaLocsLengths[26] = 80;
		        waterAreaLocsLengths[27] = 96;
		        
		        waterAreaLocsLengths[29] = 352;
		        waterAreaLocsLengths[30] = 64;
		        waterAreaLocsLengths[31] = 128;        
		        
		        waterAreaLocsLengths[33] = 528;
		        waterAreaLocsLengths[34] = 64;
		        waterAreaLocsLengths[35] = 80;
		        
		        waterAreaLocsLengths[36] = 448;
		        waterAreaLocsLengths[37] = 16;
		        waterAreaLocsLengths[38] = 32;
		        waterAreaLocsLengths[39] = 48;
		        
		        waterAreaLocsLengths[40] = 432;
		        waterAreaLocsLengths[41] = 96;
		        waterAreaLocsLengths[42] = 48;
		        waterAreaLocsLengths[43] = 64;
		        
		        waterAreaLocsLengths[44] = 464;
		        waterAreaLocsLengths[45] = 160;
		        waterAreaLocsLengths[46] = 16;
		        waterAreaLocsLengths[47] = 96;
		        
		        waterAreaLocsLengths[48] = 400;
		        waterAreaLocsLengths[49] = 256;
		        waterAreaLocsLengths[50] = 80;
		        waterAreaLocsLengths[51] = 48;
		        
		        waterAreaLocsLengths[52] = 448;
		        waterAreaLocsLengths[53] = 432;
		        waterAreaLocsLengths[54] = 32;
		        waterAreaLocsLengths[55] = 176;
		        
		        // Passes the 56-int array together with 14.
		        cs.add(new WaterArea(loc, 14, waterAreaLocsLengths));
		        cs.add(new FlowerVase(new GTile(64, 104, 24, 24)));
		        cs.add(new FlowerVase(new GTile(90, 104, 24, 24)));
		        cs.add(new FlowerVase(new GTile(408, 104, 24, 24)));
		        // Five WaterPipe calls; two of them repeat the tile at 258, 416.
		        cs.add(new WaterPipe(new GTile(258, 416, 12, 8)));
		        cs.add(new WaterPipe(new GTile(106, 368, 12, 8)));
		        cs.add(new WaterPipe(new GTile(178, 672, 12, 8)));
		        cs.add(new WaterPipe(new GTile(146, 704, 12, 8)));
		        cs.add(new WaterPipe(new GTile(258, 416, 12, 8)));
		        cs.add(new DieArea(new GTile(64, 808, 384, 16)));
		        
		        // Difficulty 2 adds two Groundfires, a BeamHorizontal and a Spinner.
		        if (difficulty == 2) {
		        	cs.add(new Groundfire(new GTile(228, 160, 8, 16)));
		            cs.add(new Groundfire(new GTile(276, 160, 8, 16)));
		            cs.add(new BeamHorizontal(20, 30, new GTile(192, 132, 128, 8)));
	            	  cs.add(new Spinner(spinnerLife, new GTile(244, 316, 24, 24)));
		        }
		       
		            // Four FatFish are unconditional; a fifth comes with any non-zero difficulty.
		            cs.add(new FatFish(fatfishLife, new GTile(240, 240, 20, 20)));
		            cs.add(new FatFish(fatfishLife, new GTile(176, 416, 20, 20)));
		            cs.add(new FatFish(fatfishLife, new GTile(376, 600, 20, 20)));
		            cs.add(new FatFish(fatfishLife, new GTile(104, 704, 20, 20)));
		        // Difficulties 1 and 2 add a FatFish, a Fish and three Spikeballs.
		        if (difficulty != 0) {
		            cs.add(new FatFish(fatfishLife, new GTile(104, 536, 20, 20)));
		            cs.add(new Fish(fishLife, new GTile(400, 544, 20, 16)));
		            cs.add(new Spikeball(2, new GTile(257, 625, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(145, 625, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(145, 641, 14, 14)));
		        }
		        cs.add(new Fish(fishLife, new GTile(80, 392, 20, 16)));
		        cs.add(new Fish(fishLife, new GTile(360, 240, 20, 16)));
		        
		        // Thirteen unconditional Spikeballs, so the total is 13 at difficulty 0 and 16
		        // otherwise.
		        cs.add(new Spikeball(2, new GTile(81, 465, 14, 14)));
		        cs.add(new Spikeball(2, new GTile(97, 465, 14, 14)));
		        cs.add(new Spikeball(2, new GTile(81, 481, 14, 14)));
		        cs.add(new Spikeball(2, new GTile(97, 481, 14, 14)));
		        cs.add(new Spikeball(2, new GTile(401, 433, 14, 14)));
		        cs.add(new Spikeball(2, new GTile(401, 449, 14, 14)));
		        
		        cs.add(new Spikeball(2, new GTile(417, 369, 14, 14)));
		        
		      
		        cs.add(new Spikeball(2, new GTile(369, 225, 14, 14)));
		        cs.add(new Spikeball(2, new GTile(369, 241, 14, 14)));
		        
		        cs.add(new Spikeball(2, new GTile(161, 257, 14, 14)));
		        cs.add(new Spikeball(2, new GTile(177, 257, 14, 14)));
		        
		        cs.add(new Spikeball(2, new GTile(97, 593, 14, 14)));
		        cs.add(new Spikeball(2, new GTile(353, 529, 14, 14)));
		       
		    	break;
		    }
		    case 79: //Forest Area 9
		        // Level 79 swaps one enemy by difficulty.
		        cs.add(new DieArea(new GTile(160, 264, 240, 16)));
		        cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(384, 96, 16, 16)));
		        cs.add(new Chest(0, new GTile(100, 104, 24, 24)));
		   
		        // A GasSquid for difficulties 1 and 2, and a Greenbug at a nearby tile for
		        // difficulty 0.
		        if (difficulty != 0) cs.add(new GasSquid(gasSquidLife, new GTile(346, 162, 12, 14)));
		        else cs.add(new Greenbug(greenbugLife, new GTile(344, 166, 10, 10)));
		    	break;
		    case 80: //Forest Ending 1
		        // One NPC and one AIBlock.
		        cs.add(new NPC(27, 11, new GTile(144, 136, 28, 24)));
		        cs.add(new AIBlock(new GTile(288, 128, 16, 32)));
		    	break;
		    case 81: //Forest Ending 2
		        cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(176, 96, 16, 16)));
		        // ItemPickup takes two ints and a small 8 by 8 tile.
		        cs.add(new ItemPickup(0, 530, new GTile(52, 104, 8, 8)));
		        cs.add(new NPC(31, 6, new GTile(88, 88, 28, 24)));
		        // Eight ints for a count of 2.
		        cs.add(new WaterArea(new GTile(128, 128, 384, 112), 2, new int[]{64, -16, 320, 32, 304, 64, 80, 48}));
		    	break;
		    case 82: //Forest Boss 2
		        
		        cs.add(new AIBlock(new GTile(544, 128, 16, 32)));
		        cs.add(new AIBlock(new GTile(784, 128, 16, 32)));
		        cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(848, 112, 16, 16))); 
		        // Three SideSlashers, two with true and one with false.
		        cs.add(new SideSlasher(sideslasherLife, true, new GTile(425, 28, 14, 20)));
		        cs.add(new SideSlasher(sideslasherLife, false, new GTile(297, 92, 14, 20))); //on the roof
		        cs.add(new SideSlasher(sideslasherLife, true, new GTile(873, 92, 14, 20))); //on the roof
		        cs.add(new WalkingSideSlasher(walkingsideslasherLife, new GTile(656, 136, 16, 28)));
		        cs.add(new Chewer(chewerLife, new GTile(256, 112, 10, 10)));
		        // Chewers total 1 at difficulty 0 and 2 otherwise.
		        if (difficulty != 0) cs.add(new Chewer(chewerLife, new GTile(216, 144, 10, 10)));
		        // Difficulty 2 adds two Groundfires and a Sandman. Difficulty 1 adds only a
		        // Greenbug through the else-if. Difficulty 0 adds neither.
		        if (difficulty == 2) {
		            cs.add(new Groundfire(new GTile(356, 64, 8, 16))); 
		            cs.add(new Groundfire(new GTile(372, 64, 8, 16))); 
		            cs.add(new Sandman(sandmanLife, new GTile(720, 88, 14, 16)));
		        }      
		        else if (difficulty == 1) cs.add(new Greenbug(greenbugLife, new GTile(728, 150, 10, 10)));
		        // Eight GroundSpawners taking 2, in groups 16 apart.
		        cs.add(new GroundSpawner(2, new GTile(418, 102, 12, 10))); 
		        cs.add(new GroundSpawner(2, new GTile(434, 102, 12, 10)));
		        cs.add(new GroundSpawner(2, new GTile(514, 150, 12, 10)));
		        cs.add(new GroundSpawner(2, new GTile(530, 150, 12, 10)));
		        cs.add(new GroundSpawner(2, new GTile(546, 150, 12, 10)));
		        cs.add(new GroundSpawner(2, new GTile(786, 150, 12, 10)));
		        cs.add(new GroundSpawner(2, new GTile(802, 150, 12, 10)));
		        cs.add(new GroundSpawner(2, new GTile(818, 150, 12, 10)));
		    	break;
		    case 83: //Caves
		        // Level 83 varies Groundfires, Bouncies and GasSquids by difficulty.
		        cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(208, 400, 16, 16)));
		        cs.add(new Groundfire(new GTile(196, 112, 8, 16))); 
		        cs.add(new Groundfire(new GTile(212, 112, 8, 16)));
		        cs.add(new Groundfire(new GTile(228, 336, 8, 16)));
		        cs.add(new Groundfire(new GTile(244, 336, 8, 16)));
		        // Groundfires total 4 at difficulty 0 and 6 otherwise.
		        if (difficulty != 0) {
			        cs.add(new Groundfire(new GTile(260, 144, 8, 16)));
			        cs.add(new Groundfire(new GTile(276, 144, 8, 16)));
		        }
		        cs.add(new HealthPickup(new GTile(432, 104, 8, 8))); 
		        cs.add(new Spikes(new GTile(288, 368, 32, 16)));
		        cs.add(new Spikes(new GTile(352, 208, 32, 16)));
		        cs.add(new Checkpoint(new GTile(96, 200, 24, 24)));
		        cs.add(new BPScreen(3, new GTile(44, 476, 24, 16)));
		        // Bouncies total 3, 3 and 4.
		        cs.add(new Bouncy(bouncyLife, new GTile(234, 466, 12, 12))); 
		        cs.add(new Bouncy(bouncyLife, new GTile(170, 370, 12, 12))); 
		        cs.add(new Bouncy(bouncyLife, new GTile(330, 114, 12, 12))); 
		        if (difficulty == 2) cs.add(new Bouncy(bouncyLife, new GTile(234, 402, 12, 12)));
		        cs.add(new Critter(critterLife, new GTile(360, 322, 10, 14))); 
		        cs.add(new CrumblingBrick(new GTile(160, 320, 16, 16))); 
		        cs.add(new CrumblingBrick(new GTile(176, 320, 16, 16)));
		        // GasSquids total 1 at difficulty 0 and 2 otherwise.
		        if (difficulty != 0) cs.add(new GasSquid(gasSquidLife, new GTile(202, 178, 12, 14)));
		        cs.add(new GasSquid(gasSquidLife, new GTile(418, 98, 12, 14)));
		    	break;
		    case 84: //TomsRoom
		        // Level 84 holds a single DesDoor taking 25.
		        cs.add(new DesDoor(25, new GTile(240, 144, 32, 32)));
		    	break;
		    case 85: //DesertTomRoom
		        cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(320, 224, 16, 16)));
		        cs.add(new NPC(5, 4, new GTile(192, 136, 28, 24)));
		        cs.add(new ObjectControl(7));
		        cs.add(new BPDecrease(new GTile(240, 224, 32, 32)));
		        cs.add(new Groundfire(new GTile(148, 480, 8, 16)));
		        cs.add(new Groundfire(new GTile(244, 432, 8, 16)));
		        // One Groundfire at difficulty 2 only.
		        if (difficulty == 2) cs.add(new Groundfire(new GTile(260, 432, 8, 16)));
		        // This test excludes only difficulty 1, so the Greenbug appears at difficulties 0
		        // and 2.
		        if (difficulty != 1) cs.add(new Greenbug(greenbugLife, new GTile(112, 406, 10, 10))); 
		        // The SmallLizard appears at difficulties 1 and 2, at 3 or 5 life.
		        if (difficulty != 0) cs.add(new SmallLizard(smalllizardLife, new GTile(144, 396, 10, 20))); 
		        cs.add(new BoxPad(0, 0, new GTile(104, 490, 16, 6))); 
		        cs.add(new Box(new GTile(192, 480, 16, 16)));         
		        // Two MovingPlatforms with 2 as their first int.
		        cs.add(new MovingPlatform(2, 288, 256, 288, 480, new GTile(288, 256, 32, 16)));
		        cs.add(new MovingPlatform(2, 352, 160, 352, 256, new GTile(352, 160, 32, 16)));
		    	break;
		    case 86: //Desert Boss
	    	    // This brace-less if governs only the next statement, so GasDroneSpawn needs a
	    	    // non-zero difficulty and nothing after it depends on this test.
	    	    if(difficulty != 0)
	    	    		cs.add(new GasDroneSpawn());
	    		// Four ints for a count of 1.
	    		cs.add(new WaterArea(new GTile(624, 192, 272, 112), 1, new int[] {208, 48, 64, 64})); 
	            cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(240, 304, 16, 16))); 
	            cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(624, 144, 16, 16))); 
	            cs.add(new NPC(33, 5, new GTile(139, 136, 28, 24)));
	            cs.add(new SecretHatch(0, new GTile(608, 144, 16, 16)));
	            cs.add(new BigSpikes(new GTile(664, 280, 48, 24)));
	            
	            cs.add(new TeleportStation(new GTile(192, 136, 32, 24)));
		        cs.add(new Forcefield(new GTile(80, 80, 16, 48)));
		        cs.add(new ArrowArea(true, new GTile(920, 416, 48, 48)));
	            cs.add(new FlowerVase(new GTile(802, 72, 24, 24)));
	            
	            cs.add(new WallspiderNest(wallspidernestLife, new GTile(498, 162, 20, 20)));
		        cs.add(new WaterPipe(new GTile(754, 272, 12, 8)));
		        cs.add(new WaterPipe(new GTile(770, 256, 12, 8)));
	            // Groundfires total 2, 5 and 6: two unconditional, three in the block below, and
	            // one at difficulty 2.
	            cs.add(new Groundfire(new GTile(244, 384, 8, 16)));
	            cs.add(new Groundfire(new GTile(308, 384, 8, 16)));
	        // Difficulties 1 and 2 also add two GroundSpawners; difficulty 2 adds two more.
	        if (difficulty != 0) {
	            cs.add(new Groundfire(new GTile(260, 384, 8, 16)));
	            cs.add(new Groundfire(new GTile(276, 384, 8, 16)));
	            cs.add(new Groundfire(new GTile(292, 384, 8, 16)));
	            cs.add(new GroundSpawner(2, new GTile(466, 486, 12, 10)));
	            cs.add(new GroundSpawner(2, new GTile(482, 486, 12, 10)));
	        }
	            if (difficulty == 2) {
	            	cs.add(new GroundSpawner(2, new GTile(226, 390, 12, 10)));      	
	                cs.add(new GroundSpawner(2, new GTile(322, 390, 12, 10)));
	                cs.add(new Groundfire(new GTile(660, 112, 8, 16)));
	            }
	            // Difficulty 0 gets a Fish where the others get a FatFish.
	            if (difficulty != 0) cs.add(new FatFish(fatfishLife, new GTile(800, 232, 20, 20)));
	            else cs.add(new Fish(fishLife, new GTile(672, 246, 20, 16)));
	            cs.add(new Fish(fishLife, new GTile(704, 222, 20, 16)));
	      
	            cs.add(new Checkpoint(new GTile(116, 472, 24, 24)));
		        // Lizards total 4 at difficulty 0 and 6 otherwise. Bouncies total 3 at every
		        // difficulty, because difficulty 0 gets a Bouncy in place of this Lizard while the
		        // others get one in the block below.
		        if (difficulty != 0) cs.add(new Lizard(lizardLife, new GTile(592, 146, 16, 30))); 
		        else cs.add(new Bouncy(bouncyLife, new GTile(586, 162, 12, 12))); 
		        cs.add(new Lizard(lizardLife, new GTile(592, 466, 16, 30))); 
		        cs.add(new Lizard(lizardLife, new GTile(808, 466, 16, 30))); 
	            cs.add(new SmallLizard(smalllizardLife, new GTile(368, 188, 10, 20)));
		        cs.add(new Lizard(lizardLife, new GTile(160, 290, 16, 30))); 
		        cs.add(new Lizard(lizardLife, new GTile(448, 290, 16, 30))); 
		        cs.add(new Greenbug(greenbugLife, new GTile(384, 198, 10, 10)));
		        cs.add(new Sandman(sandmanLife, new GTile(176, 278, 14, 16)));
		        cs.add(new Bouncy(bouncyLife, new GTile(922, 162, 12, 12))); 
		        cs.add(new Bouncy(bouncyLife, new GTile(506, 450, 12, 12))); 
		        // One more Lizard and one more Bouncy for difficulties 1 and 2.
		        if (difficulty != 0) {
		        	cs.add(new Lizard(lizardLife, new GTile(352, 290, 16, 30))); 
		        	cs.add(new Bouncy(bouncyLife, new GTile(42, 354, 12, 12))); 
		        }
	        
	            // The same ObjectControl(18) followed by an NPC and Bot batch as in levels 15, 42,
	            // 102 and 130.
	            cs.add(new ObjectControl(18)); 
	            cs.add(new NPC(43, 16, new GTile(154, 376, 28, 24))); 
	            cs.add(new NPC(44, 15, new GTile(322, 376, 28, 24))); 
	            cs.add(new NPC(45, 13, new GTile(370, 184, 28, 24))); 
	            cs.add(new NPC(46, 13, new GTile(778, 472, 28, 24))); 
	            cs.add(new NPC(47, 14, new GTile(450, 296, 28, 24))); 
	            cs.add(new Bot(new GTile(600, 472, 16, 24)));
	            cs.add(new Bot(new GTile(136, 296, 16, 24)));
		    	break;
		    case 87: //Cathedral3auf4
		        // Puzzle5Glow and Puzzle5Painting share the same tile.
		        cs.add(new Puzzle5Glow(new GTile(152, 88, 80, 96)));
		        cs.add(new Puzzle5Painting(new GTile(152, 88, 80, 96)));
		        // LightArea's second int 43 matches the DestroyableLamp's 43.
		        cs.add(new LightArea(3, 43, -1));
		        cs.add(new DestroyableLamp(43, new GTile(224, 64, 32, 32)));
		    	break;
		    case 88: //Cathedral 5
		        cs.add(new SecretHatch(0, new GTile(400, 48, 16, 16)));
		        cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(464, 208, 16, 16)));
		        cs.add(new BPScreen(2, new GTile(244, 188, 24, 16)));
		        cs.add(new Checkpoint(new GTile(388, 56, 24, 24)));

		    	break;
		    case 89: //Cathedral Boss 3
		        // FatThugHard takes the literal 36.
		        cs.add(new FatThugHard(36, new GTile(198, 148, 20, 28)));
		        cs.add(new Door(-1, false, false, new GTile(48, 144, 16, 48)));
		        cs.add(new Door(-1, false, false, new GTile(448, 144, 16, 48)));
		   
		    	break;
		    case 90: //Graveyard 2
		        cs.add(new DieArea(new GTile(96, 264, 272, 16))); 
		        cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(464, 32, 16, 16)));
		        cs.add(new BPDecrease(new GTile(416, 48, 32, 32)));
		        cs.add(new BigSpikes(new GTile(224, 88, 24, 24)));
		    	break;
		    case 91: //Speddel
		        cs.add(new AnimatedInteractiveObject(false, 16, 4, new GTile(880, 16, 16, 16)));
		        cs.add(new ObjectControl(4));
		        
		        cs.add(new SecretHatch(0, new GTile(752, 96, 16, 16)));

		        cs.add(new DieArea(new GTile(624, 264, 32, 16)));
		        cs.add(new SideSlasher(sideslasherLife, true, new GTile(865, 76, 14, 20))); 
		    	break;
		    case 92: //CANYON entry
		        cs.add(new Checkpoint(new GTile(244, 104, 24, 24)));
		    	break;
		    case 93: //Canyon1
		    	// Brace-less, like level 86: only the GasDroneSpawn depends on this test.
		    	if(difficulty != 0)
	    	    		cs.add(new GasDroneSpawn());
		        cs.add(new OldPhoto(new GTile(400, 464, 32, 32))); 
		        // GroundSpawners total 2, 3 and 7: one needing a non-zero difficulty, two
		        // unconditional, and four at difficulty 2.
		        if (difficulty != 0) {
		        	cs.add(new WallspiderNest(wallspidernestLife, new GTile(338, 194, 20, 20)));
		        	cs.add(new GroundSpawner(2, new GTile(210, 118, 12, 10)));
		        }	        		      	
		        cs.add(new GroundSpawner(2, new GTile(242, 246, 12, 10)));
		        cs.add(new GroundSpawner(2, new GTile(290, 246, 12, 10)));
		        // Groundfires total 2 at difficulty 0 and 4 otherwise.
		        cs.add(new Groundfire(new GTile(100, 496, 8, 16))); //Vor Boss Arena
		        cs.add(new Groundfire(new GTile(148, 496, 8, 16))); //Vor Boss Arena
		        if (difficulty != 0) {
			        cs.add(new Groundfire(new GTile(116, 496, 8, 16))); //Vor Boss Arena
			        cs.add(new Groundfire(new GTile(132, 496, 8, 16))); //Vor Boss Arena
		        }
		        cs.add(new SideSlasher(sideslasherLife, true, new GTile(281, 108, 14, 20)));
		        cs.add(new SideSlasher(sideslasherLife, true, new GTile(257, 380, 14, 20)));
		        
		        // Difficulty 2 also gets a Greenbug at 376, 358 and an extra SideSlasher.
		        // Difficulties 0 and 1 get a Greenbug at 368, 278 through the else.
		        if (difficulty == 2) {
		            cs.add(new GroundSpawner(2, new GTile(194, 118, 12, 10)));
		            cs.add(new GroundSpawner(2, new GTile(98, 422, 12, 10)));
		            cs.add(new GroundSpawner(2, new GTile(146, 422, 12, 10)));
		            cs.add(new GroundSpawner(2, new GTile(50, 182, 12, 10)));
		            cs.add(new Greenbug(greenbugLife, new GTile(376, 358, 10, 10)));
		            cs.add(new SideSlasher(sideslasherLife, false, new GTile(353, 268, 14, 20)));
		        }      
		    	else cs.add(new Greenbug(greenbugLife, new GTile(368, 278, 10, 10)));
		        // Two UpfloaterAreas, unconditional.
		        cs.add(new UpfloaterArea(new GTile(96, 352, 96, 80)));
		        cs.add(new UpfloaterArea(new GTile(128, 176, 160, 80)));
		        cs.add(new SmallLizard(smalllizardLife, new GTile(368, 492, 10, 20)));
		        cs.add(new AIBlock(new GTile(160, 480, 8, 32)));
		    	break;
		    case 94: //Grundfos boss 3
		    	// Level 94 holds only Boss3.
		    	cs.add(new Boss3());
		    	break;
		    case 95: //Grundfos 01LongWay / upper Tower
		        cs.add(new FlowerVase(new GTile(72, 72, 24, 24)));
		        // Ceiling crawlers total 4, 6 and 7.
		        cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(192, 48, 14, 10)));
		        cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(256, 48, 14, 10)));
		        cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(288, 48, 14, 10)));
		        cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(352, 48, 14, 10)));
		        if (difficulty != 0) {
			        cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(208, 48, 14, 10)));
			        cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(336, 48, 14, 10)));
		        }
		        if (difficulty == 2) {
		        	cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(272, 48, 14, 10)));
		            cs.add(new Groundfire(new GTile(164, 128, 8, 16)));
		            cs.add(new Groundfire(new GTile(340, 128, 8, 16)));
		        }
		        cs.add(new FatThug(fatthugLife, new GTile(200, 120, 20, 24)));
		        // This test excludes only difficulty 1, so FatThugs total 2, 1 and 2.
		        if (difficulty != 1) cs.add(new FatThug(fatthugLife, new GTile(312, 120, 20, 24)));
		        // The FatThug2 needs a non-zero difficulty.
		        if (difficulty != 0) cs.add(new FatThug2(fatthug2Life, new GTile(272, 120, 20, 24)));
		        cs.add(new AIBlock(new GTile(88, 48, 8, 8)));
		        // First int 66 names the level of case 66, whose first DoorLink2 starts with 95.
		        cs.add(new DoorLink2(66, 58, 169, -1,  new GTile(444, 80, 8, 32)));
		    	break;
		    case 96: //ZennemaBoss1
		        // FallingLeaves is the first character in many of the following levels.
		        cs.add(new FallingLeaves());
		        cs.add(new Checkpoint(new GTile(236, 120, 24, 24)));
		        // Two NumberItems indexed 0 and 1, both carrying 18.
		        cs.add(new NumberItem(0, 18, new GTile(192, 80, 16, 32)));
		        cs.add(new NumberItem(1, 18, new GTile(288, 80, 16, 32)));
		        // Each control's array has one entry per NumberItem sharing its number: two here.
		        // The two controls are identical apart from the array order, {2, 3} and {3, 2}.
		        // Their 392 and 104 are 8 more than the Door tile below.
		        cs.add(new NumberItemControl(new int[]{2, 3}, 18, 392, 104));
		        cs.add(new NumberItemControl(new int[]{3, 2}, 18, 392, 104));
		        // The Door here takes -1, not 18.
		        cs.add(new Door(-1, new GTile(384, 96, 16, 48)));
		        cs.add(new BlackForcefield(new GTile(416, 96, 16, 48)));
		    	break;
		    case 97: //Kessel 01
		        cs.add(new FallingLeaves());
		        cs.add(new SecretHatch(0, new GTile(224, 112, 16, 16)));
		        cs.add(new Spikes(new GTile(304, 160, 64, 16)));
		        // BlobSpitters total 1 at difficulty 0 and 2 otherwise.
		        cs.add(new BlobSpitter(blobSpitterLife, new GTile(196, 84, 16, 16)));
		        if (difficulty != 0) cs.add(new BlobSpitter(blobSpitterLife, new GTile(372, 84, 16, 16)));
		    	break;
		    case 98: //ZennemaBossHalle3
		        cs.add(new FallingLeaves());
		        cs.add(new DieArea(new GTile(144, 536, 808, 16)));
		        cs.add(new BPScreen(1, new GTile(92, 396, 24, 16)));
		        cs.add(new Attacker(attackerLife, new GTile(592, 168, 12, 24)));
		        // In each Pusher the first int equals the tile's second value: 356, 260 and 148
		        // here, and the same holds in level 108.
		        cs.add(new Pusher(pusherLife, 356, 412, new GTile(314, 356, 28, 8)));
		        cs.add(new Pusher(pusherLife, 260, 308, new GTile(314, 260, 28, 8)));
		        cs.add(new Pusher(pusherLife, 148, 228, new GTile(770, 148, 28, 8)));
		        // Difficulties 1 and 2 add a Pusher, a Goon and a MetroidCrawler.
		        if (difficulty != 0) {
			        cs.add(new Pusher(pusherLife, 292, 356, new GTile(530, 292, 28, 8)));
			        cs.add(new Goon(goonLife, new GTile(642, 308, 12, 12)));
			        cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(280, 216, 8, 8)));
		        }
		        // Four Goons are unconditional.
		        cs.add(new Goon(goonLife, new GTile(426, 100, 12, 12)));
		        cs.add(new Goon(goonLife, new GTile(426, 276, 12, 12)));
		        cs.add(new Goon(goonLife, new GTile(378, 372, 12, 12)));
		        cs.add(new Goon(goonLife, new GTile(218, 244, 12, 12)));
		        
		        // MetroidCrawlers total 4, 5 and 6.
		        cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(240, 408, 8, 8)));
		        cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(368, 120, 8, 8)));
		        cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(744, 88, 8, 8)));
		        cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(584, 312, 8, 8)));
		        // Difficulty 2 adds a MetroidCrawler and four Groundfires.
		        if (difficulty == 2) {
		            cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(496, 312, 8, 8)));      
		            cs.add(new Groundfire(new GTile(708, 208, 8, 16)));
		            cs.add(new Groundfire(new GTile(724, 208, 8, 16)));
		            cs.add(new Groundfire(new GTile(516, 144, 8, 16)));
		            cs.add(new Groundfire(new GTile(532, 144, 8, 16)));
		        }
		    	break;
		    case 99: //ZennemaMittelHalle2
		        cs.add(new FallingLeaves());
		        cs.add(new Checkpoint(new GTile(196, 104, 24, 24)));
		        // ExplosiveDoor takes only a 32 by 48 tile.
		        cs.add(new ExplosiveDoor(new GTile(928, 144, 32, 48)));
		        // WallspiderNests total 2 at difficulty 0 and 3 otherwise.
		        cs.add(new WallspiderNest(wallspidernestLife, new GTile(578, 90, 20, 20)));
		        cs.add(new WallspiderNest(wallspidernestLife, new GTile(730, 74, 20, 20)));
		        if (difficulty != 0) cs.add(new WallspiderNest(wallspidernestLife, new GTile(722, 93, 20, 20)));
		        cs.add(new Spikes(new GTile(80, 144, 96, 16)));
		        // First int 8 names the level of case 8, whose first DoorLink2 starts with 99.
		        cs.add(new DoorLink2(8, 154, 169, -1, new GTile(380, 128, 8, 32)));
		        
		        cs.add(new FlowerVase(new GTile(336, 136, 24, 24)));
		        cs.add(new FlowerVase(new GTile(408, 136, 24, 24)));
		        cs.add(new FlowerVase(new GTile(852, 104, 24, 24)));
		        // BlueBot takes a literal 6 in every call.
		        cs.add(new BlueBot(6, new GTile(288, 132, 14, 28)));
		        if (difficulty != 0) cs.add(new BlueBot(6, new GTile(456, 132, 14, 28)));
		        // Difficulty 2 adds two Beams and two GroundSpawners.
		        if (difficulty == 2) {
		            cs.add(new Beam(0, 35, new GTile(68, 48, 8, 80)));
		            cs.add(new Beam(0, 35, new GTile(180, 48, 8, 80)));
		            cs.add(new GroundSpawner(2, new GTile(706, 150, 12, 10)));
		            cs.add(new GroundSpawner(2, new GTile(722, 150, 12, 10)));
		        }
		        // Two MetroidCrawlers, unconditional.
		        cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(792, 120, 8, 8)));
		        cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(864, 120, 8, 8)));	        
		    	break;
		    case 100: //ZennemaBossHalle2
		        cs.add(new FallingLeaves());
		        cs.add(new ExplosiveDoor(new GTile(912, 80, 32, 48)));
		        cs.add(new WallspiderNest(wallspidernestLife, new GTile(618, 114, 20, 20)));
		        if (difficulty != 0) cs.add(new WallspiderNest(wallspidernestLife, new GTile(618, 138, 20, 20)));
		        cs.add(new DieArea(new GTile(32, 264, 416, 16)));
		        cs.add(new BPScreen(3, new GTile(764, 140, 24, 16)));        
		        // MovableDrone, DroneEgg and DroneBowl are added together in levels 100, 101 and
		        // 106. DroneEgg takes an int and two tiles, numbered 1 here, 2 in level 101 and 0
		        // in level 106.
		        cs.add(new MovableDrone(0, new GTile(667, 62, 10, 16)));
			    cs.add(new DroneEgg(1, new GTile(474, 40, 12, 8), new GTile(477, 34, 8, 10)));
			    cs.add(new DroneBowl(new GTile(40, 48, 24, 8)));		        
		        cs.add(new Attacker(attackerLife, new GTile(760, 136, 12, 24)));
		        // Difficulties 0 and 1 get a Greenbug; difficulty 2 gets a second Attacker
		        // instead.
		        if (difficulty != 2) cs.add(new Greenbug(greenbugLife, new GTile(568, 182, 10, 10)));
		        else cs.add(new Attacker(attackerLife, new GTile(568, 168, 12, 24)));
		    	break;
		    case 101: //ZennemaMittelHalle1
		        cs.add(new FallingLeaves());
		        cs.add(new SecretHatch(0, new GTile(224, 160, 16, 16)));
		        // WallspiderNests total 1 at difficulty 0 and 2 otherwise.
		        cs.add(new WallspiderNest(wallspidernestLife, new GTile(378, 114, 20, 20)));
		        if (difficulty != 0) cs.add(new WallspiderNest(wallspidernestLife, new GTile(382, 138, 20, 20)));
		        cs.add(new DieArea(new GTile(432, 264, 560, 16)));
		        // Six fixed Spikeballs in a row at 81, with one at 113.
		        cs.add(new Spikeball(2, new GTile(433, 81, 14, 14)));
		        cs.add(new Spikeball(2, new GTile(449, 81, 14, 14)));
				        cs.add(new Spikeball(2, new GTile(593, 81, 14, 14)));
				        cs.add(new Spikeball(2, new GTile(721, 81, 14, 14)));
				        cs.add(new Spikeball(2, new GTile(753, 81, 14, 14)));
				        
				        cs.add(new Spikeball(2, new GTile(657, 113, 14, 14)));
			    // Six passes; 32 + i*16 + 1 gives 33, 49, 65, 81, 97 and 113.
			    for (int i = 0; i < 6; i++) { 
		    	  // Two columns at 641 and 673, so the loop adds 12 Spikeballs.
		    	  cs.add(new Spikeball(2, new GTile(641, 32 + (i * 2 * 8) + 1, 14, 14)));
                cs.add(new Spikeball(2, new GTile(673, 32 + (i * 2 * 8) + 1, 14, 14)));
		        }
		       cs.add(new Chest(0, new GTile(884, 200, 24, 24)));
		       cs.add(new MovableDrone(0, new GTile(523, 150, 10, 16)));
		       cs.add(new DroneEgg(2, new GTile(506, 56, 12, 8), new GTile(509, 50, 8, 10)));
		       cs.add(new DroneBowl(new GTile(952, 64, 24, 8)));
		        // Difficulty 2 adds two CeilingJumpers with 3.4f and four GroundSpawners.
		        if (difficulty == 2) {
		 	       cs.add(new CeilingJumper(ceilingjumperLife, 3.4f, new GTile(160, 96, 12, 16)));	
		 	       cs.add(new CeilingJumper(ceilingjumperLife, 3.4f, new GTile(240, 96, 12, 16)));
		        cs.add(new GroundSpawner(2, new GTile(578, 214, 12, 10)));
		        cs.add(new GroundSpawner(2, new GTile(594, 214, 12, 10)));
		        cs.add(new GroundSpawner(2, new GTile(722, 214, 12, 10)));
		        cs.add(new GroundSpawner(2, new GTile(738, 214, 12, 10)));
		        }
		        // One WalkingSideSlasher and one BlueBot.
		        cs.add(new WalkingSideSlasher(walkingsideslasherLife, new GTile(696, 200, 16, 28)));
		        cs.add(new BlueBot(6, new GTile(200, 164, 14, 28)));
		    	break;
		    case 102: //ZennemaTown
		        cs.add(new FallingLeaves());
		        cs.add(new SecretHatch(0, new GTile(288, 448, 16, 16)));
		        cs.add(new Checkpoint(new GTile(436, 584, 24, 24)));
		        cs.add(new ShopTerminal(new GTile(240, 640, 32, 32)));
		       
		        // Critters total 4 at difficulty 0 and 5 otherwise.
		        cs.add(new Critter(critterLife, new GTile(160, 242, 10, 14)));
		        cs.add(new Critter(critterLife, new GTile(384, 402, 10, 14)));
		        cs.add(new Critter(critterLife, new GTile(280, 466, 10, 14)));
		        cs.add(new Critter(critterLife, new GTile(328, 626, 10, 14)));
		        cs.add(new BlobSpitter(blobSpitterLife, new GTile(184, 496, 16, 16)));
		        cs.add(new BlobSpitter(blobSpitterLife, new GTile(360, 280, 16, 16)));
		        // Difficulty 2 adds a BlobSpitter, a MetroidCrawler, two Groundfires and two
		        // Spikeballs.
		        if (difficulty == 2) {        	
		            cs.add(new BlobSpitter(blobSpitterLife, new GTile(176, 352, 16, 16)));
		            cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(184, 438, 10, 10)));
		     cs.add(new Groundfire(new GTile(164, 624, 8, 16)));
		      cs.add(new Groundfire(new GTile(180, 624, 8, 16)));
		        cs.add(new Spikeball(2, new GTile(65, 129, 14, 14))); //linke mauer
		        cs.add(new Spikeball(2, new GTile(65, 209, 14, 14))); //linke mauer
		        }
		        		        
		        // UpfloaterAreas total 2 at difficulty 0 and 3 otherwise. The area at 64, 112 is
		        // 160 tall for difficulties 1 and 2 but 80 tall for difficulty 0.
		        cs.add(new UpfloaterArea(new GTile(288, 528, 128, 160)));
		        if (difficulty != 0) {
			        cs.add(new Critter(critterLife, new GTile(264, 290, 10, 14)));
			        cs.add(new UpfloaterArea(new GTile(96, 528, 128, 160)));
			        cs.add(new UpfloaterArea(new GTile(64, 112, 176, 160)));
		        }
		        else cs.add(new UpfloaterArea(new GTile(64, 112, 176, 80)));
		        
		        // Difficulty 0 gets a Greenbug where the others get a second BlueBot.
		        cs.add(new BlueBot(6, new GTile(184, 164, 14, 28)));
		        if (difficulty != 0) cs.add(new BlueBot(6, new GTile(344, 84, 14, 28)));
		        else cs.add(new Greenbug(greenbugLife, new GTile(344, 102, 10, 10)));
		        cs.add(new AIBlock(new GTile(440, 80, 16, 32)));
		        // MetroidCrawlers total 2, 4 and 5.
		        cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(160, 246, 10, 10)));
				cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(288, 534, 10, 10)));
				if (difficulty != 0) {
					cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(360, 502, 10, 10)));
					cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(104, 598, 10, 10)));
				}
				
				// ObjectControl(18) with three NPCs and three Bots.
				cs.add(new ObjectControl(18)); 
		        cs.add(new NPC(40, 13, new GTile(114, 728, 28, 24)));
		        cs.add(new NPC(41, 15, new GTile(178, 424, 28, 24)));
		        cs.add(new NPC(42, 16, new GTile(338, 88, 28, 24)));
		        cs.add(new Bot(new GTile(144, 168, 16, 24)));	
				cs.add(new Bot(new GTile(200, 232, 16, 24)));
				cs.add(new Bot(new GTile(432, 584, 16, 24)));
				
				// FlyingBot takes an int and two int arrays of equal length, seven each here. Each
				// pair starts with a negative first-array value.
				cs.add
				(new FlyingBot(0, new int[]{-16, 160, 328, 552, 560, 560, -88}, new int[]{88, 128, 56, 88, 72, -40, -40}));
				cs.add
				(new FlyingBot(900, new int[]{-24, 184, 304, 552, 560, 560, -88}, new int[]{96, 136, 48, 88, 72, -40, -40}));
				
				// Five-entry arrays, equal in length.
				cs.add(
				(new FlyingBot(300, new int[]{-16, 160, 184, 112, -16}, new int[]{368, 320, 176, 104, 88}))
				);
				cs.add(
				(new FlyingBot(1200, new int[]{-16, 184, 248, 112, -16}, new int[]{368, 312, 160, 104, 88}))
				);
				
				// The last pair starts at 0 and 1200 as its first int.
				cs.add
				(new FlyingBot(0, new int[]{-16, 216, 320, 160, -16}, new int[]{696, 664, 512, 376, 360}));
				cs.add
				(new FlyingBot(1200, new int[]{-16, 200, 328, 160, -16}, new int[]{696, 680, 528, 376, 360}));
				
				
		    	break;
		    case 103: //ZennemaDroneRoom
		        cs.add(new FallingLeaves());
		        // DroneEggIndicator takes only a tile.
		        cs.add(new DroneEggIndicator(new GTile(160, 112, 48, 16)));
		        // Door number 23 with three FlowerVases.
		        cs.add(new Door(23, new GTile(96, 96, 16, 48)));
		        cs.add(new FlowerVase(new GTile(128, 120, 24, 24)));
		        cs.add(new FlowerVase(new GTile(216, 120, 24, 24)));
		        cs.add(new FlowerVase(new GTile(242, 120, 24, 24)));
		    	break;
		    case 104: //ZennemaHalleDronenloch
		        cs.add(new FallingLeaves());
		        cs.add(new Spikes(new GTile(288, 160, 48, 16)));
		        cs.add(new FlowerVase(new GTile(392, 120, 24, 24)));
		        cs.add(new FlowerVase(new GTile(424, 120, 24, 24)));
		        // One Goon; three CeilingJumpers with 3.4f at difficulty 2.
		        cs.add(new Goon(goonLife, new GTile(242, 132, 12, 12)));
		        // Difficulty 2 adds three CeilingJumpers at second value 64.
		        if (difficulty == 2) {
		        	cs.add(new CeilingJumper(ceilingjumperLife, 3.4f, new GTile(192, 64, 12, 16)));
		       	cs.add(new CeilingJumper(ceilingjumperLife, 3.4f, new GTile(264, 64, 12, 16)));
		       	cs.add(new CeilingJumper(ceilingjumperLife, 3.4f, new GTile(312, 64, 12, 16)));
		        }
		        // First int 66 names the level of case 66, whose second DoorLink2 starts with 104.
		        cs.add(new DoorLink2(66, 442, 169, -1, new GTile(108, 112, 8, 32)));
		    	break;
		    case 105: //ZennemaMendonEtStone
		        cs.add(new FallingLeaves());
		        // The Lever and Door share 44, and the lever's 328 and 72 are 8 more than the door
		        // tile's 320 and 64.
		        cs.add(new Lever(328, 72, false, 44, new GTile(288, 160, 16, 16)));
		        cs.add(new Chest(3, new GTile(50, 72, 24, 24)));
		        cs.add(new Door(44, new GTile(320, 64, 16, 48)));
		        // Metalman at 4, 6 or 7 life.
		        cs.add(new Metalman(metalmanLife, new GTile(128, 146, 24, 30)));
		    	break;
		    case 106: //ZennemaMendonTow
		        cs.add(new FallingLeaves());
		        cs.add(new DieArea(new GTile(176, 264, 160, 16))); 
		        cs.add(new BPScreen(3, new GTile(36, 104, 24, 16)));
		        
		        // Drone set numbered 0.
		        cs.add(new MovableDrone(0, new GTile(43, 62, 10, 16)));
			    cs.add(new DroneEgg(0, new GTile(354, 216, 12, 8), new GTile(357, 210, 8, 10)));
			    cs.add(new DroneBowl(new GTile(128, 112, 24, 8)));
			    
		        cs.add(new Attacker(attackerLife, new GTile(400, 120, 12, 24)));
		    	break;
		    case 107: //ZennemaMendonTunnel
		        cs.add(new FallingLeaves());
		        // First int 13 names the level of case 13, whose link starts with 107.
		        cs.add(new DoorLink2(13, 82, 217, -1, new GTile(188, 64, 8, 32)));
		        cs.add(new BPDecrease(new GTile(424, 192, 32, 32)));
		        // Difficulty 2 adds thirteen Spikeballs.
		        if (difficulty == 2) {
		            cs.add(new Spikeball(2, new GTile(337, 33, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(353, 33, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(353, 17, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(273, 81, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(289, 81, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(145, 113, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(129, 113, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(129, 33, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(145, 33, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(145, 49, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(81, 129, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(65, 209, 14, 14)));
		            cs.add(new Spikeball(2, new GTile(81, 209, 14, 14)));
		        }
		        cs.add(new FlowerVase(new GTile(229, 72, 24, 24)));
		        cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(224, 128, 14, 10)));
		        // CeilingCrawlers total 1 at difficulty 0 and 2 otherwise.
		        if(difficulty != 0) cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(288, 128, 14, 10)));
		        cs.add(new Lizard(lizardLife, new GTile(280, 194, 16, 30)));
		    	break;
		    case 108: //ZennemaTreasureRoom1
		        cs.add(new FallingLeaves());
		        // Four NumberItems 0 to 3 carrying 15.
		        cs.add(new NumberItem(0, 15, new GTile(224, 80, 16, 32)));
		        cs.add(new NumberItem(1, 15, new GTile(256, 80, 16, 32)));
		        cs.add(new NumberItem(2, 15, new GTile(288, 80, 16, 32)));
		        cs.add(new NumberItem(3, 15, new GTile(320, 80, 16, 32)));
		        cs.add(new Chest(0, new GTile(296, 280, 24, 24)));
		        cs.add(new Checkpoint(new GTile(420, 88, 24, 24)));
		        // Four array entries for four NumberItems. The control's 392 and 72 are 8 more
		        // than Door 15's tile at 384 and 64.
		        cs.add(new NumberItemControl(new int[]{1, 3, 1, 2}, 15, 392, 72));
		        cs.add(new Door(15, new GTile(384, 64, 16, 48)));
		        // Five passes; 484 - 100 + p*16 gives 384, 400, 416, 432 and 448.
		        for (int p = 0; p < 5; p++) {
		        	// Two columns at 224 and 240, so the loop adds ten GlassBricks.
		        	cs.add(new GlassBrick(new GTile(224, 484 - 100 + (p * 2 * 8), 16, 16)));
		        	cs.add(new GlassBrick(new GTile(240, 484 - 100 + (p * 2 * 8), 16, 16)));
		        }
		        cs.add(new Lizard(lizardLife, new GTile(152, 274, 16, 30)));
		        // Pushers total 1 at difficulty 0 and 2 otherwise.
		        if (difficulty != 0) cs.add(new Pusher(pusherLife, 68, 196, new GTile(66, 68, 28, 8)));
		        // Difficulty 2 adds a BlobSpitter, two MetroidCrawlers and a Beam.
		        if (difficulty == 2) {
		        	cs.add(new BlobSpitter(blobSpitterLife, new GTile(416, 256, 16, 16)));
		        	cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(208, 456, 8, 8))); 
				    cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(264, 456, 8, 8)));
		            cs.add(new Beam(0, 30, new GTile(100, 320, 8, 48)));
		        }
		        cs.add(new Pusher(pusherLife, 308, 404, new GTile(66, 308, 28, 8)));
		        cs.add(new Bouncy(bouncyLife, new GTile(106, 482, 12, 12))); 
		        cs.add(new Bouncy(bouncyLife, new GTile(458, 322, 12, 12))); 
		        // Bouncies total 2 at difficulty 0 and 5 otherwise.
		        if (difficulty != 0) {
		            cs.add(new Bouncy(bouncyLife, new GTile(106, 162, 12, 12)));  
		            cs.add(new Bouncy(bouncyLife, new GTile(394, 354, 12, 12)));
		            cs.add(new Bouncy(bouncyLife, new GTile(42, 450, 12, 12)));
		        }
		        cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(80, 216, 8, 8)));
		        cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(424, 408, 8, 8)));
		    	break;
		    case 109: //ZennemaTreasureRoom2
		        cs.add(new FallingLeaves());
		        // Four BigSpikes, two IceDrones and a BPScreen; level 109 has no difficulty tests.
		        cs.add(new BigSpikes(new GTile(96, 216, 24, 24)));
		        cs.add(new BigSpikes(new GTile(152, 216, 24, 24)));
		        cs.add(new BigSpikes(new GTile(208, 216, 24, 24)));
		        cs.add(new BigSpikes(new GTile(256, 216, 24, 24)));
		        cs.add(new IceDrone(3, new GTile(208, 152, 12, 10)));
		        cs.add(new IceDrone(3, new GTile(280, 152, 12, 10)));
		        cs.add(new BPScreen(2, new GTile(444, 220, 24, 16)));
		    	break;
		    case 110: //ZennemaFinalBossEntrance
		      {
		    	  // Braces scope this case, though it declares no locals.
		    	  cs.add(new FallingLeaves());
		    	        cs.add(new TeleportStation(new GTile(1184, 184, 32, 24)));
		    	        // Several tiles here are written as a value minus 544; for example 1024 -
		    	        // 544 is 480 and 1248 - 544 is 704. The TeleportStation, the Door and the
		    	        // control ints below are written unshifted.
		    	        cs.add(new Spikes(new GTile(1024 - 544, 192, 32, 16)));
		    	        cs.add(new Spikes(new GTile(1248 - 544, 192, 32, 16)));
		    	        // 960 - 544 is 416 and 976 - 544 is 432.
		    	        cs.add(new GlassBrick(new GTile(960 - 544, 176, 16, 16)));
		    		cs.add(new GlassBrick(new GTile(976 - 544, 176, 16, 16)));
		    		cs.add(new GlassBrick(new GTile(960 - 544, 192, 16, 16)));
		    		cs.add(new GlassBrick(new GTile(976 - 544, 192, 16, 16)));
		    		cs.add(new GlassBrick(new GTile(1216 - 544, 144, 16, 16)));
		    	cs.add(new GlassBrick(new GTile(1232 - 544, 144, 16, 16)));
		    		cs.add(new GlassBrick(new GTile(1216 - 544, 160, 16, 16)));
		    		cs.add(new GlassBrick(new GTile(1232 - 544, 160, 16, 16)));
		    		
		    		// YellowDragonArea takes a 720 by 64 tile.
		    		cs.add(new YellowDragonArea(new GTile(208, 144, 720, 64)));
		    		
		    		// 1872 - 544 is 1328, 1904 - 544 is 1360 and 1936 - 544 is 1392.
		    		cs.add(new NumberItem(0, 17, new GTile(1872 - 544, 176, 16, 32)));
		            cs.add(new NumberItem(1, 17, new GTile(1904 - 544, 176, 16, 32)));
		            cs.add(new NumberItem(2, 17, new GTile(1936 - 544, 176, 16, 32)));
		            // Three entries for three NumberItems. The 1464 and 168 are 8 more than Door
		            // 17's tile at 1456 and 160.
		            cs.add(new NumberItemControl(new int[]{3, 0, 2}, 17, 1464, 168));
		            cs.add(new Door(17, new GTile(1456, 160, 16, 48)));
		            // Five MetroidCrawlers, unconditional.
		            cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(296, 136, 8, 8))); 
				    cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(424, 136, 8, 8))); 
				    cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(552, 136, 8, 8))); 
				    cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(808, 136, 8, 8)));
				    cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(1080, 72, 8, 8)));
		    	break;
		      }
		    case 111: //GurgelsNest
		        cs.add(new FallingLeaves());
		        cs.add(new SecretHatch(0, new GTile(256, 48, 16, 16)));
		        
		        // This test excludes only difficulty 1, so the two CeilingCrawlers appear at
		        // difficulties 0 and 2.
		        if (difficulty != 1) {
		        	  cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(120, 48, 14, 10)));
				        cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(384, 48, 14, 10)));
		        }
		        
		        cs.add(new SideSlasher(sideslasherLife, true, new GTile(289, 60, 14, 20)));
		      	cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(200, 72, 8, 8)));
				    cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(304, 72, 8, 8)));
				// Difficulties 1 and 2 add a WalkingSideSlasher and a Snooze.
				if (difficulty != 0) {
					cs.add(new WalkingSideSlasher(walkingsideslasherLife, new GTile(176, 184, 16, 28)));
				    cs.add(new Snooze(snoozeLife, new GTile(244, 198, 24, 10)));
				}
		    	break;
		        
		    case 112: //boss3end
		    	cs.add(new FallingLeaves());
		        // Two NPCs after FallingLeaves.
		        cs.add(new NPC(6, 5, new GTile(142, 88, 28, 24)));
		        cs.add(new NPC(10, 6, new GTile(246, 184, 28, 24)));
		    	break;
		    case 113: //GurgelsWohnzimmer
		        cs.add(new FallingLeaves());
		        
		        cs.add(new SecretHatch(0, new GTile(448, 320, 16, 16)));
				
		        cs.add(new Checkpoint(new GTile(396, 488, 24, 24)));
		        // 400 - 64 is 336; four GlassBricks stacked 16 apart.
		        cs.add(new GlassBrick(new GTile(400 - 64, 80, 16, 16)));
	            cs.add(new GlassBrick(new GTile(400 - 64, 96, 16, 16)));
	            cs.add(new GlassBrick(new GTile(400 - 64, 112, 16, 16)));
	            cs.add(new GlassBrick(new GTile(400 - 64, 128, 16, 16)));

		        // WallspiderNests total 2, 3 and 4.
		        cs.add(new WallspiderNest(wallspidernestLife, new GTile(214, 122, 20, 20)));
		        cs.add(new WallspiderNest(wallspidernestLife, new GTile(294, 122, 20, 20)));
		        // Difficulty 2 gets a third WallspiderNest and a second BlueBot. Difficulties 0
		        // and 1 get a Greenbug instead.
		        if (difficulty == 2) {
		        	cs.add(new WallspiderNest(wallspidernestLife, new GTile(294, 98, 20, 20)));       
		            cs.add(new BlueBot(6, new GTile(352, 196, 14, 28)));
		        }      
		        else {
		        	cs.add(new Greenbug(greenbugLife, new GTile(352, 214, 10, 10)));
		        }
		        // Another WallspiderNest for difficulties 1 and 2.
		        if (difficulty != 0)cs.add(new WallspiderNest(wallspidernestLife, new GTile(214, 98, 20, 20)));
		        
		        // Six NumberItems, 0 to 5, carrying 16.
		        cs.add(new NumberItem(0, 16, new GTile(192, 336, 16, 32)));
		        cs.add(new NumberItem(1, 16, new GTile(224, 336, 16, 32)));
		        cs.add(new NumberItem(2, 16, new GTile(256, 336, 16, 32)));
		        cs.add(new NumberItem(3, 16, new GTile(288, 336, 16, 32)));
		        cs.add(new NumberItem(4, 16, new GTile(320, 336, 16, 32)));
		        cs.add(new NumberItem(5, 16, new GTile(352, 336, 16, 32)));
		        // Six entries for six NumberItems. The 144 and 328 are 8 more than Door 16's tile
		        // at 136 and 320.
		        cs.add(new NumberItemControl(new int[]{1, 3, 3, 2, 2, 1}, 16, 144, 328));
		        cs.add(new Door(16, new GTile(136, 320, 16, 48)));		          
		
		        cs.add(new Spikes(new GTile(208, 208, 80, 16)));
		        
		        cs.add(new NPC(20, 2, new GTile(74, 488, 28, 24)));
		        
		        cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(400, 376, 8, 8))); 
			    cs.add(new MetroidCrawler(metroidCrawlerLife, new GTile(400, 440, 8, 8))); 
		        cs.add(new BlueBot(6, new GTile(152, 196, 14, 28)));
		        // One Bouncy for difficulties 1 and 2.
		        if (difficulty != 0) cs.add(new Bouncy(bouncyLife, new GTile(458, 402, 12, 12)));
		    	break;
		    case 114: //GurgelsSpeicher
		        cs.add(new FallingLeaves());
		        // Jukebox and one NPC.
		        cs.add(new Jukebox(new GTile(296, 96, 32, 32)));
		        cs.add(new NPC(18, 2, new GTile(258, 104, 28, 24)));
		    	break;
		    case 115: //GurgelsLoopOfDeath
		        cs.add(new BPDecrease(new GTile(104, 96, 32, 32)));
		        cs.add(new AIBlock(new GTile(400, 48, 16, 80)));
	            cs.add(new Metalman(metalmanLife, new GTile(176, 98, 24, 30)));
		        // Difficulty 2 adds a second Metalman, and difficulty 1 adds a WalkingSideSlasher
		        // through the else-if. Difficulty 0 adds neither.
		        if (difficulty == 2) {
		        	cs.add(new Metalman(metalmanLife, new GTile(256, 98, 24, 30)));
		    	}
		        else if (difficulty == 1) {
		        	cs.add(new WalkingSideSlasher(walkingsideslasherLife, new GTile(256, 104, 16, 28)));
		    	}
		        
		    	break;
		    case 116: //GurgelsHölle
		        cs.add(new FallingLeaves());
		        cs.add(new BPScreen(1, new GTile(60, 76, 24, 16)));
		        cs.add(new BPScreen(3, new GTile(324, 140, 24, 16)));
		        // WallspiderNests total 2 at difficulty 0 and 3 otherwise.
		        cs.add(new WallspiderNest(wallspidernestLife, new GTile(228, 274, 20, 20)));
		        cs.add(new WallspiderNest(wallspidernestLife, new GTile(278, 274, 20, 20)));
		        if (difficulty != 0) cs.add(new WallspiderNest(wallspidernestLife, new GTile(254, 274, 20, 20)));
		        if (difficulty == 2) {
		        	cs.add(new Groundfire(new GTile(84, 288, 8, 16)));
			        cs.add(new Groundfire(new GTile(100, 288, 8, 16)));
		    	}
		        cs.add(new ShopTerminal(new GTile(400, 240, 32, 32)));
		        cs.add(new Forcefield(new GTile(296, 112, 16, 48)));
		        cs.add(new Checkpoint(new GTile(364, 136, 24, 24)));
		        // Six CrumblingBricks.
		        cs.add(new CrumblingBrick(new GTile(144, 304, 16, 16)));
		        cs.add(new CrumblingBrick(new GTile(192, 336, 16, 16)));
		        cs.add(new CrumblingBrick(new GTile(288, 400, 16, 16)));
		        cs.add(new CrumblingBrick(new GTile(240, 368, 16, 16)));
		        cs.add(new CrumblingBrick(new GTile(240, 432, 16, 16)));
		        cs.add(new CrumblingBrick(new GTile(192, 464, 16, 16)));
		        cs.add(new GlassBrick(new GTile(272, 112, 16, 16)));
		        cs.add(new GlassBrick(new GTile(272, 128, 16, 16)));
		        cs.add(new GlassBrick(new GTile(272, 144, 16, 16)));
		    
		        // BlueBots total 1, 1 and 2.
		        cs.add(new BlueBot(6, new GTile(120, 484, 14, 28)));
		        if (difficulty == 2) {
		        	cs.add(new BlueBot(6, new GTile(392, 484, 14, 28)));
		        }
		        cs.add(new Bouncy(bouncyLife, new GTile(90, 242, 12, 12)));
		        cs.add(new Bouncy(bouncyLife, new GTile(154, 210, 12, 12)));
		        cs.add(new Bouncy(bouncyLife, new GTile(218, 178, 12, 12)));
		    	break;
		    case 117: //Stone Boss
		    	// The DieArea is added before Boss4, so it comes earlier in the written list.
		    	cs.add(new DieArea(new GTile(64, 536, 384, 16))); 
		    	cs.add(new Boss4());
		    	break;
		    case 118: //GurgelsTreppe
		        cs.add(new FallingLeaves());
		        cs.add(new BPDecrease(new GTile(400, 64, 32, 32)));
		        cs.add(new FlowerVase(new GTile(173, 120, 24, 24)));
		        cs.add(new FlowerVase(new GTile(200, 120, 24, 24)));
		    	break;
		    case 119: //GurgelsHarmlessArea
		        // Grenademan at 4 or 6 life beside a ShopTerminal.
		        cs.add(new Grenademan(grenademanLife, new GTile(192, 180, 24, 28)));
		        cs.add(new ShopTerminal(new GTile(92, 176, 32, 32)));
		    	break;
		    case 120: //GurgelsFahrstuhl_Leer
		        // MovingPlatform with 6 as its first int, as in level 3.
		        cs.add(new MovingPlatform(6, 160, 96, 160, 224, new GTile(160, 96, 32, 16)));
		        cs.add(new Checkpoint(new GTile(420, 184, 24, 24)));
		        cs.add(new BPScreen(1, new GTile(388, 76, 24, 16)));
		        cs.add(new BPScreen(3, new GTile(420, 76, 24, 16)));
		    	break;
		    case 121:
		    	cs.add(new Chest(0, new GTile(68, 184, 24, 24)));
		        // ForceWallBlob takes four ints and a tile.
		        cs.add(new ForceWallBlob(7, 1392, 0, 96, new GTile(1392, 170, 20, 22)));
		        cs.add(new ForceWallBlob(7, 1528, 48, 96, new GTile(1444, 74, 20, 22)));
		        cs.add(new Shieldman(shieldmanLife, new GTile(217, 124, 14, 20)));
		        cs.add(new Shieldman(shieldmanLife, new GTile(1369, 76, 14, 20))); 
		        // Beams total 2 at difficulty 0 and 3 otherwise.
		        cs.add(new Beam(30, 60, new GTile(860, 64, 8, 128)));
		        cs.add(new Beam(10, 40, new GTile(1052, 64, 8, 128)));
		        cs.add(new SideSlasher(sideslasherLife, true, new GTile(417, 92, 14, 20))); 
		        cs.add(new SideSlasher(sideslasherLife, true, new GTile(593, 156, 14, 20)));
		        cs.add(new SideSlasher(sideslasherLife, true, new GTile(1161, 124, 14, 20)));
		        cs.add(new Chewer(chewerLife, new GTile(1288, 112, 10, 10)));
			    cs.add(new Chewer(chewerLife, new GTile(544, 104, 10, 10)));
			    // HotFaces total 3 at difficulty 0 and 4 otherwise.
			    cs.add(new HotFace(false, 432, 1152, new GTile(384, 148, 32, 40)));
			    cs.add(new HotFace(false, 1584, 2008, new GTile(1536, 148, 32, 40)));
			    cs.add(new HotFace(true, 1296, 1528, new GTile(1472, 148, 32, 40)));
			    // Difficulties 1 and 2 add a Chewer, a Beam, a Shieldman and a HotFace.
			    if (difficulty != 0) {
				    cs.add(new Chewer(chewerLife, new GTile(504, 80, 10, 10)));
			        cs.add(new Beam(0, 60, new GTile(908, 64, 8, 208)));
			        cs.add(new Shieldman(shieldmanLife, new GTile(297, 92, 14, 20)));
				    cs.add(new HotFace(false, 1184, 2040, new GTile(1136, 36, 32, 40)));
			    }
			    // At difficulty 2 the tile at 1777, 108 gets a Shieldman, while the else gives
			    // difficulties 0 and 1 a SideSlasher there. SideSlashers therefore total 4 at
			    // every difficulty, and Shieldmen total 2, 3 and 4.
			    if (difficulty == 2) {
		            cs.add(new Groundfire(new GTile(484, 96, 8, 16)));
		            cs.add(new Groundfire(new GTile(500, 96, 8, 16)));
		            cs.add(new Groundfire(new GTile(1828, 144, 8, 16)));
		        	cs.add(new Chewer(chewerLife, new GTile(1232, 136, 10, 10)));
			        cs.add(new SideSlasher(sideslasherLife, true, new GTile(1273, 124, 14, 20)));
			        cs.add(new Greenbug(greenbugLife, new GTile(1424, 86, 10, 10)));
			        cs.add(new Greenbug(greenbugLife, new GTile(1480, 86, 10, 10)));
			         cs.add(new Shieldman(shieldmanLife, new GTile(1777, 108, 14, 20)));
		    	}else cs.add(new SideSlasher(sideslasherLife, true, new GTile(1777, 108, 14, 20)));
		        // DieArea 1600 wide at 264.
		        cs.add(new DieArea(new GTile(128, 264, 1600, 16)));
		    	break;
		    case 122: //TomMachine

		        // First int 9 names the level of case 9, whose first DoorLink2 starts with 122.
		        cs.add(new DoorLink2(9, 154, 169, -1, new GTile(612, 128, 8, 32)));
		        // Third int 123 names the level of case 123, whose link starts with 122.
		        cs.add(new DoorLink(13, 18,  123, 202, 137, 52, new GTile(1748, 160, 8, 32)));
		        cs.add(new NPC(28, 6, new GTile(1696, 168, 28, 24)));
		        cs.add(new Chest(3, new GTile(588, 24, 24, 24)));
		        // Four identical HotFaces, each 240 further on the first GTile value.
		        cs.add(new HotFace(false, 728, 1640, new GTile(680, 148, 32, 40)));
		        cs.add(new HotFace(false, 728, 1640, new GTile(920, 148, 32, 40))); 
		        cs.add(new HotFace(false, 728, 1640, new GTile(1160, 148, 32, 40))); 
		        cs.add(new HotFace(false, 728, 1640, new GTile(1400, 148, 32, 40))); 
		      // Three Grenademen.
		      cs.add(new Grenademan(grenademanLife, new GTile(476, 68, 24, 28)));
		      cs.add(new Grenademan(grenademanLife, new GTile(856, 52, 24, 28)));
		      cs.add(new Grenademan(grenademanLife, new GTile(1416, 52, 24, 28)));
		        // Difficulties 1 and 2 get an Attacker, and difficulty 0 gets a SideSlasher
		        // instead. Attackers total 1, 2 and 4 with the unconditional one and the insane
		        // pair.
		        if (difficulty != 0) cs.add(new Attacker(attackerLife, new GTile(344, 136, 12, 24)));
		        else cs.add(new SideSlasher(sideslasherLife, true, new GTile(289, 140, 14, 20))); 
		        cs.add(new Attacker(attackerLife, new GTile(1552, 56, 12, 24)));
				// SideSlashers total 3 at every difficulty. Difficulty 0 gets the ones at 289, 689
				// and 1193, while the others get 689, 1121 and 1265.
				cs.add(new SideSlasher(sideslasherLife, true, new GTile(689, 28, 14, 20)));
				if (difficulty != 0) {
					cs.add(new SideSlasher(sideslasherLife, true, new GTile(1121, 60, 14, 20))); 
					cs.add(new SideSlasher(sideslasherLife, true, new GTile(1265, 60, 14, 20)));
				}
				else cs.add(new SideSlasher(sideslasherLife, true, new GTile(1193, 60, 14, 20))); 
				
				// Two AIBlocks, unconditional.
				cs.add(new AIBlock(new GTile(800, 0, 16, 48)));
				cs.add(new AIBlock(new GTile(1152, 128, 16, 64)));
				
				
		        // Difficulty 2 adds four GroundSpawners, two Groundfires, two Attackers, a
		        // Metalman, a Shieldman, two Beams and four Greenbugs.
		        if (difficulty == 2) {
		        	cs.add(new GroundSpawner(2, new GTile(90, 86, 12, 10)));
		        	cs.add(new GroundSpawner(2, new GTile(162, 118, 12, 10)));
		        	cs.add(new GroundSpawner(2, new GTile(682, 118, 12, 10)));
		        	cs.add(new GroundSpawner(2, new GTile(698, 118, 12, 10)));
		        	cs.add(new Groundfire(new GTile(1892, 48, 8, 16)));
		            cs.add(new Groundfire(new GTile(1908, 48, 8, 16)));
		            

		        	cs.add(new Attacker(attackerLife, new GTile(928, 168, 12, 24)));
			        cs.add(new Attacker(attackerLife, new GTile(1328, 168, 12, 24)));
			         cs.add(new Metalman(metalmanLife, new GTile(1760, 18, 24, 30)));
			         cs.add(new Shieldman(shieldmanLife, new GTile(1001, 36, 14, 20)));
			         cs.add(new Beam(30, 40, new GTile(668, 64, 8, 64)));
			         cs.add(new Beam(10, 40, new GTile(716, 64, 8, 64)));
			         cs.add(new Greenbug(greenbugLife, new GTile(560, 38, 10, 10)));
					 cs.add(new Greenbug(greenbugLife, new GTile(1208, 70, 10, 10)));
					 cs.add(new Greenbug(greenbugLife, new GTile(240, 150, 10, 10)));
					 cs.add(new Greenbug(greenbugLife, new GTile(424, 150, 10, 10)));
		    	}

		    	break;
		    case 123: //DamnationAlley
		        cs.add(new Checkpoint(new GTile(68, 168, 24, 24)));
		        // Pairs with level 122's DoorLink that has 123 as its third int.
		        cs.add(new DoorLink2(122, 1746, 169, -1, new GTile(204, 128, 8, 32)));
		        cs.add(new NPC(59, 2, new GTile(334, 168, 28, 24)));
		    	break;
		    case 124: //DamnationAlleyBoss 2
		        cs.add(new Chest(6, new GTile(964, 56, 24, 24)));
		        // Four AIBlocks among the ShadowSwords and JawLizards.
		        cs.add(new AIBlock(new GTile(720, 32, 24, 48)));
		        cs.add(new AIBlock(new GTile(904, 32, 24, 48)));
		        cs.add(new AIBlock(new GTile(1064, 128, 24, 64)));
		        cs.add(new AIBlock(new GTile(1472, 144, 24, 48)));
		        // ShadowSwords total 5 at difficulty 0 and 7 otherwise.
		        cs.add(new ShadowSword(shadowswordLife, new GTile(184, 160, 16, 32))); 
		        cs.add(new ShadowSword(shadowswordLife, new GTile(928, 160, 16, 32))); 
		        cs.add(new ShadowSword(shadowswordLife, new GTile(1376, 160, 16, 32))); 
		        cs.add(new ShadowSword(shadowswordLife, new GTile(680, 48, 16, 32))); 
		        cs.add(new ShadowSword(shadowswordLife, new GTile(784, 48, 16, 32))); 
		        // Difficulties 1 and 2 add two ShadowSwords and three JawLizards.
		        if (difficulty != 0) {
		            cs.add(new ShadowSword(shadowswordLife, new GTile(680, 160, 16, 32)));
		            cs.add(new ShadowSword(shadowswordLife, new GTile(1200, 160, 16, 32)));
		            cs.add(new JawLizard(3, new GTile(727, 178, 18, 14)));
		            cs.add(new JawLizard(3, new GTile(895, 178, 18, 14)));
		            cs.add(new JawLizard(3, new GTile(583, 146, 18, 14)));
		        }
		        // JawLizards total 9 at difficulty 0 and 14 otherwise: eight are unconditional,
		        // difficulty 0 adds one, and the other difficulties add six over three blocks.
		        cs.add(new JawLizard(3, new GTile(215, 178, 18, 14)));
		        cs.add(new JawLizard(3, new GTile(303, 178, 18, 14)));
		        cs.add(new JawLizard(3, new GTile(695, 178, 18, 14)));
		        cs.add(new JawLizard(3, new GTile(783, 178, 18, 14)));
		        cs.add(new JawLizard(3, new GTile(983, 178, 18, 14)));
		        cs.add(new JawLizard(3, new GTile(831, 178, 18, 14)));
		        cs.add(new JawLizard(3, new GTile(535, 98, 18, 14)));
		        // Six CeilingJumpers with 4.25f at difficulty 2.
		        if (difficulty == 2) {
		        	cs.add(new CeilingJumper(ceilingjumperLife, 4.25f, new GTile(216, 80, 12, 16)));
			       	cs.add(new CeilingJumper(ceilingjumperLife, 4.25f, new GTile(376, 80, 12, 16)));
			       	cs.add(new CeilingJumper(ceilingjumperLife, 4.25f, new GTile(1096, 80, 12, 16)));
			       	cs.add(new CeilingJumper(ceilingjumperLife, 4.25f, new GTile(1184, 80, 12, 16)));
			       	cs.add(new CeilingJumper(ceilingjumperLife, 4.25f, new GTile(1256, 80, 12, 16)));
			       	cs.add(new CeilingJumper(ceilingjumperLife, 4.25f, new GTile(1416, 80, 12, 16)));
		        }
		        // Two JawLizards at 823 and 855, or one at 815 for difficulty 0.
		        if (difficulty != 0) {
			        cs.add(new JawLizard(3, new GTile(823, 66, 18, 14)));
			        cs.add(new JawLizard(3, new GTile(855, 66, 18, 14)));
		        }
		        else cs.add(new JawLizard(3, new GTile(815, 66, 18, 14)));
		        cs.add(new JawLizard(3, new GTile(1375, 178, 18, 14)));
		        // Difficulties 1 and 2 get a JawLizard and a GasSquid. Difficulty 0 gets a
		        // HealthPickup and a Greenbug instead.
		        if (difficulty != 0) {
			        cs.add(new JawLizard(3, new GTile(967, 66, 18, 14)));
			        cs.add(new GasSquid(gasSquidLife, new GTile(1178, 178, 12, 14)));
		        }
		        else {
		        	cs.add(new HealthPickup(new GTile(972, 72, 8, 8)));
		        	cs.add(new Greenbug(greenbugLife, new GTile(1176, 182, 10, 10)));
		        }
		        cs.add(new GasSquid(gasSquidLife, new GTile(658, 66, 12, 14)));
		        // DieArea 240 wide.
		        cs.add(new DieArea(new GTile(1088, 264, 240, 16)));
		    	break;
		    case 125: //NiemandsLandTownFlyingIntro
		    	// This NPC's tile is 76 by 56, larger than the usual 28 by 24.
		    	cs.add(new NPC(9, 9, new GTile(186, 136, 76, 56)));
		        // Positions are written as a value minus 64: 688 - 64 is 624, 912 - 64 is 848 and
		        // 1312 - 64 is 1248.
		        cs.add(new Spikes(new GTile(688 - 64, 112, 32, 16)));
		        cs.add(new Spikes(new GTile(912 - 64, 160, 32, 16)));
		        cs.add(new Spikes(new GTile(1312 - 64, 160, 32, 16)));
		        cs.add(new DieArea(new GTile(416, 264, 960, 16)));
		        // LightArea with 0, -1 and 50.
		        cs.add(new LightArea(0, -1, 50));
		        // 1040 - 64 is 976 and 760 - 64 is 696.
		        cs.add(new FlyingFish(new GTile(1040 - 64, 128, 40, 24)));
		        cs.add(new FlyingFish(new GTile(760 - 64, 84, 40, 24)));
		    	break;
		    case 126: //Kranke Festung IntroArea
		        cs.add(new Checkpoint(new GTile(36, 568, 24, 24)));
		        // Pairs with level 35's DoorLink that has 126 as its third int; both end in 197.
		        cs.add(new DoorLink2(35, 354, 185, 197, new GTile(92, 704, 8, 32)));
		        // Three BPScreens 32 apart.
		        cs.add(new BPScreen(1, new GTile(212, 188, 24, 16)));
		        cs.add(new BPScreen(2, new GTile(244, 188, 24, 16)));
		        cs.add(new BPScreen(3, new GTile(276, 188, 24, 16)));
	        // ElectricityMachines total 3 at difficulty 0 and 5 otherwise. ShieldDrones total 2 at
	        // difficulty 0 and 4 otherwise.
	        if (difficulty != 0) {
		        cs.add(new ShieldDrone(2, new GTile(416, 560, 12, 10)));
		        cs.add(new ShieldDrone(2, new GTile(320, 136, 12, 10)));
		        cs.add(new ElectricityMachine(4, new GTile(116, 344, 24, 24)));
		        cs.add(new ElectricityMachine(4, new GTile(228, 312, 24, 24)));
		        cs.add(new ElectricityMachine(4, new GTile(228, 632, 24, 24)));
	        }
	        else {
	        	// Difficulty 0 gets one ElectricityMachine and a Greenbug in place of the three
	        	// machines and two drones above.
	        	cs.add(new ElectricityMachine(4, new GTile(356, 600, 24, 24)));
	        	cs.add(new Greenbug(greenbugLife, new GTile(112, 342, 10, 10)));
	        }
	            // HealthPickup at every difficulty.
	            cs.add(new HealthPickup(new GTile(460, 392, 8, 8)));
		        cs.add(new ElectricityMachine(4, new GTile(404, 280, 24, 24)));
		        cs.add(new ElectricityMachine(4, new GTile(228, 472, 24, 24)));
		        cs.add(new Attacker(attackerLife, new GTile(352, 280, 12, 24)));
		       
		        cs.add(new WalkingSideSlasher(walkingsideslasherLife, new GTile(240, 744, 16, 28))); 
		        cs.add(new ShieldDrone(2, new GTile(96, 296, 12, 10)));
		        cs.add(new ShieldDrone(2, new GTile(288, 360, 12, 10)));
		        cs.add(new Spikes(new GTile(320, 480, 32, 16)));
		        cs.add(new Spikes(new GTile(272, 640, 48, 16)));
		        cs.add(new Spikes(new GTile(368, 720, 48, 16)));
		        // Difficulty 2 adds four Beams, three BeamHorizontals, two Critters, six
		        // Groundfires and two CeilingJumpers.
		        if (difficulty == 2) {
		        	cs.add(new Beam(0, 65, new GTile(356, 544, 8, 80)));
		            cs.add(new Beam(12, 65, new GTile(372, 544, 8, 80)));
		            cs.add(new Beam(24, 65, new GTile(420, 544, 8, 64)));
		            cs.add(new Beam(36, 65, new GTile(436, 544, 8, 64)));
		            
		            cs.add(new BeamHorizontal(10, 45, new GTile(384, 244, 96, 8)));
		            cs.add(new BeamHorizontal(10, 28, new GTile(144, 132, 64, 8)));
		            cs.add(new BeamHorizontal(10, 28, new GTile(304, 132, 64, 8)));
	
		            cs.add(new Critter(critterLife, new GTile(171, 162, 10, 14)));
		            cs.add(new Critter(critterLife, new GTile(331, 162, 10, 14)));
		        	cs.add(new Groundfire(new GTile(116, 608, 8, 16)));
			        cs.add(new Groundfire(new GTile(132, 608, 8, 16)));
			        cs.add(new Groundfire(new GTile(420, 512, 8, 16)));
			        cs.add(new Groundfire(new GTile(436, 512, 8, 16)));
			        cs.add(new Groundfire(new GTile(36, 400, 8, 16)));
			        cs.add(new Groundfire(new GTile(52, 400, 8, 16)));
		        	// The two CeilingJumpers take different floats, 2.2f and 4.1f.
		        	cs.add(new CeilingJumper(ceilingjumperLife, 2.2f, new GTile(120, 416, 12, 16)));
			        cs.add(new CeilingJumper(ceilingjumperLife, 4.1f, new GTile(232, 384, 12, 16)));
		            
		        }
		    	break;
		    case 127: //Egypt Tutorial
		        // ReflectorBox in its five-argument form: boolean, two ints, a third int and a
		        // tile.
		        cs.add(new ReflectorBox(false, 64, 144, 3, new GTile(400, 128, 16, 16)));
		        cs.add(new ReflectorBox(true, 224, 512, 1, new GTile(368, 64, 16, 16)));
		        cs.add(new ReflectorBox(false, 64, 128, 2, new GTile(512, 96, 16, 16)));
		    
		    	// ReflectorBoxLever in its tile-only form.
		    	cs.add(new ReflectorBoxLever(new GTile(336, 208, 16, 16)));
		        cs.add(new ReflectorBoxLever(new GTile(368, 208, 16, 16)));
		        cs.add(new ReflectorBoxLever(new GTile(400, 208, 16, 16)));
		        cs.add(new DesBrick(-1, new GTile(496, 80, 16, 16)));
		        cs.add(new DesBrick(-1, new GTile(512, 80, 16, 16)));
		        cs.add(new DesBrick(-1, new GTile(232, 144, 16, 16)));
		        // The pad's 552 and 184 are 8 more than the Door tile below at 544 and 176.
		        cs.add(new BoxPad(552, 184, new GTile(232, 154, 16, 6)));
		        cs.add(new BPDecrease(new GTile(944, 48, 32, 32)));
		      // The only Door here, with true and true.
		      cs.add(new Door(-1, true, true, new GTile(544, 176, 16, 48)));
		    	break;
		    case 128: //BauBootBauShit
		    	
				// One ElectricityMachine, unconditional.
				cs.add(new ElectricityMachine(4, new GTile(292, 120, 24, 24)));
				// Difficulties 1 and 2 add a Shieldman and a SideSlasher.
				if(difficulty != 0) {
					cs.add(new Shieldman(shieldmanLife, new GTile(249, 156, 14, 20)));  
			    	cs.add(new SideSlasher(sideslasherLife, true, new GTile(393, 476, 14, 20))); 
				}
				cs.add(new SideSlasher(sideslasherLife, true, new GTile(297, 444, 14, 20)));
				// Difficulty 2 gets four Groundfires, a ShieldDrone and two BeamHorizontals with
				// 28. Difficulties 0 and 1 get one BeamHorizontal at 324 with 38.
				if(difficulty == 2) {
					cs.add(new Groundfire(new GTile(212, 256, 8, 16)));
				  cs.add(new Groundfire(new GTile(228, 256, 8, 16)));
				  cs.add(new Groundfire(new GTile(212, 384, 8, 16)));
				  cs.add(new Groundfire(new GTile(228, 384, 8, 16)));
				  cs.add(new ShieldDrone(2, new GTile(320, 232, 12, 10)));
				  cs.add(new BeamHorizontal(10, 28, new GTile(128, 324, 256, 8)));
				  cs.add(new BeamHorizontal(10, 28, new GTile(128, 420, 256, 8)));
				}
				else cs.add(new BeamHorizontal(10, 38, new GTile(128, 324, 256, 8)));
				// Two Bouncies and a WalkingSideSlasher, unconditional.
				cs.add(new Bouncy(bouncyLife, new GTile(274, 290, 12, 12)));
			  	cs.add(new Bouncy(bouncyLife, new GTile(274, 354, 12, 12)));
			    cs.add(new WalkingSideSlasher(walkingsideslasherLife, new GTile(96, 472, 16, 28))); 
		    	break;
		    case 129: //TimeColumnTutorial
		        cs.add(new ReflectorBoxLever(new GTile(168, 112, 16, 16)));
		        cs.add(new ReflectorBoxLever(new GTile(256, 208, 16, 16)));
		        // Two ReflectorBoxes and two levers.
		        cs.add(new ReflectorBox(true, 160, 448, 2, new GTile(400, 64, 16, 16)));
		        cs.add(new ReflectorBox(false, 64, 128, 3, new GTile(288, 144, 16, 16)));
		        // The pads' 392 and 408, both with 184, are 8 more than the two Door tiles below
		        // at 384 and 400, 176.
		        cs.add(new BoxPad(392, 184, new GTile(360, 154, 16, 6)));
		        cs.add(new BoxPad(408, 184, new GTile(424, 138, 16, 6)));
		        cs.add(new Box(new GTile(302, 208, 16, 16)));
		        cs.add(new Box(new GTile(321, 208, 16, 16)));
		        cs.add(new Box(new GTile(384, 64, 16, 16)));
		        cs.add(new Box(new GTile(448, 64, 16, 16)));
		       
		        // Doors at 384 and 400, each with true and false.
		        cs.add(new Door(-1, true, false, new GTile(384, 176, 16, 48)));
		        cs.add(new Door(-1, true, false, new GTile(400, 176, 16, 48)));
		        cs.add(new BPDecrease(new GTile(888, 192, 32, 32)));
		    	break;
		    case 130: //TimeColumnBoss
		    
		        // Level 130 mixes fixed placements with several difficulty tests.
		        cs.add(new AIBlock(new GTile(832, 272, 24, 128)));
		        cs.add(new Chest(0, new GTile(84, 264, 24, 24)));
		        cs.add(new ExplosiveDoor(new GTile(96, 48, 32, 48)));
		        cs.add(new TeleportStation(new GTile(904, 344, 32, 24)));
		        cs.add(new ElectricityMachine(4, new GTile(352, 120, 24, 24)));
		        // CrushmanClimbSpawn takes an int and a tile. Spawns total 1, 2 and 3.
		        cs.add(new CrushmanClimbSpawn(30, new GTile(496, 104, 40, 40)));
		        cs.add(new Checkpoint(new GTile(908, 120, 24, 24)));
		        cs.add(new Grenademan(grenademanLife, new GTile(440, 356, 24, 28)));
		        // Difficulties 1 and 2 add a second spawn and a second Grenademan.
		        if (difficulty != 0) {
			        cs.add(new CrushmanClimbSpawn(70, new GTile(728, 72, 40, 40)));
			        cs.add(new Grenademan(grenademanLife, new GTile(648, 356, 24, 28)));
		        }
		        // Difficulty 2 adds a spawn, two Groundfires, three CeilingJumpers, an
		        // ElectricityMachine and two Drones. Difficulties 0 and 1 get one Drone at 592
		        // instead.
		        if (difficulty == 2) {
		        	 cs.add(new CrushmanClimbSpawn(30, new GTile(192, 440, 40, 40))); 
			         cs.add(new Groundfire(new GTile(340, 224, 8, 16)));
			         cs.add(new Groundfire(new GTile(324, 176, 8, 16)));
			         cs.add(new CeilingJumper(ceilingjumperLife, 2.85f, new GTile(96, 224, 12, 16)));	
			        cs.add(new CeilingJumper(ceilingjumperLife, 2.85f, new GTile(152, 224, 12, 16)));
			       	cs.add(new CeilingJumper(ceilingjumperLife, 2.85f, new GTile(216, 224, 12, 16)));
			       	cs.add(new ElectricityMachine(4, new GTile(272, 104, 24, 24)));
			         cs.add(new Drone(droneLife, new GTile(512, 92, 12, 14)));
				         cs.add(new Drone(droneLife, new GTile(680, 92, 12, 14)));
			    }
		        else{
		        	 cs.add(new Drone(droneLife, new GTile(592, 92, 12, 14)));
		        }
		        // One Greenbug for difficulties 1 and 2.
		        if (difficulty != 0) cs.add(new Greenbug(greenbugLife, new GTile(192, 470, 10, 10)));
			        cs.add(new Chewer(chewerLife, new GTile(632, 316, 10, 10))); 
			        cs.add(new Chewer(chewerLife, new GTile(480, 268, 10, 10)));
			        cs.add(new Chewer(chewerLife, new GTile(544, 276, 10, 10)));
			        cs.add(new Drone(droneLife, new GTile(520, 332, 12, 14)));
			        
			      
			        // Three Snoozes, unconditional.
			        cs.add(new Snooze(snoozeLife, new GTile(180, 118, 24, 10)));
				        cs.add(new Snooze(snoozeLife, new GTile(356, 406, 24, 10)));
				        cs.add(new Snooze(snoozeLife, new GTile(108, 438, 24, 10)));
		        // ObjectControl(18) followed by four NPCs and two Bots.
		        cs.add(new ObjectControl(18)); 
		        // This NPC's tile is 80 by 32.
		        cs.add(new NPC(58, 17, new GTile(68, 256, 80, 32)));
		        cs.add(new NPC(37, 13, new GTile(506, 120, 28, 24))); 
		      
		        cs.add(new NPC(38, 15, new GTile(562, 360, 28, 24))); 
		        cs.add(new NPC(39, 14, new GTile(170, 104, 28, 24))); 
		       
		       
		        cs.add(new Bot(new GTile(768, 408, 16, 24)));	
				cs.add(new Bot(new GTile(208, 456, 16, 24)));
				
				// Four five-entry FlyingBots, paired by identical arrays with first ints 0, 600,
				// 1500 and 2400.
				cs.add
				(new FlyingBot(0, new int[]{-16, 424, 648, 824, -32}, new int[]{64, 104, 88, -16, -16}));
				cs.add
				(new FlyingBot(600, new int[]{-16, 408, 616, 808, -32}, new int[]{72, 120, 80, -16, -16}));
				cs.add
				(new FlyingBot(1500, new int[]{-16, 424, 648, 824, -32}, new int[]{64, 104, 88, -16, -16}));
				cs.add
				(new FlyingBot(2400, new int[]{-16, 408, 616, 808, -32}, new int[]{72, 120, 80, -16, -16}));
				
				// Five nine-entry FlyingBots with first ints 600, 1200, 2100, 2700 and 3600; each
				// pair of arrays is equal in length.
				cs.add
				(new FlyingBot(600, new int[]{-16, 336, 568, 800, 1080, 816, 488, 216, -32}, new int[]{472, 368, 336, 368, 336, 320, 320, 432, 448}));
				cs.add
				(new FlyingBot(1200, new int[]{-16, 328, 560, 816, 1088, 792, 480, 208, -32}, new int[]{464, 376, 344, 360, 344, 304, 336, 440, 472}));
				cs.add
				(new FlyingBot(2100, new int[]{-16, 344, 568, 800, 1072, 792, 504, 232, -32}, new int[]{472, 384, 320, 376, 336, 304, 328, 448, 464}));
				cs.add
				(new FlyingBot(2700, new int[]{-16, 336, 576, 808, 1080, 840, 512, 192, -32}, new int[]{456, 368, 328, 376, 328, 320, 320, 432, 448}));
				cs.add
				(new FlyingBot(3600, new int[]{-16, 320, 584, 808, 1064, 832, 488, 208, -32}, new int[]{456, 384, 328, 360, 336, 328, 328, 440, 456}));
		    	break;
		    case 131: //Auf der Brücke
		        // Two NPCs, nothing else.
		        cs.add(new NPC(11, 4, new GTile(211, 120, 28, 24)));
		        cs.add(new NPC(12, 2, new GTile(230, 120, 28, 24)));
		    	break;
		    case 132: //StatuenTemple

	            // Pairs with level 133, whose first DoorLink2 starts with 132.
	            cs.add(new DoorLink2(133, 426, 217, -1, new GTile(844, 48, 8, 32)));
		        cs.add(new Spikes(new GTile(40, 224, 528, 16)));
		        // FlamePlate takes two ints and no tile; four are placed 40 apart at 64.
		        cs.add(new FlamePlate(208, 64));
		        cs.add(new FlamePlate(248, 64));
		        cs.add(new FlamePlate(288, 64));
		        cs.add(new FlamePlate(328, 64));
		        cs.add(new FlamePlate(728, 192));
		        // Five Crushers at 160.
		        cs.add(new Crusher(new GTile(184, 160, 32, 48)));
		        cs.add(new Crusher(new GTile(312, 160, 32, 48)));
		        cs.add(new Crusher(new GTile(640, 160, 32, 48)));
		        cs.add(new Crusher(new GTile(768, 160, 32, 48)));
		        cs.add(new Crusher(new GTile(832, 160, 32, 48)));
		        
		        cs.add(new BigSpikes(new GTile(568, 184, 24, 24)));
		        
		        // Seven CrumblingBricks.
		        cs.add(new CrumblingBrick(new GTile(520, 184, 16, 16)));
		        cs.add(new CrumblingBrick(new GTile(456, 184, 16, 16)));
		        cs.add(new CrumblingBrick(new GTile(424, 184, 16, 16)));
		        
		        cs.add(new CrumblingBrick(new GTile(424, 88, 16, 16)));
		        cs.add(new CrumblingBrick(new GTile(520, 88, 16, 16)));
		        cs.add(new CrumblingBrick(new GTile(568, 88, 16, 16)));
		        cs.add(new CrumblingBrick(new GTile(104, 184, 16, 16)));
		  
		        // One ShieldDrone and one Metalman.
		        cs.add(new ShieldDrone(2, new GTile(544, 40, 12, 10)));
		        cs.add(new Metalman(metalmanLife, new GTile(688, 50, 24, 30)));
		    	break;
		    case 133: //Halle auf Langer Gang
		        // Pairs with level 132's DoorLink2, which starts with 133.
		        cs.add(new DoorLink2(132, 842, 57, -1, new GTile(428, 208, 8, 32)));
		        // Pairs with level 35's DoorLink that has 133 as its third int; both end in 196.
		        cs.add(new DoorLink2(35, 362, 57, 196, new GTile(364, 208, 8, 32)));
		        cs.add(new Door(69, true, false, new GTile(144, 192, 16, 48)));
		        
		        // The renderer comes before the eight parts it sits beside.
		        cs.add(new Puzzle7ColorRenderer());
		        // Eight parts numbered 0 to 7, each once, laid out as four columns at 240, 304,
		        // 368 and 432 over two rows at 112 and 144.
		        cs.add(new Puzzle7ColorPart(0, 240, 112));
		        cs.add(new Puzzle7ColorPart(4, 304, 112));
		        cs.add(new Puzzle7ColorPart(6, 368, 112));
		        cs.add(new Puzzle7ColorPart(3, 432, 112));
		        cs.add(new Puzzle7ColorPart(1, 240, 144));
		        cs.add(new Puzzle7ColorPart(2, 304, 144));
		        cs.add(new Puzzle7ColorPart(7, 368, 144));
		        cs.add(new Puzzle7ColorPart(5, 432, 144));
		    	break;
		    case 134:
		        // One ShadowSword and one FlamePlate.
		        cs.add(new ShadowSword(shadowswordLife, new GTile(336, 112, 16, 32)));
		        cs.add(new FlamePlate(456, 128));
		        // CrushmanClimbSpawns total 1 at difficulty 0 and 2 otherwise.
		        if (difficulty != 0) cs.add(new CrushmanClimbSpawn(70, new GTile(240, 104, 40, 40)));
		        cs.add(new CrushmanClimbSpawn(70, new GTile(616, 104, 40, 40)));
		        // Difficulty 2 adds two Drones and an AIBlock.
		        if (difficulty == 2) {
		        	cs.add(new Drone(droneLife, new GTile(536, 108, 12, 14)));
			        cs.add(new Drone(droneLife, new GTile(712, 116, 12, 14)));
		        	cs.add(new AIBlock(new GTile(480, 48, 24, 96)));
		    	}
		        // This AIBlock is 48 by 96.
		        cs.add(new AIBlock(new GTile(440, 48, 48, 96)));
		        
		   
		    	break;
		    case 135: //MagnusRoom

		        // Three GarageDoors, then Boss3Level6.
		        cs.add(new GarageDoor(new GTile(96, 96, 64, 48)));
			    cs.add(new GarageDoor(new GTile(160, 96, 64, 48)));
			    cs.add(new GarageDoor(new GTile(288, 96, 64, 48)));			          
		           cs.add(new Boss3Level6());
		    	break;
		    case 136: //Ende Kranke Festung
		    	// BPDecrease, Birds, an NPC and a DieArea.
		    	cs.add(new BPDecrease(new GTile(272, 112, 32, 32)));
		    
		    	cs.add(new Birds());
		        
		        // This NPC's tile is 32 by 32.
		        cs.add(new NPC(13, 10, new GTile(204, 112, 32, 32)));
		        cs.add(new DieArea(new GTile(0, 264, 192, 16))); 
		    	break;
		    case 137: //BhelobUmPellepBoss
		        
		        // Pairs with level 157, whose link starts with 137.
		        cs.add(new DoorLink2(157, 394, 121, -1, new GTile(204, 384, 8, 32)));
		        // Four platforms with 8 as their first int; the tiles do not always start at the
		        // second and third ints.
		        cs.add(new MovingPlatform(8, 112, 96, 368, 96, new GTile(144, 96, 32, 16)));
		        
		        cs.add(new MovingPlatform(8, 32, 208, 224, 208, new GTile(32, 208, 32, 16)));
		        cs.add(new MovingPlatform(8, 320, 248, 320, 400, new GTile(320, 240, 32, 16)));
		        cs.add(new MovingPlatform(8, 64, 360, 64, 496, new GTile(64, 400, 32, 16)));
		      cs.add(new ElectricityMachine(4, new GTile(164, 136, 24, 24)));
		        cs.add(new ShadowSword(shadowswordLife, new GTile(144, 256, 16, 32)));
		       cs.add(new ShadowSword(shadowswordLife, new GTile(384, 480, 16, 32)));
		        // Difficulties 1 and 2 add a Metalman and a ShieldDrone.
		        if (difficulty != 0) {
		        	cs.add(new Metalman(metalmanLife, new GTile(192, 258, 24, 30)));
		        	cs.add(new ShieldDrone(2, new GTile(432, 376, 12, 10)));
		    	}
		        // Difficulty 2 adds an ElectricityMachine, a BeamHorizontal and two Greenbugs.
		        if (difficulty == 2) {
		        	cs.add(new ElectricityMachine(4, new GTile(388, 424, 24, 24)));
		            cs.add(new BeamHorizontal(10, 25, new GTile(288, 292, 96, 8)));
		            cs.add(new Greenbug(greenbugLife, new GTile(40, 246, 10, 10)));
			        cs.add(new Greenbug(greenbugLife, new GTile(88, 246, 10, 10)));
		        	
		    	}
		        // A Metalman, a Grenademan and a Forcefield, unconditional.
		        cs.add(new Metalman(metalmanLife, new GTile(410, 258, 24, 30)));
		        cs.add(new Grenademan(grenademanLife, new GTile(296, 148, 24, 28)));
		       	cs.add(new Forcefield(new GTile(432, 48, 16, 48)));
			   
		    	break;
		    case 138: //Ende Kranke Festung
		        
		        // Level 138 holds one Checkpoint.
		        cs.add(new Checkpoint(new GTile(244, 104, 24, 24)));
		    	break;
		    case 139: //ImKopfDesSaminators
		        
		        // One NPC far along the level, at 1978.
		        cs.add(new NPC(17, 2, new GTile(1978, 120, 28, 24)));
		        
		        // DieArea 1848 wide.
		        cs.add(new DieArea(new GTile(96, 264, 1848, 16)));
		        cs.add(new AIBlock(new GTile(440, 112, 16, 48)));
		        // GarageDoors total 2 at difficulty 0 and 3 otherwise.
		        cs.add(new GarageDoor(new GTile(488, 112, 64, 48)));
		        
		        cs.add(new GarageDoor(new GTile(1272, 144, 64, 48)));
		        	if (difficulty != 0) cs.add(new GarageDoor(new GTile(1688, 96, 64, 48)));
		        
		        cs.add(new Spikes(new GTile(392, 144, 48, 16)));
		        
		        cs.add(new Spikes(new GTile(680, 208, 32, 16)));
		        cs.add(new Groundfire(new GTile(180, 112, 8, 16))); 
		        cs.add(new Groundfire(new GTile(196, 112, 8, 16)));
		        cs.add(new Groundfire(new GTile(1524, 96, 8, 16)));
		        cs.add(new Groundfire(new GTile(1540, 96, 8, 16)));
		        // Groundfires total 4 at difficulty 0 and 6 otherwise.
		        if (difficulty != 0) {
			        cs.add(new Groundfire(new GTile(1628, 128, 8, 16)));
			        cs.add(new Groundfire(new GTile(1644, 128, 8, 16)));
		        }
		        cs.add(new Shieldman(shieldmanLife, new GTile(265, 76, 14, 20)));
		        cs.add(new Shieldman(shieldmanLife, new GTile(1257, 60, 14, 20))); 
		        
		        // The tile at 1193, 108 gets a Shieldman at difficulty 2 and a SideSlasher
		        // otherwise.
		        if (difficulty == 2) {
		            cs.add(new Shieldman(shieldmanLife, new GTile(1193, 108, 14, 20)));
		        }
		        else  cs.add(new SideSlasher(sideslasherLife, true, new GTile(1193, 108, 14, 20))); 
		         
		       	// RandomSpitters total 2 at difficulty 0 and 3 otherwise.
		       	cs.add(new RandomSpitter(randomspitterLife, new GTile(644, 100, 24, 24)));
			         cs.add(new RandomSpitter(randomspitterLife, new GTile(1708, 52, 24, 24)));
			        if (difficulty != 0) cs.add(new RandomSpitter(randomspitterLife, new GTile(828, 100, 24, 24)));
			         
			       
				        // ForceWallBlob with 7, as in level 121.
				        cs.add(new ForceWallBlob(7, 1208, 32, 80, new GTile(1238, 170, 20, 22)));
				    // Metalman with the literal 5, as in level 150; difficulty 2 adds a second
				    // one.
				    cs.add(new Metalman(5, new GTile(828, 194, 24, 30)));
		        // Difficulty 2 adds two ElectricityMachines and a Metalman.
		        if (difficulty == 2) {
		        	cs.add(new ElectricityMachine(4, new GTile(1444, 56, 24, 24)));
				        cs.add(new ElectricityMachine(4, new GTile(1468, 56, 24, 24)));
				        cs.add(new Metalman(5, new GTile(956, 194, 24, 30)));
		        }
		        // The tile starts at the fourth and fifth ints, 1880 and 272, not at the second
		        // and third.
		        cs.add(new MovingPlatform(8, 1880, -16, 1880, 272, new GTile(1880, 272, 32, 16)));
		    	break;
		    case 140: //MidTownTutorial1 ShadowIntro
		        cs.add(new Checkpoint(new GTile(148, 120, 24, 24)));
		        cs.add(new ShopTerminal(new GTile(224, 112, 32, 32)));
		    	break;
		    case 141: //MidTownTutorial2 CLimb
		        
		        // Same pattern: the tile starts at the end pair, 344 and 272.
		        cs.add(new MovingPlatform(8, 344, -16, 344, 272, new GTile(344, 272, 32, 16)));
		        
		    	break;
		    case 142: //MidTownTutorial3 BoxMon
		        // ObjectControl(13).
		        cs.add(new ObjectControl(13));
		        // The platform's range is 240 to 272, and the tile starts at 272.
		        cs.add(new MovingPlatform(8, 240, 240, 240, 272, new GTile(240, 272, 32, 16)));
		        
		        cs.add(new BPScreen(2, new GTile(52, 220, 24, 16)));
			    cs.add(new BPScreen(2, new GTile(436, 220, 24, 16)));
			    
			    // Two BoxPads with 0 and 0, matched by two Boxes and two DesBricks.
			    cs.add(new BoxPad(0, 0, new GTile(184, 234, 16, 6)));
				cs.add(new BoxPad(0, 0, new GTile(312, 234, 16, 6)));
				    
				cs.add(new DesBrick(-1, new GTile(72, 48, 16, 16)));
			    cs.add(new DesBrick(-1, new GTile(424, 48, 16, 16)));
			    
				cs.add(new Box(new GTile(56, 48, 16, 16)));
			    cs.add(new Box(new GTile(440, 48, 16, 16)));
		         
			    // Boss5 is added between the bricks and the last two BPScreens.
			    cs.add(new Boss5());
			   
			    // Four BPScreens in total, two with 2 and then one each with 1 and 3.
			    cs.add(new BPScreen(1, new GTile(52, 132, 24, 16)));
			        cs.add(new BPScreen(3, new GTile(436, 132, 24, 16)));
				
			    	break;
		    case 143: //DieReuse
		    	
		    	// ObjectControl(10) first.
		    	cs.add(new ObjectControl(10));
		        
		    	 cs.add(new Chest(3, new GTile(280, 1032, 24, 24)));
		    	 
		    	 // A tile-only WaterArea 512 by 1088.
		    	 cs.add(new WaterArea(new GTile(0, 0, 512, 1088)));
		    	 break;
		    default:
		    	// Reached for a level that neither method handles, for example 34, 50 or 151
		    	// passed on from the first method's default, or a number outside 0..174. It prints
		    	// the level to standard output and adds nothing. For a level within 0..174,
		    	// writeCharacters then stores an empty icon array and writes an empty list; for
		    	// any other level, the store into mapIcons throws.
		    	System.out.println("Wrong branch (2): " + level);
		    	break;
		}
	}
}
