/*
 * Tracks a boss screen that counts planets delivered to it and, after the eighth, plays a timed
 * completion sequence. planetCompleted() is called by each BossPlanet when it disappears, and
 * update() runs the sequence counter. While counting up, update() eases Data value 12 toward 300
 * and spawns rings of effects around the hero. It then records flag 240 + boss and either opens
 * doors or adds an ObjectControl.
 */
package character.boss;

import character.HeroCharacter;
import character.object.Door;
import character.object.ObjectControl;

import geom.GTile;

import java.io.DataOutputStream;

import misc.Animations;
import misc.GMath;

import particles.Effect;

import resources.Data;
import resources.ResourceLoader;

import texture.GTexture;
import texture.Texture;

public class BossPlanetScreen extends character.Character
{	
	public static final int CID = 45;
	
	public static GTexture[] cim;
	
	int image = 0;
	
	int frame = 0;
	
	/**
	 * 0 is idle, a positive value counts ticks through the sequence, and -1 marks it finished.
	 */
	int planetScreenComplete = 0;	
	int completedPlanets = 0;
	
	int boss;
	
	public static void init()
	{
		cim = new GTexture[]
		{
			ResourceLoader.loadImage("characters/boss_level1/boss_screen 1.tmp"),			
			ResourceLoader.loadImage("characters/boss_level1/boss_screen 2.tmp"),
			ResourceLoader.loadImage("characters/boss_level1/boss_screen 3.tmp"),
			ResourceLoader.loadImage("characters/boss_level1/boss_screen 4.tmp"),
			ResourceLoader.loadImage("characters/boss_level1/boss_screen 5.tmp"),
			ResourceLoader.loadImage("characters/boss_level1/boss_screen 6.tmp"),
		};
	}
	
	public BossPlanetScreen(int boss, GTile bounds)
	{
		super(1, bounds);
		this.boss = boss;
		targetID = 10000;
	}
	
	public void planetCompleted()
	{
		//8 planets 
		completedPlanets++;
		
		if(completedPlanets >= 8)
		{
			image = 9*4;
			
			// Extra calls after the eighth do not restart the sequence.
			if(planetScreenComplete == 0)
				planetScreenComplete = 1;
		}
	}
	
	@Override
	public void paintGL(float x, float y) 
	{
		if(!inScreen)
			return;
		super.paintGL(x, y);
		
		Texture.yflip = false;
		Texture.drawTextureF(cim[image/9], bounds.locx-x, bounds.locy-y);
	}
	
	@Override
	public void update()
	{
		super.update();
		
		if(planetScreenComplete > 0)
		{
			planetScreenComplete++;
			
			if(planetScreenComplete >= 40 && planetScreenComplete <= 240)
			{	
				// Eases from 0 at tick 40 to 300 at tick 240.
				float anim = Animations.EASE_IN_OUT.transform((planetScreenComplete-40) / 200f);
				Data.seti((int)(anim*300), 12);
				
				if(planetScreenComplete % 16 == 0 && planetScreenComplete <= 160)
				{
					// Ring radius grows 0.5 pixels per tick, with one effect per 20 pixels of
					// circumference. Example: tick 80 gives radius 20, total 6.28, so 7 effects
					// about 57 degrees apart.
					float displ = (planetScreenComplete - 40) * .5f;
					float total = displ * 3.14f*2 * .05f;
					float totalMul = 360f/total;
					for(int i = 0; i < total; i++)
						cs.effectsa.add(new Effect(((HeroCharacter)cs.hero).bounds.getCenterX() + GMath.cos(GMath.toRadians(i*totalMul)) * displ, 
												   ((HeroCharacter)cs.hero).bounds.getCenterY() + GMath.sin(GMath.toRadians(i*totalMul)) * displ, 
												   10));
				}
			}
			if(planetScreenComplete >= 270)
			{
				Data.setb(true, 240 + boss); //240 offset
				// Setting -1 stops the counter and keeps the sequence from running again.
				planetScreenComplete = -1;
				
				if(boss != 0)
				{
					for(int i = 0; i < cs.size(); i++)
					{
						// Opens each character with ID 17 after a 20-tick delay.
						if(cs.get(i).getID() == 17)
							((Door)cs.get(i)).openWithDelay(20);
					}
				}
				else
					cs.add(new ObjectControl(14, false));
			}
		}
		
		
		// After completion, image loops 36–53 (frames 4–5). Before that, frame 0 plays once, then
		// 9–35 loop (frames 1–3).
		if(image >= 9*4)
		{
			image++;
			if(image >= 6*9)
				image = 9*4;
		}
		else 
		{
			image++;
			if(image >= 9*4)
				image = 9;
		}
	}
	
	@Override
	public int getType() 
	{
		return 1;
	}
	
	@Override
	public int getID() 
	{
		return CID;
	}
	
	@Override
	public void writeCharacter(DataOutputStream fos) throws Exception
	{
		
	}
	
	@Override
	public int getBytesForCharacter()
	{
		return 0;
	}	
}
