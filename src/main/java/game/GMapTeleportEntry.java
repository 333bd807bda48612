/*
 * Describes one teleport: a rectangular trigger area plus a destination index and target position,
 * with flags read by GMapTeleport.
 */
package game;

import geom.GTile;

public class GMapTeleportEntry {

	public GTile bounds;
	public int teleportIndex;
	public int tPositionX, tPositionY;
	public boolean upEnabled, enabled;
	public boolean addLocx;
	public int action;
	
	/**
	 * Leaves bounds null, so isInside cannot be used on entries built this way.
	 */
	public GMapTeleportEntry(int teleportIndex, int tPositionX, int tPositionY){
		this.teleportIndex=teleportIndex;
		this.tPositionX=tPositionX;
		this.tPositionY=tPositionY;
	}
	public GMapTeleportEntry(int x, int y, int width, int height, int teleportIndex, int tPositionX, int tPositionY, boolean upEnabled, boolean addLocx, int action){
		this.bounds=new GTile(x, y, width, height);
		this.teleportIndex=teleportIndex;
		this.tPositionX=tPositionX;
		this.tPositionY=tPositionY;
		this.upEnabled=upEnabled;
		// Up-activated entries start disabled until an UP press enables them.
		this.enabled=!upEnabled;
		this.addLocx=addLocx;
		this.action=action;
	}
	public boolean isInside(character.Character c){
		// Any overlap with the character's bounds counts, not full containment.
		if(bounds.intersectsTile(c.bounds))return true;
		return false;
	}
}
