package unnamed;

// Root widget group that can jitter its position along one axis
public class StepCounter extends WidgetGroup
{
	private int steps;
	private int axis;
	private int offsetX, offsetY;

	public final StepCounter getRoot()
	{
		return this;
	}

	// Input goes to the last child while it is modal.
	public boolean handleKey(int type, int keyCode)
	{
		Widget child = lastChild();
		if (child != null && child.isModal())
		{
			return child.handleKey(type, keyCode);
		}
		return super.handleKey(type, keyCode);
	}

	public final void render(Painter g)
	{
		super.render(g);
	}

	// Alternates the offset on the selected axis, shrinking it each cycle, then updates the last child.
	public final void update()
	{
		if (steps > 0)
		{
			switch (axis)
			{
				case 0:
					// The sign flips each tick and steps drops only on the swing to positive, so
					// steps 3 gives -3, 3, -2, 2, -1, 1, then 0.
					if (offsetX < 0)
					{
						offsetX = steps;
						steps--;
					}
					else
					{
						offsetX = -steps;
					}
					break;
				case 1:
					if (offsetY < 0)
					{
						offsetY = steps;
						steps--;
					}
					else
					{
						offsetY = -steps;
					}
					break;
			}
		}
		else
		{
			offsetX = offsetY = 0;
		}
		Widget child = lastChild();
		// While there are children, only the last one is updated. A dead one is removed instead of
		// updated that tick, and super.update runs only with no children.
		if (child != null)
		{
			if (!child.isAlive())
			{
				removeChild(child);
				return;
			}
			child.update();
			return;
		}
		super.update();
	}

	// Sets the jitter amplitude and its axis (0 horizontal, 1 vertical).
	public final void shake(int steps, int axis)
	{
		this.steps = steps;
		this.axis = axis;
	}

	public void onStart()
	{
	}

	public void onStop()
	{
	}

	public void onReset()
	{
	}

	public void onIdle()
	{
	}

	public final int getLeft()
	{
		return super.getLeft() + offsetX;
	}

	public final int getTop()
	{
		return super.getTop() + offsetY;
	}
}
