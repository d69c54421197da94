package unnamed;

/**
 * Shows a single icon associated with an item.
 */
public final class ItemIcon extends Widget {
	
	/** The item whose icon should be shown. */
	private Item item;
	
	/**
	 * Constructs an item icon with the given dimensions.
	 */
	public ItemIcon(Item item, int width, int height) {
		this.item = item;
		setSize(width, height);
	}
	
	/**
	 * Sets the item in the square.
	 * @param item the item in the square.
	 */
	public final void setItem(Item item) {
		this.item = item;
	}
	
	@Override
	public final void render(Painter painter) {
		// item must be non-null when rendered; setItem changes which item is drawn without
		// resizing.
		item.drawDetails(painter, getLeft(), getTop());
	}
	
}
