package unnamed;

/**
 * The aura of skill 28: follows its owner and hits around it every sixth update, ticks times,
 * then ends.
 */
public final class AuraEffect extends AttackEffect
{
	private int ticks;
	private int count;

	public AuraEffect(Actor owner, int ticks)
	{
		super(owner, "AURA.xma");
		this.ticks = ticks;
		moveTo(owner.getLeft(), owner.getTop());
	}

	public void update()
	{
		super.update();
		moveTo(getOwner().getLeft(), getOwner().getTop());
		if (++count % 6 == 0)
		{
			// The update after the last hit box has been tried ends it.
			if (ticks-- == 0)
			{
				setAlive(false);
				return;
			}
			Hero hero = (Hero) getOwner();
			addHitBox(hero.createHitBox(getLeft(), getTop(), getZ() + 40, 48, 24, 40, hero.calcDamage(Player.getSkill(8).getValue(0)), 4, 0, 2, 0));
		}
	}

	public boolean onBlock(Actor target, long damage)
	{
		target.playHurt();
		return false;
	}

	protected void onEnd()
	{
		setFrame(0);
	}
}
