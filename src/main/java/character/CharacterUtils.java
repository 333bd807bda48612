package character;

import character.boss.Boss1;
import character.boss.Boss2;
import character.boss.CaveBugBoss;
import character.boss.GreymanBoss;
import character.boss.SoldierBoss;
import character.boss.TownBoss;
import character.boss.WormBoss;
import character.enemy.Beam;
import character.enemy.BeamHorizontal;
import character.enemy.BigPusher;
import character.enemy.BigSpikes;
import character.enemy.BlobSpitter;
import character.enemy.Bones;
import character.enemy.Bookworm;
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
import character.enemy.Dash;
import character.enemy.Dashlight;
import character.enemy.DieArea;
import character.enemy.Drone;
import character.enemy.ElectricityWires;
import character.enemy.FallingBallArea;
import character.enemy.FatFish;
import character.enemy.FatThug;
import character.enemy.FatThug2;
import character.enemy.Fish;
import character.enemy.GasSquid;
import character.enemy.Gaslight;
import character.enemy.GlassBrick;
import character.enemy.Greenbug;
import character.enemy.Grenademan;
import character.enemy.Groundfire;
import character.enemy.IceDrone;
import character.enemy.JawLizard;
import character.enemy.Metalman;
import character.enemy.Powerball;
import character.enemy.RedDragon;
import character.enemy.RedDragon2;
import character.enemy.SewerCrawler;
import character.enemy.Snail;
import character.enemy.Snooze;
import character.enemy.Spikeball;
import character.enemy.SpikeballChain;
import character.enemy.Spikes;
import character.enemy.Spinner;
import character.enemy.Spirit;
import character.enemy.Spitup;
import character.enemy.UpfloaterArea;
import character.enemy.WallMonster;
import character.enemy.WallspiderNest;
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
import character.object.Door;
import character.object.DoorLink;
import character.object.DoorLink2;
import character.object.EffectControl;
import character.object.FlowerVase;
import character.object.Forcefield;
import character.object.Graffiti;
import character.object.GraffitiColorOrb;
import character.object.GraffitiLock;
import character.object.HealthPickup;
import character.object.HeroPad;
import character.object.KeyBox;
import character.object.Level1Screen;
import character.object.Lever;
import character.object.Lever2;
import character.object.LightArea;
import character.object.Motorcycle;
import character.object.MovingPlatform;
import character.object.MovingPlatform2;
import character.object.ObjectControl;
import character.object.Pinball;
import character.object.Puzzle1Power3;
import character.object.Puzzle2Colors;
import character.object.Puzzle4Wires;
import character.object.Puzzle4WiresBatterySlot;
import character.object.Puzzle6WaterPipes;
import character.object.ReflectorBox;
import character.object.ReflectorBoxLever;
import character.object.SecretHatch;
import character.object.ShopItems;
import character.object.ShopTerminal;
import character.object.Sign;
import character.object.Speakers;
import character.object.SwitchInv;
import character.object.TeleportStation;
import character.object.Tree;
import character.object.TreeFlower;
import character.object.TurningHead;
import character.object.TurningHeadControl;
import character.object.WaterArea;

import geom.GTile;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import misc.GArrayList;

import resources.TileMapLoader;

/**
 * Builds the per-level character lists that TileMapLoader writes out, and records which map icon
 * indices each level uses. All state and methods are static.
 */
public final class CharacterUtils {
	/**
	 * Holds one row per level number, so only levels 0 to 174 fit. A row stays null until
	 * writeCharacters runs for that level.
	 */
	public static int [][] mapIcons = new int [175][];
	/**
	 * Set by writeCharacters before any character of the level is created, so it holds that call's
	 * difficulty for the whole build.
	 */
	public static int curDifficulty;
	
	/**
	 * Builds every character of one level at one difficulty, stores the level's map icon indices
	 * in mapIcons, then writes the whole list to fos through TileMapLoader. A level below 0 or
	 * above 174 throws ArrayIndexOutOfBoundsException at the mapIcons store. That store comes
	 * after the list is built but before anything is written, so nothing reaches fos in that case.
	 */
	public static void writeCharacters(int level, int difficulty, DataOutputStream fos){
		// Stored before writeCharacters1 so the value is already in place while the characters are
		// constructed.
		curDifficulty = difficulty;
		GArrayList<Character> cs = new GArrayList<Character>(32);
		// Fills cs in place. The order of the adds below becomes the order TileMapLoader writes.
		writeCharacters1( cs,  level,  difficulty,  fos);
		
		// collect the map icon indices of the characters placed in this level
		Set<Integer> ilist = new HashSet<Integer>();
		List<Integer> flowerIds = new ArrayList<Integer>();
		// Each character gives at most one icon index. The first matching branch wins and later
		// branches are not tried. The set drops duplicates, so several chests of one kind still
		// give one index. A character that matches no branch adds nothing.
		for (int i = 0; i < cs.size(); i++) {
			Character c = cs.get(i);
			int cid = c.getID();
			if (cid == 38){
				ilist.add(5);
			} else if (cid == 5){
				// The cast relies on every character with ID 5 being a BPScreen; any other class
				// with that ID throws ClassCastException here. A bpIndex of 1 gives icon index 0,
				// and 3 gives 2.
				BPScreen sc = (BPScreen) c;
				ilist.add(sc.bpIndex-1);
			} else if (cid == 9){
				ilist.add(3);
			} else if (cid == 169){
				ilist.add(7);
			} else if (cid == 157) {
				ilist.add(10);
			} else if (c.getType() == 4){
				ilist.add(12);
			} else if (cid == 78 || cid == 84) {
				ilist.add(6);
			} else if (cid == 187){
				ilist.add(14);
			} else if (c.getID() == 37){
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
		
		// The array is exactly as long as the set, so next() runs once per element and never runs
		// past the end. Indices come out in HashSet iteration order, not in the order the
		// characters were added, and nothing here sorts them.
		int [] data = new int[ilist.size()];
		Iterator<Integer> iter = ilist.iterator();
		for (int i = 0; i < data.length; i++){
			data[i] = iter.next().intValue();
		}
		// An empty set stores a zero-length array, not null, so the row is non-null even when no
		// character matched. A second run for the same level replaces the earlier row.
		mapIcons[level] = data;
		

		// Every character in cs is written, including those that added no map icon, in the order
		// the cases added them.
		TileMapLoader.writeCharacters(cs, fos);
	}
	
	/**
	 * Appends the characters of one level to cs according to difficulty. Difficulty is only ever
	 * compared with 0, 1 and 2. Levels without a case are passed on unchanged to writeCharacters2.
	 * fos is only forwarded here, never written.
	 */
	private static void writeCharacters1(GArrayList<Character> cs, int level, int difficulty, DataOutputStream fos){
		// This is 1 only for difficulty 2. Any other value, including out-of-range ones such as 3
		// or -1, gives 0.
		int difInsane = (difficulty==2)?1:0;
		// This is 1 for every difficulty except 0, so 0, 1, 2 give 0, 1, 1. The OR with difInsane
		// never changes the result, because difficulty 2 is already non-zero.
		int difNormalInsane = difInsane | ((difficulty==0)?0:1);
		
		// enemy life values depending on the difficulty
		int fatthugLife = 3 + difficulty;
		// Worked values for difficulty 0, 1, 2: fatthug 3, 4, 5; critter 2, 3, 4. For fatthug2
		// they are 6, 8, 9, because difficulty 2 takes one back from the rise of 2 per step.
		int fatthug2Life = 6 + 2*difficulty - difInsane;
		int critterLife = 2 + difficulty;
		// Lives built from difInsane alone stay flat from 0 to 1 and rise only at 2, so gaslight
		// has 2, 2, 3. Lives built from difNormalInsane rise once from 0 to 1 and then stay, so
		// chewer has 1, 2, 2.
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
		// Grenademan rises by 2 only at difficulty 2, giving 4, 4, 6.
		int grenademanLife = 4 + difInsane*2;
		int droneLife = 1 + difNormalInsane;
		int sideslasherLife = 2 + difNormalInsane;
		int shieldmanLife = 2 + difInsane;
		int randomspitterLife = 4 + difInsane;
		int ceilingjumperLife = 2 + difInsane;
		int brainLife = 1 + difNormalInsane;
		// Metalman adds both flags, 2 for difNormalInsane and 1 for difInsane, giving 4, 6, 7.
		int metalmanLife = 4 + difNormalInsane*2 + difInsane;
		// Wallspider nest counts difficulty once and then difInsane again, giving 4, 5, 7.
		int wallspidernestLife = 4 + difficulty + difInsane;
		
		// Each case only appends and cs is never cleared, so characters already in cs before the
		// call stay ahead of these. Every case ends in break, so nothing falls through into the
		// next level.
		switch (level){
		case 0:
			cs.add(new Birds());
			cs.add(new ObjectControl(15));

			cs.add(new AIBlock(new GTile(1168.0F, 176.0F, 16, 32)));
			cs.add(new AIBlock(new GTile(1328.0F, 176.0F, 16, 32)));
			
			cs.add(new DoorLink(7, 12, 35, 106, 185, 185, new GTile(1332.0F, 176.0F, 8, 32)));
			cs.add(new DoorLink(7, 12, 15, 2274, 73, 189, new GTile(1332.0F, 80.0F, 8, 32)));
			
			cs.add(new DoorLink2(5, 266, 185, -1, new GTile(428.0F, 128.0F, 8, 32)));
			cs.add(new DoorLink2(12, 186, 185, -1, new GTile(252.0F, 192.0F, 8, 32)));
			cs.add(new DoorLink2(4, 106, 185, -1, new GTile(836.0F, 208.0F, 8, 32)));
			
			//NPC
			cs.add(new NPC(26, 3, new GTile(608.0F, 168.0F, 28, 24)));
			cs.add(new NPC(30, 5, new GTile(736.0F, 216.0F, 28, 24)));
			cs.add(new NPC(29, 4, new GTile(80.0F, 168.0F, 28, 24)));
			cs.add(new NPC(35, 12, new GTile(1256.0F, 184.0F, 28, 24)));
			
			cs.add(new Box(new GTile(4.0F, 176.0F, 16, 16)));
			cs.add(new DesBrick(-1, new GTile(20.0F, 176.0F, 16, 16)));

			break;
		case 1:
			cs.add(new Birds());
			cs.add(new TownBoss());
			cs.add(new DoorLink(7, 12, 10, 74, 217, 42, new GTile(972.0F, 80.0F, 8, 32)));
			
			break;
		case 2:
			cs.add(new DoorLink(7, 12, 11, 954, 201, 51, new GTile(44.0F, 160.0F, 8, 32)));
			
			cs.add(new GreymanBoss());
			break;
		// Difficulty changes only the lives here, not the counts: 12 critters, 5 fat thugs, 5
		// drones and one grenademan at every difficulty.
		case 3:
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
			
			cs.add(new MovingPlatform(6, 328, 128, 328, 496, new GTile(328.0F, 128.0F, 32, 16)));
			
			break;
		case 4:
			cs.add(new DoorLink2(0, 834, 217, -1, new GTile(108.0F, 176.0F, 8, 32)));
			
			cs.add(new BlackForcefield(new GTile(272.0F, 160.0F, 16, 48)));
			
			cs.add(new Sign(0, new GTile(1316.0F, 184.0F, 24, 24)));
			cs.add(new Sign(1, new GTile(1236.0F, 104.0F, 24, 24)));
			cs.add(new Sign(2, new GTile(1060.0F, 184.0F, 24, 24)));
			cs.add(new Sign(3, new GTile(932.0F, 184.0F, 24, 24)));
			cs.add(new Sign(4, new GTile(836.0F, 184.0F, 24, 24)));
			
			cs.add(new Sign(5, new GTile(356.0F, 184.0F, 24, 24)));
			cs.add(new Sign(6, new GTile(324.0F, 184.0F, 24, 24)));
			
			cs.add(new Chest(0, new GTile(1172.0F, 104.0F, 24, 24)));
			
			cs.add(new Door(-1, true, false, new GTile(176.0F, 160.0F, 16, 48)));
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
			cs.add(new DoorLink2(35, 330, 57, 193, new GTile(940.0F, 208.0F, 8, 32)));
			cs.add(new DoorLink2(1, 970, 89, -1, new GTile(76.0F, 208.0F, 8, 32)));
			
			cs.add(new ReflectorBoxLever(9, new GTile(456.0F, 224.0F, 16, 16)));
			
			cs.add(new Door(63, true, false, new GTile(672.0F, 192.0F, 16, 48)));
			
			cs.add(new Chest(3, new GTile(796.0F, 120.0F, 24, 24)));
			
			cs.add(new BlackForcefield(new GTile(240.0F, 192.0F, 16, 48)));
			cs.add(new Pinball());
			
			break;
		case 11:
			cs.add(new DoorLink2(35, 298, 57, 191, new GTile(60.0F, 192.0F, 8, 32)));
			cs.add(new DoorLink2( 2, 42, 169, -1, new GTile(956.0F, 192.0F, 8, 32)));
			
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
			
			cs.add(new TeleportStation(new GTile(288.0F, 184.0F, 32, 24)));
		
			break;
		// There are 8 FatThug2 with 6, 8 or 9 lives and 2 Metalman with 4, 6 or 7 lives. The
		// counts are the same at every difficulty.
		case 13:
			cs.add(new DoorLink2(107, 186, 73, -1, new GTile(84.0F, 208.0F, 8, 32)));
			
			cs.add(new Chest(3, new GTile(324.0F, 120.0F, 24, 24)));
			cs.add(new Chest(6, new GTile(358.0F, 120.0F, 24, 24)));
			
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
			cs.add(new Credits());
			break;
		// Counts per difficulty 0, 1, 2: fat thugs 3, 4, 5; ceiling crawlers 2, 3, 4; greenbugs 3,
		// 5, 6; groundfire 0, 0, 2. Gaslights are 2, 2, 3, because the else branch swaps the
		// gaslight at 1584 for two others. The health pickup at 776 is left out only at difficulty
		// 2.
		case 15:
			cs.add(new Camera( true, new GTile(56.0F, 80.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(2344.0F, 48.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(1296.0F, 144.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 0, 4, new GTile(1520.0F, 192.0F, 16, 16)));
			if (difficulty != 2) cs.add(new HealthPickup(new GTile(776.0F, 72.0F, 8, 8)));
			cs.add(new BPScreen(1, new GTile(1276.0F, 76.0F, 24, 16)));
			cs.add(new Speakers(true, new GTile(688.0F, 128.0F, 16, 16)));
			cs.add(new FlowerVase(new GTile(1763.0F, 184.0F, 24, 24)));
			cs.add(new SecretHatch (0, new GTile(1288.0F, 136.0F, 16, 16)));
			cs.add(new BlackForcefield(new GTile(2456.0F, 160.0F, 16, 48)));
			cs.add(new Checkpoint(new GTile(224.0F, 136.0F, 24, 24)));
			cs.add(new Checkpoint(new GTile(2516.0F, 184.0F, 24, 24)));
			
			cs.add(new DoorLink2(0, 1330, 89, 189, new GTile(2276.0F, 64.0F, 8, 32)));
			cs.add(new DoorLink(0, 7, 33, 258, 201, 240, new GTile(644.0F, 80.0F, 8, 32)));
			
			cs.add(new NPC(3, 2, new GTile(614.0F, 168.0F, 28, 24)));
			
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
			cs.add(new FatThug(fatthugLife, new GTile(1096.0F, 200.0F, 20, 24)));

			cs.add(new FatThug(fatthugLife, new GTile(1296.0F, 136.0F, 20, 24)));
			
			if (difficulty!=0) cs.add(new FatThug(fatthugLife, new GTile(1544.0F, 184.0F, 20, 24)));
			
			if (difficulty!=0) cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(2112.0F, 112.0F, 14, 10)));
			cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(528.0F, 48.0F, 14, 10)));
			cs.add(new CeilingCrawler(ceilingCrawlerLife, new GTile(1744.0F, 80.0F, 14, 10)));
			
			cs.add(new Gaslight(gaslightLife, new GTile(1884.0F, 176.0F, 8, 16)));
			
			// Only difficulty 2 takes the else branch. Difficulties 0 and 1 both get the single
			// gaslight at 1584.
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
				cs.add(new Greenbug(greenbugLife, new GTile(808.0F, 150.0F, 10, 10)));
				cs.add(new Greenbug(greenbugLife, new GTile(2096.0F, 198.0F, 10, 10)));
			}
		
			//GREENBUGS - ALL MODES
			cs.add(new Greenbug(greenbugLife, new GTile(864.0F, 150.0F, 10, 10)));
			cs.add(new Greenbug(greenbugLife, new GTile(1304.0F, 230.0F, 10, 10)));
			cs.add(new Greenbug(greenbugLife, new GTile(2160.0F, 198.0F, 10, 10)));
	
			cs.add(new ObjectControl(18));
		
			//NPCS
			cs.add(new NPC(53, 16, new GTile(818.0F, 136.0F, 28, 24)));
			cs.add(new NPC(54, 13, new GTile(1074.0F, 200.0F, 28, 24)));
			cs.add(new NPC(57, 14, new GTile(1426.0F, 184.0F, 28, 24)));
			cs.add(new NPC(55, 16, new GTile(1530.0F, 184.0F, 28, 24)));
			cs.add(new NPC(56, 15, new GTile(2122.0F, 184.0F, 28, 24)));
			
			//BOTS
			cs.add(new Bot(new GTile(1120.0F, 136.0F, 16, 24)));
			cs.add(new Bot(new GTile(1280.0F, 136.0F, 16, 24)));
			cs.add(new Bot(new GTile(416.0F, 88.0F, 16, 24)));
			cs.add(new Bot(new GTile(1800.0F, 184.0F, 16, 24)));
			break;
		case 16:
			cs.add(new Camera( true, new GTile(416.0F, 144.0F, 16, 16)));
			cs.add(new Door(-1, false, false, new GTile(112.0F, 160.0F, 16, 48)));
			cs.add(new Door(-1, false, false, new GTile(384.0F, 160.0F, 16, 48)));
			cs.add(new Spikes(new GTile(176.0F, 192.0F, 16, 16)));
			cs.add(new Spikes(new GTile(320.0F, 192.0F, 16, 16)));
			cs.add(new AIBlock(new GTile(192.0F, 192.0F, 8, 16)));
			cs.add(new AIBlock(new GTile(312.0F, 192.0F, 8, 16)));
			cs.add(new SoldierBoss());
			break;
		// Beams per difficulty 0, 1, 2 are 5, 6, 7. Difficulty 2 rebuilds the whole set with other
		// arguments and replaces the beam at 2172 with two beams at 2164 and 2180. Chewers are 3
		// at difficulty 0 and 5 otherwise.
		case 17:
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
			if (difficulty != 2){
				cs.add(new Beam(0, 90, new GTile(228.0F, 32.0F, 8, 144)));
				// Inside the non-2 branch only difficulty 1 gets this beam, so difficulty 0 has
				// one fewer.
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

			cs.add(new Critter(critterLife, new GTile(723.0F, 114.0F, 10, 14)));
			
			cs.add(new FatThug(fatthugLife, new GTile(576.0F, 184.0F, 20, 24)));
			cs.add(new FatThug(fatthugLife, new GTile(944.0F, 184.0F, 20, 24)));
			cs.add(new FatThug(fatthugLife, new GTile(1536.0F, 184.0F, 20, 24)));
			cs.add(new FatThug(fatthugLife, new GTile(1968.0F, 184.0F, 20, 24)));
			cs.add(new Chewer(chewerLife, new GTile(1352.0F, 144.0F, 10, 10)));
			cs.add(new Chewer(chewerLife, new GTile(1448.0F, 128.0F, 10, 10)));
			cs.add(new Chewer(chewerLife, new GTile(1824.0F, 176.0F, 10, 10)));
			if (difficulty!=0){
				cs.add(new Chewer(chewerLife, new GTile(1296.0F, 80.0F, 10, 10)));
				cs.add(new Chewer(chewerLife, new GTile(1904.0F, 152.0F, 10, 10)));
			}
			cs.add(new Drone(droneLife, new GTile(408.0F, 164.0F, 12, 14)));
			cs.add(new Drone(droneLife, new GTile(1616.0F, 168.0F, 12, 14)));
			break;
		// Counts per difficulty 0, 1, 2: critters 4, 5, 7; falling ball areas 4, 5, 6; Dash 1, 2,
		// 2; greenbugs 3, 3, 4. Groundfire is added only at difficulty 2.
		case 18:
			cs.add(new SecretHatch(0, new GTile(136.0F, 576.0F, 16, 16)));
			cs.add(new Graffiti(2, 3, new GTile(120.0F, 368.0F, 64, 32)));
			cs.add(new Spikes(new GTile(112.0F, 752.0F, 208, 16)));
			
			cs.add(new Chest(3, new GTile(300.0F, 536.0F, 24, 24)));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(72.0F, 416.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 0, 4, new GTile(368.0F, 400.0F, 16, 16)));
			cs.add(new Camera( true, new GTile(32.0F, 576.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(336.0F, 928.0F, 16, 16)));
			cs.add(new HealthPickup(new GTile(72.0F, 88.0F, 8, 8)));

			// Four columns spaced 16 apart go at x = 104, 120, 136, 152 and at x = 232, 248, 264,
			// 280. Each column is two bricks high, 16 bricks in all.
			for (int x = 0; x < 4; x ++){
				cs.add(new DesBrick(-1, new GTile(104+x*2*8, 1008.0F, 16, 16)));
				cs.add(new DesBrick(-1, new GTile(104+x*2*8, 992.0F, 16, 16)));
				
				cs.add(new DesBrick(-1, new GTile(232+x*2*8, 976.0F, 16, 16)));
				cs.add(new DesBrick(-1, new GTile(232+x*2*8, 960.0F, 16, 16)));
			}
			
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

			if (difficulty!=0) cs.add(new Dash(3, false, new GTile(104.0F, 153.0F, 10, 15)));
			cs.add(new Dash(3, true, new GTile(222.0F, 401.0F, 10, 15)));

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
			cs.add(new Spikes(new GTile(152.0F, 144.0F, 32, 16)));
			cs.add(new Spikes(new GTile(248.0F, 176.0F, 32, 16)));
			cs.add(new Level1Screen(new GTile(224.0F, 96.0F, 40, 32)));
			cs.add(new Level1Screen(new GTile(288.0F, 96.0F, 40, 32)));
			cs.add(new Level1Screen(new GTile(328.0F, 96.0F, 40, 32)));
			cs.add(new Level1Screen(new GTile(288.0F, 128.0F, 40, 32)));
			cs.add(new BPDecrease(new GTile(360.0F, 160.0F, 32, 32)));
			cs.add(new NPC(15, 0, new GTile(320.0F, 168.0F, 28, 24)));
			break;
		// Counts per difficulty 0, 1, 2: fat thugs 2, 2, 3; greenbugs 6, 8, 8; critters 1, 2, 2.
		// Gaslights are 0, 1, 2, because the nested check gives difficulty 0 none.
		case 20:
			cs.add(new Level1Screen(new GTile(776.0F, 120.0F, 40, 32)));
			cs.add(new SecretHatch(0, new GTile(412.0F, 176.0F, 16, 16)));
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
			
			cs.add(new BoxPad(1592, 168, new GTile(1888.0F, 202.0F, 16, 6)));
			cs.add(new BoxPad(1688, 168, new GTile(1936.0F, 202.0F, 16, 6)));
			cs.add(new BoxPad(1784, 168, new GTile(1984.0F, 202.0F, 16, 6)));
			
			cs.add(new DesBrick(150, new GTile(1888.0F, 192.0F, 16, 16)));
			cs.add(new DesBrick(150, new GTile(1936.0F, 192.0F, 16, 16)));
			cs.add(new DesBrick(150, new GTile(1984.0F, 192.0F, 16, 16)));
			
			cs.add(new Door(-1, true, true, new GTile(1584.0F, 160.0F, 16, 48)));
			cs.add(new Door(-1, true, true, new GTile(1680.0F, 160.0F, 16, 48)));
			cs.add(new Door(-1, true, true, new GTile(1776.0F, 160.0F, 16, 48)));
			
			cs.add(new Lever(-1, -1, false, 21, new GTile(1472.0F, 192.0F, 16, 16)));
			
			cs.add(new ObjectControl(0));
			
			cs.add(new FatThug(fatthugLife, new GTile(2224.0F, 184.0F, 20, 24)));
			
			cs.add(new FatThug(fatthugLife, new GTile(784.0F, 152.0F, 20, 24)));
			if (difficulty != 2){
				if (difficulty == 1)cs.add(new Gaslight(gaslightLife, new GTile(2340.0F, 176.0F, 8, 16)));
			} else {
				cs.add(new FatThug(fatthugLife, new GTile(872.0F, 152.0F, 20, 24)));
				cs.add(new Gaslight(gaslightLife, new GTile(2328.0F, 176.0F, 8, 16)));
				cs.add(new Gaslight(gaslightLife, new GTile(2352.0F, 176.0F, 8, 16)));
			}
			
			//GREENBUGS
			if (difficulty!=0){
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
			cs.add(new Door(14, new GTile(176.0F, 160.0F, 16, 48)));
			
			cs.add(new ObjectControl(6));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(360.0F, 224.0F, 16, 16)));
			
			cs.add(new GraffitiLock(new GTile(200.0F, 176.0F, 16, 16)));
			cs.add(new GraffitiColorOrb(new GTile(271.0F, 176.0F, 2, 32)));
			cs.add(new GraffitiColorOrb(new GTile(287.0F, 176.0F, 2, 32)));
			cs.add(new GraffitiColorOrb(new GTile(303.0F, 176.0F, 2, 32)));
			cs.add(new GraffitiColorOrb(new GTile(319.0F, 176.0F, 2, 32)));
			cs.add(new GraffitiColorOrb(new GTile(335.0F, 176.0F, 2, 32)));

			cs.add(new Chest(3, new GTile(84.0F, 184.0F, 24, 24)));
			
			break;
		case 22:
			
			cs.add(new SecretHatch(0, new GTile(336.0F, 376.0F, 16, 16)));
			
			cs.add(new Spikes(new GTile(224.0F, 656.0F, 32, 16)));
			cs.add(new Spikes(new GTile(392.0F, 656.0F, 16, 16)));
			cs.add(new NPC(2, 3, new GTile(82.0F, 152.0F, 28, 24)));
			cs.add(new EffectControl(0));
			cs.add(new Camera( true, new GTile(32.0F, 672.0F, 16, 16)));
			
			cs.add(new FlowerVase(new GTile(48.0F, 56.0F, 24, 24)));
			
			cs.add(new Checkpoint(new GTile(52.0F, 728.0F, 24, 24)));
			
			cs.add(new Puzzle1Power3(new GTile(248.0F, 752.0F, 96, 128)));
			
			cs.add(new Door(6, new GTile(184.0F, 864.0F, 16, 48)));
			cs.add(new Door(6, new GTile(200.0F, 864.0F, 16, 48)));
			
			cs.add(new HealthPickup(new GTile(428.0F, 136.0F, 8, 8)));
			
			// Five critters spaced 64 apart in y, each shifted up by 6, land at y = 258, 322, 386,
			// 450, 514.
			for (int y = 0; y < 5; y++){
				cs.add(new Critter(critterLife, new GTile(168.0F, 264+y*8*8-6, 10, 14)));
			}
			// Seven critters follow the same rule starting from 232, landing at y = 226, 290, 354,
			// 418, 482, 546, 610.
			for (int y = 0; y < 7; y++){
				cs.add(new Critter(critterLife, new GTile(456.0F, 232+y*8*8-6, 10, 14)));
			}
			
			cs.add(new BPScreen(3, new GTile(56.0F, 1004.0F, 24, 16)));
			
			cs.add(new FallingBallArea(0, new GTile(304.0F, 216.0F, 32, 168)));
			cs.add(new FallingBallArea(0, new GTile(128.0F, 736.0F, 24, 112)));

			break;
		case 23:
			cs.add(new SecretHatch(0, new GTile(336.0F, 168.0F, 16, 16)));
			cs.add(new Spikes(new GTile(216.0F, 208.0F, 112, 16)));
			cs.add(new AIBlock(new GTile(216.0F, 208.0F, 112, 16)));
			cs.add(new BPDecrease(new GTile(120.0F, 80.0F, 32, 32)));
			
			cs.add(new Camera( false, new GTile(432.0F, 48.0F, 16, 16)));
			
			cs.add(new Gaslight(gaslightLife, new GTile(272.0F, 128.0F, 8, 16)));
			break;
		case 24:
			cs.add(new SecretHatch(0, new GTile(400.0F, 184.0F, 16, 16)));
			
			cs.add(new FlowerVase(1, new GTile(40.0F, 184.0F, 24, 24)));
			cs.add(new FlowerVase(2, new GTile(99.0F, 184.0F, 24, 24)));
			cs.add(new FlowerVase(3, new GTile(119.0F, 184.0F, 24, 24)));
			
			cs.add(new NPC(14, 2, new GTile(76.0F, 184.0F, 28, 24)));
			
			cs.add(new AIBlock(new GTile(272.0F, 176.0F, 8, 32)));
			break;
		// Counts per difficulty 0, 1, 2: groundfire 4, 6, 7; drones 2, 3, 3; BigSpikes 0, 1, 1.
		// The dashes and the greenbug are the same at every difficulty.
		case 25:
			cs.add(new Level1Screen(new GTile(120.0F, 208.0F, 40, 32)));
			cs.add(new Level1Screen(new GTile(120.0F, 240.0F, 40, 32)));
			
			cs.add(new DoorLink(0, 7, 146, 642, 89, 192, new GTile(228.0F, 752.0F, 8, 32)));
			
			cs.add(new SecretHatch(0, new GTile(80.0F, 56.0F, 16, 16)));
			
			cs.add(new AnimatedInteractiveObject(false, 0, 4, new GTile(432.0F, 608.0F, 16, 16)));
			
			cs.add(new ElectricityWires(new GTile(363.0F, 576.0F, 10, 40)));
			
			cs.add(new Graffiti(3, 1, new GTile(200.0F, 448.0F, 64, 32)));
			
			cs.add(new FlowerVase(new GTile(51.0F, 504.0F, 24, 24)));
			cs.add(new FlowerVase(new GTile(69.0F, 504.0F, 24, 24)));

			cs.add(new FlowerVase(0, new GTile(382.0F, 600.0F, 24, 24)));
			
			if (difficulty!=0) cs.add(new BigSpikes(new GTile(208.0F, 648.0F, 48, 24)));
			
			cs.add(new AIBlock(new GTile(368.0F, 576.0F, 16, 48)));
			cs.add(new AIBlock(new GTile(248.0F, 80.0F, 16, 24)));
			
			cs.add(new Camera( false, new GTile(480.0F, 736.0F, 16, 16)));
			
			cs.add(new Spikes(new GTile(264.0F, 512.0F, 80, 16)));
			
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
			if (difficulty != 0 ) cs.add(new Drone(droneLife, new GTile(184.0F, 100.0F, 12, 14)));
			
			cs.add(new Dash(3, true, new GTile(246.0F, 289.0F, 10, 15)));
			cs.add(new Dash(3, false, new GTile(312.0F, 161.0F, 10, 15)));
			cs.add(new Dash(3, false, new GTile(192.0F, 113.0F, 10, 15)));
			break;
		case 26:
			cs.add(new Spikes(new GTile(120.0F, 208.0F, 32, 16)));
			
			cs.add(new DieArea(new GTile(288.0F, 264.0F, 112, 16)));
			
			cs.add(new BPDecrease(new GTile(432.0F, 112.0F, 32, 32)));
			
			cs.add(new Chewer(chewerLife, new GTile(336.0F, 64.0F, 10, 10)));
			cs.add(new Chewer(chewerLife, new GTile(368.0F, 120.0F, 10, 10)));
			break;
		case 27:
			cs.add(new SecretHatch(0, new GTile(1400.0F, 104.0F, 16, 16)));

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

			cs.add(new ReflectorBox(-1, false, 160, 160, 1, new GTile(1416.0F, 160.0F, 16, 16)));
			cs.add(new ReflectorBox(-1, false, 176, 176, 1, new GTile(1416.0F, 176.0F, 16, 16)));
			cs.add(new ReflectorBox(-1, false, 192, 192, 1, new GTile(1416.0F, 192.0F, 16, 16)));
			
			cs.add(new ReflectorBox(-1, false, 152, 152, 1, new GTile(1120.0F, 152.0F, 16, 16)));
			cs.add(new ReflectorBox(-1, false, 168, 168, 1, new GTile(1120.0F, 168.0F, 16, 16)));
			cs.add(new ReflectorBox(-1, false, 184, 184, 1, new GTile(1120.0F, 184.0F, 16, 16)));
			
			cs.add(new Box(new GTile(1299.0F, 128.0F, 16, 16)));
			cs.add(new Box(new GTile(1295.0F, 111.0F, 16, 16)));

			cs.add(new DieArea(new GTile(776.0F, 272.0F, 448, 16)));

			// The lever's last argument and the door's first are both 22, so edit them together.
			cs.add(new Lever(136, 56, false, 22, new GTile(1104.0F, 64.0F, 16, 16)));
			cs.add(new Door(22, new GTile(128.0F, 48.0F, 16, 48)));
			
			cs.add(new FlowerVase(new GTile(680.0F, 200.0F, 24, 24)));
			
			cs.add(new Camera( true, new GTile(40.0F, 48.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(752.0F, 80.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(1208.0F, 32.0F, 16, 16)));

			cs.add(new NPC(0, 0, new GTile(890.0F, 120.0F, 28, 24)));
			cs.add(new NPC(61, 4, new GTile(1568.0F, 184.0F, 28, 24)));
			cs.add(new Tree(new GTile(1768.0F, 72.0F, 96, 136)));
			cs.add(new Tree(new GTile(2312.0F, 72.0F, 96, 136)));
			cs.add(new TreeFlower(new GTile(1736.0F, 176.0F, 32, 32)));
			cs.add(new TreeFlower(new GTile(1832.0F, 176.0F, 32, 32)));
			cs.add(new TreeFlower(new GTile(1864.0F, 176.0F, 32, 32)));
			
			cs.add(new TreeFlower(new GTile(2248.0F, 176.0F, 32, 32)));
			cs.add(new TreeFlower(new GTile(2296.0F, 176.0F, 32, 32)));
			cs.add(new TreeFlower(new GTile(2328.0F, 176.0F, 32, 32)));
			cs.add(new TreeFlower(new GTile(2392.0F, 176.0F, 32, 32)));

			
			cs.add(new Forcefield(new GTile(1608.0F, 160.0F, 16, 48)));

			cs.add(new Greenbug(greenbugLife, new GTile(1296.0F, 198.0F, 10, 10)));
			cs.add(new Critter(critterLife, new GTile(960.0F, 210.0F, 10, 14)));
			
			break;
		// Counts per difficulty 0, 1, 2: chewers 2, 3, 3; greenbugs 4, 5, 5; drones 1, 2, 2. Only
		// difficulty 2 adds the FatThug2, the FatThug and the two gaslights.
		case 28:
			cs.add(new SecretHatch(0, new GTile(1392.0F, 176.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(2176.0F, 152.0F, 16, 16)));
			
			cs.add(new BPScreen(1, new GTile(1008.0F, 108.0F, 24, 16)));
			cs.add(new BPScreen(1, new GTile(376.0F, 92.0F, 24, 16)));
			cs.add(new BPScreen(2, new GTile(860.0F, 204.0F, 24, 16)));
			cs.add(new BPScreen(3, new GTile(2140.0F, 108.0F, 24, 16)));
			cs.add(new BPScreen(2, new GTile(1872.0F, 220.0F, 24, 16)));
			
			cs.add(new AnimatedInteractiveObject(false, 0, 4, new GTile(72.0F, 192.0F, 16, 16)));
			
			cs.add(new Camera( false, new GTile(696.0F, 80.0F, 16, 16)));
			cs.add(new Camera( true, new GTile(1272.0F, 32.0F, 16, 16)));
			
			cs.add(new Door(-1, new GTile(2184.0F, 80.0F, 16, 48)));
			
			cs.add(new Chewer(chewerLife, new GTile(2376.0F, 184.0F, 10, 10)));
			cs.add(new Chewer(chewerLife, new GTile(2248.0F, 112.0F, 10, 10)));
			if (difficulty!=0) {
				cs.add(new Chewer(chewerLife, new GTile(2416.0F, 120.0F, 10, 10)));
			}
			
			cs.add(new Drone(droneLife, new GTile(2016.0F, 176.0F, 12, 14)));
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

			
			if (difficulty==2){
				cs.add(new FatThug2(fatthug2Life, new GTile(2016.0F, 216.0F, 20, 24)));
				
				cs.add(new FatThug(fatthugLife, new GTile(1112.0F, 200.0F, 20, 24)));
				cs.add(new Gaslight(gaslightLife, new GTile(1364.0F, 128.0F, 8, 16)));
				cs.add(new Gaslight(gaslightLife, new GTile(1412.0F, 128.0F, 8, 16)));
			}
			

			// Three columns at x = 456, 472, 488 go at y 192 and 176, and three at x = 1224, 1240,
			// 1256 go at y 128 and 112, 12 bricks in all.
			for (int i = 0; i < 3; i++){
				cs.add(new DesBrick(-1, new GTile(456+i*2*8, 192.0F, 16, 16)));
				cs.add(new DesBrick(-1, new GTile(456+i*2*8, 176.0F, 16, 16)));
				
				cs.add(new DesBrick(-1, new GTile(1224+i*2*8, 128.0F, 16, 16)));
				cs.add(new DesBrick(-1, new GTile(1224+i*2*8, 112.0F, 16, 16)));
				
			}
			
			// Four columns from x 520 to 568 and four from 648 to 696, in steps of 16, each get a
			// brick at y 144 and 160, 16 bricks in all.
			for (int i = 0; i < 4; i++){
				cs.add(new DesBrick(-1, new GTile(520+i*2*8, 144.0F, 16, 16)));
				cs.add(new DesBrick(-1, new GTile(520+i*2*8, 160.0F, 16, 16)));
				
				cs.add(new DesBrick(-1, new GTile(648+i*2*8, 144.0F, 16, 16)));
				cs.add(new DesBrick(-1, new GTile(648+i*2*8, 160.0F, 16, 16)));
				
			}
			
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
			
			cs.add(new DoorLink2(146, 522, 89, -1, new GTile(108.0F, 176.0F, 8, 32)));
			break;
		case 31:
			cs.add(new Graffiti(1, 1, new GTile(1040.0F, 144.0F, 64, 32)));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(816.0F, 192.0F, 16, 16)));
			cs.add(new NPC(34, 0, new GTile(1883.0F, 184.0F, 28, 24)));
			cs.add(new Checkpoint(new GTile(104.0F, 184.0F, 24, 24)));
			cs.add(new Door(7, new GTile(2472.0F, 176.0F, 16, 48)));
			cs.add(new DieArea(new GTile(144.0F, 272.0F, 1664, 16)));
			cs.add(new BPScreen(2, new GTile(2092.0F, 156.0F, 24, 16)));
			cs.add(new Camera( false, new GTile(448.0F, 80.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(2168.0F, 96.0F, 16, 16)));
			cs.add(new Camera( true, new GTile(1008.0F, 48.0F, 16, 16)));
			cs.add(new FlowerVase(0, new GTile(1953.0F, 184.0F, 24, 24)));
			
			// Negative y places these chasers above row 0 of the map. The sixth, at y 296, is the
			// only one below it.
			cs.add(new Chaser(0, new GTile(80.0F, -74.0F, 48, 32)));
			cs.add(new Chaser(1, new GTile(128.0F, -64.0F, 48, 32)));
			cs.add(new Chaser(2, new GTile(144.0F, -56.0F, 48, 32)));
			cs.add(new Chaser(3, new GTile(200.0F, -70.0F, 48, 32)));
			cs.add(new Chaser(4, new GTile(208.0F, -65.0F, 48, 32)));
			cs.add(new Chaser(5, new GTile(176.0F, 296.0F, 48, 32)));
			
			
			cs.add(new Puzzle2Colors(new GTile(2312.0F, 88.0F, 96, 96)));
			break;
		case 32:
			cs.add(new Checkpoint(new GTile(248.0F, 200.0F, 24, 24)));
			cs.add(new AnimatedInteractiveObject(false, 4, 4, new GTile(456.0F, 208.0F, 16, 16)));
			cs.add(new Camera( true, new GTile(160.0F, 128.0F, 16, 16)));
			cs.add(new Camera( false, new GTile(336.0F, 128.0F, 16, 16)));
			break;
		case 33:
			cs.add(new Boss1());
			cs.add(new DoorLink(0, 7, 15, 642, 89, 195, new GTile(260.0F, 192.0F, 8, 32)));
			
			break;
		case 35:
			cs.add(new DoorLink2(0, 1330, 185, 185, new GTile(108.0F, 176.0F, 8, 32)));
			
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
			
			cs.add(new CeilingJumper(ceilingjumperLife, 2.4f, new GTile(968.0F, 32.0F, 12, 16)));
			cs.add(new CeilingJumper(ceilingjumperLife, 2.4f, new GTile(1048.0F, 32.0F, 12, 16)));
			
			cs.add(new Spitup(spitupLife, new GTile(731.0F, 196.0F, 10, 12)));
			cs.add(new Spitup(spitupLife, new GTile(795.0F, 164.0F, 10, 12)));
			cs.add(new Spitup(spitupLife, new GTile(859.0F, 132.0F, 10, 12)));
			
			cs.add(new GasSquid(gasSquidLife, new GTile(922.0F, 98.0F, 12, 14)));
			cs.add(new GasSquid(gasSquidLife, new GTile(2282.0F, 130.0F, 12, 14)));
			
			cs.add(new Spikes(new GTile(2192.0F, 160.0F, 192, 16)));
			
			cs.add(new Bookworm(bookwormLife, new GTile(1360.0F, 128.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(1432.0F, 128.0F, 10, 16)));

			cs.add(new Bookworm(bookwormLife, new GTile(1904.0F, 128.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(2000.0F, 128.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(2032.0F, 128.0F, 10, 16)));
			break;
		case 37:
			cs.add(new ObjectControl(9));
			cs.add(new DieArea(new GTile(64.0F, 270.0F, 2352, 16)));
			cs.add(new BPScreen(1, new GTile(1764.0F, 188.0F, 24, 16)));
			cs.add(new BPScreen(3, new GTile(900.0F, 220.0F, 24, 16)));
			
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
			
			cs.add(new MovingPlatform(0, 96, 64, 96, 144, new GTile(96.0F, 144.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 176, 80, 416, 80, new GTile(176.0F, 80.0F, 32, 16)));

			cs.add(new MovingPlatform(0, 400, 208, 576, 208, new GTile(400.0F, 208.0F, 32, 16)));
			
			cs.add(new MovingPlatform(0, 672, 144, 848, 144, new GTile(672.0F, 144.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 672, 240, 768, 240, new GTile(672.0F, 240.0F, 32, 16)));
			
			cs.add(new MovingPlatform(0, 976, 160, 1296, 160, new GTile(976.0F, 160.0F, 32, 16)));
			
			cs.add(new MovingPlatform(0, 1488, 32, 1488, 128, new GTile(1488.0F, 32.0F, 32, 16)));
			
			cs.add(new MovingPlatform(0, 2032, 32, 2032, 160, new GTile(2032.0F, 32.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 2128, 32, 2128, 160, new GTile(2128.0F, 96.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 2224, 32, 2224, 160, new GTile(2224.0F, 144.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 2320, 32, 2320, 160, new GTile(2320.0F, 80.0F, 32, 16)));
			
			cs.add(new DesBrick(-1, new GTile(1472.0F, 144.0F, 16, 16)));
			cs.add(new DesBrick(-1, new GTile(1488.0F, 144.0F, 16, 16)));
			cs.add(new DesBrick(-1, new GTile(1504.0F, 144.0F, 16, 16)));
			cs.add(new DesBrick(-1, new GTile(1520.0F, 144.0F, 16, 16)));
			cs.add(new DesBrick(-1, new GTile(1536.0F, 144.0F, 16, 16)));
			

			cs.add(new Snooze(snoozeLife, new GTile(660.0F, 54.0F, 24, 10)));

			cs.add(new Snooze(snoozeLife, new GTile(1852.0F, 54.0F, 24, 10)));
			break;
		case 38:
			cs.add(new Chest(0, new GTile(116.0F, 104.0F, 24, 24)));
			cs.add(new Chest(6, new GTile(148.0F, 104.0F, 24, 24)));
			
			cs.add(new Checkpoint(new GTile(204.0F, 104.0F, 24, 24)));

			cs.add(new NPC(4, 0, new GTile(170.0F, 104.0F, 28, 24)));
			
			cs.add(new DoorLink2(59, 74, 169, -1,  new GTile(380.0F, 96.0F, 8, 32)));
			break;
		// Difficulty 0 gets the two greenbugs, and difficulty 1 gets the same two plus one brain.
		// Difficulty 2 gets two brains and a spinner in their place, plus one more spikeball and
		// one more wall monster.
		case 39:
			cs.add(new ShopTerminal(new GTile(208.0F, 672.0F, 32, 32)));
			
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(176.0F, 688.0F, 16, 16)));

			cs.add(new Spikes(0, new GTile(432.0F, 992.0F, 48, 16)));
			cs.add(new Spikes(2, new GTile(32.0F, 48.0F, 96, 16)));
			cs.add(new Spikes(2, new GTile(32.0F, 208.0F, 16, 16)));
			cs.add(new Spikes(2, new GTile(112.0F, 208.0F, 16, 16)));
			
			cs.add(new ObjectControl(3));
			cs.add(new MovingPlatform(0, 64, 144, 64, 656, new GTile(64.0F, 144.0F, 32, 16)));

			
			cs.add(new Spikeball(0, new GTile(465.0F, 881.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(401.0F, 769.0F, 14, 14)));
			
			cs.add(new Spikeball(0, new GTile(97.0F, 977.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(97.0F, 993.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(113.0F, 993.0F, 14, 14)));

			cs.add(new Spikeball(0, new GTile(177.0F, 977.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(225.0F, 929.0F, 14, 14)));
			
			if (difficulty==2){
				cs.add(new Spikeball(0, new GTile(257.0F, 977.0F, 14, 14)));
				
				cs.add(new WallMonster(true, 1, new GTile(468.0F, 832.0F, 12, 16)));
			}
			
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
			
			if (difficulty != 2){
				cs.add(new Greenbug(greenbugLife, new GTile(216.0F, 150.0F, 10, 10)));
				cs.add(new Greenbug(greenbugLife, new GTile(360.0F, 150.0F, 10, 10)));
			} else {
				cs.add(new Brain(brainLife, new GTile(269.0F, 162.0F, 14, 14)));
				cs.add(new Spinner(spinnerLife, new GTile(292.0F, 100.0F, 24, 24)));
			}
	
			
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
			cs.add(new AIBlock(new GTile(648.0F, 176.0F, 24, 32)));
			cs.add(new BPScreen(3, new GTile(724.0F, 76.0F, 24, 16)));
			
			cs.add(new Box(new GTile(658.0F, 48.0F, 16, 16)));
			cs.add(new Box(new GTile(1248.0F, 96.0F, 16, 16)));
			cs.add(new Box(new GTile(1264.0F, 96.0F, 16, 16)));
			
			cs.add(new Chest(6, new GTile(1372.0F, 184.0F, 24, 24)));
			cs.add(new Chest(0, new GTile(1396.0F, 184.0F, 24, 24)));
			cs.add(new Chest(0, new GTile(1420.0F, 184.0F, 24, 24)));
			
			cs.add(new CrumblingBrick(new GTile(704.0F, 208.0F, 16, 16)));
			cs.add(new CrumblingBrick(new GTile(784.0F, 208.0F, 16, 16)));
			cs.add(new CrumblingBrick(new GTile(832.0F, 208.0F, 16, 16)));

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
			

			cs.add(new RedDragon2(68, new GTile(752.0F, 152.0F, 52, 32)));
			
			break;
		// Counts per difficulty 0, 1, 2: gas squids 1, 2, 3; powerballs 1, 2, 2; spirits 0, 2, 2;
		// wall monsters 2, 2, 6; beams 0, 0, 2. Only difficulty 0 gets the health pickup at 200,
		// 120, in place of the second gas squid and powerball.
		case 42:
			cs.add(new TeleportStation(new GTile(816.0F, 456.0F, 32, 24)));
			
			cs.add(new SecretHatch(0, new GTile(576.0F, 272.0F, 16, 16)));
			
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(171.0F, 176.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(944.0F, 144.0F, 16, 16)));
			
			cs.add(new Chest(0, new GTile(804.0F, 280.0F, 24, 24)));
			
			cs.add(new FlowerVase(new GTile(590.0F, 88.0F, 24, 24)));

			cs.add(new Spikes(1, new GTile(320.0F, 176.0F, 16, 32)));
			cs.add(new Spikes(3, new GTile(352.0F, 272.0F, 16, 32)));
			cs.add(new Spikes(3, new GTile(320.0F, 384.0F, 16, 32)));
			cs.add(new Spikes(3, new GTile(704.0F, 320.0F, 16, 32)));

			cs.add(new Door(60, true, false, new GTile(744.0F, 64.0F, 16, 48)));
			// The lever's last argument and the door's first are both 60, so edit them together.
			cs.add(new Lever(752, 72, false, 60, new GTile(792.0F, 96.0F, 16, 16)));
			cs.add(new Checkpoint(new GTile(68.0F, 424.0F, 24, 24)));
			
			cs.add(new CrumblingBrick(new GTile(352.0F, 128.0F, 16, 16)));
			cs.add(new CrumblingBrick(new GTile(432.0F, 128.0F, 16, 16)));

			cs.add(new Spitup(spitupLife, new GTile(243.0F, 388.0F, 10, 12)));
			cs.add(new Spitup(spitupLife, new GTile(387.0F, 260.0F, 10, 12)));

			cs.add(new WallMonster(false, 1, new GTile(224.0F, 136.0F, 12, 16)));
			cs.add(new WallMonster(false, 1, new GTile(320.0F, 256.0F, 12, 16)));
			
			if (difficulty == 2){
				cs.add(new WallMonster(true, 1, new GTile(468.0F, 320.0F, 12, 16)));
				cs.add(new WallMonster(true, 1, new GTile(468.0F, 336.0F, 12, 16)));
				
				cs.add(new WallMonster(false, 1, new GTile(320.0F, 240.0F, 12, 16)));
				cs.add(new WallMonster(false, 1, new GTile(224.0F, 224.0F, 12, 16)));
				
				cs.add(new Beam( 10, 33, new GTile(580.0F, 160.0F, 8, 144)));
				cs.add(new Beam( 10, 33, new GTile(596.0F, 160.0F, 8, 144)));
			}
		
			if (difficulty != 0){
				cs.add(new Spirit(1, new GTile(336.0F, 448.0F, 256, 32)));
				cs.add(new Spirit(1, new GTile(480.0F, 72.0F, 168, 40)));
			}

			cs.add(new Bookworm(bookwormLife, new GTile(480.0F, 464.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(264.0F, 464.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(760.0F, 288.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(864.0F, 288.0F, 10, 16)));
			

			cs.add(new Powerball(2, new GTile(656.0F, 264.0F, 12, 12)));
			cs.add(new GasSquid(gasSquidLife, new GTile(522.0F, 98.0F, 12, 14)));
			
			
			if (difficulty==0){
				cs.add(new HealthPickup(new GTile(200.0F, 120.0F, 8, 8)));
			} else {
				cs.add(new GasSquid(gasSquidLife, new GTile(610.0F, 98.0F, 12, 14)));
				
				cs.add(new Powerball(2, new GTile(312.0F, 104.0F, 12, 12)));
			}
			if (difficulty==2){
			    cs.add(new GasSquid(gasSquidLife, new GTile(770.0F, 98.0F, 12, 14)));
			}

			cs.add(new ObjectControl(18));
			
			//NPCS
			cs.add(new NPC(48, 15, new GTile(274.0F, 456.0F, 28, 24)));
			cs.add(new NPC(49, 14, new GTile(682.0F, 456.0F, 28, 24)));
			cs.add(new NPC(50, 15, new GTile(554.0F, 88.0F, 28, 24)));
			cs.add(new NPC(51, 16, new GTile(426.0F, 328.0F, 28, 24)));
			cs.add(new NPC(52, 13, new GTile(810.0F, 280.0F, 28, 24)));
			
			//BOTS
			cs.add(new Bot(new GTile(768.0F, 88.0F, 16, 24)));
			cs.add(new Bot(new GTile(544.0F, 280.0F, 16, 24)));
			break;
		case 43:
			cs.add(new ObjectControl(2));
			cs.add(new SwitchInv(new GTile(288.0F, 48.0F, 16, 16)));
	
			cs.add(new Spikes(0, new GTile(184.0F, 192.0F, 32, 16)));
			cs.add(new Spikes(0, new GTile(352.0F, 192.0F, 32, 16)));
			
			cs.add(new Spikes(0, new GTile(464.0F, 192.0F, 480, 16)));
			
			cs.add(new Spikes(2, new GTile(624.0F, 80.0F, 48, 16)));
			cs.add(new Spikes(2, new GTile(832.0F, 64.0F, 32, 16)));
			break;
		// Only difficulty 2 gets the wallspider nest, with 7 lives. The spitup is left out only at
		// difficulty 0.
		case 44:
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

			cs.add(new Spikes(1, new GTile(160.0F, 160.0F, 16, 32)));
			cs.add(new Spikes(1, new GTile(96.0F, 336.0F, 16, 32)));
			
			cs.add(new Spikes(2, new GTile(128.0F, 208.0F, 32, 16)));
			
			cs.add(new Spikes(2, new GTile(384.0F, 256.0F, 16, 16)));
			cs.add(new Spikes(2, new GTile(320.0F, 400.0F, 32, 16)));
			
			cs.add(new Spikes(3, new GTile(304.0F, 384.0F, 16, 16)));
			
			
			cs.add(new MovingPlatform(0, 176, 192, 304, 192, new GTile(176.0F, 192.0F, 32, 16)));
			
			cs.add(new MovingPlatform(0, 128, 240, 128, 432, new GTile(128.0F, 240.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 320, 432, 320, 576, new GTile(320.0F, 576.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 128, 624, 128, 736, new GTile(128.0F, 624.0F, 32, 16)));
			cs.add(new MovingPlatform(0, 160, 624, 384, 624, new GTile(160.0F, 624.0F, 32, 16)));

			cs.add(new Chest(0, new GTile(884.0F, 200.0F, 24, 24)));

			cs.add(new HealthPickup(new GTile(460.0F, 712.0F, 8, 8)));
			if (difficulty == 2){
				cs.add(new WallspiderNest(wallspidernestLife, new GTile(242.0F, 362.0F, 20, 20)));
			}

			if (difficulty!=0){
				cs.add(new Spitup(spitupLife, new GTile(243.0F, 532.0F, 10, 12)));
			}
			break;
		case 45:
			cs.add(new Puzzle4Wires(new GTile(192.0F, 80.0F, 96, 144)));
			cs.add(new Puzzle4WiresBatterySlot(new GTile(352.0F, 112.0F, 16, 16)));
			
			cs.add(new Door(10, true, false, new GTile(272.0F, 352.0F, 16, 48)));
			cs.add(new MovingPlatform(0, 96, 224, 96, 416, new GTile(96.0F, 224.0F, 32, 16)));
			cs.add(new Chest(3, new GTile(380.0F, 376.0F, 24, 24)));

			break;
		case 46:
			cs.add(new DieArea(new GTile(256.0F, 256.0F, 64, 16)));
			cs.add(new NPC(19, 4, new GTile(187.0F, 136.0F, 28, 24)));
			cs.add(new LightArea(1, -1, -1));
			break;
		case 47:
			cs.add(new Chest(3, new GTile(372.0F, 104.0F, 24, 24)));
			cs.add(new LightArea(2, -1, -1));
			break;
		// The three ceiling jumpers exist only at difficulty 2, and they pass 4f where the other
		// levels pass values from 2.3f to 4.4f.
		case 48:
			cs.add(new BPDecrease(new GTile(256.0F, 128.0F, 32, 32)));
			
			cs.add(new AnimatedInteractiveObject(false, 8, 4, new GTile(392.0F, 144.0F, 16, 16)));
			
			cs.add(new Bookworm(bookwormLife, new GTile(176.0F, 144.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(320.0F, 144.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(360.0F, 144.0F, 10, 16)));
			
			if (difficulty == 2){
				cs.add(new CeilingJumper(ceilingjumperLife, 4f, new GTile(112.0F, 48.0F, 12, 16)));
				cs.add(new CeilingJumper(ceilingjumperLife, 4f, new GTile(256.0F, 48.0F, 12, 16)));
				cs.add(new CeilingJumper(ceilingjumperLife, 4f, new GTile(360.0F, 48.0F, 12, 16)));
			}
			break;
		// Groundfire per difficulty 0, 1, 2 is 0, 3, 4. The nest uses wallspidernestLife, so it
		// has 4, 5 or 7 lives.
		case 49:
			cs.add(new Spikes(2, new GTile(352.0F, 176.0F, 16, 16)));
			cs.add(new Spikes(2, new GTile(352.0F, 240.0F, 16, 16)));
			cs.add(new Spikes(2, new GTile(352.0F, 304.0F, 16, 16)));
			cs.add(new Spikes(2, new GTile(352.0F, 368.0F, 16, 16)));
			
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(403.0F, 480.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 8, 4, new GTile(416.0F, 480.0F, 16, 16)));
			

			cs.add(new WallspiderNest(wallspidernestLife, new GTile(290.0F, 314.0F, 20, 20)));
			
			if (difficulty == 2) cs.add(new Groundfire(new GTile(404.0F, 432.0F, 8, 16)));
			if (difficulty != 0) {
				cs.add(new Groundfire(new GTile(404.0F, 176.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(308.0F, 240.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(404.0F, 304.0F, 8, 16)));
			}
			
			cs.add(new Checkpoint(new GTile(92.0F, 472.0F, 24, 24)));
			cs.add(new Snooze(snoozeLife, new GTile(164.0F, 118.0F, 24, 10)));
			break;
		// The spinner at 788 is added only at difficulty 2. Brains and critters are the same at
		// every difficulty.
		case 51:
			cs.add(new Spikes(new GTile(320.0F, 160.0F, 64, 16)));
			
			cs.add(new BPScreen(3, new GTile(188.0F, 124.0F, 24, 16)));
			
			cs.add(new Brain(brainLife, new GTile(85.0F, 130.0F, 14, 14)));
			cs.add(new Brain(brainLife, new GTile(237.0F, 130.0F, 14, 14)));
			if (difficulty == 2){
				cs.add(new Spinner(spinnerLife, new GTile(788.0F, 84.0F, 24, 24)));
			}
			
			cs.add(new Critter(critterLife, new GTile(752.0F, 130.0F, 10, 14)));
			cs.add(new Critter(critterLife, new GTile(832.0F, 130.0F, 10, 14)));
			
			cs.add(new RedDragon2(20, new GTile(546.0F, 56.0F, 52, 32)));
			break;
		// The four groundfires exist only at difficulty 2. The spirit, spitups and spikes are the
		// same at every difficulty.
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
			
			if (difficulty == 2){
				cs.add(new Groundfire(new GTile(692.0F, 192.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(708.0F, 192.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(820.0F, 192.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(836.0F, 192.0F, 8, 16)));

			}
			break;
		case 53:
			cs.add(new BPDecrease(new GTile(416.0F, 160.0F, 32, 32)));
			
			cs.add(new SpikeballChain(0, 32, 176, 18));
			
			// 8x4 grid of bricks with one box and a few gaps
			for (int y = 0; y < 4; y++){
				// These are 8 by 4 cells of 16 pixels starting at (32, 96). Cell (1,1) holds a box
				// at (48, 112), and cells (2,1), (2,2), (3,2) and (7,3) stay empty. The other 27
				// cells get bricks.
				for (int x = 0; x < 8; x++){
					if (x==1 && y==1){
						cs.add(new Box(new GTile(32+x*2*8, 96+y*2*8, 16, 16)));
					} else if ((x==2 && y==1) || (x==2&&y==2) || (x==3&&y==2) || (x==7&&y==3)){
						
					} else {
						cs.add(new DesBrick(-1, new GTile(32+x*2*8, 96+y*2*8, 16, 16)));
					}
				}
			}
			break;
		case 54:
			cs.add(new SecretHatch(0, new GTile(112.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(128.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(272.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(304.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(320.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(368.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(384.0F, 224.0F, 16, 16)));
			cs.add(new SecretHatch(0, new GTile(400.0F, 224.0F, 16, 16)));

			cs.add(new ObjectControl(12));
			
			for (int i = 0; i < 11; i++){
				// i from 0 to 10 gives ry = 64, 80, up to 224, so 11 boxes are stacked 16 apart in
				// one column at x 64. ry is also passed twice before the tile.
				int ry = 64 + i * 2 * 8;
				cs.add(new ReflectorBox(-1, false, ry, ry, 1, new GTile(64.0F, ry, 16, 16)));
			}
			
			cs.add(new Chest(0, new GTile(148.0F, 88.0F, 24, 24)));
			cs.add(new NPC(25, 0, new GTile(292.0F, 216.0F, 28, 24)));
			cs.add(new Box(new GTile(419.0F, 112.0F, 16, 16)));
			cs.add(new Box(new GTile(422.0F, 128.0F, 16, 16)));

			cs.add(new Box(new GTile(418.0F, 144.0F, 16, 16)));
			
			cs.add(new Door(-1, true, false, new GTile(448.0F, 192.0F, 16, 48)));
			
			break;
		// Wall monsters per difficulty 0, 1, 2 are 4, 2, 6, because the pair at x 32, y 592 and
		// 624 is added for every difficulty except 1. Groundfire is 8, 10, 10, gas squids 1, 2, 2
		// and spitups 0, 1, 1.
		case 55:
			cs.add(new SecretHatch(0, new GTile(432.0F, 352.0F, 16, 16)));
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(178.0F, 752.0F, 16, 16)));
			
			cs.add(new Groundfire(new GTile(132.0F, 272.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(148.0F, 272.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(164.0F, 272.0F, 8, 16)));

			cs.add(new Groundfire(new GTile(212.0F, 272.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(228.0F, 272.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(244.0F, 272.0F, 8, 16)));
			
			cs.add(new Groundfire(new GTile(324.0F, 464.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(340.0F, 464.0F, 8, 16)));
			
			if (difficulty!=0) {
				cs.add(new Groundfire(new GTile(324.0F, 560.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(340.0F, 560.0F, 8, 16)));
				
				cs.add(new Spitup(spitupLife, new GTile(251.0F, 100.0F, 10, 12)));
			}

			cs.add(new FlowerVase(new GTile(370.0F, 552.0F, 24, 24)));

			cs.add(new Checkpoint(new GTile(356.0F, 744.0F, 24, 24)));

			// All six RedDragon entries share the same second tile, (0, 0) sized 52 by 32. Only
			// the first tile and the boolean differ.
			cs.add(new RedDragon(false, new GTile(304.0F, 432.0F, 64, 48), new GTile(0.0F, 0.0F, 52, 32)));
			cs.add(new RedDragon(true, new GTile(144.0F, 432.0F, 64, 48), new GTile(0.0F, 0.0F, 52, 32)));
			
			cs.add(new RedDragon(false, new GTile(240.0F, 336.0F, 64, 48), new GTile(0.0F, 0.0F, 52, 32)));
			cs.add(new RedDragon(true, new GTile(128.0F, 336.0F, 64, 48), new GTile(0.0F, 0.0F, 52, 32)));
			
			cs.add(new RedDragon(false, new GTile(224.0F, 240.0F, 64, 48), new GTile(0.0F, 0.0F, 52, 32)));
			cs.add(new RedDragon(true, new GTile(104.0F, 240.0F, 64, 48), new GTile(0.0F, 0.0F, 52, 32)));
			
			cs.add(new WallMonster(false, 1, new GTile(32.0F, 160.0F, 12, 16)));
			cs.add(new WallMonster(true, 1, new GTile(468.0F, 160.0F, 12, 16)));
			if (difficulty == 2){
				cs.add(new WallMonster(false, 1, new GTile(32.0F, 176.0F, 12, 16)));
				cs.add(new WallMonster(true, 1, new GTile(468.0F, 176.0F, 12, 16)));
			}
			if (difficulty != 1){
				cs.add(new WallMonster(false, 1, new GTile(32.0F, 592.0F, 12, 16)));
				cs.add(new WallMonster(false, 1, new GTile(32.0F, 624.0F, 12, 16)));
			}
			
			cs.add(new Brain(brainLife, new GTile(309.0F, 370.0F, 14, 14)));
			cs.add(new Brain(brainLife, new GTile(61.0F, 466.0F, 14, 14)));
			
			cs.add(new AIBlock(new GTile(256.0F, 240.0F, 32, 48)));
			cs.add(new AIBlock(new GTile(96.0F, 336.0F, 32, 48)));
			cs.add(new AIBlock(new GTile(384.0F, 432.0F, 32, 48)));
			
			cs.add(new AIBlock(new GTile(64.0F, 48.0F, 16, 48)));
			cs.add(new AIBlock(new GTile(432.0F, 48.0F, 16, 48)));
			
			cs.add(new CeilingJumper(ceilingjumperLife, 2.4f, new GTile(376.0F, 48.0F, 12, 16)));
			cs.add(new CeilingJumper(ceilingjumperLife, 2.4f, new GTile(120.0F, 48.0F, 12, 16)));
			
			cs.add(new Spikeball(0, new GTile(113.0F, 641.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(113.0F, 657.0F, 14, 14)));
			

			if (difficulty!=0) cs.add(new GasSquid(gasSquidLife, new GTile(202.0F, 594.0F, 12, 14)));

			cs.add(new GasSquid(gasSquidLife, new GTile(426.0F, 562.0F, 12, 14)));
			
			cs.add(new WallspiderNest(wallspidernestLife, new GTile(310.0F, 278.0F, 20, 20)));

			break;
		// Difficulty 0 skips both spitups, the drone and the AIBlock at 464, 112. The chewers are
		// the same at every difficulty.
		case 56:
			cs.add(new BigSpikes(new GTile(480.0F, 200.0F, 144, 24)));

			cs.add(new Box(new GTile(432.0F, 128.0F, 16, 16))); 
			cs.add(new Box(new GTile(448.0F, 128.0F, 16, 16))); 

			cs.add(new Box(new GTile(448.0F, 176.0F, 16, 16)));
			cs.add(new Box(new GTile(464.0F, 176.0F, 16, 16)));
			
			cs.add(new BPScreen(1, new GTile(52.0F, 92.0F, 24, 16)));
			
			cs.add(new FlowerVase(new GTile(908.0F, 72.0F, 24, 24)));
			
			cs.add(new Bones(true, new GTile(420.0F, 64.0F, 12, 24)));
			cs.add(new Bones(false, new GTile(720.0F, 80.0F, 12, 24)));
			
			if (difficulty!=0){
				cs.add(new Spitup(spitupLife, new GTile(795.0F, 148.0F, 10, 12)));
				cs.add(new Spitup(spitupLife, new GTile(859.0F, 116.0F, 10, 12)));
				
				cs.add(new AIBlock(new GTile(464.0F, 112.0F, 16, 48)));
				cs.add(new Drone(droneLife, new GTile(576.0F, 132.0F, 12, 14)));
			}
			
			cs.add(new Chewer(chewerLife, new GTile(552.0F, 88.0F, 10, 10)));
			cs.add(new Chewer(chewerLife, new GTile(624.0F, 152.0F, 10, 10)));
			cs.add(new Chewer(chewerLife, new GTile(536.0F, 144.0F, 10, 10)));
			break;
		// Counts per difficulty 0, 1, 2: wall monsters 3, 5, 9; beams 2, 4, 4; groundfire 0, 0, 2.
		case 57:
			cs.add(new SecretHatch(0, new GTile(560.0F, 144.0F, 16, 16)));
			
			cs.add(new AnimatedInteractiveObject(false, 8, 4, new GTile(877.0F, 160.0F, 16, 16)));
			
			cs.add(new Spikes(new GTile(400.0F, 432.0F, 64, 16)));
			cs.add(new Spikes(new GTile(864.0F, 272.0F, 96, 16)));
			
			cs.add(new DoorLink2(6, 154, 169, -1, new GTile(300.0F, 416.0F, 8, 32)));
			
			cs.add(new TeleportStation(new GTile(552.0F, 152.0F, 32, 24)));
			
			cs.add(new Checkpoint(new GTile(228.0F, 424.0F, 24, 24)));
			
			cs.add(new Chest(0, new GTile(72.0F, 248.0F, 24, 24)));

			cs.add(new ArrowArea(true, new GTile(864.0F, 336.0F, 48, 112)));
			
			if (difficulty != 0){
				cs.add(new WallMonster(false, 1, new GTile(128.0F, 288.0F, 12, 16)));
				cs.add(new WallMonster(true, 1, new GTile(340.0F, 288.0F, 12, 16)));
			}
			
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
			
			cs.add(new CeilingJumper(ceilingjumperLife, 2.3f, new GTile(264.0F, 64.0F, 12, 16)));
			cs.add(new AIBlock(new GTile(400.0F, 64.0F, 16, 48)));
			
			cs.add(new Spirit(1, new GTile(560.0F, 408.0F, 152, 40)));
			cs.add(new Spitup(spitupLife, new GTile(299.0F, 292.0F, 10, 12)));
			
			cs.add(new Powerball(2, new GTile(400.0F, 208.0F, 12, 12)));
			
			cs.add(new Spinner(spinnerLife, new GTile(644.0F, 276.0F, 24, 24)));
			cs.add(new Beam( 40, 90, new GTile(420.0F, 64.0F, 8, 80)));
			cs.add(new Beam( 40, 90, new GTile(500.0F, 64.0F, 8, 80)));

			if (difficulty != 0){
				cs.add(new Beam( 40, 90, new GTile(436.0F, 64.0F, 8, 80)));
				cs.add(new Beam( 40, 90, new GTile(484.0F, 64.0F, 8, 80)));
			}
			
			cs.add(new Spikeball(0, new GTile(881.0F, 225.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(801.0F, 193.0F, 14, 14)));
			cs.add(new Spikeball(0, new GTile(801.0F, 129.0F, 14, 14)));
			
			cs.add(new Bookworm(bookwormLife, new GTile(584.0F, 432.0F, 10, 16)));
			cs.add(new Bookworm(bookwormLife, new GTile(768.0F, 432.0F, 10, 16)));
			
			break;
		case 58:
			cs.add(new BPDecrease(new GTile(48.0F, 112.0F, 32, 32)));
			// 7x5 grid of bricks with two spikeballs
			for (int y = 0; y < 5; y++){
				// These are 7 by 5 cells of 16 pixels starting at (272, 64). Cells (5,1) and (2,3)
				// get a spikeball instead of a brick, offset by 1 and sized 14 so it sits inside
				// its 16-pixel cell: (353, 81) and (305, 113). The other 33 cells get bricks.
				for (int x = 0; x < 7; x++){
					if ((x==5 && y==1) || (x==2&&y==3)) {
						cs.add(new Spikeball(0, new GTile(272+x*2*8+1, 64+y*2*8+1, 14, 14)));
					} else {
						cs.add(new DesBrick(-1, new GTile(272+x*2*8, 64+y*2*8, 16, 16)));
					}
				}
			}
			
			cs.add(new Snooze(snoozeLife, new GTile(132.0F, 134.0F, 24, 10)));
			break;
		// Spikeballs per difficulty 0, 1, 2 are 14, 14, 17, because difficulty 2 replaces the ball
		// at 433, 161 with four others. Groundfire is 3, 5, 10.
		case 59:
			cs.add(new ArrowArea(false, new GTile(864.0F, 128.0F, 48, 96)));
			
			if (difficulty != 0){
				cs.add(new Groundfire(new GTile(340.0F, 208.0F, 8, 16)));
				cs.add(new Groundfire(new GTile(372.0F, 208.0F, 8, 16)));
			}
			cs.add(new Groundfire(new GTile(356.0F, 208.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(372.0F, 128.0F, 8, 16)));
			cs.add(new Groundfire(new GTile(548.0F, 208.0F, 8, 16)));
			
			cs.add(new BlackForcefield(new GTile(768.0F, 176.0F, 16, 48)));
			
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
			
			cs.add(new DoorLink2(38, 378, 105, -1, new GTile(76.0F, 160.0F, 8, 32)));
			break;
		case 61:
			if (difficulty == 2){
				cs.add(new Snooze(snoozeLife, new GTile(244.0F, 182.0F, 24, 10)));
			}
			
			cs.add(new AnimatedInteractiveObject(false, 12, 4, new GTile(432.0F, 368.0F, 16, 16)));
			cs.add(new MovingPlatform(0, 368, 160, 368, 496, new GTile(368.0F, 160.0F, 32, 16)));
			cs.add(new RedDragon2(19, new GTile(258.0F, 288.0F, 52, 32)));
			cs.add(new DieArea(new GTile(352.0F, 536.0F, 64, 16)));
			
			cs.add(new DoorLink2(67, 250, 1017, -1, new GTile(332.0F, 48.0F, 8, 32)));
			cs.add(new Critter(critterLife, new GTile(347.0F, 130.0F, 10, 14)));  
			// This early break ends the case at difficulty 0. The second critter, and anything
			// added below this line later, appears only at difficulties 1 and 2.
			if (difficulty == 0) break;
			cs.add(new Critter(critterLife, new GTile(395.0F, 98.0F, 10, 14)));  
			break;
		case 62:
			 cs.add(new AIBlock(new GTile(128.0F, 32.0F, 8, 16)));
			
			 cs.add(new CeilingJumper(ceilingjumperLife, 4.4f, new GTile(152.0F, 32.0F, 12, 16)));
			 cs.add(new CeilingJumper(ceilingjumperLife, 4.4f, new GTile(224.0F, 32.0F, 12, 16)));
			 cs.add(new CeilingJumper(ceilingjumperLife, 4.4f, new GTile(264.0F, 32.0F, 12, 16)));
			 cs.add(new CeilingJumper(ceilingjumperLife, 4.4f, new GTile(376.0F, 32.0F, 12, 16)));

			 cs.add(new Grenademan(grenademanLife, new GTile(88.0F, 68.0F, 24, 28)));
			 cs.add(new Chest(6, new GTile(84.0F, 136.0F, 24, 24)));
			break;
		case 64:
			cs.add(new Checkpoint(new GTile(228.0F, 200.0F, 24, 24)));

			cs.add(new AnimatedInteractiveObject(false, 8, 4, new GTile(152.0F, 208.0F, 16, 16)));
			
			cs.add(new Forcefield(new GTile(344.0F, 176.0F, 16, 48)));
			
			cs.add(new BPScreen(1, new GTile(116.0F, 204.0F, 24, 16)));
			break;
		case 65:
			cs.add(new Boss2());
			break;
		case 66:
		cs.add(new KeyBox(new GTile(240.0F, 160.0F, 32, 32)));
		
		// The two levers pass 27 and 28, the same values the two MovingPlatform2 entries below
		// take as their sixth argument.
		cs.add(new Lever(0, 0, false, 27, new GTile(112.0F, 176.0F, 16, 16)));
		cs.add(new Lever(0, 0, false, 28, new GTile(384.0F, 176.0F, 16, 16)));
		
		cs.add(new MovingPlatform2(0, 192, 96, 192, 224, 27, new GTile(240.0F, 160.0F, 32, 16))); 
		cs.add(new MovingPlatform2(0, 288, 96, 288, 224, 28, new GTile(240.0F, 176.0F, 32, 16)));
		
		cs.add(new BigBlock(21, new GTile(192.0F, 64.0F, 64, 32)));
		cs.add(new BigBlock(21, new GTile(256.0F, 64.0F, 64, 32)));
		
		cs.add(new DoorLink2(95, 442, 89, -1, new GTile(60.0F, 160.0F, 8, 32)));
		
		cs.add(new DoorLink2(104, 106, 121, -1, new GTile(444.0F, 160.0F, 8, 32)));
		
			break;
		case 67:
			cs.add(new Beam( 10, 40, new GTile(108.0F, 880.0F, 8, 80)));
	
			cs.add(new Beam( 10, 40, new GTile(204.0F, 832.0F, 8, 80)));
			cs.add(new Beam( 0, 100, new GTile(220.0F, 832.0F, 8, 80)));
			cs.add(new Beam( 10, 40, new GTile(236.0F, 832.0F, 8, 80)));
			
			cs.add(new Beam( 0, 70, new GTile(228.0F, 704.0F, 8, 80)));
			cs.add(new Beam( 55, 70, new GTile(244.0F, 704.0F, 8, 80)));
			cs.add(new Beam( 0, 70, new GTile(260.0F, 704.0F, 8, 80)));
			cs.add(new Beam( 55, 70, new GTile(276.0F, 704.0F, 8, 80)));
			cs.add(new Beam( 0, 70, new GTile(292.0F, 704.0F, 8, 80)));
			cs.add(new Beam( 55, 70, new GTile(308.0F, 704.0F, 8, 80)));
			cs.add(new Beam( 0, 70, new GTile(324.0F, 704.0F, 8, 80)));
			
			cs.add(new Beam( 10, 40, new GTile(172.0F, 560.0F, 8, 96)));
			cs.add(new Beam( 10, 40, new GTile(212.0F, 560.0F, 8, 96)));
			cs.add(new Beam( 10, 40, new GTile(252.0F, 560.0F, 8, 96)));
			cs.add(new Beam( 10, 40, new GTile(292.0F, 560.0F, 8, 96)));
			cs.add(new Beam( 10, 40, new GTile(332.0F, 560.0F, 8, 96)));

			cs.add(new Beam( 0, 30, new GTile(276.0F, 320.0F, 8, 64)));
			cs.add(new Beam( 6, 30, new GTile(292.0F, 320.0F, 8, 64)));
			cs.add(new Beam( 12, 30, new GTile(308.0F, 320.0F, 8, 64)));
			cs.add(new Beam( 18, 30, new GTile(324.0F, 320.0F, 8, 64)));
			
			cs.add(new Beam( 0, 160, new GTile(404.0F, 208.0F, 8, 64)));
			cs.add(new Beam( 0, 160, new GTile(420.0F, 208.0F, 8, 64)));
			cs.add(new Beam( 5, 15, new GTile(300.0F, 208.0F, 8, 64)));
			
			cs.add(new TeleportStation(new GTile(384.0F, 104.0F, 32, 24)));
			
			cs.add(new BeamHorizontal(25, 50, new GTile(144.0F, 636.0F, 224, 8)));
			cs.add(new BeamHorizontal(25, 50, new GTile(32.0F, 580.0F, 336, 8)));

			cs.add(new BeamHorizontal(5, 25, new GTile(336.0F, 300.0F, 144, 8)));
			
			cs.add(new WallMonster(true, 1, new GTile(180.0F, 944.0F, 12, 16)));

			cs.add(new WallMonster(true, 1, new GTile(388.0F, 352.0F, 12, 16)));
			
			cs.add(new WallMonster(false, 1, new GTile(208.0F, 464.0F, 12, 16)));
			cs.add(new WallMonster(false, 1, new GTile(80.0F, 400.0F, 12, 16)));
			
			cs.add(new FatThug(fatthugLife, new GTile(176.0F, 488.0F, 20, 24)));
			cs.add(new FatThug(fatthugLife, new GTile(320.0F, 488.0F, 20, 24)));
			cs.add(new FatThug(fatthugLife, new GTile(136.0F, 248.0F, 20, 24)));
			
			cs.add(new Spirit(1, new GTile(320.0F, 832.0F, 96, 48)));
			cs.add(new Spirit(1, new GTile(80.0F, 704.0F, 80, 48)));
			cs.add(new Spirit(1, new GTile(168.0F, 48.0F, 64, 80)));
			
			//CHECKPOINT
			cs.add(new Checkpoint(new GTile(404.0F, 1016.0F, 24, 24)));
			
			cs.add(new DoorLink2(61, 330, 57, -1, new GTile(252.0F, 1008.0F, 8, 32)));
			break;
		case 144:
			cs.add(new DieArea(new GTile(352.0F, 264.0F, 64, 16)));
			

			cs.add(new CaveStatue(new GTile(368.0F, 20.0F, 64, 64)));

			cs.add(new Chest(3, new GTile(48.0F, 216.0F, 24, 24)));

			cs.add(new DoorLink2(84, 250, 153, -1, new GTile(60.0F, 64.0F, 8, 32)));
			cs.add(new DoorLink2(20, 586, 153, -1, new GTile(268.0F, 64.0F, 8, 32)));
			break;
		case 145:
			cs.add(new DieArea(new GTile(112.0F, 264.0F, 320, 16)));
			cs.add(new Chest(0, new GTile(252.0F, 216.0F, 24, 24)));

			cs.add(new CaveStatue(new GTile(176.0F, 52.0F, 64, 64)));
			cs.add(new CaveStatue(new GTile(352.0F, 20.0F, 64, 64)));
			
			cs.add(new JawLizard(4, new GTile(271.0F, 98.0F, 18, 14)));
			cs.add(new UpfloaterArea(new GTile(288.0F, 32.0F, 144, 96)));

			
			break;
		case 146:
			cs.add(new DoorLink2(25, 226, 761, 192, new GTile(644.0F, 80.0F, 8, 32)));
			cs.add(new DoorLink2(30, 106, 185, -1, new GTile(524.0F, 80.0F, 8, 32)));

			cs.add(new DoorLink2(146, 666, 473, -1, new GTile(364.0F, 448.0F, 8, 32)));
			cs.add(new DoorLink2(146, 362, 457, -1, new GTile(668.0F, 464.0F, 8, 32)));
			
			cs.add(new Checkpoint(new GTile(804.0F, 248.0F, 24, 24)));
			
			cs.add(new ShopTerminal(new GTile(352.0F, 80.0F, 32, 32)));
			
			cs.add(new DesClue(new GTile(896.0F, 432.0F, 64, 32)));
			
			// The eight Lever2 entries take indices 0 to 7 and all pass 34, the same value the
			// Door below takes first.
			cs.add(new Lever2(0,34, new GTile(224.0F, 192.0F, 16, 16)));
			cs.add(new Lever2(1,34, new GTile(352.0F, 192.0F, 16, 16)));
			cs.add(new Lever2(2,34, new GTile(512.0F, 192.0F, 16, 16)));
			cs.add(new Lever2(3,34, new GTile(640.0F, 192.0F, 16, 16)));
			
			cs.add(new Lever2(4,34, new GTile(224.0F, 288.0F, 16, 16)));
			cs.add(new Lever2(5,34, new GTile(352.0F, 288.0F, 16, 16)));
			cs.add(new Lever2(6,34, new GTile(512.0F, 288.0F, 16, 16)));
			cs.add(new Lever2(7,34, new GTile(640.0F, 288.0F, 16, 16)));
			
			cs.add(new ObjectControl(8));
			
			cs.add(new Door(34, true, false, new GTile(712.0F, 256.0F, 16, 48)));
			
			cs.add(new DieArea(new GTile(784.0F, 536.0F, 320, 16)));
			
			cs.add(new NPC(32, 6, new GTile(416.0F, 456.0F, 28, 24)));
			
			cs.add(new CaveStatue(new GTile(792.0F, 404.0F, 64, 64)));
			cs.add(new CaveStatue(new GTile(616.0F, 20.0F, 64, 64)));
			cs.add(new CaveStatue(new GTile(216.0F, 36.0F, 64, 64)));
			
			cs.add(new MovingPlatform( 10, 104, 112, 104, 384, new GTile(104.0F, 112.0F, 32, 16)));
			cs.add(new JawLizard(4, new GTile(879.0F, 226.0F, 18, 14)));
			cs.add(new GasSquid(gasSquidLife, new GTile(2282.0F, 130.0F, 12, 14)));
			break;
		case 147:
			// With the products worked out, the array is 256, 56, 64, 48, 680, 88, 32, 16.
			cs.add(new WaterArea(new GTile(64.0F, 120.0F, 712, 104), 2, new int [] {4*64, 56, 64 , 48, 40*17, 88, 32, 16}));
			
			cs.add(new Puzzle6WaterPipes(new GTile(940.0F, 80.0F, 8, 32)));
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
			cs.add(new Door(-1, false, false, new GTile(112.0F, 144.0F, 16, 48)));
			cs.add(new Door(-1, false, false, new GTile(384.0F, 144.0F, 16, 48)));
			cs.add(new DieArea(new GTile(208.0F, 264.0F, 96, 16)));
			cs.add(new WormBoss());
			break;
		case 149:
			cs.add(new DoorLink2(35, 442, 185, 188, new GTile(436.0F, 208.0F, 8, 32)));
			cs.add(new DoorLink2(150, 82, 217, -1, new GTile(212.0F, 208.0F, 8, 32)));
			break;
		case 150:
			cs.add(new DoorLink2( 149, 210, 217, -1,  new GTile(84.0F, 208.0F, 8, 32)));
			cs.add(new Chest(0, new GTile(1376.0F, 152.0F, 24, 24)));
			cs.add(new Chest(6, new GTile(1448.0F, 152.0F, 24, 24)));
			cs.add(new Chest(3, new GTile(1424.0F, 152.0F, 24, 24)));
			
			
			cs.add(new SewerCrawler(4, new GTile(768.0F, 60.0F, 16, 20)));
			cs.add(new SewerCrawler(4, new GTile(944.0F, 60.0F, 16, 20)));
			cs.add(new SewerCrawler(4, new GTile(574.0F, 156.0F, 16, 20)));
			cs.add(new SewerCrawler(4, new GTile(360.0F, 220.0F, 16, 20)));
			cs.add(new SewerCrawler(4, new GTile(1080.0F, 108.0F, 16, 20)));
			cs.add(new SewerCrawler(4, new GTile(1240.0F, 156.0F, 16, 20)));
			

			// These Metalman lives are fixed at 5 and the SewerCrawler lives above at 4, so they
			// follow neither metalmanLife nor difficulty.
			cs.add(new Metalman(5, new GTile(688.0F, 162.0F, 24, 30)));
			
			cs.add(new Metalman(5, new GTile(1220.0F, 66.0F, 24, 30)));
			cs.add(new BigSpikes(new GTile(1216.0F, 152.0F, 24, 24)));
			cs.add(new BlobSpitter(blobSpitterLife, new GTile(560.0F, 80.0F, 16, 16)));
			
			cs.add(new BlobSpitter(blobSpitterLife, new GTile(608.0F, 80.0F, 16, 16)));

			break;
		case 152:
			cs.add(new DoorLink(12, 12, 156, 74, 169, 186, new GTile(364.0F, 160.0F, 8, 32)));
			
			cs.add(new CaveCritter(4,new GTile(346.0F, 178.0F, 26, 12)));
			cs.add(new CaveCritter(4,new GTile(204.0F, 210.0F, 26, 12)));
			break;
		case 153:
			cs.add(new CaveFlyingCritterSpawner(4, new GTile(1196.0F, 64.0F, 28, 10)));
			cs.add(new CaveStatue(new GTile(128.0F, 96.0F, 64, 64)));
		      cs.add(new CaveStatue(new GTile(464.0F, 96.0F, 64, 64)));
		      cs.add(new CaveStatue(new GTile(624.0F, 96.0F, 64, 64)));
		      cs.add(new CaveStatue(new GTile(704.0F, 96.0F, 64, 64)));

		      
		      cs.add(new CaveFlyingCritter(1, new GTile(264.0F, 96.0F, 12, 12)));
		      cs.add(new CaveFlyingCritter(1, new GTile(296.0F, 120.0F, 12, 12)));
		      cs.add(new CaveFlyingCritter(1, new GTile(312.0F, 56.0F, 12, 12)));
		      cs.add(new CaveFlyingCritter(1, new GTile(1384.0F, 104.0F, 12, 12)));
		      cs.add(new CaveFlyingCritter(1, new GTile(1352.0F, 128.0F, 12, 12)));
		      cs.add(new CaveFlyingCritter(1, new GTile(1424.0F, 120.0F, 12, 12)));
		      
		      
		      cs.add(new CaveCritter(4,new GTile(396.0F, 146.0F, 26, 12)));
		      cs.add(new CaveCritter(4,new GTile(970.0F, 178.0F, 26, 12)));
		      cs.add(new CaveCritter(4,new GTile(1224.0F, 178.0F, 26, 12)));
		      cs.add(new CaveCritter(4,new GTile(1616.0F, 146.0F, 26, 12)));
		      cs.add(new CaveCritter(4,new GTile(1760.0F, 178.0F, 26, 12)));
		      
		      
		      cs.add(new Spikes(new GTile(1376.0F, 176.0F, 32, 16)));
		      cs.add(new Spikes(new GTile(1072.0F, 208.0F, 304, 16)));

		      cs.add(new Gaslight(gaslightLife, new GTile(316.0F, 120.0F, 8, 16)));
		      cs.add(new Gaslight(gaslightLife, new GTile(1100.0F, 144.0F, 8, 16)));
		      cs.add(new DieArea(new GTile(256.0F, 264.0F, 720, 16)));
			break;
		case 154:
			cs.add(new Door(-1, false, false, new GTile(24.0F, 80.0F, 16, 48)));
			cs.add(new Door(-1, false, false, new GTile(472.0F, 80.0F, 16, 48)));

			cs.add(new AIBlock(new GTile(80.0F, 176.0F, 16, 16)));
			cs.add(new AIBlock(new GTile(416.0F, 176.0F, 16, 16)));
			
	      cs.add(new CaveDesBrick(-1, new GTile(144.0F, 128.0F, 16, 16)));
	      cs.add(new CaveDesBrick(-1, new GTile(352.0F, 128.0F, 16, 16)));
	      cs.add(new CaveBugBoss());
		      break;
		case 155:
			cs.add(new Checkpoint(new GTile(244.0F, 104.0F, 24, 24)));
			break;
		case 156:
			cs.add(new CaveKeyConector(new GTile(240.0F, 168.0F, 32, 24)));
			
	      cs.add(new DoorLink2(152, 362, 169, 186, new GTile(76.0F, 160.0F, 8, 32))); 
			break;
		case 157:
			cs.add(new DoorLink2(137, 202, 393, -1, new GTile(396.0F, 112.0F, 8, 32)));
			
			break;
		case 160:
			
			cs.add(new BigSpikes(new GTile(192.0F, 184.0F, 96, 24)));
			cs.add(new BigSpikes(new GTile(688.0F, 152.0F, 96, 24)));
			
			cs.add(new BigSpikes(new GTile(912.0F, 216.0F, 192, 24)));
			cs.add(new BigSpikes(new GTile(1264.0F, 200.0F, 96, 24)));
			
			cs.add(new BigSpikes(new GTile(1536.0F, 200.0F, 96, 24)));
			cs.add(new BigSpikes(new GTile(1744.0F, 200.0F, 96, 24)));

			cs.add(new JawLizard(4, new GTile(511.0F, 226.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(799.0F, 226.0F, 18, 14)));
			
			cs.add(new JawLizard(4, new GTile(407.0F, 162.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(663.0F, 98.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(887.0F, 98.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(887.0F, 194.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(991.0F, 130.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(1503.0F, 178.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(1719.0F, 178.0F, 18, 14)));
			
			
			cs.add(new IceDrone(3, new GTile(1248.0F, 136.0F, 12, 10)));
			cs.add(new IceDrone(3, new GTile(1296.0F, 120.0F, 12, 10)));
			cs.add(new IceDrone(3, new GTile(1072.0F, 112.0F, 12, 10)));
			cs.add(new IceDrone(3, new GTile(232.0F, 72.0F, 12, 10)));
		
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
			
			cs.add(new AIBlock(new GTile(304.0F, 144.0F, 16, 32)));

			break;
		case 161:
			cs.add(new Checkpoint(new GTile(244.0F, 136.0F, 24, 24)));

			cs.add(new JawLizard(4, new GTile(143.0F, 146.0F, 18, 14)));
			cs.add(new JawLizard(4, new GTile(351.0F, 146.0F, 18, 14)));

			cs.add(new AIBlock(new GTile(48.0F, 128.0F, 16, 32)));
			cs.add(new AIBlock(new GTile(448.0F, 128.0F, 16, 32)));

			break;
		case 162:
			// This DieArea runs 3456 wide from x 384, so it reaches x 3840.
			cs.add(new DieArea(new GTile(384.0F, 264.0F, 3456, 16)));

			cs.add(new Checkpoint(new GTile(68.0F, 168.0F, 24, 24)));
			
			cs.add(new Door(-1, true, false, new GTile(4288.0F, 112.0F, 16, 48)));
			cs.add(new Door(-1, false, false, new GTile(240.0F, 144.0F, 16, 48)));
			cs.add(new Motorcycle(new GTile(4392.0F, 136.0F, 28, 24)));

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
			cs.add(new Snail(10, 30, 205, 259, new GTile(205.0F, 194.0F, 22, 14))); 
			cs.add(new Snail(10, 30, 205, 259, new GTile(259.0F, 194.0F, 22, 14)));
			cs.add(new Snail(10, 30, 109, 166, new GTile(99.0F, 162.0F, 22, 14))); 
			cs.add(new Snail(10, 10, 269, 296, new GTile(259.0F, 66.0F, 22, 14))); 
			
			// The array works out to 64, 80, 144, 116.
			cs.add(new Dashlight(3, 2, new int [] {8*8, 10*8, 18*8, 116}, new GTile(64.0F, 80.0F, 16, 16)));
			
			break;
		case 166:
			// of = 109 + 56i gives 109, 165, 221, 277, 333, and of2 = of + 53 gives 162, 218, 274,
			// 330, 386. Each snail's tile starts at its of.
			for (int i = 0; i < 5; i++){
				int of = 109+i*7*8;
				int of2 = of+53;
			cs.add(new Snail(10, 30, of, of2, new GTile(of, 194.0F, 22, 14)));
			}
			cs.add(new Dashlight(3, 3, new int [] {160, 152, 244, 128, 344, 152}, new GTile(128.0F, 152.0F, 16, 16)));
			break;
		case 167:
			cs.add(new Snail(10, 55, 293, 353, new GTile(283.0F, 66.0F, 22, 14))); 
			break;
		case 168:
			cs.add(new NPC(21, 1, new GTile(820.0F, 184.0F, 28, 24)));
			break;
		case 173:
			cs.add(new Door(-1, true, false, new GTile(416.0F, 144.0F, 16, 48)));

			cs.add(new Checkpoint(new GTile(44.0F, 168.0F, 24, 24)));

			cs.add(new Lever(424, 152, true, -1, new GTile(352.0F, 176.0F, 16, 16)));
			
			cs.add(new BPDecrease(0, new GTile(168.0F, 160.0F, 32, 32)));

			cs.add(new BPScreen(1, new GTile(212.0F, 172.0F, 24, 16)));
			cs.add(new BPScreen(3, new GTile(236.0F, 172.0F, 24, 16)));
			
			cs.add(new Chest(0, 0, new GTile(440.0F, 168.0F, 24, 24)));
			cs.add(new Chest(1,3, new GTile(464.0F, 168.0F, 24, 24)));
			
			cs.add(new CrumblingBrick(new GTile(336.0F, 152.0F, 16, 16)));
			cs.add(new CrumblingBrick(new GTile(368.0F, 136.0F, 16, 16)));
			
			cs.add(new DesBrick(100, new GTile(272.0F, 176.0F, 16, 16)));
			cs.add(new DesBrick(100, new GTile(272.0F, 160.0F, 16, 16)));

			
			cs.add(new MovingPlatform(0, 96, 112, 96, 160, new GTile(96.0F, 112.0F, 32, 16)));
			
			cs.add(new HealthPickup(new GTile(136.0F, 184.0F, 8, 8)));
			cs.add(new HealthPickup(new GTile(148.0F, 184.0F, 8, 8)));

			cs.add(new Box(new GTile(432.0F, 112.0F, 16, 16)));
			cs.add(new BoxPad(0, 0, new GTile(464.0F, 122.0F, 16, 6)));
			
			cs.add(new BlackForcefield(new GTile(272.0F, 112.0F, 16, 48)));

			break;
		case 174:
			// Two CollisionTest objects share one tile and differ only in the boolean.
			cs.add(new CollisionTest(true, new GTile(144.0F, 144.0F, 10, 9)));
			cs.add(new CollisionTest(false, new GTile(144.0F, 144.0F, 10, 9)));
			cs.add(new CollisionTest(false, new GTile(194.0F, 147.0F, 15, 17)));
			break;
		// Every level number without a case here, such as 34, 50, 60 or 63, goes to
		// writeCharacters2 with the same list and arguments.
		default:
			writeCharacters2(cs, level, difficulty, fos);
			break;
		}
	}

}
