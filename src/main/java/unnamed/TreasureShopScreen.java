package unnamed;

/** Sells the special items unlocked so far, better ones from levels 60 and 120. */
public final class TreasureShopScreen extends TradeScreen
{
	public TreasureShopScreen()
	{
		super("购买宝物", Item.listTreasures(Player.getItemGroup(), Math.min(Player.getLevel() / 60, 2)), 100);
	}
}
