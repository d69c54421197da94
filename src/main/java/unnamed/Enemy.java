package unnamed;

/**
 * A foe of the tower. It rests (phase 0) for getIdleTime(), then walks to the hero (phase 1) and,
 * once near or after getAttackTime(), picks an attack; after an attack it recovers in sequence 6.
 * Times are in milliseconds, 60 to an update.
 */
public class Enemy extends Actor
{
	private final int type;
	private final int level;
	private final int size;
	private int phase;
	private int timer;
	private boolean appeared;

	public Enemy(Scene scene, int type, int level, int size, byte phase)
	{
		super(scene, "monster" + type + ".xma");
		this.type = type;
		this.level = level;
		this.size = size;
		this.phase = phase;
	}

	public static Enemy create(Scene scene, int type, int level)
	{
		Enemy enemy = type == 18 ? new Warrior(scene, level) : type == 22 ? new CharacterActor(scene, level) : new Enemy(scene, type, level, 1, (byte) 0);
		EnemyTemplate t = ItemTable.enemyTemplates[type];
		enemy.setStats(level, calcAttack(t.attackBase * 10000L, t.attackGrowth * 10000L, level, level)[0], calcDefense(t.defenseBase * 10000L, t.defenseGrowth * 10000L, level, level)[0], calcHp(t.hpBase * 10000L, t.hpGrowth * 10000L, level, level)[0]);
		return enemy;
	}

	// A stat at the lowest and at the highest level: base plus growth for each level above 1.
	private static long[] curve(long base, long growth, int maxLevel, int minLevel)
	{
		return new long[] {base + growth * (minLevel - 1), base + growth * (maxLevel - 1)};
	}

	public static long[] calcAttack(long base, long growth, int maxLevel, int minLevel)
	{
		return curve(base, growth, maxLevel, minLevel);
	}

	public static long[] calcDefense(long base, long growth, int maxLevel, int minLevel)
	{
		return curve(base, growth, maxLevel, minLevel);
	}

	public static long[] calcHp(long base, long growth, int maxLevel, int minLevel)
	{
		return curve(base, growth, maxLevel, minLevel);
	}

	public final void setStats(int level, long attack, long defense, long life)
	{
		this.attack = attack;
		this.defense = defense;
		this.life = this.maxLife = life;
	}

	public long getIdleTime()
	{
		return 1500L;
	}

	public long getAttackTime()
	{
		return 3000L;
	}

	public long getHitTime()
	{
		return 600L;
	}

	public long getFireDamage()
	{
		return 0L;
	}

	public long getIceDamage()
	{
		return 0L;
	}

	public long getThunderDamage()
	{
		return 0L;
	}

	public int getBodyHeight()
	{
		return 16 + 8 * size;
	}

	// Anchor 0 is a point above the head.
	public final int getAnchorX(int i)
	{
		return 0;
	}

	public final int getAnchorY(int i)
	{
		return -24 - 16 * size;
	}

	public final void setPhase(int phase)
	{
		this.phase = phase;
		timer = 0;
	}

	public final void setDirection(int facing, boolean walk)
	{
		setFacing(facing);
		if (walk)
		{
			reset(1);
		}
	}

	// The direction to the hero in degrees, to 5 degrees.
	public final int getAimAngle()
	{
		Hero hero = getScene().getHero();
		int dx = hero.getLeft() - getLeft();
		int dy = hero.getTop() - getTop();
		int best = 0;
		for (int a = 5; a < 360; a += 5)
		{
			if (dx * RandomUtil.cos(a) + dy * RandomUtil.sin(a) > dx * RandomUtil.cos(best) + dy * RandomUtil.sin(best))
			{
				best = a;
			}
		}
		return best;
	}

	public boolean canAct()
	{
		return getSequence() <= 1 && getScene().getHero().getLife() > 0;
	}

	public void chooseNextState()
	{
		if (canAct())
		{
			reset(2);
		}
	}

	public void update()
	{
		if (!isWaiting() && getLife() > 0)
		{
			if (!appeared)
			{
				appeared = true;
				getOverlay().addChild(new MonsterSpawnEffect(this));
			}
			think();
		}
		super.update();
	}

	private void think()
	{
		timer += 60;
		if (getSequence() > 1)
		{
			return;
		}
		Hero hero = getScene().getHero();
		int dx = hero.getLeft() - getLeft();
		int dy = hero.getTop() - getTop();
		if (phase == 0)
		{
			if (getSequence() != 0)
			{
				reset(0);
			}
			if (timer >= getIdleTime())
			{
				setPhase(1);
			}
			return;
		}
		if (dx != 0)
		{
			setDirection(dx > 0 ? 0 : 2, getSequence() != 1);
		}
		if ((Math.abs(dx) <= 40 + 16 * size && Math.abs(dy) <= 12) || timer >= getAttackTime())
		{
			chooseNextState();
			return;
		}
		moveBy(dx > 0 ? 2 : dx < 0 ? -2 : 0, dy > 0 ? 1 : dy < 0 ? -1 : 0);
	}

	protected void onFrame(int frame)
	{
		if (getSequence() == 2 && frame == 1)
		{
			launchHitBox(new HitBox(this, getLeft() + (getFacing() == 2 ? -24 : 24), getTop(), getZ() + 40, 20, 10, 40, getAttackPower(), getFireDamage(), getIceDamage(), getThunderDamage(), 0, 0, 8, 0, 4, 0));
		}
	}

	// After an attack the foe recovers in sequence 6, then rests; after a flinch it rests for
	// getHitTime().
	protected void onEnd()
	{
		switch (getSequence())
		{
			case 2:
			case 5:
				reset(6);
				return;
			case 3:
				reset(0);
				setPhase(0);
				timer = (int) (getIdleTime() - getHitTime());
				return;
			case 6:
				reset(0);
				setPhase(0);
				return;
		}
		super.onEnd();
	}

	// Gold always, an item now and then, and experience for the hero.
	protected void onDeath()
	{
		Scene scene = getScene();
		// Inside the layer, where the hero can reach it.
		Point at = new Point(Math.max(0, Math.min(getParent().getWidth(), getLeft())), Math.max(0, Math.min(getParent().getHeight(), getTop())));
		getParent().addChild(new JbEffect(scene, new Drop(at, 10 * level + RandomUtil.nextInt(0, 10 * level))));
		int luck = Hero.sumAffixes(10);
		Item item = type >= 18 ? Item.rollBossDrop(level, luck, Player.getItemGroup()) : RandomUtil.nextInt(100) < 30 ? Item.rollDrop(level, luck, Player.getItemGroup()) : null;
		if (item != null)
		{
			getParent().addChild(new ItemDrop(scene, new RangePair(item, at, new Point(at.x + RandomUtil.nextInt(-24, 24), at.y + RandomUtil.nextInt(-12, 12)))));
		}
		scene.getHero().gainExp(10 * level * (type >= 18 ? 10 : 1));
	}
}
