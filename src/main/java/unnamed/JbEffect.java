/*
 * Pickup animation for a Drop that starts in sequence 0, or 1 from an amount of 100, or 2 from
 * 500. When that sequence ends, it moves to sequence 3 to 5 and loops. After that switch, touching
 * the hero's bounds removes it and passes the drop to Scene.collect.
 */
package unnamed;

import dkii.Persistable;

public final class JbEffect extends AnimationCounter implements Persistable
{
	private Scene scene;
	private Drop drop;
	private boolean triggered;

	public JbEffect(Scene scene, Drop drop)
	{
		super(Resources.loadAnimation("jb.xma"));
		this.scene = scene;
		this.drop = drop;
		moveTo(drop.getPosition().x, drop.getPosition().y);
		if (drop.getAmount() >= 500)
		{
			reset(2);
			return;
		}
		if (drop.getAmount() >= 100)
		{
			reset(1);
		}
	}

	public final void update()
	{
		super.update();
		if (triggered && scene.getHero().getBounds().contains(getLeft(), getTop()))
		{
			setAlive(false);
			scene.collect(drop);
		}
	}

	public final void onEnd()
	{
		if (getSequence() <= 2)
		{
			triggered = true;
			// Adding 3 maps sequence 0 to 3, 1 to 4 and 2 to 5.
			reset(getSequence() + 3);
			return;
		}
		setFrame(0);
	}
}
