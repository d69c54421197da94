package unnamed;

/**
 * A stone of the Warrior's summon: flies speed pixels an update along its angle in an arc that
 * starts rising at rise + 4, and hits once where it lands for half the owner's attack.
 */
public final class ThrownStone extends AttackEffect
{
	private final int dx, dy;
	private int lift;
	private boolean landed;

	public ThrownStone(Actor owner, int x, int y, int angle, int speed, int rise)
	{
		super(owner, "STONE.xma");
		moveTo(x, y);
		dx = RandomUtil.cos(angle) * speed >> 10;
		dy = RandomUtil.sin(angle) * speed >> 11;
		lift = rise + 4;
	}

	public void update()
	{
		// Tries the landing hit box, if any.
		super.update();
		if (isWaiting())
		{
			return;
		}
		if (landed)
		{
			setAlive(false);
			return;
		}
		moveBy(dx, dy);
		setZ(Math.max(0, getZ() + lift));
		lift -= 2;
		if (getZ() == 0)
		{
			landed = true;
			addHitBox(new HitBox(getOwner(), getLeft(), getTop(), 24, 12, 8, 24, getOwner().getAttackPower() / 2, 0L, 0L, 0L, 0, 0, 4, 0, 4, 0));
		}
	}

	public boolean onBlock(Actor target, long damage)
	{
		target.playHurt();
		return true;
	}

	protected void onEnd()
	{
		setFrame(0);
	}
}
