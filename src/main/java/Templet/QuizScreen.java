/*
 * Runs a four-answer quiz screen: it wraps the current question into rows, draws the answer
 * buttons in a two-by-two grid above an ad strip and a back image, and scrolls any answer that is
 * too wide for its button. Keys and pointer taps move the selection among slots 1 to 4, plus slot
 * 5 (the ad) when ads are on. Confirming a slot scores it against PQ.AfterSplit[5], shows a result
 * image, moves to the next question and saves the question counter and high score through
 * rms_counter. The constructor reads those saved values back. loadImage has to fill RadioImage
 * before draw or the pointer handlers run, since both read RadioImage[0]. A background thread
 * hides the result image after a delay.
 */
package Templet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class QuizScreen 
{
	public MenuCanvas GC ;
	TextWriter textWrite;
	int 		screenH	=	Constants.CANVAS_HEIGHT ;
	int 		screenW	=	Constants.CANVAS_WIDTH ;
	
	int 		OneRadioHight					=	30 ;
	int			RadioGap						=	3	;
	int			MaxRadioItem					=	4 ;
	int			StartPosXRadioItem				=	0 ;
	int			StartTextXPosition				=	25 ;
	int			StartTextYPosition				=	7 ;
	int			StartPosYRadioItem				=	200 ;	//This value is change in draw()
	int			ClipWidthFromEnd				=	30 ;
	int			TotalQues						=	15 ;
	
	/**
	 * Both scores are static, so every QuizScreen instance shares them; CurrentScore goes back to
	 * 0 only in HandleRight.
	 */
	static int 	highscore						= 	0 ;
	static int 	CurrentScore					= 	0 ;
	
	
	/**
	 * When the single flag is true, selectedRadioMinMaxValue makes 5 the top slot, so up/down
	 * navigation can reach the ad.
	 */
	boolean[] 	isAdOn = {true} ;
	boolean 	AnsSplash						=	false ;
	int	 		selectedRadioMinValue			=	1  ;
	int 	 	selectedRadioMaxValue ;
	Image[] 	RadioImage						=	new Image[MaxRadioItem] ;
	Image[] 	RadioImageSelected				=	new Image[MaxRadioItem] ;
	Image		AnsCorrectWrong ;
	
	/**
	 * Slots count from 1: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, 5 the ad.
	 */
	int 		selectedRadio					=	1 ;
	
	// for Question draw 
	int 		y 								= 20 ;
	int 		Quizj							= 0 ;
	int 		global_x 						= 20 ;
	int 		global_x1						= screenW/2+20 ;
	
	
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	Font QuesFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	
	PrepareQuiz PQ = new PrepareQuiz();
	
	static int SelectOptionA=1,SelectOptionB=0,SelectOptionC=0,SelectOptionD=0;
	String QuesText ;
	String[] Quesarray ;
	
	/**
	 * Current x of each answer's text; drawAns moves these left to scroll long answers, and
	 * keyPressed puts them back at their start.
	 */
	int ans1Xcord = StartTextXPosition,ans2Xcord = screenW/2 + StartTextXPosition,ans3Xcord = StartTextXPosition, ans4Xcord = screenW/2 + StartTextXPosition ;
	String[] Ansarray = new String[4];
	
	
	public QuizScreen(MenuCanvas GC)
	{
		this.GC=GC;
		
		textWrite = new TextWriter();
		
		selectedRadioMinMaxValue();
		
		
		//-----------Counter for questions (Already ques comes on previous scrren dont come again)----------------------//
			
		String str = rms_counter.Get("counter");
		
		// An empty stored value means no counter was saved yet; if the value does not parse,
		// PQ.counter keeps whatever it held.
		if (str.length() == 0)
			PQ.counter = 0;
		else {
			try {
				PQ.counter = Integer.parseInt(str);
			} catch (NumberFormatException nfe) {
			}
		}
			
		// Wraps at 25, the same bound NextQues uses, and writes the value back so the stored
		// counter stays in range.
		if(PQ.counter>=25)	//------total ques
		{
			PQ.counter=0;
		}   
		
		rms_counter.Set("counter",""+PQ.counter);
		
					
		//-------------------To Store High Score------------------------//
		String str1 = rms_counter.Get("HighScore");
		
		
		// The high score follows the same pattern: empty means 0, and a value that does not parse
		// leaves the static value unchanged.
		if(str1.length()==0)
		{
			highscore=0; 
			System.out.println("HighScore : "+highscore);
		}
		else
		{
			try {
				highscore = Integer.parseInt(str1);
				System.out.println("HighScore : "+highscore);
			} catch (NumberFormatException nfe){}
		}
		
	}
	
	void selectedRadioMinMaxValue()
	{
		if(isAdOn[0])
			selectedRadioMaxValue	=	MaxRadioItem+1 ;
		else
			selectedRadioMaxValue	=	MaxRadioItem ;
	}

	private void drawAdd(Graphics g)
	{
		// Draws a 2-pixel yellow bar, as wide as GC.addImg1, directly above that image, only while
		// the ad slot is selected.
		if(selectedRadio==MaxRadioItem+1)
		{
			g.setColor(246, 234, 46);
			g.fillRect(0, screenH - GC.addImg1.getHeight() - 2, GC.addImg1.getWidth(), 2);
		}
	}

	void draw(Graphics g)
	{
		
		// Any exception from the ad highlight is swallowed, so the question and buttons still
		// draw.
		try{
		drawAdd(g);
		}catch(Exception ee){}

		QuesText = PQ.AfterSplit[0];	

		// The question wraps to the full screen width, and "!" markers in the text force line
		// breaks.
		Quesarray = getTextRows(QuesText,QuesFont,screenW);	

		OneRadioHight 		= 	RadioImage[0].getHeight() ;
		// Places both button rows and their two gaps just above the ad image; e.g. screenH 320, ad
		// 50, button 40, gap 3 gives 320-50-80-6 = 184.
		StartPosYRadioItem	=	(screenH-GC.addImg.getHeight())-2*(RadioImage[0].getHeight())-RadioGap*2 ;
		
		int RadioYPosition	=	StartPosYRadioItem ;
		int RadioXPosition	=	StartPosXRadioItem ;
		
		g.setColor(0, 0, 0);
		g.setFont(QuesFont);
		// The counter is right-aligned with three trailing spaces of padding.
		g.drawString("Ques no: "+PQ.TotalNoOfQues+"/"+TotalQues, screenW-QuesFont.stringWidth("Ques no: "+PQ.TotalNoOfQues+"/"+TotalQues+"   "), 5, 0);
		
		// Question rows start at y=30, and each row sits font height plus 2 pixels below the one
		// before.
		y=30;
		for(Quizj=0;Quizj<Quesarray.length;Quizj++)
		{
			g.drawString(Quesarray[Quizj].trim(),2,y,0);	//----draw With Break line---//
			y=y+QuesFont.getHeight()+2;	
		}
				
		for(int i=0;i<MaxRadioItem;i++)
		{
			if(selectedRadio==(i+1))
			{
				g.drawImage(RadioImageSelected[i], RadioXPosition, RadioYPosition, Graphics.TOP|Graphics.LEFT);		
			}
			else
			{
				g.drawImage(RadioImage[i], RadioXPosition, RadioYPosition, Graphics.TOP|Graphics.LEFT);
			}
			
			// Layout trace: i=0 at x=0, then x becomes W/2 for i=1; after i=1, x returns to 0 and
			// y moves down by gap+height, so i=2 and i=3 repeat the same columns.
			if(i%2!=0)
			{
				RadioXPosition	=	0 ;			
			}
			else
			{
				RadioXPosition	+=	screenW/2 ;
			}	
			if(i==1)
			{
				RadioYPosition	=	RadioYPosition+RadioGap+OneRadioHight ;
			}
		}
			
		g.setColor(0, 0, 0);
		drawAns(g);
		
		// The result image is drawn after the answers so it sits on top of them.
		if(AnsSplash)
		{
			g.drawImage(AnsCorrectWrong, screenW/2,screenH/2, Graphics.HCENTER|Graphics.VCENTER);
		}
		
		drawBack(g);
		
	}
		
	void drawAns(Graphics g)
	{
		g.setFont(font);
		
		// Each answer is clipped to its button, from 25 pixels in to 30 pixels before the button's
		// right edge.
		g.setClip(StartPosXRadioItem+StartTextXPosition, StartPosYRadioItem, RadioImage[0].getWidth()-ClipWidthFromEnd, RadioImage[0].getHeight());
		
		g.drawString(PQ.AfterSplit[1],ans1Xcord,StartPosYRadioItem+StartTextYPosition,0);		//ans A, top left
		
		// Marquee: text that does not fit moves 5 pixels left on each paint and jumps back once it
		// is gone. E.g. button 150, text 160: 190>150, so x runs 25, 20, … and returns to 25 when
		// it reaches -135 (−135+160<30), after 32 steps.
		if(ClipWidthFromEnd+font.stringWidth(PQ.AfterSplit[1])>RadioImage[0].getWidth())
		{
			ans1Xcord-=5;
			if(ans1Xcord+font.stringWidth(PQ.AfterSplit[1])<ClipWidthFromEnd)
				ans1Xcord=StartTextXPosition;
		}
		g.setClip(0, 0, screenW, screenH);
		
		g.setClip(screenW/2+StartTextXPosition, StartPosYRadioItem, RadioImage[0].getWidth()-ClipWidthFromEnd, RadioImage[0].getHeight());
		
		
		g.drawString(PQ.AfterSplit[2],ans2Xcord,StartPosYRadioItem+StartTextYPosition,0);		//ans B, top right

		if(ClipWidthFromEnd+font.stringWidth(PQ.AfterSplit[2])>RadioImage[0].getWidth())
		{
			ans2Xcord-=5;
			if(ans2Xcord+font.stringWidth(PQ.AfterSplit[2])<screenW/2+ClipWidthFromEnd)
				ans2Xcord=screenW/2+StartTextXPosition;
		}
		g.setClip(0, 0, screenW, screenH);
		
		g.setClip(StartPosXRadioItem+StartTextXPosition, StartPosYRadioItem+RadioImage[0].getHeight(), RadioImage[0].getWidth()-ClipWidthFromEnd, RadioImage[0].getHeight());
		
		
		g.drawString(PQ.AfterSplit[3], ans3Xcord, StartPosYRadioItem+StartTextYPosition+RadioGap+OneRadioHight, 0);			//ans C, bottom left
		
		if(ClipWidthFromEnd+font.stringWidth(PQ.AfterSplit[3])>RadioImage[0].getWidth())
		{
			ans3Xcord-=5;
			if(ans3Xcord+font.stringWidth(PQ.AfterSplit[3])<ClipWidthFromEnd)
				ans3Xcord=StartTextXPosition;
		}
		g.setClip(0, 0, screenW, screenH);
		
		g.setClip(screenW/2+StartTextXPosition, StartPosYRadioItem+RadioImage[0].getHeight(), RadioImage[0].getWidth()-ClipWidthFromEnd, RadioImage[0].getHeight());
		
		
		g.drawString(PQ.AfterSplit[4], ans4Xcord, StartPosYRadioItem+StartTextYPosition+RadioGap+OneRadioHight, 0);			//ans D, bottom right

		if(ClipWidthFromEnd+font.stringWidth(PQ.AfterSplit[4])>RadioImage[0].getWidth())
		{
			ans4Xcord-=5;
			if(ans4Xcord+font.stringWidth(PQ.AfterSplit[4])<screenW/2+ClipWidthFromEnd)
				ans4Xcord=screenW/2+StartTextXPosition;
		}
		// The final reset leaves a full-screen clip, so the result image and back button are not
		// cut off.
		g.setClip(0, 0, screenW, screenH);
	}
	
	void drawBack(Graphics g)
	{
		// The back image is anchored to the bottom-right corner.
		g.drawImage(LoadingCanvas.back,screenW-LoadingCanvas.back.getWidth(),screenH-LoadingCanvas.back.getHeight(),Graphics.TOP|Graphics.LEFT);
	}
	
	
	/**
	 * Loads 1.png to 4.png and their "s" selected variants; the first failure stops the loop and
	 * leaves the remaining slots null.
	 */
	void loadImage()
	{
		try
		{
		for(int i=0;i<MaxRadioItem;i++)
		{
			System.out.println("Loading "+i);
			RadioImage[i]=Image.createImage("/res/quiz3/"+(i+1)+".png") ;
			RadioImageSelected[i]=Image.createImage("/res/quiz3/"+(i+1)+"s.png") ;
		}
		}catch (Exception e) {
		System.out.println(e.toString());
		}
	}
	
	protected void keyPressed(int keyCode)
	{
		// Every key or tap restarts all answer scrolling from the left edge.
		ans1Xcord = StartTextXPosition; 
		ans2Xcord = screenW/2 + StartTextXPosition;
		ans3Xcord = StartTextXPosition; 
		ans4Xcord = screenW/2 + StartTextXPosition ;
		
	
		switch(keyCode)
		{
			case -6:	HandleLeft(); 
						break;
			case -7 :	HandleRight();
						break; 
			case -1:
			case -3: 	HandleUp();
						break;
			case -2:
			case -4: 	HandleDown();
						break;
						
			case -5  :	
						// Slot 5 asks the MIDlet platform to open GC.addURL1 instead of answering.
						if(selectedRadio==5)
						{
							try{
							GC.AppMidlet.platformRequest(GC.addURL1);
							}catch(Exception ee){System.out.println("Add");}
						}
						else
						{
							HandelOKKey();	
							// Scores and advances first, so AnsSplash is already true when the
							// thread starts.
							ThreadFunc();
						}	
						break;
		}
		
	}
	
	private void HandleUp() 
	{
		// Wraps from slot 1 to the top slot: 5 with ads on, 4 with ads off.
		selectedRadio--;
		
		if(selectedRadio< selectedRadioMinValue	)	
		{
			selectedRadio	= 	selectedRadioMaxValue ;
		}
	}

	private void HandleDown() 
	{
		selectedRadio++;
		
		if(selectedRadio > selectedRadioMaxValue)	
		{
			selectedRadio	= 	selectedRadioMinValue ;
		}
	}

	private void HandelOKKey() 
	{
		// While the result image is showing, OK does nothing, so the same question cannot be
		// scored twice.
		if(!AnsSplash)
		{
			NextQues();
			selectedRadio = 1;		
		}
	}

	private void HandleLeft() 
	{
		
	}

	private void HandleRight() 
	{
		// Leaving the quiz advances the stored counter so the current question is skipped next
		// time; the constructor wraps it to 0 if it has reached 25.
		PQ.counter++ ;
		rms_counter.Set("counter",""+PQ.counter);
		CurrentScore = 0 ;
		GC.Currentscreen 	= 	GC.MScreen ;
			
		
	}
	
	public void NextQues()	//------------------------For Next Question----------------------//
	{
		
		// Scoring has to come before AfterSplit is replaced, because HighScore reads the correct
		// answer for the current question.
		HighScore();
		
		System.out.println("HighScore: "+highscore);
		System.out.println("CurrentScore "+CurrentScore);
			
			PQ.TotalNoOfQues++;
			
			PQ.counter++ ;
			
			if(PQ.counter>=25)	//------total ques
			{
				PQ.counter=0;
			}
			// After 15 questions the counter hits 16; the screen switches to GC.RScreen and
			// numbering starts again at 1.
			if(PQ.TotalNoOfQues == 16)
			{
				GC.Currentscreen 	= 	GC.RScreen ;
				PQ.TotalNoOfQues = 1;	
			}
			
			rms_counter.Set("counter",""+PQ.counter);
			// Replacing AfterSplit here makes the next draw show the new question, with the result
			// image over it.
			PQ.AfterSplit=PQ.SplitAns(PQ.TotalQues);
			AnsSplash=true;
	}
	
	
	public void ThreadFunc()
	{
			new Thread(new Runnable() {
				public void run() {	
					// Clears the splash 2 seconds after the OK press, then the thread ends.
					while(AnsSplash) {
	
						try {
							Thread.sleep(2000);
							AnsSplash=false;
						} catch(Exception ee){}
					}
				}}).start();

	}
	
	//-------------------To Store High Score------------------------//

	public void HighScore()
	{
	System.out.println("PQ.AfterSplit[5] "+PQ.AfterSplit[5]);
	System.out.println("selectedRadio "+selectedRadio);
	// AfterSplit[5] holds the correct slot number as text; it is trimmed before parsing, and text
	// that is not a number throws NumberFormatException out of this method.
	if(Integer.parseInt(PQ.AfterSplit[5].trim())==selectedRadio)
	{
		CurrentScore++;
		try {
			AnsCorrectWrong = Image.createImage("/res/quiz3/5.png") ;
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	else
	{
		try {
			AnsCorrectWrong = Image.createImage("/res/quiz3/5s.png") ;
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}

	// The high score is saved after every answer, not only when it changes.
	if(CurrentScore>highscore)
	{
		highscore=CurrentScore;
	}
	rms_counter.Set("HighScore",""+highscore);
	
	}

    //-------------------------End of High Score------------------------//
	
	
	public void pointerPressed(int x,int y)
	{
			System.out.println("Height of button : "+RadioImage[0].getHeight());
			
			// Columns are x in (0, W/2-2) and (W/2+2, W), and rows are one button high, the second
			// starting one gap lower. A tap in the 4-pixel middle gap or on a boundary leaves the
			// selection as it was.
			if(x>0 && x<(screenW/2)-2 && y>StartPosYRadioItem 
				&& y<(StartPosYRadioItem+RadioImage[0].getHeight()))
			{
				selectedRadio = 1 ;
			}
			else if(x>(screenW/2)+2 && x<screenW && y>StartPosYRadioItem 
					&& y<(StartPosYRadioItem+RadioImage[0].getHeight()))
			{
				selectedRadio = 2 ;
			}
			else if(x>0 && x<(screenW/2)-2 && y>StartPosYRadioItem+RadioImage[0].getHeight()+RadioGap 
					&& y<(StartPosYRadioItem+2*RadioImage[0].getHeight()+RadioGap))
			{
					selectedRadio = 3 ;
			}
			else if(x>(screenW/2)+2 && x<screenW && y>StartPosYRadioItem+RadioImage[0].getHeight()+RadioGap 
					&& y<(StartPosYRadioItem+2*RadioImage[0].getHeight()+RadioGap))
			{
					selectedRadio = 4 ;
			}
			else if(x>0 && x<screenW && y>StartPosYRadioItem+2*RadioImage[0].getHeight()+2*RadioGap 
					&& y<screenH ) 
			{
					selectedRadio = 5 ;
			}
			
			GC.mypaint();
	}
	
	protected void pointerReleased(int x, int y) 
	{
		System.out.println("Height of button : "+RadioImage[0].getHeight());
		
		// A release confirms only if it lands on the same slot the press selected, and it does so
		// by sending the OK key code -5.
		if(x>0 && x<(screenW/2)-2 && y>StartPosYRadioItem 
				&& y<(StartPosYRadioItem+RadioImage[0].getHeight())
				&& selectedRadio==1)
		{
			keyPressed(-5);
		}
		else if(x>(screenW/2)+2 && x<screenW && y>StartPosYRadioItem 
				&& y<(StartPosYRadioItem+RadioImage[0].getHeight())
				&& selectedRadio==2)
		{
			keyPressed(-5);
		}
		else if(x>0 && x<(screenW/2)-2 && y>StartPosYRadioItem+RadioImage[0].getHeight()+RadioGap 
				&& y<(StartPosYRadioItem+2*RadioImage[0].getHeight()+RadioGap)
				&& selectedRadio==3)
		{
			keyPressed(-5);
		}
		else if(x>(screenW/2)+2 && x<screenW && y>StartPosYRadioItem+RadioImage[0].getHeight()+RadioGap 
				&& y<(StartPosYRadioItem+2*RadioImage[0].getHeight()+RadioGap)
				&& selectedRadio==4)
		{
			keyPressed(-5);
		}
		else if(x>0 && x<screenW && y>screenH-GC.addImg.getHeight() 
				&& y<screenH-LoadingCanvas.back.getHeight()
				&& selectedRadio==5)	//For Ad
		{
			keyPressed(-5);
		}
		else if(x>0 && x<(screenW-LoadingCanvas.back.getWidth()) && y>screenH-GC.addImg.getHeight() 
				&& y<screenH
				&& selectedRadio==5)	//For Ad
		{
			keyPressed(-5);
		}
		else if(x>(screenW-LoadingCanvas.back.getWidth()) && y>screenH-LoadingCanvas.back.getHeight())
		{
			GC.Currentscreen = GC.MScreen;
		}
		GC.mypaint();

	}
	
	
	//------------------------------------TO split Question -------------------------------//
	public static String[] getTextRows(String text, Font font, int width)
	{
		char SPACE_CHARACTER	=	' ' ;
		String charAfterSpace        = "";
		String BREAK_MARKER="!";
		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();
		
		
		
		int prevIndex = 0;
		int currIndex = text.indexOf(SPACE_CHARACTER);
		// Text with no space is handled as one token that runs to the end.
		if (currIndex == -1)
			currIndex = text.length();
		
		int rowWidth = 0; 
		int tokenWidth = 0; 
		int whitespaceWidth = font.stringWidth(" ");
		String currentToken = null;
		// The loop exits through the break below, once the token ending at text.length() has been
		// handled.
		while (currIndex != -1) {
			
			
			currentToken = text.substring(prevIndex, currIndex); //--word between space---//
			
			// The break-marker check only runs while at least three characters follow the space,
			// so a "!" near the end of the text is treated as an ordinary word.
			if(currIndex<(text.length()-3))
				charAfterSpace = text.substring(currIndex+1, currIndex+2);//check put space or not
			else
				charAfterSpace = "";
			
			tokenWidth = font.stringWidth(currentToken);//---width of string----
			
			rowWidth += tokenWidth; 
			
			if (currentRowText.length() > 0) {
				rowWidth += whitespaceWidth; 
			}
			
			// && binds tighter than ||, so a row breaks when it is non-empty and too wide, or when
			// a marker follows.
			if (currentRowText.length() > 0 && rowWidth>width || BREAK_MARKER.equalsIgnoreCase(charAfterSpace)) 
			{
				// With a marker the current word ends the row; with overflow it starts the next
				// row. A single word wider than width still gets a row of its own.
				if(BREAK_MARKER.equalsIgnoreCase(charAfterSpace))
				{
					if (currentRowText.length() > 0) {
						currentRowText.append(SPACE_CHARACTER);
					}
					currentRowText.append(currentToken);
				}
				
				rowsVector.addElement(currentRowText.toString());
				
				currentRowText.setLength(0); 
				
				if(!BREAK_MARKER.equalsIgnoreCase(charAfterSpace))
				{
					currentRowText.append(currentToken);
				}
				rowWidth = tokenWidth; 
			} 
			else 
			{
				
				if (currentRowText.length() > 0) {
					currentRowText.append(SPACE_CHARACTER);				
				}
				currentRowText.append(currentToken);				
			}
		
			
			if(currIndex == text.length()) break;
			
				
			
				if(BREAK_MARKER.equalsIgnoreCase(charAfterSpace))
				{
					// Skipping two characters steps past the space and the "!".
					prevIndex = currIndex+2;
				}
				else
				{
					prevIndex = currIndex+1;
				}
				currIndex = text.indexOf(SPACE_CHARACTER,prevIndex);
				
			   
			if (currIndex == -1) 
			{			
				currIndex = text.length();
			}
			
			
		}

		// Flushes the last partial row; empty text produces an empty array, so draw shows no
		// question rows.
		if (currentRowText.length() > 0) {
			rowsVector.addElement(currentRowText.toString());			
		}
		
		String[] rowsArray = new String[rowsVector.size()];
		
		rowsVector.copyInto(rowsArray);

		return rowsArray;
	}

}
