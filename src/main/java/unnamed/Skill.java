package unnamed;

// One of the Mage's ten skills (id 20 + index) and the level learned; EMPTY fills a free hotkey
public final class Skill
{
	public static final Skill EMPTY = new Skill(-1);
	private static final String[] NAMES = { "魔法飞弹", "火焰环", "魔力强化", "疾行术", "烈焰冲击", "爆裂火花", "环绕法球", "法力护盾", "奥术光环", "天降陨石" };
	private static final String[] DESCRIPTIONS = { "连发六枚魔法飞弹", "召唤三圈火焰环绕自身", "被动:提升攻击伤害", "被动:提升移动速度", "向前方释放一列火焰",
		"向前方散射爆裂火花", "三颗法球环绕自身", "以法力抵消所受伤害", "释放伤害周围的光环", "召唤陨石轰击大地" };
	// Value 0 at level 1 and its rise per level, by skill; skill 7's value 1 is 30 + 5 per level
	private static final short[] VALUES = { 60, 10, 40, 6, 5, 3, 5, 3, 120, 15, 100, 12, 80, 10, 60, -3, 50, 8, 150, 20 };
	// MP cost at level 1; it rises by a tenth per level
	private static final byte[] MP_COSTS = { 4, 20, 0, 0, 12, 15, 18, 10, 25, 30 };
	private final int index;
	private int level;

	public Skill(int index)
	{
		this.index = index;
	}

	public int getId()
	{
		return index < 0 ? -1 : 20 + index;
	}

	public int getLevel()
	{
		return level;
	}

	// Used when the save is loaded
	void setLevel(int level)
	{
		this.level = level;
	}

	public int getMaxLevel()
	{
		return 10;
	}

	public short getValue(int k)
	{
		if (level <= 0)
			return 0;
		if (k == 0)
			return (short)(VALUES[2 * index] + VALUES[2 * index + 1] * (level - 1));
		return (short)(index == 7 ? 30 + 5 * (level - 1) : 0);
	}

	public int getMpCost()
	{
		return index < 0 ? 0 : MP_COSTS[index] * (9 + level) * 1000;
	}

	public boolean isActive()
	{
		return index >= 0 && index != 2 && index != 3;
	}

	public String getName()
	{
		return index < 0 ? "" : NAMES[index];
	}

	public String getDescription()
	{
		return index < 0 ? "" : DESCRIPTIONS[index];
	}

	public void draw(Painter g, int x, int y)
	{
		if (index >= 0)
			g.drawRegion(ImageBank.getInstance().skillIcon, 16 * index, 0, 16, 16, 0, x, y, 20);
	}

	public boolean learn()
	{
		return level == 0 && spendPoint();
	}

	public boolean upgrade()
	{
		return level > 0 && level < getMaxLevel() && spendPoint();
	}

	// Takes one skill point from Player for one level
	private boolean spendPoint()
	{
		if (index < 0 || Player.getSkillPoints() <= 0)
			return false;
		Player.setSkillPoints(Player.getSkillPoints() - 1);
		level++;
		return true;
	}
}
