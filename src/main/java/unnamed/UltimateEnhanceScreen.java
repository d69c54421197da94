/*
 * Raises a non-empty item below +20 straight to +20 for a fee of its +20 price divided by 10000,
 * times 50. drawInfo shows that fee and onConfirm charges it before calling enhance().
 */
package unnamed;

/** Raises the selected item to +20 at once for a price from its value at +20. */
public final class UltimateEnhanceScreen extends ItemScreen
{
	public UltimateEnhanceScreen()
	{
		super("究极强化");
		setPreview(new LevelUpPanel(Item.EMPTY, 8, 28));
	}

	private static int fee(Item item)
	{
		return (int) (item.calculatePrice(0, 20) / 10000) * 50;
	}

	protected boolean onConfirm(Item item)
	{
		// pay is tried last, so an empty item or one already at +20 is refused without any charge,
		// and a failed payment leaves the item as it was.
		if (item.isEmpty() || item.getEnhanceLevel() >= 20 || !pay(fee(item), null))
		{
			return false;
		}
		while (item.getEnhanceLevel() < 20)
		{
			item.enhance();
		}
		return true;
	}

	protected void drawInfo(Painter g, Item item, int x, int y)
	{
		if (!item.isEmpty() && item.getEnhanceLevel() < 20)
		{
			Item.drawEnhanceCost(g, x, y);
			drawText(g, String.valueOf(fee(item)), x + 64, y);
		}
	}
}
