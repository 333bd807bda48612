package character.object;

import character.HeroCharacter;

import event.Controls;

import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.Renderer;

import particles.SensorParticle;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class Puzzle4Wires extends character.Character {
	/**
	 * Grid of 6x6 wire tiles that the player rotates until 17 fixed cells match a target.
	 */
	public static final int CID = 85;
	
	public static GTexture[] cim;
	
	public static void init(){
		cim = ResourceLoader.loadImages("objects/wires 2_6_2puzzle ", 1, 8);
	}
	
	int blockx = 0;
	int blocky = 0;
	int movexWait = 0;
	int moveyWait = 0;
	boolean firstMoveX = true;
	boolean firstMoveY = true;
	
	float flash = 0;
	
	boolean control = false;
	/**
	 * Indexed [row][column] with 16-pixel cells; -1 marks an empty cell that is never drawn or
	 * rotated.
	 */
	int[][] wires;
	/**
	 * Maps each tile index to the index it becomes when rotated: 0→4→5→3→0 form a four-step cycle,
	 * and 1 and 2 swap with each other.
	 */
	int[] rotate;
		
	public Puzzle4Wires(GTile bounds){
		super(1,bounds);
		
		wires = new int[][]{
			{0,4,1,1,3,2},
			{1,2,0,2,3,3},
			{2,3,-1,1,0,2},
			{5,0,2,2,2,5},
			{1,4,0,1,4,5},
			{4,1,2,0,5,1}};
			
		rotate = new int[]{4,2,1,0,5,3};
		
		// When the puzzle was already solved, the 17 checked cells are preset to exactly the
		// values isCompleted expects.
		if(Data.getb(10)){
			wires[2][0] = 1;
			wires[2][1] = 4;
			wires[1][1] = 2;
			wires[0][1] = 3;
			wires[0][2] = 1;
			wires[1][2] = 3;
			wires[3][2] = 2;
			wires[4][2] = 5;
			wires[0][3] = 1;
			wires[1][3] = 1;
			wires[4][3] = 1;
			wires[0][4] = 0;
			wires[1][4] = 4;
			wires[2][4] = 3;
			wires[3][4] = 2;
			wires[4][4] = 4;
			wires[2][5] = 1;
		}
		
		targetID = 10000;
	}
	
	public void init0(){
	}
	
	public void paintGL(float xo,float yo){
		if(!inScreen){
			return;
		}
		super.paintGL(xo, yo);
		Texture.yflip = false;
		
		for(int i = 0;i<6;i++){
			for(int j = 0;j<6;j++){
				if(wires[j][i] != -1){
					Texture.drawTexture(cim[wires[j][i]], bounds.locx+i*16 - xo,bounds.locy+j*16 - yo);
				}
			}
		}
		// The centre tile at (32,32) shows texture 7 once solved and texture 6 before.
		Texture.drawTexture(cim[Data.getb(10) ? 7 : 6], bounds.locx + 32 - xo, bounds.locy + 32 - yo);
		
		if(control){
			// The cursor cell gets a pulsing white fill plus a fixed half-transparent outline.
			Renderer.setColor(1, 1, 1, GMath.sin(flash)*0.25f);
			Renderer.fillRect(bounds.locx+blockx*16 - xo, bounds.locy+blocky*16 - yo, 16, 16);
			Renderer.setColor(1, 1, 1, 0.5f);
			Renderer.drawRect(bounds.locx+blockx*16 - xo, bounds.locy+blocky*16 - yo, 16, 16);
			Renderer.clearColor();
		}
	}
	
	public void update(){
		super.update();
		
		// After the solve flag is set, no completion check or cursor movement runs again.
		if(Data.getb(10)){
			return;
		}
		
		// On the frame the target is reached, the solve flag is set and control is released. A
		// SensorParticle is added at (280, 360), and the hero's power3 state is cleared.
		if(isCompleted()){
			Data.setb(true, 10);
			control = false;
			
			cs.bullets.add(new SensorParticle(280, 360, 10100));
			HeroCharacter.power3Object = null;
			HeroCharacter.power3Active = 0;
		}
		
		if(control){
			HeroCharacter.power3Object = this;
			HeroCharacter.power3Active = 1;
			flash+=0.05f;
		}
		
		if(cs.moveLeft && !cs.moveRight){
			if(movexWait > 0){
				movexWait--;
			}else{
				blockx--;
				// Key repeat: holding a direction moves one cell at once, then waits 20 frames,
				// then moves every 7th frame. Releasing it, or holding both directions, resets the
				// delay.
				movexWait = firstMoveX ? 20 : 6;
				firstMoveX = false;
			}			
		}else if(cs.moveRight && !cs.moveLeft){
			if(movexWait > 0){
				movexWait--;
			}else{
				blockx++;
				movexWait = firstMoveX ? 20 : 6;
				firstMoveX = false;
			}			
		}else{
			movexWait = 0;
			firstMoveX = true;
		}
		// The cursor wraps, so moving left from column 0 lands on column 5.
		if(blockx < 0){
			blockx = 5;
		}else if(blockx > 5){
			blockx = 0;
		}
		
		if(cs.moveUp && !cs.moveDown){
			if(moveyWait > 0){
				moveyWait--;
			}else{
				blocky--;
				moveyWait = firstMoveY ? 20 : 6;
				firstMoveY = false;
			}	
		}else if(cs.moveDown && !cs.moveUp){
			if(moveyWait > 0){
				moveyWait--;
			}else{
				blocky++;
				moveyWait = firstMoveY ? 20 : 6;
				firstMoveY = false;
			}			
		}else{
			moveyWait = 0;
			firstMoveY = true;
		}
		if(blocky < 0){
			blocky = 5;
		}else if(blocky > 5){
			blocky = 0;
		}
	}
	
	/**
	 * Only the 17 listed cells decide completion; the other cells may hold any value.
	 */
	public boolean isCompleted(){
		if(wires[2][0] != 1 ||
				wires[2][1] != 4 ||
				wires[1][1] != 2 ||
				wires[0][1] != 3 ||
				wires[0][2] != 1 ||
				wires[1][2] != 3 ||
				wires[3][2] != 2 ||
				wires[4][2] != 5 ||
				wires[0][3] != 1 ||
				wires[1][3] != 1 ||
				wires[4][3] != 1 ||
				wires[0][4] != 0 ||
				wires[1][4] != 4 ||
				wires[2][4] != 3 ||
				wires[3][4] != 2 ||
				wires[4][4] != 4 ||
				wires[2][5] != 1){
			return false;
		}
		
		return true;
	}
	
	/**
	 * True while the puzzle is unsolved and not already under the player's control.
	 */
	public boolean interactsWithPlayer() {
		if(!Data.getb(10) && HeroCharacter.power3Object != this){
			return true;
		}
		return false;
	}
	
	public void playerAction(int key) {
		// Until flag 11 is set by Puzzle4WiresBatterySlot, ACTION only shows dialogue 10, and no
		// other key has any effect.
		if(!Data.getb(11)){
			if(key == Controls.ACTION){
				pp.showTextboxDialogue(10, this, true, 4096);
			}
			return;
		}		
		if(Data.getb(10)){
			return;
		}
		
		if(key == Controls.ACTION){
			HeroCharacter.power3Object = this;
			HeroCharacter.power3Active = 1;
			control = true;
		}
		else if(key == Controls.JUMP){
			// JUMP rotates the tile under the cursor, e.g. tile 5 becomes 3.
			if(wires[blocky][blockx] != -1){
				wires[blocky][blockx] = rotate[wires[blocky][blockx]];
			}			
		}else if(key == Controls.STOP_ACTION){
			control = false;
		}
	}
	
	public int getType(){
		return 1;
	}
	
	public int getID(){
		return CID;
	}

	/**
	 * Layout is five ints: CID, x, y, width, height, which matches the 20 bytes reported below.
	 */
	public void writeCharacter(DataOutputStream fos) throws Exception{
		fos.writeInt(Puzzle4Wires.CID);
		fos.writeInt((int)bounds.locx);
		fos.writeInt((int)bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	
	public int getBytesForCharacter(){
		return 4*5;
	}
	
	/**
	 * Reads only the four bounds ints, so the stream must already be past the CID.
	 */
	public static Puzzle4Wires readCharacter(DataInputStream dis) throws Exception{
		return new Puzzle4Wires(new GTile(dis.readInt(),dis.readInt(),dis.readInt(),dis.readInt()));
	}
}
