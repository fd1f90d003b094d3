/*
 * MIDlet entry point: the constructor stores itself in the static filmGuru, shows a LoadingCanvas
 * at once, then builds the MenuCanvas that StartMenuScreen later puts on screen. midpStop ends the
 * application.
 */
package Templet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class T20HeroVirat extends MIDlet
{
	LoadingCanvas lc;
	MenuCanvas MC;
	public static T20HeroVirat filmGuru;

	public T20HeroVirat()
	{
		filmGuru=this;
		lc=new LoadingCanvas(this);
		Display.getDisplay(this).setCurrent(lc);
		// The MenuCanvas is built after the loading canvas is shown, so it is ready when
		// StartMenuScreen is called.
		MC=new MenuCanvas(this);
	}

	protected void startApp()
	{
		
	}

	protected void destroyApp(boolean unconditional)
	{
		
	}

	protected void pauseApp()
	{
		
	}
	
	
	//Exit the application
	void midpStop()
	{
		destroyApp(false);
		notifyDestroyed();
	}
	
	//Set Current Displayable to MenuCanvas
	void StartMenuScreen()
	{
		Display.getDisplay(this).setCurrent(MC);
	}
	
	void StartGameScreen()
	{
		System.out.println("Start Game Screen");
	}
	
	public void iOpenUrl(String URL)
	{
		System.out.println("oepn URL"+URL);
		try 
		{
			// Any failure to open the URL is silently ignored.
			platformRequest(URL);
		}
		catch(Exception e)
		{}
	}
}
