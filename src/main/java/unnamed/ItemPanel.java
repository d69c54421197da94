package unnamed;

/** Shows one item: by default its details (icon, name, requirements and value). */
public class ItemPanel extends Widget
{
	private Item item;

	public ItemPanel(Item item, int x, int y)
	{
		this.item = item;
		moveTo(x, y);
	}

	public final Item getItem()
	{
		return item;
	}

	public void setItem(Item item)
	{
		this.item = item;
	}

	// The affix in the item's first slot
	public final Affix getAffix()
	{
		return item.getSlot(0);
	}

	public void draw(Painter g)
	{
		item.drawDetails(g, getLeft(), getTop());
	}

	public void render(Painter g)
	{
		draw(g);
	}
}
