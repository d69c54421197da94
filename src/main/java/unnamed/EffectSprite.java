package unnamed;

/**
 * An animation with an owner, a height above the ground (z), a delay (updates to skip) and
 * hidden frames (updates not drawn). A plain effect plays once and goes away.
 */
public class EffectSprite extends AnimationCounter
{
	private final Actor owner;
	private int z;
	private int delay;
	private int hiddenFrames;

	public EffectSprite(Actor owner, String name)
	{
		super(Resources.loadAnimation(name));
		this.owner = owner;
	}

	public EffectSprite(Actor owner, String name, int x, int y, int z, int sequence, int facing)
	{
		this(owner, name);
		moveTo(x, y);
		this.z = z;
		reset(sequence);
		setFacing(facing);
	}

	// An actor owns itself.
	public Actor getOwner()
	{
		return owner;
	}

	public Scene getScene()
	{
		return getOwner().getScene();
	}

	public final WidgetGroup getOverlay()
	{
		return getScene().getOverlay();
	}

	public final int getZ()
	{
		return z;
	}

	public final void setZ(int z)
	{
		this.z = z;
	}

	public final void setDelay(int delay)
	{
		this.delay = delay;
	}

	public final void setHiddenFrames(int frames)
	{
		hiddenFrames = frames;
	}

	public final boolean isWaiting()
	{
		return delay > 0 || hiddenFrames > 0;
	}

	public final boolean isHidden()
	{
		return hiddenFrames > 0;
	}

	public void update()
	{
		if (hiddenFrames > 0)
		{
			hiddenFrames--;
		}
		if (delay > 0)
		{
			delay--;
			return;
		}
		super.update();
	}

	public void render(Painter g)
	{
		if (isVisible() && hiddenFrames == 0)
		{
			draw(g);
		}
	}

	public void draw(Painter g)
	{
		draw(g, getLeft(), getTop() - z, getFacing());
	}

	protected void onEnd()
	{
		setAlive(false);
	}
}
