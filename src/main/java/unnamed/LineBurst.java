package unnamed;

/**
 * A burst of skill 24 at a point: hits once on frame 2 of its animation.
 */
public final class LineBurst extends AttackEffect
{
	public LineBurst(Actor owner, int x, int y, int facing)
	{
		super(owner, "LINEBURST.xma");
		moveTo(x, y);
		setFacing(facing);
	}

	protected void onFrame(int frame)
	{
		if (frame == 2)
		{
			Hero hero = (Hero) getOwner();
			addHitBox(hero.createHitBox(getLeft(), getTop(), getZ() + 40, 16, 8, 40, hero.calcDamage(Player.getSkill(4).getValue(0)), 4, 0, 2, 0));
		}
	}

	public boolean onBlock(Actor target, long damage)
	{
		target.playHurt();
		return false;
	}
}
