/*
 * Breakable glass block that fills collision-map cells until it is hit, then shatters into shards
 * that bounce on the terrain. Any bullet except a glass shard calls destroy, which starts an
 * eight-tick crack animation. When the animation ends, update clears the cells, zeroes life and
 * size, and scatters shards through addShard. On level 116 broken bricks are remembered in Data
 * flags, so on its first update an already broken brick removes itself before blocking the map.
 */
package character.enemy;

import character.Character;
import character.CharacterSystem;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;

import org.lwjgl.opengl.GL11;

import particles.BulletParticle;

import resources.Data;
import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class GlassBrick extends Character {
	public static final int CID = 164;
	public static GTexture[] cim;
	public static void init() {
		cim=new GTexture[] {
			ResourceLoader.loadImage("objects/explosive glass 1.tmp"),
			ResourceLoader.loadImage("objects/explosive glass 2.tmp"),
			ResourceLoader.loadImage("objects/explosive glass 3.tmp"),
		};
	}
	int image=0;
	boolean init=false;
	public GlassBrick(GTile bounds) {
		super(1, bounds);
		this.targetID=10001;
	}
	@Override
	public void applyDamage(BulletParticle bp) {
		super.applyDamage(bp);
		// own shards do not break the brick
		if (bp.bindex!=46) {
			// Every shard, including one from a neighbouring brick, carries bindex 46, so breaking
			// one brick never sets off its neighbours.
			destroy();
		}
	}
	public void destroy() {
		// Only the first hit counts; later calls find image already nonzero.
		if (image==0) {
			image=8;
			if (pp.currentLevel==116) {
				// The brick's row picks its flag, for example locy 136 gives which 2 and flag 67.
				int which=(int)(((bounds.locy-104)/16));
				Data.setb(true, 65+which);
			}
		}
	}
	@Override
	public void paintGL(float x, float y) {
		if(!inScreen) return;
		super.paintGL(x, y);
		Texture.yflip=false;
		Texture.drawTextureF(cim[image/8], bounds.locx-x, bounds.locy-y);
	}
	@Override
	public void update() {
		super.update();
		//block the collision map
		if (!init) {
			if (pp.currentLevel==116) {
				int which=(int)(((bounds.locy-104)/16));
				// If the flag is already set, the brick ends here before it writes into the map.
				if (Data.getb(65+which)) {
					life=0;
					init=true;
					inScreen=false;
					return;
				}
			}
			// Writes value 11 into a 2×2 block of cells, which shards treat as solid because it is
			// above 10.
			int index=cs.cmap.getPoint(bounds.locx+4, bounds.locy+4);
			cs.cmap.data[index]=11;
			cs.cmap.data[index+1]=11;
			index=cs.cmap.getPoint(bounds.locx+4, bounds.locy+8+4);
			cs.cmap.data[index]=11;
			cs.cmap.data[index+1]=11;
			init=true;
		}
		//animate
		if (image>0) {
			// The crack shows cim[1] for eight ticks, from image 8 up to 16.
			++image;
			if (image>=16) {
				//clear cmap
				int index=cs.cmap.getPoint(bounds.locx+4, bounds.locy+4);
				cs.cmap.data[index]=0;
				cs.cmap.data[index+1]=0;
				index=cs.cmap.getPoint(bounds.locx+4, bounds.locy+8+4);
				cs.cmap.data[index]=0;
				cs.cmap.data[index+1]=0;
				bounds.width=0;
				bounds.height=0;
				life=0;
				// Twelve shards fly out in a ring at 30° steps with speed 2.4, using img 0 or 1
				// (nextInt(5)/3).
				for(int i=0;i<12;i++) {
					float ang=GMath.toRadians(i*(360/12));
					addShard(bounds.getCenterX(), bounds.getCenterY(),2.4f*GMath.cos(ang), 2.4f*GMath.sin(ang),r.nextInt(5)/3,r.nextFloat()*0.5f-0.25f);
				}
				// The bound is re-rolled each pass, giving 9 to 11 upward shards with img 2, which
				// are neutral and never hit anyone.
				for(int i=0;i<9+r.nextInt(3);i++)
				addShard(bounds.getCenterX(), bounds.getCenterY(),r.nextFloat()*3.6f-1.8f, -1.2f-r.nextFloat()*2.5f,2,r.nextFloat()*0.5f-0.25f);
			}
		}
	}
	private void addShard(float locx, float locy, float velx, float vely,int img,float angsp) {
		cs.bullets.add(new BulletParticle(locx,locy,velx,vely, 200, 10001, 46, 1) {
			float rot=GlassBrick.r.nextFloat()*6.28f,angular=angsp;
			boolean neutral=img==2;
			@Override
			public void paintGL(float x, float y) {
				// The shard fades out over its last 30 ticks of life.
				GL11.glColor4f(1f, 1f, 1f, life/30f);
				Texture.drawTextureRotated(Resources.projectileTextures[this.bindex][img], this.locx-8-x, this.locy-(img==2?5:8)-y, GMath.toDegrees(rot));
				GL11.glColor4f(1f, 1f, 1f, life);
			}
			@Override
			public void update(CharacterSystem cs) {
				// Gravity is added before the parent moves the shard.
				this.vely+=cs.accy;
				rot+=angular;
				super.update(cs);
				//colision
				int px=(int)(this.locx*0.125f);
				int pi=cs.cmap.getPosition(px, (int) ((this.locy+4)*0.125f));
				if (pi!=-1) {
					// On entering a solid cell the shard undoes this tick's move.
					if (cs.cmap.data[pi]>10) {
						this.locx-=this.velx;
						this.locy-=this.vely;
						// px is not recomputed, so landing in the same cell after the vertical
						// undo means a side hit: the shard bounces back with 60% speed.
						if (cs.cmap.getPosition(px, (int) ((this.locy+4)*0.125f))==pi) {
							this.vely*=0.6f;
							this.velx=-this.velx*0.6f;
						} else {
							// Otherwise it hit a floor or ceiling, so vertical speed stops and
							// friction slows both sliding and spin.
							this.vely=0f;
							this.velx*=0.9f;
							this.angular*=0.8f;
							// Once almost at rest the shard becomes harmless and its life is cut
							// to 45, so it fades out soon.
							if (this.life>45&&GMath.abs(this.velx)<0.05f) {
								neutral=true;
								this.life=45;
							}
						}
					}
				}
			}
			@Override
			public boolean inCharacter(Character c) {
				if (!neutral&&super.inCharacter(c)) return true;
				return false;
			}
			@Override
			public boolean eol(CollisionMap cmap) {
				// Walls never end a shard; only its life does.
				if(this.life<=0) return true;
				return false;
			}
		});
	}
	@Override
	public int getType() {
		return 1;
	}
	@Override
	public int getID() {
		return CID;
	}
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception {
		// Five ints make the 20 bytes; life is not stored because the constructor always uses 1.
		fos.writeInt(getID());
		fos.writeInt((int) bounds.locx);
		fos.writeInt((int) bounds.locy);
		fos.writeInt(bounds.width);
		fos.writeInt(bounds.height);
	}
	@Override
	public int getBytesForCharacter() {
		return 20;
	}
	public static GlassBrick readCharacter(DataInputStream dis) throws Exception {
		return new GlassBrick(new GTile(dis.readInt(), dis.readInt(), dis.readInt(), dis.readInt()));
	}
}
