package resources;
import character.enemy.Attacker;
import character.enemy.Beam;
import character.enemy.BlobSpitter;
import character.enemy.BlueBot;
import character.enemy.Bones;
import character.enemy.Bookworm;
import character.enemy.Bouncy;
import character.enemy.Brain;
import character.enemy.CaveCritter;
import character.enemy.CaveFlyingCritter;
import character.enemy.CaveFlyingCritterSpawner;
import character.enemy.CeilingCrawler;
import character.enemy.CeilingJumper;
import character.enemy.Chewer;
import character.enemy.Critter;
import character.enemy.CrushmanClimbSpawn;
import character.enemy.Dash;
import character.enemy.Dashlight;
import character.enemy.Drone;
import character.enemy.ElectricityMachine;
import character.enemy.FatFish;
import character.enemy.FatThug;
import character.enemy.FatThug2;
import character.enemy.Fish;
import character.enemy.ForceWallBlob;
import character.enemy.GasSquid;
import character.enemy.Gaslight;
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
import character.enemy.Spinner;
import character.enemy.Spirit;
import character.enemy.Spitup;
import character.enemy.UpfloaterArea;
import character.enemy.WallMonster;
import character.enemy.WallspiderNest;
import game.GMapTeleport;
import game.GMapTeleportEntry;

import geom.CollisionMap;
import geom.GTile;

import graphics.BackgroundAttrib;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Reads and writes binary map data. Every method catches its own exceptions and prints the stack
 * trace; the readers then return null instead of throwing.
 */
public final class TileMapLoader
{
	/**
	 * Maps a map-file character id (0 to 57) to a new character at a fixed default tile. Any other
	 * id, or an exception thrown by a constructor, gives null, so callers must check for null.
	 */
	public static character.Character makeCharacter( int id )
	{
		try
		{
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
	
	public static GMapTeleport readTeleportMap( DataInputStream dis )
	{
		try
		{
			int total = dis.readInt();
			int i;
			
			// Sized one larger than the entry count, so the final slot is never filled and always
			// stays null; a count of 0 gives a one-slot array holding only null.
			GMapTeleportEntry[] entries = new GMapTeleportEntry[ total + 1 ];
			
			// Java evaluates arguments left to right, so each entry reads seven ints, two
			// booleans, then one int, in constructor parameter order. Reordering the arguments
			// changes the file format.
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
	
	public static CollisionMap readCollisionMap( DataInputStream dis )
	{
		try
		{
			int	twidth	= dis.readInt(),
				theight	= dis.readInt();
			// A negative width or height makes the array size negative, which throws; the catch
			// below turns that into a null map.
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
	
	public static BackgroundAttrib[] readBackgroundMap( DataInputStream dis )
	{
		try
		{
			int totalAttrib = dis.readInt(), i;
			
			// A negative count throws here and comes back as null; a count of 0 gives an empty
			// array.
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
	
	public static void writeBooleanArray2D( boolean[][] data, String name )
	{
		try
		{
			DataOutputStream fos = ResourceLoader.newCompressedBinaryOutputStream( name );
			// Width is taken from row 0, so every row is expected to be at least that long; a
			// shorter row throws part way through the write.
			int x, y, width = data[ 0 ].length, height = data.length;
			
			// Width is written before height, and readBooleanArray2D reads them in that same
			// order. The cells follow row by row, with x varying fastest.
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
	
	public static boolean[][] readBooleanArray2D( String name )
	{
		try
		{
			DataInputStream dis = ResourceLoader.newCompressedBinaryInputStream( name );
			
			int x, y, width = dis.readInt(), height = dis.readInt();
			// Indexed as [y][x], the same layout writeBooleanArray2D takes as input, so a read
			// returns the array in the shape it was written.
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
