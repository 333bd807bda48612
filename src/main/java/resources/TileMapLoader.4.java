package resources;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tile map loader. Renames level files to their numbered map names and
 * converts a level's text map into the binary format, including layer
 * merging, animation data and ground flags.
 */
public final class TileMapLoader {

	// tileset image name -> tileset index
	private static HashMap<String,Integer> lookup = new HashMap<String,Integer>();

	/**
	 * Indexed as [tileset][tiley][tilex], like the two lookup tables below.
	 */
	private static boolean[][][] isOpaque;
	private static int[][][] tileLookupX;
	private static int[][][] tileLookupY;
	
	/**
	 * Renames each listed level file to map<number>.txt in the same directory. Files not listed
	 * are left alone.
	 */
	public static void renameLevelFiles(){
		HashMap<String,Integer> lookup = new HashMap<String,Integer>();
		lookup.put("000.txt", 172);
		lookup.put("001.txt", 173);
		lookup.put("hitboxtest.txt", 174);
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
		lookup.put("level6_17.txt", 143);
		// Shares 143 with level6_17.txt. Whichever file is renamed later replaces the other, and
		// listFiles does not fix the order.
		lookup.put("level6_17withBG.txt", 143);
		// listFiles returns null when the directory is missing, and the loop then throws.
		File[] files = (new File("resources/files/levels/levels/")).listFiles();
		for (int i = 0; i < files.length; i++) {
			if(files[i].isDirectory() || !lookup.containsKey(files[i].getName()))
				continue;
			int deslevel = lookup.get(files[i].getName());
			File targ = new File("resources/files/levels/levels/map"+deslevel+".txt");
			// Deleted first because renameTo can fail when the target exists.
			if(targ.exists())
				targ.delete();
			files[i].renameTo(targ);
		}
	}

	static int v = 0;

	private static final int[] difOrder = new int[]{1, 0, 2};
	
	/**
	 * Returns without writing anything if the map file does not exist.
	 */
	public static void convert(int level, DataOutputStream fos, DataOutputStream fos2){
		try{
			File in = new File("resources/files/levels/levels/map"+level+".txt");
			if(!in.exists())
				return;
			BufferedReader br = new BufferedReader(new FileReader(in));
			String line;
			
			int width = 0;
			int height = 0;
			List<int[]> layers = new ArrayList<int[]>();
			List<Integer> tilesets = new ArrayList<Integer>();
			int current = -1;
			boolean read = false;
			int tline = 0;
			int ground = -1;
			int addground = -1;
			while((line = br.readLine()) != null){
				line = line.trim();
				if(line.startsWith("tileset=")){
					String name = line.substring(line.lastIndexOf("/")+1, line.indexOf(".png"));
					// The key is the image file name without path or .png. A name not in lookup
					// adds null, which throws when it is unboxed later.
					tilesets.add(lookup.get(name));
				}else if(line.startsWith("width=")){
					width = Integer.parseInt(line.substring(6));
				}else if(line.startsWith("height=")){
					height = Integer.parseInt(line.substring(7));
				}else if(line.equals("[layer]")){
					read = false;
					current++;
					// Sized from the width and height read so far, so both must appear before the
					// first [layer] line.
					layers.add(new int[width * height]);
				}else if(line.equals("data=")){
					read = true;
					tline = 0;
				}else if(read){
					if(line.equals(""))
						continue;
					String[] tiles = line.split(",");
					for (int i = 0; i < tiles.length; i++) {
						// Rows fill in row-major order, the same order the byte loop below writes
						// them.
						layers.get(current)[tline*width + i] = Integer.parseInt(tiles[i]);
					}
					tline++;
				}else{
					// Applies to the most recent [layer]. Before any layer, current is -1.
					if(line.toLowerCase().equals("type=ground"))
						ground = current;
					else if(line.toLowerCase().equals("type=invground"))
						addground = current;
				}
			}			
			// Running total of cells across all converted levels.
			v += width*height*layers.size();
			// The ground layer is copied before the merge because the merge moves and clears tiles
			// in place. If no layer is typed ground, index -1 throws here; the catch prints it and
			// fos may be left holding a partial record.
			int[] grounddata = new int[layers.get(ground).length];
			int[] addgrounddata = null;
			for (int i = 0; i < grounddata.length; i++) {
				grounddata[i] = layers.get(ground)[i];
			}
			if(level == 43){
				addgrounddata = new int[layers.get(addground).length];
				for (int i = 0; i < addgrounddata.length; i++) {
					addgrounddata[i] = layers.get(addground)[i];
				}
				
			}
			// Level 43 keeps its layers unmerged and has a second ground source, the layer typed
			// invground.
			boolean mergeDown = ((level != 43));
			if(mergeDown)
				for(int i = layers.size()-1-1; i >= 0; i--){
					int[] ldata = layers.get(i);
					for (int z = 0; z < ldata.length; z++) {
						if(ldata[z] == 0)
							continue;
						for (int u = i+1; u < layers.size(); u++) {
							if(layers.get(u)[z] != 0)
								break;
							layers.get(u)[z] = layers.get(u-1)[z];
							layers.get(u-1)[z] = 0;
						}
					}
				}

			// Record layout: background flag, int 0, width, height, layer count, then two bytes
			// per cell per layer, the animations, then width, height and one boolean per cell for
			// ground.
			fos.writeBoolean(hasBackground(level));
			fos.writeInt(0);
			fos.writeInt(width);
			fos.writeInt(height);
			fos.writeInt(layers.size());
			
			

			// Three ints per cell: tileset, x, y; all -1 when hidden or empty.
			int[][] wdat = new int[layers.size()][layers.get(0).length*3];
			for (int i = 0; i < layers.size(); i++) {
				int[] ldata = layers.get(i);
				for (int z = 0; z < ldata.length; z++) {
					if(ldata[z] < -1000)
						ldata[z] = -1;
					// Ids count from 1 with 480 tiles per tileset laid out 12 wide, and 0 means
					// empty. For example, id 482 gives tileset slot 1, tile 1, so x 1 and y 0. Id
					// 0 gives tile -1, because Java division and remainder truncate toward zero.
					int tileset = tilesets.get((ldata[z]-1)/480);
					int tile = (ldata[z]-1)%480;
					int tilex = tile%12;
					int tiley = tile/12;
					
					// top layer, and top layer of lvl2_5, render without overlap check
					if(i+1 < layers.size() && (level != 43 || i != 3)){
						// A tile is dropped (written as -1) when any higher layer has an opaque
						// tile in the same cell.
						for (int u = i+1; u < layers.size(); u++) {
							int[] nldata = layers.get(u);
							if(nldata[z]<0){
								System.out.println("neg tiles");
								continue;
							}
							int nltileset = tilesets.get((nldata[z]-1)/480);
							int nltile = (nldata[z]-1)%480;
							int nltilex = nltile%12;
							int nltiley = nltile/12;
							if(nltile == -1) // empty tile, check next up
								continue;
							if(isOpaque[nltileset][nltiley][nltilex]){
								tile = -1;
							}
							
						}
					}
					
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
				for(int y = 0; y < height; y++)
					for(int x = 0; x < width; x++){	
						if(wdat[i][z] == -1){
							// Hidden and empty cells are written as the byte pair -1, -1. Other
							// cells go through the lookup tables into an x, y byte pair.
							fos.writeByte(-1);
							fos.writeByte(-1);
						}else{
							int tl = wdat[i][z];
							int tlx = wdat[i][z+1];
							int tly = wdat[i][z+2];
							
							fos.writeByte(tileLookupX[tl][tly][tlx]);
							fos.writeByte(tileLookupY[tl][tly][tlx]);
						}
						
						
						z += 3;
					}
			}
			
			// animations
			ArrayList<int[]> animations = new ArrayList<int[]>();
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
				anim = new int[4];
				anim[0] = 96;
				anim[1] = 64;
				anim[3] = 3;
				animations.add(anim);
				
				anim1 = new int[4];
				anim1[0] = 96;
				anim1[1] = 96;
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
			fos.writeInt(animations.size());
			// Each animation is four ints. Slot 2 is never set in these cases, so it is always 0.
			for(int[] a: animations){
				fos.writeInt(a[0]);
				fos.writeInt(a[1]);
				fos.writeInt(a[2]);
				fos.writeInt(a[3]);
			}
			
			
			fos.writeInt(width);
			fos.writeInt(height);
			if(level == 15){
				// Forces three cells in row 27, columns 124 to 126, solid. This is done after the
				// copy and before both ground outputs, so it shows in the full map and in the 1/4
				// map.
				grounddata[27*width+124] = 1;
				grounddata[27*width+125] = 1;
				grounddata[27*width+126] = 1;
			}
			if(level == 43){
				for (int z = 0; z < grounddata.length; z++) {
					// A cell is solid when the sum of the ground and invground ids is non-zero.
					fos.writeBoolean(grounddata[z]+addgrounddata[z] != 0);
					
				}
			}else
				for (int z = 0; z < grounddata.length; z++) {
					fos.writeBoolean(grounddata[z] != 0);
				}
			
			fos2.writeInt(level);
			fos2.writeInt(width/4);//solidity map is 1/4 scale
			fos2.writeInt(height/4);
			
			for(int y = 0; y < height/4; y++){
				for (int x = 0; x < width/4; x++) {
					// Samples only the top-left cell of each 4x4 block. With width 10 this writes
					// two columns, x 0 and 4; cells 8 and 9 are never read.
					fos2.writeBoolean(grounddata[x*4+y*4*width] != 0);
					
				}
			}
			
			br.close();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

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
		return false;
	}
}
