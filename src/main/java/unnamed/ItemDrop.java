package unnamed;

import dkii.Persistable;

/**
 * An encapsulation of an item on the ground with physical properties.
 */
public final class ItemDrop extends WidgetGroup implements Persistable {
	/** The scene that hosts this item drop. */
	private Scene scene;
	
	/** Whether the hero currently overlaps the item. */
	private boolean overlapping;
	
	/** The initial X coordinate that the item has. */
	private int originX;
	
	/** The initial Y coordinate that the item has. */
	private int originY;
	
	/** The current animation offset the item is at. */
	private int bobOffset;
	
	/** The speed that the item is bobbing by. */
	private int bobSpeed;
	
	/** Whether the item has hit the ground plane. */
	private boolean landed;
	
	/** The item this drop holds. */
	private Item item;
	
	/**
	 * Constructs an item drop with the given item generation report.
	 */
	public ItemDrop(Scene scene, RangePair report) {
		// The drop is placed at the end point of the report.
		this(scene, report.getOwner(), report.getEnd().x, report.getEnd().y);
	}
	
	/**
	 * Constructs an item drop with the given parameters.
	 */
	private ItemDrop(Scene scene, Item item, int x, int y) {
		
		// Initialize sprite.
		this.item = item;
		moveTo(x, y);
		
		// The scene this drop lives in.
		this.scene = scene;
		
		// Initialize private fields.
		this.setSize(20, 20);
		this.originX = x;
		this.originY = y;
		this.bobOffset = 0;
		// The drop bobs up and then falls, with speed dropping by 1 per update. With speed 6 the
		// offset runs 6, 11, 15, 18, 20, 21, 21, 20, 18, 15, 11, 6, 0, then it lands.
		this.bobSpeed = RandomUtil.nextInt(6, 8);
		
	}
	
	/**
	 * Resets the drop's position.
	 */
	protected final void onAdded(WidgetGroup parent) {
		super.onAdded(parent);
		// Re-applies the origin now that a parent exists, because the clamping in setBounds only
		// works when getParent() is non-null.
		moveTo(originX, originY);
	}
	
	@Override
	public final void updateSelf() {
		// Pickup is checked only after the drop has landed.
		if (landed) {
			// overlapping stays true until the hero leaves, so a full bag shows one message per
			// overlap, not one per frame.
			if (overlapping) {
				// The hit test uses (8, 8) from the drop's corner.
				if (!scene.getHero().getBounds().contains(getLeft() + 8, getTop() + 8)) {
					overlapping = false;
				}
			} else if (scene.getHero().getBounds().contains(getLeft() + 8, getTop() + 8)) {
				overlapping = true;
				if (Player.addItem(item)) {
					scene.addItem(item);
					// The parent group removes dead children during its next update.
					setAlive(false);
				} else {
					scene.getOverlay().addChild(
							new FloatingText("背包满了", scene.getHero().getLeft() + RandomUtil.nextInt(-16, 16), scene.getHero().getTop() + RandomUtil.nextInt(-16, 16) - 64, RandomUtil.nextInt(6, 10)));
				}
			}
			// A new Sparkle child is added on every update while landed.
			addChild( new Sparkle(item.getTierOutlineColor(), RandomUtil.nextInt(0, 16), RandomUtil.nextInt(0, 16)) );
		} else {
			// Clamped at 0 so the drop lands as soon as it reaches the ground and never sinks
			// below it.
			bobOffset = Math.max(0, bobOffset + bobSpeed);
			--bobSpeed;
			if (bobOffset <= 0)
				landed = true;
		}
	}
	
	@Override
	public final void renderSelf(Painter painter) {
		
		// Draw the main body.
		painter.drawRegion(ImageBank.getInstance().itemIcon, item.getIconIndex() << 4, 0, 16, 16,
				0, getLeft(), getTop() - bobOffset, 20);
		
	}
	
	@Override
	public final void setBounds(int newX, int newY, int width, int height) {
		
		// Manually calculate bounds constraint if possible.
		if (getParent() != null) {
			// Keeps the drop inside the parent with a margin. For a parent 240 wide, x stays
			// within 4 to 220.
			if (newX < 4)
				newX = 4;
			
			if (newX > getParent().getWidth() - 20)
				newX = getParent().getWidth() - 20;
			
			if (newY < 4)
				newY = 4;
			
			if (newY > getParent().getHeight() - 20)
				newY = getParent().getHeight() - 20;
		}
		
		super.setBounds(newX, newY, width, height);
	}
	
}
