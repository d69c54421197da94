package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The player's character. Its level, experience, skills and equipment live in Player; the
 * arrows walk, confirm strikes (sequence 2), 9 # 0 * cast the hotkey skills and 1 drinks a
 * potion. Mana is fixed-point like life, 10000 to a point.
 */
public class Hero extends Actor
{
	private static Hero current;
	private static Image pointImage;
	// Bits of the keys held down.
	private int held;
	private long mp, maxMp;
	private int castDelay;
	// Walking speed against 1000.
	private int interval = 1000;
	// The part of a pixel walked but not yet taken, against 200.
	private int travel;

	public Hero(Scene scene, String name)
	{
		super(scene, name);
		reset();
	}

	public static Hero create(Scene scene)
	{
		return new Mage(scene);
	}

	public static void register(Hero hero)
	{
		current = hero;
	}

	// The registered hero; in town, before any floor, one without a scene.
	public static Hero getCurrent()
	{
		if (current == null)
		{
			create(null);
		}
		return current;
	}

	public static Image getPointImage(Hero hero)
	{
		if (pointImage == null)
		{
			pointImage = Resources.loadImage("ui_hero_hp.img");
		}
		return pointImage;
	}

	public final Hero getStats()
	{
		return this;
	}

	public final int getClassType()
	{
		return 0;
	}

	public final int getLevel()
	{
		return Player.getLevel();
	}

	// The sum of stat i (力 敏 智 耐) over the equipped items.
	private int sumEquipped(int stat)
	{
		int sum = 0;
		for (int i = 0; i < 5; i++)
		{
			sum += stat < 4 ? Player.getEquipped(i).getAffix(stat) : stat == 4 ? Player.getEquipped(i).getAttackValue() : Player.getEquipped(i).getDefenseValue();
		}
		return sum;
	}

	public final int getSpeed()
	{
		return sumEquipped(1);
	}

	public final long getCurrentPoints()
	{
		return life;
	}

	public final long getMaxPoints()
	{
		return maxLife;
	}

	public final long getMp()
	{
		return mp;
	}

	public final void consumeMp(long amount)
	{
		mp = Math.max(0, mp - amount);
	}

	public final int getCastDelay()
	{
		return castDelay;
	}

	public final void setInterval(int interval)
	{
		this.interval = interval;
	}

	// Life, mana and attack from the level, strength, vitality and the equipment.
	public void reset()
	{
		int level = Player.getLevel();
		maxLife = (80L + 20 * level + 5 * sumEquipped(3)) * 10000;
		maxMp = (40L + 5 * level + 2 * sumEquipped(2)) * 10000;
		attack = (8L + 2 * level + sumEquipped(0)) * 10000 + sumEquipped(4);
		defense = (1L + level) * 10000 + sumEquipped(5);
		life = maxLife;
		mp = maxMp;
		reset(0);
	}

	public void resetAttackState()
	{
		castDelay = 0;
		held = 0;
	}

	public boolean canMove()
	{
		return getX() <= 1;
	}

	public boolean canUseSkill()
	{
		return getX() <= 1;
	}

	public boolean canGuard()
	{
		return getX() != 4;
	}

	public int getAccuracy()
	{
		int sum = 0;
		for (int i = 0; i < 5; i++)
		{
			sum += Player.getEquipped(i).sumSlotAccuracy();
		}
		return sum;
	}

	public int getDodgeChance(int accuracy)
	{
		int sum = 0;
		for (int i = 0; i < 5; i++)
		{
			sum += Player.getEquipped(i).sumSlotDodge();
		}
		return super.getDodgeChance(accuracy) + sum;
	}

	public void onBuffOn(Skill skill)
	{
	}

	public void castSpell(Skill skill)
	{
	}

	public final long calcDamage(int percent)
	{
		return RandomUtil.scale(percent, 100, getAttackPower());
	}

	public final HitBox createHitBox(int x, int y, int z, int width, int depth, int height, long damage, int push, int lift, int stun, int shake)
	{
		return new HitBox(this, x, y, z, width, depth, height, damage, 0L, 0L, 0L, push, lift, stun, shake, 0, 0);
	}

	public final HitBox createAreaHit(int x, int y, int z, int width, int depth, int height, long damage, long fireDamage, long iceDamage, int push, int lift, int stun, int shake)
	{
		return new HitBox(this, x, y, z, width, depth, height, damage, fireDamage, iceDamage, 0L, push, lift, stun, shake, 0, 0);
	}

	// A guarding hero flinches and cannot cast for a moment; in a spell it does not flinch.
	public void playHurt()
	{
		if (canGuard())
		{
			super.playHurt();
			castDelay = 8;
		}
	}

	public void gainExp(int exp)
	{
		Player.setExp(Player.getExp() + exp);
		while (Player.getExp() >= Player.getLevel() * 100)
		{
			Player.setExp(Player.getExp() - Player.getLevel() * 100);
			Player.setLevel(Player.getLevel() + 1);
			Player.setSkillPoints(Player.getSkillPoints() + 1);
			reset();
			getParent().addChild(new LevelUpEffect(this));
		}
	}

	public boolean handleKey(int type, int key)
	{
		held = type == 1 ? held | key : held & ~key;
		if (type == 1 && getLife() > 0)
		{
			if ((key == 16 || key == 16384) && canUseSkill())
			{
				reset(2);
			}
			int slot = key == 262144 ? 0 : key == 1048576 ? 1 : key == 512 ? 2 : key == 524288 ? 3 : -1;
			if (slot >= 0)
			{
				castSpell(Player.getHotkeySkill(slot));
			}
			if (key == 1024 && Player.getPotionCount() > 0 && life < maxLife)
			{
				Player.setPotionCount(Player.getPotionCount() - 1);
				life = Math.min(maxLife, life + maxLife / 2);
			}
		}
		return true;
	}

	public void update()
	{
		if (castDelay > 0)
		{
			castDelay--;
		}
		if (RandomUtil.nextInt(8) == 0)
		{
			mp = Math.min(maxMp, mp + 10000);
		}
		if (canMove() && getLife() > 0)
		{
			int dx = (held & 8) != 0 ? 1 : (held & 4) != 0 ? -1 : 0;
			int dy = (held & 2) != 0 ? 1 : (held & 1) != 0 ? -1 : 0;
			travel += interval;
			int step = travel / 200;
			travel %= 200;
			if (dx != 0)
			{
				setLayer(dx > 0 ? 0 : 2);
			}
			moveTo(Math.max(0, Math.min(getParent().getWidth(), getLeft() + dx * step)), Math.max(0, Math.min(getParent().getHeight(), getTop() + dy * step / 2)));
			if ((dx != 0 || dy != 0) != (getX() == 1))
			{
				reset(dx != 0 || dy != 0 ? 1 : 0);
			}
		}
		super.update();
	}

	protected void onDeath()
	{
		getScene().close();
	}
}
