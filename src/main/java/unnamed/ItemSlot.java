package unnamed;

// Item panel that draws the full item details within its width
public class ItemSlot extends ItemPanel
{
	public ItemSlot(Item i, int x, int y, int w, int h)
	{
		super(i, x, y);
		setSize(w, h);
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
