package unnamed;

/**
 * Plays one sequence of the map: x picks the sequence, y is the frame in it and frame counts ticks
 * spent on y.
 */
public class AnimationCounter extends Widget
{
	private AnimationData map;
	private int x, y;
	private int frame;
	private int layer;
	private boolean firstTick;

	public AnimationCounter(AnimationData map)
	{
		this(map, 0);
	}

	public AnimationCounter(AnimationData map, int x)
	{
		this.map = map;
		reset(x);
	}

	public final AnimationData getMap()
	{
		return map;
	}

	public final int getX()
	{
		return x;
	}

	public final int getY()
	{
		return y;
	}

	// Ticks spent on the current frame.
	public final int getTick()
	{
		return frame;
	}

	public final int getLayer()
	{
		return layer;
	}

	/**
	 * The next update after this only clears firstTick, so frame 0 gets one extra tick.
	 */
	public void reset(int x)
	{
		this.x = x;
		y = 0;
		onFrame(y);
		frame = 0;
		firstTick = true;
	}

	/**
	 * Jumps to frame x of the current sequence and clears the tick count.
	 */
	public final void setX(int x)
	{
		setPosition(x, 0);
	}

	private void setPosition(int x, int y)
	{
		this.y = x;
		onFrame(x);
		frame = y;
	}

	public void setLayer(int layer)
	{
		this.layer = layer;
	}

	public final void setFrame(int frame)
	{
		this.frame = frame;
	}

	public final boolean isAtEnd()
	{
		return map.isLastFrame(x, y);
	}

	protected void onAdded(WidgetGroup parent)
	{
		super.onAdded(parent);
		map.load();
	}

	public void render(Painter g)
	{
		draw(g, getLeft(), getTop(), layer);
	}

	/**
	 * A frame lasts its duration plus one ticks. Past the last frame onEnd runs, which by default
	 * restarts at frame 0.
	 */
	public void update()
	{
		if (firstTick)
		{
			firstTick = false;
			return;
		}
		if (frame < map.getFrameDuration(x, y))
		{
			frame++;
			return;
		}
		if (isAtEnd())
		{
			onEnd();
			return;
		}
		setPosition(y + 1, 0);
	}

	public void draw(Painter g, int x, int y, int layer)
	{
		// Draws nothing while no map is set.
		if (map != null)
		{
			map.draw(g, this.x, this.y, x, y, layer);
		}
	}

	protected void onFrame(int y)
	{
	}

	protected void onEnd()
	{
		setPosition(0, 0);
	}
}
