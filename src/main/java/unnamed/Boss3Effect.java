/*
 * Boss attack effect that plays sequence 0, then 1, then 2, and only then hands the end to the
 * base handling. Entering sequence 1 sets a delay of 16. Each onFrame call while in sequence 1
 * adds a randomly offset sprite and a hit box at half the owner's attack power.
 */
package unnamed;

public final class Boss3Effect extends AttackEffect
{
	public Boss3Effect(Actor owner, int x, int y, int facing)
	{
		super(owner, "effect_boss3.xma");
		moveTo(x, y);
		setFacing(facing);
	}

	public final void onFrame(int frame)
	{
		// During stage 1 each frame spawns a scattered effect and a hit box.
		if (getSequence() == 1)
		{
			EffectSprite effect = new EffectSprite(getOwner(), "effect_boss3.xma", getLeft() + RandomUtil.nextInt(-32, 32), getTop() + RandomUtil.nextInt(-24, 24), 8, 3, getOwner().getFacing());
			getParent().addChild(effect);
			HitBox hitBox = new HitBox(getOwner(), getLeft(), getTop(), getZ(), 48, 24, 32, 0L, getOwner().getAttackPower() >> 1, 0L, 0L, 0, 0, 4, 0, 2, 0);
			addHitBox(hitBox);
		}
	}

	protected final void onEnd()
	{
		switch (getSequence())
		{
			case 0:
				reset(1);
				return;
			case 1:
				reset(2);
				return;
		}
		// Sequence 2 and any other sequence reach this base end handling.
		super.onEnd();
	}

	public final void reset(int stage)
	{
		super.reset(stage);
		if (stage == 1)
		{
			setDelay(16);
		}
	}
}
