/*
 * Turns editor maps, images, sounds and text into numbered binary resource files, and reads
 * several of those layouts back. main runs fixed passes in order: collision masks, the dialogue
 * file, tileset renaming, the opacity scan that builds an 8x8 tile atlas, sound and level
 * renaming, and rotated sprite frames. It then compiles each map<i>.txt into l<i>.tmp while
 * appending a quarter-scale solidity record to the shared lterrain.tmp. convert depends on static
 * state filled earlier: the tileset name map from convertTilesets and the opacity and atlas-slot
 * tables from calculateOpaqueMask. The readers at the end mirror the write layouts field for
 * field.
 */
package resources;

import audio.SFX;
import character.CharacterSystem;
import character.CharacterUtils;
import character.HeroCharacter;
import character.NPC;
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
import character.enemy.Crushman;
import character.enemy.CrushmanClimbSpawn;
import character.enemy.Dash;
import character.enemy.Dashlight;
import character.enemy.DieArea;
import character.enemy.Drone;
import character.enemy.ElectricityMachine;
import character.enemy.ElectricityWires;
import character.enemy.ExplosiveWoodenBox2;
import character.enemy.ExplosiveWoodenBox;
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
import character.enemy.LightFloater;
import character.enemy.Lizard;
import character.enemy.Metalman;
import character.enemy.MetroidCrawler;
import character.enemy.MysteryEvil;
import character.enemy.Powerball;
import character.enemy.Pusher;
import character.enemy.RandomSpitter;
import character.enemy.RedDragon2;
import character.enemy.RedDragon;
import character.enemy.RibcageDrone;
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
import character.enemy.Tentacle;
import character.enemy.UpfloaterArea;
import character.enemy.WalkingSideSlasher;
import character.enemy.WallMonster;
import character.enemy.WallspiderNest;
import character.enemy.YellowDragonArea;
import character.object.AIBlock;
import character.object.AnimatedInteractiveObject;
import character.object.ArcadeMachine;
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
import character.object.NoWaterArea;
import character.object.NumberItem;
import character.object.NumberItemControl;
import character.object.ObjectControl;
import character.object.OldPhoto;
import character.object.OvenArea;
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
import character.object.ScenaryObject;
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
import game.Dialogue;
import game.GMapTeleport;
import game.GMapTeleportEntry;
import geom.CollisionMap;
import geom.GTile;
import graphics.BackgroundAttrib;
import misc.GArrayList;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

/**
 * Every member is static, and the static fields carry results from one pass to the next. The
 * passes in main therefore depend on each other. Calling convert on its own, without
 * convertTilesets and calculateOpaqueMask having run in the same JVM, finds the tileset map empty
 * and the tables unset.
 */
public final class TileMapLoader
{
	/**
	 * Running total of tile cells read: width times height times layer count, summed over every
	 * level convert handles. convert adds to it and main prints it at the end. Example: a 64 by 32
	 * map with 4 layers adds 8192.
	 */
	static int v = 0;
	
	/**The id of the level loaded*/
	public static int LEVEL_ID = -1;
	
	/**
	 * Runs the whole asset build in one go. Most passes catch and print their own I/O errors and
	 * then return normally. A printed "done" line therefore only means the call returned, not that
	 * every file was produced.
	 */
	public static void main(String[] args)
	{
		// Masks are written under adata/ through writeBooleanArray2D. No later step in this method
		// reads them back.
		createBitmapCollisions();
		System.out.println("Create bitmap collisions: done");
		
		// Writes npcs.tmp. It reads nothing produced by the other passes, apart from one entry of
		// Dialogue.NPC_NAMES.
		writeNPCDialogues();
		System.out.println("Write NPC dialogues: done");
		
		// Must run before calculateOpaqueMask and before the level loop. It renames tileset images
		// to the numbered names calculateOpaqueMask loads, and it fills the static name-to-index
		// map that convert uses for every tileset= line. On a rerun the files are already renamed,
		// but the map is still filled, and convert needs that.
		convertTilesets();
		System.out.println("Convert tilesets: done");
		
		// Fills isOpaque and the tileLookupX/Y slot tables that convert reads for every cell.
		// Without this pass those arrays stay null and convert throws on its first tile.
		calculateOpaqueMask();
		System.out.println("Calculate opaque tileset mask: done");
		
		// Renames audio files in place; the level data below does not depend on it.
		renameSoundFiles();
		System.out.println("Rename audio files: done");
		
		// Produces the map<i>.txt names that the loop below probes by number. A map file still
		// under its editor name is never compiled.
		renameLevelFiles();
		System.out.println("Rename level files: done");
		
		// Writes rotated copies of the level-3 boss beam frames; nothing later in main reads them.
		additionalGraphicsOP();
		System.out.println("Additional graphics done");
		
		CharacterSystem cs = new CharacterSystem(null, 0.0F, 0.0F);
		cs.setHero(new HeroCharacter(new GTile(80.0F, 160.0F, 12, 23)));
		
		try
		{
			// One stream shared by all levels. convert appends one record per level: level id,
			// quarter width, quarter height, then sampled solidity flags. The -1 written after the
			// loop marks the end, and it cannot be mistaken for a level id because the ids probed
			// start at 0.
			DataOutputStream fos2 = new DataOutputStream(new GZIPOutputStream(new FileOutputStream("resources/files/lterrain.tmp")));
			// Nested try, so fos2 is closed by its own finally even when the loop ends with an
			// exception, before the outer catch prints it.
			try
			{
				// Level numbers 0 to 199 are probed. The rename table uses numbers up to 174, and
				// unused numbers are skipped because no map file exists for them.
				for(int i=0; i<200; i++)
				{
					// Checking first means a missing level leaves no empty l<i>.tmp behind.
					if(new File("resources/files/levels/levels/map"+i+".txt").exists())
					{
						// One file per level. Its sections are appended in the fixed order below,
						// so a reader of l<i>.tmp has to consume them in the same order. A section
						// that writes too few or too many bytes shifts every section after it.
						DataOutputStream fos=new DataOutputStream(new GZIPOutputStream(new FileOutputStream("resources/files/levels/l"+i+".tmp")));
						try
						{
							// convert writes the header, the per-layer atlas slot bytes, the
							// animation list and the full-size ground flags to fos, and this
							// level's record to fos2. Any failure inside it arrives here as a
							// RuntimeException.
							convert(i, fos, fos2);
							// writeBackground and writeTeleport catch every exception themselves,
							// so neither ever reaches the catch below. Only runtime exceptions,
							// such as the one convert rethrows, are handled per level; any other
							// exception leaves the loop entirely.
							writeBackground(i, fos);
							writeTeleport(i, fos);
							
							// Three character blocks, passed 1, 0 and 2 as their second argument.
							// That is the order held in difOrder, which
							// readCharacters(characterSystem, difficulty, dis) walks to keep one
							// of three consecutive blocks and skip the other two by their size
							// prefix.
							CharacterUtils.writeCharacters(i, 1, fos);
							CharacterUtils.writeCharacters(i, 0, fos);
							CharacterUtils.writeCharacters(i, 2, fos);
						}
						catch(RuntimeException exc)
						{
							// convert has printed the cause; the unfinished level file is dropped and the
							// next level is compiled.
							fos.close();
							new File("resources/files/levels/l"+i+".tmp").delete();
							continue;
						}
						finally
						{
							// A finally block runs on every exit from the try, including after the
							// continue in the catch above.
							fos.close();
						}
						// Printed only when every section of this level was written; a dropped
						// level prints nothing here.
						System.out.println("compiled: "+i);
					}
				}
				
				// Written once after the last level, as the end marker of lterrain.tmp.
				fos2.writeInt(-1);
			}
			finally
			{
				fos2.close();
			}
		}catch(Exception exc)
		{
			// Catches anything that escaped the per-level try, for example an IOException from
			// opening or closing a level stream. Level numbers not yet reached are then not
			// compiled, and the inner finally has already closed fos2 without the -1 marker.
			exc.printStackTrace();
		}
		
		//write mapIcons object
		try
		{
			// Map icon table from CharacterUtils, written as the row count followed by each row as
			// its length and then its values.
			DataOutputStream fos=new DataOutputStream(new GZIPOutputStream(new FileOutputStream("resources/files/mapic.tmp")));
			int[][] mapIcons = CharacterUtils.mapIcons;
			
			fos.writeInt(mapIcons.length);
			for(int i=0; i<mapIcons.length; i++)
			{
				// A null row is written as length 0, which is the same bytes as an empty row, so a
				// reader cannot tell the two apart.
				if(mapIcons[i]!=null)
				{
					fos.writeInt(mapIcons[i].length);
					// Values are written as plain ints in row order, with no per-value marker, so
					// the preceding length alone tells a reader where the row ends.
					for(int z=0; z<mapIcons[i].length; z++)
					{
						fos.writeInt(mapIcons[i][z]);
					}
				}
				else
					fos.writeInt(0);
			}
			
			// Closing writes the gzip trailer; a stream left open produces a file that cannot be
			// fully decompressed.
			fos.close();
		}catch(Exception exc)
		{
			exc.printStackTrace();
		}
		
		// Prints the tile-cell total that convert gathered across all compiled levels.
		System.out.println("tiles: "+v);
	}
	//create additional sprites based on original ones
	public static void additionalGraphicsOP()
	{
		//boss level 3:
		//Boss3Beam
		BufferedImage[][] addBoss3Beams = new BufferedImage[4][5]; //4 rotations for 5 frames
		// Reads frames 1 to 5 into row 0. A missing file prints its stack trace and leaves that
		// frame null, and the rotation loop then skips it.
		for(int i=0; i<5; i++)
		{
			try
			{
				addBoss3Beams[0][i] = ImageIO.read(new File("resources/graphics/characters/boss_level3/boss3beam "+(i+1)+".png"));
			}catch(IOException e) {e.printStackTrace();}
		}
		// Rows 1 to 3 hold the frames turned by 45, 90 and 135 degrees (45 times i), saved as
		// "boss3beam<i> <frame>.png". For example, i 2 and z 2 produce "boss3beam2 3.png", turned
		// by 90 degrees.
		for(int i=1; i<4; i++)
		{
			for(int z=0; z<5; z++)
			{
				BufferedImage ci = addBoss3Beams[0][z];
				if(ci == null) continue; //frame not read (art missing): nothing to rotate
				// The rotated copy keeps the source width, height and pixel type. Anything rotated
				// past the edges is cut off, for example the corners at 45 degrees, or the long
				// ends of a non-square frame at 90 degrees.
				addBoss3Beams[i][z] = new BufferedImage(ci.getWidth(), ci.getHeight(), ci.getType());
				Graphics2D g2 = addBoss3Beams[i][z].createGraphics();
				// Rotation is about the integer centre (width/2, height/2). For an odd width such
				// as 15 the pivot is column 7, half a pixel left of the true centre.
				g2.setTransform(AffineTransform.getRotateInstance(Math.toRadians(45*i), ci.getWidth()/2, ci.getHeight()/2));
				g2.drawImage(ci, 0, 0, null);
				g2.dispose();
				
				try
				{
					// Written next to the source frames; ImageIO.write replaces an existing file
					// of the same name.
					ImageIO.write(addBoss3Beams[i][z], "PNG", new File("resources/graphics/characters/boss_level3/boss3beam"+i+" "+(z+1)+".png"));
				}catch(IOException e) {e.printStackTrace();}
			}
		}
	}
	/**
	 * Builds the pixel collision masks. Eight puzzle images use mode 0 and the level-1 boss uses
	 * mode 1. The level-2 boss image is processed twice, once unflipped (mode 0) and once mirrored
	 * (mode 2), giving one mask per facing.
	 */
	public static void createBitmapCollisions()
	{
		for(int i=0; i<8; i++)
		{
			// File names run from puzzle 3 to puzzle 10, while outputs are p1p3col0 to p1p3col7; i
			// 0 reads "level1_5 puzzle 3.png" and writes p1p3col0.
			createBitmapCollision(new File("resources/graphics/objects/level1_5 puzzle "+(i+3)+".png"), "p1p3col"+i, 0);
		}
		
		createBitmapCollision(new File("resources/graphics/characters/boss_level1/boss1 1.png"), "b1col", 1);
		createBitmapCollision(new File("resources/graphics/characters/boss_level2/boss2 1.png"), "b2col", 0);
		createBitmapCollision(new File("resources/graphics/characters/boss_level2/boss2 1.png"), "b2col2", 2);
	}
	/**
	 * Converts one image into a boolean mask stored as adata/<out>.tmp, with ext choosing which
	 * pixels count as solid. An ext other than 0, 1 or 2 matches no case, so an all-false mask of
	 * the image's size is still written.
	 */
	private static void createBitmapCollision(File in, String out, int ext)
	{
		try
		{
			BufferedImage bi = ImageIO.read(in);
			// Indexed [y][x] and sized to the image, so the stored width and height equal the
			// image's width and height.
			boolean[][] idata = new boolean[bi.getHeight()][bi.getWidth()];
			int rgb;
			int red, green, blue;
			switch(ext)
			{
				case 0: //only opaque pixels
					for(int y=0; y<bi.getHeight(); y++)
					{
						for(int x=0; x<bi.getWidth(); x++)
						{
							// Alpha is the top byte of the ARGB int; the shift binds tighter than
							// the mask. A pixel counts only when alpha is above 250, so alpha 250
							// itself is treated as empty.
							idata[y][x] = (bi.getRGB(x, y)>>24 & 0xff)>250;
						}
					}
					break;
				case 1: //opaque pixels from row 55 down that are not predominantly red
					for(int y=0; y<bi.getHeight(); y++)
					{
						for(int x=0; x<bi.getWidth(); x++)
						{
							rgb = bi.getRGB(x, y);
							red = rgb>>16 & 0xFF;
							green = rgb>>8 & 0xFF;
							blue = rgb & 0xFF;
							
							// && binds tighter than ||, so a pixel is cleared when it lies in rows
							// 0 to 54, or when half its red is at least both its green and its
							// blue. Example: (200, 90, 80) gives 100 >= 90 and 100 >= 80, so it is
							// cleared. (200, 120, 80) is kept, if opaque, because 100 < 120.
							if(y<55 || red/2>=green && red/2>=blue)
								rgb = 0;
							// Setting rgb to 0 also zeroes the alpha byte, so the shared alpha
							// test yields false for every cleared pixel.
							idata[y][x] = (rgb>>24 & 0xff)>250;
						}
					}
					break;
				case 2: //only opaque pixels - flipped horizontally
					for(int y=0; y<bi.getHeight(); y++)
					{
						for(int x=0; x<bi.getWidth(); x++)
						{
							// Source column x is stored at width-1-x, mirroring left to right.
							// With width 100, column 0 lands at 99 and column 99 lands at 0.
							idata[y][bi.getWidth()-1-x] = (bi.getRGB(x, y)>>24 & 0xff)>250;
						}
					}
					break;
					
			}
			
			// The name is handed to ResourceLoader, which decides where the file goes.
			// readBooleanArray2D reads the same layout back.
			writeBooleanArray2D(idata, "adata/"+out+".tmp");
		}catch(IOException e) {e.printStackTrace();}
	}

	/*
	 * The static writer for the NPC dialogue file.
	 */

    /** 
     * helper method to write NPC dialogues into a compressed file
     */
    public static void writeNPCDialogues() {
    	// Writes every dialogue entry in one pass. The entry count goes out before any entry, so
    	// it has to be changed by hand whenever a block is added or removed. Each entry's third
    	// header int has to equal the number of writeUTF calls in its block, or every later entry
    	// is read out of step.
    	try {
        	// The output is opened through ResourceLoader under the bare name npcs.tmp, so the
        	// folder is whatever that helper uses.
        	DataOutputStream fos = ResourceLoader.newCompressedBinaryOutputStream("npcs.tmp");    	
        	// Display lines inside one string are separated by a newline. A string with n NL joins
        	// shows n+1 lines, and each writeUTF call is one string of the entry.
        	final String NL = "\n";
        	// number of entries; each entry is: id, type, line count, then the lines
        	fos.writeInt(91);
	        
			/* COMPUTER */
			fos.writeInt(0); 	fos.writeInt(4); fos.writeInt(2);	
			{
				// Entry 0: header id 0, second int 4, third int 2, matching the two writeUTF calls
				// in this block. writeUTF stores a two-byte length before the modified UTF-8
				// bytes, so one string must stay under 65535 encoded bytes.
				fos.writeUTF("I used to dream about romantic love and"+NL+"magic when I first stepped into this office"+NL+"40 years ago. Now my values have"+NL+"changed.");
				fos.writeUTF("The dream world faded, and more worth"+NL+"was placed on good health, money and"+NL+"peace around me.");
			}

			/* COMPUTER2 */
			fos.writeInt(1); 	fos.writeInt(0); fos.writeInt(2);
			{
				// Every block below repeats this pattern: the three header ints on the line before
				// the brace, then exactly as many writeUTF strings as the third int says.
				fos.writeUTF("All these wonderful days of entertainment..."+NL+"Until the point when you realise you"+NL+"haven't become anything.");
				fos.writeUTF("Question is, what to do now when there's"+NL+"no fantasy to grab on to.");
			}

			/* EVILMONSTER */
			fos.writeInt(2); 	fos.writeInt(1); fos.writeInt(1);	
			{
				// One string, so this header's third int is 1.
				fos.writeUTF("Most of these monsters you imagine, they"+NL+"aren't real, you just seem bored and built"+NL+"this around you. Just talk to real people"+NL+"although you'll never know what to expect.");
			}

			/* FRIENDLYBOY */
			fos.writeInt(3); 	fos.writeInt(2); fos.writeInt(2);	
			{
				// Two strings for entry 3; the header's second int here is 2.
				fos.writeUTF("Can you bring this CD for my friend Riley,"+NL+"he's around somewhere on another floor."+NL+"He's down lately and music is sometimes"+NL+"exactly what's needed.");
				fos.writeUTF("My opinion of entertainment is that too"+NL+"much of it makes you numb to the world."+NL+"That's why I maintain these machines"+NL+"around here with the other workers.");
			}

			/* WELCOME_TXT */
			fos.writeInt(4); 	fos.writeInt(3); fos.writeInt(1);	
			{
				// This entry ends with an ellipsis. Entry 92 at the end of the method repeats the
				// same text without it.
				fos.writeUTF("Welcome to the lobby of the old"+NL+"Dots House Inc. The building has 5 sections."+NL+"On this floor people worked on computer"+NL+"entertainment. Enjoy your visit in...");
			}

			/* LIBRARY_TXT */
			fos.writeInt(5); 	fos.writeInt(4); fos.writeInt(2);	
			{
				fos.writeUTF("Business feels safe if you know every"+NL+"detail about it. I visit the library to find"+NL+"things that open new paths for me."+NL+"");
				fos.writeUTF("I'm afraid I'll grow old, and it'll get boring"+NL+"if I keep holding on to the one thing that"+NL+"I know. Challenge myself with each new"+NL+"step is what I must do, then I'm never"+NL+"bored.");
			}

			/* NPC_ROBOT */
			fos.writeInt(6); 	fos.writeInt(9); fos.writeInt(2);	
			{
				// Entries 6 and 7 share the second int 9 and each hold two strings.
				fos.writeUTF("I looked for my own way to be a somebody."+NL+"Is that the reason I deserved to fall so low,"+NL+"the reason for all these evil words I heard?"+NL+"That woman is driving me nuts, she just"+NL+"can't stop talking.");
				fos.writeUTF("She's selfish, stubborn and evil. There's"+NL+"some truth to what shes says, but it's"+NL+"exaggerated to the point of ridiculousness.");
			}

			/* NPC_ROBOT2 */
			fos.writeInt(7); 	fos.writeInt(9); fos.writeInt(2);	
			{
				fos.writeUTF("Isn't all the beautiful stuff people do the"+NL+"right thing? One that can pull you out of"+NL+"the dirt during these hard times, so many"+NL+"things worth waiting for during life.");
				fos.writeUTF("I guess in this life it's over when everything"+NL+"you wanted to experience is consumed,"+NL+"but wish no harm to others and watch"+NL+"your tongue - it's mostly misleading.");
			}

			/* NPC_DIEGO */
			fos.writeInt(8); 	fos.writeInt(13); fos.writeInt(2);	
			{
				fos.writeUTF("Thanks for the music man. Best regards to"+NL+"Caren. Can't meet her in person - she got a"+NL+"new boyfriend and I don't want to get"+NL+"involved in her life, don't want to hurt the"+NL+"fellow unconsciously - he's a nice guy.");
				fos.writeUTF("Anyway, here's some useful stuff for"+NL+"your time.");
			}

			/* NOT_ENOUGH_BATTERY1 */
			fos.writeInt(9); 	fos.writeInt(6); fos.writeInt(1);	
			{
				// Entries 9 to 12 share the second int 6 and each hold one short string.
				fos.writeUTF("The battery seems to be missing.");
			}

			/* NOT_ENOUGH_BATTERY2 */
			fos.writeInt(10); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("There is no electricity.");
			}

			/* LETTER_FROM_RILEY */
			fos.writeInt(11); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("Somthing seems to be missing.");
			}

			/* LOCKED_DOOR */
			fos.writeInt(12); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("Needs some sort of key.");
			}

			/* NPC_PEDRO */
			fos.writeInt(13); 	fos.writeInt(14); fos.writeInt(2);	
			{
				// Entry 13 is followed by entry 16. Ids are written exactly as they stand, and 14
				// and 15 get no entry in this file.
				fos.writeUTF("Hey mate! I've seen you around. I'm"+NL+"leaving this place, got enough to open"+NL+"up my own shop just nearby."+NL+"Legal thing you know.");
				fos.writeUTF("Here, you can take the key to my old room"+NL+"if you ever find it. I left some valuable"+NL+"stuff there, but I don't need it anymore."+NL+"If you need supplies, visit me at the dojo"+NL+"like building outside Dots House Inc.");
			}

			/* ROUTE_THE_WINNER */
			fos.writeInt(16); 	fos.writeInt(5); fos.writeInt(2);	
			{
				// Entry 16 holds two strings; the second one is a single display line with no NL.
				fos.writeUTF("Silence, boy. You're like a child, never"+NL+"responsible for his actions, unable to stand"+NL+"alone in this world. Eventually you'll be"+NL+"mine; the sooner you'll surrender to my"+NL+"power the better.");
				fos.writeUTF("Succumb to these sounds of love.");
			}

			/* ROUTE_THE_WOMAN */
			fos.writeInt(17); 	fos.writeInt(6); fos.writeInt(2);	
			{
				fos.writeUTF("Oh, you evil woman. For what do I"+NL+"deserve your hate. You placed me under"+NL+"a magnifying glass until everything about"+NL+"me disgusted you, I don't even feel your"+NL+"poison anymore.");
				fos.writeUTF("I almost even feel like I have forgiven"+NL+"everything because it's irrelevant in"+NL+"the current moment. I break this chain"+NL+"with you, live your life in peace.");
			}

			/* ROUTE_THE_GEEK */
			fos.writeInt(18); 	fos.writeInt(7); fos.writeInt(1);	
			{
				// Entry 18 has a single string, so its third int is 1.
				fos.writeUTF("Stop your struggle, and I'll guide you"+NL+"in this world. Follow me to the path of"+NL+"righteousness, because there's only one"+NL+"true path. Go astray, and you'll be lost"+NL+"and confused.");
			}

			/* ROUTE_THE_LADY */
			fos.writeInt(19); 	fos.writeInt(6); fos.writeInt(2);	
			{
				fos.writeUTF("Your words are wise, but I see through you"+NL+"as you talk. The world you are showing"+NL+"to me seems right and truthful, but why"+NL+"then do you stubbornly still gather"+NL+"other's approval of your words?");
				fos.writeUTF("You are smarter than me, but childish,"+NL+"because you are playing with wisdom."+NL+"You aren't showing me light, you are"+NL+"pushing me further into darkness.");
			}

			/* BOOK_FROM_WOMAN */
			fos.writeInt(20); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("There's an image stuck behind those"+NL+"papers. I wonder how long has it"+NL+"been here...");
			}

			/* COMPUTER3 */
			fos.writeInt(21); 	fos.writeInt(8); fos.writeInt(1);	
			{
				fos.writeUTF("Machines are the most fun, but the biggest"+NL+"curse at the same time. I don't have many"+NL+"friends, so stay away from my machine."+NL+"Objects become too personal when"+NL+"important.");
			}

			/* EVILMONSTER2 */
			fos.writeInt(22); 	fos.writeInt(6); fos.writeInt(3);	
			{
				// Three strings in entry 22, so its header's third int is 3.
				fos.writeUTF("Just leave that machine alone for a while,"+NL+"and come out.");
				fos.writeUTF("These days many people are just spending"+NL+"all their time on the computer, and even"+NL+"if you were born as a social creature, you"+NL+"have to go along with this, because"+NL+"everybody else does.");
				fos.writeUTF("I'll stop your machine for a while.");
			}
	        
            /* WALL DUDE EVIL */
		    fos.writeInt(23);     fos.writeInt(10); fos.writeInt(1);
		    {
		    	// Entries from here on are indented differently in the source, but the byte layout
		    	// is the same three ints followed by strings.
		    	fos.writeUTF("The woman is mine, pretty boy."+NL+"In the end, they always choose the alpha"+NL+"male over the smart mouths."+NL+"Raw Force, buddy!");
		    }
	        
			/* SECURITY */
		    fos.writeInt(24);     fos.writeInt(11); fos.writeInt(2);
		    {
		    	fos.writeUTF("Hey, friend! You come here too often."+NL+"Don't you have anything better to do than"+NL+"wander around here? Some people are"+NL+"seriously working here.");
		    	fos.writeUTF("Also how many times have you forgotten"+NL+"to pay for the drinks at the bar?"+NL+"Today you really piss me off.");
		    }
	        
		    /* ROUTE_THE_GUIDE */
		    fos.writeInt(25);     fos.writeInt(7); fos.writeInt(1);
		    {
		    	fos.writeUTF("You are right! I'm not enlightened, but"+NL+"you can still find inspiration in my words."+NL+"I'll show you the way through this floor,"+NL+"because I know every inch of it.");
		    }
	        
		      /* KEY_NPC 0 */
		    fos.writeInt(26);     fos.writeInt(6); fos.writeInt(1);
		    {
		    	// Entries 26 and 27 both use second int 6 with one string each.
		    	fos.writeUTF("There is place for multiple key shards here."+NL+"");
		    }
	        
		    /* KEY_NPC 1 */
		    fos.writeInt(27);     fos.writeInt(6); fos.writeInt(1);
		    {
		    	fos.writeUTF("I still don't have all the key shards...");
		    }
		    
            /* NPC_STAFF */
		    fos.writeInt(28);     fos.writeInt(5); fos.writeInt(1);
		    {
		    	fos.writeUTF("Stubborn I see, you don't respect my"+NL+"feminine power. My men will teach"+NL+"you a lesson!");
		    }
	        
		      /* SECURITY 2 */
		    fos.writeInt(29);     fos.writeInt(11); fos.writeInt(2);
		    {
		    	fos.writeUTF("Riley is a nice guy, but he's not strong."+NL+"There have been several years of"+NL+"depression when the company almost"+NL+"went bankrupt. Many divorced, because"+NL+"they couldn't support their families.");
		    	fos.writeUTF("Came here to drink it down.");
		    }
	        
		    /* ROUTE_THE_SAGE */
		    fos.writeInt(30);     fos.writeInt(9); fos.writeInt(1);
		    {
		    	fos.writeUTF("When you see the reality surrounding"+NL+"yourself in the current moment, you"+NL+"become worthless in your own eyes. I see"+NL+"you here every week wandering around"+NL+"aimlessly, I wish you could find your worth.");
		    }
	        
            /* NPC_NEKO */
		    fos.writeInt(31);     fos.writeInt(3); fos.writeInt(1);
		    {
		    	fos.writeUTF("What's wrong with you? You're too"+NL+"afraid to say that you like me or what?"+NL+"Stop ignoring me! I see you have issues,"+NL+"but it doesn't mean we can't talk.");
		    }
	        
            /* NPC_STAFF 2 */
		    fos.writeInt(32);     fos.writeInt(5); fos.writeInt(1);
		    {
		    	fos.writeUTF("You don't want to be my love toy?"+NL+"Fine! Now leave me alone little man!");
		    }
	        
			/* NPC_NEKO 2 */
			fos.writeInt(33); 	fos.writeInt(3); fos.writeInt(1);	
			{
				// Entry 33 holds one string of five display lines, joined by four NL separators.
				fos.writeUTF("Hey! I'm placing these here flowers"+NL+"everywhere. Together with the old walls"+NL+"it makes me feel like I'm in a castle."+NL+"I just can't get enough flowers for the"+NL+"whole place.");
			}

            /* COMPUTER BRAINZ */
			fos.writeInt(34); 	fos.writeInt(4); fos.writeInt(2);	
			{
				fos.writeUTF("This strange machine clears your mind of"+NL+"unwanted thoughts, and gives temporary"+NL+"peace. I use it when I want to escape work"+NL+"and relax.");
				fos.writeUTF("There are several in this building, they"+NL+"were very useful for releasing stress from"+NL+"workers when the company was in it's"+NL+"early days.");
			}

            /* COMPUTER BRAINZ 2 */
			fos.writeInt(35); 	fos.writeInt(4); fos.writeInt(2);	
			{
				fos.writeUTF("I see you've come to this place, stressed,"+NL+"somewhat in pain. This machine is not"+NL+"like drugs, but it will help you, trust me."+NL+"");
				fos.writeUTF("I know the feeling when your brain is"+NL+"so active you can't even relax. When"+NL+"something in your life is very important,"+NL+"you can't leave it, but at the same time"+NL+"you want it off your shoulders.");
			}

            /* COMPUTER BRAINZ 3 */
			fos.writeInt(36); 	fos.writeInt(4); fos.writeInt(1);	
			{
				// Entry 36 has a single string; entries 34 and 35 before it each have two.
				fos.writeUTF("How do you feel now, relieved? I feel"+NL+"like I'm on the edge all the time when"+NL+"my mind is full of thoughts about my"+NL+"business, but I'm afraid to step away"+NL+"from it and go into peaceful eternity.");
			}
			
            /* COMPUTER FOOD */
			fos.writeInt(37); 	fos.writeInt(12); fos.writeInt(2);	
			{
				fos.writeUTF("Boss speaking! Trees grow and bring"+NL+"fruits. Let's be fruitful today, and look"+NL+"into the future. Your life is important"+NL+"to us. Keep our company growing as"+NL+"your life improves.");
				fos.writeUTF("Become one with the company."+NL+"Work hard and you'll be rewarded."+NL+"I'm always watching to lend a helping"+NL+"hand where needed.");
			}
		
            /* GIRL LIBRARY */
			fos.writeInt(38); 	fos.writeInt(3); fos.writeInt(2);	
			{
				fos.writeUTF("Oh, he's speaking again. Like he ever"+NL+"cared! He hired hundreds of people"+NL+"during times of bankruptcy, but look at"+NL+"this place now, it's become a piece of art"+NL+"rather than anything related to business.");
				fos.writeUTF("I like it that way, It looks like he's still"+NL+"holding on to that old vision, but it's"+NL+"fading. I am just a humble girl doing"+NL+"minor chores around the place. No one"+NL+"bothers me, I feel safe for time being.");
			}
			
            /* LIBRARY BOOK TXT */
			fos.writeInt(39); 	fos.writeInt(3); fos.writeInt(1);	
			{
				fos.writeUTF("Welcome to the library of the old"+NL+"Dots House Inc. I come here to read often,"+NL+"just they're not the newest books around."+NL+"The art book section is great though."+NL+"Enjoy your visit!");
			}
			
            /* BABE */
			fos.writeInt(40); 	fos.writeInt(3); fos.writeInt(2);	
			{
				fos.writeUTF("Hey! My work ends today, I'm waiting"+NL+"for the lift so I can sign off from work"+NL+"earlier. What's your business? You don't"+NL+"seem to be leaving yet, looks like"+NL+"something is bothering you.");
				fos.writeUTF("Well, we can hang out this evening"+NL+"when you're done with what it is that"+NL+"you're doing.");
			}
		
            /* FLOWER VASE */
			fos.writeInt(41); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("Just some vase with a bit of water in it.");
			}
			
			/* FRIENDLY LADY1 */
			fos.writeInt(42); 	fos.writeInt(3); fos.writeInt(2);	
			{
				fos.writeUTF("Hey! I come here to eat my dinner, this"+NL+"is the most peaceful corner.");
				fos.writeUTF("No, I don't hang out with Riley much."+NL+"He's a smart talking drunk, slacking off"+NL+"at his work.");
			}

			/* FEAR THEM TXT */
			fos.writeInt(43); 	fos.writeInt(9); fos.writeInt(2);	
			{
				fos.writeUTF("Overcoming your fears makes you"+NL+"confident for some period of time, but"+NL+"time passes, and fears grow again like"+NL+"grass after the winter.");
				fos.writeUTF("How to become fearless, for that I have"+NL+"no guidance. For today, step over your"+NL+"fears, if even a little. It will help you feel"+NL+"calmer about life.");
			}

			/* FEAR THEM TXT 2 */
			fos.writeInt(43); 	fos.writeInt(9); fos.writeInt(2);	
			{
				// Id 43 is written a second time, with slightly different wording. Both blocks are
				// written and both count toward the total sent at the start. A reader that files
				// entries by id keeps whichever of the two it processes last.
				fos.writeUTF("Overcoming your fears makes you"+NL+"confident for some period of time, but"+NL+"time passes, and fears grow again like"+NL+"the grass after the winter.");
				fos.writeUTF("How to become fearless, for that I have"+NL+"no guidance, but for today, step over"+NL+"your fears, if even a little. It will help you"+NL+"feel more calm about life.");
			} 

            /* NO COIN */
			fos.writeInt(44); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("I wonder what this is. Worth making a call."+NL+"There was a phone booth somewhere last"+NL+"time I wandered around.");
			}

            /* WELL FED */
			fos.writeInt(45); 	fos.writeInt(1); fos.writeInt(6);	
			{
				// Entry 45 has six strings, so its third int is 6.
				fos.writeUTF("May the sun be on your shoulders,"+NL+"traveller, during your journey!");
				fos.writeUTF("May I ask a favour? I promised Blake"+NL+"the artist I would bring him rare eastern"+NL+"art materials. He's usually at the lounge."+NL+"I can't go because of this garden and the"+NL+"calm waves in the lake.");
				fos.writeUTF("I'm so self-fulfilled in the present moment,"+NL+"I don't want to move an inch. I want to stay"+NL+"with this feeling for several more hours"+NL+"until it fades like everything else in my life,"+NL+"bringing something else new in its place.");
				fos.writeUTF("It's never been said that the new is always"+NL+"better. It might rather bring hardships,"+NL+"making you look back for feelings from"+NL+"the past.");
				fos.writeUTF("Sometimes it's worth taking risks to learn"+NL+"something new, try new food you haven't"+NL+"eaten before, or you can stay in comfort,"+NL+"whatever you choose.");
				fos.writeUTF("Here's the package for Blake the artist."+NL+"I'll be happy if you do it for me.");
			}

			/* NPC_BUM */
			fos.writeInt(46); 	fos.writeInt(16); fos.writeInt(2);	
			{
				fos.writeUTF("Hey. I've seen you around. This place"+NL+"inspires me too, that's why I have my art"+NL+"workshop here.");
				fos.writeUTF("Many people rent rooms here for their"+NL+"little businesses, because rent is cheap for"+NL+"wide rooms with nice views of the shore,"+NL+"and the place is cool. It's not exactly broken"+NL+"down yet, but the old walls are inspiring.");
			}

			/* DIEGO LADY */
			fos.writeInt(47); 	fos.writeInt(2); fos.writeInt(1);	
			{
				fos.writeUTF("Hey, sorry I'm kind of on a date right"+NL+"now. Find some other woman to talk to."+NL+"And thanks for the favour, I hope Riley"+NL+"enjoyed the newest music tracks I wrote"+NL+"on the CD.");
			}

			/* ROCK_BUM */
			fos.writeInt(48); 	fos.writeInt(16); fos.writeInt(1);	
			{
				fos.writeUTF("Oh, awesome man, I have been waiting for"+NL+"this stuff to arrive for 2 months. Here's"+NL+"something valuable in exchange. Now"+NL+"excuse me, I'm busy at the moment.");
			}

			/* WISHER */
			fos.writeInt(49); 	fos.writeInt(6); fos.writeInt(9);
			{
				// Entry 49 has nine strings, the largest block in the file, and its third int is 9
				// to match.
				fos.writeUTF("All is gone. All the visions and dreams"+NL+"remain as pictures.");
				fos.writeUTF("I'm alive, but I'm drowning in this state"+NL+"of awareness where I can't get back to"+NL+"the past, and can't move forward, because"+NL+"there's nothing in front of me except"+NL+"a simple life.");
				fos.writeUTF("It won't end like this I know, for some"+NL+"reason I'm still holding on to this life.");
				fos.writeUTF("Now I see all the worlds around me that"+NL+"aren't mine. I sometimes still sense what"+NL+"was mine when I came to this world,"+NL+"but now it's gone.");
				fos.writeUTF("It's not like I'm looking for it, it wasn't"+NL+"something you can possess, but I feel"+NL+"that's where the happiness was.");
				fos.writeUTF("This world I created all these years, It's"+NL+"not so precious anymore. I feel like I can"+NL+"share it without fear of losing it, because"+NL+"it was build around something that"+NL+"wasn't mine.");
				fos.writeUTF("I like Caitlyn, I think I'll spend some time"+NL+"with her without lust clouded eyes.");
				fos.writeUTF("I'll change my day job, and try something"+NL+"new. For the time being let it be a simple"+NL+"life if it must. I know my happiness is there"+NL+"somewhere, because I can remember it.");
				fos.writeUTF("There are times when it visits me like a"+NL+"breeze, so I guess I shouldn't worry that"+NL+"much anymore. No matter how hard my"+NL+"life seems, I'll get back to it. This I believe.");
			}

			/* SALESMAN */
			fos.writeInt(50); 	fos.writeInt(3); fos.writeInt(1);	
			{
				fos.writeUTF("Hey! Wow! What did you find? It's so shiny!"+NL+"Can you show it to me?"+NL+"Let's go out and take it with us.");
			}

			/* MAN IN WHITE */
			fos.writeInt(52); 	fos.writeInt(13); fos.writeInt(2);	
			{
				// Entry 52 is written before entries 53 and 51: blocks go out in code order, not
				// sorted by id.
				fos.writeUTF("Hey man! I can't even read one book"+NL+"straight from start to finish, but I need"+NL+"something to talk about in the bar, so"+NL+"I'm educating myself frequently.");
				fos.writeUTF("Anyway, let me finish reading this one"+NL+"chapter, and then we can talk further later."+NL+"I'll be in the bar.");
			}

			/* LIBRARY-LOCKER */
			fos.writeInt(53); 	fos.writeInt(4); fos.writeInt(1);	
			{
				fos.writeUTF("What's in that box?"+NL+"Can you open it for me?");
			}
			
			/* MURAL FADE */
			fos.writeInt(51); 	fos.writeInt(13); fos.writeInt(3);	
			{
				// Entry 51 is written after 53 and holds three strings.
				fos.writeUTF("Hey can you do me a favour? Some"+NL+"hypocrite decided to patch this place up,"+NL+"covered up all the paintings on the walls."+NL+"As this place is now, rusty and aged, this"+NL+"stuff belongs here.");
				fos.writeUTF("It feels more welcoming, even for people"+NL+"from the streets. It's not some historical"+NL+"monument anyways.");
				fos.writeUTF("The guy who painted them all over wasn't"+NL+"very smart, used some cheap paint. If you"+NL+"could get paint remover you can uncover"+NL+"the spray paintings.");
			}
			
			/* L DELIVERY */
			fos.writeInt(54); 	fos.writeInt(2); fos.writeInt(2);	
			{
				fos.writeUTF("Hey! Can you do me a favour. Can you"+NL+"bring this lunchbox to my friend Blake"+NL+"the artist?");
				fos.writeUTF("He's in his workshop, so busy working"+NL+"on his new painting that he didn't have"+NL+"the time to have dinner with me, so"+NL+"I thought I'll make him a surprise.");
			}
            
			/* L DELIVERY 2 */
			fos.writeInt(55); 	fos.writeInt(16); fos.writeInt(2);	
			{
				// Entry 55 holds two strings; the first is five display lines long.
				fos.writeUTF("Oh, thanks man, that's from Caren?"+NL+"Right? You can tell her that I'll meet her"+NL+"at the lounge as soon as I finish my work"+NL+"here. Another 3 hours until the acrylics"+NL+"run dry.");
				fos.writeUTF("Here, I'll give you some cool stuff you"+NL+"can use, might be useful to you.");
			}

            /* NPC BUM3 */
			fos.writeInt(56); 	fos.writeInt(16); fos.writeInt(1);	
			{
				fos.writeUTF("Decided to visit my workshop. I'm in"+NL+"the middle of my process right now,"+NL+"come back later. It's hard to find a spot"+NL+"these days with so many talented artists.");
			}

            /* BASEMENT GUARD*/
			fos.writeInt(57); 	fos.writeInt(11); fos.writeInt(2);	
			{
				fos.writeUTF("Hey, friend. I know your imagination goes"+NL+"wild in this crazy old building but this"+NL+"area is off limits, people are doing some"+NL+"serious business here.");
				fos.writeUTF("Don't get in trouble, the outside world is"+NL+"full of predators and they don't care at"+NL+"all about your little issues.");
			}

            /* TOWN GUARD */
			fos.writeInt(58); 	fos.writeInt(1); fos.writeInt(1);	
			{
				fos.writeUTF("Hey kid! Come back and talk to me later."+NL+"There's something I need from you, but not"+NL+"right now.");
			}

            /* NPC DIEGO */
			fos.writeInt(59); 	fos.writeInt(13); fos.writeInt(3);	
			{
				fos.writeUTF("Hey friend! I haven't seen you around for"+NL+"a while, where have you been? You look"+NL+"more gloomy than usually...");
				fos.writeUTF("I would say you're back here to have some"+NL+"fun, but you seem like you're searching"+NL+"for something.");
				// Entry 59 has three strings, matching its third int 3.
				fos.writeUTF("Anyway, I'm going back in, i'll be busy"+NL+"for few hours but we can talk later.");
			}
        	
			/* CAVE ENTRANCE GUARD */
			fos.writeInt(60); 	fos.writeInt(9); fos.writeInt(1);	
			{
				fos.writeUTF("It's the entrance to the caves."+NL+"I wouldn't risk your life if not well prepared.");
			}
        	
			/* PLUMBER BEFORE TASK */
			fos.writeInt(61); 	fos.writeInt(11); fos.writeInt(1);	
			{
				fos.writeUTF("I'm investigating why this area is so damn"+NL+"flooded. Probably something to do with the"+NL+"old pipes in the sewers.");
			}

			/* PLUMBER AFTER QUEST 1*/
			fos.writeInt(62); 	fos.writeInt(11); fos.writeInt(2);	
			{
				fos.writeUTF("You say you fixed the pipes. Good job!"+NL+"Anyway, don't bother going to the flooded"+NL+"section for a while, it will take a week"+NL+"for the floor to become dry again.");
				fos.writeUTF("Here, take this stuff for your good efforts.");
			}

			/* PLUMBER AFTER QUEST 2 */
			fos.writeInt(63); 	fos.writeInt(11); fos.writeInt(1);	
			{
				fos.writeUTF("You say you fixed the pipes. Good job!"+NL+"Anyway, don't bother going to the flooded"+NL+"section for a while, it will take a week"+NL+"for the floor to become dry again.");
			}
			
			/* RUSTY1 */
			fos.writeInt(64); 	fos.writeInt(6); fos.writeInt(1);	
			{
				fos.writeUTF("I need some tools to fix this.");
			}

			/* LADY IN WHITE */
			fos.writeInt(65); 	fos.writeInt(13); fos.writeInt(2);	
			{
				fos.writeUTF("Beware of the Evil Woman. She despises"+NL+"men in general. It doesn't matter if you are"+NL+"right or wrong, all your good doesn't"+NL+"matter if she hates.");
				fos.writeUTF("It's only politics, she'll show her strength"+NL+"because no one wants to lose, and lose"+NL+"she will because there's only one side of"+NL+"the truth, unclouded by personal emotions.");
			}
			
			/* BOSS */
			fos.writeInt(66); 	fos.writeInt(4); fos.writeInt(2);	
			{
				fos.writeUTF("You came to talk to The BOSS. He's lost"+NL+"in his own business world he has created"+NL+"over the years. Most bosses are stingy,"+NL+"but not him.");
				fos.writeUTF("You become mean when you start worrying"+NL+"about every little detail, just let it go, the"+NL+"machine rolls by itself, you don't need"+NL+"to use force. Anyway, as everyone, he's"+NL+"not in the mood right now.");
			}

			/* COMPUTER GEEK */
			fos.writeInt(67); 	fos.writeInt(13); fos.writeInt(1);	
			{
				fos.writeUTF("You think the computer Geek is guilty of"+NL+"making you addicted to illusions? I think"+NL+"not. You just have to balance out tales with"+NL+"earthly life. Both are good and stay as"+NL+"equal in your memory.");
			}

			/* EVIL WOMAN FINAL PART THREE */
			fos.writeInt(68); 	fos.writeInt(17); fos.writeInt(3);	
			{
				fos.writeUTF("People talk like they are on top of a"+NL+"mountain and know everything but you"+NL+"should know yourself better than they do,"+NL+"they know only facts and judge based"+NL+"on that.");
				fos.writeUTF("And there's no future for you in their"+NL+"judgment.");
				fos.writeUTF("You'll have to face 4 challenges to get out"+NL+"of this stuck situation you are in right now."+NL+"I see you are troubled by some things.");
			}

			/* COMPUTER GEEK NO 2 */
			fos.writeInt(69); 	fos.writeInt(17); fos.writeInt(1);	
			{
				// Dialogue.NPC_NAMES is read when this method runs, so whatever index 7 holds at
				// build time is fixed into npcs.tmp. A later change to that array needs a rebuild
				// to show up.
				fos.writeUTF("You need to regain your own intellect,"+NL+"because these false teachings will leave"+NL+"you confused. Seek out the "+Dialogue.NPC_NAMES[7]+".");
			}
			
			/* EVIL WOMAN FINAL PART THREE NO 2 */
			fos.writeInt(70); 	fos.writeInt(17); fos.writeInt(2);
			{
				fos.writeUTF("Fear of leaving the comfort is always a"+NL+"challenge. Life won't let you stay in comfort"+NL+"all the time, so the more you know the"+NL+"easier it will be later to survive if comfort"+NL+"is taken away.");
				fos.writeUTF("This is what I feel at the moment. Seek out"+NL+"the Geek, many are angry that he allowed"+NL+"himself to live in such comfort.");
			}

			/* EVIL WOMAN FINAL PART THREE NO 3 */
			fos.writeInt(71); 	fos.writeInt(17); fos.writeInt(2);	
			{
				fos.writeUTF("The Evil Woman feels embarrassed of"+NL+"your weakness. She wishes you were"+NL+"someone else, as if her hate made you any"+NL+"better when really it's just the opposite.");
				fos.writeUTF("Seek out The Evil Woman.");
			}

			/* EVIL WOMAN FINAL PART THREE NO 4 */
			fos.writeInt(72); 	fos.writeInt(17); fos.writeInt(2);	
			{
				fos.writeUTF("One of the hardest things is to stand up"+NL+"to someone stronger even if you know he's"+NL+"wrong.");
				fos.writeUTF("Seek out The BOSS and you'll learn"+NL+"this over time hopefully. Situations with"+NL+"authority stand in your way all the time.");
			}

			/* FINAL BOSS TXT */
			fos.writeInt(73); 	fos.writeInt(15); fos.writeInt(2);	
			{
				// One long string with no NL separators and a tab character in the middle. Line
				// breaking, if any, is left to whatever displays the string.
				fos.writeUTF("Why do you keep building these sandcastles in your mind? They are made out of values that aren't yours. They are things you wish you had, and over years the hunger for this illusion to become real has grown so big that you have become desperate, grasping for something in the air. \tYou might believe that it'll become reality some day, and maybe it could, but remember, you are bound to the rules of this world, and there might be a reason why the world doesn't change as fast as you wanted it to.");
				fos.writeUTF("Maybe happiness and well being isn't that far away, you just have to leave this heavy burden. I'll show you your present self.");
			}

			/* NPC_BANKER */
			fos.writeInt(74); 	fos.writeInt(4); fos.writeInt(2);	
			{
				fos.writeUTF("Oh, are you here to order goods from"+NL+"the remote shop? All these items can"+NL+"surely come in handy for you too.");
				fos.writeUTF("The delivery infrastructure has been"+NL+"improved just recently, so hopefully"+NL+"the goods I ordered will arive shortly.");
			}

			/* LIBRARY BOOK 06 */
			fos.writeInt(75); 	fos.writeInt(2); fos.writeInt(2);	
			{
				fos.writeUTF("Hey! It's been a lot of time since I last"+NL+"saw you. I guess you haven't seen any"+NL+"chests like this one in the past. This is"+NL+"the first one I see, after the workers dug"+NL+"this wall up.");
				fos.writeUTF("The BOSS would like to have this orb for"+NL+"him, but I can keep it a secret. The power"+NL+"it contains should be helpful for you, Riley"+NL+"told me that you're up to something.");
			}

			/* FLOWERS BRAINZ */
			fos.writeInt(76); 	fos.writeInt(3); fos.writeInt(2);	
			{
				fos.writeUTF("Just a few flowers can make the place"+NL+"much more welcome!");
				fos.writeUTF("Just look at those beautiful blossoms...");
			}

			/* COMPUTER 6 ANSWER ONE*/
			fos.writeInt(77); 	fos.writeInt(-1); fos.writeInt(1);	
			{
				// Entries 77 to 85 use -1 as their second header int; it is written as a plain int
				// like any other value.
				fos.writeUTF("[click, click]");
			}

			/* COMPUTER 6 ANSWER TWO */
			fos.writeInt(78); 	fos.writeInt(-1); fos.writeInt(1);	
			{
				fos.writeUTF("[click, click, click]");
			}

			/* CHAIRS BRAINZ */
			fos.writeInt(79); 	fos.writeInt(-1); fos.writeInt(2);	
			{
				fos.writeUTF("I used to spent most of my time"+NL+"overthinking about every trivial detail,"+NL+"which seemed important back then, but"+NL+"now I'm starting to find a better way to"+NL+"deal with all these.");
				fos.writeUTF("Should you ever feel like you're lost"+NL+"into this tempest of irrelevant information"+NL+"come here, and I believe you'll find your"+NL+"way as I did.");
			}

			/* STAIRS FOOD */
			fos.writeInt(80); 	fos.writeInt(-1); fos.writeInt(2);	
			{
				fos.writeUTF("It's quite interesting to watch this place,"+NL+"I see it almost as being a living thing."+NL+"I always examined my surrounding"+NL+"enviroment, so I decided i'll be staying for"+NL+"a bit to find out more about the people here.");
				fos.writeUTF("I have seen all sorts of people coming here"+NL+"over time and -trust me- each one changed"+NL+"this place in his own unique way."+NL+"That I find most interesting of all.");
			}

			/* STAIRS FOOD 2 */
			fos.writeInt(81); 	fos.writeInt(-1); fos.writeInt(2);	
			{
				fos.writeUTF("Why don't you apply for a job here."+NL+"It's quiet bussineses, not too stressful."+NL+"To be honest how much salary do you"+NL+"need for your personal needs?");
				fos.writeUTF("I prefer this instead of working overtime"+NL+"in a stressful environment for extra luxury.");
			}

			/* INSIDE FOOD */
			fos.writeInt(82); 	fos.writeInt(-1); fos.writeInt(2);	
			{
				fos.writeUTF("I prefer working in this old place rather"+NL+"than a tidy new office building."+NL+"I can stay and do my own stuff after work"+NL+"for as long as I want, there are no rules"+NL+"about when to leave the building.");
				fos.writeUTF("If you stay here for as long as I did you"+NL+"will start appreciating the sort of relaxation"+NL+"one can find here.");
			}

			/* INSIDE FOOD 2*/
			fos.writeInt(83); 	fos.writeInt(-1); fos.writeInt(1);	
			{
				// A single string where the first NL-joined part contains a run of spaces, and the
				// second part is longer than most lines elsewhere.
				fos.writeUTF("I heard you're searching for some quiet place where you can    It's not too noisy here, except for the"+NL+"workshop, there are some rather old machines there and it smells of oil and gas.");
			}

			/* STAIRS TO BRAINZ */
			fos.writeInt(84); 	fos.writeInt(-1); fos.writeInt(1);	
			{
				fos.writeUTF("");
			}

			/* STAIRS TO BRAINZ LOCKED */
			fos.writeInt(85); 	fos.writeInt(-1); fos.writeInt(1);	
			{
				fos.writeUTF("");
			}

			/* INSIDE RECEPTION */
			fos.writeInt(86); 	fos.writeInt(1); fos.writeInt(2);	
			{
				fos.writeUTF("I made a stop on my way to the library"+NL+"just to gaze the mountains. Of all the places"+NL+"in the building this has the best view.");
				fos.writeUTF("When I look at the horizon I can forgot"+NL+"everything unecessary and have a"+NL+"moment to relax");
			}

			/* ARCHIVE GUY*/
			fos.writeInt(87); 	fos.writeInt(3); fos.writeInt(3);	
			{
				fos.writeUTF("You may find it strange, but I enjoy"+NL+"sitting in this particular place. Most"+NL+"people dislike it but it has it's own charm.");
				fos.writeUTF("For me it's like every part of this building"+NL+"is somehow unique and interesting, that's"+NL+"why I'm moving around the floors as much.");
				fos.writeUTF("You too seem to have the same habbit"+NL+"of being unable to sit still in one place"+NL+"for long. We should roam the building"+NL+"together sometime.");
			}

			/* STAIRS TO CAVES GUY */
			fos.writeInt(88); 	fos.writeInt(9); fos.writeInt(3);	
			{
				fos.writeUTF("It seems this will be as far as you can go."+NL+"You seem to be in hurry, but why could"+NL+"that be? I can tell -just by looking you-"+NL+"that you won't be able to whithstand"+NL+"what awaits you after this room.");
				fos.writeUTF("I have seen many people trying to solve"+NL+"all their problems at once, and it seems"+NL+"you're trying something similar, but that"+NL+"won't work.");
				fos.writeUTF("Take the time to clear your mind and"+NL+"thoughts and then you'll be able to see"+NL+"everything more clear.");
			}
			
			/* BUM BANKER PROBLEM SOLVED 2 */
			fos.writeInt(90); 	fos.writeInt(14); fos.writeInt(2);	
			{
				// Id 89 has no entry; the ids jump from 88 to 90 here.
				fos.writeUTF("Hey friend, you seem to be in need of"+NL+"some help. Here take this for free, but"+NL+"keep in mind I'll charge you for your"+NL+"future purchases.");
				fos.writeUTF("I'm not doing charity, just running my"+NL+"business. Come to my shop in the town"+NL+"anytime, I have all sort of goods.");
			}

			/* BUM BANKER NO MEMENTO */
			fos.writeInt(91); 	fos.writeInt(14); fos.writeInt(1);	
			{
				fos.writeUTF("I'm not giving any more for free."+NL+"Visit my shop in the town if you wish to"+NL+"get more.");
			}

			/* LOBBY TXT 2 */
			fos.writeInt(92); 	fos.writeInt(3); fos.writeInt(1);	
			{
				// Entry 92 is the last block written.
				fos.writeUTF("Welcome to the lobby of the old"+NL+"Dots House Inc. The building has 5 sections."+NL+"On this floor people worked on computer"+NL+"entertainment.");
			}

			// Closing flushes the buffered data and ends the output stream. An IOException
			// anywhere above jumps to the catch before this line and is only printed.
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}



	//tile opacities
	private static boolean[][][] isOpaque; //per tileset tile
	/**
	 * Shape [tileset][row 0..39][column 0..11], filled by calculateOpaqueMask. An entry is true
	 * only when all 64 pixels of that 8x8 tile have alpha 0. isOpaque on the line above is its
	 * counterpart (every alpha 255), and convert consults it to drop hidden tiles.
	 */
	private static boolean[][][] isTransparent; //per tileset tile

	/**
	 * Atlas slot column (0 to 127) for each tileset tile, written by calculateOpaqueMask. convert
	 * writes it as the first byte of every non-empty cell.
	 */
	private static int[][][] tileLookupX; //per tileset tile
	/**
	 * Atlas slot row (0 to 127) for each tileset tile. convert writes it as the second byte of
	 * every non-empty cell.
	 */
	private static int[][][] tileLookupY; //per tileset tile

	//calculate tile opacity mask
	public static void calculateOpaqueMask()
	{
		// Scans each numbered tileset image as 12 columns by 40 rows of 8x8 tiles: 480 tiles on a
		// 96 by 320 pixel sheet. For each tile it records whether every pixel is opaque or every
		// pixel is transparent, and copies the tile into a 1024 by 1024 atlas. convert uses the
		// flags to drop hidden tiles and writes the atlas slots as each cell's bytes.
		File[] tilesetFiles = new File("resources/graphics/tilesets/").listFiles();

		// Counts files whose names contain no letter 'a', which leaves out the atlas aa.png
		// written at the end. Tilesets 0.png to count-1.png are then loaded by number, so the
		// numbered files have to be contiguous and no other file without an 'a' may sit in the
		// folder.
		int tsetCount = 0;
		for(int i = 0; i < tilesetFiles.length; i++) {
			if(!tilesetFiles[i].getName().contains("a")) tsetCount++;
		}

		//put several 8x8 tiles in a large 1024x1024 texture
		BufferedImage atlas = new BufferedImage(1024, 1024, BufferedImage.TYPE_INT_ARGB);
		int atlasRX = 0, atlasRY = 0; //current coordinate of free 8x8 "slot" location
		Graphics2D atlasGraphics = atlas.createGraphics();

		// One image per counted file, indexed by the numeric name convertTilesets gave it.
		BufferedImage[] tsets = new BufferedImage[tsetCount];

		// Allocated fresh on each call, so results from an earlier call are discarded.
		isOpaque = new boolean[tsets.length][40][12];
		isTransparent = new boolean[tsets.length][40][12];

		//compute maps
		tileLookupX = new int[tsets.length][40][12];
		tileLookupY = new int[tsets.length][40][12];

		for(int i = 0; i < tsets.length; i++) {
			try {
				// A tileset that fails to load prints its error and gets no atlas slots. Its flags
				// stay false and its slots stay 0, and the next good tileset packs directly after
				// the previous one.
				tsets[i] = ImageIO.read(new File("resources/graphics/tilesets/" + i + ".png"));

				// Rows outer and columns inner, so slots are handed out in reading order. Tile (x,
				// y) of tileset i gets overall slot number i*480 + y*12 + x, provided every
				// earlier tileset loaded.
				for(int y = 0; y < 40; y++) {
					for(int x = 0; x < 12; x++) {
						//if all pixels opaque for given tile
						boolean opaque = true;
						boolean transparent = true;

						// Labelled so the row-end test below can leave both pixel loops at once.
						gridCheck:
						for(int ty = 0; ty < 8; ty++) {
							for(int tx = 0; tx < 8; tx++) {
								// Tile (x, y) covers pixels x*8 to x*8+7 across and y*8 to y*8+7
								// down. For example, tile (3, 2) starts at pixel (24, 16).
								int argb = tsets[i].getRGB(x * 8 + tx, y * 8 + ty);
								int alpha = (argb >> 24) & 0xFF;
								// Any alpha below 255 rules out opaque, and any alpha above 0
								// rules out transparent. A tile mixing alpha 0 and 255 ends with
								// both flags false.
								if(alpha < 255) opaque = false;
								if(alpha > 0) transparent = false;
							}
							//stop once the tile is neither fully opaque nor fully transparent
							if(!opaque && !transparent) break gridCheck;
						}

						isOpaque[i][y][x] = opaque;
						isTransparent[i][y][x] = transparent;

						//copy tile to atlas
						BufferedImage tile = tsets[i].getSubimage(x * 8, y * 8, 8, 8);
						// Every tile is copied and given a slot, empty ones included, so slot
						// numbering does not depend on what the pixels hold.
						atlasGraphics.drawImage(tile, atlasRX * 8, atlasRY * 8, null);

						//register tile position in big atlas
						tileLookupX[i][y][x] = atlasRX;
						// Stored as slot coordinates, not pixels. convert writes each one with
						// writeByte, and values 0 to 127 fit a signed byte unchanged.
						tileLookupY[i][y][x] = atlasRY;

						//increment slot position
						atlasRX++;
						// Slots fill rows of 128. The 481st tile overall (tileset 1, tile 0) gets
						// slot 480: column 480 % 128 = 96 of row 3. The atlas holds 128*128 =
						// 16384 slots, which is 34 full tilesets (16320). A 35th would reach row
						// 128, past the 1024-pixel image.
						if(atlasRX >= 128) { //128 * 8 = 1024 pixels
							atlasRX = 0;
							atlasRY++;
						}
					}
				}

			} catch (IOException e) {
				// The error is printed and the loop moves on to the next tileset number.
				e.printStackTrace();
			}
		}

		//done drawing atlas
		atlasGraphics.dispose();

		try {
			// Saved as aa.png in the same folder. Its name contains 'a', so the next run's count
			// leaves it out.
			ImageIO.write(atlas, "PNG", new File("resources/graphics/tilesets/aa.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	//rename tilesets

	//rename tilesets files
	public static void convertTilesets() {
		//map from old names to new names
		lookup.put("growth2", 0);
		// Keys are the base names that the map files' tileset= lines use, and values are the new
		// numeric names. The map is filled even when no file is left to rename, and convert looks
		// up every tileset= name here, so this method has to run before any convert call.
		lookup.put("growth3", 1);
		lookup.put("growth3_2", 2);
		lookup.put("growth2_2", 3);
		lookup.put("growth11", 4);
		lookup.put("growth1", 5);
		lookup.put("growth7", 6);
		lookup.put("growth9", 7);
		lookup.put("growth1_2", 8);
		lookup.put("growth10", 9);
		lookup.put("growth4", 10);
		lookup.put("growth4_2", 11);
		lookup.put("growth5", 12);
		lookup.put("growth5_3", 13);
		lookup.put("growth4_3", 14);
		lookup.put("growth6", 15);
		lookup.put("growth8", 16);
		lookup.put("growth8_2", 17);
		lookup.put("growth8_3", 18);
		lookup.put("growth8_4", 19);
		lookup.put("growth12", 20);
		lookup.put("growth13", 21);
		lookup.put("growth2_3", 22);

		// The file list is taken once; renames made in the loop do not add new entries to it.
		File[] files = new File("resources/graphics/tilesets/").listFiles();

		for(int i = 0; i < files.length; i++) {
			String fname = files[i].getName();
			// Only .png files whose base name is a key are renamed. For example, growth3_2.png
			// becomes 2.png.
			if(fname.endsWith(".png") && lookup.containsKey(fname.replace(".png", ""))) {
				//convert name
				File noim = new File("resources/graphics/tilesets/" + lookup.get(fname.replace(".png", "")) + ".png");

				// The target is deleted first, because File.renameTo can fail when the destination
				// already exists.
				if(noim.exists()) {
					noim.delete();
				}
				files[i].renameTo(noim);

			} else {
				// Every other file whose name is longer than six characters is deleted. Numbered
				// names up to 22.png (six characters) and aa.png survive, so a rerun keeps the
				// converted tilesets and the atlas but removes an unlisted image such as
				// extra.png.
				if(fname.length() > 6) {
					//delete
					files[i].delete();
				}
			}
		}
	}

	/**
	 * Registers every numbered variant of one sound name. SFX.dataLookup holds a pair per pointer:
	 * index pointer*2 is the first id and index pointer*2+1 is the count. Each "{i}" is replaced
	 * by 1, 2, ... and the resulting name maps to first id plus i. Example: with pair (5, 3), the
	 * footstep names _001, _002 and _003 map to 5, 6 and 7.
	 */
	private static void addSounds(HashMap<String,Integer> lookup, String name, int pointer) {
		for(int i = 0; i < SFX.dataLookup[pointer * 2 + 1]; i++) {
			// A name without {i} produces the same key on every pass, so with a count above 1 the
			// last id, first plus count minus 1, is the one kept. Padding is not adjusted past 9:
			// "_00{i}" at i+1 = 10 becomes "_0010".
			lookup.put(name.replace("{i}", ""+ (i + 1)), SFX.dataLookup[pointer*2] + i);
		}
	}

	//rename the sound files
	public static void renameSoundFiles() {

		// Prints the SFX variable listing between separator lines, for checking against the names
		// registered below.
		System.out.println("-------------");
		SFX.printVar();
		System.out.println("-------------");

		//map old names to new ids
		HashMap<String, Integer> lookup = new HashMap<String, Integer>();

		// Taken before the map is built; only plain files are renamed, and subfolders are skipped
		// in the loop.
		File[] f = new File("resources/audio/sfx/").listFiles();

		// The third argument is the pair index into SFX.dataLookup, so each name must sit at the
		// pointer of the pair that describes it. Pointers 0 to 126 are used here.
		addSounds(lookup, "EV_Hero_Melee_0{i}.wav", 0);
		addSounds(lookup, "EV_Hero_Footstep_00{i}.wav", 1);
		addSounds(lookup, "EV_Hero_Jump_00{i}.wav", 2);
		addSounds(lookup, "EV_Hero_Second Jump_00{i}.wav", 3);
		addSounds(lookup, "EV_Hero_Land_00{i}.wav", 4);
		addSounds(lookup, "EV_Hero_Water Footstep_00{i}.wav", 5);
		addSounds(lookup, "EV_Hero_Water Second Jump_00{i}.wav", 6);
		addSounds(lookup, "EV_Hero_Water Land_00{i}.wav", 7);
		addSounds(lookup, "EV_Enemy Damaged_00{i}.wav", 8);
		addSounds(lookup, "EV_Hero Damaged_00{i}.wav", 9);
		addSounds(lookup, "EV_Enemy 0_Hurt_0{i}.wav", 10);

		addSounds(lookup, "EV_Enemy 46_Hurt_0{i}.wav", 11);
		addSounds(lookup, "EV_EnemyAttack_46_00{i}.wav", 12);
		addSounds(lookup, "EV_EnemyAttack_44.28_00{i}.wav", 13);
		addSounds(lookup, "EV_EnemyAttack_Layer01_32.29.42_00{i}.wav", 14);
		addSounds(lookup, "EV_EnemyAttack_Layer02_32.29.42_00{i}.wav", 15);
		addSounds(lookup, "EV_EnemyDamage_Layer01_01.02.30_00{i}.wav", 16);
		addSounds(lookup, "EV_EnemyDamage_Layer01_05.06.46.45.43_00{i}.wav", 17);
		addSounds(lookup, "EV_Enemy Human Footstep_00{i}.wav", 18);
		addSounds(lookup, "EV_EnemyWalk_00_00{i}.wav", 19);
		addSounds(lookup, "EV_Enemy 01 Projectile_00{i}.wav", 20);

		addSounds(lookup, "EV_Enemy 02 Projectile_00{i}.wav", 21);
		addSounds(lookup, "EV_Enemy 03 Projectile_00{i}.wav", 22);
		// Names without {i} are single files; with a count of 1 they get exactly the first id of
		// their pair.
		addSounds(lookup, "EV_Hero Death.wav", 23);
		addSounds(lookup, "EV_Enemy Death_012.wav", 24);
		addSounds(lookup, "EV_Gem Bounce_00{i}.wav", 25);
		addSounds(lookup, "EV_Gem Collect_00{i}.wav", 26);
		addSounds(lookup, "EV_Hero_Power 01.wav", 27);
		addSounds(lookup, "EV_Hero_Power 02.wav", 28);
		addSounds(lookup, "EV_Hero_Power 03.wav", 29);
		addSounds(lookup, "EV_Enemy3_Spike_0{i}.wav", 30);

		addSounds(lookup, "EV_Enemy11_Attack_00{i}.wav", 31);
		addSounds(lookup, "EV_Enemy13_Vanish 0{i}.wav", 32);
		addSounds(lookup, "EV_Enemy17_Step_00{i}.wav", 33);
		addSounds(lookup, "EV_Enemy18_Shoot.wav", 34);
		addSounds(lookup, "EV_Enemy20_Attack.wav", 35);
		addSounds(lookup, "EV_Enemy22_Bounce_00{i}.wav", 36);
		addSounds(lookup, "EV_Enemy22_Spin Loop.wav", 37);
		addSounds(lookup, "EV_Enemy26_Laser 0{i}.wav", 38);
		addSounds(lookup, "EV_Enemy27_WingFlap_00{i}.wav", 39);
		addSounds(lookup, "EV_Enemy31_Attack_0{i}.wav", 40);

		addSounds(lookup, "EV_Enemy37_Loop.wav", 41);
		addSounds(lookup, "EV_Enemy38_Emit_0{i}.wav", 42);
		addSounds(lookup, "EV_Enemy40_Explode_0{i}.wav", 43);
		addSounds(lookup, "EV_Enemy40_Throw 0{i}.wav", 44);

		addSounds(lookup, "EV_Auto Door Close.wav", 45);
		addSounds(lookup, "EV_Auto Door Open.wav", 46);
		addSounds(lookup, "EV_Box Activate.wav", 47);
		addSounds(lookup, "EV_Box De-activate.wav", 48);
		addSounds(lookup, "EV_Box Jump.wav", 49);
		addSounds(lookup, "EV_Box Land.wav", 50);
		addSounds(lookup, "EV_Button Press 0{i}.wav", 51);
		addSounds(lookup, "EV_Enter Building.wav", 52);
		addSounds(lookup, "EV_Leave Building.wav", 53);
		addSounds(lookup, "EV_Fountain Activate.wav", 54);

		addSounds(lookup, "EV_Fountain Loop.wav", 55);
		addSounds(lookup, "EV_Heart Collect.wav", 56);
		addSounds(lookup, "EV_Lever 0{i}.wav", 57);
		addSounds(lookup, "EV_Platform Break_0{i}.wav", 58);
		addSounds(lookup, "EV_UI_Back-Resume.wav", 59);
		addSounds(lookup, "EV_UI_Hover.wav", 60);
		addSounds(lookup, "EV_UI_Pause.wav", 61);
		addSounds(lookup, "EV_UI_Select.wav", 62);
		addSounds(lookup, "EV_UI_Text Appear.wav", 63);
		addSounds(lookup, "EV_Enemy04.05.06.23.33.43_Move Loop.wav", 64);

		addSounds(lookup, "EV_EnemyFire_17_0{i}.wav", 65);
		addSounds(lookup, "EV_EnemyLoop_Stage1_ID14.wav", 66);
		addSounds(lookup, "EV_EnemyLoop_Stage2_ID14.wav", 67);
		addSounds(lookup, "EV_EnemyMove_Loop_25.wav", 68);
		addSounds(lookup, "EV_EnemyHurt_25_00{i}.wav", 69);
		addSounds(lookup, "EV_EnemyWalk_45_00{i}.wav", 70);
		addSounds(lookup, "EV_Enemy35_Turn_0{i}.wav", 71);
		addSounds(lookup, "EV_Enemy36_Move Loop.wav", 72);
		addSounds(lookup, "EV_Enemy39_Move Loop.wav", 73);
		addSounds(lookup, "EV_Enemy39_Move Start.wav", 74);

		addSounds(lookup, "EV_EnemyAttack_41.43_Electricity Attack_00{i}.wav", 75);
		addSounds(lookup, "EV_Boss Explosion.wav", 76);
		addSounds(lookup, "EV_Chest Open.wav", 77);
		addSounds(lookup, "EV_Door Close.wav", 78);
		addSounds(lookup, "EV_Evil Woman_Dragon Waterball Fire.wav", 79);
		addSounds(lookup, "EV_Evil Woman_Dragon Waterball Travel.wav", 80);
		addSounds(lookup, "EV_Evil Woman_Laser-00{i}.wav", 81);
		addSounds(lookup, "EV_Evil Woman_Purple Scatter-00{i}.wav", 82);
		addSounds(lookup, "EV_Evil Woman_Purple Shot-00{i}.wav", 83);
		addSounds(lookup, "EV_Evil Woman_Spinning Laser.wav", 84);

		addSounds(lookup, "EV_Evil Woman_Water Rise Loop.wav", 85);
		addSounds(lookup, "EV_THEBOSS_Generator Destroy.wav", 86);
		addSounds(lookup, "EV_THEBOSS_Generator_Loop.wav", 87);
		addSounds(lookup, "EV_THEBOSS_Handmove-00{i}.wav", 88);
		addSounds(lookup, "EV_THEBOSS_Laser-00{i}.wav", 89);
		addSounds(lookup, "EV_THEBOSS_Laser Collide-00{i}.wav", 90);
		addSounds(lookup, "EV_THEBOSS_Spikeball Drop.wav", 91);
		addSounds(lookup, "EV_THEBOSS_Spikeball Eyes Lightup.wav", 92);
		addSounds(lookup, "EV_THEBOSS_Spikeball Whoosh-00{i}.wav", 93);
		addSounds(lookup, "EV_THEBOSS_Suction_Loop-00{i}.wav", 94);

		addSounds(lookup, "EV_THEBOSS_Voice_Hurt-00{i}.wav", 95);
		addSounds(lookup, "EV_Zealot_Appear.wav", 96);
		addSounds(lookup, "EV_Zealot_Disappear.wav", 97);
		addSounds(lookup, "EV_Zealot_Bouncing_Laser-00{i}.wav", 98);
		addSounds(lookup, "EV_Zealot Bubble Loop.wav", 99);
		addSounds(lookup, "EV_Zealot_Flying Loop.wav", 100);
		addSounds(lookup, "EV_Zealot_Flying Loop Stage 2.wav", 101);
		addSounds(lookup, "EV_Zealot Footstep-00{i}.wav", 102);
		addSounds(lookup, "EV_Zealot Leg Move-00{i}.wav", 103);
		addSounds(lookup, "EV_Zealot_Laser Beep.wav", 104);

		addSounds(lookup, "EV_Zealot_Plasma_Appear-00{i}.wav", 105);
		addSounds(lookup, "EV_Zealot_Roar.wav", 106);
		addSounds(lookup, "EV_Zealot_Voice_Hurt-00{i}.wav", 107);
		addSounds(lookup, "EV_Zealot_Weakpoint_Open.wav", 108);
		addSounds(lookup, "EV_Zealot_Weakpoint_Close.wav", 109);
		addSounds(lookup, "EV_THE GEEK_Blue Projectile-00{i}.wav", 110);
		addSounds(lookup, "EV_THE GEEK_Electricity-00{i}.wav", 111);
		addSounds(lookup, "EV_THE GEEK_Gargoyle Explode.wav", 112);
		addSounds(lookup, "EV_THE GEEK_Gargoyle Fly.wav", 113);
		addSounds(lookup, "EV_THE GEEK_Metal Wall Explode.wav", 114);

		addSounds(lookup, "EV_THE GEEK_Missle Travel.wav", 115);
		addSounds(lookup, "EV_THE GEEK_Punch-00{i}.wav", 116);
		addSounds(lookup, "EV_THE GEEK_Punch Whoosh-00{i}.wav", 117);
		addSounds(lookup, "EV_THE GEEK_Red Projectile-00{i}.wav", 118);

		addSounds(lookup, "EV_Evil Woman Dissapear.wav", 119);
		addSounds(lookup, "EV_Evil Woman_Jump-00{i}.wav", 120);
		addSounds(lookup, "EV_Evil Woman_Land-00{i}.wav", 121);
		addSounds(lookup, "EV_THEBOSS_Big Generator Die.wav", 122);
		addSounds(lookup, "EV_THEBOSS_Generator Hit-00{i}.wav", 123);
		addSounds(lookup, "EV_Zealot_Brick Appear-00{i}.wav", 124);
		addSounds(lookup, "EV_Zealot_Brick Land-00{i}.wav", 125);
		addSounds(lookup, "EV_Zealot_Green Laser Shoot-00{i}.wav", 126);

		// Each matching file keeps its folder and is renamed to <id>.tmp. Names not in the map,
		// including files already renamed on an earlier run, are left alone, so rerunning does not
		// disturb them.
		for(int i = 0; i < f.length; i++) {
			if(!f[i].isDirectory()) {
				if(lookup.containsKey(f[i].getName())) {

					int desAudio = lookup.get(f[i].getName());
					File targ = new File("resources/audio/sfx/" + desAudio + ".tmp");
					// Deleted first so renameTo is not blocked by an existing target.
					if(targ.exists()) targ.delete();
					f[i].renameTo(targ);
				}
			}
		}

		// The same map is reused for music; clearing it keeps sound ids from matching track names.
		lookup.clear();
		lookup.put("E V 01 -Title - Echo without a source.mp3", 0);
		lookup.put("E V 02 - Garden - Hiddenite sights.mp3", 1);
		lookup.put("E V 03 - Other town - Live and die laughing.mp3", 2);
		lookup.put("E V 13 - Computer EC - Compact withdrawal.mp3", 3);

		// Track numbers come from this map, not from the file name prefix: the file starting "E V
		// 04" becomes 6.mp3, and the one starting "E V 06" becomes 4.mp3.
		lookup.put("E V 04 - Neon club - She was the moon, we were her fool.mp3", 6);
		lookup.put("E V 05 - Flooded - Get your feet wet.mp3", 5);
		lookup.put("E V 06 - Library - Where a door opens, one window closes.mp3", 4);
		lookup.put("E V 07 - Cave - Sigil of man.mp3", 9);
		lookup.put("E V 08 - Rooftops - Vertigo to those who see.mp3", 7);
		lookup.put("E V 09 - Top floor - Conditioning is the conduit of relevance.mp3", 8);
		lookup.put("E V 10 - Boss - Discovery of a Gigantes.mp3", 12);
		lookup.put("E V 11 - Sewers - Its the lies.mp3", 10);
		lookup.put("E V 12 - Empty office - What we do to ourselves.mp3", 11);
		// Two files start "E V 13"; they are different keys and become 3.mp3 and 13.mp3.
		lookup.put("E V 13 - Final Boss - Breaking free.mp3", 13);

		// Tracks are renamed to .mp3 under their number, unlike sound effects, which become .tmp.
		f = new File("resources/audio/tracks/").listFiles();

		for(int i = 0; i < f.length; i++) {
			if(!f[i].isDirectory()) {
				if(lookup.containsKey(f[i].getName())) {

					int desAudio = lookup.get(f[i].getName());
					File targ = new File("resources/audio/tracks/" + desAudio + ".mp3");
					if(targ.exists()) targ.delete();
					f[i].renameTo(targ);
				}
			}
		}
	}

	/*
	 * Tile map loader. Renames level files to their numbered map names and
	 * converts a level's text map into the binary format, including layer
	 * merging, animation data and ground flags.
	 */

	// tileset image name -> tileset index
	private static HashMap<String,Integer> lookup = new HashMap<String,Integer>();

	
	/**
	 * Renames editor map files under levels/levels/ to map<id>.txt, the only names convert and
	 * main's loop look for. The id is the level number used everywhere else in the build:
	 * convert's special cases, hasBackground, writeBackground and writeTeleport all switch on it.
	 */
	public static void renameLevelFiles(){
		// This local map hides the static tileset map of the same name, so the tileset indices
		// stored by convertTilesets are not touched.
		HashMap<String,Integer> lookup = new HashMap<String,Integer>();
		lookup.put("000.txt", 172);
		lookup.put("001.txt", 173);
		lookup.put("hitboxtest.txt", 174);
		// Targets are not in file-name order: credits.txt becomes map14.txt, and the town files
		// take 0 to 3.
		lookup.put("credits.txt", 14);
		lookup.put("level0_0_1.txt", 144);
		lookup.put("level0_0_2.txt", 145);
		lookup.put("level0_0_3.txt", 146);
		lookup.put("level0_0_3_2.txt", 147);
		lookup.put("level0_0_4.txt", 148);
		lookup.put("level0_0_5.txt", 149);
		lookup.put("level0_0_6.txt", 150);
		lookup.put("level0_garage.txt", 13);
		lookup.put("level0_ice1.txt", 157);
		lookup.put("level0_ice2.txt", 158);
		lookup.put("level0_ice3.txt", 159);
		lookup.put("level0_ice4.txt", 160);
		lookup.put("level0_ice5.txt", 161);
		lookup.put("level0_ice6.txt", 162);
		lookup.put("level0_cave1_0.txt", 152);
		lookup.put("level0_cave1_1.txt", 153);
		lookup.put("level0_cave1_2.txt", 154);
		lookup.put("level0_cave1_2_2.txt", 155);
		lookup.put("level0_cave1_3.txt", 156);
		lookup.put("level0_tourtorial.txt", 4);
		lookup.put("level0_shop.txt", 5);
		lookup.put("level0_teleporter.txt", 12);
		lookup.put("level0_town.txt", 0);
		lookup.put("level0_town2.txt", 1);
		lookup.put("level0_town3.txt", 2);
		lookup.put("level0_transfer.txt", 6);
		lookup.put("level0_transfer_2.txt", 7);
		lookup.put("level0_transfer_3.txt", 8);
		lookup.put("level0_transfer_4.txt", 9);
		lookup.put("level0_town2_transfer.txt", 10);
		lookup.put("level0_town3_transfer.txt", 11);
		lookup.put("level0_town4_1.txt", 164);
		lookup.put("level0_town4_2.txt", 165);
		lookup.put("level0_town4_2_2.txt", 166);
		lookup.put("level0_town4_3.txt", 167);
		lookup.put("level0_town4_4.txt", 168);
		lookup.put("level0_town5.txt", 3);
		lookup.put("level1_0.txt", 35);
		lookup.put("level1_1.txt", 15);
		lookup.put("level1_1_2.txt", 16);
		lookup.put("level1_2.txt", 17);
		lookup.put("level1_3.txt", 18);
		lookup.put("level1_3_2.txt", 19);
		lookup.put("level1_4.txt", 20);
		lookup.put("level1_4_secret.txt", 21);
		lookup.put("level1_5.txt", 22);
		lookup.put("level1_5_2.txt", 23);
		lookup.put("level1_5_3.txt", 24);
		lookup.put("level1_6.txt", 25);
		lookup.put("level1_6_2.txt", 26);
		lookup.put("level1_7.txt", 27);
		lookup.put("level1_8.txt", 28);
		lookup.put("level1_8_2.txt", 29);
		lookup.put("level1_8_2_2.txt", 30);
		lookup.put("level1_9.txt", 31);
		lookup.put("level1_9_2.txt", 32);
		lookup.put("level1_10.txt", 33);
		lookup.put("level2_1.txt", 36);
		lookup.put("level2_3.txt", 39);
		lookup.put("level2_3_2.txt", 40);
		lookup.put("level2_3_3.txt", 41);
		lookup.put("level2_4.txt", 42);
		lookup.put("level2_5.txt", 43);
		lookup.put("level2_6.txt", 44);
		lookup.put("level2_6_2.txt", 45);
		lookup.put("level2_6_3.txt", 46);
		lookup.put("level2_6_4.txt", 47);
		lookup.put("level2_7.txt", 48);
		lookup.put("level2_8.txt", 49);
		lookup.put("level2_8_2.txt", 50);
		lookup.put("level2_9.txt", 51);
		lookup.put("level2_2_2.txt", 37);
		lookup.put("level2_2_2_2.txt", 38);
		lookup.put("level2_10.txt", 52);
		lookup.put("level2_10_2.txt", 53);
		lookup.put("level2_10_3.txt", 54);
		lookup.put("level2_11.txt", 55);
		lookup.put("level2_12.txt", 56);
		lookup.put("level2_13.txt", 57);
		lookup.put("level2_14.txt", 58);
		lookup.put("level2_15.txt", 59);
		lookup.put("level2_15_2.txt", 60);
		lookup.put("level2_16.txt", 61);
		lookup.put("level2_16_2.txt", 62);
		lookup.put("level2_16_3.txt", 63);
		lookup.put("level2_17.txt", 64);
		lookup.put("level2_17_2.txt", 65);
		lookup.put("level2_18.txt", 66);
		lookup.put("level2_18_2.txt", 67);
		lookup.put("level3_1.txt", 70);
		lookup.put("level3_1_2.txt", 71);
		lookup.put("level3_1_3.txt", 72);
		lookup.put("level3_2.txt", 73);
		lookup.put("level3_3.txt", 74);
		lookup.put("level3_3_2.txt", 75);
		lookup.put("level3_4.txt", 76);
		lookup.put("level3_5.txt", 77);
		lookup.put("level3_6.txt", 78);
		lookup.put("level3_7.txt", 79);
		lookup.put("level3_7_2.txt", 80);
		lookup.put("level3_8.txt", 81);
		lookup.put("level3_9.txt", 82);
		lookup.put("level3_10.txt", 83);
		lookup.put("level3_11.txt", 84);
		lookup.put("level3_12.txt", 85);
		lookup.put("level3_13.txt", 86);
		lookup.put("level3_13_2.txt", 87);
		lookup.put("level3_14.txt", 88);
		lookup.put("level3_14_2.txt", 89);
		lookup.put("level3_15.txt", 90);
		lookup.put("level3_16.txt", 91);
		lookup.put("level3_17.txt", 92);
		lookup.put("level3_18.txt", 93);
		lookup.put("level3_19.txt", 94);
		lookup.put("level3_20.txt", 95);
		lookup.put("level4_1.txt", 96);
		lookup.put("level4_2.txt", 97);
		lookup.put("level4_3.txt", 98);
		lookup.put("level4_4.txt", 99);
		lookup.put("level4_5.txt", 100);
		lookup.put("level4_6.txt", 101);
		lookup.put("level4_7.txt", 102);
		lookup.put("level4_7_2.txt", 103);
		lookup.put("level4_7_2_2.txt", 104);
		lookup.put("level4_7_2_3.txt", 105);
		lookup.put("level4_8.txt", 106);
		lookup.put("level4_9.txt", 107);
		lookup.put("level4_10.txt", 108);
		lookup.put("level4_10_2.txt", 109);
		lookup.put("level4_11.txt", 110);
		lookup.put("level4_12.txt", 111);
		lookup.put("level4_13.txt", 112);
		lookup.put("level4_14.txt", 113);
		lookup.put("level4_15.txt", 114);
		lookup.put("level4_15_2.txt", 115);
		lookup.put("level4_16.txt", 116);
		lookup.put("level4_17.txt", 117);
		lookup.put("level4_18.txt", 118);
		lookup.put("level5_0.txt", 119);
		lookup.put("level5_1.txt", 120);
		lookup.put("level5_2.txt", 121);
		lookup.put("level5_3.txt", 122);
		lookup.put("level6_1.txt", 123);
		lookup.put("level6_2.txt", 124);
		lookup.put("level6_3.txt", 125);
		lookup.put("level6_4.txt", 126);
		lookup.put("level6_5.txt", 127);
		lookup.put("level6_6.txt", 128);
		lookup.put("level6_7.txt", 129);
		lookup.put("level6_8.txt", 130);
		lookup.put("level6_8_2.txt", 131);
		lookup.put("level6_8_3.txt", 132);
		lookup.put("level6_8_4.txt", 133);
		lookup.put("level6_9.txt", 134);
		lookup.put("level6_10.txt", 135);
		lookup.put("level6_11.txt", 136);
		lookup.put("level6_12.txt", 137);
		lookup.put("level6_13.txt", 138);
		lookup.put("level6_14.txt", 139);
		lookup.put("level6_14_2.txt", 140);
		lookup.put("level6_15.txt", 141);
		lookup.put("level6_16.txt", 142);
		// level6_17.txt and level6_17withBG.txt both map to 143. If both exist, the one renamed
		// second replaces the first, and listFiles returns files in no guaranteed order.
		lookup.put("level6_17.txt", 143);
		lookup.put("level6_17withBG.txt", 143);
		File[] files = (new File("resources/files/levels/levels/")).listFiles();
		for (int i = 0; i < files.length; i++) {
			// Folders and names not in the map are skipped, so files already renamed to
			// map<id>.txt stay as they are on a rerun.
			if(files[i].isDirectory() || !lookup.containsKey(files[i].getName()))
				continue;
			int deslevel = lookup.get(files[i].getName());
			File targ = new File("resources/files/levels/levels/map"+deslevel+".txt");
			// The existing target is removed first so renameTo can take its place.
			if(targ.exists())
				targ.delete();
			files[i].renameTo(targ);
		}
	}


	
	/**
	 * Compiles map<level>.txt into the tile section of fos and one solidity record in fos2. It
	 * reads the key=value text into layers, copies the ground layer, packs tiles toward the top
	 * layer, and drops tiles hidden under opaque ones. It then writes each cell as two atlas slot
	 * bytes, followed by the animation list and the ground flags. Any failure is printed and
	 * rethrown as a RuntimeException, which main uses to drop the level.
	 */
	public static void convert(int level, DataOutputStream fos, DataOutputStream fos2){
		BufferedReader br = null;
		try{
			File in = new File("resources/files/levels/levels/map"+level+".txt");
			// A missing file writes nothing at all, to either stream.
			if(!in.exists())
				return;
			br = new BufferedReader(new FileReader(in));
			String line;
			
			int width = 0;
			int height = 0;
			// One width*height int array per [layer] section, in file order. In the hiding test
			// below, higher indices cover lower ones, and the last layer is the top.
			List<int[]> layers = new ArrayList<int[]>();
			// Tileset indices in the order their tileset= lines appear; tile ids select an entry
			// by (id-1)/480.
			List<Integer> tilesets = new ArrayList<Integer>();
			int current = -1;
			// True between a data= line and the next [layer]; while it is set, every non-empty
			// line is parsed as one row of tile ids.
			boolean read = false;
			// Row counter inside the current data section, reset at every data= line.
			int tline = 0;
			// Layer indices taken from the type=ground and type=invground lines; both stay -1
			// until such a line is seen.
			int ground = -1;
			int addground = -1;
			while((line = br.readLine()) != null){
				line = line.trim();
				if(line.startsWith("tileset=")){
					// The base name sits between the last '/' and ".png": "../tiles/growth3_2.png"
					// gives growth3_2, index 2. A name missing from the map adds null, and the
					// first tile decoded from that tileset then fails when the null is unboxed.
					String name = line.substring(line.lastIndexOf("/")+1, line.indexOf(".png"));
					tilesets.add(lookup.get(name));
				}else if(line.startsWith("width=")){
					// width= and height= have to appear before the first [layer], because the
					// layer array is sized from them at that moment.
					width = Integer.parseInt(line.substring(6));
				}else if(line.startsWith("height=")){
					height = Integer.parseInt(line.substring(7));
				}else if(line.equals("[layer]")){
					read = false;
					current++;
					// A zero-filled array, so a row or column the data leaves out reads as an
					// empty cell.
					layers.add(new int[width * height]);
				}else if(line.equals("data=")){
					read = true;
					tline = 0;
				}else if(read){
					if(line.equals(""))
						continue;
					// Each comma-separated value lands at row tline, column i; with width 64, row
					// 2 column 5 is index 133. split drops trailing empty fields, so a trailing
					// comma on a row is harmless.
					String[] tiles = line.split(",");
					for (int i = 0; i < tiles.length; i++) {
						// A row longer than width spills into the next row, and one past the last
						// cell of the array throws, ending the level.
						layers.get(current)[tline*width + i] = Integer.parseInt(tiles[i]);
					}
					tline++;
				}else{
					// Only lines outside a data section reach here, so a type= line must sit
					// between [layer] and data=. It tags the layer being read, and the comparison
					// ignores case.
					if(line.toLowerCase().equals("type=ground"))
						ground = current;
					else if(line.toLowerCase().equals("type=invground"))
						addground = current;
				}
			}			
			// Counted from the raw layer sizes, before any merging or culling.
			v += width*height*layers.size();
			// The ground layer is copied before the merge because the merge moves and clears tiles
			// in place. If no layer is typed ground, index -1 throws here; the catch prints it and
			// passes it on to the caller.
			int[] grounddata = new int[layers.get(ground).length];
			int[] addgrounddata = null;
			for (int i = 0; i < grounddata.length; i++) {
				grounddata[i] = layers.get(ground)[i];
			}
			// Only level 43 (level2_5 in renameLevelFiles) uses an invground layer. It is copied
			// the same way and later combined with the ground flags. That level therefore needs
			// such a layer, or index -1 throws just as it does for ground.
			if(level == 43){
				addgrounddata = new int[layers.get(addground).length];
				for (int i = 0; i < addgrounddata.length; i++) {
					addgrounddata[i] = layers.get(addground)[i];
				}
				
			}
			// Level 43 keeps its layers as authored; every other level packs each cell's tiles
			// toward the top.
			boolean mergeDown = ((level != 43));
			if(mergeDown)
				for(int i = layers.size()-1-1; i >= 0; i--){
					int[] ldata = layers.get(i);
					for (int z = 0; z < ldata.length; z++) {
						if(ldata[z] == 0)
							continue;
						// A tile rises one layer at a time while the cell above is empty, and
						// stops below the first occupied one. Working from the second-top layer
						// down means higher tiles have already moved. Example, three layers
						// holding 5, 0, 7 at a cell: 5 rises to layer 1 and stops under 7, giving
						// 0, 5, 7. With 5, 0, 0 it rises to the top, giving 0, 0, 5.
						for (int u = i+1; u < layers.size(); u++) {
							if(layers.get(u)[z] != 0)
								break;
							layers.get(u)[z] = layers.get(u-1)[z];
							layers.get(u-1)[z] = 0;
						}
					}
				}

			// Header: the background flag, then an int 0, width, height and layer count.
			fos.writeBoolean(hasBackground(level));
			fos.writeInt(0);
			fos.writeInt(width);
			fos.writeInt(height);
			fos.writeInt(layers.size());
			
			

			// Three ints per cell: tileset index, tile column and tile row, or -1 three times for
			// a cell that is empty or hidden.
			int[][] wdat = new int[layers.size()][layers.get(0).length*3];
			for (int i = 0; i < layers.size(); i++) {
				int[] ldata = layers.get(i);
				for (int z = 0; z < ldata.length; z++) {
					// Ids below -1000 are replaced with -1 before decoding.
					if(ldata[z] < -1000)
						ldata[z] = -1;
					// Ids are 1-based across all listed tilesets, 480 per tileset. Id 485: 484/480
					// = 1 picks the second tileset line, and 484 % 480 = 4 gives column 4, row 0.
					// Id 0 gives tile -1 because Java division and remainder truncate toward zero.
					// tilesets.get(0) is still called for it, so a map needs at least one tileset
					// line.
					int tileset = tilesets.get((ldata[z]-1)/480);
					int tile = (ldata[z]-1)%480;
					int tilex = tile%12;
					int tiley = tile/12;
					
					// top layer, and top layer of lvl2_5, render without overlap check
					if(i+1 < layers.size() && (level != 43 || i != 3)){
						// Checks every higher layer at the same cell. One fully opaque tile
						// anywhere above hides this tile, which is then written as empty and never
						// drawn.
						for (int u = i+1; u < layers.size(); u++) {
							int[] nldata = layers.get(u);
							// Negative ids above are reported and ignored for this test.
							if(nldata[z]<0){
								System.out.println("neg tiles");
								continue;
							}
							int nltileset = tilesets.get((nldata[z]-1)/480);
							int nltile = (nldata[z]-1)%480;
							int nltilex = nltile%12;
							int nltiley = nltile/12;
							// An empty cell above decodes to tile -1 and cannot hide anything.
							if(nltile == -1) // empty tile, check next up
								continue;
							// Indexed by tileset, row and column, the same layout
							// calculateOpaqueMask fills.
							if(isOpaque[nltileset][nltiley][nltilex]){
								tile = -1;
							}
							
						}
					}
					
					// Tile -1 covers both an empty cell and a hidden one; either way the cell gets
					// three -1 values.
					if(tile == -1){
						wdat[i][z*3] = -1;
						wdat[i][z*3+1] = -1;
						wdat[i][z*3+2] = -1;
					}else{
						wdat[i][z*3] = tileset;
						wdat[i][z*3+1] = tilex;
						wdat[i][z*3+2] = tiley;
					}
					
				}
			}
			for (int i = 0; i < layers.size(); i++) {
				int z = 0;
				// Cells are written layer by layer, each layer row by row; z steps over the three
				// ints of a cell, so z/3 = y*width + x.
				for(int y = 0; y < height; y++)
					for(int x = 0; x < width; x++){	
						if(wdat[i][z] == -1){
							// An empty or hidden cell becomes the byte pair -1, -1, which no slot
							// can equal because slots run 0 to 127.
							fos.writeByte(-1);
							fos.writeByte(-1);
						}else{
							int tl = wdat[i][z];
							int tlx = wdat[i][z+1];
							int tly = wdat[i][z+2];
							
							// The tileset, column and row are replaced by the atlas slot
							// calculateOpaqueMask recorded, so the stored map points at aa.png
							// positions rather than at the source tilesets.
							fos.writeByte(tileLookupX[tl][tly][tlx]);
							fos.writeByte(tileLookupY[tl][tly][tlx]);
						}
						
						
						// Advances past the three ints of this cell in step with the x loop.
						z += 3;
					}
			}
			
			// animations
			ArrayList<int[]> animations = new ArrayList<int[]>();
			// Hard-coded four-int animation records for levels 1, 83, 89, 90 and 93; every other
			// level writes a count of 0. Index 2 is never assigned, so it is 0 in every record.
			switch(level){
			case 89:
				int[] anim = new int[4];
				anim[0] = 96;
				anim[1] = 96;
				anim[3] = 6;
				animations.add(anim);
				
				int[] anim1 = new int[4];
				anim1[0] = 128;
				anim1[1] = 96;
				anim1[3] = 4;
				animations.add(anim1);
				break;
			case 90:
				// anim and anim1 are declared in case 89, but the whole switch body is one scope.
				// Later cases reuse the names and must assign them before use, which each case
				// does with a new int[4].
				anim = new int[4];
				anim[0] = 96;
				anim[1] = 64;
				anim[3] = 3;
				animations.add(anim);
				
				anim1 = new int[4];
				anim1[0] = 96;
				anim1[1] = 96;
				// anim1 here keeps its last slot at 0, since only indices 0 and 1 are set.
				animations.add(anim1);
				break;
			case 1:
				anim = new int[4];
				anim[0] = 552;
				anim[1] = 72;
				anim[3] = -3;
				animations.add(anim);
				
				anim1 = new int[4];
				anim1[0] = 600;
				anim1[1] = 72;
				anim1[3] = 2;
				animations.add(anim1);
				break;
			case 83:
				anim = new int[4];
				anim[0] = 128;
				anim[1] = 64;
				anim[3] = -3;
				animations.add(anim);
				
				anim1 = new int[4];
				anim1[0] = 160;
				anim1[1] = 64;
				anim1[3] = 2;
				animations.add(anim1);
				
				// anim2 is declared in case 83 and reused by case 93 under the same switch scope
				// rule.
				int[] anim2 = new int[4];
				anim2[0] = 192;
				anim2[1] = 64;
				anim2[3] = 2;
				animations.add(anim2);
				break;
			case 93:
				anim = new int[4];
				anim[0] = 304;
				anim[1] = 64;
				anim[3] = 4;
				animations.add(anim);
				
				anim1 = new int[4];
				anim1[0] = 304;
				anim1[1] = 96;
				anim1[3] = 3;
				animations.add(anim1);
				
				anim2 = new int[4];
				anim2[0] = 304;
				anim2[1] = 144;
				animations.add(anim2);
				
				int[] anim3 = new int[4];
				anim3[0] = 208;
				anim3[1] = 352;
				anim3[3] = -2;
				animations.add(anim3);
				
				int[] anim4 = new int[4];
				anim4[0] = 240;
				anim4[1] = 352;
				anim4[3] = 3;
				animations.add(anim4);
				
				int[] anim5 = new int[4];
				anim5[0] = 272;
				anim5[1] = 352;
				anim5[3] = 3;
				animations.add(anim5);
				break;
			}
			// Count first, then four ints per record in index order.
			fos.writeInt(animations.size());
			for(int[] a: animations){
				fos.writeInt(a[0]);
				fos.writeInt(a[1]);
				fos.writeInt(a[2]);
				fos.writeInt(a[3]);
			}
			
			
			// Ground section: width and height again, then one boolean per cell in row order.
			fos.writeInt(width);
			fos.writeInt(height);
			// Level 15 forces three cells of row 27, columns 124 to 126, to solid. The index is
			// row*width+column, which needs a width above 126 to stay on that row.
			if(level == 15){
				grounddata[27*width+124] = 1;
				grounddata[27*width+125] = 1;
				grounddata[27*width+126] = 1;
			}
			if(level == 43){
				for (int z = 0; z < grounddata.length; z++) {
					// For level 43 a cell is solid when ground or invground holds a nonzero id.
					// The ids are added, so with non-negative ids the sum is nonzero whenever
					// either one is.
					fos.writeBoolean(grounddata[z]+addgrounddata[z] != 0);
					
				}
			}else
				for (int z = 0; z < grounddata.length; z++) {
					// Any nonzero tile id in the ground layer counts as solid, whatever tile it
					// is.
					fos.writeBoolean(grounddata[z] != 0);
				}
			
			// lterrain record: the level id, then width/4 and height/4, then one flag per 4x4
			// block.
			fos2.writeInt(level);
			fos2.writeInt(width/4);//solidity map is 1/4 scale
			fos2.writeInt(height/4);
			
			for(int y = 0; y < height/4; y++){
				for (int x = 0; x < width/4; x++) {
					// Each block's flag is its top-left cell, at x*4 + y*4*width. With width 128,
					// block (2, 1) samples index 520, which is row 4, column 8. Integer division
					// drops leftover cells: width 130 gives 32 blocks, and columns 128 and 129 are
					// never sampled.
					fos2.writeBoolean(grounddata[x*4+y*4*width] != 0);
					
				}
			}
			
		} catch (Exception exc) {
			// The exception is printed here, then wrapped so main's RuntimeException catch drops
			// this level's file.
			exc.printStackTrace();
			throw new RuntimeException(exc);
		} finally {
			if(br != null)
				try { br.close(); } catch (IOException e) { e.printStackTrace(); }
		}
	}

	/**
	 * Levels whose header flag is true. The list is a separate switch from writeBackground's, so
	 * editing one leaves the other unchanged.
	 */
	private static boolean hasBackground(int level) {
		switch(level){
		case 0:
		case 1:
		case 15:
		case 17:
		case 24:
		case 27:
		case 29:
		case 35:
		case 36:
		case 37:
		case 39:
		case 42:
		case 43:
		case 44:
		case 49:
		case 56:
		case 65:
		case 98:
		case 119:
		case 120:
		case 121:
		case 122:
		case 130:
		case 131:
		case 134:
		case 142:
		case 162:
		case 164:
		case 168:
			return true;
		}
		// Any level not listed, including 2, 3, 13 and 14, which do have records in
		// writeBackground, gets false.
		return false;
	}
    // Writes the background record of a level: a leading 1 followed by seven ints and two floats,
    // or a single 0 for levels without a background.
    public static void writeBackground(int level, DataOutputStream fos) {
        try {
            switch (level) {
                case 0:
                    // The leading int is the record count that readBackgroundMap reads. Each case
                    // writes exactly one record of seven ints and two floats, and default writes 0
                    // records.
                    fos.writeInt(1);
                    fos.writeInt(7);
                    // 1280 - 256 = 1024 and 17 * 16 = 272; the arithmetic is written out in the
                    // source and stored as the computed ints.
                    fos.writeInt(1280 - 256);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                // Levels 1 and 2 share one record; stacked case labels fall into the same block.
                case 1:case 2:
                    fos.writeInt(1);
                    fos.writeInt(11);
                    fos.writeInt(2048 - 1024);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 3:
                    fos.writeInt(1);
                    fos.writeInt(16);
                    fos.writeInt(32 * 16);
                    fos.writeInt(85 * 16);
                    fos.writeInt(0);
                    // Level 3's fifth int is negative (-17 * 16 = -272), and its two floats are
                    // 0.0 and -0.75, where most records write -0.3 and 0.0.
                    fos.writeInt(-17 * 16);
                    fos.writeInt(1);
                    fos.writeInt(1);
                    fos.writeFloat(0.0f);
                    fos.writeFloat(-0.75f);
                    break;
                case 13:
                    fos.writeInt(1);
                    fos.writeInt(15);
                    fos.writeInt(3 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(1);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 14:
                    fos.writeInt(1);
                    fos.writeInt(2);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(-1 * 16);
                    fos.writeInt(3);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 15:
                    fos.writeInt(1);
                    fos.writeInt(0);
                    fos.writeInt(1 * 320);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(3);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                // Five levels share this record. The labels are listed out of numeric order, which
                // has no effect on a switch.
                case 17:case 24:case 35:case 27:case 29:
                    fos.writeInt(1);
                    fos.writeInt(1);
                    fos.writeInt(1 * 640);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                // Six levels share this record, again with the labels out of order.
                case 36:case 37:case 42:case 49:case 56:case 39:
                    fos.writeInt(1);
                    fos.writeInt(3);
                    fos.writeInt(1 * 320);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(0 * 16);
                    fos.writeInt(4);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 43:case 44:case 65:
                    fos.writeInt(1);
                    fos.writeInt(2);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(-1 * 16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 98:
                    fos.writeInt(1);
                    fos.writeInt(4);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 119:case 120:case 121:case 122:
                    fos.writeInt(1);
                    fos.writeInt(8);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(-1 * 16);
                    fos.writeInt(2);
                    fos.writeInt(2);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 130:case 131:case 134:
                    fos.writeInt(1);
                    fos.writeInt(9);
                    fos.writeInt(1 * 512);
                    fos.writeInt(8 * 16);
                    fos.writeInt(0);
                    fos.writeInt(2 * 16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 142:
                    fos.writeInt(1);
                    fos.writeInt(10);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(1);
                    fos.writeInt(1);
                    // Levels 142 and 168 write 0.0 for the first float, where most other records
                    // write -0.3.
                    fos.writeFloat(0.0f);
                    fos.writeFloat(0.0f);
                    break;
                case 162:
                    fos.writeInt(1);
                    fos.writeInt(12);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 164:
                    fos.writeInt(1);
                    fos.writeInt(13);
                    fos.writeInt(1 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(2);
                    fos.writeInt(1);
                    fos.writeFloat(-0.3f);
                    fos.writeFloat(0.0f);
                    break;
                case 168:
                    fos.writeInt(1);
                    fos.writeInt(14);
                    fos.writeInt(2 * 512);
                    fos.writeInt(17 * 16);
                    fos.writeInt(0);
                    fos.writeInt(1 * 16);
                    fos.writeInt(1);
                    fos.writeInt(1);
                    fos.writeFloat(0.0f);
                    fos.writeFloat(0.0f);
                    break;
                default:
                    // Count 0 makes readBackgroundMap return an empty array for this level.
                    fos.writeInt(0);
                    break;
            }
        } catch (Exception exc) { exc.printStackTrace(); }
    }

	/**
	 * Writes the teleports of the given level: their count, then for each one
	 * seven ints, two booleans and one more int.
	 */
	public static void writeTeleport(int index, DataOutputStream teleport) {
		// Each record is seven ints, two booleans and one int, in the order readTeleportMap passes
		// them to GMapTeleportEntry. The count written first must equal the number of records that
		// follow. Otherwise the character blocks after this section are read from the wrong
		// offset.
		try {
			// Keyed by the same level number main passes, which is the number in map<i>.txt.
			switch (index) {
			case 0:
				// Level 0: three records follow, all with both booleans false and a final int of
				// 0.
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(152);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1528);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(1);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1528);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(80);
				teleport.writeInt(15);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 1:
				// A single record; the count is 1.
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(0);
				teleport.writeInt(1515);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 2:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(162);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 3:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(1248);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(35);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 5:
				// Level 5 writes an explicit zero count, the same bytes the default case writes.
				teleport.writeInt(0);
				break;
			case 15:
				// Two records follow; values are signed 32-bit ints, and negatives such as -8 are
				// written as they are.
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(0);
				teleport.writeInt(1515);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2552);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 16:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(15);
				teleport.writeInt(2539);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(17);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 17:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2552);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(18);
				teleport.writeInt(8);
				teleport.writeInt(1001);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 18:
				// Four records; all four have both booleans false and a final int of 0.
				teleport.writeInt(4);
				teleport.writeInt(-8);
				teleport.writeInt(960);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(17);
				teleport.writeInt(2539);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(20);
				teleport.writeInt(2539);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(960);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(19);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(28);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 19:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(18);
				teleport.writeInt(491);
				teleport.writeInt(985);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 20:
				// Four records. The last two have the second boolean true and a final int of 1,
				// while the first two have false and 0.
				teleport.writeInt(4);
				teleport.writeInt(2552);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(18);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(22);
				teleport.writeInt(491);
				teleport.writeInt(1001);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(400);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(25);
				teleport.writeInt(0);
				teleport.writeInt(785);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(1448);
				teleport.writeInt(-32);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(21);
				teleport.writeInt(-1056);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 21:
				// One record with the second boolean true and a final int of 0.
				teleport.writeInt(1);
				teleport.writeInt(392);
				teleport.writeInt(272);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(20);
				teleport.writeInt(1056);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 22:
				// Four records; only the fourth has the second boolean true, with a final int of
				// 1.
				teleport.writeInt(4);
				teleport.writeInt(504);
				teleport.writeInt(960);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(20);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(576);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(23);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(992);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(24);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(40);
				teleport.writeInt(-32);
				teleport.writeInt(184);
				teleport.writeInt(16);
				teleport.writeInt(27);
				teleport.writeInt(0);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 23:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(22);
				teleport.writeInt(8);
				teleport.writeInt(601);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 24:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(22);
				teleport.writeInt(8);
				teleport.writeInt(1001);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 25:
				// Three records: the first has the second boolean true with final int 0, the
				// second true with 1, and the third false with 0.
				teleport.writeInt(3);
				teleport.writeInt(400);
				teleport.writeInt(816);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(20);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(40);
				teleport.writeInt(-32);
				teleport.writeInt(88);
				teleport.writeInt(16);
				teleport.writeInt(27);
				teleport.writeInt(512);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(504);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(26);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 26:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(25);
				teleport.writeInt(491);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 27:
				// Three records; the first two have the second boolean true and final int 0, and
				// the third has false and 0.
				teleport.writeInt(3);
				teleport.writeInt(40);
				teleport.writeInt(272);
				teleport.writeInt(184);
				teleport.writeInt(16);
				teleport.writeInt(22);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(552);
				teleport.writeInt(272);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(25);
				teleport.writeInt(-512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(2552);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(31);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 28:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(18);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2552);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(29);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 29:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(28);
				teleport.writeInt(2539);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(30);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 30:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(29);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 31:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(27);
				teleport.writeInt(2539);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2552);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(32);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 32:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(31);
				teleport.writeInt(2539);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(33);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 33:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(32);
				teleport.writeInt(491);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 35:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(3);
				teleport.writeInt(491);
				teleport.writeInt(1273);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(36);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 36:
				teleport.writeInt(2);
				teleport.writeInt(2552);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(80);
				teleport.writeInt(39);
				teleport.writeInt(8);
				teleport.writeInt(921);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(35);
				teleport.writeInt(1003);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 37:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(49);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2552);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(80);
				teleport.writeInt(38);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 38:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(80);
				teleport.writeInt(37);
				teleport.writeInt(2539);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 39:
				teleport.writeInt(4);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(40);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(864);
				teleport.writeInt(16);
				teleport.writeInt(80);
				teleport.writeInt(36);
				teleport.writeInt(2539);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(42);
				teleport.writeInt(8);
				teleport.writeInt(425);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(912);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(41);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 40:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(39);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 41:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(39);
				teleport.writeInt(491);
				teleport.writeInt(921);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 42:
				// Five records; only the last has the second boolean true, with a final int of 1.
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(52);
				teleport.writeInt(1515);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(400);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(39);
				teleport.writeInt(491);
				teleport.writeInt(153);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(48);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(432);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(43);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(784);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(49);
				teleport.writeInt(-512);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 43:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(42);
				teleport.writeInt(1003);
				teleport.writeInt(457);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(32);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(44);
				teleport.writeInt(8);
				teleport.writeInt(601);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 44:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(45);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(576);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(43);
				teleport.writeInt(1003);
				teleport.writeInt(57);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(368);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(46);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 45:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(368);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(48);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(44);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 46:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(44);
				teleport.writeInt(491);
				teleport.writeInt(393);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(256);
				teleport.writeInt(272);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(47);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 47:
				// One record, with the second boolean true and a final int of 1.
				teleport.writeInt(1);
				teleport.writeInt(256);
				teleport.writeInt(-32);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(46);
				teleport.writeInt(0);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 48:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(42);
				teleport.writeInt(1003);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(45);
				teleport.writeInt(8);
				teleport.writeInt(409);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 49:
				// Five records; the third is the only one with the second boolean true, and its
				// final int is 0.
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(51);
				teleport.writeInt(1003);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(37);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(272);
				teleport.writeInt(544);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(42);
				teleport.writeInt(512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(336);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(64);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(448);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(50);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 50:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(49);
				teleport.writeInt(491);
				teleport.writeInt(473);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 51:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(57);
				teleport.writeInt(1003);
				teleport.writeInt(393);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(49);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 52:
				// Four records; the third has the second boolean true with final int 0, and the
				// fourth true with 1.
				teleport.writeInt(4);
				teleport.writeInt(-8);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(55);
				teleport.writeInt(491);
				teleport.writeInt(745);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1528);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(42);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(272);
				teleport.writeInt(272);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(53);
				teleport.writeInt(-32);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(160);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(54);
				teleport.writeInt(0);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 53:
				teleport.writeInt(1);
				teleport.writeInt(240);
				teleport.writeInt(-32);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(52);
				teleport.writeInt(32);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 54:
				teleport.writeInt(1);
				teleport.writeInt(160);
				teleport.writeInt(272);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(52);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 55:
				teleport.writeInt(4);
				teleport.writeInt(-8);
				teleport.writeInt(720);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(59);
				teleport.writeInt(1003);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(656);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(52);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(56);
				teleport.writeInt(1003);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(57);
				teleport.writeInt(8);
				teleport.writeInt(345);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 56:
				teleport.writeInt(1);
				teleport.writeInt(1016);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(55);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 57:
				// Five records; the fifth has the second boolean true and a final int of 1.
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(320);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(55);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(368);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(51);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(58);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(61);
				teleport.writeInt(8);
				teleport.writeInt(361);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(128);
				teleport.writeInt(-32);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(70);
				teleport.writeInt(0);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 58:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(57);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 59:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(60);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(55);
				teleport.writeInt(8);
				teleport.writeInt(745);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 60:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(59);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 61:
				teleport.writeInt(4);
				teleport.writeInt(-8);
				teleport.writeInt(336);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(57);
				teleport.writeInt(1003);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(62);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(96);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(448);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(63);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 62:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(61);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 63:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(61);
				teleport.writeInt(491);
				teleport.writeInt(473);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 64:
				teleport.writeInt(2);
				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(49);
				teleport.writeInt(8);
				teleport.writeInt(361);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(65);
				teleport.writeInt(491);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 65:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(64);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 66:
				// Two records, both with the second boolean true: the first ends in 1, the second
				// in 0.
				teleport.writeInt(2);
				teleport.writeInt(120);
				teleport.writeInt(-32);
				teleport.writeInt(120);
				teleport.writeInt(16);
				teleport.writeInt(120);
				teleport.writeInt(0);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(224);
				teleport.writeInt(272);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(67);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 67:
				teleport.writeInt(1);
				teleport.writeInt(224);
				teleport.writeInt(-32);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(66);
				teleport.writeInt(0);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 70:
				// Five records; the third has the second boolean true with final int 1, and the
				// fourth true with 0.
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(73);
				teleport.writeInt(1003);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(82);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(256);
				teleport.writeInt(-32);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(77);
				teleport.writeInt(0);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(128);
				teleport.writeInt(544);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(57);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(464);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(71);
				teleport.writeInt(491);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 71:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(72);
				teleport.writeInt(491);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(70);
				teleport.writeInt(8);
				teleport.writeInt(489);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 72:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(71);
				teleport.writeInt(8);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 73:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(74);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(70);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(64);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(76);
				teleport.writeInt(0);
				teleport.writeInt(785);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 74:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(32);
				teleport.writeInt(16);
				teleport.writeInt(128);
				teleport.writeInt(75);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(73);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 75:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(32);
				teleport.writeInt(16);
				teleport.writeInt(128);
				teleport.writeInt(74);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 76:
				// Six records, the most any case writes (case 86 also writes six). The fifth has
				// the second boolean true with final int 1, and the sixth true with 0.
				teleport.writeInt(6);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(78);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(91);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(352);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(84);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(640);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(77);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(208);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(86);
				teleport.writeInt(0);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(64);
				teleport.writeInt(816);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(73);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 77:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(76);
				teleport.writeInt(1003);
				teleport.writeInt(665);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(256);
				teleport.writeInt(272);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(70);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 78:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(79);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(688);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(81);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(76);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 79:
				teleport.writeInt(2);
				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(78);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(80);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 80:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(79);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 81:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(78);
				teleport.writeInt(8);
				teleport.writeInt(713);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 82:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(70);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(288);
				teleport.writeInt(-32);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(83);
				teleport.writeInt(0);
				teleport.writeInt(501);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(832);
				teleport.writeInt(-32);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(85);
				teleport.writeInt(-512);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 83:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(84);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(288);
				teleport.writeInt(544);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(82);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 84:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(76);
				teleport.writeInt(1003);
				teleport.writeInt(377);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(83);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 85:
				teleport.writeInt(1);
				teleport.writeInt(320);
				teleport.writeInt(544);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(82);
				teleport.writeInt(512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 86:
				// Six records; the fifth has the second boolean true with final int 0, and the
				// sixth true with 1.
				teleport.writeInt(6);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(92);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(432);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(87);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(90);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(416);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(89);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(208);
				teleport.writeInt(544);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(76);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(720);
				teleport.writeInt(-32);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(93);
				teleport.writeInt(-512);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 87:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(86);
				teleport.writeInt(8);
				teleport.writeInt(441);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 88:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(89);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(352);
				teleport.writeInt(272);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(91);
				teleport.writeInt(512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 89:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(86);
				teleport.writeInt(1003);
				teleport.writeInt(441);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(88);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 90:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(86);
				teleport.writeInt(1003);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 91:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(76);
				teleport.writeInt(1003);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(864);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(88);
				teleport.writeInt(-512);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 92:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(94);
				teleport.writeInt(1003);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(86);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 93:
				teleport.writeInt(2);
				teleport.writeInt(208);
				teleport.writeInt(544);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(86);
				teleport.writeInt(512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(95);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 94:
				teleport.writeInt(1);
				teleport.writeInt(1016);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(92);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 95:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(93);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 96:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(61);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(97);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 97:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(96);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(98);
				teleport.writeInt(8);
				teleport.writeInt(393);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 98:
				// Five records; the fourth and fifth both have the second boolean true and a final
				// int of 1.
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(368);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(97);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(100);
				teleport.writeInt(1003);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(99);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(208);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(102);
				teleport.writeInt(0);
				teleport.writeInt(785);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(672);
				teleport.writeInt(-32);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(108);
				teleport.writeInt(-512);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 99:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(98);
				teleport.writeInt(1003);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(101);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(816);
				teleport.writeInt(272);
				teleport.writeInt(32);
				teleport.writeInt(16);
				teleport.writeInt(107);
				teleport.writeInt(-512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 100:
				teleport.writeInt(1);
				teleport.writeInt(1016);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(98);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 101:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(99);
				teleport.writeInt(1003);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 102:
				// Five records; only the fifth has the second boolean true, with a final int of 0.
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(103);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(336);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(106);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(672);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(105);
				teleport.writeInt(491);
				teleport.writeInt(153);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(118);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(208);
				teleport.writeInt(816);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(98);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 103:
				teleport.writeInt(2);
				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(102);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(104);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 104:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(103);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 105:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(102);
				teleport.writeInt(8);
				teleport.writeInt(697);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 106:
				teleport.writeInt(2);
				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(102);
				teleport.writeInt(8);
				teleport.writeInt(361);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(32);
				teleport.writeInt(-32);
				teleport.writeInt(304);
				teleport.writeInt(16);
				teleport.writeInt(106);
				teleport.writeInt(-32);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 107:
				teleport.writeInt(1);
				teleport.writeInt(304);
				teleport.writeInt(-32);
				teleport.writeInt(32);
				teleport.writeInt(16);
				teleport.writeInt(99);
				teleport.writeInt(512);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 108:
				teleport.writeInt(3);
				teleport.writeInt(504);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(110);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(480);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(109);
				teleport.writeInt(8);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(160);
				teleport.writeInt(544);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(98);
				teleport.writeInt(512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 109:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(208);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(108);
				teleport.writeInt(491);
				teleport.writeInt(489);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 110:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(108);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1528);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(111);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 111:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(110);
				teleport.writeInt(1515);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(112);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(160);
				teleport.writeInt(-32);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(113);
				teleport.writeInt(0);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 112:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(111);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(256);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(116);
				teleport.writeInt(0);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);

				teleport.writeInt(504);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(164);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 113:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(114);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(160);
				teleport.writeInt(544);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(111);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 114:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(115);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(113);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 115:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(114);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 116:
				teleport.writeInt(2);
				teleport.writeInt(504);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(117);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(256);
				teleport.writeInt(544);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 117:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(116);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 118:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(64);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(102);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 119:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(240);
				teleport.writeInt(120);
				teleport.writeInt(8);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 120:
				// Four records; only the fourth has the second boolean true, with a final int of
				// 0.
				teleport.writeInt(4);
				teleport.writeInt(-8);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(240);
				teleport.writeInt(119);
				teleport.writeInt(491);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(121);
				teleport.writeInt(8);
				teleport.writeInt(41);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(121);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(120);
				teleport.writeInt(272);
				teleport.writeInt(120);
				teleport.writeInt(16);
				teleport.writeInt(66);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 121:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(120);
				teleport.writeInt(491);
				teleport.writeInt(41);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(120);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2040);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(122);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 122:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(121);
				teleport.writeInt(2027);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 123:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(124);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 124:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(64);
				teleport.writeInt(123);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1528);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(125);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 125:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(124);
				teleport.writeInt(1515);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1528);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(126);
				teleport.writeInt(8);
				teleport.writeInt(713);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 126:
				// Five records; the fifth has the second boolean true and a final int of 1.
				teleport.writeInt(5);
				teleport.writeInt(-8);
				teleport.writeInt(688);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(125);
				teleport.writeInt(1515);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(130);
				teleport.writeInt(1003);
				teleport.writeInt(345);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(127);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(688);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(128);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(176);
				teleport.writeInt(-32);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(137);
				teleport.writeInt(0);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 127:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(126);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 128:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(126);
				teleport.writeInt(491);
				teleport.writeInt(713);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(448);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(129);
				teleport.writeInt(8);
				teleport.writeInt(201);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 129:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(128);
				teleport.writeInt(491);
				teleport.writeInt(473);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 130:
				// Four records; the fourth has the second boolean true and a final int of 1.
				teleport.writeInt(4);
				teleport.writeInt(1016);
				teleport.writeInt(320);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(126);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(134);
				teleport.writeInt(1003);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(432);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(132);
				teleport.writeInt(1003);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(720);
				teleport.writeInt(-32);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(131);
				teleport.writeInt(-512);
				teleport.writeInt(241);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 131:
				teleport.writeInt(2);
				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(137);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(208);
				teleport.writeInt(272);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(130);
				teleport.writeInt(512);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 132:
				teleport.writeInt(1);
				teleport.writeInt(1016);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(130);
				teleport.writeInt(8);
				teleport.writeInt(457);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 134:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(135);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(130);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 135:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(136);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(134);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 136:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(135);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 137:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(131);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(138);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(176);
				teleport.writeInt(544);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(126);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 138:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(137);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(139);
				teleport.writeInt(8);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 139:
				// Three records; the third has the second boolean true and a final int of 0.
				teleport.writeInt(3);
				teleport.writeInt(2040);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(140);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(48);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(138);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1832);
				teleport.writeInt(-32);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(141);
				teleport.writeInt(-1536);
				teleport.writeInt(247);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 140:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(139);
				teleport.writeInt(2027);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 141:
				// Two records: the first has both booleans false, and the second has the second
				// boolean true with a final int of 0.
				teleport.writeInt(2);
				teleport.writeInt(296);
				teleport.writeInt(-32);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(142);
				teleport.writeInt(248);
				teleport.writeInt(247);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(296);
				teleport.writeInt(272);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(139);
				teleport.writeInt(1536);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 144:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(145);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 145:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(144);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(146);
				teleport.writeInt(8);
				teleport.writeInt(377);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 146:
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(352);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(145);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(1016);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(148);
				teleport.writeInt(8);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(480);
				teleport.writeInt(544);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(147);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(0);
				break;
			case 147:
				teleport.writeInt(1);
				teleport.writeInt(480);
				teleport.writeInt(-32);
				teleport.writeInt(96);
				teleport.writeInt(16);
				teleport.writeInt(146);
				teleport.writeInt(0);
				teleport.writeInt(513);
				teleport.writeBoolean(false);
				teleport.writeBoolean(true);
				teleport.writeInt(1);
				break;
			case 148:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(146);
				teleport.writeInt(1003);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(149);
				teleport.writeInt(8);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 149:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(192);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(148);
				teleport.writeInt(491);
				teleport.writeInt(217);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 152:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(153);
				teleport.writeInt(2027);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(0);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 153:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(155);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2040);
				teleport.writeInt(128);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(152);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 154:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(156);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(155);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 155:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(154);
				teleport.writeInt(491);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(153);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 156:
				teleport.writeInt(1);
				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(154);
				teleport.writeInt(8);
				teleport.writeInt(105);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 157:
				teleport.writeInt(1);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(158);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 158:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(159);
				teleport.writeInt(491);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(157);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 159:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(160);
				teleport.writeInt(2027);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(158);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 160:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(161);
				teleport.writeInt(491);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(2040);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(159);
				teleport.writeInt(8);
				teleport.writeInt(169);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 161:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(162);
				teleport.writeInt(4587);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(160);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 162:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(144);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(2);
				teleport.writeInt(491);
				teleport.writeInt(73);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(4600);
				teleport.writeInt(112);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(161);
				teleport.writeInt(8);
				teleport.writeInt(137);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 164:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(160);
				teleport.writeInt(16);
				teleport.writeInt(48);
				teleport.writeInt(112);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(144);
				teleport.writeInt(165);
				teleport.writeInt(8);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 165:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(144);
				teleport.writeInt(164);
				teleport.writeInt(491);
				teleport.writeInt(121);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(166);
				teleport.writeInt(8);
				teleport.writeInt(153);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 166:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(165);
				teleport.writeInt(491);
				teleport.writeInt(153);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(167);
				teleport.writeInt(8);
				teleport.writeInt(153);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 167:
				// Three records, all with both booleans false and a final int of 0.
				teleport.writeInt(3);
				teleport.writeInt(-8);
				teleport.writeInt(80);
				teleport.writeInt(16);
				teleport.writeInt(96);
				teleport.writeInt(166);
				teleport.writeInt(491);
				teleport.writeInt(153);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(168);
				teleport.writeInt(8);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(504);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(168);
				teleport.writeInt(8);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			case 168:
				teleport.writeInt(2);
				teleport.writeInt(-8);
				teleport.writeInt(0);
				teleport.writeInt(16);
				teleport.writeInt(112);
				teleport.writeInt(167);
				teleport.writeInt(491);
				teleport.writeInt(89);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);

				teleport.writeInt(-8);
				teleport.writeInt(176);
				teleport.writeInt(16);
				teleport.writeInt(32);
				teleport.writeInt(167);
				teleport.writeInt(491);
				teleport.writeInt(185);
				teleport.writeBoolean(false);
				teleport.writeBoolean(false);
				teleport.writeInt(0);
				break;
			default:
				// Every level without a case, such as 4, 6 to 12, 34 and 142, writes a zero count,
				// and readTeleportMap then builds an empty set.
				teleport.writeInt(0);
				break;
			}

		} catch (Exception e) {
			// An exception partway through a case leaves a partial section behind; it is only
			// printed.
			e.printStackTrace();
		}
	}


	/**
	 * Maps block position to difficulty: the first block holds difficulty 1, the second 0 and the
	 * third 2. That is the order main uses when it writes the three blocks.
	 */
	private static final int[] difOrder = new int[]{1, 0, 2};

	/**
	 * Reads one character whose type is given by the numeric id cid.
	 * Returns null for unknown ids or when reading fails.
	 */
	public static character.Character readCharacter(int cid, DataInputStream dis) {
		// Each id dispatches to that type's static reader, which consumes the rest of the record.
		// An id with no case returns null without reading further, so the caller then takes the
		// record's first bytes as the next id; every id a writer emits needs a case here. These
		// ids differ from makeCharacter's numbering: Greenbug is 2 here and 0 there.
		try {
			// Ids are not contiguous: 1, 3, 14, 18, 21 and others have no case and fall through to
			// the null return.
			switch(cid) {
			case 0:
				return HeroCharacter.readCharacter(dis);
			case 2:
				return Greenbug.readCharacter(dis);
			case 4:
				return Critter.readCharacter(dis);
			case 5:
				return BPScreen.readCharacter(dis);
			case 6:
				return CeilingCrawler.readCharacter(dis);
			case 7:
				return MysteryEvil.readCharacter(dis);
			case 8:
				return DesBrick.readCharacter(dis);
			case 9:
				return BPDecrease.readCharacter(dis);
			case 10:
				return GroundSpawner.readCharacter(dis);
			case 11:
				return Chewer.readCharacter(dis);
			case 12:
				return Spikes.readCharacter(dis);
			case 13:
				return AIBlock.readCharacter(dis);
			case 15:
				return Box.readCharacter(dis);
			case 16:
				return BoxPad.readCharacter(dis);
			case 17:
				return Door.readCharacter(dis);
			case 19:
				return Drone.readCharacter(dis);
			case 20:
				return Puzzle1Power3.readCharacter(dis);
			case 22:
				return Gaslight.readCharacter(dis);
			case 23:
				return ObjectControl.readCharacter(dis);
			case 24:
				return Puzzle2Colors.readCharacter(dis);
			case 26:
				return HealthPickup.readCharacter(dis);
			case 27:
				return Tree.readCharacter(dis);
			case 28:
				return Chaser.readCharacter(dis);
			case 29:
				return Dash.readCharacter(dis);
			case 31:
				return WaterArea.readCharacter(dis);
			case 32:
				return TreeFlower.readCharacter(dis);
			case 33:
				return Boss1.readCharacter(dis);
			case 35:
				return NPC.readCharacter(dis);
			case 36:
				return DieArea.readCharacter(dis);
			case 37:
				return Chest.readCharacter(dis);
			case 38:
				return Checkpoint.readCharacter(dis);
			case 39:
				return Forcefield.readCharacter(dis);
			case 40:
				return MovingPlatform.readCharacter(dis);
			case 42:
				return FallingBallArea.readCharacter(dis);
			case 43:
				return WallMonster.readCharacter(dis);
			case 44:
				return Spikeball.readCharacter(dis);
			case 46:
				return Sign.readCharacter(dis);
			case 47:
				return SwitchInv.readCharacter(dis);
			case 48:
				return Bookworm.readCharacter(dis);
			case 49:
				return Spitup.readCharacter(dis);
			case 50:
				return Bones.readCharacter(dis);
			case 52:
				return SpikeballChain.readCharacter(dis);
			case 53:
				return Spirit.readCharacter(dis);
			case 54:
				return Powerball.readCharacter(dis);
			case 55:
				return EffectControl.readCharacter(dis);
			case 56:
				return RedDragon.readCharacter(dis);
			case 57:
				return Fish.readCharacter(dis);
			case 58:
				return FatFish.readCharacter(dis);
			case 59:
				return Brain.readCharacter(dis);
			case 60:
				return ArrowArea.readCharacter(dis);
			case 61:
				return Lizard.readCharacter(dis);
			case 64:
				return Sandman.readCharacter(dis);
			case 65:
				return BlobSpitter.readCharacter(dis);
			case 66:
				return Boss2.readCharacter(dis);
			case 68:
				return Snooze.readCharacter(dis);
			case 69:
				return ItemPickup.readCharacter(dis);
			case 70:
				return NumberItem.readCharacter(dis);
			case 71:
				return Bouncy.readCharacter(dis);
			case 74:
				return UpfloaterArea.readCharacter(dis);
			case 75:
				return LightFloater.readCharacter(dis);
			case 76:
				return Puzzle3Colors.readCharacter(dis);
			case 78:
				return DoorLink.readCharacter(dis);
			case 79:
				return Groundfire.readCharacter(dis);
			case 80:
				return Spinner.readCharacter(dis);
			case 83:
				return Beam.readCharacter(dis);
			case 84:
				return DoorLink2.readCharacter(dis);
			case 85:
				return Puzzle4Wires.readCharacter(dis);
			case 86:
				return Puzzle4WiresBatterySlot.readCharacter(dis);
			case 87:
				return YellowDragonArea.readCharacter(dis);
			case 88:
				return Lever.readCharacter(dis);
			case 89:
				return RedDragon2.readCharacter(dis);
			case 91:
				return Graffiti.readCharacter(dis);
			case 92:
				return GraffitiColorOrb.readCharacter(dis);
			case 93:
				return GraffitiLock.readCharacter(dis);
			case 94:
				return NumberItemControl.readCharacter(dis);
			case 95:
				return FatThug.readCharacter(dis);
			case 96:
				return SideSlasher.readCharacter(dis);
			case 97:
				return Boss3.readCharacter(dis);
			case 100:
				return MovableDrone.readCharacter(dis);
			case 101:
				return DroneEgg.readCharacter(dis);
			case 102:
				return ArcadeMachine.readCharacter(dis);
			case 104:
				return ForceWallBlob.readCharacter(dis);
			case 105:
				return Shieldman.readCharacter(dis);
			case 106:
				return CrumblingBrick.readCharacter(dis);
			case 107:
				return FallingLeaves.readCharacter(dis);
			case 108:
				return DroneBowl.readCharacter(dis);
			case 109:
				return DroneEggIndicator.readCharacter(dis);
			case 110:
				return SecretHatch.readCharacter(dis);
			case 111:
				return OldPhoto.readCharacter(dis);
			case 112:
				return DesDoor.readCharacter(dis);
			case 113:
				return Attacker.readCharacter(dis);
			case 114:
				return Boss4.readCharacter(dis);
			case 119:
				return Pusher.readCharacter(dis);
			case 120:
				return SmallLizard.readCharacter(dis);
			case 121:
				return FatThugHard.readCharacter(dis);
			case 122:
				return Goon.readCharacter(dis);
			case 123:
				return KeyBox.readCharacter(dis);
			case 124:
				return BigBlock.readCharacter(dis);
			case 125:
				return MovingPlatform2.readCharacter(dis);
			case 126:
				return ShopItems.readCharacter(dis);
			case 127:
				return BeamHorizontal.readCharacter(dis);
			case 129:
				return CaveCritter.readCharacter(dis);
			case 130:
				return CaveFlyingCritter.readCharacter(dis);
			case 131:
				return CaveFlyingCritterSpawner.readCharacter(dis);
			case 132:
				return CaveStatue.readCharacter(dis);
			case 133:
				return CaveKeyConector.readCharacter(dis);
			case 134:
				return CaveBugBoss.readCharacter(dis);
			case 135:
				return SoldierBoss.readCharacter(dis);
			case 136:
				return HotFace.readCharacter(dis);
			case 137:
				return Grenademan.readCharacter(dis);
			case 138:
				return ElectricityMachine.readCharacter(dis);
			case 139:
				return ShadowSword.readCharacter(dis);
			case 140:
				return CaveDesBrick.readCharacter(dis);
			case 141:
				return ReflectorBox.readCharacter(dis);
			case 142:
				return ReflectorBoxLever.readCharacter(dis);
			case 143:
				return OvenArea.readCharacter(dis);
			case 144:
				return ShieldDrone.readCharacter(dis);
			case 145:
				return Crushman.readCharacter(dis);
			case 146:
				return CrushmanClimbSpawn.readCharacter(dis);
			case 147:
				return Lever2.readCharacter(dis);
			case 148:
				return Tentacle.readCharacter(dis);
			case 149:
				return GarageDoor.readCharacter(dis);
			case 150:
				return Boss3Level6.readCharacter(dis);
			case 151:
				return Metalman.readCharacter(dis);
			case 152:
				return WormBoss.readCharacter(dis);
			case 153:
				return NoWaterArea.readCharacter(dis);
			case 154:
				return Birds.readCharacter(dis);
			case 155:
				return FlamePlate.readCharacter(dis);
			case 156:
				return RandomSpitter.readCharacter(dis);
			case 157:
				return FlowerVase.readCharacter(dis);
			case 158:
				return Camera.readCharacter(dis);
			case 159:
				return Speakers.readCharacter(dis);
			case 160:
				return DesClue.readCharacter(dis);
			case 161:
				return GasSquid.readCharacter(dis);
			case 162:
				return BlackForcefield.readCharacter(dis);
			case 163:
				return BigSpikes.readCharacter(dis);
			case 164:
				return GlassBrick.readCharacter(dis);
			case 165:
				return JawLizard.readCharacter(dis);
			case 166:
				return IceDrone.readCharacter(dis);
			case 167:
				return TownBoss.readCharacter(dis);
			case 169:
				return ShopTerminal.readCharacter(dis);
			case 172:
				return WaterPipe.readCharacter(dis);
			case 173:
				return BlueBot.readCharacter(dis);
			case 174:
				return Motorcycle.readCharacter(dis);
			case 175:
				return MetroidCrawler.readCharacter(dis);
			case 176:
				return Puzzle5Glow.readCharacter(dis);
			case 177:
				return LightArea.readCharacter(dis);
			case 178:
				return DestroyableLamp.readCharacter(dis);
			case 179:
				return Snail.readCharacter(dis);
			case 180:
				return Dashlight.readCharacter(dis);
			case 181:
				return Telephone.readCharacter(dis);
			case 182:
				return Puzzle5Painting.readCharacter(dis);
			case 183:
				return TurningHead.readCharacter(dis);
			case 184:
				return HeroPad.readCharacter(dis);
			case 185:
				return TurningHeadControl.readCharacter(dis);
			case 186:
				return Pinball.readCharacter(dis);
			case 187:
				return TeleportStation.readCharacter(dis);
			case 188:
				return Boss5.readCharacter(dis);
			case 189:
				return ExplosiveWoodenBox.readCharacter(dis);
			case 190:
				return ExplosiveWoodenBox2.readCharacter(dis);
			case 192:
				return WallspiderNest.readCharacter(dis);
			case 194:
				return CeilingJumper.readCharacter(dis);
			case 195:
				return Jukebox.readCharacter(dis);
			case 196:
				return SewerCrawler.readCharacter(dis);
			case 197:
				return FatThug2.readCharacter(dis);
			case 199:
				return BigPusher.readCharacter(dis);
			case 200:
				return ExplosiveDoor.readCharacter(dis);
			case 201:
				return WalkingSideSlasher.readCharacter(dis);
			case 202:
				return GreymanBoss.readCharacter(dis);
			case 203:
				return Level1Screen.readCharacter(dis);
			case 204:
				return FlyingFish.readCharacter(dis);
			case 206:
				return RibcageDrone.readCharacter(dis);
			case 208:
				return CollisionTest.readCharacter(dis);
			case 209:
				return ElectricityWires.readCharacter(dis);
			case 210:
				return SecretBatteryHatch.readCharacter(dis);
			case 211:
				return Puzzle6WaterPipes.readCharacter(dis);
			case 212:
				return Crusher.readCharacter(dis);
			case 213:
				return Credits.readCharacter(dis);
			case 214:
				return AnimatedInteractiveObject.readCharacter(dis);
			case 216:
				return GasDroneSpawn.readCharacter(dis);
			case 218:
				return Puzzle7ColorPart.readCharacter(dis);
			case 219:
				return Puzzle7ColorRenderer.readCharacter(dis);
			case 221:
				return Bot.readCharacter(dis);
			case 222:
				return ScenaryObject.readCharacter(dis);
			case 223:
				// 223 is the highest id handled.
				return FlyingBot.readCharacter(dis);
			}
		} catch(Exception exc) {
			// A reader that throws is printed and yields null. How much of its record it had
			// consumed before failing is not known to the caller.
			exc.printStackTrace();
		}
		return null;
	} 
	
	/**
	 * Writes the total byte size of the characters, then each character,
	 * then -1 as end marker.
	 */
	public static void writeCharacters(GArrayList<character.Character> characters, DataOutputStream dos) {
		// Writes the total byte size of all records first, so a difficulty reader can skip the
		// block without parsing it.
		try {
			int len = 0;
			for(int i = 0; i < characters.size(); i++) {
				// The size covers only the character records, not the -1 end marker, which is why
				// the difficulty reader adds 4 when skipping. No id is written here, yet readers
				// read an id before each record. Each writeCharacter therefore has to emit its own
				// id, and getBytesForCharacter has to count every byte writeCharacter emits.
				len += characters.get(i).getBytesForCharacter();
			}
			dos.writeInt(len);
			for(int i = 0; i < characters.size(); i++) {
				characters.get(i).writeCharacter(dos);
			}
			// End marker; readers stop on it because no character id is -1.
			dos.writeInt(-1);
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	
	public static void readCharacters(CharacterSystem characterSystem, DataInputStream dis) {
		try {
			// byte size of the block, not needed here
			dis.readInt();
			int cid = dis.readInt();
			// Reads id, record, id, and so on until -1. A null result is skipped, which stays in
			// step only if the reader that returned it consumed its whole record.
			while(cid != -1) {
				character.Character c = readCharacter(cid, dis);
				if(c != null) {
					characterSystem.add(c);
				}
				cid = dis.readInt();
			}
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	
	/**
	 * Reads the three per-difficulty character blocks and keeps only the one
	 * matching the given difficulty; the others are skipped by their byte size
	 * plus the 4-byte end marker.
	 */
	public static void readCharacters(CharacterSystem characterSystem, int difficulty, DataInputStream dis) {
		try {
			// Walks the three blocks in file order; each starts with its size, which lets an
			// unwanted block be passed over without parsing.
			for(int difIndex = 0; difIndex < 3; difIndex++) {
				int size = dis.readInt();
				// Example, difficulty 0: block 0 (difficulty 1) is skipped, block 1 is read up to
				// its -1, and block 2 is skipped. A difficulty outside 0 to 2 matches no block,
				// and nothing is added.
				if(difOrder[difIndex] == difficulty) {
					int cid = dis.readInt();
					while(cid != -1) {
						character.Character c = readCharacter(cid, dis);
						if(c != null) {
							characterSystem.add(c);
						}
						cid = dis.readInt();
					}
				} else {
					// Skips the records plus the 4-byte -1 marker, landing on the next block's
					// size.
					dis.skip(size+4);
				}
			}
		} catch(Exception exc) {
			exc.printStackTrace();
		}
	}
	

	/**
	 * Builds a new character of a fixed kind with fixed arguments for ids 0 to 57. Any other id,
	 * or a constructor that throws, gives null. The numbering is separate from readCharacter's
	 * ids.
	 */
	public static character.Character makeCharacter( int id )
	{
		try
		{
			// Each case fixes every constructor argument, including the GTile values. Two calls
			// with the same id give equal setups but separate objects.
			switch ( id )
			{
				case 0: return new Greenbug( 2, new GTile( 288f, 182f, 10, 10 )  );
				case 1: return new Critter( 3, new GTile( 288f, 178f, 10, 14 )  );
				case 2: return new CeilingCrawler( 2, new GTile( 256f, 48f, 12, 10 )  );
				case 3: return new GroundSpawner( 2, new GTile( 290f, 186f, 12, 6 )  );
				case 4: return new Chewer( 1, new GTile( 288f, 144f, 10, 10 )  );
				case 5: return new Drone( 2, new GTile( 288f, 148f, 12, 14 )  );
				case 6: return new Gaslight( 2, new GTile( 292f, 168f, 8, 16 )  );
				case 7: return new Dash( 3, false, new GTile( 352f, 177f, 10, 15 )  );
				case 8: return new WallMonster( true, 1, new GTile( 428f, 160f, 12, 16 ) );
				case 9: return new Spikeball( 2, new GTile( 289f, 177f, 14, 14 ) );
				case 10: return new Bookworm( 2, new GTile( 288f, 176f, 10, 16 ) );
				case 11: return new Spitup( 3, new GTile( 291f, 180f, 10, 12 ) );
				case 12: return new Bones( true, new GTile( 428f, 112f, 12, 24 ) );
				case 13: return new Spirit( 2, new GTile( 208f, 144f, 128, 48 ) );
				case 14: return new Powerball( 2, new GTile( 288f, 152f, 12, 12 ) );
				case 15: return new Fish( 3, new GTile( 288f, 160f, 20, 16 ) );
				case 16: return new FatFish( 4, new GTile( 288f, 160f, 20, 20 ) );
				case 17: return new Brain( 3, new GTile( 285f, 178f, 14, 14 ) );
				case 18: return new Lizard( 4, new GTile( 288f, 162f, 16, 30 ) );
				case 19: return new Sandman( 3, new GTile( 288f, 136f, 14, 16 ) );
				case 20: return new BlobSpitter( 5, new GTile( 284f, 156f, 16, 16 ) );
				case 21: return new Snooze( 4, new GTile( 292f, 182f, 24, 10 ) );
				case 22: return new Bouncy( 2, new GTile( 290f, 178f, 12, 12 )  );
				case 23: return new UpfloaterArea( new GTile( 216f, 80f, 128, 160 ) );
				case 24: return new Groundfire( new GTile( 292f, 176f, 8, 16 ) );
				case 25: return new Spinner( 4, new GTile( 244f, 148f, 24, 24 ) );
				case 26: return new Beam( 0, 50, new GTile( 276f, 48f, 8, 144 ) );
				case 27: return new RedDragon2( 20, new GTile( 290f, 128f, 52, 32 ) );
				case 28: return new FatThug( 4, new GTile( 288f, 168f, 20, 24 ) );
				case 29: return new SideSlasher( 3, true, new GTile( 289f, 172f, 14, 20 ) );
				case 30: return new ForceWallBlob( 7, 304, 48, 144, new GTile( 240f, 170f, 20, 22 ) );
				case 31: return new Shieldman( 3, new GTile( 289f, 172f, 14, 20 ) );
				case 32: return new Attacker( 3, new GTile( 288f, 168f, 12, 24 ) );
				case 33: return new Pusher( 5, 84, 180, new GTile( 290f, 116f, 28, 8 ) );
				case 34: return new SmallLizard( 4, new GTile( 288f, 172f, 10, 20 ) );
				case 35: return new Goon( 3, new GTile( 290f, 180f, 12, 12 ) );
				case 36: return new CaveCritter( 4, new GTile( 284f, 178f, 26, 12 ) );
				case 37: return new CaveFlyingCritter( 1, new GTile( 288f, 144f, 12, 12 ) );
				case 38: return new CaveFlyingCritterSpawner( 4, new GTile( 276f, 48f, 28, 10 ) );
				case 39: return new HotFace( false, 192, 368, new GTile( 144f, 148f, 32, 40 ) );
				case 40: return new Grenademan( 5, new GTile( 224f, 164f, 24, 28 ) );
				case 41: return new ElectricityMachine( 4, new GTile( 292f, 168f, 24, 24 ) );
				case 42: return new ShadowSword( 3, new GTile( 280f, 152f, 32, 32 ) );
				case 43: return new ShieldDrone( 2, new GTile( 288f, 136f, 12, 10 ) );
				case 44: return new CrushmanClimbSpawn( 5, new GTile( 272f, 152f, 40, 40 ) );
				case 45: return new Metalman( 5, new GTile( 288f, 162f, 24, 30 ) );
				case 46: return new RandomSpitter( 6, new GTile( 276f, 148f, 24, 24 ) );
				case 47: return new GasSquid( 4, new GTile( 290f, 178f, 12, 14 ) );
				case 48: return new JawLizard( 3, new GTile( 287f, 178f, 18, 14 ) );
				case 49: return new IceDrone( 3, new GTile( 288f, 128f, 12, 10 ) );
				case 50: return new BlueBot( 6, new GTile( 288f, 164f, 14, 28 ) );
				case 51: return new MetroidCrawler( 2, new GTile( 288f, 48f, 8, 8 ) );
				case 52: return new Snail( 10, 10, 269, 296, new GTile( 288f, 178f, 22, 14 ) );
				// Dashlight takes an int array and a two-argument GTile, unlike the four-argument
				// tiles used elsewhere.
				case 53: return new Dashlight( 3, 2, new int[]{ 224, 304 }, new GTile( 136f, 136f ) );
				case 54: return new WallspiderNest( 6, new GTile( 266f, 122f, 20, 20 ) );
				case 55: return new CeilingJumper( 2, 2.4f, new GTile( 288f, 48f, 12, 16 ) );
				case 56: return new SewerCrawler( 4, new GTile( 288f, 172f, 16, 20 ) );
				case 57: return new FatThug2( 4, new GTile( 288f, 168f, 20, 24 ) );
				default: return null;
			}
		}
		catch ( Exception exc )
		{
			exc.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Reads the count and that many records in writeTeleport's layout. Java evaluates constructor
	 * arguments left to right, so the reads happen in the written order. The array has one more
	 * slot than there are records, and that last slot stays null.
	 */
	public static GMapTeleport readTeleportMap( DataInputStream dis )
	{
		try
		{
			int total = dis.readInt();
			int i;
			
			GMapTeleportEntry[] entries = new GMapTeleportEntry[ total + 1 ];
			
			for ( i = 0; i < total; i++ )
				entries[ i ] = new GMapTeleportEntry( dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), dis.readBoolean(), dis.readBoolean(), dis.readInt() );
			
			return new GMapTeleport( entries );
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Reads width, height and one boolean per cell, the same shape as convert's ground section. A
	 * solid cell becomes byte 11 and an empty one 0. For an lterrain record, the level id in front
	 * of the width has to be read by the caller first.
	 */
	public static CollisionMap readCollisionMap( DataInputStream dis )
	{
		try
		{
			int	twidth	= dis.readInt(),
				theight	= dis.readInt();
			// The cells are stored flat in row order, index y*twidth + x, matching the order
			// convert wrote them.
			byte[] tdata = new byte[ twidth * theight ];
			int i;
			
			for ( i = 0; i < tdata.length; i++ )
				tdata[ i ] = (byte)( ( dis.readBoolean() ) ? 11 : 0 );
			
			return new CollisionMap( twidth, theight, tdata );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Reads the count, then records in writeBackground's layout: seven ints followed by two floats
	 * each. With a count of 0 it returns an empty array.
	 */
	public static BackgroundAttrib[] readBackgroundMap( DataInputStream dis )
	{
		try
		{
			int totalAttrib = dis.readInt(), i;
			
			BackgroundAttrib[] back = new BackgroundAttrib[ totalAttrib ];
			
			for ( i = 0; i < totalAttrib; i++ )
				back[ i ] = new BackgroundAttrib( dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt(), dis.readFloat(), dis.readFloat() );
			
			return back;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Width comes from row 0, so the array must hold at least one row and every row must be as
	 * long as the first. Width, height and then the flags are written row by row, the layout
	 * readBooleanArray2D expects.
	 */
	public static void writeBooleanArray2D( boolean[][] data, String name )
	{
		try
		{
			DataOutputStream fos = ResourceLoader.newCompressedBinaryOutputStream( name );
			int x, y, width = data[ 0 ].length, height = data.length;
			
			fos.writeInt( width );
			fos.writeInt( height );
			
			for ( y = 0; y < height; y++ )
			{
				for ( x = 0; x < width; x++ )
					fos.writeBoolean( data[ y ][ x ] );
			}
			
			fos.close();
		}
		catch (Exception e)
		{ e.printStackTrace(); }
	}
	
	/**
	 * Mirror of writeBooleanArray2D: width, height, then the flags row by row. It prints the error
	 * and returns null when the name cannot be opened or the data ends early.
	 */
	public static boolean[][] readBooleanArray2D( String name )
	{
		try
		{
			DataInputStream dis = ResourceLoader.newCompressedBinaryInputStream( name );
			
			int x, y, width = dis.readInt(), height = dis.readInt();
			boolean[][] data = new boolean[ height ][ width ];
			
			for ( y = 0; y < height; y++ )
			{
				for ( x = 0; x < width; x++ )
					data[ y ][ x ] = dis.readBoolean();
			}
			
			dis.close();
			
			return data;
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			return null;
		}
	}
	
}
