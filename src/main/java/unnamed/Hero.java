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
	// The affix stats (see ItemRule) that add to 力 敏 智 耐: strength, agility, intelligence, stamina.
	private static final int[] BASE_AFFIXES = { 15, 16, 14, 17 };
	// Bits of the keys held down.
	private int held;
	private long mp, maxMp;
	private int castDelay;
	// Walking speed against 1000.
	private int interval = 1000;
	// Updates since the last regeneration of life and mana.
	private int regenDelay;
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

	// The sum of stat i (力 敏 智 耐 with their affixes, then attack and defense as the item shows them, % affixes included) over the equipped items.
	private int sumEquipped(int stat)
	{
		int sum = stat < 4 ? sumAffixes(BASE_AFFIXES[stat]) : 0;
		for (int i = 0; i < 5; i++)
		{
			sum += (int) (stat < 4 ? Player.getEquipped(i).getAttribute(stat) : stat == 4 ? Player.getEquipped(i).getAttackPrice() : Player.getEquipped(i).getDefensePrice());
		}
		return sum;
	}

	// The sum of affix stat s (2 to 19, numbered as in ItemRule) over the equipped items.
	public static int sumAffixes(int s)
	{
		int sum = 0;
		for (int i = 0; i < 5; i++)
		{
			Item item = Player.getEquipped(i);
			sum += s == 2 ? item.sumSlotAttack() : s == 3 ? item.sumSlotMpCostCut() : s == 4 ? item.sumSlotDamage() : s == 5 ? item.sumSlotMoveSpeed()
				: s == 6 ? item.sumSlotHp() : s == 7 ? item.sumSlotDefense() : s == 8 ? item.sumSlotCrit() : s == 9 ? item.sumSlotDodge()
				: s == 10 ? item.sumSlotLuck() : s == 11 ? item.sumSlotMaxMp() : s == 12 ? item.sumSlotAccuracy() : s == 13 ? item.sumSlotDamageTakenCut()
				: s == 14 ? item.sumSlotIntelligence() : s == 15 ? item.sumSlotStrength() : s == 16 ? item.sumSlotAgility() : s == 17 ? item.sumSlotStamina()
				: s == 18 ? item.sumSlotHpRegen() : item.sumSlotMpRegen();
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

	// Life, mana and attack from the level, strength, vitality and the equipment; back to idle.
	public void reset()
	{
		refreshStats();
		reset(0);
	}

	// Full life and mana, the current sequence kept.
	private void refreshStats()
	{
		int level = Player.getLevel();
		maxLife = (80L + 20 * level + 5 * sumEquipped(3) + sumAffixes(6)) * 10000;
		maxMp = (40L + 5 * level + 2 * sumEquipped(2) + sumAffixes(11)) * 10000;
		attack = RandomUtil.scale(10000 + sumAffixes(4), 10000, (8L + 2 * level + sumEquipped(0) + sumAffixes(2)) * 10000 + sumEquipped(4));
		defense = (1L + level + sumAffixes(7)) * 10000 + sumEquipped(5);
		life = maxLife;
		mp = maxMp;
	}

	public void resetAttackState()
	{
		castDelay = 0;
		held = 0;
	}

	public boolean canMove()
	{
		return getSequence() <= 1;
	}

	public boolean canUseSkill()
	{
		return getSequence() <= 1;
	}

	public boolean canGuard()
	{
		return getSequence() != 4;
	}

	public int getAccuracy()
	{
		return sumAffixes(12);
	}

	public int getDodgeChance(int accuracy)
	{
		return super.getDodgeChance(accuracy) + sumAffixes(9);
	}

	public int getCritChance()
	{
		return sumAffixes(8);
	}

	// Less damage reaches the hero by the equipment's damage taken -%.
	public long absorbDamage(HitBox hitBox)
	{
		return RandomUtil.scale(10000 - sumAffixes(13), 10000, super.absorbDamage(hitBox));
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
			refreshStats();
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
		// The equipment's HP and MP regen, that many points about once a second.
		if (++regenDelay >= 16 && getLife() > 0)
		{
			regenDelay = 0;
			life = Math.min(maxLife, life + sumAffixes(18) * 10000L);
			mp = Math.min(maxMp, mp + sumAffixes(19) * 10000L);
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
				setFacing(dx > 0 ? 0 : 2);
			}
			moveTo(Math.max(0, Math.min(getParent().getWidth(), getLeft() + dx * step)), Math.max(0, Math.min(getParent().getHeight(), getTop() + dy * step / 2)));
			if ((dx != 0 || dy != 0) != (getSequence() == 1))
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
