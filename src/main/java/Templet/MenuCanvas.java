/*
 * Draws the menu and passes drawing, keys and taps on to the quiz or result screen, whichever
 * Currentscreen names. The constructor loads both banner images and builds QuizScreen and
 * ResultScreen with their images. Only then does it start a thread that requests a repaint every
 * 100 ms for as long as the MIDlet runs. On the menu itself, keys and taps move the selection,
 * start the quiz or exit, and a tap on either banner opens addURL1.
 */
package Templet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas implements Runnable
{
	T20HeroVirat AppMidlet ;
	QuizScreen QS ;
	ResultScreen RS ;
	
	/**
	 * These are the values for Currentscreen; paint, keyPressed and the pointer methods each
	 * branch on it.
	 */
	int MScreen = 0, QScreen = 1, RScreen = 2 ;
	int Currentscreen = MScreen ;
	
	// The ad banners, top and bottom, and the link they open; the ad service itself is not part of
	// the game.
	Image addImg, addImg1 ;
	String addURL1 = "http://localhost/" ;
	
	String[] MenuItem = {"Start", "Exit"} ;
	int SelectedItem = 0 ;
	int MenuY = 120, MenuItemH = 40 ;
	Font MenuFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
	
	public MenuCanvas(T20HeroVirat _AppMidlet)
	{
		AppMidlet = _AppMidlet;
		setFullScreenMode(true);
		try
		{
			addImg = Image.createImage("/res/add.png");
			addImg1 = Image.createImage("/res/add1.png");
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
		QS = new QuizScreen(this);
		QS.loadImage();
		RS = new ResultScreen(this);
		RS.loadImage();
		// The thread is started last, so its first repaint finds QS and RS already built.
		new Thread(this).start();
	}
	
	// Repaints steadily, so that long answers scroll and the right/wrong picture goes away.
	public void run()
	{
		while(true)
		{
			mypaint();
			try
			{
				Thread.sleep(100);
			}
			catch(Exception e){}
		}
	}
	
	void mypaint()
	{
		repaint();
	}
	
	protected void paint(Graphics g)
	{
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
		g.drawImage(addImg1, 0, Constants.CANVAS_HEIGHT, Graphics.LEFT|Graphics.BOTTOM);
		// The quiz uses the top of the screen for its question, so only the other screens show the
		// top banner.
		if(Currentscreen==QScreen)
		{
			QS.draw(g);
			return;
		}
		g.drawImage(addImg, 0, 0, Graphics.LEFT|Graphics.TOP);
		if(Currentscreen==RScreen)
		{
			RS.draw(g);
			return;
		}
		g.setFont(MenuFont);
		for(int i=0;i<MenuItem.length;i++)
		{
			if(i==SelectedItem)
			{
				g.setColor(246, 234, 46);
				// Rows are MenuItemH apart but the bar is 10 pixels shorter, so Start highlights y
				// 120 to 150 and Exit highlights y 160 to 190.
				g.fillRect(40, MenuY+i*MenuItemH, Constants.CANVAS_WIDTH-80, MenuItemH-10);
			}
			g.setColor(0, 0, 0);
			g.drawString(MenuItem[i], Constants.CANVAS_WIDTH/2, MenuY+i*MenuItemH+5, Graphics.HCENTER|Graphics.TOP);
		}
	}
	
	void MenuAction(int item)
	{
		if(item==0)
		{
			AppMidlet.StartGameScreen();
			// The question is split before Currentscreen changes, so a repaint in between finds
			// the question already split.
			QS.PQ.AfterSplit = QS.PQ.SplitAns(QS.PQ.TotalQues);
			Currentscreen = QScreen;
		}
		else
		{
			AppMidlet.midpStop();
		}
	}
	
	protected void keyPressed(int keyCode)
	{
		if(Currentscreen==QScreen)
		{
			QS.keyPressed(keyCode);
		}
		else if(Currentscreen==RScreen)
		{
			RS.keyPressed(keyCode);
		}
		else if(keyCode==-1 || keyCode==-2)
		{
			// Both codes step forward; with two items the step wraps, so each press toggles
			// between Start and Exit.
			SelectedItem = (SelectedItem+1)%MenuItem.length;
		}
		else if(keyCode==-5)
		{
			MenuAction(SelectedItem);
		}
		mypaint();
	}
	
	protected void pointerPressed(int x, int y)
	{
		if(Currentscreen==QScreen)
			QS.pointerPressed(x, y);
		else if(Currentscreen==RScreen)
			RS.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y)
	{
		if(Currentscreen==QScreen)
			QS.pointerReleased(x, y);
		else if(Currentscreen==RScreen)
			RS.pointerReleased(x, y);
		else if(y<addImg.getHeight() || y>=Constants.CANVAS_HEIGHT-addImg1.getHeight())
			AppMidlet.iOpenUrl(addURL1);
		else if(y>=MenuY && y<MenuY+MenuItem.length*MenuItemH)
			MenuAction((y-MenuY)/MenuItemH);
		mypaint();
	}
	
	protected void pointerDragged(int x, int y)
	{
		if(Currentscreen==RScreen)
			RS.pointerDragged(x, y);
	}
}
