/*
 * Base for the menu screens, holding the MainPanel they switch layers through, one random source
 * shared by all panels, no-op paint and focus hooks, and a tiled menu background.
 */
package panels;

import mainPackage.MainPanel;

import misc.GRandom;

import resources.Resources;

import texture.Texture;

public abstract class GPanel
{
	protected static GRandom r=new GRandom();
	protected MainPanel main;
	
	public GPanel(MainPanel main){this.main=main;}
	
	public void paintMenuBG()
	{
		Texture.drawTexture(Resources.menuBG[2],0,0);
		for (int i=144;i<512;i+=48)Texture.drawTexture(Resources.menuBG[1],i,0);
		for (int i=0;i<512;i+=48)Texture.drawTexture(Resources.menuBG[0],i,240);
	}
	public void paintGL(){}
	public void focusGain(){}
	public void focusLost(){}
}
