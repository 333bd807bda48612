/*
 * Runs a two-phase miniboss and its door-spawned copy, with the bag-drop sequence. The boss and
 * the copy share this class, and `isCopy` skips the intro and the door and bag logic. `update`
 * drives everything through one frame counter, `image`, whose value divided by 9 picks the
 * texture. The counter's range also selects the behaviour: walking, hopping, throwing, the bag
 * drop or the jump-slide. The first time the original falls below half life it drops a
 * `GreymanBossBag`, opens the door that releases a copy, and switches to the bagless hop and
 * jump-slide pattern. The `beaten` save flag keeps a defeated boss invisible and dead.
 */
package character.boss;

import ai.WalkAI;

import character.CharacterSystem;
import character.HeroCharacter;
import character.object.DoorLink;

import geom.CollisionMap;
import geom.GTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import misc.GMath;
import misc.GParticleList;

import panels.PlayPanel;

import particles.BulletParticle;
import particles.BulletRadiusRect;
import particles.Effect;

import resources.Data;
import resources.ResourceLoader;
import resources.Resources;

import texture.GTexture;
import texture.Texture;

public class GreymanBoss extends character.Character{
	
	public static GTexture[] cim;
	
	public static void init(){
		cim = new GTexture[]{	
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_attack 1.tmp"),//0
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_walk 1.tmp"),//9
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_walk 2.tmp"),//18
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_walk 3.tmp"),//27
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_jump 1.tmp"),//36
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_jump 2.tmp"),//45
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_jump 3.tmp"),//54
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_hit 1.tmp"),//63
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_attack 1.tmp"),//72
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_attack 2.tmp"),//81
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_attack 3.tmp"),//90
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_wall_lock_attack 1.tmp"),//99
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_wall_lock_attack 2.tmp"),//108
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_wall_lock_attack 3.tmp"),//117
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_releasebag 1.tmp"),//126
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_releasebag 2.tmp"),//135
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_releasebag 3.tmp"),//144
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_jumpslide 1.tmp"),//153
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_jumpslide 2.tmp"),//162
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_jumpslide 3.tmp"),//171
			ResourceLoader.loadImage("characters/greyman_miniboss/greyman_jumpslide 4.tmp"),//180
		};
	}
	
	public static final int CID = 202;
	
	/**
	 * Runs every tick before movement, and its `speed` also sets the launch speed of the big jump.
	 */
	WalkAI ai = new WalkAI(this , 0.9f,  0, 20, 20, 18*16, 128);
	
	public GreymanBoss(){
		this( false , null , 10*16+4 );
	}
	
	/**
	 * The copy has 16 life instead of 30 and starts with `appear` at 100, so it skips the intro
	 * and acts at once.
	 */
	public GreymanBoss( boolean isCopy , GreymanBoss original , float locx ){
		super( isCopy ? 16 : 30 , new GTile( locx , 170 , 12 , 12+10 ) );
		this.isCopy = isCopy;
		this.original = original;
		
		targetID = 1;
		
		left = false;
		
		appear = isCopy ? 100 : 0;
		
		beaten = Data.getb( 51 );
		
	}
	
	@Override
	public void die(){
		
		// Does nothing once the save flag is set, so a boss loaded already beaten drops no coins.
		if ( !beaten ){
			
			super.die();
			spawnCoins( bounds.getCenterX(), bounds.getCenterY()-2 , 4 );
			
			if ( !isCopy ){
				
				PlayPanel.bossBarTargetOpacity = 0;
				PlayPanel.radius += 5;
				PlayPanel.bflash = 3*15;
				
				Data.setb( true , 51 );
				pp.playTrackForLevel();
				
			} else {
				
				// A copy dying after the original gets no flash or extra shake.
				if ( original.life > 0 ){
					
					PlayPanel.radius += 5;
					PlayPanel.bflash = 3*15;
					
				}
				
			}
			
		}
		
	}
	
	@Override
	public void applyDamage( BulletParticle bp ) {
		
		// Hits are ignored during the bag drop and the jump-slide (`image` of 126 or more) and
		// until the intro has finished.
		if ( image >= 126 || appear < 100 ) return;
		
		super.applyDamage( bp );
		// While `nonBlocking` runs, hits still deal damage but cause no stagger or knockback.
		if ( nonBlocking == 0 ){
			
			image = 63;
			if ( bp.velx < 0 ){
				bounds.velx = -0.4f;
				knockback = -0.4f;
			} else {
				bounds.velx = 0.4f;
				knockback = 0.4f;
			}
			
			// Bullet index 101 knocks back 1.6 times harder, for example 0.4 becomes 0.64, and
			// adds a hit effect.
			if ( bp.bindex == 101 ){
				bounds.velx *= 1.6f;
				knockback *= 1.6f;
				cs.effectsa.add( new Effect( bounds.locx+r.nextInt(bounds.width) , bp.locy+r.nextInt(4)+3 , 3 ) );
			}
			
		}
		
		hitCount++;
		damageOver = 20;
		
		life -= bp.damage;
		
		// Every second hit opens a 60-tick window without stagger and clears the attack cooldown,
		// so the boss can throw back at once.
		if ( hitCount >= 2 ){
			nonBlocking = 60;
			attackCooldown = 0;
			hitCount = 0;
		}
		
	}
	
	public void paintGL( float x , float y ){
		
		if ( beaten ) return;
		
		super.paintGL(x, y);
		
		Texture.yflip = left;
		Texture.dOver = damageOver/30f;
		
		if ( !isCopy ){
			// The door frames are `DoorLink` textures 7 to 11. While `doorImage` is below 36 it
			// opens one frame per 9 ticks, it stays at frame 11 until 108, then it closes back,
			// for example 117 gives 11-1=10.
			if ( doorImage < 12*3 ){
				Texture.drawTexture( DoorLink.cim[7+doorImage/9], 2*16-x , 10*16-y );
			} else if ( doorImage < 12*9 ){
				Texture.drawTexture( DoorLink.cim[7+4], 2*16-x , 10*16-y );
			} else if ( doorImage < 12*12 ){
				Texture.drawTexture( DoorLink.cim[7+4-(doorImage-12*9)/9], 2*16-x , 10*16-y );
			}
		}
		
		// Walk frames use a 10-pixel offset. Bag-drop frames 15 and 16 and the last slide frame
		// are shifted 10 pixels toward the facing side.
		if ( image >= 9 && image < 36 ) Texture.drawTextureF( cim[image/9], bounds.locx-x-10 , bounds.locy-y-10 );
		else if ( (image >= 135 && image < 153) || image >= 180 ) Texture.drawTextureF( cim[image/9], bounds.locx-x-18 + (left ? 10 : -10) , bounds.locy-y-10 );
		else Texture.drawTextureF( cim[image/9], bounds.locx-x-18 , bounds.locy-y-10 );
		
	}
	
	/**
	 * Intro counter: 0 means not triggered, and 100 or more means the fight is live.
	 */
	int appear;
	
	int image = 0;
	int attackCooldown = 0;
	int hitCount = 0;
	int nonBlocking = 0;
	
	/**
	 * Ticks before the first big jump allowed in bagless mode, reset to 180 after each one.
	 */
	int bigJumpCooldown = 2*30;
	
	boolean beaten = false;
	
	public void update(){
		
		super.update();
		
		if ( beaten ){
			
			life = 0;
			return;
			
		}
		
		if ( !isCopy ){
			
			// `appear` advances only while no dialogue is open. At 2 it shows the boss bar, and
			// below 60 it freezes the hero.
			if ( appear > 0 ){
				
				if ( pp.isDialogueClosed() ){
					if ( appear == 2 ) {
						PlayPanel.bossBarTargetOpacity = 60;
						PlayPanel.bossBarFill = life/(float)mlife;
					}
					appear++;
				}
				
				if ( appear < 60 ){
					
					cs.hero.movementBlock = true;
					
				}
				
			} else {
				
				// The fight starts when the hero walks left of x 320.
				if ( ((HeroCharacter)cs.hero).bounds.locx < 20*16 ){
					
					appear = 1;
					pp.playTrack( 12 );
					
				}
				
			}
			
			// Nothing below this runs for the original until the intro ends.
			if ( appear < 100 ) return;
			
			PlayPanel.bossBarFill = life/(float)mlife;
			
		} else {
			
			// A copy dies with its original.
			if ( original.life <= 0 ){
				
				life = 0;
				
			}
			
		}
		
		if ( nonBlocking > 0 ) nonBlocking--;
		
		if ( knockback != 0 ){
			
			// Knockback replaces the walking speed each tick and decays by 0.93, stopping once
			// below 0.1 or once the body stops moving, for example when it hits a wall.
			if ( bounds.velx != 0 ){
				
				bounds.velx = knockback;
				image = 63;
				left = knockback > 0;
				
				knockback *= 0.93f;
				
			}
			
			if ( GMath.abs( knockback ) < 0.1f || bounds.velx == 0 ){
				
				knockback = 0;
				bounds.velx = 0;
				image = 0;
				
			}
			
		}
		
		if ( damageOver > 0 ) damageOver--;
		if ( attackCooldown > 0 ) attackCooldown--;
		
		// A positive `wait` freezes all movement and animation below this line. It sets the
		// bag-drop pauses and the hover at the top of a jump-slide.
		if ( wait > 0 ){
			
			wait--;
			
			return;
			
		}
		
		if ( !isNoBag ){
			
			// Starts a throw when the hero is within 128 pixels, then waits 100 to 149 ticks
			// before the next one.
			if ( attackCooldown == 0 && image < 126 && GMath.abs( bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX() ) < 8*16 ){
				
				attackCooldown = 100+r.nextInt( 50 );
				image = 72;
				
			}
			
		}
		
		if ( !isCopy ){
			
			// Runs only once: the original drops its bag below half life and starts the door
			// animation.
			if ( !bagReleased && life < mlife/2 ) {
				bagReleased = true;
				doorImage = 1;
				image = 126;
				damageOver = 0;
				knockback = 0;
			}
			
			// The door animation lasts 143 ticks, and the copy appears at tick 54.
			if ( doorImage > 0 && doorImage < 12*12 ){
				
				// the copy comes out of the door once it is open
				if ( doorImage == 12*4 +6 ) cs.add( new GreymanBoss( true , this , 2*16+4 ) );
				
				doorImage++;
				
			}
			
		}
		
		if ( !isNoBag ){
			
			boolean precdown = bounds.cdown;
			
			ai.process();
			
			bounds.update(cs.accy);
			
			// Landing after a fall resets the pose to the idle frame.
			if ( !precdown && bounds.cdown ){
				
				image = 0;
				
			}
			
			if ( image >= 126 ){
				
				image++;
				
				bounds.velx = 0;
				
				// At bag frames 128, 137 and 146, the bag drop pauses for 20 ticks.
				if ( image%9 == 2 ) wait = 20;
				// At frame 144 the bag is spawned on the facing side and the boss switches to
				// bagless mode. From the next tick the bagless branch below handles it.
				if ( image == 144 ){
					
					cs.add( new GreymanBossBag( left , new GTile( bounds.locx - (left?-8:12) , bounds.locy+2 , bounds.width , bounds.height-2 ) ) );
					isNoBag = true;
					
				}
				
				if ( image >= 153 ){
					
					image = 0;
					
				}
				
			} else {
				
				if ( knockback == 0 ){
					
					if ( !bounds.cdown ) image = 54;
					else if ( image >= 72 ){
						
						bounds.velx = 0;
						
						image++;
						
						// Frame 90 of the throw releases the projectile.
						if ( image == 90 ){
							
							float dis = GMath.abs( bounds.getCenterX() - ((HeroCharacter)cs.hero).bounds.getCenterX() );
							
							float force;
							
							// Throw speed grows with the distance to the hero, then gets plus or
							// minus 10 percent jitter. For example, a hero 40 pixels away gives
							// 1.2, so roughly 1.08 to 1.32.
							if ( dis < 24 ){
								force = 0.2f;
							} else if ( dis < 64 ){
								force = 1.2f;
							} else {
								force = 2.4f;
							}
							
							force *= 1 + r.nextFloat()*0.2f - 0.1f;
							
							// The spawn edge is chosen from `left`, and the horizontal sign is
							// negative when `left` is true.
							if ( left ){
								fireProjectile( bounds.locx+bounds.width , bounds.locy+7 , -force , -2.25f - r.nextFloat()*0.6f );
							} else {
								fireProjectile( bounds.locx , bounds.locy+7 , force , -2.25f - r.nextFloat()*0.6f );
							}
							
						}
						
						if ( image >= 99 ){
							
							image = 0;
							
						}
						
					} else if ( image >= 36 ){
						
						image++;
						
						// Frame 53 triggers the hop, with a vertical speed target of 2.5.
						if ( image == 53 ){
							bounds.yTarget( 2.5f , cs.accy );
						}
						
					} else if ( bounds.velx == 0 ){
						
						image = 0;
						
					} else {
						
						if ( image < 9 ) image = 9;
						
						image++;
						if ( image >= 36 ) image = 9;
						
					}
					
					if ( bounds.velx < 0 ){
						left = true;
					} else if ( bounds.velx > 0 ){
						left = false;
					}
					
				}
				
			}
			
		} else {
			
			// Bagless mode: the boss only hops, and the take-off speed is kept for the whole time
			// it is in the air.
			if ( bigJumpCooldown > 0 ) bigJumpCooldown--;
			
			ai.process();
			
			boolean onAir = !bounds.cdown;
			
			if ( !bounds.cdown || bounds.vely != 0 ){
				
				bounds.velx = airVelx;
				
				// During the jump-slide, gravity is cut to 70 percent.
				if ( image >= 153 ) bounds.update( cs.accy*0.7f );
				else bounds.update( cs.accy );
				
			}
			
			if ( knockback == 0 ){
			
				if ( image == 0 ) image = 36;
				
				if ( image >= 153 ){
					
					// From the dive onward, reaching either arena wall (x 16 or a right edge of
					// 368) clamps the position and ends the slide.
					if ( image >= 162 ){
						
						if ( bounds.locx+bounds.width >= 23*16 ){
							bounds.locx = 23*16-bounds.width;
							image = 36;
							left = true;
						} else if ( bounds.locx <= 16 ){
							bounds.locx = 16;
							image = 36;
							left = false;
						}
						
					}
					
					if ( image >= 180 ){
						
						// The ground slide moves the boss directly and decays by 0.95 per tick
						// until it drops below 0.05. It stops early once the right edge reaches
						// 352.
						if ( bounds.locx + bounds.width < 22*16 ) {
							bounds.locx += slideVelx;
							slideVelx *= 0.95f;
						} else {
							slideVelx = 0;
						}
						bounds.velx = 0;
						
						if ( slideVelx > 0 ) {
							left = false;
						} else if ( slideVelx < 0 ){
							left = true;
						}
						
						if ( GMath.abs( slideVelx ) < 0.05f ){
							slideVelx = 0;
							bounds.velx = 0;
							image = 36;
						}
						
					} else if ( image >= 162 ){
						
						// Aims once at the hero. The divisor 42 maps a distance of 42 pixels to
						// speed 1. Only the positive side is capped at 2, so a hero 200 pixels to
						// the left gives about -4.76.
						if ( image == 162 ){
							
							float dif = ((HeroCharacter)cs.hero).bounds.getCenterX() - bounds.getCenterX();
							left = dif < 0;
							
							slideVelx = GMath.min( dif/42.0f , 2 );
						}
						
						image = 171;
						
						bounds.locx += slideVelx;
						bounds.vely = 2.5f;
						
						if ( bounds.cdown ){
							image = 180;
						}
						
					} else if ( bounds.vely >= 0 ){
						image = 162;
						
						wait = 30;
					}
					
				} else if ( bounds.cdown ){
					
					if ( onAir ){
						
						image = 36;
						
					} else if ( bounds.velx != 0 ) {
						
						image++;
						
						// After 18 hop frames it jumps. A big jump (target 5.45, toward the hero)
						// needs the cooldown to be over, x between 136 and 216, and the hero more
						// than 32 pixels away. Otherwise it does a 2.45 hop.
						if ( image >= 54 ){
							
							if ( bigJumpCooldown == 0 && bounds.locx > 8*16+8 && bounds.locx < 13*16+8 && GMath.abs( ((HeroCharacter)cs.hero).bounds.getCenterX() - bounds.getCenterX() ) > 4*8 ){
								image = 153;
								bounds.yTarget( 5.45f , cs.accy );
								bigJumpCooldown = 6*30;
								left = ((HeroCharacter)cs.hero).bounds.getCenterX() < bounds.getCenterX();
								bounds.velx = left ? -ai.speed : ai.speed;
							} else{
								bounds.yTarget( 2.45f , cs.accy );
							}
							
							airVelx = bounds.velx;
							
						}
						
					}
					
				} else image = 54;
				
				if ( bounds.velx < 0 ){
					left = true;
				} else if ( bounds.velx > 0 ){
					left = false;
				}
				
			}
			
		}
		
	}
	
	private void fireProjectile( float locx , float locy , float velx , float vely ){
		
		// The projectile has its own gravity and bounce physics, and its lifetime counts down by
		// one per tick.
		cs.bullets.add( new BulletParticle( locx , locy , velx , vely , 140 , 0 , 34 , 2 ){
			
			int image = 0;
			
			boolean grounded = false;
			
			public void paintGL( float x , float y ){
				// The frame is `image/5`: 0 to 7 while flying, and 2 once it has landed.
				Texture.drawTextureCenter( Resources.projectileTextures[bindex][image/5] , this.locx-x , this.locy-y );
			}
			
			@Override
			public void update( CharacterSystem cs ) {
				
				this.velx += cs.accx;
				this.vely += cs.accy;
				
				this.locx += this.velx;
				this.locy += this.vely;
				
				if ( grounded ){
					image = 10;
				} else {
					image++;
					if ( image >= 40 ) image = 0;
					
					if ( cs.cmap.containsPoint( this.locx , this.locy+1 ) ) {
						grounded = true;
					}
				}
				
				// The collision map uses 8-pixel cells, and values above 10 block the projectile.
				int px =  (int) (this.locx*0.125f);
				int pi = cs.cmap.getPosition( px , (int) ((this.locy+1)*0.125f) );
				if ( pi != -1 && cs.cmap.data[pi] > 10 ){
					
					this.locx -= this.velx;
					this.locy -= this.vely;
					
					// After the move is undone, if the projectile's height still falls in the same
					// blocking cell, the hit was sideways: it bounces horizontally at 45 percent
					// and vertical speed is damped to 35 percent. Otherwise it bounces vertically
					// at 35 percent and horizontal speed is damped to 45 percent.
					if ( cs.cmap.getPosition( px , (int) ((this.locy+1)*0.125f ) ) == pi ){
						this.vely *= 0.35f;
						this.velx = -this.velx*0.45f;
					} else {
						this.vely = -this.vely * 0.35f;
						this.velx *= 0.45f;
					}
					
				}
				
				life--;
			}
			
			@Override
			public boolean eol( CollisionMap cmap ) {
				if ( life <= 0 ) return true;
				return false;
			}

			@Override
			public void collision( GParticleList<Effect> beffects ) {
				// On impact it leaves a 20 by 12 area hit, an effect and extra screen shake.
				GreymanBoss.cs.brs.add( new BulletRadiusRect( this.locx-10 , this.locy-6 , this.velx , this.vely , targetID , bindex , damage , 20 , 12 ) );
				GreymanBoss.cs.effectsa.add( new Effect( this.locx , this.locy-8 , 27 ) );
				PlayPanel.radius += 3.85f;
			}
			
		});
		
	}

	public int hoverDamageAmount(){
		// Touching the boss during a ground slide does 3 damage and knocks back. Otherwise it does
		// 1 damage with no knockback.
		return slideVelx != 0 ? 3 : 1;
	}
	
	public boolean knockbackWithHoverDamage(){
		if ( slideVelx != 0 ){
			return true;
		}
		return false;
	}
	
	public boolean waitImage(){
		return isNoBag ? !bounds.cdown : image >= 36;
	}
	
	int doorImage = 0;
	
	int wait = 0;
	
	final boolean isCopy;
	final GreymanBoss original;
	
	float knockback = 0;
	float airVelx = 0;
	
	float slideVelx;
	
	public int getType(){
		return 4;
	}

	public int getID(){
		return CID;
	}
	
	/**
	 * Only the type id is written, so loading always creates a fresh original boss.
	 */
	public void writeCharacter( DataOutputStream fos ) throws Exception {
		fos.writeInt( CID );
	}

	public int getBytesForCharacter(){
		return 4;
	}
	
	public static GreymanBoss readCharacter( DataInputStream dis ) throws Exception {
		return new GreymanBoss();
	}
	
	boolean isNoBag = false;
	
	boolean bagReleased = false;
	
}
