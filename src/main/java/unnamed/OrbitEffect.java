package unnamed;

/**
 * An orb of skill 26 circling its owner at radius 40 (the vertical part halved), hitting what it
 * touches every fourth update, gone after 60 updates.
 */
public final class OrbitEffect extends AttackEffect
{
	private int angle;
	private int ticks;

	public OrbitEffect(Actor owner, int x, int y, int angle)
	{
		super(owner, "ORBIT.xma");
		this.angle = angle;
		moveTo(x + (40 * RandomUtil.cos(angle) >> 10), y + (40 * RandomUtil.sin(angle) >> 11));
		setZ(16);
	}

	public void update()
	{
		super.update();
		if (++ticks > 60)
		{
			setAlive(false);
			return;
		}
		angle += 12;
		moveTo(getOwner().getLeft() + (40 * RandomUtil.cos(angle) >> 10), getOwner().getTop() + (40 * RandomUtil.sin(angle) >> 11));
		if ((ticks & 3) == 0)
		{
			Hero hero = (Hero) getOwner();
			addHitBox(hero.createHitBox(getLeft(), getTop(), getZ() + 12, 12, 8, getZ() + 12, hero.calcDamage(Player.getSkill(6).getValue(0)), 2, 0, 2, 0));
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
