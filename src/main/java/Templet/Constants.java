package Templet;

/**
 * The loading and menu canvases draw and test taps against these sizes, not the device's.
 */
public class Constants
{
	// The size of the full-screen canvas the layout is drawn for.
	public static final int CANVAS_WIDTH=240;
	public static final int CANVAS_HEIGHT=320;
}
