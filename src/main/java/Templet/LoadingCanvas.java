package Templet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas implements Runnable
{
	static Image back ;
	T20HeroVirat AppMidlet ;
	int progress = 0 ;
	int MaxProgress = 10 ;
	
	public LoadingCanvas(T20HeroVirat _AppMidlet)
	{
		AppMidlet = _AppMidlet;
		setFullScreenMode(true);
		// Loaded here, on the MIDlet's own thread: a thread started while the MIDlet is still being
		// built does not find its resources in MicroEmulator.
		try
		{
			back = Image.createImage("/res/back.png");
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
		// Started only after back is loaded, so the new thread sees the image.
		new Thread(this).start();
	}
	
	public void run()
	{
		// The bar fills step by step; the menu canvas is built after this one, so the hand-over
		// also waits until it exists.
		while(progress<MaxProgress || AppMidlet.MC==null)
		{
			if(progress<MaxProgress)
				progress++;
			repaint();
			try
			{
				Thread.sleep(100);
			}
			catch(Exception e){}
		}
		// Reached only once MC is set, and no sooner than about a second (ten 100 ms steps).
		T20HeroVirat.filmGuru.StartMenuScreen();
	}
	
	protected void paint(Graphics g)
	{
		int w = Constants.CANVAS_WIDTH, h = Constants.CANVAS_HEIGHT;
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, w, h);
		g.setColor(0, 0, 0);
		g.drawString("Loading...", w/2, h/2-20, Graphics.HCENTER|Graphics.TOP);
		g.drawRect(20, h/2, w-40, 10);
		g.setColor(246, 234, 46);
		// The fill stays inside the 200 px frame, at most 199 px; at progress 5 it is 199*5/10 =
		// 99 px.
		g.fillRect(21, h/2+1, (w-41)*progress/MaxProgress, 9);
	}
}
