package unnamed;

/**
 * An after-image: the owner's current frame drawn where the owner was, for four updates.
 */
public final class AfterImage extends Widget
{
	private final Actor owner;
	private int life = 4;

	public AfterImage(Actor owner, int x, int y)
	{
		this.owner = owner;
		moveTo(x, y);
	}

	public void update()
	{
		if (--life < 0)
		{
			setAlive(false);
		}
	}

	public void render(Painter g)
	{
		owner.getMap().draw(g, owner.getSequence(), owner.getFrame(), getLeft(), getTop() - owner.getZ(), owner.getFacing());
	}
}
