/*
 * Draws the end-of-quiz result page and handles its key and touch input for an owning MenuCanvas.
 * draw reads QuizScreen's static current and highest scores, turns each into a percentage of 15
 * questions and stacks a message band and two score lines below the top banner image height.
 * Touches on the top or bottom banner bands are routed through keyPressed to open the ad URL
 * through the midlet. The back image or the HandleRight key resets the current score and makes GC
 * show MScreen again.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ResultScreen
{
	
	public MenuCanvas GC;
	int screenH=Constants.CANVAS_HEIGHT;
	int screenW=Constants.CANVAS_WIDTH;
	int CurrentScorePercent;
	int HighestScorePercent;
	Font ResultFont=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	public ResultScreen(MenuCanvas _GC)
	{
		GC=_GC;
	}
	
	
	void draw(Graphics g)
	{
	
		// Integer division truncates, so 12 correct gives 1200/15 = 80 and the "Well done" band,
		// while 7 correct gives 700/15 = 46.
		HighestScorePercent=(QuizScreen.highscore*100)/15;
		CurrentScorePercent=(QuizScreen.CurrentScore*100)/15;
		
		
		g.setColor(0,0,0);
		g.setFont(ResultFont);
		
		// Bands are tested top-down, so each message needs the percentage above the earlier
		// thresholds to be ruled out first.
		if(CurrentScorePercent==100)
		{
		g.drawString("Your a true Virat Follower!", screenW/2,GC.addImg.getHeight()+10,Graphics.HCENTER|Graphics.TOP);	
		}		
		else if(CurrentScorePercent>75)
		{
			g.drawString("Well done Virat Follower!", screenW/2,GC.addImg.getHeight()+10,Graphics.HCENTER|Graphics.TOP);	
		}
		else if(CurrentScorePercent>50)
		{
			g.drawString("Good work Virat Follower!", screenW/2,GC.addImg.getHeight()+10,Graphics.HCENTER|Graphics.TOP);
		}
		else if(CurrentScorePercent<50)
		{
		g.drawString("Need to improve Virat Follower!", screenW/2,GC.addImg.getHeight()+10,Graphics.HCENTER|Graphics.TOP);	
		}
			
		
		//Current Score 
		g.drawString("You score:"+QuizScreen.CurrentScore+"/15("+CurrentScorePercent+"%)", screenW/2,GC.addImg.getHeight()+10+ResultFont.getHeight()+5,Graphics.HCENTER|Graphics.TOP);
		//Highest Score
		g.drawString("Highest score:"+QuizScreen.highscore+"/15("+HighestScorePercent+"%)", screenW/2,GC.addImg.getHeight()+10+(2*(ResultFont.getHeight()+5)),Graphics.HCENTER|Graphics.TOP);
		// The back image and banner strips are painted after the text, so they sit on top where
		// they overlap.
		drawBack(g);
		drawAdd(g);
	}	
	//Code to draw Add starts from here
			private void drawAdd(Graphics g)
			{
				try
				{
					if(GC.addImg!=null)
					{
						g.setColor(246,234,46);
						// A 2-pixel strip is drawn directly under the top banner, at y = banner
						// height.
						g.fillRect(0,GC.addImg.getHeight(),screenW,2);
					}
							
					if(GC.addImg1!=null)
					{
						g.setColor(246,234,46);
						g.fillRect(0,screenH-GC.addImg.getHeight()-2,screenW,2);
					}
				}
				catch(Exception e)
				{
							
				}		
		}
		
	//Draw Back Button
	void drawBack(Graphics g)
	{
		// The TOP|LEFT anchor minus the image's own size places the back image flush in the
		// bottom-right corner.
		g.drawImage(LoadingCanvas.back,screenW-LoadingCanvas.back.getWidth(),screenH-LoadingCanvas.back.getHeight(),Graphics.TOP|Graphics.LEFT);	
	}
	
	
	
	void loadImage()
	{
		
	}
	
	protected void keyPressed(int keyCode)
	{
		// Each code is sent to its handler, and codes with no case are ignored; pointerReleased
		// reuses this by passing -5 to reach HandelOKKey.
		switch(keyCode)
		{
			case -7:
				HandleRight();
			break;
			case -6:
				HandleLeft();
			break;
			case -5:
				HandelOKKey();	
			break;
			case -2:
				HandleDown();
			break;
			case -1:
				HandleUp();
			break;
		}
	}
	
	private void HandleUp()
	{
		
	}
	
	private void HandleDown()
	{
		
	}
	
	private void HandelOKKey()
	{
		//Code to open the AdUrL
				try
				{
				 	// platformRequest asks the device to open the ad URL, and any exception only
				 	// prints a message.
				 	GC.AppMidlet.platformRequest(GC.addURL1);
				}
				catch (Exception ee)
				{
					 System.out.println("Add");
				}
	}
	
	private void HandleLeft()
	{
		
		
	}
	
	private void HandleRight()
	{
		// Only the current score is cleared, so the high score carries over into the next quiz.
		QuizScreen.CurrentScore=0;
		GC.Currentscreen=GC.MScreen;
	}
	
	void calculateSelectionitem(int x,int y)
	{
		if(y<GC.addImg.getHeight())
		{
			System.out.println("Top ADS");
		}
		else if(y>=screenH-GC.addImg.getHeight())
		{
			System.out.println("Bottum ADS");
		}
	}
	
	protected void pointerPressed (int x, int y)
	{
		calculateSelectionitem(x,y);
	}

	protected void pointerReleased(int x, int y) {
		// This covers the bottom banner band without the back-button square: it is either above
		// the back image's top edge or left of its left edge.
		if(((x> 0 && x< screenW) && (y> screenH-GC.addImg.getHeight() && y< screenH-LoadingCanvas.back.getHeight())) || ((x> 0 && x< screenW-LoadingCanvas.back.getWidth()) && (y> screenH-GC.addImg.getHeight() && y< screenH)))
		{
			keyPressed(-5);
		}
		else if(((x> 0 && x< screenW) && (y> 0 && y< GC.addImg.getHeight())))
		{
			keyPressed(-5);
		}
		else if((x> screenW-LoadingCanvas.back.getWidth()) && (y> screenH-LoadingCanvas.back.getHeight()))
		{
			// This repeats HandleRight for a tap inside the back image's corner square.
			QuizScreen.CurrentScore=0;
			GC.Currentscreen=GC.MScreen;
		}
	}
	
	protected void pointerDragged(int x, int y)
	{
		
	}

}
