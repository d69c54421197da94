/*
 * Sells one potion per confirm through onConfirm. It refuses with a dialog when the stock is full,
 * and returns false with the count unchanged when pay fails.
 */
package unnamed;

/** Sells potions, one a confirm, up to the hero's capacity. */
public final class PotionShopScreen extends ItemScreen
{
	private static final int PRICE = 50;

	public PotionShopScreen()
	{
		super("购买药剂");
		setPreview(new ItemPanel(Item.EMPTY, 8, 28));
	}

	protected boolean onConfirm(Item item)
	{
		// The capacity check runs before payment, so a full stock costs no gold.
		if (Player.getPotionCount() >= Player.getPotionCapacity())
		{
			getRoot().addChild(new MessageDialog("药剂已满，无需购买"));
			return false;
		}
		if (!pay(PRICE, null))
		{
			return false;
		}
		Player.setPotionCount(Player.getPotionCount() + 1);
		return true;
	}

	protected void drawInfo(Painter g, Item item, int x, int y)
	{
		drawText(g, "药剂 " + Player.getPotionCount() + "/" + Player.getPotionCapacity() + "  每瓶 " + PRICE + " 金币", x, y);
	}
}
