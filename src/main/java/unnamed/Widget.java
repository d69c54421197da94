package unnamed;

/**
 * Base of everything drawn on screen: a box relative to its parent group, alive until
 * setAlive(false), and a key hook.
 */
public class Widget
{
	private int x, y, width, height;
	private WidgetGroup parent;
	private boolean alive = true;
	private boolean visible = true;

	public Widget()
	{
	}

	public Widget(int x, int y, int width, int height)
	{
		setBounds(x, y, width, height);
	}

	public void setBounds(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getLeft()
	{
		return x;
	}

	public int getTop()
	{
		return y;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public final int getRight()
	{
		return getLeft() + getWidth();
	}

	public final int getBottom()
	{
		return getTop() + getHeight();
	}

	// Position on screen: the sum of this widget's and its ancestors' positions.
	public final int getAbsoluteX()
	{
		return parent == null ? getLeft() : getLeft() + parent.getAbsoluteX();
	}

	public final int getAbsoluteY()
	{
		return parent == null ? getTop() : getTop() + parent.getAbsoluteY();
	}

	public final void moveTo(int x, int y)
	{
		setBounds(x, y, width, height);
	}

	public final void moveBy(int dx, int dy)
	{
		setBounds(x + dx, y + dy, width, height);
	}

	public final void setSize(int width, int height)
	{
		setBounds(x, y, width, height);
	}

	public final void growBy(int dw, int dh)
	{
		setBounds(x, y, width + dw, height + dh);
	}

	public final WidgetGroup getParent()
	{
		return parent;
	}

	public StepCounter getRoot()
	{
		return parent == null ? null : parent.getRoot();
	}

	protected void onAdded(WidgetGroup parent)
	{
		this.parent = parent;
	}

	protected void onRemoved(WidgetGroup parent)
	{
		if (this.parent == parent)
		{
			this.parent = null;
		}
	}

	public final boolean isAlive()
	{
		return alive;
	}

	public final void setAlive(boolean alive)
	{
		this.alive = alive;
	}

	public final boolean isVisible()
	{
		return visible;
	}

	public final void setShown(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isUpdatable()
	{
		return alive;
	}

	public boolean acceptsKeys()
	{
		return alive;
	}

	// A modal widget on top of the root takes every key.
	public boolean isModal()
	{
		return false;
	}

	/**
	 * Returns false to stop the key from reaching the widgets below. Type 1 is a press, 0 a
	 * release; a press goes to onKey.
	 */
	public boolean handleKey(int type, int keyCode)
	{
		if (type == 1)
		{
			onKey(keyCode);
		}
		return true;
	}

	public void onKey(int keyCode)
	{
	}

	public void update()
	{
	}

	public void render(Painter painter)
	{
	}
}
