package unnamed;

// Name, equipment slot, class and icon of an item
public final class ItemKind
{
	// 0 weapon, 1 hat, 2 clothes, 3 gloves, 4 shoes
	public final byte slotType;
	public final byte requiredClass;
	public final String name;
	// 16x16 cell in the item icon strip
	public final byte icon;

	public ItemKind(int slotType, int requiredClass, String name, int icon)
	{
		this.slotType = (byte)slotType;
		this.requiredClass = (byte)requiredClass;
		this.name = name;
		this.icon = (byte)icon;
	}
}
