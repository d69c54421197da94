package unnamed;

import java.util.Vector;

/** Buys the goods on the shelf and sells the hero's items for a fixed 10 gold a stat point. */
public class TradeScreen extends ItemScreen
{
	// Gold a stat point of the goods
	private final int rate;

	public TradeScreen()
	{
		// The one tier of equipment (tiers are 8 levels apart) at or below the hero's level
		this("装备买卖", Item.listInRange(Math.min(Player.getLevel(), 113) - 7, Math.min(Player.getLevel(), 113), 0, Player.getItemGroup()), 20);
	}

	protected TradeScreen(String title, Vector goods, int rate)
	{
		super(title);
		this.rate = rate;
		setShelf(goods);
		setPreview(new ItemPanel(Item.EMPTY, 8, 28));
	}

	private int price(Item item)
	{
		return (int) (item.getPrice(0) / 10000) * (isShelf() ? rate : 10);
	}

	protected boolean onConfirm(Item item)
	{
		if (item.isEmpty())
		{
			return false;
		}
		if (isShelf())
		{
			return pay(price(item), new Item(item));
		}
		replaceSelected(Item.EMPTY);
		return pay(-price(item), null);
	}

	protected void drawInfo(Painter g, Item item, int x, int y)
	{
		if (!item.isEmpty())
		{
			item.drawPrice(g, x, y, isShelf());
			drawText(g, String.valueOf(price(item)), x + 64, y);
		}
	}
}
