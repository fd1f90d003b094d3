/*
 * Runs the game once in MicroEmulator's headless mode and checks it through the shared MenuCanvas,
 * calling its handlers directly and reading or setting its fields and those of the quiz. The
 * canvas, QuizScreen's statics and the record stores outlive each test. Each test therefore first
 * resets screen, selection, score and question number, while the pool position and stored values
 * carry over. Opened links show up as emulator messages collected in requests.
 */
package Templet;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

// Starts the MIDlet once in MicroEmulator's headless mode and drives the canvas it shows, as a user's
// keys and taps do. The tests run in name order: the last one exits the MIDlet.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class T20HeroViratTest
{
	static Displayable firstShown;
	static MenuCanvas MC;
	static final Vector requests = new Vector();

	@BeforeClass
	public static void startMidlet() throws Exception
	{
		Message.addListener(new MessageListener()
		{
			public void showMessage(int level, String title, String text, Throwable throwable)
			{
				requests.addElement(text);
			}
		});
		new Thread(new Runnable()
		{
			public void run()
			{
				// Runs on its own thread so this setup can keep polling while the MIDlet starts.
				Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "Templet.T20HeroVirat"});
			}
		}).start();
		long end = System.currentTimeMillis() + 20000;
		while(System.currentTimeMillis() < end)
		{
			// d stays null until the MIDlet and its MenuCanvas exist, so firstShown is whatever is
			// on display once the menu canvas is built. The loop ends when the menu is current, or
			// after 20 s.
			Displayable d = T20HeroVirat.filmGuru == null || T20HeroVirat.filmGuru.MC == null ? null : Display.getDisplay(T20HeroVirat.filmGuru).getCurrent();
			if(firstShown == null)
				firstShown = d;
			if(d instanceof MenuCanvas)
				break;
			Thread.sleep(10);
		}
		MC = T20HeroVirat.filmGuru.MC;
	}

	@Before
	public void backToMenu()
	{
		MC.Currentscreen = MC.MScreen;
		MC.SelectedItem = 0;
		QuizScreen.CurrentScore = 0;
		MC.QS.PQ.TotalNoOfQues = 1;
		MC.QS.AnsSplash = false;
		MC.QS.selectedRadio = 1;
	}

	static void paint()
	{
		// Paints onto an off-screen 240×320 image, so a failing draw call fails the test without a
		// display.
		MC.paint(Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT).getGraphics());
	}

	// Moves the selection down to the right (or a wrong) answer and presses OK; the splash is
	// cleared as its timer would.
	static void answer(boolean right)
	{
		int correct = Integer.parseInt(MC.QS.PQ.AfterSplit[5]);
		// correct % 4 + 1 takes the next answer round the four: a right answer of 2 gives 3, and 4
		// gives 1, so this target is always wrong.
		int target = right ? correct : correct % 4 + 1;
		// Five steps are enough to reach any of the five wrapping positions: four answers and the
		// ad.
		for(int i = 0; i < 5 && MC.QS.selectedRadio != target; i++)
			MC.keyPressed(-2);
		MC.keyPressed(-5);
		MC.QS.AnsSplash = false;
	}

	static void tap(int x, int y)
	{
		MC.pointerPressed(x, y);
		MC.pointerReleased(x, y);
	}

	@Test
	public void a_loadingScreenThenMenu()
	{
		assertTrue("" + firstShown, firstShown instanceof LoadingCanvas);
		assertSame(MC, Display.getDisplay(T20HeroVirat.filmGuru).getCurrent());
		assertNotNull(LoadingCanvas.back);
		paint();
	}

	@Test
	public void b_playShowsQuestionsAnswersAndScores() throws Exception
	{
		PrepareQuiz PQ = MC.QS.PQ;
		// Entry 2 has A as its right answer, which the keyPressed(-5) below relies on.
		int counter = PQ.counter = 2;
		MC.keyPressed(-5);
		assertEquals(MC.QScreen, MC.Currentscreen);
		assertEquals(PQ.TotalQues[counter].substring(0, PQ.TotalQues[counter].indexOf('#')), PQ.AfterSplit[0]);
		// The canvas repaints steadily, so the long first answer scrolls.
		Thread.sleep(500);
		assertTrue(MC.QS.ans1Xcord < 15);

		// A is the right answer to this question.
		int threads = Thread.activeCount();
		MC.keyPressed(-5);
		assertEquals(1, QuizScreen.CurrentScore);
		assertEquals(2, PQ.TotalNoOfQues);
		assertEquals((counter + 1) % 25, PQ.counter);
		assertTrue(MC.QS.AnsSplash);
		paint();
		// OK during the splash answers nothing; the splash goes away after about 2 s.
		MC.keyPressed(-5);
		assertEquals(2, PQ.TotalNoOfQues);
		long end = System.currentTimeMillis() + 3000;
		while(MC.QS.AnsSplash && System.currentTimeMillis() < end)
			Thread.sleep(50);
		assertFalse(MC.QS.AnsSplash);
		// The threads that clear the splash end once it is cleared.
		Thread.sleep(500);
		assertEquals(threads, Thread.activeCount());

		// A tap on the lower right answer selects it, its release answers it.
		answer(false);
		MC.pointerPressed(180, MC.QS.StartPosYRadioItem + 40);
		assertEquals(4, MC.QS.selectedRadio);
		MC.pointerReleased(180, MC.QS.StartPosYRadioItem + 40);
		assertEquals(4, PQ.TotalNoOfQues);
		assertEquals(1, QuizScreen.CurrentScore);
	}

	@Test
	public void c_leavingTheQuizReturnsToTheMenu()
	{
		MC.keyPressed(-5);
		answer(true);
		int counter = MC.QS.PQ.counter;
		MC.keyPressed(-7);
		assertEquals(MC.MScreen, MC.Currentscreen);
		assertEquals(0, QuizScreen.CurrentScore);
		// Leaving stores counter + 1 under "counter".
		assertEquals("" + (counter + 1), rms_counter.Get("counter"));

		MC.keyPressed(-5);
		tap(Constants.CANVAS_WIDTH - 2, Constants.CANVAS_HEIGHT - 2);
		assertEquals(MC.MScreen, MC.Currentscreen);
	}

	@Test
	public void d_resultAfterTheFifteenthAnswer()
	{
		MC.keyPressed(-5);
		// With i > 1 the first two answers are wrong and the next twelve right; the fifteenth
		// below makes 13 of 15.
		for(int i = 0; i < 14; i++)
			answer(i > 1);
		assertEquals(MC.QScreen, MC.Currentscreen);
		answer(true);
		assertEquals(MC.RScreen, MC.Currentscreen);
		assertEquals(1, MC.QS.PQ.TotalNoOfQues);
		paint();
		// Integer division: 13 of 15 is 86%, not 87%.
		assertEquals(86, MC.RS.CurrentScorePercent);
		assertEquals(86, MC.RS.HighestScorePercent);
		assertEquals("13", rms_counter.Get("HighScore"));
		MC.keyPressed(-7);
		assertEquals(MC.MScreen, MC.Currentscreen);
		assertEquals(0, QuizScreen.CurrentScore);

		MC.Currentscreen = MC.RScreen;
		QuizScreen.CurrentScore = 3;
		tap(Constants.CANVAS_WIDTH - 2, Constants.CANVAS_HEIGHT - 2);
		assertEquals(MC.MScreen, MC.Currentscreen);
		assertEquals(0, QuizScreen.CurrentScore);
	}

	@Test
	public void e_progressAndHighScoreSurviveARestart()
	{
		MC.keyPressed(-5);
		answer(true);
		int counter = MC.QS.PQ.counter;
		int highscore = QuizScreen.highscore;
		// A restart builds the canvas and its quiz anew, with the statics as a new VM has them.
		QuizScreen.highscore = 0;
		MenuCanvas restarted = new MenuCanvas(T20HeroVirat.filmGuru);
		assertEquals(counter, restarted.QS.PQ.counter);
		assertEquals(highscore, QuizScreen.highscore);
		restarted.keyPressed(-5);
		assertEquals(restarted.QS.PQ.TotalQues[counter].substring(0, restarted.QS.PQ.TotalQues[counter].indexOf('#')), restarted.QS.PQ.AfterSplit[0]);
	}

	@Test
	public void f_adPositionResultScreenAndBannerOpenTheAdLink() throws Exception
	{
		requests.removeAllElements();
		// Taps the top banner on the menu. With OK on the ad position in the quiz and OK on the
		// result screen, three requests are expected.
		tap(100, 5);
		MC.keyPressed(-5);
		MC.keyPressed(-1);
		assertEquals(5, MC.QS.selectedRadio);
		MC.keyPressed(-5);
		assertEquals(1, MC.QS.PQ.TotalNoOfQues);
		MC.Currentscreen = MC.RScreen;
		MC.keyPressed(-5);
		long end = System.currentTimeMillis() + 3000;
		while(requests.size() < 3 && System.currentTimeMillis() < end)
			Thread.sleep(50);
		assertEquals(3, requests.size());
		for(int i = 0; i < 3; i++)
			assertTrue(requests.elementAt(i).toString().endsWith(MC.addURL1));
	}

	@Test
	public void g_poolQuestionsSplitIntoSixFieldsAndRowsWithinTheWidth()
	{
		PrepareQuiz PQ = new PrepareQuiz();
		assertEquals(25, PQ.TotalQues.length);
		for(int i = 0; i < PQ.TotalQues.length; i++)
		{
			PQ.counter = i;
			String[] fields = PQ.SplitAns(PQ.TotalQues);
			String ques = fields[0];
			assertEquals(PQ.TotalQues[i], ques + "#" + fields[1] + "#" + fields[2] + "#" + fields[3] + "#" + fields[4] + "#" + fields[5]);
			// The length check matters because "1234".indexOf("") is 0, so an empty field would
			// pass the first check alone.
			assertTrue(fields[5], "1234".indexOf(fields[5]) >= 0 && fields[5].length() == 1);
			String[] rows = QuizScreen.getTextRows(ques, MC.QS.QuesFont, Constants.CANVAS_WIDTH);
			StringBuffer joined = new StringBuffer();
			for(int r = 0; r < rows.length; r++)
			{
				assertTrue(rows[r], MC.QS.QuesFont.stringWidth(rows[r]) <= Constants.CANVAS_WIDTH);
				joined.append(r == 0 ? "" : " ").append(rows[r]);
			}
			// Rows joined with single spaces give the question back, so rows break only at single
			// spaces and drop nothing.
			assertEquals(ques, joined.toString());
		}
		// A "!" after a space breaks the row there and is not drawn.
		String[] rows = QuizScreen.getTextRows("Kohli's shirt? !No. 18", MC.QS.QuesFont, Constants.CANVAS_WIDTH);
		assertEquals(2, rows.length);
		assertEquals("Kohli's shirt?", rows[0]);
		assertEquals("No. 18", rows[1]);
	}

	@Test
	public void h_selectionWrapsOverTheFourAnswersAndTheAd()
	{
		MC.keyPressed(-5);
		MC.keyPressed(-1);
		// From answer 1, -1 steps back to 5, the ad, and -4 wraps forward to 1. Two -3 then go to
		// 5 and 4, and two -2 go to 5 and 1.
		assertEquals(5, MC.QS.selectedRadio);
		MC.keyPressed(-4);
		assertEquals(1, MC.QS.selectedRadio);
		MC.keyPressed(-3);
		MC.keyPressed(-3);
		assertEquals(4, MC.QS.selectedRadio);
		MC.keyPressed(-2);
		MC.keyPressed(-2);
		assertEquals(1, MC.QS.selectedRadio);
	}

	@Test
	public void i_releaseOnAnotherAnswerAnswersNothing()
	{
		MC.keyPressed(-5);
		int top = MC.QS.StartPosYRadioItem + 10;
		// Presses the top-left answer and releases on the top-right one.
		MC.pointerPressed(60, top);
		MC.pointerReleased(180, top);
		assertEquals(1, MC.QS.PQ.TotalNoOfQues);
		assertEquals(1, MC.QS.selectedRadio);
	}

	@Test
	public void j_storedCounterWrapsAtTheEndOfThePool()
	{
		// Covers a value equal to the pool size, an empty value and a non-number; each must reset
		// the position to 0 and rewrite "0".
		String[] stored = {"25", "", "x7"};
		for(int i = 0; i < stored.length; i++)
		{
			rms_counter.Set("counter", stored[i]);
			assertEquals(0, new QuizScreen(MC).PQ.counter);
			assertEquals("0", rms_counter.Get("counter"));
		}
		MC.QS.PQ.counter = 24;
		MC.keyPressed(-5);
		answer(true);
		assertEquals(0, MC.QS.PQ.counter);
		assertEquals("0", rms_counter.Get("counter"));
	}

	@Test
	public void z_menuExitEndsTheMidlet()
	{
		// Moves the menu selection from Start to Exit.
		MC.keyPressed(-2);
		MC.keyPressed(-5);
		assertNull(MIDletBridge.getMIDletContext(T20HeroVirat.filmGuru));
	}
}
