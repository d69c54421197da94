package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's canvas: a thread updates the root about 16 times a second and paints it; a key
 * press reaches the root as one bit through root.handleKey(1, bit), a release as handleKey(0, bit).
 */
public final class Display extends Canvas implements Runnable
{
	private static Display instance;
	private StepCounter root;

	private Display()
	{
		setFullScreenMode(true);
	}

	public static Display getInstance()
	{
		if (instance == null)
		{
			instance = new Display();
		}
		return instance;
	}

	public int getWidth()
	{
		return 240;
	}

	public int getHeight()
	{
		return 320;
	}

	public void start(StepCounter root)
	{
		this.root = root;
		new Thread(this).start();
	}

	public void run()
	{
		while (true)
		{
			long start = System.currentTimeMillis();
			synchronized (this)
			{
				root.update();
			}
			repaint();
			serviceRepaints();
			try
			{
				Thread.sleep(Math.max(10, 60 - (System.currentTimeMillis() - start)));
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
	}

	protected void paint(Graphics g)
	{
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (root != null)
		{
			synchronized (this)
			{
				root.render(new Painter(g));
			}
		}
	}

	// The bit a key code stands for, 0 for a key the game does not use.
	int toBit(int keyCode)
	{
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
		{
			return 512 << (keyCode - KEY_NUM0);
		}
		switch (keyCode)
		{
			case KEY_STAR:
				return 524288;
			case KEY_POUND:
				return 1048576;
			case -6:
				return 32;
			case -7:
				return 64;
		}
		switch (getGameAction(keyCode))
		{
			case UP:
				return 1;
			case DOWN:
				return 2;
			case LEFT:
				return 4;
			case RIGHT:
				return 8;
			case FIRE:
				return 16;
		}
		return 0;
	}

	protected void keyPressed(int keyCode)
	{
		key(1, toBit(keyCode));
	}

	protected void keyReleased(int keyCode)
	{
		key(0, toBit(keyCode));
	}

	private synchronized void key(int type, int bit)
	{
		if (bit != 0 && root != null)
		{
			root.handleKey(type, bit);
		}
	}
}
