/*
 * Holds a notification's image or text, its display duration (300 by default) and a fixed height.
 */
package game;

import texture.GTexture;

public class GNotification {

	public GTexture image;
	public String text;
	public float anim=0;
	public int count=0;
	public int duration;
	public final int height;
	
	public GNotification(GTexture image, String text){
		this(image, text, 300);
	}
	public GNotification(GTexture image, String text, int duration){
		this.image=image;
		this.text=text;
		this.duration=duration;
		// Without an image, text must be non-null; any newline gives 32, even for three or more
		// lines.
		if(image!=null){
			this.height=image.getHeight();
		}else if(text.contains("\n")){
			this.height=16*2;
		}else{
			this.height=16;
		}
	}
}
