package unnamed;

/**
 * Utility class to hold item instances for extended GUI lists.
 * 
 * <p>
 * The held item can be swapped, so one holder can draw
 * several list entries.
 * </p>
 */
public final class ItemHolder extends Widget {
	
	/** The item that this element contains. */
	private Item item;
	
	/**
	 * Constructs an item holder.
	 * 
	 * <p>
	 * Calling render methods on an empty holder
	 * will result in a null reference error.
	 * </p>
	 * 
	 * @param item the item to start with. Note that
	 * this can be set to null to contain no item.
	 */
	public ItemHolder(Item item) {
		this.item = item;
	}
	
	/**
	 * Sets the item to hold.
	 * @param item the item to hold.
	 */
	public final void setItem(Item item) {
		// One holder can draw several list rows by swapping its item between renders.
		this.item = item;
	}
	
	/**
	 * @return the item that this holder contains.
	 */
	public final Item getItem() {
		return item;
	}
	
	/**
	 * Draws the list entry of the attached item.
	 * 
	 * @param painter the rendering interface.
	 */
	public final void render(Painter painter) {
		// item must be non-null here, although the constructor accepts null.
		item.drawListEntry(painter, getLeft(), getTop(), 6);
	}
	
}
