package unnamed;

/** Commands for an item of an ItemScreen: 鉴定 for a fee, 查看, 装备, 丢弃, 返回. */
public final class ItemActionMenu extends OptionMenu
{
	private final Item item;

	public ItemActionMenu(ItemScreen host, String[] labels, int x, int y, Item item)
	{
		super(host, labels, x, y);
		this.item = item;
	}

	public void onAction(String label)
	{
		ItemScreen host = (ItemScreen) getHost();
		// Gone at once, so that a dialog or a view opened here is not drawn over it
		getParent().removeChild(this);
		if (label.equals("鉴定"))
		{
			// The fee is the item's value, which AppraisalPanel shows as 鉴定费用
			if (host.pay(item.getPower(), null))
			{
				item.identify();
			}
		}
		else if (label.equals("查看"))
		{
			MenuScreen view = new MenuScreen(item.getName());
			view.setCommands(null, "返回");
			view.addChild(new ItemSlot(item, 8, 28, 224, 120));
			host.getRoot().addChild(view);
		}
		else if (label.equals("装备") && item.getLevel() > Player.getHero().getLevel())
		{
			// Above the hero's level, as the red 等级 under 需求 shows
			host.getRoot().addChild(new MessageDialog("等级不足"));
		}
		else if (label.equals("装备"))
		{
			// The item it replaces goes to the bag slot it leaves
			Item old = Player.getEquipped(item.getType());
			Player.setEquipped(item.getType(), item);
			host.replaceSelected(old);
		}
		else if (label.equals("丢弃"))
		{
			host.replaceSelected(Item.EMPTY);
		}
		host.changed();
		host.onCommand(this, label);
	}
}
