package resources;

import audio.SFX;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * Static tools that rewrite asset files in place. Paths are relative to the working directory.
 * listFiles returns null when a folder is missing, and each method then fails with a
 * NullPointerException.
 */
public final class TileMapLoader {

	//tile opacities
	private static boolean[][][] isOpaque; //per tileset tile
	private static boolean[][][] isTransparent; //per tileset tile

	private static int[][][] tileLookupX; //per tileset tile
	private static int[][][] tileLookupY; //per tileset tile

	//calculate tile opacity mask
	public static void calculateOpaqueMask()
	{
		File[] tilesetFiles = new File("resources/graphics/tilesets/").listFiles();

		int tsetCount = 0;
		for(int i = 0; i < tilesetFiles.length; i++) {
			// Names containing "a" are skipped, which leaves out the atlas "aa.png" written below.
			// Tilesets are then read as 0.png up to count-1, so a gap in the numbering leaves the
			// highest-numbered file unread.
			if(!tilesetFiles[i].getName().contains("a")) tsetCount++;
		}

		//put several 8x8 tiles in a large 1024x1024 texture
		BufferedImage atlas = new BufferedImage(1024, 1024, BufferedImage.TYPE_INT_ARGB);
		// Slots fill left to right, 128 per row. Each tileset takes 480 slots, so 34 tilesets use
		// 16320 of the 16384 slots, and a 35th would land below the 1024-pixel image.
		int atlasRX = 0, atlasRY = 0; //current coordinate of free 8x8 "slot" location
		Graphics2D atlasGraphics = atlas.createGraphics();

		BufferedImage[] tsets = new BufferedImage[tsetCount];

		// Each tileset is a grid of 40 rows by 12 columns of 8x8 tiles, so its image must be at
		// least 96 by 320 pixels. Reading past its edge throws.
		isOpaque = new boolean[tsets.length][40][12];
		isTransparent = new boolean[tsets.length][40][12];

		//compute maps
		tileLookupX = new int[tsets.length][40][12];
		tileLookupY = new int[tsets.length][40][12];

		for(int i = 0; i < tsets.length; i++) {
			try {
				tsets[i] = ImageIO.read(new File("resources/graphics/tilesets/" + i + ".png"));

				for(int y = 0; y < 40; y++) {
					for(int x = 0; x < 12; x++) {
						//if all pixels opaque for given tile
						boolean opaque = true;
						boolean transparent = true;

						gridCheck:
						for(int ty = 0; ty < 8; ty++) {
							for(int tx = 0; tx < 8; tx++) {
								int argb = tsets[i].getRGB(x * 8 + tx, y * 8 + ty);
								// The shift is signed, so the mask is needed to turn a pixel like
								// 0xFF000000 into 255 rather than -1.
								int alpha = (argb >> 24) & 0xFF;
								if(alpha < 255) opaque = false;
								else {
									if(alpha > 0) transparent = false;
								}
							}
							//stop after the first row that is not fully opaque
							if(!opaque) break gridCheck;
						}

						isOpaque[i][y][x] = opaque;
						isTransparent[i][y][x] = transparent;

						//copy tile to atlas
						BufferedImage tile = tsets[i].getSubimage(x * 8, y * 8, 8, 8);
						atlasGraphics.drawImage(tile, atlasRX * 8, atlasRY * 8, null);

						//register tile position in big atlas
						tileLookupX[i][y][x] = atlasRX;
						tileLookupY[i][y][x] = atlasRY;

						//increment slot position
						atlasRX++;
						if(atlasRX >= 128) { //128 * 8 = 1024 pixels
							atlasRX = 0;
							atlasRY++;
						}
					}
				}

			} catch (IOException e) {
				// A tileset that fails to load takes no slots, so the next one packs straight
				// after the previous one. Its lookup entries stay 0, pointing at slot (0, 0).
				e.printStackTrace();
			}
		}

		//done drawing atlas
		atlasGraphics.dispose();

		try {
			// The atlas goes into the tileset folder. Its name contains "a", so the count above
			// ignores it on later runs.
			ImageIO.write(atlas, "PNG", new File("resources/graphics/tilesets/aa.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	//rename tilesets
	private static HashMap<String, Integer> lookup = new HashMap<String, Integer>();

	//rename tilesets files
	public static void convertTilesets() {
		//map from old names to new names
		lookup.put("growth2", 0);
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

		// Names are matched without ".png", and a match becomes "<index>.png", the numbering
		// calculateOpaqueMask reads. The map is static and only added to, so repeat calls rewrite
		// the same entries.
		File[] files = new File("resources/graphics/tilesets/").listFiles();

		for(int i = 0; i < files.length; i++) {
			String fname = files[i].getName();
			if(fname.endsWith(".png") && lookup.containsKey(fname.replace(".png", ""))) {
				//convert name
				File noim = new File("resources/graphics/tilesets/" + lookup.get(fname.replace(".png", "")) + ".png");

				// File.renameTo can fail on some platforms when the target exists, so an earlier
				// file with that number is removed first.
				if(noim.exists()) {
					noim.delete();
				}
				files[i].renameTo(noim);

			} else {
				// Any unmapped file whose name is over 6 characters is deleted, including .png
				// files. "22.png" and "aa.png" are 6 characters and survive, while "100.png" would
				// not.
				if(fname.length() > 6) {
					//delete
					files[i].delete();
				}
			}
		}
	}

	/**
	 * dataLookup holds pairs: [pointer*2] is the first id and [pointer*2+1] is the count. With
	 * first 5 and count 3, "X_00{i}.wav" maps X_001 to 5, X_002 to 6 and X_003 to 7. A count of 0
	 * adds nothing.
	 */
	private static void addSounds(HashMap<String,Integer> lookup, String name, int pointer) {
		for(int i = 0; i < SFX.dataLookup[pointer * 2 + 1]; i++) {
			// A name without {i} yields the same key on every pass, so it ends mapped to first +
			// count - 1. For i of 10 or more, "00{i}" gives four digits, as in "0010".
			lookup.put(name.replace("{i}", ""+ (i + 1)), SFX.dataLookup[pointer*2] + i);
		}
	}

	//rename the sound files
	public static void renameSoundFiles() {

		System.out.println("-------------");
		SFX.printVar();
		System.out.println("-------------");

		//map old names to new ids
		HashMap<String, Integer> lookup = new HashMap<String, Integer>();

		File[] f = new File("resources/audio/sfx/").listFiles();

		// Pointers must follow the pair order in SFX.dataLookup. A wrong pointer gives that name
		// another sound's ids.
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

		for(int i = 0; i < f.length; i++) {
			if(!f[i].isDirectory()) {
				if(lookup.containsKey(f[i].getName())) {

					int desAudio = lookup.get(f[i].getName());
					// Sound files end as "<id>.tmp", not ".wav". An existing target is removed
					// first so renameTo can succeed.
					File targ = new File("resources/audio/sfx/" + desAudio + ".tmp");
					if(targ.exists()) targ.delete();
					f[i].renameTo(targ);
				}
			}
		}

		lookup.clear();
		// Keys are full file names, so the two "E V 13" tracks stay distinct. The ids do not
		// follow the track numbers in the names.
		lookup.put("E V 01 -Title - Echo without a source.mp3", 0);
		lookup.put("E V 02 - Garden - Hiddenite sights.mp3", 1);
		lookup.put("E V 03 - Other town - Live and die laughing.mp3", 2);
		lookup.put("E V 13 - Computer EC - Compact withdrawal.mp3", 3);

		lookup.put("E V 04 - Neon club - She was the moon, we were her fool.mp3", 6);
		lookup.put("E V 05 - Flooded - Get your feet wet.mp3", 5);
		lookup.put("E V 06 - Library - Where a door opens, one window closes.mp3", 4);
		lookup.put("E V 07 - Cave - Sigil of man.mp3", 9);
		lookup.put("E V 08 - Rooftops - Vertigo to those who see.mp3", 7);
		lookup.put("E V 09 - Top floor - Conditioning is the conduit of relevance.mp3", 8);
		lookup.put("E V 10 - Boss - Discovery of a Gigantes.mp3", 12);
		lookup.put("E V 11 - Sewers - Its the lies.mp3", 10);
		lookup.put("E V 12 - Empty office - What we do to ourselves.mp3", 11);
		lookup.put("E V 13 - Final Boss - Breaking free.mp3", 13);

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
}
