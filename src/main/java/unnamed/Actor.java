package unnamed;

/**
 * A character of a battle scene. Sequences: 0 idle, 1 walk, 2 attack, 3 hurt, 4 death; other
 * numbers belong to the kind of actor. Life and attack values are fixed-point, 10000 to a point.
 */
public class Actor extends AttackEffect
{
	private static int nextId;
	private final Scene scene;
	private final int id = nextId++;
	protected long life, maxLife;
	protected long attack, defense;

	public Actor(Scene scene, String name)
	{
		super(null, name);
		this.scene = scene;
	}

	public final Actor getOwner()
	{
		return this;
	}

	public final Scene getScene()
	{
		return scene;
	}

	public final int getId()
	{
		return id;
	}

	public final long getLife()
	{
		return life;
	}

	public boolean isHittable()
	{
		return isAlive() && isVisible() && !isHidden() && life > 0;
	}

	public long getAttackPower()
	{
		return attack;
	}

	public long getDefense()
	{
		return defense;
	}

	public int getAccuracy()
	{
		return 0;
	}

	// Out of 10000: the chance that a hit deals double damage.
	public int getCritChance()
	{
		return 0;
	}

	// Out of 10000: a 5% base chance, lowered by the attacker's accuracy.
	public int getDodgeChance(int accuracy)
	{
		return 500 - accuracy;
	}

	public int getBodyHeight()
	{
		return 24;
	}

	public final int getAngle()
	{
		return getFacing() == 2 ? 180 : 0;
	}

	// The body on the ground: 12 pixels to each side and 10 in depth.
	public final HitBox getBounds()
	{
		return new HitBox(this, getLeft(), getTop(), getZ() + getBodyHeight(), 12, 10, getBodyHeight(), 0L, 0L, 0L, 0L, 0, 0, 0, 0, 0, 0);
	}

	public final void launchHitBox(HitBox hitBox)
	{
		addHitBox(hitBox);
	}

	public final void showMiss()
	{
		getOverlay().addChild(new FloatingText(null, getLeft(), getTop() - 40, 0));
	}

	// Takes a hit: the damage is worked out, shown and taken from life.
	public long calcDamage(Actor attacker, HitBox hitBox)
	{
		long damage = startSkill(attacker, hitBox);
		if (RandomUtil.nextInt(10000) < attacker.getCritChance())
		{
			damage *= 2;
		}
		life = Math.max(0, life - damage);
		moveBy(hitBox.getPush(), 0);
		getOverlay().addChild(new FloatingText(String.valueOf(damage / 10000), getLeft(), getTop() - 40, 0));
		if (life == 0)
		{
			reset(4);
		}
		return damage;
	}

	public long startSkill(Actor attacker, HitBox hitBox)
	{
		return absorbDamage(hitBox);
	}

	// The hit's damage less defense, varied by up to a tenth, and at least one point.
	public long absorbDamage(HitBox hitBox)
	{
		long damage = hitBox.getDamage() - getDefense();
		damage += RandomUtil.scale(RandomUtil.nextInt(-10, 10), 100, damage);
		return Math.max(10000, damage);
	}

	// Attacks are not broken off; a living actor otherwise flinches.
	public void playHurt()
	{
		if (life > 0 && getSequence() != 2 && getSequence() != 5)
		{
			reset(3);
		}
	}

	protected void onEnd()
	{
		if (getSequence() == 4)
		{
			setAlive(false);
			onDeath();
			return;
		}
		reset(0);
	}

	protected void onDeath()
	{
	}

	public void render(Painter g)
	{
		super.render(g);
		if (life < maxLife && life > 0 && isVisible() && !isHidden())
		{
			g.setColor(0xff0000);
			g.fillRect(getLeft() - 12, getTop() - getBodyHeight() - 30, (int) RandomUtil.scale(life, maxLife, 24), 3);
		}
	}
}
