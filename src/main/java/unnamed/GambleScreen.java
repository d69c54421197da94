package unnamed;

/** A random item for a fixed price; one in ten is a special one. */
public final class GambleScreen extends ItemScreen
{
	private static final int PRICE = 1000;

	public GambleScreen()
	{
		super("装备博彩");
		setPreview(new ItemPanel(Item.EMPTY, 8, 28));
	}

	protected boolean onConfirm(Item item)
	{
		int group = Player.getItemGroup();
		Item prize = RandomUtil.nextInt(10) == 0 ? Item.pickSlotItem(RandomUtil.nextInt(18, 23), group) : Item.randomEquipment(RandomUtil.nextInt(135), group);
		if (!pay(PRICE, prize))
		{
			return false;
		}
		getRoot().addChild(new MessageDialog("获得" + prize.getName()));
		return true;
	}

	protected void drawInfo(Painter g, Item item, int x, int y)
	{
		drawText(g, "每次 " + PRICE + " 金币，随机获得一件装备", x, y);
	}
}
