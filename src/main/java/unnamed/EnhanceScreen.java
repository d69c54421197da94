/*
 * Charges a fee, rolls against the item's success rate out of 10000, and then raises or lowers the
 * enhance level. A dialog shows the result.
 */
package unnamed;

/** Enhances the selected item for a fee: up a level on success, maybe down from +10 on failure. */
public final class EnhanceScreen extends ItemScreen
{
	public EnhanceScreen()
	{
		super("装备强化");
		setPreview(new ItemPanel(Item.EMPTY, 8, 28));
	}

	private static int fee(Item item)
	{
		// The price is cut to whole points before multiplying: 120000 at +2 costs 12 × 5 × 3 =
		// 180.
		return (int) (item.getPrice(0) / 10000) * 5 * (item.getEnhanceLevel() + 1);
	}

	protected boolean onConfirm(Item item)
	{
		// An empty item, a zero rate or an unpaid fee returns false and leaves the item as it was.
		if (item.isEmpty() || item.getSuccessRate() == 0 || !pay(fee(item), null))
		{
			return false;
		}
		boolean success = RandomUtil.nextInt(10000) < item.getSuccessRate();
		if (success)
		{
			item.enhance();
		}
		else
		{
			item.reduceEnhance();
		}
		getRoot().addChild(new MessageDialog((success ? "强化成功" : "强化失败") + "，现在是+" + item.getEnhanceLevel()));
		return true;
	}

	protected void drawInfo(Painter g, Item item, int x, int y)
	{
		if (!item.isEmpty())
		{
			// Dividing by 100 shows the rate as a whole percent: 7550 shows 75%.
			drawText(g, "成功率:" + item.getSuccessRate() / 100 + "%", x, y);
			Item.drawEnhanceCost(g, x + 96, y);
			drawText(g, String.valueOf(fee(item)), x + 160, y);
		}
	}
}
