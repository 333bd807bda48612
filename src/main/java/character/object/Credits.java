/*
 * Draws an animated credits scene: ten text labels drift on slow sine paths and glow with a
 * layered trail, while faint randomly coloured triangles and lines link 28 anchor points in world
 * space. The locX/locY arrays are shared state: update pins the last two points to the hero's
 * centre, and paintGL first calls lines, which reads every point, then withTrail for points 0 to
 * 9, which both draws a label and moves its point. Only the class id is saved, so loading always
 * builds a fresh scene with new random drift.
 */
package character.object;

import character.HeroCharacter;

import geom.GNoTile;

import graphics.BackgroundAttrib;
import graphics.GFont;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

import mainPackage.AppMain;

import misc.GMath;
import misc.Renderer;

import org.lwjgl.opengl.GL11;

import resources.Resources;

public class Credits extends character.Character {
	public static final int CID=213;
	float time=0;
	int frames=0;
	/**
	 * Indices 0-9 are labels, 10-25 are fixed anchors, and 26-27 are overwritten with the hero's
	 * centre on every update.
	 */
	final int total=28;
	float locX[]=new float[total];
	float locY[]=new float[total];
	float phaseY[]=new float[total];
	float phaseYStep[]=new float[total];
	float phaseX[]=new float[total];
	float phaseXStep[]=new float[total];
	float amplitudeY[]=new float[total];
	float amplitudeX[]=new float[total];
	
	public static void init(){
	
	}
	public Credits(){
		super(1,new GNoTile());
		for(int i=0;i<total;i++){
			// Phases start anywhere in about one full turn, and steps and amplitudes come from the
			// same ranges that withTrail later re-rolls them in.
			phaseY[i]=r.nextFloat()*6.28f;
			phaseYStep[i]=0.025f+r.nextFloat()*0.02f;
			phaseX[i]=r.nextFloat()*6.28f;
			phaseXStep[i]=0.03f+r.nextFloat()*0.015f;
			amplitudeY[i]=1f+r.nextFloat()*1.2f;
			amplitudeX[i]=0.8f+r.nextFloat()*1.1f;
		}
		
		locX[0]=144;
		locY[0]=104;
		
		locX[1]=144;
		locY[1]=128;
		
		locX[2]=440;
		locY[2]=112;
		
		locX[3]=440;
		locY[3]=136;
		
		
		
		
		
		
		locX[4]=920;
		locY[4]=104;
		
		locX[5]=920;
		locY[5]=128;
		
		locX[6]=1240;
		locY[6]=120;
		
		locX[7]=1240;
		locY[7]=144;
		
		locX[8]=1600;
		locY[8]=112;
		
		locX[9]=1600;
		locY[9]=136;
		
		
		
		
		
		
		
		
		locX[10]=264;
		locY[10]=64;
		
		
		locX[11]=336;
		locY[11]=160;
		
		locX[12]=560;
		locY[12]=168;
		
		locX[13]=632;
		locY[13]=120;
		
		locX[14]=728;
		locY[14]=144;
		
		locX[15]=800;
		locY[15]=88;
		
		locX[16]=1120;
		locY[16]=168;
		
		locX[17]=1224;
		locY[17]=64;
		
		locX[18]=1440;
		locY[18]=128;
		
		locX[19]=1480;
		locY[19]=80;
		
		
		
		locX[20]=40;
		locY[20]=192;
		
		locX[21]=848;
		locY[21]=160;
		
		
		locX[22]=960;
		locY[22]=56;
		
		locX[23]=1320;
		locY[23]=64;
		
		locX[24]=664;
		locY[24]=200;
		
		locX[25]=1704;
		locY[25]=48;
		
		
		locX[26]=40;
		locY[26]=192;
		locX[27]=40;
		locY[27]=192;
		targetID=10000;
	}
	@Override
	public void paintGL(float x, float y) {
		super.paintGL(x, y);
		AppMain.clearColor=false;
		BackgroundAttrib.spaceBGopacityMultiplier=0.3f;
		lines(frames);
		
		// Each title and name pair shares one time expression, so both lines cycle through the
		// same colour, while the different rates and offsets keep the pairs out of step.
		withTrail(0,Resources.fonts[0],"Artist/Designer",time*1.4f-4);
		withTrail(1,Resources.fonts[1],"Jane Doe",time*1.4f-4);
		
		
		withTrail(2,Resources.fonts[0],"Programmer",time*1.9f-4);
		withTrail(3,Resources.fonts[1],"John Roe",time*1.9f-4);
		
		withTrail(4,Resources.fonts[0],"Soundtrack",time*1.1f+4);
		withTrail(5,Resources.fonts[1],"Sam Example",time*1.1f+4);
		
		withTrail(6,Resources.fonts[0],"Sound design",time*1.4f+3);
		withTrail(7,Resources.fonts[1],"Pat Sample",time*1.4f+3);
		
		
		withTrail(8,Resources.fonts[0],"A game published by",time*1.2f-2);
		withTrail(9,Resources.fonts[1],"Sample Games Co",time*1.2f-2);
	}
	private void lines(int frames){
		Renderer.setColor(0, 0, 0);
		for(int i=0;i<total;i++){
		for(int z=0;z<3;z++){
		// the seed changes only every few hundred frames, so each shape stays for a while
		int offset=(frames+i*35)/(200+i%4*20);
		// Seeding from point, shape number and offset gives the same partners and colour on every
		// frame until offset steps; for i=1 offset is (frames+35)/220, so it changes every 220
		// frames.
		Random random=new Random(i*20+z+offset);
		int other=random.nextInt(total);
		while(GMath.abs(locX[i]-locX[other])>640 || other==i){
			other=random.nextInt(total);
		}
		int third=random.nextInt(total);
		while(!((GMath.abs(locX[i]-locX[third])<640) || (GMath.abs(locX[other]-locX[third])<640)) || third==i || third==other){
			third=random.nextInt(total);
		}
		// Every fifth point starting at 1, and any shape touching a hero point (26 or 27), uses
		// GL_LINES; with three vertices that draws only the segment between the first two and
		// drops the third.
		if(i%5==1 || i>=total-2 || other>=total-2 || third>=total-2)
			GL11.glBegin(GL11.GL_LINES);
		else
			GL11.glBegin(GL11.GL_TRIANGLES);
		float red=random.nextFloat();
		float green=random.nextFloat();
		float blue=random.nextFloat();
		GL11.glColor4f(red, green, blue, random.nextFloat()*0.1f);
		GL11.glVertex2f(locX[i]-cs.tx+GMath.sin(time)*16, locY[i]-cs.ty+8+GMath.cos(time+0.56f)*8);
		GL11.glColor4f(red, green, blue, random.nextFloat()*0.1f);
		GL11.glVertex2f(locX[other]-cs.tx+GMath.cos(time+3)*16, locY[other]-cs.ty+8+GMath.sin(time*1.1f-1)*8);
		GL11.glColor4f(red, green, blue, random.nextFloat()*0.2f);
		GL11.glVertex2f(locX[third]-cs.tx+GMath.cos(time*0.8f+2)*16, locY[third]-cs.ty+8+GMath.sin(time-2)*8);
		GL11.glEnd();
		}
		}
		Renderer.clearColor();
	}
	private void withTrail(int index,GFont f,String s,float time){
		float xx=locX[index]-cs.tx;
		float yy=locY[index]-cs.ty;
		// Each channel is (sin+1)/4+0.5, so it stays between 0.5 and 1; at time 0 red is 0.75.
		float red=((GMath.sin(time)+1)/4f)+0.5f;
		float green=((GMath.sin(time*0.7f+1.2f)+1)/4f)+0.5f;
		float blue=((GMath.sin(time*1.4f+2.6f)+1)/4f)+0.5f;
		// A fixed seed gives each of the eleven layers the same jitter frequencies on every call,
		// so the glow shimmers smoothly instead of flickering.
		Random random=new Random(1000);
		for(int i=10;i>=0;i--){
			GL11.glColor4f(red, green, blue, 0.08f);
			float ranx=GMath.cos(time*(0.8f+random.nextFloat()*0.4f))*1.4f;
			float rany=GMath.cos(time*(0.6f+random.nextFloat()*0.3f))*1.6f;
			float ranScale=GMath.cos(time*(0.9f+random.nextFloat()*0.2f))*0.04f;
			f.drawString(s, xx-i/128f+ranx, yy-i/32f+rany, 1+ranScale+i/128f, 1+ranScale+i/128f,2);
		}
		GL11.glColor4f(red,green,blue, 0.95f);
		f.drawString(s, xx, yy,2);
		GL11.glColor4f(1, 1, 1,1);
		phaseY[index]+=phaseYStep[index];
		// Subtracting the old sine term and adding the new one telescopes: while the amplitude
		// holds, locY stays at its start plus amplitude times (sin of the current phase minus sin
		// of the first phase), so the point swings without wandering off.
		locY[index]-=GMath.sin(phaseY[index]-phaseYStep[index])*amplitudeY[index];
		locY[index]+=GMath.sin(phaseY[index])*amplitudeY[index];
		phaseX[index]+=phaseXStep[index];
		locX[index]-=GMath.sin(phaseX[index]-phaseXStep[index])*amplitudeX[index];
		locX[index]+=GMath.sin(phaseX[index])*amplitudeX[index];
		
		// Roughly once per 120 paints, one of the four drift values is re-rolled; since only sine
		// differences are applied, the point changes course without jumping.
		if(r.nextInt(120)==1){
			switch(r.nextInt(4)){
			case 0:
				amplitudeY[index]=1f+r.nextFloat()*1.2f;
			break;
			case 1:
				amplitudeX[index]=0.8f+r.nextFloat()*1.1f;
			break;
			case 2:
				phaseYStep[index]=0.025f+r.nextFloat()*0.02f;
			break;
			case 3:
				phaseXStep[index]=0.03f+r.nextFloat()*0.015f;
			break;
			}
		}
	}
	@Override
	public void update() {
		locX[total-1]=locX[total-2]=((HeroCharacter)cs.hero).bounds.getCenterX();
		locY[total-1]=locY[total-2]=((HeroCharacter)cs.hero).bounds.getCenterY();
		time+=0.012f;
		frames++;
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
		fos.writeInt(CID);
	}
	@Override
	public int getBytesForCharacter() {
		return 4;
	}
	public static Credits readCharacter(DataInputStream dis) throws Exception {
		return new Credits();
	}
}
