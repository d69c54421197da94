package unnamed;

// Item panel that draws the full item details within its width
public class ItemSlot extends ItemPanel
{
	public ItemSlot(Item item, int x, int y, int width, int height)
	{
		super(item, x, y);
		setSize(width, height);
	}

	public void render(Painter g)
	{
		if (getItem() != null)
		{
			// Draws nothing when no item is set.
			getItem().drawFullInfo(g, getLeft(), getTop(), getWidth());
		}
	}
}
