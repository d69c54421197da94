package unnamed;

/**
 * Plays one sequence of the map: sequence picks it, frame is the frame in it and tick counts
 * ticks spent on that frame.
 */
public class AnimationCounter extends Widget
{
	private AnimationData map;
	private int sequence, frame;
	private int tick;
	private int facing;
	private boolean firstTick;

	public AnimationCounter(AnimationData map)
	{
		this(map, 0);
	}

	public AnimationCounter(AnimationData map, int sequence)
	{
		this.map = map;
		reset(sequence);
	}

	public final AnimationData getMap()
	{
		return map;
	}

	public final int getSequence()
	{
		return sequence;
	}

	public final int getFrame()
	{
		return frame;
	}

	// Ticks spent on the current frame.
	public final int getTick()
	{
		return tick;
	}

	public final int getFacing()
	{
		return facing;
	}

	/**
	 * The next update after this only clears firstTick, so frame 0 gets one extra tick.
	 */
	public void reset(int sequence)
	{
		this.sequence = sequence;
		frame = 0;
		onFrame(frame);
		tick = 0;
		firstTick = true;
	}

	/**
	 * Jumps to the given frame of the current sequence and clears the tick count.
	 */
	public final void setFrame(int frame)
	{
		setPosition(frame, 0);
	}

	private void setPosition(int frame, int tick)
	{
		this.frame = frame;
		onFrame(frame);
		this.tick = tick;
	}

	public void setFacing(int facing)
	{
		this.facing = facing;
	}

	public final void setTick(int tick)
	{
		this.tick = tick;
	}

	public final boolean isAtEnd()
	{
		return map.isLastFrame(sequence, frame);
	}

	protected void onAdded(WidgetGroup parent)
	{
		super.onAdded(parent);
		map.load();
	}

	public void render(Painter g)
	{
		draw(g, getLeft(), getTop(), facing);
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
		if (tick < map.getFrameDuration(sequence, frame))
		{
			tick++;
			return;
		}
		if (isAtEnd())
		{
			onEnd();
			return;
		}
		setPosition(frame + 1, 0);
	}

	public void draw(Painter g, int x, int y, int facing)
	{
		// Draws nothing while no map is set.
		if (map != null)
		{
			map.draw(g, sequence, frame, x, y, facing);
		}
	}

	protected void onFrame(int frame)
	{
	}

	protected void onEnd()
	{
		setPosition(0, 0);
	}
}
