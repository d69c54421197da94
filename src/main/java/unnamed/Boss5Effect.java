/*
 * Projectile that moves from its start point along the given angle, 16 units further on each
 * update. Every step leaves a smoke puff and a fresh hit box at half the owner's attack power. It
 * dies once its position leaves the parent's bounds, and its animation loops from frame 0.
 */
package unnamed;

public final class Boss5Effect extends AttackEffect
{
	private int angle;
	private int step;
	private int baseX, baseY;

	public Boss5Effect(Actor owner, int x, int y, int facing, int angle)
	{
		super(owner, "effect_boss5.xma");
		moveTo(x, y);
		setFacing(facing);
		this.angle = angle;
		step = 0;
		baseX = x;
		baseY = y;
	}

	public final void update()
	{
		// Keep moving along the angle while inside the parent's bounds.
		if (getLeft() < 0 || getLeft() > getParent().getWidth() || getTop() < 0 || getTop() > getParent().getHeight())
		{
			setAlive(false);
			return;
		}
		super.update();
		getParent().addChild(new SmockEffect(getOwner(), getLeft() + RandomUtil.nextInt(-8, 8), getTop() + RandomUtil.nextInt(-8, 8)));
		// Shifting by 10 divides each product by 1024. For example, step 32 times a cosine value
		// of 512 gives an x offset of 16.
		moveTo(
			baseX + (step * RandomUtil.cos(angle) >> 10),
			baseY + (step * RandomUtil.sin(angle) >> 10));
		step += 16;
		// Add a fresh hit box at the new position.
		HitBox hitBox = new HitBox(getOwner(), getLeft(), getTop(), getZ() + 30, 20, 8, 30, getOwner().getAttackPower() >> 1, 0L, 0L, 0L, 0, 0, 8, 2, 8, 0);
		addHitBox(hitBox);
	}

	protected final void onEnd()
	{
		setFrame(0);
	}

	public final boolean onBlock(Actor target, long damage)
	{
		target.playHurt();
		return true;
	}
}
