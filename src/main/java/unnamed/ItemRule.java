package unnamed;

// An affix rule: the stat it raises, its value range, the item types and the level it needs.
// Stats (Affix getter): 0 attack % (getAttackPercent, getAttackBonus), 1 defense %
// (getDefensePercent, getDefenseBonus), 2 attack (getBonus), 3 MP cost -% (getCost),
// 4 damage % (getDamage), 5 move speed % (getWeight), 6 max HP (getHp), 7 defense (getDefense),
// 8 crit chance (getCrit), 9 dodge chance (getDodge), 10 luck (getLuck), 11 max MP (getRange),
// 12 accuracy (getAccuracy), 13 damage taken -% (getEvasion), 14 intelligence (getPower),
// 15 strength (getTier), 16 agility (getTierColor), 17 stamina (getEnhance), 18 HP regen
// (getRank), 19 MP regen (getIndex). Stats 0, 1, 3, 4, 5, 8, 9, 10, 12, 13 are in 1/10000.
public final class ItemRule
{
	public final int minLevel;
	// Bit t allows item type t
	public final byte slotMask;
	public final String name;
	public final int minValue;
	public final int maxValue;
	public final byte stat;

	public ItemRule(int minLevel, int slotMask, String name, int minValue, int maxValue, int stat)
	{
		this.minLevel = minLevel;
		this.slotMask = (byte)slotMask;
		this.name = name;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.stat = (byte)stat;
	}
}
