/*
 * Renders a trailer as a numbered PNG sequence in three phases, all driven from the constructor.
 * It first copies recorded gameplay frames listed in a stream script into one continuous footage
 * folder, then computes cumulative scene boundaries from the same script. Phase 0 draws a
 * 200-frame intro with crossfading backgrounds, a scaling and shaking logo, sprite effects and a
 * circular reveal of the footage. Phase 1 turns footage frames into output frames, with short
 * crossfades at scene boundaries and captions added by writeCaptionFrame, and phase 2 draws a
 * fixed outro. The counters globalRead (next footage frame) and globalWrite (next output number)
 * carry position from phase 0 into phase 1, while the outro starts at a fixed output number.
 */
package mainPackage;

import com.objectplanet.image.PngEncoder;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import misc.Animations;
import misc.GMath;

import particles.Effect;

public class VideoMain {
	
	/**
	 * Output frame size in pixels; phase 0 also uses half of each as the centre of the footage
	 * reveal circle.
	 */
	final int width = 1536, height = 864;
	
	PngEncoder encoder;
	
	RenderingHints fastHints;
	RenderingHints qualityHints;
	
	Font font;
	
	/**
	 * Does all the rendering: the whole trailer is produced as a side effect of construction,
	 * which main triggers.
	 */
	public VideoMain() {
		
		encoder = new PngEncoder();
		fastHints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
		qualityHints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		
		try {
			try (FileInputStream fontStream = new FileInputStream(new File("resources/graphics/fonts/right.ttf"))) {
				font = Font.createFont(Font.TRUETYPE_FONT, fontStream);
				// createFont yields a 1-point font, so deriveFont builds the 45-point font that
				// the captions use.
				font = font.deriveFont(45f);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (FontFormatException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			fastHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			qualityHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
			
			boolean buildVideoImageStream = true;
			boolean createCGImages = true;
			
			boolean[] phases = {true,true,true};
			
			int globalRead = 0, globalWrite = 0, globalFrame = 0;
			
	        // Each non-blank script line is read as prefix:recording/start/count, with everything
	        // up to the first colon ignored. Frames start to start+count-1 of
	        // recorded/r<recording> are copied to consecutive footage numbers, so afterwards
	        // globalFrame is the total number of footage frames. For example, x:3/100/50 copies
	        // r3/100.png to r3/149.png.
	        try (BufferedReader br = new BufferedReader(new FileReader(new File("recorded/build_image_stream.txt")))) {
	        	String line;
		        while ((line = br.readLine()) != null) {
		        	line = line.trim();
		        	if (line.equals("")) {
		        		continue;
		        	}
		        	String det = line.substring(line.indexOf(':')+1);
		        	String[] act = det.split("/");
		        	
		        	System.out.println("det: " + det);
		        	
		        	int start = Integer.parseInt(act[1]), end = start+Integer.parseInt(act[2]);
		        	for (int i = start; i < end; i++)
		        	{
		    			File copy = new File("recorded/r" + act[0] + "/" + i + ".png");
		    			File target = new File("recorded/image_stream/footage/" + globalFrame + ".png");
		    			Files.copy(copy.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		    			globalFrame++;
		    			System.out.println(globalFrame);
		        	}
		        }
	        } catch (Exception exc) {
	        	exc.printStackTrace();
	        }
	        // sceneChange[k] is the footage index where scene k+1 begins, kept as a running sum of
	        // counts: counts 300 and 200 give 300 and 500. The array holds at most 100 entries.
	        int[] sceneChange = new int[100];
			int sceneCount = 0;
	        try (BufferedReader br = new BufferedReader(new FileReader(new File("recorded/build_image_stream.txt")))) {
	        	String line;
		        while ((line = br.readLine()) != null) {
		        	line = line.trim();
		        	if (line.equals("")) {
		        		continue;
		        	}
		        	String det = line.substring(line.indexOf(':')+1);
		        	String[] act = det.split("/");
		        	int count = Integer.parseInt(act[2]);
					
					if (sceneCount != 0)
					{
						sceneChange[sceneCount] = count + sceneChange[sceneCount-1];
					}
					else
					{
						sceneChange[sceneCount] = count;
					}
					
					sceneCount++;
		        }
	        } catch (Exception exc) {
	        	exc.printStackTrace();
	        }
			
			// One ARGB frame buffer is reused for every output image of all three phases and
			// encoded after each drawing pass.
			BufferedImage frame = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
			
			if (phases[0])
			{
				
				Image logo = new ImageIcon("resources/graphics/misc/growth_title_trailer_t.png").getImage();
				logo = logo.getScaledInstance(logo.getWidth(null) * 3, logo.getHeight(null) * 3, Image.SCALE_FAST);
				
				BufferedImage[] bg = null;
				
				try {
					// The three backgrounds are scaled to the frame size once and cached beside
					// the originals. Only the first cached file is checked, so deleting it
					// regenerates all three.
					if (new File("resources/graphics/misc/ExternalVisions_a 1_scale3.png").exists() == false) {
						for (int i = 1; i <= 3; i++) {
							try (FileOutputStream out = new FileOutputStream(new File("resources/graphics/misc/ExternalVisions_a " + i + "_scale3.png"))) {
								encoder.encode(new ImageIcon("resources/graphics/misc/ExternalVisions_a " + i + ".png").getImage().getScaledInstance(width,height,Image.SCALE_FAST),out);
							}
						}
					}
					bg = new BufferedImage[] {
						loadBackground("ExternalVisions_a 1_scale3"),
						loadBackground("ExternalVisions_a 2_scale3"),
						loadBackground("ExternalVisions_a 3_scale3")
					};
				} catch (Exception e) {
					e.printStackTrace();
				}
				// radius is the decaying screen-shake amplitude; radiusSF drives the growth of the
				// footage reveal circle.
				float radius = 0f;
				float radiusSF = 0f;
				float randomAngle = 0f;
				
				// A fixed seed gives the same shake steps and effect placement on every run.
				Random random = new Random(1001);
				
				ArrayList<Effect> effects = new ArrayList<Effect>();
				
				Image[][] effectImages = new Image[][] {
					{loadEffectImage("collision smoke 1"),loadEffectImage("collision smoke 2"),loadEffectImage("collision smoke 3"),loadEffectImage("collision smoke 4"),loadEffectImage("collision smoke 5"),loadEffectImage("collision smoke 6")},
					{loadEffectImage("dust 1"),loadEffectImage("dust 2"),loadEffectImage("dust 3"),loadEffectImage("dust 4"),loadEffectImage("dust 5")}
				};
				
				for (int i = 0; i < 200; i++)
				{
					float offsetx = 0f;
					float offsety = 0f;
					// Shake decays by 0.915 per frame and snaps to zero below 0.4, so the 4.5 kick
					// at frame 55 dies out after about 28 frames. Each frame the angle takes a
					// random step in [-90, 90), and the offsets are scaled by 1.5.
					if (radius > 0.4f) {
						radius *= 0.915f;
						if (radius < 0.4f)
						{
							radius = 0f;
						}
						
						randomAngle += random.nextFloat() * 180f - 90f;
						offsetx = GMath.sin(randomAngle) * radius * 0.5f * 3f;
						offsety = GMath.cos(randomAngle) * radius * 0.5f * 3f;
					}
					
					Graphics2D g2 = frame.createGraphics();
					g2.setRenderingHints(fastHints);
					g2.setTransform(AffineTransform.getTranslateInstance(offsetx,offsety));
					// cur and next pick the backgrounds being crossfaded. Frames 0-49 fade bg[2]
					// into bg[1], with alpha 1 at i=0 and 0.5 at i=25; frames 50-99 fade bg[1]
					// into bg[0]; from frame 100 only bg[0] is drawn.
					int cur = Math.max((2 - i / 50),0);
					int next = Math.max(cur - 1,0);
					g2.drawImage(bg[next], 0, 0, null);
					if (cur != 0) {
						Composite c = g2.getComposite();
						g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,Math.min(1.0f-(i%50)/50f,1f)));
						g2.drawImage(bg[cur], 0, 0, null);
						g2.setComposite(c);
					}
					
					// anim eases from 0 to 1 over the first 55 frames, shrinking the logo from 3x
					// to 1x about its centre at (345 + w/2, 60 + h/2). The translate builds on the
					// shake transform, so the logo shakes with the background.
					float anim = Animations.EASE_IN.transform(Math.min(i/55f,1f));
					float sc = (3f-anim*2f);
					AffineTransform at = g2.getTransform();
					at.translate(345+logo.getWidth(null)/2, 23040/384+logo.getHeight(null)/2);
					at.scale(sc,sc);
					// getTransform returns a copy, so this still holds the plain shake offset that
					// the effects below are drawn with.
					AffineTransform savedTransform = g2.getTransform();
					g2.setTransform(at);
					
					Composite c = g2.getComposite();
					// The logo fades in at 1.8 times the ease value and is fully opaque once anim
					// reaches about 0.56. It fades out linearly over frames 171-199, e.g. to alpha
					// 0.5 at i=185.
					if (i > 170) {
						g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,Math.max(1f-(i-170)/30f,0f)));
					} else {
						g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,Math.min(anim*1.8f,1f)));
					}
					g2.drawImage(logo, (int)(-logo.getWidth(null)/2), (int)(-logo.getHeight(null)/2), null);
					g2.setComposite(c);
					
					g2.setTransform(savedTransform);
					
					// Each effect shows every sprite for 6 frames and is removed after length*6
					// frames: 36 for the six smoke sprites, 30 for dust. z-- keeps the element
					// shifted into slot z from being skipped.
					for (int z = 0; z < effects.size(); z++) {
						Effect effect = effects.get(z);
						g2.drawImage(effectImages[effect.index][effect.image/6],(int)effect.locx,(int)effect.locy,null);
						effect.image++;
						if (effect.image >= effectImages[effect.index].length * 6) {
							effects.remove(z);
							z--;
						}
					}
					
					g2.dispose();
					
					// At frame 55, when the logo reaches full size, the shake gets a kick and 20
					// effects of random type spawn over the logo's area.
					if (i == 55)
					{
						radius += 4.5f;
						for (int z = 0; z < 20; z++)
						{
							effects.add(new Effect(375 + random.nextInt(logo.getWidth(null)-60), 81 + random.nextInt(logo.getHeight(null)-42), random.nextInt(2)));
						}
					}
					// From frame 100, each intro frame consumes one footage frame and writes it
					// into bg[0] in place. Because bg[0] is drawn at the start of the next frame,
					// the footage appears one frame later.
					if (i >= 100 && globalRead < globalFrame)
					{
						BufferedImage footage = null;
						try {
							footage = ImageIO.read(new File("recorded/image_stream/footage/" + globalRead + ".png"));
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						BufferedImage background = bg[0];
						
						// radius2 is a squared-distance threshold taken before radiusSF grows: 0,
						// 6, 12, 15, 18.75, then 1.25 times larger each frame.
						float radius2 = radiusSF*3;
						if (radiusSF < 4f)
						{
							radiusSF += 2f;
						} else {
							radiusSF += radiusSF/4f;
						}
						
						// Growing circle around the centre, in 8px blocks, blends the footage into the background
						if (i <= 160)
						for (int y = 0; y < background.getHeight(); y++)
						{
							for (int x = 0; x < background.getWidth(); x++)
							{
								// Distances are measured from the top-left corner of each 8x8
								// block, so a whole block shares one weight and the circle has a
								// stepped edge. col is 0 at the centre (pure footage) and nears 1
								// at the rim (pure background); pixels outside the circle keep
								// what bg[0] already held.
								float difx = (int)(x/8f)*8f - width/2, dify = (int)(y/8f)*8f - height/2;
								if (difx*difx + dify*dify < radius2)
								{
									float col = (difx*difx + dify*dify)/radius2;
									Color cl = new Color(background.getRGB(x, y)), pl = new Color(footage.getRGB(x, y));
									float red = cl.getRed()*col + pl.getRed()*(1f-col);
									float green = cl.getGreen()*col + pl.getGreen()*(1f-col);
									float blue = cl.getBlue()*col + pl.getBlue()*(1f-col);
									background.setRGB(x, y, new Color(red/255f,green/255f,blue/255f,1f).getRGB());
								}
							}
						}
						else
						{
							// After frame 160 the footage replaces the background outright.
							Graphics2D graphics = background.createGraphics();
							graphics.drawImage(footage,0,0,null);
							graphics.dispose();
						}
						globalRead++;
					}
					
					try (FileOutputStream out = new FileOutputStream(new File("recorded/image_stream/cg/" + globalWrite + ".png"))) {
						encoder.encode(frame,out);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					globalWrite++;
					
					System.out.println(i);
				}
			}
			else
			{
				// Skipping phase 0 still advances both counters, so phase 1 reads and writes
				// beyond the intro's range.
				globalRead += 99;
				globalWrite += 200;
			}
			
			if (phases[1])
			{
				int curScene = 0;
				// Read frame 7381 is where the composed frames meet the outro's fixed start.
				while (globalRead < Math.min(globalFrame, 7381))
				{
					// Five footage frames before each scene boundary, and only below read frame
					// 7000, ten input frames are merged into five outputs: frame n+i is overlaid
					// with frame n+i+5 at alpha (i+1)/6, from 1/6 up to 5/6. With a boundary at
					// 300, this blends 295-299 with 300-304 and resumes reading at 305.
					if (globalRead >= sceneChange[curScene] - 5 && globalRead < 7000)
					{
						for (int i = 0; i < 5; i++)
						{
							Image cframe = new ImageIcon("recorded/image_stream/footage/" + (globalRead+i) + ".png").getImage();
							Image cframe2 = new ImageIcon("recorded/image_stream/footage/" + (globalRead+i+5) + ".png").getImage();
							Graphics2D g2 = frame.createGraphics();
							g2.setRenderingHints(fastHints);
							g2.drawImage(cframe,0,0,null);
							g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,(i+1)/6f));
							g2.drawImage(cframe2,0,0,null);
							g2.dispose();
							writeCaptionFrame(frame,globalWrite);
							globalWrite++;
						}
						globalRead += 10;
						curScene++;
					}
					else
					{
						// Outside a transition, each footage frame becomes exactly one output
						// frame.
						Image cframe = new ImageIcon("recorded/image_stream/footage/" + globalRead + ".png").getImage();
						Graphics2D g2 = frame.createGraphics();
						g2.setRenderingHints(fastHints);
						g2.drawImage(cframe,0,0,null);
						g2.dispose();
						
						globalRead++;
						writeCaptionFrame(frame,globalWrite);
						globalWrite++;
					}
					System.out.println(globalWrite);
				}
			}
			// The outro always starts at output number 7345, however many frames phase 1 wrote.
			globalWrite = 17441-10096;
			if (phases[2])
			{
				
				Image teambit = new ImageIcon("resources/graphics/misc/BitClub2016 1.png").getImage().getScaledInstance(336, 96, Image.SCALE_FAST);
				Image icon = new ImageIcon("resources/graphics/misc/growth_512X512.png").getImage();
				
				for (int i = 0; i < 240; i++)
				{
					
					Graphics2D g2 = frame.createGraphics();
					g2.setRenderingHints(fastHints);
					g2.setColor(new Color(0,0,0));
					g2.fillRect(0, 0, width, height);
					// The icon is centred horizontally at y=60. The three outlines step outward by
					// 2 pixels with alpha 255, 125 and 50, and the second logo sits 48 pixels
					// below the box.
					int tx = (width-icon.getWidth(null))/2, ty = 60;
					g2.drawImage(icon, tx, ty, null);
					g2.setColor(new Color(50,50,50));
					g2.drawRect(tx,ty,512,512);
					g2.setColor(new Color(50,50,50,125));
					g2.drawRect(tx-2,ty-2,516,516);
					g2.setColor(new Color(50,50,50,50));
					g2.drawRect(tx-4,ty-4,520,520);
					
					g2.drawImage(teambit, 600, ty + 512 + 48, null);
					
					// A white overlay fades out over frames 0-49 (alpha 128 at i=25). A black one
					// fades in from frame 221 and reaches 242 at the last frame, 239.
					g2.setColor(new Color(255,255,255,Math.max(255-i*255/50,0)));
					g2.fillRect(0, 0, width, height);
					
					g2.setColor(new Color(0,0,0,Math.min(Math.max((i-220)*255/20,0),255)));
					g2.fillRect(0, 0, width, height);
					
					g2.dispose();
					
					try (FileOutputStream out = new FileOutputStream(new File("recorded/image_stream/cg/" + globalWrite + ".png"))) {
						encoder.encode(frame,out);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					globalWrite++;
					
					System.out.println(globalWrite);
				}
			}
		}
		catch (Throwable $ex)
		{
			// The outer try only rethrows, so any error the inner catches don't handle ends
			// construction.
			throw $ex;
		}
	}
	
	/**
	 * Index of the caption in use; writeCaptionFrame recomputes it on every call.
	 */
	int textPointer = 0;
	String[] texts = new String[] {
		"3 unique powers",
		"Fight up to 60 enemies",
		"A variety of items to use",
		"5 challenging boss fights"
	};
	/**
	 * Output frame numbers at which each caption's animation starts. They must ascend for the
	 * backwards search in writeCaptionFrame.
	 */
	int[] textsFrameOffset = new int[] {
		260,
		1865,
		4055,
		6785
	};
	/**
	 * Draws the caption bar and the current caption onto bi in place, then encodes bi as output
	 * frame outCount.
	 */
	private void writeCaptionFrame(BufferedImage bi, int outCount) {
		Graphics2D g = bi.createGraphics();
		g.setRenderingHints(fastHints);
		
		textPointer = 0;
		// Finds the last offset not after outCount. Before 260 the first caption stays selected,
		// but nothing is drawn until areaNameAnim turns positive.
		for (int i = textsFrameOffset.length-1; i >= 0; i--) {
			if (outCount >= textsFrameOffset[i]) {
				textPointer = i;
				break;
			}
		}
		String text = texts[textPointer];
		
		// The bar fades in over output frames 250-280 to alpha 170 (255/1.5) and then stays,
		// covering the bottom 49 rows.
		int fadeFrame = outCount - 250;
		int alpha = Math.max(Math.min(fadeFrame * 255 / 30, 255),0);
		g.setColor(new Color(0,0,0,(int)(alpha/1.5)));
		g.fillRect(0, height-50+1, width, 49);
		
		int areaNameAnim = outCount - textsFrameOffset[textPointer];
		int textAlpha = 255;
		if (areaNameAnim > 0)
		{
			int textX;
			// Under 50 frames the text slides from x=572 toward 60 and stays invisible until the
			// ease value passes 0.5. The ease input only reaches 49/60 in this range.
			if (areaNameAnim < 50)
			{
				float an = Animations.EASE_OUT.transform(areaNameAnim/60f);
				textX = (int) (512f * (1f-an) + 60);
				textAlpha = (int)(GMath.max((an-0.5f)*2f,0f)*255f);
			}
			else if (areaNameAnim < 550)
			{
				// From 50 to 549 frames the text drifts left with the square root of elapsed
				// frames, from x=61 at 50 to x=26 at 180, and then holds.
				textX = (int) (60f - GMath.sqrt(Math.min(areaNameAnim,180)-50)*3f + 1f);
			}
			else
			{
				// From 550 frames the text eases off to the left and ends 600 pixels left of 29.5
				// after 30 frames.
				textX = (int) (29.5f - Animations.EASE_OUT.transform((areaNameAnim-500-50)/30f)*200f*3f);
			}
			
			g.setFont(font);
			
			// Three passes, offset by 2, 1 and 0 pixels and going from dark grey to white, give
			// the text a shadow. The baseline sits 12 pixels above the bottom.
			g.setColor(new Color(50,50,50,textAlpha/2));
			g.drawString(text, textX+2, height-12);
			g.setColor(new Color(100,100,100,textAlpha));
			g.drawString(text, textX+1, height-12);
			g.setColor(new Color(250,250,250,textAlpha));
			g.drawString(text, textX, height-12);
		}
		g.dispose();
		
		try (FileOutputStream out = new FileOutputStream(new File("recorded/image_stream/cg/" + outCount + ".png"))) {
			encoder.encode(bi,out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Effect sprites are scaled 3x, the same factor as the logo.
	 */
	private Image loadEffectImage(String name) {
		Image image = (new ImageIcon("resources/graphics/effects/" + name + ".png").getImage());
		return image.getScaledInstance(image.getWidth(null)*3, image.getHeight(null)*3, Image.SCALE_FAST);
	}
	
	private BufferedImage loadBackground(String name) {
		// Copying into an ARGB BufferedImage gives the per-pixel getRGB/setRGB access that the
		// footage reveal needs.
		Image image = (new ImageIcon("resources/graphics/misc/" + name + ".png").getImage());
		BufferedImage buffered = new BufferedImage(image.getWidth(null),image.getHeight(null),BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = buffered.createGraphics();
		graphics.drawImage(image, 0, 0, null);
		graphics.dispose();
		return buffered;
	}
	
	public static void main(String[] args) {
		new VideoMain();
	}
}
