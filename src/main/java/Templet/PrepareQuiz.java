/*
 * Holds a pool of questions, each stored as one '#'-separated string, and the position of the
 * current one. SplitAns cuts the entry at counter into the question, four answers and the number
 * of the right answer. MenuCanvas keeps that result in AfterSplit when a quiz starts.
 */
package Templet;

public class PrepareQuiz
{
	// The pool of 25 questions: the question, answers A to D and the number (1 to 4) of the right
	// answer, split at '#'.
	String[] TotalQues =
	{
		"In which city was Virat Kohli born?#Mumbai#Delhi#Kolkata#Chennai#2",
		"Which shirt number does Kohli wear for India?#7#10#45#18#4",
		"For which IPL team has Kohli played in every season?#Royal Challengers Bangalore#Mumbai Indians#Chennai Super Kings#Delhi Daredevils#1",
		"Which title did Kohli win as India's captain in 2008?#Asia Cup#Under-19 World Cup#IPL#Ranji Trophy#2",
		"In which year did Kohli play his first ODI for India?#2006#2007#2008#2010#3",
		"Against which team did Kohli make his ODI debut?#Pakistan#Australia#England#Sri Lanka#4",
		"Against which team did Kohli make his Test debut in 2011?#West Indies#England#South Africa#New Zealand#1",
		"Which team does Kohli play for in India's domestic cricket?#Mumbai#Delhi#Punjab#Karnataka#2",
		"In which year was Kohli part of India's ODI World Cup winning team?#2003#2007#2011#2015#3",
		"Against which team did Kohli score his first ODI hundred, at Kolkata in 2009?#Bangladesh#Australia#Pakistan#Sri Lanka#4",
		"Against which team did Kohli make 183 in the 2012 Asia Cup?#Pakistan#Sri Lanka#Bangladesh#Afghanistan#1",
		"Where did Kohli score his first Test hundred, in January 2012?#Perth#Adelaide#Sydney#Melbourne#2",
		"Against which team did Kohli hit a 52-ball ODI hundred at Jaipur in 2013?#England#West Indies#Australia#Sri Lanka#3",
		"Kohli was Player of the Tournament at the 2014 World T20. Where was it held?#India#Sri Lanka#England#Bangladesh#4",
		"In which year did Kohli receive the Arjuna Award?#2013#2011#2015#2017#1",
		"How many runs did Kohli score in the 2016 IPL season?#733#973#863#1003#2",
		"How many hundreds did Kohli hit in the 2016 IPL season?#One#Two#Four#Six#3",
		"Whom did Kohli succeed as India's Test captain in 2014?#Sourav Ganguly#Rahul Dravid#Anil Kumble#MS Dhoni#4",
		"In his first Test as captain, at Adelaide in 2014, Kohli scored a hundred in#Both innings#The first innings only#The second innings only#Neither innings#1",
		"Against which team did Kohli play his first T20 international, in 2010?#Australia#Zimbabwe#Sri Lanka#Pakistan#2",
		"Which sports award did Kohli receive in 2018?#Arjuna Award#Dronacharya Award#Khel Ratna#Dhyan Chand Award#3",
		"Against which team did Kohli make his highest Test score, 254 not out, at Pune in 2019?#England#Australia#New Zealand#South Africa#4",
		"Against which team did Kohli hit his record 50th ODI hundred in 2023?#New Zealand#Australia#Sri Lanka#South Africa#1",
		"Whose record of 49 ODI hundreds did Kohli pass in 2023?#Ricky Ponting#Sachin Tendulkar#Rohit Sharma#Sanath Jayasuriya#2",
		"Against which team was Kohli Player of the Match in the 2024 T20 World Cup final?#England#Australia#South Africa#Afghanistan#3"
	};
	
	int counter			=	0 ;		// index of the current question in the pool
	int TotalNoOfQues	=	1 ;		// number of the question shown, 1 to 15
	/**
	 * Holds the six fields of the current question as SplitAns returns them; it is null until the
	 * first split.
	 */
	String[] AfterSplit ;
	
	// Splits question counter of the pool into its six fields.
	String[] SplitAns(String[] pool)
	{
		// Fields 0 to 4 end at the first five '#' in order, and field 5 is all that follows the
		// fifth, so an extra '#' would stay inside it. Each entry needs at least five '#', because
		// indexOf returns -1 past the last one and substring then throws. For "...wear for
		// India?#7#10#45#18#4" this gives the question, then "7", "10", "45", "18" and "4".
		String[] fields = new String[6];
		// The entry is chosen by the counter field, not by an argument, so counter must lie
		// between 0 and pool.length-1.
		String ques = pool[counter];
		int start = 0;
		for(int i=0;i<5;i++)
		{
			int end = ques.indexOf('#',start);
			fields[i] = ques.substring(start,end);
			start = end+1;
		}
		fields[5] = ques.substring(start);
		return fields;
	}
}
