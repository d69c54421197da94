package unnamed;

/**
 * The bolt of skill 20: flies along its angle at a fixed speed, hitting the first foe it meets.
 */
public final class BoltEffect extends AttackEffect
{
	private final int dx, dy;

	public BoltEffect(Actor owner, int x, int y, int z, int angle)
	{
		super(owner, "BOLT.xma");
		moveTo(x, y);
		setZ(z);
		// 12 pixels an update, the vertical part halved.
		dx = RandomUtil.cos(angle) * 12 >> 10;
		dy = RandomUtil.sin(angle) * 12 >> 11;
		setFacing(dx < 0 ? 2 : 0);
	}

	public void update()
	{
		// Gone once out of the parent's bounds.
		if (getLeft() < 0 || getLeft() > getParent().getWidth() || getTop() < 0 || getTop() > getParent().getHeight())
		{
			setAlive(false);
			return;
		}
		// Tries the last hit box, which may end the bolt.
		super.update();
		if (!isAlive())
		{
			return;
		}
		moveBy(dx, dy);
		Hero hero = (Hero) getOwner();
		// The box reaches from the ground up to the bolt.
		addHitBox(hero.createHitBox(getLeft(), getTop(), getZ(), 12, 8, getZ(), hero.calcDamage(Player.getSkill(0).getValue(0)), 4, 0, 2, 0));
	}

	public boolean onBlock(Actor target, long damage)
	{
		target.playHurt();
		setAlive(false);
		return true;
	}

	protected void onEnd()
	{
		setFrame(0);
	}
}
