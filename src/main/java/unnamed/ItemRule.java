package unnamed;

// An affix rule: the stat it raises, its value range, the item types and the level it needs.
// Stats, each with its Affix getter: 0 attack % (also getAttackBonus), 1 defense % (also
// getDefenseBonus), 2 attack, 3 MP cost -%, 4 damage %, 5 move speed %, 6 max HP, 7 defense,
// 8 crit chance, 9 dodge chance, 10 luck, 11 max MP, 12 accuracy, 13 damage taken -%,
// 14 intelligence, 15 strength, 16 agility, 17 stamina, 18 HP regen, 19 MP regen. Stats 0, 1,
// 3, 4, 5, 8, 9, 10, 12, 13 are in 1/10000.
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
