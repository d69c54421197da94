package unnamed;

public class ActionSprite extends EffectSprite
{
	private boolean enabled;

	public ActionSprite(Actor owner, String name)
	{
		super(owner, name);
		enabled = true;
	}

	public final boolean tryHit(HitBox hitBox, Actor target)
	{
		// Only an enabled sprite hits a hittable target inside the hit box; a dodge roll may turn it into a miss.
		if (enabled && target.isHittable() && hitBox.intersects(target))
		{
			// A miss returns shouldRemove(). Damage is computed only after the dodge check fails.
			if (RandomUtil.nextInt(10000) <= target.getDodgeChance(getOwner().getAccuracy()))
			{
				target.showMiss();
				return shouldRemove();
			}
			// A hit returns whatever onBlock decides for this target and damage.
			return onBlock(target, target.calcDamage(getOwner(), hitBox));
		}
		return false;
	}

	public boolean shouldRemove()
	{
		return false;
	}

	public void onHit(HitBox hitBox)
	{
	}

	public boolean onBlock(Actor target, long damage)
	{
		return true;
	}

	public final void setEnabled(boolean value)
	{
		enabled = value;
	}
}
