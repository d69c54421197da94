package unnamed;

// One rolled affix: a rule id (-1 for none) and its value
public final class Affix
{
	// Stats whose values are in 1/10000, drawn as percentages (bits by stat, see ItemRule)
	private static final int PERCENT_STATS = 0x373B;
	private byte id = -1;
	private int value;

	public Affix()
	{
	}

	public Affix(byte id, int value)
	{
		this.id = id;
		this.value = value;
	}

	public Affix(Affix source)
	{
		this(source.id, source.value);
	}

	// A new affix of rule id with a value rolled in its range
	public static Affix forId(int id)
	{
		Affix affix = new Affix();
		affix.setId(id);
		return affix;
	}

	public void assign(Affix a)
	{
		id = a.id;
		value = a.value;
	}

	public byte getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = (byte)id;
		value = RandomUtil.nextInt(ItemTable.affixRules[id].minValue, ItemTable.affixRules[id].maxValue);
	}

	public int getValue()
	{
		return value;
	}

	public boolean isEmpty()
	{
		return id < 0;
	}

	// Same rule or same stat
	public boolean conflictsWith(byte other)
	{
		return id >= 0 && other >= 0 && ItemTable.affixRules[id].stat == ItemTable.affixRules[other].stat;
	}

	// The rule name, and the value on the line below
	public void draw(Painter painter, int x, int y, int anchor)
	{
		if (id < 0)
			return;
		ItemRule rule = ItemTable.affixRules[id];
		painter.setColor(0x7fd0ff);
		painter.drawString(rule.name, x, y, anchor);
		painter.drawString("+" + ((PERCENT_STATS >> rule.stat & 1) != 0 ? value / 100 + "%" : String.valueOf(value)), x, y + Fonts.main.getHeight(), anchor);
	}

	private int stat(int s)
	{
		return id >= 0 && ItemTable.affixRules[id].stat == s ? value : 0;
	}

	public int getAttackPercent()
	{
		return stat(0);
	}

	public int getDefensePercent()
	{
		return stat(1);
	}

	public int getAttack()
	{
		return stat(2);
	}

	public int getMpCostCut()
	{
		return stat(3);
	}

	public int getDamage()
	{
		return stat(4);
	}

	public int getMoveSpeed()
	{
		return stat(5);
	}

	public int getHp()
	{
		return stat(6);
	}

	public int getDefense()
	{
		return stat(7);
	}

	public int getCrit()
	{
		return stat(8);
	}

	public int getDodge()
	{
		return stat(9);
	}

	public int getLuck()
	{
		return stat(10);
	}

	public int getMaxMp()
	{
		return stat(11);
	}

	public int getAccuracy()
	{
		return stat(12);
	}

	public int getDamageTakenCut()
	{
		return stat(13);
	}

	public int getIntelligence()
	{
		return stat(14);
	}

	public int getStrength()
	{
		return stat(15);
	}

	public int getAgility()
	{
		return stat(16);
	}

	public int getStamina()
	{
		return stat(17);
	}

	public int getHpRegen()
	{
		return stat(18);
	}

	public int getMpRegen()
	{
		return stat(19);
	}

	// The attack % again, as the bonus an enhance preview adds to a weapon
	public int getAttackBonus()
	{
		return stat(0);
	}

	public int getDefenseBonus()
	{
		return stat(1);
	}
}
