package resources;

import character.CharacterSystem;
import character.CharacterUtils;
import character.HeroCharacter;
import geom.GTile;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

public final class TileMapLoader
{
	static int v = 0;
	
	/**The id of the level loaded*/
	public static int LEVEL_ID = -1;
	
	private static boolean[][][] isOpaque;
	private static boolean[][][] isTransparent;
	private static int[][][] tileLookupX;
	private static int[][][] tileLookupY;
	public static void main(String[] args)
	{
		createBitmapCollisions();
		System.out.println("Create bitmap collisions: done");
		
		writeNPCDialogues();
		System.out.println("Write NPC dialogues: done");
		
		convertTilesets();
		System.out.println("Convert tilesets: done");
		
		calculateOpaqueMask();
		System.out.println("Calculate opaque tileset mask: done");
		
		renameSoundFiles();
		System.out.println("Rename audio files: done");
		
		renameLevelFiles();
		System.out.println("Rename level files: done");
		
		additionalGraphicsOP();
		System.out.println("Additional graphics done");
		
		CharacterSystem cs = new CharacterSystem(null, 0.0F, 0.0F);
		cs.setHero(new HeroCharacter(new GTile(80.0F, 160.0F, 12, 23)));
		
		try
		{
			DataOutputStream fos2 = new DataOutputStream(new GZIPOutputStream(new FileOutputStream("resources/files/lterrain.tmp")));
			// Only level ids 0 to 199 are tried, and ids without a map file are skipped, so the
			// compiled ids can have gaps.
			for(int i=0; i<200; i++)
			{
				if(new File("resources/files/levels/levels/map"+i+".txt").exists())
				{
					DataOutputStream fos=new DataOutputStream(new GZIPOutputStream(new FileOutputStream("resources/files/levels/l"+i+".tmp")));
					
					// This write order (terrain, background, teleport, then characters of kinds 1,
					// 0, 2) is the layout of each level file, and a reader must follow the same
					// order.
					convert(i, fos, fos2);
					writeBackground(i, fos);
					writeTeleport(i, fos);
					
					CharacterUtils.writeCharacters(i, 1, fos);
					CharacterUtils.writeCharacters(i, 0, fos);
					CharacterUtils.writeCharacters(i, 2, fos);
					
					fos.close();
					System.out.println("compiled: "+i);
				}
			}
			
			// The -1 follows the last level written to the shared terrain stream, so a reader
			// knows where to stop without a level count.
			fos2.writeInt(-1);
			
			fos2.close();
		}catch(Exception exc)
		{
			exc.printStackTrace();
		}
		
		//write mapIcons object
		try
		{
			DataOutputStream fos=new DataOutputStream(new GZIPOutputStream(new FileOutputStream("resources/files/mapic.tmp")));
			int[][] mapIcons = CharacterUtils.mapIcons;
			
			// A null row is written as length 0, so it reads back the same as an empty row.
			fos.writeInt(mapIcons.length);
			for(int i=0; i<mapIcons.length; i++)
			{
				if(mapIcons[i]!=null)
				{
					fos.writeInt(mapIcons[i].length);
					for(int z=0; z<mapIcons[i].length; z++)
					{
						fos.writeInt(mapIcons[i][z]);
					}
				}
				else
					fos.writeInt(0);
			}
			
			fos.close();
		}catch(Exception exc)
		{
			exc.printStackTrace();
		}
		
		System.out.println("tiles: "+v);
	}
	//create additional sprites based on original ones
	public static void additionalGraphicsOP()
	{
		//boss level 3:
		//Boss3Beam
		BufferedImage[][] addBoss3Beams = new BufferedImage[4][5]; //4 rotations for 5 frames
		for(int i=0; i<5; i++)
		{
			try
			{
				addBoss3Beams[0][i] = ImageIO.read(new File("resources/graphics/characters/boss_level3/boss3beam "+(i+1)+".png"));
			}catch(IOException e) {e.printStackTrace();}
		}
		for(int i=1; i<4; i++)
		{
			for(int z=0; z<5; z++)
			{
				BufferedImage ci = addBoss3Beams[0][z];
				addBoss3Beams[i][z] = new BufferedImage(ci.getWidth(), ci.getHeight(), ci.getType());
				Graphics2D g2 = addBoss3Beams[i][z].createGraphics();
				// Rotates by 45, 90 and 135 degrees about the centre on a canvas of the same size,
				// so corners that swing outside it are cut off.
				g2.setTransform(AffineTransform.getRotateInstance(Math.toRadians(45*i), ci.getWidth()/2, ci.getHeight()/2));
				g2.drawImage(ci, 0, 0, null);
				g2.dispose();
				
				try
				{
					ImageIO.write(addBoss3Beams[i][z], "PNG", new File("resources/graphics/characters/boss_level3/boss3beam"+i+" "+(z+1)+".png"));
				}catch(IOException e) {e.printStackTrace();}
			}
		}
	}
	public static void createBitmapCollisions()
	{
		for(int i=0; i<8; i++)
		{
			// Puzzle images 3 to 10 become p1p3col0 to p1p3col7.
			createBitmapCollision(new File("resources/graphics/objects/level1_5 puzzle "+(i+3)+".png"), "p1p3col"+i, 0);
		}
		
		createBitmapCollision(new File("resources/graphics/characters/boss_level1/boss1 1.png"), "b1col", 1);
		createBitmapCollision(new File("resources/graphics/characters/boss_level2/boss2 1.png"), "b2col", 0);
		createBitmapCollision(new File("resources/graphics/characters/boss_level2/boss2 1.png"), "b2col2", 2);
	}
	private static void createBitmapCollision(File in, String out, int ext)
	{
		try
		{
			BufferedImage bi = ImageIO.read(in);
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
							// Only alpha above 250 counts as solid, so soft edges are left out.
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
							
							// && binds tighter than ||, so every row above 55 is cleared, and so
							// is any pixel whose red is at least twice its green and blue (red
							// 200, green 90, blue 50 is cleared).
							if(y<55 || red/2>=green && red/2>=blue)
								rgb = 0;
							idata[y][x] = (rgb>>24 & 0xff)>250;
						}
					}
					break;
				case 2: //only opaque pixels - flipped horizontally
					for(int y=0; y<bi.getHeight(); y++)
					{
						for(int x=0; x<bi.getWidth(); x++)
						{
							// Mirrors the column: at width 40, x=0 lands in column 39.
							idata[y][bi.getWidth()-1-x] = (bi.getRGB(x, y)>>24 & 0xff)>250;
						}
					}
					break;
					
			}
			
			writeBooleanArray2D(idata, "adata/"+out+".tmp");
		}catch(IOException e) {e.printStackTrace();}
	}
}
