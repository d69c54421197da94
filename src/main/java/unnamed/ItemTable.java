package unnamed;

// Static game data: item templates and kinds, drop level bands, affix rules, sets, classes and
// enemy types
public final class ItemTable
{
	// 0..134 ordinary (15 level tiers of 9 columns), 135..152 artifacts (3 rows of 6),
	// 153..179 with a fixed affix (3 rows of 9); kinds has one entry per template.
	public static final ItemTemplate[] templates = new ItemTemplate[180];
	public static final ItemKind[] kinds = new ItemKind[180];
	// 0..14 the ordinary tiers, 15..17 the special rows
	public static final LevelBand[] levelBands = new LevelBand[18];
	// 0..62 rollable, 63..107 fixed on templates 135..179
	public static final ItemRule[] affixRules = new ItemRule[108];
	// One set per artifact row: its first five pieces, one per slot type
	public static final SetBonus[] setBonuses = new SetBonus[3];
	public static final HeroClass[] classes = { new HeroClass("法师") };
	// 0..17 tower enemies, 18 (and copies 19..21) and 22 the bosses
	public static final EnemyTemplate[] enemyTemplates = new EnemyTemplate[23];

	// Kind names by column; the slot type is column % 5
	private static final String[] BASES = { "法杖", "头冠", "法袍", "手套", "长靴", "魔典", "兜帽", "长袍", "护腕" };
	// Ordinary tiers 0..14, artifact rows 15..17, fixed-affix rows 18..20
	private static final String[] PREFIXES = { "学徒", "见习", "亚麻", "精制", "魔纹", "秘法", "星辰", "月影", "烈焰", "寒冰", "雷霆", "奥术", "龙骨", "天使", "远古",
		"圣者", "贤者", "神谕", "符文", "秘银", "元素" };
	// Affix kinds: name, stat (see ItemRule), slot mask and base value
	private static final String[] RULE_NAMES = { "攻击", "攻击", "伤害", "耗魔", "暴击", "命中", "智力", "力量", "敏捷", "体质", "幸运",
		"防御", "防御", "生命", "魔法", "闪避", "减伤", "移速", "回血", "回魔", "魔法" };
	private static final byte[] RULE_STATS = { 0, 2, 4, 3, 8, 12, 14, 15, 16, 17, 10, 1, 7, 6, 11, 9, 13, 5, 18, 19, 11 };
	private static final byte[] RULE_MASKS = { 1, 1, 1, 3, 9, 9, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 4, 16, 6, 3, 1 };
	private static final short[] RULE_BASES = { 500, 4, 300, 300, 200, 300, 2, 2, 2, 2, 200, 500, 3, 15, 10, 200, 200, 300, 1, 1, 20 };
	private static final String[] ENEMY_NAMES = { "骷髅兵", "腐尸", "哥布林", "豺狼人", "食人魔", "石像鬼", "暗影蝙蝠", "沼泽蜥蜴", "狂暴野猪", "亡灵法师",
		"地狱犬", "熔岩巨蜥", "冰霜幽魂", "树妖", "毒蛛", "堕落骑士", "恶魔仆从", "梦魇", "巨石战将", "暗影魔导" };

	static
	{
		for (int i = 0; i < 180; i++)
		{
			// Specials: row s has stat tier 5s+2, needs level 60s+1 and drops in band 15+s.
			int row, col, tier, level, band, prefix;
			if (i < 135)
			{
				row = i / 9;
				col = i % 9;
				tier = band = prefix = row;
				level = 8 * row + 1;
			}
			else
			{
				int j = i < 153 ? i - 135 : i - 153;
				int width = i < 153 ? 6 : 9;
				row = j / width;
				col = j % width;
				tier = 5 * row + 2;
				level = 60 * row + 1;
				band = 15 + row;
				prefix = (i < 153 ? 15 : 18) + row;
			}
			int type = col % 5;
			// Icons t, t+17 and t+34 all belong to slot type t.
			kinds[i] = new ItemKind(type, 0, PREFIXES[prefix] + BASES[col], type + 17 * (i < 135 ? row % 3 : 2));
			if (type == 0)
				templates[i] = new ItemTemplate(i, level, band, 8 + 10 * tier, 3 + tier, 50 * (tier + 1) * (tier + 1));
			else
				templates[i] = new ItemTemplate(i, level, band, 3 + 5 * tier, 1 + tier / 2, 30 * (tier + 1) * (tier + 1));
		}
		for (int i = 0; i < 18; i++)
			levelBands[i] = i < 15 ? new LevelBand(12 * i + 1, i < 14 ? 12 * i + 12 : 999) : new LevelBand(60 * (i - 15) + 1, i < 17 ? 60 * (i - 14) : 999);
		for (int i = 0; i < 108; i++)
		{
			int k = i % 21;
			if (i < 63)
			{
				// Grade g = i/21 needs level 40g and gives (2g+1..2g+2) times the base value.
				int g = i / 21;
				affixRules[i] = new ItemRule(40 * g, RULE_MASKS[k], RULE_NAMES[k], RULE_BASES[k] * (2 * g + 1), RULE_BASES[k] * (2 * g + 2), RULE_STATS[k]);
			}
			else
			{
				// A fixed affix takes the next kind its template's slot type allows.
				int type = kinds[i + 72].slotType;
				while ((RULE_MASKS[k] & (1 << type)) == 0)
					k = (k + 1) % 21;
				affixRules[i] = new ItemRule(0, 31, RULE_NAMES[k], RULE_BASES[k] * 7, RULE_BASES[k] * 10, RULE_STATS[k]);
			}
		}
		for (int s = 0; s < 3; s++)
			setBonuses[s] = new SetBonus(new int[] { 135 + 6 * s, 136 + 6 * s, 137 + 6 * s, 138 + 6 * s, 139 + 6 * s });
		for (int i = 0; i < 23; i++)
		{
			// Bosses: b 1 for types 18..21, 2 for type 22.
			int b = i < 18 ? 0 : (i < 22 ? 1 : 2);
			if (b == 0)
				enemyTemplates[i] = new EnemyTemplate(4 + i / 3, 2 + i % 3, i / 6, 1, 30 + 2 * i, 12 + 2 * (i % 4), ENEMY_NAMES[i]);
			else
				enemyTemplates[i] = new EnemyTemplate(15 * b + 10, 4 * b + 2, 4 * b, 2 * b, 500 * b, 60 * b, ENEMY_NAMES[17 + b]);
		}
	}
}
