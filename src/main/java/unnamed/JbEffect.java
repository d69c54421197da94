package unnamed;

import dkii.Persistable;

public final class JbEffect extends AnimationCounter implements Persistable
{
	private Scene owner;
	private Drop info;
	private boolean triggered;

	public JbEffect(Scene owner, Drop info)
	{
		super(Resources.loadAnimation("jb.xma"));
		this.owner = owner;
		this.info = info;
		moveTo(info.getPosition().x, info.getPosition().y);
		// An amount of 500 or more uses sequence 2, 100 or more uses 1, and anything else keeps
		// sequence 0.
		if (info.getAmount() >= 500)
		{
			reset(2);
			return;
		}
		if (info.getAmount() >= 100)
		{
			reset(1);
		}
	}

	public final void update()
	{
		super.update();
		// Collected only after the first sequence ends.
		if (triggered && owner.getHero().getBounds().contains(getLeft(), getTop()))
		{
			setAlive(false);
			owner.collect(info);
		}
	}

	public final void onEnd()
	{
		// Sequences 0 to 2 chain once to 3 to 5 and arm pickup. Later ones loop from frame 0.
		if (getSequence() <= 2)
		{
			triggered = true;
			reset(getSequence() + 3);
			return;
		}
		setFrame(0);
	}
}
