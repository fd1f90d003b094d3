/*
 * Declares the TextWriter class in package Templet, with no members.
 */
package Templet;

public class TextWriter
{
	
}
