package unnamed;

import java.util.Vector;

/**
 * A container for multiple widgets.
 */
public class WidgetGroup extends Widget {
	
	/** The vector of arranged children within the group. */
	private Vector children = new Vector();
	
	/**
	 * Set by markNeedsSort and cleared at the end of the next update().
	 */
	private boolean needsSort = false;
	
	public WidgetGroup() {}
	
	public WidgetGroup(int x, int y, int width, int height) {
		super(x, y, width, height);
	}
	
	/** 
	 * Inserts the given child into this widget group.
	 * 
	 * <p>
	 * If the given child already
	 * belongs to a different parent, then the child will 
	 * be removed from its current parent.
	 * </p>
	 * 
	 * <p>
	 * If the given child is this container or one of its
	 * ancestors, then this method does nothing and returns
	 * a null reference.
	 * </p>
	 *
	 * @param child the child to be inserted within the 
	 * widget.
	 * @return the child reference that has been added.
	 */
	public Widget addChild(Widget child) {
		if ( child == null )
			return null;
		
		// Prevent cycles.
		if ( child instanceof WidgetGroup ) {
			// Walks up from this group through its ancestors; adding any of them as a child would
			// create a cycle.
			WidgetGroup inspect = this;
			while (inspect != null) {
				if (inspect == child)
					return null;
				inspect = inspect.getParent();
			}
		}
		
		// If the child already has a parent,
		// then remove it from such parent.
		if ( child.getParent() != null ) {
			// A widget has at most one parent. Re-adding a child to the same group removes it and
			// appends it, moving it to the end.
			child.getParent().removeChild(child);
		}
		
		// Add the child and assign this widget
		// as the new parent of the child.
		children.addElement(child);
		// The child's onAdded runs before onChildAdded, with the child already in the list.
		child.onAdded(this);
		onChildAdded(child);
		return child;
	}
	
	/**
	 * Retrieves the child at the given index position.
	 * 
	 * <p>
	 * If the index is negative or if the index does
	 * not have a child, then a null reference is
	 * returned instead.
	 * </p>
	 * 
	 * @param i the child at the index.
	 */
	public final Widget getChild(int i) {
		if ( i < 0 || i >= children.size() )
			return null;
		return (Widget)children.elementAt(i);
	}
	
	/**
	 * Removes the given child from the list of children.
	 * 
	 * <p>
	 * If the child does not exist in the list of children,
	 * then this method has no effect and returns false.
	 * </p>
	 * 
	 * @param child the child to remove from the group.
	 * @return <code>true</code> if the child was removed.
	 */
	public final boolean removeChild(final Widget child) {
		// Only the first occurrence is removed.
		if ( children.removeElement(child) ) {
			child.onRemoved(this);
			onChildRemoved(child);
			return true;
		}
		return false;
	}
	
	/**
	 * Removes all children from the list of children,
	 * thus making it into a leaf node.
	 */
	public final void removeAllChildren() {
		// Callbacks run for each child while it is still in the list; the list is emptied only
		// afterwards.
		for (int i = 0; i < children.size(); ++i) {
			Widget child = getChild(i);
			child.onRemoved(this);
			onChildRemoved(child);
		}
		children.removeAllElements();
	}
	
	/**
	 * @return the recently added child. If no child exists,
	 * then a null reference is returned instead.
	 */
	public final Widget lastChild() {
		return children.size() > 0 ? (Widget)children.lastElement() : null;
	}
	
	/**
	 * @return the number of children.
	 */
	public final int childCount() {
		return children.size();
	}
	
	public final void markNeedsSort() {
		needsSort = true;
	}
	
	/**
	 * Passes key input to the children from the last one down;
	 * stops with false as soon as an accepting child returns false.
	 */
	public boolean handleKey(final int type, final int keyCode) {
		// The last child added, which is drawn on top, receives keys first.
		for ( int i = children.size(); --i >= 0; ) {
			Widget child = getChild(i);
			if (child.acceptsKeys() && !child.handleKey(type, keyCode))
				return false;
		}
		// Reached only if no accepting child returned false.
		return super.handleKey(type, keyCode);
	}
	
	/**
	 * Called after a child has been added.
	 * Does nothing by default.
	 * 
	 * @param child the newly added child.
	 */
	protected void onChildAdded(Widget child) {
		// To be overridden in descendant classes.
	}
	
	/**
	 * Called after a child has been removed.
	 * Does nothing by default.
	 */
	protected void onChildRemoved(Widget child) {
		// To be overridden in descendant classes.
	}
	
	@Override
	public void render(final Painter painter) {
		if ( !isVisible() ) {
			return;
		}
		
		// The group draws itself first so its children appear on top.
		renderSelf(painter);
		renderChildren(painter);
	}
	
	@Override
	public void update() {
		// A group that cannot update also freezes its children and skips removal and sorting.
		if ( !isUpdatable() ) {
			return;
		}
		
		// Update the widget itself.
		updateSelf();
		
		// Remove invalidated children for cleanup.
		for (int i = 0; i < children.size(); ++i) {
			// Dead children are removed before the rest update. The --i re-checks the same index
			// because later elements shift down.
			if ( !getChild(i).isAlive() ) {
				Widget removedChild = getChild(i);
				if ( removedChild != null ) {
					removedChild.onRemoved(this);
					onChildRemoved(removedChild);
					children.removeElementAt(i);
				}
				--i;
			}
		}

		// Update all children.
		for (int i = 0; i < children.size(); ++i) {
			getChild(i).update();
		}
		
		// Sort children if necessary.
		if (needsSort) {
			// Sorts children by ascending Y so lower widgets draw later, in front. For Y values
			// 30, 10, 20 the passes give 10, 30, 20 and then 10, 20, 30.
			needsSort = false;
			if (children.size() >= 2) {
				for (int i = 0; i < children.size(); ++i ) {
					for (int j = i + 1; j < children.size(); ++j) {
						Widget w1 = getChild(i);
						Widget w2 = getChild(j);
						if (w1.getTop() > w2.getTop()) {
							children.setElementAt(w2, i);
							children.setElementAt(w1, j);
						}
					}
				}
			}
		}
	}
	
	protected void updateSelf() {
		// To be overridden.
	}
	
	protected void renderChildren(Painter painter) {
		int drawX = getLeft();
		int drawY = getTop();
		// Child coordinates are relative to this group; the painter's translation is undone after
		// the children are drawn.
		painter.translate(drawX, drawY);
		for (int i = 0; i < children.size(); ++i) {
			getChild(i).render(painter);
		}
		painter.translate(-drawX, -drawY);
	}
	
	protected void renderSelf(Painter painter) {
		// To be overridden.
	}
}
