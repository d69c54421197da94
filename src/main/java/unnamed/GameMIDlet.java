package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * The start: makes the canvas and the root screen manager, loads the images and the save, and
 * shows the map.
 */
public final class GameMIDlet extends MIDlet
{
	private boolean started;

	protected void startApp()
	{
		if (started)
		{
			return;
		}
		started = true;
		Display display = Display.getInstance();
		StepCounter root = new StepCounter();
		root.setSize(display.getWidth(), display.getHeight());
		ImageBank.getInstance().loadImages();
		Player.load();
		root.addChild(new GameRootPanel());
		javax.microedition.lcdui.Display.getDisplay(this).setCurrent(display);
		display.start(root);
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
		Player.save();
	}
}
