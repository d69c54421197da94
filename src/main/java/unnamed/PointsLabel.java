/*
 * Draws the value in white with a black outline at its top-left corner. setValue changes what the
 * next frame shows.
 */
package unnamed;

// The skill points left: 技能点: N
public final class PointsLabel extends Widget
{
	private int value;

	public PointsLabel(int value)
	{
		this.value = value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}

	public void render(Painter g)
	{
		g.drawOutlined("\u6280\u80fd\u70b9: " + value, getLeft(), getTop(), 20, 16777215, 0);
	}
}
