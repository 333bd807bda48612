/*
 * An invisible spawner that cannot be damaged. It periodically adds a `GasDrone` just off the left
 * or right edge of the view. Spawns get slightly further apart over time, and only the spawner is
 * saved.
 */
package character.enemy;

import game.Difficulty;

import geom.GNoTile;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import particles.BulletParticle;

public class GasDroneSpawn extends character.Character
{
    public static final int  CID = 216;
    public static void init () {}

    public GasDroneSpawn()
    {
        super(1, new GNoTile());
        targetID = 10000;
    }
    
    /**
     * The first spawn comes after between COOLDOWN-120 and 2*COOLDOWN-121 ticks.
     */
    int spawnCooldown = Difficulty.GASDRONESPAWN_COOLDOWN-120+r.nextInt(Difficulty.GASDRONESPAWN_COOLDOWN), spawns = 0;
    
    public void die() {}
    public void applyDamage (BulletParticle bp) {}

    public void paintGL (float x, float y) {}
    final static float speed = 0.6F + 0.1f*Difficulty.difficulty;

    public void update ()
    {
        super.update();

        // spawn gas drones
        if (spawnCooldown > 0)
            spawnCooldown--;
        else
        {
        	// Picks a side at random. The left position is 48 pixels left of `cs.tx` and the right
        	// one is 528 pixels right of it. Height is anywhere within 144 pixels above or below
        	// `cs.ty`.
        	if (r.nextBoolean())
        		cs.add( new GasDrone( false, 2, new GTile(cs.tx-16*3, cs.ty-16*9+r.nextInt(16*18), 24,20) ) );
        	else
	            cs.add( new GasDrone( false, 2, new GTile(cs.tx+16*32+16, cs.ty-16*9+r.nextInt(16*18), 24,20) ) );
            spawns++;
            // Each spawn adds 30 ticks to the base delay, so later drones arrive more slowly.
            spawnCooldown = Difficulty.GASDRONESPAWN_COOLDOWN+spawns*30+r.nextInt(Difficulty.GASDRONESPAWN_COOLDOWN);
        }
    }

    public int getID () {return CID;}
    public int getType () {return 1;}

    public void writeCharacter (DataOutputStream fos) throws Exception
    {
    	// 216 equals `CID`; only the ID is written, which makes the 4 bytes.
    	fos.writeInt(216);
    }

    public int getBytesForCharacter () {return 4;}
    public static GasDroneSpawn readCharacter (DataInputStream dis) throws Exception
    {
        return new GasDroneSpawn();
    }
}
