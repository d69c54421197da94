package unnamed;

/**
 * A burst of skill 25 at a point: hits once on frame 2 of its animation.
 */
public final class ScatterBurst extends AttackEffect
{
	public ScatterBurst(Actor owner, int x, int y, int facing)
	{
		super(owner, "SCATTER.xma");
		moveTo(x, y);
		setFacing(facing);
	}

	protected void onFrame(int frame)
	{
		if (frame == 2)
		{
			Hero hero = (Hero) getOwner();
			addHitBox(hero.createHitBox(getLeft(), getTop(), getZ() + 32, 14, 10, 32, hero.calcDamage(Player.getSkill(5).getValue(0)), 6, 0, 2, 0));
		}
	}

	public boolean onBlock(Actor target, long damage)
	{
		target.playHurt();
		return false;
	}
}
